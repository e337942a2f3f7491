/*
 * Builds and drives the panel for one Carta de Porte inside a tab. The constructor lays out the
 * section components on the given parent, either in the full layout or in a shorter one without
 * the reference field and participants. load fills each section from a ContainerItem, and create
 * copies each section into a schema CpfType in a fixed order, stopping at the first section that
 * refuses. The form keeps the DatosGenerales it was built for, so esDe can tell which TIF it
 * belongs to. Its Agregar Carta de Porte buttons pass that data, with the tab folder, id and sms,
 * to a NuevaCPFAction.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import cpf.gui.actions.NuevaCPFAction;
import cpf.gui.componentes.DocumentosAnexos;
import cpf.gui.componentes.Fletes;
import cpf.gui.componentes.Items;
import cpf.gui.componentes.Itinerarios;
import cpf.gui.componentes.Locaciones;
import cpf.gui.componentes.Observaciones;
import cpf.gui.componentes.Participantes;
import cpf.gui.componentes.Precintos;

import sollenex.gui.form.actions.VersionAction;

import gui.componentes.Campo;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType;

public class CPFForm extends ApplicationWindow {
	
	private Composite parent;
	/**
	 * id goes to Observaciones and to the new-CPF action, and it chooses the control bar width;
	 * sms is only handed on to the action.
	 */
	private String id, sms[];
	/**
	 * Each call to getControles replaces this field, so after initForm it holds the button of the
	 * lower bar at y 888.
	 */
	private Button agregarCPF;
	private Color guiColor;
	private Image winLogo;
	private Font fuente, fuenteBoton;
	private DatosGenerales datosGrales;
	private Participantes participantes;
	private Locaciones locaciones;
	private Items items;
	private Precintos precintos;
	private Fletes fletes;
	private Itinerarios itinerarios;
	private DocumentosAnexos docAnexos;
	private Observaciones observaciones;
	/**
	 * One action instance serves both buttons; its parent, sms, id and data are set again on every
	 * click, just before run.
	 */
	private NuevaCPFAction nuevaCPF = new NuevaCPFAction(this);
	private CTabFolder ctf;
	/**
	 * Created only by initForm, so it stays null in the initFirst layout.
	 */
	private Campo numRef;
	
	/**
	 * Colour, icon and fonts are created before either layout because every section constructor
	 * receives them.
	 */
	public CPFForm(Composite parent, String id, String[] sms, DatosGenerales datosGrales, boolean initFirst) {
		super(null);
		this.parent = parent;
		this.id = id;
		this.sms = sms;
		this.datosGrales = datosGrales;
		this.guiColor = new Color(parent.getDisplay(), 255, 255, 255);
		this.winLogo = new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif");
		this.fuente = new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD);
		this.fuenteBoton = new Font(parent.getDisplay(), "Tahoma", 8, SWT.NORMAL);
		if(initFirst)
			initFirst();
		else
			initForm();
	}

	public void setParent(CTabFolder ctf) {
		// The button listener reads the tab folder when it is clicked, so this must be set before
		// the user clicks; until then the action receives null.
		this.ctf = ctf;
	}

	// Si es una carta de porte del TIF de esos datos generales
	protected boolean esDe(DatosGenerales datosGrales) {
		// Compares references, so it is true only for the same DatosGenerales instance, not for an
		// equal one.
		return this.datosGrales == datosGrales;
	}

	private void initForm() {
		try {
			Composite logo = new Composite(this.parent, SWT.NONE); 
			logo.setSize(850, 51); 
			// The negative x places the 850x51 banner 17 px left of the parent's edge.
			logo.setLocation(-17, 0);
			logo.setBackgroundImage(new Image(parent.getDisplay(), "src/img/init_form_sifer.jpg"));
			
			this.numRef = new Campo(parent);
			this.numRef.setPropiedades(260, 112, 70, 200);
			this.numRef.setEtiqueta("N\u00famero CPF");
			this.numRef.setTextLimit(30);
			this.numRef.getEtiqueta().setFont(this.fuente);
			// The label sits 2 px lower than the field's own y of 112.
			this.numRef.getEtiqueta().setLocation(260, 114);
			
			// Sections stack downward with 5 px gaps: each y is the previous y plus its height
			// plus 5, e.g. 137 + 121 + 5 = 263. Sections that share a row sit at x 10 and x 420.
			this.participantes = new Participantes(this.parent, this.guiColor, this.fuente, this.winLogo);
			this.participantes.setPropiedades(10, 137, 810, 121);
			this.locaciones = new Locaciones(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
			this.locaciones.setPropiedades(10, 263, 400, 112);
			this.fletes = new Fletes(this.parent, this.guiColor, this.fuente, this.winLogo);
			this.fletes.setPropiedades(420, 263, 400, 112);
			this.itinerarios = new Itinerarios(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
			this.itinerarios.setPropiedades(10, 380, 810, 112);
			this.items = new Items(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
			this.items.setPropiedades(10, 497, 810, 157);
			this.docAnexos = new DocumentosAnexos(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
			this.docAnexos.setPropiedades(10, 659, 810, 112);
			this.precintos = new Precintos(this.parent, this.guiColor, this.fuente, this.winLogo);
			this.precintos.setPropiedades(10, 776, 400, 112);
			this.observaciones = new Observaciones(this.parent, this.id, this.guiColor, this.fuente, this.winLogo);
			this.observaciones.setPropiedades(420, 776, 400, 112);
			
			// Two identical control bars are drawn, one above the sections at y 45 and one below
			// them at y 888 (776 + 112); the three listed ids get a bar 6 px narrower.
			if(this.id.equals("INI") || this.id.equals("NUE") || this.id.equals("ABR")) {
				getControles(0, 45, 820, 54);
				getControles(0, 888, 820, 54);
			} else {
				getControles(0, 45, 826, 54);
				getControles(0, 888, 826, 54);
			}
		} catch (Exception e) {
			// A failure only prints the trace, which leaves the sections built so far on screen
			// and the later fields null.
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses the same stack as initForm shifted 130 px down (263 becomes 393, 776 becomes 906), with
	 * no banner, reference field, participants or control bars.
	 */
	private void initFirst() {
		this.locaciones = new Locaciones(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
		this.locaciones.setPropiedades(10, 393, 400, 112);
		this.fletes = new Fletes(this.parent, this.guiColor, this.fuente, this.winLogo);
		this.fletes.setPropiedades(420, 393, 400, 112);
		this.itinerarios = new Itinerarios(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
		this.itinerarios.setPropiedades(10, 510, 810, 112);
		this.items = new Items(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
		this.items.setPropiedades(10, 627, 810, 157);
		this.docAnexos = new DocumentosAnexos(this.parent, this.guiColor, this.fuente, this.winLogo, this.datosGrales);
		this.docAnexos.setPropiedades(10, 789,  810, 112);
		this.precintos = new Precintos(this.parent, this.guiColor, this.fuente, this.winLogo);
		this.precintos.setPropiedades(10, 906, 400, 112);
		this.observaciones = new Observaciones(this.parent, this.id, this.guiColor, this.fuente, this.winLogo);
		this.observaciones.setPropiedades(420, 906, 400, 112);
	}
	
	private void getControles(int x, int y, int l, int a) {
		// The caller supplies the group's x, y, width and height; the button's bounds are relative
		// to the group.
		Group grupo = new Group(parent, SWT.NONE);
		grupo.setBounds(new Rectangle(x, y, l, a));
		grupo.setBackground(new Color(this.parent.getDisplay(), 255, 163, 80));

		//BOTON AGREGAR CARTA DE PORTE
		this.agregarCPF = new Button(grupo, SWT.NONE);
		this.agregarCPF.setBounds(686, 20, 125, 20);
		this.agregarCPF.setText("Agregar Carta de Porte");
		this.agregarCPF.setFont(this.fuenteBoton);

		this.agregarCPF.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Values are copied into the shared action when the button is clicked, so a
				// setParent call made after construction still takes effect.
				nuevaCPF.setParent(ctf);
				nuevaCPF.setSms(sms);
				nuevaCPF.setId(id);
				nuevaCPF.setDatosGrales(datosGrales);
				nuevaCPF.run();
			}
		});
	}

	/**
	 * isFirstCpf skips the reference number and participants, which only initForm creates. On an
	 * initFirst form it must be true, or the null fields throw. Sections load in layout order, and
	 * an exception is only printed, so the later sections stay unloaded.
	 */
	protected void load(ContainerItem cpf, boolean isFirstCpf) {
		try {
			if(!isFirstCpf) {
				this.numRef.setText(cpf.getAttribute("numero-referencia"));
				this.participantes.load(cpf);
			}
			this.locaciones.load(cpf);
			this.fletes.load(cpf);
			this.itinerarios.load(cpf);
			this.items.load(cpf);
			this.docAnexos.load(cpf);
			this.precintos.load(cpf);
			this.observaciones.load(cpf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected boolean create(DocumentoType.CpfsType.CpfType cpf, String nroReferencia) {
		boolean createCPF = false; 
		MessageBox msnBox;
		try {
			// The loop runs at most once and acts as a block that break can leave; every path ends
			// in break.
			while(true) {
				// A non-empty nroReferencia takes precedence and skips both the reference field
				// and participants. Otherwise the field is checked after trimming but stored as
				// typed; e.g. null with field text "  " shows the error and returns false.
				if(nroReferencia != null && !nroReferencia.equals(""))
					cpf.setNumeroReferencia(nroReferencia);
				else {
					if(!this.numRef.getText().trim().equals(""))
						cpf.setNumeroReferencia(this.numRef.getText());
					else {
						msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
						msnBox.setText(VersionAction.getNmSistema());
						msnBox.setMessage("Debe ingresar N\u00famero CPF");
						msnBox.open();
						break;
					}
					if(!this.participantes.create(cpf))
						break;
				}
				// Sections write into cpf in layout order. The first one that returns false makes
				// the method return false, with the earlier sections already written into cpf.
				if(!this.locaciones.create(cpf))
					break;
				if(!this.fletes.create(cpf))
					break;
				if(!this.itinerarios.create(cpf))
					break;
				if(!this.items.create(cpf))
					break;
				if(!this.docAnexos.create(cpf))
					break;
				if(!this.precintos.create(cpf))
					break;
				if(!this.observaciones.create(cpf))
					break;
				createCPF = true;
				if(createCPF)
					break;
			}
		} catch (Exception e) {
			// Any exception shows a generic error, and the method returns false.
			e.printStackTrace();
			msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR | SWT.YES);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage("Error creando CPF");
			msnBox.open();
		}
		return createCPF;
	}
}
