/*
 * Restores a CPE database from a file in the dumprestore folder under the subclass's file transfer
 * directory. For each request element, this host's address is set as the device's primary FTP
 * server and the file name is checked against that folder. The file is then moved into the
 * transfer directory under a temporary per-device name, and the command is sent with optional
 * polling. The file is moved back whether the command succeeds or throws. An optional second
 * command follows before the element's status is set.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;

public abstract class CSPDevRestoreDbBL extends CSPDevSysOperationsBL {


	@Override
	protected void defaultModifyOper() throws ZMSException {

		Iterator iter = request.getKeys();
		while(iter.hasNext()) {
			// Iterate over the list of entity data objects
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			Integer next = (Integer)iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			CSPDevSysOperationsData data = (CSPDevSysOperationsData)reqElem.getData();

			data.setPrimaryFtpServer(getZmsServerIpAddress());
			updateCpeInfoInHandle(data);
			File backupDir = getCpeBackupDir();
			// Rejects names that resolve outside the dumprestore folder, such as ../x.
			if (!isWithin(new File(backupDir, "."),
					new File(backupDir, data.getRemoteFilePath().getCurrentValue()))) {
				throw new ZMSException("Invalid restore file name.");
			}
			// From here the file sits under its temporary name in the transfer directory, so every
			// exit below must move it back.
			String origFileName = moveToUploadLocation(data);
			try {
				setAttrValues(data);
				setNwsAttrList(data);

				sendCommandToDevice(data);

				if (needToPollUntilComplete()) {
					int pollStatus = pollDeviceSwStatus(data);
					os = getOperationStatusFromPollStatus(pollStatus);
				}

			}
			catch (ZMSException zmsE) {
				// ZMSExceptions are rethrown unchanged; any other exception is wrapped, keeping
				// only its message.
				moveToOriginalLocation(data, origFileName);
				throw zmsE;
			}
			catch (Exception e) {
				moveToOriginalLocation(data, origFileName);
				throw new ZMSException(e.getMessage());				
			}
			// The success path moves the file back before the optional second command, so that
			// command sees the original RemoteFilePath again.
			moveToOriginalLocation(data, origFileName);

			if (hasAction2()) {
				// Send the second set of attributes to the device.
				setAction2AttrValues(data);
				setAction2NwsAttrList(data);
				sendCommandToDevice(data);
			}

			response.getCommonResponseElement(next).setStatus(os);
		}

	}

	/**
	 * Subclasses return false to skip polling; the status then stays SUCCESS once the command has
	 * been sent.
	 */
	protected boolean needToPollUntilComplete() {
		return true;
	}

	/**
	 * Subclasses return false when no second command should follow the restore.
	 */
	protected boolean hasAction2() {
		return true;
	}

	/**
	 * Canonical-path prefix test; the appended separator keeps siblings such as dumprestore2 out,
	 * and any IOException counts as outside.
	 */
	private static boolean isWithin(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath += File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Move the file from dumprestore location to the file transfer location
	 * so that the CPE can download it from there.
	 */
	private String moveToUploadLocation(CSPDevSysOperationsData data) {

		// Returns the original name so the caller can undo the move; after this, RemoteFilePath
		// holds the temporary name.
		String origFileName = data.getRemoteFilePath().getCurrentValue();
		File file = new File(getCpeBackupDir(), origFileName);
		String tmpFileName = getTmpFilename(data);
		file.renameTo(new File(getFileTransferBaseDir(), tmpFileName));
		data.setRemoteFilePath(tmpFileName);
		return origFileName;
	}


	/**
	 * Reverses moveToUploadLocation using the temporary name currently held in RemoteFilePath.
	 */
	private void moveToOriginalLocation(CSPDevSysOperationsData data, String origFileName) {
		//----------------------------------------------------------------
		// Move file back to original location before returning.
		//----------------------------------------------------------------
		File file = new File(getFileTransferBaseDir(), data.getRemoteFilePath().getCurrentValue());
		file.renameTo(new File(getCpeBackupDir(), origFileName));
		data.setRemoteFilePath(origFileName);
	}


	/**
	 * Path built by concatenation, so the base directory must end with a separator. The folder is
	 * created on first use, and null is returned if mkdirs fails.
	 */
	private File getCpeBackupDir() 
	{
		File pathFile = null;
		String pathString = getFileTransferBaseDir()+"dumprestore"+File.separator;
		pathFile = new File(pathString);
		if (!pathFile.exists()) {
			boolean madedirs = pathFile.mkdirs();
			if (!madedirs)
			{
				String msg = "Unable to create CPE backup directory.  File = " + pathFile.getPath();
				Debug.trace("ConfigService", 1, msg);
				pathFile = null;
			}			
		}
		return pathFile;		
	}



	/**
	 * The device address with ':' turned into '-', so a given CPE always maps to the same
	 * temporary name.
	 */
	protected String getTmpFilename(CSPDevSysOperationsData data)
	{
		PseudoDeviceHandle pDevH = (PseudoDeviceHandle)data.getEntityHandle().getParentHandle();
		String cpeId =pDevH.getDeviceIp();
		cpeId = cpeId.replace(':','-');
		return cpeId;		
	}

	/**
	 * Wraps UnknownHostException in a ZMSException.
	 */
	public static String getZmsServerIpAddress() 
	throws ZMSException
	{
		// Returns the IP address of the local host.
		String zmsIp;
		
		try {
			zmsIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			throw new ZMSException("Unable to determine IP address of ZMS server."); 
		}
		return zmsIp;		
	}	



	/**
	 * Must end with a file separator, since the dumprestore path is appended to it as a string.
	 */
	protected abstract String getFileTransferBaseDir();

}
