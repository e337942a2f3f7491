/*
 * Lets the user fill in the goods items of a consignment note in a seven-column grid, and pick a
 * row's package type from the TPBulto list in a small modal window. It also reloads items from a
 * parsed document and builds the Items element of a CPF. create checks each non-blank row column
 * by column and stops at the first problem, returning the result of Locaciones.Lugar.error. Unlike
 * the attached documents, at least one item is required.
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

import sollenex.gui.util.TPBulto;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Items (mercancias) de la carta de porte; el tipo de bulto se elige con TPBulto
 * (boton "Tipo Bulto...") y se valida contra tipo-bulto.xml.
 */
public class Items {

	/**
	 * Grid column that holds the package type code; the other columns are addressed by literal
	 * index (4 quantity, 5 gross weight, 6 net weight).
	 */
	private static final int TIPO_BULTO = 3;

	private Group grupo;
	private Grilla grilla;

	// Los items no dependen de los datos generales del TIF
	public Items(Composite parent, Color color, Font fuente, Image logo, DatosGenerales datosGrales) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Items");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		grilla = new Grilla(grupo, 10, 3, 790, 130,
				new String[] {"N\u00b0", "Descripci\u00f3n", "Marcas", "Tipo Bulto", "Cantidad", "Peso Bruto", "Peso Neto"},
				new int[] {35, 160, 100, 85, 75, 90, 90});
		Button tipoBulto = new Button(grupo, SWT.NONE);
		tipoBulto.setBounds(715, 53, 80, 20);
		tipoBulto.setText("Tipo Bulto...");
		tipoBulto.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				eligeTipoBulto();
			}
		});
	}

	// El codigo elegido en TPBulto va a la fila seleccionada (o a una nueva)
	private void eligeTipoBulto() {
		int sel = grilla.getTabla().getSelectionIndex();
		// With no row selected, a new row is appended first, so pressing the button on an empty
		// grid starts a new item.
		final TableItem fila = sel >= 0 ? grilla.getTabla().getItem(sel) : grilla.agregar(new String[7]);
		// The window is application-modal, but open returns at once, so the row is captured as
		// final and filled in later by the Aceptar listener.
		final Shell shell = new Shell(grupo.getShell(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setText("Tipo de Bulto");
		shell.setSize(290, 150);
		shell.setBackground(grupo.getBackground());
		final TPBulto tp = new TPBulto(shell);
		Button aceptar = new Button(shell, SWT.NONE);
		aceptar.setBounds(10, 75, 80, 25);
		aceptar.setText("Aceptar");
		aceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				String codigo = tp.getCodigo(tp.getDocJAXB(), tp.getLista().getText());
				// A "NO DATA" or "0" result from getCodigo is not stored and the cell keeps its
				// value; the window closes either way.
				if (!codigo.equals("NO DATA") && !codigo.equals("0"))
					fila.setText(TIPO_BULTO, codigo);
				shell.close();
			}
		});
		Util.centraVentana(shell);
		shell.open();
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		// Cleared first so that a reload replaces the rows rather than appending to them.
		Util.cleanGrilla(grilla.getTabla());
		if (!cpf.existContainer("Items"))
			return;
		Enumeration enm = cpf.getContainer("Items").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem it = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {it.getAttribute("numero-item"), it.getAttribute("descripcion"), it.getAttribute("marcas"),
					it.getAttribute("tipo-bulto"), it.getAttribute("cantidad"), it.getAttribute("peso-bruto"), it.getAttribute("peso-neto")});
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		TPBulto tp = new TPBulto();
		// The package-type list read through TPBulto. When it is null only empty or "0" codes are
		// rejected, since the glosa lookup is skipped.
		properties.schema.Documento bultos = tp.getDocJAXB();
		CpfType.ItemsType items = of.createDocumentoTypeCpfsTypeCpfTypeItemsType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			String[] v = new String[7];
			String todo = "";
			for (int c = 0; c < v.length; c++)
				todo += v[c] = grilla.getValor(i, c);
			if (todo.equals(""))
				continue;
			String fila = "Items: en la fila " + (i + 1) + " ";
			// A code is accepted only if it is non-empty, not "0" and, when the list is loaded,
			// known to it, meaning its glosa is not "NO DATA".
			if (v[TIPO_BULTO].equals("") || v[TIPO_BULTO].equals("0") || (bultos != null && tp.getGlosa(bultos, v[TIPO_BULTO]).equals("NO DATA")))
				return Locaciones.Lugar.error(grupo, fila + "debe elegir un Tipo de Bulto v\u00e1lido (bot\u00f3n Tipo Bulto...)");
			// Quantity must be digits and not all zeros: "007" passes, while "000" and "2.5" fail.
			if (!v[4].matches("\\d+") || v[4].matches("0+"))
				return Locaciones.Lugar.error(grupo, fila + "la Cantidad debe ser un n\u00famero entero mayor que cero");
			// Weights take a comma or a point as the decimal separator, e.g. "12,5", and are
			// written with a point ("12.5"). Gross weight is required and net weight is optional.
			if (!v[5].matches("\\d+([.,]\\d+)?"))
				return Locaciones.Lugar.error(grupo, fila + "el Peso Bruto debe ser un n\u00famero");
			if (!v[6].equals("") && !v[6].matches("\\d+([.,]\\d+)?"))
				return Locaciones.Lugar.error(grupo, fila + "el Peso Neto debe ser un n\u00famero");
			CpfType.ItemsType.ItemType item = of.createDocumentoTypeCpfsTypeCpfTypeItemsTypeItemType();
			// A blank item number is replaced by the count of items accepted so far plus one. If
			// the first accepted row has "5" and the second is blank, the second gets "2".
			item.setNumeroItem(v[0].equals("") ? String.valueOf(items.getItem().size() + 1) : v[0]);
			if (!v[1].equals(""))
				item.setDescripcion(v[1]);
			if (!v[2].equals(""))
				item.setMarcas(v[2]);
			item.setTipoBulto(v[TIPO_BULTO]);
			item.setCantidad(v[4]);
			item.setPesoBruto(v[5].replace(',', '.'));
			if (!v[6].equals(""))
				item.setPesoNeto(v[6].replace(',', '.'));
			items.getItem().add(item);
		}
		// Blank rows never count, so a grid of only empty rows also fails here.
		if (items.getItem().isEmpty())
			return Locaciones.Lugar.error(grupo, "Debe ingresar al menos un Item en la Carta de Porte");
		cpf.setItems(items);
		return true;
	}
}
