/*
 * Opens a modal window that shows a PDF file inside an embedded SWT browser. The constructor runs
 * init, which first builds and places the shell and then creates the browser. If the browser is
 * created and the file exists, it loads the file and opens the shell. Otherwise it shows a message
 * box and disposes the shell.
 */
package sollenex.gui.util;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

public class ImpresorReverso {

	private Composite parent = null;
	private Shell shell = null;
	
	public ImpresorReverso(Composite parent) {
		this.parent = parent;
		init();
	}
	
	private void init(){
		shell = new Shell(parent.getDisplay(),SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE);
	
		Monitor primary = shell.getDisplay().getPrimaryMonitor();
	    Rectangle bounds = primary.getClientArea();
	    // The width is fixed at 851 pixels, and the height follows the primary monitor's client
	    // area, which can be smaller than its full bounds.
	    shell.setSize(851, bounds.height);

	    bounds = primary.getBounds();
	    Rectangle rect = shell.getBounds();
	    // Centring uses the full monitor bounds. For example, a 1920-pixel-wide monitor at x 0
	    // gives x = (1920 - 851) / 2 = 534, and the window sits at the top edge.
	    int x = bounds.x + (bounds.width - rect.width) / 2;
	    shell.setLocation(x, 0);
	   
	    shell.setText("Impresión Reverso TIF");
	    shell.setImage(new Image(parent.getDisplay(),"src/img/logo_ventana_smdt_16px.gif"));
	    shell.setLayout(new FillLayout());
		
	    Browser browser = null;
		try {
			browser = new Browser(shell,SWT.NONE);
			if(browser != null){
				
				// When the file is missing, the shell is never opened: the error box is shown over
				// it and the shell is disposed.
				if(new File(gui.util.Util.getPATH() + "/src/img/reversoTIF.pdf").exists()){
					browser.setUrl(gui.util.Util.getPATH() + "/src/img/reversoTIF.pdf");
					shell.open();
				} else {
					MessageBox msn = new MessageBox(shell.getShell(),SWT.ICON_ERROR | SWT.YES);
					msn.setText("Impresión Reverso TIF");
					msn.setMessage("Error al tratar de desplegar el Reverso. Archivo no encontrado");	
					msn.open();				
					shell.dispose();
				}
			}
		} catch (SWTError e){
			MessageBox msn = new MessageBox(shell.getShell(),SWT.ICON_WARNING | SWT.YES);
			msn.setText("Impresión Reverso TIF");
			msn.setMessage("No se ha podido inicializar el Navegador");	
			msn.open();
			shell.dispose();
		}
	}
}
