/*
 * SAX error handler that logs every warning, recoverable error and fatal error to the "OSSXML"
 * debug trace and then rethrows it wrapped in a SAXException, so parsing stops at the first
 * problem of any severity, warnings included.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import com.dorvovan.zms.common.basics.Debug;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OSSXMLErrorHandler implements ErrorHandler {

    public void warning(SAXParseException exception) throws SAXException {
	Debug.trace("OSSXML", 1, "Warning : " + exception + " occurred during parsing");
	throw new SAXException(exception);
    }

    public void error(SAXParseException exception) throws SAXException {
	Debug.trace("OSSXML", 1, "Error : " + exception + " occurred during parsing");
	throw new SAXException(exception);
    }

    public void fatalError(SAXParseException exception) throws SAXException {
	Debug.trace("OSSXML", 1, "Fatal Error : " + exception + " occurred during parsing");
	throw new SAXException(exception);
    }

}
