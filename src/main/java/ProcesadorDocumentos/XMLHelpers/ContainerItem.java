/*
 * Turns a DOM element into a two-level view. A child element that has element children becomes an
 * AttrContainer stored under its tag name. A leaf child becomes a string property holding its
 * trimmed text. AttrContainer wraps each of its element children in a new ContainerItem, so the
 * two classes recurse down the whole tree.
 */
package ProcesadorDocumentos.XMLHelpers;

import java.util.Hashtable;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Un elemento del documento: sus hijos simples son atributos y sus hijos
 * complejos son contenedores (listas) a su vez.
 */
public class ContainerItem {

	private Properties atributos = new Properties();
	private Hashtable<String, AttrContainer> contenedores = new Hashtable<String, AttrContainer>();

	public ContainerItem(Element elemento) {
		for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element hijo = (Element) n;
				if (tieneHijos(hijo)) {
					// If a tag name repeats, the later container replaces the earlier one, so only
					// the last list with that name is kept.
					contenedores.put(hijo.getTagName(), new AttrContainer(hijo));
				} else {
					atributos.setProperty(hijo.getTagName(), hijo.getTextContent().trim());
				}
			}
		}
	}

	/**
	 * Only element children count, so text, whitespace and comment nodes alone keep an element a
	 * leaf.
	 */
	static boolean tieneHijos(Element elemento) {
		for (Node n = elemento.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				return true;
		}
		return false;
	}

	public String getAttribute(String nombre) {
		// A missing attribute reads as an empty string; use existAttribute to tell missing from
		// empty.
		return atributos.getProperty(nombre, "");
	}

	public boolean existAttribute(String nombre) {
		return atributos.containsKey(nombre);
	}

	public void setAttribute(String nombre, String valor) {
		atributos.setProperty(nombre, valor);
	}

	public Properties getAttributes() {
		return atributos;
	}

	public boolean existContainer(String nombre) {
		return contenedores.containsKey(nombre);
	}

	public AttrContainer getContainer(String nombre) {
		return contenedores.get(nombre);
	}
}
