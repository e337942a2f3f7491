/*
 * Static GUI helpers. One writes the issuer configuration as XML, one tells the user when a newer
 * version is available, and one inserts a marker line into a text file. The Vector arguments are
 * read only at index 1, which must hold a Hashtable of String values.
 */
package sollenex.gui.util;

import sollenex.emisor.schema.Documento;
import sollenex.emisor.schema.ObjectFactory;
import sollenex.gui.form.actions.VersionAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;

public class Util {

	private static String PATH = null;
	
	public static void creaEmisorConf(Vector emisorData){
		try{			
			ObjectFactory objFactory = new ObjectFactory();
			Documento documento = objFactory.createDocumento();
			
			// With fewer than two elements, the issuer fields are skipped, and the document
			// carries only its type, version and observation NO_DATA.
			if(!emisorData.isEmpty() && emisorData.size() > 1){
				Hashtable ht = (Hashtable) emisorData.get(1);

				documento.setCodPais((String) ht.get("cdPais"));
				// The address is optional and set only when present and non-empty, while the other
				// fields are copied even when null.
				if(ht.get("direccion") != null && !ht.get("direccion").equals(""))
					documento.setDireccion((String) ht.get("direccion"));
				
				documento.setNacionalidad((String) ht.get("nacionalidad"));
				documento.setNombre((String) ht.get("nombre"));
				documento.setTipo("SOLLENEX");
				documento.setTipoId((String) ht.get("tpId"));
				documento.setValorId((String) ht.get("valorId"));
				documento.setVersion("1.0");
			} else {
				documento.setTipo("SOLLENEX");
				documento.setObservacion("NO_DATA");
				documento.setVersion("1.0");
			}

	        JAXBContext jc = JAXBContext.newInstance("sollenex.emisor.schema");
	        Validator validator = jc.createValidator();
	        boolean valid = validator.validateRoot(documento);
	        // A document that fails validateRoot is silently skipped, and only a valid one is
	        // written to conf/emisor.xml under the application path.
	        if(valid){
		        Marshaller marshaller = jc.createMarshaller();
		        marshaller.setProperty(Marshaller.JAXB_ENCODING,"ISO-8859-1");
		        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.TRUE);
		        String xml = gui.util.Util.getPATH() + "/conf/emisor.xml";
	            gui.util.Util.escribeXML(marshaller, documento, xml);
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Compares the installed version nivel.modificacion.correccion against the available one and
	 * opens a message box only when the available version is newer. The estado argument chooses
	 * the message text: "B", "T" or "P".
	 */
	public static void verificaVersionSistema(Composite parent,int nivel,int modificacion,int correccion,Vector softData,String estado){
		if(!softData.isEmpty() && softData.size() > 1){
			Hashtable ht = (Hashtable) softData.get(1);
			
			// The values are stored as strings and parsed here, so a missing or non-numeric value
			// throws, and nothing in the method catches it.
			int nivelDisponible = Integer.parseInt((String) ht.get("nivel"));
			int modificacionDisponible = Integer.parseInt((String) ht.get("modificaciones"));
			int correccionDisponible = Integer.parseInt((String) ht.get("correcciones"));
			
			// Muestra información de nueva versión disponible
			if( (nivelDisponible >= nivel && modificacionDisponible >= modificacion && correccionDisponible > correccion)
					|| (nivelDisponible >= nivel && modificacionDisponible > modificacion)
					|| (nivelDisponible > nivel)){
				MessageBox msnBox = new MessageBox(parent.getShell(),SWT.YES | SWT.ICON_INFORMATION);
				msnBox.setText(VersionAction.getNmSistema());
				
				if(estado.equals("B")){
					msnBox.setMessage("Disponible nueva versión Beta de " + VersionAction.getNmSistema() + "\n\n" +
																			"Su versión: " + nivel + "." + modificacion + "." + correccion + "\n" +
																			"Versión disponible: " + nivelDisponible + "." + modificacionDisponible + "." + correccionDisponible +
																			"\n\nIngrese a \\\\172.20.111.126\\ferroviario y descárguela");
				} else if(estado.equals("T")){
					msnBox.setMessage("Existe una nueva versión de " + VersionAction.getNmSistema() + " para Pruebas publicada en el portal de Aduana\n\n" +
						"Su versión: " + nivel + "." + modificacion + "." + correccion + "\n" +
						"Versión disponible: " + nivelDisponible + "." + modificacionDisponible + "." + correccionDisponible +
						"\n\nIngrese a www.aduana.cl, Manifiesto de Carga Ferroviaria y descárguela");
				} else if(estado.equals("P")){
					msnBox.setMessage("Existe una nueva versión de " + VersionAction.getNmSistema() + " publicada en el portal de Aduana\n\n" +
							"Su versión: " + nivel + "." + modificacion + "." + correccion + "\n" +
							"Versión disponible: " + nivelDisponible + "." + modificacionDisponible + "." + correccionDisponible +
							"\n\nIngrese a www.aduana.cl, Manifiesto de Carga Ferroviaria y descárguela");
				}
				
				msnBox.open();
			}
		}
	}

	// Inserta la marca después de la primera línea del archivo
	public static void setMarcaXSL(String file,String marca){
		BufferedReader entrada = null;
		BufferedWriter bw = null;
		PrintWriter newFile = null;
		
		String texto = new String();
		String linea = new String();
		
		try{
			// The whole file is read into memory and then rewritten in place with the same
			// encoding, and println ends every line with the platform separator.
			Reader fr = new InputStreamReader(new FileInputStream(file), "ISO-8859-1"); // la codificacion con que se escriben los documentos
			entrada = new BufferedReader(fr);
			
			while ((linea = entrada.readLine()) != null) {
				texto += linea + "\n";
			}
			entrada.close();
			
			// split drops trailing empty strings, so blank lines at the end of the file are lost.
			// An empty file yields [""], which becomes one blank line followed by the marker.
			String[] lineas = texto.split("\n"); // con las lineas en blanco
			
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1"));
			newFile = new PrintWriter(bw);
			
			int cont = 0;
			while (cont < lineas.length){
				String token = lineas[cont];
				newFile.println(token);				
				// The marker is written only after index 0, so lines A and B become A, marker, B.
				if(cont == 0){
					newFile.println(marca);
				}
				cont++;
			}	
			newFile.close();
			// PrintWriter never throws on write, so checkError after close is the only way a write
			// failure surfaces, through the IOException caught below.
			if (newFile.checkError())
				throw new IOException("Error escribiendo " + file);
		} catch (FileNotFoundException fnfex) {
			System.out.println("Archivo no encontrado: " + fnfex);
		} catch (IOException io){
			System.out.println("Error de lectura o escritura: " + io);
		} finally {
			// The reader is closed again here in case reading threw before the earlier close. Any
			// error during the second close is ignored.
			try {
				if (entrada != null)
					entrada.close();
			} catch (IOException io) {
			}
		}
	}
}
