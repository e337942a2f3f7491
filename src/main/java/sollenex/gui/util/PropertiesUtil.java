/*
 * Converts semicolon-separated text files into XML documents through a JAXB object model, with one
 * private static method per file. Each method joins all lines of its source file and splits the
 * result on ";" into entries with sequential ids. It attaches those entries to a Documento of type
 * PROPERTIES and checks it with validateRoot. Only a valid document is marshalled, as formatted
 * ISO-8859-1 XML, beside the source file. Exceptions are printed and swallowed, so a caller gets
 * no failure signal.
 */
package sollenex.gui.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import properties.schema.Documento;
import properties.schema.DocumentoType;
import properties.schema.ObjectFactory;

public class PropertiesUtil {

	private static void creaMonedaPropertie(){
		try{
			ObjectFactory objFactory = new ObjectFactory();
			Documento jaxbObj = objFactory.createDocumento();
			jaxbObj.setTipo("PROPERTIES");
			jaxbObj.setVersion("1.0");
			DocumentoType.PropertiesType properties = objFactory.createDocumentoTypePropertiesType();
			
			BufferedReader entrada = null;
			String texto = new String();
			String linea = new String();
			
			//Obtenemos el archivo Properties
			if(new File(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/moneda.properties").exists()){
				FileReader fr = new FileReader(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/moneda.properties");
				entrada = new BufferedReader(fr);
				
				while ((linea = entrada.readLine()) != null) {
					// Lines are joined with no separator, so a line break never acts as a
					// delimiter, and text on adjacent lines merges into one token.
					texto += linea;
				}
				entrada.close();
				
				// StringTokenizer skips empty tokens, so "CLP;;USD;" gives CLP with id 0 and USD
				// with id 1.
				StringTokenizer st = new StringTokenizer(texto,";");
				int secuencia = 0;
				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					DocumentoType.PropertiesType.PropertieType propertie = objFactory.createDocumentoTypePropertiesTypePropertieType();
					propertie.setCodigo(token);
					propertie.setId(String.valueOf(secuencia));
					secuencia++;
					properties.getPropertie().add(propertie);
				}
				
				// When the source file is absent, properties are never set, but the document is
				// still validated and written if valid.
				jaxbObj.setProperties(properties);
			}
		
			//Marshalling
			JAXBContext jc = JAXBContext.newInstance("properties.schema");
			Validator v = jc.createValidator();
			boolean valid = v.validateRoot(jaxbObj);
			
			if(valid){
		        Marshaller m = jc.createMarshaller();
		        m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
		        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		        gui.util.Util.escribeXML(m, jaxbObj, gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/moneda.xml");
			}
		}catch (Exception e) {
			e.printStackTrace();
        }
	}
	
	private static void creaTpBultoPropertie(){
		try{
			ObjectFactory objFactory = new ObjectFactory();
			Documento jaxbObj = objFactory.createDocumento();
			jaxbObj.setTipo("PROPERTIES");
			jaxbObj.setVersion("1.0");
			DocumentoType.PropertiesType properties = objFactory.createDocumentoTypePropertiesType();
			
			BufferedReader entrada = null;
			String texto = new String();
			String linea = new String();
			
			//Obtenemos el archivo Properties
			if(new File(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.properties").exists()){
				FileReader fr = new FileReader(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.properties");
				entrada = new BufferedReader(fr);
				
				while ((linea = entrada.readLine()) != null) {
					texto += linea;
				}
				entrada.close();
				
				StringTokenizer st = new StringTokenizer(texto,";");
				// Ids start at 1 because id 0 and code "0" belong to the "Seleccione..." entry
				// that is added before the tokens.
				int secuencia = 1;
				DocumentoType.PropertiesType.PropertieType propertie = objFactory.createDocumentoTypePropertiesTypePropertieType();
				propertie.setCodigo("0");
				propertie.setGlosa("Seleccione...");
				propertie.setId("0");
				properties.getPropertie().add(propertie);
				
				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					propertie = objFactory.createDocumentoTypePropertiesTypePropertieType();
					// Tokens have the form glosa#codigo, split at the first "#", so "Caja#CJ"
					// gives glosa "Caja" and codigo "CJ". For a token without "#", indexOf returns
					// -1 and substring(0, -1) throws, so the method ends in the catch block and
					// writes nothing.
					propertie.setCodigo(token.substring(token.indexOf("#") + 1,token.length()));
					propertie.setGlosa(token.substring(0,token.indexOf("#")));
					propertie.setId(String.valueOf(secuencia));
					secuencia++;
					properties.getPropertie().add(propertie);
				}
				
				jaxbObj.setProperties(properties);
			}
		
			//Marshalling
			JAXBContext jc = JAXBContext.newInstance("properties.schema");
			Validator v = jc.createValidator();
			boolean valid = v.validateRoot(jaxbObj);
			
			if(valid){
		        Marshaller m = jc.createMarshaller();
		        m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
		        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		        gui.util.Util.escribeXML(m, jaxbObj, gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.xml");
			}
		}catch (Exception e) {
			e.printStackTrace();
        }
	}


	
	public static void main(String[] args) {
	}

}
