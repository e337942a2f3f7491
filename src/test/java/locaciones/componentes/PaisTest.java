/*
 * Runs against the test SNA server to check that Pais.create and Locacion.create write the country
 * and location lists and return how many entries they wrote. The lists are then read back as codes
 * and through a Pais widget. ServidorPrueba copies the src folders without the paises and
 * locaciones files, so each list here is one the test itself created.
 */
package locaciones.componentes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import gui.util.Util;

import java.io.File;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import properties.util.PropertiesUtil;
import sms.soap.ServidorPrueba;

public class PaisTest {

	/**
	 * Reads a generated list from the temporary working folder and returns its codes in file
	 * order.
	 */
	private static String[] codigos(String archivo) {
		return PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/" + archivo));
	}

	@Test
	public void creaListasDePaisesYLocaciones() throws Exception {
		ServidorPrueba sna = new ServidorPrueba(true);
		try {
			// Four countries are written, and their codes keep the order the service sent them in.
			assertEquals(4, Pais.create(null));
			assertArrayEquals(new String[] {"CL", "AR", "BO", "PE"}, codigos("paises.xml"));
			assertEquals(5, Locacion.create(null, "CL"));
			assertEquals(3, Locacion.create(null, "AR"));
			assertArrayEquals(new String[] {"SLA", "GUE", "SAA"}, codigos("locaciones-AR.xml"));
			// A country with no locations returns zero and leaves no file behind.
			assertEquals(0, Locacion.create(null, "PE"));
			assertFalse(new File(Util.getPATH(), "src/ferroviario/gui/properties/locaciones-PE.xml").exists());

			Shell shell = new Shell(Display.getDefault());
			Pais pais = new Pais(shell);
			// The combo shows the first country's name, and getCodigo maps a display name back to
			// its code.
			assertEquals("CHILE", pais.getLista().getText());
			assertEquals("AR", pais.getCodigo(pais.getDocJAXB(), "Argentina"));
			shell.dispose();
		} finally {
			sna.termina();
		}
	}

	@Test
	public void sinServicioNoEscribe() throws Exception {
		// No server listens on that port, so both calls return zero and no list file is created.
		ServidorPrueba nadie = new ServidorPrueba(false);
		try {
			assertEquals(0, Pais.create(null));
			assertEquals(0, Locacion.create(null, "CL"));
			assertFalse(new File(Util.getPATH(), "src/ferroviario/gui/properties/paises.xml").exists());
		} finally {
			nadie.termina();
		}
	}
}
