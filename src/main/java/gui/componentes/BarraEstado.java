/*
 * Wraps a smooth SWT progress bar at a fixed spot in its parent, ranging from 0 to the given
 * maximum; callers advance it through getPb().
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * Barra de progreso de las ventanas de espera.
 */
public class BarraEstado {

	private ProgressBar pb;

	public BarraEstado(Composite parent, int maximo) {
		pb = new ProgressBar(parent, SWT.SMOOTH);
		pb.setMaximum(maximo);
		pb.setBounds(10, 10, 310, 20);
	}

	public ProgressBar getPb() {
		return pb;
	}
}
