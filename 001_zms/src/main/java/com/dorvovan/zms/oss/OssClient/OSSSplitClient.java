/*
 * Splits a network-management database through an OSS gateway: it logs in, lists devices or
 * regions, keeps a chosen subset and deletes the rest, then points each kept device's traps and
 * ZMS IP address at the local host. runSplit keeps devices by a 1-based position range, while
 * runRegionSplit keeps regions by serial number and then every device that remains. Each request
 * carries the sessionID and operName stored by the latest performLogin, and many steps log in
 * again before sending. The storeXTotalForScript methods only count devices or regions and write
 * those counts to files under /tmp.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSGatewayOperations;
import com.dorvovan.zms.oss.OssIDL.OSSRequest;
import com.dorvovan.zms.oss.OssIDL.OSSRequestElement;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssIDL.ServiceException;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class OSSSplitClient {

	/**
	 * Initializes the client for performing
	 * OSS operations.
	 *
	 */
	public OSSSplitClient(OSSGateway gwRef, String[] args, PrintStream splitLog) {
		this.gwRef = gwRef;
		this.args = args;
		this.splitLog = splitLog;
	}

	/**
	 * Stores the local host's address as zmsServerIP, then logs in with args[3] as login name and
	 * args[5] as password. Any failure, including a refused login, is rethrown as an
	 * UnknownHostException with no message.
	 */
	private void init() throws UnknownHostException {
		try {
			zmsServerIP = InetAddress.getLocalHost().getHostAddress();
			// Perform Login.
			if (performLogin(args[3], args[5]) == false) {
				throw new Exception("Login Failed.");
			}
		}
		catch (Exception ex) {
			throw new UnknownHostException();
		}
	}

	/**
	 * Device-range split: args[6] must read "start-stop", for example "3-10". Any exception ends
	 * the process with exit code 3.
	 */
	public void runSplit() {
		try {
			// Step1. initialize OSS stuff.
			init();

			//	Step2. create the devices to retain list
			setRetainDevicesList(args[6]);

			// Step3. add the ZMS server to those devices'
			// trap destination.
			if (retainDevCount > 0) {
				// Runs only if deleteUnwantedDevices copied at least one device into
				// retainDevList. Both following steps walk that list.
				addZMSTrapDestinationOnRetainedDevices();
				modifyZMSIP();
			}
		}

		catch (Exception e) {
			splitLog.println("runSplit() failed.");
			e.printStackTrace();
			System.exit(3);
		}
	}

	/**
	 * Region split: args[6] is a region set such as "1,4-6". Any exception ends the process with
	 * exit code 4.
	 */
	public void runRegionSplit() {
		try {
			// Step1. initialize OSS stuff.
			init();

			//	Step2. create the regions to retain list, then the devices to retain list
			setRetainRegionsList(args[6]);
			// The no-argument setRetainDevicesList checks this flag, so it must be set first. If
			// it is missing, that call exits with code 7.
			removedUnwantedRegions = true;
			setRetainDevicesList();
			splitLog.println("retainDevCount in runRegionSplit : " + retainDevCount);

			// Step3. add the ZMS server to those devices'
			// trap destination.
			if (retainDevCount > 0) {
				addZMSTrapDestinationOnRetainedDevices();
				modifyZMSIP();
			}
		}

		catch (Exception e) {
			splitLog.println("runRegionSplit() failed.");
			e.printStackTrace();
			System.exit(4);
		}
	}

	/**
	 * Sends an authenticate request and reads the name/value pairs of the first response element.
	 * Any exception returns false, including the one raised when performSyncOper returns null. On
	 * success the SessionID and operName fields are overwritten for every later request.
	 */
	protected boolean performLogin(String loginName, String password) {
		try {
			OSSRequest request = createADSLoginRequest(loginName, password);

			// Step1. Perform OSS synchronous operation.
			OSSResponse response = performSyncOper(gwRef, request);

			// Step2. Extract authentication data from response.
			HashMap authData = getAuthenticateData(response.responseElements[0]);

			// Step3. Collect all the authentication data.
			sessionID = (String) authData.get("SessionID");
			operName = (String) authData.get("operName");
		}
		catch (Exception e) {
			splitLog.println("performLogin() failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Construct OSS Login request.
	 * @return the OSSRequest object.
	 */
	protected OSSRequest createADSLoginRequest(String loginName, String password) {
		// The header holds only the request type; credentials travel in the single request
		// element.
		NameValue[] data = new NameValue[1];
		data[0] = new NameValue("RequestType", "authenticate");

		NameValue[] reqAttrs = new NameValue[2];
		reqAttrs[0] = new NameValue("loginName", loginName);
		reqAttrs[1] = new NameValue("password", password);

		OSSRequestElement[] elements = new OSSRequestElement[1];
		elements[0] = new OSSRequestElement(reqAttrs);

		return new OSSRequest(data, elements);
	}

	/**
	 * Get Authentication data.
	 *
	 * @param respElement Response element from OSS server
	 *
	 * @return HashMap containing the authentication data
	 */
	public HashMap getAuthenticateData(OSSResponseElement respElement) {
		// The initial capacity equals the number of pairs. If a name repeats, the later value
		// replaces the earlier one.
		HashMap authData = new HashMap(respElement.data.length, (float) 0.75);

		for (int i = 0; i < respElement.data.length; ++i) {
			authData.put(respElement.data[i].name, respElement.data[i].value);
		}
		return authData;
	}


	// add ZMS trap destination on the retained
	// devices.
	public boolean addZMSTrapDestinationOnRetainedDevices() {
		try {
			// The header is built once, so every request in the loop carries the sessionID and
			// operName read at this point.
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "add");
			data[1] = new NameValue("RequestMode", "online");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			// The five-slot array is reused: slots 0 and 1 stay fixed, and slots 2 to 4 are
			// overwritten for each device.
			NameValue[] nvPair = new NameValue[5];
			nvPair[0] = new NameValue("Parent_Type", "Device");
			nvPair[1] = new NameValue("Handle_Type", "TrapConfig");
			OSSRequest ossRequest;
			OSSResponse response;

			for (int j = 0; j < retainDevList.length; j++) {
				// Refreshes the sessionID and operName fields before each device.
				performLogin(args[3], args[5]);
				nvPair[2] = new NameValue("Parent_Id", retainDevList[j].devId);
				nvPair[3] = new NameValue("destination", zmsServerIP);
				nvPair[4] = new NameValue("communityName", "ZmsTrapPrivate");

				reqElems[0] = new OSSRequestElement(nvPair);
				ossRequest = new OSSRequest(data, reqElems);

				response = performSyncOper(gwRef, ossRequest);
				// A non-Success status is only logged and the loop goes on. The method returns
				// false only when an exception escapes.
				if (!response.overallStatus.equals("Success")) {
					splitLog.println("Could not add the ZMS trap destination for device ID : " + retainDevList[j].devId);
					splitLog.println("OSS Response Status : " + response.overallStatus);
				}
				else {
					splitLog.println("Added trap destination on device for ZMS server " + zmsServerIP);
				}
			}
		}

		catch (Exception e) {
			splitLog.println("addZMSTrapDestinationOnRetainedDevices() failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Logs in, lists all devices, writes their count to a file and returns it. Returns -1 on any
	 * failure.
	 */
	public int storeDevicesTotalForScript() {
		try {
			// Step1. Perform Login.
			if (performLogin(args[3], args[5]) == false) {
				throw new Exception("Login Failed.");
			}

			// Step2: Setup query for getting list of all devices
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[2];
			nvPair[0] = new NameValue("Filter_Type", "Device");
			nvPair[1] = new NameValue("Filter_Retrieve", "name");

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);

			FileOutputStream devTotalFile = new FileOutputStream("/tmp/zms_dev_total_file");
			DataOutputStream dataStr = new DataOutputStream(devTotalFile);
			// writeChars writes each character as two bytes, high byte first, so a count of 12
			// becomes four bytes: 0x00 '1' 0x00 '2'.
			dataStr.writeChars(Integer.toString(response.responseElements.length));
			dataStr.close();
			devTotalFile.close();

			return response.responseElements.length;
		}

		catch (Exception e) {
			splitLog.println("storeDevicesTotalForScript() failed.");
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Writes the region count like storeDevicesTotalForScript, then writes a table of regions to
	 * /tmp/zms_regions. Returns the count, or -1 on any failure.
	 */
	public int storeRegionsTotalForScript() {
		try {
			// Step1. Perform Login.
			if (performLogin(args[3], args[5]) == false) {
				throw new Exception("Login Failed.");
			}

			// Step2: Setup query for getting list of all regions
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[2];
			nvPair[0] = new NameValue("Filter_Type", "Region");
			nvPair[1] = new NameValue("Filter_Retrieve", "name");

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);

			FileOutputStream regionTotalFile = new FileOutputStream("/tmp/zms_regions_total_file");
			DataOutputStream dataStr = new DataOutputStream(regionTotalFile);
			dataStr.writeChars(Integer.toString(response.responseElements.length));
			dataStr.close();
			regionTotalFile.close();

			FileOutputStream out = new FileOutputStream("/tmp/zms_regions");
			PrintStream zmsRegionsLog = new PrintStream(out);

			OSSResponseElement[] responseElementList = response.responseElements;
			int respElemCount = responseElementList.length;
			// Each region takes its id from Handle_Id and its name from "name"; any other pairs
			// are ignored.
			ZMSRegion[] regionList = new ZMSRegion[respElemCount];
			zmsRegionsLog.println("");
			zmsRegionsLog.println("==================================================");
			zmsRegionsLog.println("Available ZMS Regions ....");
			zmsRegionsLog.println("Serial Number - Region Id - Name - Device Count");
			zmsRegionsLog.println("==================================================");

			for (int i = 0; i < respElemCount; i++) {
				OSSResponseElement responseElement = responseElementList[i];
				regionList[i] = new ZMSRegion();
				NameValue[] data2 = responseElement.data;
				for (int j = 0; j < data2.length; ++j) {
					if (data2[j].name.equals("Handle_Id")) {
						regionList[i].regionId = data2[j].value;
					}
					else if (data2[j].name.equals("name")) {
						regionList[i].regionName = data2[j].value;
					}
				}
			}
			// Sorts by numeric region id, as deleteUnwantedRegions does. The serial numbers
			// printed below therefore match the positions that a region set passed to
			// runRegionSplit selects.
			Arrays.sort(regionList);

			for (int k = 0; k < respElemCount; k++) {
				// Each call logs in again and runs its own device query, so the table costs one
				// extra round trip per region. If a query fails, -1 is printed as the count.
				int devsInRegion = getDevCountOfRegion(Integer.parseInt(regionList[k].regionId));
				zmsRegionsLog.println((k + 1) + "  -  " + regionList[k].regionId + "  -  " + regionList[k].regionName + " - " + devsInRegion);
			}

			zmsRegionsLog.println("==================================================");
			zmsRegionsLog.close();
			out.close();

			return response.responseElements.length;
		}

		catch (Exception e) {
			splitLog.println("storeRegionsTotalForScript() failed.");
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Counts devices whose Region_Id matches; for example, regionId 7 sends the condition
	 * "Region_Id=7". Returns -1 on any failure.
	 */
	public int getDevCountOfRegion(int regionId) {
		try {
			// Step1. Perform Login.
			if (performLogin(args[3], args[5]) == false) {
				throw new Exception("Login Failed.");
			}

			// Step2: Setup query for getting list of the devices in the region
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[2];
			nvPair[0] = new NameValue("Filter_Type", "Device");
			nvPair[1] = new NameValue("Filter_Condition", "Region_Id=" + regionId);

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);

			return response.responseElements.length;
		}

		catch (Exception e) {
			splitLog.println("storeRegionsTotalForScript() failed.");
			e.printStackTrace();
			return -1;
		}
	}

	// Set the devices to retain.
	// The entire device list is traversed
	// to determine which devices are
	// part of retain list.
	public void setRetainDevicesList(String devRetainRange) {
		try {
			// split up range
			int hyphonPos = devRetainRange.indexOf('-');
			retainStart = Integer.parseInt(devRetainRange.substring(0, hyphonPos));
			retainStop = Integer.parseInt(devRetainRange.substring(hyphonPos + 1, devRetainRange.length()));
			splitLog.println("RetainStart:" + retainStart);
			splitLog.println("RetainStop:" + retainStop);

			// query all devices..
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[4];
			nvPair[0] = new NameValue("Filter_Type", "Device");
			nvPair[1] = new NameValue("Filter_Retrieve", "name");
			nvPair[2] = new NameValue("Filter_Retrieve", "deviceIP");
			nvPair[3] = new NameValue("Filter_Retrieve", "prefCommName");

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);
			// With no devices listed, retainDevList stays unset and retainDevCount stays 0, so
			// runSplit skips its later steps.
			if (response.responseElements.length > 0) {
				deleteUnwantedDevices(response);
			}
		}

		catch (Exception e) {
			splitLog.println("setRetainDevicesList() failed.");
			e.printStackTrace();
			System.exit(7);
		}
	}

	/**
	 * Keeps every device still listed after the region deletion. It requires
	 * removedUnwantedRegions to be true.
	 */
	public void setRetainDevicesList() {
		try {
			if (!removedUnwantedRegions) {
				throw new Exception("Unwanted regions shall be removed before calling this function.");
			}
			// A range running from 1 up to the total count makes deleteUnwantedDevices keep every
			// listed device and delete none.
			retainStart = 1;

			// query all devices..
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[4];
			nvPair[0] = new NameValue("Filter_Type", "Device");
			nvPair[1] = new NameValue("Filter_Retrieve", "name");
			nvPair[2] = new NameValue("Filter_Retrieve", "deviceIP");
			nvPair[3] = new NameValue("Filter_Retrieve", "prefCommName");

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);

			retainStop = response.responseElements.length;
			if (response.responseElements.length > 0) {
				deleteUnwantedDevices(response);
			}
		}

		catch (Exception e) {
			splitLog.println("setRetainDevicesList() failed.");
			e.printStackTrace();
			System.exit(7);
		}
	}

	public void setRetainRegionsList(String regionRetainRange) {
		try {
			// A null result means the region set failed to parse. The exception thrown here leads
			// to exit code 7.
			int[] uniqueRegions = extractUniqueRangeFromRangeString(regionRetainRange);
			if (uniqueRegions == null) {
				throw new Exception();
			}

			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "list");
			data[1] = new NameValue("RequestMode", "offline");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[3];
			nvPair[0] = new NameValue("Filter_Type", "Region");
			nvPair[1] = new NameValue("Filter_Retrieve", "Region_Id");
			nvPair[2] = new NameValue("Filter_Retrieve", "name");

			reqElems[0] = new OSSRequestElement(nvPair);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			OSSResponse response = performSyncOper(gwRef, ossRequest);
			if (response.responseElements.length > 0) {
				deleteUnwantedRegions(response, uniqueRegions);
			}
		}

		catch (Exception e) {
			splitLog.println("setRetainDevicesList() failed.");
			e.printStackTrace();
			System.exit(7);
		}
	}

	/**
	 * Parses a comma-separated set of numbers and hyphen ranges into a sorted array without
	 * duplicates. Returns null, after printing the stack trace, on any syntax error.
	 */
	public static int[] extractUniqueRangeFromRangeString(String regionRetainRange) {
		try {
			// Only the two ends of the whole string are checked here; each inner token is checked
			// when parsed.
			if (regionRetainRange.startsWith(",") || regionRetainRange.endsWith(",") ||
					regionRetainRange.startsWith("-") || regionRetainRange.endsWith("-")) {
				throw new Exception("Invalid Retain Region Set supplied");
			}

			Vector userRegionVector = new Vector(64);
			StringTokenizer tokens = new StringTokenizer(regionRetainRange, ",");
			// iterate over each tokens
			while (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				try {
					// A plain number such as "4" is added directly. Anything else falls to the
					// range parser below.
					int region = Integer.parseInt(token);
					userRegionVector.add(new Integer(region));
				}
				catch (NumberFormatException ne) {
					try {
						int subRegionStart = 0, subRegionEnd = 0;
						// StringTokenizer skips empty tokens, so "1--3" still yields the two parts
						// 1 and 3. "1-2-3" yields three parts and is rejected.
						StringTokenizer subTokens = new StringTokenizer(token, "-");
						int subTokenLength = subTokens.countTokens();

						if (subTokenLength != 2) {
							throw new NumberFormatException("Invalid Region Set Syntax passed.");
						}
						subRegionStart = Integer.parseInt(subTokens.nextToken());
						subRegionEnd = Integer.parseInt(subTokens.nextToken());
						if (subRegionStart <= subRegionEnd) {
							// insert sub region in user region array
							while (subRegionStart <= subRegionEnd) {
								userRegionVector.add(new Integer(subRegionStart++));
							}
						}
						else {
							// A descending range is added from its low end upward. For "5-3": adds
							// 3 (end becomes 4), adds 4 (end 5), adds 5 (end 6), then stops
							// because 5 < 6.
							while (subRegionStart >= subRegionEnd) {
								userRegionVector.add(new Integer(subRegionEnd++));
							}
						}
					}
					catch (NumberFormatException nee) {
						throw new Exception("Invalid Region SubSet passed" + nee);
					}
				}
			}

			int size = userRegionVector.size();
			Integer[] userRegions = new Integer[size];
			int i = 0, j = 0;
			for (i = 0; i < size; i++) {
				userRegions[i] = (Integer) userRegionVector.get(i);
			}

			// sort the Region Array
			Arrays.sort(userRegions);

			// Remove the duplicates
			int[] uniqueRegions = new int[size];
			for (i = 0; i < size; i++) {
				// Skips a value when the next value is equal, so only the last of each run is
				// kept. For example, "4,1-3,3" gives [1,2,3,3,4], which becomes [1,2,3,4].
				if (i < size - 1 && userRegions[i].intValue() == userRegions[i + 1].intValue()) {
					continue;
				}
				uniqueRegions[j++] = userRegions[i].intValue();
			}

			// Copies only the j distinct values, so the returned array has no unused trailing
			// slots.
			int[] trimmedRegions = new int[j];
			System.arraycopy(uniqueRegions, 0, trimmedRegions, 0, j);
			return trimmedRegions;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}



	/**
	 * Sends synchronous CORBA operation to the OSS Server.
	 * @param request the OSSRequest message.
	 * @return OSSResponse from the OSS server.
	 * @see OSSRequest,  OSSResponse.
	 */
	public OSSResponse performSyncOper(OSSGateway gwRef, OSSRequest request) {
		// Only ServiceException is caught. In that case this returns null, and callers that then
		// read the response fail inside their own catch blocks.
		OSSResponse response = null;

		try {
			// A null gateway or request is only logged; the call below is still attempted.
			if (gwRef == null)
				splitLog.println("OSSGateway is null...");

			if (request == null)
				splitLog.println("request is null");

			// Perform OSS synchronous operation.
			response = ((OSSGatewayOperations) gwRef).execute(request);
		}
		catch (ServiceException se) {
			se.printStackTrace();
			splitLog.println("OSS Request Setup Failed..." + se.description);
		}

		return response;
	}


	// Parses the device list from the response, keeps the
	// devices within the retain range and deletes the others.
	public void deleteUnwantedDevices(OSSResponse response) {
		// Sized to the requested range, for example 8 slots for 3-10. retainDevCount, not this
		// length, tells how many slots were filled.
		retainDevList = new ZMSDevice[retainStop - retainStart + 1];
		splitLog.println("Inside deleteUnwantedDevices");

		if (response == null) {
			splitLog.println("OSSResponse: Trace OSS response failed...Null response passed for tracing...");
			return;
		}

		OSSResponseElement[] responseElementList = response.responseElements;
		if (responseElementList == null) {
			splitLog.println("OSSResponseError => No responseElementLists found...");
		}
		else if (responseElementList.length == 0) {
			splitLog.println("OSSResponseError: Trace OSS response failed...Zero (0) responseElementList passed for tracing...");
		}

		// Both callers pass only responses with at least one element.
		int respElemCount = responseElementList.length;
		ZMSDevice[] devList = new ZMSDevice[respElemCount];

		for (int i = 0; i < respElemCount; i++) {
			OSSResponseElement responseElement = responseElementList[i];
			devList[i] = new ZMSDevice();
			NameValue[] data = responseElement.data;
			for (int j = 0; j < data.length; ++j) {
				// Handle_Id becomes the device id, and the sort below compares these ids as
				// integers.
				if (data[j].name.equals("Handle_Id")) {
					devList[i].devId = data[j].value;
				}
				else if (data[j].name.equals("name")) {
					devList[i].devName = data[j].value;
				}
				else if (data[j].name.equals("deviceIP")) {
					devList[i].devIp = data[j].value;
				}
				else if (data[j].name.equals("prefCommName")) {
					devList[i].devCommunity = data[j].value;
				}
			}
		}
		// Positions in the retain range are counted in this numeric-id order, not in the server's
		// order.
		Arrays.sort(devList);

		splitLog.println("=====================================================================");
		splitLog.println("Entire Device List ...");
		splitLog.println("Serial Number - Device Id - Name - Device IP - CommunityName");
		splitLog.println("=====================================================================");
		for (int j = 0; j < devList.length; j++) {
			splitLog.println((j + 1) + " - " + devList[j].devId + " - " + devList[j].devName + " - " + devList[j].devIp + " - " + devList[j].devCommunity);
			// j is 0-based, so positions retainStart to retainStop are kept. For the range 3-10, j
			// runs from 2 to 9. Every device outside the range is deleted at once through
			// deleteDev.
			if (j >= (retainStart - 1) && j < retainStop) {
				retainDevList[retainDevCount] = new ZMSDevice();
				retainDevList[retainDevCount].devId = devList[j].devId;
				retainDevList[retainDevCount].devName = devList[j].devName;
				retainDevList[retainDevCount].devIp = devList[j].devIp;
				retainDevList[retainDevCount].devCommunity = devList[j].devCommunity;
				// retainDevCount is never reset in this class, so it continues from whatever value
				// it already holds.
				retainDevCount++;
			}
			else {
				deleteDev(devList[j].devId);
			}
		}
		splitLog.println("=====================================================================");
		splitLog.println("Retained Device List for ZMS Server " + zmsServerIP + " ...");
		splitLog.println("Serial Number - Device Id - Name - Device IP - CommunityName");
		splitLog.println("=====================================================================");
		if (retainDevCount != 0) {
			// This prints the array length, the size of the requested range, rather than
			// retainDevCount.
			splitLog.println("Retaining List Total :" + retainDevList.length);
			for (int k = 0; k < retainDevCount; k++) {
				splitLog.println((k + 1) + " - " + retainDevList[k].devId + " - " + retainDevList[k].devName + " - " + retainDevList[k].devIp + " - " + retainDevList[k].devCommunity);
			}
		}
		else {
			splitLog.println("No devices are retained.");
		}
	}

	// Parses the region list from the response, keeps the
	// regions whose serial numbers are in uniqueRegions
	// and deletes the others.
	public void deleteUnwantedRegions(OSSResponse response, int[] uniqueRegions) {

		try {
			int retainSize = 0;
			// The count stops at the first 0, if any.
			for (int i = 0; i < uniqueRegions.length; i++) {
				if (uniqueRegions[i] == 0) {
					break;
				}
				splitLog.println("Unique Regions " + uniqueRegions[i]);
				// retainSize is used only for the log lines below; the selection itself searches
				// the whole array.
				retainSize++;
			}

			retainRegionList = new ZMSRegion[uniqueRegions.length];
			splitLog.println("Inside deleteUnwantedRegions");
			// The array's toString prints its identity, not its contents; the loop below lists the
			// values.
			splitLog.println("RetainUniqueArray :" + uniqueRegions.toString());
			splitLog.println("RetainUniqueArraySize :" + uniqueRegions.length);
			splitLog.println("RetainSize :" + retainSize);
			for (int i = 0; i < retainSize; i++) {
				splitLog.println("Retain Region " + uniqueRegions[i]);
			}
			if (response == null) {
				splitLog.println("OSSResponse: Trace OSS response failed...Null response passed for tracing...");
				return;
			}

			OSSResponseElement[] responseElementList = response.responseElements;
			if (responseElementList == null) {
				splitLog.println("OSSResponseError => No responseElementLists found...");
			}
			else if (responseElementList.length == 0) {
				splitLog.println("OSSResponseError: Trace OSS response failed...Zero (0) responseElementList passed for tracing...");
			}

			int respElemCount = responseElementList.length;
			ZMSRegion[] regionList = new ZMSRegion[respElemCount];

			for (int i = 0; i < respElemCount; i++) {
				OSSResponseElement responseElement = responseElementList[i];
				regionList[i] = new ZMSRegion();
				NameValue[] data = responseElement.data;
				for (int j = 0; j < data.length; ++j) {
					if (data[j].name.equals("Handle_Id")) {
						regionList[i].regionId = data[j].value;
					}
					else if (data[j].name.equals("name")) {
						regionList[i].regionName = data[j].value;
					}
				}
			}
			// Sorting by numeric id gives the same serial numbers as the table from
			// storeRegionsTotalForScript.
			Arrays.sort(regionList);

			splitLog.println("RegionList :" + regionList);
			splitLog.println("====================================");
			splitLog.println("Available ZMS Regions ....");
			splitLog.println("Serial Number - Region Id - Name ");
			splitLog.println("====================================");
			int retainRegionCount = 0;

			for (int j = 0; j < regionList.length; j++) {
				splitLog.println((j + 1) + " - " + regionList[j].regionId + " - " + regionList[j].regionName);
				// Serial numbers are 1-based. With uniqueRegions [1,3] and four regions, regions 1
				// and 3 are kept and regions 2 and 4 are deleted.
				if (Arrays.binarySearch(uniqueRegions, j + 1) > -1) {
					retainRegionList[retainRegionCount] = new ZMSRegion();
					retainRegionList[retainRegionCount].regionId = regionList[j].regionId;
					retainRegionList[retainRegionCount].regionName = regionList[j].regionName;
					retainRegionCount++;
				}
				else {
					// Each deletion logs in again and sends its own request. A failure is only
					// logged, and the loop continues.
					deleteRegion(regionList[j].regionId);
				}
			}
			splitLog.println("============================================================");
			splitLog.println("Retained Region List for ZMS Server " + zmsServerIP + " ...");
			splitLog.println("Serial Number - Region Id - Name ");
			splitLog.println("============================================================");
			if (retainRegionCount != 0) {
				splitLog.println("Retaining Region List Total :" + retainRegionList.length);
				for (int k = 0; k < retainRegionCount; k++) {
					splitLog.println((k + 1) + " - " + retainRegionList[k].regionId + " - " + retainRegionList[k].regionName);
				}
			}
			else {
				splitLog.println("No regions are retained.");
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			splitLog.println("OSS Request Setup Failed...");
		}
	}


	// set the ZMS server IP address on the retained
	// devices.
	public boolean modifyZMSIP() {
		try {
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "modify");
			data[1] = new NameValue("RequestMode", "online");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			// Slot 0 stays fixed; slots 1 and 2 are refilled for each device.
			NameValue[] nvPair = new NameValue[3];
			nvPair[0] = new NameValue("Handle_Type", "Device");
			OSSRequest ossRequest;
			OSSResponse response;

			for (int i = 0; i < retainDevList.length; i++) {
				performLogin(args[3], args[5]);
				nvPair[1] = new NameValue("Handle_Id", retainDevList[i].devId);
				nvPair[2] = new NameValue("zmsIPAddress", zmsServerIP);

				reqElems[0] = new OSSRequestElement(nvPair);
				ossRequest = new OSSRequest(data, reqElems);

				response = performSyncOper(gwRef, ossRequest);
				if (!response.overallStatus.equals("Success")) {
					splitLog.println("Could not modify ZMS_IP_ADDRESS in ZMS database for device ID: " + retainDevList[i].devId);
					splitLog.println("OSS Response Status : " + response.overallStatus);
				}
				else {
					splitLog.println("Modified ZMS_IP_ADDRESS for device " + retainDevList[i].devIp);
				}
			}
		}

		catch (Exception e) {
			splitLog.println("modifyZMSIPInZMSDB() failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Logs in, then sends an online delete for one device id. Returns false on a non-Success
	 * status or on any exception.
	 */
	public boolean deleteDev(String devId) {
		try {
			splitLog.println("Inside deleteDev");

			// Log in again before sending the request.
			performLogin(args[3], args[5]);
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "delete");
			data[1] = new NameValue("RequestMode", "online");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[2];
			nvPair[0] = new NameValue("Handle_Type", "Device");
			nvPair[1] = new NameValue("Handle_Id", devId);

			reqElems[0] = new OSSRequestElement(nvPair);
			splitLog.println("Inside deleteDev, Request Elements:" + reqElems);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			splitLog.println("Deleting Device with DeviceId:" + devId);
			// Arrays print their identity here, not their name/value pairs.
			splitLog.println("Data:" + data);
			splitLog.println("ReqElem nvPair:" + nvPair);

			OSSResponse response = performSyncOper(gwRef, ossRequest);
			if (!response.overallStatus.equals("Success")) {
				splitLog.println("Could not delete the device having device ID : " + devId);
				splitLog.println("OSS Response Status : " + response.overallStatus);
				return false;
			}
		}

		catch (Exception e) {
			splitLog.println("deleteDev() failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Same flow as deleteDev, with Handle_Type Region. Returns false on a non-Success status or on
	 * any exception.
	 */
	public boolean deleteRegion(String regionId) {
		try {
			splitLog.println("Inside deleteRegion");

			// Log in again before sending the request.
			performLogin(args[3], args[5]);
			NameValue[] data = new NameValue[5];
			data[0] = new NameValue("RequestType", "delete");
			data[1] = new NameValue("RequestMode", "online");
			data[2] = new NameValue("SessionID", sessionID);
			data[3] = new NameValue("operName", operName);
			data[4] = new NameValue("Version", "1.12");

			OSSRequestElement reqElems[] = new OSSRequestElement[1];
			NameValue[] nvPair = new NameValue[2];
			nvPair[0] = new NameValue("Handle_Type", "Region");
			nvPair[1] = new NameValue("Handle_Id", regionId);

			reqElems[0] = new OSSRequestElement(nvPair);
			splitLog.println("Inside deleteRegion, Request Elements:" + reqElems);
			OSSRequest ossRequest = new OSSRequest(data, reqElems);

			splitLog.println("Deleting Region with RegionId:" + regionId);
			splitLog.println("Data:" + data);
			splitLog.println("ReqElem nvPair:" + nvPair);

			OSSResponse response = performSyncOper(gwRef, ossRequest);
			if (!response.overallStatus.equals("Success")) {
				splitLog.println("Could not delete the region having Region ID : " + regionId);
				splitLog.println("OSS Response Status : " + response.overallStatus);
				return false;
			}
		}

		catch (Exception e) {
			splitLog.println("deleteRegion() failed.");
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Holds one device's id, name, IP and community string, ordered by numeric device id. It is an
	 * inner class, so instances are tied to an OSSSplitClient.
	 */
	public final class ZMSDevice implements Comparable {
		String devId;
		String devName;
		String devIp;
		String devCommunity;

		/**
		 * Returns the difference of the two ids, for example 5 - 12 = -7. If either id does not
		 * parse as an int, or the argument is not a ZMSDevice, it prints a message and returns -2,
		 * placing this object first.
		 */
		public int compareTo(Object zmsDevice) throws ClassCastException {
			try {
				if (!(zmsDevice instanceof ZMSDevice)) {
					throw new ClassCastException("ZMSDevice object expected for comparision");
				}

				int localDevId = Integer.parseInt(this.devId);
				int passedDevId = Integer.parseInt(((ZMSDevice) zmsDevice).devId);
				return (localDevId - passedDevId);
			}
			catch (Exception e) {
				System.out.println("Exception while sorting ZMSDevice objects");
			}
			return -2;
		}
	}

	/**
	 * Holds one region's id and name, ordered by numeric region id in the same way as ZMSDevice.
	 */
	public final class ZMSRegion implements Comparable {
		String regionId;
		String regionName;

		/**
		 * Returns the difference of the two ids. On an unparseable id or a non-ZMSRegion argument,
		 * it prints a message and returns -2.
		 */
		public int compareTo(Object zmsRegion) throws ClassCastException {
			try {
				if (!(zmsRegion instanceof ZMSRegion)) {
					throw new ClassCastException("ZMSRegion object expected for comparision");
				}

				int localRegionId = Integer.parseInt(this.regionId);
				int passedRegionId = Integer.parseInt(((ZMSRegion) zmsRegion).regionId);
				return (localRegionId - passedRegionId);
			}
			catch (Exception e) {
				System.out.println("Exception while sorting ZMSDevice objects");
			}
			return -2;
		}
	}

	private OSSGateway gwRef;
	/**
	 * Index 3 holds the login name, index 5 the password and index 6 the device range or region
	 * set.
	 */
	private String args[];
	private PrintStream splitLog;
	private String zmsServerIP;

	/**
	 * Set by each performLogin and copied into request headers when those headers are built.
	 */
	private String sessionID;
	private String operName;

	/**
	 * Filled by deleteUnwantedDevices and walked by the trap and IP steps.
	 */
	private ZMSDevice retainDevList[];

	/**
	 * These are 1-based, inclusive positions in the device list sorted by id.
	 */
	private int retainStart;
	private int retainStop;
	private int retainDevCount = 0;
	private ZMSRegion retainRegionList[];
	private int retainRegionStart;
	private int retainRegionStop;
	/**
	 * Set by runRegionSplit before setRetainDevicesList() runs, since that method checks it.
	 */
	private boolean removedUnwantedRegions = false;

}
