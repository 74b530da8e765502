/*
 * Registers the d390 declaration name and its single date/version entry with the inherited PDF
 * creator setup.
 */
package d390;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {
	public static final String DECLARATION_name = "d390";
	private static String _dateVersionTable[] = {
		 "2011-01 P1.0.1 0 2012-01-04"
		,};

	public PdfCreator() {
		initialize(DECLARATION_name, _dateVersionTable);
	}
	public int getZipOption() { return -1; }
}
