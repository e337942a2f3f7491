/*
 * Builds an SWT form for editing a document of type "TIF". The form has a banner, a general-data
 * section, a reference field, a participants section, an embedded first CPFForm, and two identical
 * button bars with status labels above and below. The id code picks the mode: for "ABR", "VDO",
 * "MOD" and "ACL" with a non-null docIn, load() fills the widgets and opens any extra "Cpfs" items
 * as tabs in the shared CTabFolder. Save, send and both view actions go through create(), which
 * rebuilds docOut from the widgets and matching tabs, validates it with JAXB and writes it to a
 * path chosen from id and action. verEstado later reads the docOut left by the last successful
 * send.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import cpf.gui.actions.NuevaCPFAction;

import sollenex.doc.util.DocumentoTIF;
import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.TramitadosForm;

import gui.componentes.BarraEstado;
import gui.componentes.Campo;
import gui.util.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Validator;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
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

import tif.gui.componentes.DatosGenerales;
import tif.gui.componentes.Participantes;
import tif.schema.Documento;
import tif.schema.DocumentoType;
import tif.schema.ObjectFactory;

public class TIFForm extends ApplicationWindow{
	private Composite parent;
	/**
	 * Replaced by each create call and null before the first one; verXSL, verPDF, enviar and
	 * verEstado read the reference number and action type from it.
	 */
	private Documento docOut;
	/**
	 * Mode code compared against "INI", "NUE", "ABR", "VDO", "MOD" and "ACL"; it must be non-null
	 * because the constructor calls equals on it.
	 */
	private String   id	   ;
	/**
	 * Passed on as-is to CPFForm instances, the new-CPF action, Start.main, TramitadosForm and PDF
	 * generation.
	 */
	private String [] sms  ;
	/**
	 * May be null; it is the source for load() and for the "estado-documento" and
	 * "numero-aceptacion" attribute lookups.
	 */
	private documentWrapper docIn;
	/**
	 * Each Up button mirrors a Down button with the same listener; which pairs exist depends on
	 * the layout branch, so in the VDO-not-REC layout the send, state and add buttons stay null
	 * and the PDF/XSL ones are set instead.
	 */
	private Button grabarUp   ;
	private Button grabarDown ;
	private Button enviarUp   ;
	private Button enviarDown ;
	private Button estadoUp   ;
	private Button estadoDown ;
	private Button verXSLUp   ;
	private Button verXSLDown ;
	private Button verPDFUp   ;
	private Button verPDFDown ;
	private Button agregarCPFUp;
	private Button agregarCPFDown;
	private Color guiColor    ;
	private Image  winLogo    ;
	private Font  fuente	;
	private Label msgUp	;
	private Label msgDown	;
	private DatosGenerales datosGrales;
	private Participantes participantes;
	private Font fuenteBoton;
	/**
	 * Built once with this window and reconfigured with the tab folder, sms, id and general data
	 * on every click before run().
	 */
	private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);
	/**
	 * Shared tab folder; create treats index 0 as this form's own tab and scans from index 1 for
	 * extra CPF forms, while load appends new tabs to it.
	 */
	private CTabFolder ctf;
	/**
	 * May be null; verEstado closes its shell when leaving MOD, ACL or VDO mode.
	 */
	private Composite parentTramitado;
	/**
	 * Embedded CPF form on the main page that takes the first "Cpfs" item and is written together
	 * with the numRefCPF text.
	 */
	private CPFForm cpfFirst;
	private Campo    numRefCPF;
	
	/**
	 * Fonts, colour and logo are created before initForm because initForm hands them to the
	 * sub-sections, and load runs last because it fills widgets that initForm builds.
	 */
	public TIFForm(Composite parent, 
			 String   id, 
			 String[] sms, 
			 documentWrapper docIn,
			 Composite parentTramitado,
			 CTabFolder ctf){
		
		// ApplicationWindow with no parent shell; the widgets themselves are placed into the
		// composite passed in.
		super(null);
		
		this.parent = parent;
		this.id	    = id;
		this.sms    = sms;
		this.docIn  = docIn;
		
		// White background shared by both sections; load uses the same RGB for its tab pages.
		this.guiColor = new Color(parent.getDisplay(), 255, 255, 255);
		
		// Image paths are relative to the working directory, so the form must be started from the
		// folder that contains src/img.
		this.winLogo = new Image (parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		this.fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		this.fuenteBoton = new Font(parent.getDisplay(), "Tahoma", 8, SWT.NORMAL);
		this.parentTramitado = parentTramitado;
		this.ctf = ctf;
		
		this.initForm();
		
		// Only these four modes load existing data, and only when a document was supplied; "INI"
		// and "NUE" start with empty widgets.
		if ((id.equals("ABR") || id.equals("VDO") || id.equals("MOD") || id.equals("ACL")) && 
			 this.docIn != null){
			 this.load();
		}
		
	}
	
	/**
	 * Places every widget at absolute pixel coordinates inside parent; if any step throws, the
	 * trace is printed and the remaining widgets are not built.
	 */
	private void initForm(){
		try{
			Composite logo = new Composite(this.parent, SWT.NONE);

			logo.setSize(850, 51);
			// Negative x shifts the 850-pixel banner left so it covers the edge of the parent
			// area.
			logo.setLocation(-17, 0);
			logo.setBackgroundImage(new Image(this.parent.getDisplay(), "src/img/init_form_sifer.jpg"));
			
			datosGrales = new DatosGenerales(this.parent, this.id, this.guiColor, this.fuente, this.winLogo);
			datosGrales.setPropiedades(10, 107, 810, 120);
			
			numRefCPF = new Campo(this.parent);
			
			numRefCPF.setPropiedades(260, 242, 70, 200);
			numRefCPF.setEtiqueta("Número CPF");
			numRefCPF.setTextLimit(30);
			numRefCPF.getEtiqueta().setFont(this.fuente);
			numRefCPF.getEtiqueta().setLocation(260, 244);
			
			participantes = new Participantes(this.parent, this.id, this.guiColor, this.fuente, this.winLogo);
			participantes.setPropiedades(10, 267, 810, 121);
			
			// Receives datosGrales so the CPF form is tied to this header; create later uses
			// esDe(datosGrales) to match tab forms to this document, and load builds those tab
			// forms with false instead of true.
			cpfFirst = new CPFForm(this.parent, this.id, this.sms, this.datosGrales, true);
			
			// The labels at y 85 and 1026 fall inside the bars built next (45 to 99 and 1018 to
			// 1072), so the status text shows over the button bars.
			this.getMsgEnvioUp(85);
			this.getMsgEnvioDown(1026);
			
			// Bars are 826 pixels wide in every mode except "INI", "NUE" and "ABR", which get 820.
			if (!this.id.equals("INI") && !this.id.equals("NUE") && !this.id.equals("ABR")){
				this.getControlesUp(0, 45, 826, 54);
				this.getControlesDown(0, 1018, 826, 54);
			} else {
				this.getControlesUp(0, 45, 820, 54);
				this.getControlesDown(0, 1018, 820, 54);
			}
			
			
		} catch (Exception e){
			e.printStackTrace();
		}
					
	}
	
	/**
	 * Reads "estado-documento" with a default of "-1", so a null docIn or a missing attribute
	 * never equals "REC". VDO documents not in state "REC" get Save, View PDF and View XSL
	 * buttons. Every other case gets Add, Save, Send/Resend and a disabled View State button. For
	 * example, id "VDO" with state "REC" falls to the second layout and labels the send button
	 * "Reenviar".
	 */
	private void getControlesUp(int x, int y, int width, int height){
		//--------------- Panel de BotonesUp-----------------------
		Group grupo = new Group(this.parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, width, height));
		// A new Color is allocated on every call, separate from guiColor.
		grupo.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));
		String estadoDoc = "-1";
		if (this.docIn != null){
			if (docIn.existAttribute("estado-documento")){
				estadoDoc = this.docIn.getAttribute("estado-documento");
			}
		}
		if (this.id.equals("VDO") && !estadoDoc.equals("REC")){
			grabarUp = new Button(grupo, SWT.NONE);
			grabarUp.setBounds(536, 20, 85, 20);
			grabarUp.setText("Guardar");
			grabarUp.setFont(fuenteBoton);
			grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});
			verPDFUp = new Button(grupo, SWT.NONE);
			verPDFUp.setBounds(631, 20, 85, 20);
			verPDFUp.setText("Ver PDF");
			verPDFUp.setFont(fuenteBoton);
			verPDFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verPDF(parent);
				}
			});
			verXSLUp = new Button(grupo, SWT.NONE);
			verXSLUp.setBounds(726, 20, 85, 20);
			verXSLUp.setText("Ver XSL");
			verXSLUp.setFont(fuenteBoton);
			verXSLUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verXSL(parent);
				}
			});
			verXSLUp.setVisible(true);
		} else {
			agregarCPFUp = new Button(grupo, SWT.NONE);
			agregarCPFUp.setBounds(401, 20, 125, 20);
			agregarCPFUp.setText("Agregar Carta de Porte");
			agregarCPFUp.setFont(fuenteBoton);
			agregarCPFUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// The new CPF form targets the shared tab folder, the same one create scans
					// for extra CPF tabs.
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
			    	nuevaCPF.setId(id);
			    	nuevaCPF.setDatosGrales(datosGrales);
			    	nuevaCPF.run();
				}
			});			
			grabarUp = new Button(grupo, SWT.NONE);
			grabarUp.setBounds(536, 20, 85, 20);
			grabarUp.setText("Guardar");
			grabarUp.setFont(fuenteBoton);
			grabarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});
			enviarUp = new Button(grupo, SWT.NONE);
			enviarUp.setBounds(631, 20, 85, 20);
			if (!estadoDoc.equals("REC")){
				enviarUp.setText("Enviar");
			} else {
				enviarUp.setText("Reenviar");
			}
			enviarUp.setFont(fuenteBoton);
			enviarUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					enviar(parent);
				}
			});
			estadoUp = new Button(grupo, SWT.NONE);
			estadoUp.setBounds(726, 20, 85, 20);
			estadoUp.setText("Ver Estado");
			// Starts disabled; only a send that returns nonzero from procesaEntrada enables it.
			estadoUp.setEnabled(false);
			estadoUp.setFont(fuenteBoton);
			estadoUp.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});
		}		
	}
	
	/**
	 * Mirror of getControlesUp for the lower bar, with the same branch and labels; a change to one
	 * layout has to be repeated here.
	 */
	private void getControlesDown(int x, int y, int width, int height){
		//--------------- Panel de BotonesDown-----------------------
		Group grupo = new Group(this.parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, width, height));
		grupo.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));
		String estadoDoc = "-1";
		if (this.docIn != null){
			if (docIn.existAttribute("estado-documento")){
				estadoDoc = this.docIn.getAttribute("estado-documento");
			}	
		}
		if (this.id.equals("VDO") && !estadoDoc.equals("REC")){	
			grabarDown = new Button(grupo, SWT.NONE);
			grabarDown.setBounds(536, 20, 85, 20);
			grabarDown.setText("Guardar");
			grabarDown.setFont(fuenteBoton);
			grabarDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					create("GUARDAR");
				}
			});
			verPDFDown = new Button(grupo, SWT.NONE);
			verPDFDown.setBounds(631, 20, 85, 20);
			verPDFDown.setText("Ver PDF");
			verPDFDown.setFont(fuenteBoton);
			verPDFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verPDF(parent);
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
			verXSLDown.setVisible(true);
		} else {
			agregarCPFDown = new Button(grupo, SWT.NONE);
			agregarCPFDown.setBounds(401, 20, 125, 20);
			agregarCPFDown.setText("Agregar Carta de Porte");
			agregarCPFDown.setFont(fuenteBoton);
			agregarCPFDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					nuevaCPF.setParent(ctf);
					nuevaCPF.setSms(sms);
			    	nuevaCPF.setId(id);
			    	nuevaCPF.setDatosGrales(datosGrales);
			    	nuevaCPF.run();
				}
			});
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
			if (!estadoDoc.equals("REC")){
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
			estadoDown = new Button(grupo, SWT.NONE);
			estadoDown.setBounds(726, 20, 85, 20);
			estadoDown.setText("Ver Estado");
			estadoDown.setEnabled(false);
			estadoDown.setFont(fuenteBoton);
			estadoDown.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					verEstado(parent);
				}
			});
		}
	}
	
	/**
	 * The label stays empty until enviar writes a summary of the sent document into it.
	 */
	private void getMsgEnvioUp(int y){
		this.msgUp = new Label(this.parent, SWT.CENTER);
		this.msgUp.setBounds(402, y, 408, 12);
		this.msgUp.setFont(new Font(this.parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		this.msgUp.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));
	}
	
	private void getMsgEnvioDown(int y){
		this.msgDown = new Label(this.parent, SWT.CENTER);
		this.msgDown.setBounds(402, y, 408, 12);
		this.msgDown.setFont(new Font(this.parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		this.msgDown.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));
	}
	
	//---------------------------------------------------------------------------------
	private void verXSL(Composite parent){
		// The XSL button exists only in the VDO layout, where create("VER_XSL") writes the XML to
		// contenedor/documentos/TIF-<ref>.xml, the file this window then opens.
		try {
			if (create("VER_XSL")){
				String nroRef = Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia());
				Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor primary = shell.getDisplay().getPrimaryMonitor ();
				Rectangle bounds = primary.getClientArea ();
				// Width is fixed at 851 and height takes the whole client area. The window is then
				// centred horizontally on the full monitor bounds: on a 1920-wide monitor at x 0,
				// x = (1920 - 851) / 2 = 534.
				shell.setSize(851, bounds.height);
				bounds = primary.getBounds ();
				Rectangle rect = shell.getBounds ();
				int x = bounds.x + (bounds.width - rect.width) / 2;
				shell.setLocation (x, 0);
				shell.setText("Ver Documento: " + Util.getPATH() + "/contenedor/documentos/TIF-" + nroRef + ".xml");
				shell.setImage (this.winLogo);
				shell.setLayout(new FillLayout());
				// Creating a Browser throws SWTError when no browser engine is available; a
				// warning is shown and the window still opens, but it stays empty.
				Browser browser = null;
				try {
					browser = new Browser(shell, SWT.NONE);
				} catch (SWTError e) {
					MessageBox msn = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.YES);
					msn.setText("Navegador de Documentos");
					msn.setMessage("No se ha podido inicializar el Navegador.");
					msn.open();
				}
				if (browser != null){
					browser.setUrl(Util.getPATH() + "/contenedor/documentos/TIF-" + nroRef + ".xml");
				}
				shell.open();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	//---------------------------------------------------------------------------------
	private void verPDF(Composite parent){
		// Same window logic as verXSL, but create("VER_PDF") produces the PDF at
		// contenedor/pdf/TIF-<ref>.pdf before the browser loads it.
		try {
			if (create("VER_PDF")){
				String nroRef = Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia());
				Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor primary = shell.getDisplay().getPrimaryMonitor ();
				Rectangle bounds = primary.getClientArea ();
				shell.setSize(851, bounds.height);
				bounds = primary.getBounds ();
				Rectangle rect = shell.getBounds ();
				int x = bounds.x + (bounds.width - rect.width) / 2;
				shell.setLocation (x, 0);
				shell.setText("Ver PDF: " + Util.getPATH() + "/contenedor/pdf/TIF-" + nroRef + ".pdf");
				shell.setImage (this.winLogo);			
				shell.setLayout(new FillLayout());
				Browser browser = null;
				try {
					browser = new Browser(shell, SWT.NONE);
				} catch (SWTError e) {
					MessageBox msn = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.YES);
					msn.setText("Navegador de Documentos");
					msn.setMessage("No se ha podido inicializar el Navegador.");
					msn.open();
				}
				if (browser != null){
					browser.setUrl(Util.getPATH() + "/contenedor/pdf/TIF-" + nroRef + ".pdf");
				}
				shell.open();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	//---------------------------------------------------------------------------------
	private void verEstado(Composite parent){
		// Depends on docOut having been set by an earlier create; the button is only enabled after
		// a successful send, and a blank reference shows a warning instead.
		if (this.docOut.getNumeroReferencia() != null && !this.docOut.getNumeroReferencia().trim().equals("")){
			MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("¿Desea ver el estado del TIF " + this.docOut.getNumeroReferencia() + "?");
			if (msn.open() == SWT.YES){
				// Both buttons are disabled again, so another send is needed before the state can
				// be viewed a second time.
				this.estadoUp.setEnabled(false);
				this.estadoDown.setEnabled(false);
				// In MOD, ACL and VDO modes the close flags are set before each shell is closed,
				// the tramitados window first if there is one and then this form's shell; in other
				// modes the form stays open.
				if (this.id.equals("MOD") || this.id.equals("ACL") || this.id.equals("VDO")){
					if (this.parentTramitado != null){
						TramitadosForm.setCerrar(true);
						this.parentTramitado.getShell().close();
					}					
					ActionForm.setCerrar(true);
					parent.getShell().close();
				}
				TramitadosForm.setSms(sms);
				TramitadosForm.setTPDOC("TIF");
				// TramitadosForm is opened in "VES" mode with the reference number and action type
				// taken from the last built docOut.
				String[] args = {"VES", this.docOut.getNumeroReferencia(), this.docOut.getTipoAccion()};
				TramitadosForm.main(args);
			}
		} else {
			MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("El Documento primero debe ser enviado");
			msn.open();
			this.estadoUp.setEnabled(false);
			this.estadoDown.setEnabled(false);
		}
	}
	
	//---------------------------------------------------------------------------------
	private void enviar(Composite parent){
		// Flow: confirm, empty "mensajes", then create("ENVIAR") writes the message file plus a
		// backup copy. Start then runs with sms, and a nonzero return from procesaEntrada counts
		// as success, which updates both status labels and enables View State.
		int envioOk = 0;
		MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		msnBox.setText(VersionAction.getNmSistema());
		msnBox.setMessage("¿Está seguro de Enviar el TIF al Servicio Nacional de Aduanas?");
		if (msnBox.open() == SWT.YES){
		
			// Emptied before create so that "mensajes" holds only the file create is about to
			// write.
			Util.cleanDir("mensajes");
			if (this.create("ENVIAR")){			
				try {
					Start start = new Start();
					start.main(sms);
					envioOk = start.procesaEntrada(parent);			
					if (envioOk != 0){
						String nrRef = this.docOut.getNumeroReferencia();
						String tpAccion = this.docOut.getTipoAccion();
						// Known action codes I, M and A are turned into readable text for the
						// dialog; any other code is shown as is.
						if (tpAccion.equals("I")){
							tpAccion = "Ingreso (nuevo Documento)";
						} else if (tpAccion.equals("M")){
							tpAccion = "Modificación";
						} else if (tpAccion.equals("A")){
							tpAccion = "Aclaración";
						}
						MessageBox msn = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("El TIF " + nrRef + " de tipo " + tpAccion + " fue enviada al Servicio Nacional de Aduanas");
						msn.open();
						DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						// Both labels show the raw action code rather than the readable text, plus
						// the current time in "dd.MM.yyyy HH:mm" format.
						this.msgUp.setText("TIF Enviado: " + this.docOut.getNumeroReferencia() + " (" + this.docOut.getTipoAccion() + " / " + df.format(new Date()) + ")");
						this.msgDown.setText("TIF Enviado: " + this.docOut.getNumeroReferencia() + " (" + this.docOut.getTipoAccion() + " / " + df.format(new Date()) + ")");
						this.estadoUp.setEnabled(true);
						this.estadoDown.setEnabled(true);
					} else {
						MessageBox msn = new MessageBox(parent.getShell(), SWT.YES | SWT.ICON_ERROR);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("Error en el envío del TIF. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
						msn.open();
					}
					// Runs after both success and failure, but not when an exception is thrown,
					// since the catch only prints the trace.
					Util.cleanDir("mensajes");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	//---------------------------------------------------------------------------------
	private void load(){
		// Fills general data and participants from docIn, then walks the "Cpfs" items in order.
		// The counter starts at 1 on the first item, which goes to numRefCPF, the participants'
		// first-CPF fields and cpfFirst. Each later item gets its own closable tab.
		try {
			this.datosGrales.load(this.docIn);
			this.participantes.load(this.docIn);
			if (this.docIn.existContainer("Cpfs")){
				AttrContainer cpfs = this.docIn.getContainer("Cpfs");
				Enumeration enm = cpfs.getItems();
				int cont = 0;
				while(enm.hasMoreElements()) {
					cont++;
					ContainerItem cpf = (ContainerItem)enm.nextElement();					
					if (cont == 1){
						this.numRefCPF.setText(cpf.getAttribute("numero-referencia"));
						this.participantes.loadPartFirstCPF(cpf);
						this.cpfFirst.load(cpf, true);
					} else {
						// Each extra item gets a scrolling 820x942 page in a new tab, titled with
						// its reference number.
						ScrolledComposite sComposite = new ScrolledComposite(this.ctf, SWT.V_SCROLL | SWT.H_SCROLL);
						sComposite.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));    
						CTabItem tb = new CTabItem(this.ctf, SWT.CLOSE);
						tb.setControl(sComposite);
						tb.setText("CPF :: " + cpf.getAttribute("numero-referencia"));
						Composite composite = new Composite(sComposite, SWT.NONE);
						composite.setSize(820, 942);
						composite.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));
						CPFForm cpfForm = new CPFForm(composite, this.id, this.sms, this.datosGrales, false);
						cpfForm.setParent(this.ctf);
						cpfForm.load(cpf, false);
						// The "cpf" key is how create finds this form again; tabs without it are
						// skipped when the document is rebuilt.
						tb.setData("cpf", cpfForm);
						sComposite.setContent(composite);
					}
				}
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	//---------------------------------------------------------------------------------
	private boolean create(String tpAction){
		// Returns true only when every section builds, the document validates and the chosen
		// action completes. It returns false when a section fails, validation fails or an
		// overwrite is declined. An exception also gives false, after an error dialog. The four
		// output folders are created on each call if missing.
		try {		
			//--------------------------------------
			//Creo el directorio de mensajes si no existe
			File mensajes = new File(Util.getPATH() + "/mensajes");
			if (!mensajes.exists())
				mensajes.mkdirs();
			
			//Creo el directorio de backup si no existe
			File backup = new File(Util.getPATH() + "/contenedor/backup");
			if (!backup.exists())
				backup.mkdirs();
			
			//Creo el directorio de documentos si no existe
			File docs = new File(Util.getPATH() + "/contenedor/documentos");
			if (!docs.exists())
				docs.mkdirs();
			
			//Creo el directorio de pdf si no existe
			File pdf = new File(Util.getPATH() + "/contenedor/pdf");
			if (!pdf.exists())
				pdf.mkdirs();
			
			ObjectFactory objFactory = new ObjectFactory();
			// docOut is replaced before filling, so a failed call leaves a partly filled document
			// for later readers such as verEstado.
			this.docOut = objFactory.createDocumento();
			DocumentoType.CpfsType cpfs = objFactory.createDocumentoTypeCpfsType();
			DocumentoType.CpfsType.CpfType cpf = objFactory.createDocumentoTypeCpfsTypeCpfType();
			docOut.setTipo("TIF");
			docOut.setVersion("1.0");
			// Works as a single pass: every path inside either returns or reaches the break, so
			// the body runs at most once. If datosGrales.create is false the method returns false
			// with no dialog from here.
			while (this.datosGrales.create(this.docOut)){
				// Participants and cpfFirst fill the same first cpf object, with cpfFirst also
				// receiving the reference typed into numRefCPF.
				if (this.participantes.create(this.docOut, cpf)){
					if (this.cpfFirst.create(cpf, this.numRefCPF.getText())){
						cpfs.getCpf().add(cpf);
						//----------------------------------
						// Las CPF adicionales estan en las pestañas siguientes a la primera, con los datos generales de este TIF
						CTabItem[] its = this.ctf.getItems();
						boolean createCPF = true;
						// Starts at index 1 and skips tabs without a form or whose form belongs to
						// other general data. The first extra form that fails aborts the whole
						// call. Example: tabs [main, A (this document), B (other document)] give
						// Cpfs [first, A].
						for (int i = 1; i < its.length; i++){
							cpf = objFactory.createDocumentoTypeCpfsTypeCpfType();
							CPFForm cpfForm = (CPFForm)its[i].getData("cpf");
							if (cpfForm == null || !cpfForm.esDe(this.datosGrales))
								continue; // pestaña de otro documento abierto
							if (!cpfForm.create(cpf, "")){
								createCPF = false;
								break;
							}
							cpfs.getCpf().add(cpf);
						}
						if (!createCPF) return false;
						//----------------
						docOut.setCpfs(cpfs);
						// Validator and validateRoot are the JAXB 1.x validation API; marshalling
						// happens only when the whole tree is valid.
						JAXBContext jc = JAXBContext.newInstance("tif.schema");
						Validator v = jc.createValidator();
						boolean valid = v.validateRoot(this.docOut);
						if (valid){
						 	Marshaller m = jc.createMarshaller();
						 	// Output is ISO-8859-1 with indentation, and both files written for a
						 	// send share this marshaller.
						 	m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
				            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
				                            Boolean.TRUE);
				            String nroRef = Util.transformaNumeroRefANombreArchivo(this.docOut.getNumeroReferencia());
				            // The message path is used only by ENVIAR; every other action writes
				            // xml2 alone.
				            String xml1 = Util.getPATH() + "/mensajes/SNA-TIF-1.0-" + nroRef + ".xml";
				            String xml2 = "";
				            // xml2 depends on id first, then on the action. MOD and ACL go to
				            // backup with a "(MOD)" or "(ACL)" suffix. VDO with VER_XSL goes to
				            // documentos and VDO with VER_PDF to a .pdf in pdf. Everything else
				            // goes to the plain backup name, so id "VDO" with "GUARDAR" writes
				            // backup/SNA-TIF-1.0-<ref>.xml.
				            if (this.id.equals("MOD")){
				            	xml2 = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nroRef + "(MOD).xml";
				            } else if (this.id.equals("ACL")){
				            	xml2 = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nroRef + "(ACL).xml";
				            } else if (this.id.equals("VDO") && tpAction.equals("VER_XSL")){
				            	xml2 = Util.getPATH() + "/contenedor/documentos/TIF-" + nroRef + ".xml";
				            } else if (this.id.equals("VDO") && tpAction.equals("VER_PDF")){
				            	xml2 = Util.getPATH() + "/contenedor/pdf/TIF-" + nroRef + ".pdf";
				            } else {
				            	xml2 = Util.getPATH() + "/contenedor/backup/SNA-TIF-1.0-" + nroRef + ".xml";
				            }
				            
				            // A send writes both files without asking, overwriting any existing
				            // copies.
				            if (tpAction.equals("ENVIAR")){
				            	Util.escribeXML(m, docOut, xml1);
				            	Util.escribeXML(m, docOut, xml2);
				            	return true;
				            } else if (tpAction.equals("GUARDAR")){
				            	// An existing file triggers a replace prompt; answering No returns
				            	// false, so nothing is overwritten.
				            	if (new File(xml2).exists()){
				            		MessageBox msnBox = new MessageBox(this.parent.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
									msnBox.setText(VersionAction.getNmSistema());
									msnBox.setMessage(xml2 + " ya existe. ¿Desea reemplazarlo?");
									if (msnBox.open() == SWT.YES){
										Util.escribeXML(m, docOut, xml2);
										msnBox = new MessageBox(this.parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
										msnBox.setText(VersionAction.getNmSistema());
										msnBox.setMessage("El TIF '" + this.docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
										msnBox.open();
										return true;
									} else {
										return false;
									}
				            	} else {
				            		Util.escribeXML(m, docOut, xml2);
				            		MessageBox msnBox = new MessageBox(this.parent.getShell(), SWT.YES | SWT.ICON_INFORMATION);
									msnBox.setText(VersionAction.getNmSistema());
									msnBox.setMessage("El TIF '" + this.docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
									msnBox.open();
									return true;
				            	}
				            } else if (tpAction.equals("VER_XSL")){
				            	Util.escribeXML(m, docOut, xml2);
				            	// The stylesheet reference is relative to the documentos folder:
				            	// contenedor/documentos/../../ leads back to the base path, so the
				            	// browser looks for <PATH>/src/sollenex/xsl/TIF.xsl.
				            	sollenex.gui.util.Util.setMarcaXSL(xml2, "<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/TIF.xsl\"?>");
				            	return true;
				            } else if (tpAction.equals("VER_PDF")){
				            	// A modal progress window stays open while the PDF is generated,
				            	// and the finally block closes it even if generation throws.
				            	Shell shell = new Shell(this.parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
				    			shell.setSize(340, 70);
				    			shell.setText("Ver PDF");
				    			shell.setImage (this.winLogo);
				    			Util.centraVentana(shell);
				    			BarraEstado be = new BarraEstado(shell, 100);
				    			be.getPb().setSelection(500);
				    			shell.open();
				            	DocumentoTIF docTIF = new DocumentoTIF();
				            	// This fixed default string is passed whenever docIn lacks
				            	// "numero-aceptacion".
				            	String nroAceptacion = "xxxxxxxxxx";
				            	if (this.docIn.existAttribute("numero-aceptacion")){
				            		nroAceptacion = this.docIn.getAttribute("numero-aceptacion");
				            	}
				            	try {
				            		docTIF.generaDocumentoPDF(docOut, sms, xml2, nroAceptacion);
				            	} finally {
				            		shell.close();
				            	}
				            }
				            // Reached after VER_PDF and also for any action name not matched
				            // above, which returns true without writing anything.
				            return true;				            
						} else {
							return false;
						}
					}
				}
				// Reached when participants or cpfFirst fail, which ends the single pass with a
				// false result.
				break;
			}
		} catch(Exception e){
			// Errors from the sub-forms, JAXB or file writing are printed and reported as an
			// invalid document, then the method returns false.
			e.printStackTrace();
			MessageBox msnBox = new MessageBox(this.parent.getShell(), SWT.YES | SWT.ICON_ERROR);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage("Documento Inválido. Error en la creacion del TIF");
			msnBox.open();
		}
		return false;
	}
}
