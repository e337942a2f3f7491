package gui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Ayuda de las pruebas: contesta los MessageBox nativos que abren los formularios
 * (con la respuesta que se le indique, SWT.YES por omision) y guarda sus mensajes.
 */
public class Dialogos {

	public static final List<String> mensajes = new ArrayList<String>();
	private static final List<Integer> respuestas = new ArrayList<Integer>();
	private static boolean activo = false;

	// Las proximas respuestas, en orden; agotadas, se contesta SWT.YES
	public static void responder(Integer... r) {
		for (Integer i : r)
			respuestas.add(i);
		final Display display = Display.getDefault();
		if (activo)
			return;
		activo = true;
		display.timerExec(100, new Runnable() {
			public void run() {
				if (display.isDisposed())
					return;
				try {
					Field f = Display.class.getDeclaredField("modalDialog");
					f.setAccessible(true);
					Dialog d = (Dialog) f.get(display);
					if (d instanceof MessageBox) {
						Field h = MessageBox.class.getDeclaredField("handle");
						h.setAccessible(true);
						long handle = h.getLong(d);
						if (handle != 0) {
							mensajes.add(((MessageBox) d).getMessage());
							int respuesta = respuestas.isEmpty() ? SWT.YES : respuestas.remove(0);
							OS.g_signal_emit_by_name(handle, "response\0".getBytes(), respuesta);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				display.timerExec(100, this);
			}
		});
	}

	public static String ultimo() {
		return mensajes.isEmpty() ? null : mensajes.get(mensajes.size() - 1);
	}

	public static void limpiar() {
		mensajes.clear();
		respuestas.clear();
	}
}
