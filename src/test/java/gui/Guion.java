package gui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Ayuda de las pruebas: ejecuta pasos uno tras otro desde el ciclo de eventos, aun
 * cuando un paso abre una ventana que bloquea (TramitadosForm.main, ActionForm.main).
 * Pasado el plazo cierra todas las ventanas, para que una prueba fallida no se cuelgue.
 */
public class Guion {

	public static final List<Throwable> errores = new ArrayList<Throwable>();

	public static void ejecutar(final int plazoSegundos, final Runnable... pasos) {
		errores.clear();
		final Display display = Display.getDefault();
		display.timerExec(plazoSegundos * 1000, new Runnable() {
			public void run() {
				errores.add(new AssertionError("plazo vencido"));
				cierraTodo(display);
			}
		});
		paso(display, pasos, 0);
	}

	// Programa el paso i; si su ventana aun no se abre, lo repite sin pasar al siguiente
	private static Runnable paso(final Display display, final Runnable[] pasos, final int i) {
		if (i >= pasos.length)
			return null;
		Runnable programado = new Runnable() {
			public void run() {
				if (!errores.isEmpty())
					return;
				Runnable siguiente = paso(display, pasos, i + 1);
				try {
					pasos[i].run();
				} catch (Esperar e) {
					if (siguiente != null)
						display.timerExec(-1, siguiente);
					display.timerExec(300, this);
				} catch (Throwable t) {
					errores.add(t);
					cierraTodo(display);
				}
			}
		};
		display.timerExec(300, programado);
		return programado;
	}

	static class Esperar extends RuntimeException {
	}

	private static void cierraTodo(Display display) {
		for (Shell s : display.getShells())
			s.dispose();
	}

	// La ventana abierta cuyo titulo contiene el texto (el paso espera a que se abra)
	public static Shell ventana(String titulo) {
		Shell[] shells = Display.getDefault().getShells();
		for (int i = shells.length - 1; i >= 0; i--)
			if (!shells[i].isDisposed() && shells[i].isVisible() && shells[i].getText().contains(titulo))
				return shells[i];
		throw new Esperar();
	}
}
