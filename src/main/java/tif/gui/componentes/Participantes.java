/*
 * Shows the TIF's issuer row above the sender and consignee rows of its first consignment note,
 * all as Fila rows in one group. load and loadPartFirstCPF fill the two sets from different
 * sources: the document and its first cpf. create checks both sets before writing either.
 */
package tif.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import cpf.gui.componentes.Participantes.Fila;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

import tif.schema.Documento;
import tif.schema.DocumentoType.CpfsType.CpfType;
import tif.schema.ParticipacionesType;

/**
 * Participantes del TIF (el emisor, EMI) y los de su primera carta de porte
 * (remitente EMB y consignatario CONS), en filas como las de cpf.gui.componentes.Participantes.
 */
public class Participantes {

	private Group grupo;
	private Fila[] tif;
	private Fila[] primeraCPF;

	public Participantes(Composite parent, String id, Color color, Font fuente, Image logo) {
		grupo = new Group(parent, SWT.NONE);
		grupo.setText("Participantes");
		grupo.setBackground(color);
		grupo.setFont(fuente);
		tif = new Fila[] {new Fila(grupo, "EMI", "Emisor", 0)};
		// The rows sit 34 pixels apart, below the issuer at 0.
		primeraCPF = new Fila[] {new Fila(grupo, "EMB", "Remitente", 34), new Fila(grupo, "CONS", "Consignatario", 68)};
	}

	public void setPropiedades(int x, int y, int ancho, int alto) {
		grupo.setBounds(x, y, ancho, alto);
	}

	public void load(documentWrapper docIn) {
		Fila.cargar(docIn, tif);
	}

	public void loadPartFirstCPF(ContainerItem cpf) {
		Fila.cargar(cpf, primeraCPF);
	}

	/**
	 * Both sets are built before anything is set, so an invalid row in either leaves docOut and
	 * cpf untouched; the TIF row is checked first.
	 */
	public boolean create(Documento docOut, CpfType cpf) throws Exception {
		ParticipacionesType partTIF = Fila.crear(tif);
		if (partTIF == null)
			return false;
		ParticipacionesType partCPF = Fila.crear(primeraCPF);
		if (partCPF == null)
			return false;
		docOut.setParticipaciones(partTIF);
		cpf.setParticipaciones(partCPF);
		return true;
	}
}
