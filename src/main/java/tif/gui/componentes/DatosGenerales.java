/*
 * Builds the "Datos Generales" group of a TIF form and moves its values between the screen, a
 * loaded document and an outgoing Documento. The id string picks the mode. "MOD" and "ACL" lock
 * the reference field and fix the action code. "NUE" and "INI" prefill today's date. "VDO" shows
 * whatever action the loaded document carries. load fills the fields and remembers the loaded
 * reference and action. create validates in order and stops at the first missing value through
 * Lugar.error, writing nothing until every check passes. Other sections read the date and
 * countries through the public getters.
 */
package tif.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import cpf.gui.componentes.Locaciones.Lugar;

import gui.componentes.Campo;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

import tif.schema.Documento;

/**
 * Datos generales del TIF: numero de referencia, fecha de emision, tipo de accion
 * (I ingreso, M modificacion, A aclaracion, segun el formulario), paises de origen y
 * destino y numero de tren.
 */
public class DatosGenerales {

	private Group grupo;
	private String id;
	private Campo numRef, fecha, tipoAccion, numTren;
	private Lugar paisOrigen, paisDestino;
	/**
	 * Start empty rather than null, so getTipoAccion and create can compare them before load has
	 * ever run.
	 */
	private String refDoc = "", accionDoc = "";

	public DatosGenerales(Composite parent, String id, Color color, Font fuente, Image logo) {
		this.id = id;
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Datos Generales");
		grupo.setBackground(color);
		grupo.setFont(fuente);

		numRef = new Campo(grupo);
		numRef.setPropiedades(10, 5, 90, 170);
		numRef.setEtiqueta("N\u00b0 Referencia");
		numRef.setTextLimit(30);
		// For modification and clarification, create takes the reference loaded from the document,
		// so editing this field would have no effect.
		numRef.setEditable(!id.equals("MOD") && !id.equals("ACL"));

		fecha = new Campo(grupo);
		fecha.setPropiedades(285, 5, 95, 88);
		fecha.setEtiqueta("Fecha Emisi\u00f3n");
		fecha.setTextLimit(10);
		// Only new or initial forms get the current date; other modes leave the field empty until
		// load fills it.
		if (id.equals("NUE") || id.equals("INI"))
			fecha.setText(SWTCalendarDialog.getActualDate());
		Button calendario = new Button(grupo, SWT.NONE);
		calendario.setBounds(471, 5, 20, 20);
		calendario.setToolTipText("Calendario");
		// The path is relative, so it is resolved against the working directory. SWT does not free
		// an Image together with the Button that shows it, which is why the Dispose listener below
		// releases it.
		calendario.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
		calendario.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				calendario.getImage().dispose();
			}
		});
		calendario.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				SWTCalendarDialog cal = new SWTCalendarDialog(grupo);
				cal.open();
				// A null result means the dialog closed without a choice, and the typed date is
				// kept.
				if (cal.getCalendar() != null)
					fecha.setText(cal.getCalendar());
			}
		});

		tipoAccion = new Campo(grupo);
		tipoAccion.setPropiedades(505, 5, 80, 150);
		tipoAccion.setEtiqueta("Tipo Acci\u00f3n");
		tipoAccion.setEditable(false);
		// Runs before any load, so in "VDO" mode the label reads Ingreso until load stores the
		// document's action and calls this again.
		muestraTipoAccion();

		paisOrigen = new Lugar(grupo, "Pa\u00eds Origen", 10, 40, 90, 170, 0);
		paisDestino = new Lugar(grupo, "Pa\u00eds Destino", 285, 40, 95, 170, 0);

		numTren = new Campo(grupo);
		numTren.setPropiedades(570, 40, 60, 150);
		numTren.setEtiqueta("N\u00b0 Tren");
		numTren.setTextLimit(20);
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	/**
	 * The id wins over the document. "MOD" gives M and "ACL" gives A. "VDO" with a loaded
	 * tipo-accion of "A" gives "A". "VDO" before load, and any other id, gives "I".
	 */
	private String getTipoAccion() {
		if (id.equals("MOD"))
			return "M";
		if (id.equals("ACL"))
			return "A";
		if (id.equals("VDO") && !accionDoc.equals(""))
			return accionDoc;
		return "I";
	}

	private void muestraTipoAccion() {
		String accion = getTipoAccion();
		// Only M and A get their own label, so any other code is shown as Ingreso; a loaded "N" in
		// "VDO" mode would read "N - Ingreso".
		tipoAccion.setText(accion + (accion.equals("M") ? " - Modificaci\u00f3n" : accion.equals("A") ? " - Aclaraci\u00f3n" : " - Ingreso"));
	}

	/**
	 * refDoc and accionDoc must be stored before the final muestraTipoAccion call, or the label
	 * would still reflect the previous action.
	 */
	public void load(documentWrapper docIn) {
		refDoc = docIn.getAttribute("numero-referencia");
		accionDoc = docIn.getAttribute("tipo-accion");
		numRef.setText(refDoc);
		fecha.setText(docIn.getAttribute("fecha-emision"));
		paisOrigen.setPais(docIn.getAttribute("pais-origen"));
		paisDestino.setPais(docIn.getAttribute("pais-destino"));
		numTren.setText(docIn.getAttribute("numero-tren"));
		muestraTipoAccion();
	}

	public boolean create(Documento docOut) {
		// Una modificacion o aclaracion conserva la referencia del documento
		String ref = (id.equals("MOD") || id.equals("ACL")) && !refDoc.equals("") ? refDoc : numRef.getText().trim();
		if (ref.equals(""))
			return Lugar.error(grupo, "Debe ingresar el N\u00famero de Referencia del TIF");
		// The date must be parseable by Util.leeFecha; a null result is treated as missing. The
		// message states the expected dd-mm-aaaa form.
		if (Util.leeFecha(getFechaEmision()) == null)
			return Lugar.error(grupo, "Debe ingresar la Fecha de Emisi\u00f3n del TIF (dd-mm-aaaa)");
		if (getPaisOrigen().equals(""))
			return Lugar.error(grupo, "Debe ingresar el Pa\u00eds de Origen del TIF");
		if (getPaisDestino().equals(""))
			return Lugar.error(grupo, "Debe ingresar el Pa\u00eds de Destino del TIF");
		// Reached only after all four checks, so a failed create returns Lugar.error's value
		// without touching docOut here.
		docOut.setNumeroReferencia(ref);
		docOut.setTipoAccion(getTipoAccion());
		docOut.setFechaEmision(getFechaEmision());
		docOut.setPaisOrigen(getPaisOrigen());
		docOut.setPaisDestino(getPaisDestino());
		// The train number is optional and is left unset when blank, not set to an empty string.
		if (!numTren.getText().trim().equals(""))
			docOut.setNumeroTren(numTren.getText().trim());
		return true;
	}

	// Lo que leen las secciones de las cartas de porte
	public String getFechaEmision() {
		// Trimmed so that surrounding spaces do not make a typed date fail leeFecha in create.
		return fecha.getText().trim();
	}

	public String getPaisOrigen() {
		return paisOrigen.getPais();
	}

	public String getPaisDestino() {
		return paisDestino.getPais();
	}
}
