/*
 * Tests the Documentos Tramitados window, opened from the main form's menu and also standalone
 * through TramitadosForm.main, against one ServidorPrueba shared by the whole class. envia runs
 * once before all tests: it sends six documents through sms.soap.Start, one file at a time, then
 * conforms one of them, so every test searches the same prepared server state. Most tests pass a
 * sequence of Runnable steps to tramitados. That method appends a step that closes the window,
 * queues all the steps with Guion.ejecutar and only then runs the menu action. The static helpers
 * build steps that find windows by title and read or pick rows by the status text in table column
 * 3.
 */
package sollenex.gui.form.tramitados;

import static gui.Controles.buscar;
import static gui.Controles.campo;
import static gui.Controles.presiona;
import static gui.Controles.tabla;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.Controles;
import gui.Dialogos;
import gui.Guion;
import gui.util.Util;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sms.soap.ServidorPrueba;
import sms.soap.Start;

import sollenex.gui.form.ActionForm;
import sollenex.gui.form.PrincipalForm;

/** Ver > Tramitados...: Buscar, Ver, Modificar, Aclarar, Anular y Errores contra el reemplazo del SNA. */
public class TramitadosFormTest {

	private static ServidorPrueba sna;
	private PrincipalForm principal;

	@BeforeClass
	public static void envia() throws Exception {
		sna = new ServidorPrueba(true);
		// TIF-T1 aceptado y luego rechazado (repetido); TIF-T2 aceptado y conformado; TIF-M y TIF-A aceptados
		// y el BTI-V aceptado
		for (String ref : new String[] {"TIF-T1", "TIF-T1", "TIF-T2", "TIF-M", "TIF-A", "BTI-V"}) {
			// The file name joins the first three characters of the reference with the reference
			// itself, so "TIF-T1" becomes mensajes/SNA-TIF-1.0-TIF-T1.xml. erroresDeUnRechazado
			// expects that same name in its window title.
			FileWriter w = new FileWriter(new File(Util.getPATH(), "mensajes/SNA-" + ref.substring(0, 3) + "-1.0-" + ref + ".xml"));
			// Every TIF reference gets the document built by tif(ref); only BTI-V gets this inline
			// BTI, whose numero-referencia is fixed to BTI-V.
			w.write(ref.startsWith("TIF") ? tif(ref) : "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><Documento tipo=\"BTI\" version=\"1.0\">"
					+ "<numero-referencia>BTI-V</numero-referencia><tipo-accion>I</tipo-accion><numero-tren>4021</numero-tren><fecha-salida>01-12-2026</fecha-salida>"
					+ "<Participaciones><participacion><nombre>EMI</nombre><nombres>Ferronor S.A.</nombres><tipo-id>RUT</tipo-id><valor-id>96756430-3</valor-id>"
					+ "<codigo-pais>CL</codigo-pais><Items><item><numero-item>1</numero-item><vagon>VG-1</vagon><bultos>5</bultos><peso-neto>500</peso-neto>"
					+ "<peso-bruto>520</peso-bruto></item></Items></participacion></Participaciones><total-vagones>1</total-vagones><total-bultos>5</total-bultos>"
					+ "<total-peso-neto>500</total-peso-neto><total-peso-bruto>520</total-peso-bruto></Documento>");
			w.close();
			Start start = new Start();
			start.main(null);
			// Each pass must process exactly one entry, then Util.cleanDir("mensajes") runs before
			// the next file is written. This keeps the sends in array order, so the second TIF-T1
			// arrives after the first one.
			assertEquals(1, start.procesaEntrada(null));
			Util.cleanDir("mensajes");
		}
		// The 200 status confirms the conform request for Id "2". With ServidorSNA's numbering,
		// the first TIF-T1 gets Id 1, its rejected repeat gets none and TIF-T2 gets 2, which
		// matches the note above that TIF-T2 ends conformed.
		assertEquals(200, sna.conformar("2"));
	}

	@AfterClass
	public static void termina() {
		sna.termina();
	}

	@Before
	public void abre() {
		Dialogos.limpiar();
		Dialogos.responder();
		principal = Controles.principal();
	}

	@After
	public void cierra() {
		for (Shell s : Display.getDefault().getShells())
			s.dispose();
	}

	/**
	 * Everything but the reference is fixed, so the two TIF-T1 sends carry identical XML. Only the
	 * numero-referencia tells the TIF documents apart.
	 */
	static String tif(String ref) {
		return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><Documento tipo=\"TIF\" version=\"1.0\"><numero-referencia>" + ref
				+ "</numero-referencia><tipo-accion>I</tipo-accion><fecha-emision>01-12-2026</fecha-emision><pais-origen>AR</pais-origen>"
				+ "<pais-destino>CL</pais-destino><Participaciones><participacion><nombre>EMI</nombre><nombres>Ferronor S.A.</nombres>"
				+ "<tipo-id>RUT</tipo-id><valor-id>96756430-3</valor-id><codigo-pais>CL</codigo-pais></participacion></Participaciones>"
				+ "<Cpfs><cpf><numero-referencia>CPF-1</numero-referencia><Participaciones><participacion><nombre>EMB</nombre>"
				+ "<nombres>Exportadora Salta</nombres><tipo-id>CUIT</tipo-id><valor-id>30-1</valor-id><codigo-pais>AR</codigo-pais></participacion>"
				+ "<participacion><nombre>CONS</nombre><nombres>Importadora Arica</nombres><tipo-id>RUT</tipo-id><valor-id>12345678-5</valor-id>"
				+ "<codigo-pais>CL</codigo-pais></participacion>"
				+ "</Participaciones><Locaciones><locacion><nombre>LEM</nombre><codigo-pais>AR</codigo-pais><codigo>SLA</codigo></locacion><locacion><nombre>LD</nombre><codigo-pais>CL</codigo-pais><codigo>ANF</codigo></locacion></Locaciones>"
				+ "<Items><item><numero-item>1</numero-item><tipo-bulto>10</tipo-bulto><cantidad>4</cantidad><peso-bruto>250.5</peso-bruto></item>"
				+ "</Items></cpf></Cpfs></Documento>";
	}

	// Ver > Tramitados... (bloquea hasta cerrarse) con los pasos dados; el ultimo cierra la ventana
	private void tramitados(Runnable... pasos) {
		Runnable[] todos = new Runnable[pasos.length + 1];
		System.arraycopy(pasos, 0, todos, 0, pasos.length);
		// The closing step sets TramitadosForm.setCerrar(true) before close(), the same pair that
		// veEstado and parteSinArgumentos use to close their windows.
		todos[pasos.length] = new Runnable() {
			public void run() {
				TramitadosForm.setCerrar(true);
				Guion.ventana("Documentos Tramitados").close();
			}
		};
		// The steps are queued before run() is called on the next line, because only the last of
		// them closes the window that run() waits on.
		Guion.ejecutar(90, todos);
		Controles.accion(principal.getMenuBarManager(), "Tramitados...").run();
		// After the window closes, Guion.errores must print as "[]", i.e. hold nothing.
		assertEquals("[]", Guion.errores.toString());
	}

	// Ver Estado de un documento enviado: TramitadosForm "VES" lo muestra en una fila con ese estado
	public static Runnable veEstado(final String ref, final String estado) {
		return new Runnable() {
			public void run() {
				// The window title ends with the reference, and its single row must hold that
				// reference in column 1 and the state in column 3.
				Shell ventana = Guion.ventana("Documentos Tramitado N\u00b0: " + ref);
				Table t = tabla(ventana);
				assertEquals(1, t.getItemCount());
				assertEquals(ref, t.getItem(0).getText(1));
				assertEquals(estado, t.getItem(0).getText(3));
				TramitadosForm.setCerrar(true);
				ventana.close();
			}
		};
	}

	// Buscar por N° Referencia (un TIF, o un BTI si asi empieza la referencia)
	static Runnable porReferencia(final String ref) {
		return new Runnable() {
			public void run() {
				presiona(Guion.ventana("Documentos Tramitados"), "Buscar");
				Shell ventanaBuscar = Guion.ventana("Buscar");
				((Combo) buscar(ventanaBuscar, Combo.class, null)).select(ref.startsWith("BTI") ? 1 : 0);
				marca(ventanaBuscar, "B\u00fasqueda Espec\u00edfica");
				((Text) buscar(ventanaBuscar, Text.class, null)).setText(ref);
				presiona(ventanaBuscar, "Aceptar");
				// The Buscar dialog must already be disposed after Aceptar, which shows the input
				// was accepted rather than answered with a message.
				assertTrue(ventanaBuscar.isDisposed());
			}
		};
	}

	static void marca(Shell shell, String radio) {
		Button b = (Button) buscar(shell, Button.class, radio);
		// In SWT, setSelection does not fire Selection listeners, so the event is sent by hand for
		// the form to react to the radio button.
		b.setSelection(true);
		b.notifyListeners(SWT.Selection, new Event());
	}

	static Table grilla() {
		return tabla(Guion.ventana("Documentos Tramitados"));
	}

	// Selecciona la primera fila cuyo estado empieza asi, y presiona el boton
	static Runnable fila(final String estado, final String boton) {
		return new Runnable() {
			public void run() {
				Table t = grilla();
				for (int i = 0; i < t.getItemCount(); i++) {
					if (t.getItem(i).getText(3).startsWith(estado)) {
						t.setSelection(i);
						// As in marca, Table.setSelection fires no Selection event, so one is sent
						// before the button is pressed, letting the form see the chosen row.
						t.notifyListeners(SWT.Selection, new Event());
						presiona(Guion.ventana("Documentos Tramitados"), boton);
						return;
					}
				}
				// Reached only when no row's column 3 starts with estado. Because the match uses
				// startsWith, "ACEPTADO" matches both "ACEPTADO (I)" and "ACEPTADO (M)".
				throw new AssertionError("sin fila " + estado);
			}
		};
	}

	static String estados() {
		Table t = grilla();
		String s = "";
		for (int i = 0; i < t.getItemCount(); i++)
			s += t.getItem(i).getText(3) + ";";
		return s;
	}

	// Envia el documento abierto en ActionForm y cierra su ventana
	static Runnable enviaYCierra(final String titulo) {
		return new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana(titulo);
				presiona(ventana, "Enviar");
				ActionForm.setCerrar(true);
				ventana.close();
			}
		};
	}

	@Test
	public void buscaPorReferenciaYPorFechasYEstado() {
		tramitados(new Runnable() {
			public void run() {
				presiona(Guion.ventana("Documentos Tramitados"), "Buscar");
				Shell ventanaBuscar = Guion.ventana("Buscar");
				presiona(ventanaBuscar, "Aceptar");
				// Pressing Aceptar with no search type selected must be refused with this message,
				// and the dialog stays open for the next attempts.
				assertEquals("Debe seleccionar un tipo de b\u00fasqueda", Dialogos.ultimo());
				marca(ventanaBuscar, "B\u00fasqueda Global");
				campo(ventanaBuscar, "Desde:").setText("01-11-2026");
				presiona(ventanaBuscar, "Aceptar");
				assertEquals("Debe ingresar un rango de Fechas v\u00e1lido (m\u00e1x. 7 d\u00edas)", Dialogos.ultimo());
				campo(ventanaBuscar, "Desde:").setText(Util.getDate(3, java.util.Calendar.getInstance()));
				((Combo) buscar(campo(ventanaBuscar, "Desde:").getParent(), Combo.class, null)).select(1); // ACEPTADO
				presiona(ventanaBuscar, "Aceptar");
				// The pattern needs at least one row, and every row must read "ACEPTADO (I);" or
				// "ACEPTADO (M);". The first argument prints the actual states if it fails.
				assertTrue(estados(), estados().matches("(ACEPTADO \\([IM]\\);)+"));
			}
		}, porReferencia("TIF-T1"), new Runnable() {
			public void run() {
				// Searching TIF-T1 must list both sends in order: the accepted first one and the
				// rejected repeat.
				assertEquals("ACEPTADO (I);RECHAZADO (I);", estados());
			}
		});
	}

	// Como programa aparte, sin argumentos: abre la lista de Documentos Tramitados
	@Test
	public void parteSinArgumentos() {
		Guion.ejecutar(60, new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("Documentos Tramitados");
				// Started without arguments, the window must open with an empty table.
				assertEquals(0, tabla(ventana).getItemCount());
				TramitadosForm.setCerrar(true);
				ventana.close();
			}
		});
		TramitadosForm.main(new String[0]);
		assertEquals("[]", Guion.errores.toString());
	}

	@Test
	public void verAceptadoConXSLYPDFConformadoYRechazado() {
		final File xml = new File(Util.getPATH(), "contenedor/documentos/TIF-TIF-T1.xml");
		final File pdf = new File(Util.getPATH(), "contenedor/pdf/TIF-TIF-T1.pdf");
		tramitados(porReferencia("TIF-T1"), Guion.abre(fila("ACEPTADO", "Ver")), new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("TIF N\u00b0: TIF-T1");
				presiona(ventana, "Ver XSL");
				Guion.ventana("Ver Documento:").close();
				presiona(ventana, "Ver PDF");
				Guion.ventana("Ver PDF:").close();
				ActionForm.setCerrar(true);
				ventana.close();
			}
		}, new Runnable() {
			public void run() {
				try {
					// The saved XML is read as ISO-8859-1 and must carry a stylesheet instruction
					// pointing to TIF.xsl.
					assertTrue(new String(Files.readAllBytes(xml.toPath()), "ISO-8859-1").contains("<?xml-stylesheet type=\"text/xsl\" href=\"../../src/sollenex/xsl/TIF.xsl\"?>"));
				} catch (java.io.IOException e) {
					throw new AssertionError(e);
				}
				// File.length() returns 0 for a file that does not exist, so this check also fails
				// when no PDF was written.
				assertTrue(pdf.length() > 0);
			}
		}, Guion.abre(fila("RECHAZADO", "Ver")), new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("TIF N\u00b0: TIF-T1");
				// A rejected send must offer a Reenviar button in its document window.
				assertTrue(buscar(ventana, Button.class, "Reenviar") != null);
				ActionForm.setCerrar(true);
				ventana.close();
			}
		}, porReferencia("TIF-T2"), Guion.abre(fila("CONFORMADO", "Ver")), new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("TIF N\u00b0: TIF-T2");
				assertEquals("TIF-T2", campo(ventana, "N\u00b0 Referencia").getText());
				ActionForm.setCerrar(true);
				ventana.close();
			}
		});
	}

	@Test
	public void verXSLDeUnBTI() {
		tramitados(porReferencia("BTI-V"), Guion.abre(fila("ACEPTADO", "Ver")), new Runnable() {
			public void run() {
				Shell ventana = Guion.ventana("BTI N\u00b0: BTI-V");
				presiona(ventana, "Ver XSL");
				Guion.ventana("Ver Documento:").close();
				assertTrue(new File(Util.getPATH(), "contenedor/documentos/BTI-BTI-V.xml").exists());
				ActionForm.setCerrar(true);
				ventana.close();
			}
		});
	}

	@Test
	public void modificaUnAceptado() {
		tramitados(porReferencia("TIF-M"), Guion.abre(fila("ACEPTADO", "Modificar")), enviaYCierra("TIF N\u00b0: TIF-M"), new Runnable() {
			public void run() {
				// Once the window is closed, the last dialog must report that the modification was
				// sent.
				assertEquals("El TIF TIF-M de tipo Modificaci\u00f3n fue enviada al Servicio Nacional de Aduanas", Dialogos.ultimo());
			}
		}, porReferencia("TIF-M"), new Runnable() {
			public void run() {
				// After the modification, the rows for TIF-M must include one in state "ACEPTADO
				// (M)".
				assertTrue(estados(), estados().contains("ACEPTADO (M)"));
			}
		});
	}

	@Test
	public void aclaraUnConformado() {
		tramitados(porReferencia("TIF-T2"), Guion.abre(fila("CONFORMADO", "Aclarar")), enviaYCierra("TIF N\u00b0: TIF-T2"), new Runnable() {
			public void run() {
				assertEquals("El TIF TIF-T2 de tipo Aclaraci\u00f3n fue enviada al Servicio Nacional de Aduanas", Dialogos.ultimo());
			}
		}, porReferencia("TIF-T2"), new Runnable() {
			public void run() {
				// After the clarification, the rows for TIF-T2 must include one in state
				// "CONFORMADO (A)".
				assertTrue(estados(), estados().contains("CONFORMADO (A)"));
			}
		});
	}

	@Test
	public void anulaUnAceptadoConElEmisorDeConf() {
		// The annulment test needs conf/emisor.xml present. The Identificación field checked below
		// must then show the expected emitter identification.
		assertTrue(new File(Util.getPATH(), "conf/emisor.xml").exists());
		tramitados(porReferencia("TIF-A"), fila("ACEPTADO", "Anular"), new Runnable() {
			public void run() {
				Shell anular = Guion.ventana("Anular TIF");
				assertEquals("96.700.000-0", campo(anular, "Identificaci\u00f3n:").getText());
				Button aceptar = (Button) buscar(anular, Button.class, "Aceptar");
				// This button is triggered with a MouseUp event rather than through presiona,
				// which the other windows' buttons use.
				aceptar.notifyListeners(SWT.MouseUp, new Event());
				// The first press has an empty Motivo and must be refused. The second press, after
				// the text is set, must send the annulment and dispose the window.
				assertEquals("Debe ingresar datos de Observaci\u00f3n", Dialogos.ultimo());
				campo(anular, "Motivo:").setText("Documento duplicado");
				aceptar.notifyListeners(SWT.MouseUp, new Event());
				assertEquals("La Anulaci\u00f3n del Documento ha sido enviada al Servicio Nacional de Aduanas", Dialogos.ultimo());
				assertTrue(anular.isDisposed());
			}
		}, porReferencia("TIF-A"), new Runnable() {
			public void run() {
				// The annulled TIF-A must be listed as exactly one row, "ANULADO".
				assertEquals("ANULADO;", estados());
			}
		});
	}

	@Test
	public void erroresDeUnRechazado() {
		tramitados(porReferencia("TIF-T1"), fila("RECHAZADO", "Errores/Warnings"), new Runnable() {
			public void run() {
				Shell errores = Guion.ventana("Errores/Warnings :: SNA-TIF-1.0-TIF-T1.xml");
				String e = ((Text) buscar(errores, Text.class, null)).getText();
				// ServidorSNA logs this rejection as "E:El TIF TIF-T1 ya fue aceptado...". The
				// window must show it numbered from "1) ", and no line may keep an "E:" prefix.
				assertTrue(e, e.startsWith("1) El TIF TIF-T1 ya fue aceptado"));
				assertFalse(e.contains("E:"));
				errores.close();
			}
		});
	}
}
