/*
 * Lets the user pick a saved document from the backup folder under the application path, loads it
 * as a documentWrapper, and routes it by document type and version. A version "1.0" TIF document
 * goes to ActionForm through static setters followed by main with mode "ABR". A version "1.0" BTI
 * document opens in a new closable tab of the parent CTabFolder, inside a scrolled composite that
 * hosts a BTIForm. Any other type or version shows an error box, and any exception shows a
 * malformed-document error. setParent and setSms must be called before run.
 */
package sollenex.gui.form.actions;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.BTIForm;
import sollenex.gui.form.PrincipalForm;

import gui.util.Util;

import java.io.File;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;

public class AbrirAction extends Action  {
	ApplicationWindow window;
	/**
	 * Used as the owner of the dialogs and as the folder that receives the BTI tabs, so run fails
	 * if it has not been set.
	 */
	private CTabFolder parent;
	/**
	 * Handed unchanged to ActionForm or BTIForm.
	 */
	private String [] sms;
	
	
	/**
	 * @param w The application window.
	 */
	public AbrirAction(ApplicationWindow w) {
		window = w;
		setText("Abrir...");
	}

	/**
	 * @param parent The parent to set.
	 */
	public void setParent(CTabFolder parent) {
		this.parent = parent;
	}

	/**
	 * @param sms The sms to set.
	 */
	public void setSms(String[] sms) {
		this.sms = sms;
	}

	/**
	 * @see org.eclipse.jface.action.IAction#run()
	 */
	public void run() {
		try {
			FileDialog fd = new FileDialog(parent.getShell());
			fd.setText("Abrir");
			// mkdirs also creates any missing intermediate directories, so the dialog's filter
			// path exists on first use.
			File f = new File(Util.getPATH()+"/contenedor/backup");
			if(!f.exists()) {
				f.mkdirs();
			}
			fd.setFilterPath(Util.getPATH()+"/contenedor/backup");
			String file = fd.open();
			// FileDialog.open returns null when the user cancels, and a blank path is treated the
			// same way: nothing happens.
			if (file != null && !file.trim().equals("")) {
	          documentWrapper docW = new documentWrapper(new File(file));
	          // The type is checked before the version, so a document with a bad type gets the
	          // type error even if its version is also wrong.
	          if (!docW.getDocType().equals("TIF") && !docW.getDocType().equals("BTI")) {
	            MessageBox msnBox = new MessageBox(parent.getShell(),SWT.YES | SWT.ICON_ERROR);
				msnBox.setText(VersionAction.getNmSistema());
				msnBox.setMessage("El Documento que intenta abrir tiene un Tipo inválido");
				msnBox.open();
	          } else {
		        // The version must match "1.0" exactly, so "1.1" or " 1.0" both fall through to
		        // the version error.
		        if (docW.getVersion().equals("1.0")) {
		          if (docW.getDocType().equals("TIF")) {
					// State is handed over through static setters, so they are called before main
					// is invoked.
					ActionForm.setSms(sms);
					ActionForm.setDocW(docW);
					String[] args = {"ABR"};
					ActionForm.main(args);
		          } else {
					PrincipalForm.getFondo().setVisible(false);
			        parent.setBackground(window.getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
					ScrolledComposite sComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
					sComposite.setBackground(new Color(parent.getDisplay(),255,255,255));					
					// SWT.CLOSE gives the tab its own close button, and the tab shows the scrolled
					// composite.
					CTabItem tb = new CTabItem(parent, SWT.CLOSE);
					tb.setControl(sComposite);
					tb.setText("BTI :: "+docW.getAttribute("numero-referencia"));
					parent.setSelection(tb);
					Composite composite = new Composite(sComposite,SWT.NONE);
					// The content has a fixed size, so the ScrolledComposite shows scrollbars
					// whenever the tab is smaller than 820x825.
					composite.setSize(820 ,825);					
					composite.setBackground(new Color(parent.getDisplay(),255,255,255));
					new BTIForm(composite,"ABR",sms,docW, null, parent);
					// The content is attached only after BTIForm has filled the composite.
					sComposite.setContent(composite);
		          }
		
		        }else {
		        	MessageBox msnBox = new MessageBox(parent.getShell(),SWT.YES | SWT.ICON_ERROR);
					msnBox.setText(VersionAction.getNmSistema());
					msnBox.setMessage("El Documento que intenta abrir tiene una Versión inválida");
					msnBox.open();
		        }
			  }
			}
          	
		} catch (Exception e) {
			// Catches anything thrown while parsing or building the form, so every failure is
			// reported as a malformed document after the stack trace is printed.
			e.printStackTrace();
        	MessageBox msnBox = new MessageBox(parent.getShell(),SWT.YES | SWT.ICON_ERROR);
			msnBox.setText(VersionAction.getNmSistema());
			msnBox.setMessage("El Documento que intenta abrir está mal formado");
			msnBox.open();
		}
	}

}
