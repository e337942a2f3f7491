/*
 * Drives Start against the test SNA server. Each case drops one XML file into mensajes/, runs
 * procesaEntrada, and then checks the processing history, the rejection logs and the filtered
 * listings. The cases cover accepted, rejected, modified, clarified, conformed and annulled
 * documents.
 */
package sms.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	/**
	 * Shared by every test, and started once in inicia, so the history builds up across tests.
	 * This is why each test uses its own references.
	 */
	private static ServidorPrueba sna;
	private static Start start;

	@BeforeClass
	public static void inicia() throws Exception {
		sna = new ServidorPrueba(true);
		start = new Start();
		// main is called on an instance with null arguments before any test runs; sinServicioError
		// does the same on a fresh Start.
		start.main(null);
	}

	@AfterClass
	public static void termina() {
		sna.termina();
	}

	// Deja el documento en mensajes/ y lo envia; devuelve lo que da procesaEntrada
	private static int envia(String tipo, String accion, String ref, String extra) throws Exception {
		// Emptying the folder first means procesaEntrada sees only the file written next.
		Util.cleanDir("mensajes");
		FileOutputStream out = new FileOutputStream(new File(Util.getPATH(), "mensajes/SNA-" + tipo + "-1.0-" + ref + ".xml"));
		// extra is inserted between tipo-accion and numero-referencia; the annulment test uses it
		// to pass id-documento-servidor.
		out.write(("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Documento tipo=\"" + tipo + "\" version=\"1.0\"><tipo-accion>" + accion
				+ "</tipo-accion>" + extra + "<numero-referencia>" + ref + "</numero-referencia><observacion>Ollagüe</observacion></Documento>\n").getBytes("ISO-8859-1"));
		out.close();
		// The tests expect 1 when the file was handled, whether it was accepted or rejected, and 0
		// when the service is unreachable.
		return start.procesaEntrada(null);
	}

	// La ultima fila de la historia de la referencia
	private static Hashtable ultima(String ref, String tipo) {
		// History rows come in order, so the last one reflects the most recent submission for that
		// reference.
		Vector h = start.getDocTramitadoHist(ref, tipo, "1.0");
		return (Hashtable) h.get(h.size() - 1);
	}

	private static String hoy(int dias) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, dias);
		return Util.getDate(3, c);
	}

	@Test
	public void ingresoAceptadoYRepetidoRechazado() throws Exception {
		// Accepted: the server assigns an idServ other than "0" and an nroRef different from the
		// sent reference. The stored XML keeps the sent reference and text.
		assertEquals(1, envia("TIF", "I", "T-100", ""));
		Hashtable acp = ultima("T-100", "TIF");
		assertEquals("acp", acp.get("codEstado"));
		assertEquals("I", acp.get("tipoAccion"));
		assertNotEquals("0", acp.get("idServ"));
		assertNotEquals("T-100", acp.get("nroRef"));
		assertTrue(((String) acp.get("fecha")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d"));
		assertTrue(start.getXMLDocAprobado((String) acp.get("idServ")).contains("<numero-referencia>T-100</numero-referencia><observacion>Ollagüe"));
		assertTrue(start.isDocProcesado("T-100"));
		assertFalse(start.isDocProcesado("T-NUNCA"));

		// Sending the same ingreso again is still handled (returns 1) but recorded as rejected,
		// with idServ "0" and the original reference.
		assertEquals(1, envia("TIF", "I", "T-100", ""));
		Vector vista = start.getDocTramitado("T-100", "TIF", "1.0", "1", "I");
		// Element 0 of the view is not a row, so the rejected row sits at index 1.
		assertEquals(2, vista.size());
		Hashtable rec = (Hashtable) vista.get(1);
		assertEquals("rec", rec.get("codEstado"));
		assertEquals("T-100", rec.get("nroRef"));
		assertEquals("0", rec.get("idServ"));
		Vector log = start.getLogDocRechazado("T-100", "TIF");
		// The log starts with "ok", then E: lines that name the reference assigned by the first
		// acceptance, and ends with a W: line.
		assertEquals("ok", log.get(0));
		assertTrue(((String) log.get(1)).startsWith("E:") && ((String) log.get(1)).contains((String) acp.get("nroRef")));
		assertTrue(((String) log.get(log.size() - 1)).startsWith("W:"));
		assertTrue(start.getXMLDocRechazado("T-100", "TIF", "1.0", "q").contains("T-100"));
		// An unknown reference gives "---", and an unknown idServ gives an empty string.
		assertEquals("---", start.getXMLDocRechazado("T-NUNCA", "TIF", "1.0", "h"));
		assertEquals("", start.getXMLDocAprobado("999"));

		// sin numero-referencia, o que no es XML: rechazado
		Util.cleanDir("mensajes");
		FileOutputStream out = new FileOutputStream(new File(Util.getPATH(), "mensajes/malo.xml"));
		// Without a numero-referencia the document is still processed and is recorded under "---"
		// with an explanatory error.
		out.write("<Documento tipo=\"BTI\" version=\"1.0\"><tipo-accion>I</tipo-accion></Documento>".getBytes());
		out.close();
		assertEquals(1, start.procesaEntrada(null));
		assertEquals("rec", ultima("---", "BTI").get("codEstado"));
		assertTrue(start.getLogDocRechazado("---", "BTI").contains("E:Falta el numero-referencia del documento"));
	}

	@Test
	public void modificacionAclaracionYAnulacion() throws Exception {
		// A modification with no accepted document behind it is rejected.
		envia("TIF", "M", "T-200", "");
		assertEquals("rec", ultima("T-200", "TIF").get("codEstado"));
		assertTrue(((String) start.getLogDocRechazado("T-200", "TIF").get(1)).startsWith("E:La modificacion del TIF T-200 requiere un documento aceptado"));

		envia("BTI", "I", "B-300", "");
		envia("BTI", "M", "B-300", "");
		assertEquals("mod", ultima("B-300", "BTI").get("codEstado"));
		envia("BTI", "A", "B-300", "");
		assertEquals("rec", ultima("B-300", "BTI").get("codEstado"));
		Vector h = start.getDocTramitadoHist("B-300", "BTI", "1.0");
		String id = (String) ((Hashtable) h.get(1)).get("idServ");
		assertEquals(200, sna.conformar(id));
		assertEquals(409, sna.conformar(id));
		envia("BTI", "A", "B-300", "");
		assertEquals("acl", ultima("B-300", "BTI").get("codEstado"));
		envia("BTI", "M", "B-300", "");
		assertTrue(start.getLogDocRechazado("B-300", "BTI").contains("E:Un documento conformado se corrige con una aclaracion (tipo-accion A)"));

		envia("TIF", "I", "T-400", "");
		Hashtable acp = ultima("T-400", "TIF");
		// An annulment is sent under the server-assigned reference and carries the accepted
		// idServ. The second annulment is rejected because the document is no longer in the
		// accepted state.
		String anulacion = "<id-documento-servidor>" + acp.get("idServ") + "</id-documento-servidor>";
		assertEquals(1, envia("TIF", "N", (String) acp.get("nroRef"), anulacion));
		assertEquals("anu", ultima("T-400", "TIF").get("codEstado"));
		envia("TIF", "N", (String) acp.get("nroRef"), anulacion);
		Hashtable rec = ultima("T-400", "TIF");
		assertEquals("rec", rec.get("codEstado"));
		assertEquals("N", rec.get("tipoAccion"));
		assertEquals(acp.get("nroRef"), rec.get("nroRef"));
		assertTrue(((String) start.getLogDocRechazado((String) acp.get("nroRef"), "TIF").get(1)).startsWith("E:Solo se anula un documento aceptado"));
	}

	@Test
	public void filtrosPorFechaYEstado() throws Exception {
		envia("TIF", "I", "T-500", "");
		envia("TIF", "I", "T-500", "");
		// Element 0 is the status ("ok" or "error"), which is why refs starts at index 1. The end
		// bound here is only the first ten characters of the date string.
		Vector todos = start.getDocsTramitados(hoy(0), hoy(0).substring(0, 10), "TIF", "1.0");
		assertEquals("ok", todos.get(0));
		assertTrue(refs(todos).contains("T-500|acp") && refs(todos).contains("T-500|rec"));
		// A size of 1 means only the status element, so no rows fall in those ranges.
		assertEquals(1, start.getDocsTramitados(hoy(-7), hoy(-1), "TIF", "1.0").size());
		assertEquals(1, start.getDocsTramitados(hoy(1), hoy(1), "TIF", "1.0").size());
		assertTrue(start.getDocsTramitados(hoy(-1), hoy(1), "TIF", "1.0").size() == todos.size());
		Vector aceptados = start.getDocsTramitadosPorEstado(hoy(0), hoy(0), "TIF", "1.0", "ACP");
		assertTrue(refs(aceptados).contains("T-500|acp") && !refs(aceptados).contains("|rec"));
		Vector rechazados = start.getDocsTramitadosPorEstado(hoy(0), hoy(0), "TIF", "1.0", "REC");
		assertTrue(refs(rechazados).contains("T-500|rec") && !refs(rechazados).contains("|acp"));
		assertFalse(refs(start.getDocsTramitados(hoy(0), hoy(0), "BTI", "1.0")).contains("T-500"));
		// A start value that is not a date makes the whole query return "error".
		assertEquals("error", start.getDocsTramitados("ayer", hoy(0), "TIF", "1.0").get(0));
	}

	/**
	 * Joins each row's original reference and state as "ref|state " so a test can check with
	 * contains.
	 */
	private static String refs(Vector filas) {
		String s = "";
		for (int i = 1; i < filas.size(); i++)
			s += ((Hashtable) filas.get(i)).get("nroRefOrig") + "|" + ((Hashtable) filas.get(i)).get("codEstado") + " ";
		return s;
	}

	@Test
	public void datosDeInicio() {
		// The version data is in the row at index 1, and an unknown emitter returns only the
		// status element.
		Hashtable version = (Hashtable) start.getVersionSistema().get(1);
		assertEquals("1.0.20", version.get("nivel") + "." + version.get("modificaciones") + "." + version.get("correcciones"));
		assertEquals("FERRONOR S.A.", ((Hashtable) start.getEmisor("FERRONOR").get(1)).get("nombre"));
		assertEquals(1, start.getEmisor("OTRO").size());
	}

	@Test
	public void sinServicioError() throws Exception {
		// With no service listening, every call reports an error, and procesaEntrada handles
		// nothing.
		ServidorPrueba nadie = new ServidorPrueba(false);
		try {
			Start s = new Start();
			s.main(null);
			new FileOutputStream(new File(Util.getPATH(), "mensajes/SNA-TIF-1.0-X.xml")).close();
			assertEquals(0, s.procesaEntrada(null));
			assertEquals("error", s.getDocsTramitados(hoy(0), hoy(0), "TIF", "1.0").get(0));
			assertEquals("error", s.getLogDocRechazado("X", "TIF").get(0));
			assertEquals("error", s.getXMLDocAprobado("1"));
			assertFalse(s.isDocProcesado("X"));
		} finally {
			nadie.termina();
			// termina resets user.dir to the project root, so it is pointed back at the shared
			// server's folder for the remaining tests.
			System.setProperty("user.dir", sna.carpeta.getPath());
		}
	}
}
