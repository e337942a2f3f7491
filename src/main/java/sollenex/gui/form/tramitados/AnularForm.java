/*
 * Builds a modal SWT window where the user enters the issuer and a reason to annul an already
 * accepted document. The constructor stores the header values and calls initForm, which lays out
 * the widgets, prefills the issuer through setEmisor and opens the window. The Aceptar button runs
 * setAnulacion. It checks the inputs, builds a JAXB Documento with action type "N", validates it
 * and writes it as an ISO-8859-1 XML file under mensajes. It then calls envioAnulacion, which
 * hands the message to Start. All methods share the widget fields, and nroRef is rewritten into
 * file-name form before sending.
 */
package sollenex.gui.form.tramitados;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.anulacion.schema.Documento;
import sollenex.anulacion.schema.DocumentoType;
import sollenex.anulacion.schema.ObjectFactory;
import sollenex.gui.form.actions.VersionAction;

import gui.componentes.AreaText;
import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

import properties.util.PropertiesUtil;

import sms.soap.Start;

/**
 * The window and its input widgets are kept as fields so that the button handlers, setAnulacion
 * and setEmisor all read and write the same controls.
 */
public class AnularForm {
	
	private Composite parent = null;
	
	private String nroRef = "";
	private String idServ = "";

	private Campo nrRef;
	private Campo idDoc;
	
	private Campo valorId;
	private Campo nombre;
	private Lista tpId;
	
	private Lista tpObs;
	private AreaText motivo;
	
	private Shell shell = null;
	
	/**
	 * Passed unchanged to Start.main each time a Start is created, both for sending and for the
	 * TIF lookup.
	 */
	private String[] sms = null;
	
	/**
	 * Used only in the window title.
	 */
	private String text = "";
	
	/**
	 * tpDoc and version go into the document header and the output file name, and a tpDoc of "TIF"
	 * enables the server lookup in setEmisor.
	 */
	private String tpDoc = "";
	private String version = "";
	
	/**
	 * Reassigned for each of the three groups, so after initForm it refers only to the last one.
	 */
	private Group comp;
	
	/**
	 * Set only on the TIF path of setEmisor.
	 */
	private documentWrapper docW;
	
	private Color fondo;
	
	
	public AnularForm(Composite parent, String nroRef, String idServ, String[] sms, String text, String tpDoc, String version) {
		
		this.parent = parent;
		this.nroRef = nroRef;
		this.idServ = idServ;
		this.sms = sms;
		this.text = text;
		this.tpDoc = tpDoc;
		this.version = version;
		
		// Created before initForm because the shell and every group use it as their background.
		fondo = new Color(parent.getDisplay(), 255, 255, 255);
		
		initForm();
		
	}
	
	
	private void initForm() {
		
		Display display = parent.getDisplay(); 
		
		// APPLICATION_MODAL blocks input to the application's other windows while this one is
		// open.
		shell = new Shell(display, SWT.CLOSE | SWT.APPLICATION_MODAL);
		shell.setSize(375, 420);
		Util.centraVentana(shell);
		// For example, a text of "X" and a nroRef of "123" give the title "Anular X ::: 123".
		shell.setText("Anular " + this.text + " ::: " + this.nroRef);
		
		shell.setImage(new Image(display, "src/img/logo_ventana_smdt_16px.gif"));
		
		shell.setBackground(fondo);
		
		//Grupo Datos Generales
		
		comp = new Group(shell, SWT.NONE);
		comp.setBounds(new Rectangle(20, 20, 330, 85));
		comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		comp.setText("Datos Generales");
		comp.setBackground(fondo);
		
		nrRef = new Campo(comp);
		nrRef.setPropiedades(10, 25, 90, 220);
		// The two header fields are read-only and show the constructor values.
		nrRef.setEditable(false);
		nrRef.setEtiqueta("Nro. Aceptación:");
		nrRef.setText(this.nroRef);
		
		idDoc = new Campo(comp);
		idDoc.setPropiedades(10, 50, 90, 220);
		idDoc.setEditable(false);
		idDoc.setEtiqueta("Id. Documento:");
		idDoc.setText(this.idServ);
		
		//Grupo Emisor del Documento
		
		comp = new Group(shell, SWT.NONE);
		comp.setBounds(new Rectangle(20, 115, 330, 85));
		comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		comp.setText("Emisor");
		comp.setBackground(fondo);
		
		nombre = new Campo(comp);
		nombre.setPropiedades(10, 25, 90, 220);
		nombre.setEtiqueta("Nombre:");
		nombre.getCaja().setTextLimit(255);
		
		valorId = new Campo(comp);
		valorId.setPropiedades(10, 50, 90, 150);
		valorId.setEtiqueta("Identificación:");
		valorId.getCaja().setTextLimit(255);
		
		// Options come from tipo-id.xml under Util.getPATH(), and setEmisor maps a stored code
		// back to a selection in this list using the same file.
		tpId = new Lista(comp, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml")));
		tpId.setPropiedades(250, 50, 0, 70);
		
		
		//Grupo Observacion
		
		comp = new Group(shell, SWT.NONE);
		comp.setBounds(new Rectangle(20, 210, 330, 114));
		comp.setFont(new Font(display, "Tahoma", 7, SWT.BOLD));
		comp.setText("Observación");
		comp.setBackground(fondo);
		
		// A single fixed option, and the list is made non-editable.
		String[] tpObsOpciones = {"MOT"};
		tpObs = new Lista(comp,tpObsOpciones);
		tpObs.setPropiedades(10, 25, 90, 220);
		tpObs.setEtiqueta("Tipo:");
		tpObs.setEditable(false);
		
		motivo = new AreaText(comp);
		motivo.setPropiedades(10, 50, 90, 220, 50);
		motivo.setEtiqueta("Motivo:");
		motivo.getCaja().setTextLimit(255);
		
		//Boton para aceptar los datos y consumir el servicio si todo esta bien
		
		Button aceptar = new Button(shell, SWT.NONE);
		aceptar.setSize(80, 25);
		// 166 is two 80-pixel buttons plus a 6-pixel gap, so with a 375x420 shell Aceptar sits at
		// x = (375-166)/2 = 104, Cancelar at 104+86 = 190, and both at y = 420-65 = 355.
		aceptar.setLocation((shell.getSize().x - 166) / 2, shell.getSize().y - 65);
		aceptar.setText("Aceptar");
		aceptar.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent evt){}
				// The whole check, write and send sequence runs on mouse release.
				public void mouseUp(MouseEvent evt){
					setAnulacion();
					}
		
		});
		
		//Boton para simplemente cerrar ventana y regresar
		
		Button cancelar = new Button(shell, SWT.NONE);
		cancelar.setSize(80, 25);
		cancelar.setLocation(((shell.getSize().x - 166) / 2) + 86, shell.getSize().y - 65);
		cancelar.setText("Cancelar");
		cancelar.addMouseListener(new MouseAdapter() {
				public void mouseDown(MouseEvent evt){}
				public void mouseUp(MouseEvent evt){
					// Cancel clears the mensajes directory before closing, just as a finished send
					// does.
					Util.cleanDir("mensajes");
					shell.close();
					}
		
		});
		
		//Carga los datos del Emisor si están disponibles
		
		setEmisor();
				
		shell.open();
		
	}
	
	/**
	 * oblig records the first failed check: 3 for missing issuer data, 2 for an invalid RUT, 4 for
	 * a missing observation, and 0 when all checks pass.
	 */
	private void setAnulacion() {
		int loop = 0;
		int oblig = 0;
		boolean valid = false;
		
		try {
			
			ObjectFactory objFactory = new ObjectFactory();
			
			//Parte la creación del Doc
			Documento documento = objFactory.createDocumento();
			
			// The do-while body runs once, since loop becomes 1 at its end. Each break is an early
			// exit that leaves oblig set, and the header fields are assigned before any check.
			do {
				//Paso 1 Asignando Encabezado
				documento.setIdDocumentoServidor(idServ);
				documento.setNumeroReferencia(nroRef);
				documento.setTipo(this.tpDoc);
				documento.setTipoAccion("N");
				documento.setVersion(this.version);
				
				// This test comes before the RUT test, so an empty id produces the "must enter"
				// message rather than the "invalid" one.
				if (valorId.getText().trim().equals("") || tpId.getText().trim().equals("")) {
					oblig = 3;
					break;
				}
								
				//Verifica si está mal escrito el RUT del emisor si es el caso
				if (tpId.getText().equals("RUT") && !Util.isRutValido(valorId.getText())) {
					oblig = 2;
					break;
				}
				
				//Paso 3 Participacion
				//Emisor del Documento
				DocumentoType.ParticipacionesType.ParticipacionType participacion = objFactory.createDocumentoTypeParticipacionesTypeParticipacionType();
				participacion.setNombre("EMI");
				participacion.setTipoId(tpId.getText());
				participacion.setValorId(valorId.getText());
				
				DocumentoType.ParticipacionesType participaciones = objFactory.createDocumentoTypeParticipacionesType();
				participaciones.setParticipacion(participacion);
				
				documento.setParticipaciones(participaciones);
				
				//Paso 4 Observacion (Motivo)
				if (tpObs.getText().trim().equals("") || motivo.getText().trim().equals("")) {
					oblig = 4;
					break;
				}
				
				DocumentoType.ObservacionesType.ObservacionType observacion = objFactory.createDocumentoTypeObservacionesTypeObservacionType();
				observacion.setContenido(motivo.getText());
				observacion.setNombre(tpObs.getText());
				
				DocumentoType.ObservacionesType observaciones = objFactory.createDocumentoTypeObservacionesType();
				observaciones.getObservacion().add(observacion);
				
				
				documento.setObservaciones(observaciones);
								
				loop=1;
			}
			while(loop < 1);
			
			
			//sale del bloqueo con campos obligatorios en blanco
			if (oblig != 0) {
				MessageBox msnBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
				msnBox.setText("Participantes");
				
				switch (oblig) {
				case 2:	msnBox.setMessage("El RUT del Emisor es inválido"); break;
				case 3:	msnBox.setMessage("Debe ingresar datos del Emisor"); break;
				case 4:	msnBox.setMessage("Debe ingresar datos de Observación"); break;
				}
				
				msnBox.open();
				return;
			}
			
			MessageBox msn = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("¿Está seguro de enviar la Anulación del Documento " + nroRef + " al Servicio Nacional de Aduanas?");
			
			//Inicio Generación XML
			if (msn.open() == SWT.YES) {
			
			//Generación y validación del XML
									
			JAXBContext jc = JAXBContext.newInstance("sollenex.anulacion.schema");
			
			Validator v = jc.createValidator();
			// If validation returns false, the error dialog is shown and no file is written.
			valid = v.validateRoot(documento);
			
			if (valid) {
				Marshaller m = jc.createMarshaller();
				m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
				m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
				
				//El directorio en donde se generan los mensajes
				
				if (!new File(Util.getPATH() + "/mensajes").exists()) new File(Util.getPATH() + "/mensajes").mkdirs(); 
				
				// This overwrites the nroRef field, so any later use in this instance sees the
				// converted form.
				nroRef = Util.transformaNumeroRefANombreArchivo(nroRef);
				
				// For example, tpDoc "A", version "2" and a converted reference "X" give
				// mensajes/SNA-A-2-X.xml.
				String xml = Util.getPATH() + "/mensajes/SNA-" + this.tpDoc + "-" + this.version + "-" + nroRef + ".xml";
				FileOutputStream out = new FileOutputStream(xml);
				// The finally block closes the stream even when marshal fails, and the exception
				// then reaches the outer catch.
				try {
					m.marshal(documento, out);
				} finally {
					out.close();
				}
				
				// Sending starts only after the file has been written and closed.
				envioAnulacion();
			} else {
				msn = new MessageBox(shell, SWT.ICON_ERROR | SWT.YES);
				msn.setText(VersionAction.getNmSistema());
				msn.setMessage("Documento de Anulación inválido. Revise su estructura");
				msn.open();
				}
			}
		} catch (Exception e) {
			
			// Any exception while building, validating or writing is printed and shown with the
			// same message as an invalid structure.
			e.printStackTrace();
			
			MessageBox msn = new MessageBox(shell, SWT.ICON_ERROR | SWT.YES);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("Documento de Anulación inválido. Revise su estructura");
			msn.open();
		}
		
	}
	
	/**
	 * Start.main(sms) is called before procesaEntrada, and a non-zero result counts as success.
	 * Both outcomes clear mensajes and close the window, but an exception skips both steps and
	 * leaves the window open.
	 */
	private void envioAnulacion() {
		int envioOk = 0;
		
		try {
			
			Start start = new Start();
			start.main(sms);
						
			envioOk = start.procesaEntrada(shell);
			
			if (envioOk != 0) {
				MessageBox msn = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.YES);
				msn.setText(VersionAction.getNmSistema());
				msn.setMessage("La Anulación del Documento ha sido enviada al Servicio Nacional de Aduanas");
				msn.open();
			} else {
				MessageBox msn = new MessageBox(shell, SWT.ICON_ERROR | SWT.YES);
				msn.setText(VersionAction.getNmSistema());
				msn.setMessage("Error en el envío de la Anulación. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				msn.open();
			}
			Util.cleanDir("mensajes");
			
			shell.close();
			
		} catch (Exception e) {
			
			e.printStackTrace();			
			
		}
		
	}
	
	//Establecer los datos del Emisor de acuerdo al modelo de datos almacenados por la Aplicación
	//(Archivo XML emisor.xml ubicado en conf/) para que sólo se indique que numero
	//se anulara.
	
	private void setEmisor() {
		
		try {
			
			if (new File(Util.getPATH() + "/conf/emisor.xml").exists()) {
				
				JAXBContext jc = JAXBContext.newInstance("sollenex.emisor.schema");

				Unmarshaller um = jc.createUnmarshaller();

				sollenex.emisor.schema.Documento emiDoc = (sollenex.emisor.schema.Documento) um.unmarshal(new File(Util.getPATH() + "/conf/emisor.xml"));
				
				//Asignar la informacion guardada
				if (emiDoc.getValorId() != null) {
					valorId.setText(emiDoc.getValorId());
					valorId.setEditable(false);
				}
				
				if (emiDoc.getTipoId() != null) {
				// The stored type code is turned into a list selection through tipo-id.xml.
				tpId.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"), emiDoc.getTipoId()));
				tpId.setEditable(false);
				}
				
				if (emiDoc.getNombre() != null) {
					nombre.setText(emiDoc.getNombre());
					nombre.setEditable(false);
				}
				
			} else {
				
				//Esta ruta es solo cuando es TIF (TIF ya ha sido envidado y digestado por el SNA)
				
				if (this.tpDoc.equals("TIF")) {
					
					Start start = new Start();
					start.main(sms);
					
					String retorno = start.getXMLDocAprobado(this.idServ);
					
					// A null, blank or "error" reply is treated as no data, and the fields stay
					// empty.
					if (retorno != null && !retorno.equals("error") && !retorno.trim().equals("")) {
					
						docW = new documentWrapper(retorno);
				
						// The issuer is searched for among the items of the Participaciones
						// container of the returned XML.
						if (docW.existContainer("Participaciones")) {
					
							AttrContainer atc = docW.getContainer("Participaciones");
						
							Enumeration enm = atc.getItems();
							
							while (enm.hasMoreElements()) {
								ContainerItem ci = (ContainerItem) enm.nextElement();
						
								Properties prop = ci.getAttributes();
								
								//Debo extrar el Emisor para almacenarlo
								
								if (prop.get("nombre").equals("EMI")) {
									
									if (prop.containsKey("tipo-id") && !prop.get("tipo-id").equals("")) {
										tpId.setSeleccion(PropertiesUtil.getIdCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"), (String) prop.get("tipo-id")));
										tpId.setEditable(false);
									}
								
									if (prop.containsKey("valor-id") && !prop.get("valor-id").equals("")) {
										valorId.setText((String) prop.get("valor-id"));
										valorId.setEditable(false);
									}
								
									// The issuer name is read from the "nombres" attribute, and
									// empty values are skipped just as for the other two keys.
									if (prop.containsKey("nombres") && !prop.get("nombres").equals("")) {
										nombre.setText((String) prop.get("nombres"));
										nombre.setEditable(false);
									}
								
							}
								
						}
						
					}
					
				}
				
			}
			
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
						
	}	
	
}
