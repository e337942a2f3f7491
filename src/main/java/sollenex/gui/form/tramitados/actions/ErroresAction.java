/*
 * Shows, in a modal window, the numbered error and warning log entries that the service returns
 * for a rejected document identified by nroRef and tpDoc. run builds the window first, then calls
 * getDetLogMFRechazado twice, once with "e" and once with "w". Each call makes its own service
 * request under a "Recuperando..." progress shell. The window opens only if either text is
 * non-blank and is disposed otherwise. sms, parent, nroRef, tpDoc and errorTitulo must be set
 * before run.
 */
package sollenex.gui.form.tramitados.actions;

import gui.componentes.BarraEstado;
import gui.util.Util;

import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import sms.soap.Start;

public class ErroresAction extends Action {
	ApplicationWindow window;
	private String[] sms;
	private Composite parent;
	private String nroRef;
	private String tpDoc;
	private String errorTitulo;
	
	public ErroresAction (ApplicationWindow w) {
			window = w;
	}
		
	public void setSms(String[] sms) {
		this.sms=sms;
	}
		
	public void setErrorTitulo (String tituloErrores) {
		this.errorTitulo = tituloErrores;
	}
		
	public void setNroRef(String nroRef) {
		this.nroRef=nroRef;
	}
	 
	public void setParent(Composite parent){
	    this.parent=parent;
	}
	     
	public void setTpDoc(String tpDoc) {
	 	this.tpDoc=tpDoc;
	}
	 
	public void run() {
		//>>> BEGIN GUI
		final Shell shell = new Shell(parent.getDisplay(),  SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.DRAG);
		shell.setSize(417,435);
		Util.centraVentana(shell);
		shell.setText("Errores/Warnings :: SNA-"+tpDoc+"-1.0-"+errorTitulo+".xml");
		// The image is read from a relative file path, resolved against the process's working
		// directory.
		shell.setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
		shell.setBackground(new Color(parent.getDisplay(),255,255,255));
		//E:
 		Label lb = new Label(shell, SWT.NONE);
		lb.setSize(100,20);
		lb.setLocation(5,10);
 		lb.setFont(new Font(shell.getDisplay(),"Tahoma", 7, SWT.BOLD ));
		lb.setText("Errores:");
		lb.setBackground(new Color(parent.getDisplay(),255,255,255));
		final Text e = new Text(shell, SWT.MULTI | SWT.V_SCROLL| SWT.BORDER | SWT.WRAP);
		e.setEditable(false);
		e.setSize(400,150);
		e.setLocation(5,30);
		e.setBackground(new Color(shell.getDisplay(),255,255,230));
 		e.setFont(new Font(shell.getDisplay(),"Tahoma", 8, SWT.NORMAL));
		e.setForeground(new Color(shell.getDisplay(),240,0,0));
		//W:
		lb = new Label(shell, SWT.NONE);
		lb.setSize(100,20);
		lb.setLocation(5,190);
 		lb.setFont(new Font(shell.getDisplay(),"Tahoma", 7, SWT.BOLD ));
		lb.setText("Warnings:");
		lb.setBackground(new Color(parent.getDisplay(),255,255,255));
		final Text w = new Text(shell, SWT.MULTI | SWT.V_SCROLL| SWT.BORDER | SWT.WRAP);
		w.setEditable(false);
		w.setSize(400,150);
		w.setLocation(5,210);
		w.setBackground(new Color(shell.getDisplay(),255,255,230));
 		w.setFont(new Font(shell.getDisplay(),"Tahoma", 8, SWT.NORMAL));
		w.setForeground(new Color(shell.getDisplay(),0,0,240));
 		//cerrar:
 		Button cerrar = new Button(shell, SWT.NONE);
		cerrar.setSize(80,25);
		cerrar.setLocation(168,370);
		cerrar.setText("Cerrar");
 		cerrar.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                     shell.close();
               }
		});
 		// Each call requests the whole log again and keeps only one kind of entry, so errors and
 		// warnings are each numbered from 1.
 		String detLogE = getDetLogMFRechazado(nroRef, "e");
 		String detLogW = getDetLogMFRechazado(nroRef, "w");
		// The helper returns an empty string, never null, when nothing matches or the request
		// fails, so the blank checks decide whether the window is shown.
		if ((detLogE != null && !detLogE.trim().equals("")) || (detLogW != null && !detLogW.trim().equals(""))) {
			e.setText(detLogE);
	 		if (detLogW != null && !detLogW.trim().equals("")) {
	 			w.setText(detLogW);
	 		} 
			//<<<-- END gui
			shell.open();
	 	} else
	 		shell.dispose();
	}
		
	/**
	 * Returns the matching log entries, numbered and each followed by a blank line, with the first
	 * two characters of each entry dropped. Element 0 of the response is a status and the rest are
	 * entries. For example, entries "E:bad tag" and "W:old" with tpDetalle "e" give "1) bad
	 * tag\n\n".
	 */
	private String getDetLogMFRechazado(String nroRef, String tpDetalle) {
		String detalle = new String();
		int nro = 1;
		Shell shell = null;
		try {
			shell = new Shell(parent.getShell().getDisplay(),  SWT.APPLICATION_MODAL | SWT.CLOSE);
			barraEstado(shell);
			shell.open();
		
			Start start = new Start();
			start.main(sms);
			Vector retValue = start.getLogDocRechazado(nroRef,tpDoc);
			// The progress shell is closed before any message box is opened.
			shell.close();
			
			// A status of "error" shows a server-error box, and a response holding only the status
			// shows a no-records warning. Either way an empty string is returned.
			if (!retValue.get(0).toString().equals("error")) {
				if (retValue.size() > 1) { //hay logs
					for (int i=1; i<retValue.size(); i++) {
						String st = (String) retValue.get(i);
						if (st.startsWith("E") && tpDetalle.equals("e")) {
							// nro++ uses the current number and then increments it, so matching
							// entries are numbered 1, 2, 3 in response order.
							detalle += nro++ + ") " + st.substring(2,st.length()) + "\n\n";
						} else if (st.startsWith("W") && tpDetalle.equals("w")) {
							detalle += nro++ + ") " + st.substring(2,st.length()) + "\n\n";
						}
					}
					return detalle;
				} else {
					MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_WARNING|SWT.YES);
					msnBox.setText("Errores");
					msnBox.setMessage("No existen registros para el documento seleccionado");
					msnBox.open();
				}	
			} else {
				// notifica al usuario error en la respuesta del servidor
				MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_ERROR|SWT.YES);
				msnBox.setText("Errores");
				msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Inténtelo más tarde");
				msnBox.open();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the progress shell is closed if it is still open, and whatever text was
			// collected before the exception is returned.
			if (shell != null && !shell.isDisposed())
				shell.close();
		}
		
		return detalle;
	}
	
	/**
	 * Sizes the progress shell to 340x70 and centres it on the primary monitor. On a
	 * 1920-pixel-wide monitor at x 0, x is (1920 - 340) / 2 = 790.
	 */
	private void barraEstado(Composite shell) {
		shell.setSize(340,70);
		Monitor primary = shell.getDisplay().getPrimaryMonitor();
		Rectangle bounds = primary.getBounds();
		Rectangle rect = shell.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y);
		shell.getShell().setText("Recuperando...");
		shell.getShell().setImage(parent.getShell().getImage());
		BarraEstado be = new BarraEstado(shell,100);
		be.getPb().setSelection(1400);
	}
}
