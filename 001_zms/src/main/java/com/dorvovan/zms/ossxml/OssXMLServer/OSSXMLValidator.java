package com.dorvovan.zms.ossxml.OssXMLServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Checks that an incoming request is well-formed XML before it is tokenized; every warning or
 * error of the parse is reported through OSSXMLErrorHandler as a SAXException.
 */
public class OSSXMLValidator {

    public void validate(String xmlToValidate) throws SAXException, IOException, ParserConfigurationException {
	SAXParserFactory factory = SAXParserFactory.newInstance();
	// Do not resolve external entities from incoming requests
	factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	SAXParser parser = factory.newSAXParser();

	XMLReader reader = parser.getXMLReader();
	reader.setContentHandler(new DefaultHandler());
	reader.setErrorHandler(new OSSXMLErrorHandler());
	reader.parse(new InputSource(new ByteArrayInputStream(xmlToValidate.getBytes())));
    }

}
