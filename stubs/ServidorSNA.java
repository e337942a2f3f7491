/*
 * ServidorSNA: reemplazo del servicio web del Servicio Nacional de Aduanas de Chile (SNA),
 * que no se puede tener aqui. Es el servidor al que habla sms.soap.Start de SIFER: SOAP 1.1 sobre HTTP
 * en /SmdtWS/SmdtService.jws, espacio de nombres urn:aduana:Documentos. Solo JDK.
 *
 *   java stubs/ServidorSNA.java [puerto] [archivo de datos]    (8085 y stubs/datos-sna.xml; escucha en 127.0.0.1)
 *
 * Guarda en memoria los documentos que recibe y decide sobre ellos: un ingreso (tipo-accion I) se acepta
 * (nuevo Id de servidor y numero de aceptacion) salvo que ya haya uno aceptado del mismo tipo y referencia;
 * una modificacion (M) pide el original aceptado, una aclaracion (A) el original conformado; una anulacion
 * (N, id-documento-servidor) deja anulado un documento aceptado. Los rechazos llevan lineas E: que lo explican.
 * Conformar es acto del fiscalizador de Aduana; aqui es un GET:
 *
 *   curl 'http://localhost:8085/conformar?idServ=1'
 *
 * Paises, locaciones, version disponible de SIFER y emisores salen del archivo de datos.
 * Mensaje: <soapenv:Body><ns:operacion xmlns:ns="urn:aduana:Documentos"><param>valor</param>...</ns:operacion>;
 * respuesta <ns:operacionResponse> con <estado>ok</estado> y luego <fila> (hijos simples), <linea> (E:/W:)
 * o <texto>; un error es un soapenv:Fault (HTTP 500).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ServidorSNA {

	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String SERVICIO = "/SmdtWS/SmdtService.jws";
	static final List<String> ACEPTADO = List.of("acp", "mod"), CONFORMADO = List.of("cmp", "acl");

	// Cada envio recibido; los de un documento aceptado comparten idServ y numero de aceptacion (nroRef)
	static class Fila {
		String tipo = "", version = "", nroRefOrig = "---", nroRef, codEstado = "rec", tipoAccion = "", fecha, idServ = "0", xml;
		List<String> log = new ArrayList<String>();
	}

	static final List<Fila> filas = new ArrayList<Fila>();
	static int ultimoIdServ = 0;
	static Element datos;

	public static void main(String[] args) throws Exception {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
		File archivo = new File(args.length > 1 ? args[1] : "stubs/datos-sna.xml");
		datos = parse(new InputSource((archivo.exists() ? archivo : new File("datos-sna.xml")).toURI().toString())).getDocumentElement();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		server.createContext(SERVICIO, ServidorSNA::soap);
		server.createContext("/conformar", ServidorSNA::conformar);
		server.start();
		System.out.println("ServidorSNA escuchando en http://127.0.0.1:" + puerto + SERVICIO + " (conformar: GET /conformar?idServ=N)");
	}

	//------------------------------------------------------------------------- HTTP
	static synchronized void soap(HttpExchange ex) throws IOException {
		int codigo = 200;
		String cuerpo;
		try {
			if (!ex.getRequestMethod().equals("POST"))
				throw new IllegalArgumentException("Se espera un mensaje SOAP por POST");
			Element op = hijos((Element) parse(new InputSource(ex.getRequestBody())).getElementsByTagNameNS(SOAP, "Body").item(0)).get(0);
			Map<String, String> p = new HashMap<String, String>();
			for (Element e : hijos(op))
				p.put(e.getLocalName(), e.getTextContent());
			StringBuilder r = new StringBuilder("<estado>ok</estado>");
			atender(op.getLocalName(), p, r);
			cuerpo = "<ns:" + op.getLocalName() + "Response xmlns:ns=\"" + op.getNamespaceURI() + "\">" + r + "</ns:" + op.getLocalName() + "Response>";
		} catch (Exception e) {
			codigo = 500;
			cuerpo = "<soapenv:Fault><faultcode>soapenv:" + (e instanceof IllegalArgumentException ? "Client" : "Server") + "</faultcode><faultstring>" + esc(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>";
		}
		responder(ex, codigo, "text/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP + "\"><soapenv:Body>" + cuerpo + "</soapenv:Body></soapenv:Envelope>");
	}

	// GET /conformar?idServ=N: el documento aceptado (o modificado) N queda conformado
	static synchronized void conformar(HttpExchange ex) throws IOException {
		String id = "";
		for (String par : String.valueOf(ex.getRequestURI().getRawQuery()).split("&"))
			if (par.startsWith("idServ="))
				id = URLDecoder.decode(par.substring(7), StandardCharsets.UTF_8);
		List<Fila> doc = documento(id);
		if (doc.isEmpty()) {
			responder(ex, 404, "text/plain; charset=UTF-8", "No existe un documento con Id " + id + "\n");
		} else if (!ACEPTADO.contains(ultima(doc).codEstado)) {
			responder(ex, 409, "text/plain; charset=UTF-8", "El documento Id " + id + " esta '" + ultima(doc).codEstado + "': solo se conforma un documento aceptado\n");
		} else {
			cambiaEstado(doc, "cmp");
			responder(ex, 200, "text/plain; charset=UTF-8", ultima(doc).tipo + " " + ultima(doc).nroRefOrig + " (aceptacion " + ultima(doc).nroRef + ", Id " + id + ") conformado\n");
		}
	}

	static void responder(HttpExchange ex, int codigo, String tipo, String texto) throws IOException {
		byte[] b = texto.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(codigo, b.length);
		OutputStream out = ex.getResponseBody();
		out.write(b);
		out.close();
	}

	//------------------------------------------------------------------------- Operaciones
	static void atender(String op, Map<String, String> p, StringBuilder r) throws Exception {
		switch (op) {
		case "recibeDocumento":
			fila(r, recibir(req(p, "documento")));
			break;
		case "getDocsTramitados":
		case "getDocsTramitadosPorEstado":
			String desde = dia(req(p, "fcDesde")), hasta = dia(req(p, "fcHasta"));
			List<String> estados = op.equals("getDocsTramitados") ? null : estados(req(p, "tpEstado"));
			for (Fila f : filas)
				if (esTipo(f, p) && f.fecha.substring(0, 10).compareTo(desde) >= 0 && f.fecha.substring(0, 10).compareTo(hasta) <= 0 && (estados == null || estados.contains(f.codEstado)))
					fila(r, f);
			break;
		case "getDocTramitadoHist":
			for (Fila f : historia(p))
				fila(r, f);
			break;
		case "getDocTramitado":
			List<Fila> h = historia(p);
			for (Fila f : h.subList(Math.max(0, h.size() - Integer.parseInt(req(p, "cantidad"))), h.size()))
				fila(r, f);
			break;
		case "isDocProcesado":
			boolean procesado = false;
			for (Fila f : filas)
				procesado |= esRef(f, req(p, "nroRef"));
			texto(r, String.valueOf(procesado));
			break;
		case "getLogDocRechazado":
			Fila rechazo = ultimoRechazo(historia(p));
			if (rechazo != null)
				for (String linea : rechazo.log)
					r.append("<linea>").append(esc(linea)).append("</linea>");
			break;
		case "getXMLDocAprobado":
			List<Fila> doc = documento(req(p, "idServ"));
			texto(r, doc.isEmpty() ? "" : ultima(doc).xml);
			break;
		case "getXMLDocRechazado":
			h = historia(p);
			String q = req(p, "tpConsulta");
			if (!q.equals("q") && !q.equals("h"))
				throw new IllegalArgumentException("tpConsulta debe ser q (ultimo envio) o h (historia)");
			rechazo = q.equals("q") ? (h.isEmpty() || !ultima(h).codEstado.equals("rec") ? null : ultima(h)) : ultimoRechazo(h);
			texto(r, rechazo == null || rechazo.xml == null ? "---" : rechazo.xml);
			break;
		case "getPaises":
			for (Element pais : hijos(datos, "pais"))
				fila(r, pais);
			break;
		case "getLocaciones":
			for (Element pais : hijos(datos, "pais"))
				if (pais.getAttribute("codigo").equalsIgnoreCase(req(p, "cdPais")))
					for (Element locacion : hijos(pais, "locacion"))
						fila(r, locacion);
			break;
		case "getVersionSistema":
			for (Element version : hijos(datos, "version"))
				fila(r, version);
			break;
		case "getEmisor":
			for (Element emisor : hijos(datos, "emisor"))
				if (emisor.getAttribute("login").equalsIgnoreCase(req(p, "login")))
					fila(r, emisor);
			break;
		default:
			throw new IllegalArgumentException("Operacion desconocida: " + op);
		}
	}

	//------------------------------------------------------------------------- Reglas
	static Fila recibir(String xml) {
		Fila f = new Fila();
		Date ahora = new Date();
		f.fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(ahora) + "." + ahora.getTime() % 1000 / 100;
		Element raiz = null;
		try {
			raiz = parse(new InputSource(new StringReader(xml))).getDocumentElement();
			f.xml = xml;
		} catch (Exception e) {
			f.log.add("E:El documento no es un XML valido: " + e.getMessage());
		}
		if (raiz != null) {
			f.tipo = raiz.getAttribute("tipo");
			f.version = raiz.getAttribute("version");
			f.tipoAccion = campo(raiz, "tipo-accion");
			if (!campo(raiz, "numero-referencia").equals(""))
				f.nroRefOrig = campo(raiz, "numero-referencia");
			if (f.tipo.equals(""))
				f.log.add("E:Falta el tipo del documento (atributo tipo de la raiz)");
			if (f.nroRefOrig.equals("---"))
				f.log.add("E:Falta el numero-referencia del documento");
			if (f.tipoAccion.equals(""))
				f.log.add("E:Falta el tipo-accion del documento (I, M, A o N)");
			if (f.log.isEmpty())
				decidir(f, raiz);
		}
		if (f.nroRef == null)
			f.nroRef = f.nroRefOrig;
		if (!f.codEstado.equals("anu"))
			filas.add(f);
		return f;
	}

	static void decidir(Fila f, Element raiz) {
		String doc = f.tipo + " " + f.nroRefOrig;
		Fila orig = null;
		for (Fila g : filas)
			if (!g.idServ.equals("0") && g.tipo.equals(f.tipo) && g.nroRefOrig.equals(f.nroRefOrig))
				orig = ultima(documento(g.idServ));
		String estado = orig == null ? "" : orig.codEstado;
		switch (f.tipoAccion) {
		case "I":
			if (ACEPTADO.contains(estado) || CONFORMADO.contains(estado)) {
				f.log.add("E:El " + doc + " ya fue aceptado con el numero de aceptacion " + orig.nroRef + " (Id Documento " + orig.idServ + ")");
				f.log.add("E:Para cambiar un documento aceptado envie una modificacion (tipo-accion M), y uno conformado una aclaracion (A)");
				if (f.xml.equals(orig.xml))
					f.log.add("W:El contenido es identico al del documento ya aceptado: probablemente un reenvio");
			} else {
				f.idServ = String.valueOf(++ultimoIdServ);
				f.nroRef = f.tipo + "-" + f.fecha.substring(0, 4) + "-" + String.format("%06d", ultimoIdServ);
				f.codEstado = "acp";
			}
			break;
		case "M":
		case "A":
			boolean m = f.tipoAccion.equals("M");
			if ((m ? ACEPTADO : CONFORMADO).contains(estado)) {
				f.idServ = orig.idServ;
				f.nroRef = orig.nroRef;
				f.codEstado = m ? "mod" : "acl";
			} else {
				f.log.add("E:" + (m ? "La modificacion" : "La aclaracion") + " del " + doc + " requiere un documento " + (m ? "aceptado" : "conformado") + " con ese tipo y numero de referencia" + (orig == null ? ", y no existe ninguno" : "; el " + doc + " (Id Documento " + orig.idServ + ") esta " + nombreEstado(estado)));
				if (m && CONFORMADO.contains(estado))
					f.log.add("E:Un documento conformado se corrige con una aclaracion (tipo-accion A)");
			}
			break;
		case "N":
			String id = campo(raiz, "id-documento-servidor");
			List<Fila> anulado = documento(id);
			if (id.equals("") || anulado.isEmpty()) {
				f.log.add("E:La anulacion requiere el id-documento-servidor de un documento aceptado" + (id.equals("") ? "" : "; no existe el Id Documento " + id));
			} else {
				Fila ult = ultima(anulado);
				f.nroRef = f.nroRefOrig;
				f.nroRefOrig = ult.nroRefOrig;
				if (!ult.tipo.equals(f.tipo))
					f.log.add("E:El Id Documento " + id + " es un " + ult.tipo + ", no un " + f.tipo);
				if (!f.nroRef.equals(ult.nroRef))
					f.log.add("E:El numero-referencia " + f.nroRef + " no es el numero de aceptacion del Id Documento " + id + " (" + ult.nroRef + ")");
				if (!ACEPTADO.contains(ult.codEstado))
					f.log.add("E:Solo se anula un documento aceptado; el " + ult.tipo + " " + ult.nroRefOrig + " esta " + nombreEstado(ult.codEstado));
				if (f.log.isEmpty()) {
					cambiaEstado(anulado, "anu");
					f.idServ = id;
					f.codEstado = "anu";
				}
			}
			break;
		default:
			f.log.add("E:tipo-accion '" + f.tipoAccion + "' desconocido: se espera I (ingreso), M (modificacion), A (aclaracion) o N (anulacion)");
		}
	}

	static String nombreEstado(String estado) {
		return ACEPTADO.contains(estado) ? "aceptado" : CONFORMADO.contains(estado) ? "conformado" : estado.equals("anu") ? "anulado" : estado;
	}

	static List<String> estados(String tpEstado) {
		switch (tpEstado.toUpperCase()) {
		case "ACP": return ACEPTADO;
		case "CMP": return CONFORMADO;
		case "REC": return List.of("rec");
		case "ANU": return List.of("anu");
		default: throw new IllegalArgumentException("tpEstado desconocido: " + tpEstado + " (ACP, REC, CMP o ANU)");
		}
	}

	// Conformar y anular valen para todo envio vigente del documento
	static void cambiaEstado(List<Fila> doc, String estado) {
		for (Fila f : doc)
			if (ACEPTADO.contains(f.codEstado))
				f.codEstado = estado;
	}

	//------------------------------------------------------------------------- Consultas
	static List<Fila> documento(String idServ) {
		List<Fila> doc = new ArrayList<Fila>();
		for (Fila f : filas)
			if (!idServ.equals("0") && f.idServ.equals(idServ))
				doc.add(f);
		return doc;
	}

	static List<Fila> historia(Map<String, String> p) {
		List<Fila> h = new ArrayList<Fila>();
		for (Fila f : filas)
			if (esTipo(f, p) && esRef(f, req(p, "nroRef")))
				h.add(f);
		return h;
	}

	static boolean esTipo(Fila f, Map<String, String> p) {
		String version = p.getOrDefault("tpDocVersion", "");
		return f.tipo.equalsIgnoreCase(req(p, "tpDoc")) && (version.equals("") || version.equals(f.version));
	}

	static boolean esRef(Fila f, String ref) {
		return f.nroRefOrig.equals(ref) || f.nroRef.equals(ref);
	}

	static Fila ultima(List<Fila> l) {
		return l.get(l.size() - 1);
	}

	static Fila ultimoRechazo(List<Fila> l) {
		Fila r = null;
		for (Fila f : l)
			if (f.codEstado.equals("rec"))
				r = f;
		return r;
	}

	static String dia(String fecha) {
		if (!fecha.matches("\\d{4}-\\d{2}-\\d{2}"))
			throw new IllegalArgumentException("Fecha invalida (se espera yyyy-MM-dd): " + fecha);
		return fecha;
	}

	static String req(Map<String, String> p, String nombre) {
		if (!p.containsKey(nombre))
			throw new IllegalArgumentException("Falta el parametro " + nombre);
		return p.get(nombre);
	}

	//------------------------------------------------------------------------- XML
	static void fila(StringBuilder r, Fila f) {
		String[][] campos = {{"nroRefOrig", f.nroRefOrig}, {"nroRef", f.nroRef}, {"codEstado", f.codEstado}, {"situacion", "N"}, {"tipoAccion", f.tipoAccion}, {"fecha", f.fecha}, {"idServ", f.idServ}};
		r.append("<fila>");
		for (String[] c : campos)
			r.append('<').append(c[0]).append('>').append(esc(c[1])).append("</").append(c[0]).append('>');
		r.append("</fila>");
	}

	// Una fila con los atributos de un elemento del archivo de datos
	static void fila(StringBuilder r, Element e) {
		r.append("<fila>");
		NamedNodeMap atributos = e.getAttributes();
		for (int i = 0; i < atributos.getLength(); i++)
			r.append('<').append(atributos.item(i).getNodeName()).append('>').append(esc(atributos.item(i).getNodeValue())).append("</").append(atributos.item(i).getNodeName()).append('>');
		r.append("</fila>");
	}

	static void texto(StringBuilder r, String t) {
		r.append("<texto>").append(esc(t)).append("</texto>");
	}

	static String campo(Element raiz, String nombre) {
		for (Element e : hijos(raiz, nombre))
			return e.getTextContent().trim();
		return "";
	}

	static List<Element> hijos(Element padre) {
		return hijos(padre, null);
	}

	static List<Element> hijos(Element padre, String nombre) {
		List<Element> l = new ArrayList<Element>();
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (nombre == null || nombre.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName())))
				l.add((Element) n);
		return l;
	}

	static Document parse(InputSource in) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		return dbf.newDocumentBuilder().parse(in);
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
