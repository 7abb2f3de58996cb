/*
 * Rebuilds an OSSXMLRequest from two delimited strings in the format OSSXMLHandler produces, one
 * of request-level pairs and one of request elements, runs it through OSSXMLToZMS and renders the
 * resulting OSSXMLResponse as a <Response> XML string. getNameValueVector does every split;
 * processRequest then cuts each piece into a NameValue at its first NAME_VALUE_DELIM.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequest;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponseElement;

import java.util.Hashtable;
import java.util.Vector;

public class RequestHandlingService {
    public static Hashtable validUserProfile = new Hashtable();

    public String processRequest(String nameValue, String nameValueElements) {

	// Getting NameValue array
	Vector nameValuePairs = getNameValueVector(nameValue, OSSXMLHandler.NAME_VALUE_PAIR_DELIM);
	NameValue nameValueArray[] = new NameValue[nameValuePairs.size()];
	String nameValuePair = "";
	for (int i = 0; i < nameValuePairs.size(); i++) {
	    nameValuePair = (String) nameValuePairs.get(i);
	    int delimPos = nameValuePair.indexOf(OSSXMLHandler.NAME_VALUE_DELIM);
	    // Each pair must contain NAME_VALUE_DELIM, or indexOf gives -1 and substring throws;
	    // splitting at the first one lets the value contain further ones.
	    NameValue nameValueObj = new NameValue(nameValuePair.substring(0, delimPos), nameValuePair.substring(delimPos + 1, nameValuePair.length()));
	    nameValueArray[i] = nameValueObj;
	}

	// Getting OSSXMLRequestElement[] array
	Vector nameValueElementsVector = getNameValueVector(nameValueElements, OSSXMLHandler.ELEMENT_ELEMENT_DELIM);

	OSSXMLRequestElement ossXMLRequestElements[] = new OSSXMLRequestElement[nameValueElementsVector.size()];
	for (int i = 0; i < nameValueElementsVector.size(); i++) {
	    String valuePairs = (String) nameValueElementsVector.get(i);
	    nameValuePairs = getNameValueVector(valuePairs, OSSXMLHandler.NAME_VALUE_PAIR_DELIM);
	    NameValue nameValueElementsArray[] = new NameValue[nameValuePairs.size()];
	    for (int j = 0; j < nameValuePairs.size(); j++) {
		nameValuePair = (String) nameValuePairs.get(j);
		int delimPos = nameValuePair.indexOf(OSSXMLHandler.NAME_VALUE_DELIM);
		NameValue nameValueObj = new NameValue(nameValuePair.substring(0, delimPos), nameValuePair.substring(delimPos + 1, nameValuePair.length()));
		nameValueElementsArray[j] = nameValueObj;
	    }

	    OSSXMLRequestElement ossXMLRequestElement = new OSSXMLRequestElement(nameValueElementsArray);
	    ossXMLRequestElements[i] = ossXMLRequestElement;
	}

	// Forming OSSXMLRequest Object
	OSSXMLRequest request = new OSSXMLRequest(nameValueArray, ossXMLRequestElements);

	// Forming and OSSXMLToZMS Object and calling execute method to execute Request object
	OSSXMLResponse response = (new OSSXMLToZMS()).execute(request);

	// Forming the OSSXMLResponse string to return to the Client
	return getResponseString(response);
    }

    /**
     * Splits from the right, so pieces come out last-first. Only text ending in a delimiter is
     * kept: text after the last delimiter is dropped, and an empty string or one with no delimiter
     * gives an empty vector. Example with "|" as delimiter: in "a|b|" the last delimiter is at 3,
     * pair "a|b" yields "b", then pair "a" yields "a", giving [b, a].
     */
    public Vector getNameValueVector(String valuePair, String delimiter) {
	Vector vec = new Vector();
	int delim = valuePair.lastIndexOf(delimiter);
	while (delim > 0) {
	    String pair = valuePair.substring(0, delim);
	    delim = pair.lastIndexOf(delimiter);
	    String name = "";
	    if (delim > 0) {
		name = valuePair.substring(delim + delimiter.length(), pair.length());
	    } else {
		// No earlier delimiter remains, so the piece runs from index 0.
		name = valuePair.substring(0, pair.length());
	    }

	    vec.add(name);
	    delim = pair.lastIndexOf(delimiter);
	}

	return vec;

    }

    /**
     * Each data entry of a response element becomes a tag named after its name, e.g. name "Id"
     * with value "7" gives <Id>7</Id>.
     */
    public String getResponseString(OSSXMLResponse response) {
	StringBuffer requestBuffer = new StringBuffer("<Response>\n");
	requestBuffer.append("<OverAllStatus>" + response.getOverAllStatus() + "</OverAllStatus>\n");
	requestBuffer.append("<OverAllDescription>" + response.getOverAllDescription() + "</OverAllDescription>\n");

	OSSXMLResponseElement ossXMLResponseElements[] = response.getResponseElement();
	for (int i = 0; i < ossXMLResponseElements.length; i++) {
	    OSSXMLResponseElement element = ossXMLResponseElements[i];
	    requestBuffer.append("<ResponseElement>\n");
	    requestBuffer.append("<status>" + element.getStatus() + "</status>\n");

	    requestBuffer.append("<Description>" + element.getDescription() + "</Description>\n");
	    NameValue nameValues[] = element.getData();

	    for (int j = 0; j < nameValues.length; j++) {
		requestBuffer.append("<" + nameValues[j].getName() + ">" + nameValues[j].getValue() + "</" + nameValues[j].getName() + ">\n");
	    }
	    requestBuffer.append("</ResponseElement>\n");
	}

	requestBuffer.append("</Response>");
	return requestBuffer.toString();

    }
}
