/*
 * Builds and drives an SWT form for one TIF document. The constructor lays out a banner, the
 * general-data block, a CPF-number field, the participants block, the first CPFForm, and matching
 * button bars and status labels at the top and bottom. For ids ABR, VDO, MOD or ACL with a
 * non-null docIn, load then fills these widgets. Every action button goes through create, which
 * rebuilds docOut from the widgets and the CPF tabs in ctf, validates it with JAXB and writes XML
 * or PDF. verXSL, verPDF and enviar continue only if create set isDocumento, and a successful send
 * enables the Ver Estado buttons that verEstado uses.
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

/**
 * Passes a null parent shell to ApplicationWindow, but places every widget directly on the
 * supplied parent composite.
 */
public class TIFForm_OLD extends ApplicationWindow {
	
	private Composite parent;
	
	/**
	 * Rebuilt from nothing on each create call; verXSL, verPDF, enviar and verEstado read its
	 * numero de referencia and tipo de acción afterwards.
	 */
	private Documento docOut;
	
	/**
	 * Mode code compared against ABR, VDO, MOD, ACL, INI and NUE to decide loading, bar width,
	 * which buttons exist, which shells verEstado closes and which file name create writes.
	 */
	private String id;
	
	/**
	 * Handed on unchanged to CPFForm, NuevaCPFAction, Start.main, TramitadosForm and the PDF
	 * generator.
	 */
	private String[] sms;
	
	/**
	 * May be null, in which case nothing is loaded and estadoDoc stays at its default; an
	 * estado-documento attribute equal to REC changes the button layout and the Enviar label.
	 */
	private documentWrapper docIn;
	
	/**
	 * Each action has an Up and a Down twin, one per bar; which of them are non-null depends on
	 * the branch taken in getControlesUp and getControlesDown.
	 */
	private Button grabarUp;
	private Button grabarDown;
	private Button enviarUp;
	private Button enviarDown;
	private Button estadoUp;
	private Button estadoDown;
	private Button verXSLUp;
	private Button verXSLDown;
	private Button verPDFUp;
	private Button verPDFDown;
	private Button agregarCPFUp;
	private Button agregarCPFDown;
	
	/**
	 * Cleared at the start of each create and set to true only at the end of its success path;
	 * callers of create check it before opening a viewer or sending.
	 */
	private boolean isDocumento = false;
	
	private Color guiColor;
	
	private Image winLogo;
	
	private Font fuente;
	
	private Label msgUp;
	private Label msgDown;
	
	private DatosGenerales datosGrales;
	private Participantes participantes;
	
	private Font fuenteBoton;
	
	/**
	 * One instance shared by both Agregar Carta de Porte buttons; each click sets ctf, sms, id and
	 * datosGrales on it again before run.
	 */
	private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);
	
	/**
	 * Tabs from index 1 on may hold extra CPFForm instances under the data key "cpf"; load adds
	 * such tabs and create reads them back.
	 */
	private CTabFolder ctf;
	
	/**
	 * Optional; when non-null, verEstado closes its shell in MOD, ACL and VDO modes.
	 */
	private Composite parentTramitado;
	
	/**
	 * Form for the first CPF, built with the flag true; load fills it from the first Cpfs item and
	 * create emits it ahead of the tab CPFs.
	 */
	private CPFForm cpfFirst;
	
	private Campo numRefCPF;
	
	/**
	 * Colour, logo and fonts are created before initForm because the sub-forms receive them; load
	 * must come after initForm since it fills the widgets initForm builds. id is dereferenced
	 * directly, so it must not be null.
	 */
	public TIFForm_OLD(Composite parent, String id, String[] sms, documentWrapper docIn, Composite parentTramitado, CTabFolder ctf) {
		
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
		
		this.ctf = ctf;
		
		initForm();
		
		// Only these four modes, and only with a document to read, are prefilled; any other id
		// starts with empty fields.
		if ((id.equals("ABR") || id.equals("VDO") || id.equals("MOD") || id.equals("ACL")) && this.docIn != null) {			
			load();
		}
		
	}
	
	/**
	 * Places widgets at absolute pixel positions; an exception is only printed, leaving the form
	 * partly built.
	 */
	private void initForm() {
		
		try {
			
			// Logo
			
			Composite logo = new Composite(parent, SWT.NONE);
			
			logo.setSize(850, 51);
			// The negative x shifts the banner 17 pixels left of the parent's edge.
			logo.setLocation(-17, 0);
			logo.setBackgroundImage(new Image(parent.getDisplay(), "src/img/init_form_sifer.jpg"));
			
			datosGrales = new DatosGenerales(parent, id, guiColor, fuente, winLogo);
			datosGrales.setPropiedades(10, 107, 810, 120);
			
			this.numRefCPF = new Campo(parent);
			this.numRefCPF.setPropiedades(260, 242, 70, 200);
			this.numRefCPF.setEtiqueta("N\u00famero CPF");
			this.numRefCPF.setTextLimit(30);
			this.numRefCPF.getEtiqueta().setFont(fuente);
			this.numRefCPF.getEtiqueta().setLocation(260, 244);
			
			participantes = new Participantes(parent, id, guiColor, fuente, winLogo);
			participantes.setPropiedades(10, 267, 810, 121);		
			
			// Unlike later CPFs, which each get their own tab, the first CPF form sits on the same
			// parent as the general data.
			this.cpfFirst = new CPFForm(parent, id, sms, datosGrales, true);			
			
			// The labels at y 85 and 1026 fall inside the bars built next, which span y 45 to 99
			// and 1018 to 1072, and cover x 402 to 810.
			getMsgEnvioUp(85);
			getMsgEnvioDown(1026);
			
			// INI, NUE and ABR bars are 820 pixels wide, every other id gets 826.
			if (id.equals("INI") || id.equals("NUE") || id.equals("ABR"))  {
				getControlesUp(0, 45, 820, 54);
				getControlesDown(0, 1018, 820, 54);
			}else{
				getControlesUp(0, 45, 826, 54);
				getControlesDown(0, 1018, 826, 54);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Two layouts: VDO with a status other than REC gets only Guardar and Ver PDF plus a hidden
	 * Ver XSL; every other case gets Agregar Carta de Porte, Guardar, Enviar or Reenviar, and a
	 * disabled Ver Estado. getControlesDown repeats this logic for the bottom bar, so a change
	 * here must be mirrored there.
	 */
	private void getControlesUp(int x, int y, int l, int a) {
		
		Group grupo = new Group(parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, l, a));
		grupo.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		
		// "-1" never equals REC, so a missing docIn or attribute is handled like any non-REC
		// status.
		String estadoDoc = "-1";
		if (docIn != null && docIn.existAttribute("estado-documento")) {
			estadoDoc = docIn.getAttribute("estado-documento");
		}
		
		if (id.equals("VDO") && !estadoDoc.equals("REC")) {			
		
		// Boton Save			
		
		grabarUp = new Button(grupo, SWT.NULL);
		grabarUp.setBounds(631, 20, 85, 20);
		grabarUp.setText("Guardar");
		grabarUp.setFont(fuenteBoton);
		grabarUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				create("GUARDAR");
			}
		});		
		
		// Boton verPDF
		
		verPDFUp = new Button(grupo, SWT.NULL);
		verPDFUp.setBounds(726, 20, 85, 20);
		verPDFUp.setText("Ver PDF");
		verPDFUp.setFont(fuenteBoton);
		verPDFUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				verPDF(parent);
			}
		});
		
		// Boton verXSL
		
		verXSLUp = new Button(grupo, SWT.NULL);
		verXSLUp.setBounds(726, 20, 85, 20);
		verXSLUp.setText("Ver XSL");
		verXSLUp.setFont(fuenteBoton);
		verXSLUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				verXSL(parent);
			}
		});
		// Same bounds as Ver PDF and hidden, so in this layout only Ver PDF shows in that slot.
		verXSLUp.setVisible(false);	
		
		} else {
			
		agregarCPFUp = new Button(grupo, SWT.NULL);
		agregarCPFUp.setBounds(401, 20, 125, 20);
		agregarCPFUp.setText("Agregar Carta de Porte");
		agregarCPFUp.setFont(fuenteBoton);
		agregarCPFUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				nuevaCPF.setParent(ctf);
				nuevaCPF.setSms(sms);
				nuevaCPF.setId(id);
				nuevaCPF.setDatosGrales(datosGrales);
				nuevaCPF.run();				
			}
		});	
				
		// Boton Guardar		
		
		grabarUp = new Button(grupo, SWT.NULL);
		grabarUp.setBounds(536, 20, 85, 20);
		grabarUp.setText("Guardar");
		grabarUp.setFont(fuenteBoton);
		grabarUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				create("GUARDAR");
			}
		});		
		
		// Boton enviar		
		
		enviarUp = new Button(grupo, SWT.NULL);
		enviarUp.setBounds(631, 20, 85, 20);
		
		// REC is the only status that relabels the button; both labels call the same enviar.
		if (!estadoDoc.equals("REC")) {
			enviarUp.setText("Enviar");
		}else{
			enviarUp.setText("Reenviar");
		}
		
		enviarUp.setFont(fuenteBoton);
		enviarUp.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				enviar(parent);
			}
		});
		
		// Boton verEstado (estadoUp)
		
		estadoUp = new Button(grupo, SWT.NULL);
		estadoUp.setBounds(726, 20, 85, 20);
		estadoUp.setText("Ver Estado");
		// Stays disabled until enviar succeeds; verEstado disables both twins again.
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
	 * Bottom-bar twin of getControlesUp; it computes estadoDoc again from docIn on its own.
	 */
	private void getControlesDown(int x, int y, int l, int a) {
		
		Group grupo = new Group(parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, l, a));
		grupo.setBackground(new Color(parent.getDisplay(), 255, 163, 80));
		
		String estadoDoc = "-1";
		if (docIn != null && docIn.existAttribute("estado-documento")) {
			estadoDoc = docIn.getAttribute("estado-documento");
		}
		
		if (id.equals("VDO") && !estadoDoc.equals("REC")) {
		
		// Boton Save	
		
		grabarDown = new Button(grupo, SWT.NULL);
		grabarDown.setBounds(631, 20, 85, 20);
		grabarDown.setText("Guardar");
		grabarDown.setFont(fuenteBoton);
		grabarDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				create("GUARDAR");
			}
		});		
		
		// Boton verPDF
		
		verPDFDown = new Button(grupo, SWT.NULL);
		verPDFDown.setBounds(726, 20, 85, 20);
		verPDFDown.setText("Ver PDF");
		verPDFDown.setFont(fuenteBoton);
		verPDFDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				verPDF(parent);
			}
		});
		
		// Boton verXSL
		
		verXSLDown = new Button(grupo, SWT.NULL);
		verXSLDown.setBounds(726, 20, 85, 20);
		verXSLDown.setText("Ver XSL");
		verXSLDown.setFont(fuenteBoton);
		verXSLDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {				
				verXSL(parent);
			}
		});	
		verXSLDown.setVisible(false);
		
		} else {
			
		// Boton Agregar CPF			
					
		agregarCPFDown = new Button(grupo, SWT.NULL);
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
		
		// Boton Guardar	
		
		grabarDown = new Button(grupo, SWT.NULL);
		grabarDown.setBounds(536, 20, 85, 20);
		grabarDown.setText("Guardar");
		grabarDown.setFont(fuenteBoton);
		grabarDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				create("GUARDAR");
			}
		});		
		
		// Boton enviar		
		
		enviarDown = new Button(grupo, SWT.NULL);
		enviarDown.setBounds(631, 20, 85, 20);
		
		if (!estadoDoc.equals("REC")) {
			enviarDown.setText("Enviar");
		}else{
			enviarDown.setText("Reenviar");
		}
		
		enviarDown.setFont(fuenteBoton);
		enviarDown.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				enviar(parent);
			}
		});
		
		// Boton verEstado (estadoDown)
		
		estadoDown = new Button(grupo, SWT.NULL);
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
	 * enviar later writes the send summary into this label; it creates its own Font and Color
	 * rather than using the shared fields.
	 */
	private void getMsgEnvioUp(int y) {
		
		msgUp = new Label(parent, SWT.CENTER);
		msgUp.setBounds(402, y, 408, 12);
		msgUp.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgUp.setBackground(new Color(parent.getDisplay(), 255, 163, 80));	
		
	}
	
	private void getMsgEnvioDown(int y) {
		
		msgDown = new Label(parent, SWT.CENTER);
		msgDown.setBounds(402, y, 408, 12);
		msgDown.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		msgDown.setBackground(new Color(parent.getDisplay(), 255, 163, 80));	
		
	}	

	/**
	 * Rebuilds and writes the document through create with VER_XSL and opens the browser only if
	 * that succeeded. create writes contenedor\documentos\TIF-<ref>.xml only when id is VDO, which
	 * is also the only layout that creates the Ver XSL buttons.
	 */
	private void verXSL(Composite parent) {
		
		try {
			
			create("VER_XSL");
			
			if (isDocumento) {
				
				// Uses the same reference-to-file-name transform as create, so the opened path
				// matches the written one.
				String nroRef = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
				
				Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				Monitor primary = shell.getDisplay().getPrimaryMonitor();
				Rectangle bounds = primary.getClientArea();			
				// Width fixed at 851 pixels, height taken from the primary monitor's client area.
				shell.setSize(851, bounds.height);
				
				bounds = primary.getBounds();
				Rectangle rect = shell.getBounds();		    

		        // Centred horizontally on the primary monitor and pinned to the top; a
		        // 1920-pixel-wide monitor gives x = (1920 - 851) / 2 = 534.
		        int x = bounds.x + (bounds.width - rect.width) / 2;		        
		        
		        shell.setLocation(x, 0);
				
				shell.setText("Ver Documento: " + Util.getPATH() + "\\contenedor\\documentos\\TIF-" + nroRef + ".xml");
				
				shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
				shell.setLayout(new FillLayout());
				Browser browser = null;
				
				// Browser construction throws SWTError when no native browser can start; after the
				// warning the shell still opens, just empty.
				try {
					browser = new Browser(shell, SWT.NULL);
				}catch(SWTError e) {
					MessageBox msn = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.YES);
					msn.setText("Navegador de Documentos");
					msn.setMessage("No se ha podido inicializar el Navegador.");
					msn.open();
				}
				
				
				if (browser != null) {
					browser.setUrl(Util.getPATH() + "\\contenedor\\documentos\\TIF-" + nroRef + ".xml");
				}
				
				shell.open();
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same flow as verXSL with VER_PDF; create writes contenedor\pdf\TIF-<ref>.pdf only when id is
	 * VDO, the layout that has Ver PDF buttons. The viewer is 851 by 900, centred by Util.
	 */
	private void verPDF(Composite parent) {
		
		try {
			
			create("VER_PDF");			
			
			if (isDocumento) {
				
				String nroRef = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
				
				Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
				shell.setSize(851, 900);
				
				Util.centraVentana(shell);
				
				shell.setText("Ver PDF: " + Util.getPATH() + "\\contenedor\\pdf\\TIF-" + nroRef + ".pdf");
				
				shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
				shell.setLayout(new FillLayout());
				Browser browser = null;
				
				try {
					browser = new Browser(shell, SWT.NULL);
				}catch(SWTError e) {
					MessageBox msn = new MessageBox(shell.getShell(), SWT.ICON_WARNING | SWT.YES);
					msn.setText("Navegador de Documentos");
					msn.setMessage("No se ha podido inicializar el Navegador.");
					msn.open();
				}
				
				
				if (browser != null) {
					browser.setUrl(Util.getPATH() + "\\contenedor\\pdf\\TIF-" + nroRef + ".pdf");
				}
				
				shell.open();
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Needs a non-blank numero de referencia on the docOut left by the last create; otherwise it
	 * warns and disables both Ver Estado buttons. On confirmation it closes the forms for MOD, ACL
	 * and VDO, then starts TramitadosForm with the arguments VES, the reference number and the
	 * tipo de acción.
	 */
	private void verEstado(Composite parent) {
		
		if (docOut.getNumeroReferencia() != null && !docOut.getNumeroReferencia().trim().equals("")) {
		
		MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES | SWT.NO);
		msn.setText(VersionAction.getNmSistema());
		msn.setMessage("\u00BFDesea ver el estado del TIF " + docOut.getNumeroReferencia() + "?");
		
		if (msn.open() == SWT.YES) {
			
			estadoUp.setEnabled(false);
			estadoDown.setEnabled(false);
			
			if (id.equals("MOD") || id.equals("ACL") || id.equals("VDO")) {
				if (parentTramitado != null) {
					// The close flags are set before each close() call on the related shell.
					TramitadosForm.setCerrar(true);
					parentTramitado.getShell().close();
				}
				ActionForm.setCerrar(true);
				parent.getShell().close();
			}
			
			TramitadosForm.setSms(sms);
			TramitadosForm.setTPDOC("TIF");
			String[] args = {"VES", docOut.getNumeroReferencia(), docOut.getTipoAccion()};
			TramitadosForm.main(args);		
			
		}
		
		}else {
			
			MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage("El Documento primero debe ser enviado");			
			msn.open();
			
			estadoUp.setEnabled(false);
			estadoDown.setEnabled(false);
		}
		
	}
	
	/**
	 * Asks for confirmation, empties mensajes, has create write the message, and only then runs
	 * Start; a non-zero result from procesaEntrada counts as a successful send.
	 */
	private void enviar(Composite parent) {
		
		int envioOk = 0;
		
		MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		msnBox.setText(VersionAction.getNmSistema());
		msnBox.setMessage("\u00BFEst\u00E1 seguro de Enviar el TIF al Servicio Nacional de Aduanas?");		
		
		if (msnBox.open() == SWT.YES) {
			
			// Emptied before create so that, when Start runs, mensajes holds just the message
			// written by this call.
			Util.cleanDir("mensajes");
			
			// ENVIAR writes both the mensajes file and a backup copy; nothing is sent if create
			// fails.
			create("ENVIAR");
			
			if (isDocumento) {
			
				try {
					
					Start start = new Start();
					start.main(sms);
					
					envioOk = start.procesaEntrada(parent);
					
					if (envioOk != 0) {
						
						String nrRef = docOut.getNumeroReferencia();
						String tpAccion = docOut.getTipoAccion();
						
						// Codes I, M and A are expanded for the dialog; any other value is shown
						// unchanged, and a null tipo de acción throws into the catch below.
						if (tpAccion.equals("I")) {
							tpAccion = "Ingreso (nuevo Documento)";
						}else if (tpAccion.equals("M")) {
							tpAccion = "Modificaci\u00F3n";
						}else if (tpAccion.equals("A")) {
							tpAccion = "Aclaraci\u00F3n";
						}
						
						MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("El TIF " + nrRef + " de tipo " + tpAccion + " fue enviada al Servicio Nacional de Aduanas");
						msn.open();
						
						// Both labels show the raw tipo code and a timestamp in dd.MM.yyyy HH:mm
						// format, not the expanded text.
						DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						
						msgUp.setText("TIF Enviado: " + docOut.getNumeroReferencia() + " (" + docOut.getTipoAccion() + " / " + df.format(new Date()) + ")");
						msgDown.setText("TIF Enviado: " + docOut.getNumeroReferencia() + " (" + docOut.getTipoAccion() + " / " + df.format(new Date()) + ")");
						
						// Only a successful send enables Ver Estado.
						estadoUp.setEnabled(true);
						estadoDown.setEnabled(true);
						
					}else {
						
						MessageBox msn = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						msn.setText(VersionAction.getNmSistema());
						msn.setMessage("Error en el env\u00edo del TIF. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
						msn.open();
						
					}				
					
					// Runs after either outcome; isDocumento is cleared so it only reflects the
					// next create.
					Util.cleanDir("mensajes");
					isDocumento = false;
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		}
		
	}
	
	/**
	 * Fills the general data and participants, then walks the Cpfs container. Item 1 feeds
	 * numRefCPF, the participant data of the first CPF and cpfFirst, and each later item gets a
	 * new closable tab in ctf. Without a Cpfs container only the first two blocks are filled.
	 */
	private void load() {
		try {
			datosGrales.load(this.docIn);
			participantes.load(this.docIn);
			if (this.docIn.existContainer("Cpfs")) {
				AttrContainer cpfs = this.docIn.getContainer("Cpfs");
				Enumeration enm = cpfs.getItems();
				// Counts from 1, so cont == 1 marks the first item of the enumeration.
				int cont = 0;
				while (enm.hasMoreElements()) {
					cont++;
					ContainerItem cpf = (ContainerItem) enm.nextElement();
					if (cont == 1) {
						// Se carga el primer CPF
						this.numRefCPF.setText(cpf.getAttribute("numero-referencia"));
						this.participantes.loadPartFirstCPF(cpf);
						this.cpfFirst.load(cpf, true);
					} else {
						// Se carga el resto de los CPF
						ScrolledComposite sComposite = new ScrolledComposite(this.ctf, SWT.H_SCROLL | SWT.V_SCROLL);				
						sComposite.setBackground(new Color(this.ctf.getDisplay(), 255, 255, 255));
						
						CTabItem tb = new CTabItem(this.ctf, SWT.CLOSE);
						tb.setControl(sComposite);
						tb.setText("CPF :: " + cpf.getAttribute("numero-referencia"));
						
						Composite composite = new Composite(sComposite, SWT.NONE);
						// Fixed 820 by 942 content size; the ScrolledComposite scrolls over this
						// size when the tab is smaller.
						composite.setSize(820, 942);
						composite.setBackground(new Color(this.ctf.getDisplay(), 255, 255, 255));
						
						CPFForm cpfForm = new CPFForm(composite, id, sms, datosGrales, false);
						cpfForm.setParent(this.ctf);
						cpfForm.load(cpf, false);
						
						// create looks up this key on each tab and skips tabs where it is missing.
						tb.setData("cpf", cpfForm);
						
						sComposite.setContent(composite);
						
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds docOut in order: general data, then participants with the first CPF, cpfFirst, and
	 * each tab CPF belonging to the same datosGrales. A false return from any step or a failed
	 * validation ends without writing and leaves isDocumento false. tpAction then picks the
	 * output: ENVIAR writes two copies, GUARDAR asks before overwriting, VER_XSL adds a stylesheet
	 * marker, and VER_PDF generates a PDF.
	 */
	private void create(String tpAction) {
		
		boolean createCPF = true;
		boolean valid = false;
		isDocumento = false;
		
		try{
		
		// All four output directories are created on demand under Util.getPATH(), with backslash
		// separators.
		File mensajes = new File(Util.getPATH() + "\\mensajes");
		if (!mensajes.exists()) mensajes.mkdirs();
		
		File backup = new File(Util.getPATH() + "\\contenedor\\backup");
		if (!backup.exists()) backup.mkdirs();
		
		File docs = new File(Util.getPATH() + "\\contenedor\\documentos");
		if (!docs.exists()) docs.mkdirs();
		
		File pdf = new File(Util.getPATH() + "\\contenedor\\pdf");
		if (!pdf.exists()) pdf.mkdirs();
		
		ObjectFactory objFactory = new ObjectFactory();
		
		docOut = objFactory.createDocumento();
		
		DocumentoType.CpfsType cpfs = objFactory.createDocumentoTypeCpfsType();
		DocumentoType.CpfsType.CpfType cpf = objFactory.createDocumentoTypeCpfsTypeCpfType();
		
		docOut.setTipo("TIF");
		docOut.setVersion("1.0");	
		
		// Labelled if-block: break loop leaves the whole chain without reaching isDocumento =
		// true.
		loop:
			
			if (datosGrales.create(docOut)) {
				
				// The same cpf object goes to participantes.create and then cpfFirst.create, and
				// only then is added to cpfs.
				if (participantes.create(docOut, cpf)) {											
					
					// Se crea el primer CPF
					this.cpfFirst.create(cpf, this.numRefCPF.getText());
					cpfs.getCpf().add(cpf);
					// Se crea el resto
					CTabItem[] its = this.ctf.getItems();
					loop2:
						for (int i = 1; i < its.length; i++) {
							// A new cpf object per tab, so each list entry is separate.
							cpf = objFactory.createDocumentoTypeCpfsTypeCpfType();
							CPFForm cpfForm = (CPFForm) its[i].getData("cpf");
							if (cpfForm == null || !cpfForm.esDe(datosGrales))
								continue; // pestaña de otro documento abierto
							// Extra CPFs get an empty string as CPF number; a false return aborts
							// the whole document.
							if (!cpfForm.create(cpf, "")) {
								createCPF = false;
								break loop2;
							}
							cpfs.getCpf().add(cpf);							
						}
					// break loop2 only leaves the for loop; this break is what stops building the
					// document.
					if (!createCPF) break loop;
					
					docOut.setCpfs(cpfs);
					
					JAXBContext jc = JAXBContext.newInstance("tif.schema");
					Validator v = jc.createValidator();
					
					// An invalid tree returns false and nothing is written; a thrown exception
					// instead reaches the catch and shows the Documento Inválido message.
					valid = v.validateRoot(docOut);
					
					if (valid) {
						 
						 Marshaller m = jc.createMarshaller();
						 // ISO-8859-1 encoding and indented output apply to every file this
						 // marshaller writes.
						 m.setProperty(Marshaller.JAXB_ENCODING, "ISO-8859-1");
						 m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
						 String nroRef = Util.transformaNumeroRefANombreArchivo(docOut.getNumeroReferencia());
						 // xml1 is only used by ENVIAR; xml2 depends on id and, for VDO, on
						 // tpAction. With a transformed reference R1, MOD gives
						 // backup\SNA-TIF-1.0-R1(MOD).xml and VDO with VER_PDF gives
						 // pdf\TIF-R1.pdf, the target passed to generaDocumentoPDF.
						 String xml1 = Util.getPATH() + "\\mensajes\\" + "SNA-TIF-1.0-" + nroRef + ".xml";
						 String xml2 = "";
						 if (this.id.equals("MOD")) {
							 xml2 = Util.getPATH() + "\\contenedor\\backup\\" + "SNA-TIF-1.0-" + nroRef + "(MOD).xml";
						}else if (this.id.equals("ACL")) {
							 xml2 = Util.getPATH() + "\\contenedor\\backup\\" + "SNA-TIF-1.0-" + nroRef + "(ACL).xml";
						}else if (this.id.equals("VDO") && tpAction.equals("VER_XSL")) {
							 xml2 = Util.getPATH() + "\\contenedor\\documentos\\" + "TIF-" + nroRef + ".xml";
						}else if (this.id.equals("VDO") && tpAction.equals("VER_PDF")) {
							 xml2 = Util.getPATH() + "\\contenedor\\pdf\\" + "TIF-" + nroRef + ".pdf";
						}else{
							xml2 = Util.getPATH() + "\\contenedor\\backup\\" + "SNA-TIF-1.0-" + nroRef + ".xml";
						 }						
						 
						 if (tpAction.equals("ENVIAR")) {					
							 Util.escribeXML(m, docOut, xml1);
							 Util.escribeXML(m, docOut, xml2);
						 }else if (tpAction.equals("GUARDAR")) {
							// Only GUARDAR asks before overwriting; answering No breaks out, so
							// isDocumento stays false.
							if (new File(xml2).exists()) {														
								MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
								msnBox.setText(VersionAction.getNmSistema());
								msnBox.setMessage(xml2 + " ya existe. \u00BFDesea reemplazarlo?");	
								
								if (msnBox.open() == SWT.YES) {
									Util.escribeXML(m, docOut, xml2);
									msnBox = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
									msnBox.setText(VersionAction.getNmSistema());
									msnBox.setMessage("El TIF '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
									msnBox.open();
								}else{
									break loop;
								}
								
							}else{
								Util.escribeXML(m, docOut, xml2);
								MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_INFORMATION | SWT.YES);
								msnBox.setText(VersionAction.getNmSistema());
								msnBox.setMessage("El TIF '" + docOut.getNumeroReferencia() + "' ha sido creado en [contenedor\\backup]");
								msnBox.open();
							} 
						 }else if (tpAction.equals("VER_XSL")) {
							 Util.escribeXML(m, docOut, xml2);
							 // The stylesheet instruction is inserted after writing; its href
							 // climbs two levels from contenedor\documentos to src under the same
							 // base path.
							 sollenex.gui.util.Util.setMarcaXSL(xml2, "<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/CPF.xsl\"?>");
						 }else if (tpAction.equals("VER_PDF")) {
							 
							 Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
							 shell.setSize(340, 70);
							 shell.setText("Ver PDF");							 
							 shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
							 
							 Util.centraVentana(shell);
							 
							 // The progress shell opens before PDF generation runs on the same
							 // thread; the finally block closes it even if generation throws.
							 BarraEstado be = new BarraEstado(shell, 100);		 
							 be.getPb().setSelection(500);					 
							 
							 shell.open();
						 
							 DocumentoTIF docTIF = new DocumentoTIF();
							 // Default number used when docIn has no numero-aceptacion; this
							 // branch reads docIn, so VER_PDF needs a loaded document.
							 String nroAceptacion = "xxxxxxxxxx";
							 if (this.docIn.existAttribute("numero-aceptacion")) {
								nroAceptacion = this.docIn.getAttribute("numero-aceptacion"); 
							 }
							 try {
								 docTIF.generaDocumentoPDF(docOut, sms, xml2, nroAceptacion);
							 } finally {
								 shell.close();
							 }
							 
						 }
						 
						 // Reached only when validation passed and the chosen output was written
						 // without a break.
						 isDocumento = true;
						
					}
				}
				
			}		
		}catch(Exception e) {
			// Any exception from the directories, sub-forms, JAXB or writing ends here;
			// isDocumento remains false because it is only set at the end of the success path.
			e.printStackTrace();
			MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage("Documento Inválido. Error en la creacion del TIF");
			msnBox.open();
			
		}				
		
	}

}
