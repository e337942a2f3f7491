/*
 * Shows a labelled list of country names read from a properties XML file under the working
 * directory. The static create and creaLista fetch rows from the web service through Start and
 * rewrite such a file; Locacion uses creaLista the same way for a country's locations. Each row
 * becomes a property with a sequential id, the row's codigo and a chosen field as glosa. The file
 * is written only when the service answered with at least one row and the JAXB document validates.
 */
package locaciones.componentes;

import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import properties.schema.Documento;
import properties.schema.DocumentoType;
import properties.schema.ObjectFactory;

import sollenex.gui.util.TPBulto;

import sms.soap.Start;

/**
 * Lista de los paises (src/ferroviario/gui/properties/paises.xml), que create() trae del servicio del SNA.
 */
public class Pais {

	/**
	 * Relative to Util.getPATH(); it starts with a slash because it is appended by string
	 * concatenation.
	 */
	private static final String PAISES = "/src/ferroviario/gui/properties/paises.xml";
	private Composite parent = null;
	private Lista lista = null;

	public Pais(Composite parent) {
		this.parent = parent;
		init();
	}

	private void init(){
		try{
			Label label = new Label(parent,SWT.NONE);
			label.setSize(200,15);
			label.setLocation(10,10);
			label.setBackground(new Color(parent.getDisplay(),255,255,255));
			label.setText("Seleccione País:");

			Documento jaxbObj = getDocJAXB();
			// When the file is missing or has no properties, the list shows the single entry "NO
			// DATA", so it is never built empty.
			if(jaxbObj != null && jaxbObj.getProperties() != null) {
				lista = new Lista(parent,getLista(jaxbObj));
			} else {
				String[] list = {"NO DATA"};
				lista = new Lista(parent,list);
			}
			lista.setPropiedades(10,30,SWT.NONE,250);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	// El codigo del pais de esa glosa, como TPBulto lo busca en su lista
	public String getCodigo(Documento jaxbObj,String glosa){
		return new TPBulto().getCodigo(jaxbObj, glosa);
	}

	public Lista getLista(){
		return lista;
	}

	public Documento getDocJAXB(){
		// Null when the file has not been written yet, e.g. before create has run successfully.
		if(new File(Util.getPATH() + PAISES).exists()){
			return properties.util.PropertiesUtil.getJAXBObj(Util.getPATH() + PAISES);
		}
		return null;
	}

	private String[] getLista(Documento jaxbObj){
		Vector vct = new Vector();
		// The glosas come in file order, so a list index matches the order of the properties.
		Iterator iter = jaxbObj.getProperties().getPropertie().iterator();
		while(iter.hasNext()){
			vct.add(((DocumentoType.PropertiesType.PropertieType) iter.next()).getGlosa());
		}
		return (String[]) vct.toArray(new String[vct.size()]);
	}

	// Trae los paises del servicio y escribe la lista; 0 si no escribio nada
	public static int create(String[] sms){
		Start start = new Start();
		start.main(sms);
		return creaLista(start.getPaises(), "nombre", PAISES);
	}

	// Escribe en archivo (bajo Util.getPATH()) la lista de propiedades de las filas del servicio:
	// id desde 0, codigo y como glosa el campo dado. Devuelve cuantas escribio (0 si ninguna)
	static int creaLista(Vector filas, String glosa, String archivo){
		try{
			// Entry 0 of the vector is the service state, so fewer than two entries means there
			// are no rows, and "error" there means the call failed.
			if(filas.size() < 2 || filas.get(0).equals("error"))
				return 0;
			ObjectFactory objFactory = new ObjectFactory();
			Documento jaxbObj = objFactory.createDocumento();
			jaxbObj.setTipo("PROPERTIES");
			jaxbObj.setVersion("1.0");
			DocumentoType.PropertiesType properties = objFactory.createDocumentoTypePropertiesType();
			// Rows start at 1 and ids start at 0: a vector of four entries gives ids 0, 1 and 2
			// and returns 3.
			for(int i = 1; i < filas.size(); i++){
				Hashtable ht = (Hashtable) filas.get(i);
				DocumentoType.PropertiesType.PropertieType propertie = objFactory.createDocumentoTypePropertiesTypePropertieType();
				propertie.setId(String.valueOf(i - 1));
				propertie.setCodigo((String) ht.get("codigo"));
				propertie.setGlosa((String) ht.get(glosa));
				properties.getPropertie().add(propertie);
			}
			jaxbObj.setProperties(properties);

			JAXBContext jc = JAXBContext.newInstance("properties.schema");
			// A document that fails validation writes nothing and returns 0.
			if(!jc.createValidator().validateRoot(jaxbObj))
				return 0;
			Marshaller m = jc.createMarshaller();
			m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			File xml = new File(Util.getPATH() + archivo);
			// Creates any missing parent folders so that the first write succeeds.
			xml.getParentFile().mkdirs();
			Util.escribeXML(m, jaxbObj, xml.getPath());
			return filas.size() - 1;
		}catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
