/*
 * Command-line test client for the asynchronous notification path. Given a topic such as Region or
 * Card, the constructor connects to the OSS bean and loads the object type names into the
 * gateway's static list. It then builds an offline "notify" request whose single element names a
 * parent handle and a subject type. That request goes through OSSAsyncOper together with a new cb
 * instance, and the reply is printed. main then keeps its thread blocked after the constructor
 * returns.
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

public class NSejbClient{
        static OSS oss = null;
	/**
	 * The constructor declares its own local asyncOper, so this field stays null.
	 */
	static OSSAsyncOper asyncOper = null;
        static OSSRequest ossRequest = null;
        static OSSResponse ossResponse = null;
	/**
	 * Only printOSSResponse writes these; the constructor declares locals with the same names, so
	 * its values never reach these fields.
	 */
	static String sessionID = null;
	static String operName = null;

  public NSejbClient(String notifyType) { 
         
	  System.out.println("Starting NS Test...Take 1");
	  try {

                Context ctx = getInitialContext(); 
                // the object types the async opers check, loaded as the gateway loads them (OSSGatewayImpl)
                oss = ((OSSHome) ctx.lookup("OSS")).create();
                // Runs before the request is submitted, so the static list is filled by the time
                // OSSAsyncOper is used in this JVM.
                OSSGatewayImpl.zmsObjectList = OSSHandleConverter.prepareZMSObjectTypeNames(oss.getZMSObjectTypeNames());
                // The session values are fixed here instead of coming from an authenticate
                // exchange.
                String sessionID = String.valueOf(.03470722027505413);
                String operName =  "operator";

                ossRequest = createNSRequest(sessionID, operName, notifyType);

                System.out.println("OSS Request to NS...");
		// OSSAsyncOper gets the same naming context; its result is printed directly, so a null
		// response throws inside printOSSResponse and is caught below.
		OSSAsyncOper asyncOper = new OSSAsyncOper(ctx);
	        cb cbtest = new cb();
	        ossResponse = asyncOper.asyncExecute(cbtest, ossRequest);
                printOSSResponse(ossResponse);
	  }catch(Exception e) {
                System.out.println(e);
          }
  }
            
			

	/**
	 * Builds an authenticate request by filling the data field of a no-argument OSSRequestElement,
	 * and also stores the request in the static ossRequest.
	 */
	private static OSSRequest createAdsRequest(String username, String password){


		OSSRequestElement[] requestElements = new OSSRequestElement[1];
		requestElements[0]= new OSSRequestElement();

		 NameValue[] requestData = new NameValue[1];
		 requestData[0] = new NameValue("RequestType",  "authenticate");

		 NameValue[] data = new NameValue[2];
		 data[0]=new NameValue("loginName",  username);
		 data[1]=new NameValue("password",  password);

		 requestElements[0].data= data;
		 ossRequest = new OSSRequest(requestData, requestElements);
		 return ossRequest;
	}

        /**
         * Maps a topic to a parent handle and a Subject; for example "Card" gives Handle_Type
         * Device, Handle_Id "BAN Device" and Subject Card. RequestMode is offline, where the
         * diagnostic client uses online.
         */
        private static OSSRequest createNSRequest(String sessionID,
                                                  String operName,
                                                  String notifyType) {

                NameValue [] data = new NameValue[5];
                data[0]=new NameValue("RequestType", "notify");
                data[1]=new NameValue("SessionID", sessionID);
                data[2]=new NameValue("operName", operName);
                data[3]=new NameValue("Version", "1.1.2");
                data[4]=new NameValue("RequestMode", "offline");

		// Each branch fills all three slots; a topic that matches none of the six, including a
		// case mismatch such as "region", leaves every slot null and the request is still sent.
		NameValue [] reqAttrs = new NameValue[3];

		if (notifyType.equals("Region"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "Root");
			reqAttrs[1]=new NameValue("Handle_Id", "0");
			reqAttrs[2]=new NameValue("Subject", "Region");
		}
		else if (notifyType.equals("Device"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "Region");
			reqAttrs[1]=new NameValue("Handle_Id", "overhere");
			reqAttrs[2]=new NameValue("Subject", "Device");
		}
		else if (notifyType.equals("Card"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "Device");
			reqAttrs[1]=new NameValue("Handle_Id", "BAN Device");
			reqAttrs[2]=new NameValue("Subject", "Card");
		}
		else if (notifyType.equals("Physical"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "DSL_Card");
			reqAttrs[1]=new NameValue("Handle_Id", "15 DSL Card");
			reqAttrs[2]=new NameValue("Subject", "Physical");
		}
		else if (notifyType.equals("ATM_Logical"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "DSL_Physical");
			reqAttrs[1]=new NameValue("Handle_Id", "755 DSL Physical 1");
			reqAttrs[2]=new NameValue("Subject", "ATM_Logical");
		}
		else if (notifyType.equals("ATMPvc"))
		{
			reqAttrs[0]=new NameValue("Handle_Type", "ATM_Logical");
			reqAttrs[1]=new NameValue("Handle_Id", "802 ATM Logical 1 1");
			reqAttrs[2]=new NameValue("Subject", "ATMPvc");
		}

                OSSRequestElement[] elements = new OSSRequestElement[1];
                elements[0]=new OSSRequestElement( reqAttrs);

                return new OSSRequest(data, elements);
	}

        /**
         * Expects a non-empty element array with a non-null first element; otherwise it throws,
         * and in the constructor that exception is caught and printed.
         */
        private static void printOSSResponse(OSSResponse ossResponse) {
                OSSResponseElement[] responseElementList = 
                                      ossResponse.responseElements;
                OSSResponseElement responseElement = responseElementList[0];
                NameValue[] data =responseElement.data;

                System.out.println("Response description:" + 
				   ossResponse.overallDescription);

                for(int j=0; j<data.length; j++){
                        System.out.println(data[j].name +":" +data[j].value);
                        NameValue responseData = data[j];

                        // Later duplicates overwrite earlier ones, so the last SessionID and
                        // operName listed win.
                        if(data[j].name.equals("SessionID")){
                                     sessionID = data[j].value;
                        }else if(data[j].name.equals("operName")){
                                     operName = data[j].value;
                        }
                }
        }

        /**
         * Builds a WebLogic T3 naming context for a server on localhost port 7001, logging in as
         * guest.
         */
        public static Context getInitialContext() throws Exception {
                Properties p = new Properties();
                p.put( Context.INITIAL_CONTEXT_FACTORY,
		"weblogic.jndi.T3InitialContextFactory");
                p.put( Context.PROVIDER_URL, "t3://localhost:7001");
                p.put("java.naming.security.principal", "guest");
                p.put("java.naming.security.credentials", "<password>");
                return new InitialContext(p);
        }

        public static void main(String[] args) { 
		// Exactly one topic argument is required; any other count prints usage and exits with
		// status 1, but the topic itself is not checked against the listed names here.
		if(args.length != 1){
			System.out.println("Usage: java zms.oss.OssClient"
			+ ".NSejbClient <topic>");
			System.out.println("Available topics: Region Device Card "
			+ "Physical ATM_Logical ATMPvc");
			System.exit(1);
		}
		
		NSejbClient test = new NSejbClient(args[0]);

		// This is to keep the jvm from terminating.
		synchronized (test) {
			// Nothing in this class calls notify, so wait returns only on an interrupt, which is
			// printed before the loop waits again; the main thread never leaves this block.
			while (true) {
				try {
					test.wait();
				} catch (InterruptedException ie) {
					System.out.println(ie);
				}
			}
		}
        } 
}
