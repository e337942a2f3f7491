/*
 * Edits the observations of one consignment note as a two-column grid of name and content. load
 * fills the grid from a ContainerItem and create writes it into a CpfType. The constructor fixes a
 * default name from the mode id, and that default is written into every row added with Agregar and
 * into any saved row left without a name.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Grilla;
import gui.util.Util;

import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Observaciones de la carta de porte: nombre (tipo) y contenido. Una fila nueva parte
 * con el nombre GRAL, o MOT (motivo) si el TIF se modifica o aclara.
 */
public class Observaciones {

	private Group grupo;
	private Grilla grilla;
	private String nombre;

	public Observaciones(Composite parent, String id, Color color, Font fuente, Image logo) {
		// The mode decides the default, e.g. MOD or ACL gives MOT, while NUE or VDO gives GRAL.
		nombre = id.equals("MOD") || id.equals("ACL") ? "MOT" : "GRAL";
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Observaciones");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 380, 85, new String[] {"Nombre", "Contenido"}, new int[] {70, 200});
		// Grilla registers its own Agregar listener first, and SWT runs listeners in that order,
		// so the new row is already the last one when this writes the default name into its first
		// column.
		grilla.getAgregar().addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				grilla.getTabla().getItem(grilla.getCantidad() - 1).setText(0, nombre);
			}
		});
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		// Clearing first keeps a second load from appending to an earlier one's rows; a cpf
		// without Observaciones ends with an empty grid.
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("Observaciones"))
			return;
		Enumeration enm = cpf.getContainer("Observaciones").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem o = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {o.getAttribute("nombre"), o.getAttribute("contenido")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.ObservacionesType observaciones = of.createDocumentoTypeCpfsTypeCpfTypeObservacionesType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			String contenido = grilla.getValor(i, 1);
			if (contenido.equals(""))
				continue; // sin contenido no hay observacion
			CpfType.ObservacionesType.ObservacionType o = of.createDocumentoTypeCpfsTypeCpfTypeObservacionesTypeObservacionType();
			// A blank name falls back to the mode default, e.g. MOT when the form was opened with
			// ACL.
			o.setNombre(grilla.getValor(i, 0).equals("") ? nombre : grilla.getValor(i, 0));
			o.setContenido(contenido);
			observaciones.getObservacion().add(o);
		}
		// When no row holds content, the cpf gets no Observaciones element at all; this method
		// never returns false.
		if (!observaciones.getObservacion().isEmpty())
			cpf.setObservaciones(observaciones);
		return true;
	}
}
