/*
 * Drives the TIF form end to end. The tests fill the general data, participants, locations and
 * grids, add carta de porte tabs, save, and check the unmarshalled XML. They also reopen the saved
 * file in a separate window, reject a missing reference, send to a ServidorPrueba and view the
 * result, and render a PDF from an in-memory document and read its text back. Helpers find
 * controls by label or by their offset after a label, and write values the way a user would. Setup
 * and teardown reset Dialogos, delete the saved XML and remove only the directories the test
 * created.
 */
package sollenex.gui.form;

import static gui.Controles.campo;
import static gui.Controles.celda;
import static gui.Controles.despues;
import static gui.Controles.grupo;
import static gui.Controles.presiona;
import static gui.Controles.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import gui.Controles;
import gui.Dialogos;
import gui.Guion;

import java.io.File;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.xml.sax.InputSource;

import sms.soap.ServidorPrueba;

import sollenex.doc.util.DocumentoTIF;
import sollenex.gui.form.tramitados.TramitadosFormTest;

import tif.schema.Documento;
import tif.schema.DocumentoType.CpfsType.CpfType;

/** Archivo > Nuevo > TIF con tres cartas de porte, Guardar y Abrir; un dato que falta; Enviar y Ver Estado; Ver PDF. */
public class TIFFormTest {

	/**
	 * The file Guardar writes for reference TIF-PRUEBA-1; tests read it to check what was saved,
	 * and setup and teardown delete it.
	 */
	private static final File XML = new File("contenedor/backup/SNA-TIF-1.0-TIF-PRUEBA-1.xml");
	private boolean habiaContenedor, habiaMensajes;
	private PrincipalForm principal;
	private CTabFolder ctf;

	@Before
	public void abre() {
		habiaContenedor = new File("contenedor").exists();
		habiaMensajes = new File("mensajes").exists();
		XML.delete();
		Dialogos.limpiar();
		Dialogos.responder();
		principal = Controles.principal();
		ctf = PrincipalForm.ctf;
	}

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
		XML.delete();
		if (!habiaContenedor)
			for (String d : new String[] {"contenedor/backup", "contenedor/documentos", "contenedor/pdf", "contenedor"})
				new File(d).delete();
		if (!habiaMensajes)
			new File("mensajes").delete();
	}

	@Test
	public void guardaTresCartasDePorteYLasReabre() throws Exception {
		Composite tif = nuevoTIF();
		llenaTIF(tif);
		presiona(tif, "Agregar Carta de Porte"); // la del TIF
		// The tab count and title are asserted inside pestana, so the new carta de porte must be
		// the last tab.
		Composite cpf2 = pestana(1, "CPF :: 2");
		llenaCPF(cpf2, "CPF-2", "Minera Andina", "AR", "CL");
		presiona(cpf2, "Agregar Carta de Porte"); // la de una carta de porte: debe pasar los datos generales
		Composite cpf3 = pestana(2, "CPF :: 3");
		// The countries are left null, so lugar does not touch them; the saved third CPF still
		// shows AR, the country the TIF gave for Carga.
		llenaCPF(cpf3, "CPF-3", "Salar Norte", null, null); // paises de carga y destino: los del TIF

		ctf.setSelection(0);
		presiona(tif, "Guardar");
		// The expected message contains a backslash path separator, as on Windows.
		assertEquals("El TIF 'TIF-PRUEBA-1' ha sido creado en [contenedor\\backup]", Dialogos.ultimo());
		Unmarshaller u = JAXBContext.newInstance("tif.schema").createUnmarshaller();
		u.setValidating(true);
		Documento doc = (Documento) u.unmarshal(XML);
		assertEquals("I", doc.getTipoAccion());
		// Three CPFs: the TIF's own, plus the two added from the TIF tab and from the second CPF
		// tab.
		assertEquals(3, doc.getCpfs().getCpf().size());
		CpfType tercera = (CpfType) doc.getCpfs().getCpf().get(2);
		assertEquals("CPF-3", tercera.getNumeroReferencia());
		assertEquals("AR", ((CpfType.LocacionesType.LocacionType) tercera.getLocaciones().getLocacion().get(0)).getCodigoPais());

		// Archivo > Abrir el TIF guardado: AbrirAction lo abre en ActionForm "ABR"
		Dialogos.elegir(XML.getAbsolutePath());
		// The script runs while the opened window is showing; closing that window from inside the
		// script lets the Abrir call below return, and any failed assertion ends up in
		// Guion.errores.
		Guion.ejecutar(60, new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("TIF N\u00b0: TIF-PRUEBA-1");
				CTabFolder ctf2 = (CTabFolder) Controles.buscar(ventana, CTabFolder.class, null);
				assertEquals(3, ctf2.getItemCount());
				// Reopened CPF tabs are titled by their CPF number rather than by a counter.
				assertEquals("CPF :: CPF-3", ctf2.getItem(2).getText());
				Composite form = Controles.pestana(ctf2, 0);
				assertEquals("TIF-PRUEBA-1", campo(form, "N\u00b0 Referencia").getText());
				assertEquals("CPF-1", campo(form, "N\u00famero CPF").getText());
				assertEquals("Transportes Andinos", campo(form, "Emisor").getText());
				assertEquals("10", tabla(grupo(form, "Items")).getItem(0).getText(3));
				// The first Observaciones cell was never written (null in llenaTIF), yet it comes
				// back as GRAL.
				assertEquals("GRAL", tabla(grupo(form, "Observaciones")).getItem(0).getText(0));
				assertEquals("Salar Norte", campo(Controles.pestana(ctf2, 2), "Remitente").getText());
				ActionForm.setCerrar(true);
				ventana.close();
			}
		});
		Controles.accion(principal.getMenuBarManager(), "Abrir...").run();
		assertEquals("[]", Guion.errores.toString());
	}

	// Con un BTI y otro TIF (con una carta de porte en blanco) abiertos antes, el TIF se guarda con la suya
	@Test
	public void guardaConOtrosDocumentosAbiertos() throws Exception {
		// Tabs in order: the BTI at 0, a TIF at 1, its blank CPF at 2, and the TIF under test at
		// 3.
		Controles.accion(principal.getMenuBarManager(), "BTI").run();
		Controles.accion(principal.getMenuBarManager(), "TIF").run();
		presiona(Controles.pestana(ctf, 1), "Agregar Carta de Porte");
		Controles.accion(principal.getMenuBarManager(), "TIF").run();
		Composite tif = Controles.pestana(ctf, 3);
		llenaTIF(tif);
		presiona(tif, "Guardar");
		assertEquals("El TIF 'TIF-PRUEBA-1' ha sido creado en [contenedor\\backup]", Dialogos.ultimo());
		// Only one CPF is saved, so the blank CPF that belongs to the other TIF does not leak into
		// this document.
		assertEquals(1, ((Documento) JAXBContext.newInstance("tif.schema").createUnmarshaller().unmarshal(XML)).getCpfs().getCpf().size());
	}

	@Test
	public void sinReferenciaNoGuarda() throws Exception {
		Composite tif = nuevoTIF();
		llenaTIF(tif);
		campo(tif, "N\u00b0 Referencia").setText("");
		presiona(tif, "Guardar");
		assertEquals("Debe ingresar el N\u00famero de Referencia del TIF", Dialogos.ultimo());
		// The rejected save must leave no XML file on disk.
		assertFalse(XML.exists());
	}

	@Test
	public void enviaYVeSuEstado() throws Exception {
		ServidorPrueba sna = new ServidorPrueba(true);
		try {
			Composite tif = nuevoTIF();
			llenaTIF(tif);
			presiona(tif, "Enviar");
			assertEquals("El TIF TIF-PRUEBA-1 de tipo Ingreso (nuevo Documento) fue enviada al Servicio Nacional de Aduanas", Dialogos.ultimo());

			// Ver Estado abre TramitadosForm "VES", que bloquea: se revisa desde el ciclo de eventos
			Guion.ejecutar(60, TramitadosFormTest.veEstado("TIF-PRUEBA-1", "ACEPTADO (I)"));
			presiona(tif, "Ver Estado");
			assertEquals("[]", Guion.errores.toString());
		} finally {
			sna.termina();
		}
	}

	@Test
	public void pdfConReferenciaYParticipante() throws Exception {
		// A minimal TIF document with one participant, one CPF, one location and one item, so each
		// asserted text fragment has a single source.
		String xml = "<Documento tipo='TIF' version='1.0'><numero-referencia>TIF-PDF-7</numero-referencia><tipo-accion>I</tipo-accion>"
				+ "<fecha-emision>01-02-2024</fecha-emision><pais-origen>AR</pais-origen><pais-destino>CL</pais-destino>"
				+ "<Participaciones><participacion><nombre>EMI</nombre><nombres>Ferronor S.A.</nombres><tipo-id>RUT</tipo-id>"
				+ "<valor-id>96756430-3</valor-id><codigo-pais>CL</codigo-pais></participacion></Participaciones>"
				+ "<Cpfs><cpf><numero-referencia>CPF-9</numero-referencia><Participaciones><participacion><nombre>EMB</nombre>"
				+ "<nombres>Exportadora Salta</nombres><tipo-id>CUIT</tipo-id><valor-id>30-1</valor-id><codigo-pais>AR</codigo-pais></participacion>"
				+ "</Participaciones><Locaciones><locacion><nombre>LD</nombre><codigo-pais>CL</codigo-pais><codigo>ANF</codigo></locacion></Locaciones>"
				+ "<Items><item><numero-item>1</numero-item><tipo-bulto>10</tipo-bulto><cantidad>4</cantidad><peso-bruto>250.5</peso-bruto></item>"
				+ "</Items></cpf></Cpfs></Documento>";
		Documento doc = (Documento) JAXBContext.newInstance("tif.schema").createUnmarshaller().unmarshal(new InputSource(new StringReader(xml)));
		File pdf = File.createTempFile("tif", ".pdf");
		try {
			// The fourth argument is a separate number that must also appear in the PDF text.
			new DocumentoTIF().generaDocumentoPDF(doc, null, pdf.getPath(), "2024-000123");
			// Only page 1 is read, so every asserted value has to appear on the first page.
			String texto = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
			assertTrue(texto, texto.contains("TIF-PDF-7"));
			assertTrue(texto, texto.contains("2024-000123"));
			assertTrue(texto, texto.contains("Ferronor S.A."));
			assertTrue(texto, texto.contains("CPF-9"));
			assertTrue(texto, texto.contains("250.5"));
		} finally {
			// The temporary PDF is deleted even when an assertion fails.
			pdf.delete();
		}
	}

	// Archivo > Nuevo > TIF
	private Composite nuevoTIF() {
		Controles.accion(principal.getMenuBarManager(), "TIF").run();
		assertEquals("Nuevo TIF", ctf.getSelection().getText());
		// Assumes the new TIF is the first document opened in this window, so it is tab 0.
		return Controles.pestana(ctf, 0);
	}

	private Composite pestana(int i, String titulo) {
		// Requiring i + 1 tabs means the requested tab is the last one; it is selected before it
		// is returned.
		assertEquals(i + 1, ctf.getItemCount());
		assertEquals(titulo, ctf.getItem(i).getText());
		ctf.setSelection(i);
		return Controles.pestana(ctf, i);
	}

	private static void llenaTIF(Composite tif) {
		Group dg = grupo(tif, "Datos Generales");
		campo(dg, "N\u00b0 Referencia").setText("TIF-PRUEBA-1");
		// Offset 1 after a label is the control next to it, either a Text or a Combo; poner
		// handles both.
		poner(despues(dg, "Pa\u00eds Origen", 1), "AR");
		poner(despues(dg, "Pa\u00eds Destino", 1), "CL");
		campo(tif, "N\u00famero CPF").setText("CPF-1");
		Group part = grupo(tif, "Participantes");
		participante(part, "Emisor", "Transportes Andinos", "76354771-K", "CL");
		participante(part, "Remitente", "Exportadora Salta", "96756430-3", "AR");
		participante(part, "Consignatario", "Importadora Arica", "12345678-5", "CL");
		Group loc = grupo(tif, "Locaciones");
		lugar(loc, "Carga", "AR");
		lugar(loc, "Destino", "CL");
		// Seven cells for each item row; empty strings are written as blanks, while null would
		// skip the cell.
		filas(grupo(tif, "Items"), new String[][] {{"", "Cobre", "C-1", "10", "5", "1000", ""}});
		filas(grupo(tif, "Fletes"), new String[][] {{"Flete", "1500", "USD"}});
		filas(grupo(tif, "Observaciones"), new String[][] {{null, "Carga fragil"}});
	}

	private static void llenaCPF(Composite cpf, String numero, String remitente, String paisCarga, String paisDestino) {
		campo(cpf, "N\u00famero CPF").setText(numero);
		Group part = grupo(cpf, "Participantes");
		participante(part, "Remitente", remitente, "96756430-3", "AR");
		participante(part, "Consignatario", "Importadora Arica", "12345678-5", "CL");
		Group loc = grupo(cpf, "Locaciones");
		lugar(loc, "Carga", paisCarga);
		lugar(loc, "Destino", paisDestino);
		filas(grupo(cpf, "Items"), new String[][] {{"", "Litio", "", "01", "2", "40.5", "40"}});
	}

	// Una fila de participante: nombres tras la etiqueta del rol, luego tipo id (RUT), n° id y pais
	private static void participante(Group g, String rol, String nombres, String rut, String pais) {
		((Text) despues(g, rol, 1)).setText(nombres);
		((Text) despues(g, rol, 5)).setText(rut);
		// The country control may be a Text or a Combo, so it goes through poner.
		poner(despues(g, rol, 7), pais);
	}

	// Pais (si se da) y locacion de una fila de Locaciones: la locacion es la lista o el campo visible
	private static void lugar(Group g, String etiqueta, String pais) {
		// A null country leaves whatever the form already shows, such as the TIF's countries
		// carried into a CPF.
		if (pais != null)
			poner(despues(g, etiqueta, 1), pais);
		// The locación is either the text box at offset 3, when visible, or the combo at offset 5,
		// where the first non-empty option is chosen.
		Text campo = (Text) despues(g, etiqueta, 3);
		if (campo.getVisible())
			campo.setText("LOC");
		else
			poner(despues(g, etiqueta, 5), null);
	}

	// Escribe un codigo en un Text, o lo elige en un Combo (null: la primera opcion no vacia)
	private static void poner(Control c, String codigo) {
		// A Text takes the code as is; anything else is treated as a Combo.
		if (c instanceof Text) {
			((Text) c).setText(codigo);
			return;
		}
		Combo combo = (Combo) c;
		String[] items = combo.getItems();
		for (int i = 0; i < items.length; i++) {
			// A code matches an option exactly or as its prefix before " - ", so "CL" picks "CL"
			// or "CL - …" but not "CLX - …".
			if (codigo == null ? !items[i].equals("") : (items[i].equals(codigo) || items[i].startsWith(codigo + " - "))) {
				combo.select(i);
				// Combo.select does not fire Selection by itself, so the event is sent by hand for
				// the form's listeners to react as they would to a user's choice.
				combo.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		// No match fails the test and lists the available options.
		throw new AssertionError(codigo + " no esta en " + java.util.Arrays.toString(items));
	}

	// Agrega filas a la grilla del grupo (boton Agregar) y escribe sus celdas como el usuario
	private static void filas(Group g, String[][] valores) {
		// Each value goes into the row just added (the last row), so rows already in the table are
		// left alone; null cells are skipped.
		Table t = tabla(g);
		for (int f = 0; f < valores.length; f++) {
			presiona(g, "Agregar");
			for (int col = 0; col < valores[f].length; col++)
				if (valores[f][col] != null)
					celda(t, t.getItemCount() - 1, col, valores[f][col]);
		}
	}







}
