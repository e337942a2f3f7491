/*
 * JFace action labelled "Salir" whose run closes the application window given to its constructor.
 */
package sollenex.gui.form.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class SalirAction extends Action  {
	ApplicationWindow window;
	
	/**
	 * @param w The application window.
	 */
	public SalirAction(ApplicationWindow w) {
		window = w;
		setText("Salir");
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
	   // A null window passed to the constructor would throw NullPointerException here.
	   window.close();
	}

}
