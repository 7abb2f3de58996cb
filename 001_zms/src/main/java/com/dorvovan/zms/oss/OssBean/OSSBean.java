/*
 * Session bean that turns a generic OSSRequest into a call on an operation class chosen at run
 * time. callOper copies the request's top-level attributes into a map and reads RequestType from
 * it. It looks that type up in a mapping table fetched from JNDI, which yields the class name and
 * method name to run. Eight service home entries from the same table are passed into the
 * operation's constructor, and the named method is then invoked by reflection with the request
 * elements. The EJB lifecycle callbacks only write trace output.
 */
package com.dorvovan.zms.oss.OssBean;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.utils.ZMSContext;
import com.dorvovan.zms.oss.OssCommon.OSSHandleConverter;
import com.dorvovan.zms.oss.OssData.OSSOperMapData;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssUtils.OSSTrace;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;

public class OSSBean implements SessionBean {
	/**
	 * JNDI name of the Hashtable that holds both the per-RequestType OSSOperMapData entries and
	 * the service home entries; lookupTable reads it again on every call.
	 */
	private static final String jndiName = "OSSOperMappingTable"; 
	
	public void ejbActivate() {
		Debug.trace("OSS", 1, "ejbActivate called");
	}

	public void ejbRemove() {
		Debug.trace("OSS", 2, "ejbRemove called");
	}

	public void ejbPassivate() {
		Debug.trace("OSS", 1, "ejbPassivate called");
	}

	/**
	 * The context is not kept, and nothing in this bean uses it.
	 */
	public void setSessionContext(SessionContext ctx) {
	}

	public void ejbCreate() {
		Debug.trace("OSS", 2, "ejbCreate called");
	}

	public OSSResponse execute( OSSRequest request ) throws RemoteException {
		OSSTrace.traceOSSRequest(request);
		return callOper(request);
	}

	/**
	 * Returns only after the operation finishes, because callOper runs in the calling thread;
	 * unlike execute, the request is not traced first.
	 */
	public OSSResponse asyncExecute( OSSRequest request ) throws RemoteException {
		return callOper(request);
	}

	/**
	 * Returns the values, not the keys, of the local type-name table, in Hashtable enumeration
	 * order, which is unspecified.
	 */
	public Vector getZMSObjectTypeNames() throws RemoteException {
		Hashtable ht = OSSHandleConverter.getLocalZMSObjectTypeNames();
		Vector names = new Vector();

		Enumeration e = ht.keys();

		while( e.hasMoreElements() ) {
			names.add( ht.get( e.nextElement() ) );
		}

		return names;
	}

	/**
	 * Returns the operation's response, or null if loading, constructing or invoking the operation
	 * throws; such exceptions are logged and swallowed here.
	 */
	private OSSResponse callOper(OSSRequest request) throws RemoteException {
		
		NameValue[]          requestAttributes  = request.requestAttributes;
		OSSRequestElement[]  requestElements    = request.requestElements;
		
		HashMap requestAttrTable = new HashMap(requestAttributes.length, 0.75f);
		HashMap serviceHomes = new HashMap(5, 0.80f);

		//Put the attributes from the OSSRequest into a HashMap
		for(int i = 0; i < requestAttributes.length; i++) {
			
			// Duplicate attribute names collapse to the last value in the array, so two
			// RequestType entries leave the second one in force.
			requestAttrTable.put( requestAttributes[i].name , 
				                  requestAttributes[i].value  ) ;
		}

		// RequestType selects the operation; for example "startDiag" from the diagnostic client
		// resolves to the OSSOperMapData stored under that key.
		String reqType = (String)requestAttrTable.get("RequestType");

		//Get the OSSMappingTable from JNDI Tree. They key is "RequestTye" the value is
		//the corresponding OSSOperMapData object
		Hashtable ossMappingTable = lookupTable();
		
		// Each of the eight fixed home keys is copied even when it is absent from the table, in
		// which case its value is null, since HashMap accepts null values.
		serviceHomes.put("AdsHome", ossMappingTable.get("AdsHome"));
		serviceHomes.put("CSHome", ossMappingTable.get("CSHome"));
		serviceHomes.put("DSHome", ossMappingTable.get("DSHome"));
		serviceHomes.put("NWSHome", ossMappingTable.get("NWSHome"));
		serviceHomes.put("PSHome", ossMappingTable.get("PSHome"));
		serviceHomes.put("DgsHome", ossMappingTable.get("DgsHome"));
		serviceHomes.put("CSSHome", ossMappingTable.get("CSSHome"));
		serviceHomes.put("DRSHome", ossMappingTable.get("DRSHome"));

		OSSOperMapData ossmd = (OSSOperMapData)ossMappingTable.get(reqType);
		
		String methodName = ossmd.getMethodName();
		String operName = ossmd.getOperName();
		
		OSSResponse response = null;
		try
		{
			Class operClass = Class.forName(operName);
			Debug.trace("OSS", 3, "OSSBean: Oper to load" + operName);
			// The operation class needs a public constructor taking exactly (HashMap, HashMap),
			// because getConstructor matches the runtime classes of the two maps, not their
			// interfaces.
			Class[] operArg = new Class[2];
			operArg[0] = requestAttrTable.getClass();
			operArg[1] = serviceHomes.getClass();
			// getDeclaredMethod looks the method up by name with one OSSRequestElement[]
			// parameter, so it must be declared on the operation class itself rather than
			// inherited.
			Class[] requestArg = new Class[1];
			requestArg[0] = requestElements.getClass();

			// Creating Constsuctor object.
			Constructor operConstructor = operClass.getConstructor(operArg);

			// Creating arguments array.
			Object[] operRequest = new Object[2];
			operRequest[0] = requestAttrTable;
			operRequest[1] = serviceHomes;

			// Creating arguments array.
			Object[] clientRequestElements = new Object[1];
			// Wrapping the array in an Object[] makes invoke pass it as the single argument
			// instead of spreading its elements as separate arguments.
			clientRequestElements[0] = requestElements;
			// Creating New Object.
			Object operToLoad = operConstructor.newInstance(operRequest);

			// Use reflection to create method to load

			Method methodToExecute = operClass.getDeclaredMethod(methodName, requestArg);

			// The returned object must be an OSSResponse; any other type fails the cast and lands
			// in the catch below, leaving the response null.
			response = (OSSResponse)methodToExecute.invoke(operToLoad, clientRequestElements);
			
		}
		catch(Exception exception)
		{
			Debug.katch("OSS", exception);
			Debug.trace("OSS Bean", 2, exception);
		}
		

		return response;
	}
		

	/**
	 * Fetches the mapping table through the OSS initial context each time it is called; on a
	 * naming or cast failure it logs the exception and returns null.
	 */
	private Hashtable lookupTable() {
		Hashtable ossMappingTable = null;
		try {
			Context ic = ZMSContext.getInitialContext("OSS");
			ossMappingTable = (Hashtable)ic.lookup(jndiName);
		} catch(Exception e) {
			Debug.katch("OSS", e);
		}
		return ossMappingTable;
	}	
}
