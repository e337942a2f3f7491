package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Etiqueta y caja de texto de varias lineas.
 */
public class AreaText {

	private Label etiqueta;
	private Text caja;

	public AreaText(Composite parent) {
		etiqueta = new Label(parent, SWT.NONE);
		etiqueta.setBackground(parent.getBackground());
		caja = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja, int alto) {
		etiqueta.setBounds(x, y + 2, anchoEtiqueta, 15);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, alto);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Text getCaja() {
		return caja;
	}

	public String getText() {
		return caja.getText();
	}

	public void setText(String texto) {
		caja.setText(texto == null ? "" : texto);
	}

	public void setEditable(boolean editable) {
		caja.setEditable(editable);
	}
}
