package gui.util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.Marshaller;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class Util {

	// La carpeta de trabajo del programa (raiz del repositorio)
	public static String getPATH() {
		return System.getProperty("user.dir");
	}

	public static void centraVentana(Shell shell) {
		Rectangle bounds = shell.getDisplay().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		// Centred on the primary monitor, not on the parent window. Example: a 290-wide shell on a
		// 1920-wide monitor at x 0 goes to x 815.
		shell.setLocation(bounds.x + (bounds.width - rect.width) / 2, bounds.y + (bounds.height - rect.height) / 2);
	}

	// Un numero de referencia como nombre de archivo valido
	public static String transformaNumeroRefANombreArchivo(String nroRef) {
		// Trimmed first so edge spaces do not become underscores: " 12/34 A " becomes "12_34_A".
		return nroRef.trim().replaceAll("[\\\\/:*?\"<>|\\s]", "_");
	}

	// Vacia una carpeta bajo getPATH()
	public static void cleanDir(String dir) {
		// Deletes only files; subfolders are left alone. A missing folder gives null and nothing
		// happens.
		File[] archivos = new File(getPATH(), dir).listFiles();
		if (archivos != null) {
			for (int i = 0; i < archivos.length; i++) {
				if (archivos[i].isFile())
					archivos[i].delete();
			}
		}
	}

	// Escribe el documento JAXB en el archivo y lo cierra
	public static void escribeXML(Marshaller m, Object documento, String archivo) throws Exception {
		FileOutputStream out = new FileOutputStream(archivo);
		try {
			m.marshal(documento, out);
		} finally {
			// Closed even if marshal fails, though a partly written file can then remain.
			out.close();
		}
	}

	public static void cleanGrilla(Table grilla) {
		grilla.removeAll();
	}

	public static void setLastColumnGrillaWidth(Table grilla, int ancho) {
		grilla.getColumn(grilla.getColumnCount() - 1).setWidth(ancho);
	}

	// formato 3: fecha y hora (16 caracteres); otro: solo la fecha
	public static String getDate(int formato, Calendar fecha) {
		return new SimpleDateFormat(formato == 3 ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy").format(fecha.getTime());
	}

	// Una fecha dd-MM-yyyy, o null si no es valida
	public static Date leeFecha(String texto) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			sdf.setLenient(false);
			// The regex needs two-digit day and month, so "1-02-..." is null. Non-lenient parsing
			// rejects impossible days such as 32 or month 13.
			return texto.matches("\\d{2}-\\d{2}-\\d{4}") ? sdf.parse(texto) : null;
		} catch (Exception e) {
			return null;
		}
	}

	// El dia (dd-MM-yyyy) con que empieza un campo de fecha y hora
	public static Date leeDia(String texto) {
		texto = texto.trim();
		// For "dd-MM-yyyy HH:mm" text, only the first 10 characters (the day) are read.
		return leeFecha(texto.length() > 10 ? texto.substring(0, 10) : texto);
	}

	// Rango de a lo mas 'dias' dias, con Desde no posterior a Hasta (se leen las fechas dd-MM-yyyy)
	public static boolean isRangoFcValid(int dias, String fcDesde, String fcHasta) {
		Date desde = leeDia(fcDesde), hasta = leeDia(fcHasta);
		if (desde == null || hasta == null)
			return false;
		// Math.round absorbs the hour gained or lost on a daylight-saving day, so a 23- or 25-hour
		// day still counts as 1. Equal dates give 0 days and pass.
		return desde.getTime() <= hasta.getTime() && Math.round((hasta.getTime() - desde.getTime()) / 86400000.0) <= dias;
	}

	// RUT chileno con digito verificador (modulo 11): 12345678-5, 12.345.678-5, 1234567-K
	public static boolean isRutValido(String rut) {
		String r = rut.trim().toUpperCase().replace(".", "").replace("-", "");
		// 1 to 9 body digits plus the check character; K is allowed only in the last position.
		if (!r.matches("[0-9]{1,9}[0-9K]"))
			return false;
		int suma = 0, factor = 2;
		// Weights 2..7 repeat from the rightmost body digit. For 12345678 the products
		// 16+21+24+25+24+21+4+3 make 138; 138 % 11 = 6 and 11 - 6 = 5, so the check digit is 5.
		for (int i = r.length() - 2; i >= 0; i--) {
			suma += (r.charAt(i) - '0') * factor;
			factor = factor == 7 ? 2 : factor + 1;
		}
		int dv = 11 - suma % 11;
		// 11 maps to '0' and 10 maps to 'K'.
		char esperado = dv == 11 ? '0' : dv == 10 ? 'K' : (char) ('0' + dv);
		return r.charAt(r.length() - 1) == esperado;
	}
}
