/*
 * Creator setup shared by the declarations: picks the date/version entry for the declaration's
 * period and draws the PDF with that entry's page class, <name>.Pdf_v<pdfIndex>.
 */
package pdf;

import dec.Info;

public class PdfCreatorRoot {
	private String _name;
	// intrari "YYYY-MM versiune indexPdf data", in ordine crescatoare
	private String _dateVersionTable[];

	protected void initialize(String name, String[] dateVersionTable) {
		_name = name;
		_dateVersionTable = dateVersionTable;
	}
	// null cand PDF-ul a fost scris, altfel mesajul de eroare
	public String createPdf(Info dec, String fName, String xmlFName, String signatureFName) {
		try {
			String perioada = String.format("%s-%02d", dec._an, Integer.parseInt(dec._luna)), intrare[] = null;
			for (String linie : _dateVersionTable)
				if (linie.compareTo(perioada) <= 0)
					intrare = linie.split(" ");
			if (intrare == null)
				return "eroare: nicio versiune " + _name + " pentru perioada " + perioada;
			dec._version = intrare[1];
			PdfRoot pdf = (PdfRoot) Class.forName(_name + ".Pdf_v" + intrare[2]).getDeclaredConstructor().newInstance();
			return pdf.createPdf(dec, fName, xmlFName, signatureFName);
		}
		catch (Exception e) {
			return "eroare creare PDF: " + e.toString();
		}
	}
}
