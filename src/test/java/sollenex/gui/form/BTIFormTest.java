/*
 * Drives the BTI form through the main window as a user would. Each test opens a new BTI tab,
 * fills participant sub-tabs and their item grids through Controles, presses buttons by their
 * label, and checks the dialog text that Dialogos records, the totals bar, the saved XML and,
 * after Abrir, the reopened tab. Setup deletes the test's backup file and resets Dialogos before
 * the main window is obtained. Teardown disposes every shell and removes the contenedor and
 * mensajes directories only when the test created them. The sending test talks to a
 * ServidorPrueba, which it stops in a finally block.
 */
package sollenex.gui.form;

import static gui.Controles.campo;
import static gui.Controles.celda;
import static gui.Controles.presiona;
import static gui.Controles.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import gui.Controles;
import gui.Dialogos;
import gui.Guion;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sms.soap.ServidorPrueba;

import sollenex.gui.form.tramitados.TramitadosFormTest;

/** Archivo > Nuevo > BTI: participantes con items y totales, Guardar, Abrir; Enviar y Ver Estado. */
public class BTIFormTest {

	/**
	 * Directory where Guardar writes the BTI XML; the test reads the saved file from here and
	 * counts its entries.
	 */
	private static final File BACKUP = new File("contenedor/backup");
	/**
	 * Record whether these directories existed before the test, so cleanup removes only
	 * directories the test itself created.
	 */
	private boolean habiaContenedor, habiaMensajes;
	private PrincipalForm principal;
	private CTabFolder ctf;

	@Before
	public void abre() {
		habiaContenedor = new File("contenedor").exists();
		habiaMensajes = new File("mensajes").exists();
		// Removes a file left by an earlier run, so the save below has to produce a new one.
		new File(BACKUP, "SNA-BTI-1.0-BTI-PRUEBA-1.xml").delete();
		Dialogos.limpiar();
		Dialogos.responder();
		principal = Controles.principal();
		ctf = PrincipalForm.ctf;
	}

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
		new File(BACKUP, "SNA-BTI-1.0-BTI-PRUEBA-1.xml").delete();
		// File.delete fails on a non-empty directory, so anything else stored in these directories
		// keeps them in place.
		if (!habiaContenedor)
			for (String d : new String[] {"contenedor/backup", "contenedor/documentos", "contenedor"})
				new File(d).delete();
		if (!habiaMensajes)
			new File("mensajes").delete();
	}

	@Test
	public void guardaDosParticipantesYLosReabre() throws Exception {
		Composite form = nuevoBTI();
		campo(form, "BTI N°").setText("BTI-PRUEBA-1");
		campo(form, "Tren N°").setText("4021");
		CTabFolder partes = participantes(form);
		participante(partes, 0, "Ferronor S.A.", "76354771-K", new String[][] {{"VG-1", "M1", "10", "1000.5", "1100"}, {"VG-2", "", "5", "500", "520"}});
		presiona(form, "Agregar Participante");
		participante(partes, 1, "Minera Andina", "96756430-3", new String[][] {{"VG-3", "M3", "7", "700", "750"}});
		// The four totals come from the item columns: 3 rows; 10+5+7 = 22; 1000.5+500+700 =
		// 2200.5; 1100+520+750 = 2370.
		assertEquals("[3, 22, 2200.5, 2370]", totales(form).toString());

		presiona(form, "Guardar");
		assertTrue(Dialogos.ultimo(), Dialogos.ultimo().startsWith("El BTI 'BTI-PRUEBA-1' ha sido creado"));
		File xml = new File(BACKUP, "SNA-BTI-1.0-BTI-PRUEBA-1.xml");
		Unmarshaller u = JAXBContext.newInstance("bti.schema").createUnmarshaller();
		u.setValidating(true);
		bti.schema.Documento doc = (bti.schema.Documento) u.unmarshal(xml);
		assertEquals("I", doc.getTipoAccion());
		assertEquals(2, doc.getParticipaciones().getParticipacion().size());
		assertEquals("2370", doc.getTotalPesoBruto());

		// Archivo > Abrir el BTI guardado: AbrirAction lo abre en una pestana de la ventana principal
		Dialogos.elegir(xml.getAbsolutePath());
		Controles.accion(principal.getMenuBarManager(), "Abrir...").run();
		// The new, unsaved BTI still holds tab 0, so the opened document appears as tab 1, titled
		// by its BTI number.
		assertEquals("BTI :: BTI-PRUEBA-1", ctf.getItem(1).getText());
		Composite composite = Controles.pestana(ctf, 1);
		CTabFolder abiertos = participantes(composite);
		assertEquals(2, abiertos.getItemCount());
		assertEquals("Participante BTI :: 2", abiertos.getItem(1).getText());
		assertEquals("Minera Andina", campo((Composite) abiertos.getItem(1).getControl(), "Nombres").getText());
		// The first participant was saved with two item rows, so its grid must come back with
		// exactly two rows.
		assertEquals(2, tabla((Composite) abiertos.getItem(0).getControl()).getItemCount());
		assertEquals("BTI-PRUEBA-1", campo(composite, "BTI N°").getText());
		assertEquals("[3, 22, 2200.5, 2370]", totales(composite).toString());
	}

	@Test
	public void cerrarUnParticipanteDescuentaSusItems() throws Exception {
		Composite form = nuevoBTI();
		CTabFolder partes = participantes(form);
		participante(partes, 0, "P1", "76354771-K", new String[][] {{"V1", "", "1", "10", "11"}});
		presiona(form, "Agregar Participante");
		participante(partes, 1, "P2", "96756430-3", new String[][] {{"V2", "", "2", "20", "22"}});
		presiona(form, "Agregar Participante");
		participante(partes, 2, "P3", "96756430-3", new String[][] {{"V3", "", "4", "40", "44"}});
		// Totals before closing: 1+2+4 = 7 and 10+20+40 = 70 and 11+22+44 = 77; removing P2 should
		// leave 2, 5, 50 and 55.
		assertEquals("[3, 7, 70, 77]", totales(form).toString());

		// clic en la X de la pestana 2, como el usuario
		partes.setSelection(1);
		while (Display.getDefault().readAndDispatch());
		// CTabItem exposes no getter for its close box, so reflection reads the private rectangle;
		// clicking its centre with a down/up pair imitates the user.
		Field f = CTabItem.class.getDeclaredField("closeRect");
		f.setAccessible(true);
		Rectangle cierre = (Rectangle) f.get(partes.getItem(1));
		Event e = new Event();
		e.x = cierre.x + cierre.width / 2;
		e.y = cierre.y + cierre.height / 2;
		e.button = 1;
		partes.notifyListeners(SWT.MouseDown, e);
		partes.notifyListeners(SWT.MouseUp, e);

		assertEquals("\u00bfEst\u00e1 seguro de cerrar el Participante?", Dialogos.ultimo());
		// The tabs after the closed one are renumbered, so P3 now carries the title of participant
		// 2.
		assertEquals(2, partes.getItemCount());
		assertEquals("Participante BTI :: 2", partes.getItem(1).getText());
		assertEquals("P3", campo((Composite) partes.getItem(1).getControl(), "Nombres").getText());
		assertEquals("[2, 5, 50, 55]", totales(form).toString());
	}

	@Test
	public void enviaYVeSuEstado() throws Exception {
		ServidorPrueba sna = new ServidorPrueba(true);
		try {
			Composite form = nuevoBTI();
			campo(form, "BTI N°").setText("BTI-PRUEBA-1");
			campo(form, "Tren N°").setText("4021");
			participante(participantes(form), 0, "Ferronor S.A.", "76354771-K", new String[][] {{"VG-1", "M1", "10", "1000.5", "1100"}});
			presiona(form, "Enviar");
			assertEquals("El BTI BTI-PRUEBA-1 de tipo Ingreso (nuevo Documento) fue enviada al Servicio Nacional de Aduanas", Dialogos.ultimo());

			// Ver Estado abre TramitadosForm "VES", que bloquea: se revisa desde el ciclo de eventos
			Guion.ejecutar(60, TramitadosFormTest.veEstado("BTI-PRUEBA-1", "ACEPTADO (I)"));
			presiona(form, "Ver Estado");
			// Failed checks from the scripted run are collected in Guion.errores, so an empty list
			// means the state check passed.
			assertEquals("[]", Guion.errores.toString());
		} finally {
			sna.termina();
		}
	}

	@Test
	public void sinNumeroBTINoGuardaNiEnvia() throws Exception {
		Composite form = nuevoBTI();
		campo(form, "Tren N°").setText("4021");
		participante(participantes(form), 0, "P1", "76354771-K", new String[][] {{"V1", "", "1", "10", "11"}});
		// BACKUP may not exist yet, and then it counts as 0 entries; an unchanged count shows that
		// Guardar wrote nothing.
		int antes = BACKUP.exists() ? BACKUP.list().length : 0;
		presiona(form, "Guardar");
		assertEquals("Debe ingresar BTI N°", Dialogos.ultimo());
		assertEquals(antes, BACKUP.exists() ? BACKUP.list().length : 0);

		// guardado una vez, y luego sin numero: Enviar no sigue con el BTI guardado antes
		campo(form, "BTI N°").setText("BTI-PRUEBA-1");
		// This save succeeds, so the Enviar that follows has a saved BTI on disk available.
		presiona(form, "Guardar");
		campo(form, "BTI N°").setText("");
		presiona(form, "Enviar");
		assertEquals("Debe ingresar BTI N°", Dialogos.ultimo());
	}

	// Archivo > Nuevo > BTI
	private Composite nuevoBTI() {
		// The new BTI is the first document in a fresh main window, so its tab is item 0.
		Controles.accion(principal.getMenuBarManager(), "BTI").run();
		assertEquals("Nuevo BTI", ctf.getSelection().getText());
		return Controles.pestana(ctf, 0);
	}

	/**
	 * Each item row is added with Agregar and then filled cell by cell; rows are addressed from 0,
	 * so the participant's grid must start empty.
	 */
	private static void participante(CTabFolder partes, int n, String nombres, String rut, String[][] items) {
		Composite p = (Composite) partes.getItem(n).getControl();
		campo(p, "Nombres").setText(nombres);
		campo(p, "Valor ID").setText(rut);
		campo(p, "C\u00f3digo Pa\u00eds").setText("CL");
		Table t = tabla(p);
		for (int fila = 0; fila < items.length; fila++) {
			presiona(p, "Agregar");
			for (int col = 0; col < items[fila].length; col++)
				celda(t, fila, col, items[fila][col]);
		}
	}





	/**
	 * Returns the first CTabFolder among the form's direct children, or null if the form has none.
	 */
	private static CTabFolder participantes(Composite form) {
		for (Control c : form.getChildren())
			if (c instanceof CTabFolder)
				return (CTabFolder) c;
		return null;
	}

	// Los totales del BTI: vagones, bultos, peso neto, peso bruto (las cajas de la barra inferior)
	private static List<String> totales(Composite form) {
		// Each text box on row y = 780 lands in a slot computed as (x - 30) / 100, so x = 30 goes
		// to slot 0 and x = 330 to slot 3; a missing box leaves its slot null.
		String[] t = new String[4];
		for (Control c : form.getChildren())
			if (c instanceof Text && c.getBounds().y == 780)
				t[(c.getBounds().x - 30) / 100] = ((Text) c).getText();
		return Arrays.asList(t);
	}
}
