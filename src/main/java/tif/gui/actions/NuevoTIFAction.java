/*
 * Menu action that opens a new closable tab in the main window's tab folder, holding an empty
 * TIFForm in mode NUE on a scrollable white page. setParent must be called before run, and setSms
 * before it if the form should get those arguments. Each run adds another tab.
 */
package tif.gui.actions;

import sollenex.gui.form.PrincipalForm;
import sollenex.gui.form.TIFForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * Archivo > Nuevo > TIF: abre en la ventana principal la pestana "Nuevo TIF" con un TIFForm
 * (y su primera carta de porte).
 */
public class NuevoTIFAction extends Action {
	ApplicationWindow window;
	private CTabFolder parent;
	private String[] sms;

	public NuevoTIFAction(ApplicationWindow w) {
		window = w;
		setText("TIF");
	}

	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	public void setSms(String[] sms) {
		this.sms = sms;
	}

	public void run() {
		// Hides the main window's background before the tab appears.
		PrincipalForm.getFondo().setVisible(false);
		parent.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		ScrolledComposite sComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		CTabItem tb = new CTabItem(parent, SWT.CLOSE);
		tb.setControl(sComposite);
		tb.setText("Nuevo TIF");
		parent.setSelection(tb);
		Composite composite = new Composite(sComposite, SWT.NONE);
		composite.setSize(820, 1075);
		composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		// Passes no document and no tramitado parent, unlike ActionForm, which opens an existing
		// document.
		new TIFForm(composite, "NUE", sms, null, null, parent);
		sComposite.setContent(composite);
	}
}
