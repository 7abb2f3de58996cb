package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayOperations;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Queries a region's devices through the OSS gateway and writes per-device used and free port
 * counts. Every query method logs in again first, reading the login name from args[3] and the
 * password from args[5].
 */
public class OSSGetPortInfoOfRegion {

    // Attributes
	private OSSGateway   gwRef;
	private String[]     args;   //hold's the arguments passed to OSS client;
	private PrintStream  portInfoLog;
	private String       sessionID;
 	private String       operName;
 	/**
 	 * Filled by setDevicesOfRegion. A slot stays null when a device response lacks any of name,
 	 * deviceIP or Handle_Id.
 	 */
 	private ZMSDevice[]  devsOfRegion;  
 	/**
 	 * Reset to a new table for each device in getPortsInfo. Keys are lineGroupId values, so a port
 	 * used by several objects counts once.
 	 */
 	private Hashtable    portUsageTable;
    
    
 	public OSSGetPortInfoOfRegion(final OSSGateway gwRef,
                final String[] requestString, final PrintStream portInfoLog)
    {
        this.gwRef         = gwRef;
        this.args          = requestString;
        this.portInfoLog  = portInfoLog;
    }
	
	///////////////////////////////////////////////////////////////////
    //
    // This functions creates the OSS request to login to ZMS, calls the 
    // performSyncOper function to send the request and process the response. 
    // After the response is processed, the Session ID and operName are 
    // stored for the following requests.
    //
    ///////////////////////////////////////////////////////////////////
    protected boolean performLogin(String loginName, String password){
    	try {
        	
        	// Create OSS Request for ADSL Login
	        OSSRequest request = createADSLoginRequest(loginName, password) ;
	
	        //We send the request to the OSSGateway using the reference.
	        OSSResponse response;
	        response = performSyncOper(gwRef, request);

	        // Only the first response element is read. A null response from performSyncOper throws
	        // here and is caught, so login reports false.
	        HashMap authData = getAuthenticateData(response.responseElements[0]);
	        this.sessionID = (String)authData.get("SessionID");
	        this.operName = (String)authData.get("operName");
	        return true;
        } catch(Exception e) {
        	portInfoLog.println("performLogin() failed.");
        	e.printStackTrace();
        	return false;
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // This functions creates the OSS request to login to ZMS
    //
    /////////////////////////////////////////////////////////////////////////////
    // create OSSRequest 
    // request type attribute is added to the Headers for oss Gateway
    protected OSSRequest createADSLoginRequest(String loginName, String password){
	    NameValue[] data = new NameValue[1];
	    data[0] = new NameValue("RequestType", "authenticate");
	    
	    NameValue[]  reqAttrs = new NameValue[2];
	    reqAttrs[0] = new NameValue("loginName", loginName);
	    reqAttrs[1] = new NameValue("password", password);
	    
	    OSSRequestElement[] elements = new OSSRequestElement[1];
	    elements[0] = new OSSRequestElement(reqAttrs);
	    return new OSSRequest(data, elements);
    }
	    
    ///////////////////////////////////////////////////////////////////
    // This function refines the OSS Response from the Login request
    ///////////////////////////////////////////////////////////////////
    public HashMap getAuthenticateData(OSSResponseElement respElement)
    {
	    // The map is sized to the number of pairs. A repeated name keeps the last value.
	    HashMap authData = new HashMap(respElement.data.length,0.75f);
	    for(int i = 0; i < respElement.data.length; i++)
	    {
		    authData.put(respElement.data[i].name, respElement.data[i].value);
	    }
	    return authData;
    }
    
    ///////////////////////////////////////////////////////////////////
    // This function returns no of Devices in a Region. 
    ///////////////////////////////////////////////////////////////////
    public int getDevCountOfRegion(final String regionId)
    {
    	try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5]))
            {
		        throw new Exception("Login Failed.");
            }

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
            
            NameValue[] nvPair = new NameValue[2];
            nvPair[0]     = new NameValue("Filter_Type", "Device");
            // The offline list returns one response element per matching device, so the element
            // count is the device count.
            nvPair[1]     = new NameValue("Filter_Condition", "Region_Id=" + regionId);
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			return response.responseElements.length;
    	} catch(Exception e) {
        	// The message names another method. Callers get -1 on any failure, including a failed
        	// login.
        	portInfoLog.println("storeRegionsTotalForScript() failed.");
        	e.printStackTrace();
        	return -1;
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // This function fills the array of ZMSDevices in region. This array is
    // is populated in non-sorted set. 
    ///////////////////////////////////////////////////////////////////////
    public void setDevicesOfRegion(final String regionId)
    {
        try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5]))
            {
		        throw new Exception("Login Failed.");
            }

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
            
            // The device id is requested as Device_Id, but the loop below reads Handle_Id.
            NameValue[] nvPair = new NameValue[5];
            nvPair[0]     = new NameValue("Filter_Type", "Device");
            nvPair[1]     = new NameValue("Filter_Condition", "Region_Id=" + regionId);
            nvPair[2]     = new NameValue("Filter_Retrieve", "name");
            nvPair[3]     = new NameValue("Filter_Retrieve", "deviceIP");
            nvPair[4]     = new NameValue("Filter_Retrieve", "Device_Id");
            
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			int devCount = response.responseElements.length;
			// If the request throws before this assignment, devsOfRegion keeps its previous value,
			// which is null on the first call.
			devsOfRegion = new ZMSDevice[devCount];
			
			for(int i=0; i<devCount; i++)
			{
				ZMSDevice dev = new ZMSDevice();
				NameValue[] devInfo = response.responseElements[i].data;
				// Counts the matched attributes. The device is stored only once all three are
				// found. A repeated attribute also raises the count.
				int attrsToBeSetCount = 0;
			    for(int j=0; j<devInfo.length; j++) {
			    	if (devInfo[j].name.equals("name")) {
				    	dev.devName = devInfo[j].value;
						attrsToBeSetCount++;
				    } else if (devInfo[j].name.equals("deviceIP")) {
						dev.devIp = devInfo[j].value;
						attrsToBeSetCount++;
				    } else if (devInfo[j].name.equals("Handle_Id")) {
				        dev.devId = devInfo[j].value;
						attrsToBeSetCount++;	
				    }
					// Checked after every pair, so scanning stops as soon as the third match is
					// seen.
					if (attrsToBeSetCount == 3){
						this.devsOfRegion[i] = dev;
						break;
					}  
			    }//inner for loop ends
			}//outer for loop ends
			return;
        } catch(Exception e) {
        	portInfoLog.println("setDevicesOfRegion() failed.");
        	e.printStackTrace();
            return;
        }
    }
    
    
    //Returns an integer value to caller
    ///////////////////////////////////////////////////////////////////////
    // This function returns number of Ports on the Device Id
    ///////////////////////////////////////////////////////////////////////
    public int getPortCountOfDevice(String deviceId)
    {
 		try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5]))
            {
		        throw new Exception("Login Failed.");
            }

            ///////////////////////////////////////////////////////////////
            // Get count of physical ports present on the device.
            ///////////////////////////////////////////////////////////////

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
                                               
            NameValue[] nvPair = new NameValue[2];
            nvPair[0]     = new NameValue("Filter_Type", "Physical");
            nvPair[1]     = new NameValue("Filter_Condition", "Device_Id=" + deviceId);
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			// Number of physical Ports
			return response.responseElements.length;
        } catch(Exception e) {
        	portInfoLog.println("getPortCountOfDevice() failed.");
        	e.printStackTrace();
        	// Failure returns 0 here, not -1. The free-port sum then starts from zero ports.
        	return 0;
        }
    }
    
    
    // Returns an integer value to caller
    ///////////////////////////////////////////////////////////////////////
    // This function returns number of Ports which are "lineGroupId=0"
    ///////////////////////////////////////////////////////////////////////
    public int getUnUsablePortCountOfDevice(String deviceId)
    {
 		try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5]))
            {
		        throw new Exception("Login Failed.");
            }

            ///////////////////////////////////////////////////////////////
            // Get count of physical ports on the device with lineGroupId=0.
            ///////////////////////////////////////////////////////////////

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
                                               
            NameValue[] nvPair = new NameValue[3];
            nvPair[0]     = new NameValue("Filter_Type", "Physical");
            nvPair[1]     = new NameValue("Filter_Condition", "Device_Id=" + deviceId);
            // Two Filter_Condition pairs are sent, one for the device and one for lineGroupId=0.
            // How the gateway combines them is up to the gateway.
            nvPair[2]     = new NameValue("Filter_Condition", "lineGroupId=0");
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			// Number of phyisical Ports as lineGroupId=0
			return response.responseElements.length;
        } catch(Exception e) {
        	portInfoLog.println("getUnUsablePortCountOfDevice() failed.");
        	e.printStackTrace();
        	// A -1 from this method raises the free-port total in getPortsInfo by one.
        	return -1;
        }
    }
    
    
    // Returns an void value to caller
    ///////////////////////////////////////////////////////////////////////
    // This function adds the lineGroupIds of ports which are in use by
    // the given object type to portUsageTable
    ///////////////////////////////////////////////////////////////////////
    public void setPortUsageTableOfDevice(String deviceId, String objectType)
    {
 		try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5])) {
		        throw new Exception("Login Failed.");
            }

            ///////////////////////////////////////////////////////////////
            // Get list of objects of the given type on the device and
            // find the lineGroupId values in the response Elements.
            ///////////////////////////////////////////////////////////////

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
                                               
            NameValue[] nvPair = new NameValue[3];
            // objectType is passed through unchanged as the Filter_Type.
            nvPair[0]     = new NameValue("Filter_Type", objectType);
            nvPair[1]     = new NameValue("Filter_Condition", "Device_Id=" + deviceId);
            nvPair[2]     = new NameValue("Filter_Retrieve", "lineGroupId");
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			int portUsedEntityCount = response.responseElements.length;
			
			for(int i=0; i<portUsedEntityCount; i++) {
				NameValue[] portUsedEntityInfo = response.responseElements[i].data;
			    for(int j=0; j<portUsedEntityInfo.length; j++) {
			    	if (portUsedEntityInfo[j].name.equals("lineGroupId")) {
				        // Throws NullPointerException if portUsageTable has not been created.
				        // getPortsInfo creates it before calling this method. The exception is
				        // caught and logged, and the table is left partly filled.
				        portUsageTable.put(portUsedEntityInfo[j].value, portUsedEntityInfo[j].value);
				        // Only the first lineGroupId in each element is taken.
				        break;
				    }
			    }
			}
			return;
        } catch(Exception e) {
        	portInfoLog.println("setPortUsageTableOfDevice() failed.");
        	e.printStackTrace();
            return;
        }
    }
    
    ///////////////////////////////////////////////////////////////////////
    // This function adds the lineGroup Id's which are in use by CVCs
    // to portUsageTable
    ///////////////////////////////////////////////////////////////////////
    public void setCrossConnLgIdsInPortUsageTableOfDevice(String deviceId)
    {
 		try {
            
            //We now attempt to login
	        if (!performLogin(args[3], args[5])) {
		        throw new Exception("Login Failed.");
            }

            ///////////////////////////////////////////////////////////////
            // Get list of ATM VC cross connects on the device and find the
            // hiLgid/lowLgid values in the response Elements.
            ///////////////////////////////////////////////////////////////

            NameValue[] data = new NameValue [5];
            data[0] = new NameValue("RequestType", "list");
            data[1] = new NameValue("RequestMode", "offline");
            data[2] = new NameValue("SessionID", this.sessionID);
            data[3] = new NameValue("operName", this.operName);
            data[4] = new NameValue("Version", "1.12"); 
            
            OSSRequestElement[]     reqElems = new OSSRequestElement[1];
                                               
            NameValue[] nvPair = new NameValue[4];
            nvPair[0]     = new NameValue("Filter_Type", "ATMVcCrossConn");
            nvPair[1]     = new NameValue("Filter_Condition", "Device_Id=" + deviceId);
            nvPair[2]     = new NameValue("Filter_Retrieve", "hiLgid");
            nvPair[3]     = new NameValue("Filter_Retrieve", "lowLgid");
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest  ossRequest = new OSSRequest(data, reqElems);

            OSSResponse response = performSyncOper(gwRef, ossRequest);
            
			int ccCount = response.responseElements.length;
			
			for(int i=0; i<ccCount; i++) {
				NameValue[] portUsedEntityInfo = response.responseElements[i].data;
			    for(int j=0; j<portUsedEntityInfo.length; j++) {
			    	// Each cross connect adds both its hiLgid and its lowLgid.
			    	if (portUsedEntityInfo[j].name.equals("hiLgid") || portUsedEntityInfo[j].name.equals("lowLgid")) {
				        portUsageTable.put(portUsedEntityInfo[j].value, portUsedEntityInfo[j].value);
				    }
			    }
			}
			return;
        } catch(Exception e) {
        	portInfoLog.println("setCrossConnLgIdsInPortUsageTableOfDevice() failed.");
        	e.printStackTrace();
            return;
        }
    }

	///////////////////////////////////////////////////////////////////
	// This function performs synchronous call onOSSGatewayOperations.
	// Returns the response from the OSS Gateway.
	///////////////////////////////////////////////////////////////////
    public OSSResponse performSyncOper(OSSGateway gwRef, OSSRequest request){
    	OSSResponse response = null;
        try {
            // The null checks only log. A null gwRef still fails at the cast-and-call below with a
            // NullPointerException, which the catch does not handle.
            if (gwRef == null) {
                portInfoLog.println("OSSGateway is null...");
            }
            
            if (request == null) {
                portInfoLog.println("request is null");
            }
            response = ((OSSGatewayOperations)gwRef).execute(request);
        } catch(ServiceException e) {
            e.printStackTrace();
            portInfoLog.println("OSS Request Setup Failed..." +
                    e.description);
            return response;
        }
        return response;
    }

    
    public final class ZMSDevice implements Comparable {
    	String devId;
    	String devName;
    	String devIp;
    	
    	public int compareTo(Object zmsDevice) throws ClassCastException {
	    	try {
	    		if (!(zmsDevice instanceof ZMSDevice) ) {
	        		throw new ClassCastException("ZMSDevice object expected for comparision");
	    		}
    			return this.devIp.compareTo(((ZMSDevice)zmsDevice).devIp);
    		} catch (Exception e) {
    			System.out.println("Exception while sorting ZMSDevice objects");
	    	}
    		return -2;
    	}
    	
    }
    
    
    ///////////////////////////////////////////////////////////////////////
    // This function gets Number of Physical Ports and which are in use 
    // for every Device in a particular Region
    ///////////////////////////////////////////////////////////////////////
	public boolean getPortsInfo() throws Exception 
	{
        //We now attempt to login
        if (!performLogin(args[3], args[5])) {
	        throw new Exception("Could not login into ZMS server with the provided userName:" + args[3]);
        }
        
        //get the devices in the region
        this.setDevicesOfRegion(args[6]);
        // Arrays.sort calls compareTo on the elements, so a null slot left by setDevicesOfRegion
        // makes this throw.
        Arrays.sort(devsOfRegion);  //devs are sorted on IP Address
        
		// The report file is created per region, and any existing file is overwritten. The path is
		// absolute, and a missing directory throws FileNotFoundException to the caller.
		FileOutputStream out = new FileOutputStream("/opt/oss/log/ports_of_region_"+args[6]+".txt");
        PrintStream zmsPortsOfRegionsLog = new PrintStream(out);
        zmsPortsOfRegionsLog.println("");
        zmsPortsOfRegionsLog.println("=======================================================================");
        zmsPortsOfRegionsLog.println("== Serial Number - Device IP - Device Name - Used Ports - Free Ports ==");
        zmsPortsOfRegionsLog.println("==               Following list is sorted on device IP               ==");
        zmsPortsOfRegionsLog.println("=======================================================================");
        zmsPortsOfRegionsLog.println("");
        for (int i=0; i< devsOfRegion.length; i++)
        {
        	ZMSDevice dev = devsOfRegion[i];
        	int portsTotal           = this.getPortCountOfDevice(dev.devId);
        	int unusablePortCount    = this.getUnUsablePortCountOfDevice(dev.devId);
        	// The table must be fresh before the four set calls below. Otherwise lineGroupIds from
        	// earlier devices would add to this device's used count.
        	portUsageTable = new Hashtable();
        	
        	// get bound to bridging port	
        	this.setPortUsageTableOfDevice(dev.devId, "Bridge_Logical");
        	
        	// get bound to ip port (single ip & pppoe ports)
        	this.setPortUsageTableOfDevice(dev.devId, "Ip_Logical");

        	// get bound to ani port (voice ports)
        	this.setPortUsageTableOfDevice(dev.devId, "SubVoicePots_EndPoint");
        	
        	// get bound to atm vc xconn ports
        	this.setCrossConnLgIdsInPortUsageTableOfDevice(dev.devId);
        	
        	int usedPortCount        = portUsageTable.size();
        	// Example: 24 ports total, 5 used and 2 unusable gives 17 free. The sub-calls return
        	// -1 or 0 on failure, which can skew this figure.
        	int freePortsTotal       = portsTotal - usedPortCount - unusablePortCount;
           	zmsPortsOfRegionsLog.println((i+1) + " - " + dev.devIp + " - " + dev.devName + " - " + usedPortCount + " - " + freePortsTotal);
        }
		// Always returns false. Failures are reported by throwing or in the logs.
		return false;
	}
}
