/*
 * Synchronous demo against the OSS bean. main looks the bean up through JNDI, authenticates with a
 * fixed login, and takes SessionID and operName from the first response element. It then sends a
 * getStatus request for a fixed BAN_Device handle asking for two attributes. The reply is printed
 * through printOSSResponse, which also refreshes the static session fields and serverID. Any
 * exception is printed to the console and main simply ends.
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


public class PSejbClient {

    static OSS     oss        = null; 
    static OSSRequest ossRequest      = null;
    static OSSResponse ossResponse    = null;
    static String  sessionID  = null;
    static String  operName   = null;
    /**
     * Starts as "0" and changes only when printOSSResponse meets a Server_Id pair.
     */
    static String  serverID   = "0";
    
    public static void main(String[] args) {
        System.out.println("Starting OSS Demo...Take 1");  

          try {   
            Context     ctx = null;
            
            ctx = getInitialContext();
            // getInitialContext either returns a new context or throws, so this branch is taken
            // whenever it is reached.
            if (ctx != null) {
                OSSHome osshome=(OSSHome) ctx.lookup("OSS");
                oss = osshome.create();
            } 
           
            // Execute the ADS Login
            ossRequest = createAdsRequest("demouser", "PASSWORD_PLACEHOLDER");
            System.out.println("OSS Request was "+ossRequest);
            // Calls the bean directly and waits for the reply. The login reply carries the session
            // data parsed below.
            ossResponse = oss.execute(ossRequest);
            
            // Parse out the sessionID and operName
            OSSResponseElement[] responseElementList = ossResponse.responseElements;
        
            // Only element 0 is read. An empty element array throws here and ends main through the
            // catch.
            OSSResponseElement responseElement = responseElementList[0];
            NameValue[] data = responseElement.data;
            for (int j=0;j < data.length; j++) {
                System.out.println(data[j].name+":"+data[j].value);
                NameValue responseData = data[j];
                if (data[j].name.equals("SessionID")) { 
                    sessionID = data[j].value; 
                } else if (data[j].name.equals("operName")) { 
                    operName = data[j].value;       
                }       
            }

        // Create the PSStatus Request
            ossRequest = createPSStatusRequest(sessionID, operName);
            ossResponse = oss.execute(ossRequest);
            // The null check guards printOSSResponse, which reads responseElements without one.
            if (ossResponse != null) {
                printOSSResponse(ossResponse);
            } 

        } catch (Exception e) {
            System.out.println(e);
        }

    }

  /**
   * Builds a getStatus request whose header carries the session from login, version 1.1.2 and
   * offline mode. The element names a fixed BAN_Device handle with id 1.
   */
  public static OSSRequest createPSStatusRequest(String sessionID, String operName)
    {
        System.out.println("Creating PS Status Request..."+sessionID+"..."+operName);
        NameValue[] request = new NameValue[5];
        request[0] = new NameValue("RequestType", "getStatus");
        request[1] = new NameValue("SessionID", sessionID);
        request[2] = new NameValue("operName", operName);
        request[3] = new NameValue("Version", "1.1.2");
        request[4] = new NameValue("RequestMode", "offline");


        // device handle and the attributes to retrieve
        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Handle_Type", "BAN_Device");
        reqAttrs[1] = new NameValue("Handle_Id", "1");
        // Retrieve appears twice. An array of pairs keeps both entries in order, which a
        // single-key map would not.
        reqAttrs[2] = new NameValue("Retrieve", "systemConfigurationNumCards");
        reqAttrs[3] = new NameValue("Retrieve", "systemConfigurationNumShelves");

        OSSRequestElement[] elements = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        
        // create a new Request object
        return new OSSRequest(request, elements);

}

    public static Context getInitialContext()
        throws Exception{

        // Same JNDI environment as the async client: the T3 initial context factory and a guest
        // principal. A connection failure surfaces as an exception caught in main.
        Properties p = new Properties();
        //Weblogic Server
        p.put(Context.INITIAL_CONTEXT_FACTORY,"weblogic.jndi.T3InitialContextFactory");
        p.put(Context.PROVIDER_URL,"t3://localhost:7001");
        p.put(Context.SECURITY_PRINCIPAL, "guest");
        p.put(Context.SECURITY_CREDENTIALS, "PASSWORD_PLACEHOLDER");
        return new InitialContext(p);

    }

  /**
   * The header holds RequestType and Version, and the login name and password go in the single
   * request element.
   */
  private static OSSRequest createAdsRequest(String username, String password) {
                
        NameValue request[] = new NameValue[2];
        request[0] = new NameValue("RequestType", "authenticate");
        request[1] = new NameValue("Version", "1.1.2");
        NameValue[] requestElement = new NameValue[2];        
        requestElement[0] = new NameValue("loginName", username);
        requestElement[1] = new NameValue("password", password);
        OSSRequestElement[] elements = new OSSRequestElement[1];
            elements[0] =  new OSSRequestElement(requestElement);       

        return new OSSRequest(request, elements);
}

   /**
    * Returns early when there are no elements or element 0 is null. Otherwise it prints every pair
    * and updates sessionID, operName and serverID, with a later duplicate name overwriting an
    * earlier one.
    */
   private static void printOSSResponse(OSSResponse ossResponse) {

        OSSResponseElement[] responseElementList = ossResponse.responseElements;
        if (responseElementList.length == 0)
            return;
        OSSResponseElement responseElement = responseElementList[0];
        if (responseElement != null) {
            NameValue[] data = responseElement.data;
        
            // this prints out the response to the console window
            for (int j=0;j < data.length; j++) {
                System.out.println(data[j].name+":"+data[j].value);
                NameValue responseData = data[j];
                if (data[j].name.equals("SessionID")) { 
                    sessionID = data[j].value; 
                } else if (data[j].name.equals("operName")) { 
                    operName = data[j].value;       
                } else if (data[j].name.equals("Server_Id")) {
                    serverID = data[j].value;
                }       
            }
        }
    } 

}
