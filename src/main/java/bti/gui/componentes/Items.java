package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import bti.schema.DocumentoType.ParticipacionesType.ParticipacionType;
import bti.schema.ObjectFactory;

import gui.componentes.Campo;
import gui.componentes.Grilla;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Items de un participante del BTI (vagon, marcas, bultos, pesos). Lo que suman
 * (vagones distintos, bultos, peso neto y bruto) es su aporte a los totales del BTI,
 * que se mantienen al agregar, eliminar o editar filas.
 */
public class Items {

	private static final String[] TOTALES = {"totalVagones", "totalBultos", "totalPesoN", "totalPesoB"};
	private Grilla grilla;
	private Hashtable<String, Campo> totales;
	/**
	 * What these rows last added to each total, in TOTALES order. The shared totals may also hold
	 * other participants' sums, so an update takes this out and adds the new sums rather than
	 * overwriting the totals.
	 */
	private BigDecimal[] aporte = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};

	public Items(Composite parent, int x, int y, int ancho, int alto, Hashtable<String, Campo> totales) {
		this.totales = totales;
		grilla = new Grilla(parent, x, y, ancho, alto,
				new String[] {"Vagón", "Marcas", "Bultos", "Peso Neto", "Peso Bruto"}, new int[] {120, 220, 100, 120, 120});
		Listener cambio = new Listener() {
			public void handleEvent(Event event) {
				actualizar();
			}
		};
		// Every edit of the table recomputes this participant's contribution.
		grilla.getTabla().addListener(SWT.Modify, cambio);
	}

	public void setEditable(boolean editable) {
		grilla.setEditable(editable);
	}

	// Quita todas las filas y con ellas su aporte a los totales
	public void eliminarTodo() {
		grilla.getTabla().removeAll();
		actualizar();
	}

	// Lleva a los totales la diferencia entre lo que suman ahora las filas y su aporte anterior
	private void actualizar() {
		BigDecimal[] nuevo = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
		HashSet<String> vagones = new HashSet<String>();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			// Wagons count once each, ignoring case: "v1" and "V1" in two rows add 1 to
			// totalVagones. Rows with an empty wagon cell add nothing.
			if (!grilla.getValor(i, 0).equals(""))
				vagones.add(grilla.getValor(i, 0).toUpperCase());
			// k = 1..3 covers bultos, peso neto and peso bruto, read from grid columns k+1 (2, 3,
			// 4). Column 1 (marcas) is never summed.
			for (int k = 1; k < TOTALES.length; k++)
				nuevo[k] = nuevo[k].add(numero(grilla.getValor(i, k + 1)));
		}
		nuevo[0] = new BigDecimal(vagones.size());
		for (int k = 0; k < TOTALES.length; k++) {
			Campo total = totales.get(TOTALES[k]);
			// Example: a total of 10 with an old contribution of 4 and a new one of 6 gives 12.
			// stripTrailingZeros shows 12.50 as 12.5, and toPlainString keeps a stripped 1E+1 as
			// "10".
			total.setText(numero(total.getText()).subtract(aporte[k]).add(nuevo[k]).stripTrailingZeros().toPlainString());
		}
		aporte = nuevo;
	}

	/**
	 * Empty, half-typed or comma-decimal text counts as zero, as does null (its exception is
	 * caught), so the totals never fail on a cell being edited.
	 */
	private static BigDecimal numero(String texto) {
		try {
			return new BigDecimal(texto.trim());
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}

	private boolean vacia(int fila) {
		for (int c = 0; c < 5; c++)
			if (!grilla.getValor(fila, c).equals(""))
				return false;
		return true;
	}

	// Lo que falta o esta mal en las filas, o null si estan bien (las filas vacias no cuentan)
	public String error() {
		int n = 0;
		for (int i = 0; i < grilla.getCantidad(); i++) {
			if (vacia(i))
				continue;
			n++;
			if (grilla.getValor(i, 0).equals(""))
				return "Item " + n + ": debe ingresar Vagón";
			// Whole digits only, so "1.5" and "-1" are rejected.
			if (!grilla.getValor(i, 2).matches("[0-9]+"))
				return "Item " + n + ": Bultos debe ser un número entero";
			if (!grilla.getValor(i, 3).matches("[0-9]+(\\.[0-9]+)?"))
				return "Item " + n + ": Peso Neto debe ser un número (decimales con punto)";
			if (!grilla.getValor(i, 4).matches("[0-9]+(\\.[0-9]+)?"))
				return "Item " + n + ": Peso Bruto debe ser un número (decimales con punto)";
			// compareTo ignores scale, so "10" and "10.00" count as equal and pass.
			if (numero(grilla.getValor(i, 4)).compareTo(numero(grilla.getValor(i, 3))) < 0)
				return "Item " + n + ": Peso Bruto no puede ser menor que Peso Neto";
		}
		return null;
	}

	// La lista de items del participante, o null si no tiene (llamar despues de error())
	public ParticipacionType.ItemsType create() throws Exception {
		ObjectFactory of = new ObjectFactory();
		ParticipacionType.ItemsType lista = of.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsType();
		for (int i = 0; i < grilla.getCantidad(); i++) {
			if (vacia(i))
				continue;
			ParticipacionType.ItemsType.ItemType item = of.createDocumentoTypeParticipacionesTypeParticipacionTypeItemsTypeItemType();
			// Numbers count only the items written (1, 2, 3...), so skipped empty rows leave no
			// gaps.
			item.setNumeroItem(String.valueOf(lista.getItem().size() + 1));
			item.setVagon(grilla.getValor(i, 0));
			if (!grilla.getValor(i, 1).equals(""))
				item.setMarcas(grilla.getValor(i, 1));
			item.setBultos(grilla.getValor(i, 2));
			item.setPesoNeto(grilla.getValor(i, 3));
			item.setPesoBruto(grilla.getValor(i, 4));
			lista.getItem().add(item);
		}
		// Callers get null, not an empty list, when every row is empty.
		return lista.getItem().isEmpty() ? null : lista;
	}

	public void load(ContainerItem participacion) {
		if (!participacion.existContainer("Items"))
			return;
		Enumeration enm = participacion.getContainer("Items").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem ci = (ContainerItem) enm.nextElement();
			grilla.agregar(new String[] {ci.getAttribute("vagon"), ci.getAttribute("marcas"), ci.getAttribute("bultos"),
					ci.getAttribute("peso-neto"), ci.getAttribute("peso-bruto")});
		}
	}
}
