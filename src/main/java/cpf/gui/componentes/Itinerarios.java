/*
 * Shows the note's itinerary as rows of country, location code, description and date. The
 * "Locación..." button opens a modal window with a Lugar that edits the first three cells of the
 * selected row, or of a new row. create skips blank rows and requires a country on each other row.
 * Where a date is given, it must be readable and not before the TIF issue date taken from
 * DatosGenerales. The itinerary is set on the CpfType only if every row passed and at least one
 * exists. load clears the grid and refills it from the document.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Grilla;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Itinerario de la carta de porte: los lugares (pais y locacion, de las listas de
 * Actualizar Locaciones; boton "Locaci\u00f3n...") y la fecha prevista de paso, que no
 * puede ser anterior a la fecha de emision del TIF.
 */
public class Itinerarios {

	private Group grupo;
	private Grilla grilla;
	private DatosGenerales datosGrales;

	public Itinerarios(Composite parent, Color color, Font fuente, Image logo, DatosGenerales datosGrales) {
		this.datosGrales = datosGrales;
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Itinerario");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 790, 85, new String[] {"Pa\u00eds", "C\u00f3digo", "Descripci\u00f3n", "Fecha"}, new int[] {60, 90, 330, 90});
		Button locacion = new Button(grupo, SWT.NONE);
		locacion.setBounds(715, 53, 80, 20);
		locacion.setText("Locaci\u00f3n...");
		locacion.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				eligeLocacion();
			}
		});
	}

	// El pais y la locacion elegidos van a la fila seleccionada (o a una nueva)
	private void eligeLocacion() {
		int sel = grilla.getTabla().getSelectionIndex();
		// With no row selected, a blank four-cell row is appended at once. It stays even if the
		// window is closed without Aceptar.
		final TableItem fila = sel >= 0 ? grilla.getTabla().getItem(sel) : grilla.agregar(new String[4]);
		final Shell shell = new Shell(grupo.getShell(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setText("Locaci\u00f3n");
		shell.setSize(450, 130);
		shell.setBackground(grupo.getBackground());
		// anchoLocacion is 215, which is above zero, so this Lugar gets both a country and a
		// location selector.
		final Locaciones.Lugar lugar = new Locaciones.Lugar(shell, "Pa\u00eds", 10, 10, 40, 150, 215);
		// The country is set first because setPais reloads that country's location list, which
		// setLocacion then selects from.
		lugar.setPais(fila.getText(0));
		lugar.setLocacion(fila.getText(1), fila.getText(2));
		Button aceptar = new Button(shell, SWT.NONE);
		aceptar.setBounds(10, 55, 80, 25);
		aceptar.setText("Aceptar");
		aceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Only country, code and description are copied back; the date cell keeps its
				// text.
				fila.setText(0, lugar.getPais());
				fila.setText(1, lugar.getCodigo());
				fila.setText(2, lugar.getDescripcion());
				shell.close();
			}
		});
		Util.centraVentana(shell);
		// open returns at once, so the row is written later, by the Aceptar listener.
		shell.open();
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("Itinerarios"))
			return;
		Enumeration enm = cpf.getContainer("Itinerarios").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem it = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {it.getAttribute("codigo-pais"), it.getAttribute("codigo"), it.getAttribute("descripcion"), it.getAttribute("fecha")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.ItinerariosType itinerarios = of.createDocumentoTypeCpfsTypeCpfTypeItinerariosType();
		// When emision is null, dates are checked only for being readable.
		Date emision = datosGrales == null ? null : Util.leeFecha(datosGrales.getFechaEmision());
		for (int i = 0; i < grilla.getCantidad(); i++) {
			// The country is upper-cased before it is checked and stored.
			String pais = grilla.getValor(i, 0).toUpperCase(), codigo = grilla.getValor(i, 1), desc = grilla.getValor(i, 2), fecha = grilla.getValor(i, 3);
			if ((pais + codigo + desc + fecha).equals(""))
				continue;
			if (pais.equals(""))
				return Locaciones.Lugar.error(grupo, "Itinerario: debe ingresar el Pa\u00eds de la fila " + (i + 1));
			if (!fecha.equals("")) {
				Date d = Util.leeFecha(fecha);
				// A null result means the text isn't a readable date, so the message asks for
				// dd-mm-aaaa.
				if (d == null)
					return Locaciones.Lugar.error(grupo, "Itinerario: la Fecha de la fila " + (i + 1) + " no es v\u00e1lida (dd-mm-aaaa)");
				// before is strict, so a date equal to emision passes.
				if (emision != null && d.before(emision))
					return Locaciones.Lugar.error(grupo, "Itinerario: la Fecha de la fila " + (i + 1) + " es anterior a la Fecha de Emisi\u00f3n del TIF");
			}
			CpfType.ItinerariosType.ItinerarioType it = of.createDocumentoTypeCpfsTypeCpfTypeItinerariosTypeItinerarioType();
			it.setCodigoPais(pais);
			// An empty code, description or date is left unset. The date is stored exactly as
			// typed.
			if (!codigo.equals(""))
				it.setCodigo(codigo);
			if (!desc.equals(""))
				it.setDescripcion(desc);
			if (!fecha.equals(""))
				it.setFecha(fecha);
			itinerarios.getItinerario().add(it);
		}
		if (!itinerarios.getItinerario().isEmpty())
			cpf.setItinerarios(itinerarios);
		return true;
	}
}
