/*
 * Menu action that opens a new closable "Nuevo BTI" tab in the folder given by setParent. The tab
 * holds a scrollable white composite with a BTIForm in "NUE" mode, and setSms supplies the
 * messages passed to that form. setParent must run before run, since run uses the folder right
 * away.
 */
package bti.gui.actions;

import sollenex.gui.form.BTIForm;
import sollenex.gui.form.PrincipalForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * Archivo > Nuevo > BTI: abre la pestana "Nuevo BTI" con un BTIForm vacio.
 */
public class NuevoBTIAction extends Action {
	ApplicationWindow window;
	private CTabFolder parent;
	private String[] sms;

	public NuevoBTIAction(ApplicationWindow w) {
		window = w;
		setText("BTI");
	}

	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	public void setSms(String[] sms) {
		this.sms = sms;
	}

	public void run() {
		try {
			// Hides the control returned by PrincipalForm.getFondo before the new tab is shown.
			PrincipalForm.getFondo().setVisible(false);
			parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
			ScrolledComposite sComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
			sComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
			CTabItem tb = new CTabItem(parent, SWT.CLOSE);
			tb.setControl(sComposite);
			tb.setText("Nuevo BTI");
			parent.setSelection(tb);
			Composite composite = new Composite(sComposite, SWT.NONE);
			// The size is fixed, so the ScrolledComposite shows scroll bars whenever the tab is
			// smaller than 820x825.
			composite.setSize(820, 825);
			composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
			new BTIForm(composite, "NUE", sms, null, null, parent);
			sComposite.setContent(composite);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
