/*
 * Layout and PDF writing for the declaration pages: an A4 document, text paragraphs and AcroForm
 * fields placed by the def* defaults, and the declaration files attached at the end.
 */
package pdf;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

import dec.Info;

public abstract class PdfRoot {
	private static final String _fontNames[] = {BaseFont.HELVETICA, BaseFont.HELVETICA_BOLD, BaseFont.HELVETICA_OBLIQUE, BaseFont.HELVETICA_BOLDOBLIQUE};
	protected double defX, defY, defW, defH, defFontS;
	protected int defOptions;
	private String _fName, _xmlFName, _signatureFName;
	private Document _doc;
	private PdfWriter _writer;
	private PdfContentByte _cb;

	public abstract String createPdf(Info dec, String fName, String xmlFName, String signatureFName);

	protected void setParams(String fName, String xmlFName, String signatureFName) {
		_fName = fName;
		_xmlFName = xmlFName;
		_signatureFName = signatureFName;
	}
	protected void createDoc(boolean portrait) throws Exception {
		_doc = new Document(portrait ? PageSize.A4 : PageSize.A4.rotate());
		_writer = PdfWriter.getInstance(_doc, new FileOutputStream(_fName));
		_doc.open();
		_cb = _writer.getDirectContent();
		defY = _doc.getPageSize().getHeight() - 30;
		// antetul "Agentia Nationala / de Administrare / Fiscala" centrat in jurul x 160
		defX = 129;
		defW = 500;
		defH = 14;
		defFontS = 10;
		defOptions = 0;
	}
	// params: {x, y, w, h, options, fontSize}; lipsa sau null = valoarea implicita
	private double param(Object[] params, int i, double implicit) {
		return i < params.length && params[i] != null ? ((Number) params[i]).doubleValue() : implicit;
	}
	private BaseFont font(int options) throws Exception {
		return BaseFont.createFont(_fontNames[(options >> 7) & 3], BaseFont.CP1250, BaseFont.NOT_EMBEDDED);
	}
	private int align(int options) {
		return (options & 32) != 0 ? Element.ALIGN_CENTER : (options & 64) != 0 ? Element.ALIGN_RIGHT : Element.ALIGN_LEFT;
	}
	// chenarul: bitii 1, 2, 4, 8 sunt laturile (Rectangle.TOP, BOTTOM, LEFT, RIGHT)
	private void frame(double x, double y, double w, double h, int options) {
		Rectangle r = new Rectangle((float) x, (float) (y - h), (float) (x + w), (float) y);
		r.setBorder(options & 15);
		r.setBorderWidth(0.5f);
		r.setBorderColor(Color.BLACK);
		_cb.rectangle(r);
	}
	protected double drawParag(String text, Object[] params) throws Exception {
		double x = param(params, 0, defX), y = param(params, 1, defY), w = param(params, 2, defW);
		int options = (int) param(params, 4, defOptions);
		float fontS = (float) param(params, 5, defFontS), leading = fontS * 1.2f;
		text = text == null ? "" : text;
		BaseFont bf = font(options);
		// fara bitul 16 textul mai lat decat cutia merge pana la marginea paginii; fara limita de jos:
		// textul mai mare decat cutia tot se vede
		double urx = (options & 16) == 0 && bf.getWidthPoint(text, fontS) > w - 4 ? _doc.right() : x + w - 2;
		ColumnText ct = new ColumnText(_cb);
		ct.setSimpleColumn(new Phrase(leading, text, new Font(bf, fontS)),
			(float) x + 2, 0, (float) urx, (float) y - 2, leading, align(options));
		ct.setUseAscender(true);
		ct.go();
		double h = param(params, 3, Math.max(defH, ct.getLinesWritten() * leading + 2));
		frame(x, y, w, h, options);
		defY = y - h;
		return y;
	}
	protected double drawField(String name, String value, Object[] params) throws Exception {
		double x = param(params, 0, defX), y = param(params, 1, defY), w = param(params, 2, defW), h = param(params, 3, defH);
		int options = (int) param(params, 4, defOptions);
		TextField tf = new TextField(_writer, new Rectangle((float) x, (float) (y - h), (float) (x + w), (float) y), name);
		tf.setText(value == null ? "" : value);
		tf.setFont(font(options));
		tf.setFontSize((float) param(params, 5, defFontS));
		tf.setAlignment(align(options));
		tf.setOptions((options & 16) != 0 ? TextField.MULTILINE : 0);
		tf.setVisibility((options & 1024) != 0 ? TextField.HIDDEN : TextField.VISIBLE);
		_writer.addAnnotation(tf.getTextField());
		frame(x, y, w, h, options);
		defY = y - h;
		return y;
	}
	// ataseaza XML-ul declaratiei (si semnatura, daca exista) si inchide documentul
	protected String finalizeDoc() {
		try {
			for (String f : new String[]{_xmlFName, _signatureFName})
				if (f != null)
					_writer.addFileAttachment(null, null, f, new File(f).getName());
			_doc.close();
			return null;
		}
		catch (Throwable t) {
			return "eroare scriere PDF: " + t.toString();
		}
	}
}
