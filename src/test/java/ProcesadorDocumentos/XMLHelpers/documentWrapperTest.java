/*
 * Checks that documentWrapper reads the document type and version, reads and adds plain
 * attributes, and walks repeated items inside containers, including a container nested inside an
 * item.
 */
package ProcesadorDocumentos.XMLHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import org.junit.Test;

public class documentWrapperTest {

	@Test
	public void leeAtributosContenedoresYListasAnidadas() throws Exception {
		// The XML has its declaration and encoding header, two participacion items and one cpf
		// that holds its own Items container.
		documentWrapper docW = new documentWrapper("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"
				+ "<Documento tipo=\"TIF\" version=\"1.0\"><numero-referencia>R-1</numero-referencia><tipo-accion>I</tipo-accion>"
				+ "<Participaciones><participacion><nombre>EMI</nombre><nombres>Ferronor</nombres></participacion>"
				+ "<participacion><nombre>CNE</nombre><nombres>Cliente</nombres></participacion></Participaciones>"
				+ "<Cpfs><cpf><numero-referencia>C-1</numero-referencia><Items><item><numero-item>1</numero-item><marcas>SM</marcas></item></Items></cpf></Cpfs>"
				+ "</Documento>");
		assertEquals("TIF", docW.getDocType());
		assertEquals("1.0", docW.getVersion());
		assertEquals("R-1", docW.getAttribute("numero-referencia"));
		// An attribute that is absent reports false, and after setAttribute the same wrapper
		// returns the new value.
		assertFalse(docW.existAttribute("numero-aceptacion"));
		docW.setAttribute("numero-aceptacion", "A-9");
		assertEquals("A-9", docW.getAttribute("numero-aceptacion"));
		assertFalse(docW.existContainer("Locaciones"));

		// Items come back in document order, so the first is EMI and the second is Cliente, with
		// nothing after them.
		Enumeration enm = docW.getContainer("Participaciones").getItems();
		ContainerItem emi = (ContainerItem) enm.nextElement();
		// Both getAttributes().get and getAttribute read the same item fields.
		assertEquals("EMI", emi.getAttributes().get("nombre"));
		assertEquals("Cliente", ((ContainerItem) enm.nextElement()).getAttribute("nombres"));
		assertFalse(enm.hasMoreElements());

		ContainerItem cpf = (ContainerItem) docW.getContainer("Cpfs").getItems().nextElement();
		assertEquals("C-1", cpf.getAttribute("numero-referencia"));
		// Containers nested in an item are reached from the item itself, not from the top-level
		// wrapper.
		assertTrue(cpf.existContainer("Items"));
		ContainerItem item = (ContainerItem) cpf.getContainer("Items").getItems().nextElement();
		assertEquals("SM", item.getAttribute("marcas"));
	}
}
