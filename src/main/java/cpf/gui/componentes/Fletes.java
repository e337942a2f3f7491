/*
 * Shows the consignment note's freight charges in a grid and checks them when create writes them
 * into a CpfType. The currency codes come from moneda.xml, read once at construction. load clears
 * the grid and then appends the document's rows. Errors are shown through Locaciones.Lugar.error,
 * which returns false. create therefore returns false at the first bad row and true otherwise.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Grilla;
import gui.util.Util;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

import properties.util.PropertiesUtil;

import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Fletes de la carta de porte: concepto, monto y moneda (de moneda.xml).
 */
public class Fletes {

	private Group grupo;
	private Grilla grilla;
	private List monedas;

	public Fletes(Composite parent, Color color, Font fuente, Image logo) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Fletes");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 380, 85, new String[] {"Concepto", "Monto", "Moneda"}, new int[] {110, 80, 70});
		monedas = Arrays.asList(PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/moneda.xml")));
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("Fletes"))
			return;
		Enumeration enm = cpf.getContainer("Fletes").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem f = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {f.getAttribute("concepto"), f.getAttribute("monto"), f.getAttribute("moneda")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.FletesType fletes = of.createDocumentoTypeCpfsTypeCpfTypeFletesType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			// The currency is upper-cased before the checks, so "usd" matches "USD".
			String concepto = grilla.getValor(i, 0), monto = grilla.getValor(i, 1), moneda = grilla.getValor(i, 2).toUpperCase();
			if ((concepto + monto + moneda).equals(""))
				continue;
			if (concepto.equals(""))
				return Locaciones.Lugar.error(grupo, "Fletes: debe ingresar el Concepto de la fila " + (i + 1));
			// The amount must be digits with an optional decimal part after a dot or comma. "1500"
			// and "12,50" pass, while "-3", ".5" and "1.000,00" fail.
			if (!monto.matches("\\d+([.,]\\d+)?"))
				return Locaciones.Lugar.error(grupo, "Fletes: el Monto de la fila " + (i + 1) + " debe ser un n\u00famero");
			// If moneda.xml gave no codes, any non-empty currency is accepted.
			if (moneda.equals("") || (!monedas.isEmpty() && !monedas.contains(moneda)))
				return Locaciones.Lugar.error(grupo, "Fletes: la Moneda de la fila " + (i + 1) + " debe ser una de " + monedas);
			CpfType.FletesType.FleteType f = of.createDocumentoTypeCpfsTypeCpfTypeFletesTypeFleteType();
			f.setConcepto(concepto);
			// A comma decimal becomes a dot, so "12,50" is stored as "12.50".
			f.setMonto(monto.replace(',', '.'));
			f.setMoneda(moneda);
			fletes.getFlete().add(f);
		}
		// Fletes is set only after every row has passed and at least one exists. A failed call
		// therefore leaves cpf without fletes from this section.
		if (!fletes.getFlete().isEmpty())
			cpf.setFletes(fletes);
		return true;
	}
}
