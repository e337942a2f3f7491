/*
 * Holds the consignment note's two fixed places, loading (LEM) and destination (LD), each edited
 * by a nested Lugar. A Lugar shows a country combo when paises.xml has entries and a
 * three-character text field otherwise. When asked, it also shows a location selector. That
 * selector switches between a combo filled from locaciones-<country>.xml and a free code field.
 * leer caches each list file by name and last-modified time in a static table shared by all Lugar
 * instances. create requires country and code for both places. error shows a message box and
 * returns false, and Fletes and Itinerarios use it the same way.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

import properties.util.PropertiesUtil;

import sollenex.gui.form.actions.VersionAction;

import tif.gui.componentes.DatosGenerales;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ObjectFactory;

/**
 * Locaciones de la carta de porte: lugar de carga (LEM) y de destino (LD).
 */
public class Locaciones {

	private static final String[] NOMBRES = {"LEM", "LD"};
	private static final String[] ETIQUETAS = {"Carga", "Destino"};

	private Group grupo;
	/**
	 * lugares[i] goes with NOMBRES[i] and ETIQUETAS[i].
	 */
	private Lugar[] lugares = new Lugar[NOMBRES.length];

	public Locaciones(Composite parent, Color color, Font fuente, Image logo, DatosGenerales datosGrales) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Locaciones");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		for (int i = 0; i < NOMBRES.length; i++)
			lugares[i] = new Lugar(grupo, ETIQUETAS[i], 10, 5 + 40 * i, 55, 115, 200);
		// Una carta de porte agregada despues parte con los paises del TIF
		if (datosGrales != null) {
			// setPais also loads each place's location list for that country.
			lugares[0].setPais(datosGrales.getPaisOrigen());
			lugares[1].setPais(datosGrales.getPaisDestino());
		}
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		if (!cpf.existContainer("Locaciones"))
			return;
		Enumeration enm = cpf.getContainer("Locaciones").getItems();
		while (enm.hasMoreElements()) {
			ContainerItem loc = (ContainerItem) enm.nextElement();
			for (int i = 0; i < NOMBRES.length; i++) {
				// An item named neither LEM nor LD is ignored. If a name repeats, the later item
				// overwrites the earlier one.
				if (NOMBRES[i].equals(loc.getAttribute("nombre"))) {
					// The country is set first so the location list matches before the code is
					// selected.
					lugares[i].setPais(loc.getAttribute("codigo-pais"));
					lugares[i].setLocacion(loc.getAttribute("codigo"), loc.getAttribute("descripcion"));
				}
			}
		}
	}

	public boolean create(CpfType cpf) throws Exception {
		ObjectFactory of = new ObjectFactory();
		CpfType.LocacionesType locaciones = of.createDocumentoTypeCpfsTypeCpfTypeLocacionesType();
		for (int i = 0; i < NOMBRES.length; i++) {
			Lugar l = lugares[i];
			// Both places are required. Checking stops at the first gap, so Carga is reported
			// before Destino.
			if (l.getPais().equals("") || l.getCodigo().equals(""))
				return Lugar.error(grupo, "Debe ingresar el Pa\u00eds y la Locaci\u00f3n de " + ETIQUETAS[i] + " de la Carta de Porte");
			CpfType.LocacionesType.LocacionType loc = of.createDocumentoTypeCpfsTypeCpfTypeLocacionesTypeLocacionType();
			loc.setNombre(NOMBRES[i]);
			loc.setCodigoPais(l.getPais());
			loc.setCodigo(l.getCodigo());
			if (!l.getDescripcion().equals(""))
				loc.setDescripcion(l.getDescripcion());
			locaciones.getLocacion().add(loc);
		}
		// Locaciones is set on cpf only once both places have passed.
		cpf.setLocaciones(locaciones);
		return true;
	}

	/**
	 * Un pais, y si se pide una locacion de ese pais, tomados de las listas que escribe
	 * Actualizar > Paises / Locaciones (paises.xml, locaciones-[pais].xml); donde no hay
	 * lista se escribe el codigo en un Campo. Sirve a Locaciones, Itinerarios,
	 * Participantes y DatosGenerales.
	 */
	public static class Lugar {

		/**
		 * Maps a file name to {Long lastModified, String[][] rows}. It is static, so every Lugar
		 * shares it, and no entry is ever removed.
		 */
		private static final Hashtable<String, Object[]> LISTAS = new Hashtable<String, Object[]>();

		private Lista paisLista;
		private Campo paisCampo;
		private Lista locLista;
		private Campo locCampo;
		/**
		 * The current country's location list. While it is empty, the free Campo is used instead
		 * of the combo.
		 */
		private String[][] locs = new String[0][];
		/**
		 * The code and description last passed to setLocacion. getDescripcion returns descCargada
		 * while the free field still holds codCargado.
		 */
		private String codCargado = "", descCargada = "";

		// anchoLocacion 0: solo el pais
		public Lugar(Composite parent, String etiqueta, int x, int y, int anchoEtiqueta, int anchoPais, int anchoLocacion) {
			// paises.xml is checked at every construction, but parsed again only when it has
			// changed.
			String[][] paises = leer("paises.xml");
			if (paises.length > 0) {
				paisLista = new Lista(parent, opciones(paises));
				paisLista.setPropiedades(x, y, anchoEtiqueta, anchoPais);
				paisLista.setEtiqueta(etiqueta);
			} else {
				paisCampo = new Campo(parent);
				paisCampo.setPropiedades(x, y, anchoEtiqueta, anchoPais);
				paisCampo.setEtiqueta(etiqueta);
				// The free country field takes up to three characters, which getPais upper-cases.
				paisCampo.setTextLimit(3);
			}
			if (anchoLocacion > 0) {
				locCampo = new Campo(parent);
				// Both location widgets share the same bounds, and cambiaPais shows exactly one of
				// them.
				locCampo.setPropiedades(x + anchoEtiqueta + anchoPais + 5, y, 0, anchoLocacion);
				locCampo.setTextLimit(10);
				locLista = new Lista(parent, new String[0]);
				locLista.setPropiedades(x + anchoEtiqueta + anchoPais + 5, y, 0, anchoLocacion);
				Listener cambio = new Listener() {
					public void handleEvent(Event event) {
						cambiaPais();
					}
				};
				// The combo reacts to Selection and the text field to Modify, so each keystroke
				// reloads. Typing "AR" looks up locaciones-A.xml and then locaciones-AR.xml.
				if (paisLista != null)
					paisLista.getCaja().addListener(SWT.Selection, cambio);
				else
					paisCampo.getCaja().addListener(SWT.Modify, cambio);
				// This first call makes the location widgets match the starting country. A blank
				// country looks up locaciones-.xml.
				cambiaPais();
			}
		}

		// Las locaciones del pais elegido: en lista si existe la suya, si no en el Campo
		private void cambiaPais() {
			locs = leer("locaciones-" + getPais() + ".xml");
			// setItems replaces every option, and select(0) picks the blank one, so each country
			// change clears the chosen location.
			locLista.getCaja().setItems(opciones(locs));
			locLista.getCaja().select(0);
			locLista.getCaja().setVisible(locs.length > 0);
			locCampo.getCaja().setVisible(locs.length == 0);
		}

		public String getPais() {
			// From the combo, only the part before " - " is returned, e.g. "CL - Chile" gives
			// "CL".
			return paisLista != null ? codigo(paisLista.getText()) : paisCampo.getText().trim().toUpperCase();
		}

		public void setPais(String codigo) {
			if (paisLista != null)
				selecciona(paisLista.getCaja(), codigo, codigo);
			else
				paisCampo.setText(codigo);
			// The location list is reloaded only when this Lugar has one (anchoLocacion > 0).
			if (locLista != null)
				cambiaPais();
		}

		public String getCodigo() {
			return locs.length > 0 ? codigo(locLista.getText()) : locCampo.getText().trim();
		}

		public String getDescripcion() {
			if (locs.length > 0) {
				String t = locLista.getText();
				// Returns the text after the first " - ", e.g. "X - Estación Y" gives "Estación
				// Y". An option without the separator gives "".
				return t.indexOf(" - ") >= 0 ? t.substring(t.indexOf(" - ") + 3) : "";
			}
			// In the free field, the loaded description is returned only while the code is
			// unchanged; editing the code drops it.
			return getCodigo().equals(codCargado) ? descCargada : "";
		}

		public void setLocacion(String codigo, String descripcion) {
			codCargado = codigo;
			descCargada = descripcion;
			// Relies on setPais having run first, so locs already holds this country's list. With
			// an empty description, the added option is just the code.
			if (locs.length > 0)
				selecciona(locLista.getCaja(), codigo, descripcion.equals("") ? codigo : codigo + " - " + descripcion);
			else
				locCampo.setText(codigo);
		}

		// Elige la opcion del codigo; si no esta en la lista (documento de otra lista) se agrega
		private static void selecciona(Combo combo, String codigo, String opcion) {
			// An empty code selects option 0, the blank entry that opciones puts first.
			if (codigo.equals("")) {
				combo.select(0);
				return;
			}
			String[] items = combo.getItems();
			for (int i = 0; i < items.length; i++) {
				// Options are compared by their code part, so "CL" matches "CL - Chile".
				if (codigo(items[i]).equals(codigo)) {
					combo.select(i);
					return;
				}
			}
			// An unknown code is appended as the given option text and selected.
			combo.add(opcion);
			combo.select(combo.getItemCount() - 1);
		}

		private static String codigo(String opcion) {
			return opcion.indexOf(" - ") >= 0 ? opcion.substring(0, opcion.indexOf(" - ")).trim() : opcion.trim();
		}

		private static String[] opciones(String[][] lista) {
			// Option 0 is blank; e.g. two rows {a,x},{b,y} give ["", "a - x", "b - y"].
			String[] op = new String[lista.length + 1];
			op[0] = "";
			for (int i = 0; i < lista.length; i++)
				op[i + 1] = lista[i][0] + " - " + lista[i][1];
			return op;
		}

		// codigo y glosa de una lista de src/ferroviario/gui/properties (vacia si no existe)
		static String[][] leer(String archivo) {
			File f = new File(Util.getPATH() + "/src/ferroviario/gui/properties/" + archivo);
			// A missing file gives an empty list without consulting or filling the cache.
			if (!f.exists())
				return new String[0][];
			Object[] guardada = LISTAS.get(archivo);
			// The cached rows are reused only while the file's lastModified is unchanged;
			// rewriting the file makes the next call parse it again.
			if (guardada != null && ((Long) guardada[0]).longValue() == f.lastModified())
				return (String[][]) guardada[1];
			String[][] lista = new String[0][];
			properties.schema.Documento doc = PropertiesUtil.getJAXBObj(f.getPath());
			if (doc != null && doc.getProperties() != null) {
				List props = doc.getProperties().getPropertie();
				lista = new String[props.size()][];
				for (int i = 0; i < lista.length; i++) {
					properties.schema.DocumentoType.PropertiesType.PropertieType p = (properties.schema.DocumentoType.PropertiesType.PropertieType) props.get(i);
					lista[i] = new String[] {p.getCodigo(), p.getGlosa() == null ? "" : p.getGlosa()};
				}
			}
			// A file that fails to parse is cached as an empty list until it changes again.
			LISTAS.put(archivo, new Object[] {Long.valueOf(f.lastModified()), lista});
			return lista;
		}

		// Mensaje de un dato que falta o no es valido en una seccion
		public static boolean error(Composite seccion, String mensaje) {
			MessageBox msnBox = new MessageBox(seccion.getShell(), SWT.ICON_ERROR | SWT.YES);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage(mensaje);
			msnBox.open();
			// It always returns false so callers can write return error(...) as their failure
			// result.
			return false;
		}
	}
}
