/*
 * Checks the main window: its title, the order of the menu bar, the actions the menus contain, the
 * background image, the About window, the Imprimir Reverso window and the exit confirmation. Each
 * test gets the window from Controles after clearing Dialogos, and teardown disposes every shell.
 */
package sollenex.gui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static gui.Controles.accion;

import gui.Controles;
import gui.Dialogos;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PrincipalFormTest {

	private PrincipalForm principal;

	@Before
	public void abre() {
		Dialogos.limpiar();
		principal = Controles.principal();
	}

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
	}

	/**
	 * Returns the first non-disposed shell whose title matches exactly, or null; callers use the
	 * result directly, so a missing window fails the test with a NullPointerException.
	 */
	static Shell ventana(String titulo) {
		for (Shell s : Display.getDefault().getShells())
			if (!s.isDisposed() && s.getText().equals(titulo))
				return s;
		return null;
	}

	@Test
	public void ventanaPrincipalConMenusYLogo() {
		assertTrue(principal.getShell().getText().contains("SIFER"));
		assertTrue(principal.getShell().getText().contains("[usuario: FERRONOR]"));
		String[] menus = {"&Archivo", "&Ver", "&Actualizar", "&Util", "&?"};
		IContributionItem[] items = principal.getMenuBarManager().getItems();
		for (int i = 0; i < menus.length; i++)
			assertEquals(menus[i], ((MenuManager) items[i]).getMenuText());
		for (String texto : new String[] {"TIF", "BTI", "Abrir...", "Salir", "Tramitados...", "Paises...", "Locaciones...", "Imprimir Reverso...", "Acerca de SIFER"})
			assertNotNull(texto, accion(principal.getMenuBarManager(), texto));
		assertNotNull(PrincipalForm.getFondo().getBackgroundImage());
	}

	@Test
	public void acercaDeMuestraLaVersion() {
		accion(principal.getMenuBarManager(), "Acerca de SIFER").run();
		Shell acerca = ventana("Acerca de SIFER");
		// The About window's first child must be a Label that shows the version.
		assertTrue(((Label) acerca.getChildren()[0]).getText().contains("Versi\u00f3n: 1.0.20"));
	}

	@Test
	public void imprimirReversoAbreElPdf() {
		accion(principal.getMenuBarManager(), "Imprimir Reverso...").run();
		Shell reverso = ventana("Impresi\u00f3n Reverso TIF");
		assertTrue(reverso.isVisible());
		// No recorded message means opening the window raised no error dialog.
		assertTrue(Dialogos.mensajes.isEmpty());
	}

	@Test
	public void salirPideConfirmacion() {
		// A NO answer must leave the shell open; only the YES answer afterwards closes the window,
		// and getShell then returns null.
		Dialogos.responder(SWT.NO);
		accion(principal.getMenuBarManager(), "Salir").run();
		assertEquals("\u00bfEst\u00e1 seguro de Salir del Sistema?", Dialogos.ultimo());
		assertFalse(principal.getShell().isDisposed());
		Dialogos.responder(SWT.YES);
		accion(principal.getMenuBarManager(), "Salir").run();
		assertTrue(principal.getShell() == null);
	}
}
