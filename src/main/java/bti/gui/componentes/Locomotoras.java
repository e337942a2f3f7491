/*
 * Shows the train's locomotives as a two-column grid (number, company), which is read-only in
 * "VDO" mode. create turns the non-blank rows into the schema's locomotive list, and load appends
 * rows from a parsed document.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import bti.schema.DocumentoType;
import bti.schema.ObjectFactory;

import gui.componentes.Grilla;

import java.util.Enumeration;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Locomotoras del tren (numero y empresa), en el centro del grupo raiz de BTIForm.
 */
public class Locomotoras {

	private Grilla grilla;

	public Locomotoras(Composite rootGrp, String id, Image winLogo, Font fuente, Color guiColor) {
		Group grupo = new Group(rootGrp, SWT.NONE);
		grupo.setText("Locomotoras");
		grupo.setBackground(guiColor);
		grupo.setBounds(240, 0, 240, 175);
		grilla = new Grilla(grupo, 5, 18, 230, 145, new String[] {"Número", "Empresa"}, new int[] {70, 65});
		if (id.equals("VDO"))
			grilla.setEditable(false);
	}

	// La lista del documento, o null si no hay locomotoras (sin efectos: BTIForm la pide dos veces)
	public DocumentoType.LocomotorasType create() throws Exception {
		ObjectFactory of = new ObjectFactory();
		DocumentoType.LocomotorasType lista = of.createDocumentoTypeLocomotorasType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			// A row is skipped only when both cells are empty. A row with just a company still
			// becomes an entry with an empty number.
			if (grilla.getValor(i, 0).equals("") && grilla.getValor(i, 1).equals(""))
				continue;
			DocumentoType.LocomotorasType.LocomotoraType loc = of.createDocumentoTypeLocomotorasTypeLocomotoraType();
			loc.setNumero(grilla.getValor(i, 0));
			// An empty company is left unset rather than written as empty.
			if (!grilla.getValor(i, 1).equals(""))
				loc.setEmpresa(grilla.getValor(i, 1));
			lista.getLocomotora().add(loc);
		}
		// Returns null, not an empty list, when every row is blank.
		return lista.getLocomotora().isEmpty() ? null : lista;
	}

	public void load(documentWrapper docIn) {
		if (!docIn.existContainer("Locomotoras"))
			return;
		Enumeration enm = docIn.getContainer("Locomotoras").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem ci = (ContainerItem) enm.nextElement();
			// Appends without clearing the grid. A missing number or empty field loads as "".
			grilla.agregar(new String[] {ci.getAttribute("numero"), ci.getAttribute("empresa")});
		}
	}
}
