/*
 * Logs into a gateway and, for each device the gateway lists, adds the trap destination given on
 * the command line unless that device already has it. main checks the argument count, gets the
 * gateway reference and creates an instance that opens the append-mode log. It then either hands
 * "storeTotal" to a separate client, or calls getCurrentZMSIPAddresses and then
 * addZMSTrapDestination. That order is required, because the first call fills the deviceList that
 * the second walks. Each list or add request is preceded by a new login through performLogin,
 * which overwrites the sessionID and operName fields that the request then sends.
 */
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

public class OSSAddTrapDestinationInZMS_OSSClient {

	private OSSGateway 	  gwRef;
	private String[]	  args;
	/**
	 * Overwritten by each successful performLogin and read when the next request is built, so a
	 * request always carries the latest session.
	 */
	private String 		  sessionID;
	private String        operName;

	/**
	 * Null until getCurrentZMSIPAddresses runs, then holds one entry per listed device, sorted by
	 * numeric device id.
	 */
	private ZMSDevice[] deviceList;
	/**
	 * Static so that main and its catch block can write to it; it stays null until the constructor
	 * runs.
	 */
	private static PrintStream addTrapDestLog = null;

	public OSSAddTrapDestinationInZMS_OSSClient(OSSGateway gw,String[] arguments){

		FileOutputStream out = null;
		try{
			// Opened in append mode, so each run adds to the same log. If opening fails, the
			// log falls back to standard error.
			out = new FileOutputStream("/oss/log/oss_add_trap_destination_in_zms.log", true);
			addTrapDestLog = new PrintStream(out);
		}catch (Exception e) { addTrapDestLog = System.err; }
		gwRef = gw;
		args = arguments;
	}

	public static void main(String[]  args){

		OSSGateway             gwRef;

		try{
			// Arguments are fixed by position: 1 is the IOR file path, 3 the login name, 5 the
			// password, and 6 the trap destination or "storeTotal". Seven arguments are enough for
			// storeTotal, but the add path also reads args[7] as the request mode.
			if (args.length != 7 && args.length != 8) {
				System.out.println("Improper number of command line args passed for SplitDevicesAcrossMultipleZMS_OSSClient\n");
				System.out.println("USAGE: OSSAddTrapDestinationInZMS_OSSClient -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <Device_Range_To_Be_Retained>|storeTotal\n");
				System.out.println("Example 1: OSSAddTrapDestinationInZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat -LoginName zmsuser -Password password <TrapDestIP> <online|offline>\n");
				System.out.println("Example 2: OSSAddTrapDestinationInZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat -LoginName zmsuser -Password password storeTotal\n");
				System.exit(1);
			}
			OSSClientInit clientInit = new OSSClientInit();
			gwRef = clientInit.initClientPOA(args);

			// the instance opens the log that both paths write to
			OSSAddTrapDestinationInZMS_OSSClient addTrapDestClient = new OSSAddTrapDestinationInZMS_OSSClient(gwRef, args);
			// Must follow the constructor call, because the static log it receives is only opened
			// there.
			OSSSplitClient splitZmsClients = new OSSSplitClient(gwRef, args, addTrapDestLog);

			//store total devices for checking later in scripts
			if (args[6].equals("storeTotal")) {
				// Only this branch runs for storeTotal; no login or trap request is made by this
				// class.
				splitZmsClients.storeDevicesTotalForScript();
				addTrapDestLog.println("OSS Gateway Client exited Successfully by returning total number of devices ...");
			} else {

				// Fills deviceList, which the next call iterates over.
				addTrapDestClient.getCurrentZMSIPAddresses();
				addTrapDestClient.addZMSTrapDestination();

				addTrapDestLog.println("OSS Gateway Client has exited Successfully ");
				addTrapDestLog.println("==================================done==============================");
			}
			addTrapDestLog.flush();
			System.exit(0);
		}catch (Exception e){
			// The log can still be null here if initClientPOA threw before the constructor ran.
			// Exit codes are 1 for bad arguments, 0 for success and 2 for any failure.
			if (addTrapDestLog == null) addTrapDestLog = System.err;
			addTrapDestLog.println("ERROR : Failed to run OSSAddTrapDestinationInZMS_OSSClient");
			addTrapDestLog.flush();
			e.printStackTrace();
			System.exit(2);
		}
	}


	public void addZMSTrapDestination() {
		String       trapDestHandleId;
		String deviceId;

		try {
			// Reused across devices; all five slots are overwritten before each add request.
			NameValue dataNV[] = new NameValue[5];

			for (int j = 0; j < deviceList.length; j++)
			{
				deviceId = deviceList[j].devId;

				// Does its own login and list request; a non-null handle means a TrapConfig with
				// this destination already exists for the device.
				trapDestHandleId = getTrapDestinationHandleId(deviceId);

				/* login to get SessionID and operName */
				if (performLogin(args[3], args[5])) {
					/* Success */
				}
				else {
					throw new Exception("Login Failed.");
				}

				addTrapDestLog.println("Device IP = " + deviceList[j].devIp);
				addTrapDestLog.println("ZMS IP = " + deviceList[j].devZmsIp);
				addTrapDestLog.println("Trap Destination to be added = " + args[6]);

				if(trapDestHandleId != null)
				{
					addTrapDestLog.println("Skip the addition of trap destination as it already exists in ZMS database");
					addTrapDestLog.println("====================================================================");
				}
				else
				{
					dataNV[0] = new NameValue("RequestType","add");
					// args[7] becomes the RequestMode of the add, for example online or offline as
					// the usage text shows.
					dataNV[1] = new NameValue("RequestMode",args[7]);
					dataNV[2] = new NameValue("SessionID",sessionID);
					dataNV[3] = new NameValue("operName",operName);
					dataNV[4] = new NameValue("Version","1.13");
					NameValue nvPair[] = new NameValue[4];

					nvPair[0] = new NameValue("Parent_Type",deviceList[j].devType);
					nvPair[1] = new NameValue("Parent_Id",deviceList[j].devId);
					nvPair[2] = new NameValue("Handle_Type","TrapConfig");
					nvPair[3] = new NameValue("destination",args[6]);

					OSSRequestElement reqElems[] = new OSSRequestElement[1];
					reqElems[0] = new OSSRequestElement(nvPair);

					OSSRequest ossRequest = new OSSRequest(dataNV, reqElems);

					performSyncOper(ossRequest);
					addTrapDestLog.println("Trap Destination " + args[6] + " has been added in "+ args[7] +" mode.");
					addTrapDestLog.println("====================================================================");
				}
			}
		} catch (Exception ex) {
			addTrapDestLog.println("addTrapDestinationFromZMS() failed.");
			ex.printStackTrace(addTrapDestLog);
			// Any failure stops the loop, so later devices are not processed; main then catches
			// the wrapped exception and exits with code 2.
			throw new RuntimeException(ex);
		}
	}


	/**
	 * Lists TrapConfig entries for one device with a given destination and returns the first
	 * Handle_Id value found, or null when none matches.
	 */
	public String getTrapDestinationHandleId(String deviceId) throws Exception
	{

		NameValue dataNV[] = new NameValue[5];

		/* login to get SessionID and operName */
		addTrapDestLog.println("Trying to login before performing list on trap_config = " + deviceId);

		if (performLogin(args[3], args[5])) {
			/* Success */
		}
		else {
			throw new Exception("Login Failed.");
		}

		dataNV[0] = new NameValue("RequestType","list");
		dataNV[1] = new NameValue("RequestMode","offline");
		dataNV[2] = new NameValue("SessionID",sessionID);
		dataNV[3] = new NameValue("operName",operName);
		dataNV[4] = new NameValue("Version","1.13");

		NameValue nvPair[] = new NameValue[3];

		// The two Filter_Condition entries restrict the list to this device id and to the
		// destination given in args[6].
		nvPair[0] = new NameValue("Filter_Type","TrapConfig");
		nvPair[1] = new NameValue("Filter_Condition","Device_Id="+ deviceId);
		nvPair[2] = new NameValue("Filter_Condition","destination="+args[6]);

		OSSRequestElement reqElems[] = new OSSRequestElement[1];
		reqElems[0] = new OSSRequestElement(nvPair);

		OSSRequest ossRequest = new OSSRequest(dataNV, reqElems);

		OSSResponse response = performSyncOper(ossRequest);

		OSSResponseElement responseElementList[] = response.responseElements;

		int respElemCount = responseElementList.length;

		// Returns as soon as any element holds a Handle_Id. For example, elements [{Handle_Id=12}]
		// give "12", and an empty list gives null.
		for(int i=0 ; i<respElemCount ; i++)
		{
			OSSResponseElement responseElement = responseElementList[i];

			NameValue data2[] = responseElement.data;
			for (int j=0;j<data2.length;j++)
			{
				if(data2[j].name.equals("Handle_Id"))
				{
					return data2[j].value;
				}
			}
		}
		addTrapDestLog.flush();
		return null;
	}

	/**
	 * Sends an authenticate request and stores SessionID and operName from the first response
	 * element; a missing key leaves that field null. Any exception prints a stack trace to
	 * standard error and yields false.
	 */
	protected boolean performLogin(String loginName, String passwd){
		OSSResponse response;

		try {
			OSSRequest request = createADSLoginRequest(loginName, passwd);
			response = performSyncOper(request);
			HashMap authData = getAuthenticateData(response.responseElements[0]);
			sessionID = (String)authData.get("SessionID");
			operName = (String)authData.get("operName");
			return true;
        } catch (Exception excep) {
            excep.printStackTrace();
            return false;
        }
	}

	protected OSSRequest createADSLoginRequest(String loginName, String passwd) {
		OSSRequest request;

		// This is the ADSRequest
		NameValue data[] = new NameValue[1];
		data[0] = new NameValue("RequestType", "authenticate");

		// This is the ADSRequestElement
		NameValue reqAttrs[] = new NameValue[2];
		reqAttrs[0] = new NameValue("loginName", loginName);
        reqAttrs[1] = new NameValue("password", passwd);

		OSSRequestElement elements[] = new OSSRequestElement[1];
		elements[0] = new OSSRequestElement(reqAttrs);

		request = new OSSRequest(data, elements);
		return request;
	}

	/**
	 * Copies each name/value pair into a map sized to the number of pairs; when a name repeats,
	 * the later value wins.
	 */
	public HashMap getAuthenticateData(OSSResponseElement respElement) {
        HashMap authData = new HashMap(respElement.data.length, 0.75F);
        for (int i = 0; i < respElement.data.length; i++)
            authData.put(respElement.data[i].name, respElement.data[i].value);
        return authData;
	}

	/**
	 * Returns the gateway's response, or null when execute throws a ServiceException, which is
	 * logged. Other exceptions propagate to the caller.
	 */
	public OSSResponse performSyncOper(OSSRequest request){
		OSSResponse response = null;

	    try {
		    if(gwRef == null) {
			    addTrapDestLog.println("OSSGateway is null...");
	        }
               // These null checks only log; the execute call below is still attempted.
               if(request == null) {
				addTrapDestLog.println("request is null");
		   }
		   response = gwRef.execute(request);
	    } catch (ServiceException e) {
		    e.printStackTrace();
		    addTrapDestLog.println("performSyncOper Failed..."+e.description);
	    }

		return response;
	}


	/**
	 * Lists every Device, asking for deviceIP and zmsIPAddress; Handle_Id and Device_Type are also
	 * read from each element when present.
	 */
	public void getCurrentZMSIPAddresses() {
		try {
			/* login to get SessionID and operName */
			if (performLogin(args[3], args[5])) {
				/* Success */
			}
			else {
				throw new Exception("Login Failed.");
			}
				
			NameValue dataNV[] = new NameValue[5];

			dataNV[0] = new NameValue("RequestType","list");
			dataNV[1] = new NameValue("RequestMode","offline");
			dataNV[2] = new NameValue("SessionID",sessionID);
			dataNV[3] = new NameValue("operName",operName);
			dataNV[4] = new NameValue("Version","1.13");
			OSSRequestElement reqElems[] = new OSSRequestElement[1];

			NameValue nvPair[] = new NameValue[3];
			nvPair[0] = new NameValue("Filter_Type","Device");
			nvPair[1] = new NameValue("Filter_Retrieve","deviceIP");
			nvPair[2] = new NameValue("Filter_Retrieve","zmsIPAddress");
			reqElems[0] = new OSSRequestElement(nvPair);

			OSSRequest ossRequest = new OSSRequest(dataNV, reqElems);

			OSSResponse response = performSyncOper(ossRequest);

			OSSResponseElement responseElementList[] = response.responseElements;

			int respElemCount = responseElementList.length;

			// One ZMSDevice per response element; fields whose names are absent from an element
			// stay null.
			deviceList = new ZMSDevice[respElemCount];

			addTrapDestLog.println("");
			addTrapDestLog.println("====================================================================");
			addTrapDestLog.println("Following are ZMS IP addresses of all devices on this ZMS server....");
			addTrapDestLog.println("Serial Number - Device Id - Device IP - Current ZMS IP");
			addTrapDestLog.println("====================================================================");
			for(int i = 0 ; i < respElemCount ; i++){
				OSSResponseElement responseElement = responseElementList[i];

				deviceList[i] = new ZMSDevice();

				NameValue data2[]=responseElement.data;
				for(int j=0;j<data2.length;j++){
					if(data2[j].name.equals("Handle_Id")){
						deviceList[i].devId = data2[j].value;
					}
					else if(data2[j].name.equals("deviceIP")){
						deviceList[i].devIp = data2[j].value;
					}
					else if(data2[j].name.equals("zmsIPAddress")){
						deviceList[i].devZmsIp = data2[j].value;
					}
					else if(data2[j].name.equals("Device_Type")){
						deviceList[i].devType = data2[j].value;
					}
				}
			} // for on response elems

			// Sorts ascending by numeric device id, so the log listing and the add loop both run
			// in id order.
			Arrays.sort(deviceList);
			for(int i = 0; i < respElemCount; i++){
				// i+1 is added as an int before string concatenation, so the first row reads "1  -
				// id  -  ip  -  zmsip".
				addTrapDestLog.println(i+1 + "  -  " + deviceList[i].devId +"  -  "+deviceList[i].devIp+"  -  "+deviceList[i].devZmsIp);
			}

			addTrapDestLog.println("====================================================================");

		} catch (Exception e){
			addTrapDestLog.println("getCurrentZMSIPAddresses() failed.");
			e.printStackTrace();
		}
	}

	/**
	 * Holds one listed device's id, IP, managing address and type, and orders devices by their
	 * numeric id.
	 */
	public final class ZMSDevice implements Comparable
	{
		String devId;
		String devIp;
		String devZmsIp;
		String devType;

		/**
		 * Parses both ids as ints and returns their difference; for example, "7" against "12"
		 * gives -5. A non-ZMSDevice argument, or an id that is null or not numeric, prints a
		 * message and returns -2.
		 */
		public int compareTo(Object zmsDevice) throws ClassCastException
		{
			try
			{
				if (! (zmsDevice instanceof ZMSDevice))
				{
					throw new ClassCastException("ZMSDevice object expected for comparision");
				}
				int localDevId = Integer.parseInt(this.devId);
				int passedDevId = Integer.parseInt(((ZMSDevice)zmsDevice).devId);
				return (localDevId - passedDevId);
			}
			catch (Exception ex)
			{
				System.out.println("Exception while sorting ZMSDevice objects");
			}
			return -2;
		}
	}
}
