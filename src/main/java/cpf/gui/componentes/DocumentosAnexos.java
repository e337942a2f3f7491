/*
 * Shows the attached documents of a consignment note in a four-column grid, reloads them from a
 * parsed document and turns the filled rows back into the DocumentosAnexos element of a CPF in the
 * TIF schema. create checks each non-blank row against the issue date taken from DatosGenerales
 * and stops at the first problem, returning the result of Locaciones.Lugar.error for it. On
 * success it returns true after adding the accepted rows.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Grilla;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import java.util.Date;
import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Documentos anexos a la carta de porte (factura, certificados...): tipo, numero, fecha
 * (no posterior a la emision del TIF; boton "Fecha...") y emisor.
 */
public class DocumentosAnexos {

	private Group grupo;
	private Grilla grilla;
	/**
	 * May be null; create then skips the check against the issue date.
	 */
	private DatosGenerales datosGrales;

	public DocumentosAnexos(Composite parent, Color color, Font fuente, Image logo, DatosGenerales datosGrales) {
		this.datosGrales = datosGrales;
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Documentos Anexos");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 790, 85, new String[] {"Tipo", "N\u00famero", "Fecha", "Emisor"}, new int[] {130, 150, 90, 250});
		Button fecha = new Button(grupo, SWT.NONE);
		fecha.setBounds(715, 53, 80, 20);
		fecha.setText("Fecha...");
		fecha.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				int sel = grilla.getTabla().getSelectionIndex();
				// The date goes to the selected row, or to a new blank row appended when none is
				// selected.
				TableItem fila = sel >= 0 ? grilla.getTabla().getItem(sel) : grilla.agregar(new String[4]);
				SWTCalendarDialog cal = new SWTCalendarDialog(grupo);
				cal.open();
				if (cal.getCalendar() != null)
					fila.setText(2, cal.getCalendar());
			}
		});
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		// The grid is cleared first so that loading another CPF does not append to the previous
		// rows; a CPF without DocumentosAnexos leaves the grid empty.
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("DocumentosAnexos"))
			return;
		Enumeration enm = cpf.getContainer("DocumentosAnexos").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem d = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {d.getAttribute("tipo"), d.getAttribute("numero"), d.getAttribute("fecha"), d.getAttribute("emisor")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.DocumentosAnexosType anexos = of.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosType();
		// Null when there are no general data or their issue date does not read as dd-MM-yyyy, and
		// either case turns off the later-date check.
		Date emision = datosGrales == null ? null : Util.leeFecha(datosGrales.getFechaEmision());
		for (int i = 0; i < grilla.getCantidad(); i++) {
			String tipo = grilla.getValor(i, 0), numero = grilla.getValor(i, 1), fecha = grilla.getValor(i, 2), emisor = grilla.getValor(i, 3);
			// Rows with all four cells empty are skipped without error. Row numbers in messages
			// still count them, so the third grid row is reported as "fila 3" even when the second
			// is blank.
			if ((tipo + numero + fecha + emisor).equals(""))
				continue;
			if (tipo.equals("") || numero.equals(""))
				return Locaciones.Lugar.error(grupo, "Documentos Anexos: debe ingresar el Tipo y el N\u00famero de la fila " + (i + 1));
			// The date is optional, but when present it must read strictly as dd-mm-yyyy. It may
			// equal the issue date, since only a strictly later date is rejected.
			if (!fecha.equals("")) {
				Date d = Util.leeFecha(fecha);
				if (d == null)
					return Locaciones.Lugar.error(grupo, "Documentos Anexos: la Fecha de la fila " + (i + 1) + " no es v\u00e1lida (dd-mm-aaaa)");
				if (emision != null && d.after(emision))
					return Locaciones.Lugar.error(grupo, "Documentos Anexos: la Fecha de la fila " + (i + 1) + " es posterior a la Fecha de Emisi\u00f3n del TIF");
			}
			CpfType.DocumentosAnexosType.DocumentoAnexoType anexo = of.createDocumentoTypeCpfsTypeCpfTypeDocumentosAnexosTypeDocumentoAnexoType();
			anexo.setTipo(tipo);
			anexo.setNumero(numero);
			// An empty date or issuer is left unset, so it is omitted from the element.
			if (!fecha.equals(""))
				anexo.setFecha(fecha);
			if (!emisor.equals(""))
				anexo.setEmisor(emisor);
			anexos.getDocumentoAnexo().add(anexo);
		}
		// With no accepted rows the CPF gets no DocumentosAnexos element at all.
		if (!anexos.getDocumentoAnexo().isEmpty())
			cpf.setDocumentosAnexos(anexos);
		return true;
	}
}
