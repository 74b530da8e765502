/*
 * Draws a one-page d390 declaration PDF from the values held in an Info object. The page is built
 * top to bottom: the header, the reporting period, framed identification and summary sections, the
 * control sum, the signature block and the footer. Placement relies on layout state inherited from
 * PdfRoot, namely defX, defY, defW, defH, defFontS and defOptions. Each draw call also returns a y
 * value, which later calls pass back to line items up on the same row. createPdf returns the
 * finalizeDoc result on success, or an error string if anything thrown along the way is caught.
 */
package d390;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot {
	public String createPdf(Info dec, String fName, String xmlFName, String signatureFName) {
		// Parameters must be set before createDoc, because the document is created from the file
		// names stored here.
		setParams(fName, xmlFName, signatureFName);
		try {
			createDoc(true);

			defFontS = 8;
			// yret keeps the y of the first header line, so the title and the "390" mark can later
			// be placed level with it rather than below the agency lines.
			double yret = drawParag("Agentia Nationala", new Object[0]);
			double yfin = drawParag("de Administrare", new Object[]{133d});
			yfin = drawParag("Fiscala", new Object[]{147d});

			defFontS = 14;
			yfin = drawParag("DECLARATIE RECAPITULATIVA", new Object[]{236d, yret});
			defY -= 2d;
			yfin = drawParag("PRIVIND LIVRARILE / ACHIZITIILE /", new Object[]{227d});
			defY -= 2d;
			yfin = drawParag("PRESTARILE INTRACOMUNITARE", new Object[]{233d});
			// yret-2 lifts the large "390" slightly above the shared header row.
			yfin = drawParag("390", new Object[]{508d, yret-2, null, 25d, null, 32d});
			yfin = drawParag("VIES", new Object[]{496d, null, null, 25d, null, 32d});

			defFontS = 10;
			defY -= 10d;
			yret = drawParag("Declaratie Rectificativa", new Object[]{50d});
			// The box shows "X" unless _rec is exactly "0", so "0" gives " " and "1" gives "X". A
			// null _rec throws, which the catch below turns into an error string.
			yfin = drawField("d_rec",  dec._rec.equals("0") ? " " : "X", new Object[]{160d, yret, 20d, null, 47});
			drawField("totalPlata_A", dec._sumaControl, new Object[]{null, null, 20d, 0d, 1024});
			defY -= 20d;

			yret = drawParag("PERIOADA DE RAPORTARE", new Object[]{200d, null, null, null, 128});
			yfin = drawParag("ANUL", new Object[]{350d, yret});
			yfin = drawField("an_r", dec._an, new Object[]{385d, yret, 40d, null, 15});
			yfin = drawParag("LUNA", new Object[]{430d, yret});
			yfin = drawField("luna_r", dec._luna, new Object[]{465d, yret, 20d, null, 15});
			defY -= 20d;

			// date identificare ================================================

			defX = 40;
			// top of the framed section, used for the surrounding border
			double ybox = defY + 5d;
			yfin = drawParag("I. DATE DE IDENTIFICARE", new Object[]{null, null, null, null, 128});

			yfin = drawParag("COD DE IDENTIFICARE FISCALA                             RO", new Object[0]);
			yfin = drawField("cif", dec._cif, new Object[]{300d, yfin, 100d, null, 15});
			yfin = drawParag("DENUMIRE / NUME SI PRENUME", new Object[0]);
			yfin = drawField("denumire", dec._denumire, new Object[]{null, null, 500d, 2*defH, 31});
			yfin = drawParag("DOMICILIU FISCAL (judet / sector, localitate, strada, nr., bloc, scara, etaj, apartament, cod postal)", new Object[0]);
			yfin = drawField("adresa", dec._adresa, new Object[]{null, null, 500d, 3*defH, 31});

			yret = drawParag("TELEFON", new Object[0]);
			yfin = drawParag(dec._telefon, new Object[]{100d, yret, 100d, null, 31});

			yfin = drawParag("FAX", new Object[]{400d, yret});
			yfin = drawParag(dec._fax, new Object[]{440d, yret, 100d, null, 31});

			yret = drawParag("E-MAIL", new Object[0]);
			yfin = drawParag(dec._mail, new Object[]{100d, yret, 440d, null, 31});
			// This empty paragraph draws the section frame from ybox down to the current defY. For
			// example, if ybox is 700 and defY has fallen to 560, the height is 700 - 560 + 8 =
			// 148.
			yfin = drawParag("", new Object[]{32d, ybox, 516d, ybox-defY+8,   15});
			defY -= 20d;

			// rezumat declaratie ===============================================

			ybox = defY + 5d;
			yfin = drawParag("II. REZUMAT DECLARATIE", new Object[]{null, null, null, null, 128});
			
			// The value is drawn first at x 460. Its returned y is then passed to the label field,
			// so each summary row pairs the label with the value to its right.
			yfin = drawParag(dec.getValue("nr_pag"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r1", "NUMAR TOTAL PAGINI ANEXA LA DECLARAŢIE", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("nrOPI"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r2", "NUMARUL TOTAL AL OPERATORILOR INTRACOMUNITARI", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("bazaL"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r3", "L - SUMA LIVRARILOR INTRACOMUNITARE DE BUNURI", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("bazaT"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r4", "T - SUMA LIVRARILOR IN CADRUL UNOR OPERATIUNI TRIUNGHIULARE", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("bazaA"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r5", "A - SUMA ACHIZITIILOR INTRACOMUNITARE DE BUNURI", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
	
			yfin = drawParag(dec.getValue("bazaP"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r6", "P - SUMA PRESTARILOR INTRACOMUNITARE DE SERVICII", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("bazaS"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r7", "S - SUMA ACHIZITIILOR INTRACOMUNITARE DE SERVICII", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
			
			yfin = drawParag(dec.getValue("total_baza"), new Object[]{460d, null, 80d, null, 79});
			yfin = drawField("r8", "VALOARE TOTALA A OPERATIUNILOR INTRACOMUNITARE DE BUNURI SI SERVICII", new Object[]{null, yfin, 420d, 2*defH, 16, 9d});
		
			// This closes the summary frame using the same height arithmetic as the identification
			// frame. That is why ybox was reset just before the section started.
			yfin = drawParag("", new Object[]{32d, ybox, 516d, ybox-defY+8,   15});
			
			defY -= 10d;
			yret = drawParag("Suma de control", new Object[]{60d});
			yfin = drawParag(dec._sumaControl, new Object[]{150d, yret, 140d, null, 15});
			defY -= 20;

			yfin = drawParag("Sub sanctiunile aplicate faptei de fals in acte publice, declar ca datele din aceasta declaratie sunt corecte si complete.",
				new Object[]{null, null, null, null, 256, 11d});
			// defOptions and defW become the defaults for the three label lines below, which pass
			// empty arrays and so take their layout from these fields.
			defOptions = 31;
			defW = 90;
			yret = drawParag("Nume", new Object[0]);
			yfin = drawParag("Prenume", new Object[0]);
			yfin = drawParag("Functia/calitatea", new Object[0]);
			// Moving defX and widening defW places the three entry fields in a column to the right
			// of their labels.
			defX = 130;
			defW = 270;
			// Passing yret starts the name field level with the "Nume" label. The next two fields
			// then follow on down from there.
			yfin = drawField("numeDeclar", dec._numeDeclar, new Object[]{null, yret});
			yfin = drawField("prenumeDeclar", dec._prenumeDeclar, new Object[0]);
			yfin = drawField("functieDeclar", dec._functieDeclar, new Object[0]);
			// The signature box reuses yret so it sits beside the name fields at x 400, three
			// default line heights tall.
			yfin = drawField("signature", "semnatura si stampila", new Object[]{400d, yret,  140d, 3*defH, 175});
			defY -= 20;
			defX = 40;
			// defOptions is reset so the footer lines do not inherit the options set for the
			// signature block.
			defOptions = 0;
			yfin = drawParag("Se completeaza de personalul organului fiscal", new Object[0]);
			yfin = drawParag("Organ fiscal _________________________________________________________________________", new Object[0]);
			yfin = drawParag("Numar inregistrare ________________________________ Data inregistrarii _____________________", new Object[0]);
			yfin = drawParag("Numele persoanei care a verificat ________________________________________________________", new Object[0]);
			defY -= 10;

			yfin = drawParag("Declaratie_Versiune", new Object[]{null, null, 130d, null, 0});
			// The field value is the "D390_" prefix plus _version, so a version of "2" gives
			// "D390_2".
			yfin = drawField("universalCode", "D390_" + dec._version, new Object[]{140d, yfin, 100d});

			yfin = drawParag("Cod M.F.P. 14.13.01.02/f                                                               Numar de operator de date cu caracter personal 759", new Object[]{null, null, null, null, 0, 8d});
		}
		catch (Throwable t) {
			// Catching Throwable means any failure during layout returns this message instead of
			// propagating. finalizeDoc is then never reached.
			return "eroare scriere PDF: " + t.toString();
		}
		return finalizeDoc();
	}
	/**
	 * Returns -1, the same value the d390 PdfCreator reports.
	 */
	public int getZipOption() { return -1; }
}
