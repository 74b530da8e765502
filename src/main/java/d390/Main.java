/*
 * The start: java d390.Main <declaration.xml> <output.pdf> [<signature file>]
 */
package d390;

import dec.Info;

public class Main {
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("utilizare: java d390.Main <declaratie.xml> <fisier.pdf> [<fisier semnatura>]");
			System.exit(1);
		}
		// The first argument is both parsed into the declaration and passed on as the XML file to
		// attach. With only two arguments, the signature file is null.
		String eroare = new PdfCreator().createPdf(new Info(args[0]), args[1], args[0], args.length > 2 ? args[2] : null);
		if (eroare != null) {
			System.out.println(eroare);
			System.exit(1);
		}
		System.out.println("PDF scris: " + args[1]);
	}
}
