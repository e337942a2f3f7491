/*
 * Produces a bill-of-lading PDF from a parsed Documento with the iText (com.lowagie) library.
 * generaDocumentoPDF opens an A4 document. Its writer copies every byte both to a file at the
 * given path and to an in-memory buffer, and the method adds the one table that getFormularioBL
 * builds. getFormularioBL first scans the document's locations and participants into local strings
 * keyed by their code, and then stacks six sections as nested PdfPTables separated by a shared
 * blank spacer row: header, parties and transport, item grid, totals and observations, references,
 * and generation date. Five small helpers build the fonts through BaseFont.createFont from
 * relative file paths.
 */
package sollenex.doc.util;

import ProcesadorDocumentos.XMLHelpers.AttrContainer;
import ProcesadorDocumentos.XMLHelpers.ContainerItem;
import ProcesadorDocumentos.XMLHelpers.documentWrapper;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import cpf.schema.Documento;
import cpf.schema.DocumentoType;

import gui.componentes.SWTCalendarDialog;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import sms.soap.Start;

/**
 * Apart from the static file field, the class keeps no state. Each call to generaDocumentoPDF
 * builds a new Document, writer and buffer, so separate calls share nothing but that field.
 */
public class DocumentoCPF_OLD {

	/**
	 * Static, so every instance shares one value. In the shown code it is read only as the source
	 * path passed to the documentWrapper constructor.
	 */
	private static String file = null;

	/**
	 * Writes the PDF to nombArchivoPDF and returns the same bytes in memory. It returns null when
	 * iText raises a DocumentException or when the file cannot be opened. Any exception thrown
	 * while the form table is built is printed and swallowed, so the document is still closed. The
	 * buffer holds a complete PDF only after the finally block has closed the document, because
	 * closing is what writes the trailer; that is why the return comes after the finally block.
	 */
	@SuppressWarnings("unchecked")
	public ByteArrayOutputStream generaDocumentoPDF(Documento docBL ,String[] sms, String nombArchivoPDF) throws DocumentException {
		//Se define el objeto document donde defino propiedades del documento
		//PdfWriter escribe datos en un pdf
	    Document doc = new Document(PageSize.A4,0f, 0f, 0f, 0f);
	    
		//Definimos flujo de salida
		ByteArrayOutputStream baosPDF = new ByteArrayOutputStream();
		
		// Starts as null so the finally block can tell whether the writer was ever created; it
		// stays null when the FileOutputStream constructor throws.
		PdfWriter docWriter = null; 
		
		//Se instancia un writer para PDF
        try {
        	//Se guarda el PDF en el disco duro, y se copia en el flujo de salida
        	docWriter = PdfWriter.getInstance(doc,new FilterOutputStream(new FileOutputStream(nombArchivoPDF)) {
        		// Single-byte writes go first to the wrapped file stream and then to the in-memory
        		// buffer. The two sinks therefore receive the same bytes in the same order.
        		public void write(int b) throws IOException { out.write(b); baosPDF.write(b); }
        		// FilterOutputStream's inherited bulk write sends each byte through write(int) one
        		// at a time. This override passes the whole block to both sinks in one call, with
        		// the same result for each sink.
        		public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); baosPDF.write(b, off, len); }
        	});
        	
        	//add some meta information to the document
            doc.addAuthor(this.getClass().getName());
            // These metadata calls come before doc.open(); iText expects document information to
            // be set before the document is opened.
            doc.addCreationDate();
            doc.addProducer();
            // Author and creator are both set to the runtime class name, so a subclass would
            // record its own name here.
            doc.addCreator(this.getClass().getName());
          
            //Definimos el formato de la hoja
            docWriter.setPageSize(PageSize.A4);
            
            // open the document
            doc.open();
            
           	//Se agrega el objeto tabla (itext) a documento
			try {
				// Only this call's exceptions are caught here. Examples are the IOException from a
				// missing logo image and the runtime exceptions from null fields in docBL. They
				// are printed and not rethrown, so control goes on to the finally block and the
				// method returns the buffer.
				doc.add(getFormularioBL(docBL,sms));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (DocumentException dex) {
			// Discards any bytes already copied into the buffer before null is returned, so the
			// buffer holds nothing from the failed attempt.
			baosPDF.reset(); 
			dex.printStackTrace();
			return null;
		} catch (FileNotFoundException fnf) {
			// Thrown by the FileOutputStream constructor when the path cannot be opened for
			// writing. No writer exists yet and nothing has been written, so the method returns
			// null with no reset.
			fnf.printStackTrace();
			return null;
		} finally {
			// doc is assigned before the try block, so this check always passes. Closing it
			// flushes the last page and the trailer through the writer into both the file and the
			// buffer.
			if (doc != null) {
				doc.close();
			}
			// Skipped when the file could not be opened, because the writer was never created in
			// that case.
			if (docWriter != null) {
				docWriter.close();
			}
		}
		// Reached after a successful build, and also when the form builder failed; in that case
		// the exception was printed at the inner catch.
		return baosPDF;
	}
	
	/**
	 * Genera tabla que insertara en el documento PDF que contiene los datos del BL
	 * 
	 * @param docBL
	 * @param sms
	 * @return
	 * @throws DocumentException
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private PdfPTable getFormularioBL(Documento docBL ,String[] sms) throws DocumentException,MalformedURLException, IOException {
		
		//Se crea tabla itext con 1 columna
		PdfPTable documentoBL = new PdfPTable(1);
		//Se establece ancho de tabla
		documentoBL.setWidthPercentage(90);
				
		// -------------------------------------------------------------------
		// Fila separadora
		// -------------------------------------------------------------------
		PdfPCell cell_esp = new PdfPCell(new Paragraph(""));
		// Only the border is turned off, so the cell's default padding still gives it height. This
		// one cell is added after the top of the table and after each of the first five sections
		// to space them apart.
		cell_esp.setBorder(PdfPCell.NO_BORDER);
		
		// The current date is captured once, before any data is read, and is printed in the last
		// section.
		String fechaActual = SWTCalendarDialog.getActualDate();
		
		// Six groups of five strings hold the name, id type, id value, country code and country
		// gloss of one participant each. The prefix gives the participant code: emb is EMB, cons
		// is CONS, noti is NOTI, rep is REP, emido is EMIDO and alm is ALM. Starting every field
		// at "" lets the layout code test emptiness with "".equals and never meet a null from
		// these variables.
		String embNombre   = ""; 
		String embTipoId   = "";         
		String embValorId  = "";         
		String embCodPais  = "";    
		String embGlosaPais = "";           
		
		String consNombre   = ""; 
		String consTipoId   = "";         
		String consValorId  = "";         
		String consCodPais  = "";    
		String consGlosaPais = "";           
		
		String notiNombre   = ""; 
		String notiTipoId   = "";         
		String notiValorId  = "";         
		String notiCodPais  = "";    
		String notiGlosaPais = "";           
		
	    String repNombre   = ""; 
		String repTipoId   = "";         
		String repValorId  = "";         
		String repCodPais  = "";    
		String repGlosaPais = "";            
				
		String emidoNombre   = "";
		String emidoTipoId   = ""; 
		String emidoValorId  = "";    
		String emidoCodPais  = "";  
		String emidoGlosaPais = "";
		
		String almNombre   = "";
		String almTipoId   = ""; 
		String almValorId  = "";    
		String almCodPais  = "";  
		String almGlosaPais = "";		
		
		// Six groups hold the name, code and description of the location whose code forms the
		// prefix: LE, PE, PD, LEM, LRM and LD. Of these, only PE, PD, LD, LEM and LRM are printed,
		// in the ports and places cell of section 2.
		String LE_nombre  = "";
		String LE_codigo = "";
		String LE_desc   = "";
		
		String PE_nombre  = "";
		String PE_codigo = "";
		String PE_desc   = "";
		
		String PD_nombre = "";
		String PD_codigo = "";	
		String PD_desc  = "";
		
		String LEM_nombre = "";
		String LEM_codigo = "";	
		String LEM_desc   = "";
		
		String LRM_nombre = "";
		String LRM_codigo = "";	
		String LRM_desc   = "";
		
		String LD_nombre  = "";
		String LD_codigo = "";
		String LD_desc   = "";
		
		// **** LOCACIONES (LOCACIONES/LOCACION) //
		// Se leen las locaciones del documento segun su nombre.
		if (docBL.getLocaciones() != null){
			// A raw Iterator is used, so each element is cast to LocacionType. A location whose
			// name matches none of the six codes is skipped.
			Iterator it_locaciones = docBL.getLocaciones().getLocacion().iterator();
			DocumentoType.LocacionesType.LocacionType locType = null;
			
			// When two locations share a code, the later one wins, because each match reassigns
			// all three of its fields.
			while (it_locaciones.hasNext())
			{
				locType = (DocumentoType.LocacionesType.LocacionType)it_locaciones.next();
				
				if ("LE".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						LE_nombre = locType.getNombre();
					else
						LE_nombre = "";
					
					// Null codes and descriptions become "". For example, a PE entry with code
					// null and description "Y" leaves PE_codigo "" and PE_desc "Y", and the port
					// line then shows only " - Y".
					if (locType.getCodigo() != null)
						LE_codigo = locType.getCodigo();
					else
						LE_codigo = "";				
					
					if (locType.getDescripcion() != null)
						LE_desc = locType.getDescripcion();
					else
						LE_desc = "";		
				}
				
				// PE supplies the "Puerto Embarque" line of section 2.
				if ("PE".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						PE_nombre = locType.getNombre();
					else
						PE_nombre = "";
					
					if (locType.getCodigo() != null)
						PE_codigo = locType.getCodigo();
					else
						PE_codigo = "";				
					
					if (locType.getDescripcion() != null)
						PE_desc = locType.getDescripcion();
					else
						PE_desc = "";		
				}
				
				// PD supplies the second port line of section 2.
				if ("PD".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						PD_nombre = locType.getNombre();
					else
						PD_nombre = "";
					
					if (locType.getCodigo() != null)
						PD_codigo = locType.getCodigo();
					else
						PD_codigo = "";			
					
					if (locType.getDescripcion() != null)
						PD_desc = locType.getDescripcion();
					else
						PD_desc = "";				
				}
				
				// LEM supplies the "Lugar de Entrega" line of section 2.
				if ("LEM".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						LEM_nombre = locType.getNombre();
					else
						LEM_nombre = "";
					
					if (locType.getCodigo() != null)
						LEM_codigo = locType.getCodigo();
					else
						LEM_codigo = "";	
					
					if (locType.getDescripcion() != null)
						LEM_desc = locType.getDescripcion();
					else
						LEM_desc = "";	
				}
				
				// LRM supplies the "Lugar de Recepción" line of section 2.
				if ("LRM".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						LRM_nombre = locType.getNombre();
					else
						LRM_nombre = "";
					
					if (locType.getCodigo() != null)
						LRM_codigo = locType.getCodigo();
					else
						LRM_codigo = "";	
					
					if (locType.getDescripcion() != null)
						LRM_desc = locType.getDescripcion();
					else
						LRM_desc = "";	
				}
				
				// LD supplies the "Lugar de Destino Final" line of section 2.
				if ("LD".equals(locType.getNombre()))
				{
					if (locType.getNombre() != null)
						LD_nombre = locType.getNombre();
					else
						LD_nombre = "";
					
					if (locType.getCodigo() != null)
						LD_codigo = locType.getCodigo();
					else
						LD_codigo = "";	
					
					if (locType.getDescripcion() != null)
						LD_desc = locType.getDescripcion();
					else
						LD_desc = "";
				}
			}
		}
		
		// These references, the manifest type, the participant name and the transport values all
		// start as "". Sections 1, 2 and 5 print or test them as strings.
		String refMFTONumero = "";
		String refMFTOFecha = "";
		
		String refMFTOTipoIdEmisor = "";
		String refMFTOValorIdEmisor = "";
		String refMFTONacIdEmisor = "";
		String refMFTOGlosaPais = "";
		
		String refBLNumero = "";
		String refBLFecha = "";
		
		String refBLTipoIdEmisor = "";
		String refBLValorIdEmisor = "";
		String refBLNacIdEmisor = "";
		String refBLGlosaPais = "";
		
	    String mfto_TipoManifiesto = "";
	    
	    String partic_nombre = "";
	    String partic_nombres = "";
	    
	    String transp_bandera = "";
	    String transp_bandera_glosa = "";
	    String transp_viaje = "";
		
		if (!"".equals(refMFTONumero)){
			
			Start start = new Start();
			start.main(sms);
			
			ProcesadorDocumentos.XMLHelpers.documentWrapper docW = null;	
			
			try{
				docW = new documentWrapper(file);

				if(docW.existAttribute("tipo-manifiesto")) {
					if ("I".equals(docW.getAttribute("tipo-manifiesto").toUpperCase())) {
						mfto_TipoManifiesto = "Ingreso";
					}
					if ("S".equals(docW.getAttribute("tipo-manifiesto").toUpperCase())) {
						mfto_TipoManifiesto = "Salida";
					}
				}

				if(docW.existContainer("Participaciones")) {
					AttrContainer atc = docW.getContainer("Participaciones");
					Enumeration enm = atc.getItems();

					while(enm.hasMoreElements()) {
						ContainerItem ci = (ContainerItem)enm.nextElement();
						Properties prop = ci.getAttributes();

						// Se busca el participante AGN
						partic_nombre  = (String) prop.get("nombre");
						partic_nombres = (String) prop.get("nombres");
						
						if ("AGN".equals(partic_nombre.toUpperCase()))
							break;
					}
				}
				
				if(docW.existContainer("OpTransporte")) {
					AttrContainer atc = docW.getContainer("OpTransporte");
					Enumeration enm = atc.getItems();

					// Solo se considera el primer elemento
					ContainerItem ci = (ContainerItem)enm.nextElement();
					Properties prop = ci.getAttributes();

					transp_viaje = (String) prop.get("viaje");
					transp_bandera = (String) prop.get("bandera-nave");
					
					if (transp_bandera.trim().equals(""))
					{
						transp_bandera = "(DESCONOCIDO)";
						transp_bandera_glosa = "";
					}					
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
		
		// The first spacer row, placed above the header.
		documentoBL.addCell(cell_esp);
							
		// -------------------------------------------------------------------
		// Seccion 1
		// -------------------------------------------------------------------
		PdfPTable documentoBL_s1 = new PdfPTable(new float[]{(float)0.5,(float)0.5});
		
		//Define imagen en el documento (gif 115x128)
		Image image = Image.getInstance("src\\img\\logo_gobierno_chile_115x128.gif");
		// GIF sizes are read as points, so 30 percent turns the 115x128 logo into about 34.5 by
		// 38.4 points. The path is relative and is resolved against the process working directory.
		image.scalePercent(30,30);

		//Define imagen en el documento (gif 207x265)
		Image imageAduana = Image.getInstance("src\\img\\logo_aduanas_chile_207x265.gif");
		// 13 percent of 207x265 gives about 26.9 by 34.5 points, which keeps this logo close in
		// height to the first one.
		imageAduana.scalePercent(13,13);
		
		// Superior izquierda
		float [] widths2 = new float[]{(float)0.2,(float)0.8};
		// The widths are relative, so the logo column gets one fifth of the left header half and
		// the two-line title gets four fifths.
		PdfPTable pdfTable_sup_iz = new PdfPTable(widths2);
		
		
		// Passing false keeps the image at its scaled size and does not stretch it to fill the
		// cell; centring then places it in its fifth of the width.
		PdfPCell cellimage = new PdfPCell(image,false);
		cellimage.setBorder(PdfPCell.NO_BORDER);
		cellimage.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		pdfTable_sup_iz.addCell(cellimage); 
		
		//Cuadro de texto (Gobierno / Servicio de Aduanas)
		Font font1 = this.getFontTituloGobierno();		
		// The line break splits the title into two lines within one cell, and middle vertical
		// alignment centres them against the logo beside them.
		Paragraph p1 = new Paragraph("Gobierno de Chile\nServicio Nacional de Aduanas",font1);
		
		PdfPCell celltext = new PdfPCell(p1);
		celltext.setBorder(PdfPCell.NO_BORDER);
		celltext.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		celltext.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
		pdfTable_sup_iz.addCell(celltext);
		
		PdfPCell cell_sup_iz  = new PdfPCell(pdfTable_sup_iz);
		cell_sup_iz.setBorder(PdfPCell.NO_BORDER);
		documentoBL_s1.addCell(cell_sup_iz);
				
		// Superior derecha
		PdfPTable pdfTable_sup_de = new PdfPTable(new float[]{(float)0.7,(float)0.2});
		
		//Cuadro de texto (Bill of lading)
		Paragraph p_sup_de = new Paragraph("BILL OF LADING",this.getFontTituloBL());
		// In the right half, the title and logo columns are sized 0.7 to 0.2, so the title gets
		// 7/9 (about 78 percent) of the width and the logo the rest.
		PdfPCell celTitulo_sup_de = new PdfPCell(p_sup_de);
		celTitulo_sup_de.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		celTitulo_sup_de.setBorder(PdfPCell.NO_BORDER);
		pdfTable_sup_de.addCell(celTitulo_sup_de);
		
		PdfPCell cellimageAduana = new PdfPCell(imageAduana,false);
		cellimageAduana.setBorder(PdfPCell.NO_BORDER);
		cellimageAduana.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		pdfTable_sup_de.addCell(cellimageAduana); 
		
		PdfPCell cell_sup_de  = new PdfPCell(pdfTable_sup_de);
		cell_sup_de.setBorder(PdfPCell.NO_BORDER);
		documentoBL_s1.addCell(cell_sup_de);
		
		// Inferior izquierda
		PdfPTable pdfTable_inf_iz = new PdfPTable(1);

		// The bold label and the normal value are separate Chunks in one Paragraph, so they share
		// a line while each keeps its own font.
		Paragraph p4 = new Paragraph();
		p4.add(new Chunk("Emisor: ",this.getTextCeldaNegrita()));
		p4.add(new Chunk(partic_nombres,this.getTextCeldaNormal()));
		PdfPCell celtext2 = new PdfPCell(p4);
		celtext2.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		celtext2.setBorder(PdfPCell.NO_BORDER);
		pdfTable_inf_iz.addCell(celtext2);
		
		PdfPCell cell_inf_iz  = new PdfPCell(pdfTable_inf_iz);
		cell_inf_iz.setBorder(PdfPCell.NO_BORDER);
		// After NO_BORDER, setting a width on a single side turns that side back on in iText. This
		// cell therefore draws left, top and bottom hairlines over a light grey fill, and the
		// right-hand cells close the box.
		cell_inf_iz.setBackgroundColor(new Color(238,238,238));
		cell_inf_iz.setBorderWidthLeft((float)0.5);
		cell_inf_iz.setBorderWidthTop((float)0.5);
		cell_inf_iz.setBorderWidthBottom((float)0.5);
		documentoBL_s1.addCell(cell_inf_iz);
		
		// Inferior derecha
		float [] widths3 = new float[]{1,2};
		// Relative widths of 1 and 2 give the empty grey filler one third of the lower right half
		// and the document-type cell two thirds.
		PdfPTable pdfTable_inf_de = new PdfPTable(widths3);
		
		// Inferior derecha - 1
		PdfPTable pdfTable_inf_de_1 = new PdfPTable(1);
		// Holds an empty italic paragraph. The cell exists only to carry the grey fill and the top
		// and bottom hairlines across this third.
		Paragraph p6 = new Paragraph("",this.getTextTituloCursiva());
		PdfPCell celtext4 = new PdfPCell(p6);
		celtext4.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		celtext4.setBorder(PdfPCell.NO_BORDER);
		celtext4.setBorderWidthTop((float)0.5);
		celtext4.setBorderWidthBottom((float)0.5);
		celtext4.setBackgroundColor(new Color(238,238,238));
		pdfTable_inf_de_1.addCell(celtext4);
		
		PdfPCell cell_inf_de_1  = new PdfPCell(pdfTable_inf_de_1);
		cell_inf_de_1.setBorder(PdfPCell.NO_BORDER);
		pdfTable_inf_de.addCell(cell_inf_de_1);
		
		// Inferior derecha - 2
		PdfPTable pdfTable_inf_de_2 = new PdfPTable(1);
		Paragraph p8 = new Paragraph();
		p8.add(new Chunk("Tipo Documento: ",this.getTextCeldaNegrita()));
		p8.add(new Chunk(mfto_TipoManifiesto,this.getTextCeldaNormal()));
		PdfPCell celtext6 = new PdfPCell(p8);
		// Right alignment, plus top, right and bottom borders with no left border, lets this cell
		// close the grey band that begins in the lower left cell.
		celtext6.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		celtext6.setBorder(PdfPCell.NO_BORDER);
		celtext6.setBorderWidthTop((float)0.5);
		celtext6.setBorderWidthRight((float)0.5);
		celtext6.setBorderWidthBottom((float)0.5);
		celtext6.setBackgroundColor(new Color(238,238,238));
		pdfTable_inf_de_2.addCell(celtext6);
		
		PdfPCell cell_inf_de_2  = new PdfPCell(pdfTable_inf_de_2);
		cell_inf_de_2.setBorder(PdfPCell.NO_BORDER);
		pdfTable_inf_de.addCell(cell_inf_de_2);
		
		PdfPCell cell_inf_de  = new PdfPCell(pdfTable_inf_de);
		cell_inf_de.setBorder(PdfPCell.NO_BORDER);
		documentoBL_s1.addCell(cell_inf_de);
		
		// The section table is wrapped in a borderless cell, so only the inner cells' own borders
		// show inside the full-width outer table.
		PdfPCell cell_s1  = new PdfPCell(documentoBL_s1);
		cell_s1.setBorder(PdfPCell.NO_BORDER);
		documentoBL.addCell(cell_s1);
		documentoBL.addCell(cell_esp);
		
		// -------------------------------------------------------------------
		// Seccion 2
		// -------------------------------------------------------------------
		PdfPTable documentoBL_s2 = new PdfPTable(new float[]{(float)0.3,(float)0.3,(float)0.3});
		
		// **** PARTICIPANTES (PARTICIPACIONES/PARTICIPACION) //
		// Se iteran todos los participantes del documento
		if (docBL.getParticipaciones() != null){
			// Participants are matched by code in the same way as locations. A later entry with
			// the same code overwrites the earlier one, and codes outside the six handled ones are
			// ignored.
			Iterator it_participaciones = docBL.getParticipaciones().getParticipacion().iterator();
			DocumentoType.ParticipacionesType.ParticipacionType parType = null;
			
			while (it_participaciones.hasNext())
			{
				parType = (DocumentoType.ParticipacionesType.ParticipacionType)it_participaciones.next();
				
				if ("EMB".equals(parType.getNombre()))
				{
					// Each null getter result becomes "", so the layout checks below only need to
					// test for the empty string. For example, getNombres() null gives embNombre
					// "".
					if (parType.getNombres() == null)
						embNombre = "";
					else
						embNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						embTipoId = "";
					else
						embTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						embValorId = "";
					else
						embValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						embCodPais = "";
					else
						embCodPais = parType.getCodigoPais();
					
					if ("".equals(embCodPais))
						embGlosaPais = "";
				}
				
				if ("CONS".equals(parType.getNombre()))
				{
					if (parType.getNombres() == null)
						consNombre = "";
					else
						consNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						consTipoId = "";
					else
						consTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						consValorId = "";
					else
						consValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						consCodPais = "";
					else
						consCodPais = parType.getCodigoPais();
					
					if ("".equals(consCodPais))
						consGlosaPais = "";
				}
				
				if ("NOTI".equals(parType.getNombre()))
				{
					if (parType.getNombres() == null)
						notiNombre = "";
					else
						notiNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						notiTipoId = "";
					else
						notiTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						notiValorId = "";
					else
						notiValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						notiCodPais = "";
					else
						notiCodPais = parType.getCodigoPais();
					
					if ("".equals(notiCodPais))
						notiGlosaPais = "";
				}
				
				if ("REP".equals(parType.getNombre()))
				{
					if (parType.getNombres() == null)
						repNombre = "";
					else
						repNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						repTipoId = "";
					else
						repTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						repValorId = "";
					else
						repValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						repCodPais = "";
					else
						repCodPais = parType.getCodigoPais();
					
					// For REP, the gloss depends first on getNacionId() and then on the country
					// code, unlike the other participants, which check only the code.
					if (parType.getNacionId() == null)
						repGlosaPais = "";
					else if ("".equals(repCodPais))
						repGlosaPais = "";
				}
				
				if ("EMIDO".equals(parType.getNombre()))
				{
					if (parType.getNombres() == null)
						emidoNombre = "";
					else
						emidoNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						emidoTipoId = "";
					else
						emidoTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						emidoValorId = "";
					else
						emidoValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						emidoCodPais = "";
					else
						emidoCodPais = parType.getCodigoPais();
					
					if ("".equals(emidoCodPais))
						emidoGlosaPais = "";
				}
				
				if ("ALM".equals(parType.getNombre()))
				{
					if (parType.getNombres() == null)
						almNombre = "";
					else
						almNombre = parType.getNombres();
					
					if (parType.getTipoId() == null)
						almTipoId = "";
					else
						almTipoId = parType.getTipoId();
					
					if (parType.getValorId() == null)
						almValorId = "";
					else
						almValorId = parType.getValorId();
					
					if (parType.getCodigoPais() == null)
						almCodPais = "";
					else
						almCodPais = parType.getCodigoPais();
					
					if ("".equals(almCodPais))
						almGlosaPais = "";
				}
			}
		}
		
		// The EMB cell always has the label, a line for the name and an id line, whether or not
		// they are filled. For example, tipoId "T" and valorId "V" print "[T] : V". The country
		// code starts with its own newline after the id line, so a blank line appears before
		// "[code]".
		Paragraph p_s2_1_1 = new Paragraph();
		p_s2_1_1.add(new Chunk("EMB: Embarcador",this.getTextCeldaNegrita()));
		p_s2_1_1.add(new Chunk("\n",this.getTextCeldaNormal()));		
		if (!"".equals(embNombre))
			p_s2_1_1.add(new Chunk(embNombre,this.getTextCeldaNormal()));
		p_s2_1_1.add(new Chunk("\n",this.getTextCeldaNormal()));	

		if (!"".equals(embTipoId))
			p_s2_1_1.add(new Chunk("["+embTipoId+"]",this.getTextCeldaNormal()));
		if (!"".equals(embValorId))
			p_s2_1_1.add(new Chunk(" : "+embValorId,this.getTextCeldaNormal()));
		p_s2_1_1.add(new Chunk("\n",this.getTextCeldaNormal()));			
		if (!"".equals(embCodPais))
			p_s2_1_1.add(new Chunk("\n["+embCodPais+"]",this.getTextCeldaNormal()));
		if (!"".equals(embGlosaPais))
			p_s2_1_1.add(new Chunk(" : " +embGlosaPais,this.getTextCeldaNormal()));	
		
		PdfPCell cell_s2_1_1 = new PdfPCell(p_s2_1_1);
		// This is the first of the section's three equal columns; the cell added next spans the
		// other two.
		documentoBL_s2.addCell(cell_s2_1_1);
		
		
		// A 2x2 grid. The top row, with a darker grey fill, holds the BL number and service type,
		// and the lower row holds the transport condition and direction labels with top hairlines.
		PdfPTable pdfTable_s2_1_23 = new PdfPTable(new float[]{(float)0.5,(float)0.5});
		Paragraph p_s2_1_23_1 = new Paragraph();
		p_s2_1_23_1.add(new Chunk("# BL",this.getTextCeldaNegrita()));
		// The reference number is concatenated straight into the text with no emptiness check, so
		// whatever getNumeroReferencia returns is printed under "# BL".
		p_s2_1_23_1.add(new Chunk("\n"+docBL.getNumeroReferencia(),this.getTextCeldaNormal()));		
		
		
		PdfPCell cell_s2_1_23_1 = new PdfPCell(p_s2_1_23_1);
		cell_s2_1_23_1.setBackgroundColor(new Color(205,205,205));
		cell_s2_1_23_1.setBorder(PdfPCell.NO_BORDER);
		cell_s2_1_23_1.setBorderWidthRight((float)0.5);
		
		pdfTable_s2_1_23.addCell(cell_s2_1_23_1);

		Paragraph p_s2_1_33_1 = new Paragraph();
		p_s2_1_33_1.add(new Chunk("Tipo servicio",this.getTextCeldaNegrita()));
		p_s2_1_33_1.add(new Chunk("\n",this.getTextCeldaNormal()));		
		PdfPCell cell_s2_1_33_1 = new PdfPCell(p_s2_1_33_1);
		cell_s2_1_33_1.setBackgroundColor(new Color(205,205,205));
		cell_s2_1_33_1.setBorder(PdfPCell.NO_BORDER);
		pdfTable_s2_1_23.addCell(cell_s2_1_33_1);

		Paragraph p_s2_1_23_2 = new Paragraph();
		p_s2_1_23_2.add(new Chunk("Condición de Transporte",this.getTextCeldaNegrita()));
		p_s2_1_23_2.add(new Chunk("\n",this.getTextCeldaNormal()));		
		PdfPCell cell_s2_1_23_2 = new PdfPCell(p_s2_1_23_2);
		cell_s2_1_23_2.setBorder(PdfPCell.NO_BORDER);
		cell_s2_1_23_2.setBorderWidthTop((float)0.5);
		cell_s2_1_23_2.setBorderWidthRight((float)0.5);
		pdfTable_s2_1_23.addCell(cell_s2_1_23_2);

		Paragraph p_s2_1_33_2 = new Paragraph();
		p_s2_1_33_2.add(new Chunk("Sentido de la Operación",  this.getTextCeldaNegrita()));
		p_s2_1_33_2.add(new Chunk("\n",this.getTextCeldaNormal()));		
		PdfPCell cell_s2_1_33_2 = new PdfPCell(p_s2_1_33_2);
		cell_s2_1_33_2.setBorder(PdfPCell.NO_BORDER);
		cell_s2_1_33_2.setBorderWidthTop((float)0.5);
		pdfTable_s2_1_23.addCell(cell_s2_1_33_2);
		
		PdfPCell s2_1_23 = new PdfPCell(pdfTable_s2_1_23);
		// Spanning two columns lets this grid fill the rest of the three-column row beside the EMB
		// cell, so the next cell added starts a new row.
		s2_1_23.setColspan(2);
		
		documentoBL_s2.addCell(s2_1_23);
		
		// The CONS cell differs from EMB: the id value gets a bare ":" prefix. When no id type was
		// printed, a newline comes first so the value does not run onto the name line.
		Paragraph p_s2_2_1 = new Paragraph();
		p_s2_2_1.add(new Chunk("CONS: Consignatario",this.getTextCeldaNegrita()));
		p_s2_2_1.add(new Chunk("\n",this.getTextCeldaNormal()));		
		if (!"".equals(consNombre))
			p_s2_2_1.add(new Chunk(consNombre,this.getTextCeldaNormal()));
		p_s2_2_1.add(new Chunk("\n",this.getTextCeldaNormal()));	

		if (!"".equals(consTipoId))
			p_s2_2_1.add(new Chunk("["+consTipoId+"]",this.getTextCeldaNormal()));
		if (!"".equals(consValorId))
		{
			// For example, with tipoId "" and valorId "V" the id line reads ":V" on its own line,
			// and with tipoId "T" it reads "[T]:V".
			if ("".equals(consTipoId))
				p_s2_2_1.add(new Chunk("\n",this.getTextCeldaNormal()));			
			p_s2_2_1.add(new Chunk(":"+consValorId,this.getTextCeldaNormal()));
		}

		if (!"".equals(consCodPais))
			p_s2_2_1.add(new Chunk("\n["+consCodPais+"]",this.getTextCeldaNormal()));
		if (!"".equals(consGlosaPais))
		{
			// The same rule is applied to the country: a gloss with no code still starts on a new
			// line.
			if ("".equals(consCodPais))
				p_s2_2_1.add(new Chunk("\n",this.getTextCeldaNormal()));			
			p_s2_2_1.add(new Chunk(" : " +consGlosaPais,this.getTextCeldaNormal()));	
		}
		
		PdfPCell cell_s2_2_1 = new PdfPCell(p_s2_2_1);
		documentoBL_s2.addCell(cell_s2_2_1);
		
		// A second 2x2 grid for the transport details, set beside the CONS cell: vessel and
		// service labels on top, then flag and voyage with top hairlines.
		PdfPTable pdfTable_s2_2_23 = new PdfPTable(new float[]{(float)0.5,(float)0.5});
		Paragraph p_s2_2_23_1 = new Paragraph();
		p_s2_2_23_1.add(new Chunk("Nave",this.getTextCeldaNegrita()));
		PdfPCell cell_s2_2_23_1 = new PdfPCell(p_s2_2_23_1);
		cell_s2_2_23_1.setBorder(PdfPCell.NO_BORDER);
		cell_s2_2_23_1.setBorderWidthRight((float)0.5);
		pdfTable_s2_2_23.addCell(cell_s2_2_23_1);

		Paragraph p_s2_2_33_1 = new Paragraph();
		p_s2_2_33_1.add(new Chunk("Servicio",this.getTextCeldaNegrita()));
		PdfPCell cell_s2_2_33_1 = new PdfPCell(p_s2_2_33_1);
		cell_s2_2_33_1.setBorder(PdfPCell.NO_BORDER);
		pdfTable_s2_2_23.addCell(cell_s2_2_33_1);
		
		Paragraph p_s2_2_23_2 = new Paragraph();
		p_s2_2_23_2.add(new Chunk("Bandera",this.getTextCeldaNegrita()));
		// The null checks are needed here because these values are only strings, not cleared to ""
		// like the participant fields, so they are checked for null as well as empty.
		if (transp_bandera != null && !"".equals(transp_bandera))
			p_s2_2_23_2.add(new Chunk("\n["+transp_bandera+"]",this.getTextCeldaNormal()));
		if (transp_bandera_glosa != null && !"".equals(transp_bandera_glosa))
		{
			// If the flag code is empty, the gloss gets its own line below the "Bandera" label and
			// does not trail it.
			if ("".equals(transp_bandera))
				p_s2_2_23_2.add(new Chunk("\n",this.getTextCeldaNormal()));	
			p_s2_2_23_2.add(new Chunk(" "+transp_bandera_glosa,this.getTextCeldaNormal()));	
		}
		PdfPCell cell_s2_2_23_2 = new PdfPCell(p_s2_2_23_2);
		cell_s2_2_23_2.setBorder(PdfPCell.NO_BORDER);
		cell_s2_2_23_2.setBorderWidthTop((float)0.5);
		cell_s2_2_23_2.setBorderWidthRight((float)0.5);
		pdfTable_s2_2_23.addCell(cell_s2_2_23_2);
		
		Paragraph p_s2_2_33_2 = new Paragraph();
		p_s2_2_33_2.add(new Chunk("Viaje",this.getTextCeldaNegrita()));
		// The voyage is shown on a new line under its label only when present; otherwise the cell
		// holds just the label.
		if (transp_viaje != null && !"".equals(transp_viaje))
			p_s2_2_33_2.add(new Chunk("\n"+transp_viaje,this.getTextCeldaNormal()));		
		PdfPCell cell_s2_2_33_2 = new PdfPCell(p_s2_2_33_2);
		cell_s2_2_33_2.setBorder(PdfPCell.NO_BORDER);
		cell_s2_2_33_2.setBorderWidthTop((float)0.5);
		pdfTable_s2_2_23.addCell(cell_s2_2_33_2);

		
		PdfPCell s2_2_23 = new PdfPCell(pdfTable_s2_2_23);
		s2_2_23.setColspan(2);
		
		documentoBL_s2.addCell(s2_2_23);
		
		// A one-column table stacks the NOTI and ALM cells vertically, so both share the first
		// column of the section's third row.
		PdfPTable pdfTable_s2_2_24 = new PdfPTable(new float[]{1});
		Paragraph p_s2_3_1 = new Paragraph();
		p_s2_3_1.add(new Chunk("NOTI: Notificar a",this.getTextCeldaNegrita()));
		// The NOTI name is appended with no emptiness check, so an empty name still leaves a blank
		// line after the label.
		p_s2_3_1.add(new Chunk("\n"+notiNombre,this.getTextCeldaNormal()));		
		if (!"".equals(notiTipoId))
			p_s2_3_1.add(new Chunk("\n["+notiTipoId+"]",this.getTextCeldaNormal()));
		// The id value goes on the id-type line as " : V". If there is no id type, it starts on a
		// fresh line.
		if (!"".equals(notiValorId))
		{
			if ("".equals(notiTipoId))
				p_s2_3_1.add(new Chunk("\n",this.getTextCeldaNormal()));	
			p_s2_3_1.add(new Chunk(" : "+notiValorId,this.getTextCeldaNormal()));
		}
		if (!"".equals(notiCodPais))
			p_s2_3_1.add(new Chunk("\n["+notiCodPais+"]",this.getTextCeldaNormal()));
		if (!"".equals(notiGlosaPais))
		{
			if ("".equals(notiCodPais))
				p_s2_3_1.add(new Chunk("\n",this.getTextCeldaNormal()));	
			p_s2_3_1.add(new Chunk(" : "+notiGlosaPais,this.getTextCeldaNormal()));	
		}
		
		PdfPCell cell_s2_3_1 = new PdfPCell(p_s2_3_1);
		pdfTable_s2_2_24.addCell(cell_s2_3_1);

		Paragraph p_s2_3_2 = new Paragraph();
		p_s2_3_2.add(new Chunk("ALM: Almacenista",this.getTextCeldaNegrita()));
		// ALM follows the NOTI layout: the name is always on the second line, and the id and
		// country lines appear only when filled.
		p_s2_3_2.add(new Chunk("\n"+almNombre,this.getTextCeldaNormal()));		
		if (!"".equals(almTipoId))
			p_s2_3_2.add(new Chunk("\n["+almTipoId+"]",this.getTextCeldaNormal()));
		if (!"".equals(almValorId))
		{
			if ("".equals(almTipoId))
				p_s2_3_2.add(new Chunk("\n",this.getTextCeldaNormal()));	
			p_s2_3_2.add(new Chunk(" : "+almValorId,this.getTextCeldaNormal()));	
		}
		if (!"".equals(almCodPais))
			p_s2_3_2.add(new Chunk("\n["+almCodPais+"]",this.getTextCeldaNormal()));
		if (!"".equals(almGlosaPais))
		{
			if ("".equals(almCodPais))
				p_s2_3_2.add(new Chunk("\n",this.getTextCeldaNormal()));	
			p_s2_3_2.add(new Chunk(" : "+almGlosaPais,this.getTextCeldaNormal()));	
		}
		
		PdfPCell cell_s2_3_2 = new PdfPCell(p_s2_3_2);
		pdfTable_s2_2_24.addCell(cell_s2_3_2);
		
		// A single PdfPCell holding the stacked table fills the first column of the third row.
		PdfPCell s2_2_24 = new PdfPCell(pdfTable_s2_2_24);
		
		documentoBL_s2.addCell(s2_2_24);
		
		Paragraph p_s2_3_23 = new Paragraph();
	 	// Each place line appears only when its code or description is non-empty. For example,
	 	// code "X1" with description "Y" gives "[X1]  - Y", with two spaces because the code chunk
	 	// ends in one and the description chunk starts with one.
	 	if (!"".equals(PE_codigo) || !"".equals(PE_desc))
	 	{
	 		p_s2_3_23.add(new Chunk("Puerto Embarque de la Mercancía : ",this.getTextCeldaNegrita()));
	 		
	 		if (!"".equals(PE_codigo))
	 			p_s2_3_23.add(new Chunk("["+PE_codigo+"] ",this.getTextCeldaNormal()));
		 	if (!"".equals(PE_desc))
		 		p_s2_3_23.add(new Chunk(" - "+PE_desc,this.getTextCeldaNormal()));	 		
	 	}	 	

	 	if (!"".equals(PD_codigo) || !"".equals(PD_desc))
	 	{
	 		// Every line after the first begins with a newline. If PE is absent but PD is present,
	 		// the paragraph therefore opens with an empty line.
	 		p_s2_3_23.add(new Chunk("\nPuerto Desermarque de la Mercancía : ",this.getTextCeldaNegrita()));
	 		
	 		if (!"".equals(PD_codigo))
	 			p_s2_3_23.add(new Chunk("["+PD_codigo+"] ",this.getTextCeldaNormal()));
		 	if (!"".equals(PD_desc))
		 		p_s2_3_23.add(new Chunk(" - "+PD_desc,this.getTextCeldaNormal()));
	 	}	 	

	 	if (!"".equals(LD_codigo) || !"".equals(LD_desc))
	 	{
	 		p_s2_3_23.add(new Chunk("\nLugar de Destino Final de la Mercancía : ",this.getTextCeldaNegrita()));
	 		
	 		if (!"".equals(LD_codigo))
	 			p_s2_3_23.add(new Chunk("["+LD_codigo+"] ",this.getTextCeldaNormal()));
		 	if (!"".equals(LD_desc))
		 		p_s2_3_23.add(new Chunk(" - "+LD_desc,this.getTextCeldaNormal()));
	 	}	 	
	 	
	 	if (!"".equals(LEM_codigo) || !"".equals(LEM_desc))
	 	{
	 		p_s2_3_23.add(new Chunk("\nLugar de Entrega de la Mercancía : ",this.getTextCeldaNegrita()));
	 		
	 		if (!"".equals(LEM_codigo))
	 			p_s2_3_23.add(new Chunk("["+LEM_codigo+"] ",this.getTextCeldaNormal()));
		 	if (!"".equals(LEM_desc))
		 		p_s2_3_23.add(new Chunk(" - "+LEM_desc,this.getTextCeldaNormal()));
	 	}	 	
	 	
	 	if (!"".equals(LRM_codigo) || !"".equals(LRM_desc))
	 	{
	 		p_s2_3_23.add(new Chunk("\nLugar de Recepción de la Mercancía : ",this.getTextCeldaNegrita()));
	 		
	 		if (!"".equals(LRM_codigo))
	 			p_s2_3_23.add(new Chunk("["+LRM_codigo+"] ",this.getTextCeldaNormal()));
		 	if (!"".equals(LRM_desc))
		 		p_s2_3_23.add(new Chunk(" - "+LRM_desc,this.getTextCeldaNormal()));	 	
	 	}	
	 	
		PdfPCell cell_s2_3_23 = new PdfPCell(p_s2_3_23);
		// Spanning two columns beside the stacked NOTI/ALM cell completes the third row of the
		// three-column section.
		cell_s2_3_23.setColspan(2);
		documentoBL_s2.addCell(cell_s2_3_23);		
		
		PdfPCell cell_s2  = new PdfPCell(documentoBL_s2);
		cell_s2.setBorder(PdfPCell.NO_BORDER);
		documentoBL.addCell(cell_s2);
		
		// Spacer between the parties section and the item grid.
		documentoBL.addCell(cell_esp);
		
		// -------------------------------------------------------------------
		// Seccion 3
		// -------------------------------------------------------------------
		PdfPTable documentoBL_s3 = new PdfPTable(new float[]{(float)0.03,(float)0.05,(float)0.49,(float)0.18,(float)0.05,(float)0.07,(float)0.13});

		// -------------------------------------------------------------------
		// Columna 1 - Items (nro items)
		// -------------------------------------------------------------------
		// Columna 1,Fila 1 - Items
		PdfPTable pdfTable_s3_1 = new PdfPTable(1);
		// Every header column is a one-column table of three grey cells, so all seven headers
		// share the same three rows. Labels that need two lines, such as "Nro"/"Bultos", use two
		// of the rows, and the rest use the middle row.
		PdfPCell cell_s3_1_1 = new PdfPCell(new Paragraph(""));
		cell_s3_1_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_1_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_1_1.setBorder(PdfPCell.NO_BORDER);
				
		Paragraph p_s3_1_2 = new Paragraph();
		p_s3_1_2.add(new Chunk("#",this.getTextCeldaNegrita()));		
		PdfPCell cell_s3_1_2 = new PdfPCell(p_s3_1_2);
		cell_s3_1_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_1_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_1_2.setBorder(PdfPCell.NO_BORDER);
		
		PdfPCell cell_s3_1_3 = new PdfPCell(new Paragraph(""));
		cell_s3_1_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_1_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_1_3.setBorder(PdfPCell.NO_BORDER);
		
		pdfTable_s3_1.addCell(cell_s3_1_1);
		pdfTable_s3_1.addCell(cell_s3_1_2);
		pdfTable_s3_1.addCell(cell_s3_1_3);
		PdfPCell cell_s3_1      = new PdfPCell(pdfTable_s3_1);
		documentoBL_s3.addCell(cell_s3_1);

		// -------------------------------------------------------------------
		// Columna 2 - Bultos
		// -------------------------------------------------------------------
		// Columna 2,Fila 1 - Bultos
		PdfPTable pdfTable_s3_2 = new PdfPTable(1);
		
		Paragraph p_s3_2_1 = new Paragraph();
		p_s3_2_1.add(new Chunk("Nro",this.getTextCeldaNegrita()));
		PdfPCell cell_s3_2_1 = new PdfPCell(p_s3_2_1);
		cell_s3_2_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_2_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_2_1.setBorder(PdfPCell.NO_BORDER);
		// The Bultos column is 5 percent of the grid, about 27 points on an A4 page at 90 percent
		// width before cell padding. Zero padding gives the short labels the most room.
		cell_s3_2_1.setPadding(0);
		
		Paragraph p_s3_2_2 = new Paragraph();
		p_s3_2_2.add(new Chunk("Bultos",this.getTextCeldaNegrita()));
		PdfPCell cell_s3_2_2 = new PdfPCell(p_s3_2_2);
		cell_s3_2_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_2_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_2_2.setBorder(PdfPCell.NO_BORDER);
		cell_s3_2_2.setPadding(0);
		
				
		PdfPCell cell_s3_2_3 = new PdfPCell(new Paragraph(""));
		cell_s3_2_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_2_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_2_3.setBorder(PdfPCell.NO_BORDER);
		cell_s3_2_3.setPadding(0);
		
		pdfTable_s3_2.addCell(cell_s3_2_1);
		pdfTable_s3_2.addCell(cell_s3_2_2);		
		pdfTable_s3_2.addCell(cell_s3_2_3);
		PdfPCell cell_s3_2      = new PdfPCell(pdfTable_s3_2);
		documentoBL_s3.addCell(cell_s3_2);

		// -------------------------------------------------------------------
		// Columna 3 - Descripcion
		// -------------------------------------------------------------------
		// Columna 3,Fila 1 - Tipo de bulto ;descripcion - Descripcion de la mercaderia
		PdfPTable pdfTable_s3_3 = new PdfPTable(1);		
				
		Paragraph p_s3_3_1 = new Paragraph();
		p_s3_3_1.add(new Chunk("Tipo de bulto ;Descripción",this.getTextCeldaNegrita()));
		PdfPCell cell_s3_3_1 = new PdfPCell(p_s3_3_1);
		cell_s3_3_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_3_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_3_1.setBorder(PdfPCell.NO_BORDER);
		cell_s3_3_1.setPadding(0);
		
		Paragraph p_s3_3_2 = new Paragraph();
		p_s3_3_2.add(new Chunk("Descripción de la",this.getTextCeldaNegrita()));
		PdfPCell cell_s3_3_2 = new PdfPCell(p_s3_3_2);
		cell_s3_3_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_3_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_3_2.setBorder(PdfPCell.NO_BORDER);
		cell_s3_3_2.setPadding(0);
		
		Paragraph p_s3_3_3 = new Paragraph();
		p_s3_3_3.add(new Chunk("Mercancía",this.getTextCeldaNegrita()));
		PdfPCell cell_s3_3_3 = new PdfPCell(p_s3_3_3);
		cell_s3_3_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_3_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_3_3.setBorder(PdfPCell.NO_BORDER);
		// This last header cell uses padding 1, unlike the zero padding of the two cells above it
		// in the same column.
		cell_s3_3_3.setPadding(1);
		
		pdfTable_s3_3.addCell(cell_s3_3_1);	
		pdfTable_s3_3.addCell(cell_s3_3_2);
		pdfTable_s3_3.addCell(cell_s3_3_3);
		PdfPCell cell_s3_3	   = new PdfPCell(pdfTable_s3_3);
		documentoBL_s3.addCell(cell_s3_3);		

		// -------------------------------------------------------------------
		// Columna 4 - Marcas y Numeros
		// -------------------------------------------------------------------
		PdfPTable pdfTable_s3_4 = new PdfPTable(1);
		PdfPCell cell_s3_4_1 = new PdfPCell(new Paragraph("")); 						
		cell_s3_4_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_4_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_4_1.setBorder(PdfPCell.NO_BORDER);
		
		Paragraph p_s3_4_2 = new Paragraph();
		p_s3_4_2.add(new Chunk("Marcas y Números",this.getTextCeldaNegrita()));		
		PdfPCell cell_s3_4_2 = new PdfPCell(p_s3_4_2); 
		cell_s3_4_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_4_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_4_2.setBorder(PdfPCell.NO_BORDER);
		
		PdfPCell cell_s3_4_3 = new PdfPCell(new Paragraph(""));
		cell_s3_4_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_4_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_4_3.setBorder(PdfPCell.NO_BORDER);
		
		pdfTable_s3_4.addCell(cell_s3_4_1);
		pdfTable_s3_4.addCell(cell_s3_4_2);		
		pdfTable_s3_4.addCell(cell_s3_4_3);
		PdfPCell cell_s3_4      = new PdfPCell(pdfTable_s3_4);
		documentoBL_s3.addCell(cell_s3_4);					

		// -------------------------------------------------------------------
		// Columna 5 - Peso
		// -------------------------------------------------------------------
		PdfPTable pdfTable_s3_5 = new PdfPTable(1);
		PdfPCell cell_s3_5_1 = new PdfPCell(new Paragraph("")); 						
		cell_s3_5_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_5_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_5_1.setBorder(PdfPCell.NO_BORDER);
		
		Paragraph p_s3_5_2 = new Paragraph();
		p_s3_5_2.add(new Chunk("Peso",this.getTextCeldaNegrita()));		
		PdfPCell cell_s3_5_2 = new PdfPCell(p_s3_5_2); 
		cell_s3_5_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_5_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_5_2.setBorder(PdfPCell.NO_BORDER);
		
		PdfPCell cell_s3_5_3 = new PdfPCell(new Paragraph(""));
		cell_s3_5_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_5_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_5_3.setBorder(PdfPCell.NO_BORDER);
		
		pdfTable_s3_5.addCell(cell_s3_5_1);
		pdfTable_s3_5.addCell(cell_s3_5_2);		
		pdfTable_s3_5.addCell(cell_s3_5_3);
		
		PdfPCell cell_s3_5      = new PdfPCell(pdfTable_s3_5);
		documentoBL_s3.addCell(cell_s3_5);		

		
		// -------------------------------------------------------------------
		// Columna 6 - volumen
		// -------------------------------------------------------------------
		PdfPTable pdfTable_s3_6 = new PdfPTable(1);
		PdfPCell cell_s3_6_1 = new PdfPCell(new Paragraph("")); 						
		cell_s3_6_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_6_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_6_1.setBorder(PdfPCell.NO_BORDER);
		
		Paragraph p_s3_6_2 = new Paragraph();
		p_s3_6_2.add(new Chunk("Volumen",this.getTextCeldaNegrita()));		
		PdfPCell cell_s3_6_2 = new PdfPCell(p_s3_6_2); 
		cell_s3_6_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_6_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_6_2.setBorder(PdfPCell.NO_BORDER);
		
		PdfPCell cell_s3_6_3 = new PdfPCell(new Paragraph(""));
		cell_s3_6_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_6_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_6_3.setBorder(PdfPCell.NO_BORDER);
		
		pdfTable_s3_6.addCell(cell_s3_6_1);
		pdfTable_s3_6.addCell(cell_s3_6_2);		
		pdfTable_s3_6.addCell(cell_s3_6_3);
		
		PdfPCell cell_s3_6      = new PdfPCell(pdfTable_s3_6);
		documentoBL_s3.addCell(cell_s3_6);		

		
		// -------------------------------------------------------------------
		// Columna 7 - Observaciones
		// -------------------------------------------------------------------
		PdfPTable pdfTable_s3_7 = new PdfPTable(1);
		
		PdfPCell cell_s3_7_1 = new PdfPCell(new Paragraph("")); 						
		cell_s3_7_1.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_7_1.setBackgroundColor(new Color(205,205,205));
		cell_s3_7_1.setBorder(PdfPCell.NO_BORDER);
		
		Paragraph p_s3_7_2 = new Paragraph();
		p_s3_7_2.add(new Chunk("Observaciones",this.getTextCeldaNegrita()));		
		PdfPCell cell_s3_7_2 = new PdfPCell(p_s3_7_2); 
		cell_s3_7_2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_7_2.setBackgroundColor(new Color(205,205,205));
		cell_s3_7_2.setBorder(PdfPCell.NO_BORDER);
		
		PdfPCell cell_s3_7_3 = new PdfPCell(new Paragraph(""));
		cell_s3_7_3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
		cell_s3_7_3.setBackgroundColor(new Color(205,205,205));
		cell_s3_7_3.setBorder(PdfPCell.NO_BORDER);
		
		pdfTable_s3_7.addCell(cell_s3_7_1);		
		pdfTable_s3_7.addCell(cell_s3_7_2);		
		pdfTable_s3_7.addCell(cell_s3_7_3);
		PdfPCell cell_s3_7      = new PdfPCell(pdfTable_s3_7);
		// All seven header cells are added at this point, which completes exactly one row of the
		// seven-column grid.
		documentoBL_s3.addCell(cell_s3_7);			

		// -------------------------------------------------------------------
		// Contenidos de la Tabla
		// -------------------------------------------------------------------
		
		PdfPCell cell_s3_ig_1 = null;
		PdfPCell cell_s3_ig_2 = null;
		PdfPCell cell_s3_ig_3 = null;
		PdfPCell cell_s3_ig_4 = null;
		PdfPCell cell_s3_ig_5 = null;
		PdfPCell cell_s3_ig_6 = null;
		PdfPCell cell_s3_ig_7 = null;
		
		Paragraph p_s3_ig_1 = null;
		Paragraph p_s3_ig_2 = null;
		Paragraph p_s3_ig_3 = null;
		Paragraph p_s3_ig_4 = null;
		Paragraph p_s3_ig_5 = null;
		Paragraph p_s3_ig_6 = null;
		Paragraph p_s3_ig_7 = null;
		
		// Each item adds exactly seven cells, one per column and in column order. Adding a cell
		// conditionally would push every later value into the wrong column and break the rows that
		// follow.
		if (docBL.getItems() != null){
			Iterator it_items = docBL.getItems().getItem().iterator();
			DocumentoType.ItemsType.ItemType itemType = null;
			
			while (it_items.hasNext())
			{
				itemType = (DocumentoType.ItemsType.ItemType)it_items.next();
				// item
				p_s3_ig_1 = new Paragraph();
				// The item number goes into the narrow first column as plain text.
				p_s3_ig_1.add(new Chunk(itemType.getNumeroItem(),this.getTextCeldaNormal()));
				cell_s3_ig_1 = new PdfPCell(p_s3_ig_1);
				documentoBL_s3.addCell(cell_s3_ig_1);
				
				// bultos
				p_s3_ig_2 = new Paragraph();
				cell_s3_ig_2 = new PdfPCell(p_s3_ig_2);
				documentoBL_s3.addCell(cell_s3_ig_2);
				
				// descripcion
				p_s3_ig_3 = new Paragraph();
				// The description cell holds two line breaks, one in each font, which gives every
				// item row at least that height.
				p_s3_ig_3.add(new Chunk("\n",this.getTextCeldaNormal()));
				
				p_s3_ig_3.add(new Chunk("\n",this.getTextCeldaNegrita()));					
				
				cell_s3_ig_3 = new PdfPCell(p_s3_ig_3);
				documentoBL_s3.addCell(cell_s3_ig_3);
				
				// marcas y numeros
				p_s3_ig_4 = new Paragraph();
				// Marks are followed by a line break, which adds height to the row under longer
				// marks.
				p_s3_ig_4.add(new Chunk(itemType.getMarcas(),this.getTextCeldaNormal()));
				p_s3_ig_4.add(new Chunk("\n",this.getTextCeldaNormal()));					
				cell_s3_ig_4 = new PdfPCell(p_s3_ig_4);
				documentoBL_s3.addCell(cell_s3_ig_4);
				
				// peso
				p_s3_ig_5 = new Paragraph();
				cell_s3_ig_5 = new PdfPCell(p_s3_ig_5);
				documentoBL_s3.addCell(cell_s3_ig_5);
				
				// volumen
				p_s3_ig_6 = new Paragraph();
				cell_s3_ig_6 = new PdfPCell(p_s3_ig_6);
				documentoBL_s3.addCell(cell_s3_ig_6);					
				
				// observaciones
				p_s3_ig_7 = new Paragraph();
				cell_s3_ig_7 = new PdfPCell(p_s3_ig_7);
				// The observations column for items is an empty paragraph; only section 4 holds
				// observations.
				documentoBL_s3.addCell(cell_s3_ig_7);								
			}
		}			
		
		PdfPCell cell_s3  = new PdfPCell(documentoBL_s3);
		cell_s3.setBorder(PdfPCell.NO_BORDER);
		// The grid is wrapped in a borderless cell so it spans the outer table's single column.
		documentoBL.addCell(cell_s3);
		
		documentoBL.addCell(cell_esp);
		
		// -------------------------------------------------------------------
		// Seccion 4
		// -------------------------------------------------------------------
		PdfPTable documentoBL_s4 = new PdfPTable(new float[]{(float)0.03,(float)0.05,(float)0.49,(float)0.18,(float)0.05,(float)0.07,(float)0.13});
		// -------------------------------------------------------------------
		// Fila 1 - Totales
		// -------------------------------------------------------------------
		Paragraph p_s4_0_1 = new Paragraph();
		p_s4_0_1.add(new Chunk("Totales",this.getTextCeldaNegrita()));		
		PdfPCell cell_s4_0_1 = new PdfPCell(p_s4_0_1);
		// Spanning all seven columns puts the "Totales" heading on a row of its own.
		cell_s4_0_1.setColspan(7);
		documentoBL_s4.addCell(cell_s4_0_1);			
		
		
		Paragraph p_s4_1_1 = new Paragraph();
		PdfPCell cell_s4_1_1 = new PdfPCell(p_s4_1_1);
		documentoBL_s4.addCell(cell_s4_1_1);
		
		Paragraph p_s4_1_2 = new Paragraph();
		// The total package count sits in the second column, under the Nro Bultos header of the
		// grid above. The other six cells of this row are empty.
		p_s4_1_2.add(new Chunk(docBL.getTotalBultos(),this.getTextCeldaNormal()));		
		PdfPCell cell_s4_1_2 = new PdfPCell(p_s4_1_2);
		documentoBL_s4.addCell(cell_s4_1_2);
						
		Paragraph p_s4_1_3 = new Paragraph();
		p_s4_1_3.add(new Chunk("",this.getTextCeldaNormal()));		
		PdfPCell cell_s4_1_3 = new PdfPCell(p_s4_1_3);
		documentoBL_s4.addCell(cell_s4_1_3);		
		
		Paragraph p_s4_1_4 = new Paragraph();
		p_s4_1_4.add(new Chunk("",this.getTextCeldaNormal()));		
		PdfPCell cell_s4_1_4 = new PdfPCell(p_s4_1_4);
		documentoBL_s4.addCell(cell_s4_1_4);				
		
		Paragraph p_s4_1_5 = new Paragraph();
		PdfPCell cell_s4_1_5 = new PdfPCell(p_s4_1_5);
		documentoBL_s4.addCell(cell_s4_1_5);		
		
		Paragraph p_s4_1_6 = new Paragraph();
		PdfPCell cell_s4_1_6 = new PdfPCell(p_s4_1_6);
		documentoBL_s4.addCell(cell_s4_1_6);				
		
		Paragraph p_s4_1_7 = new Paragraph();
		p_s4_1_7.add(new Chunk("",this.getTextCeldaNormal()));		
		PdfPCell cell_s4_1_7 = new PdfPCell(p_s4_1_7);
		documentoBL_s4.addCell(cell_s4_1_7);						
		
		// -------------------------------------------------------------------
		// Fila 2 - Observaciones
		// -------------------------------------------------------------------
		Paragraph p_s4_2_1 = new Paragraph();
		p_s4_2_1.add(new Chunk("Observaciones",this.getTextCeldaNegrita()));
		
		// Each observation is added on its own line as "name - content". A non-null container with
		// an empty list leaves only the heading, and the placeholder text appears only when the
		// container itself is null.
		if (docBL.getObservaciones() != null)
		{
			Iterator it_observaciones = docBL.getObservaciones().getObservacion().iterator();
			DocumentoType.ObservacionesType.ObservacionType obsType = null;
			
			while (it_observaciones.hasNext())
			{
				obsType = (DocumentoType.ObservacionesType.ObservacionType)it_observaciones.next();
				p_s4_2_1.add(new Chunk("\n"+obsType.getNombre(),this.getTextCeldaNormal()));				
				p_s4_2_1.add(new Chunk(" - "+obsType.getContenido(),this.getTextCeldaNormal()));				
			}						
		}
		else		
		{
			p_s4_2_1.add(new Chunk("\n[Sin Observaciones]",this.getTextCeldaNormal()));		
		}		
								
		PdfPCell cell_s4_2_1 = new PdfPCell(p_s4_2_1);
		// Spanning seven columns gives the observations a full-width row under the totals.
		cell_s4_2_1.setColspan(7);
		documentoBL_s4.addCell(cell_s4_2_1);
		
		PdfPCell cell_s4  = new PdfPCell(documentoBL_s4);
		cell_s4.setBorder(PdfPCell.NO_BORDER);
		documentoBL.addCell(cell_s4);
		documentoBL.addCell(cell_esp);
		
		// -------------------------------------------------------------------
		// Seccion 5
		// -------------------------------------------------------------------
		PdfPTable documentoBL_s5 = new PdfPTable(new float[]{(float)0.5,(float)0.5});
		
		// -------------------------------------------------------------------
		// Seccion 5 - Columna 1
		// -------------------------------------------------------------------
		// Fila 1 - nombre REP
		Paragraph p_s5_1_1 = new Paragraph();
		p_s5_1_1.add(new Chunk("REP: Representante",this.getTextCeldaNegrita()));		
		p_s5_1_1.add(new Chunk("\n",this.getTextCeldaNormal()));		
		// After the name line, the REP id type, id value, country code and gloss are all added to
		// one line, each only when non-empty.
		if (!"".equals(repNombre))
			p_s5_1_1.add(new Chunk(repNombre,this.getTextCeldaNormal()));		
		p_s5_1_1.add(new Chunk("\n",this.getTextCeldaNormal()));
		
		if (!"".equals(repTipoId))
			p_s5_1_1.add(new Chunk("["+repTipoId+"] ",this.getTextCeldaNormal()));
		if (!"".equals(repValorId))
			p_s5_1_1.add(new Chunk(" : "+repValorId+" ",this.getTextCeldaNormal()));
		
		if (!"".equals(repCodPais))
			p_s5_1_1.add(new Chunk(" ["+repCodPais+"] ",this.getTextCeldaNormal()));
		if (!"".equals(repGlosaPais))
			p_s5_1_1.add(new Chunk(" : "+repGlosaPais,this.getTextCeldaNormal()));					
								
		PdfPCell cell_s5_1_1 = new PdfPCell(p_s5_1_1);
		documentoBL_s5.addCell(cell_s5_1_1);

		// Fila 1 - MFTO
		Paragraph p_s5_1_2 = new Paragraph();
		p_s5_1_2.add(new Chunk("MFTO",this.getTextCeldaNegrita()));		
		p_s5_1_2.add(new Chunk("\nNro Aceptación ",this.getTextCeldaNegrita()));		
		// The MFTO number and date are added with no emptiness check, so their labels always
		// appear, with empty values when the strings are "".
		p_s5_1_2.add(new Chunk(refMFTONumero,this.getTextCeldaNormal()));		
		p_s5_1_2.add(new Chunk("\nFecha Emisión ",this.getTextCeldaNegrita()));		
		p_s5_1_2.add(new Chunk(refMFTOFecha,this.getTextCeldaNormal()));		
		
		p_s5_1_2.add(new Chunk("\nEmisor ",this.getTextCeldaNegrita()));		
		// The MFTO issuer fields are added separately, each only when non-empty, after an
		// always-present "Emisor" label.
		if (!"".equals(refMFTOTipoIdEmisor))
			p_s5_1_2.add(new Chunk("["+refMFTOTipoIdEmisor+"] ",this.getTextCeldaNormal()));
		if (!"".equals(refMFTOValorIdEmisor))
			p_s5_1_2.add(new Chunk(refMFTOValorIdEmisor,this.getTextCeldaNormal()));
		if (!"".equals(refMFTONacIdEmisor))
			p_s5_1_2.add(new Chunk(" ["+refMFTONacIdEmisor+"] ",this.getTextCeldaNormal()));
		if (!"".equals(refMFTOGlosaPais))
			p_s5_1_2.add(new Chunk(refMFTOGlosaPais,this.getTextCeldaNormal()));									

		PdfPCell cell_s5_1_2 = new PdfPCell(p_s5_1_2);
		documentoBL_s5.addCell(cell_s5_1_2);
		
		// Fila 1 - EMIDO
		Paragraph p_s5_1_3 = new Paragraph();
		p_s5_1_3.add(new Chunk("Emisor BL",this.getTextCeldaNegrita()));		
		p_s5_1_3.add(new Chunk("\n",this.getTextCeldaNormal()));		
		if (!"".equals(emidoNombre))
			p_s5_1_3.add(new Chunk(emidoNombre,this.getTextCeldaNormal()));		
		// The issuer id value follows the name on the same line, joined by ":", with no separating
		// newline.
		if (!"".equals(emidoValorId))
			p_s5_1_3.add(new Chunk(":"+emidoValorId,this.getTextCeldaNormal()));		
		p_s5_1_3.add(new Chunk("\n",this.getTextCeldaNormal()));		
		if (!"".equals(emidoCodPais))
			p_s5_1_3.add(new Chunk("["+emidoCodPais+"] ",this.getTextCeldaNormal()));
		if (!"".equals(emidoGlosaPais))
			p_s5_1_3.add(new Chunk(" : "+emidoGlosaPais,this.getTextCeldaNormal()));
		
		PdfPCell cell_s5_1_3 = new PdfPCell(p_s5_1_3);
		
		documentoBL_s5.addCell(cell_s5_1_3);

		// Fila 1 - BL MAD
		Paragraph p_s5_1_4 = new Paragraph();
		p_s5_1_4.add(new Chunk("BL MADRE",this.getTextCeldaNegrita()));		
		
		// Each parent-BL line, label included, appears only when its value is non-empty, so with
		// no references the cell shows just the "BL MADRE" heading.
		if (!"".equals(refBLNumero))
		{
			p_s5_1_4.add(new Chunk("\nNro Aceptación ",this.getTextCeldaNegrita()));		
			if (!"".equals(refBLNumero))
				p_s5_1_4.add(new Chunk(refBLNumero,this.getTextCeldaNormal()));	
		}

		if (!"".equals(refBLFecha))
		{
			p_s5_1_4.add(new Chunk("\nFecha Emisión ",this.getTextCeldaNegrita()));		
			if (!"".equals(refBLFecha))
				p_s5_1_4.add(new Chunk(refBLFecha,this.getTextCeldaNormal()));	
		}
		
		// The issuer line appears when any one of the four fields is set, and then all four are
		// printed in brackets. For example, only a value "V" prints "[] V [] ".
		if (!"".equals(refBLTipoIdEmisor) || !"".equals(refBLValorIdEmisor) || !"".equals(refBLNacIdEmisor) || !"".equals(refBLGlosaPais))
		{
			p_s5_1_4.add(new Chunk("\nEmisor ",this.getTextCeldaNegrita()));		
			p_s5_1_4.add(new Chunk("["+refBLTipoIdEmisor+"] "+refBLValorIdEmisor+" ["+refBLNacIdEmisor+"] "+refBLGlosaPais,this.getTextCeldaNormal()));	
		}

		PdfPCell cell_s5_1_4 = new PdfPCell(p_s5_1_4);
		documentoBL_s5.addCell(cell_s5_1_4);
		
		PdfPCell cell_s5  = new PdfPCell(documentoBL_s5);
		cell_s5.setBorder(PdfPCell.NO_BORDER);
		documentoBL.addCell(cell_s5);
		
		// The last spacer, before the generation date.
		documentoBL.addCell(cell_esp);
		
		// -------------------------------------------------------------------
		// Seccion 6
		// -------------------------------------------------------------------
		// Fecha de generacion del documento
		PdfPTable documentoBL_s6 = new PdfPTable(new float[]{1});
		Paragraph p_s6_1 = new Paragraph();
		p_s6_1.add(new Chunk("Fecha de generación del documento: ",this.getTextCeldaNegrita()));		
		// The date captured at the start of the method, shown right-aligned in a bordered
		// full-width cell.
		p_s6_1.add(new Chunk(fechaActual,this.getTextCeldaNormal()));
		PdfPCell cell_s6_1 = new PdfPCell(p_s6_1);
		cell_s6_1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		documentoBL_s6.addCell(cell_s6_1);
		PdfPCell cell_s6  = new PdfPCell(documentoBL_s6);
		cell_s6.setBorder(PdfPCell.NO_BORDER);
		documentoBL.addCell(cell_s6);
				
        // The finished one-column table, 90 percent of the page wide, which generaDocumentoPDF
        // adds to the document.
        return documentoBL;
	}

	/**
	 * Verdana at 8 points for the two-line header title. If the font file cannot be loaded, the
	 * error is printed and the Font is built from a null BaseFont.
	 */
	private Font getFontTituloGobierno() {
		BaseFont bfVerdana = null;
		try {
			// CP1252 encoding covers the accented Spanish letters in the labels. Passing false
			// means the font is not embedded in the PDF.
			bfVerdana = BaseFont.createFont("src\\fonts\\verdana.TTF",BaseFont.CP1252,false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Font font = new Font(bfVerdana,8f);
		return font;
	}		
	
	/**
	 * Arial at 20 points, bold, used only for the "BILL OF LADING" title. It is loaded through the
	 * same relative path as the other Arial helpers.
	 */
	private Font getFontTituloBL() {
		BaseFont bfArial = null;
		try {
			bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",BaseFont.CP1252,false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Font font = new Font(bfArial,20f,Font.BOLD);
		return font;
	}		

	/**
	 * Arial at 8 points, bold, for every field label. It is called once per Chunk, so each label
	 * creates its own Font object.
	 */
	private Font getTextCeldaNegrita() {
		BaseFont bfArial = null;
		try {
			bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",BaseFont.CP1252,false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Font font = new Font(bfArial,8f,Font.BOLD);
		return font;
	}	
	
	/**
	 * Arial at 8 points, regular, for field values and the line-break chunks between them.
	 */
	private Font getTextCeldaNormal() {
		BaseFont bfArial = null;
		try {
			bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",BaseFont.CP1252,false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Font font = new Font(bfArial,8f);
		return font;
	}		

	/**
	 * Arial at 10 points, italic. It is used for the empty filler paragraph in the header's lower
	 * right band.
	 */
	private Font getTextTituloCursiva() {
		BaseFont bfArial = null;
		try {
			bfArial = BaseFont.createFont("src\\fonts\\ARIAL.TTF",BaseFont.CP1252,false);
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Font font = new Font(bfArial,10f,Font.ITALIC);
		return font;
	}			
}
