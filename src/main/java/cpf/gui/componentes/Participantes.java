/*
 * Shows the sender (EMB) and consignee (CONS) of a consignment note as two Fila rows in one group.
 * load passes the note's Participaciones to Fila.cargar, which fills each row whose role matches.
 * create asks Fila.crear to check every row and build the participations, and sets them on the cpf
 * only when all rows pass. The TIF's own participants use the same Fila.
 */
package cpf.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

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
import tif.schema.ParticipacionType;
import tif.schema.ParticipacionesType;

/**
 * Participantes de una carta de porte: remitente (EMB) y consignatario (CONS).
 */
public class Participantes {

	private Group grupo;
	private Fila[] filas;

	public Participantes(Composite parent, Color color, Font fuente, Image logo) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Participantes");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		// The last argument is each row's y inside the group, so the rows sit 40 pixels apart.
		filas = new Fila[] {new Fila(grupo, "EMB", "Remitente", 5), new Fila(grupo, "CONS", "Consignatario", 45)};
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(ContainerItem cpf) {
		Fila.cargar(cpf, filas);
	}

	public boolean create(CpfType cpf) throws Exception {
		ParticipacionesType part = Fila.crear(filas);
		// On false the cpf is left without Participaciones.
		if (part == null)
			return false;
		cpf.setParticipaciones(part);
		return true;
	}

	/**
	 * Un participante (nombre = su rol): nombres, tipo y numero de identificacion, pais.
	 * La usan tambien los participantes del TIF.
	 */
	public static class Fila {

		/**
		 * Shared by every Fila and read from tipo-id.xml by the first one built; if the read fails
		 * it stays null, that row's type list comes out empty, and the next Fila built tries
		 * again.
		 */
		private static properties.schema.Documento tiposId;

		private String nombre, etiqueta;
		private Campo nombres, valorId;
		private Lista tipoId;
		private Locaciones.Lugar pais;

		public Fila(Composite parent, String nombre, String etiqueta, int y) {
			this.nombre = nombre;
			this.etiqueta = etiqueta;
			if (tiposId == null)
				tiposId = PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml");
			nombres = new Campo(parent);
			nombres.setPropiedades(10, y, 95, 190);
			nombres.setEtiqueta(etiqueta);
			nombres.setTextLimit(100);
			tipoId = new Lista(parent, PropertiesUtil.getListaCodigo(tiposId));
			tipoId.setPropiedades(302, y, 50, 85);
			tipoId.setEtiqueta("Tipo Id");
			valorId = new Campo(parent);
			valorId.setPropiedades(442, y, 40, 110);
			valorId.setEtiqueta("N\u00b0 Id");
			valorId.setTextLimit(20);
			pais = new Locaciones.Lugar(parent, "Pa\u00eds", 597, y, 35, 165, 0);
		}

		public String getNombre() {
			return nombre;
		}

		public void cargar(ContainerItem p) {
			nombres.setText(p.getAttribute("nombres"));
			// getIdCodigo returns the entry's id attribute, used here directly as the combo index,
			// so it selects the right type only when ids in tipo-id.xml match the list order; an
			// unknown code (-1) keeps the current selection.
			int i = PropertiesUtil.getIdCodigo(tiposId, p.getAttribute("tipo-id"));
			if (i >= 0)
				tipoId.setSeleccion(i);
			valorId.setText(p.getAttribute("valor-id"));
			pais.setPais(p.getAttribute("codigo-pais"));
		}

		// Las Participaciones de un documento o carta de porte en las filas de su rol
		public static void cargar(ContainerItem duenio, Fila[] filas) {
			// Every participation is offered to every row and loaded into the rows whose role
			// equals its nombre. Roles with no row are ignored, and a repeated role leaves the
			// later entry in the row.
			if (!duenio.existContainer("Participaciones"))
				return;
			Enumeration enm = duenio.getContainer("Participaciones").getItems();
			while (enm.hasMoreElements()) {
				ContainerItem p = (ContainerItem) enm.nextElement();
				for (int i = 0; i < filas.length; i++) {
					if (filas[i].nombre.equals(p.getAttribute("nombre")))
						filas[i].cargar(p);
				}
			}
		}

		// Verifica los datos (mensaje y false si falta alguno) y agrega la participacion
		public boolean crear(List participaciones) throws Exception {
			// The parent of the name box is the surface the error message is tied to.
			Composite c = nombres.getCaja().getParent();
			String valor = valorId.getText().trim();
			if (nombres.getText().trim().equals(""))
				return Locaciones.Lugar.error(c, "Debe ingresar el Nombre del " + etiqueta);
			if (valor.equals(""))
				return Locaciones.Lugar.error(c, "Debe ingresar el N\u00famero de Identificaci\u00f3n del " + etiqueta);
			// Only a RUT number is checked for validity; other types need just a non-blank value.
			if (tipoId.getText().equals("RUT") && !Util.isRutValido(valor))
				return Locaciones.Lugar.error(c, "El RUT del " + etiqueta + " no es v\u00e1lido");
			if (pais.getPais().equals(""))
				return Locaciones.Lugar.error(c, "Debe ingresar el Pa\u00eds del " + etiqueta);
			// The participation is built only after all four checks pass, with the name trimmed as
			// it was checked.
			ParticipacionType p = new ObjectFactory().createParticipacionType();
			p.setNombre(nombre);
			p.setNombres(nombres.getText().trim());
			p.setTipoId(tipoId.getText());
			p.setValorId(valor);
			p.setCodigoPais(pais.getPais());
			participaciones.add(p);
			return true;
		}

		// Las Participaciones de las filas dadas, o null si falta un dato
		public static ParticipacionesType crear(Fila[] filas) throws Exception {
			// Rows are built in array order and the loop stops at the first row that fails,
			// returning null so a partly filled list is never handed back; e.g. a missing
			// consignee name gives null even though the sender was valid.
			ParticipacionesType part = new ObjectFactory().createParticipacionesType();
			for (int i = 0; i < filas.length; i++) {
				if (!filas[i].crear(part.getParticipacion()))
					return null;
			}
			return part;
		}
	}
}
