package com.dorvovan.zms.dr.DrOper.DrCmd;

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
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Restores a dump onto a device and/or into the ZMS database. The device stays locked for the
 * whole operation.
 */
public class DRRestoreCmd extends DRBaseCmd
{
    /**
     * Set by execute before any device work. performRestore reads this field rather than its
     * device parameter for all per-type SNMP branches, so it must be assigned first.
     */
    protected CSDeviceData deviceData;

    public CommonResponseElement execute(CommonRequestElement reqElem)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.execute()...begin");

        boolean deviceLocked = false;

        // Create the response to be sent back after restore is completed
        // or otherwise.
        CommonResponseElement respElem = new CommonResponseElement();

        // Set the status as SUCCESS. Any failure throws an exception.

        initSuccessStatus(respElem.getStatus());
        DumpRestoreData drData = (DumpRestoreData) reqElem.getData();
        respElem.setData(drData);

        try
        {
            // Get the CSDeviceData object from the device handle.
            deviceData = extractDeviceData(drData);
            // Lock the device so that no other service/task can modify
            // the same device.

            addDeviceLock(deviceData, false, Long.toString(transId));
            // Set only after addDeviceLock returns, so the finally block releases only a lock that
            // was actually taken.
            deviceLocked = true;

            if (   (drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_AND_ZMS)
                || (drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_ONLY))
            {
                boolean isBSHP = TypeUtils.isBSHPDevice(deviceData);
                String restoreFilename = null;

                if (isBSHP) {
                	// The request built here carries no attribute list. The BSHP branch of
                	// performRestore drives the device through SNMP sets and does not send it.
                	CommonRequest restoreRequest = createNonSlmsRestoreRequest(drData, deviceData);
                    // The dump's unique key is passed as the file name. copyFileToBaseDir reads
                    // the dump from that same path.
                    performRestore(deviceData, restoreRequest, drData.getUniqueKey().getCurrentValue());

                    // Set the action type depending on whether a reboot is required.
                    if (drData.getDeviceReboot().getCurrentValue())
                    {
                        // After the restore the action type is written again. The value depends
                        // only on the reboot flag.
                        performSnmpSet(deviceData, "BITSTORM-HP-160MtnCliCfgActionType.0", "17");
                    }
                    else
                    {
                        performSnmpSet(deviceData, "BITSTORM-HP-160MtnCliCfgActionType.0", "145");
                    }
                }
                else
                {

                    // Copy the dump file to the base directory of the tftpd daemon
                    // and to the secured file location.
                    restoreFilename = copyFileToBaseDir(drData, deviceData);
                    
                    // Both copy methods build the name the same way from drData, so this value
                    // equals the one the tftpd copy returned. The deletes below rely on that to
                    // remove both copies with one name.
                    restoreFilename = copyFileToBaseDir_Secured(drData, deviceData);
                }
            
                if(!isBSHP) {
                    // Create the NWS snmp request for the restore.
                    CommonRequest restoreRequest =
                        createRestoreRequest(drData, deviceData, restoreFilename);
    
                    // Perform the restore request. On any error the method will
                    // throw an exception.
                    performRestore(deviceData, restoreRequest, drData.getUniqueKey().getCurrentValue());

                    // If the device which is being restored is of one of the types below
                    // then restore into the device is an asynchronous process and
                    // we need to poll the device for status of operation.
                    DeviceHandle deviceHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();
                    String type = deviceHandle.getTypeAsString();
                    if (TypeUtils.isBAN(type) || TypeUtils.isZRG(type) || TypeUtils.isMALC7(type)
                                || TypeUtils.isMALC3(type)
                                || TypeUtils.isFlashRaptor100(deviceData.getDeviceSubType().getCurrentValue())
                                || TypeUtils.isMalcRaptorXP(type)
                                || TypeUtils.isMxK(type)
                                || TypeUtils.isMx1U(type)) {
                        // This device-type list must match the one in createRestoreRequest. Those
                        // types get the asynchronous admin value there and are polled here.
                        int restoreStatus = pollDeviceForStatus(drData, 2);
                        Debug.trace("DumpRestoreService", 3,
                                    new StringBuffer().append("Returned final poll status...").
                                                       append(restoreStatus).toString());
                        // Only a final poll status of 5 counts as success. On any other status
                        // both copies of the file are removed before the failure is thrown.
                        if (restoreStatus != 5)
                        {
                            deleteRestoreFile(restoreFilename);
                            deleteRestoreFile_Secured(restoreFilename);
                            Debug.trace("DumpRestoreService", 3,
                                        "Unable to upload dump file from the zms server into the device.\n" +
                                        "Status on the device is not correct.");
                            throw new ZMSException("DR_RESTORE_FAILURE");
                        }

                        Debug.trace("DumpRestoreService", 3,
                                    "Restore operation completed successfully...");
                        // Mark the restore as successful.
                        respElem.getStatus().setStatus(OperationStatus.SUCCESS);
                        respElem.getStatus().setErrorName("DR_RESTORE_SUCCESS");
                        // Delete the restore file from the tftpd base directory.
                        deleteRestoreFile(restoreFilename);
                        deleteRestoreFile_Secured(restoreFilename);

                        // Reboot the device if required.
                        if (drData.getDeviceReboot().getCurrentValue())
                        {
                            // The reboot happens only after polled success and after the files are
                            // deleted. Non-polled types get no reboot here.
                            rebootDevice(deviceData);
                        }
                    } else {
                        Debug.trace("DumpRestoreService", 3,
                                    "Restore operation completed successfully...");
                        // The status is already SUCCESS from initSuccessStatus; only the error
                        // name is set here.
                        respElem.getStatus().setErrorName("DR_RESTORE_SUCCESS");
                    }
                }
            }

            // For RESTORE_DEVICE_AND_ZMS this runs after the device section has finished.
            // RESTORE_ZMS_ONLY skips the device section entirely. A restore type matching neither
            // block leaves the initial SUCCESS status untouched.
            if (   (drData.getRestoreType() == DumpRestoreData.RESTORE_DEVICE_AND_ZMS)
                || (drData.getRestoreType() == DumpRestoreData.RESTORE_ZMS_ONLY))
            {
                // Section to restore the zms device data.
                restoreZMSData(deviceData, drData.getName().getCurrentValue());
            }
        }
        catch (ZMSException zmsExp)
        {
            // Rethrown unchanged to keep its specific error name. Other exceptions are logged and
            // reported as DR_RESTORE_FAILURE.
            throw zmsExp;
        }
        catch (Exception exp)
        {
            Debug.katch("DumpRestoreService", exp);
            throw new ZMSException("DR_RESTORE_FAILURE");
        }
        finally
        {
            if (deviceLocked)
            {
                // Unlock the device, so that it can be accessed by other
                // applications.

                removeDeviceLock(deviceData, transId);
            }
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.execute()...end");

        return respElem;
    }

    /**
     * Every failure, including a ZMSException from performReboot, is reported as
     * DR_REBOOT_DEVICE_ERROR.
     */
    protected void rebootDevice(CSDeviceData deviceData)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.rebootDevice()...begin");

        try
        {
            // Create the NWS snmp request for device reboot.

            CommonRequest rebootReq = createRebootRequest(deviceData);

            // Perform the device reboot.

            performReboot(deviceData, rebootReq);
        }
        catch (Exception e)
        {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_REBOOT_DEVICE_ERROR");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.rebootDevice()...end");
    }

    protected void deleteRestoreFile(String restoreFilename)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.deleteRestoreFile()...begin");

        // Retrieve value of the base directory where files for the
        // file transfer using tftp and ftp are placed.
        String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
        String restoreFileFullPath =
            new StringBuffer().append(tftpdBaseDir).append(restoreFilename).toString();

        // Removes the companion ".zms" file with the same base name. Example: "<base>a_b_c.txt"
        // also deletes "<base>a_b_c.zms". A name with no '.' makes substring throw outside the
        // try.
        String zmsFileFullPath =
            new StringBuffer().
                    append(restoreFileFullPath.substring(0, restoreFileFullPath.lastIndexOf("."))).
                    append(".zms").toString();

        // Create the restore file object.
        File restoreFile = new File(restoreFileFullPath);
        File zmsFile = new File(zmsFileFullPath);

        // File.delete reports a missing file by returning false, not by throwing, so a file that
        // is already gone is not an error here.
        try
        {
            // Delete the restore file.
            restoreFile.delete();
            // Delete the zmsFile.
            zmsFile.delete();
        }
        catch (Exception e)
        {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_DELETE_RESTORE_FILE_ERROR");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.deleteRestoreFile()...end");
    }
    
    protected void deleteRestoreFile_Secured(String restoreFilename)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.deleteRestoreFile_Secured()...begin");

        // Retrieve value of the directory where files for the
        // secured file transfer are placed.
        String sftpdBaseDir = CSSBaseOper.getResource("updateFileLocation");
        String restoreFileFullPath =
            new StringBuffer().append(sftpdBaseDir).append(restoreFilename).toString();

        // Same ".zms" derivation as deleteRestoreFile, applied to the secured directory.
        String zmsFileFullPath =
            new StringBuffer().
                    append(restoreFileFullPath.substring(0, restoreFileFullPath.lastIndexOf("."))).
                    append(".zms").toString();

        // Create the restore file object.
        File restoreFile = new File(restoreFileFullPath);
        File zmsFile = new File(zmsFileFullPath);

        try
        {
            // Delete the restore file.
            restoreFile.delete();
            // Delete the zmsFile.
            zmsFile.delete();
        }
        catch (Exception e)
        {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_DELETE_RESTORE_FILE_ERROR");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.deleteRestoreFile_Secured()...end");
    }

    protected boolean isRestoreOnDifferentDevice(DumpRestoreData drData,
                                                 CSDeviceData deviceData)
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.isRestoreOnDifferentDevice()...end");

        boolean retVal = false;

        String restoreDeviceIp = deviceData.getDeviceIP().getCurrentValueAsString();
        String dumpFileDeviceIp = drData.getIpAddress().getCurrentValueAsString();

        // Returns true only when both addresses are non-empty and equal. It returns false in every
        // other case, including when either one is missing.
        if ((dumpFileDeviceIp != null) && !dumpFileDeviceIp.equals("") &&
            (restoreDeviceIp != null) && !restoreDeviceIp.equals(""))
        {
            if (dumpFileDeviceIp.equals(restoreDeviceIp))
                retVal = true;
            else
                retVal = false;
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.isRestoreOnDifferentDevice()...end");

        return retVal;
    }

    protected String copyFileToBaseDir(DumpRestoreData drData, CSDeviceData deviceData)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFileToBaseDir()...begin");

        StringBuffer restoreFilename = new StringBuffer("");

        // Retrieve value of the base directory where files for the
        // file transfer using tftp and ftp are placed.
        String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");

        String name = drData.getName().getCurrentValueAsString();
        File restoreFile = null;
        if (name != null)
        {
            // Extract the dump file name from the name, i.e. everything
            // up to the third occurrence of '_'(underscore).
            int firstSep = name.indexOf("_");
            int secSep = name.indexOf("_", firstSep+1);
            int thirdSep = name.indexOf("_", secSep+1);

            // The name must contain at least three underscores. With fewer, indexOf returns -1 and
            // substring throws outside the try. execute then reports that as DR_RESTORE_FAILURE.
            // Example: "a_b_c_d" gives "a_b_c.txt".
            restoreFilename.append(name.substring(0, thirdSep));
            restoreFilename.append(".txt");

            // Stops a name from reaching outside the tftpd base directory through a path
            // component.
            if (!isPlainFileName(restoreFilename.toString()))
            {
                Debug.trace("DumpRestoreService", 1,
                            "Restore name attribute does not denote a file name.");
                throw new ZMSException("DR_INVALID_RESTORE_FILE");
            }

            // tftpdBaseDir is concatenated without a separator, so the resource value must end
            // with one.
            restoreFile = new File(new StringBuffer().append(tftpdBaseDir).
                                             append(restoreFilename.toString()).toString());
            File currFile = new File(drData.getUniqueKey().getCurrentValueAsString());
            try
            {
                boolean retStatus;
                // Any earlier file of the same name is removed so createNewFile can report whether
                // a fresh file was made.
                if (restoreFile.exists())
                {
                    // If the file exist then delete the file
                    // as we want a new file of the same
                    restoreFile.delete();
                }

                // Now create a new empty file.
                retStatus = restoreFile.createNewFile();
                // createNewFile returns false when the file still exists, for example when the
                // delete above did not succeed.
                if (!retStatus)
                {
                    Debug.trace("DumpRestoreService", 1,
                                "Unable to copy new restore file to tftpd home directory.");
                    throw new ZMSException("DR_COPY_RESTORE_FILE_ERROR");
                }
                // Copy the contents of the dump file to the tftpd directory.
                copyFile(restoreFile, currFile);
            }
            catch (Exception e)
            {
                Debug.katch("DumpRestoreService", e);
                throw new ZMSException("DR_COPY_RESTORE_FILE_ERROR");
            }
        }
        else
        {
            Debug.trace("DumpRestoreService", 1,
                        "Restore name attribute not specified and is null.");
            throw new ZMSException("DR_INVALID_RESTORE_FILE");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFileToBaseDir()...end");

        return restoreFilename.toString();
    }
    
    protected String copyFileToBaseDir_Secured(DumpRestoreData drData, CSDeviceData deviceData)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFileToBaseDir_Secured()...begin");

        StringBuffer restoreFilename = new StringBuffer("");

        // Retrieve value of the directory where files for the
        // secured file transfer are placed.
        String sftpdBaseDir = CSSBaseOper.getResource("updateFileLocation");

        String name = drData.getName().getCurrentValueAsString();
        File restoreFile = null;
        if (name != null)
        {
            // Extract the dump file name from the name, i.e. everything
            // up to the third occurrence of '_'(underscore).
            int firstSep = name.indexOf("_");
            int secSep = name.indexOf("_", firstSep+1);
            int thirdSep = name.indexOf("_", secSep+1);

            // Same rule as copyFileToBaseDir: at least three underscores are required, and
            // "a_b_c_d" gives "a_b_c.txt".
            restoreFilename.append(name.substring(0, thirdSep));
            restoreFilename.append(".txt");

            if (!isPlainFileName(restoreFilename.toString()))
            {
                Debug.trace("DumpRestoreService", 1,
                            "Restore name attribute does not denote a file name.");
                throw new ZMSException("DR_INVALID_RESTORE_FILE");
            }

            // The updateFileLocation value is concatenated without a separator, so it must end
            // with one.
            restoreFile = new File(new StringBuffer().append(sftpdBaseDir).
                                             append(restoreFilename.toString()).toString());
            File currFile = new File(drData.getUniqueKey().getCurrentValueAsString());
            try
            {
                boolean retStatus;
                if (restoreFile.exists())
                {
                    // If the file exist then delete the file
                    // as we want a new file of the same
                    restoreFile.delete();
                }

                // Now create a new empty file.
                retStatus = restoreFile.createNewFile();
                if (!retStatus)
                {
                    Debug.trace("DumpRestoreService", 1,
                                "Unable to copy new restore file to tftpd home directory.");
                    throw new ZMSException("DR_COPY_RESTORE_FILE_ERROR");
                }
                // Copy the contents of the dump file to the secured directory.
                copyFile(restoreFile, currFile);
            }
            catch (Exception e)
            {
                Debug.katch("DumpRestoreService", e);
                throw new ZMSException("DR_COPY_RESTORE_FILE_ERROR");
            }
        }
        else
        {
            Debug.trace("DumpRestoreService", 1,
                        "Restore name attribute not specified and is null.");
            throw new ZMSException("DR_INVALID_RESTORE_FILE");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFileToBaseDir_Secured()...end");

        return restoreFilename.toString();
    }

    /**
     * The destination comes first and the source second.
     */
    protected boolean copyFile(File toFile, File fromFile)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFile()...begin");

        boolean retStatus = false;
        try
        {
            // Create br and bw for reading and writing to files.
            BufferedReader in = new BufferedReader(new FileReader(fromFile));
            BufferedWriter out = new BufferedWriter(new FileWriter(toFile));
            PrintWriter pw = new PrintWriter(out, true);

            // Get the entire contents of the in file and put
            // them in the out file directly.
            String dataLine = "";
            // The copy is line by line through a Reader, so it suits text only. println ends every
            // line, including the last, with the platform line separator.
            while ((dataLine = in.readLine()) != null)
            {
                pw.println(dataLine);
            }
            pw.flush();
            pw.close();
            in.close();
            retStatus = true;
        }
        catch (Exception e)
        {
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_COPY_FILE_ERROR");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.copyFile()...end");

        return retStatus;
    }

    protected CommonRequest createRestoreRequest(DumpRestoreData drData,
                                                 CSDeviceData deviceData,
                                                 String restoreFilename)
    throws Exception
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createRestoreRequest()...begin");

        // Create a new CommonRequest object for restoring the dump file on the
        // same device or on a different device.

        CommonRequest dumpRequest = new CommonRequest();
        dumpRequest.setSession(session);
        dumpRequest.setOffline(false);
        dumpRequest.setReqType(ZMSRequestTypes.MODIFY);

        DeviceHandle deviceHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();

        // The same handle values are used in createNonSlmsRestoreRequest.
        SoftwareDownloadHandle softDownHandle =
            new SoftwareDownloadHandle(deviceHandle, 99999, 0);
        CSSoftwareDownloadData softDownData =
            new CSSoftwareDownloadData(softDownHandle);

        // Create all the attributes for the given soft download data object.

        softDownData.createAllAttributes();

        // No userid and password can be specified for doing tftp, so fixed
        // values are set for the login and password.

        softDownData.setSwLogin("admin");
        // These fixed login values are what the device uses for the transfer.
        softDownData.setSwPassword("TFTP_PASSWORD_PLACEHOLDER");

        // Set the primary loader name to the zms ip address of the zms machine.
        // The device contacts the same for downloading software.

        softDownData.setSwPriLoadServer(deviceData.getZmsIPAddress().getCurrentValueAsString());

        // Set the file path of the dump on the zms server. The device will
        // contact the zms server for downloading the dump file.

        softDownData.setSwRemoteFilePath(restoreFilename);
        softDownData.setSwSecLoadServer("0.0.0.0");
        String type = deviceHandle.getTypeAsString();
        if (TypeUtils.isBAN(type) || TypeUtils.isZRG(type) || TypeUtils.isMALC7(type)
                    || TypeUtils.isMALC3(type)
                    || TypeUtils.isFlashRaptor100(deviceData.getDeviceSubType().getCurrentValue())
                    || TypeUtils.isMalcRaptorXP(type)
                    || TypeUtils.isMxK(type)
                    || TypeUtils.isMx1U(type)) {
            // The admin value and local path differ between the polled types and all others, and
            // the two paths must stay in step with execute.
            softDownData.setSwAdmin(6);
            softDownData.setLocalFilePath("onreboot\\restore");
        } else {
            softDownData.setSwAdmin(10);
            softDownData.setLocalFilePath("NotApplicable");
        }

        // Create a vector with the nws attribute names specified.

        Vector nwsList = new Vector();
        // Only these attributes are sent to the device, even though createAllAttributes filled in
        // all of them.
        nwsList.add(new String("sysSwLogin"));
        nwsList.add(new String("sysSwPassword"));
        nwsList.add(new String("sysSwPriLoadServer"));
        nwsList.add(new String("sysSwSecLoadServer"));
        nwsList.add(new String("sysSwRemoteFilePath"));
        nwsList.add(new String("sysSwLocalFilePath"));
        nwsList.add(new String("sysSwAdmin"));

        // Set the nws attribute list to the list of names specified above.
        softDownData.setNwsAttrList(nwsList);

         // Create a new CommonRequestElement object for the CS service.
        CommonRequestElement commReqElem =
            new CommonRequestElement(softDownData);
        commReqElem.setRequestingServiceType("DR");
        commReqElem.setRequestedServiceType("CS");

        // Add the common request element to the common request object.
        dumpRequest.addCommonRequestElement(commReqElem);

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createRestoreRequest()...end");

        return dumpRequest;
    }
    
    protected CommonRequest createNonSlmsRestoreRequest(DumpRestoreData drData,
                                                 CSDeviceData deviceData)
    throws Exception
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createNonSlmsRestoreRequest()...begin");

        // Create a new CommonRequest object for restoring the dump file on the
        // same device or on a different device.

        CommonRequest restoreRequest = new CommonRequest();
        restoreRequest.setSession(session);
        restoreRequest.setOffline(false);
        restoreRequest.setReqType(ZMSRequestTypes.MODIFY);

        DeviceHandle deviceHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();

        SoftwareDownloadHandle softDownHandle =
            new SoftwareDownloadHandle(deviceHandle, 99999, 0);
        CSSoftwareDownloadData softDownData =
            new CSSoftwareDownloadData(softDownHandle);

        // Create all the attributes for the given soft download data object.

        softDownData.createAllAttributes();

         // Create a new CommonRequestElement object for the CS service.
        CommonRequestElement commReqElem =
            new CommonRequestElement(softDownData);
        commReqElem.setRequestingServiceType("DR");
        commReqElem.setRequestedServiceType("CS");

        // Add the common request element to the common request object.
        restoreRequest.addCommonRequestElement(commReqElem);

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createNonSlmsRestoreRequest()...end");

        return restoreRequest;
    }

    protected CommonResponse performRestore(CSDeviceData device,
                                            CommonRequest restoreRequest,
                                            String restoreFilename)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.performRestore()...begin");

        CommonResponse response = null;

        try
        {
            String devType = deviceData.getTypeAsString();
            if (TypeUtils.isGigaMuxDevice(devType)) {
                String ftpCurrentIndex = getCurrentIndex(deviceData, "dlFtpIp");
                String ftpIP = new StringBuffer().append("dlFtpIp").append(ftpCurrentIndex).toString();
                String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
                performSnmpSet(deviceData, ftpIP, zmsIP);
                
                String ftpLogin  = new StringBuffer().append("dlFtpLogonID.").append(zmsIP).toString();
                performSnmpSet(deviceData, ftpLogin, CSSBaseOper.getResource("ftpUserName"));
                
                String ftpPasswd = new StringBuffer().append("dlFtpPasswd.").append(zmsIP).toString();
                performSnmpSet(deviceData, ftpPasswd, "FTP_PASSWORD_PLACEHOLDER");
                
                String ftpMode  = new StringBuffer().append("dlFtpMode.").append(zmsIP).toString();
                performSnmpSet(deviceData, ftpMode, 1);
                
                String dlTypeCurrentIndex = getCurrentIndex(deviceData, "dlType");
                String dlType = new StringBuffer().append("dlType").append(dlTypeCurrentIndex).toString();
                performSnmpSet(deviceData, dlType, "config");
                
                // The dlType index is read again after the set. The export type and file name
                // below must use the new index, not the one used for dlType.
                dlTypeCurrentIndex = getCurrentIndex(deviceData, "dlType"); // The index changes after the set, so it is easiest to get it again
                String dlExportType  = new StringBuffer().append("dlExportType").append(dlTypeCurrentIndex).toString();
                performSnmpSet(deviceData, dlExportType, 1);
                
                String dlFileName = new StringBuffer().append("dlFilename").append(dlTypeCurrentIndex).toString();
                // Only the part after the last '/' is sent. Example: "/d/x.txt" gives "x.txt".
                // With no '/', lastIndexOf is -1 and the whole string is kept.
                performSnmpSet(deviceData, dlFileName, restoreFilename.substring(restoreFilename.lastIndexOf("/") + 1));
                
                OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                response = new CommonResponse(os);
            }
            else if (TypeUtils.isIPD4200Device(devType)) {
                String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
                String currentIndex = getCurrentIndex(deviceData, "pdnDevFileXferServerIpAddress");
                String[] oidNames = new String[8];
                String[] oidValues = new String[8];
                oidNames[0] = new StringBuffer().append("pdnDevFileXferServerIpAddress").append(currentIndex).toString();
                oidNames[1] = new StringBuffer().append("pdnDevFileXferUserName").append(currentIndex).toString();
                oidNames[2] = new StringBuffer().append("pdnDevFileXferUserPassword").append(currentIndex).toString();
                oidNames[3] = new StringBuffer().append("pdnDevFileXferFileName").append(currentIndex).toString();
                oidNames[4] = new StringBuffer().append("pdnDevFileXferCopyProtocol").append(currentIndex).toString();
                oidNames[5] = new StringBuffer().append("pdnDevFileXferFileType").append(currentIndex).toString();
                oidNames[6] = new StringBuffer().append("pdnDevFileXferOperation").append(currentIndex).toString();
                oidNames[7] = new StringBuffer().append("pdnDevFileXferRowStatus").append(currentIndex).toString();
                oidValues[0] = zmsIP;
                oidValues[1] = CSSBaseOper.getResource("ftpUserName");
                oidValues[2] = "FTP_PASSWORD_PLACEHOLDER";
                oidValues[3] = restoreFilename;
                oidValues[4] = Short.toString((short) 2);
                oidValues[5] = Short.toString((short) 2);
                oidValues[6] = Short.toString((short) 1);
                oidValues[7] = Integer.toString(1);
                performSnmpSet(deviceData, oidNames, oidValues);
                // Polls without a pause for as long as the status reads 4. A status of 3 builds a
                // FAILURE response and 2 a SUCCESS one. Any other value leaves the response null,
                // which the overall check after the try block rejects with
                // DR_NWS_RESTORE_REQ_FAILED.
                int status = Integer.parseInt(performSnmpGet(deviceData, new StringBuffer().append("pdnDevFileXferStatus").append(currentIndex).toString()));
                while (status == 4) {
                    status = Integer.parseInt(performSnmpGet(deviceData, new StringBuffer().append("pdnDevFileXferStatus").append(currentIndex).toString()));
                }
                if (status == 3) {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                    response = new CommonResponse(os);
                } else if (status == 2) {
                    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                    response = new CommonResponse(os);
                }
            }
            else if (TypeUtils.isIPD8000Device(devType)) {
                String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
                String deviceIP = deviceData.getDeviceIP().getCurrentValue();
                // This branch uses a fixed row index instead of reading the current one.
                String ftpCurrentIndex = ".1190000";
               
                String[] pdn8000BackupOIDs = new String[9];
                String[] pdn8000BackupValues = new String[9];
                String configBackupRestoreRowStatusOID = new StringBuffer().append("mpeDevFileXferRowStatus").append(ftpCurrentIndex).toString();
                // The existing row gets 6 before the new values are written. If the get fails
                // because no row exists yet, the CommandException is ignored and the set goes
                // ahead.
                try {
                    // if the setting is for the first time, it may throw an exception
                    // in that case, there is no row status to destroy, so just continue with the set
                    String currentRowStatus = performSnmpGet(deviceData, configBackupRestoreRowStatusOID);
                    if (currentRowStatus != null)
                    {
                        performSnmpSet(deviceData, configBackupRestoreRowStatusOID, Integer.toString(6));
                    }
                } catch (CommandException ce) {
                    // ignore error, but proceed with the rest of the settings
                }
                
                
                // ----------------------
                // MPE File Transfer: copy the file onto ZMS for the MPE restore
                // ----------------------
                
                // First, copy the file to a temporary name built from the device ip
                // before it can be set on the device for restore.
        		
        		String ipAddress = DRBaseCmd.getDotLessString(deviceIP);
        		int i=1;
        		// Picks the first free name of the form prefix_n, starting at n = 1. Example: if
        		// "..._1" exists, "..._2" is tried next.
        		String tempFileName = "/tftpboot/dumprestore/" + ipAddress + "_" + (i++);
        		File tempFile = new File(tempFileName);
                // The lock is on this command object, so it orders only calls made through the
                // same instance. createNewFile reserves the name before cp fills it.
                synchronized (this) {
        	        while (tempFile.exists()) {
        	            tempFileName = "/tftpboot/dumprestore/" + ipAddress + "_" + (i++);
        	            tempFile = new File(tempFileName);
        	            
        	        }
        	        try {
        	            Debug.trace("DumpRestoreService", 2,
        	                    "File does not exists, creating a new file ");
        	            tempFile.createNewFile();
        	            Runtime rt = Runtime.getRuntime();
        	            // exec splits the command string at whitespace, so neither path may
        	            // contain spaces. waitFor makes sure the copy finishes before the device
        	            // is told the file name.
        	            Process pr = rt.exec(new StringBuffer().append(" cp ").append(restoreFilename).append(
    	    				" ").append(tempFileName).toString());
        	            pr.waitFor();
        	        } catch(Exception ex) {
        	            Debug.trace("DumpRestoreService", 2,
        	                    "Could not create the new file");
        	            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
        	            response = new CommonResponse(os);
        	            return response;
        	        }
        		}
                // The row status is the first element of the single multi-value set, ahead of the
                // transfer settings.
                pdn8000BackupOIDs[0] = configBackupRestoreRowStatusOID;
                pdn8000BackupOIDs[1] = new StringBuffer().append("mpeDevFileXferFileName").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[2] = new StringBuffer().append("mpeDevFileXferFileType").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[3] = new StringBuffer().append("mpeDevFileXferServerIpAddress").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[4] = new StringBuffer().append("mpeDevFileXferSendEvent").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[5] = new StringBuffer().append("mpeDevFileXferOperation").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[6] = new StringBuffer().append("mpeDevFileXferUserName").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[7] = new StringBuffer().append("mpeDevFileXferUserPassword").append(ftpCurrentIndex).toString();
                pdn8000BackupOIDs[8] = new StringBuffer().append("mpeDevFileXferFileFormat").append(ftpCurrentIndex).toString();

                
                pdn8000BackupValues[0] = Integer.toString(4);
                pdn8000BackupValues[1] = tempFileName;
                pdn8000BackupValues[2] = "2";
                pdn8000BackupValues[3] = zmsIP;
                pdn8000BackupValues[4] = "1";
                pdn8000BackupValues[5] = "1";
                pdn8000BackupValues[6] = CSSBaseOper.getResource("ftpUserName");
                pdn8000BackupValues[7] = "FTP_PASSWORD_PLACEHOLDER";
                pdn8000BackupValues[8] = "2";

                performSnmpSet(deviceData, pdn8000BackupOIDs, pdn8000BackupValues);
                
                OperationStatus os = null;
                
                // Like the 4200 branch, the status is polled without a pause while it reads 4.
                // Here any value other than 2 is failure.
                int status = Integer.parseInt(performSnmpGet(deviceData, new StringBuffer().append("mpeDevFileXferStatus").append(ftpCurrentIndex).toString()));
                while (status == 4) {
                    status = Integer.parseInt(performSnmpGet(deviceData, new StringBuffer().append("mpeDevFileXferStatus").append(ftpCurrentIndex).toString()));
                }

                if (status == 2) {
                	os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                }
                else {
                	os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                }

                // The temporary copy is removed whether or not the transfer succeeded. A failure
                // to remove it is only logged.
                try {
                    Debug.trace("DumpRestoreService", 2,
                            "Removing the file ");
                    // remove the file
                   tempFile.delete();
                } catch(Exception ex) {
	                Debug.trace("DumpRestoreService", 2,
	"Removing the file failed");
                }
                response = new CommonResponse(os);
            }
            else if (TypeUtils.isBSHPDevice(deviceData)) {
                    // Asks for two backup files. Each source is restoreFilename with the suffix 1
                    // or 2 added, and each copy is made under the short name with the same suffix.
                    // The returned short name has no suffix and no directory.
                    restoreFilename = copyRestoreFileToShortName(deviceData.getDeviceIP().getCurrentValue(), restoreFilename, 2);
                    // A null short name skips the whole branch, leaving response null. The status
                    // check after the try block then throws.
                    if (restoreFilename != null) {

                    String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
                    String[] bshpRestoreOIDs = new String[5];
                    String[] bshpRestoreValues = new String[5];
                    bshpRestoreOIDs[0] = "BITSTORM-HP-160MtnCliCfgFTPServerIP" + ".0";
                    bshpRestoreOIDs[1] = "BITSTORM-HP-160MtnCliCfgFTPUserName" + ".0";
                    bshpRestoreOIDs[2] = "BITSTORM-HP-160MtnCliCfgFTPPassword" + ".0";
                    bshpRestoreOIDs[3] = "BITSTORM-HP-160MtnCliCfgFTPFileName" + ".0";
                    bshpRestoreOIDs[4] = "BITSTORM-HP-160MtnCliCfgActionType" + ".0";
                    bshpRestoreValues[0] = zmsIP;
                    bshpRestoreValues[1] = CSSBaseOper.getResource("ftpUserName");
                    bshpRestoreValues[2] = "FTP_PASSWORD_PLACEHOLDER";
                    bshpRestoreValues[3] = restoreFilename;
                    bshpRestoreValues[4] = "11";
                    // The sets are sent one at a time. The action type goes last so the server,
                    // login and file name are already in place when it is written.
                    performSnmpSet(deviceData, bshpRestoreOIDs[0], bshpRestoreValues[0]);
                    performSnmpSet(deviceData, bshpRestoreOIDs[1], bshpRestoreValues[1]);
                    performSnmpSet(deviceData, bshpRestoreOIDs[2], bshpRestoreValues[2]);
                    performSnmpSet(deviceData, bshpRestoreOIDs[3], bshpRestoreValues[3]);
                    performSnmpSet(deviceData, bshpRestoreOIDs[4], bshpRestoreValues[4]);
                    
                    OperationStatus os = null;

                    // Check status of FTP transfer and delete temporary files

                    Thread.sleep(5000);
                    // Waits five seconds before the first poll and between polls for as long as
                    // the status reads 6. Only a final status of 4 is success.
                    int status = Integer.parseInt(performSnmpGet(deviceData, "BITSTORM-HP-160MtnCliCfgStatus" + ".0"));
                    while (status == 6) {
                        status = Integer.parseInt(performSnmpGet(deviceData, "BITSTORM-HP-160MtnCliCfgStatus" + ".0"));

                        Thread.sleep(5000);
                    }
                    if (status == 4) {
                        os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
                    } else {
                        os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                    }
                    response = new CommonResponse(os);
                    
                    // restoreFilename now holds the full path of the short-name copies, so
                    // suffixes 1 and 2 point at the two files made above.
                    restoreFilename = new StringBuffer().append(CSSBaseOper.getResource("updateFileLocation")).append(restoreFilename).toString();
                    File restoreFile = new File(new StringBuffer().append(restoreFilename).append("1").toString());
                    if (restoreFile.exists()) restoreFile.delete();
                    restoreFile = new File(new StringBuffer().append(restoreFilename).append("2").toString());
                    if (restoreFile.exists()) restoreFile.delete();
                    }
                }
                else {
            // Send the constructed request to the nws
            // using the specific class createNwsRequest() method of DRBaseCmd.
                NWSRequest nwsReq = super.createNwsRequest(device, restoreRequest);
                response = super.sendToNwS(nwsReq);
            }
        }
        catch (Exception e)
        {
            Debug.trace("DumpRestoreService", 1,
                        "DumpRestore NWS restore request resulted in error:");
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_NWS_RESTORE_REQ_FAILED");
        }

        // Retrieve the overall status of the restore request.
        if (response == null || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
        {
            Debug.trace("DumpRestoreService", 1,
                        "DumpRestore NWS restore request was not successful...");
            throw new ZMSException("DR_NWS_RESTORE_REQ_FAILED");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.performRestore()...end");

        return response;
    }

    protected CommonRequest createRebootRequest(CSDeviceData deviceData)
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createRebootRequest()...begin");

        // Create a new CommonRequest object for rebooting the device.

        CommonRequest rebootRequest = new CommonRequest();
        rebootRequest.setSession(session);
        rebootRequest.setOffline(false);
        rebootRequest.setReqType(ZMSRequestTypes.MODIFY);

        // Clone the device data and set the reboot admin value on the copy.
        CSDeviceData tempDeviceData = (CSDeviceData) deviceData.clone();
        // The reboot flag is set on the clone rather than on the deviceData that was passed in.
        tempDeviceData.setRebootAdmin(1);

        // Create a vector with the list of nws attribute names to be used.

        Vector nwsList = new Vector();
        // Limits the request to the reboot attribute, so no other device attribute is written.
        nwsList.add(new String("sysRebootAdmin"));

        tempDeviceData.setNwsAttrList(nwsList);
         // Create a new CommonRequestElement object for the CS service.
        CommonRequestElement commReqElem =
            new CommonRequestElement(tempDeviceData);
        commReqElem.setRequestingServiceType("DR");
        commReqElem.setRequestedServiceType("CS");

        // Add the common request element to the common request object.
        rebootRequest.addCommonRequestElement(commReqElem);

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.createRebootRequest()...end");

        return rebootRequest;
    }

    protected CommonResponse performReboot(CSDeviceData device,
                                           CommonRequest rebootRequest)
    throws ZMSException
    {
        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.performReboot()...begin");

        CommonResponse response = null;

        try
        {
            // Send the constructed request to the nws
            // using the specific class createNwsRequest() method of DRBaseCmd.
            NWSRequest nwsReq = super.createNwsRequest(device, rebootRequest);
            response = super.sendToNwS(nwsReq);
        }
        catch (Exception e)
        {
            Debug.trace("DumpRestoreService", 1,
                        "DumpRestore NWS reboot device request resulted in error:");
            Debug.katch("DumpRestoreService", e);
            throw new ZMSException("DR_NWS_REBOOT_REQ_FAILED");
        }

        // Retrieve the overall status of the reboot request.
        if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
        {
            Debug.trace("DumpRestoreService", 1,
                        "DumpRestore NWS reboot device request was not successful...");
            throw new ZMSException("DR_NWS_REBOOT_REQ_FAILED");
        }

        Debug.trace("DumpRestoreService", 2,
                    "DRRestoreCmd.performReboot()...end");

        return response;
    }

    protected void restoreZMSData(CSDeviceData deviceData, String fileName)
    throws Exception
    {
        // The name is checked before being joined to a directory, so it cannot carry a path.
        if (fileName == null || !isPlainFileName(fileName))
            throw new ZMSException("DR_ZMS_DUMPFILE_NOT_FOUND");

        // Retrieve value of the base directory where files for the
        // file transfer using tftp and ftp are placed.
        String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
        // No separator is added between tftpdBaseDir and drBaseDir. A "/" is added only before the
        // file name.
        String dumpFileName =
            new StringBuffer().append(tftpdBaseDir).append(drBaseDir).append("/").append(fileName).toString();

        // GigaMux backups are read from updateFileLocation instead of the tftpd tree.
        if (TypeUtils.isGigaMuxDevice(deviceData)) {
            // GigaMux backup files are kept in the update file location.
            dumpFileName =
                new StringBuffer().append(CSSBaseOper.getResource("updateFileLocation")).
                                   append("/").append(fileName).toString();
        }

        // This finds the first ".txt" anywhere in the full path, including the directory part. If
        // none is present, index is -1 and substring throws. Example: ".../a_b_c.txt" becomes
        // ".../a_b_c.zms".
        int index = dumpFileName.indexOf(".txt");
        // Convert the .txt extension to .zms as .zms is the extension
        // of the file that is used for the zms data backup.
        dumpFileName = new StringBuffer().append(dumpFileName.substring(0, index)).append(".zms").toString();

        File dumpFile = new File(dumpFileName);

        if (dumpFile.exists())
        {
            // The dump path is written into the caller's deviceData before the request is sent,
            // and it stays set afterwards.
            deviceData.setDumpFileName(dumpFileName);

            // Create the necessary request for restoring the device data.
            CommonRequest request = new CommonRequest(ZMSRequestTypes.DS_RESTORE, true, session);
            request.addCommonRequestElement(new CommonRequestElement(deviceData));

            // Send the request synchronously.
            CommonResponse response = (CommonResponse) ds.restore(request, transId);

            // The empty branch is intentional. Only a null or non-SUCCESS response is turned into
            // DR_RESTORE_ZMS_FAILURE.
            if ((response != null) &&
                (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS))
            {
            }
            else
                throw new ZMSException("DR_RESTORE_ZMS_FAILURE");
        }
        else
            throw new ZMSException("DR_ZMS_DUMPFILE_NOT_FOUND");
    }

    private static boolean isPlainFileName(String fileName)
    {
        // Rejects the empty name, "." and "..", and any name with a directory part, because
        // File.getName keeps only the last component. Example: "a/b.txt" yields "b.txt", which
        // differs from the input, so it is rejected. A null argument throws, so callers test for
        // null first.
        return fileName.length() > 0
            && !fileName.equals(".")
            && !fileName.equals("..")
            && new File(fileName).getName().equals(fileName);
    }
    
    //
    // Copies the restore file(s) into the ftp home directory under a short
    // name built from the device ip and returns that short name.
    //
    public String copyRestoreFileToShortName(String deviceIP, String restoreFilename, int numOfBkupFiles) {
    	// Same probing and locking scheme as the temporary file in performRestore, but in the
    	// directory given by updateFileLocation. That directory is joined without a separator, so
    	// it must end with one.
    	String ipAddress = DRBaseCmd.getDotLessString(deviceIP);
    	int i=1;
    	String ftpHomeDir = CSSBaseOper.getResource("updateFileLocation");
        // The existence probe tests the unsuffixed name. When more than one file is requested, the
        // files actually created carry the suffixes 1 to numOfBkupFiles.
        String tempFileName = ipAddress + "_" + (i++);
        String tempFileFullName = ftpHomeDir + tempFileName;
        File tempFile = new File(tempFileFullName);
        synchronized (this) {
	        while (tempFile.exists()) {
	            tempFileName = ipAddress + "_" + (i++);
	            tempFileFullName = ftpHomeDir + tempFileName;
	            tempFile = new File(tempFileFullName);
	  
	        }
	        try {
	            Debug.trace("DumpRestoreService", 2,
	                    "File does not exists, creating a new file ");
	            if (numOfBkupFiles > 1) {
	            	for (int count=1; count<=numOfBkupFiles; count++) {
	            		String file = tempFileFullName + count;
	            		tempFile = new File(file);
		            	tempFile.createNewFile();
		            	// Each source file is restoreFilename plus the same count suffix. exec
		            	// splits at whitespace, so the paths must not contain spaces.
		            	Runtime rt = Runtime.getRuntime();
		            	Process pr = rt.exec(new StringBuffer().append(" cp ").append(
		            			restoreFilename+count).append(" ").append(tempFileFullName+count).toString());
		            	pr.waitFor();
	            	}
	            }
	            else{
		            tempFile.createNewFile();
		            Runtime rt = Runtime.getRuntime();
		            Process pr = rt.exec(new StringBuffer().append(" cp ").append(
			                restoreFilename).append(" ").append(tempFileFullName).toString());
		            pr.waitFor();
	            }
	        } catch(Exception ex) {
	        	// Any failure while creating or copying returns null instead of throwing. Callers
	        	// must test for null.
	        	return null;
	        }
	    }
        return tempFileName;
    }
}
