/*
 * Shows a "Seleccione:" label and a list of descriptions (glosas) read from an XML properties
 * file, and maps descriptions to codes and back. The parent constructor runs init, which loads the
 * document through getDocJAXB and fills the list from it. When no document is returned, the list
 * holds a single "NO DATA" item instead. The no-argument constructor builds no widgets, so
 * getLista returns null for it.
 */
package sollenex.gui.util;

import gui.componentes.Lista;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import properties.schema.Documento;
import properties.schema.DocumentoType;

public class TPBulto {

	private Composite parent = null;
	private Lista lista = null;
	
	public TPBulto() {
	}
	
	public TPBulto(Composite parent) {
		this.parent = parent;
		init();
	}

	private void init(){
		try{
			Label label = new Label(parent,SWT.NONE);
			label.setSize(200,15);
	        label.setLocation(10,10);
	        label.setBackground(new Color(parent.getDisplay(),255,255,255));
	        label.setText("Seleccione:");

			Documento jaxbObj = getDocJAXB();
			if(jaxbObj != null) {
				lista = new Lista(parent,getLista(jaxbObj));
			} else {
				String[] list = {"NO DATA"};
				lista = new Lista(parent,list);
			}
			lista.setPropiedades(10,30,0,250);
		}catch (Exception e) {
			e.printStackTrace();
        }
	}

	/**
	 * Compares descriptions case-insensitively and returns the code of the first match in document
	 * order. It returns "NO DATA" for a null document, an empty glosa or no match.
	 */
	public String getCodigo(Documento jaxbObj,String glosa){
		if(jaxbObj != null && !glosa.equals("")){
			Iterator iter = jaxbObj.getProperties().getPropertie().iterator();
			while(iter.hasNext()){
				DocumentoType.PropertiesType.PropertieType propertie = (DocumentoType.PropertiesType.PropertieType) iter.next();
				if(propertie.getGlosa().toLowerCase().equals(glosa.toLowerCase())){
					return propertie.getCodigo();
				}
			}
		}
		return "NO DATA";
	}

	/**
	 * Mirrors getCodigo: it matches codes case-insensitively and returns the first matching
	 * description, or "NO DATA".
	 */
	public String getGlosa(Documento jaxbObj,String codigo){
		if(jaxbObj != null && !codigo.equals("")){
			Iterator iter = jaxbObj.getProperties().getPropertie().iterator();
			while(iter.hasNext()){
				DocumentoType.PropertiesType.PropertieType propertie = (DocumentoType.PropertiesType.PropertieType) iter.next();
				if(propertie.getCodigo().toLowerCase().equals(codigo.toLowerCase())){
					return propertie.getGlosa();
				}
			}
		}
		return "NO DATA";
	}
	

	public Lista getLista(){
		return lista;
	}
	
	/**
	 * Returns null both when the file does not exist and when reading it throws, so callers cannot
	 * tell the two cases apart.
	 */
	public Documento getDocJAXB(){
			try{
				if(new File(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.xml").exists()){
					return properties.util.PropertiesUtil.getJAXBObj(gui.util.Util.getPATH() + "/src/ferroviario/gui/properties/tipo-bulto.xml");
				} else {
					return null;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			return null;
	}
	
	/**
	 * Keeps document order, so list position i always holds the glosa of the i-th property entry.
	 */
	private String[] getLista(Documento jaxbObj){
		Vector vct = new Vector();
		Iterator iter = jaxbObj.getProperties().getPropertie().iterator();
		while(iter.hasNext()){
			DocumentoType.PropertiesType.PropertieType propertie = (DocumentoType.PropertiesType.PropertieType) iter.next();
			vct.add(propertie.getGlosa());
		}		
		String[] lista = new String[vct.size()];
		for(int i=0;i<vct.size();i++){
			lista[i] = (String) vct.get(i);
		}
		return lista;
	}
	
	public static void main(String[] args) {
	}
}
