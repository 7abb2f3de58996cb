package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Command-line tool that removes one trap destination, given as the seventh argument, from every
 * device known to the ZMS server, or stores the device total when that argument is storeTotal.
 */
public class OSSRemoveNonZmsTrapDestination_OSSClient  {

	private OSSGateway            gwRef;
	private String[]              args;
	private String                sessionID;
	private String                operName;
	private ZMSDevice[]           deviceList;
	/**
	 * Static so main can log before and after an instance exists; it starts as the console and is
	 * replaced inside the constructor once the log file opens.
	 */
	private static PrintStream    zmsIpAddrLog = System.out;

	/**
	 * Opens the append-mode log file and keeps the gateway reference and raw arguments, which
	 * later calls index as args[3], args[5] and args[6].
	 */
	public OSSRemoveNonZmsTrapDestination_OSSClient(OSSGateway gwRef, 
                                                    String[] args) {

		//Create the print writer for logging ..
		try
		{
			// Opened with append set to true, so each run adds to the existing log rather than
			// truncating it.
			FileOutputStream out = new FileOutputStream("/oss/log/oss_remove_non_zms_trap_destination.log", true);
			zmsIpAddrLog = new PrintStream(out);
		} 
		catch ( Exception ex )
		{
			//The log stream is left unchanged if the log file cannot be opened
		} 

		this.gwRef = gwRef;
		this.args = args;
	}

	 
    /**
     * Expects exactly seven arguments; exits with 1 on a wrong count, 0 on success and 2 when any
     * exception reaches this level.
     */
    public static void main(String[] args) {

		try {

			//Check whether we have enough arguments ..
			if (args.length != 7) {

               System.out.println("Improper number of command line args passed for SplitDevicesAcrossMultipleZMS_OSSClient");
               System.out.println("USAGE: OSSRemoveNonZmsTrapDestination_OSSClient -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <Device_Range_To_Be_Retained>|storeTotal");
               System.out.println("Example 1: OSSRemoveNonZmsTrapDestination_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat-LoginName zmsuser -Password password oldZMSIP");
               System.out.println("Example 2: OSSRemoveNonZmsTrapDestination_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat-LoginName zmsuser -Password password storeTotal");
	           System.exit(1);
            }

			OSSClientInit clientInit = new OSSClientInit();
			OSSGateway gwRef = clientInit.initClientPOA(args);

			// the instance opens the log that both paths write to
			OSSRemoveNonZmsTrapDestination_OSSClient removeTrapDestClient = new OSSRemoveNonZmsTrapDestination_OSSClient (gwRef, args);
			OSSSplitClient splitZmsClients = new OSSSplitClient(gwRef, args, zmsIpAddrLog);		

			// args[6] is either the literal storeTotal or the trap destination address to remove.
			if (args[6].equals("storeTotal")) {
				
				splitZmsClients.storeDevicesTotalForScript();
				zmsIpAddrLog.println("OSS Gateway Client exited Successfully by returning total number of devices ...");

			} else {
			// Must run before removeNonZMSTrapDestination, which walks deviceList and would fail
			// on a null list if this step had not filled it.
			removeTrapDestClient.getCurrentZMSIPAddresses();
			removeTrapDestClient.removeNonZMSTrapDestination();
			zmsIpAddrLog.println("OSS Gateway Client has exited Successfully ");
			zmsIpAddrLog.println("==================================done==============================");
			}
	        // Flushing before System.exit keeps the final log lines, since exit does not flush
	        // this stream.
	        zmsIpAddrLog.flush();
			System.exit(0);

		} catch (Exception e) {

         zmsIpAddrLog.println("ERROR : Failed to run OSSRemoveNonZmsTrapDestination_OSSClient");
		 zmsIpAddrLog.flush();
         e.printStackTrace();
		 System.exit(2);

		}

	}

	/** This method removes the trap configuration set for non zms  
	 * trap destination address on the devices ...
	 */
	public void removeNonZMSTrapDestination() {

	  // Any exception, including a failed login, stops processing of the remaining devices; it is
	  // logged here and never rethrown.
	  try {

		  // The header array is reused for every device and fully overwritten before each delete
		  // request.
		  NameValue[] data = new NameValue[5];

          for( int j=0; j<deviceList.length; j++) {	  
		  // The handle lookup logs in by itself, so each device costs two logins: one here and one
		  // just below.
		  String trapDestHandleId = getTrapDestinationHandleId(deviceList[j].devId);
		  
          // Logs in again so the delete uses a fresh SessionID and operName.
          if (!performLogin(args[3], args[5]))  {
            throw(new Exception("Login Failed."));
        }

	  		zmsIpAddrLog.println("Device IP = " +deviceList[j].devIp);
        	zmsIpAddrLog.println("ZMS IP = " +deviceList[j].devZmsIp);
        	zmsIpAddrLog.println("Trap Destination to be removed = " +args[6]);

        // A device whose own ZMS address equals the destination being removed keeps that trap
        // destination.
        if (deviceList[j].devZmsIp.equals(args[6])) {

            zmsIpAddrLog.println("Skip the removal of trap destination as this is same as ZMS IP address");

        } else {
            zmsIpAddrLog.println("Handle_Id of trapConfig to be removed = " +trapDestHandleId);
	
			// A null handle means the list returned no TrapConfig for this device and destination,
			// so no delete is sent.
			if(trapDestHandleId != null) {

			data[0] = new NameValue("RequestType", "delete");
            data[1] = new NameValue("RequestMode", "online");
            data[2] = new NameValue("SessionID", sessionID);
            data[3] = new NameValue("operName", operName);
            data[4] = new NameValue("Version", "1.13");

            NameValue[] nvPair = new NameValue[2];
            nvPair[0] = new NameValue("Handle_Type", "TrapConfig");
            nvPair[1] = new NameValue("Handle_Id", trapDestHandleId);

            OSSRequestElement[] reqElems = new OSSRequestElement[1];
            reqElems[0] = new OSSRequestElement(nvPair);

            OSSRequest ossRequest = new OSSRequest(data, reqElems);

            // A null response means the gateway reported a ServiceException, so no deletion is
            // logged for it.
            if (performSyncOper(ossRequest) != null) {
			zmsIpAddrLog.println("Trap Destination " +args[6]+ " has been deleted on " +
									deviceList[j].devIp);
            } else {
			zmsIpAddrLog.println("Trap Destination " +args[6]+ " could not be deleted on " +
									deviceList[j].devIp);
            }
		
			} else {

			zmsIpAddrLog.println("Could not locate the trap destination handle for " +args[6]+
									" on device "+deviceList[j].devIp);
			
			}
			
			zmsIpAddrLog.println("====================================================================");
        }	

	 }

       } catch (Exception e) {
       
       zmsIpAddrLog.println("removeTrapDestinationFromZMS() failed.");
       e.printStackTrace(zmsIpAddrLog);	   

	   }

	}

	/** This method gets the trap destination handle for the 
	  * trap configuration set for non zms trap destination address 
	 */
  	public String getTrapDestinationHandleId(String deviceId) throws Exception {

    NameValue[] data = new NameValue[5];
    
    zmsIpAddrLog.println("Trying to login before performing list on trap_config = " +deviceId);
    
    
	if (!performLogin(args[3], args[5]))  {
		throw(new Exception("Login Failed."));
	}
    data[0] = new NameValue("RequestType", "list");
    data[1] = new NameValue("RequestMode", "online");
    data[2] = new NameValue("SessionID", sessionID);
    data[3] = new NameValue("operName", operName);
    data[4] = new NameValue("Version", "1.13");
    NameValue[] nvPair = new NameValue[3];
    nvPair[0] = new NameValue("Filter_Type", "TrapConfig");
    nvPair[1] = new NameValue("Filter_Condition", "Device_Id="+deviceId);
    // The two Filter_Condition pairs share one name, so the request carries both conditions as
    // separate entries.
    nvPair[2] = new NameValue("Filter_Condition", "destination="+args[6]);
    OSSRequestElement[] reqElems = new OSSRequestElement[1];
    reqElems[0] = new OSSRequestElement(nvPair);
    OSSRequest ossRequest = new OSSRequest(data, reqElems);
    // performSyncOper returns null after a ServiceException, which makes the next dereference
    // throw a NullPointerException.
    OSSResponse response = performSyncOper(ossRequest);

    OSSResponseElement[] responseElementList = response.responseElements;

    int respElemCount = responseElementList.length;

    for (int i = 0; i < respElemCount; i++)  {

        OSSResponseElement responseElement = responseElementList[i];

        NameValue[] data2 = responseElement.data;

        for (int j = 0; j < data2.length; j++)  {

            if (data2[j].name.equals("Handle_Id"))  {

                // Returns on the first Handle_Id, so any further matching entries are ignored.
                return data2[j].value;

            }

        }

    }
	
	zmsIpAddrLog.flush();

    return null;


  }	


	/** This method is used to login to ZMS.
	 * It executes ADS Login operation.
	 */
	protected boolean performLogin(String loginName, String password) {
		try {
			OSSRequest request = createADSLoginRequest(loginName, password);

			OSSResponse response = performSyncOper(request);

			// Only the first response element is read for the session data.
			HashMap authData = getAuthenticateData(response.responseElements[0]);

			sessionID = (String) authData.get("SessionID");
			operName = (String) authData.get("operName");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/** This method creates the ADS authenticate request holding
	 * the login name and password in a single request element.
	 */
	protected OSSRequest createADSLoginRequest(String loginName, String password) {
		NameValue[] data = new NameValue[1];

		data[0] = new NameValue("RequestType", "authenticate");

		NameValue[] reqAttrs = new NameValue[2];

		reqAttrs[0] = new NameValue("loginName", loginName);
		reqAttrs[1] = new NameValue("password", password);

		OSSRequestElement[] elements = new OSSRequestElement[1];

		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data, elements);
	}

	/** This method traverses the response element data and stores the values
	 * as a HashMap. Returns the HashMap back.
	 */
	public HashMap getAuthenticateData(OSSResponseElement respElement) {
		// Sized to the number of name-value pairs; a repeated name keeps the last value.
		HashMap authData = new HashMap(respElement.data.length, 0.75f);

		for (int i = 0; i < respElement.data.length; i++) {
			authData.put(respElement.data[i].name, respElement.data[i].value);
		}

		return authData;
	}

	/** This method perform Synchronous Operation.
	 *  Returns back a reference to OSS Response. Catches remote ServiceException
	 * and prints it on the console ...
	 */
	public OSSResponse performSyncOper(OSSRequest request) {
		OSSResponse response = null;

		try {
			// The null checks only log and do not stop the call, so a null gateway still throws on
			// execute.
			if (gwRef == null)
				zmsIpAddrLog.println("OSSGateway is null...");

			if (request == null)
				zmsIpAddrLog.println("request is null");

			response = gwRef.execute(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			zmsIpAddrLog.println("performSyncOper Failed..." +e.description );
		}

		return response;
	}

	/** This method sends a list request to get the names of all the devices and its
	 * associated ZMS IP Address.
	 */
	public void getCurrentZMSIPAddresses() {

		try {
			if (!performLogin(args[3], args[5]))  {
				throw(new Exception("Login Failed."));
			}

			NameValue[] data = new NameValue[5];

			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.13");

			OSSRequestElement[] reqElems = new OSSRequestElement[1];

			NameValue[] nvPair = new NameValue[3];

			nvPair[0] = new NameValue("Filter_Type", "Device");
			
			// Set the deviceIP and zmsIP filters ..
			nvPair[1] = new NameValue("Filter_Retrieve", "deviceIP");
			nvPair[2] = new NameValue("Filter_Retrieve", "zmsIPAddress");

			reqElems[0] = new OSSRequestElement(nvPair);

			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(ossRequest);

			OSSResponseElement[] responseElementList = response.responseElements;

			int respElemCount = responseElementList.length;
			// One ZMSDevice per response element; fields not present in an element stay null.
			this.deviceList = new ZMSDevice[respElemCount];

			zmsIpAddrLog.println("");
			zmsIpAddrLog.println("====================================================================");
			zmsIpAddrLog.println("Following are ZMS IP addresses of all devices on this ZMS server....");
			zmsIpAddrLog.println("Serial Number - Device Id - Device IP - Current ZMS IP");
			zmsIpAddrLog.println("====================================================================");

			// get the device name and its associated ZMS IP Address ..
			for (int i = 0; i < respElemCount; i++)  {
				OSSResponseElement responseElement = responseElementList[i];

				this.deviceList[i] = new ZMSDevice();

				NameValue[] data2 = responseElement.data;

				for (int j = 0; j < data2.length; j++)  {
					if (data2[j].name.equals("Handle_Id"))  {
						this.deviceList[i].devId = data2[j].value;
					} else if (data2[j].name.equals("deviceIP"))  {
						this.deviceList[i].devIp = data2[j].value;
					} else if (data2[j].name.equals("zmsIPAddress"))  {
						this.deviceList[i].devZmsIp = data2[j].value;
						
					}
				}
			}

			// Sort the devices by numeric device id ....	
			ZMSDevice[] arrSortDevices = this.deviceList;
			// Sorts deviceList in place, because arrSortDevices refers to the same array.
			Arrays.sort(arrSortDevices);	

			// Log the sorted device id, device IP and ZMS IP
			for( int k = 0 ;k <respElemCount; k++)  {

				zmsIpAddrLog.println((k+1)+"  -  "+this.deviceList[k].devId+"  -  "+this.deviceList[k].devIp+ "  -  "+this.deviceList[k].devZmsIp);
			}
			zmsIpAddrLog.println("====================================================================");

		}  catch (Exception e) {
            zmsIpAddrLog.println("getCurrentZMSIPAddresses() failed.");
            e.printStackTrace();
		}
	}
	
	/** This class holds a device id, device IP and ZMS IP address
	 *  and orders devices by numeric device id.
	 */
	public final class ZMSDevice implements Comparable 
	{
		String devId;
		String devIp;
		String devZmsIp;
		
		/** Compares devices by numeric device id.
		 */
		public int compareTo( Object zmsDevice ) throws ClassCastException
		{
			// Both ids must parse as int; otherwise the exception is caught and -2 is returned,
			// which breaks the ordering contract for sort.
			try {
				// If the zmsDevice passed as argument matches the type of ZMSDevice
				if( zmsDevice instanceof ZMSDevice ) {
					// Convert the device Id String to an integer as we can
					// compare 1000 and 2000 as integers but not as strings.
					int localDevId = Integer.parseInt( devId );
					int passedDevId = Integer.parseInt( ((ZMSDevice)zmsDevice).devId );
					// Returns a negative integer, zero or a positive integer
					// as this ZMSDevice is less than, equal to, or greater than
					// the passed one
					return localDevId - passedDevId;
				} else {
					throw new ClassCastException( "ZMSDevice object expected for comparision" );
			    }
			} catch (Exception e) {
				System.out.println ("Exception while sorting ZMSDevice objects");
				return -2;
			}
		}
	}

}
