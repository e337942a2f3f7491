/*
 * Pairs a label with a read-only combo whose text is always one of the given options. The combo
 * starts on the first option when there is one. With no options nothing is selected and getText
 * gives an empty string.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Etiqueta y lista de seleccion; la primera opcion queda seleccionada.
 */
public class Lista {

	private Label etiqueta;
	private Combo lista;

	public Lista(Composite parent, String[] opciones) {
		etiqueta = new Label(parent, SWT.NONE);
		etiqueta.setBackground(parent.getBackground());
		lista = new Combo(parent, SWT.READ_ONLY);
		lista.setItems(opciones);
		if (opciones.length > 0)
			lista.select(0);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoLista) {
		etiqueta.setBounds(x, y + 2, anchoEtiqueta, 15);
		lista.setBounds(x + anchoEtiqueta, y, anchoLista, 20);
	}

	public void setEtiqueta(String texto) {
		etiqueta.setText(texto);
	}

	public Combo getCaja() {
		return lista;
	}

	public String getText() {
		return lista.getText();
	}

	public void setSeleccion(int indice) {
		lista.select(indice);
	}

	public void setEditable(boolean editable) {
		lista.setEnabled(editable);
	}
}
