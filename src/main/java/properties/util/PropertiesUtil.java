/*
 * Reads property lists from XML through JAXB and answers lookups on them. getJAXBObj unmarshals a
 * file and gives null on any failure. The two lookups treat a null document, or one without
 * properties, as empty: getListaCodigo returns an empty array and getIdCodigo returns -1.
 */
package properties.util;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBContext;

import properties.schema.Documento;
import properties.schema.DocumentoType;

/**
 * Lectura de las listas de propiedades (properties.schema).
 */
public class PropertiesUtil {

	public static Documento getJAXBObj(String path) {
		try {
			// A new JAXBContext is built on every call.
			JAXBContext jc = JAXBContext.newInstance("properties.schema");
			return (Documento) jc.createUnmarshaller().unmarshal(new File(path));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Los codigos de la lista, en su orden
	public static String[] getListaCodigo(Documento jaxbObj) {
		if (jaxbObj == null || jaxbObj.getProperties() == null)
			return new String[0];
		List lista = jaxbObj.getProperties().getPropertie();
		String[] codigos = new String[lista.size()];
		for (int i = 0; i < codigos.length; i++)
			codigos[i] = ((DocumentoType.PropertiesType.PropertieType) lista.get(i)).getCodigo();
		return codigos;
	}

	// El id (posicion en la lista) del codigo dado, o -1 si no esta
	public static int getIdCodigo(Documento jaxbObj, String codigo) {
		if (jaxbObj != null && jaxbObj.getProperties() != null) {
			Iterator iter = jaxbObj.getProperties().getPropertie().iterator();
			while (iter.hasNext()) {
				DocumentoType.PropertiesType.PropertieType propertie = (DocumentoType.PropertiesType.PropertieType) iter.next();
				// Codes match ignoring case, and a null codigo matches nothing. The result is the
				// entry's own id parsed as an int, which equals its position only when the file
				// keeps the two aligned; a non-numeric id throws NumberFormatException.
				if (propertie.getCodigo().equalsIgnoreCase(codigo))
					return Integer.parseInt(propertie.getId());
			}
		}
		return -1;
	}
}
