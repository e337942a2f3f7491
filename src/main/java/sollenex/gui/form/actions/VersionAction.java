/*
 * Holds the application's version and service metadata as static values with static getters, and
 * also acts as the About action. Other actions read getNmSistema for their message-box titles. run
 * builds a modal shell with a label showing the system name, the version nivel.mod.corr plus
 * tpVersion, and the publication date, followed by a close button. setParent must be called before
 * run.
 */
package sollenex.gui.form.actions;

import gui.util.Util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class VersionAction extends Action  {
	
	ApplicationWindow window;
	private CTabFolder parent;
	private Shell shell;
	/**
	 * The displayed version is joined as nivel.mod.corr followed by a space and tpVersion; with
	 * these values that is "1.0.20" and then two trailing spaces.
	 */
	private static String nivel =  "1";
	private static String mod =    "0";
	private static String corr =   "20";
	private static String tpVersion = " ";  
	/**
	 * Exposed only through getEstado and not shown in the dialog.
	 */
	private static String estado = "P";
	/**
	 * Neither the service path nor the uri below is used in this class; they are available only
	 * through their getters.
	 */
	private static String serviceName = "/SmdtWS/SmdtService.jws";
	private static String uri = "urn:aduana:Documentos";
	private static String fechaPublicacion = "02-08-2023";
	/**
	 * Used as the title of every message box in these actions and in the About menu text and
	 * window title.
	 */
	private static String nmSistema = "SIFER";
	
	/**
	 * @param w The application window.
	 */
	public VersionAction(ApplicationWindow w) {
		window = w;
		// The menu text is fixed when the action is created, so it reflects nmSistema at that
		// moment.
		setText(new StringBuilder("Acerca de ").append(getNmSistema()).toString());
	}


	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}


	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		// A new shell is built on every run, replacing the previous reference.
		shell  = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(300, 210);
		shell.setText("Acerca de " + getNmSistema());
		Util.centraVentana(shell);
		shell.setImage(parent.getShell().getImage());				
		Label label = new Label(shell,SWT.BORDER);
		// The label is 140 pixels high, leaving room for the button at y 150 inside the 210-pixel
		// shell.
		label.setSize(293, 140);
		
		label.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		label.setForeground(new Color(parent.getDisplay(), 0, 0, 128));
		// The leading newline and three-space prefixes give the text a top margin and left indent
		// inside the bordered label.
		label.setText(
				new StringBuilder ("\n")
				.append("   ").append("Sistema para Manifiesto Electrónico Sollenex").append("\n")
				.append("   ").append(VersionAction.getNmSistema()).append("\n\n")
				.append("   ").append("Versión: ").append(getNivel()).append(".").append(VersionAction.getMod()).append(".").append(getCorr())
				.append(" ").append(getTpVersion()).append("\n").append("   Publicación: ").append(fechaPublicacion).append("\n\n")
				.append("   ").append("Gobierno de Chile").append("\n")
				.append("   ").append("Servicio Nacional de Aduanas").append("\n")
				.toString());
		
		Button cerrar = new Button(shell,SWT.NONE);
		cerrar.setSize(60, 25);
		// At x 230 with width 60 the button ends at x 290, inside the 300-pixel shell.
		cerrar.setLocation(230, 150);
		cerrar.setText("Cerrar");
		cerrar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event evt) {
				shell.close();
			}
		});
		shell.open();
	}
	

	/**
	 * @return the corr
	 */
	public static String getCorr() {
		return corr;
	}


	/**
	 * @return the mod
	 */
	public static String getMod() {
		return mod;
	}


	/**
	 * @return the nivel
	 */
	public static String getNivel() {
		return nivel;
	}
	
	/**
	 * @return the tpVersion
	 */
	public static String getTpVersion() {
		return tpVersion;
	}


	/**
	 * @return the estado
	 */
	public static String getEstado() {
		return estado;
	}

	
	/**
	 * Returns the service path.
	 */
	public static String getServiceName() {
		return serviceName;
	}


	/**
	 * @return the uri
	 */
	public static String getUri() {
		return uri;
	}


	/**
	 * @return the nmSistema
	 */
	public static String getNmSistema() {
		return nmSistema;
	}


}
