/*
 * Turns one raw request document into a response string: validates it, flattens it with
 * OSSXMLHandler, splits the result into request pairs and element data, and passes both to an
 * OSSXMLGateway looked up through a WebLogic SOAP context at the bundle's url. errorMessage is
 * shared by isValidXML and invokeOSSXMLWebservice on the same instance, and its latest value
 * stands in when the gateway returns nothing.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import com.dorvovan.zms.ossxml.OssXMLBean.OSSXMLGateway;

import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.xml.sax.SAXException;

public class OSSXMLStreamHandler {

    private String errorMessage = "";

    public String invokeOSSXMLWebservice(String xmlToProcess) {
	String xmlResponse = "";
	try {

	    ResourceBundle rb = ResourceBundle.getBundle("com.dorvovan.zms.ossxml.properties.OSSXMLGateway");
	    String url = rb.getString("url");
	    if (!isValidXML(xmlToProcess)) {
		// Returned as is, without the <Response> wrapping applied at the end.
		return errorMessage;
	    }
	    xmlToProcess = tokenize(xmlToProcess);
	    Hashtable hashtable = new Properties();
	    hashtable.put("java.naming.factory.initial", "weblogic.soap.http.SoapInitialContextFactory");
	    hashtable.put("weblogic.soap.wsdl.interface", OSSXMLGateway.class.getName());
	    Context context = new InitialContext(hashtable);
	    OSSXMLGateway gateway = (OSSXMLGateway) context.lookup(url);
	    StringTokenizer st = null;
	    st = new StringTokenizer(xmlToProcess, OSSXMLHandler.ATTRIBUTE_ELEMENT_DELIM);
	    String[] array = new String[st.countTokens()];
	    // StringTokenizer skips empty tokens, so a flattened request with nothing after
	    // ATTRIBUTE_ELEMENT_DELIM gives one token and is rejected here; this reply is also not
	    // wrapped.
	    if (array.length != 2) {
		return "No valid request";
	    }
	    int i = 0;
	    while (st.hasMoreTokens()) {
		array[i++] = st.nextToken();
	    }
	    xmlResponse = gateway.processClientRequest(array[0], array[1]);
	} catch (NamingException ne) {
	    this.errorMessage = ne.getMessage();
	} catch (Exception e) {
	    this.errorMessage = e.getMessage();
	}
	// An empty or null gateway reply is replaced by the latest error message stored on this
	// instance, if there is one.
	if ((xmlResponse == null || xmlResponse.equals("")) && !errorMessage.equals("")) {
	    xmlResponse = errorMessage;
	}
	xmlResponse = xmlResponse.trim();
	// Replies already ending with </Response> pass through; anything else, error text included, is
	// wrapped, e.g. "timeout" becomes <Response>timeout</Response>.
	if (!xmlResponse.endsWith("</Response>")) {
	    xmlResponse = "<Response>" + xmlResponse + "</Response>";
	}
	return xmlResponse;
    }

    public boolean isValidXML(String xmlToProcess) {
	// Any exception from the validator marks the document invalid and stores its message for the
	// caller to return.
	boolean result = true;
	OSSXMLValidator validator = new OSSXMLValidator();
	try {
	    validator.validate(xmlToProcess);
	} catch (SAXException e) {
	    e.printStackTrace();
	    errorMessage = e.getMessage();
	    result = false;
	} catch (Exception e) {
	    errorMessage = e.getMessage();
	    result = false;
	}

	return result;
    }

    /**
     * Returns the string built by OSSXMLHandler, or an empty string if parsing throws; an empty
     * string gives zero tokens and fails the two-token check in invokeOSSXMLWebservice.
     */
    public String tokenize(String xmlToProcess) {
	String result = "";
	try {

	    OSSXMLHandler handler = new OSSXMLHandler();
	    OSSXMLParser parser = new OSSXMLParser(handler);
	    parser.parse(xmlToProcess);

	    result = handler.getData();
	} catch (Exception ioe) {
	    ioe.printStackTrace();
	}

	return result;

    }
}
