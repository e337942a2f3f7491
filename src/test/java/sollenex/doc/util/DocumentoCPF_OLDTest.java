package sollenex.doc.util;

import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class DocumentoCPF_OLDTest {

	// Sin donde escribir el PDF no hay documento: null, no un flujo vacio
	@Test
	public void sinArchivoDeDestinoDevuelveNull() throws Exception {
		cpf.schema.Documento cpf = new cpf.schema.ObjectFactory().createDocumento();
		cpf.setNumeroReferencia("CPF-1");
		assertNull(new DocumentoCPF_OLD().generaDocumentoPDF(cpf, new String[0], new File(System.getProperty("java.io.tmpdir"), "no-existe/CPF-1.pdf").getPath()));
	}
}
