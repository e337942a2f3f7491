package gui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.internal.C;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Ayuda de las pruebas: contesta los MessageBox nativos que abren los formularios
 * (con la respuesta que se le indique, SWT.YES por omision) y guarda sus mensajes; en un
 * FileDialog elige el archivo indicado.
 */
public class Dialogos {

	/**
	 * Accumulates every answered message until limpiar().
	 */
	public static final List<String> mensajes = new ArrayList<String>();
	private static final List<Integer> respuestas = new ArrayList<Integer>();
	private static final List<String> archivos = new ArrayList<String>();
	private static Display activo = null;

	// El archivo que se elegira en el proximo FileDialog
	public static void elegir(String ruta) {
		archivos.add(ruta);
		responder();
	}

	// Las proximas respuestas, en orden; agotadas, se contesta SWT.YES
	public static void responder(Integer... r) {
		for (Integer i : r)
			respuestas.add(i);
		final Display display = Display.getDefault();
		// Only one polling timer runs per Display. Later calls just queue more answers.
		if (activo == display) // uno por Display (TramitadosForm.main sin argumentos libera el suyo)
			return;
		activo = display;
		// Polls every 100 ms and reschedules itself until the Display is disposed.
		display.timerExec(100, new Runnable() {
			public void run() {
				if (display.isDisposed())
					return;
				try {
					// Reads the Display's private modalDialog field by reflection. This depends on
					// SWT internals and on GTK.
					Field f = Display.class.getDeclaredField("modalDialog");
					f.setAccessible(true);
					Dialog d = (Dialog) f.get(display);
					if (!archivos.isEmpty())
						eligeArchivo();
					if (d instanceof MessageBox) {
						Field h = MessageBox.class.getDeclaredField("handle");
						h.setAccessible(true);
						long handle = h.getLong(d);
						// A zero handle means the native dialog does not exist yet, so the next
						// tick tries again.
						if (handle != 0) {
							mensajes.add(((MessageBox) d).getMessage());
							// Queued answers are used first-in, first-out.
							int respuesta = respuestas.isEmpty() ? SWT.YES : respuestas.remove(0);
							OS.g_signal_emit_by_name(handle, OS.response, respuesta);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				display.timerExec(100, this);
			}
		});
	}

	// El dialogo de archivos de GTK carga su carpeta sin bloquear: se reintenta en cada vuelta
	// hasta que se cierra, y solo entonces se da por elegido el archivo
	private static boolean eligiendo = false;

	private static void eligeArchivo() {
		boolean abierto = false;
		long lista = GTK.gtk_window_list_toplevels();
		for (long l = lista; l != 0; l = OS.g_list_next(l)) {
			long w = OS.g_list_data(l);
			byte[] tipo = new byte[C.strlen(OS.G_OBJECT_TYPE_NAME(w))];
			C.memmove(tipo, OS.G_OBJECT_TYPE_NAME(w), tipo.length);
			if (new String(tipo).equals("GtkFileChooserDialog") && GTK.gtk_widget_get_visible(w)) {
				abierto = true;
				// GTK expects a NUL-terminated C string.
				byte[] ruta = (archivos.get(0) + "\0").getBytes();
				long cadena = C.malloc(ruta.length);
				C.memmove(cadena, ruta, ruta.length);
				GTK3.gtk_file_chooser_set_filename(w, cadena);
				OS.g_signal_emit_by_name(w, OS.response, GTK.GTK_RESPONSE_ACCEPT);
			}
		}
		OS.g_list_free(lista);
		// The file is consumed only on the first tick after the chooser is no longer visible.
		if (eligiendo && !abierto)
			archivos.remove(0);
		eligiendo = abierto;
	}

	public static String ultimo() {
		return mensajes.isEmpty() ? null : mensajes.get(mensajes.size() - 1);
	}

	public static void limpiar() {
		mensajes.clear();
		respuestas.clear();
	}
}
