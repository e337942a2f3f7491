/*
 * Starts the application's main window. main takes the command-line arguments as the shared sms
 * array. Opening the window sizes, titles and centres the shell, contacts a startup service, then
 * builds a closable tab folder with a logo panel behind it. Most menu actions receive the tab
 * folder and sms so they can open their forms as tabs. Closing a tab or the window asks for
 * confirmation, and closing a main TIF tab while other tabs are open disposes every tab.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.gui.actions.NuevoBTIAction;

import sollenex.gui.form.actions.AbrirAction;
import sollenex.gui.form.actions.ImprimirReversoAction;
import sollenex.gui.form.actions.SalirAction;
import sollenex.gui.form.actions.TramitadosAction;
import sollenex.gui.form.actions.UpdateLocacionesAction;
import sollenex.gui.form.actions.UpdatePaisesAction;
import sollenex.gui.form.actions.VersionAction;

import gui.util.Util;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;

import sms.soap.Start;

import tif.gui.actions.NuevoTIFAction;

public class PrincipalForm extends ApplicationWindow {

	/**
	 * Public and static, assigned in createContents, and null until the window opens.
	 */
	public static CTabFolder ctf;
	private NuevoTIFAction nuevoTIF;
	private NuevoBTIAction nuevoBTI;
	private AbrirAction abrirAction;
	private SalirAction salirAction;
	private TramitadosAction tramitados;
	private UpdateLocacionesAction updLocAction;
	private UpdatePaisesAction updPaisesAction;
	private VersionAction versionAction;
	/**
	 * Stays null when main gets no arguments, and is then passed on as null to the actions and to
	 * the startup service.
	 */
	private static String [] sms = null;
	/**
	 * Logo panel inside the tab folder, made visible again when the last tab closes.
	 */
	private static Composite fondo;
	private documentWrapper config;
	/**
	 * Shell width and height in pixels; an also centres the logo panel.
	 */
	private int an = 851, al = 900;
	private ImprimirReversoAction impRevAction;

	public PrincipalForm() {
		super(null);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
		// Actions are created here but receive the tab folder and sms only in createContents, once
		// the shell exists.
		this.nuevoTIF = new NuevoTIFAction(this);
		this.nuevoBTI = new NuevoBTIAction(this);
		this.abrirAction = new AbrirAction(this);
		this.salirAction = new SalirAction(this);
		this.tramitados = new TramitadosAction(this);
		this.updLocAction = new UpdateLocacionesAction(this);
		this.updPaisesAction = new UpdatePaisesAction(this);
		this.versionAction = new VersionAction(this);
		this.impRevAction = new ImprimirReversoAction(this);
	}

	public static void main(String[] args) {
		// Arguments replace sms before construction, because createContents passes sms on to the
		// actions.
		if(args.length > 0)
			sms = args; 
		PrincipalForm principal = new PrincipalForm();
		// open blocks until the window closes; the menu bar must be requested before open so that
		// createMenuManager is used.
		principal.setBlockOnOpen(true);
		principal.addMenuBar();
		principal.open();
		// The display is disposed here only when there were no arguments.
		if(args.length == 0)
			Display.getCurrent().dispose();
	}

	@Override
	public Control createContents(Composite parent) {
		this.ventanaProperties(parent);

		this.ctf = new CTabFolder(parent, SWT.BORDER);
		this.ctf.addCTabFolder2Listener(new CTabFolder2Adapter() {
			public void close(CTabFolderEvent event) {
				// Compares the text between the braces of the item's toString, e.g. "CTabItem
				// {Nuevo TIF}" gives "Nuevo TIF". The match must be exact after lowercasing, so
				// only those two titles count as the main TIF.
				String enc = event.item.toString();
				enc = enc.substring(enc.indexOf("{")+1, enc.indexOf("}"));
				// Cerrar el TIF principal cierra tambien todas las pestañas abiertas
				if(ctf.getItemCount() > 1 && (enc.toLowerCase().equals("tif ::") || enc.toLowerCase().equals("nuevo tif"))) {
					MessageBox msnBox = new MessageBox(ctf.getShell(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
					msnBox.setText(versionAction.getNmSistema());
					msnBox.setMessage("Si cierra este formulario, todas las Cartas de Porte anexas se cerrar\u00e1n. \u00bfEst\u00e1 seguro de ejecutar esta acci\u00f3n?");
					if (msnBox.open() == SWT.YES) {
						int ic = ctf.getItemCount();
						// Disposing from the last index down keeps the remaining indices valid
						// while the count shrinks.
						for (int i = ic - 1; i >= 0; i--) {
							ctf.getItem(i).dispose();
						}
						ctf.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));
						fondo.setVisible(true);
					} else {
						// Setting doit to false cancels the close and keeps the tab open.
						event.doit = false;
					}
				}else {
					MessageBox msn = new MessageBox(ctf.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
					msn.setText(versionAction.getNmSistema());
					msn.setMessage("\u00bfEst\u00e1 seguro de Cerrar el Documento?");
					if (msn.open() == SWT.YES) {
						event.doit = true;
						// The closing tab is still counted while this listener runs, so a count of
						// 1 means the last tab is closing.
						if (ctf.getItemCount() == 1) {
							ctf.setBackground(new Color(ctf.getDisplay(), 255, 255, 255));
							fondo.setVisible(true);
						}
					} else {
						event.doit = false;
					}
				}
			}
		} );
		this.ctf.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		this.ctf.setSelectionBackground(new Color(parent.getDisplay(), 255, 163, 80));
		this.ctf.setSelectionForeground(new Color(parent.getDisplay(), 255, 255, 255));
		this.ctf.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));

		this.nuevoTIF.setParent(this.ctf);
		this.nuevoTIF.setSms(sms);
		this.nuevoBTI.setParent(this.ctf);
		this.nuevoBTI.setSms(sms);
		this.abrirAction.setParent(this.ctf);
		this.abrirAction.setSms(sms);
		this.impRevAction.setParent(ctf);
		this.tramitados.setSms(sms);
		this.updPaisesAction.setParent(this.ctf);
		this.updPaisesAction.setSms(sms);
		this.updLocAction.setParent(this.ctf);
		this.updLocAction.setSms(sms);
		this.versionAction.setParent(this.ctf);
		// getFondo returns null until this line has run.
		this.fondo = new Composite(ctf, SWT.NONE);
		int x = 400, y = 180;
		this.fondo.setSize(x, y);
		// Centres the panel on the fixed window width: (851 - 400) / 2 = 225.
		this.fondo.setLocation((an - x)/2, 200);
		this.fondo.setBackgroundImage(new Image(this.ctf.getDisplay(), "src/img/sifer_logo05.jpg"));
		return parent;
	}

	private void ventanaProperties(Composite parent) {
		String user = new String();
		try {
			// Reads the login from conf/privados.xml under the application path. If that fails,
			// config stays null and the title gets no user part.
			this.config = new documentWrapper(new File(Util.getPATH()+"/conf/privados.xml"));
			user = "::: [usuario: "+this.config.getAttribute("login")+"]";
		} catch(Exception e) {
			System.err.println("Error leyendo archivo configuracion");
			e.printStackTrace();
		}
		parent.getShell().setSize(an, al);
		parent.getShell().setText("::: "+this.versionAction.getNmSistema()+this.versionAction.getTpVersion()+user);
		parent.getShell().setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		Monitor primary = parent.getShell().getDisplay().getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = parent.getShell().getBounds();
		// Centres the shell on the primary monitor; e.g. a 1920x1080 screen at 0,0 with the
		// 851x900 shell gives x 534 and y 90.
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		parent.getShell().setLocation(x, y);
		// Al iniciar: aviso de version nueva y conf/emisor.xml, con lo que da el servicio (si no contesta, nada)
		try {
			Start start = new Start();
			start.main(sms);
			// When config is missing, the emisor lookup gets an empty login.
			Vector version = start.getVersionSistema(), emisor = start.getEmisor(this.config == null ? "" : this.config.getAttribute("login"));
			// The version parts are parsed as integers and passed with the service reply. The
			// estado comes from the second element's Hashtable only when the reply has more than
			// one element; otherwise it is an empty string.
			sollenex.gui.util.Util.verificaVersionSistema(parent, Integer.parseInt(VersionAction.getNivel()), Integer.parseInt(VersionAction.getMod()), Integer.parseInt(VersionAction.getCorr()), version, version.size() > 1 ? String.valueOf(((Hashtable) version.get(1)).get("estado")) : "");
			// The emisor configuration is written unless the first element equals "error". Any
			// exception, such as a non-numeric version part, is printed, and the window still
			// opens.
			if (!emisor.get(0).equals("error"))
				sollenex.gui.util.Util.creaEmisorConf(emisor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected MenuManager createMenuManager() {
		// Menus appear in the order they are added: Archivo, Ver, Actualizar, Util and ?, with
		// Nuevo as a submenu of Archivo.
		MenuManager menuBar = new MenuManager();
		MenuManager fileMenu = new MenuManager("&Archivo");
		MenuManager newMenu = new MenuManager("&Nuevo");
		MenuManager respMenu = new MenuManager("&Ver");
	    MenuManager upMenu = new MenuManager("&Actualizar");
	    MenuManager utilMenu = new MenuManager("&Util");
		MenuManager version = new MenuManager("&?");
		Separator separator = new Separator();

		newMenu.add(this.nuevoTIF);
		newMenu.add(this.nuevoBTI);
		fileMenu.add(newMenu);
		fileMenu.add(this.abrirAction);
		fileMenu.add(separator);
		fileMenu.add(this.salirAction);

		menuBar.add(fileMenu);

		respMenu.add(this.tramitados);
		menuBar.add(respMenu);

		upMenu.add(this.updPaisesAction);
		upMenu.add(this.updLocAction);
		menuBar.add(upMenu);
		
		utilMenu.add(this.impRevAction);
		menuBar.add(utilMenu);

		version.add(this.versionAction);
		menuBar.add(version);
		return menuBar;
	}

	@Override
	public boolean close() {
		// Only a YES answer lets the window close; returning false keeps it open.
		MessageBox msnBox = new MessageBox(getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
		msnBox.setText(this.versionAction.getNmSistema());
		msnBox.setMessage("\u00bfEst\u00e1 seguro de Salir del Sistema?");
		if (msnBox.open() == SWT.YES)
			return super.close();
		else
			return false;
	}

	public static Composite getFondo() {
		// Null until createContents has run.
		return fondo;
	}
}
