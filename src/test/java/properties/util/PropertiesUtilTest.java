/*
 * Checks that PropertiesUtil lists the codes of a property file in order and finds a code's
 * zero-based position.
 */
package properties.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import properties.schema.Documento;

public class PropertiesUtilTest {

	@Test
	public void listaYPosicionDeUnCodigo() {
		Documento tpId = PropertiesUtil.getJAXBObj(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml");
		assertEquals("RUT", PropertiesUtil.getListaCodigo(tpId)[0]);
		// RUT sits at position 0 and PAS at position 1; an unknown code gives -1.
		assertEquals(1, PropertiesUtil.getIdCodigo(tpId, "PAS"));
		assertEquals(-1, PropertiesUtil.getIdCodigo(tpId, "XXX"));
		Documento estados = PropertiesUtil.getJAXBObj(gui.util.Util.getPATH() + "/src/sollenex/gui/properties/tipo-estado.xml");
		assertArrayEquals(new String[] {"TODOS", "ACEPTADO", "RECHAZADO", "CONFORMADO", "ANULADO"}, PropertiesUtil.getListaCodigo(estados));
	}
}
