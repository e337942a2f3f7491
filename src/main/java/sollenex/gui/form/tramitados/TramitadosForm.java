/*
 * Shows a window that lists processed documents in a table and lets the user view, modify,
 * clarify, cancel or see the errors of the selected row. It runs in one of three modes held in the
 * static id. "TRA" is a global search by date range and state. "VES" is a single reference passed
 * on the command line and loaded while the window is built. "UNI" is set after a specific search
 * by reference. Searches run through BuscarAction; load turns its result vector into rows and
 * writes a state text in column 3, and vistaBotones and the row actions test that text's first
 * three letters to decide what is allowed. Each row action fetches the document XML through Start
 * while a small progress shell is open, wraps it in a documentWrapper and hands it to the matching
 * action object. Static fields are shared by every instance and are expected to be set before the
 * window opens.
 */
package sollenex.gui.form.tramitados;

import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import sollenex.gui.form.actions.VersionAction;
import sollenex.gui.form.tramitados.actions.AclararAction;
import sollenex.gui.form.tramitados.actions.BuscarAction;
import sollenex.gui.form.tramitados.actions.CerrarAction;
import sollenex.gui.form.tramitados.actions.ErroresAction;
import sollenex.gui.form.tramitados.actions.ModificarAction;
import sollenex.gui.form.tramitados.actions.VerAction;

import gui.componentes.BarraEstado;
import gui.componentes.Campo;
import gui.componentes.Lista;
import gui.componentes.SWTCalendarDialog;
import gui.util.Util;

import java.io.File;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

import properties.util.PropertiesUtil;

import sms.soap.Start;

public class TramitadosForm extends ApplicationWindow 
{
   /**
    * Current mode: "TRA", "VES" or "UNI". It starts from main's arguments and is reassigned by
    * each accepted search in buscar; createContents and load branch on it.
    */
   private static String id;
   
   /**
    * Argument array passed unchanged to every Start.main call and to each action. It stays null
    * until setSms is called.
    */
   private static String [] sms = null;
   /**
    * Reference number taken from the second argument in "VES" mode. It appears in the window title
    * and in load's empty-result message.
    */
   private static String nroRef;
   /**
    * Third argument in "VES" mode, handed to BuscarAction for the initial load. A specific search
    * in buscar gives the action an empty string instead.
    */
   private static String tpAccion;
   
   /**
    * Result table. Columns 0 to 5 hold the row number, the original reference, the second
    * reference or "---", the state text, the formatted date, and the service id or "---".
    */
   private Table grilla;
   
   /**
    * Row action buttons. They start disabled, vistaBotones enables them from the selected row's
    * state, and load disables them again after each reload.
    */
   private Button modif;
   private Button aclarar;
   private Button anular;
   private Button buscar;
   private Button error;
   /**
    * Created only in "VES" mode, in place of buscar. The two share the top slot of the button
    * column.
    */
   private Button status;
   private Button ver;
   private CerrarAction cerrarAction;
   
   /**
    * Document type sent with searches and fetches. It is set by setTPDOC and overwritten by the
    * list value chosen in each accepted search.
    */
   private static String TPDOC = null;
   
   /**
    * Version sent alongside TPDOC to BuscarAction, getXMLDocRechazado and AnularForm.
    */
   private static String VERSION_TPDOC = "1.0";
   
   
   /**
    * Built once in the constructor and reused. Each caller sets the inputs it needs before calling
    * run.
    */
   private BuscarAction buscarAction;
   private VerAction verAction;
   private ModificarAction modAction;
   private AclararAction aclAction;
   private ErroresAction errAction;
   /**
    * When true, close skips the confirmation prompt once. setCerrar sets it and close resets it.
    */
   private static boolean cerrar;
   
   /**
    * Private configuration document read in ventanaProperties. Only its login attribute is used
    * here, for the window title.
    */
   private documentWrapper config;
   
   /**
    * Kept as fields so these headers and widths stay reachable after createContents; the other
    * columns reuse the local tc.
    */
   private TableColumn tcNrRef;
   private TableColumn tcNrAcep;
   private TableColumn tcIdDoc;
   
   /**
    * Label in the top bar that each accepted search sets to the chosen document type.
    */
   private Label titulo;

   //Constructor vacio
   public TramitadosForm()
   {
      // No parent shell, so the window is top level. The style makes it application-modal,
      // minimizable, closable and resizable.
      super( null );
      this.setShellStyle( SWT.APPLICATION_MODAL | SWT.MIN | SWT.CLOSE | SWT.RESIZE );
      // The actions are created before any shell exists, so createContents can already configure
      // buscarAction for the "VES" load.
      this.cerrarAction = new CerrarAction( this );
      this.buscarAction = new BuscarAction( this );
      this.verAction = new VerAction( this );
      this.modAction = new ModificarAction( this );
      this.aclAction = new AclararAction( this );
      this.errAction = new ErroresAction( this );
   }
   
 //Main
   public static void main(String[] args) 
   {
     // The first argument selects the mode. "VES" also needs a reference and an action type as the
     // second and third arguments, or the array access throws. Any other first argument is stored
     // as given.
     if(args.length > 0)
     {
        id = args[0];
        if(id.equals("VES")) 
        {
           nroRef = args[1];
           tpAccion = args[2];
        }  
     }   
     else
        id = "TRA";
     
     TramitadosForm principal = new TramitadosForm();
     // Blocking open makes open return only after the window closes, so the disposal below runs at
     // shutdown.
     principal.setBlockOnOpen( true );
     // Must come before open so that ApplicationWindow builds the menu from createMenuManager when
     // it creates the shell.
     principal.addMenuBar();
     principal.open();
     
     // Only a launch with no arguments disposes the current display; with arguments the display is
     // left undisposed.
     if( args.length == 0 )
     {
        Display.getCurrent().dispose();

     }  
   }
   
   /**
    * Reads the login for the title, then sizes, titles, decorates and centers the shell. If the
    * configuration file cannot be read, the error is printed and the title simply lacks the user
    * part.
    */
   private void ventanaProperties(Composite parent)
   {
      // Stays empty when reading the configuration fails, so the title can still be built.
      String user = new String();
      
      try
      {
         this.config = new documentWrapper(new File(Util.getPATH()+"/conf/privados.xml"));
         user = "::: [usuario: "+config.getAttribute("login")+"]";
      }
      catch(Exception e)
      {
         System.err.println("Error leyendo archivo configuracion");
         e.printStackTrace();
      }   
      
      parent.getShell().setSize( 851, 900 );
      // Only "TRA" and "VES" can reach here, because "UNI" is set later by a search. Titles
      // outside "TRA" end with the reference number.
      if(id.equals("TRA"))
         parent.getShell().setText("::: "+VersionAction.getNmSistema()+VersionAction.getTpVersion()+user+" ::: Documentos Tramitados");
      else
         parent.getShell().setText("::: "+VersionAction.getNmSistema()+VersionAction.getTpVersion()+user+" ::: Documentos Tramitado N°: "+nroRef);
      
      // The image path is relative, so it resolves against the process working directory.
      parent.getShell().setImage(new Image(parent.getDisplay(), "src/img/logo_ventana_smdt_16px.gif"));
      parent.getShell().setBackground( new Color(parent.getDisplay(), 255, 255, 255) );
      
      Monitor primary = parent.getShell().getDisplay().getPrimaryMonitor();
      Rectangle bounds = primary.getBounds();
      Rectangle rect = parent.getShell().getBounds();
      
      // Centers on the primary monitor. For a 1920x1080 monitor at 0,0 and the 851x900 shell, x =
      // (1920 - 851) / 2 = 534 with integer division, and y = (1080 - 900) / 2 = 90.
      int x = bounds.x + (bounds.width - rect.width) / 2;
      int y = bounds.y + (bounds.height - rect.height) / 2;

      parent.getShell().setLocation(x, y);
   }

   //Barra Menu
   protected MenuManager createMenuManager() 
   {
      // Called by ApplicationWindow because main calls addMenuBar. The only menu is Archivo,
      // holding a separator followed by the close action.
      MenuManager menuBar = new MenuManager();
      
      MenuManager fileMenu = new MenuManager( "&Archivo" );
      Separator separator = new Separator();
      fileMenu.add( separator );
      fileMenu.add( this.cerrarAction );
      menuBar.add( fileMenu );
      
      return menuBar;
   }
   
 //Construccion ventana
   public Control createContents(final Composite parent) 
   {
	   // Runs first so the shell already has its size and position when the contents are laid out.
	   ventanaProperties(parent);

      try
      {
         //********************************SCROLLED COMPOSITE***********************************
         ScrolledComposite sComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
         sComposite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));

         //********************************PANTALLA DE DATOS************************************
         final Composite composite = new Composite(sComposite, SWT.NONE);
         // Fixed content size; the ScrolledComposite shows scroll bars whenever the shell is
         // smaller than 820x775.
         composite.setSize( 820, 775);
         composite.setBackground(new Color(parent.getDisplay(), 255, 255, 255));

         //***************************BARRA SUPERIOR DE FILTROS*****************************************
         Group enc = new Group(composite, SWT.NONE);
         enc.setBounds( 20, -3, 674, 27);
         enc.setBackground(new Color(composite.getDisplay(), 255, 255, 255));
              
         //Titulo
         this.titulo = new Label(enc, SWT.CENTER);
         // Centered in the 674-wide bar: 262 + 150 / 2 = 337, which is half of 674.
         titulo.setBounds( 262, 11, 
                           150, 13);
         titulo.setFont(new Font(composite.getDisplay(), "Tahoma", 7, SWT.BOLD));
         titulo.setBackground(new Color(composite.getDisplay(), 255, 255, 255));

         //********************************GRILLA***************************************
         grilla = new Table(composite, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
         grilla.setBounds( 20, 30, 
        		 			674, 723);
         grilla.setHeaderVisible(true);
         // A reference opened in "VES" mode gets grid lines and the light yellow background at
         // once, matching what load applies after any search with rows. "TRA" keeps the plain
         // widget background until results arrive.
         if(!id.equals("TRA"))      
         {
            grilla.setLinesVisible(true);
            grilla.setBackground(new Color(composite.getDisplay(), 255,
            		255, 215));
         }
         else
            grilla.setBackground( parent.getDisplay().getSystemColor( SWT.COLOR_WIDGET_BACKGROUND ) );
         
         // Selection only updates which action buttons are enabled; nothing is fetched until a
         // button is pressed.
         grilla.addListener(SWT.Selection, new Listener()
         {
            public void handleEvent(Event event) 
            {
               vistaBotones(grilla);
            }
         });

         // Column order matters: load writes by index, and the actions read indices 1, 2, 3 and 5.
         TableColumn tc = new TableColumn(grilla, SWT.CENTER);
         tc.setText("N\u00b0");
         tc.setWidth( 30 );
         
         this.tcNrRef = new TableColumn(grilla, SWT.CENTER);
         this.tcNrRef.setText("N\u00b0 Referencia");
         this.tcNrRef.setWidth( 142 );
         
         tcNrAcep = new TableColumn(grilla, SWT.CENTER);
         tcNrAcep.setText("N\u00b0 Aceptaci\u00f3n");
         tcNrAcep.setWidth( 107 );
         
         tc = new TableColumn(grilla, SWT.CENTER);
         tc.setText("Estado");
         tc.setWidth( 142 );
         
         tc = new TableColumn(grilla, SWT.CENTER);
         tc.setText("Fecha");
         tc.setWidth( 132 );
         
         this.tcIdDoc = new TableColumn(grilla, SWT.CENTER);
         tcIdDoc.setText("Id Documento");
         tcIdDoc.setWidth( 117 );

         //**********************************BOTONES*****************************************
         if(id.equals("VES"))
         {
            // In "VES" mode the Estado button re-runs the action with the parameters set at the
            // end of this method and reloads the table.
            status = new Button(composite, SWT.NONE);
            status.setSize( 100, 25);
            status.setText("Estado");
            status.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
            status.addListener(SWT.Selection, new Listener()
            {
               public void handleEvent(Event event) 
               {
                  buscarAction.run();
                  load(buscarAction.getTramitados());
               }
            });
         }
         else
         {
	         // Outside "VES" mode the Buscar button opens the search dialog, which sets the action
	         // parameters itself.
	         buscar = new Button(composite, SWT.NONE);
	         buscar.setSize( 100, 25);
	         buscar.setText("Buscar");
	         buscar.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
	         buscar.addListener(SWT.Selection, new Listener()
	         {
	            public void handleEvent(Event event) 
	            {
	               buscar(composite, grilla);
	            }
	         });
         }

         this.ver = new Button(composite, SWT.NONE);
         this.ver.setSize( 100, 25);
         this.ver.setText("Ver");
         this.ver.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
         // Disabled until a row is selected; vistaBotones decides when it is enabled.
         this.ver.setEnabled(false);
         this.ver.addListener(SWT.Selection, new Listener()
         {
            public void handleEvent(Event event) 
            {
               ver();
            }
         });
         
         this.modif = new Button(composite, SWT.NONE);
         this.modif.setSize( 100, 25);
         this.modif.setText("Modificar");
         this.modif.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
         this.modif.setEnabled(false);
         this.modif.addListener(SWT.Selection, new Listener()
         {
            public void handleEvent(Event event) 
            {
               modificar();
            }
         });
         
         this.aclarar = new Button(composite, SWT.NONE);
         aclarar.setSize( 100, 25);
         aclarar.setText("Aclarar");
         aclarar.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
         aclarar.setEnabled(false);
         aclarar.addListener(SWT.Selection, new Listener() 
         {
            public void handleEvent(Event event) 
            {
               aclarar();
            }
         });
         
         anular = new Button(composite, SWT.NONE);
         anular.setSize( 100, 25);
         anular.setText("Anular");
         anular.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
         anular.setEnabled(false);
         anular.addListener(SWT.Selection, new Listener()
         {
            public void handleEvent(Event event) 
            {
               // Passes the window's parent composite, which AnularForm receives as its parent.
               anular(parent);
            }
         });
         
         error = new Button(composite, SWT.NONE);
         error.setSize( 100, 25);
         error.setText("Errores/Warnings");
         error.setFont(new Font(parent.getDisplay(),"Tahoma", 7, SWT.BOLD));
         error.setEnabled(false);
         error.addListener(SWT.Selection, new Listener()
         {
            public void handleEvent(Event event) 
            {
               errores();
            }
         });
         
         // The top slot at 720,30 holds whichever of status or buscar exists; the other buttons
         // follow 30 pixels apart.
         if(id.equals("VES"))
            status.setLocation( 720, 30 );
         else
            buscar.setLocation( 720, 30 );
         
         ver.setLocation( 720, 60 );
         modif.setLocation( 720, 90 );
         aclarar.setLocation( 720, 120 );
         anular.setLocation( 720, 150 );
         error.setLocation( 720, 180 );
         
         //******************************************************************************
         //***************************CERRANDO SCROLLED COMPOSITE*************************
         //******************************************************************************
         sComposite.setContent( composite );
         
         // Must run after every button exists, because load enables and disables them. The window
         // therefore opens already showing the reference's state.
         if(id.equals("VES"))
         {
            buscarAction.setSms(sms);
            buscarAction.setTpDoc(TPDOC);
            buscarAction.setTpDocVersion(VERSION_TPDOC);
            buscarAction.setId(id);
            buscarAction.setParent(parent);
            buscarAction.setTpAccion(tpAccion);
            buscarAction.setNroRef(nroRef);
            buscarAction.run();
            this.load(buscarAction.getTramitados());
         }
      }
      catch(Exception e)
      {
         // Any failure while building is only printed, and parent is still returned, so the window
         // can open partly built.
         e.printStackTrace();
      }
      return parent;
   }//create contents
   
   /**
    * Lets other code close this window on the next close without the confirmation prompt.
    */
   public static void setCerrar(boolean cerrar)
   {
      TramitadosForm.cerrar = cerrar;
   }
   
   @Override
   public boolean close()
   {
	   // The flag is consumed here, so a later close asks again.
	   if(cerrar)
       {
          cerrar = false;
          return super.close();
       }
       else
       {
          // Without the flag the user must answer Yes; No keeps the window open by returning
          // false.
          MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
          msnBox.setText( VersionAction.getNmSistema() );
          msnBox.setMessage( "\u00bfEst\u00e1 seguro de Cerrar?" );
          if(msnBox.open() == SWT.YES)
             return super.close();
          else
        	  return false;
       } 
   }
   
   /**
    * Stores the array itself. It is read whenever a search or fetch runs, so it should be set
    * before the window opens.
    */
   public static void setSms(String [] args)
   {
      TramitadosForm.sms = args;
   }
   
   /**
    * Sets the document type used by the "VES" load and by later fetches until a search replaces
    * it.
    */
   public static void setTPDOC(String arg)
   {
      TramitadosForm.TPDOC = arg;
   }
   
   /**
    * Enables the action buttons allowed for the selected row's state text. The table is
    * single-selection, so the loop sees at most one item. A state matching none of the prefixes,
    * such as "---", leaves the buttons as they were.
    */
   private void vistaBotones(Table grilla)
   {
      TableItem [] tbi = grilla.getSelection();
      
      if( tbi.length > 0 )
      {
         for( int i = 0; i < tbi.length; i++ )
         {
            // Accepted rows allow view, modify and cancel.
            if( tbi[i].getText(3).substring( 0, 3).equals("ACE") ) 
            { 
               ver.setEnabled(true);
               modif.setEnabled(true);
               aclarar.setEnabled(false);
               anular.setEnabled(true);
               error.setEnabled(false);
            }
            else if( tbi[i].getText(3).substring(0, 3).equals("CON") ) 
            {
               // Conformed rows allow view and clarify.
               ver.setEnabled(true);
               modif.setEnabled(false);
               aclarar.setEnabled(true);
               anular.setEnabled(false);
               error.setEnabled(false);
            }
            else if( tbi[i].getText(3).substring(0, 3).equals("REC") &&
            		 !tbi[i].getText(3).substring(tbi[i].getText(3).length()-3, tbi[i].getText(3).length()).equals("(N)") )
            {
               // A rejected row whose text does not end in "(N)", meaning its tipoAccion was
               // something other than N, allows view and errors.
               ver.setEnabled(true);
               modif.setEnabled(false);
               aclarar.setEnabled(false);
               anular.setEnabled(false);
               error.setEnabled(true);
            }
            else if( tbi[i].getText(3).substring(0, 3).equals("REC") &&
                     tbi[i].getText(3).substring(tbi[i].getText(3).length()-3, tbi[i].getText(3).length()).equals("(N)") )
            {
               // A row shown as "RECHAZADO (N)" allows only errors.
               ver.setEnabled(false);
               modif.setEnabled(false);
               aclarar.setEnabled(false);
               anular.setEnabled(false);
               error.setEnabled(true);
            }
            else if( tbi[i].getText(3).substring(0, 3).equals("ANU") ) 
            {
               // Cancelled and pending rows allow no action.
               ver.setEnabled(false);
               modif.setEnabled(false);
               aclarar.setEnabled(false);
               anular.setEnabled(false);
               error.setEnabled(false);
            }
            else if( tbi[i].getText(3).substring(0, 3).equals("PEN") ) 
            {
               ver.setEnabled(false);
               modif.setEnabled(false);
               aclarar.setEnabled(false);
               anular.setEnabled(false);
               error.setEnabled(false);
            }
         }
      }
   }

   //**************************************************************************************
   //***********************************METODO BUSCAR**************************************
   private void buscar(Composite parent, Table grilla)
   {
      // Builds and opens the modal search dialog, then returns at once after shell.open. The
      // Aceptar listener later runs the search, fills the table and closes the dialog. The parent
      // here is the content composite, which is also what BuscarAction receives.
      Color guiColor = new Color( parent.getDisplay(), 255, 255, 255 );
      
      Shell shell = new Shell(parent.getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
      shell.setSize( 265, 420);
      shell.setText("Buscar");
      shell.setImage(parent.getShell().getImage());
      Util.centraVentana(shell);
      shell.setBackground( guiColor );
      
      // Document type choices come from tipo-documento.xml under the application path. The chosen
      // text becomes TPDOC when a search is accepted.
      Lista tpDoc = new Lista(shell, PropertiesUtil.getListaCodigo(
    		  PropertiesUtil.getJAXBObj(Util.getPATH()+ "/src/sollenex/gui/properties/tipo-documento.xml") ) );
      tpDoc.setPropiedades( 10, 20 , 85, 155 );
      tpDoc.setEtiqueta("Tipo Documento");

      // Both radio buttons have the shell as parent, so selecting one clears the other. Their
      // listeners below switch which fields are editable.
      Button unitario = new Button(shell, SWT.RADIO);
      unitario.setBounds( 10 , 50, 
    		  			  120, 20);
      unitario.setFont(new Font(shell.getDisplay(), "Tahoma", 7, SWT.BOLD));
      unitario.setText("B\u00fasqueda Espec\u00edfica");
      unitario.setBackground(guiColor);
      
      Group comp = new Group(shell, SWT.NONE);
      comp.setBounds( 10 , 70, 
				  	  240, 65);
      comp.setBackground(guiColor);
      
      Label label = new Label(comp, SWT.NONE);
      label.setBounds( 10 , 10, 	200, 20);
      label.setText("Ingrese N\u00b0 Referencia:");
      label.setBackground(guiColor);

      final Campo nrRef = new Campo(comp);
      nrRef.setPropiedades( 10, 35, 0, 220);
      // Read-only until the specific-search radio is selected.
      nrRef.setEditable(false);
      
      Button masivo = new Button(shell, SWT.RADIO);
      masivo.setBounds( 10 , 150, 
    		  			120, 20);
      masivo.setFont( new Font( shell.getDisplay(), "Tahoma", 7, SWT.BOLD ) );
      masivo.setText("B\u00fasqueda Global");
      masivo.setBackground(guiColor);
  
      final Group comp2 = new Group(shell, SWT.NONE);
      comp2.setBounds(10 , 170, 
    		  		  240, 150);
      comp2.setBackground(guiColor);
      
      label = new Label(comp2, SWT.NONE);
      label.setSize(200, 20);
      label.setLocation(10 , 20);
      label.setText("Ingrese Fechas (m\u00e1x. 7 d\u00edas):");
      label.setBackground(guiColor);
      
      final Campo fcDesde = new Campo(comp2);
      fcDesde.setPropiedades( 30 , 45, 40, 137);
      fcDesde.setEtiqueta("Desde:");
      //Poniendo fecha fcActual
      fcDesde.setText( Util.getDate( 3, Calendar.getInstance() ) );
      fcDesde.getCaja().setTextLimit(16);
      fcDesde.setEditable(false);

      final Button c1 = new Button(comp2, SWT.NONE);
      c1.setSize(20, 20);
      c1.setLocation(210, 42);
      c1.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
      // The calendar buttons start disabled together with the date fields.
      c1.setEnabled(false);
      c1.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            // The chosen date replaces the field text only if the dialog returns one.
            getCalendario(comp2, fcDesde);
         }
      }); 
      
      final Campo fcHasta = new Campo(comp2);
      fcHasta.setPropiedades( 30 , 70, 40, 137);
      fcHasta.setEtiqueta("Hasta:");
      //Poniendo fecha fcActual
      fcHasta.setText( Util.getDate( 3, Calendar.getInstance() ) );
      fcHasta.getCaja().setTextLimit(16);
      fcHasta.setEditable(false);
      final Button c2 = new Button(comp2, SWT.NONE);
      c2.setSize(20, 20);
      c2.setLocation(210, 67);
      c2.setImage(new Image(parent.getDisplay(), "src/img/calendar3.jpg"));
      c2.setEnabled(false);
      c2.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            getCalendario(comp2, fcHasta);
         }
      }); 
      
      label = new Label(comp2, SWT.NONE);
      label.setSize(200, 20);
      label.setLocation(10 , 95);
      label.setText("Ingrese Estado:");
      label.setBackground(guiColor);
      
      // State choices come from tipo-estado.xml. getTpEstado converts the chosen text to a code
      // before the search.
      Lista tpEstado = new Lista(comp2, PropertiesUtil.getListaCodigo(PropertiesUtil.getJAXBObj(Util.getPATH()+ "/src/sollenex/gui/properties/tipo-estado.xml") ) );
      tpEstado.setPropiedades( 30 , 120, 40, 160);
      tpEstado.setEditable(false);

      final Button aceptar = new Button(shell, SWT.NONE);
      // The buttons sit 65 pixels above the shell's bottom edge: 420 - 65 = 355.
      aceptar.setBounds( 49 , shell.getSize().y - 65,
    		  			 80 , 25);
      aceptar.setText("Aceptar");
      // Stays disabled until one of the radio buttons is chosen, so the final else branch below is
      // reached only without a radio selection.
      aceptar.setEnabled(false);
      aceptar.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            // Specific search: it needs a non-empty reference, switches the mode to "UNI" and
            // gives the action an empty action type.
            if(unitario.getSelection())
            {
               if(!nrRef.getText().equals(""))
               {
                        buscarAction.setSms(sms);
                        // TPDOC is the static field, so the chosen type also governs later view,
                        // error and cancel calls.
                        TPDOC = tpDoc.getText();
                        buscarAction.setTpDoc(TPDOC);
                        buscarAction.setTpDocVersion(VERSION_TPDOC);
                        id = "UNI";
                        buscarAction.setId(id);
                        buscarAction.setParent(parent);
                        buscarAction.setTpAccion("");
                        buscarAction.setNroRef(nrRef.getText());
                        buscarAction.run();
                        // The title is updated after load whether or not load found rows.
                        load(buscarAction.getTramitados());
                        shell.close();
                        
                        //CAMBIAR NOMBRE DE VENTANA
                        titulo.setText("::: "+TPDOC+" :::");

               }
               else
               {
                  MessageBox msnBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
                  msnBox.setText("Buscar");
                  msnBox.setMessage("Debe ingresar N\u00b0 Referencia");
                  msnBox.open(); 
               }
            }   
            else if(masivo.getSelection())
            {
               // Global search: both dates must be non-blank and pass Util.isRangoFcValid with the
               // 7 shown in the field label before the mode becomes "TRA".
               if(!fcDesde.getText().trim().equals("") && !fcHasta.getText().trim().equals(""))
               {
                  if(Util.isRangoFcValid(7, fcDesde.getText(), fcHasta.getText()))
                  {
                     buscarAction.setFcDesde(fcDesde.getText());
                     buscarAction.setFcHasta(fcHasta.getText());
                     buscarAction.setSms(sms);
                     TPDOC = tpDoc.getText();
                     buscarAction.setTpDoc(TPDOC);
                     buscarAction.setTpDocVersion(VERSION_TPDOC);
                     id = "TRA";
                     buscarAction.setId(id);                     
                     buscarAction.setParent(parent);
                     // The chosen state text is turned into a code; for example, a text starting
                     // with "Con" is sent as "CMP".
                     buscarAction.setTpEstado( getTpEstado(tpEstado.getText()));
                     buscarAction.run();
                     load(buscarAction.getTramitados());
                     shell.close();
                     
                     //CAMBIAR NOMBRE DE VENTANA
                     titulo.setText("::: "+TPDOC+" :::");

                  }
                  else
                  {
                     MessageBox msnBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
                     msnBox.setText("Buscar");
                     msnBox.setMessage("Debe ingresar un rango de Fechas v\u00e1lido (m\u00e1x. 7 d\u00edas)");
                     msnBox.open(); 
                  }
               }
               else
               {
                  MessageBox msnBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
                  msnBox.setText("Buscar");
                  msnBox.setMessage("Debe ingresar un rango de Fechas");
                  msnBox.open(); 
               }
            }
            else
            {
               MessageBox msnBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.YES);
               msnBox.setText("Buscar");
               msnBox.setMessage("Debe seleccionar un tipo de b\u00fasqueda");
               msnBox.open(); 
            }
         }
      });
      
      Button cancelar = new Button(shell, SWT.NONE);
      cancelar.setBounds( 135 , shell.getSize().y - 65,
    		  			  80, 25);
      cancelar.setText("Cancelar");
      cancelar.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            // Cancel closes the dialog without touching the table or the mode.
            shell.close();
         }
      });
      
      // Each radio enables Aceptar and makes editable only the fields its search reads.
      unitario.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            aceptar.setEnabled(true);
            nrRef.setEditable(true);
            fcDesde.setEditable(false);
            c1.setEnabled(false);
            fcHasta.setEditable(false);
            c2.setEnabled(false);
            tpEstado.setEditable(false);
         }
      });

      masivo.addListener(SWT.Selection, new Listener()
      {
         public void handleEvent(Event event) 
         {
            aceptar.setEnabled(true);
            nrRef.setEditable(false);
            fcDesde.setEditable(true);
            c1.setEnabled(true);
            fcHasta.setEditable(true);
            c2.setEnabled(true);
            tpEstado.setEditable(true);
         }
      });
      
      // Non-blocking open; the method returns while the dialog stays up.
      shell.open();
   }
   
   private void getCalendario(Composite comp, Campo campo)
   {
      // Opens the calendar dialog on the given group and copies the first 10 characters of its
      // result into the field. A null result leaves the field unchanged.
      SWTCalendarDialog cal = new SWTCalendarDialog(comp);
      cal.open();
      if(cal.getCalendar() != null)
         campo.setText(cal.getCalendar().substring(0, 10));
   }
   
   
   //**************************************************************************************
   //*****************************************METODO VER***********************************
   private void ver()
   {
      // Fetches the selected row's document and hands it to verAction. Accepted and conformed rows
      // are fetched by the service id in column 5. Rejected rows are fetched by the reference in
      // column 1, first with "q" and, if that gives nothing usable, again with "h". A reply equal
      // to "error" means the server call failed.
      try
      {
         TableItem [] tbi = grilla.getSelection();
         
         if( tbi.length > 0 )
         {
            for( int i = 0; i < tbi.length; i++ )
            {
               if( tbi[i].getText(3).substring(0, 3).equals("ACE") || tbi[i].getText(3).substring(0, 3).equals("CON"))
               {
                  // The progress shell is opened before the fetch and closed after it, so it stays
                  // up only while the call runs.
                  Shell shell = new Shell(getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                  barraEstado(shell);
                  shell.open();
                  
                  Start start = new Start();
                  // A fresh Start receives the sms arguments through main before each request.
                  start.main(sms);
                  String retValue = start.getXMLDocAprobado(tbi[i].getText(5));
                  
                  shell.close();
                  
                  if(!retValue.equals("error"))
                  {
                     if(retValue != null && !retValue.trim().equals(""))
                     {
                        documentWrapper docW = new documentWrapper(retValue);
                        
                        // The XML gets the original reference from column 1. It gets the second
                        // reference from column 2 only when load did not put "---" there, that is,
                        // when that reference differs from the original.
                        docW.setAttribute("numero-referencia-original", tbi[i].getText(1));
                        
                        if(!tbi[i].getText(2).trim().equals("---"))
                           docW.setAttribute("numero-aceptacion", tbi[i].getText(2));
                        
                        verAction.setDocW(docW);
                        // verAction gets this window's shell as its parent.
                        verAction.setParentTramitado(getShell());
                        verAction.setSms(sms);
                        verAction.run();
                     }
                     else
                     {
                        MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                        msnBox.setText("Ver");
                        msnBox.setMessage("No existe registro para el documento seleccionado");
                        msnBox.open();
                     }
                  }
                  else
                  {
                     MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
                     msnBox.setText("Ver");
                     msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
                     msnBox.open();
                  }
               }
               else if(tbi[i].getText(3).substring(0, 3).equals("REC"))
               {
                  Shell shell = new Shell(getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                  barraEstado(shell);
                  shell.open();
                  
                  Start start = new Start();
                  start.main(sms);
                  // Rejected documents are looked up by reference, document type and version
                  // rather than by service id.
                  String retValue = start.getXMLDocRechazado(tbi[i].getText(1), TPDOC, VERSION_TPDOC, "q");
                  
                  shell.close();
                  
                  if(!retValue.equals("error"))
                  {
                     // Besides empty text, a reply of "---" also counts as no document.
                     if(retValue != null && !retValue.trim().equals("") && !retValue.trim().equals("---"))
                     {
                        documentWrapper docW = new documentWrapper(retValue);
                        
                        docW.setAttribute("numero-referencia-original", tbi[i].getText(1));
                        // The state attribute on the wrapped document is set to "REC".
                        docW.setAttribute("estado-documento", "REC");
                        
                        verAction.setDocW(docW);
                        verAction.setSms(sms);
                        verAction.setParentTramitado(getShell());
                        verAction.run();
                     }
                     else
                     {
                        // Second attempt, with "h", made when the "q" lookup returned no document;
                        // a new progress shell is shown for it.
                        shell = new Shell(getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                        barraEstado(shell);
                        shell.open();
                        
                        retValue = start.getXMLDocRechazado(tbi[i].getText(1), TPDOC, VERSION_TPDOC, "h");
                        
                        shell.close();
                        if(retValue != null && !retValue.trim().equals("") && !retValue.trim().equals("---"))
                        {
                           documentWrapper docW = new documentWrapper(retValue);
                           
                           docW.setAttribute("numero-referencia-original", tbi[i].getText(1));
                           docW.setAttribute("estado-documento", "REC");
                           
                           verAction.setDocW(docW);
                           verAction.setSms(sms);
                           verAction.run();
                        }
                        else
                        {
                           MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                           msnBox.setText("Ver");
                           msnBox.setMessage("No existe registro para el documento seleccionado");
                           msnBox.open();
                        }
                     }
                  }
                  else
                  {
                     MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
                     msnBox.setText("Ver");
                     msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
                     msnBox.open();
                  }
               }
               else
               {
                  // Pending, cancelled or unrecognised states cannot be viewed.
                  MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                  msnBox.setText("Ver");
                  msnBox.setMessage("El documento debe estar ACEPTADO, CONFORMADO \u00f3 RECHAZADO");
                  msnBox.open();
               }
            }
         }
         else
         {
            // Reached only when the button is pressed with no selection.
            MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
            msnBox.setText("Ver");
            msnBox.setMessage("Debe seleccionar un item");
            msnBox.open();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
   
   
 //**************************************************************************************
   //***************************************METODO MODIFICAR*******************************
   private void modificar()
   {
      // Same fetch as the accepted branch of ver, but only accepted rows pass, and the document
      // goes to modAction.
      try
      {
         TableItem [] tbi = grilla.getSelection();
         
         if( tbi.length > 0 )
         {
            for( int i = 0; i < tbi.length; i++ )
            {
               if( tbi[i].getText(3).substring(0, 3).equals("ACE") )
               {
                  Shell shell = new Shell(getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                  barraEstado(shell);
                  shell.open();
                  
                  Start start = new Start();
                  start.main(sms);
                  String retValue = start.getXMLDocAprobado(tbi[i].getText(5));
                  
                  shell.close();
                  if(!retValue.equals("error"))
                  {
                     if(retValue != null && !retValue.trim().equals(""))
                     {
                        documentWrapper docW = new documentWrapper(retValue);
                        
                        docW.setAttribute("numero-referencia-original", tbi[i].getText(1));
                        
                        if(!tbi[i].getText(2).trim().equals("---"))
                           docW.setAttribute("numero-aceptacion", tbi[i].getText(2));
                        
                        modAction.setDocW(docW);
                        modAction.setSms(sms);
                        modAction.run();
                     }
                     else
                     {
                        MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                        msnBox.setText("Modificar");
                        msnBox.setMessage("No existe registro para el documento seleccionado");
                        msnBox.open();
                     }
                  }
                  else
                  {
                     MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
                     msnBox.setText("Modificar");
                     msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
                     msnBox.open();
                  }
               }
               else
               {
                  MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                  msnBox.setText("Modificar");
                  msnBox.setMessage("El Documento debe estar ACEPTADO");
                  msnBox.open();
               }
            }
         }
         else
         {
            MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
            msnBox.setText("Modificar");
            msnBox.setMessage("Debe seleccionar un item");
            msnBox.open();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
   
   //**************************************************************************************
   //***********************************METODO ACLARAR*************************************
   private void aclarar()
   {
      // Same fetch by service id, limited to conformed rows; the document goes to aclAction.
      try
      {
         TableItem [] tbi = grilla.getSelection();
         
         if( tbi.length > 0 )
         {
            for( int i = 0; i < tbi.length; i++ )
            {
               if(tbi[i].getText(3).substring(0, 3).equals("CON"))
               {
                  Shell shell = new Shell(getShell().getDisplay(), SWT.APPLICATION_MODAL | SWT.CLOSE);
                  barraEstado(shell);
                  shell.open();
                  
                  Start start = new Start();
                  start.main(sms);
                  String retValue = start.getXMLDocAprobado(tbi[i].getText(5));
                  
                  shell.close();
                  if(!retValue.equals("error"))
                  {
                     if(retValue != null && !retValue.trim().equals(""))
                     {
                        documentWrapper docW = new documentWrapper(retValue);
                        
                        docW.setAttribute("numero-referencia-original", tbi[i].getText(1));
                        
                        if(!tbi[i].getText(2).trim().equals("---"))
                           docW.setAttribute("numero-aceptacion", tbi[i].getText(2));
                        
                        aclAction.setDocW(docW);
                        aclAction.setSms(sms);
                        aclAction.run();
                     }
                     else
                     {
                        MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                        msnBox.setText("Aclarar");
                        msnBox.setMessage("No existe registro para el documento seleccionado");
                        msnBox.open();
                     }
                  }
                  else
                  {
                     MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
                     msnBox.setText("Aclarar");
                     msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
                     msnBox.open();
                  }
               }
               else
               {
                  MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
                  msnBox.setText("Aclarar");
                  msnBox.setMessage("El Documento debe estar CONFORMADO");
                  msnBox.open();
               }
            }
         }
         else
         {
            MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
            msnBox.setText("Aclarar");
            msnBox.setMessage("Debe seleccionar un item");
            msnBox.open();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }

   }
   
   //**************************************************************************************
   //*************************************METODO ANULAR************************************
   private void anular(Composite parent)
   {
      // Opens AnularForm for an accepted row with the second reference from column 2 and the
      // service id from column 5. No fetch happens here.
      TableItem [] tbi = grilla.getSelection();
      if(tbi.length > 0)
      {
         for(int i = 0; i < tbi.length; i++)
         {
            if(tbi[i].getText(3).substring(0, 3).equals("ACE"))
            {
               // This local shadows the static nroRef; the static value is not changed.
               String nroRef = tbi[i].getText(2);
               String idServ = tbi[i].getText(5);
               // The form is created only for its effect; no reference to it is kept.
               new AnularForm(parent, nroRef, idServ, sms, "TIF", TPDOC, VERSION_TPDOC);
            }
            else
            {
               MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
               msnBox.setText("Anular");
               msnBox.setMessage("El Documento debe estar ACEPTADO");
               msnBox.open();
            }
         }
      }
      else
      {
         MessageBox msnBox = new MessageBox(parent.getShell(), SWT.ICON_WARNING | SWT.YES);
         msnBox.setText("Anular");
         msnBox.setMessage("Debe seleccionar un item");
         msnBox.open();
      }
   }
   
   //**************************************************************************************
   //************************************METODO ERROR**************************************
   private void errores()
   {
      // Shows the errors of a rejected row. The title is always the original reference in column
      // 1. The reference sent is column 2 when present and column 1 otherwise, and a row with
      // "---" in both is reported as invalid.
      TableItem[] tbi = grilla.getSelection();
      
      if(tbi.length > 0)
      {
         for(int i = 0; i < tbi.length; i++)
         {
            if(tbi[i].getText(3).substring(0, 3).equals("REC"))
            {
               // For a row with "R1" in column 1 and "---" in column 2, the next branch sends "R1"
               // as both the title and the reference.
               if( ! tbi[i].getText( 2 ).equals( "---" ) )
               {
                  errAction.setErrorTitulo( tbi[i].getText( 1 ) );
                  errAction.setNroRef( tbi[i].getText( 2 ) );
                  errAction.setParent( getShell() );
                  errAction.setSms( sms );
                  errAction.setTpDoc( TPDOC );
                  errAction.run();
               }
               else if( ! tbi[i].getText(1).equals("---") )
               {
            	   errAction.setErrorTitulo( tbi[i].getText( 1 ) );
                   errAction.setNroRef( tbi[i].getText( 1 ) );
                   errAction.setParent( getShell() );
                   errAction.setSms( sms );
                   errAction.setTpDoc( TPDOC );
                   errAction.run();
               }
               else
               {
                  MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
                  msnBox.setText("Errores");
                  msnBox.setMessage("El N\u00b0 de Referencia '"+ tbi[i].getText(1) +"' es inv\u00e1lido");
                  msnBox.open();
               }
            }
            else
            {
               MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
               msnBox.setText("Errores");
               msnBox.setMessage("El Documento debe estar RECHAZADO");
               msnBox.open();
            }
         }
      }
      else
      {
         MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
         msnBox.setText("Errores");
         msnBox.setMessage("Debe seleccionar un item");
         msnBox.open();
      }
   }

   /**
    * Fills the table from a search result. Element 0 is a status whose text "error" marks a failed
    * call, and elements 1 onward are Hashtables, one per row, so a size of 1 means no rows. Any
    * exception is printed, leaving rows added so far in place.
    */
   @SuppressWarnings("unchecked")
   private void load(Vector retValue)
   {
      try
      {
         if(!retValue.get(0).toString().equals("error"))
         {
            if(retValue.size() > 1)
            {
               // A "VES" load with rows disables the Estado button, so the state can be refreshed
               // only while the reference has no rows yet.
               if( id.equals("VES") )
            	   status.setEnabled( false );
               
               // Disabled because the reload leaves no selection; vistaBotones re-enables them on
               // the next click.
               ver.setEnabled( false );
               modif.setEnabled( false );
               aclarar.setEnabled( false );
               anular.setEnabled( false );
               error.setEnabled( false );
               
               Util.cleanGrilla(grilla);
               grilla.setLinesVisible(true);
               grilla.setBackground( new Color( getShell().getDisplay(), 255, 
            		  						   255, 215 ) );
               
               // Passes the same 117 used when the Id Documento column was created.
               Util.setLastColumnGrillaWidth( grilla, 117 );
               
               // Row numbers in column 0 come straight from the vector index, so they start at 1.
               for(int i = 1; i < retValue.size(); i++)
               {
                  Hashtable ht = (Hashtable)retValue.get(i);
                  TableItem item = new TableItem(grilla, SWT.CENTER);
                  String estado = (String)ht.get("codEstado");
                  
                  item.setText(0, String.valueOf(i));
                  item.setText(1, (String)ht.get("nroRefOrig"));
                  
                  // Column 2 shows the current reference only when it differs from the original;
                  // equal references show "---", which ver, modificar, aclarar and errores test
                  // for.
                  if(!ht.get("nroRefOrig").equals(ht.get("nroRef")))
                     item.setText(2, (String)ht.get("nroRef"));
                  else
                     item.setText(2, "---");
                  
                  String situacion = new String();
                    // The single-reference modes force "N", so the state comes from codEstado.
                    // "TRA" results use each row's situacion, and "S" shows PENDIENTE.
                    if( id.equals("VES") || id.equals( "UNI" ) )
                    	situacion = "N";
                    else
                    	situacion = (String)ht.get( "situacion" );
                   
                    if( situacion.trim().equals( "N" ) )
                    {
	                    // State codes are compared in lower case, and each branch writes a text
	                    // whose first three letters (ACE, REC, CON, ANU) drive vistaBotones and
	                    // the actions. For example, codEstado "MOD" with tipoAccion "N" shows
	                    // "ACEPTADO (N)" in blue.
	                    if((estado != null) && (estado.toLowerCase().equals("acp") || estado.toLowerCase().equals("mod")))
	                    {
	                    	item.setForeground( new Color( getShell().getDisplay(), 0, 
	    							 									   		0, 180 ));
	                    	item.setText(3, "ACEPTADO ("+ht.get("tipoAccion")+")");
	                    }
	                    else if((estado != null) && (estado.toLowerCase().equals("rec")))
	                    {
	                       // Orange text. The tipoAccion suffix, such as "(N)", decides in
	                       // vistaBotones whether view is allowed.
	                       item.setForeground(new Color(getShell().getDisplay(), 250, 
	                    		   						120, 0 ));
	                       item.setText(3, "RECHAZADO ("+ht.get("tipoAccion")+")");
	                    }
	                    else if((estado != null) && (estado.toLowerCase().equals("cmp") || estado.toLowerCase().equals("acl") || estado.toLowerCase().equals("cmpfp")))
	                    {
	                       item.setForeground(new Color(getShell().getDisplay(), 0, 
	                    		   						130, 0));
	                       // A tipoAccion of "A" adds "(A)" to the conformed row; vistaBotones
	                       // checks only the CON prefix here.
	                       if(estado.toLowerCase().equals("aclarado") || ht.get("tipoAccion").equals("A"))
	                           item.setText(3, "CONFORMADO (A)");
	                       else
	                           item.setText(3, "CONFORMADO");
	                    }
	                    else if((estado != null) && estado.toLowerCase().equals("anu"))
	                    {
	                       // Magenta text for cancelled rows, which vistaBotones leaves with every
	                       // action disabled.
	                       item.setForeground(new Color(getShell().getDisplay(), 200, 
	                    		   						0, 200));
	                       item.setText(3, "ANULADO");
	                    }
	                    else
	                    	item.setText(3, "---");
                    }
                    else if( situacion.trim().equals( "S" ) )
                    	item.setText(3, "PENDIENTE" );
                    else
                    	item.setText(3, "---");
                            
                  String fc = "";
                  String fecha = "";

                  fc = (String)ht.get("fecha");
                  // Reorders the timestamp by position: year from indices 0-3, month 5-6, day 8-9,
                  // then time from index 11 up to five characters before the end. A value shaped
                  // "YYYY-MM-DDThh:mm:ss.ffff" (24 characters) becomes "DD-MM-YYYY hh:mm:ss". A
                  // value too short for these indices throws and is caught below.
                  fecha = fc.substring(8, 10)+"-"+fc.substring(5, 7)+"-"+fc.substring(0, 4)+" "+fc.substring(11, fc.length() - 5);
                   
                  item.setText(4, fecha);
                  String idServ = (String)ht.get("idServ");
                  
                  // A service id of "0" is shown as "---". View, modify, clarify and cancel read
                  // column 5 as the id.
                  if(!idServ.equals("0"))
                     item.setText(5, idServ);
                  else
                     item.setText(5, "---");
               }
            }
            else
            {
               MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.YES);
               msnBox.setText("Buscar");
               // The empty-result message depends on the mode. Only "TRA" and "UNI" clear the
               // table, so a "VES" reference not yet processed keeps whatever was shown.
               if( id.equals( "VES" ) )
                  msnBox.setMessage("El Documento "+nroRef+" a\u00fan no ha sido procesado");
               else if(id.equals("TRA"))
               {
                  msnBox.setMessage("No existen registros para el rango de fecha y tipo de estado ingresados");
                  Util.cleanGrilla(grilla);
               }
               else if(id.equals("UNI"))
               {
                  msnBox.setMessage("No existen registros para el N\u00b0 Referencia ingresado");
                  Util.cleanGrilla(grilla);
               }

               msnBox.open(); 
            }
         }
         else
         {
            MessageBox msnBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);
            msnBox.setText("Buscar");
            msnBox.setMessage("Error en respuesta del Servidor. Posiblemente usted no tiene servicio de red en este momento. Int\u00e9ntelo m\u00e1s tarde");
            msnBox.open(); 
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }
   //****************************************************************************************
   // Barra de estado
   private void barraEstado(Composite shell)
   {
      // Turns the given shell into a 340x70 "Recuperando..." window centered on the primary
      // monitor. On a 1920x1080 monitor at 0,0 it lands at x = (1920 - 340) / 2 = 790 and y =
      // (1080 - 70) / 2 = 505. The caller opens it after this returns.
      shell.setSize( 340, 70 );
      
      Monitor primary = shell.getDisplay().getPrimaryMonitor();
      Rectangle bounds = primary.getBounds();
      Rectangle rect = shell.getBounds();
      
      int x = bounds.x + (bounds.width - rect.width) / 2;
      int y = bounds.y + (bounds.height - rect.height) / 2;
      
      shell.setLocation(x, y);
      
      shell.getShell().setText("Recuperando...");
      shell.getShell().setImage(getShell().getImage());
      
      // The progress bar gets fixed values and is not advanced afterwards; it only signals that a
      // fetch is running.
      BarraEstado be = new BarraEstado(shell, 100);
      be.getPb().setSelection(1400);
   }
   
   private String getTpEstado(String estado)
   {
      if(estado.substring(0, 3).toUpperCase().equals("ACE"))
        estado = "ACP";
      else if(estado.substring(0, 3).toUpperCase().equals("REC"))
         estado = "REC";
      else if(estado.substring(0, 3).toUpperCase().equals("CON"))
         estado = "CMP";
      else if(estado.substring(0, 3).toUpperCase().equals("ANU"))
         estado = "ANU";
      else if(estado.substring(0, 3).toUpperCase().equals("TOD"))
         estado = "TODOS";
      
      return estado;
   }
   
}
