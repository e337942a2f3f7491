package sollenex.gui.form.actions;

import sollenex.gui.util.ImpresorReverso;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.custom.CTabFolder;

public class ImprimirReversoAction extends Action  {
	ApplicationWindow window;
	private CTabFolder parent;
	
	/**
	 * @param w The application window.
	 */
	public ImprimirReversoAction(ApplicationWindow w) {
		window = w;
		setText("Imprimir Reverso...");
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		new ImpresorReverso(parent);
	}

}
