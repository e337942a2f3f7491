package sollenex.gui.form.actions;

import sollenex.gui.form.tramitados.TramitadosForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.widgets.Composite;

/**
 * Menu action that opens TramitadosForm in "TRA" mode.
 */
public class TramitadosAction extends Action  {
	ApplicationWindow window;
	private String [] sms;
	private Composite parent;
	
	/**
	 * @param w The application window.
	 */
	public TramitadosAction(ApplicationWindow w) {
		window = w;
		setText("Tramitados...");
	}

	/**
	 * @param sms The sms to set.
	 */
	public void setSms(String[] sms) {
		this.sms = sms;
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(Composite parent) {
		this.parent = parent;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
	  // sms is handed over through a static setter, so it has to be set before main is called.
	  TramitadosForm.setSms(sms);
      String[] args = {"TRA", "0", "0"};
      TramitadosForm.main(args);
	}

}
