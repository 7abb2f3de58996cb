/*
 * Runs software-download requests for devices. Add and modify either schedule the work with
 * TaskScheduler, queue it on TaskExecuter, or, when the request already comes from the executer,
 * do the device work inside the modify call. That work pushes the changed attributes to the device
 * through NWS. It then polls the device's software status at an interval until the status changes
 * or a retry limit is reached, and writes each outcome to the ADS task log and to the inherited
 * response. Devices for which TypeUtils.isBSHPDevice is true follow a separate path: the image is
 * copied into the FTP directory, then a series of SNMP sets and SNMP polling follow. After a
 * successful download the code can flash the uplink image on the active card, and also on the
 * standby card when the uplinks are redundant, and then reboot the device or start a software
 * upgrade.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.Executable;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Overrides the add, modify and delete hooks and listOper for software-download data. The request,
 * response, session, ds, offline and transId it reads are inherited state shared by every step
 * below.
 */
public class CSSoftwareDownloadBL extends CSBLOper
{
	/**
	 * Only element 0's schedule time decides the route, but scheduleDownload and
	 * sendToTaskExecuter then act on every element of the request.
	 */
	protected void defaultAddOper() throws ZMSException
	{
		CSSoftwareDownloadData swData = (CSSoftwareDownloadData) request.getCommonRequestElement(0).getData();

		Date curTime = new Date();
		// A time more than 60000 ms ahead counts as future. For example, now + 90000 is scheduled,
		// while now + 30000 is queued at once. A near-time request that already comes from the
		// executer does nothing here, so add never downloads inline.
		if (swData.getSwSchTime().getCurrentValue() > (curTime.getTime() + 60000))
		{
			scheduleDownload(); // queue'ing of task will be done by the task scheduler
		}
		else if (!request.isRequestFromTaskExecuter())
		{
			sendToTaskExecuter(); // queue'ing of task will be done by this method
		}
	}
	
	/**
	 * Delete removes the scheduled task for each element's device and its task type (14 for
	 * export, 15 otherwise).
	 */
	protected void defaultDeleteOper() throws ZMSException
	{
		cancelScheduledDownload();
	}

	/**
	 * Modify is where downloads are actually performed. The first two branches route the request
	 * away, so only executer-originated requests and single-file exports fall through to the
	 * device work below.
	 */
	protected void defaultModifyOper() throws ZMSException
	{
		CSSoftwareDownloadData softDownData = (CSSoftwareDownloadData)request.getCommonRequestElement(0).getData();
		
		Date curTime = new Date();
		// Unlike add, any time later than now reschedules; there is no 60-second margin. The
		// device's existing scheduled task is cancelled before the new one is scheduled.
		if (softDownData.getSwSchTime().getCurrentValue() > curTime.getTime())
		{
			cancelScheduledDownload();
			scheduleDownload(); // queue'ing of task will be done by the task scheduler
			return; // not to proceed further.
		}
		else if (doesRequestNeedToGoToTaskExecuter())
		{
			sendToTaskExecuter(); // queue'ing of task will be done by this method
			return; // not to proceed further.
		}
		
		String allBinaries = null;
		// task type of the task
		//   'Flash','Software Download','Software Swap','Software Upgrade' and 'Software Export'
		int taskType = 15;
		// for exporting software, the action will be 6
		if (softDownData.getSwAdmin().getCurrentValue() == 6) {
			taskType = 14;
		}
		
		// deviceData is read once here and reused by every branch below.
		CSDeviceData deviceData = getDeviceData();
		String devSubType = deviceData.getDeviceSubType().getCurrentValue();
		// This branch does everything itself: file checks, the SNMP-driven transfer, polling and
		// the optional restart. It always returns before the NWS branches.
		if (TypeUtils.isBSHPDevice(devSubType))
		{
			// The remote file path holds the image name relative to the device-type subfolder
			// under updateFileLocation.
			allBinaries = softDownData.getSwRemoteFilePath().getCurrentValueAsString();
			String selBinaries = softDownData.getSwRemoteFilePath().getCurrentValueAsString();
			String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
		
			OperationStatus os;
			// An empty name ends the operation with a FAILURE response before any file or device
			// access.
			if (selBinaries.length() == 0) {
				os = new OperationStatus(OperationStatus.FAILURE, "No image file name specified in the request. \nSoftware download process will be stopped.");
				os.setDetails("");
				response = new CommonResponse(os);
				return;
			}
			
			// The directory comes from the updateFileLocation resource and is given a trailing
			// slash so the concatenations below form valid paths.
			String ftpUserDir = CSSBaseOper.getResource("updateFileLocation");
			if (!ftpUserDir.endsWith("/")) ftpUserDir = ftpUserDir + "/";
			String fullFileName = ftpUserDir + "BitstormHP/" + selBinaries;
			File downloadFile = new File(fullFileName);
			
			// Three checks must all pass, otherwise the response carries
			// CS_SWDNLD_IMAGE_FILE_NOT_FOUND. First, the canonical source path must lie under the
			// subfolder. Second, the copy target ftpUserDir + name must lie under ftpUserDir, so a
			// name such as "../x" is refused. Third, the source must exist and have nonzero
			// length.
			if ( !isInsideDirectory(new File(ftpUserDir + "BitstormHP/"), downloadFile)
					|| !isInsideDirectory(new File(ftpUserDir), new File(ftpUserDir + selBinaries))
					|| !(downloadFile.exists() && (downloadFile.length() > 0)) ) {
				os = new OperationStatus(OperationStatus.FAILURE, downloadFile +" does not exist on ZMS server. \nSoftware download process will be stopped.");
				os.setDetails("");
				os.setErrorName("CS_SWDNLD_IMAGE_FILE_NOT_FOUND");
				response = new CommonResponse(os);
				return;
			}
			
			// copy the image file to the FTP user's home directory
			String ftpHomeImageFileName = ftpUserDir + selBinaries;
			// copyFile is inherited. The copy it makes in ftpUserDir is the ftpHomeImageFileName
			// that is removed on every exit below, including this failure exit.
			boolean isCopied = copyFile(fullFileName, ftpUserDir);
			if( !isCopied ) {
				os = new OperationStatus(OperationStatus.FAILURE, fullFileName + " could not be copied to " + ftpUserDir+".\nSoftware download process will be stopped.");
				os.setDetails("");
				os.setErrorName("CS_SWDNLD_IMAGE_FILE_NOT_FOUND");
				response = new CommonResponse(os);
				removeFile(ftpHomeImageFileName);
				return;
			}
			// construct the list of oids and values to be sent to the device
			String[] bshpBackupOIDs = new String[5];
			String[] bshpBackupValues = new String[5];
			
			// OIDs and values are paired by index 0 to 4. The sets below run in the order 1, 2, 3,
			// 0, 4, so the user, password, file name and server address are all in place before
			// the flash-write value.
			bshpBackupOIDs[0] = "BITSTORM-HP-160MtnRemoteFTPServerIP.0";
			bshpBackupOIDs[1] = "BITSTORM-HP-160MtnRemoteFTPUserName.0";
			bshpBackupOIDs[2] = "BITSTORM-HP-160MtnRemoteFTPPassword.0";
			bshpBackupOIDs[3] = "BITSTORM-HP-160MtnRemoteFTPFileName.0";
			bshpBackupOIDs[4] = "BITSTORM-HP-160MtnFlashWrite.0";
			
			// zmsIP is the ZMS address stored on the device record; it is sent as the FTP server
			// the device pulls the image from.
			bshpBackupValues[0] = zmsIP;
			bshpBackupValues[1] = CSSBaseOper.getResource("ftpUserName");
			bshpBackupValues[2] = "FTP_PASSWORD_PLACEHOLDER";
			bshpBackupValues[3] = selBinaries;
			bshpBackupValues[4] = Integer.toString(8);
			
			// send SNMP sets for downloading the image from ZMS to the device
			CSBLOper.performSnmpSet(deviceData, bshpBackupOIDs[1], bshpBackupValues[1]);
			CSBLOper.performSnmpSet(deviceData, bshpBackupOIDs[2], bshpBackupValues[2]);
			CSBLOper.performSnmpSet(deviceData, bshpBackupOIDs[3], bshpBackupValues[3]);
			CSBLOper.performSnmpSet(deviceData, bshpBackupOIDs[0], bshpBackupValues[0]);
			// Writing 8 to the flash-write OID is what starts the transfer, per the state comment
			// below, so this set has to come last.
			CSBLOper.performSnmpSet(deviceData, bshpBackupOIDs[4], bshpBackupValues[4]);
			
			// sleep for a minute.
			// reason: BITSTORM HP devices are taking around 2-3 minutes for downloading the image file from ZMS to device.
			try {
				Debug.trace("ConfigService", 2,
				"\nBitstorm devices take around 2-3 minutes for downloading the image file from ZMS to device. Hence, ZMS is sleeping for 1 minute before starting the status polling");
				// A fixed 60000 ms wait happens before the first status read, whatever the image
				// size.
				Thread.sleep(60000);
				Debug.trace("ConfigService", 2, "\nZMS is starting the status polling now ...\n");
				}
				catch(Exception ex) {
					removeFile(ftpHomeImageFileName);
				}
				
				// The SNMP reply is parsed as an int. performSnmpGet turns an NWS failure into a
				// CommandException, and a non-numeric reply throws NumberFormatException; either
				// one leaves the method.
				int status = Integer.parseInt(performSnmpGet(deviceData, "BITSTORM-HP-160MtnFlashWrite.0"));
				// device transfers image from ZMS server to flash only in "8" state.
				// On completion, it returns "5".
				// "7" indicates that device is writing the image to flash. So, continue the polling
				while (status == 7) {
					// There is no retry limit: the loop reads every 10 seconds for as long as the
					// value is 7. The read comes before the sleep, so a sequence of 7, 7, 5 ends
					// right after the third read.
					status = Integer.parseInt(performSnmpGet(deviceData, "BITSTORM-HP-160MtnFlashWrite.0"));
					try {
						Thread.sleep(10000);
					}
					catch(Exception ex) {
						removeFile(ftpHomeImageFileName);
					}
				}
				
			// Only 5 counts as success. Any other value, including a state that never moved off 8,
			// gives COMMON_FAILURE.
			if (status == 5) // ZMS can proceed with the restart of the device if Download is successful
			{
			os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			// Only deviceReboot 1 writes the restart OID (with the value 1); any other value
			// leaves the device running on its current image.
			int autoReboot = softDownData.getDeviceReboot().getCurrentValue();
			if (autoReboot == 1)
			{
				// restart the device here
				String rebootOID = "BITSTORM-HP-160SystemRestart.0";
				Debug.trace("ConfigService", 2, "\nRestarting the device "+ deviceData.getDeviceIP().getCurrentValue());
				
				try {
				CSBLOper.performSnmpSet(deviceData, rebootOID, autoReboot);
				}
				catch(Exception ex) {
						removeFile(ftpHomeImageFileName);
					}
				
			}
			}
			else  // some problem has occured during download
			{
				os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			}
			
			// The response is rebuilt from os alone and replaces whatever the inherited response
			// held.
			response = new CommonResponse(os);
						
			//clean up ....remove the BSHP image file from the FTP home directory
			try {
				// The copied image is removed from ftpUserDir on both the success path and the
				// failure path; a removal error is only traced.
				removeFile(ftpHomeImageFileName);
				}
				catch(Exception ex) {
					Debug.trace("ConfigService", 2, "Could not remove "+ftpHomeImageFileName);
					}
		
				return;
		}
		
		// The remaining branches depend on swAdmin: 4 flashes the active card, 3 deletes a local
		// file, and otherwise swUpgrade 2 goes straight to reboot or swact. Every other
		// combination is a file download.
		if (softDownData.getSwAdmin().getCurrentValue() == 4)
		{
			// nwsPreprocessModifyOper prepares the attribute list on each element, and sendToNws
			// pushes them. sysSwStatus (actionType 1) is then polled for as long as it reads 9.
			nwsPreprocessModifyOper();
			sendToNws();

			int downloadStatus = pollDeviceSwStatus(softDownData, 1, 9);

			String logMsg = "";
			// 12 marks a finished flash. A nonzero deviceReboot then reboots or swacts, using
			// device data reloaded from the data store through the parent handle.
			if (downloadStatus == 12)
			{
				if (softDownData.getDeviceReboot().getCurrentValue() != 0)
				{
					logMsg = "Image Flash has been downloaded successfully. Rebooting the device from ZMS....";
					Debug.trace("ConfigService", 1, logMsg);
					ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskSuccess, logMsg);
					rebootOrAutoSwactDevice(extractDeviceData(softDownData), softDownData);
				}
				else
				{
					logMsg = "Image Flash has been downloaded successfully. This file will be effective only after next reboot of the device....";
					Debug.trace("ConfigService", 1, logMsg);
					ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskSuccess, logMsg);
				}
			}
			else
			{
				logMsg = "Image Flash action has failed on the device.";
				Debug.trace("ConfigService", 1, logMsg);
				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskFailed, logMsg);
				// Failure paths in this class pass 2 to updateResponse and success paths pass 1;
				// the value sets both the overall status and element 0's status.
				updateResponse(2, logMsg, null);
			}
		}
		else if (softDownData.getSwAdmin().getCurrentValue() == 3)
		{
			nwsPreprocessModifyOper();
			sendToNws();

			// For a delete, 8 from the poll is treated as the file having been removed. Any other
			// value fails the request and clears the SNMP rollback cache kept under transId.
			int downloadStatus = pollDeviceSwStatus(softDownData, 1, 9);

			String logMsg = "";
			if (downloadStatus == 8)
			{
				logMsg = softDownData.getSwLocalFilePath().getCurrentValue() + " has been deleted from " + getDeviceData().getNameAndIp();
				Debug.trace("ConfigService", 2, logMsg);
				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskSuccess, logMsg);
			}
			else
			{
				logMsg = "Unable to delete " + softDownData.getSwLocalFilePath().getCurrentValue() + " from " + getDeviceData().getNameAndIp();
				Debug.trace("ConfigService", 1, logMsg);
				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskFailed, logMsg);
				updateResponse(2, logMsg, null);
				cleanUpSnmpRollbackCache(transId);
			}
		}
		else if (softDownData.getSwUpgrade().getCurrentValue() == 2)
		{
			// swUpgrade 2 with no matching admin action skips any transfer and goes directly to
			// rebootOrAutoSwactDevice.
			rebootOrAutoSwactDevice(extractDeviceData(softDownData), softDownData);
		}
		else
		{
			// for exporting software, the action will be 6
			// ZMS acts as the TFTP server when exporting and no load server is given
			if ( (softDownData.getSwAdmin().getCurrentValue() == 6) ) {
				String ip = softDownData.getSwPriLoadServer().getCurrentValue();
				if ( (ip.equals("")) || (ip.equals("0.0.0.0")) ) {
					try {
						softDownData.setSwPriLoadServer(InetAddress.getLocalHost().getHostAddress());
					}
					catch (Exception e) {
						Debug.katch("ConfigService", e);
					}
				}
			}

            // Offline or dbOnly requests skip all device work and fall through to the success
            // response with the original file list.
            boolean dbOnly = softDownData.dbOnly;
			if ( (offline == false) && (dbOnly == false) )
			{
				// allBinaries keeps the original comma-separated list, because the loop overwrites
				// softDownData's remote path for each file. updateResponse writes the list back
				// into the response.
				allBinaries = softDownData.getSwRemoteFilePath().getCurrentValueAsString();
				String selBinaries = softDownData.getSwRemoteFilePath().getCurrentValueAsString();
				String fileSuffix = softDownData.getFilenameSuffix().getCurrentValue();
				String tftpSubDir = softDownData.getTftpDirectory().getCurrentValue();
				String deviceSubDir = softDownData.getDeviceSubDirectory().getCurrentValue();
				String binaryFileName = null;
				String logMsg = "";
				// Files are downloaded one at a time in list order. Each pass rewrites the remote
				// and local paths on the same data object, pushes it to NWS and polls before
				// moving on to the next token.
				StringTokenizer token = new StringTokenizer(selBinaries, ",");
				String deviceIP = deviceData.getIpString();
				int fileCount=0;
				int downloadSuccessCount=0;
				
				Vector fileList = new Vector();
				while (token.hasMoreTokens()) {
					fileCount++;
					binaryFileName = token.nextToken();
					fileList.add(binaryFileName);

					// The remote path is tftpSubDir plus the name, with no suffix. For example,
					// "/img/" and " a.bin" give "img/a.bin".
					softDownData.setSwRemoteFilePath(getFilename(tftpSubDir, binaryFileName,""));

					// With several files, each local name is deviceSubDir/name + suffix. With a
					// single file, the user's local path replaces the remote name: local "new.bin"
					// with suffix ".tmp" gives deviceSubDir/new.bin.tmp.
					if(selBinaries.indexOf(",")!=-1) {
						softDownData.setLocalFilePath(getFilename(deviceSubDir,binaryFileName,fileSuffix));
					}
					else {
						softDownData.setLocalFilePath(getFilename(deviceSubDir,softDownData.getSwLocalFilePath().getCurrentValue(),fileSuffix));
					}

					nwsPreprocessModifyOper();
					sendToNws();

					// Polling continues while the status reads 2. Only 5 counts as success; any
					// other value, including still reading 2 when the retry limit is hit, counts
					// as a failed file.
					int downloadStatus = pollDeviceSwStatus(softDownData, 1, 2);

					if (downloadStatus != 5)
					{
						logMsg = "Unable to download file " + softDownData.getSwRemoteFilePath().getCurrentValue() + " for the device " + deviceIP
						+ " from the server " + softDownData.getSwPriLoadServer().getCurrentValue() + ". Status on the device is "
						+ getStatusString(downloadStatus);
						Debug.trace("ConfigService", 2, logMsg);
						ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskFailed, logMsg);
					}
					else{
						logMsg = "Successfully downloaded file " + softDownData.getSwRemoteFilePath().getCurrentValue() + " for the device " + deviceIP
						+ " from the server " + softDownData.getSwPriLoadServer().getCurrentValue();
						Debug.trace("ConfigService", 2, logMsg);
						ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskSuccess, logMsg);
						downloadSuccessCount++;
					}
				}

				// If auto flash is on and all files have been downloaded successfully, then flash the image by hitting the NWS for active card, then by waiting until complete.
				// For redundant devices, we will hit NWS again on standby card and wait for it.  After that we will perform auto reboot.
				boolean autoFlash = softDownData.getImageFlash().getCurrentValue();
				// Every token must succeed. For example, 3 files with 2 successes logs "Download
				// has failed for 1 files" and returns status 2 without flashing. An empty list
				// gives 0 == 0 and counts as successful.
				boolean downloadCompletelySuccessful = (fileCount == downloadSuccessCount);
				
				if(!downloadCompletelySuccessful){
					logMsg = "Download has failed for " + (fileCount - downloadSuccessCount) + " files on device " + deviceIP;
					if(autoFlash) {
						logMsg += ".  Auto flash will be skipped as download is not completely successful.";
					}
					Debug.trace("ConfigService", 2, logMsg);
					ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo,ExecutableTask.taskFailed, logMsg);
					
					updateResponse(2, logMsg, allBinaries);					
					return;
				}
				
				logMsg = "All files have been downloaded successfully on device " + deviceIP;
				Debug.trace("ConfigService", 2, logMsg);
				ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(taskType), ExecutableTask.taskInfo, ExecutableTask.taskSuccess, logMsg);

				if(autoFlash) {
					// flashImage returns 1 on success. The active card is flashed first, and the
					// standby card only when isRedundantUplinks is true. On a failed flash the
					// method returns at once, keeping the failure response that flashImage set.
					int flashStatus = flashImage(softDownData, fileList, allBinaries, deviceData, true);
					if(flashStatus != 1) {
						return;
					}

					if(isRedundantUplinks(deviceData)) {
						flashStatus = flashImage(softDownData, fileList, allBinaries, deviceData, false);
						if(flashStatus != 1) {
							return;
						}
					}
					
					// A reboot or swact happens only on the auto-flash path; with autoFlash off,
					// the downloads finish with no reboot.
					int autoRebootOrSwupgrade = softDownData.getDeviceReboot().getCurrentValue();
					if (autoRebootOrSwupgrade != 0)
					{
						rebootOrAutoSwactDevice(deviceData, softDownData);
					}
				}
			}
			// Reached for offline or dbOnly requests, for successful downloads without flash, and
			// after a successful flash with or without reboot.
			updateResponse(1, "COMMON_SUCCESS", allBinaries);
		}
	}

	/**
	 * Flashes the uplink raw image on one card through a clone of swData, so the caller's download
	 * attributes stay untouched. It blanks the transfer fields and sets swAdmin to 4 for the
	 * active card or 5 for the standby card. The local path becomes the raw binary name taken from
	 * the non-standby uplink card, the same name for both calls. It returns 1 when the status
	 * polled while reading 9 reaches 12, and otherwise returns 2 with the failure written to the
	 * response.
	 */
	private int flashImage(CSSoftwareDownloadData swData, Vector fileList, String allBinaries, CSDeviceData deviceData, boolean flashActiveCard) throws ZMSException
	{
		CSSoftwareDownloadData flashSoftDownData = (CSSoftwareDownloadData) swData.clone();
		setAutoFlashNwsAttributes(flashSoftDownData);
		if(flashActiveCard) {
			flashSoftDownData.setSwAdmin(4);
		} else {
			flashSoftDownData.setSwAdmin(5);
		}
		String uplinkCardRawBinaryFileName = getUplinkCardRawBinaryFileName(deviceData);
		flashSoftDownData.setLocalFilePath(uplinkCardRawBinaryFileName);

		// The raw name must appear in the downloaded list either as an exact entry or at the end
		// of a "dir/name" entry. Otherwise no NWS request is sent at all.
		if(!fileList.contains(uplinkCardRawBinaryFileName) && !doesItExistsInSubDir(fileList, uplinkCardRawBinaryFileName)) {
			String logMsg = "Image flash and subsequent reboot have been skipped as uplink raw binary file is not part of the list of downloaded files.";
			Debug.trace("ConfigService", 2, logMsg);
			ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK), ExecutableTask.taskInfo,
					ExecutableTask.taskFailed, logMsg);

			updateResponse(2, logMsg, allBinaries);
			return 2;
		}

		// This overload sends the clone directly; nwsPreprocessModifyOper is not run, because
		// setAutoFlashNwsAttributes has already prepared the transfer fields.
		sendToNws(flashSoftDownData);
		int downloadStatus = pollDeviceSwStatus(flashSoftDownData, 1, 9);
		if(downloadStatus == 12) {
			String logMsg = null;
			if(flashActiveCard) {
				logMsg = "Image Flash was successfully updated on active uplink.";
			} else {
				logMsg = "Image Flash was successfully updated on standby uplink.";
			}
			Debug.trace("ConfigService", 2, logMsg);
			ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK), ExecutableTask.taskInfo,
					ExecutableTask.taskSuccess, logMsg);
			return 1;
		}

		// At this point, since flash was not successful, lets not even attempt to do reboot....
		String logMsg = null;
		if(flashActiveCard) {
			logMsg = "Image Flash has failed for active card on device " + deviceData.getNameAndIp()+" with downloadStatus="+downloadStatus;
		} else {
			logMsg = "Image Flash has failed for standby card on device " + deviceData.getNameAndIp()+" with downloadStatus="+downloadStatus;
		}
		Debug.trace("ConfigService", 2, logMsg);
		ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK), ExecutableTask.taskInfo, ExecutableTask.taskFailed, logMsg);

		updateResponse(2, logMsg, allBinaries);
		return 2;
	}

	
	/**
	 * Lists scheduled tasks of the type given by the filter's "taskType" entry, for example "14"
	 * for exports. If the filter, the entry or the number is missing or bad, the exception is
	 * logged and type 15 is used. The scheduler's response goes through processDsResponse.
	 */
	protected void listOper() throws ZMSException
	{
		// for listing export software tasks, the task type will be 14
		int taskType = 15;
		try {
			FilterRequestElement filterElem = (FilterRequestElement) request.getCommonRequestElement(0);
			BaseFilter filter = filterElem.getFilter();
			HashMap filterMap = filter.getQueryMap();
			String taskTypeString = (String)filterMap.get("taskType");
			taskType = Integer.parseInt(taskTypeString.trim());
		}
		catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		
		CommonResponse rsp = TaskScheduler.getInstance().listScheduledTasks(taskType);
		processDsResponse(rsp);
	}
	
	/**
	 * For each element, it rewrites old and current values according to the admin action, then
	 * builds the NWS attribute list from the modified attributes. An element whose list comes back
	 * null is removed from the request through the iterator, so a later sendToNws skips it. Any
	 * exception becomes a CS_NWS_MODIFY_FAILURE major error, thrown as a ZMSException carrying the
	 * response's overall status.
	 */
	protected void nwsPreprocessModifyOper() throws ZMSException
	{
		CommonRequestElement reqElem = null;
		CSSoftwareDownloadData data = null;
		Hashtable changedHT = null;
		try
		{
			Iterator iter = request.getKeys();
			while (iter.hasNext())
			{
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSSoftwareDownloadData) reqElem.getData();

				ZInteger swAdmin = data.getSwAdmin();
				// With swAdmin 0 or below, no values are rewritten, and only attributes already
				// marked modified are sent.
				if (swAdmin.getCurrentValue() > 0)
				{
					// For every positive action, the local file path's old value becomes
					// "unknown". Action 1 does the same to the remote path and blanks the old
					// values of both load servers.
					ZString fileName = data.getSwLocalFilePath();
					if (fileName != null)
						fileName.setOldValue("unknown");

					if (swAdmin.getCurrentValue() == 1)
					{
						fileName = data.getSwRemoteFilePath();
						if (fileName != null)
							fileName.setOldValue("unknown");
						ZIPAddress priLoadServer = data.getSwPriLoadServer();
						if (priLoadServer != null)
							priLoadServer.setOldValue("");
						ZIPAddress secLoadServer = data.getSwSecLoadServer();
						if (secLoadServer != null)
							secLoadServer.setOldValue("");
					}
					// flash active = 4, flash standby = 5, delete only = 3
					else if( (swAdmin.getCurrentValue() == 4) || (swAdmin.getCurrentValue() == 5) || (swAdmin.getCurrentValue() == 3) )
					{
						fileName = data.getSwRemoteFilePath();
						if (fileName != null)
						{
							fileName.setOldValue("unknownOld");
							fileName.setCurrentValue("");
						}

						ZIPAddress priLoadServer = data.getSwPriLoadServer();
						if (priLoadServer != null)
						{
							priLoadServer.setOldValue("unknownOld");
							priLoadServer.setCurrentValue("0.0.0.0");
						}
						ZIPAddress secLoadServer = data.getSwSecLoadServer();
						if (secLoadServer != null)
						{
							secLoadServer.setOldValue("unknownOld");
							secLoadServer.setCurrentValue("0.0.0.0");
						}
						ZString login = data.getSwLogin();
						if (login != null)
						{
							login.setOldValue("unknownOld");
							login.setCurrentValue("unknown");
						}
						ZString passwd = data.getSwPassword();
						if (passwd != null)
						{
							passwd.setOldValue("unknownOld");
							passwd.setCurrentValue("unknown");
						}
					}
				}
				// create the list of modified attributes
				changedHT = data.makeModifiedAttrList();
				// the row status need not be set at this time so we remove it
				// from the ht
				changedHT.remove("rowStatus");

				// createNwsAttrList is inherited. rowStatus has already been removed from the
				// changed set, so it is never part of the list.
				Vector list = createNwsAttrList(changedHT, data, true);
				if (list == null)
					iter.remove();
			}
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
	}

	/**
	 * Applies the same values as the flash/delete branch of nwsPreprocessModifyOper to a single
	 * data object. It leaves the local file path alone, because flashImage sets it afterwards; any
	 * attribute that is null is skipped.
	 */
	private void setAutoFlashNwsAttributes(CSSoftwareDownloadData data) {
		ZString fileName = data.getSwRemoteFilePath();
		if (fileName != null)
		{
			fileName.setOldValue("unknownOld");
			fileName.setCurrentValue("");
		}

		ZIPAddress priLoadServer = data.getSwPriLoadServer();
		if (priLoadServer != null)
		{
			priLoadServer.setOldValue("unknownOld");
			priLoadServer.setCurrentValue("0.0.0.0");
		}
		ZIPAddress secLoadServer = data.getSwSecLoadServer();
		if (secLoadServer != null)
		{
			secLoadServer.setOldValue("unknownOld");
			secLoadServer.setCurrentValue("0.0.0.0");
		}
		ZString login = data.getSwLogin();
		if (login != null)
		{
			login.setOldValue("unknownOld");
			login.setCurrentValue("unknown");
		}
		ZString passwd = data.getSwPassword();
		if (passwd != null)
		{
			passwd.setOldValue("unknownOld");
			passwd.setCurrentValue("unknown");
		}
	}

	/**
	 * Returns the first status read that differs from statusToCheck, or the last status read once
	 * the attempt count reaches the limit. Each pass sleeps before reading, and the limit is
	 * tested after the read with numOfAtt counted from 0. So the defaults of 200 attempts at 5000
	 * ms allow 201 reads, about 1005 seconds. A failed read returns 1 from getSwStatusFromDevice,
	 * which ends polling at once unless statusToCheck is also 1.
	 */
	protected int pollDeviceSwStatus(CSSoftwareDownloadData softDownData, int actionType, int statusToCheck)
	throws ZMSException
	{
		Debug.trace("ConfigService", 3,
				"CSSoftwareDownloadBL.pollDeviceSwStatus()...begin");

		// we keep polling while we are getting the same status from the device
		// and while we haven't reached the maximum number of retries
		boolean keepPolling = true;
		// the status of the device - initialized to the status we are
		// checking for
		int swStatus = statusToCheck;

		// the interval between two polls
		long retryTime = 5000;
		// the number of times we have tried to get the status of the device
		int numOfAtt = 0;
		// keet the max unsuccessful retry attempts as 200 for software
		// download, swap, upgrade 
		int maxRetryAttempts = 200;

		// the maximum number of retry attempts is read from the properties
		try
		{
			// A missing or non-numeric csPollNumOfTimes is logged and falls back to 200.
			String pollTimesStr = ZMSProperties.getProperty("CS", "csPollNumOfTimes");
			maxRetryAttempts = Integer.parseInt(pollTimesStr);
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
			Debug
					.trace("ConfigService", 1,
							"Using fallback mechanism for csPollNumOfTimes variable...ignoring exception.");
			maxRetryAttempts = 200;
		}

		DeviceHandle devH = (DeviceHandle) softDownData.getEntityHandle().getHandle(
				"Device");

		// determine what interval to wait between polls.
		// Use the poll interval from the properties if there is one,
		// otherwise wait five seconds.
		String pollIntStr = ZMSProperties.getProperty("CS", "csPollInterval");
		// A missing csPollInterval keeps 5000 ms, and a non-numeric one is logged and reset to
		// 5000 ms.
		if (pollIntStr != null)
		{
			try
			{
				retryTime = Long.parseLong(pollIntStr);
			}
			catch (NumberFormatException pollExp)
			{
				Debug.katch("ConfigService", pollExp);
				retryTime = 5000;
			}
		}

		while (keepPolling)
		{
			try
			{
				// block for the polling interval
				Thread.sleep(retryTime);
				Debug.trace("ConfigService", 3,
						"Polling device...current status - " + swStatus);
			}
			catch (InterruptedException ie)
			{
				Debug
						.trace("ConfigService", 1,
								"Interrupted exception waiting to poll status of update file transfer");
				// get out of here
				throw new ZMSException("CS_DEVICE_POLL_FAILED");
			}

			// errors while polling are ignored and polling goes on
			try
			{
				// try to get the status of the file transfer from the device
				swStatus = getSwStatusFromDevice(devH, actionType);

				// if we have a new status or we've reached the max retry
				// attempts, we're done
				if ((swStatus != statusToCheck) || (numOfAtt >= maxRetryAttempts))
				{
					// This decision runs only when the read itself does not throw; numOfAtt is
					// still incremented after every pass.
					keepPolling = false;
				}
			}
			catch (Exception ex) {
				// do nothing. We expect this kind of exception in this method.
			}
			numOfAtt++;
		}

		Debug.trace("ConfigService", 3,
				"CSSoftwareDownloadBL.pollDeviceSwStatus()...end");

		return swStatus;
	}

	/**
	 * Builds a fresh software-download data object on the device handle and asks NWS for one
	 * attribute: sysSwStatus for actionType 1, sysSwUpgradeStatus for anything else. Any
	 * exception, non-success response, missing element or null data leaves the default 1, so
	 * callers cannot tell a failed read from a reported 1.
	 */
	private int getSwStatusFromDevice(DeviceHandle devH, int actionType)
	{
		int status = 1;
		// the requested status, if it was retrieved

		try
		{
			CommonNWSOper nwsOper = new CommonNWSOper();
			SoftwareDownloadHandle swH = new SoftwareDownloadHandle(devH, devH.getGroup(), devH
					.getHandleId());
			CSSoftwareDownloadData swDownData = new CSSoftwareDownloadData(swH);
			swDownData.createAllAttributes();
			Vector nwsList = new Vector(1);

			// create the NWS get request for either the software status or the
			// upgrade
			// status based on the operation type (actionType)
			if (actionType == 1)
			{
				nwsList.add("sysSwStatus");
			}
			else
			{
				nwsList.add("sysSwUpgradeStatus");
			}
			swDownData.setNwsAttrList(nwsList);
			NWSRequest nwsReq = nwsOper.makeNWSGetReq(swDownData);

			CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);

			if ((nwsRsp != null) && (nwsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
					&& (nwsRsp.getResponseElement(0) != null))
			{
				CSSoftwareDownloadData statusData = (CSSoftwareDownloadData) nwsRsp
						.getCommonResponseElement(0).getData();
				if (statusData != null)
				{
					// set the status based on the operation type (actionType)
					if (actionType == 1)
					{
						status = statusData.getSwStatus().getCurrentValue();
					}
					else
					{
						status = statusData.getSwUpgradeStatus().getCurrentValue();
					}
				}
			}
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
		}
		return status;
	}

	/**
	 * Values 1 to 5 map to text. Any other value, such as 9 or 12, reads "Download Unknown", the
	 * same as 1.
	 */
	private String getStatusString(int value)
	{
		switch (value)
		{
			case 1:
				return "Download Unknown";

			case 2:
				return "Download In Progress";

			case 3:
				return "Download Aborted";

			case 4:
				return "Download Failed";

			case 5:
				return "Download Successful";
			default:
				return "Download Unknown";
		}
	}


	/**
	 * Queues one task per element, keyed by task type and device handle id. An AsyncException
	 * named DUPLICATE_TASK becomes CS_SWDNLD_ALREADY_RUNNING on that element's response. Any other
	 * error becomes CS_SWDNLD_INTERNAL_ERROR with its details. The device is read from the data
	 * store only to put its name and IP into the message.
	 */
	private void sendToTaskExecuter() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer key = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(key);
			CSSoftwareDownloadData data = (CSSoftwareDownloadData) reqElem.getData();
			EntityHandle handle = (EntityHandle) data.getHandle();
			EntityHandle devH = handle.getHandle("Device");

			// task type of the task
			int taskType = 15;
			// for exporting software, the action will be 6
			if (data.getSwAdmin().getCurrentValue() == 6) {
				taskType = 14;
			}
			
			try
			{
				TaskExecuter.getInstance().queueTask(taskType, String.valueOf(devH.getHandleId()), data);
			}
			catch (AsyncException ae)
			{
				// The response element is looked up under the same key as the request element, so
				// every error lands on the element that caused it.
				CommonResponseElement rspElem = response.getCommonResponseElement(key);
				String error = ae.getErrorName();
				CSDeviceData devData = this.getDeviceFromDS(new RootHandle(), devH.getHandleId());
				if (error.equals("DUPLICATE_TASK"))
				{
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_ALREADY_RUNNING");
					os.addDescriptionTag(devData.getNameAndIp());
					rspElem.setStatus(os);
				}
				else
				{
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_INTERNAL_ERROR");
					os.addDescriptionTag(devData.getNameAndIp());
					os.addDescriptionTag(ae.getErrorDetails());
					rspElem.setStatus(os);
				}
			}
		}
	}


	/**
	 * Schedules a one-time execution per element at its swSchTime, keyed by task type and device
	 * handle id. DATE_IN_PAST and DUPLICATE_TASK get their own error names, and other errors
	 * become CS_SWDNLD_INTERNAL_ERROR with details.
	 */
	private void scheduleDownload() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer key = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(key);
			CSSoftwareDownloadData swData = (CSSoftwareDownloadData) reqElem.getData();
			SoftwareDownloadHandle handle = (SoftwareDownloadHandle) swData.getHandle();
			EntityHandle devH = handle.getHandle("Device");
			Date schTime = new Date(swData.getSwSchTime().getCurrentValue());

			// task type of the schedule
			int taskType = 15;
			// for exporting software, the action will be 6
			if (swData.getSwAdmin().getCurrentValue() == 6) {
				taskType = 14;
			}
			
			try
			{
				TaskScheduler.getInstance().scheduleOneTimeExecution(taskType, String.valueOf(devH.getHandleId()), swData, schTime);
			}
			catch (AsyncException ae)
			{
				CommonResponseElement rspElem = response.getCommonResponseElement(key);
				CSDeviceData devData = this.getDeviceFromDS(new RootHandle(), devH.getHandleId());

				String error = ae.getErrorName();
				if (error.equals("DATE_IN_PAST"))
				{
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_DATE_PAST");
					os.addDescriptionTag(devData.getNameAndIp());
					rspElem.setStatus(os);
				}
				else if (error.equals("DUPLICATE_TASK"))
				{
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_DUPLICATE_SCHEDULE");
					os.addDescriptionTag(devData.getNameAndIp());
					rspElem.setStatus(os);
				}
				else
				{
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_INTERNAL_ERROR");
					os.addDescriptionTag(devData.getNameAndIp());
					os.addDescriptionTag(ae.getErrorDetails());
					rspElem.setStatus(os);
				}
			}
		}
	}


	/**
	 * A cancel that finds nothing scheduled is only traced, not reported as an error. Only an
	 * AsyncException marks the element's response as failed.
	 */
	private void cancelScheduledDownload() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer key = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(key);
			CSSoftwareDownloadData swData = (CSSoftwareDownloadData) reqElem.getData();
			SoftwareDownloadHandle handle = (SoftwareDownloadHandle) swData.getHandle();
			EntityHandle devH = handle.getHandle("Device");

			// task type of task to be cancelled
			int taskType = 15;
			// for exporting software, the action will be 6
			if (swData.getSwAdmin().getCurrentValue() == 6) {
				taskType = 14;
			}
			
			try
			{
				// try to cancel the scheduled task
				boolean cancelled = TaskScheduler.getInstance().cancelTask(taskType, String.valueOf(devH.getHandleId()));
				if (cancelled)
				{
					Debug.trace("ConfigService", 2,
						"Scheduled Download has been cancelled for deviceId " + devH.getHandleId());
				}
				else
				{
					Debug.trace("ConfigService", 1,
						"Delete was called on a scheduled download, but a download was not scheduled for deviceId " + devH.getHandleId());
				}
			}
			catch (AsyncException ae)
			{
				CommonResponseElement rspElem = response.getCommonResponseElement(key);
				CSDeviceData devData = this.getDeviceFromDS(new RootHandle(), devH.getHandleId());

				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_SWDNLD_INTERNAL_ERROR");
				os.addDescriptionTag(devData.getNameAndIp());
				os.addDescriptionTag(ae.getErrorDetails());
				rspElem.setStatus(os);
			}
		}
	}


	/**
	 * When the uplinks are redundant and deviceReboot is 2, it sends sysSwUpgrade = 2 instead of
	 * rebooting, mutating softDownData's swUpgrade and attribute list. It then polls
	 * sysSwUpgradeStatus while it reads 1. A result of 4 or 7 logs an abort and any other value
	 * logs a start, but both are written as taskSuccess. Every other case, such as deviceReboot 1,
	 * or 2 on a non-redundant device, calls rebootDevice.
	 */
	protected void rebootOrAutoSwactDevice(CSDeviceData deviceData, CSSoftwareDownloadData softDownData) throws ZMSException
	{
		boolean isRedundant = isRedundantUplinks(deviceData);
		String deviceIP = deviceData.getIpString();
		
		if(isRedundant && softDownData.getDeviceReboot().getCurrentValue() == 2) {
			softDownData.setSwUpgrade(2);
			Vector nwsList = new Vector(1);
			nwsList.add("sysSwUpgrade");
			softDownData.setNwsAttrList(nwsList);
			sendToNws(softDownData);
			int upgradeStatus = pollDeviceSwStatus(softDownData, 2, 1);
			String logMsg;
			if((upgradeStatus == 4) || (upgradeStatus == 7)) {
				logMsg = "swupgrade on the device: "+deviceIP+" has been aborted with upgrade status :"+upgradeStatus;
			} else {
				logMsg = "swupgrade has been started successfully on the device: "+deviceIP;
			}
			Debug.trace("ConfigService", 2, logMsg);
			ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK), ExecutableTask.taskInfo, ExecutableTask.taskSuccess, logMsg);
			return;
		}
			
		rebootDevice(deviceData);
	}
	
	/**
	 * Any failure while building or sending the reboot is logged and rethrown as
	 * DR_REBOOT_DEVICE_ERROR, replacing the inner error name.
	 */
	protected void rebootDevice(CSDeviceData deviceData) throws ZMSException
	{
		try
		{
			CommonRequest rebootReq = createRebootRequest(deviceData);
			performReboot(deviceData, rebootReq);
			String logMsg = "Rebooting device " + deviceData.getNameAndIp() + " from ZMS....";
			Debug.trace("ConfigService", 2, logMsg);
			ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(Executable.DOWNLOAD_TASK), ExecutableTask.taskInfo,
				ExecutableTask.taskSuccess, logMsg);
		}
		catch (Exception e)
		{
			Debug.katch("ConfigService", e);
			throw new ZMSException("DR_REBOOT_DEVICE_ERROR");
		}
	}

	/**
	 * Builds a one-element online MODIFY request on a clone of the device data, with rebootAdmin 1
	 * and sysRebootAdmin as the only NWS attribute, so no other device attribute reaches the
	 * device. The session comes from this operation.
	 */
	protected CommonRequest createRebootRequest(CSDeviceData deviceData)
	{
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.createRebootRequest()...begin");
		CommonRequest rebootRequest = new CommonRequest();
		rebootRequest.setSession(session);
		rebootRequest.setOffline(false);
		rebootRequest.setReqType(ZMSRequestTypes.MODIFY);

		// set reboot admin to reboot
		CSDeviceData tempDeviceData = (CSDeviceData) deviceData.clone();
		tempDeviceData.setRebootAdmin(1);

		// remove the all attributes set on the device data and just add reboot
		// admin
		Vector nwsList = new Vector();
		nwsList.add(new String("sysRebootAdmin"));
		tempDeviceData.setNwsAttrList(nwsList);

		CommonRequestElement commReqElem = new CommonRequestElement(tempDeviceData);
		commReqElem.setRequestingServiceType("CS");
		commReqElem.setRequestedServiceType("CS");
		rebootRequest.addCommonRequestElement(commReqElem);

		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.createRebootRequest()...end");
		return rebootRequest;
	}
	
	/**
	 * The local response shadows the field, so the operation's own response is left untouched. A
	 * send error or a non-success status both surface as DR_NWS_REBOOT_REQ_FAILED.
	 */
	protected CommonResponse performReboot(CSDeviceData device, CommonRequest rebootRequest) throws ZMSException
	{
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.performReboot()...begin");


		CommonResponse response = null;

		try
		{
			NWSRequest nwsReq = createNwsRequest(device, rebootRequest);
			response = super.sendToNwS(nwsReq);
		}
		catch (Exception e)
		{
			Debug.trace("ConfigService", 1, "Software Download NWS reboot device request resulted in error:");
			Debug.katch("ConfigService", e);
			throw new ZMSException("DR_NWS_REBOOT_REQ_FAILED");
		}

		if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
		{
			Debug.trace("ConfigService", 1, "Software Download NWS reboot device request was not successful...");
			throw new ZMSException("DR_NWS_REBOOT_REQ_FAILED");
		}

		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.performReboot()...end");

		return response;
	}

	/**
	 * Wraps every element with a non-empty NWS attribute list into one NWS_CONFIGURE_DEVICE
	 * request, using the device IP and prefCommName for both community fields. Elements keep their
	 * original keys. Elements without attributes are skipped, and null is returned when none have
	 * any.
	 */
	protected NWSRequest createNwsRequest(CSDeviceData device, CommonRequest req)
	{
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.createNwsRequest()...begin");


		NWSRequest nwsReq = null;
		ZIPAddress addr = null;
		ZString pwd = null;
		CommonRequestElement reqElem = null;

		Iterator iter = req.getKeys();
		while (iter.hasNext())
		{
			// for each request element in the request
			Integer ival = (Integer) iter.next();
			reqElem = req.getCommonRequestElement(ival);
			CSEntityData data = (CSEntityData) reqElem.getData();
			reqElem = new CommonRequestElement(data);

			// if there are nws attributes to be sent to the device
			Vector list = data.getNwsAttrList();
			if (list != null && 0 < list.size())
			{
				if (nwsReq == null)
				{
					if (addr == null)
						addr = device.getDeviceIP();
					if (pwd == null)
						pwd = device.getPrefCommName();
					nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, req
							.getSession(), new NWSDeviceInfo(addr, pwd, pwd));
				}
				// copy over common request element
				nwsReq.addCommonRequestElement(ival, reqElem);
			}
		}
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.createNwsRequest()...end");
		return nwsReq;
	}


	/**
	 * The software-download entity's parent handle is cast to DeviceHandle, and the device record
	 * is reloaded from the data store by its handle id.
	 */
	protected CSDeviceData extractDeviceData(CSSoftwareDownloadData swDownloadData) throws ZMSException
	{
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.extractDeviceData()...begin");
		DeviceHandle devHandle = (DeviceHandle) swDownloadData.getEntityHandle().getParentHandle();
		Debug.trace("ConfigService", 2, "CSSoftwareDownloadBL.extractDeviceData()...end");
		return getDeviceFromDS(new RootHandle(),devHandle.getHandleId());
	}

	// get the raw binary file name of the active uplink card
	private String getUplinkCardRawBinaryFileName(CSDeviceData deviceData) throws ZMSException {
		// Uses uplink slots 1 and 2, or 30 and 31 when TypeUtils.isMxK is true. It takes slot 1's
		// card unless its state is "Standby", then slot 2's, and returns null if both are Standby.
		// If only one uplink card is found, its name is used whatever its state. The name loses
		// its last four characters and gains "raw.bin", for example "x.bin" becomes "xraw.bin".
		CSDeviceBL devBL = (CSDeviceBL)CSEntityDataUtil.createBL(deviceData);
		devBL.setSession(session);
		devBL.setDs(ds);
		Vector cardsList = devBL.getDeviceCardList(deviceData);
		CSCardData slot1CardData = null;
		CSCardData slot2CardData = null;
		for(int i=0; i < cardsList.size(); i++) {
			CSCardData cardData = (CSCardData)cardsList.get(i);
			int slotIndex = cardData.getSlotIndex().getCurrentValue();
			// slot should be 1 for mtn and 30 for mxk
			if((!TypeUtils.isMxK(deviceData) && slotIndex == 1) || (TypeUtils.isMxK(deviceData) && slotIndex == 30)) {
				slot1CardData = cardData;
			}
			// slot should be 2 for mtn and 31 for mxk
			else if((!TypeUtils.isMxK(deviceData) && slotIndex == 2) || (TypeUtils.isMxK(deviceData) && slotIndex == 31)) {
				slot2CardData = cardData;
			}
			// The scan stops once both slots are filled, so a later card in the same slot cannot
			// overwrite an earlier one.
			if(slot1CardData != null && slot2CardData != null) {
				break;
			}
		}

		if(slot1CardData != null && slot2CardData != null) {
			if(!slot1CardData.getCardServiceState().equals("Standby")) {
				String binaryFileName = slot1CardData.getCardSpecificSwFileName().getCurrentValue();
				return binaryFileName.substring(0, binaryFileName.length()-4) + "raw.bin";
			} else if(!slot2CardData.getCardServiceState().equals("Standby")) {
				String binaryFileName = slot2CardData.getCardSpecificSwFileName().getCurrentValue();
				return binaryFileName.substring(0, binaryFileName.length()-4) + "raw.bin";
			} else {
				// both cards are standby
				return null;
			}
		} else {
			String binaryFileName = null;
			if(slot1CardData != null) {
				binaryFileName = slot1CardData.getCardSpecificSwFileName().getCurrentValue();
			} else {
				binaryFileName = slot2CardData.getCardSpecificSwFileName().getCurrentValue();
			}
			return binaryFileName.substring(0, binaryFileName.length()-4) + "raw.bin";
		}
	}
	
	/**
	 * Returns true as soon as any card in an uplink slot has isRedundant 1; otherwise it returns
	 * false after checking every card.
	 */
	private boolean isRedundantUplinks(CSDeviceData deviceData) throws ZMSException {
		CSDeviceBL devBL = (CSDeviceBL)CSEntityDataUtil.createBL(deviceData);
		devBL.setSession(session);
		devBL.setDs(ds);
		Vector cardsList = devBL.getDeviceCardList(deviceData);
		for(int i=0; i < cardsList.size(); i++) {
			CSCardData cardData = (CSCardData)cardsList.get(i);
			int slotIndex = cardData.getSlotIndex().getCurrentValue();
			// slot should be 1 or 2 for mtn
			// slot should be 30 & 31 for mxk
			if(TypeUtils.isMxK(deviceData)) {
				if((slotIndex == 30 || slotIndex == 31) && cardData.getIsRedundant().getCurrentValue() == 1 ) {
					return true;
				}
			} else {
				if((slotIndex == 1 || slotIndex == 2) && cardData.getIsRedundant().getCurrentValue() == 1 ) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Compares canonical paths, so ".", ".." and symbolic links are resolved before the prefix
	 * test. The separator appended to the base stops "/a/ftp2/x" from matching base "/a/ftp". The
	 * base itself does not count as inside, and a canonicalisation error counts as outside.
	 */
	private static boolean isInsideDirectory(File baseDir, File file) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return filePath.startsWith(basePath);
		}
		catch (IOException e) {
			return false;
		}
	}

	/**
	 * Matches entries such as "sub/name" that end in "/" plus the name; an exact equal entry is
	 * handled by the caller's contains check.
	 */
	private boolean doesItExistsInSubDir(Vector fileList, String uplinkCardRawBinaryFileName) {
		Iterator filesIterator = fileList.iterator();
		while ( filesIterator.hasNext()) {
			String fileName = (String) filesIterator.next();
			if(fileName.endsWith("/"+uplinkCardRawBinaryFileName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Joins the directory and file name. It trims both, strips leading slashes from the name and
	 * leading and trailing slashes from the directory, then returns dir/name + suffix. For
	 * example, (" /tftp/img/ ", "/a.bin", ".x") gives "tftp/img/a.bin.x". Only a directory of
	 * exactly "card1" keeps a leading slash, giving "/card1/a.bin". A null or empty name gives "",
	 * and a null or empty directory gives name + suffix.
	 */
	private String getFilename(String dir, String filename, String fileSuffix)
	{
		if ((filename == null) || (filename.equals(""))) {
			return "";
		}
		
		// remove any leading or trailing spaces from the filename
		filename = filename.trim();
		// strip any leading forward slashes from the filename
		int i = 0;
		// i stays 0 and each pass drops the first character, so the loop ends at the first
		// non-slash character or when the name is empty.
		while ( (i < filename.length()) && (filename.charAt(i) == '/')) {
			filename = filename.substring(1);
		}

		if (fileSuffix == null ) {
			fileSuffix = "";
		}
		else {
			fileSuffix = fileSuffix.trim();
		}
		
		if ((dir == null) || (dir.equals(""))) {
			return filename + fileSuffix;
		}
		
		int i1 = 0;
		dir = dir.trim();
		while ( (i1 < dir.length()) && (dir.charAt(i1) == '/')) {
			dir = dir.substring(1);
		}
		int i2 = dir.length()-1;
		while ( (i2 >= 0) && (dir.charAt(i2) == '/')) {
			dir = dir.substring(0, dir.length()-1);
			i2--;
		}

		if (dir.equals("card1")) {
			dir = "/" + dir;
		}
		
		if (fileSuffix == null ) {
			fileSuffix = "";
		}

		return dir + "/" + filename + fileSuffix;
	}
	
	/**
	 * Puts the same OperationStatus on the overall response and on element 0. When fullFileList is
	 * given, element 0's data gets it back as its remote path, restoring the comma list the
	 * download loop overwrote.
	 */
	private void updateResponse(int status, String statusMsg, String fullFileList) {
		OperationStatus os = new OperationStatus(status, statusMsg);
		response.setOverallStatus(os);
		CommonResponseElement rspElem = response.getCommonResponseElement(0);
		if (rspElem != null)
		{
			rspElem.setStatus(os);
			if (fullFileList != null)
			{
				CSSoftwareDownloadData rspData = (CSSoftwareDownloadData)rspElem.getData();
				if (rspData != null) {
					rspData.setSwRemoteFilePath(fullFileList);
				}
			}
		}
	}

	
	/**
	 * Every request not already from the executer goes to it, except an export (action 6) whose
	 * local path has no comma. For example, "a.bin" runs inline while "a.bin,b.bin" is queued.
	 */
	private boolean doesRequestNeedToGoToTaskExecuter() {
		if(request.isRequestFromTaskExecuter()) {
			return false;
		}
		CSSoftwareDownloadData softDownData = (CSSoftwareDownloadData)request.getCommonRequestElement(0).getData();
		int action = softDownData.getSwAdmin().getCurrentValue();
		if (action == 6) {
			String filenames = softDownData.getSwLocalFilePath().getCurrentValue();
			if(filenames.indexOf(',') < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sends one SNMP GET for a single OID, using the device IP and the preferred community for
	 * both fields, and returns the value extracted for that OID. An NWSException is logged and
	 * rethrown as a CommandException naming the OID and IP.
	 */
	String performSnmpGet(CSDeviceData deviceData, String oidName)
	{
		ZIPAddress ipAddr = deviceData.getDeviceIP();
		ZString pass = deviceData.getPrefCommName();
		String value = null;

		try
		{
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
			NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);

			protocol.addToDeviceRep(oidName, null);
			protocol.sendToDevice(NWSProtocol.GET);

			value = protocol.extractFromDeviceRep(oidName);
		}
		catch (NWSException nwsExp)
		{
			Debug.katch("NetworkService", nwsExp);
			throw new CommandException(nwsExp.getErrorName(), "Fail to get "+oidName+ipAddr.getCurrentValueAsString(), null);
		}
		return value;
	}
	String listOfAllFiles = "";
}
