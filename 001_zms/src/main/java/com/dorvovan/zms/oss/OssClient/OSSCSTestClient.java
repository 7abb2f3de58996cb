/*
 * Builds gateway requests for authentication and for add, get, list, delete and modify of ATM
 * logical entries, and sends them to the OSS gateway either synchronously or asynchronously. Each
 * request pairs a header array of name/value pairs (request type, mode, target, session, operator
 * and location ids) with one or more request elements that carry attribute pairs. performAllTests
 * authenticates first, pulls SessionID and operName from the first element of the login response,
 * and feeds them into the header of the add request. Responses are printed to standard output.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.util.HashMap;

/**
 * Test client that builds and sends CS requests to the OSS Gateway.
 * 
 */
public class OSSCSTestClient {
	/**
	 * Gateway reference used by performAllTests for both synchronous calls; performSyncOper takes
	 * its gateway as a parameter instead of reading this field.
	 */
	private OSSGateway gwRef;
	private OSSClientInit clientInit;


	/**
	 * Constructor - sets variables.
	 * 
	 */
	public OSSCSTestClient(OSSGateway gwRef, OSSClientInit clientInit) {
		this.gwRef = gwRef;
		this.clientInit = clientInit;
	}
	
	/**
	 * Authenticates the oss user, then performs an add request using the
	 * session returned by the authentication.
	 */
	public void performAllTests() {	
		System.out.println("********** Performing Authentication **************");
		// Login must run first, because its response supplies the SessionID and operName that
		// every CS request header carries.
		OSSRequest request = createADSLoginRequest();
		OSSResponse response = performSyncOper(this.gwRef, request);
		printOSSResponse(response);
		
		// Only the first response element is read for session data; any later elements are ignored
		// here.
		HashMap authData = getAuthenticateData(response.responseElements[0]);
		
		System.out.println("************** Performing Add ******************");
		// HashMap.get yields null for an absent key, so a login response without these names gives
		// an add header with a null SessionID or operName.
		request = createCSAddRequest(
				(String)authData.get("SessionID"),
				(String)authData.get("operName"));
			
		response = performSyncOper(this.gwRef, request);
		printOSSResponse(response);
				
	}
	
	/**
	 * Flattens one element's name/value pairs into a map keyed by name; because put overwrites, a
	 * name that repeats keeps only its last value.
	 */
	public HashMap getAuthenticateData(OSSResponseElement respElement) {
		
		// The initial capacity is the pair count, with the default load factor; an element with
		// zero pairs gives an empty map.
		HashMap authData = new HashMap(respElement.data.length, (float) 0.75);
		
		for (int i=0; i<respElement.data.length; i++) {
			authData.put(respElement.data[i].name, respElement.data[i].value);
		}
		return authData;
	}

	/**
	 * Utility method to iterate through an OSSResponse.
	 * 
	 * @param response The OSSResponse to iterate through.
	 */
	static public void printOSSResponse(OSSResponse response) {

		// The overall status and description print once, before the per-element blocks.
		System.out.println("OSS Response: Overall Status - " + response.overallStatus);
		System.out.println("OSS Response: Overall Description - " + response.overallDescription);

		//Get the response elements from the ossResponse obj
		OSSResponseElement[] responseElementList = response.responseElements;

		//Iterate through the list.
		for (int i = 0; i < responseElementList.length; i++) {

			OSSResponseElement responseElement = responseElementList[i];
			System.out.println("-------- Response Element -----------");

			//get the status and the description of the requested operation
			System.out.println("Response Element Status: " + responseElement.status);
			System.out.println("Response Element Description: " + responseElement.description);

			//Get the name value pairs and iterate through the list.
			NameValue[] data = responseElement.data;

			// Each pair prints on its own line; an element whose data array is empty prints only
			// its status and description.
			for (int j = 0; j < data.length; j++) {
				NameValue responseData = data[j];
				System.out.println("Name: " + data[j].name + " Value: " + data[j].value);
			}
		}
	}
		
	/**
	 * The login request has a one-pair header (RequestType=authenticate) and one element holding
	 * the loginName and password pairs.
	 */
	public OSSRequest createADSLoginRequest() {
		// string: requestType
		// string: loginName
		// string: password
		NameValue data[] = new NameValue[1];
		// Unlike the CS builders, the header has no SessionID or operName, since neither exists
		// before authentication.
		data[0] = new NameValue("RequestType", "authenticate");

		// The credentials go in the request element, not in the header.
		NameValue reqAttrs[] = new NameValue[2];
		reqAttrs[0] = new NameValue("loginName","ossadmin");
		reqAttrs[1] = new NameValue("password","<password>");

		OSSRequestElement elements[] = new OSSRequestElement[1]; 
		elements[0] = new OSSRequestElement(reqAttrs);
		
		return new OSSRequest(data, elements);
	}
	
	/**
	 * The add header holds seven pairs: type, offline mode, IPAddress, session, operator, then
	 * Shelf_Id and Card_Id_1. Its single element describes the ATM logical entry to create under
	 * physical id 48.
	 */
	public OSSRequest createCSAddRequest(String sessionID, String operName) {
		System.out.println("Creating CS Add request..." + sessionID + "..." + operName);
		// string: requestType
		// string: requestMode
		// string: IPAddress
		// string: sessionID
		// string: operName
		NameValue data[] = new NameValue[7];
		// The first five header pairs appear in the same order in every CS builder; only the type
		// value and the trailing location pairs (Shelf_Id, Card_Id_1, Physical_Id_1) differ.
		data[0] = new NameValue("RequestType", "add");
		data[1] = new NameValue("RequestMode", "offline");
		data[2] = new NameValue("IPAddress", "172.16.90.160");
		data[3] = new NameValue("SessionID", sessionID);
		data[4] = new NameValue("operName", operName);
		data[5] = new NameValue("Shelf_Id","1");
		data[6] = new NameValue("Card_Id_1","15");

		// The array length must equal the highest index plus one (19 slots for indices 0 to 18);
		// adding an attribute without raising the size throws ArrayIndexOutOfBoundsException.
		NameValue reqAttrs[] = new NameValue[19];
		// The parent physical type and id name where the new logical entry attaches; the same
		// logical group value is sent again by createCSModifyRequest.
		reqAttrs[0] = new NameValue("Parent_Type_Physical_Type_1","DSL_Physical");
		reqAttrs[1] = new NameValue("Parent_Id_Physical_Id_1","48");
		reqAttrs[2] = new NameValue("Handle_Type_Logical_Type_1","ATM_Logical");
		reqAttrs[3] = new NameValue("Handle_Group_Logical_Group_1","99999");
		reqAttrs[4] = new NameValue("ifIlmiVpi","5");
		reqAttrs[5] = new NameValue("ifMaxVccs","5");
		reqAttrs[6] = new NameValue("ifMaxActiveVpiBits","5");
		reqAttrs[7] = new NameValue("ifMaxVpcs","5");
		reqAttrs[8] = new NameValue("ifConfVpcs","5");
		reqAttrs[9] = new NameValue("ifConfVccs","5");
		reqAttrs[10] = new NameValue("ifMaxActiveVpiBits","5");
		reqAttrs[11] = new NameValue("ifMaxActiveVciBits","5");
		reqAttrs[12] = new NameValue("ifIlmiVpi","5");
		reqAttrs[13] = new NameValue("ifIlmiVci","5");
		reqAttrs[14] = new NameValue("ifMyNeighborIpAddr","0.0.0.0");
		reqAttrs[15] = new NameValue("ifMyNeighborIfName","SampleIf");
		reqAttrs[16] = new NameValue("ifCurrMaxVpiBits","5");
		reqAttrs[17] = new NameValue("ifCurrMaxVciBits","5");
		reqAttrs[18] = new NameValue("ifAdminStatus","2");

		OSSRequestElement elements[] = new OSSRequestElement[1]; 
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);
	}
	
	/**
	 * The get header adds Physical_Id_1=1 after the card. Two elements follow: the first names
	 * type, logical id 1 and four attributes to retrieve, and the second names only the id and one
	 * attribute.
	 */
	public OSSRequest createCSGetRequest(String sessionID, String operName) {
		System.out.println("Creating CS Get request..." + sessionID + "..." + operName);
		// string: requestType
		// string: requestMode
		// string: IPAddress
		// string: sessionID
		// string: operName
		NameValue data[] = new NameValue[8];
		data[0] = new NameValue("RequestType", "get");
		data[1] = new NameValue("RequestMode", "offline");
		data[2] = new NameValue("IPAddress", "172.16.90.160");
		data[3] = new NameValue("SessionID", sessionID);
		data[4] = new NameValue("operName", operName);
		data[5] = new NameValue("Shelf_Id","1");
		data[6] = new NameValue("Card_Id_1","15");
		data[7] = new NameValue("Physical_Id_1","1");

		NameValue reqAttrs[] = new NameValue[6];
		reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_1","ATM_Logical");
		reqAttrs[1] = new NameValue("Handle_Id_Logical_Id_1","1");
		// Filter_Retrieve repeats once per attribute to fetch, so names are not unique here;
		// passing such an element through getAuthenticateData would keep only the last one.
		reqAttrs[2] = new NameValue("Filter_Retrieve","ifIlmiVpi");
		reqAttrs[3] = new NameValue("Filter_Retrieve","ifConfVccs");
		reqAttrs[4] = new NameValue("Filter_Retrieve","ifMaxVccs");
		reqAttrs[5] = new NameValue("Filter_Retrieve","ifMaxActiveVpiBits");

		NameValue reqAttrsTwo[] = new NameValue[2];
		reqAttrsTwo[0] = new NameValue("Handle_Id_Logical_Id_1","1");
		reqAttrsTwo[1] = new NameValue("Filter_Retrieve","ifIlmiVpi");
		
		// One request carries two elements; the second omits Handle_Type_Logical_Type_1.
		OSSRequestElement elements[] = new OSSRequestElement[2]; 
		elements[0] = new OSSRequestElement(reqAttrs);
		elements[1] = new OSSRequestElement(reqAttrsTwo);

		return new OSSRequest(data,elements);
	}
	
	/**
	 * The list header has no shelf, card or physical pairs; the element filters by type
	 * ATM_Logical and names three attributes to return.
	 */
	public OSSRequest createCSListRequest(String sessionID, String operName) {
		
		System.out.println("Creating CS List request..." + sessionID + "..." + operName);
		// string: requestType
		// string: requestMode
		// string: IPAddress
		// string: sessionID
		// string: operName
		NameValue data[] = new NameValue[5];
		data[0] = new NameValue("RequestType", "list");
		data[1] = new NameValue("RequestMode", "offline");
		data[2] = new NameValue("IPAddress", "172.16.90.160");
		data[3] = new NameValue("SessionID", sessionID);
		data[4] = new NameValue("operName", operName);

		NameValue reqAttrs[] = new NameValue[4];
		reqAttrs[0] = new NameValue("Filter_Type","ATM_Logical");
		reqAttrs[1] = new NameValue("Filter_Retrieve","ifIlmiVpi");
		reqAttrs[2] = new NameValue("Filter_Retrieve","ifMaxVccs");
		reqAttrs[3] = new NameValue("Filter_Retrieve","ifMaxActiveVpiBits");

		OSSRequestElement elements[] = new OSSRequestElement[1]; 
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);
	}
	
	/**
	 * Delete targets logical id 1 of type ATM_Logical under Physical_Id_1=48, the same physical id
	 * the add request attaches to, while get and modify use 1.
	 */
	public OSSRequest createCSDeleteRequest(String sessionID, String operName) {

		System.out.println("Creating CS Delete request..." + sessionID + "..." + operName);
		// string: requestType
		// string: requestMode
		// string: IPAddress
		// string: sessionID
		// string: operName
		NameValue data[] = new NameValue[8];
		data[0] = new NameValue("RequestType", "delete");
		data[1] = new NameValue("RequestMode", "offline");
		data[2] = new NameValue("IPAddress", "172.16.90.160");
		data[3] = new NameValue("SessionID", sessionID);
		data[4] = new NameValue("operName", operName);
		data[5] = new NameValue("Shelf_Id","1");
		data[6] = new NameValue("Card_Id_1","15");
		data[7] = new NameValue("Physical_Id_1","48");

		NameValue reqAttrs[] = new NameValue[2];
		reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_1","ATM_Logical");
		reqAttrs[1] = new NameValue("Handle_Id_Logical_Id_1","1");

		OSSRequestElement elements[] = new OSSRequestElement[1]; 
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);
	}
	
	/**
	 * Modify uses the same location as get. Its element resends the add attributes with value 6
	 * instead of 5, and adds naming, address, index and userName pairs.
	 */
	public OSSRequest createCSModifyRequest(String sessionID, String operName) {
		System.out.println("Creating CS Modify request..." + sessionID + "..." + operName);
		// string: requestType
		// string: requestMode
		// string: IPAddress
		// string: sessionID
		// string: operName
		NameValue data[] = new NameValue[8];
		data[0] = new NameValue("RequestType", "modify");
		data[1] = new NameValue("RequestMode", "offline");
		data[2] = new NameValue("IPAddress", "172.16.90.160");
		data[3] = new NameValue("SessionID", sessionID);
		data[4] = new NameValue("operName", operName);
		data[5] = new NameValue("Shelf_Id","1");
		data[6] = new NameValue("Card_Id_1","15");
		data[7] = new NameValue("Physical_Id_1","1");

		// 25 slots for indices 0 to 24; keep the length in step with the last index.
		NameValue reqAttrs[] = new NameValue[25];
		reqAttrs[0] = new NameValue("Handle_Type_Logical_Type_1","ATM_Logical");
		reqAttrs[1] = new NameValue("Handle_Id_Logical_Id_1","1");
		reqAttrs[2] = new NameValue("Handle_Group_Logical_Group_1","99999");
		reqAttrs[3] = new NameValue("ifIlmiVpi","6");
		reqAttrs[4] = new NameValue("ifMaxVccs","6");
		reqAttrs[5] = new NameValue("ifMaxActiveVpiBits","6");
		reqAttrs[6] = new NameValue("logicalName","SampleLogical");
		reqAttrs[7] = new NameValue("logicalIfIndex","6");
		reqAttrs[8] = new NameValue("ifMaxVpcs","6");
		reqAttrs[9] = new NameValue("ifConfVpcs","6");
		reqAttrs[10] = new NameValue("ifConfVccs","6");
		reqAttrs[11] = new NameValue("ifMaxActiveVpiBits","6");
		reqAttrs[12] = new NameValue("ifMaxActiveVciBits","6");
		reqAttrs[13] = new NameValue("ifIlmiVpi","6");
		reqAttrs[14] = new NameValue("ifIlmiVci","6");
		reqAttrs[15] = new NameValue("ifMyNeighborIpAddr","0.0.0.0");
		reqAttrs[16] = new NameValue("ifMyNeighborIfName","SampleIf");
		reqAttrs[17] = new NameValue("ifCurrMaxVpiBits","6");
		reqAttrs[18] = new NameValue("ifCurrMaxVciBits","6");
		reqAttrs[19] = new NameValue("ifAddrType","3");
		reqAttrs[20] = new NameValue("ifAdminAddr","6");
		reqAttrs[21] = new NameValue("ifSubscrAddr","6");
		reqAttrs[22] = new NameValue("vpCrossConnIndexNext","6");
		reqAttrs[23] = new NameValue("trafficDescrParamIndexNext","6");
		reqAttrs[24] = new NameValue("userName","ossadmin");

		OSSRequestElement elements[] = new OSSRequestElement[1]; 
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data,elements);
	}
		
	/**
	 * Synchronous call.
	 * @param gwRef - The OSS Gateway reference.
	 * @param request - The OSS Request.
	 * @return The OSS Response.
	 */
	public OSSResponse performSyncOper(OSSGateway gwRef, OSSRequest request) {

		// The response stays null when execute throws ServiceException, so callers receive null
		// instead of an exception. performAllTests passes that null straight to printOSSResponse.
		OSSResponse response = null;

		try {
			if (gwRef == null)
				System.out.println("OSSGateway is null...");
			if (request == null)
				System.out.println("request is null");

			// Blocking call that returns the gateway's response to the whole request.
			response = gwRef.execute(request);
		}catch (ServiceException e) {
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * Asynchronous call.
	 * @param gwRef - The OSS Gateway reference.
	 * @param request - The OSS Request.
	 * @param cbi - The callback reference.
	 */
	public void performAsyncOper(OSSGateway gwRef, OSSRequest request, OSSCallbackInterface cbi) {

		// asyncExecute returns a response immediately. What the gateway later sends through the
		// callback goes to the servant behind cbi, such as the one OSSClientInit.initCallback
		// registers.
		OSSResponse response = null;

		try {
			System.out.println("Calling async request...");
			if (gwRef == null)
				System.out.println("OSSGateway is null...");
			if (request == null)
				System.out.println("request is null");
			
			response = gwRef.asyncExecute(cbi, request);
			System.out.println("Async request success...");
			// This reads responseElements[0].data[0], so the immediate response must hold at least
			// one element with at least one pair; otherwise the index throws, and that exception
			// is not caught here.
			System.out.println("Topic..." + response.responseElements[0].data[0].name + 
					"..." + response.responseElements[0].data[0].value);
		}catch (ServiceException e) {
			e.printStackTrace();
		}
	}	

}
