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
	private static Runnable plazo;

	/**
	 * If the deadline passes first, an error is recorded and every shell is closed, so the test
	 * does not hang.
	 */
	public static void ejecutar(final int plazoSegundos, final Runnable... pasos) {
		errores.clear();
		final Display display = Display.getDefault();
		display.timerExec(plazoSegundos * 1000, plazo = new Runnable() {
			public void run() {
				errores.add(new AssertionError("plazo vencido; mensajes: " + Dialogos.mensajes));
				cierraTodo(display);
			}
		});
		paso(display, pasos, 0);
	}

	// Un paso que abre una ventana que bloquea: el siguiente corre mientras ella esta abierta
	public static Runnable abre(final Runnable paso) {
		return new Abre(paso);
	}

	static class Abre implements Runnable {
		final Runnable paso;

		Abre(Runnable paso) {
			this.paso = paso;
		}

		public void run() {
			paso.run();
		}
	}

	/**
	 * Thrown by a step that is not ready yet. paso() then retries the same step after 300 ms.
	 */
	static class Esperar extends RuntimeException {
	}

	// Programa el paso i, y al terminar este (o antes, si bloquea) el siguiente; si su ventana
	// aun no se abre, lo repite
	private static void paso(final Display display, final Runnable[] pasos, final int i) {
		if (i >= pasos.length) {
			// timerExec with -1 cancels the pending deadline once all steps have run.
			display.timerExec(-1, plazo);
			return;
		}
		display.timerExec(300, new Runnable() {
			public void run() {
				// After any error, the remaining steps do nothing.
				if (!errores.isEmpty())
					return;
				try {
					// An Abre step runs its own blocking event loop, so the next step is scheduled
					// before it starts.
					if (pasos[i] instanceof Abre)
						paso(display, pasos, i + 1);
					pasos[i].run();
					if (!(pasos[i] instanceof Abre))
						paso(display, pasos, i + 1);
				} catch (Esperar e) {
					display.timerExec(300, this);
				} catch (Throwable t) {
					errores.add(t);
					cierraTodo(display);
				}
			}
		});
	}

	private static void cierraTodo(Display display) {
		for (Shell s : display.getShells())
			s.dispose();
	}

	// La ventana abierta cuyo titulo contiene el texto (el paso espera a que se abra)
	public static Shell ventana(String titulo) {
		Shell[] shells = Display.getDefault().getShells();
		// Searches newest shells first, so the most recently opened matching window wins.
		for (int i = shells.length - 1; i >= 0; i--)
			if (!shells[i].isDisposed() && shells[i].isVisible() && shells[i].getText().contains(titulo))
				return shells[i];
		throw new Esperar();
	}
}
