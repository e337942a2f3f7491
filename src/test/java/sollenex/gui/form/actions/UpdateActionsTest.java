/*
 * Runs the main form's Paises... and Locaciones... menu actions against a ServidorPrueba that abre
 * creates before each test and cierra stops after it. It then checks the texts recorded in
 * Dialogos.mensajes and the codes read back from the XML lists under
 * src/ferroviario/gui/properties. cierra disposes every shell of the default display before
 * stopping the server, so a window left open by a failed step does not carry into the next test.
 */
package sollenex.gui.form.actions;

import static gui.Controles.accion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.Controles;
import gui.Dialogos;
import gui.Guion;
import gui.util.Util;

import java.io.File;
import java.util.Arrays;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import properties.util.PropertiesUtil;

import sms.soap.ServidorPrueba;

import sollenex.gui.form.PrincipalForm;

/** Actualizar > Paises... y Actualizar > Locaciones... con el reemplazo del SNA. */
public class UpdateActionsTest {

	private ServidorPrueba sna;
	private PrincipalForm principal;

	@Before
	public void abre() throws Exception {
		sna = new ServidorPrueba(true);
		principal = Controles.principal();
		Dialogos.limpiar();
		Dialogos.responder();
	}

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
		sna.termina();
	}

	@Test
	public void actualizaPaises() {
		accion(principal.getMenuBarManager(), "Paises...").run();
		// Both dialog texts must appear in this order: the confirmation question first, then the
		// success notice.
		assertEquals("[Se proceder\u00e1 a actualizar el listado de Pa\u00edses. \u00bfEst\u00e1 seguro de realizar esta acci\u00f3n?, Actualizaci\u00f3n exitosa!]", Dialogos.mensajes.toString());
		assertEquals("[CL, AR, BO, PE]", codigos("paises.xml"));
	}

	@Test
	public void actualizaLocacionesDelPaisElegido() {
		accion(principal.getMenuBarManager(), "Paises...").run();
		locaciones("CHILE");
		assertEquals("Actualizaci\u00f3n exitosa!", Dialogos.ultimo());
		// Chile's codes are written to locaciones-CL.xml, while the PERU attempt below must leave
		// no locaciones-PE.xml behind.
		assertEquals("[ANF, CJC, OLL, SOC, ARI]", codigos("locaciones-CL.xml"));
		locaciones("PERU");
		assertEquals("No fue posible realizar la actualizaci\u00f3n. Probablemente, no existen locaciones para el pa\u00eds seleccionado", Dialogos.ultimo());
		assertFalse(new File(Util.getPATH(), "src/ferroviario/gui/properties/locaciones-PE.xml").exists());
	}

	// Actualizar > Locaciones...: elige el pais en la lista y presiona Aceptar (la ventana se cierra)
	private void locaciones(String pais) {
		accion(principal.getMenuBarManager(), "Locaciones...").run();
		Shell ventana = Guion.ventana("Actualizar Locaciones");
		Combo lista = (Combo) Controles.buscar(ventana, Combo.class, null);
		// indexOf gives -1 for a missing name and SWT's Combo.select ignores out-of-range indices,
		// so a country absent from the list leaves the text unchanged and the next assertion
		// fails.
		lista.select(Arrays.asList(lista.getItems()).indexOf(pais));
		assertEquals(pais, lista.getText());
		Controles.presiona(ventana, "Aceptar");
		assertTrue(ventana.isDisposed());
	}

	private static String codigos(String lista) {
		// Arrays.toString formats the codes as "[CL, AR, BO, PE]" so they can be compared as one
		// string.
		return Arrays.toString(PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/" + lista)));
	}
}
