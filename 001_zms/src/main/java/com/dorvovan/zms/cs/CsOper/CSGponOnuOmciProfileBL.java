/*
 * Base class for OMCI profile operations that move profile text files between the ZMS server's
 * TFTP directory and the device's /card1/log/ directory. An import reads the file, stores the
 * profile record in the data store, pushes the file to the device with a software-download
 * request, creates and imports the profile row, and then removes the device copy. An export runs
 * the steps the other way: it asks the device to write the profile to a file, uploads that file,
 * and removes the device copy. Transfer progress is followed by polling sysSwStatus every 500 ms.
 * A static lock runs imports and exports one at a time, and every server-side path is checked
 * against the TFTP directory by canonical path.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuOmciProfileHandle;
import com.dorvovan.zms.common.handles.SoftwareDownloadHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.properties.ZMSProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public abstract class CSGponOnuOmciProfileBL extends CSBLOper
{
    protected static short GENERIC = 1;
    protected static short SPECIFIC = 2;
    
    /**
     * Static, so one lock is shared by every instance of every subclass in the JVM; importProfile
     * and exportProfile hold it for their whole device sequence, so two file transfers never
     * overlap.
     */
    protected static Object omciDownloadLock = new Object();

    /**
     * Runs the base initialisation first, then empties response, so the elements added later by
     * importProfile or exportProfile are the only ones returned.
     */
    protected void init (CommonRequest req) throws ZMSException
    {
        super.init(req);
        response.clear();
    }

    /**
     * Whatever the caller passes for addToRollback, the request is forwarded with false, so no
     * OMCI request is ever added to the rollback list.
     */
    public CommonResponse sendToNwS(NWSRequest nwsReq, boolean addToRollback)
    {
        //OMCI requests are never added to the rollback list.
        return (super.sendToNwS(nwsReq, false));
    }

    /**
     * Turns each element of a delete request into a single-attribute row-status write: where the
     * entity's metadata defines rowStatus, the row status is set to 3 and the NWS attribute list
     * is cut down to rowStatus alone. Elements whose metadata lacks rowStatus are left unchanged.
     * Any failure, including a wrong data type in an element, is recorded as CS_METADATA_ERROR and
     * rethrown as a ZMSException carrying the overall status.
     */
    protected void nwsPreprocessDeleteOper() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() begin");
        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        try {
            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                //set snmpRowStatus attr to rowStatus snmp object
                Hashtable mdHT = getMetaDataTable(data);
                DSMetaData md = (DSMetaData) mdHT.get("rowStatus");
                if (md != null)
                {
                    data.setRowStatus(3);
                    Vector nwsList = new Vector(1);
                    nwsList.addElement("rowStatus");
                    data.setNwsAttrList(nwsList);
                }
            }
        }
        catch (Exception e) {
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_METADATA_ERROR", e.toString());
            throw new ZMSException(this.response.getOverallStatus());
        }

        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() end");
    }
    
    /**
     * Deletes a single file and returns the result of File.delete, or returns false without
     * deleting. Null or empty names, a fixed list of top-level server directories, missing files,
     * files that cannot be written and directories are all refused.
     */
    protected boolean removeFile(String fileName)
    {
    	if (fileName == null || fileName.length() == 0)
    	{
    		return false;
    	}
    	// This is an exact string match, so a variant spelling such as "/zms/." passes it; such a
    	// path still fails the isDirectory check below.
    	if (fileName.equals("/tftpboot/") || fileName.equals("/tftpboot") ||
    		fileName.equals("/tftpboot/dumprestore/") || fileName.equals("/tftpboot/dumprestore") ||
    		fileName.equals("/zms/") || fileName.equals("/zms") ||
    		fileName.equals("/weblogic/") || fileName.equals("/weblogic") ||
    		fileName.equals("/opt/weblogic/") || fileName.equals("/opt/weblogic") ||
    		fileName.equals("/opt/zmsftp/") || fileName.equals("/opt/zmsftp"))
    	{
    		Debug.trace("ConfigService", 1, "Attempts to remove " + fileName + " has been rejected.");
    		return false;
    	}
    	File f = new File(fileName);
    	if (!f.exists())
    	{
    		Debug.trace("ConfigService", 1, "File " + fileName + " does not exists");
    		return false;
    	}
    	if (!f.canWrite())
    	{
    		Debug.trace("ConfigService", 1, "File " + fileName + " is write protected hence will not be deleted.");
    		return false;
    	}
    	if (f.isDirectory())
    	{
    		Debug.trace("ConfigService", 1, fileName + " is a directoy hence will not be deleted.");
    		return false;
    	}
    	return f.delete(); 
    }

	/**
	 * Polls the device while its software status still equals statusToCheck and returns the first
	 * different value. If the attempt limit is reached first, it returns the last value read. The
	 * limit comes from csPollNumOfTimes and falls back to 200 when the property is missing or not
	 * a number.
	 */
	protected int pollDeviceSwStatus(CSSoftwareDownloadData softDownData, int statusToCheck) throws ZMSException
    {
    	Debug.trace("ConfigService", 3, "CSGponOnuGenProfileBL.pollDeviceSwStatus()...begin");

    	boolean keepPolling = true;
    	int swStatus = statusToCheck;
    	long retryTime = 500L;
    	int numOfAtt = 0;

    	// Poll timeout defaults to 200 * .5 secs(100 secs)
    	int maxRetryAttempts = 200;

    	try {
    		String pollTimesStr = ZMSProperties.getProperty("CS", "csPollNumOfTimes");
    		maxRetryAttempts = Integer.parseInt(pollTimesStr);
    	}
    	catch (Exception e) {
    		Debug.katch("ConfigService", e);
    		Debug.trace("ConfigService", 1, "Using fallback mechanism for csPollNumOfTimes variable...ignoring exception.");

    		maxRetryAttempts = 200;
    	}

    	DeviceHandle devH = (DeviceHandle)softDownData.getEntityHandle().getHandle("Device");

    	// Each pass sleeps 500 ms before asking the device, and the limit is tested before
    	// numOfAtt is incremented. With the default of 200 that gives 201 queries, about 100.5
    	// seconds. An interrupt during the sleep aborts the whole operation with
    	// CS_DEVICE_POLL_FAILED.
    	while (keepPolling) {
    		try {
    			Thread.sleep(retryTime);
    			Debug.trace("ConfigService", 3, "Polling device...current status - " + swStatus);
    		}
    		catch (InterruptedException ie) {
    			Debug.trace("ConfigService", 1, "Interrupted exception waiting to poll status of update file transfer");

    			throw new ZMSException("CS_DEVICE_POLL_FAILED");
    		}
    		try {
    			swStatus = getSwStatusFromDevice(devH);

    			if (swStatus != statusToCheck || numOfAtt >= maxRetryAttempts)
    				keepPolling = false;
    		}
    		catch (Exception ex)
    		{
    			if (numOfAtt >= maxRetryAttempts)
    				keepPolling = false;
    		}

    		numOfAtt++;
    	}

    	Debug.trace("ConfigService", 3, "CSGponOnuOmciProfileBL.pollDeviceSwStatus()...end");

    	return swStatus;
    }
    
    /*
     * Give the file download 20 seconds to complete
     */
	protected int pollFileDnldStatus(CSSoftwareDownloadData softDownData) throws ZMSException
    {
    	boolean keepPolling = true;
    	long retryTime = 500L;
    	int swStatus = 2;
    	int numOfAtt = 0;

    	// Poll timeout defaults to 20 secs
    	int maxRetryAttempts = 40;

    	try {
    		String pollTimesStr = ZMSProperties.getProperty("CS", "omciDnldPollNumOfTimes");
    		maxRetryAttempts = Integer.parseInt(pollTimesStr);
    	}
    	catch (Exception e) {
    		Debug.trace("ConfigService", 1, "omciDnldPollNumOfTimes is not defined in cs.properties.  Using 20 seconds.");
    	}

    	DeviceHandle devH = (DeviceHandle)softDownData.getEntityHandle().getHandle("Device");

    	while (keepPolling) {
    		try {
    			Thread.sleep(retryTime);
    			Debug.trace("ConfigService", 3, "Polling device...current status - " + swStatus);
    		}
    		catch (InterruptedException ie) {
    			Debug.trace("ConfigService", 1, "Interrupted exception waiting to poll status of update file transfer");

    			throw new ZMSException("CS_DEVICE_POLL_FAILED");
    		}
    		try {
    			swStatus = getSwStatusFromDevice(devH);

    			if (numOfAtt >= maxRetryAttempts || 
    					swStatus == 3 ||
    					swStatus == 4 ||
    					swStatus == 5)
                    keepPolling = false;
    		}
    		catch (Exception ex)
    		{
    			if (numOfAtt >= maxRetryAttempts)
    				keepPolling = false;
    		}

    		numOfAtt++;
    	}
    	return swStatus;
    }

    /**
     * Reads sysSwStatus with a single SNMP-style GET. It builds a fresh software-download entity
     * for the device, so nothing is shared with the caller's request data. It returns 1 when the
     * response is missing, not successful, empty or has no data. Any exception becomes a
     * ZMSException, which both polling loops catch and retry.
     */
    private int getSwStatusFromDevice(DeviceHandle devH) throws ZMSException {
    	int status = 1;

    	try {    		
    		// Goes straight through CommonNWSOper rather than through this class's sendToNwS, so
    		// these status reads leave no trace in this operation's response or rollback handling.
    		CommonNWSOper nwsOper = new CommonNWSOper();
    		SoftwareDownloadHandle swH = new SoftwareDownloadHandle(devH, devH.getGroup(), devH.getHandleId());
    		CSSoftwareDownloadData swDownData = new CSSoftwareDownloadData(swH);

    		swDownData.createAllAttributes();

    		Vector nwsList = new Vector(1);
    		nwsList.add("sysSwStatus");
    		swDownData.setNwsAttrList(nwsList);

    		NWSRequest nwsReq = nwsOper.makeNWSGetReq(swDownData);

    		CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);

    		if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && nwsRsp.getResponseElement(0) != null) {
    			CSSoftwareDownloadData statusData = (CSSoftwareDownloadData)nwsRsp.getCommonResponseElement(0).getData();

    			if (statusData != null) {
    				status = statusData.getSwStatus().getCurrentValue();
    			}
    		}

    		return status;
    	}
    	catch (Exception e) {
    		Debug.katch("ConfigService", e);
    		throw new ZMSException("Device error => Could not retrieve the software download status.");
    	}
    }    
    
    /**
     * Has an empty body: calling it runs no checks at all.
     */
    protected void basicValidate() throws ZMSException
    {
    }
    
    /**
     * Looks up an ME profile by name among the children of the request's device. It returns the
     * first match, or null when the listing fails or finds nothing.
     */
    public CSGponOnuMeProfileData getMeProfileData(CSEntityData data, String meName) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("GponOnuMeProfile");
        filter.setQueryElement("name", meName);
        CommonResponse rsp = listChildren(createEmptyDeviceData(data), filter);
        
        if (CSBLOperUtil.isOk(rsp))
        {
            if (rsp.size() > 0)
            {
                return (CSGponOnuMeProfileData)rsp.getCommonResponseElement(0).getData();
            }
        }
        return null;
    }
    
    /**
     * Same lookup as getMeProfileData, but over GponOnuGenProfile children. It returns the first
     * generic profile whose name matches, or null.
     */
    public CSGponOnuGenProfileData getGenericProfileData(CSEntityData data, String meName) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("GponOnuGenProfile");
        filter.setQueryElement("name", meName);
        CommonResponse rsp = listChildren(createEmptyDeviceData(data), filter);
        
        if (CSBLOperUtil.isOk(rsp))
        {
            if (rsp.size() > 0)
            {
                return (CSGponOnuGenProfileData)rsp.getCommonResponseElement(0).getData();
            }
        }
        return null;
    }
    
    /**
     * Writes profileText to a new file in the TFTP directory and returns the name actually used,
     * which may be shortened or carry a suffix. For example, when "prof" already exists and so
     * does "prof_1", the loop tries "prof_1" and then "prof_2", and writes to "prof_2". A name
     * that resolves outside the TFTP directory, or any write error, is reported as a ZMSException
     * naming the file.
     */
    protected String createFileOnZmsServer(String profileText, String fileName) throws ZMSException
    {
        PrintStream printStream = null;
        String tftpDir = getTftpDir();
        try {
            if (fileName.length() > CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH)
            {
                fileName = fileName.substring(0, CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH);
            }
            
            File tempFile = fileInTftpDir(tftpDir, tftpDir + fileName);
            int suffixIndex = 1;
            // The base is taken from the already truncated name, so repeated suffixes are never
            // appended to a name that is still too long.
            String baseName = fileName.substring(0, Math.min(fileName.length(), CSGponOnuOmciProfileData.MAX_FILENAME_LENGTH-3));
            while (tempFile.exists())
            {
                // The base is cut to at most MAX_FILENAME_LENGTH-3 characters before "_n" is added, so a
                // one-digit suffix keeps the name within the limit. The suffix keeps counting
                // until a name is found that does not exist yet.
                fileName = baseName+"_"+suffixIndex++;
                tempFile = fileInTftpDir(tftpDir, tftpDir + fileName);
            }
            tempFile.createNewFile();
            printStream = new PrintStream(new FileOutputStream(tempFile));
            printStream.print(profileText);
            printStream.flush();
            printStream.close();
        } catch(Exception e) {
            if (printStream != null)
            {
                printStream.close();
            }
            throw new ZMSException("Error writing to file "+tftpDir+fileName);
        }
        return fileName;
    }
    
    /**
     * Pushes a file from the TFTP directory to the device and waits for the result. It returns
     * false without contacting the device when offline or when the name is empty. It throws when
     * the file is outside the TFTP directory, missing, unreadable or a directory, and also when
     * the transfer does not end with status 5.
     */
    protected boolean downloadFileOntoDevice(CSDeviceData devData, String fileName) throws ZMSException
    {
        if (offline || fileName == null || fileName.length() == 0)
        {
            return false;
        }
        String tftpDir = getTftpDir();
        
        String pathName = fileName;
        // Callers may pass either a bare name or a full TFTP path. Both resolve to the same server
        // file, but the remote path sent below is the name exactly as passed.
        if(!fileName.startsWith(tftpDir))
        {
            pathName = tftpDir+fileName;
        }
        File meProfileFile = null;
        try
        {
            meProfileFile = fileInTftpDir(tftpDir, pathName);
        }
        catch (IOException ioe)
        {
            throw new ZMSException(pathName+" is not located in the tftp directory on ZMS Server hence cannot download file onto device.");
        }
        if (!meProfileFile.exists())
        {
            throw new ZMSException(pathName+" does not exist on ZMS Server hence cannot download file onto device.");
        }
        if (!meProfileFile.canRead())
        {
            throw new ZMSException(pathName+" on ZMS Server does not have read permissions hence cannot download file onto device.");
        }
        if (meProfileFile.isDirectory())
        {
            throw new ZMSException(pathName+" is a directory on ZMS Server hence cannot download file onto device.");
        }
        CSSoftwareDownloadData softDownData = new CSSoftwareDownloadData();
        SoftwareDownloadHandle sdHandle = new SoftwareDownloadHandle();
        sdHandle.setParentHandle((DeviceHandle)devData.getHandle());
        softDownData.setHandle(sdHandle);
        softDownData.setSwPriLoadServer(devData.getZmsIPAddress().getCurrentValue());
        softDownData.setSwSecLoadServer("0.0.0.0");
        softDownData.setSwLogin(CSSBaseOper.getResource("ftpUserName"));
        softDownData.setSwPassword("<FTP_PASSWORD>");
        softDownData.setLocalFilePath(getDeviceFilePath(fileName));
        softDownData.setSwRemoteFilePath(fileName);
        softDownData.setSwAdmin(6);
        Vector nwsAttrsList = new Vector();
        nwsAttrsList.add("sysSwPriLoadServer");
        nwsAttrsList.add("sysSwSecLoadServer");
        nwsAttrsList.add("sysSwLogin");
        nwsAttrsList.add("sysSwPassword");
        nwsAttrsList.add("sysSwRemoteFilePath");
        nwsAttrsList.add("sysSwLocalFilePath");
        nwsAttrsList.add("sysSwAdmin");
        // Only the attributes listed here are written to the device, which limits the request to
        // the transfer fields even though the entity holds more.
        softDownData.setNwsAttrList(nwsAttrsList);
        
        
        sendToNws(softDownData);
        
        //wait for file transfer to self check status of file transfer.
        int downloadStatus = pollFileDnldStatus(softDownData);
        
        String logMsg = null;
        
        if (downloadStatus == 5)
        {
            logMsg = "OMCI Profile "+fileName+" has been downloaded onto device "+devData.getNameAndIp()+" successfully.";
            Debug.trace("ConfigService", 2, logMsg);
            return true;
        }
        else
        {
            logMsg = "OMCI Profile "+fileName+" download has failed on device "+devData.getNameAndIp();
            throw new ZMSException(logMsg);
        }
    }    
    
    /**
     * Pulls a device file back into the TFTP directory using the same request layout as the
     * download, but with admin value 7. It polls while the status stays at 9 and treats a final 12
     * as success; any other result throws. Unlike the download, it does not check offline or the
     * file name.
     */
    protected boolean uploadFileFromDevice(CSDeviceData devData, String fileName) throws ZMSException
    {
        //create an empty file in the tftp directory to receive the upload
        createEmptyFile(fileName);

        CSSoftwareDownloadData softDownData = new CSSoftwareDownloadData();
        SoftwareDownloadHandle sdHandle = new SoftwareDownloadHandle();
        sdHandle.setParentHandle((DeviceHandle)devData.getHandle());
        softDownData.setHandle(sdHandle);
        softDownData.setSwPriLoadServer(devData.getZmsIPAddress().getCurrentValue());
        softDownData.setSwSecLoadServer("0.0.0.0");
        softDownData.setSwLogin(CSSBaseOper.getResource("ftpUserName"));
        softDownData.setSwPassword("<FTP_PASSWORD>");
        softDownData.setLocalFilePath(getDeviceFilePath(fileName));
        softDownData.setSwRemoteFilePath(fileName);
        softDownData.setSwAdmin(7);
        Vector nwsAttrsList = new Vector();
        nwsAttrsList.add("sysSwPriLoadServer");
        nwsAttrsList.add("sysSwSecLoadServer");
        nwsAttrsList.add("sysSwLogin");
        nwsAttrsList.add("sysSwPassword");
        nwsAttrsList.add("sysSwRemoteFilePath");
        nwsAttrsList.add("sysSwLocalFilePath");
        nwsAttrsList.add("sysSwAdmin");
        softDownData.setNwsAttrList(nwsAttrsList);
        
        sendToNws(softDownData);
        
        //wait for file transfer to self check status of file transfer.
        int downloadStatus = pollDeviceSwStatus(softDownData, 9);
        
        String logMsg = null;
        
        if (downloadStatus == 12)
        {
            logMsg = "OMCI Profile "+fileName+" has been uploaded from device "+devData.getNameAndIp()+" successfully.";
            Debug.trace("ConfigService", 2, logMsg);
            return true;
        }
        else
        {
            logMsg = "OMCI Profile "+fileName+" upload has failed on device "+devData.getNameAndIp();
            throw new ZMSException(logMsg);
        }
    }
    
    /**
     * Asks the device to remove /card1/log/<fileName> and waits while the status stays at 7. A
     * final status of 6 or 8 counts as deleted; anything else is reported as the file still being
     * in use and thrown. It returns false when offline or when the name is empty.
     */
    protected boolean deleteFileFromDevice(CSDeviceData devData, String fileName) throws ZMSException
    {
        if (offline || fileName == null || fileName.length() == 0)
        {
            return false;
        }
        CSSoftwareDownloadData softDownData = new CSSoftwareDownloadData();
        SoftwareDownloadHandle sdHandle = new SoftwareDownloadHandle();
        sdHandle.setParentHandle((DeviceHandle)devData.getHandle());
        softDownData.setHandle(sdHandle);
        softDownData.setLocalFilePath(getDeviceFilePath(fileName));
        softDownData.setSwAdmin(3);
        Vector nwsAttrsList = new Vector();
        nwsAttrsList.add("sysSwLocalFilePath");
        nwsAttrsList.add("sysSwAdmin");
        softDownData.setNwsAttrList(nwsAttrsList);
        
        sendToNws(softDownData);
        
        //wait for the device to report the status of the delete.
        int deleteStatus = pollDeviceSwStatus(softDownData, 7);
        
        String logMsg = null;
        
        if (deleteStatus == 6 || 
            deleteStatus == 8)
        {    
            logMsg = "OMCI profile file has been deleted successfully from device "+devData.getDeviceIP().getCurrentValue();
            Debug.trace("ConfigService", 2, logMsg);
            return true;
        } else
        {
            logMsg = "OMCI profile file name is currently in use hence cannot be deleted.";
            Debug.trace("ConfigService", 1, logMsg);
            throw new ZMSException(logMsg);
        }
    }
    
    /**
     * Subclass-specific creation of the profile row on the device. importProfile calls it only for
     * a new profile (ADD) and always before importProfileOnDevice.
     */
    protected abstract void createProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException;
    
    /**
     * Sets row status 5 and points fileName at the device copy under /card1/log/, then sends only
     * those two attributes. This changes profileData's fileName in place, which is why
     * importProfile reads the name before calling it.
     */
    protected void importProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
        profileData.setRowStatus(5);
        Vector nwsAttrsList = new Vector();
        nwsAttrsList.add("rowStatus");
        nwsAttrsList.add("fileName");
        profileData.setNwsAttrList(nwsAttrsList);
        profileData.setFileName(getDeviceFilePath(profileData.getFileName().getCurrentValueAsString()));
        sendToNws(profileData);
    }
    
    /**
     * Mirror of importProfileOnDevice with row status 4: the device is told to write the profile
     * out to /card1/log/<fileName>, and only rowStatus and fileName are sent.
     */
    protected void exportProfileOnDevice(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
        profileData.setRowStatus(4);
        Vector nwsAttrsList = new Vector();
        nwsAttrsList.add("rowStatus");
        nwsAttrsList.add("fileName");
        profileData.setNwsAttrList(nwsAttrsList);
        profileData.setFileName(getDeviceFilePath(profileData.getFileName().getCurrentValueAsString()));
        sendToNws(profileData);
    }
    
    /**
     * Reads a TFTP file into a string with every line ending normalised to '\n', so a file without
     * a final newline still gets one. Any I/O error, including a path outside the TFTP directory,
     * is reported as the file not being found on the server.
     */
    protected String getFileContents(String fileName) throws ZMSException
    {
        BufferedReader in = null;
        try
        {
            String tftpDir = getTftpDir();
            if (!fileName.startsWith(tftpDir))
            {
                fileName = tftpDir+fileName;
            }
            in = new BufferedReader(new FileReader(fileInTftpDir(tftpDir, fileName)));
            // Starts with room for 15,000 characters; larger files simply grow the buffer.
            StringBuffer buf = new StringBuffer(15*1000);
            String line = null;
            while ((line = in.readLine()) != null)
            {
                buf.append(line).append('\n');
            }
            in.close();
            return buf.toString();
        } 
        catch (IOException ex)
        {
            if (in != null)
            {
                try{in.close();}catch(Exception e){}
            }
            String logMsg = "Cannot add OMCI profile as " + fileName + " file cannot be located on ZMS server.";
            throw new ZMSException(logMsg);
        }
    }
    
    /**
     * Lists GponOnuGenProfile entries with this name on the current device directly from the data
     * store. It returns true only when the first element returned carries non-null data.
     */
    protected boolean isGenProfileNameAlreadyUsed(String genProfileName) throws ZMSException
    {     
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, offline, session);
        BaseFilter filter = new BaseFilter("GponOnuGenProfile");
        filter.setQueryElement("name", genProfileName);
        req.addCommonRequestElement(new FilterRequestElement(getDeviceData(), filter));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
        if (rsp.size() == 0)
        {
            return false;
        }
        else
        {
            CommonResponseElement elem = rsp.getCommonResponseElement(0);
            CSGponOnuGenProfileData tempGenProfileData = (CSGponOnuGenProfileData)elem.getData();
            if (tempGenProfileData == null)
            {
                return false;
            } else  
            {
                return true;
            }
        }
    }
    
    /**
     * Finds the next free profile index by walking the device's profile-name column with GET_NEXT
     * and returning the largest index seen plus one. For example, if the walk returns Name.3 and
     * Name.7 and then leaves the column, the result is 8. If the column is empty, the first reply
     * is already outside it, the base OID has no period to parse, and the result is 1.
     */
    protected int getNewOmciProfileIndex(CSGponOnuOmciProfileData profileData) 
    throws ZMSException
    {
        String profileType = profileData.getHandle().getTypeAsString();
        String profileNameOid = "dorvovanOnuOmciGenericProfileName";
        if (profileType.equals("GponOnuMeProfile"))
        {
            profileNameOid = "dorvovanOnuOmciMEProfileName";
        }
        try{
            CSDeviceData devData = getDeviceData();
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devData.getDeviceIP(), 
                    devData.getPrefCommName(),
                    devData.getPrefCommName());
            boolean stillWalking = true;
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            String nextOid = profileNameOid;
            String currentOid = nextOid;
            int maxProfileIndex = 0;
            while (stillWalking)
            {
                // A new protocol object is built for every step, so each GET_NEXT carries only the
                // one OID being asked about.
                snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(nextOid, null);
                snmp.sendToDevice(NWSProtocol.GET_NEXT);
                
                currentOid = nextOid;
                nextOid = snmp.extractNextFromDeviceRep(nextOid);
                
                // Stopping here still lets the current OID below be parsed, while the OID that
                // left the column is never parsed, so indexes of other columns are never counted.
                if (nextOid == null || !nextOid.startsWith(profileNameOid))
                {
                    stillWalking = false;
                }
                
                // The index is everything after the first period. An OID suffix with several parts
                // would fail parseInt and end the walk with the ZMSException below.
                int period = currentOid.indexOf('.');
                if (period >= 0)
                {
                    String profileIdString = currentOid.substring(period+1);
                    int profileIndex = Integer.parseInt(profileIdString);
                    if (profileIndex > maxProfileIndex)
                    {
                        maxProfileIndex = profileIndex;
                    }
                }
            }
            return (maxProfileIndex+1);
        }
        catch(Exception e)
        {
            Debug.katch("ConfigService", e);
            throw new ZMSException("Unable to obtain OMCI profile index."+e+ " occurred while performing SNMP walk on " + profileNameOid);
        }
    }
    
    /**
     * Makes sure an empty file exists at the TFTP path, deleting and recreating it when a file is
     * already there. Any error, including a path outside the TFTP directory, becomes a
     * ZMSException.
     */
    protected void createEmptyFile(String fileName) throws ZMSException
    {
        try
        {
          String tftpDir = getTftpDir();
          
          String pathName = fileName;
          if (!fileName.startsWith(tftpDir))
          {
              pathName = tftpDir + fileName;
          }
          File file = fileInTftpDir(tftpDir, pathName);
          if (!file.exists())
          {
              file.createNewFile();
          }
          else
          {
              file.delete();
              file.createNewFile();
          }
        }catch (Exception e)
        {
            throw new ZMSException(e+" occurred trying to create dummy file in tftpboot directory.  Filename="+fileName);
        }
    }
    
    /**
     * Imports a profile held as a file in the TFTP directory. The profile is first stored in the
     * data store, as ADD when its handle id is 0 (which also assigns a new index from the device)
     * and as MODIFY otherwise. Then the file goes to the device and, for ADD, the row is created
     * before the import. The device copy is deleted on success and on failure.
     */
    protected void importProfile(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
        synchronized(omciDownloadLock)
        {
            // Read before importProfileOnDevice rewrites fileName to the device path, so the
            // download and the deletes use the original TFTP name.
            String fileName = profileData.getFileName().getCurrentValue();
            String profileText = getFileContents(fileName);
            profileData.setText(profileText);
            GponOnuOmciProfileHandle profileH = (GponOnuOmciProfileHandle)profileData.getHandle();
            byte actionType = ZMSRequestTypes.MODIFY;
            if (profileH.getHandleId() == 0)
            {
                actionType = ZMSRequestTypes.ADD;
                profileH.setHandleId(getNewOmciProfileIndex(profileData));
            }
                
            // The data store is updated before any device step, so a later device failure leaves
            // the stored record in place.
            CommonResponseElement rspElem = sendToDs(profileData, actionType);
            response.addCommonResponseElement(rspElem);
            
            // This call sits outside the try, so if the download throws, no device delete is
            // attempted and the exception goes straight to the caller.
            downloadFileOntoDevice(getDeviceData(), fileName);
            try
            {
                if (actionType == ZMSRequestTypes.ADD)
                {
                    createProfileOnDevice(profileData);
                }
                importProfileOnDevice(profileData);
                
                //on success, delete the ME Profile file from device
                deleteFileFromDevice(getDeviceData(), fileName);
            }
            catch(ZMSException zmsE)
            {
                //on failure, delete the ME Profile from device
                deleteFileFromDevice(getDeviceData(), fileName);
                throw zmsE;
            }
        }
    }
    
    /**
     * Exports a profile: the device writes it to /card1/log/, the file is uploaded to the TFTP
     * directory under the same name, and the device copy is deleted. profileData is added to the
     * response only after all three steps succeed. On any failure the device copy is deleted and
     * the exception is rethrown.
     */
    protected void exportProfile(CSGponOnuOmciProfileData profileData) throws ZMSException
    {
        synchronized(omciDownloadLock)
        {
            String fileName = profileData.getFileName().getCurrentValue();
            try
            {
                exportProfileOnDevice(profileData);
                uploadFileFromDevice(getDeviceData(), fileName);
                
                //on success, delete the ME Profile file from device
                deleteFileFromDevice(getDeviceData(), fileName);
                
                //Upload must be complete, return profileData.
                response.addCommonResponseElement(new CommonResponseElement(profileData));
            } catch (ZMSException zmsE)
            {
                //on failure, delete the ME Profile from device
                deleteFileFromDevice(getDeviceData(), fileName);
                throw zmsE;
            }
        }
    }  
    
    /**
     * Each file on the device, for download, upload, delete, import and export alike, lives under
     * /card1/log/.
     */
    protected String getDeviceFilePath(String fileName)
    {
        return "/card1/log/"+fileName;
    }

    /**
     * Accepts pathName only if its canonical form lies inside the canonical TFTP directory, with
     * an empty directory meaning the working directory. The trailing separator in the prefix stops
     * "/tftpboot2/x" from matching a base of "/tftpboot", and canonicalisation stops
     * "/tftpboot/../etc/x" from passing. The File returned is built from pathName as given, not
     * from the canonical path.
     */
    private File fileInTftpDir(String tftpDir, String pathName) throws IOException
    {
        String basePath = new File(tftpDir.length() == 0 ? "." : tftpDir).getCanonicalPath();
        File file = new File(pathName);
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!filePath.startsWith(prefix))
        {
            throw new IOException(pathName + " is not located in " + tftpDir);
        }
        return file;
    }
}
