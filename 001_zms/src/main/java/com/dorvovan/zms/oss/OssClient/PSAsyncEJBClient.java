/*
 * Runs one asynchronous poll test against the OSS bean. The constructor looks the bean up through
 * JNDI and loads its ZMS object type names into the gateway's shared list. It then builds a poll
 * request for a fixed DSL_Physical handle with the given poll interval and template name, and
 * submits it to OSSAsyncOper with a cb callback. The immediate response is printed, and its
 * SessionID and operName are copied into static fields. main then blocks on the instance's
 * monitor, so the process keeps running after the constructor returns.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssBean.OSS;
import com.dorvovan.zms.oss.OssBean.OSSHome;
import com.dorvovan.zms.oss.OssCommon.OSSHandleConverter;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssOper.OSSAsyncOper;
import com.dorvovan.zms.oss.OssServer.OSSGatewayImpl;
import com.dorvovan.zms.oss.OssUtils.cb;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;


public class PSAsyncEJBClient {

    static OSS     oss        = null;
    static OSSAsyncOper asyncOper = null;
    static OSSRequest ossRequest = null;
    static OSSResponse ossResponse = null;
    static String  sessionID  = null;
    static String  operName   = null;
    /**
     * All work happens here. Any exception is printed and swallowed, so main still goes on to wait
     * even when the lookup or submission failed.
     */
    public PSAsyncEJBClient(String pollInterval, String templateName) {
        System.out.println("Starting PS Async Test...Take 1");

          try {   
            Context     ctx = null;
            
            ctx = getInitialContext();
            // the object types the async opers check, loaded as the gateway loads them (OSSGatewayImpl)
            oss = ((OSSHome) ctx.lookup("OSS")).create();
            // zmsObjectList is a static field of OSSGatewayImpl, so this assignment replaces
            // whatever list the JVM already held.
            OSSGatewayImpl.zmsObjectList = OSSHandleConverter.prepareZMSObjectTypeNames(oss.getZMSObjectTypeNames());
            // The session ID is a fixed literal turned into a string, and operName is fixed too.
            // No login request is sent before the poll.
            String sessionID = String.valueOf(0.03470722027505413);
            String operName = "demouser";
            
            //create the PSRequest
            ossRequest = createPSRequest(sessionID, operName, pollInterval, templateName);
            
            //Get the Async oper reference
            OSSAsyncOper asyncOper = new OSSAsyncOper(ctx);
            
            // Create the call back
            cb cbtest = new cb();
            
            // execute the request
            ossResponse = asyncOper.asyncExecute(cbtest, ossRequest);
            // Only the first response element is printed. An empty element array throws here and
            // lands in the catch below.
            printOSSResponse(ossResponse);


        } catch (Exception e) {
            System.out.println(e);
        }

    }

  /**
   * Builds an authenticate request with the credentials in its single element. Besides returning
   * the request, it also stores it in the static ossRequest field.
   */
  private static OSSRequest createAdsRequest(String username, String password) {
                
        // Create the request element array
        OSSRequestElement[] requestElements = new OSSRequestElement[1];
        requestElements[0] = new OSSRequestElement();
                
        // Load it up for ADS
        NameValue requestData[] = new NameValue[1];
        requestData[0] = new NameValue("RequestType", "authenticate");
                
        NameValue[] data = new NameValue[2];
        data[0] = new NameValue("loginName", username);
        data[1] = new NameValue("password", password);
        requestElements[0].data=data;

        ossRequest = new OSSRequest(requestData, requestElements);
        return ossRequest;
}
 /**
     * This is the PS sample request
     *
     **/
    private static OSSRequest createPSRequest(String sessionID, String operName, String pollInterval, String templateName)
    {
        NameValue[] data = new NameValue[5];
        data[0] = new NameValue("RequestType", "poll");
        data[1] = new NameValue("SessionID", sessionID);
        data[2] = new NameValue("operName", operName);
        data[3] = new NameValue("Version", "1.1.2");
        data[4] = new NameValue("RequestMode", "offline");

        // handle, poll interval and template of the request
        NameValue[] reqAttrs = new NameValue[4];
        reqAttrs[0] = new NameValue("Handle_Type", "DSL_Physical");
        // The handle is fixed at DSL_Physical id 283. Only the poll interval and template name
        // come from the command line.
        reqAttrs[1] = new NameValue("Handle_Id", "283");
        reqAttrs[2] = new NameValue("Poll_Interval", pollInterval);
        reqAttrs[3] = new NameValue("Filter_Name", templateName);
        OSSRequestElement[] elements = new OSSRequestElement[1];
        elements[0] = new OSSRequestElement(reqAttrs);
        
        // create a new Request object
        return new OSSRequest(data, elements);

    }

   /**
    * Prints every name:value pair of element 0 only. As a side effect, it stores SessionID and
    * operName into the static fields when those names appear.
    */
   private static void printOSSResponse(OSSResponse ossResponse) {

        OSSResponseElement[] responseElementList = ossResponse.responseElements;
        OSSResponseElement responseElement = responseElementList[0];
        NameValue[] data = responseElement.data;
        
        // this prints out the response to the console window
        for (int j=0;j < data.length; j++) {
            System.out.println(data[j].name+":"+data[j].value);
                        NameValue responseData = data[j];
                        if (data[j].name.equals("SessionID")) { 
                                sessionID = data[j].value; 
                        } else if (data[j].name.equals("operName")) { 
                                operName = data[j].value;       
                        }       
        }
    } 

    /**
     * Builds the JNDI environment for the T3 initial context factory with a guest principal. If
     * the naming service cannot be reached, the resulting exception is reported by the
     * constructor's catch.
     */
    public static Context getInitialContext()
        throws Exception{

        Properties p = new Properties();
        //Weblogic Server
        p.put(Context.INITIAL_CONTEXT_FACTORY,"weblogic.jndi.T3InitialContextFactory");
        p.put(Context.PROVIDER_URL,"t3://localhost:7001");
        p.put(Context.SECURITY_PRINCIPAL, "guest");
        p.put(Context.SECURITY_CREDENTIALS, "PASSWORD_PLACEHOLDER");
        return new InitialContext(p);

    }
    /**
     * Expects exactly two arguments, the poll interval and then the template name. Any other count
     * prints usage and exits with status 1.
     */
    public static void main(String[] args) {
        // This is the client test ...
        if (args.length != 2) {
            System.out.println ("Usage: java zms.oss.OssClient.PSEJBClient <PollInterval> <TemplateName>");
            System.exit(1);
        }

        PSAsyncEJBClient test = new PSAsyncEJBClient(args[0], args[1]);
        // wait must be called while holding the instance's monitor. The loop is unconditional and
        // an interrupt is printed and retried, so main never returns on its own.
        synchronized (test) {
            while (true) {
                try {
                    test.wait();
                } catch (InterruptedException ie) {
                  System.out.println (ie);
                  continue;
                }
            }
        }       
    }

}
