/*
 * Backs up a device's database either on the device itself, with action code 8, or to this
 * server's FTP area, with action code 9. setAttrValues picks the mode and fills in the FTP
 * credentials and a default file name. The NWS attribute hook does nothing; sendCommandToDevice
 * instead sends two configure requests, the first with the file and transfer attributes and the
 * second with action1 alone to start the backup. No backup file is made in advance, and the base
 * directory reported is the FTP directory.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Business logic for backing up the database from a CPE
 */
public class CSZnidNextGenPDevBackupDbBL extends CSPDevBackupDbBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        if (isBackupOnCpe(data))
        {
            // On-device backup keeps the caller's FTP login and password, and their old values are
            // set equal to the current ones.
            data.setAction1(8);
            data.getFtpLogin().setOldValue(data.getFtpLogin().getCurrentValue());
            data.getFtpPassword().setOldValue(data.getFtpPassword().getCurrentValue());
        }
        else
        {
            // Back up to the ZMS FTP server
            data.setAction1(9);
            // In server mode, this server's own FTP user and password replace whatever the request
            // carried.
            data.setFtpLogin(CSBLOper.getFtpUser());
            data.setFtpPassword(CSBLOper.getFtpPassword());
            // A null or empty remote path gets a generated name, e.g.
            // ZnidNextGen_serialNumber_Mar_05_14_30.tar.gz when type and serial number cannot be
            // read.
            if (data.getRemoteFilePath() == null
                || data.getRemoteFilePath().getCurrentValue().length() == 0)
            {
                // Get default filename to backup to
                data.setRemoteFilePath(getDefaultFilename(data));
            }
        }
        // In both modes the local file path is copied from the remote path, so a null remote path
        // in on-device mode throws NullPointerException here.
        data.setlocalFilePath(data.getRemoteFilePath().getCurrentValue());
    }

    protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException
    {
        // Don't do anything, the NWS requests are sent in sendCommandToDevice
    }

    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
        // Set attributes and trigger backup from CPE
        try
        {
            // The attributes go first, and a failure there throws before the separate action1
            // trigger is sent.
            setDnldAttributes(data);
            startDownload(data);
        }
        catch (Exception e)
        {
            // Any failure, including a non-OK NWS status, becomes a ZMSException carrying only the
            // message text.
            throw new ZMSException(e.getMessage());
        }

    }
    
    private void setDnldAttributes(CSPDevSysOperationsData dnldData)
    throws ZMSException, Exception
    {
        CommonRequest onePhyReq = request.createCopy();
        onePhyReq.setOffline(false);

        Vector nwsAttrList = new Vector();

        nwsAttrList.add("LocalFilePath");

        // Action 9 adds the FTP login, password, server and remote path; action 8 sends
        // LocalFilePath alone.
        if (dnldData.getAction1().getCurrentValue() == 9)
        {
            nwsAttrList.add("ftpLogin");
            nwsAttrList.add("ftpPassword");
            nwsAttrList.add("primaryFtpServer");
            nwsAttrList.add("remoteFilePath");
        }

        dnldData.setNwsAttrList(nwsAttrList);
        onePhyReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        // A non-OK response throws, so startDownload never runs after a failed attribute write.
        if (!CSBLOperUtil.isOk(nwsResponse))
        {
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
    
    private void startDownload(CSPDevSysOperationsData dnldData) 
    throws ZMSException, Exception
    {
        CommonRequest onePhyReq = request.createCopy();
        onePhyReq.setOffline(false);

        Vector nwsAttrList = new Vector();

        // Only action1 is listed, so this second request carries just the action code.
        nwsAttrList.add("action1");

        dnldData.setNwsAttrList(nwsAttrList);
        onePhyReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData); 
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        if (!CSBLOperUtil.isOk(nwsResponse))
        {
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }

    protected void createEmptyBackupFile(CSPDevSysOperationsData data) throws ZMSException
    {
        // No backup file is created in advance
    }
    
    /**
     * Builds the default backup filename from the CPE type, serial number and date.
     *  
     * @return the default backup filename
     */
    protected String getDefaultFilename(CSPDevSysOperationsData data)
    {
       
        // The parent of the operation's handle is the pseudo device whose stored data supplies the
        // type and serial number.
        PseudoDeviceHandle pDevH =
            (PseudoDeviceHandle) data.getEntityHandle().getParentHandle();
        // These fallbacks stay in the name when the device data cannot be read.
        String cpeType = "ZnidNextGen";
        String cpeSN = "serialNumber";

        try
        {
            CSPseudoDeviceData cpe = (CSPseudoDeviceData) getEntityFromDs(pDevH);
            cpeType = CSZnidNextGenPseudoDeviceBL.getCpeType(cpe);
            cpeSN = CSZnidNextGenPseudoDeviceBL.getCpeSerialNumber(cpe);
        }
        catch (ZMSException e)
        {
            // A lookup failure is only traced, and the name is built from the fallbacks.
            Debug.trace("ConfigService", 1, "Eror occurred while trying to retrieve "
                + "cpeData for " + pDevH);
        }

        // The pattern MMM_dd_HH_mm gives, e.g., Mar_05_14_30 in an English locale; it has no year
        // or seconds, so two backups of one device in the same minute get the same name.
        final SimpleDateFormat df = new SimpleDateFormat("MMM_dd_HH_mm");
        final String date = df.format(new Date());

        StringBuffer filename = new StringBuffer(64);
        filename.append(cpeType).append('_'); 
        filename.append(cpeSN).append('_');
        filename.append(date);
        // The name always ends in .tar.gz, e.g. ABC-1234_SN99_Mar_05_14_30.tar.gz.
        filename.append(".tar.gz");

        return filename.toString();
    }

    /**
     * @return since FTP is being used we need to return the base FTP directory
     * from which the file is saved
     */
    protected String getFileTransferBaseDir()
    {
        return CSBLOper.getFtpDir();
    }
}
