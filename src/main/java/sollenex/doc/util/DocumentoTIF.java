package sollenex.doc.util;

import gui.componentes.SWTCalendarDialog;

import java.awt.Color;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tif.schema.Documento;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ParticipacionType;
import tif.schema.ParticipacionesType;

/**
 * El TIF en PDF (Ver PDF): datos generales, numero de aceptacion, participantes y los
 * datos principales de cada carta de porte, en tablas con las fuentes estandar.
 */
public class DocumentoTIF {

	private static final Font TITULO = new Font(Font.HELVETICA, 14, Font.BOLD);
	private static final Font NEGRITA = new Font(Font.HELVETICA, 8, Font.BOLD);
	private static final Font NORMAL = new Font(Font.HELVETICA, 8, Font.NORMAL);
	private static final Color GRIS = new Color(238, 238, 238);

	/**
	 * Writes the whole TIF to the given file path. The document is closed in the finally block, so
	 * the file is closed even when a table fails partway.
	 */
	public void generaDocumentoPDF(Documento tif, String[] sms, String file, String nroAceptacion) throws Exception {
		Document doc = new Document(PageSize.A4, 30f, 30f, 30f, 30f);
		PdfWriter.getInstance(doc, new FileOutputStream(file));
		doc.addAuthor(getClass().getName());
		doc.addTitle("TIF " + tif.getNumeroReferencia());
		doc.addCreationDate();
		doc.open();
		try {
			Paragraph titulo = new Paragraph("TIF - Tr\u00e1nsito Internacional Ferroviario", TITULO);
			titulo.setAlignment(Element.ALIGN_CENTER);
			titulo.setSpacingAfter(10f);
			doc.add(titulo);

			// With no Cpfs container this is an empty list. The count then shows 0 and no carta de
			// porte tables are added.
			List cpfs = tif.getCpfs() == null ? java.util.Collections.EMPTY_LIST : tif.getCpfs().getCpf();
			PdfPTable general = tabla(new float[] {1f, 1.5f, 1f, 1.5f});
			par(general, "N\u00b0 Referencia", tif.getNumeroReferencia());
			par(general, "N\u00b0 Aceptaci\u00f3n", nroAceptacion);
			par(general, "Tipo Acci\u00f3n", tif.getTipoAccion());
			par(general, "Fecha Emisi\u00f3n", tif.getFechaEmision());
			par(general, "Pa\u00eds Origen", tif.getPaisOrigen());
			par(general, "Pa\u00eds Destino", tif.getPaisDestino());
			par(general, "N\u00b0 Tren", tif.getNumeroTren());
			par(general, "Cartas de Porte", String.valueOf(cpfs.size()));
			doc.add(general);

			// Four columns so that participantes() can fill one row per participant: role, names,
			// id, country.
			PdfPTable part = tabla(new float[] {1f, 3f, 1.5f, 0.7f});
			titulo(part, "Participantes del TIF");
			participantes(part, tif.getParticipaciones());
			doc.add(part);

			// One table per carta de porte, in the order of the list.
			for (Iterator it = cpfs.iterator(); it.hasNext();)
				doc.add(cartaDePorte((CpfType) it.next()));

			Paragraph pie = new Paragraph("Fecha de generaci\u00f3n del documento: " + SWTCalendarDialog.getActualDate(), NORMAL);
			pie.setAlignment(Element.ALIGN_RIGHT);
			doc.add(pie);
		} finally {
			doc.close();
		}
	}

	/**
	 * Same four-column layout as the TIF participants table, so participantes() and linea() fit it
	 * unchanged.
	 */
	private PdfPTable cartaDePorte(CpfType cpf) throws Exception {
		PdfPTable t = tabla(new float[] {1f, 3f, 1.5f, 0.7f});
		titulo(t, "Carta de Porte N\u00b0 " + nv(cpf.getNumeroReferencia()));
		participantes(t, cpf.getParticipaciones());
		String locs = "";
		if (cpf.getLocaciones() != null) {
			for (Iterator it = cpf.getLocaciones().getLocacion().iterator(); it.hasNext();) {
				CpfType.LocacionesType.LocacionType l = (CpfType.LocacionesType.LocacionType) it.next();
				// Entries are separated by three spaces, including a trailing run. An empty result
				// hides the row in linea().
				locs += l.getNombre() + ": " + l.getCodigoPais() + " " + l.getCodigo() + (l.getDescripcion() == null ? "" : " (" + l.getDescripcion() + ")") + "   ";
			}
		}
		linea(t, "Locaciones", locs);
		String itin = "";
		if (cpf.getItinerarios() != null) {
			for (Iterator it = cpf.getItinerarios().getItinerario().iterator(); it.hasNext();) {
				CpfType.ItinerariosType.ItinerarioType i = (CpfType.ItinerariosType.ItinerarioType) it.next();
				// The separator " > " goes only between stops, e.g. "CL 10 > AR 20 01-12-2026".
				itin += (itin.equals("") ? "" : " > ") + i.getCodigoPais() + " " + nv(i.getCodigo()) + (i.getFecha() == null ? "" : " " + i.getFecha());
			}
		}
		linea(t, "Itinerario", itin);

		// Seven columns, one per header in enc. Every item row adds exactly seven cells.
		PdfPTable items = tabla(new float[] {0.4f, 2.5f, 1.5f, 0.8f, 0.8f, 0.9f, 0.9f});
		String[] enc = {"N\u00b0", "Descripci\u00f3n", "Marcas", "Tipo Bulto", "Cantidad", "Peso Bruto", "Peso Neto"};
		for (int i = 0; i < enc.length; i++)
			items.addCell(celda(enc[i], NEGRITA, 1, true));
		BigDecimal bultos = BigDecimal.ZERO;
		BigDecimal peso = BigDecimal.ZERO;
		if (cpf.getItems() != null) {
			for (Iterator it = cpf.getItems().getItem().iterator(); it.hasNext();) {
				CpfType.ItemsType.ItemType item = (CpfType.ItemsType.ItemType) it.next();
				String[] v = {item.getNumeroItem(), item.getDescripcion(), item.getMarcas(), item.getTipoBulto(), item.getCantidad(), item.getPesoBruto(), item.getPesoNeto()};
				for (int c = 0; c < v.length; c++)
					items.addCell(celda(nv(v[c]), NORMAL, 1, false));
				// Cantidad and peso bruto must be plain decimal strings. A null or non-numeric
				// value throws and aborts the whole PDF. Example: cantidades "2" and "3" give 5;
				// pesos "10.5" and "4" give 14.5.
				bultos = bultos.add(new BigDecimal(item.getCantidad()));
				peso = peso.add(new BigDecimal(item.getPesoBruto()));
			}
		}
		// The label spans the first four columns, so the two totals fall under Cantidad and Peso
		// Bruto and the empty cell under Peso Neto. That makes 4+1+1+1 = 7.
		items.addCell(celda("Totales", NEGRITA, 4, true));
		items.addCell(celda(String.valueOf(bultos), NEGRITA, 1, true));
		items.addCell(celda(peso.toPlainString(), NEGRITA, 1, true));
		items.addCell(celda("", NEGRITA, 1, true));
		// The items table is nested as one cell spanning all four columns of the outer table.
		PdfPCell cItems = new PdfPCell(items);
		cItems.setColspan(4);
		t.addCell(cItems);

		String fletes = "";
		if (cpf.getFletes() != null) {
			for (Iterator it = cpf.getFletes().getFlete().iterator(); it.hasNext();) {
				CpfType.FletesType.FleteType f = (CpfType.FletesType.FleteType) it.next();
				fletes += f.getConcepto() + ": " + f.getMonto() + " " + f.getMoneda() + "   ";
			}
		}
		linea(t, "Fletes", fletes);
		String anexos = "";
		if (cpf.getDocumentosAnexos() != null) {
			for (Iterator it = cpf.getDocumentosAnexos().getDocumentoAnexo().iterator(); it.hasNext();) {
				CpfType.DocumentosAnexosType.DocumentoAnexoType d = (CpfType.DocumentosAnexosType.DocumentoAnexoType) it.next();
				anexos += d.getTipo() + " " + d.getNumero() + (d.getFecha() == null ? "" : " (" + d.getFecha() + ")") + "   ";
			}
		}
		linea(t, "Documentos Anexos", anexos);
		String precintos = "";
		if (cpf.getPrecintos() != null) {
			for (Iterator it = cpf.getPrecintos().getPrecinto().iterator(); it.hasNext();)
				precintos += ((CpfType.PrecintosType.PrecintoType) it.next()).getNumero() + "   ";
		}
		linea(t, "Precintos", precintos);
		String obs = "";
		if (cpf.getObservaciones() != null) {
			for (Iterator it = cpf.getObservaciones().getObservacion().iterator(); it.hasNext();) {
				CpfType.ObservacionesType.ObservacionType o = (CpfType.ObservacionesType.ObservacionType) it.next();
				obs += (obs.equals("") ? "" : "\n") + o.getNombre() + " - " + o.getContenido();
			}
		}
		// Unlike the other rows, this one always appears, with a placeholder when there are no
		// observations. Multiple observations go one per line.
		linea(t, "Observaciones", obs.equals("") ? "[Sin Observaciones]" : obs);
		return t;
	}

	/**
	 * Adds four cells per participant. A null list adds nothing. Codes EMI, EMB and CONS become
	 * role names, and any other code is shown as is.
	 */
	private void participantes(PdfPTable t, ParticipacionesType part) {
		if (part == null)
			return;
		for (Iterator it = part.getParticipacion().iterator(); it.hasNext();) {
			ParticipacionType p = (ParticipacionType) it.next();
			String rol = p.getNombre().equals("EMI") ? "Emisor" : p.getNombre().equals("EMB") ? "Remitente" : p.getNombre().equals("CONS") ? "Consignatario" : p.getNombre();
			t.addCell(celda(rol, NEGRITA, 1, true));
			t.addCell(celda(nv(p.getNombres()), NORMAL, 1, false));
			t.addCell(celda("[" + nv(p.getTipoId()) + "] " + nv(p.getValorId()), NORMAL, 1, false));
			t.addCell(celda(nv(p.getCodigoPais()), NORMAL, 1, false));
		}
	}

	private PdfPTable tabla(float[] anchos) {
		PdfPTable t = new PdfPTable(anchos);
		t.setWidthPercentage(100);
		t.setSpacingAfter(8f);
		return t;
	}

	private void titulo(PdfPTable t, String texto) {
		// Spans every column of the table, so it works for both the four- and seven-column
		// layouts.
		PdfPCell c = celda(texto, NEGRITA, t.getNumberOfColumns(), true);
		c.setHorizontalAlignment(Element.ALIGN_CENTER);
		t.addCell(c);
	}

	private void par(PdfPTable t, String etiqueta, String valor) {
		t.addCell(celda(etiqueta, NEGRITA, 1, true));
		t.addCell(celda(nv(valor), NORMAL, 1, false));
	}

	// Una fila etiqueta / valor a todo el ancho; sin valor no se muestra
	private void linea(PdfPTable t, String etiqueta, String valor) {
		if (valor.equals(""))
			return;
		t.addCell(celda(etiqueta, NEGRITA, 1, true));
		// The value takes the remaining columns, so the label and value together fill one full
		// row.
		t.addCell(celda(valor, NORMAL, t.getNumberOfColumns() - 1, false));
	}

	private PdfPCell celda(String texto, Font fuente, int colspan, boolean gris) {
		PdfPCell c = new PdfPCell(new Phrase(texto, fuente));
		c.setColspan(colspan);
		c.setPadding(3f);
		if (gris)
			c.setBackgroundColor(GRIS);
		return c;
	}

	/**
	 * Turns null into an empty string so that Phrase and concatenation never show "null".
	 */
	private static String nv(String s) {
		return s == null ? "" : s;
	}
}
