package sms.soap;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import gui.util.Util;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import sollenex.gui.form.actions.VersionAction;

/**
 * Cliente del servicio web del SNA (SOAP 1.1 sobre HTTP), en servidor (conf/privados.xml) +
 * VersionAction.getServiceName(). Cada operacion lleva sus parametros como elementos hijos;
 * la respuesta trae <estado> y luego <fila>s (a Hashtable), <linea>s de log (E:/W:) o un <texto>.
 * Los Vector devueltos tienen en 0 el estado ("error" si el servicio fallo o no contesta).
 */
public class Start {

	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	private String endpoint = null;

	// Prepara el cliente: la direccion del servicio (sms son los argumentos del programa, sin uso aqui)
	public void main(String[] sms) {
		try {
			// If the config cannot be read, endpoint stays null; every call then fails inside
			// llamar and returns "error".
			endpoint = new documentWrapper(new File(Util.getPATH() + "/conf/privados.xml")).getAttribute("servidor") + VersionAction.getServiceName();
		} catch (Exception e) {
			System.err.println("Error leyendo conf/privados.xml: " + e);
		}
	}

	// Envia cada archivo de mensajes/; 0 si el envio fallo, si no cuantos se enviaron
	public int procesaEntrada(Composite parent) {
		File[] archivos = new File(Util.getPATH(), "mensajes").listFiles();
		int enviados = 0;
		try {
			// Stops at the first failed file and returns 0, even if earlier files were already
			// sent. Files are not removed here.
			for (int i = 0; archivos != null && i < archivos.length; i++) {
				if (archivos[i].isFile()) {
					if (esError(llamar("recibeDocumento", "nombre", archivos[i].getName(), "documento", leeXML(archivos[i]))))
						return 0;
					enviados++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return enviados;
	}

	public Vector getDocsTramitados(String fcDesde, String fcHasta, String tpDoc, String tpDocVersion) {
		// Dates go to the service as yyyy-MM-dd.
		return llamar("getDocsTramitados", "fcDesde", dia(fcDesde), "fcHasta", dia(fcHasta), "tpDoc", tpDoc, "tpDocVersion", tpDocVersion);
	}

	// tpEstado: ACP, REC, CMP o ANU
	public Vector getDocsTramitadosPorEstado(String fcDesde, String fcHasta, String tpDoc, String tpDocVersion, String tpEstado) {
		return llamar("getDocsTramitadosPorEstado", "fcDesde", dia(fcDesde), "fcHasta", dia(fcHasta), "tpDoc", tpDoc, "tpDocVersion", tpDocVersion, "tpEstado", tpEstado);
	}

	public Vector getDocTramitadoHist(String nroRef, String tpDoc, String tpDocVersion) {
		return llamar("getDocTramitadoHist", "nroRef", nroRef, "tpDoc", tpDoc, "tpDocVersion", tpDocVersion);
	}

	public boolean isDocProcesado(String nroRef) {
		// Any other answer, including "error", means false.
		return texto(llamar("isDocProcesado", "nroRef", nroRef)).equals("true");
	}

	// Los ultimos 'cantidad' envios de la referencia (tpAccion, la del envio consultado, no restringe)
	public Vector getDocTramitado(String nroRef, String tpDoc, String tpDocVersion, String cantidad, String tpAccion) {
		return llamar("getDocTramitado", "nroRef", nroRef, "tpDoc", tpDoc, "tpDocVersion", tpDocVersion, "cantidad", cantidad);
	}

	public Vector getLogDocRechazado(String nroRef, String tpDoc) {
		return llamar("getLogDocRechazado", "nroRef", nroRef, "tpDoc", tpDoc);
	}

	public String getXMLDocAprobado(String idServ) {
		return texto(llamar("getXMLDocAprobado", "idServ", idServ));
	}

	// tpConsulta: q = el ultimo envio de la referencia, h = el ultimo rechazado de su historia
	public String getXMLDocRechazado(String nroRef, String tpDoc, String tpDocVersion, String tpConsulta) {
		return texto(llamar("getXMLDocRechazado", "nroRef", nroRef, "tpDoc", tpDoc, "tpDocVersion", tpDocVersion, "tpConsulta", tpConsulta));
	}

	// Filas con codigo y nombre
	public Vector getPaises() {
		return llamar("getPaises");
	}

	// Filas con codigo y descripcion
	public Vector getLocaciones(String cdPais) {
		return llamar("getLocaciones", "cdPais", cdPais);
	}

	// Fila con nivel, modificaciones, correcciones y estado (B/T/P) de la version disponible
	public Vector getVersionSistema() {
		return llamar("getVersionSistema");
	}

	// Fila con cdPais, direccion, nacionalidad, nombre, tpId y valorId del emisor del login
	public Vector getEmisor(String login) {
		return llamar("getEmisor", "login", login);
	}

	//---------------------------------------------------------------------------------
	// parametros: nombre, valor, nombre, valor...
	private Vector llamar(String operacion, String... parametros) {
		Vector retorno = new Vector();
		try {
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\"><soapenv:Body><ns:" + operacion + " xmlns:ns=\"" + VersionAction.getUri() + "\">");
			// Parameters come in name/value pairs. An odd count throws, which is caught and
			// returned as "error". Only values are escaped; element names come from the fixed
			// calls above.
			for (int i = 0; i < parametros.length; i += 2)
				sb.append("<" + parametros[i] + ">" + esc(parametros[i + 1]) + "</" + parametros[i] + ">");
			sb.append("</ns:" + operacion + "></soapenv:Body></soapenv:Envelope>");
			HttpURLConnection con = (HttpURLConnection) new URL(endpoint).openConnection();
			// A 3 s connect and 30 s read limit; a timeout ends as "error".
			con.setConnectTimeout(3000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			// SOAP 1.1 expects the SOAPAction header quoted.
			con.setRequestProperty("SOAPAction", "\"" + VersionAction.getUri() + "#" + operacion + "\"");
			OutputStream out = con.getOutputStream();
			out.write(sb.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including a SOAP fault sent with 500, becomes "error".
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new Exception("HTTP " + con.getResponseCode() + " en " + operacion);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			// The first element inside Body is the operation's response; whitespace text before it
			// is skipped. An empty Body throws and ends as "error".
			Node n = dbf.newDocumentBuilder().parse(con.getInputStream()).getElementsByTagNameNS(SOAP, "Body").item(0).getFirstChild();
			while (!(n instanceof Element))
				n = n.getNextSibling();
			for (n = n.getFirstChild(); n != null; n = n.getNextSibling()) {
				// Text and whitespace nodes have no local name here and are skipped.
				if (n.getLocalName() == null)
					continue;
				if (n.getLocalName().equals("estado")) {
					// The status goes to position 0 even if it arrives after rows.
					retorno.add(0, n.getTextContent());
				} else if (n.getLocalName().equals("fila")) {
					Hashtable ht = new Hashtable();
					for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
						if (c instanceof Element)
							ht.put(c.getLocalName(), c.getTextContent());
					retorno.add(ht);
				} else {
					// Other elements (log lines, text) are added as strings in order.
					retorno.add(n.getTextContent());
				}
			}
			// A response with no children counts as success.
			if (retorno.isEmpty())
				retorno.add("ok");
		} catch (Exception e) {
			System.err.println("Servicio SNA (" + operacion + "): " + e);
			// Partial rows are dropped, so on failure callers see only ["error"].
			retorno.clear();
			retorno.add("error");
		}
		return retorno;
	}

	private static boolean esError(Vector v) {
		return v.isEmpty() || "error".equals(v.get(0));
	}

	// La respuesta de texto: "error" si fallo, "" si no trae
	private static String texto(Vector v) {
		// Example: ["ok", "true"] gives "true".
		return esError(v) ? "error" : v.size() > 1 ? String.valueOf(v.get(1)) : "";
	}

	// dd-MM-yyyy [HH:mm] a yyyy-MM-dd (el dia); lo que no se lee se envia tal cual y el servicio lo rechaza
	private static String dia(String fecha) {
		Date d = Util.leeDia(fecha);
		// Only the day is sent; "dd-MM-yyyy HH:mm" becomes "yyyy-MM-dd".
		return d == null ? fecha : new SimpleDateFormat("yyyy-MM-dd").format(d);
	}

	// El texto del archivo, en la codificacion que declara
	private static String leeXML(File archivo) throws Exception {
		byte[] b = Files.readAllBytes(archivo.toPath());
		// The declaration is looked for in the first 200 bytes, read as ISO-8859-1 so any byte
		// decodes. The whole file is then read in the declared encoding, or UTF-8 if none is
		// declared.
		Matcher m = Pattern.compile("encoding=[\"']([\\w.:-]+)").matcher(new String(b, 0, Math.min(b.length, 200), "ISO-8859-1"));
		return new String(b, m.find() ? m.group(1) : "UTF-8");
	}

	private static String esc(String s) {
		// A null value is sent as the text "null". Quotes are left as is because values appear
		// only as element text.
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
