/*
 * Builds PDFs from the sample declaration, reopens them with PdfReader, and checks the page count,
 * the embedded-file entry and the form field values. It also checks the error strings returned for
 * a missing d_rec attribute and for a period with no version.
 */
package d390;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import dec.Info;

public class PdfCreatorTest {
	private static final String XML = "src/test/resources/d390.xml";

	private AcroFields write(Info dec, String pdf) throws Exception {
		// A null result means no error. No signature file is passed, so only the XML can be
		// attached.
		assertNull(new PdfCreator().createPdf(dec, pdf, XML, null));
		PdfReader reader = new PdfReader(pdf);
		assertEquals(1, reader.getNumberOfPages());
		// Checks that the catalog's names dictionary has an embedded files entry, where the
		// attached XML is expected.
		assertNotNull(reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES));
		return reader.getAcroFields();
	}
	@Test
	public void scriePdfDinDeclaratie() throws Exception {
		AcroFields fields = write(new Info(XML), "target/d390.pdf");
		assertEquals("1234567", fields.getField("cif"));
		assertEquals("2012", fields.getField("an_r"));
		assertEquals("X", fields.getField("d_rec"));
		assertEquals("D390_P1.0.1", fields.getField("universalCode"));
		assertEquals("16700", fields.getField("totalPlata_A"));
	}
	@Test
	public void rectificativaGoalaPentruZero() throws Exception {
		Info dec = new Info(XML);
		dec._rec = "0";
		assertEquals(" ", write(dec, "target/d390_rec0.pdf").getField("d_rec"));
	}
	@Test
	public void faraDRecDaEroare() throws Exception {
		// Writes a copy of the sample with the text d_rec="1" removed, so the parsed _rec becomes
		// null.
		Path xml = Files.writeString(Path.of("target/fara_rec.xml"), Files.readString(Path.of(XML)).replace("d_rec=\"1\"", ""));
		String eroare = new PdfCreator().createPdf(new Info(xml.toString()), "target/fara_rec.pdf", xml.toString(), null);
		assertTrue(eroare, eroare.startsWith("eroare scriere PDF: "));
	}
	@Test
	public void perioadaFaraVersiuneDaEroare() throws Exception {
		Info dec = new Info(XML);
		// The period 2010-12 is expected to sort before every entry of the version table, so
		// createPdf returns its error before any output file is opened.
		dec._an = "2010";
		dec._luna = "12";
		String eroare = new PdfCreator().createPdf(dec, "target/d390_2010.pdf", XML, null);
		assertTrue(eroare, eroare.startsWith("eroare: "));
		assertFalse(new File("target/d390_2010.pdf").exists());
	}
}
