package sollenex.gui.form.tramitados.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

import sms.soap.Start;

public class BuscarAction extends Action {
	ApplicationWindow window;
	private Composite parent;
	private String[] sms;
	private String id; // TRA=Documentos Tramitados, UNI=Documento Especificado
	private String tpDoc;
	private String tpDocVersion;
	private String fcDesde;
	private String fcHasta;
	private String tpAccion;
	private String nroRef;
	/**
	 * Result of the last run; null until run reaches the reset below.
	 */
	private Vector tramitados;
	private String tpEstado; // cuando se filtra por estado
	
	public BuscarAction (ApplicationWindow w) {
		window = w;
	  }
	
	public void setSms(String[] sms) {
		this.sms=sms;
	}
	
	public void setFcDesde (String fcDesde) {
		this.fcDesde = fcDesde;
	}
	
	public void setFcHasta (String fcHasta) {
		this.fcHasta = fcHasta;
	}
	
	public void setId (String id) {
		this.id = id;
	}
	
	public void setNroRef(String nroRef) {
		this.nroRef=nroRef;
	}
	
	public void setParent(Composite parent){
    	this.parent=parent;
    }
    
	public void setTpAccion (String tpAccion) {
		this.tpAccion = tpAccion;
	}
	
	public void setTpDoc(String tpDoc) {
		this.tpDoc=tpDoc;
	}
	 
	public void setTpDocVersion(String tpDocVersion) {
		this.tpDocVersion=tpDocVersion;
	}
	
	public void setTpEstado (String tpEstado) {
		this.tpEstado = tpEstado;
	}
	
	public void run() {
		try {
			Shell shell = new Shell(parent.getDisplay(),  SWT.APPLICATION_MODAL | SWT.CLOSE);
			shell.setSize(340,70);
			Util.centraVentana(shell);
			shell.setText("Buscando...");
			shell.setImage(parent.getShell().getImage());
			shell.setBackground(new Color(parent.getDisplay(),255,255,255));
			BarraEstado be = new BarraEstado(shell,100);
			be.getPb().setSelection(1400);
			shell.open();
			Start start = new Start();
			
			start.main(sms);
			// Reset before the branches, so an id matching none of the three codes yields an empty
			// Vector rather than an earlier result.
			tramitados = new Vector();
			if (id.equals("TRA")) {
				// tpEstado must be set when id is "TRA", since equals is called on it; otherwise
				// the exception is caught and only printed.
				if (!tpEstado.equals("TODOS")) {
					tramitados = start.getDocsTramitadosPorEstado(fcDesde, fcHasta, tpDoc, tpDocVersion, tpEstado);
				} else {
				    tramitados = start.getDocsTramitados(fcDesde, fcHasta, tpDoc, tpDocVersion);   
				}
			} else if (id.equals("UNI")) {
				tramitados = start.getDocTramitadoHist(nroRef, tpDoc, tpDocVersion);
			} else if (id.equals("VES")) {
				// solo se consulta el documento si ya fue procesado
				if (start.isDocProcesado(nroRef)) {
					tramitados = start.getDocTramitado(nroRef, tpDoc, tpDocVersion, "1", "I");
				} else {
					// A single marker string is stored in place of query results.
					tramitados.add("doc_no_procesado");
				}
			}
			
			shell.close();
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so getTramitados returns whatever tramitados
			// held when the failure happened.
			e.printStackTrace();
		}
	}
	
	public Vector getTramitados(){
		return tramitados;
	}
}
