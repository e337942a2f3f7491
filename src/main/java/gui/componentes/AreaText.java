/*
 * Multi-line variant of Campo: the same label and text box, but the box wraps, scrolls vertically
 * and takes its height from setPropiedades.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Etiqueta y caja de texto de varias lineas.
 */
public class AreaText extends Campo {

	public AreaText(Composite parent) {
		super(parent, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	public void setPropiedades(int x, int y, int anchoEtiqueta, int anchoCaja, int alto) {
		getEtiqueta().setBounds(x, y + 2, anchoEtiqueta, 15);
		getCaja().setBounds(x + anchoEtiqueta, y, anchoCaja, alto);
	}
}
