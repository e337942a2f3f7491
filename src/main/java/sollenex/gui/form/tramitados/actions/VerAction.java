/*
 * Opens ActionForm on a stored document wrapper with the argument "VDO". Unlike the other form
 * actions, it also hands ActionForm the parent composite and sets sms directly, without first
 * clearing it. All three setters should be called before run.
 */
package sollenex.gui.form.tramitados.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.widgets.Composite;

public class VerAction extends Action {
	ApplicationWindow window;
	private documentWrapper docW;
	private String[] sms;
	/**
	 * Stays null unless setParentTramitado is called, and it is passed to ActionForm as it is.
	 */
	private Composite parentTramitado = null;
	
	public VerAction (ApplicationWindow w) {
		window = w;
	  }
	
	public void setDocW(documentWrapper docW) {
		this.docW=docW;
	}
	
	public void setSms(String[] sms) {
		this.sms=sms;
	}
	
	public void setParentTramitado(Composite parentTramitado) {
		this.parentTramitado=parentTramitado;
	}
	
	public void run () {
		ActionForm.setSms(sms);
		ActionForm.setDocW(docW);
		ActionForm.setParentTramitado(parentTramitado);
		String[] args = new String[1];
		args[0] = "VDO";
		ActionForm.main(args);
	}	
}
