/*
 * Drives a CPE database backup in which this host's address is given to the device as its primary
 * FTP server, and keeps finished backups in a dumprestore folder under the subclass's file
 * transfer directory. The read path only fills in each element's CPE description and a default
 * backup path. The modify path checks the requested file name and creates an empty placeholder in
 * the transfer directory. It then sends the command, optionally polls for completion, and moves
 * the file into the backup folder. Subclasses supply the transfer directory and the default file
 * name.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

public abstract class  CSPDevBackupDbBL extends CSPDevSysOperationsBL {
	
	@Override
	protected void getOper() throws ZMSException {
		// Each request element's data is filled in place; the response is not touched here.
		Iterator iter = request.getKeys();
        while(iter.hasNext()) {
            Integer next = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSPDevSysOperationsData data = (CSPDevSysOperationsData)reqElem.getData();
            updateCpeInfoInHandle(data);
            data.setCpeDescription(getCpeDescription(data));
            // Set RemoteFilePath to the default backup file in the CPE backup directory
            data.setRemoteFilePath(new File(getCpeBackupDir(), getDefaultFilename(data)).getAbsolutePath());           
        }
    }

	
	@Override
	protected void defaultModifyOper() throws ZMSException {
		
		// Per element the order matters: the placeholder must exist before the command is sent,
		// and the move into the backup folder happens only after the command and any polling have
		// returned.
		Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            // Iterate over the list of entity data objects
            Integer next = (Integer)iter.next();
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSPDevSysOperationsData data = (CSPDevSysOperationsData)reqElem.getData();
            
            updateCpeInfoInHandle(data);
            // Add the local ip address of the ZMS server
            data.setPrimaryFtpServer(getZmsIpAddress());
            
            // This check reads the server address set just above, so the name check runs whenever
            // the local host address is neither empty nor 0.0.0.0.
            if (!isBackupOnCpe(data)) {
            	String remoteName = data.getRemoteFilePath().getCurrentValue();
            	String baseDir = getFileTransferBaseDir();
            	File backupDir = getCpeBackupDir();
            	// The name must resolve inside both the transfer directory and its dumprestore
            	// folder, because the file is created in the first and moved into the second. A
            	// name such as ../x canonicalizes outside the folder and is rejected.
            	if (!isWithin(new File(baseDir, "."), new File(baseDir, remoteName))
            			|| !isWithin(new File(backupDir, "."), new File(backupDir, remoteName))) {
            		throw new ZMSException("Invalid backup file name.");
            	}
            }
            
            // Create an empty backup file in the file transfer directory in advance.
            createEmptyBackupFile(data);

            setAttrValues(data);
 
    		setNwsAttrList(data);
            
            sendCommandToDevice(data);
            
            OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
            // When polling is turned off, the status stays SUCCESS as soon as the command has been
            // sent.
            if (needToPollUntilComplete()) {
				int pollStatus = pollDeviceSwStatus(data);
				os = getOperationStatusFromPollStatus(pollStatus);
			}
            
            if (!isBackupOnCpe(data)) {
            	renameBackupFile(data);
            }
            
            response.getCommonResponseElement(next).setStatus(os);
        }
	}


	/**
	 * Subclasses return false to skip polling; the element then reports success once the command
	 * is sent.
	 */
	protected boolean needToPollUntilComplete() {
		return true;
	}
	
	/**
	 * Compares canonical paths, which resolve ., .. and symbolic links. The separator is appended
	 * so that a sibling such as dumprestore2 does not count as inside dumprestore. Any IOException
	 * counts as outside, so the name is rejected.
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
	 * The path is built by plain string concatenation, so getFileTransferBaseDir must end with a
	 * separator. The folder is created on first use, and null is returned if mkdirs fails.
	 */
	protected File getCpeBackupDir() 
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
	
	
	protected boolean isBackupOnCpe(CSPDevSysOperationsData data) {
		ZIPAddress serverIp = data.getPrimaryFtpServer();
		if (serverIp != null && 
				!serverIp.getCurrentValue().equals("") && 
				!serverIp.getCurrentValue().equals("0.0.0.0"))
		{
			return false;
		}
		return true;
	}
	
	
	/**
	 * Removes any earlier file with the same temporary name and creates an empty one. Any
	 * exception is traced at level 1 and rethrown as a ZMSException with the same message.
	 */
	protected void createEmptyBackupFile(CSPDevSysOperationsData data)  throws ZMSException
	{
		File transferDir = new File(getFileTransferBaseDir());
		if (transferDir == null) {
			throw new ZMSException("Unable to write to backup directory.");
		}
		
		File bkpFile = new File(transferDir, getTmpFilename(data));
		try {
			// Delete old file if it exists
			if (bkpFile.exists()) {
				bkpFile.delete();
			}
			bkpFile.createNewFile();
		} catch (Exception e) {
			String msg = e + " occurred while creating CPE backup file in advance."
				+ "  File = " + bkpFile.getPath();
				Debug.trace("ConfigService", 1, msg);
				throw new ZMSException(msg);			
		}
		Debug.trace("ConfigService", 3, "Created CPE backup file in advance."
				+ "  File = " + bkpFile.getPath());
	}
	
	
	/**
	 * The current RemoteFilePath value is used as the file name in both directories.
	 */
	protected void renameBackupFile(CSPDevSysOperationsData data)
	{
		//----------------------------------------------------------------
		// Move the backup file from the file transfer directory
		// into getCpeBackupDir().
		//----------------------------------------------------------------
		File file = new File(getFileTransferBaseDir(), data.getRemoteFilePath().getCurrentValue());
		file.renameTo(new File(getCpeBackupDir(), data.getRemoteFilePath().getCurrentValue()));		
	}
	
	
	protected String getTmpFilename(CSPDevSysOperationsData data)
	{
		// Fixed name when the backup stays on the CPE, otherwise
		// the CPE address followed by a timestamp.
		String tmpFilename = null;
		// The timestamp has minute precision, so two backups of one CPE within the same minute get
		// the same name. Colons in the device address, as in IPv6 form, become dashes.
		if (isBackupOnCpe(data)) {
			tmpFilename = "backup_from_zms.bkp";			
		}
		else
		{
			PseudoDeviceHandle pDevH = (PseudoDeviceHandle)data.getEntityHandle().getParentHandle();
			String cpeIp =pDevH.getDeviceIp();
			cpeIp = cpeIp.replace(':','-');
			SimpleDateFormat df = new SimpleDateFormat("MMM_dd_HH_mm");
			String date = df.format(new Date());
			tmpFilename = cpeIp + "_" + date;
			
		}
		return tmpFilename;		
	}	
	

	/**
	 * Resolves the local host through InetAddress and wraps UnknownHostException in a
	 * ZMSException.
	 */
	public static String getZmsIpAddress() throws ZMSException {
		String zmsIp;
	
		try {
			zmsIp = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			throw new ZMSException("Unable to determine IP address of ZMS server."); 
		}
		return zmsIp;
	}	
	
	/**
	 * Used as a string prefix for the dumprestore path, so the value must end with a file
	 * separator.
	 */
	protected abstract String getFileTransferBaseDir();
	
	/**
	 * Name of the default backup file inside the dumprestore folder, used by the read path.
	 */
	protected abstract String getDefaultFilename(CSPDevSysOperationsData data);
}
