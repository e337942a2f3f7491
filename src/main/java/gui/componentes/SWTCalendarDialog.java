/*
 * Shows a modal calendar shell. open blocks by running the event loop until the shell is closed.
 * After that, getCalendar returns the chosen date as dd-MM-yyyy, or null if the dialog was
 * cancelled or closed. getActualDate formats today the same way.
 */
package gui.componentes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogo para elegir una fecha: getCalendar() da "dd-MM-yyyy" o null si se cancela.
 */
public class SWTCalendarDialog {

	private Shell shell;
	private DateTime calendario;
	private String fecha = null;

	public SWTCalendarDialog(Composite parent) {
		shell = new Shell(parent.getShell(), SWT.APPLICATION_MODAL | SWT.CLOSE);
		shell.setText("Calendario");
		shell.setSize(250, 260);
		calendario = new DateTime(shell, SWT.CALENDAR);
		calendario.setBounds(10, 10, 220, 170);
		Button aceptar = new Button(shell, SWT.NONE);
		aceptar.setBounds(40, 190, 80, 25);
		aceptar.setText("Aceptar");
		aceptar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Calendar c = Calendar.getInstance();
				// DateTime months are zero-based like Calendar's, so the month passes through
				// unchanged; e.g. day 5 at month index 2 formats as 05-03 followed by the year.
				c.set(calendario.getYear(), calendario.getMonth(), calendario.getDay());
				// Only Aceptar sets fecha, and it does so before closing, so the value is ready
				// once open returns.
				fecha = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
				shell.close();
			}
		});
		Button cancelar = new Button(shell, SWT.NONE);
		cancelar.setBounds(125, 190, 80, 25);
		cancelar.setText("Cancelar");
		cancelar.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				shell.close();
			}
		});
	}

	public void open() {
		gui.util.Util.centraVentana(shell);
		shell.open();
		// Keeps the caller blocked until the shell is disposed, so getCalendar must be called
		// after open returns.
		while (!shell.isDisposed()) {
			if (!shell.getDisplay().readAndDispatch())
				shell.getDisplay().sleep();
		}
	}

	public String getCalendar() {
		return fecha;
	}

	public static String getActualDate() {
		return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	}
}
