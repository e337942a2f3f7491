/*
 * Edits the seals of a consignment note as a grid of number and who placed it. load fills the grid
 * from a ContainerItem, and create checks the rows and writes them to a CpfType.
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
import org.eclipse.swt.widgets.Group;

import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Precintos (sellos) de la carta de porte: numero y quien lo coloco.
 */
public class Precintos {

	private Group grupo;
	private Grilla grilla;

	public Precintos(Composite parent, Color color, Font fuente, Image logo) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Precintos");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 380, 85, new String[] {"N\u00famero", "Colocado por"}, new int[] {150, 120});
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		// Clearing first keeps reloads from appending; a cpf without Precintos leaves the grid
		// empty.
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("Precintos"))
			return;
		Enumeration enm = cpf.getContainer("Precintos").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem p = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {p.getAttribute("numero"), p.getAttribute("colocado-por")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.PrecintosType precintos = of.createDocumentoTypeCpfsTypeCpfTypePrecintosType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			String numero = grilla.getValor(i, 0), colocadoPor = grilla.getValor(i, 1);
			// getValor trims, so the joined text is empty only when both cells are blank, and such
			// wholly empty rows are skipped.
			if ((numero + colocadoPor).equals(""))
				continue;
			// A row with only Colocado por is rejected with its 1-based number, e.g. the third row
			// reports 3. The cpf keeps no Precintos, because they are set only after the loop.
			if (numero.equals(""))
				return Locaciones.Lugar.error(grupo, "Precintos: debe ingresar el N\u00famero de la fila " + (i + 1));
			CpfType.PrecintosType.PrecintoType p = of.createDocumentoTypeCpfsTypeCpfTypePrecintosTypePrecintoType();
			p.setNumero(numero);
			// Colocado por is optional and stays unset when blank.
			if (!colocadoPor.equals(""))
				p.setColocadoPor(colocadoPor);
			precintos.getPrecinto().add(p);
		}
		// No Precintos element is added when no row has a number.
		if (!precintos.getPrecinto().isEmpty())
			cpf.setPrecintos(precintos);
		return true;
	}
}
