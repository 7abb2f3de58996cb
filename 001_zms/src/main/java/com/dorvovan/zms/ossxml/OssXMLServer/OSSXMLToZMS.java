/*
 * Dispatches a parsed OSSXMLRequest to an operation class chosen by its RequestType value. The
 * request's name-value data becomes a map, and a JNDI-bound table keyed by request type supplies
 * the class and method names. Reflection builds that class with the data map and a map of eight
 * home objects from the same table, then calls the method with the request elements. The method's
 * OSSXMLResponse is returned, or null if any reflective step throws.
 */
package com.dorvovan.zms.ossxml.OssXMLServer;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.ossxml.OssXMLCommon.NameValue;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequest;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLRequestElement;
import com.dorvovan.zms.ossxml.OssXMLCommon.OSSXMLResponse;
import com.dorvovan.zms.ossxml.OssXMLData.OSSXMLOperMapData;
import com.dorvovan.zms.ossxml.OssXMLUtils.OSSXMLTrace;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;

public class OSSXMLToZMS {

    private static final String jndiName = "OSSXMLOperMappingTable";

    String REQUEST_TYPE = "RequestType";

    public OSSXMLToZMS() {
    }

    public OSSXMLResponse execute(OSSXMLRequest request) {
	return callOper(request);
    }

    private OSSXMLResponse callOper(OSSXMLRequest request) {

	NameValue data[] = request.getData();
	OSSXMLRequestElement element[] = request.getElement();

	// Later duplicates of a name overwrite earlier ones in map.
	HashMap map = new HashMap(data.length, .75f);
	HashMap homeMap = new HashMap(5, .8f);
	for (int i = 0; i < data.length; i++) {

	    map.put(data[i].getName(), data[i].getValue());
	}
	String requestType = (String) map.get(REQUEST_TYPE);

	Debug.trace("OSSXML", 3, "Request Type: " + requestType);

	// Additional logging
	OSSXMLTrace.traceOSSXMLRequest(request);
	Hashtable hashTable = lookupTable();

	// Only these eight keys are copied; a key absent from the table maps to null.
	homeMap.put("AdsHome", hashTable.get("AdsHome"));
	homeMap.put("CSHome", hashTable.get("CSHome"));
	homeMap.put("DSHome", hashTable.get("DSHome"));
	homeMap.put("NWSHome", hashTable.get("NWSHome"));
	homeMap.put("PSHome", hashTable.get("PSHome"));
	homeMap.put("DgsHome", hashTable.get("DgsHome"));
	homeMap.put("CSSHome", hashTable.get("CSSHome"));
	homeMap.put("DRSHome", hashTable.get("DRSHome"));

	// The same table holds the home objects and, under each request type, an OSSXMLOperMapData
	// naming the operation class and method.
	OSSXMLOperMapData data1 = (OSSXMLOperMapData) hashTable.get(requestType);

	String method = data1.getMethodName();
	String operName = data1.getOperName();

	OSSXMLResponse response = null;
	Debug.trace("OSSXML", 3, "Method Name: " + method);
	Debug.trace("OSSXML", 3, "OperName: " + operName);

	try {

	    Class clazz = Class.forName(operName);

	    // getClass gives HashMap and OSSXMLRequestElement[], so the operation class needs a public
	    // constructor taking exactly (HashMap, HashMap) and a method declared on that class itself
	    // taking OSSXMLRequestElement[]; getDeclaredMethod does not see inherited methods.
	    Class param1[] = { map.getClass(), homeMap.getClass() };
	    Class param2[] = { element.getClass() };

	    Constructor constructor = clazz.getConstructor(param1);

	    Object oParam1[] = { map, homeMap };
	    Object oParam2[] = { element };

	    Object operObject = constructor.newInstance(oParam1);

	    Method meth = clazz.getDeclaredMethod(method, param2);

	    response = (OSSXMLResponse) meth.invoke(operObject, oParam2);

	} catch (Exception e) {
	    Debug.katch("OSSXML", e);
	    Debug.trace("OSSXMLToZMS ", 2, e);
	}

	return response;
    }

    private Hashtable lookupTable() {
	Hashtable hashTable = null;
	try {
	    // Passing "OSSXML" makes the provider URL come from the OSSXMLLocation system property.
	    Context context = OSSXMLContext.getInitialContext("OSSXML");
	    hashTable = (Hashtable) context.lookup(jndiName);
	} catch (Exception e) {
	    // On failure the error is logged and null is returned.
	    Debug.katch("OSSXML", e);
	}
	return hashTable;
    }

}
