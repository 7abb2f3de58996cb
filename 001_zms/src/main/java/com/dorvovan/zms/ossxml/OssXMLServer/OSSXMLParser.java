/*
 * Wraps a JAXP SAX parser bound to one handler: the constructor builds the parser once, and each
 * parse call feeds a string through it to that same handler.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OSSXMLParser {

    private DefaultHandler handler;
    private SAXParser parser;

    public OSSXMLParser(DefaultHandler handler) {
	this.handler = handler;
	create();
    }

    private void create() {
	try {
	    SAXParserFactory factory = SAXParserFactory.newInstance();
	    // Do not resolve external entities from incoming requests
	    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    parser = factory.newSAXParser();
	} catch (Exception e) {
	    // On failure the stack trace is printed and parser is left null.
	    System.out.println("XML could not be parsed properly");
	    e.printStackTrace();
	}
    }

    public void parse(String xmlString) throws IOException, SAXException {
	// Parse the XML opened as a "Stream" with null publicId
	// and systemId
	InputSource inputSource = new InputSource(new ByteArrayInputStream(xmlString.getBytes()));

	parser.parse(inputSource, handler);
    }

}
