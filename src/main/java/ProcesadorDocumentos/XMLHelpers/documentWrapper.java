package ProcesadorDocumentos.XMLHelpers;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Lectura de un documento XML (TIF, BTI, configuracion...): el tipo y la version
 * de la raiz, sus hijos simples como atributos y sus listas como contenedores.
 */
public class documentWrapper extends ContainerItem {

	private String docType;
	private String version;

	public documentWrapper(File archivo) throws Exception {
		this(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(archivo).getDocumentElement());
	}

	public documentWrapper(String xml) throws Exception {
		this(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement());
	}

	private documentWrapper(Element raiz) {
		super(raiz);
		this.docType = raiz.getAttribute("tipo");
		this.version = raiz.getAttribute("version");
	}

	public String getDocType() {
		return docType;
	}

	public String getVersion() {
		return version;
	}
}
