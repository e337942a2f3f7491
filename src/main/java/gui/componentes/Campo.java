package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Campo de un formulario: etiqueta y caja de texto de una linea.
 */
public class Campo {

	private Label etiqueta;
	private Text caja;

	public Campo(Composite parent) {
		this(parent, SWT.BORDER);
	}

	protected Campo(Composite parent, int estiloCaja) {
		etiqueta = new Label(parent, SWT.NONE);
		etiqueta.setBackground(parent.getBackground());
		caja = new Text(parent, estiloCaja);
	}

	// La etiqueta en (x, y) de ancho anchoEtiqueta, la caja a su derecha de ancho anchoCaja
	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja) {
		etiqueta.setBounds(x, y + 2, anchoEtiqueta, 15);
		caja.setBounds(x + anchoEtiqueta, y, anchoCaja, 20);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Label getEtiqueta() {
		return etiqueta;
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

	public void setTextLimit(int limite) {
		caja.setTextLimit(limite);
	}

	public void setEditable(boolean editable) {
		caja.setEditable(editable);
	}
}
