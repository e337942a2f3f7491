/*
 * Opening files with the Abrir action: each test writes a throwaway XML file, hands its path to
 * Dialogos, runs the action from the main window's menu and checks the rejection message. Teardown
 * disposes every shell and removes the backup directories when they are empty.
 */
package sollenex.gui.form.actions;

import static org.junit.Assert.assertEquals;

import gui.Controles;
import gui.Dialogos;

import java.io.File;
import java.io.FileWriter;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

import sollenex.gui.form.PrincipalForm;

public class AbrirActionTest {

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
		new File("contenedor/backup").delete(); // la crea AbrirAction; solo se borra si quedo vacia
		new File("contenedor").delete();
	}

	@Test
	public void tipoYVersionInvalidos() throws Exception {
		PrincipalForm principal = Controles.principal();
		Dialogos.limpiar();
		// Each invalid file adds exactly one message, so two attempts leave two messages.
		abre(principal, "<Documento tipo=\"MFTO\" version=\"1.0\"><numero-referencia>X</numero-referencia></Documento>");
		assertEquals("El Documento que intenta abrir tiene un Tipo inv\u00e1lido", Dialogos.ultimo());
		abre(principal, "<Documento tipo=\"TIF\" version=\"2.0\"><numero-referencia>X</numero-referencia></Documento>");
		assertEquals("El Documento que intenta abrir tiene una Versi\u00f3n inv\u00e1lida", Dialogos.ultimo());
		assertEquals(2, Dialogos.mensajes.size());
	}

	/**
	 * Writes the XML to a temporary file, makes it the chosen path, runs Abrir, and always deletes
	 * the file afterwards.
	 */
	private static void abre(PrincipalForm principal, String xml) throws Exception {
		File archivo = File.createTempFile("doc", ".xml");
		try {
			FileWriter w = new FileWriter(archivo);
			w.write(xml);
			w.close();
			Dialogos.elegir(archivo.getPath());
			Controles.accion(principal.getMenuBarManager(), "Abrir...").run();
		} finally {
			archivo.delete();
		}
	}
}
