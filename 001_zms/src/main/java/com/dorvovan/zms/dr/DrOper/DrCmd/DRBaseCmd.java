package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.css.CssData.CSSDeviceLockData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.ps.PsBean.PerformanceService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class DRBaseCmd 
{
	public abstract CommonResponseElement execute(CommonRequestElement par) throws ZMSException;
	
	/**
	 * createNwsRequest - Helper method to create the NWSRequest object.
	 * 
	 * @param device - The CSDeviceData object - device data used to create request
	 * @param req - the CommonRequest used to create the NWSRequest
	 * 
	 * @return NWSRequest with NWSDeviceInfo populated and also with CommonRequest added
	 */
	protected NWSRequest createNwsRequest(CSDeviceData device, CommonRequest req) 
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.createNwsRequest()...begin");
		
		NWSRequest nwsReq = null;
		
		ZIPAddress addr = null;
		ZString pwd = null;
		CommonRequestElement reqElem;
		
		reqElem = null;			
		// Only elements whose data has a non-empty NWS attribute list are copied into the request.
		// When none qualify, null is returned.
		for (Iterator iter = req.getKeys(); iter.hasNext();) 
		{
			Integer ival = (Integer) iter.next();
			reqElem = req.getCommonRequestElement(ival);
			CSEntityData data = (CSEntityData) reqElem.getData();
			
			reqElem = new CommonRequestElement(data);
			Vector list = data.getNwsAttrList();
			
			if (list != null && 0 < list.size())
			{
				if (nwsReq == null) 
				{
					if (addr == null) 
					{
						addr = device.getDeviceIP();
					}
	
					if (pwd == null) 
					{
						pwd = device.getPrefCommName();
					}
	
					// The device address and community are read once, when the first qualifying
					// element is found. The same community is used for both community fields.
					nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, req.getSession(), new NWSDeviceInfo(addr, pwd, pwd));
				}
		
				nwsReq.addCommonRequestElement(ival, reqElem);
			}
		}

		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.createNwsRequest()...end");
		return nwsReq;
	}
	
	/**
	 * sendToNwS - send the request to the NWS
	 * 
	 * @param nwsReq - the NWSRequest object to send to the NWS
	 * 
	 * @return CommonResponse from NWS or possibly an empty response if there was a failure from the NWS
	 */
	public CommonResponse sendToNwS(NWSRequest nwsReq) 
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.sendToNwS()...begin");
		
		CommonResponse nwsRsp = null;
		try 
		{
			// Any failure becomes a response with status 2 and COMMON_FAILURE, so callers always
			// get a non-null response.
			nwsRsp = nws.sendRequest(nwsReq);
		} 
		catch (Exception e) 
		{
			Debug.katch("DumpRestoreService", e);
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			nwsRsp = new CommonResponse();
			nwsRsp.setOverallStatus(status);
		}
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.sendToNwS()...end");
		return nwsRsp;
	}
	
	/**
	 * getDataFromDB - a general purpose method that retrieves data from the data service based on the handle type of the parent and the handleId.
	 * 
	 * @param handle_Type - the type of the parent handle about the data we are going to retrieve from DB
	 * @param handle_Id - the handle Id of the parent handle about the data we are going to retrieve from DB
	 * 
	 * @return BaseData - the data retrieved from DB
	 */
	protected BaseData getDataFromDB(String handle_Type, String handle_Id) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.getDataFromDB()...begin");
		BaseData baseData = null;
		BaseResponse bresponse = null;
		
		CSRootData rootData = new CSRootData();

		// Figure out what we have here
		if (handle_Type.equals("Root")) 	
		{
			baseData = rootData;
		} 
		else 
		{
			CommonRequest dbRequest = new CommonRequest();
			
			BaseFilter filter = new BaseFilter();
			FilterRequestElement filterRequestElement = null;

			filter.setQueryElement("instanceKey",handle_Id);
			filter.setType(handle_Type);		
			
			filterRequestElement = new FilterRequestElement(rootData, filter);
			filterRequestElement.setRequestingServiceType("DR");
			filterRequestElement.setRequestedServiceType("DS");
			
			dbRequest.setSession(session);
			dbRequest.setReqType(ZMSRequestTypes.LIST);
			dbRequest.addCommonRequestElement(filterRequestElement);
		
			try
			{
				bresponse = ds.list(dbRequest);
			} 
			catch(Exception e)
			{
				throw new ZMSException("DR_DS_LIST_DATA_FAILED");
			}
			
			
			// Exactly one match with status 1 is required. Zero matches or several both fail.
			if (bresponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS || bresponse.size() != 1)
			{
				Debug.trace("DumpRestoreService", 1, "DumpRestore failed to get valid data from DB ...");					
				throw new ZMSException("DR_DS_LIST_DATA_FAILED");
			} 			
			CommonResponseElement cre = (CommonResponseElement) bresponse.getResponseElement(0);
			baseData = cre.getData();
		}
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.getDataFromDB()...end");
		return baseData;
	}
	
	/**
	 * pollDeviceForStatus - a general purpose method used to poll the device for its dump status
	 * 
	 * @param drData - the data used to perform some action that includes polling the device for its dump status
	 * @param statusToCheck - a particular status we want to check for.  If its not this particular status, then we keep polling
	 * 
	 */
	protected int pollDeviceForStatus(DumpRestoreData drData, int statusToCheck) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.pollDeviceForStatus()...begin");
		boolean keepPolling = true;
		int swStatus = statusToCheck;
		long retryTime = 5000;
		int numOfAtt = 0;
		int maxRetryAttempts = 200;
	
		// Need to get maximum number of times to perform status poll.
		// Default to 200 if not present
		try
		{
			// A missing or non-numeric drPollNumOfTimes makes parseInt throw, and the limit falls
			// back to 200.
			String pollTimesStr = DRResMgr.resHandle.getValue("drPollNumOfTimes");
			maxRetryAttempts = Integer.parseInt(pollTimesStr);
		}
		catch (Exception e)
		{
			Debug.katch("DumpRestoreService", e);
			Debug.trace("DumpRestoreService", 1, "Using fallback mechanism for drPollNumOfTimes variable...ignoring exception.");
			maxRetryAttempts = 200;
		}
		while (keepPolling)
		{
			// Poll for and get the current status of the device;
			try
			{
				// The interval is reread on every pass, so a change to drPollInterval takes effect
				// during a running poll. A value that does not parse falls back to 5000 ms.
				String pollIntStr = DRResMgr.resHandle.getValue("drPollInterval");
				if (pollIntStr != null)
				{
					try
					{
						retryTime = Long.parseLong(pollIntStr);
					}
					catch (NumberFormatException pollExp)
					{
						Debug.katch("DumpRestoreService", pollExp);
						retryTime = 5 * 1000;
					}
				}
				Thread.sleep(retryTime);
				Debug.trace("DumpRestoreService", 3, "Polling device...current status - " + swStatus);
			}
			catch (InterruptedException ie)
			{
				Debug.trace("DumpRestoreService", 1, "Interrupted exception waiting to poll status of update file transfer");
				throw new ZMSException("DR_DEVICE_POLL_FAILED");
			}
			DeviceHandle devH = (DeviceHandle) drData.getEntityHandle().getHandle("Device");
			// have to query and get the latest status
			if (((swStatus = getSwStatusFromDevice(devH)) != statusToCheck) || numOfAtt >= maxRetryAttempts)
			{
				keepPolling = false;
			}
			numOfAtt++;
		}
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.pollDeviceForStatus()...end");
		return swStatus;
	}
	
	private int getSwStatusFromDevice(DeviceHandle devH)
	{
		// The default of 1 is returned when the query throws or the response holds no data.
		int status = 1;
		
		try
		{
			CommonNWSOper nwsOper = new CommonNWSOper();
			
			// Build a CSSoftwareDownloadData bean for the device.
			SoftwareDownloadHandle swH = new SoftwareDownloadHandle(devH, devH.getGroup(), devH.getHandleId());
			CSSoftwareDownloadData swDownData = new CSSoftwareDownloadData(swH);
			swDownData.createAllAttributes();
			
			// Set the nwsAttrList to include sysSwStatus and, using
			// CommonNWSOper, build an NWSRequest that reads the attribute and execute it.
			Vector nwsList = new Vector(1);
			nwsList.add("sysSwStatus");
			swDownData.setNwsAttrList(nwsList);
			
			NWSRequest nwsReq = nwsOper.makeNWSGetReq(swDownData);
			
			CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);
			
			if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && nwsRsp.getResponseElement(0) != null)
			{
				CSSoftwareDownloadData statusData = (CSSoftwareDownloadData) nwsRsp.getCommonResponseElement(0).getData();
				if (statusData != null)
				{
					status = statusData.getSwStatus().getCurrentValue();
				}
			}
			else if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == OperationStatus.FAILURE && nwsRsp.getOverallStatus().getErrorName().equals("NWS_TIME_OUT_ERROR"))
			{
				// A timeout reported by NWS is mapped to status 9 so callers can tell it apart
				// from the default.
				status = 9;
			}
		}
		catch (Exception e)
		{
			Debug.katch("DumpRestoreService", e);
		}
		return status;
	}
	
	/**
	 * extractDeviceData - a general purpose method that returns the CSDeviceData bean based on
	 * the DumpRestoreData bean.
	 * 
	 * @param drData - the data whose parent handle identifies the device
	 * 
	 */
	protected CSDeviceData extractDeviceData(DumpRestoreData drData) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.extractDeviceData()...begin");
        DeviceHandle devHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();					
		String handleId = String.valueOf(devHandle.getHandleId());				
		CSDeviceData deviceData = (CSDeviceData) getDataFromDB(devHandle.getType().getCurrentValueAsString(), handleId);
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.extractDeviceData()...end");
		return deviceData;
	}
	
	/**
	 * setBaseDir - a general purpose method that sets the proper base directory based on the type
	 * of device.  The tftpdBaseDir and drBaseDir are used to set the directory.
	 * 
	 * @param drData - the data used to perform some action
	 * 
	 */
	protected void setBaseDir(DumpRestoreData drData) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.setBaseDir()...begin");
		
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		String deviceType = drData.getEntityHandle().getParentHandle().getType().getCurrentValueAsString();
		
		Debug.trace("DumpRestoreService", 3, "DR BASE DIR - " + drBaseDir + " - TFTPD BASE DIR - " + tftpdBaseDir + " - DEVICE TYPE..." + deviceType);
		
		// create dump directory if not already exists
		try
		{
			// mkdir creates only the last directory level, so tftpdBaseDir must already exist.
			String tftpDumpDirName = tftpdBaseDir + drBaseDir;
			
			// if the device is Gigamux, the directory is taken from updateFileLocation
			if (TypeUtils.isGigaMuxDevice(deviceType))
			{
				tftpDumpDirName = CSSBaseOper.getResource("updateFileLocation");
			}
			
			Debug.trace("DumpRestoreService", 3, "Creating the File object for " + tftpDumpDirName);
			File drBaseDirFile = new File(tftpDumpDirName);
			Debug.trace("DumpRestoreService", 3, "Checking if it exists : " + drBaseDirFile.exists());
			if (!drBaseDirFile.exists())
			{
				Debug.trace("DumpRestoreService", 3, "Creating the directory as it does not exist");
				drBaseDirFile.mkdir();
				Debug.trace("DumpRestoreService", 3, "Checking if it exists after creation: " + drBaseDirFile.exists());
			}
			Debug.trace("DumpRestoreService", 3, "skip write permission as it already exists for dump path " + drBaseDirFile.getAbsolutePath());
		}
		catch (Exception e)
		{
			Debug.trace("DumpRestoreService", 1, "Unable to create DumpRestore base dir..." + e);
			throw new ZMSException("DR_CREATE_BASE_DIR_FAILED");
		}
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.setBaseDir()...end");
	}
	
	protected String origFilename = "";
	
	/**
	 * prependBaseDir - a general purpose method that will prepend the
	 * base directory to the filename attribute in the drData.
	 * 
	 * This is needed because an update from the file system will always
	 * assume that the file exists in the BASE_DIRECTORY.
	 * 
	 * @param drData - the data we are trying to perform some action on
	 * 
	 */
	protected void prependBaseDir(DumpRestoreData drData)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.prependBaseDir()...begin");
		
		String currFilename = drData.getFilename().getCurrentValueAsString();
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		// The name must resolve inside tftpdBaseDir plus drBaseDir. Names with ".." or absolute
		// paths that leave it are rejected before the filename is changed.
		if (!isWithinDir(tftpdBaseDir + drBaseDir, currFilename))
		{
			Debug.trace("DumpRestoreService", 1, "Filename is outside the DumpRestore base dir: " + currFilename);
			throw new IllegalArgumentException("Filename is outside the DumpRestore base dir: " + currFilename);
		}
		// The stored filename keeps only drBaseDir as a prefix, not tftpdBaseDir. origFilename
		// keeps the bare name so resetOrigFilename can restore it.
		String newFilename = drBaseDir + File.separator + currFilename;
		origFilename = currFilename;
		drData.setFilename(newFilename);
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.prependBaseDir()...end");
	}
	
	protected void saveOriginalFilename(String currFilename)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.saveOriginalFilename()...begin");
		origFilename = currFilename;
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.saveOriginalFilename()...end");
	}
	
	
	/**
	 * appendOtherSuffix - a general purpose method that will append
	 * other suffix to the filename attribute in the drData.
	 * 
	 * This is needed because during auto backup, the file will be created with a prefix, and
	 * the need to differentiate those files based on the device
	 * 
	 * @param drData - the data we are trying to perform some action on
	 * @param deviceData - the device whose IP address is appended
	 * 
	 */
	protected void appendOtherSuffix(DumpRestoreData drData, CSDeviceData deviceData) throws Exception
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.appendOtherSuffix()...begin");
		// short pause before building the new filename
		try
		{
			// The 1 ms sleep makes a later millisecond timestamp in renameFilename differ from one
			// taken just before.
			Thread.sleep(1);
		}
		catch(Exception e1)
		{
			//ignore
		}
		String currFilename = drData.getFilename().getCurrentValueAsString();
		String newFilename = currFilename + "_" + deviceData.getDeviceIP().getCurrentValue();
		drData.setFilename(newFilename);
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.appendOtherSuffix()...end");
	}
	
	/**
	 * renameFilename - a general purpose method used both in the create dump file and update
	 * to rename the dump file properly.  In both cases we want the filename to have the
	 * date appended, with a specific format.  The filename has to be unique.
	 * 
	 * @param relFilename - the filename we want to rename
	 * @param deviceData - the device the file belongs to
	 * 
	 */
	protected String renameFilename(String relFilename, CSDeviceData deviceData)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.renameFilename()...begin");
		
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		String filenameWithBaseDir = drBaseDir + File.separator + relFilename;
		String currFilename = tftpdBaseDir + filenameWithBaseDir;
		
		String relBaseDir = tftpdBaseDir + drBaseDir;
		// For a GigaMux device, both the file and the containment check use updateFileLocation
		// instead of tftpdBaseDir plus drBaseDir.
		if (TypeUtils.isGigaMuxDevice(deviceData.getHandle()))
		{
			currFilename = CSSBaseOper.getResource("updateFileLocation") + File.separator + relFilename;
			relBaseDir = CSSBaseOper.getResource("updateFileLocation");
		}
		
		if (!isWithinDir(relBaseDir, relFilename))
		{
			Debug.trace("DumpRestoreService", 1, "Filename is outside the DumpRestore base dir: " + relFilename);
			throw new IllegalArgumentException("Filename is outside the DumpRestore base dir: " + relFilename);
		}
		
		File currFile = new File(currFilename);
		String newFilename;
		String timestamp = "";
		
		try
		{
			// The hh pattern is a 12-hour clock with no AM/PM marker, so 01:00 and 13:00 give the
			// same text. Uniqueness rests on the milliseconds.
			SimpleDateFormat sformat = new SimpleDateFormat("MM.dd.yyyy'_'hh.mm.ss.SSS");		
			timestamp = sformat.format(new java.util.Date());
		}
		catch (Exception e)
		{
			Debug.trace("DumpRestoreService", 1, e + " occurred while trying to obtain timestamp for backup file " + relFilename);
		}
		
		String devIp = "";
		String name = relFilename;
		try
		{
			int ptr = relFilename.indexOf("_");
			name = relFilename.substring(0, ptr);
			devIp = relFilename.substring(ptr + 1);
		}
		catch (Exception e)
		{
			devIp = "";
			name = relFilename;
			Debug.trace("DumpRestoreService", 1, e + " occurred while trying to parse " + relFilename);
		}
		String devType = deviceData.getEntityHandle().getType().getCurrentValueAsString();
		
		if (devType.equals("IPD8000_Device"))
		{
			devType = "BLC8000_Device";
		}
		else if (devType.equals("IPD4200_Device"))
		{
			devType = "BLC4200_Device";
		}
		
		// The BitstormHP case renames two files, the current name with "1" and with "2" appended.
		// The returned name has no suffix.
		if (TypeUtils.isBSHPDevice(deviceData))
		{
			devType = "BitstormHP_Device";
			
			// Get the two RTMs:
			// relFilename is <name>_<ipaddress>__<entityType>.txt
			// Give them rtm1 or rtm2 suffix
			newFilename = tftpdBaseDir + drBaseDir + File.separator + name + "_" +  timestamp + "_" + devIp + "__" + devType+".txt";
			String newFilename2 = newFilename + "1";
			
			currFile = new File(currFilename+"1");
			File newFile = new File(newFilename2);
			// The result of renameTo is ignored, so a failed rename still returns the new name.
			currFile.renameTo(newFile);
			
			newFilename2 = newFilename + "2";
			currFile = new File(currFilename+"2");
			newFile = new File(newFilename2);
			currFile.renameTo(newFile);
		}
		else
		{
			// relFilename is <name>_<ipaddress>__<entityType>.txt
			newFilename = tftpdBaseDir + drBaseDir + File.separator + name + "_" +  timestamp + "_" + devIp + "__" + devType+".txt";
			if (TypeUtils.isGigaMuxDevice(devType))
			{
				newFilename = CSSBaseOper.getResource("updateFileLocation") + File.separator  + name + "_" +  timestamp + "_" + devIp + "__" + devType+".txt";
			}
			File newFile = new File(newFilename);
			currFile.renameTo(newFile);
		}
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.renameFilename()...end");
		return newFilename;
	}
	

	/**
	 * backupConfigFile - a backup process for the restore operation.
	 * 
	 * A backup is wanted any time a restore (which is a very destructive
	 * operation) attempt is made.  However we only want the last successful
	 * backup/restore performed. 
	 * 
	 * All auto generated backup files are prefixed with the tag
	 * "AUTO-BACKUP".  Files found with the backup tag are blindly erased.
	 * 
	 * Then any file with the prefix of "AUTO-CURRENT" is renamed with the
	 * prefix "AUTO-BACKUP".
	 * 
	 * @param deviceData - the device whose auto generated files are handled
	 * 
	 */
	protected void backupConfigFile(CSDeviceData deviceData)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.backupConfigFile()...begin");
		
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		// Only names holding "AUTO-", the device IP and the device type are listed, so hand-made
		// dumps are never deleted or renamed here.
		Vector listOfDumpFiles = listDumpFiles(deviceData);
		// the directory listDumpFiles read them from
		String fromfilenameWithBaseDir = (TypeUtils.isGigaMuxDevice(deviceData.getEntityHandle().getType().getCurrentValueAsString()) ? CSSBaseOper.getResource("updateFileLocation") : tftpdBaseDir + drBaseDir) + File.separator;
		for (int i = 0; i < listOfDumpFiles.size(); i++)
		{
			String dumpFilename = (String) listOfDumpFiles.get(i);
			// Deletes run in the same pass as renames, so a file renamed to AUTO-BACKUP here is
			// not deleted, because the list was taken before the loop.
			if (dumpFilename.indexOf("AUTO-BACKUP") != - 1)
			{
				String backupFile = fromfilenameWithBaseDir + dumpFilename;
				File oldBackFile = new File(backupFile);
				oldBackFile.delete();
			}
			if (dumpFilename.indexOf("AUTO-CURRENT") != -1)
			{
				// Found the current config we are about to replace.
				// We are backing it up now.  This file needs to be
				// renamed from AUTO-CURRENT to AUTO-BACKUP.
				String currentBackingFilename = fromfilenameWithBaseDir + dumpFilename;
				// The first 12 characters are dropped because "AUTO-CURRENT" is 12 characters
				// long, so "AUTO-CURRENT_x" becomes "AUTO-BACKUP_x". This only holds when the tag
				// starts the name, since indexOf accepts it anywhere.
				String newBackingFilename = fromfilenameWithBaseDir + "AUTO-BACKUP" + dumpFilename.substring(12, dumpFilename.length());
				File currentBackingFile = new File(currentBackingFilename);
				File newBackingFile = new File(newBackingFilename);
				currentBackingFile.renameTo(newBackingFile);
			}
		}
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.backupConfigFile()...end");
	}
	
	public Vector listDumpFiles(CSDeviceData deviceData)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.listDumpFiles()...begin");
		
		Vector dumpFilesList = new Vector();
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");				
		String deviceIP = deviceData.getIpString();
		String deviceType = deviceData.getEntityHandle().getType().getCurrentValueAsString();
	
				
		Debug.trace("DumpRestoreService", 3, "DR BASE DIR - " + drBaseDir + " - TFTPD BASE DIR - " + tftpdBaseDir + " - DEVICE IP..." + deviceIP + " - DEVICE TYPE..." + deviceType);
		
		try
		{
			String backupBaseDir = tftpdBaseDir + drBaseDir;
			if (TypeUtils.isGigaMuxDevice(deviceType))
			{
				backupBaseDir = CSSBaseOper.getResource("updateFileLocation");
			}
			File drBaseDirFile = new File(backupBaseDir);
			if (drBaseDirFile.exists()) 
			{
				File[] fileList = drBaseDirFile.listFiles();
				for (int i = 0; i < fileList.length; i++)
				{
					String fullFilename = fileList[i].getName();					
					// we should not back up the non-auto-generated backups
					if ((deviceIP != null) && (fullFilename.indexOf("AUTO-") != -1) && (fullFilename.indexOf(deviceIP) != -1) && (fullFilename.indexOf(deviceType) != -1))
					{
						dumpFilesList.addElement(fullFilename);
					}						
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("DumpRestoreService", e);
		}		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.listDumpFiles()...end");
		
		return dumpFilesList;
	}
	
	protected void resetOrigFilename(DumpRestoreData drData)
	{
		drData.setFilename(origFilename);
	}
	
	private static boolean isWithinDir(String baseDir, String name)
	{
		if (name == null)
		{
			return false;
		}
		try
		{
			File base = new File(baseDir).getCanonicalFile();
			String basePath = base.getPath();
			// A separator is appended to the base before the prefix test, so a base of "/a/dr"
			// does not accept "/a/dr2/x". The base directory itself is also rejected.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			// Both paths are made canonical, so "..", "." and symbolic links are resolved before
			// the comparison.
			String targetPath = new File(base, name).getCanonicalPath();
			return targetPath.startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	
	/**
	 * createDumpFile - a general purpose method that creates an empty file for dump or update
	 * 
	 * @param filename - the name of the file to create
	 * 
	 */
	protected void createDumpFile(String filename) throws ZMSException
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.createDumpFile()...begin");
		
		String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
		if (!isWithinDir(tftpdBaseDir + drBaseDir, filename))
		{
			Debug.trace("DumpRestoreService", 1, "DumpRestore failed to create dump file outside the base dir...");
			throw new ZMSException("DR_CREATE_DUMP_FILE_FAILED");
		}
		String filenameWithBaseDir = drBaseDir + File.separator + filename;
		File dumpFile = new File(tftpdBaseDir + filenameWithBaseDir);

		// create dump file ahead of time
		try
		{
			Debug.trace("DumpRestoreService", 2, "Creating dump file in advance.  File = " + dumpFile.getCanonicalPath());
			if (!dumpFile.exists())
			{
				dumpFile.createNewFile();
			}
			else
			{
				// An existing file is deleted and recreated, so the dump always starts empty.
				dumpFile.delete();
				dumpFile.createNewFile();
			}		
			Debug.trace("DumpRestoreService", 3, "set write permission for dumpFile " + dumpFile.getAbsolutePath());
		}
		catch (Exception e)
		{
			Debug.trace("DumpRestoreService", 1, "DumpRestore failed to create dump file...");
			throw new ZMSException("DR_CREATE_DUMP_FILE_FAILED");
		}
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.createDumpFile()...end");
	}
	
	/**
	 * setUpHandle - a general purpose method used both in the create dump file and update
	 * to set up the handle.this includes the filename and uniqueKey and instanceKey
	 * 
	 * @param drData - the data we are setting
	 * @param newFilename - the full filename used for the handle
	 * 
	 */
	protected void setUpHandle(DumpRestoreData drData, String newFilename)
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.setUpHandle()...begin");
		
		drData.setUniqueKey(newFilename);
		// The instanceKey is the hash of the full path, so two different paths can share a key.
		drData.setInstanceKey(newFilename.hashCode());
		// If there is no separator, lastIndexOf returns -1 and the whole string is kept.
		String changedFilename = newFilename.substring(newFilename.lastIndexOf(File.separator) + 1);
		drData.setName(changedFilename);
		drData.setFilename(changedFilename);
		
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.setUpHandle()...end");

	}
	
	/**
	 * addDeviceLock
	 */
	protected void addDeviceLock(CSDeviceData device, boolean wait, String transId) throws ZMSException
	{
	}

	/**
	 * removeDeviceLock
	 */
	protected void removeDeviceLock(CSDeviceData device, long transId) throws ZMSException
	{
	}

	/**
	 * getDeviceLock
	 */
	public static CSSDeviceLockData getDeviceLock(CSDeviceData device, long transId) throws ZMSException
	{
		return null;
	}
	
	/**
	 * Sets the transaction Id.
	 *
	 * @param transId The transaction Id to set.
	 */
	public void setTransId(long transId) {
		this.transId = transId;
	}
	
	/**
	 * Sets the cs.
	 *
	 * @param service The cs to set.
	 */
	public final void setCs(ConfigService service) {
		cs = service;
	}
	
	/**
	 * Sets the nws.
	 *
	 * @param service The nws to set.
	 */
	public final void setNws(NetworkService service) {
		nws = service;
	}
	
	/**
	 * Sets the ds.
	 *
	 * @param service The ds to set.
	 */
	public final void setDs(DataService service) {
		ds = service;
	}
	
	/**
	 * Sets the ps.
	 *
	 * @param service The ps to set.
	 */
	public final void setPs(PerformanceService service) {
		ps = service;
	}
	
	/**
	 * Sets the session.
	 *
	 * @param session The session to set.
	 */
	public final void setSession(SessionData session) {
		this.session = session;
	}
	
	protected void initSuccessStatus(OperationStatus os) 
	{
		os.setStatus(OperationStatus.SUCCESS);
		os.setErrorName("COMMON_SUCCESS");
	}
	
	protected String parseEqualToValue(String dataLine)
		throws Exception
	{
		String retVal = "";
		if (dataLine != null)
		{
			// With no "=", indexOf returns -1, so the whole line is returned trimmed.
			String tmpStr = dataLine.substring(dataLine.indexOf("=") + 1, dataLine.length());
			retVal = tmpStr.trim();
		}
		return retVal;
	}
	
	protected boolean isDefaultStaticRoute(String dataLine)
	{
		boolean retVal = false;
		if (dataLine != null)
		{
			int firstSlash = dataLine.indexOf("/");
			// The "/" must not be the first character. The check includes the slash, so
			// "x/0/0/0/0/0/0/0/0/..." matches.
			if (firstSlash > 0)
			{
				String tmpStr = dataLine.substring(firstSlash, dataLine.length());
				if (tmpStr.startsWith("/0/0/0/0/0/0/0/0/"))
				{
					retVal = true;
				}
			}
		}
		return retVal;
	}
	
	/** 
	 * Parses an ip address out of a slash separated string.
	 * The string is tokenized by a slash, the first nine tokens are
	 * skipped and the next four are joined with dots.
	 * 
	 * @param dataLine the string that is being tokenized
	 * 
	 * @return	the ip address, if parsing is successful
	 */
	protected String parseSlashIPValue(String dataLine)
	throws Exception
	{
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.parseSlashIPValue()...begin");
		String retVal = "";
		if (dataLine != null)
		{
			StringTokenizer strtok = new StringTokenizer(dataLine, "/");
			int count = 0;
			// Nine tokens are skipped, and the next four become the dotted address. Fewer than 13
			// tokens makes nextToken throw NoSuchElementException.
			while (strtok.hasMoreTokens() && count <= 8)
			{
				strtok.nextToken();
				count++;
			}		
			
			StringBuffer gwIp = new StringBuffer();
			// iterate through 4 tokens (byte by byte) to get the IP Address
			String tokenStr = strtok.nextToken();
			gwIp.append(tokenStr + ".");
			tokenStr = strtok.nextToken();
			gwIp.append(tokenStr + ".");
			tokenStr = strtok.nextToken();
			gwIp.append(tokenStr + ".");
			tokenStr = strtok.nextToken();
			gwIp.append(tokenStr);
		
			retVal = gwIp.toString();
		}
		Debug.trace("DumpRestoreService", 3, "DRBaseCmd.parseSlashIPValue()...end");
		return retVal;
	}
	
	public String getCurrentIndex(CSDeviceData deviceData, String oidName)
	{
		ZIPAddress ipAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
		String lastOidName = null;
		String instanceOid = ".";
		boolean stillWalking = true;
		while (stillWalking)
		{
			String nextOid;
			try
			{
				NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
				snmp.addToDeviceRep(oidName + instanceOid, null);
				snmp.sendToDevice(NWSProtocol.GET_NEXT);
				nextOid = snmp.extractNextFromDeviceRep(oidName + instanceOid);
			}
			catch (Exception e)
			{
				Debug.katch("DumpRestoreService", e);
				return null;	// Found a problem returning the index
			}
	
			if (nextOid ==  null)
			{
				// End of the walk.
				Debug.trace("ConfigService", 3, "Found null OID.");
				stillWalking = false;
			}
			else
			{
				int index = nextOid.indexOf(".");
				// instanceOid keeps the leading dot, so the next request asks for the OID after
				// oidName plus that suffix.
				String prevInstanceOid = instanceOid;
				instanceOid = nextOid.substring(index);
				String nextOidName = nextOid.substring(0, index);
				if (lastOidName != null)
				{
					// The walk stops when it leaves the first OID name seen, and returns the
					// instance suffix of the last OID that still had that name.
					if (!lastOidName.equals(nextOidName))
					{
						instanceOid = prevInstanceOid;
						stillWalking = false;
					}
					else
					{
						// This is the same OID, so keep on walking.
					}
				}
				else
				{
					// First time in, so populate the lastOidName
					lastOidName = nextOidName;
				}
			}
		}
		
		return instanceOid;	// Returns the found index
	}
	
	boolean moveFile(String srcFile, String destDir)
	{
		Runtime rt;
		rt = Runtime.getRuntime();

		try
		{
			// log some info about the file
			File src = new File(srcFile);
			if (src.exists())
			{
				Debug.trace("DumpRestoreService", 2, "moving " + src.length() + " byte file (" + src.getCanonicalPath() + ") to " + destDir);
			}
			else
			{
				Debug.trace("DumpRestoreService", 2, "After device indicated file transferred successfully, " + srcFile + " does not exist.");
			}


			Process pr = rt.exec(new String[] {"mv", srcFile, destDir});
			// Success is reported whatever exit code mv returns. Only an exception gives false.
			pr.waitFor();

			// log some info about the file
			File dest = new File(destDir);
			if (dest.exists())
			{
				Debug.trace("DumpRestoreService", 2, "after move " + dest.getCanonicalPath() + " is " + dest.length() + " bytes");
			}
			else
			{
				Debug.trace("DumpRestoreService", 2, "destination file " + dest.getCanonicalPath() + " does not exist after move.");
			}

			Debug.trace("DumpRestoreService", 3, "DRDumpCmd.moveFile()...end");
			return true;
		}
		catch (Exception e)
		{
			System.out.println("Exception thrown while moving " + srcFile + " to " + destDir);
			return false;
		}
	}
	
	boolean copyFile(String srcFile, String destFileFullPath)
	{
		
		Runtime rt = Runtime.getRuntime();

		try
		{
			Debug.trace("DumpRestoreService", 3, "DRBaseCmd.copyFile()...begin");
			Debug.trace("DumpRestoreService", 2, "Running: cp " + srcFile + " " + destFileFullPath);
			Process pr = rt.exec(new String[] {"cp", srcFile, destFileFullPath});
			// The exit status of cp is not checked, so true only means the process ran.
			pr.waitFor();
			
			Debug.trace("DumpRestoreService", 3, "DRBaseCmd.copyFile()...end");
			return true;
		}
		catch (Exception e)
		{
			System.out.println("Exception thrown while copying " + srcFile + " to " + destFileFullPath);
			return false;
		}
	}
	
	String performSnmpGet (CSDeviceData deviceData, String oidName)
	{
		ZIPAddress ipAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		String value = null;
		try{
			// Do an snmp get request to the device for the given oid
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
			NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
			protocol.addToDeviceRep(oidName, null);
			protocol.sendToDevice(NWSProtocol.GET);
			value = protocol.extractFromDeviceRep(oidName);
		}catch (NWSException nwsExp){
			Debug.katch("NetworkService", nwsExp);
			throw new CommandException(nwsExp.getErrorName(), "Fail to get " + oidName 
					+ ipAddr.getCurrentValueAsString(), null);
		}
		return value;
	}
	void performSnmpSet (CSDeviceData deviceData, String oidName, String oidValue)
	{
		ZIPAddress ipAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		try{
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
			NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
			protocol.addToDeviceRep(oidName, oidValue);
			protocol.sendToDevice(NWSProtocol.SET);
		}catch (NWSException nwsExp){
			Debug.katch("NetworkService", nwsExp);
			throw new CommandException(nwsExp.getErrorName(), "Fail to set " + oidName + " to " + oidValue + " on "
					+ ipAddr.getCurrentValueAsString(), null);
		}
	}
	void performSnmpSet(CSDeviceData deviceData, String oidName, int oidValue)
	{
		performSnmpSet(deviceData, oidName, Integer.toString(oidValue));
	}
	void performSnmpSet(CSDeviceData deviceData, String[] oidNames, String[] oidValues)
	{
		ZIPAddress ipAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		int i = 0;
		try
		{
			// The counts of names and values are checked before anything is sent. All pairs go in
			// a single set request.
			if(oidNames.length != oidValues.length)
			{
				throw new NWSException("Number of OIDs are not same as number of Values need to be set");
			}
			 
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
			NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
			for(i=0;i<oidNames.length;i++)
			{
				protocol.addToDeviceRep(oidNames[i], oidValues[i]);
			}
			protocol.sendToDevice(NWSProtocol.SET);
		}catch (NWSException nwsExp){
			Debug.katch("NetworkService", nwsExp);
			throw new CommandException(nwsExp.getErrorName(), "Fail to set " + nwsExp.getAttrName() + " to " + nwsExp.getDetails() + " on "
					+ ipAddr.getCurrentValueAsString(), null);
		}
	}

	/**
	 * This method removes dots from the IP Address given and returns a
	 * string that does not have any '.'s in it.
	 */
	public static String getDotLessString(String ipAddress)
	{
		String tempIPAddress = new String();

		int length = ipAddress.length();

		for(int i = 0; i < length; i++)
		{
			if(ipAddress.charAt(i) != '.')
				tempIPAddress += ipAddress.charAt(i);
		}
		return (tempIPAddress);
	}

	/** Instance field for the cs (ConfigService) sub-service */
	protected ConfigService		cs = null;
	
	/** Instance field for the nws (NetworkService) sub-service */
	protected NetworkService	nws = null;
	
	/** Instance field for the ds (DataService) sub-service */
	protected DataService		ds = null;
	
	/** Instance field for the ps (PerformanceService) sub-service */
	protected PerformanceService	ps = null;
	
	/** Instance field for the session data */
	protected SessionData		session = null;
	
	/** Instance field for the dump/restore base directory */
	protected String drBaseDir = "dumprestore";
	
	/** Instance field for the transaction Id */
	protected long transId = 0;

}
