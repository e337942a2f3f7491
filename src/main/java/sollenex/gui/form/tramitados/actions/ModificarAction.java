/*
 * Opens ActionForm on a stored document wrapper by filling ActionForm's static state and then
 * calling its main with the single argument "MOD". setDocW and setSms must be called before run.
 */
package sollenex.gui.form.tramitados.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;

public class ModificarAction extends Action {
	ApplicationWindow window;
	private documentWrapper docW;
	private String[] sms;
	
	public ModificarAction (ApplicationWindow w) {
		window = w;
	  }
	
	public void setDocW(documentWrapper docW) {
		this.docW=docW;
	}
	
	public void setSms(String[] sms) {
		this.sms=sms;
	}
	
	public void run () {
		// ActionForm keeps these values statically, so they are set just before main; the empty
		// array is stored first and then replaced by this action's sms.
		ActionForm.setSms(new String[0]);
		ActionForm.setDocW(docW);
		ActionForm.setSms(sms);
		String[] args = new String[1];
		args[0] = "MOD";
		ActionForm.main(args);
	}	
}
