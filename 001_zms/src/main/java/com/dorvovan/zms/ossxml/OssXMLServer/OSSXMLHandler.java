/*
 * Flattens an OSS request document into one delimited string during SAX parsing. Each child of
 * Request becomes its tag name, NAME_VALUE_DELIM, its text and NAME_VALUE_PAIR_DELIM, and Request
 * ends with ATTRIBUTE_ELEMENT_DELIM; inside RequestElement the texts of Name and Value form a
 * pair, and each RequestElement ends with ELEMENT_ELEMENT_DELIM. For example
 * <Request><A>x</A></Request><RequestElement><Name>n</Name><Value>v</Value></RequestElement>
 * yields A, NV, x, P, AE, n, NV, v, P, EE in delimiter terms. The flags and buffer are never
 * reset, so one instance serves one parse.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OSSXMLHandler extends DefaultHandler {

    private StringBuffer sb = new StringBuffer();
    private boolean request = false;
    private boolean requestElement = false;
    private boolean name = false;
    private boolean value = false;
    /**
     * Four distinct single-character delimiters; the code that takes apart getData's output splits
     * on these same constants.
     */
    public static final String NAME_VALUE_DELIM = String.valueOf((char) 255);
    public static final String NAME_VALUE_PAIR_DELIM = String.valueOf((char) 254);
    public static final String ATTRIBUTE_ELEMENT_DELIM = String.valueOf((char) 253);
    public static final String ELEMENT_ELEMENT_DELIM = String.valueOf((char) 252);

    public void startElement(String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
	// Keeps track of the open elements

	if (request) {
	    // A child of Request contributes its tag name as the name half of a pair; the Request tag
	    // itself is not appended because request is still false when it starts.
	    sb.append(qName + NAME_VALUE_DELIM);
	}

	if (qName.equals("Request")) {
	    request = true;
	}
	if (qName.equals("RequestElement")) {
	    requestElement = true;
	}

	if (qName.equals("Name")) {
	    name = true;
	}
	if (qName.equals("Value")) {
	    value = true;
	}

    }

    public void characters(char[] buf, int offset, int len) throws SAXException {
	// Reads the contents of the elements
	if (request || requestElement) {
	    // Text is trimmed, so indentation between tags adds nothing; requestElement is never
	    // cleared, so text keeps being collected after the first RequestElement.
	    sb.append(new String(buf, offset, len).trim());
	}
    }

    public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
	// Reads the close of the elements

	if (request && !qName.equals("Request")) {
	    sb.append(NAME_VALUE_PAIR_DELIM);
	} else {

	    if (name) {
		sb.append(NAME_VALUE_DELIM);
		name = false;
	    }
	    if (value) {
		sb.append(NAME_VALUE_PAIR_DELIM);
		value = false;
	    }
	}

	if (qName.equals("Request")) {
	    sb.append(ATTRIBUTE_ELEMENT_DELIM);
	    request = false;
	}
	if (qName.equals("RequestElement")) {
	    sb.append(ELEMENT_ELEMENT_DELIM);
	}

    }

    public String getData() {
	if (sb == null) {
	    sb.append("No Data");
	}

	return sb.toString();
    }
}
