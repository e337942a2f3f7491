/*
 * Opens a modal application window holding one tab with the document in docW, building a TIFForm
 * when its type is TIF and a BTIForm otherwise. State lives in static fields that callers set
 * through the setters before calling main. main takes the mode from args[0], opens the window and
 * blocks until it closes. The title shows the system name and version, the user read from
 * conf/privados.xml and the document's reference number. Closing asks for confirmation unless
 * setCerrar(true) was called first.
 */
package sollenex.gui.form;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;

import java.io.File;

import gui.util.Util;

import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Ventana en que se abre un TIF o un BTI (segun el tipo del documento) en el modo
 * args[0]: ABR (abierto desde archivo), VDO (ver), MOD (modificar), ACL (aclarar).
 */
public class ActionForm extends ApplicationWindow {

	/**
	 * Shared statics: docW must be set before main, because createContents reads it with no null
	 * check; sms and parentTramitado are passed to the form unchanged.
	 */
	private static String id;
	private static String[] sms = null;
	private static documentWrapper docW;
	private static Composite parentTramitado = null;
	private static boolean cerrar;

	public ActionForm() {
		super(null);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
	}

	public static void main(String[] args) {
		id = args[0];
		ActionForm form = new ActionForm();
		form.setBlockOnOpen(true);
		form.open();
		// setBlockOnOpen(true) makes open return only after the window closes, so the parent is
		// cleared here for the next document, while sms, docW and cerrar keep their values.
		parentTramitado = null;
	}

	public static void setSms(String[] sms) {
		ActionForm.sms = sms;
	}

	public static void setDocW(documentWrapper docW) {
		ActionForm.docW = docW;
	}

	public static void setParentTramitado(Composite parentTramitado) {
		ActionForm.parentTramitado = parentTramitado;
	}

	public static void setCerrar(boolean cerrar) {
		ActionForm.cerrar = cerrar;
	}

	@Override
	public Control createContents(Composite parent) {
		String user = "";
		try {
			// If the file or its login cannot be read, the title simply omits the user part.
			user = "::: [usuario: " + new documentWrapper(new File(Util.getPATH() + "/conf/privados.xml")).getAttribute("login") + "]";
		} catch (Exception e) {
			System.err.println("Error leyendo archivo configuracion");
		}
		// A non-TIF document gets a BTIForm and a page 825 pixels tall instead of 1075.
		boolean esTIF = docW.getDocType().equals("TIF");
		parent.getShell().setSize(851, 900);
		parent.getShell().setText("::: " + VersionAction.getNmSistema() + VersionAction.getTpVersion() + user + " ::: " + docW.getDocType() + " N°: " + docW.getAttribute("numero-referencia"));
		parent.getShell().setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		Util.centraVentana(parent.getShell());

		CTabFolder ctf = new CTabFolder(parent, SWT.BORDER);
		ctf.setSelectionBackground(new Color(parent.getDisplay(), 255, 163, 80));
		ctf.setSelectionForeground(new Color(parent.getDisplay(), 255, 255, 255));
		ctf.setFont(new Font(parent.getDisplay(), "Tahoma", 7, SWT.BOLD));
		ScrolledComposite sComposite = new ScrolledComposite(ctf, SWT.H_SCROLL | SWT.V_SCROLL);
		sComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		CTabItem tb = new CTabItem(ctf, SWT.NONE);
		tb.setControl(sComposite);
		tb.setText(docW.getDocType() + " :: " + docW.getAttribute("numero-referencia"));
		ctf.setSelection(tb);
		Composite composite = new Composite(sComposite, SWT.NONE);
		composite.setSize(826, esTIF ? 1075 : 825);
		composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));
		if (esTIF)
			new TIFForm(composite, id, sms, docW, parentTramitado, ctf);
		else
			new BTIForm(composite, id, sms, docW, parentTramitado, ctf);
		sComposite.setContent(composite);
		return parent;
	}

	@Override
	public boolean close() {
		// setCerrar(true) allows one close without the confirmation box and is reset here, so the
		// next close asks again.
		if (cerrar) {
			cerrar = false;
			return super.close();
		}
		MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
		msnBox.setText(VersionAction.getNmSistema());
		msnBox.setMessage("\u00bfEst\u00e1 seguro de Cerrar?");
		if (msnBox.open() == SWT.YES)
			return super.close();
		// Answering No keeps the window open by returning false.
		return false;
	}
}
