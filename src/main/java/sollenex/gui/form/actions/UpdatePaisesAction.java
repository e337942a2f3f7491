/*
 * Refreshes the country list after a YES/NO confirmation. It shows a modal progress window, waits,
 * calls Pais.create with sms, closes the window, and reports success or a warning depending on the
 * result. Both window and parent must be set before run: window owns the dialogs, and parent
 * supplies the display for the background color.
 */
package sollenex.gui.form.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import locaciones.componentes.Pais;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class UpdatePaisesAction extends Action  {
	ApplicationWindow window;
	/**
	 * Used only to reach the display for the progress window's background color.
	 */
	private Composite parent;
	private String [] sms;
	
	/**
	 * @param w The application window.
	 */
	public UpdatePaisesAction(ApplicationWindow w) {
		window = w;
		setText("Paises...");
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
		try {
			MessageBox msnBox = new MessageBox(window.getShell(),SWT.YES | SWT.NO | SWT.ICON_QUESTION );
			msnBox.setText(VersionAction.getNmSistema());			
			msnBox.setMessage("Se procederá a actualizar el listado de Países. ¿Está seguro de realizar esta acción?");
			int answer = msnBox.open();
			// Any answer other than YES ends run with nothing changed.
			if (answer == SWT.YES) {
				final Shell winBarra  = new Shell(window.getShell().getDisplay(),SWT.APPLICATION_MODAL | SWT.CLOSE);
				winBarra.setSize(340, 70);	
				winBarra.setText("Actualizando listado de Países...");
				winBarra.setImage(window.getShell().getImage());			
				winBarra.setBackground(new Color(parent.getDisplay(),255,255,255));
				Util.centraVentana(winBarra );
				BarraEstado be = new BarraEstado(winBarra,500);
				be.getPb().setSelection(5000);
				winBarra.open();
				// Sleeps 2000 ms on the calling thread before Pais.create runs.
				Thread.sleep(2000);
				int create = Pais.create(sms);	
				winBarra.close();
				// A zero result means nothing was updated. Any other value, including a negative
				// one, is reported as success.
				if (create != 0) {
					msnBox = new MessageBox(window.getShell(),SWT.YES|SWT.ICON_INFORMATION);
					msnBox.setText(VersionAction.getNmSistema());
					msnBox.setMessage("Actualización exitosa!");
					msnBox.open();
				} else {
	        		msnBox = new MessageBox(window.getShell(),SWT.YES | SWT.ICON_WARNING);
	        		msnBox.setText(VersionAction.getNmSistema());
	        		msnBox.setMessage("No fue posible realizar la actualización. Probablemente, no existen datos");
	        		msnBox.open();
				}
			}			
		} catch (Exception e) {
			// Failures are printed only, with no dialog shown to the user.
			e.printStackTrace();
		}	
	}

}
