/*
 * Runs a fixed session against a remote OSS bean reached through JNDI: main looks up the home,
 * creates the bean, sends an authenticate request, then sends two add requests built from fixed
 * name/value lists. Every request has the same shape: a header array of NameValue pairs (request
 * type, target switch address, session values and location ids) plus one OSSRequestElement whose
 * attributes describe the object to act on. The session id and operator name from the authenticate
 * response are kept in static fields and copied into each later header, so authentication has to
 * run before any builder that reads them. printOSSResponse refreshes those fields from every
 * response it prints, along with the server id used by the diagnostic builders.
 */
package com.dorvovan.zms.oss.OssServer;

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

/**
 * All members are static, so main and printOSSResponse share state through the fields below, while
 * the request builders take the session values as arguments.
 */
public class ejbClient {
    /**
     * Set once in main from the home's create(); every execute call goes through it.
     */
    static OSS oss = null;
    /**
     * Holds the most recent request; main reassigns it before each execute, and createAdsRequest
     * also writes it directly before returning the same object.
     */
    static OSSRequest ossRequest = null;
    /**
     * Holds the most recent response; only its first element's data is ever read.
     */
    static OSSResponse ossResponse = null;
    /**
     * Filled from a response's "SessionID" entry and null until then; a null value is passed
     * unchanged into every request header built afterwards.
     */
    static String sessionID = null;
    static String operName = null;
    static String serverID = "0";       // some of the cs requests need this, but should be provided by ads response
    /**
     * Runs the sequence connect, authenticate, add AAL5 PVC, add IP logical. Any exception from
     * any step lands in the single catch, where it is printed and the remaining steps are skipped.
     * This covers lookup failures, remote errors and an empty response array.
     */
    public static void main(String[] args) {
    	System.out.println("Starting OSS Demo...Take 1");

    	try {
    		// "OSS" is the JNDI name the home is looked up under; the cast throws
    		// ClassCastException if the bound object is not an OSSHome.
    		Context ctx = getInitialContext();
    		if(ctx != null ) {
    			OSSHome osshome = (OSSHome) ctx.lookup("OSS");
    			// The bean created here serves all three execute calls below.
    			oss = osshome.create();
    		}

    		//authenticate with ADS to get sessionID, operName
    		ossRequest = createAdsRequest("oss_user", "<password>");
    		System.out.println("OSS Request was "+ossRequest);
            // This exchange must finish first because the loop below is the only place in main
            // that fills sessionID and operName for the later headers.
            ossResponse = oss.execute(ossRequest);
            
            // Parse out the sessionID and operName
            OSSResponseElement [] responseElementList = ossResponse.responseElements;
            // Only the first response element is read; an empty array throws
            // ArrayIndexOutOfBoundsException, which the catch below prints.
            OSSResponseElement responseElement = responseElementList[0];
            NameValue [] data = responseElement.data; 
            
            // Echoes every pair and keeps the last value seen if a key repeats. Names are matched
            // case-sensitively with equals, so "sessionid" would not match, and a null name throws
            // NullPointerException.
            for (int j=0; j<data.length; ++j)
            {
                System.out.println(data[j].name+":"+data[j].value);
                NameValue responseData = data[j];
                if (data[j].name.equals("SessionID")) 
                    sessionID = data[j].value;
                else if (data[j].name.equals("operName")) 
                    operName = data[j].value;
            }

    		//build OSS Request for switch access
    		ossRequest = createCSAddAAL5Request(sessionID, operName);
    		// The builder has already printed the session values; this prints the request object
    		// through its toString.
    		System.out.println("OSS Request to Add AAL5 PVC "+ossRequest);
            ossResponse = oss.execute(ossRequest);
            // Besides printing, this overwrites sessionID, operName and serverID from the AAL5
            // response when it carries those keys, so the next request uses whatever that response
            // returned.
            printOSSResponse(ossResponse);
            
    		// Sent after the AAL5 add because its element names an Aal5Vcl_AtmEndPoint parent at
    		// the same card 15, physical 40 and vci 40 that the previous request used.
    		ossRequest = createCSAddIPLogicalRequest(sessionID, operName);
    		System.out.println("OSS Request to Add IP Logical"+ossRequest);
            ossResponse = oss.execute(ossRequest);
            printOSSResponse(ossResponse);

        }catch (Exception e) {
    	  // Prints only the exception's toString, not its stack trace.
    	  System.out.println(e);
    	}
    }	
    	

    	//Return OSS Request to authenticate and get sessionID, operName
    	private static OSSRequest createAdsRequest(String username, String password) {
    		// Fills an empty element's data field instead of using the element constructor the
    		// other builders call. The header carries only RequestType, with no address or
    		// session, because no session exists yet.
    		OSSRequestElement[] nvs2 = new OSSRequestElement[1];
    		nvs2[0] = new OSSRequestElement();
    		NameValue[] nvs = new com.dorvovan.zms.oss.OssIDL.NameValue[1];
    		nvs[0] = new NameValue("RequestType", "authenticate");

    		// Credentials travel in the element, not the header, as the loginName and password
    		// entries.
    		NameValue[] nvs3 = new NameValue[2];
    		nvs3[0] = new NameValue("loginName", username);
       		nvs3[1] = new NameValue("password", password);
       		nvs2[0].data = nvs3;
            // Assigns the shared static as a side effect as well as returning it.
            ossRequest = new OSSRequest(nvs, nvs2);
            return ossRequest;
   	}
    	
    	//Return OSS Request to get DSL logicals
    	private static OSSRequest createCSGetRequest(String sessionID, String operName) {
    		// The header locates the target through the triple Shelf_Id, Card_Id_1 and
    		// Physical_Id_1 (shelf 1, card 4, physical 1). The element then names the ATM_Logical
    		// with id 1 at that location.
    		NameValue[] data={
    			new NameValue("RequestType", "list"),
    	  	 		new NameValue("IPAddress", "0.8.0.0"),						//make sure to enter proper ip address of switch	
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "4"),
    	  	 		new NameValue("Physical_Id_1", "1")
    	    		 };
    	    NameValue[] reqAttrs={
    	  	 		new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical"),
    	  	   		new NameValue("Handle_Id_Logical_Id_1","1")
    	    		 };
    	    
    	    // Each CS builder wraps its attributes the same way: one OSSRequestElement built from
    	    // the attribute array, paired with the header in the OSSRequest constructor.
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    	}

    	// Return OSS Request to Add ATM Logical
    	public static OSSRequest createCSAddRequest(String sessionID, String operName) {
        	// Echoes the arguments, so a null left by a failed authentication shows up here as
        	// "null".
        	System.out.println("Creating CS Add request..."+sessionID+"..."+operName);
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "8")
    	    };
    	    
    	    // A Parent_ pair names the existing DSL_Physical the new ATM_Logical goes under, and
    	    // the Handle_Type and Handle_Group keys give the new object's type and index 99999.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Physical_Type_1", "DSL_Physical"),		//parent must be specified
    	    		new NameValue("Parent_Id_Physical_Id_1", "8"),						//parent id must be specified
    	    		new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical"),			//type of logical to create must be specified
    	    		new NameValue("Handle_Group_Logical_Group_1", "99999"),				//index id must be specified
    	    		new NameValue("ifIlmiVpi", "5"),									//below are optional but must be supported					
    	    		new NameValue("ifMaxVccs", "5"),
    	    		new NameValue("ifMaxActiveVpiBits", "5"),
    	    		new NameValue("logicalName", "DemoLogical"),
    	    		new NameValue("logicalIfIndex", "5"),								//below come from DSL.ATM_Logical fields
    	    		new NameValue("ifMaxVpcs", "5"),
    	    		new NameValue("ifConfVpcs", "5"),
    	    		new NameValue("ifConfVccs", "5"),
    	    		new NameValue("ifMaxActiveVpiBits", "5"),
    	    		new NameValue("ifMaxActiveVciBits", "5"),
    	    		new NameValue("ifIlmiVpi", "5"),
    	    		new NameValue("ifIlmiVci", "5"),
    	    		new NameValue("ifMyNeighborIpAddr", "0.0.0.0"),
    	    		new NameValue("ifMyNeighborIfName", "DemoIf"),
    	    		new NameValue("ifCurrMaxVpiBits", "5"),
    	    		new NameValue("ifCurrMaxVciBits", "5"),
    	    		new NameValue("ifAddrType", "3"),
    	    		new NameValue("ifAdminAddr", "5"),
    	    		new NameValue("ifSubscrAddr", "5"),
    	    		new NameValue("vpCrossConnIndexNext", "5"),
    	    		new NameValue("trafficDescrParamIndexNext", "5"),
    	    		new NameValue("userName", "oss_user")		
    	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to Add ATM PVC TrafficDesc
    	public static OSSRequest createCSAddTDRequest(String sessionID, String operName) {
        	System.out.println("Creating CS Add request..."+sessionID+"..."+operName);
    	    // The header has no shelf, card or physical ids, because the element's parent is the
    	    // Device itself rather than a physical.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),    	  	 		
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName)
    	    };
    	    
    	    // All values are strings, numbers included; for example String.valueOf(6) produces the
    	    // same "6" a literal would.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Physical_Type_1", "Device"),							//parent must be specified
    	    		new NameValue("Handle_Type_Logical_Type_1", "ATMTrafficDesc"),					//type of logical to create must be specified
    	    		new NameValue("name", "OSSAdded-ATM-TD"),
    	    		new NameValue("trafficDescrType", "PCR CLP=0+1 (cells/sec)"),
    	    		new NameValue("trafficDescrParam1", "1234"),									//below are optional but must be supported					
    	    		new NameValue("serviceCategory", String.valueOf(6)),
    	    		new NameValue("trafficFrameDiscard", "1"),
    	    		new NameValue("trafficDescrIndex", "12")		
    	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to Get ATM PVC
    	public static OSSRequest createCSGetATMLogicalRequest(String sessionID, String operName) {
        	System.out.println("Creating CS Get request..."+sessionID+"..."+operName);
    	    // The header locates shelf 1, card 10, physical 9, and the element picks ATM_Logical
    	    // id 1 there.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "get"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "10"),
    	  	 		new NameValue("Physical_Id_1", "9")
    	    };
    	    
    	    // Each field to return is its own Filter_Retrieve entry, with the key repeated once
    	    // per field, so the four entries here ask for four fields.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical"),
    	    		new NameValue("Handle_Id_Logical_Id_1", "1"),
    	    		new NameValue("Filter_Retrieve", "ifIlmiVpi"),
    	    		new NameValue("Filter_Retrieve", "ifConfVccs"),
    	    		new NameValue("Filter_Retrieve", "ifMaxVccs"),
    	    		new NameValue("Filter_Retrieve", "ifMaxActiveVpiBits")		
    	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to Add AAL5 PVC
    	public static OSSRequest createCSAddAAL5Request(String sessionID, String operName) {
        	System.out.println("Creating CS Add AAL5 request..."+sessionID+"..."+operName);
    	    // The location triple is shelf 1, card 15, physical 40; the element's vci is also 40.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "15"),
    	  	 		new NameValue("Physical_Id_1", "40")
    	    };
    	    
    	    // Key suffixes tie parent and child together. The existing ATM_Logical is described
    	    // with suffix-1 keys (id 1, group -1), and the new Aal5Vcl_AtmEndPoint uses suffix-2
    	    // keys with group 123456.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Logical_Type_1", "ATM_Logical"),		//parent must be specified
    	    		new NameValue("Parent_Id_Logical_Id_1", "1"),					//parent id must be specified
    	    		new NameValue("Parent_Group_Logical_Group_1", "-1"),
    	    		new NameValue("Handle_Type_Logical_Type_2", "Aal5Vcl_AtmEndPoint"),		//type of logical to create must be specified
    	    		new NameValue("Handle_Group_Logical_Group_2", "123456"),				//index id must be specified
    	    		new NameValue("name", "OSSAdded-ATM-AAL5PVC"),
    	    		new NameValue("vpi", "0"),											//below are optional but must be supported					
    	    		new NameValue("vci", "40"),
    	    		new NameValue("encapsType", String.valueOf(1)),
    	    		new NameValue("vclAdminStatus", "1"),
    	    		new NameValue("vclRxTrafficDescrIndex", "5"),
    	    		new NameValue("vclTxTrafficDescrIndex", "5"),
    	    		new NameValue("cpcsRxSduSize", "1"),
    	    		new NameValue("vclConnKind", "1"),
    	    		new NameValue("vccAalType", "3"),
    	    		new NameValue("cpcsTxSduSize", "1"),
    	    		new NameValue("vclCastType", "1")		
    	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }
  
    	// Return OSS Request to Add IP Logical
    	public static OSSRequest createCSAddIPLogicalRequest(String sessionID, String operName) {
        	System.out.println("Creating CS Add IP Logical request..."+sessionID+"..."+operName);
    	    // Unlike the AAL5 header, this one adds Logical_Id_1, extending the location from the
    	    // physical down to logical 1.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "15"),
    	  	 		new NameValue("Physical_Id_1", "40"),
    	  	 		new NameValue("Logical_Id_1", "1")
    	    };
    	    
    	    // The parent here is the suffix-2 Aal5Vcl_AtmEndPoint, and the new Ip_Logical takes
    	    // suffix 3, one level below the chain from the AAL5 request; its Parent_Group key
    	    // keeps suffix 1 with -1. Addresses are dotted-quad strings and the enable flags are
    	    // "1".
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Logical_Type_2", "Aal5Vcl_AtmEndPoint"),		//parent must be specified
    	    		new NameValue("Parent_Id_Logical_Id_2", "1"),					//parent id must be specified
    	    		new NameValue("Parent_Group_Logical_Group_1", "-1"),
    	    		new NameValue("Handle_Type_Logical_Type_3", "Ip_Logical"),		//type of logical to create must be specified
    	    		new NameValue("Handle_Group_Logical_Group_3", "12345"),			//index id must be specified
    	    		new NameValue("name", "OSSAdded-IPLogical"),
    	    		new NameValue("vpi", "0"),										//below are optional but must be supported					
    	    		new NameValue("vci", "40"),
    	    		new NameValue("dhcp", "1"),
    	    		new NameValue("lgId", "1"),
    	    		new NameValue("addr", "10.10.10.1"),
    	    		new NameValue("netMask", "255.255.255.0"),
    	    		new NameValue("bcastAddr", "10.10.10.255"),
    	    		new NameValue("destAddr", "0.0.0.0"),
    	    		new NameValue("farEndAddr", "10.10.10.2"),
    	    		new NameValue("reasmMaxSize", "1024"),
       	    		new NameValue("pointToPoint", "1"),
       	    		new NameValue("mcastEnabled", "1"),
       	    		new NameValue("fwdEnabled", "1"),
       	    		new NameValue("mcastFwdEnabled", "1"),
       	    		new NameValue("natEnabled", "1"),
       	    		new NameValue("bcastEnabled", "1"),
       	    		new NameValue("ifAdminStatus", "1"),
       	    		new NameValue("rdIndex", "1")
    	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to Add AAL2 PVC
    	public static OSSRequest createCSAddAAL2Request(String sessionID, String operName) {
        	System.out.println("Creating CS Add AAL2 request..."+sessionID+"..."+operName);
    	    // Same card 15 as the AAL5 request but physical 41, matched by vci 41 in the element.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "15"),
    	  	 		new NameValue("Physical_Id_1", "41")
    	    };
    	    
    	    // Follows the AAL5 element's parent/handle layout, with Aal2Vcl_AtmEndPoint as the new
    	    // type and vccAalType "6" where the AAL5 request sends "3".
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Logical_Type_1", "ATM_Logical"),		//parent must be specified
    	    		new NameValue("Parent_Id_Logical_Id_1", "1"),					//parent id must be specified
    	    		new NameValue("Parent_Group_Logical_Group_1", "-1"),
    	    		new NameValue("Handle_Type_Logical_Type_2", "Aal2Vcl_AtmEndPoint"),		//type of logical to create must be specified
    	    		new NameValue("Handle_Group_Logical_Group_2", "123456"),				//index id must be specified
    	    		new NameValue("name", "OSSAdded-ATM-AAL2PVC"),
    	    		new NameValue("vpi", "0"),											//below are optional but must be supported					
    	    		new NameValue("vci", "41"),
    	    		new NameValue("aal2VclMaxCpsSduSize", "45"),
    	    		new NameValue("vclAdminStatus", "1"),
    	    		new NameValue("vclRxTrafficDescrIndex", "3"),
    	    		new NameValue("vclTxTrafficDescrIndex", "3"),
    	    		new NameValue("atmVccAal2VccI", "1"),
    	    		new NameValue("vclConnKind", "1"),
    	    		new NameValue("vccAalType", "6"),
    	    		new NameValue("atmVccAal2AppId", "18"),
    	    		new NameValue("vclCastType", "1"),
    	    		new NameValue("atmVccAal2SigVccI", "1"),
    	    		new NameValue("aal2VclAudioProfileIdentifier", "1"),
    	    		new NameValue("aal2VclSscsDefaultType", "1"),
    	    		new NameValue("aal2VclMaxNumberMultiplexChannels", "1"),
    	    		new NameValue("minCid", "1"),
    	    		new NameValue("maxCid", "1"),
    	    		new NameValue("aal2VclTrunkType", "1"),
    	    		new NameValue("aal2VclPCMEncoding", "1"),
    	    		new NameValue("aal2VclMaxLengthFrame", "1000"),
    	    		new NameValue("aal2VclMaxSDULength", "1000")
     	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to Add ATM CID
    	public static OSSRequest createCSAddATMCIDRequest(String sessionID, String operName) {
        	System.out.println("Creating CS Add ATM-CID request..."+sessionID+"..."+operName);
    	    // Adds Logical_Id_1 to the location as the IP logical request does; physical 42
    	    // matches vci 42 below.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "add"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName),
    	  	 		new NameValue("Shelf_Id", "1"),
    	  	 		new NameValue("Card_Id_1", "15"),
    	  	 		new NameValue("Physical_Id_1", "42"),
    	  	 		new NameValue("Logical_Id_1", "1")
    	    };
    	    
    	    // The parent is the suffix-2 Aal2Vcl_AtmEndPoint and the new ATMCid takes suffix 3,
    	    // the same chaining the IP logical request uses.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Parent_Type_Logical_Type_2", "Aal2Vcl_AtmEndPoint"),		//parent must be specified
    	    		new NameValue("Parent_Id_Logical_Id_2", "1"),					//parent id must be specified
    	    		new NameValue("Parent_Group_Logical_Group_2", "-1"),
    	    		new NameValue("Handle_Type_Logical_Type_3", "ATMCid"),		//type of logical to create must be specified
    	    		new NameValue("Handle_Group_Logical_Group_3", "123456"),			//index id must be specified
    	    		new NameValue("name", "OSSAdded-ATM-CID"),
    	    		new NameValue("vpi", "0"),										//below are optional but must be supported					
    	    		new NameValue("vci", "42"),
    	    		new NameValue("logicalIfIndex", "22"),
       	    		new NameValue("adminStatus", "1"),
       	    		new NameValue("index", "12"),
       	    		new NameValue("sccsType", "1"),
       	    		new NameValue("pcmEncoding", "1"),
       	    		new NameValue("maxLengthFrame", "1"),
       	    		new NameValue("maxSDULength", "6"),
       	    		new NameValue("rasTimer", "100"),
       	    		new NameValue("preferredApIndex", "1")
     	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    }

    	// Return OSS Request to get Logical
    	public static OSSRequest createCSListRequest(String sessionID, String operName) {
        	System.out.println("Creating CS List request..."+sessionID+"..."+operName);
    	    // The list header carries no location ids, so the element's filter alone sets the
    	    // scope.
    	    NameValue[] data={
    	  	 		new NameValue("RequestType", "list"),
    	  	 		new NameValue("IPAddress", "172.16.90.160"),
    	  	 		new NameValue("SessionID", sessionID),
    	  	 		new NameValue("operName", operName)
    	    };
    	    
    	    // The three Filter_Retrieve entries name the fields to return for each matching
    	    // ATM_Logical.
    	    NameValue[] reqAttrs={
    	    		new NameValue("Filter_Type", "ATM_Logical"),				//must use this parameter instead of 'Handle_Type_Logical_Type_1'
    	    		new NameValue("Filter_Retrieve", "ifIlmiVpi"),
    	    		new NameValue("Filter_Retrieve", "ifMaxVccs"),
    	    		new NameValue("Filter_Retrieve", "ifMaxActiveVpiBits")
     	    };
    	    
    	    OSSRequestElement[] elements=new OSSRequestElement[1]; 
    	    elements[0]=new OSSRequestElement(reqAttrs);
    	    return new OSSRequest(data,elements);
    	}
    	
    	/**
    	 * The header carries Server_Id from the static serverID, which starts as "0" and changes
    	 * only when printOSSResponse sees a Server_Id entry. The element names its target with a
    	 * Handle_Id_Device_Id key rather than the Logical_Id key used elsewhere.
    	 */
    	private static OSSRequest createDgsStartRequest(String sessionID, String operName) {
    		NameValue[] data = {
    				new NameValue("RequestType", "startDiag"),
   					new NameValue("IPAddress", "172.16.90.160"),
   					new NameValue("SessionID", sessionID),
   					new NameValue("operName", operName),
   					new NameValue("Server_Id", serverID), 
    			};

    		NameValue[] reqAttrs = {
    				new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical"),
    				new NameValue("Handle_Id_Device_Id_1", "1"),
    		};
    		
    		OSSRequestElement[] elements = new OSSRequestElement[1];
    		elements[0] = new OSSRequestElement(reqAttrs);
    		return new OSSRequest(data, elements);
    	}
    		
    	 /**
    	  * The header is built exactly as in createDgsStartRequest, including the current
    	  * serverID; the element addresses ATM_Logical id 1 through Handle_Id_Logical_Id_1.
    	  */
    	 private static OSSRequest createDgsStopRequest(String sessionID, String operName) {
     		NameValue[] data = {
    				new NameValue("RequestType", "startDiag"),
   					new NameValue("IPAddress", "172.16.90.160"),
   					new NameValue("SessionID", sessionID),
   					new NameValue("operName", operName),
   					new NameValue("Server_Id", serverID), 
    			};

    		NameValue[] reqAttrs = {
    				new NameValue("Handle_Type_Logical_Type_1", "ATM_Logical"),
    				new NameValue("Handle_Id_Logical_Id_1", "1"),
    		};
    		
    		OSSRequestElement[] elements = new OSSRequestElement[1];
    		elements[0] = new OSSRequestElement(reqAttrs);
    		return new OSSRequest(data, elements);
    	}
    	 
    	 /**
    	  * Echoes every pair of the first response element. As a side effect it copies the
    	  * SessionID, operName and Server_Id values into the static fields, so each printed
    	  * response can replace the values the next builder call receives. Keys are tested in that
    	  * order with else-if, so each pair updates at most one field.
    	  */
    	 private static void printOSSResponse(OSSResponse ossResponse) {
             // Parse out the sessionID, operName, and serverID (if exists)
             OSSResponseElement [] responseElementList = ossResponse.responseElements;
             // Same first-element-only read as main. An empty responseElements array or a null
             // data array throws here, and the exception propagates to main's catch.
             OSSResponseElement responseElement = responseElementList[0];
             NameValue [] data = responseElement.data; 
             
             for (int j=0; j<data.length; ++j)
             {
                 System.out.println(data[j].name+":"+data[j].value);
                 NameValue responseData = data[j];
                 if (data[j].name.equals("SessionID")) 
                     sessionID = data[j].value;
                 else if (data[j].name.equals("operName")) 
                     operName = data[j].value;
                 else if (data[j].name.equals("Server_Id")) 
                     serverID = data[j].value;
             }
    	 }
    	 
      	/**
      	 * Builds a JNDI InitialContext from four environment entries: the initial context factory
      	 * class, provider URL, security principal and credentials. Connection or login failures
      	 * surface through the throws clause and end in main's catch.
      	 */
      	public static Context getInitialContext() throws Exception{
      		Properties p = new Properties();
      		// Connect to a server on the local machine on the default port
            // with the username/password defaults
            p.put(Context.INITIAL_CONTEXT_FACTORY,"weblogic.jndi.T3InitialContextFactory");
            p.put(Context.PROVIDER_URL,"t3://localhost:7001" );
            p.put(Context.SECURITY_PRINCIPAL, "guest");
            p.put(Context.SECURITY_CREDENTIALS, "<password>");
            // A constructor call never yields null, so main's null check always passes when this
            // method returns normally.
            return new InitialContext(p);

        }
    }
