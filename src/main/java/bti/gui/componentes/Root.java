/*
 * Builds the general-data group of a BTI form: train number and departure date, with a calendar
 * button. load fills it from a parsed document. create checks it and copies it into the outgoing
 * JAXB document, together with the reference number and the totals fields kept elsewhere. The id
 * given at construction selects the mode: VDO makes the group read-only and keeps the loaded
 * action type, and the other ids decide the action type that create writes.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.schema.Documento;

import gui.componentes.Campo;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

import sollenex.gui.form.actions.VersionAction;

/**
 * Datos generales del BTI (numero de tren, fecha de salida), su referencia, el
 * tipo de accion y los totales: parte izquierda del grupo raiz de BTIForm.
 */
public class Root {

	private String id;
	private Group grupo;
	private Campo numeroTren;
	private Campo fechaSalida;
	/**
	 * Used only in VDO mode; it stays "I" unless load finds a non-empty tipo-accion attribute.
	 */
	private String tipoAccion = "I";

	public Root(Composite rootGrp, String id) {
		this.id = id;
		grupo = new Group(rootGrp, SWT.NONE);
		grupo.setText("Datos Generales");
		grupo.setBackground(rootGrp.getBackground());
		grupo.setBounds(5, 0, 230, 175);

		numeroTren = new Campo(grupo);
		numeroTren.setPropiedades(10, 20, 80, 125);
		numeroTren.setEtiqueta("Tren N°");
		numeroTren.setTextLimit(20);

		fechaSalida = new Campo(grupo);
		fechaSalida.setPropiedades(10, 50, 80, 95);
		fechaSalida.setEtiqueta("Fecha Salida");
		fechaSalida.setTextLimit(10);
		fechaSalida.setText(SWTCalendarDialog.getActualDate());
		final Button calendario = new Button(grupo, SWT.NONE);
		calendario.setBounds(190, 50, 20, 20);
		calendario.setImage(new Image(rootGrp.getDisplay(), "src/img/calendar3.jpg"));
		// SWT images hold operating-system resources that garbage collection does not free, so the
		// button's image is disposed together with the button.
		calendario.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				calendario.getImage().dispose();
			}
		});
		calendario.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				SWTCalendarDialog dialogo = new SWTCalendarDialog(grupo);
				dialogo.open();
				// The date is replaced only when the dialog returns one, so closing it without
				// choosing keeps the current text.
				if (dialogo.getCalendar() != null)
					fechaSalida.setText(dialogo.getCalendar());
			}
		});
		// In VDO mode the document is only viewed, so both fields and the calendar button are
		// locked.
		if (id.equals("VDO")) {
			numeroTren.setEditable(false);
			fechaSalida.setEditable(false);
			calendario.setEnabled(false);
		}
	}

	/**
	 * Llena los datos generales y los totales del documento; false (con su mensaje) si falta algo.
	 */
	public boolean create(Documento docOut, String nroBti, Hashtable<String, Campo> totales) {
		String falta = null;
		// Checks run in this order and only the first missing item is reported. The date must pass
		// Util.leeFecha, which needs exactly a two-digit day, a two-digit month and a four-digit
		// year, so a single-digit day fails.
		if (nroBti == null || nroBti.trim().equals(""))
			falta = "Debe ingresar BTI N°";
		else if (numeroTren.getText().trim().equals(""))
			falta = "Debe ingresar Tren N°";
		else if (Util.leeFecha(fechaSalida.getText().trim()) == null)
			falta = "Debe ingresar Fecha Salida (dd-mm-aaaa)";
		if (falta != null) {
			MessageBox msn = new MessageBox(grupo.getShell(), SWT.ICON_ERROR | SWT.YES);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage(falta);
			msn.open();
			return false;
		}
		// Reached only after validation, so nroBti is known to be non-null and non-blank here.
		docOut.setNumeroReferencia(nroBti.trim());
		// MOD gives "M" and ACL gives "A". VDO keeps the action of the loaded document, and any
		// other id, ABR included, gives "I".
		if (id.equals("MOD"))
			docOut.setTipoAccion("M");
		else if (id.equals("ACL"))
			docOut.setTipoAccion("A");
		else if (id.equals("VDO"))
			docOut.setTipoAccion(tipoAccion);
		else
			docOut.setTipoAccion("I");
		docOut.setNumeroTren(numeroTren.getText().trim());
		docOut.setFechaSalida(fechaSalida.getText().trim());
		// The totals are copied exactly as the fields show them, so totales must hold these four
		// keys.
		docOut.setTotalVagones(totales.get("totalVagones").getText());
		docOut.setTotalBultos(totales.get("totalBultos").getText());
		docOut.setTotalPesoNeto(totales.get("totalPesoN").getText());
		docOut.setTotalPesoBruto(totales.get("totalPesoB").getText());
		return true;
	}

	public void load(documentWrapper docIn, Campo nroBti) {
		nroBti.setText(docIn.getAttribute("numero-referencia"));
		// la referencia identifica al documento original que se modifica, aclara o ve
		if (!id.equals("ABR"))
			nroBti.setEditable(false);
		// An empty attribute leaves tipoAccion at its default "I".
		if (!docIn.getAttribute("tipo-accion").equals(""))
			tipoAccion = docIn.getAttribute("tipo-accion");
		numeroTren.setText(docIn.getAttribute("numero-tren"));
		fechaSalida.setText(docIn.getAttribute("fecha-salida"));
	}
}
