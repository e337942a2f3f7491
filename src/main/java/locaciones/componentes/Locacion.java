package locaciones.componentes;

import sms.soap.Start;

/**
 * Locaciones de un pais (src/ferroviario/gui/properties/locaciones-<cdPais>.xml), traidas del servicio del SNA.
 */
public class Locacion {

	// Trae las locaciones del pais y escribe su lista; 0 si el pais no tiene o el servicio fallo
	public static int create(String[] sms, String cdPais){
		Start start = new Start();
		start.main(sms);
		return Pais.creaLista(start.getLocaciones(cdPais), "descripcion", "/src/ferroviario/gui/properties/locaciones-" + cdPais + ".xml");
	}
}
