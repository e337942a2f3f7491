package ProcesadorDocumentos.XMLHelpers;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Contenedor de una lista del documento (p.ej. Participaciones): cada
 * elemento hijo es un ContainerItem.
 */
public class AttrContainer {

	private Vector<ContainerItem> items = new Vector<ContainerItem>();

	public AttrContainer(Element elemento) {
		for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				items.add(new ContainerItem((Element) n));
		}
	}

	public Enumeration getItems() {
		return items.elements();
	}
}
