/*
 * Shows the BTI locations in a three-column grid. When location lists were saved as
 * locaciones-*.xml in the properties folder, it also adds a combo that fills the code and
 * description of the chosen row. getConocidas reads all those files once, at construction. create
 * turns the non-blank rows into the schema list, and load appends rows from a parsed document. In
 * "VDO" mode the grid is read-only and no combo is added.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import gui.componentes.Grilla;
import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;

import properties.schema.DocumentoType.PropertiesType.PropertieType;
import properties.util.PropertiesUtil;

/**
 * Locaciones del BTI (nombre = funcion, codigo, descripcion), a la derecha del grupo
 * raiz de BTIForm. Si Actualizar Locaciones dejo listas (locaciones-<cdPais>.xml), una
 * lista las ofrece para llenar el codigo y la descripcion de la fila elegida.
 */
public class Locaciones {

	private Grilla grilla;

	public Locaciones(Composite rootGrp, String id, Image winLogo) {
		Group grupo = new Group(rootGrp, SWT.NONE);
		grupo.setText("Locaciones");
		grupo.setBackground(rootGrp.getBackground());
		grupo.setBounds(485, 0, 315, 175);
		final Vector<String[]> conocidas = getConocidas();
		// The grid is made shorter (112 instead of 145) only when the combo has to fit below it.
		grilla = new Grilla(grupo, 5, 18, 305, conocidas.isEmpty() ? 145 : 112,
				new String[] {"Nombre", "Código", "Descripción"}, new int[] {60, 55, 95});
		if (id.equals("VDO")) {
			grilla.setEditable(false);
		} else if (!conocidas.isEmpty()) {
			// Option 0 is blank so the combo can be reset. Option i+1 shows conocidas[i] as
			// "codigo - glosa".
			String[] opciones = new String[conocidas.size() + 1];
			opciones[0] = "";
			for (int i = 0; i < conocidas.size(); i++)
				opciones[i + 1] = conocidas.get(i)[0] + " - " + conocidas.get(i)[1];
			final Lista lista = new Lista(grupo, opciones);
			lista.setPropiedades(5, 135, 60, 240);
			lista.setEtiqueta("Locación");
			lista.getCaja().addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					int i = lista.getCaja().getSelectionIndex();
					// Picking the blank option (0) or having no selection (-1) does nothing.
					if (i <= 0)
						return;
					String[] loc = conocidas.get(i - 1);
					int fila = grilla.getTabla().getSelectionIndex();
					// With no row selected, a blank row is appended and filled. Only Código and
					// Descripción are written; Nombre is left as it was.
					TableItem item = fila >= 0 ? grilla.getTabla().getItem(fila) : grilla.agregar(new String[3]);
					item.setText(1, loc[0]);
					item.setText(2, loc[1]);
					// Resetting to the blank option lets the same location be picked again for
					// another row.
					lista.setSeleccion(0);
				}
			});
		}
	}

	// codigo y glosa de las locaciones guardadas por Actualizar Locaciones
	private static Vector<String[]> getConocidas() {
		Vector<String[]> conocidas = new Vector<String[]>();
		// listFiles returns null when the folder is missing or can't be read; then the list stays
		// empty and no combo appears.
		File[] archivos = new File(Util.getPATH() + "/src/ferroviario/gui/properties").listFiles();
		if (archivos == null)
			return conocidas;
		// Sorting by path keeps the file order, and so the option order, the same from run to run.
		java.util.Arrays.sort(archivos);
		for (int i = 0; i < archivos.length; i++) {
			// Only names matching locaciones-<at least one char>.xml are read, so locaciones-.xml
			// is skipped.
			if (!archivos[i].getName().matches("locaciones-.+\\.xml"))
				continue;
			properties.schema.Documento doc = PropertiesUtil.getJAXBObj(archivos[i].getPath());
			if (doc == null || doc.getProperties() == null)
				continue;
			Iterator it = doc.getProperties().getPropertie().iterator();
			while (it.hasNext()) {
				PropertieType p = (PropertieType) it.next();
				// A null glosa is stored as "", so no option text shows "null".
				conocidas.add(new String[] {p.getCodigo(), p.getGlosa() == null ? "" : p.getGlosa()});
			}
		}
		return conocidas;
	}

	// La lista del documento, o null si no hay locaciones (sin efectos: BTIForm la pide dos veces)
	public DocumentoType.LocacionesType create() throws Exception {
		ObjectFactory of = new ObjectFactory();
		DocumentoType.LocacionesType lista = of.createDocumentoTypeLocacionesType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			// A row is skipped only when all three cells are empty.
			if ((grilla.getValor(i, 0) + grilla.getValor(i, 1) + grilla.getValor(i, 2)).equals(""))
				continue;
			DocumentoType.LocacionesType.LocacionType loc = of.createDocumentoTypeLocacionesTypeLocacionType();
			loc.setNombre(grilla.getValor(i, 0));
			loc.setCodigo(grilla.getValor(i, 1));
			// An empty description is left unset instead of being written as an empty value.
			if (!grilla.getValor(i, 2).equals(""))
				loc.setDescripcion(grilla.getValor(i, 2));
			lista.getLocacion().add(loc);
		}
		// Returns null, not an empty list, when every row is blank.
		return lista.getLocacion().isEmpty() ? null : lista;
	}

	public void load(documentWrapper docIn) {
		// A document without a Locaciones list leaves the grid as it is.
		if (!docIn.existContainer("Locaciones"))
			return;
		Enumeration enm = docIn.getContainer("Locaciones").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem ci = (ContainerItem) enm.nextElement();
			// Rows are appended to whatever the grid already holds. A missing child element loads
			// as an empty cell.
			grilla.agregar(new String[] {ci.getAttribute("nombre"), ci.getAttribute("codigo"), ci.getAttribute("descripcion")});
		}
	}
}
