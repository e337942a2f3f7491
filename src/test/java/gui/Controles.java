package gui;

import static org.junit.Assert.assertNotNull;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

import sollenex.gui.form.PrincipalForm;

/**
 * Ayuda de las pruebas: abre la ventana principal como PrincipalForm.main (sin bloquear),
 * corre sus menus y opera los controles de los formularios como el usuario.
 */
public class Controles {

	public static PrincipalForm principal() {
		// The initializer calls addMenuBar() before open(), which JFace requires, because the menu
		// bar must exist before the shell is created.
		PrincipalForm principal = new PrincipalForm() {
			{
				addMenuBar();
			}
		};
		// Non-blocking, so the test keeps running on the same thread and drives the window through
		// the event loop.
		principal.setBlockOnOpen(false);
		principal.open();
		return principal;
	}

	// La accion del menu con ese texto, como la ve el usuario
	public static IAction accion(MenuManager menu, String texto) {
		// Searches submenus depth-first and returns the first action whose text matches, or null
		// if none does.
		for (IContributionItem item : menu.getItems()) {
			if (item instanceof MenuManager) {
				IAction a = accion((MenuManager) item, texto);
				if (a != null)
					return a;
			} else if (item instanceof ActionContributionItem && ((ActionContributionItem) item).getAction().getText().equals(texto)) {
				return ((ActionContributionItem) item).getAction();
			}
		}
		return null;
	}

	// El formulario de la pestana i
	public static Composite pestana(CTabFolder ctf, int i) {
		// Each tab's control is a ScrolledComposite wrapping the form.
		return (Composite) ((ScrolledComposite) ctf.getItem(i).getControl()).getContent();
	}

	// El primer control de esa clase (y ese texto, si se da) bajo c, en profundidad
	public static Control buscar(Composite c, Class<?> clase, String texto) {
		for (Control h : c.getChildren()) {
			// Matching by text works only for Button and Group. Any other class given with a text
			// throws ClassCastException.
			if (clase.isInstance(h) && (texto == null || texto.equals(h instanceof Button ? ((Button) h).getText() : ((Group) h).getText())))
				return h;
			if (h instanceof Composite) {
				Control r = buscar((Composite) h, clase, texto);
				if (r != null)
					return r;
			}
		}
		return null;
	}

	public static void presiona(Composite c, String texto) {
		Button b = (Button) buscar(c, Button.class, texto);
		assertNotNull(texto, b);
		// Calls the listeners directly, without checking whether the button is enabled or visible.
		b.notifyListeners(SWT.Selection, new Event());
	}

	public static Group grupo(Composite c, String titulo) {
		return (Group) buscar(c, Group.class, titulo);
	}

	public static Table tabla(Composite c) {
		return (Table) buscar(c, Table.class, null);
	}

	// El control k-esimo despues de la etiqueta (en el mismo padre)
	public static Control despues(Composite c, String etiqueta, int k) {
		Control[] hijos = c.getChildren();
		for (int i = 0; i < hijos.length; i++) {
			if (hijos[i] instanceof Label && ((Label) hijos[i]).getText().equals(etiqueta))
				return hijos[i + k];
			if (hijos[i] instanceof Composite) {
				Control r = despues((Composite) hijos[i], etiqueta, k);
				if (r != null)
					return r;
			}
		}
		return null;
	}

	// La caja de un gui.componentes.Campo, por su etiqueta
	public static Text campo(Composite c, String etiqueta) {
		// Relies on Campo creating its Text immediately after its Label.
		return (Text) despues(c, etiqueta, 1);
	}

	// Escribe una celda de una Grilla como el usuario: clic en ella y texto en el editor que abre
	public static void celda(Table t, int fila, int col, String valor) {
		while (t.getDisplay().readAndDispatch());
		Rectangle r = t.getItem(fila).getBounds(col);
		Event e = new Event();
		e.x = r.x + r.width / 2;
		e.y = r.y + r.height / 2;
		e.button = 1;
		t.notifyListeners(SWT.MouseDown, e);
		Text editor = null;
		// The last Text child is taken as the editor. If the click opened none, the next line
		// throws NullPointerException.
		for (Control c : t.getChildren())
			if (c instanceof Text)
				editor = (Text) c;
		editor.setText(valor);
		// FocusOut makes the editor commit its value to the cell.
		editor.notifyListeners(SWT.FocusOut, new Event());
	}
}
