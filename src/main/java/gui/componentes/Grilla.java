/*
 * Builds an editable SWT table with Agregar and Eliminar buttons placed beside it in the same
 * parent. A click on a cell opens a Text over it through one shared TableEditor. Each keystroke is
 * copied straight into the cell, so no save step is needed, and the Text is discarded when it
 * loses focus. Adding, removing or editing rows fires SWT.Modify on the table, which callers can
 * listen to. Values are read back trimmed, by row and column.
 */
package gui.componentes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Lista editable de las secciones de los formularios: una tabla cuyas celdas se
 * escriben al pulsarlas, con botones Agregar y Eliminar a su derecha. Cada cambio de
 * filas o celdas se avisa a la tabla como SWT.Modify.
 */
public class Grilla {

	private Table tabla;
	private Button agregar;
	private Button eliminar;

	public Grilla(Composite parent, int x, int y, int ancho, int alto, String[] columnas, int[] anchos) {
		tabla = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		// The table is 90 pixels narrower than the given width, leaving room for the 80-pixel
		// buttons at x + ancho - 85.
		tabla.setBounds(x, y, ancho - 90, alto);
		tabla.setHeaderVisible(true);
		tabla.setLinesVisible(true);
		for (int i = 0; i < columnas.length; i++) {
			TableColumn tc = new TableColumn(tabla, SWT.LEFT);
			tc.setText(columnas[i]);
			tc.setWidth(anchos[i]);
		}
		final TableEditor editor = new TableEditor(tabla);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		tabla.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				final TableItem item = tabla.getItem(new Point(event.x, event.y));
				// Clicks below the last row, or while setEditable(false) has disabled the table,
				// open no editor.
				if (item == null || !tabla.isEnabled())
					return;
				for (int i = 0; i < tabla.getColumnCount(); i++) {
					// Only the column whose cell holds the click is edited; a click that falls in
					// no cell does nothing.
					if (item.getBounds(i).contains(event.x, event.y)) {
						final int columna = i;
						final Text texto = new Text(tabla, SWT.NONE);
						texto.setText(item.getText(columna));
						texto.addModifyListener(new ModifyListener() {
							public void modifyText(ModifyEvent e) {
								// Each change is written to the cell at once, so the value
								// survives the Text being disposed on focus loss.
								item.setText(columna, texto.getText());
								tabla.notifyListeners(SWT.Modify, new Event());
							}
						});
						texto.addListener(SWT.FocusOut, new Listener() {
							public void handleEvent(Event e) {
								texto.dispose();
							}
						});
						editor.setEditor(texto, item, columna);
						texto.setFocus();
						return;
					}
				}
			}
		});
		agregar = new Button(parent, SWT.NONE);
		agregar.setBounds(x + ancho - 85, y, 80, 20);
		agregar.setText("Agregar");
		agregar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// A new array holds only nulls, which agregar turns into blank cells before it
				// fires Modify.
				agregar(new String[tabla.getColumnCount()]);
			}
		});
		eliminar = new Button(parent, SWT.NONE);
		eliminar.setBounds(x + ancho - 85, y + 25, 80, 20);
		eliminar.setText("Eliminar");
		eliminar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Nothing happens when no row is selected.
				if (tabla.getSelectionIndex() >= 0) {
					tabla.remove(tabla.getSelectionIndex());
					tabla.notifyListeners(SWT.Modify, new Event());
				}
			}
		});
	}

	public Table getTabla() {
		return tabla;
	}

	public Button getAgregar() {
		return agregar;
	}

	// Agrega una fila con los valores dados (null queda vacio)
	public TableItem agregar(String[] valores) {
		TableItem item = new TableItem(tabla, SWT.NONE);
		// Only as many columns as there are values get set; any extra columns stay blank.
		for (int i = 0; i < valores.length; i++)
			item.setText(i, valores[i] == null ? "" : valores[i]);
		tabla.notifyListeners(SWT.Modify, new Event());
		return item;
	}

	public int getCantidad() {
		return tabla.getItemCount();
	}

	public String getValor(int fila, int columna) {
		// Trimmed, so a cell holding spaces around 12 reads as 12, and a cell of only spaces reads
		// as empty.
		return tabla.getItem(fila).getText(columna).trim();
	}

	public void setEditable(boolean editable) {
		tabla.setEnabled(editable);
		agregar.setEnabled(editable);
		eliminar.setEnabled(editable);
	}
}
