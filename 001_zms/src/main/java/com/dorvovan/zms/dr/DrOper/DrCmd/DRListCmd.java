/*
 * Lists the dump files stored for one device and returns them as DumpRestoreData rows. execute
 * validates the filter, then calls listDumpFiles, which scans a backup directory and keeps files
 * whose absolute path contains the device type name and, when the original query has an ipAddress,
 * that address too. Each kept file becomes a row through addDumpRestoreData. extractFileData reads
 * a dump file's configuration lines to fill in the addresses and gateway. It stores ip-interface
 * records in the shared ipInterfaceList table, which setNetmask then uses to find the subnet mask.
 */
package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.DumpRestoreHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.CompositeResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.dr.DrData.DRIpInterfaceData;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class DRListCmd extends DRBaseCmd {

	/**
	 * Accepts only a FilterRequestElement whose filter type is exactly "DumpRestore". Any other
	 * element type fails the cast, and the generic catch reports that as DR_INVALID_LIST_REQUEST.
	 */
	public void validateRequest(CommonRequestElement reqElem)
			throws ZMSException {
		try {

			FilterRequestElement filReqElem = (FilterRequestElement) reqElem;

			com.dorvovan.zms.common.basics.BaseFilter baseFilter = filReqElem
					.getFilter();
			if (baseFilter == null) {
				ZMSException zmsExp = new ZMSException(
						"DR_LIST_FILTER_MISSING");
				throw zmsExp;
			}

			String filType = baseFilter.getType();
			if (filType == null || !filType.equals("DumpRestore")) {
				ZMSException zmsExp = new ZMSException(
						"DR_INVALID_FILTER_TYPE");
				throw zmsExp;
			}
		} catch (ZMSException zmsExp) {
			// Rethrown unchanged, so DR_LIST_FILTER_MISSING or DR_INVALID_FILTER_TYPE reaches the
			// caller instead of being folded into DR_INVALID_LIST_REQUEST.
			throw zmsExp;
		} catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_INVALID_LIST_REQUEST");
		}
	}

	public CommonResponseElement execute(CommonRequestElement reqElem)
			throws ZMSException {
		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.execute()...begin");

		CompositeResponseElement respElem = new CompositeResponseElement();

		try {

			FilterRequestElement filReqElem = (FilterRequestElement) reqElem;

			// The request data must be a CSDeviceData. Otherwise the cast fails and the caller
			// gets DR_LIST_FAILURE before validation runs.
			CSDeviceData deviceData = (CSDeviceData) reqElem.getData();

			DumpRestoreData drData = createDummyDRData(deviceData);
			respElem.setData(drData);

			validateRequest(reqElem);

			BaseFilter filter = filReqElem.getFilter();

			// Holds one DumpRestoreData per matching file. It is an empty Vector when the backup
			// directory does not exist or no file matches.
			Vector listFiles = listDumpFiles(filter, deviceData);

			respElem.setChildList(listFiles);
			respElem.getStatus().setStatus(OperationStatus.SUCCESS);
			respElem.getStatus().setErrorName("DR_LIST_SUCCESS");

		} catch (com.dorvovan.zms.common.basics.ZMSException zmsExp) {
			zmsExp.printStackTrace();
			throw zmsExp;
		}

		catch (Exception exp) {

			Debug.katch("DumpRestoreService", exp);
			throw new com.dorvovan.zms.common.basics.ZMSException(
					"DR_LIST_FAILURE");
		}

		Debug.trace("DumpRestoreService", 2, "DRListCmd.execute()...end");
		return respElem;

	}

	public Vector listDumpFiles(BaseFilter filter, CSDeviceData deviceData)
			throws ZMSException {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.listDumpFiles()...begin");
		Vector dumpFilesList = new Vector();

		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		String deviceType = deviceData.getEntityHandle().getType()
				.getCurrentValueAsString();

		// IPD device types are searched under their BLC names. For example, files for an
		// IPD8000_Device must contain "BLC8000_Device" in their path.
		if (deviceType.equals("IPD8000_Device"))
			deviceType = "BLC8000_Device";
		else if (deviceType.equals("IPD4200_Device"))
			deviceType = "BLC4200_Device";

		String ipQueryAttr = getIpQueryAttr(filter.getOrigQueryMap());
		
		// This check runs after the IPD mapping and overrides it for BSHP devices.
		if (TypeUtils.isBSHPDevice(deviceData)) 
			deviceType = "BitstormHP_Device";

		Debug.trace("DumpRestoreService", 3,
				"DR BASE DIR - " + drBaseDir + " - TFTPD BASE DIR - "
						+ tftpdBaseDir + " - DEVICE TYPE..." + deviceType);

		try {
			
			// The two strings are joined with no separator added, so one of them must supply the
			// path separator.
			String backupBaseDir = tftpdBaseDir + drBaseDir;
				
			// GigaMux backups live in the update file location
			if (TypeUtils.isGigaMuxDevice(deviceType)) {
				backupBaseDir = CSSBaseOper.getResource("updateFileLocation");
			}

			File drBaseDirFile = new File(backupBaseDir);

			if (drBaseDirFile.exists()) {
				File[] fileList = drBaseDirFile.listFiles();
				String fullFilename = "";
				Vector fileTable = new Vector();
				for (int i = 0; i < fileList.length; i++) {

					fullFilename = fileList[i].getAbsolutePath();

					// Files ending in .zms are never listed.
					if (!fullFilename.endsWith(".zms")) {

						if (fullFilename.endsWith(".txt1")
								|| fullFilename.endsWith(".txt2")) {

							// Dropping the last character merges a .txt1/.txt2 pair into one
							// entry. For example, "/d/a.txt1" and "/d/a.txt2" both become
							// "/d/a.txt", and the contains check keeps only one.
							fullFilename = fullFilename.substring(0,
									fullFilename.length() - 1);
							if (!fileTable.contains(fullFilename)) {
								fileTable.add(fullFilename);
							}

						} else {

							fileTable.add(fullFilename);

						}
					}

				}

				int tableSize = fileTable.size();
				for (int i = 0; i < tableSize; i++) {
					fullFilename = (String) fileTable.get(i);
					File fileItem = new File(fullFilename);

					if (ipQueryAttr != null) {
						if (fullFilename.indexOf(deviceType) >= 0
								&& fullFilename.indexOf(ipQueryAttr) >= 0) {
							addDumpRestoreData(fileItem, dumpFilesList,
									deviceData);

						}

					}

					else if (fullFilename.indexOf(deviceType) >= 0) {
						addDumpRestoreData(fileItem, dumpFilesList, deviceData);
					}
				}
			}
		} catch (ZMSException zmsExp) {
			throw zmsExp;

		} catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_LIST_FAILURE");
		}

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.listDumpFiles()...end");
		return dumpFilesList;

	}

	/**
	 * Builds one row tied to the device's handle and group id with index 0. After each attribute
	 * is set, its old value is set to the same current value. The filename and name use the bare
	 * file name, while the unique key uses the absolute path.
	 */
	protected void addDumpRestoreData(File fileRef, Vector dumpFilesList,
			CSDeviceData deviceData)
			throws com.dorvovan.zms.common.basics.ZMSException, Exception {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.addDumpRestoreData()...begin");

		String fullFilename = fileRef.getName();

		// device group id

		DumpRestoreHandle drHandle = new DumpRestoreHandle(
				(DeviceHandle) deviceData.getEntityHandle(),
				((DeviceHandle) deviceData.getEntityHandle()).getGroupId()
						.getCurrentValue(), 0);
		DumpRestoreData dumpData = new DumpRestoreData(drHandle);

		dumpData.createAllAttributes();

		dumpData.setFilename(fullFilename);
		dumpData.getFilename().setOldValue(
				dumpData.getFilename().getCurrentValueAsString());

		dumpData.setName(fullFilename);
		dumpData.getName().setOldValue(
				dumpData.getName().getCurrentValueAsString());

		dumpData.setUniqueKey(fileRef.getAbsolutePath());
		dumpData.getUniqueKey().setOldValue(
				dumpData.getUniqueKey().getCurrentValueAsString());

		// The save-as name is the text before the first underscore of the file name.
		dumpData.setSaveAsFilename(extractNameOfFile(fullFilename));
		dumpData.getSaveAsFilename().setOldValue(
				dumpData.getSaveAsFilename().getCurrentValueAsString());

		dumpData.setIpAddressFromFileName();

		dumpFilesList.add(dumpData);

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.addDumpRestoreData()...end");
	}

	/**
	 * Returns the text before the first underscore. For example, "BLC8000_Device_x.txt" gives
	 * "BLC8000". A null name, a name with no underscore, or a name starting with an underscore
	 * gives "".
	 */
	protected String extractNameOfFile(String fullFilename) {
		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.extractNameOfFile()...begin");

		String retVal = "";
		if (fullFilename != null) {
			try {

				int ind = fullFilename.indexOf("_");
				if (ind > 0) {
					retVal = fullFilename.substring(0, ind);
				}
			}

			catch (Exception e) {
				// may not have to do anything
			}
		}

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.extractNameOfFile()...end");
		return retVal;

	}

	/**
	 * Scans the file line by line and stops early once both an address line and a default static
	 * route have been seen. Lines inside an ip-interface-record block are consumed from the same
	 * reader by parseAndSaveIpInterfaceRecord, so this loop never sees them.
	 */
	protected void extractFileData(String absPath, DumpRestoreData dumpData)
			throws ZMSException {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.extractFileData()...begin");

		try {

			BufferedReader in = new BufferedReader(new FileReader(absPath));
			String dataLine = "";

			boolean addrFound = false;
			boolean gatewayIpAddrFound = false;

			while ((dataLine = in.readLine()) != null) {

				if (dataLine.indexOf("set ipaddress") >= 0) {
					dumpData.setIpAddress(parseEqualToValue(dataLine));
					dumpData.getIpAddress().setOldValue(
							dumpData.getIpAddress().getCurrentValueAsString());
					addrFound = true;
				} else if (dataLine.indexOf("set alternateipaddress") >= 0) {
					dumpData.setAltIpAddress(parseEqualToValue(dataLine));
					dumpData
							.getAltIpAddress()
							.setOldValue(
									dumpData.getAltIpAddress()
											.getCurrentValueAsString());
					addrFound = true;

				} else if (dataLine.indexOf("create ip-interface-record") >= 0) {
					parseAndSaveIpInterfaceRecord(in);
				} else if (dataLine.indexOf("commit static-route") >= 0
						&& !gatewayIpAddrFound && isDefaultStaticRoute(dataLine)) {

					// Only the first default static route sets the gateway, because
					// gatewayIpAddrFound then excludes later routes.
					dumpData.setGatewayIpAddress(parseSlashIPValue(dataLine));
					dumpData.getGatewayIpAddress().setOldValue(
							dumpData.getGatewayIpAddress()
									.getCurrentValueAsString());
					gatewayIpAddrFound = true;

				}

				if (addrFound && gatewayIpAddrFound)
					break;
			}

			in.close();

			// Runs after reading stops, so the lookup sees every interface record collected up to
			// that point.
			setNetmask(dumpData);

		}

		catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_LIST_EXTRACT_DATA_ERROR");
		}

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.extractFileData()...end");

	}

	/**
	 * Looks up the interface records stored under the primary IP address. It copies the subnet
	 * mask of the first record whose address equals that IP; if none is found, the mask is left as
	 * it was.
	 */
	protected void setNetmask(DumpRestoreData dumpData) throws Exception {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.setNetmask()...begin");

		String ipAddress = dumpData.getIpAddress().getCurrentValueAsString();
		String altIpAddress = dumpData.getAltIpAddress()
				.getCurrentValueAsString();

		Vector ipList = null;
		ipList = (Vector) ipInterfaceList.get(ipAddress);
		if (ipList != null) {
			DRIpInterfaceData ipData = null;
			for (int i = 0; i < ipList.size(); i++) {
				ipData = (DRIpInterfaceData) ipList.get(i);
				if (ipData != null
						&& ipData.getIpAddress().equals(ipAddress)) {
					dumpData.setSubnetMask(ipData.getSubnetMask());
					dumpData.getSubnetMask().setOldValue(
							dumpData.getSubnetMask().getCurrentValueAsString());
					break;
				}
			}

		}

		ipList = (Vector) ipInterfaceList.get(altIpAddress);
		if (ipList != null) {
			DRIpInterfaceData ipData = null;
			for (int i = 0; i < ipList.size(); i++) {
				ipData = (DRIpInterfaceData) ipList.get(i);
				if (ipData != null
						&& ipData.getIpAddress().equals(ipAddress)) {
					dumpData.setAltIpAddress(ipData.getSubnetMask());
					dumpData.getAltIpAddress().setOldValue(
							dumpData.getAltIpAddress()
									.getCurrentValueAsString());
					break;
				}
			}

		}

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.setNetmask()...end");

	}

	/**
	 * Reads lines until "commit ip-interface-record" or end of file, collecting the addr and
	 * netmask values. The name is everything after the first space of the commit line, so "commit
	 * ip-interface-record eth0" gives "ip-interface-record eth0". The record is stored even if
	 * some values were never found.
	 */
	protected void parseAndSaveIpInterfaceRecord(BufferedReader in)
			throws Exception {

		Debug.trace(
				"DumpRestoreService",
				2,
				"DRListCmd.parseAndSaveIpInterfaceRecord()...begin");

		DRIpInterfaceData drIpData = new DRIpInterfaceData();
		String s;

		while ((s = in.readLine()) != null) {

			if (s.indexOf("set addr") >= 0) {
				drIpData.setIpAddress(parseEqualToValue(s));

			} else if (s.indexOf("set netmask") >= 0) {
				drIpData.setSubnetMask(parseEqualToValue(s));

			} else if (s.indexOf("commit ip-interface-record") >= 0) {

				int ind = s.indexOf(" ");
				if (ind > 0)
					drIpData.setName(s.substring(ind + 1, s.length()));

				break;
			}

		}

		addIpInterfaceToList(drIpData);

		Debug.trace(
				"DumpRestoreService",
				2,
				"DRListCmd.parseAndSaveIpInterfaceRecord()...end");

	}

	/**
	 * Groups records by IP address. A second record with the same address is appended to the
	 * existing Vector rather than replacing it.
	 */
	protected void addIpInterfaceToList(DRIpInterfaceData drIpData) {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.addIpInterfaceToList()...begin");

		Vector ipList = null;

		// check if hashtable has already got the data; otherwise create set

		ipList = (Vector) ipInterfaceList.get(drIpData.getIpAddress());
		if (ipList == null) {
			ipList = new Vector();
			ipList.add(drIpData);
			ipInterfaceList.put(drIpData.getIpAddress(), ipList);
		} else {
			ipList.add(drIpData);
		}

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.addIpInterfaceToList()...end");

	}

	/*
	 * 
	 * THIS METHOD CREATES A DUMMY DR ROW SO THAT CORRECT DEVICE DATA CAN BE
	 * PROPOGATED BACK IN A LIST REQUEST
	 */

	protected DumpRestoreData createDummyDRData(CSDeviceData deviceData) {

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.createDummyDRData()...begin");

		DumpRestoreHandle drHandle = new DumpRestoreHandle(
				(DeviceHandle) deviceData.getEntityHandle(),
				((DeviceHandle) deviceData.getEntityHandle()).getGroupId()
						.getCurrentValue(), 0);
		DumpRestoreData dumpData = new DumpRestoreData(drHandle);

		// Only creates the attributes and sets none of them, so the row carries just the device
		// handle and group id.
		dumpData.createAllAttributes();

		Debug.trace("DumpRestoreService", 2,
				"DRListCmd.createDummyDRData()...end");
		return dumpData;

	}

	/**
	 * Returns the query's "ipAddress" entry, or null when the map is null or has no such key. A
	 * null result turns off IP filtering in listDumpFiles.
	 */
	protected String getIpQueryAttr(HashMap queryMap) {

		String ipAddAttrVal = null;

		if (queryMap != null) {
			ipAddAttrVal = (String) queryMap.get("ipAddress");
		}

		return ipAddAttrVal;

	}

	/**
	 * Maps an interface IP address to a Vector of DRIpInterfaceData. Nothing in this class clears
	 * it, so records from earlier files stay in the table for later calls on the same instance.
	 */
	private Hashtable ipInterfaceList = new Hashtable();

}
