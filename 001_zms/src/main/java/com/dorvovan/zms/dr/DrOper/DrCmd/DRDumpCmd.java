package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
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

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * DRDumpCmd class - allows the admin to download the current configuration
 * from the device.
 * <br>
 * 
 */
public class DRDumpCmd extends DRBaseCmd {

    //
    //  CLASS      DRDumpCmd
    //  SUPERCLASS DRBaseCmd
    //  This is the command class to deal with Dr dump operations.
    //  It also dumps the ZMS data to a file
    //  in the <filename.prefix>.zms format.
    //
    protected CSDeviceData deviceData;

    /**
     * Default constructor for DRDumpCmd.
     * 
     */
    public DRDumpCmd() {
        super();
    }

    /**
     * Validates the dump request.
     * 
     * @param reqElem  The CommonRequestElement from the common request.
     */
    public void validateRequest(CommonRequestElement reqElem) throws ZMSException {
        // A request passes only with a DumpRestoreData payload, a non-empty filename, and a name
        // that resolves below the process working directory. Any other failure here, such as a
        // payload of another type, is reported as DR_INVALID_DUMP_REQUEST.
        try {
            CommonRequestElement commReqElem = reqElem;
            DumpRestoreData drData = (DumpRestoreData) commReqElem.getData();
    
            if (drData == null) {
                ZMSException zmsExp = new ZMSException("DR_DUMP_DATA_MISSING");
                throw zmsExp;
            }
    
            String fname = drData.getFilename().getCurrentValueAsString();
            if ((fname == null) || (fname.equals(""))) {
                ZMSException zmsExp = new ZMSException("DR_DUMP_FILENAME_MISSING");
                throw zmsExp;
            }

            if (!staysInsideBase(fname)) {
                ZMSException zmsExp = new ZMSException("DR_INVALID_DUMP_REQUEST");
                throw zmsExp;
            }
        }
        catch (ZMSException zmsExp) {
            // Rethrown unchanged so the specific error names above are not replaced by the generic
            // one below.
            throw zmsExp;
        }
        catch (Exception e) {
            // Catches anything else, including the IOException from canonicalising the path.
            Debug.katch("DumpRestoreService",e);
            throw new ZMSException("DR_INVALID_DUMP_REQUEST");
        }
    }

    /**
     * Checks that a relative file name resolves below the directory it is
     * appended to.
     */
    private static boolean staysInsideBase(String name) throws IOException {
        // The base is the canonical working directory of the process, not drBaseDir.
        File base = new File(".").getCanonicalFile();
        // Canonicalising resolves ".." steps and links. For example, with base /a/zms, "../etc/x"
        // becomes /a/etc/x and is rejected.
        File target = new File(base, name).getCanonicalFile();
        // The trailing separator stops a sibling such as /a/zmsX from matching the prefix /a/zms.
        // It also rejects a name that resolves to the base itself.
        return target.getPath().startsWith(base.getPath() + File.separator);
    }

    /**
     * Performs the dump operation. The dump operation does not do the actual dump;
     * rather it issues the dump request to the device (through NWS or SNMP).
     * 
     * @param reqElem  The CommonRequestElement from the common request.
     * 
     * @return The CommonResponseElement object.
     */
    public CommonResponseElement execute(CommonRequestElement reqElem) throws ZMSException {

        // Order matters: validate, take the device lock, fix up the filename, start the dump, then
        // check the result. The lock is taken before any file is touched and is released in
        // finally.
        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.execute()...begin");
        CommonResponseElement respElem = new CommonResponseElement();
        // The status starts as success and is switched to failure only when the dump status check
        // fails.
        initSuccessStatus(respElem.getStatus());

        DumpRestoreData drData = (DumpRestoreData) reqElem.getData();
        respElem.setData(drData);

        boolean deviceLocked = false;

        try {

            // 1. validate the request

            validateRequest(reqElem);

            // 2. extract the device data from the dr data
            //    the device object is used for locks,
            //    getting handles, etc

            deviceData = extractDeviceData(drData);
            String devType = deviceData.getHandle().getTypeAsString();
            boolean isGigaMux = TypeUtils.isGigaMuxDevice(devType);

            // 3. acquire the device lock

            addDeviceLock(deviceData, false, Long.toString(transId));
            // Set only after addDeviceLock returns, so finally never releases a lock this call did
            // not take.
            deviceLocked = true;

            // 4. Set the base dir from the resource file
            //    and also handle the AUTO-CURRENT case.
            //    If the request file name is AUTO-CURRENT, the config file
            //    on the device is backed up first.

            setBaseDir(drData);
            // validateRequest has already rejected a null name, so equals cannot throw here.
            if (drData.getFilename().getCurrentValueAsString().equals("AUTO-CURRENT")) {
                backupConfigFile(deviceData);
            }

            // 5. append the other data to the file suffix to form the file name.

            appendOtherSuffix(drData, deviceData);

            // 6. create a dump file on the cs server by the name as per the DR's dump request
            //
            // 7. initiate the device backup task on the device

            if (!isGigaMux) {
                // GigaMux gets no pre-created file on the CS server. Its result is looked for
                // under updateFileLocation instead.
                super.createDumpFile(drData.getFilename().getCurrentValueAsString());
            }

            // Relative path drBaseDir/name; for example "base" and "x.txt" give "base/x.txt".
            String dumpFilename = drBaseDir + File.separator +
                                          drData.getFilename().getCurrentValueAsString();
            // 12 is the only value the check below treats as success. The SNMP branch lowers it to
            // 11 on an empty file; otherwise pollDeviceForStatus replaces it.
            int dumpStatus = 12;

            // For SNMP-dumped devices performDump ignores this request and uses only the bare
            // filename passed next. performDump throws on any non-success, so a return means the
            // device accepted the dump.
            CommonRequest dumpReq = createDumpRequest(drData, dumpFilename);
            performDump(deviceData, dumpReq,
                        drData.getFilename().getCurrentValue());

            // 8. poll the device for status, or for SNMP-dumped devices check
            //    that the transferred file is not empty

            boolean isBSHP = TypeUtils.isBSHPDevice(deviceData);
            if (isBSHP || isGigaMux || TypeUtils.isParadyneNonAquiredDevice(deviceData.getHandle().getTypeAsString())) {
                // For example "base/x.txt" is checked as "/tftpboot/base/x.txt".
                String backupFileFullName = "/tftpboot/" + dumpFilename;
                if (isGigaMux) {
					// Drops everything before the first "/"; for example "base/x.txt" becomes
					// updateFileLocation + "/x.txt".
					backupFileFullName = CSSBaseOper.getResource("updateFileLocation") + 
                    					 dumpFilename.substring(dumpFilename.indexOf("/"));
                }
                
            	// BSHP produces two files, suffixed "1" and "2", and both must be non-empty.
            	// File.length() returns 0 for a missing file, so a missing file also fails.
            	if(isBSHP)
            	{
					File file = new File(backupFileFullName+"1");
					if(file.length() <= 0)
					{
						dumpStatus = 11;
						Debug.trace("DumpRestoreService",1,"File "+file.getCanonicalPath()+" has 0 bytes.");
					}
					file = new File(backupFileFullName+"2");
					if(file.length() <= 0)
					{
						dumpStatus = 11;
						Debug.trace("DumpRestoreService",1,"File "+file.getCanonicalPath()+" has 0 bytes.");
					}
            	}
            	else
            	{
            		File file = new File(backupFileFullName);
					if(file.length() <= 0)
					{
						dumpStatus = 11;
						Debug.trace("DumpRestoreService",1,"File "+file.getCanonicalPath()+" has 0 bytes.");
					}
            	}
            }
            else {
                // Devices dumped through NWS report their result by polling instead of a file
                // check.
                dumpStatus = pollDeviceForStatus(drData, 9);
            }

            // A failed status does not throw. The partial file is removed and a failure status is
            // returned, and the lock is still released in finally.
            if (dumpStatus != 12) {
                // delete the partial file
                deletePartialDumpFile(drData.getFilename().getCurrentValueAsString());
                resetOrigFilename(drData);
                Debug.trace("DumpRestoreService",1,
                            "Unable to download dump file from the device");
                Debug.trace("DumpRestoreService",1,
                            "Status on the device is not correct");
                respElem.getStatus().setStatus(OperationStatus.FAILURE);
                respElem.getStatus().setErrorName("DR_DUMP_FAILURE");
            }
            else {

                // 9. rename the filename per appropriate rules

                String newFilename = renameFilename(drData.getFilename().getCurrentValueAsString(),deviceData);

                // 10. call the setUpHandle method

                setUpHandle(drData, newFilename);

                // 11. call the dumpZMSData method to backup the ZMS data to the dump
                //     file (the filename is the same as the .txt file except the
                //     .zms suffix)

                dumpZMSData(newFilename);

                // Reached only after renameFilename, setUpHandle and dumpZMSData have all returned
                // without throwing.
                respElem.getStatus().setStatus(OperationStatus.SUCCESS);
                respElem.getStatus().setErrorName("DR_DUMP_SUCCESS");
            }
        }
        catch (ZMSException zmsExp) {
            // delete the partial dump file on any exception
            deletePartialDumpFile(drData.getFilename().getCurrentValueAsString());
            // If the delete above throws, its DR_DELETE_PARTIAL_DUMP_FILE_FAILED replaces the
            // original error.
            throw zmsExp;
        }
        catch (Exception exp) {
            // delete the partial dump file on any exception
            deletePartialDumpFile(drData.getFilename().getCurrentValueAsString());
            Debug.katch("DumpRestoreService",exp);
            // Non-ZMS errors are logged and mapped to DR_DUMP_FAILURE after the same cleanup.
            throw new ZMSException("DR_DUMP_FAILURE");
        }
        finally {
            if (deviceLocked) {
                // Runs on every path, including the failure-status return and both rethrows.
                removeDeviceLock(deviceData,transId);
            }
        }

        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.execute()...end");
        return(respElem);
    }

    /**
     * Create the dump request to be sent to the NWS module.
     *
     * @param drData    The DumpRestoreData object.
     * @param filename  The file name to use in the dump request.
     * 
     * @return The CommonRequest object.
     */
    protected CommonRequest createDumpRequest(DumpRestoreData drData,
                                              String filename) throws Exception {
        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.createDumpRequest()...begin");

        CommonRequest dumpRequest = new CommonRequest();
        dumpRequest.setSession(session);
        dumpRequest.setOffline(false);
        // One MODIFY request carrying a single DR-to-CS element built from software download data.
        dumpRequest.setReqType(ZMSRequestTypes.MODIFY);

        // create a trigger data request

        DeviceHandle devHandle = (DeviceHandle) drData.getEntityHandle().getParentHandle();
        SoftwareDownloadHandle softDownHandle =
                        new SoftwareDownloadHandle(devHandle,
                                                   99999,
                                                   0);

        CSSoftwareDownloadData softDownData = new CSSoftwareDownloadData(softDownHandle);
        // Attributes must exist before the setters below fill them.
        softDownData.createAllAttributes();

        // Reads the deviceData field, so execute must assign it before calling this method.
        String devType = deviceData.getHandle().getTypeAsString();

        // GigaMux, BSHP and Paradyne devices are dumped over SNMP,
        // so the software download attributes are only set for the others
        if ( !TypeUtils.isGigaMuxDevice(devType) && !TypeUtils.isBSHPDevice(deviceData) && !TypeUtils.isParadyneNonAquiredDevice(devType)) {
            softDownData.setSwAdmin(9);
			softDownData.setSwLogin("admin");
        	softDownData.setSwPassword("DEVICE_PASSWORD_PLACEHOLDER");
            softDownData.setSwPriLoadServer(deviceData.getZmsIPAddress().getCurrentValueAsString());
            softDownData.setSwRemoteFilePath(filename);
            softDownData.setSwSecLoadServer("0.0.0.0");
            softDownData.setLocalFilePath("test");

            // Names the attributes set above, one entry per setter. SNMP-dumped types get none,
            // because performDump does not send this request for them.
            Vector nwsList = new Vector();
            nwsList.add(new String("sysSwLogin"));
            nwsList.add(new String("sysSwPassword"));
            nwsList.add(new String("sysSwPriLoadServer"));
            nwsList.add(new String("sysSwSecLoadServer"));
            nwsList.add(new String("sysSwRemoteFilePath"));
            nwsList.add(new String("sysSwLocalFilePath"));
            nwsList.add(new String("sysSwAdmin"));
            softDownData.setNwsAttrList(nwsList);
        }

        // create the common request to send to CS
        CommonRequestElement commReqElem = new CommonRequestElement(softDownData);
        commReqElem.setRequestingServiceType("DR");
        commReqElem.setRequestedServiceType("CS");
        dumpRequest.addCommonRequestElement(commReqElem);

        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.createDumpRequest()...end");
        return(dumpRequest);
    }

    /**
     * Performs the dump, either over SNMP or by creating an NWSRequest and
     * calling the NWS wrapper method sendToNwS.
     * 
     * @param device  The CSDeviceData object.
     * @param dumpRequest  The CommonRequest object, with request parameters.
     * @param dumpFilename  The dump file name.
     * 
     * @return The CommonResponse object, containing results.
     */
    protected CommonResponse performDump(CSDeviceData device,
                                         CommonRequest dumpRequest,
                                         String dumpFilename) throws ZMSException {

        // Dispatches on device type. The SNMP branches act on the deviceData field and build their
        // own sets; only the final NWS branch uses device and dumpRequest.
        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.performDump()...begin");
        CommonResponse response = null;

        try	{
            String devType = deviceData.getHandle().getTypeAsString();
			if (TypeUtils.isGigaMuxDevice(devType))	{
				// The FTP row index is read first and appended to each dlFtpIp column name.
				String ftpCurrentIndex = getCurrentIndex(deviceData,"dlFtpIp");
				//set the server address
				String ftpIP = "dlFtpIp"+ftpCurrentIndex;
				String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
				performSnmpSet(deviceData,ftpIP,zmsIP);
				//set the ftp login id
				String ftpLogin = "dlFtpLogonID."+zmsIP;
				performSnmpSet(deviceData,ftpLogin,CSSBaseOper.getResource("ftpUserName"));
				//set the ftp password
				String ftpPasswd = "dlFtpPasswd."+zmsIP;
				performSnmpSet(deviceData,ftpPasswd,"FTP_PASSWORD_PLACEHOLDER");
				//set the ftp mode
				String ftpMode = "dlFtpMode."+zmsIP;
				performSnmpSet(deviceData,ftpMode,1);
				//set the download type
            	String dlTypeCurrentIndex = getCurrentIndex(deviceData,"dlType");
				String dlType = "dlType"+dlTypeCurrentIndex;
				performSnmpSet(deviceData,dlType,"config");
				//get currentIndex again
            	dlTypeCurrentIndex = getCurrentIndex(deviceData,"dlType");
            	//set export type
				String dlExportType = "dlExportType"+dlTypeCurrentIndex;
				performSnmpSet(deviceData,dlExportType,2);
				//set the filename to be downloaded
				String dlFileName = "dlFilename"+dlTypeCurrentIndex;
				performSnmpSet(deviceData,dlFileName,dumpFilename);
				//check if the file has been transferred. because for gigamux this OID returns success
				//even before the file has been completely transferred, so search for it in the directory
				//itself and wait until its size stops changing
				File file = new File(CSSBaseOper.getResource("updateFileLocation")+dumpFilename);
    			// Waits until the size is unchanged across a one-second interval. A file that
    			// never appears has length 0 both times, so the loop ends at once and the
    			// empty-file check in execute catches it.
    			do	{
    				long prevLength = file.length();
					Thread.sleep(1000);
					if (prevLength == file.length())
						break;
				}	while(true);
	            // Always success here; emptiness is judged by execute afterwards.
	            OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
    	        response = new CommonResponse(os);
			}
			else if (TypeUtils.isIPD4200Device(devType)) {
				String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
            	String currentIndex = getCurrentIndex(deviceData,"pdnDevFileXferServerIpAddress");
				// Parallel arrays: oidValues[i] is written to oidNames[i] in one set call.
				String[] oidNames = new String[8];
				String[] oidValues = new String[8];
				oidNames[0] = "pdnDevFileXferServerIpAddress"+currentIndex;
				oidNames[1] = "pdnDevFileXferUserName"+currentIndex;
				oidNames[2] = "pdnDevFileXferUserPassword"+currentIndex;
				oidNames[3] = "pdnDevFileXferFileName"+currentIndex;
				oidNames[4] = "pdnDevFileXferCopyProtocol"+currentIndex;
				oidNames[5] = "pdnDevFileXferFileType"+currentIndex;
				oidNames[6] = "pdnDevFileXferOperation"+currentIndex;
				oidNames[7] = "pdnDevFileXferRowStatus"+currentIndex;
				oidValues[0] = zmsIP;
				oidValues[1] = CSSBaseOper.getResource("ftpUserName");
				oidValues[2] = "FTP_PASSWORD_PLACEHOLDER";
				oidValues[3] = dumpFilename;
				oidValues[4] = Short.toString((short)2);
				oidValues[5] = Short.toString((short)2);
				oidValues[6] = Short.toString((short)2);
				oidValues[7] = Integer.toString(1);
				performSnmpSet(deviceData,oidNames,oidValues);
				int status = Integer.parseInt(performSnmpGet(deviceData,"pdnDevFileXferStatus"+currentIndex));
				// Repeats the get while the status reads 4.
				while (status == 4)	{
					status = Integer.parseInt(performSnmpGet(deviceData,"pdnDevFileXferStatus"+currentIndex));
				}
				OperationStatus os;
				// Only 2 counts as success. The file is then moved from updateFileLocation into
				// /tftpboot/dumprestore/.
				if (status == 2) {
					moveFile(CSSBaseOper.getResource("updateFileLocation") + dumpFilename,
							 "/tftpboot/dumprestore/" + dumpFilename);
					os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
				}
				else {
            		os = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
            	}
				response = new CommonResponse(os);
			}
			else if (TypeUtils.isIPD8000Device(devType))	{
				String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
				String ftpCurrentIndex = ".1190000";
				int SCP_A_Redun_Value = Integer.parseInt(performSnmpGet(deviceData,"pdnRedunEntityState.1190001"));
				if ((SCP_A_Redun_Value == 3) || (SCP_A_Redun_Value == 4))
					ftpCurrentIndex = ".1200000";
            	String[] pdn8000BackupOIDs = new String[9];
            	String[] pdn8000BackupValues = new String[9];
            	String configBackupRestoreRowStatusOID = "mpeDevFileXferRowStatus"+ftpCurrentIndex;
				// If the row already exists it is first set to 6. Any error in this step is
				// ignored so the backup still proceeds.
				try {
					String currentRowStatus = performSnmpGet(deviceData,configBackupRestoreRowStatusOID);
					if(currentRowStatus != null) performSnmpSet(deviceData,configBackupRestoreRowStatusOID,Integer.toString(6));
				} catch (Exception ex) {
				}
				pdn8000BackupOIDs[0] = configBackupRestoreRowStatusOID;
				pdn8000BackupOIDs[1] = "mpeDevFileXferFileName"+ftpCurrentIndex;
				pdn8000BackupOIDs[2] = "mpeDevFileXferFileType"+ftpCurrentIndex;
				pdn8000BackupOIDs[3] = "mpeDevFileXferServerIpAddress"+ftpCurrentIndex;
				pdn8000BackupOIDs[4] = "mpeDevFileXferSendEvent"+ftpCurrentIndex;
				pdn8000BackupOIDs[5] = "mpeDevFileXferOperation"+ftpCurrentIndex;
				pdn8000BackupOIDs[6] = "mpeDevFileXferUserName"+ftpCurrentIndex;
				pdn8000BackupOIDs[7] = "mpeDevFileXferUserPassword"+ftpCurrentIndex;
				pdn8000BackupOIDs[8] = "mpeDevFileXferFileFormat"+ftpCurrentIndex;
				pdn8000BackupValues[0] = Integer.toString(4);
				pdn8000BackupValues[1] = dumpFilename;
				pdn8000BackupValues[2] = "2";
				pdn8000BackupValues[3] = zmsIP;
				pdn8000BackupValues[4] = "1";
				pdn8000BackupValues[5] = "2";
				pdn8000BackupValues[6] = CSSBaseOper.getResource("ftpUserName");
				pdn8000BackupValues[7] = "FTP_PASSWORD_PLACEHOLDER";
				pdn8000BackupValues[8] = "2";
				performSnmpSet(deviceData,pdn8000BackupOIDs,pdn8000BackupValues);
				// A 5-second wait before the first status read, then 5 seconds between reads while
				// the status stays 4.
				Thread.sleep(5000);
				int status = Integer.parseInt(performSnmpGet(deviceData,"mpeDevFileXferStatus"+ftpCurrentIndex));
				while (status == 4)
				{
					status = Integer.parseInt(performSnmpGet(deviceData,"mpeDevFileXferStatus"+ftpCurrentIndex));
					Thread.sleep(5000);
				}
				OperationStatus os;
				if (status == 2)
				{
					moveFile(CSSBaseOper.getResource("updateFileLocation") + dumpFilename,
							 "/tftpboot/dumprestore/" + dumpFilename);
					os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
				}
				else
					os = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
				response = new CommonResponse(os);
			}
			else if (TypeUtils.isFMOnlyDevice(devType))	{
				String deviceSubType = deviceData.getDeviceSubType().getCurrentValue();
				// Only the BSHP subtype has a branch here.
				if (TypeUtils.isBSHPDevice(deviceSubType))
				{
					String zmsIP = deviceData.getZmsIPAddress().getCurrentValue();
					String bshpBackupOIDs[] = new String[5];
            		String bshpBackupValues[] = new String[5];
            		bshpBackupOIDs[0] = "BITSTORM-HP-160MtnCliCfgFTPServerIP.0";
            		bshpBackupOIDs[1] = "BITSTORM-HP-160MtnCliCfgFTPUserName.0";
            		bshpBackupOIDs[2] = "BITSTORM-HP-160MtnCliCfgFTPPassword.0";
            		bshpBackupOIDs[3] = "BITSTORM-HP-160MtnCliCfgFTPFileName.0";
            		bshpBackupOIDs[4] = "BITSTORM-HP-160MtnCliCfgActionType.0";
            		bshpBackupValues[0] = zmsIP;
            		bshpBackupValues[1] = CSSBaseOper.getResource("ftpUserName");
            		bshpBackupValues[2] = "FTP_PASSWORD_PLACEHOLDER";
            		bshpBackupValues[3] = dumpFilename;
            		bshpBackupValues[4] = "13";
					// the server IP is set after the credentials and file name, the action last
					performSnmpSet(deviceData,bshpBackupOIDs[1],bshpBackupValues[1]);
					performSnmpSet(deviceData,bshpBackupOIDs[2],bshpBackupValues[2]);
					performSnmpSet(deviceData,bshpBackupOIDs[3],bshpBackupValues[3]);
					performSnmpSet(deviceData,bshpBackupOIDs[0],bshpBackupValues[0]);
					performSnmpSet(deviceData,bshpBackupOIDs[4],bshpBackupValues[4]);
					int status = Integer.parseInt(performSnmpGet(deviceData,"BITSTORM-HP-160MtnCliCfgStatus.0"));
					// The status is polled while it reads 3; only 1 is success.
					while (status == 3)
					{
						status = Integer.parseInt(performSnmpGet(deviceData,"BITSTORM-HP-160MtnCliCfgStatus.0"));
						Thread.sleep(5000);
					}
					OperationStatus os;
					if (status == 1)
					{
						// Both halves are moved with the same "1" and "2" suffixes that execute
						// checks for.
						moveFile(CSSBaseOper.getResource("updateFileLocation") + dumpFilename + "1",
							 	"/tftpboot/dumprestore/" + dumpFilename + "1");
						moveFile(CSSBaseOper.getResource("updateFileLocation") + dumpFilename + "2",
							 	"/tftpboot/dumprestore/" + dumpFilename + "2");
						os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
					}
					else
						os = new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
					response = new CommonResponse(os);
				}
			}
			else {
            	NWSRequest nwsReq = super.createNwsRequest(device, dumpRequest);
                response = super.sendToNwS(nwsReq);
            }
        }
        catch (Exception e) {
            // Any error, including a non-numeric status or an interrupted sleep, becomes
            // DR_NWS_DUMP_REQ_FAILED.
            Debug.katch("DumpRestoreService",e);
            throw new ZMSException("DR_NWS_DUMP_REQ_FAILED");
        }

        // Callers therefore get either a SUCCESS response or an exception.
        if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("DumpRestoreService",1,
                        "DumpRestore NWS dump request was not successful...");
            throw new ZMSException("DR_NWS_DUMP_REQ_FAILED");
        }

        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.performDump()...end");
        return(response);
    }

    /**
     * Deletes partial dump files when the dump has been unsuccessful.
     * 
     * @param filename  The dump file name.
     */
    protected void deletePartialDumpFile(String filename) throws ZMSException {

        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.deletePartialDumpFile()...begin");

        String tftpdBaseDir = DRResMgr.resHandle.getValue("tftpdBaseDir");
        String filenameWithBaseDir = drBaseDir + File.separator + filename;
        // The parts are joined without a separator after tftpdBaseDir, so tftpdBaseDir must end in
        // one. For example "/tftpboot/" + "base/x.txt".
        File dumpFile = new File(tftpdBaseDir + filenameWithBaseDir);
        try {
            // The file is deleted only when the debug level is below 3; at level 3 and above it is
            // kept.
            if (Debug.getLevel("DumpRestoreService") < 3) {
                Debug.trace("DumpRestoreService",2,
                            "Deleting partial dump file in ..." + dumpFile.getAbsolutePath());
                if (dumpFile.exists() == true ) {
                    // The result of delete is not checked; a missing file is simply skipped.
                    dumpFile.delete();
                }
            }
            else {
                Debug.trace("DumpRestoreService",2,
                            "Not Deleting partial dump file " + dumpFile.getCanonicalPath());
            }
        }
        catch (Exception e) {
            Debug.trace("DumpRestoreService",1,
                        "DumpRestore failed to delete partial dump file...");
            throw new ZMSException("DR_DELETE_PARTIAL_DUMP_FILE_FAILED");
        }
        Debug.trace("DumpRestoreService",3,
                    "DRDumpCmd.deletePartialDumpFile()...end");
    }

    /**
     * Performs the operation dump ZMS data to a file.
     * The name of the file is created as the <filename.prefix>.zms.
     * 
     * @param dumpFileName  The dump file name.
     */
    protected void dumpZMSData(String dumpFileName) throws ZMSException {

        OperationStatus status = null;

        try {
            // strip the .txt from the filename and add .zms
            int index = dumpFileName.indexOf(".txt");
            // Cuts at the first ".txt", so "a.txt" gives "a.zms" and "a.txt.bak.txt" also gives
            // "a.zms". A name without ".txt" throws here and is reported as a failure.
            dumpFileName = dumpFileName.substring(0,index) + ".zms";
            // Set on the shared deviceData before the backup request carries it.
            deviceData.setDumpFileName(dumpFileName);

            CommonRequest request = new CommonRequest(ZMSRequestTypes.DS_BACKUP, true, session);
            request.addCommonRequestElement(new CommonRequestElement(deviceData));
            CommonResponse response = (CommonResponse) ds.backup(request);
            status = response.getOverallStatus();
        }
        catch (Exception e) {
            Debug.katch("DumpRestoreService",e);
            // The exception text is kept in the status details, which travel in the ZMSException
            // thrown below.
            status = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
            status.setDetails(e.toString());
        }

        if (status.getStatus() != OperationStatus.SUCCESS) {
            Debug.trace("DumpRestoreService",1,
                        "Unable to dump ZMS data to file " + dumpFileName);
            throw new ZMSException(status);
        }

        Debug.trace("DumpRestoreService",2,
                    "Successfully created ZMS dump file - " +
                    dumpFileName);
    }
}
