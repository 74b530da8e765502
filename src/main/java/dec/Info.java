/*
 * One d390 declaration, read from its XML file: the root element's attributes and those of its
 * rezumat child. An attribute that the file lacks stays null.
 */
package dec;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class Info {
	public String _rec, _an, _luna, _cif, _denumire, _adresa, _telefon, _fax, _mail;
	public String _numeDeclar, _prenumeDeclar, _functieDeclar, _sumaControl, _version;
	/**
	 * Maps attribute names to values and is filled by read. A later put for the same name replaces
	 * the earlier value, so rezumat attributes override root attributes with the same name.
	 */
	private Map<String, String> _values = new HashMap<String, String>();

	public Info(String xmlFName) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFName)).getDocumentElement();
		read(root);
		// Takes the first rezumat element anywhere below the root. item(0) yields null when there
		// is none, and then only the root attributes are used.
		Node rezumat = root.getElementsByTagName("rezumat").item(0);
		if (rezumat != null)
			read(rezumat);
		// The fields are copied after both reads, so each one is null when neither element has
		// that attribute. _version is not set here.
		_rec = getValue("d_rec");
		_an = getValue("an");
		_luna = getValue("luna");
		_cif = getValue("cui");
		_denumire = getValue("den");
		_adresa = getValue("adresa");
		_telefon = getValue("telefon");
		_fax = getValue("fax");
		_mail = getValue("mail");
		_numeDeclar = getValue("nume_declar");
		_prenumeDeclar = getValue("prenume_declar");
		_functieDeclar = getValue("functie_declar");
		_sumaControl = getValue("totalPlata_A");
	}
	private void read(Node element) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			_values.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
	}
	public String getValue(String name) {
		return _values.get(name);
	}
}
