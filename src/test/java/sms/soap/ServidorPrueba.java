package sms.soap;

import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;

/**
 * Ayuda de las pruebas: levanta el reemplazo del SNA (java stubs/ServidorSNA.java puerto) en un
 * puerto libre de loopback y deja como carpeta de trabajo (user.dir) una temporal con su conf/privados.xml
 * y las listas y vistas de src/.
 */
public class ServidorPrueba {

	/**
	 * Captured at class load, before any instance changes user.dir.
	 */
	public static final String RAIZ = System.getProperty("user.dir");
	private Process proceso;
	public final int puerto;
	public final File carpeta;

	public ServidorPrueba(boolean escuchando) throws Exception {
		puerto = puertoLibre();
		if (escuchando) {
			// Runs the stub as a single-file source program from the project root, so its relative
			// paths resolve.
			proceso = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServidorSNA.java", String.valueOf(puerto), "stubs/datos-sna.xml")
					.directory(new File(RAIZ)).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
			// Polls every 200 ms for up to 60 s, and fails early if the process exits.
			for (long fin = System.currentTimeMillis() + 60000; !escucha(); Thread.sleep(200))
				if (System.currentTimeMillis() > fin || !proceso.isAlive())
					throw new IllegalStateException("El ServidorSNA no partio en el puerto " + puerto);
		}
		// The temp folder is built even when the stub is not listening. Its privados.xml points at
		// the chosen port.
		carpeta = Files.createTempDirectory("sifer").toFile();
		new File(carpeta, "conf").mkdirs();
		new File(carpeta, "mensajes").mkdirs();
		FileWriter w = new FileWriter(new File(carpeta, "conf/privados.xml"));
		w.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Documento tipo=\"PRIVADOS\" version=\"1.0\"><login>FERRONOR</login><servidor>http://127.0.0.1:" + puerto + "</servidor></Documento>\n");
		w.close();
		copia(new File(RAIZ, "src/sollenex"), new File(carpeta, "src/sollenex"));
		copia(new File(RAIZ, "src/ferroviario"), new File(carpeta, "src/ferroviario"));
		// Set last, so code resolving paths from user.dir sees the complete temp copy.
		System.setProperty("user.dir", carpeta.getPath());
	}

	// Las listas y vistas que trae el programa (no las que escribe Actualizar)
	private static void copia(File origen, File destino) throws Exception {
		destino.mkdirs();
		for (File f : origen.listFiles()) {
			// paises* and locaciones-* files are skipped, so tests see only what Pais.create and
			// Locacion.create write.
			if (f.isDirectory())
				copia(f, new File(destino, f.getName()));
			else if (!f.getName().startsWith("paises") && !f.getName().startsWith("locaciones-"))
				Files.copy(f.toPath(), new File(destino, f.getName()).toPath());
		}
	}

	public void termina() {
		// user.dir is restored before the temp folder is deleted.
		System.setProperty("user.dir", RAIZ);
		if (proceso != null)
			proceso.destroy();
		borra(carpeta);
	}

	private static void borra(File f) {
		File[] hijos = f.listFiles();
		// listFiles returns null for a plain file, which ends the recursion.
		for (int i = 0; hijos != null && i < hijos.length; i++)
			borra(hijos[i]);
		f.delete();
	}

	// El acto del fiscalizador: GET /conformar?idServ=N; devuelve el codigo HTTP
	public int conformar(String idServ) throws Exception {
		// Returns the HTTP status code.
		return ((HttpURLConnection) new URL("http://127.0.0.1:" + puerto + "/conformar?idServ=" + idServ).openConnection()).getResponseCode();
	}

	private boolean escucha() {
		try (Socket s = new Socket(InetAddress.getLoopbackAddress(), puerto)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static int puertoLibre() throws Exception {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}
}
