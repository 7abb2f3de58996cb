/*
 * Command-line test client that makes two OSS calls in sequence against a local WebLogic server.
 * It first sends an "authenticate" request and reads SessionID and operName from the first
 * response element. It then sends a "startDiag" request carrying those values and prints the
 * reply. The static fields carry the session values between the two steps, and any exception is
 * printed and ends the run.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssBean.OSS;
import com.dorvovan.zms.oss.OssBean.OSSHome;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

public class DGSejbClient {
	/**
	 * Shared static state: the bean reference plus the session values that the second request
	 * takes from the first response.
	 */
	static OSS oss = null;
	static OSSRequest ossRequest = null;
	static OSSResponse ossResponse = null;
	static String sessionID = null;
	static String operName = null;
	/**
	 * Starts as "0" and changes only when a printed response carries Server_Id.
	 */
	static String serverID = "0";

	public static void main(String[] args) {

		System.out.println("Starting OSS Demo...Take 1");
		try {

			Context ctx = getInitialContext();
			if( ctx != null ) {
				OSSHome osshome = (OSSHome)ctx.lookup("OSS");
				oss = osshome.create();
			}

			ossRequest = createAdsRequest("operator", "<password>");
			System.out.println("OSS Request was " + ossRequest);
			ossResponse = oss.execute(ossRequest);
			
			
			OSSResponseElement[] responseElementList = ossResponse.responseElements;
			// The authentication reply must hold at least one response element; the data of its
			// first element supplies the session values.
			OSSResponseElement responseElement = responseElementList[0];
			NameValue[] data =responseElement.data;
			
			for(int j=0; j<data.length; j++){	
				System.out.println(data[j].name +":" +data[j].value);
				NameValue responseData = data[j];
				
				// Each match overwrites the field, so only the last SessionID and operName entries
				// in the data survive.
				if(data[j].name.equals("SessionID")){  
				             sessionID = data[j].value;
				}else if(data[j].name.equals("operName")){  
				             operName = data[j].value;
				}
			}			
			
			// Passes the static values just captured; if the reply lacked either name, null is
			// sent in that attribute.
			ossRequest = createDgsStartRequest(sessionID, operName);
			ossResponse = oss.execute(ossRequest);

			if(ossResponse != null){
	        	   printOSSResponse(ossResponse);
			}

		} catch(Exception e) {
			System.out.println(e);	
		}
	}	


	/**
	 * Builds a startDiag request whose top-level attributes carry the routing and session data,
	 * while its single element names the target handle and the test parameters.
	 */
	public static OSSRequest createDgsStartRequest(String sessionID, String operName) {

		System.out.println("Creating DGS Start Request..."+sessionID+"..."+operName);
	
		NameValue [] data = new NameValue [5];
		data[0]=new NameValue("RequestType", "startDiag");
		data[1]=new NameValue("SessionID",  sessionID);
		data[2]=new NameValue("operName",  operName);
		data[3]=new NameValue("Version",  "1.1.2");
		data[4]=new NameValue("RequestMode", "online");

		// Test parameters travel as strings in one element, e.g. Duration "600" and Repetition
		// "6"; the bean hands the element array to the operation unchanged.
		NameValue [] reqAttrs = new NameValue[6];
		reqAttrs[0] = new NameValue("Handle_Type", "InfoServ_Card");
		reqAttrs[1] = new NameValue("Handle_Id", "283");
		reqAttrs[2] = new NameValue("Duration", "600");
		reqAttrs[3] = new NameValue("Repetition", "6");
		reqAttrs[4] = new NameValue("TestType", "1");
		reqAttrs[5] = new NameValue("ServerID", "0");

		OSSRequestElement[] elements = new OSSRequestElement[1];
		elements[0]=new OSSRequestElement( reqAttrs);

		return new OSSRequest(data, elements);
	}
        
        public static Context getInitialContext() throws Exception {
                Properties p = new Properties();
                p.put( Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
                p.put( Context.PROVIDER_URL, "t3://localhost:7001");
                p.put("java.naming.security.principal", "guest");
                p.put("java.naming.security.credentials", "<password>");
                return new InitialContext(p);
        }
			


	/**
	 * The authenticate request carries no SessionID or operName, because its reply is what
	 * supplies them.
	 */
	private static OSSRequest createAdsRequest(String username, String password){

		NameValue[]request = new NameValue[2];
		request[0]=new NameValue("RequestType",  "authenticate");
		request[1]=new NameValue("Version",  "1.1.2");

		NameValue[] requestElement = new NameValue[2];
		requestElement[0]=new NameValue("loginName",  username);
		requestElement[1]=new NameValue("password",  password);

		OSSRequestElement[] elements = new OSSRequestElement[1];
		elements[0]=new OSSRequestElement(requestElement);

		return new OSSRequest(request, elements);
	}

	/**
	 * Prints every name:value pair of the first response element and refreshes sessionID, operName
	 * and serverID from matching names; an empty element array or a null first element prints
	 * nothing.
	 */
	private static void printOSSResponse(OSSResponse ossResponse) {
		OSSResponseElement[] responseElementList = ossResponse.responseElements;
		if(responseElementList.length == 0){
		    return;
		}
		
		OSSResponseElement responseElement = responseElementList[0];
		if(responseElement == null){
		    return;
 		} 

		NameValue[] data =responseElement.data;

		for(int j=0; j<data.length; j++){	
			System.out.println(data[j].name +":" +data[j].value);
			NameValue responseData = data[j];

			if(data[j].name.equals("SessionID")){
				     sessionID = data[j].value;
			}else if(data[j].name.equals("operName")){
				     operName = data[j].value;
			}else if(data[j].name.equals("Server_Id")){
				     serverID = data[j].value;
			}
		}			
	}	
}
