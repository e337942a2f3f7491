/*
 * Opens a modal dialog with a country selector and Aceptar/Cerrar buttons. Aceptar looks up the
 * code of the selected country and passes it to updateLocaciones. That method asks for
 * confirmation, shows a progress window, calls Locacion.create with sms and the code, and reports
 * the result. The fields shell and paises are shared between run, the button listener and
 * updateLocaciones, and parent must be set before run.
 */
package sollenex.gui.form.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import locaciones.componentes.Locacion;
import locaciones.componentes.Pais;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class UpdateLocacionesAction extends Action {
	ApplicationWindow window;
	private Composite parent;
	private String [] sms;
	/**
	 * Built in run and read again at click time by the listener and by updateLocaciones for the
	 * selected country's text.
	 */
	private Pais paises;
	/**
	 * Replaced on each run, and it owns every message box shown during the update.
	 */
	private Shell shell;
	
	public UpdateLocacionesAction(ApplicationWindow w) {
		window = w;
		setText("Locaciones...");
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(Composite parent) {
		this.parent = parent;
	}

	/**
	 * @param sms The sms to set.
	 */
	public void setSms(String[] sms) {
		this.sms = sms;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		// APPLICATION_MODAL blocks input to the other windows until this dialog closes.
		shell  = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setSize(275, 155);
		shell.setText("Actualizar Locaciones");
		shell.setImage(parent.getShell().getImage());				
		shell.setBackground(new Color(parent.getDisplay(),255,255,255));
		Util.centraVentana(shell);
		
		paises = new Pais(shell);
				
		Button seleccionar = new Button(shell,SWT.NONE);
		seleccionar.setSize(80, 25);
		// The two 80-pixel buttons sit side by side: the first spans x 53 to 133 and the second
		// starts at 138, leaving a 5-pixel gap.
		seleccionar.setLocation(53, 90);
		seleccionar.setText("Aceptar");
		seleccionar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The code is resolved when the button is clicked, so the current list selection
				// is used, not the one present when the dialog opened.
				updateLocaciones(paises.getCodigo(paises.getDocJAXB(), paises.getLista().getText()));
			}
		});
	
		Button cerrar = new Button(shell,SWT.NONE);
		cerrar.setSize(80, 25);
		cerrar.setLocation(138, 90);
		cerrar.setText("Cerrar");
		cerrar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});
		shell.open();
	}
	
	private void updateLocaciones(String cdPais) {
		try {
			MessageBox msnBox = new MessageBox(shell,SWT.YES | SWT.NO | SWT.ICON_QUESTION );
			msnBox.setText(VersionAction.getNmSistema());			
			msnBox.setMessage("Se procederá a actualizar las Locaciones de "+paises.getLista().getText()+". ¿Está seguro de realizar esta acción?");
			int answer = msnBox.open();
			// Only YES proceeds. NO or dismissing the box leaves the selector dialog open for
			// another choice.
			if (answer == SWT.YES) {
				final Shell winBarra  = new Shell(shell.getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
				winBarra.setSize(340, 70);	
				winBarra.setText("Actualizando Locaciones de "+paises.getLista().getText()+"...");
				winBarra.setImage(parent.getShell().getImage());			
				winBarra.setBackground(new Color(parent.getDisplay(),255,255,255));
				Util.centraVentana(winBarra );
				BarraEstado be = new BarraEstado(winBarra,500);
				// The bar is set once before the window opens and is not advanced while the update
				// runs.
				be.getPb().setSelection(5000);
				winBarra.open();
				// Waits 2000 ms on the calling thread before the update starts.
				Thread.sleep(2000);
				int create = Locacion.create(sms,cdPais);
				winBarra.close();
				// Any nonzero result counts as success. Only zero produces the warning that the
				// country probably has no locations.
				if (create != 0) {
					msnBox = new MessageBox(shell,SWT.YES|SWT.ICON_INFORMATION);
					msnBox.setText(VersionAction.getNmSistema());
					msnBox.setMessage("Actualización exitosa!");
					msnBox.open();
				} else {
	        		msnBox = new MessageBox(shell,SWT.YES | SWT.ICON_WARNING);
	        		msnBox.setText(VersionAction.getNmSistema());
	        		msnBox.setMessage("No fue posible realizar la actualización. Probablemente, no existen locaciones para el país seleccionado");
	        		msnBox.open();
				}
				// The selector dialog closes after either outcome, but only on the confirmed path.
				shell.close();
			}			
		} catch (Exception e) {
			// Exceptions are only printed to standard error, and the user gets no message box.
			e.printStackTrace();
		}	
	}
}
