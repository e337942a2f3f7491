/*
 * Menu action labelled "Cerrar" that closes the ApplicationWindow given to its constructor.
 */
package sollenex.gui.form.tramitados.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class CerrarAction extends Action {
	ApplicationWindow window;
	
	public CerrarAction (ApplicationWindow w) {
		window = w;
		setText("Cerrar");
	  }
			
	public void run() {
		window.close();
	}
	
}
