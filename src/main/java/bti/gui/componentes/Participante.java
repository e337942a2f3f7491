/*
 * Builds one participant tab in ctfRoot with role, names, ID type and value, and country and
 * nation codes, plus an Items grid that shares the totales table. The tab stores this object under
 * "participante", so other code can reach the participant through its tab. create checks the
 * fields in a fixed order; on the first failure it brings this tab forward, shows the message and
 * returns null. Otherwise it builds the ParticipacionType, items included. load fills the widgets
 * from one parsed participation.
 */
package bti.gui.componentes;

import ProcesadorDocumentos.XMLHelpers.ContainerItem;

import bti.schema.DocumentoType.ParticipacionesType.ParticipacionType;
import bti.schema.ObjectFactory;

import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.util.Util;

import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;

import properties.util.PropertiesUtil;

import sollenex.gui.form.actions.VersionAction;

/**
 * Un participante del BTI en su pestana "Participante BTI :: n" de ctfRoot (dato
 * "participante"): rol, nombres, identificacion, pais y sus items. El primero no se
 * cierra: el BTI tiene al menos un participante.
 */
public class Participante {

	private static final String[] ROLES = {"EMI", "EMB", "CONS"};
	public Items items;
	private CTabItem cti;
	private Lista rol;
	private Campo nombres;
	private Lista tipoId;
	private Campo valorId;
	private Campo codigoPais;
	private Campo nacionId;

	public Participante(CTabFolder ctfRoot, String id, Color guiColor, Image winLogo, Hashtable<String, Campo> totales, Font fuente, String[] sms) {
		// Only a tab created in an empty folder lacks a close button; every later one gets
		// SWT.CLOSE.
		cti = new CTabItem(ctfRoot, ctfRoot.getItemCount() == 0 ? SWT.NONE : SWT.CLOSE);
		// The count already includes the new tab, so the first tab reads "Participante BTI :: 1".
		cti.setText("Participante BTI :: " + ctfRoot.getItemCount());
		cti.setData("participante", this);
		Composite composite = new Composite(ctfRoot, SWT.NONE);
		composite.setBackground(guiColor);
		cti.setControl(composite);

		Group datos = new Group(composite, SWT.NONE);
		datos.setText("Participante");
		datos.setBackground(guiColor);
		datos.setBounds(5, 5, 795, 105);
		rol = new Lista(datos, ROLES);
		rol.setPropiedades(10, 20, 30, 85);
		rol.setEtiqueta("Rol");
		nombres = new Campo(datos);
		nombres.setPropiedades(140, 20, 60, 320);
		nombres.setEtiqueta("Nombres");
		nombres.setTextLimit(100);
		codigoPais = new Campo(datos);
		codigoPais.setPropiedades(530, 20, 75, 40);
		codigoPais.setEtiqueta("Código País");
		codigoPais.setTextLimit(2);
		nacionId = new Campo(datos);
		nacionId.setPropiedades(660, 20, 65, 40);
		nacionId.setEtiqueta("Nación ID");
		nacionId.setTextLimit(2);
		// If tipo-id.xml yields no codes, "RUT" is the only ID type offered.
		String[] tipos = PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH() + "/src/ferroviario/gui/properties/tipo-id.xml"));
		tipoId = new Lista(datos, tipos.length > 0 ? tipos : new String[] {"RUT"});
		tipoId.setPropiedades(10, 58, 45, 85);
		tipoId.setEtiqueta("Tipo ID");
		valorId = new Campo(datos);
		valorId.setPropiedades(155, 58, 55, 150);
		valorId.setEtiqueta("Valor ID");
		valorId.setTextLimit(20);

		Group grupoItems = new Group(composite, SWT.NONE);
		grupoItems.setText("Items");
		grupoItems.setBackground(guiColor);
		grupoItems.setBounds(5, 115, 795, 300);
		items = new Items(grupoItems, 5, 18, 785, 275, totales);

		if (id.equals("VDO")) {
			rol.setEditable(false);
			nombres.setEditable(false);
			codigoPais.setEditable(false);
			nacionId.setEditable(false);
			tipoId.setEditable(false);
			valorId.setEditable(false);
			items.setEditable(false);
		}
		// Brings the new participant to the front.
		ctfRoot.setSelection(cti);
	}

	/**
	 * La participacion con sus items, o null tras un mensaje con lo que falta
	 * (sin otros efectos: BTIForm la pide dos veces).
	 */
	public ParticipacionType create() throws Exception {
		// The checks run in order: names, ID value, the RUT check (only when the type is "RUT"),
		// then a country code of exactly two ASCII letters, then the items' own check. The first
		// message found wins.
		String falta = null;
		// For the country code, "cl" passes here and is stored later as "CL", while "CHL" or "C1"
		// fail.
		if (nombres.getText().trim().equals(""))
			falta = "Debe ingresar Nombres";
		else if (valorId.getText().trim().equals(""))
			falta = "Debe ingresar Valor ID";
		else if (tipoId.getText().equals("RUT") && !Util.isRutValido(valorId.getText()))
			falta = "El RUT " + valorId.getText().trim() + " no es válido";
		else if (!codigoPais.getText().trim().matches("[A-Za-z]{2}"))
			falta = "Debe ingresar Código País (2 letras)";
		else
			falta = items.error();
		if (falta != null) {
			// The tab is selected before the dialog opens so the user sees which participant is
			// incomplete. The message is prefixed with the tab text, e.g. "Participante BTI :: 2:
			// Debe ingresar Nombres".
			cti.getParent().setSelection(cti);
			MessageBox msn = new MessageBox(cti.getParent().getShell(), SWT.ICON_ERROR | SWT.YES);
			msn.setText(VersionAction.getNmSistema());
			msn.setMessage(cti.getText() + ": " + falta);
			msn.open();
			return null;
		}
		ObjectFactory of = new ObjectFactory();
		ParticipacionType p = of.createDocumentoTypeParticipacionesTypeParticipacionType();
		// The role is written to the nombre field, and load reads it back from "nombre".
		p.setNombre(rol.getText());
		p.setNombres(nombres.getText().trim());
		p.setTipoId(tipoId.getText());
		p.setValorId(valorId.getText().trim());
		// Country codes are upper-cased on output. The nation ID is written only when it is not
		// blank.
		p.setCodigoPais(codigoPais.getText().trim().toUpperCase());
		if (!nacionId.getText().trim().equals(""))
			p.setNacionId(nacionId.getText().trim().toUpperCase());
		// This is reached only after items.error() returned null.
		p.setItems(items.create());
		return p;
	}

	public void load(ContainerItem ci) {
		// The keys are the tag names of the participation's leaf child elements.
		selecciona(rol.getCaja(), ci.getAttribute("nombre"));
		nombres.setText(ci.getAttribute("nombres"));
		selecciona(tipoId.getCaja(), ci.getAttribute("tipo-id"));
		valorId.setText(ci.getAttribute("valor-id"));
		codigoPais.setText(ci.getAttribute("codigo-pais"));
		nacionId.setText(ci.getAttribute("nacion-id"));
		items.load(ci);
	}

	// elige el valor en la lista; si no esta, lo agrega
	private static void selecciona(Combo combo, String valor) {
		// An empty value, which is also what an absent attribute reads as, leaves the current
		// selection unchanged.
		if (valor.equals(""))
			return;
		// A value not in the list is added, so a document built from another list still shows its
		// code.
		if (combo.indexOf(valor) < 0)
			combo.add(valor);
		// The index is looked up again because add may have just appended the value at the end.
		combo.select(combo.indexOf(valor));
	}
}
