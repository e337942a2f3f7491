package cpf.gui.actions;

import sollenex.gui.form.CPFForm;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

import tif.gui.componentes.DatosGenerales;

/**
 * "Agregar Carta de Porte" (del TIF o de otra carta de porte): una pestana "CPF :: n" con
 * un CPFForm; TIFForm.create la incluye en el TIF (dato "cpf" de la pestana).
 */
public class NuevaCPFAction extends Action {
	ApplicationWindow window;
	private CTabFolder parent;
	private String[] sms;
	private String id;
	private DatosGenerales datosGrales;

	public NuevaCPFAction(ApplicationWindow w) {
		window = w;
		setText("Carta de Porte");
	}

	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	public void setSms(String[] sms) {
		this.sms = sms;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDatosGrales(DatosGenerales datosGrales) {
		this.datosGrales = datosGrales;
	}

	public void run() {
		int numero = 2; // la primera carta de porte esta en la pestana del TIF
		CTabItem[] its = parent.getItems();
		for (int i = 0; i < its.length; i++) {
			if (its[i].getData("cpf") != null)
				numero++;
		}
		ScrolledComposite sComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		CTabItem tb = new CTabItem(parent, SWT.CLOSE);
		tb.setControl(sComposite);
		tb.setText("CPF :: " + numero);
		Composite composite = new Composite(sComposite, SWT.NONE);
		composite.setSize(820, 942);
		composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		CPFForm cpfForm = new CPFForm(composite, id, sms, datosGrales, false);
		cpfForm.setParent(parent);
		tb.setData("cpf", cpfForm);
		sComposite.setContent(composite);
		parent.setSelection(tb);
	}
}
