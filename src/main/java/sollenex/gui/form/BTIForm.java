/*
 * Builds and drives an SWT form for a BTI document, made of a header number, the root group with
 * locomotives and locations, and a tab folder of participants that share four read-only totals
 * fields. The constructor builds every widget through init and, for ids ABR, VDO, MOD and ACL with
 * an input document, fills them through load. The buttons pass an action string to create, which
 * assembles a JAXB Documento into docOut, validates it, writes it to paths chosen from id and
 * action, and sets isDocumento. verXSL and enviar act only when create has set isDocumento. A
 * successful send enables the status button, and verEstado then hands the reference and action
 * type of docOut to TramitadosForm.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.gui.componentes.Locaciones;
import bti.gui.componentes.Locomotoras;
import bti.gui.componentes.Participante;
import bti.gui.componentes.Root;
import bti.schema.Documento;
import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.TramitadosForm;

import gui.componentes.Campo;
import gui.util.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

public class BTIForm extends ApplicationWindow{	
	private Composite parent;
	/**
	 * Document built by the latest create call, and read afterwards by verXSL, enviar and
	 * verEstado.
	 */
	private Documento docOut;	
	private String id;
	private String[] sms;
	private documentWrapper docIn;
	private Button grabarDown;
	private Button enviarDown;
	private Button verEstado;
	private Button agregarPart;
	private Button verXSLDown;
	/**
	 * Set to true only at the end of a create that validated and finished its writes, and set back
	 * to false at the start of every create and after each send attempt.
	 */
	private boolean isDocumento = false;
	private Color guiColor;
	private Image winLogo;
	private Font fuente;
	private Label msgEnvio;
	private Root root;
	private Participante participante;
	private Font fuenteBoton;
	private Composite parentTramitado;
	private CTabFolder ctfRoot;
	private Campo nroBti;
	private Locaciones locaciones;
	/**
	 * The four totals fields, keyed by name, handed to every Participante and to root.create.
	 */
	private Hashtable<String, Campo> totales;
	private Locomotoras locomotoras;

	/**
	 * Colours and fonts are created before init because init and the participant tabs use them;
	 * init must also run before load, since load fills the widgets that init creates.
	 */
	public BTIForm(Composite parent, String id, String[] sms, documentWrapper docIn, Composite parentTramitado, CTabFolder ctf){		
		super(null);
		
		this.parent = parent;		
		this.id = id;
		this.sms = sms;
		this.docIn = docIn;
		guiColor = new Color(parent.getDisplay(), 255, 255, 255);
		winLogo = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		fuenteBoton = new Font(parent.getDisplay(), "Tahoma", 8, SWT.NORMAL);
		this.parentTramitado = parentTramitado;		
		
		init();
		// Only these four ids load an existing document; any other id, such as INI or NUE, starts
		// with empty fields.
		if(id.equals("ABR") || id.equals("VDO") || id.equals("MOD") || id.equals("ACL")){
			if(this.docIn != null){
				load(docIn);
			}
		}
	}	

	private void init() {
		try {
			Composite logo = new Composite(parent, SWT.NONE);
			logo.setSize(850, 51);
			logo.setLocation(-17, 0);
			logo.setBackgroundImage(new Image(parent.getDisplay(), "src/img/init_form_sifer.jpg"));
			
			nroBti =  new Campo(parent);
			nroBti.setPropiedades(270, 64, 40, 200);		
			nroBti.setEtiqueta("BTI N°");	
			nroBti.setTextLimit(30);
			nroBti.getEtiqueta().setFont(fuente);
			nroBti.getEtiqueta().setLocation(270, 66);
			
			// Each totals field starts at "0" and is read-only here; it is reachable by others
			// only through the totales table.
			final Campo totalVagones = new Campo(parent);
			totalVagones.setPropiedades(30, 780, 0, 90);
			totalVagones.setText("0");
			totalVagones.setEditable(false);
			final Campo totalBultos = new Campo(parent);
			totalBultos.setPropiedades(130, 780, 0, 90);
			totalBultos.setText("0");
			totalBultos.setEditable(false);
			final Campo totalPesoN = new Campo(parent);
			totalPesoN.setPropiedades(230, 780, 0, 90);
			totalPesoN.setText("0");
			totalPesoN.setEditable(false);
			final Campo totalPesoB = new Campo(parent);
			totalPesoB.setPropiedades(330, 780, 0, 90);
			totalPesoB.setText("0");
			totalPesoB.setEditable(false);
			totales = new Hashtable<String, Campo>();
			totales.put("totalVagones", totalVagones);
			totales.put("totalBultos", totalBultos);
			totales.put("totalPesoN", totalPesoN);
			totales.put("totalPesoB", totalPesoB);			
			
			Group rootGrp = new Group(parent, SWT.NONE);
			rootGrp.setBackground(guiColor);
			rootGrp.setBounds(10, 85, 810, 199);
			root = new Root(rootGrp, id);
			locomotoras = new Locomotoras(rootGrp, id, winLogo, fuente, guiColor);
			locaciones = new Locaciones(rootGrp, id, winLogo);
				
			// Each tab carries its Participante under the data key "participante", which both the
			// close handler and create read back.
			ctfRoot = new CTabFolder(parent, SWT.BORDER);
			ctfRoot.setBounds(new Rectangle(10, 318, 810, 453));
			ctfRoot.setBackground(guiColor);
			ctfRoot.setSelectionBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			ctfRoot.addCTabFolder2Listener(new CTabFolder2Adapter() {		
				public void close(CTabFolderEvent event) {
					MessageBox msn = new MessageBox(ctfRoot.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
					msn.setText(VersionAction.getNmSistema());
					msn.setMessage("¿Está seguro de cerrar el Participante?");
					if (msn.open() == SWT.YES) {
						// obtiene el numero del participante desde el texto de la pestaña
						int index = Integer.parseInt(event.item.toString().substring(event.item.toString().indexOf("::") + 3, event.item.toString().length() - 1)) - 1;
						CTabItem cti = ctfRoot.getItem(index);
						Participante p = (Participante) cti.getData("participante");
						// descuenta totales
						p.items.eliminarTodo();
						event.doit = true;
						
						// reordena
						for (int i = 0; i < ctfRoot.getItemCount(); i++) {
							if(i + 1 <= index + 1){
								ctfRoot.getItems()[i].setText("Participante BTI :: " + (i + 1));
							} else {
								ctfRoot.getItems()[i].setText("Participante BTI :: " + (i));
							}
						}
					}
					else {
						event.doit = false;
					}
				}
			});			
			// First participant tab; load fills this one before it adds more tabs.
			participante = new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms);
									
			getMsgEnvioDown(779);
			// The button bar width depends on the id: 820 for INI, NUE and ABR, and 826 for every
			// other id.
			if(id.equals("INI") || id.equals("NUE") || id.equals("ABR")){
				getControles(0, 771, 820, 54);
			} else {
				getControles(0, 771, 826, 54);
			}				
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getControles(int x, int y, int ancho, int alto) {
		Group grupo = new Group(parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, ancho, alto));
		grupo.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		
		// Stays "-1" when there is no input document or it has no estado-documento attribute; only
		// the value "REC" changes which buttons appear.
		String estadoDoc = "-1";
		if(docIn != null && docIn.existAttribute("estado-documento")){
			estadoDoc = docIn.getAttribute("estado-documento");			
		}
		
		// Placed on the form itself rather than in the button group; each click adds one more
		// participant tab.
		agregarPart = new Button(parent, SWT.NONE);
		agregarPart.setBounds(691, 291, 120, 20);
		agregarPart.setText("Agregar Participante");
		agregarPart.setFont(fuenteBoton);		
		agregarPart.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms);					
			}
		});		
		
		// A VDO document not in state REC gets only Guardar and Ver XSL; every other case gets
		// Guardar, Enviar or Reenviar, and Ver Estado.
		if(id.equals("VDO") && !estadoDoc.equals("REC")){
			grabarDown = new Button(grupo, SWT.NONE);
			grabarDown.setBounds(631, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});		
			verXSLDown = new Button(grupo, SWT.NONE);
			verXSLDown.setBounds(726, 20, 85, 20);
			verXSLDown.setText("Ver XSL");
			verXSLDown.setFont(fuenteBoton);
			verXSLDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verXSL(parent);					
				}
			});
		} else {
			grabarDown = new Button(grupo, SWT.NONE);
			grabarDown.setBounds(536, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");					
				}
			});		
			enviarDown = new Button(grupo, SWT.NONE);
			enviarDown.setBounds(631, 20, 85, 20);
			if(!estadoDoc.equals("REC")){
				enviarDown.setText("Enviar");
			} else {
				enviarDown.setText("Reenviar");
			}
			enviarDown.setFont(fuenteBoton);
			enviarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					enviar(parent);
				}
			});	
			
			verEstado = new Button(grupo, SWT.NONE);
			verEstado.setBounds(726, 20, 85, 20);
			verEstado.setText("Ver Estado");
			// Starts disabled; enviar enables it only after Start reports a nonzero result.
			verEstado.setEnabled(false);
			verEstado.setFont(fuenteBoton);
			verEstado.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});	
		}
	}
	
	private void getMsgEnvioDown(int y) {
		msgEnvio = new Label(parent, SWT.RIGHT);
		msgEnvio.setBounds(430, y, 380, 12);
		msgEnvio.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgEnvio.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		msgEnvio.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_BLUE));
	}
	
	private void verXSL(Composite parent){
		try{							
			create("VER_XSL");
			// Goes on only when create built and wrote the document; for VDO the VER_XSL action
			// writes to contenedor/documentos/BTI-<ref>.xml, the same path opened below.
			if(isDocumento){
				String nroRef = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());				
				Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.MIN | SWT.RESIZE);
				Monitor primary = shell.getDisplay().getPrimaryMonitor();				
				Rectangle bounds = primary.getClientArea();
				// The height comes from the client area and the centring from the full monitor
				// bounds; on a monitor 1920 pixels wide at x 0, x = (1920 - 851) / 2 = 534.
				shell.setSize(851, bounds.height);
				bounds = primary.getBounds();
				Rectangle rect = shell.getBounds();
				int x = bounds.x + (bounds.width - rect.width) / 2;
				shell.setLocation(x, 0);
				
				shell.setText("Ver Documento: " + Util.getPATH() + "/contenedor/documentos/BTI-" + nroRef + ".xml");
				shell.setImage(winLogo);
				shell.setLayout(new FillLayout());
				Browser browser = null;
				try {
					// If the browser cannot start, a warning is shown and the shell still opens
					// without content.
					browser = new Browser(shell, SWT.NONE);					
				} catch (SWTError e) {
					MessageBox msn = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.OK);
					msn.setText("Navegador de Documentos");
					msn.setMessage("No se ha podido inicializar el Navegador.");
					msn.open();					
				}
				if (browser != null){
					browser.setUrl(Util.getPATH() + "/contenedor/documentos/BTI-" + nroRef + ".xml");
				}
				shell.open();
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void verEstado(Composite parent){
		// Requires a non-blank reference in docOut, which enviar fills by calling create.
		if(docOut.getNumeroReferencia() != null && !docOut.getNumeroReferencia().trim().equals("")){
			MessageBox msn = new MessageBox(parent.getShell(), SWT.YES | SWT.NO | SWT.ICON_INFORMATION);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("¿Desea ver el estado del BTI " + docOut.getNumeroReferencia() + "?");
			if (msn.open() == SWT.YES){
				verEstado.setEnabled(false);
				// For MOD, ACL and VDO the owning windows are closed, and each close flag is set
				// before its close call.
				if(id.equals("MOD") || id.equals("ACL") || id.equals("VDO")){
					// cierra las ventanas padre
					if(parentTramitado != null){
						TramitadosForm.setCerrar(true);
						parentTramitado.getShell().close();
					}
					ActionForm.setCerrar(true);
					parent.getShell().close();					
				}				
				TramitadosForm.setSms(this.sms);
				TramitadosForm.setTPDOC("BTI");
				// Arguments are the mode "VES", the document reference and its action type.
				String[] args = new String[3];
				args[0] = "VES";
				args[1] = docOut.getNumeroReferencia();
				args[2] = docOut.getTipoAccion();				
				TramitadosForm.main(args);				
			}
		} else {
			MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.OK);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("El Documento primero debe ser enviado");
			msn.open();		
			verEstado.setEnabled(false);
		}
	}

	/**
	 * Gestiona el Envio del BTI al SNA
	 * @param parent
	 */
	private void enviar(Composite parent){
		int envioOk = 0;
		MessageBox msnBox = new MessageBox(parent.getShell(), SWT.YES | SWT.NO| SWT.ICON_QUESTION);
		msnBox.setText(VersionAction.getNmSistema());
		msnBox.setMessage("¿Está seguro de Enviar el BTI al Servicio Nacional de Aduanas?");
		// abre el dialogo
		if (msnBox.open() == SWT.YES) {
			// The mensajes directory is emptied before and after the send, so during Start it
			// holds only the file that create writes for ENVIAR.
			Util.cleanDir("mensajes");
			create("ENVIAR");
			if(isDocumento){
				try {
					// Start is configured through main with sms and then processes the directory;
					// any nonzero result counts as a successful send and 0 as a failure.
					Start start = new Start();
					start.main(sms);					
					envioOk = start.procesaEntrada(parent);
					if (envioOk != 0){
						String nrRef = docOut.getNumeroReferencia();					
						String tpAccion = docOut.getTipoAccion();
						// Maps the action codes I, M and A to readable labels; any other code is
						// shown as it is.
						if (tpAccion.equals("I")){
							tpAccion = "Ingreso (nuevo Documento)";
						} else if (tpAccion.equals("M")){
							tpAccion = "Modificación";
						} else if (tpAccion.equals("A")){
							tpAccion = "Aclaración";
						}
						MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("El BTI " + nrRef + " de tipo " + tpAccion + " fue enviada al Servicio Nacional de Aduanas");
						msn.open();	
						DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						// The status line shows the reference, the raw action code and the send
						// time in the format dd.MM.yyyy HH:mm.
						msgEnvio.setText("BTI Enviado: " + docOut.getNumeroReferencia() + " (" + docOut.getTipoAccion() + " / " + df.format(new Date()) + ")");
						verEstado.setEnabled(true);
					} else {
						MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("Error en el envío del BTI. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
						msn.open();								
					}
					Util.cleanDir("mensajes");
					// Cleared after every completed attempt, successful or not, so the next action
					// must build the document again.
					isDocumento = false;
				} catch(Exception e){
					e.printStackTrace();
				}
			}			
		}
	}

	/**
	 * Carga desde backup el documento
	 * @param docIn
	 */
	private void load(documentWrapper docIn){
		try{			
			// The header number field is passed along so the root can fill it from the document.
			root.load(docIn, nroBti);
			locomotoras.load(docIn);
			locaciones.load(docIn);

			if(docIn.existContainer("Participaciones")){
				AttrContainer atc = docIn.getContainer("Participaciones");
				Enumeration enm = atc.getItems();
				// The first Participaciones item fills the tab created in init, and each later
				// item gets a new tab; three items give one reused tab and two new ones.
				if(enm.hasMoreElements()){
					participante.load((ContainerItem)enm.nextElement());
				}				
				while(enm.hasMoreElements()) {
					ContainerItem ci = (ContainerItem)enm.nextElement();
					new Participante(ctfRoot, id, guiColor, winLogo, totales, fuente, sms).load(ci);					
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Genera el XML del BTI
	 * @param tpAction
	 */
	private void create(String tpAction){
		MessageBox msnBox;
		// Cleared first so that any early return or exception leaves the document marked as not
		// built.
		isDocumento = false;
		try{
			// verifica directorio de mensajes
			File mensajes = new File(Util.getPATH() + "/mensajes");
			if(!mensajes.exists()){
				mensajes.mkdirs();
			}
			// verifica directorio del contenedor
			File backup = new File(Util.getPATH() + "/contenedor/backup");
			if(!backup.exists()){
				backup.mkdirs();
			}
			// verifica directorio del contenedor
			File docs = new File(Util.getPATH() + "/contenedor/documentos");
			if(!docs.exists()){
				docs.mkdirs();
			}			
			
			// limpia el documento de salida
			ObjectFactory objFactory = new ObjectFactory();
			docOut = objFactory.createDocumento();
			
			docOut.setTipo("BTI");
			docOut.setVersion("1.0");
			// Every path through the body returns, so this loop runs at most once; when
			// root.create returns false nothing is written and isDocumento stays false.
			while(root.create(docOut, nroBti.getText(), totales)){
				// crea locomotoras
				if(locomotoras.create() != null){
					// create is called once for the null check and again for the value that is
					// stored.
					docOut.setLocomotoras(locomotoras.create());
				}
				// crea locaciones
				if(locaciones.create() != null){
					docOut.setLocaciones(locaciones.create());
				}
				// crea participaciones
				int cont = 0;
				CTabItem[] ctbi = ctfRoot.getItems();
				DocumentoType.ParticipacionesType participantes = objFactory.createDocumentoTypeParticipacionesType();
				for (int i = 0; i < ctbi.length; i++) {
					Participante participante = (Participante)ctbi[i].getData("participante");
					if(participante.create() != null){
						participantes.getParticipacion().add(participante.create());
						cont++;
					}
				}
				// If any participant returns null, the whole document is abandoned with no file
				// written and isDocumento left false.
				if(ctbi.length != cont){
					return;
				}				
				docOut.setParticipaciones(participantes);
				//Valida el Documento con el Schema
				JAXBContext jc = JAXBContext.newInstance("bti.schema");
				Validator v = jc.createValidator();
				boolean valid = v.validateRoot(docOut);		
				if(valid){	
					Marshaller m = jc.createMarshaller();
					m.setProperty( Marshaller.JAXB_ENCODING, "ISO-8859-1");
					m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE );	
					// The file names come from the document reference converted by Util; for id
					// MOD the backup becomes contenedor/backup/SNA-BTI-1.0-<ref>(MOD).xml.
					String nroRef = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
					String xml1 = Util.getPATH() + "/mensajes/SNA-BTI-" + "1.0-" + nroRef + ".xml";
					String xml2 = "";
					if(id.equals("MOD")){
						xml2 = Util.getPATH() + "/contenedor/backup/SNA-BTI-" + "1.0-" + nroRef + "(MOD)" + ".xml";
					} else if(id.equals("ACL")) {
						xml2 = Util.getPATH() + "/contenedor/backup/SNA-BTI-" + "1.0-" + nroRef + "(ACL)" + ".xml";						
					} else if (id.equals("VDO") && tpAction.equals("VER_XSL")) {
						xml2 = Util.getPATH() + "/contenedor/documentos/BTI-" + nroRef + ".xml";	
					} else if (id.equals("VDO") && tpAction.equals("VER_PDF")) {
						xml2 = Util.getPATH() + "/contenedor/pdf/BTI-" + nroRef + ".pdf";
					} else {
						xml2 = Util.getPATH() + "/contenedor/backup/SNA-BTI-" + "1.0-" + nroRef + ".xml";						
					}
					// ENVIAR writes both the outgoing message and the backup, GUARDAR writes only
					// the backup and asks before replacing it, and VER_XSL writes the file and
					// then adds the BTI.xsl stylesheet instruction.
					if(tpAction.equals("ENVIAR")){
						Util.escribeXML(m, docOut, xml1);
						Util.escribeXML(m, docOut, xml2);
					} else if(tpAction.equals("GUARDAR")){
						if(!(new File(xml2)).exists()){
							Util.escribeXML(m, docOut, xml2);
							msnBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
							msnBox.setText(VersionAction.getNmSistema());
							msnBox.setMessage("El BTI '" + docOut.getNumeroReferencia() +  "' ha sido creado en [contenedor\\backup]");
							msnBox.open();							
						} else {
							msnBox = new MessageBox(parent.getShell(), SWT.YES | SWT.NO| SWT.ICON_WARNING);
							msnBox.setText(VersionAction.getNmSistema());
							msnBox.setMessage(xml2 + " ya existe. ¿Desea reemplazarlo?");
							if (msnBox.open() == SWT.YES) {
								Util.escribeXML(m, docOut, xml2);
								msnBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
								msnBox.setText(VersionAction.getNmSistema());
								msnBox.setMessage("El BTI '" + docOut.getNumeroReferencia() +  "' ha sido creado en [contenedor\\backup]");
								msnBox.open();									
							} else {
								// Declining the replacement returns before isDocumento is set, so
								// nothing counts as built.
								return;
							}
						}
					} else if(tpAction.equals("VER_XSL")){
						Util.escribeXML(m, docOut, xml2);	
						sollenex.gui.util.Util.setMarcaXSL(xml2, "<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/BTI.xsl\"?>");						
					} 
					// Reached for any valid document once its action's writes are done, including
					// actions that match none of the branches above.
					isDocumento = true;
				}
				return;
			}
		}catch (Exception e){
			e.printStackTrace();
			// Shown only for exceptions, such as JAXB or file errors; a failed validation or a
			// null component returns without a message.
			msnBox = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage("Documento Inválido. Error en la creacion del BTI");
			msnBox.open();
		}
	}
}
