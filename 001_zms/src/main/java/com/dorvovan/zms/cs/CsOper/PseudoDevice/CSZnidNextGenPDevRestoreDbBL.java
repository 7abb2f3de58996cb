/*
 * Restores a device's database in two actions, keyed by action1. The first, code 6, uses this
 * server's FTP user and password: sendCommandToDevice writes the file and FTP attributes and then
 * action1 alone, so the device fetches the file. The second, code 12, copies the remote path into
 * the local path and sends action1 with LocalFilePath in one request. sendCommandToDevice picks
 * its path from the current action1 value, so setAction2AttrValues must run before the second
 * call.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Vector;

/**
 * Business logic for restoring the database to a CPE
 */
public class CSZnidNextGenPDevRestoreDbBL extends CSPDevRestoreDbBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(6);
        // This server's FTP credentials always replace those in the request.
        data.setFtpLogin(CSBLOper.getFtpUser());
        data.setFtpPassword(CSBLOper.getFtpPassword());
    }

    /**
     * Lists every first-action attribute, including action1; the action-6 path of
     * sendCommandToDevice overwrites this list with its own two lists before sending.
     */
    protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException
    {
        Vector nwsList = new Vector();

        nwsList.add("ftpLogin");
        nwsList.add("ftpPassword");
        nwsList.add("primaryFtpServer");
        nwsList.add("remoteFilePath");
        nwsList.add("action1");

        data.setNwsAttrList(nwsList);
    }

    protected void setAction2AttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(12);
        // The device gets the same path it was given as the remote path, e.g. a remote path of
        // backup.tar.gz is also the local path.
        data.setlocalFilePath(data.getRemoteFilePath().getCurrentValueAsString());
    }

    protected void setAction2NwsAttrList(CSPDevSysOperationsData data) throws ZMSException
    {
        Vector nwsList = new Vector();

        nwsList.add("action1");
        nwsList.add("LocalFilePath");

        data.setNwsAttrList(nwsList);
    }

    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
        // Action 12 sends one request with whatever attribute list data already holds, such as the
        // action1 and LocalFilePath list from setAction2NwsAttrList.
        if (data.getAction1().getCurrentValue() == 12)
        {
            // Send the second action with the local file path to the CPE
            
            CommonResponse nwsResponse = null;
            try 
            {
                NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(data);
                // Here only an exception from the send raises ZMSException; the response status is
                // not checked.
                nwsResponse = sendToNwS(nwsReq, false);
            }
            catch (Exception e)
            {
                throw new ZMSException(e.getMessage());
            }
            
            // Treat the response as successful
            nwsResponse.getCommonResponseElement(0).setStatus(OperationStatus.getSuccessStatus());
        }
        else
        {
            // Set attributes and trigger download from CPE
            try 
            {
                // Any other action value takes the two-request path: attributes first, then
                // action1 to start the fetch.
                setDnldAttributes(data);
                startDownload(data);
            }
            catch (Exception e)
            {
                throw new ZMSException(e.getMessage());
            }
        }
    }

    private void setDnldAttributes(CSPDevSysOperationsData dnldData) 
    throws ZMSException, Exception
    {
        CommonRequest onePhyReq = request.createCopy();
        onePhyReq.setOffline(false);

        Vector nwsAttrList = new Vector();

        nwsAttrList.add("LocalFilePath");

        // Only action 6 adds the FTP login, password, server and remote path; any other value
        // sends LocalFilePath alone.
        if (dnldData.getAction1().getCurrentValue() == 6)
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

        nwsAttrList.add("action1");

        dnldData.setNwsAttrList(nwsAttrList);
        onePhyReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData); 
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        // A non-OK status throws, and sendCommandToDevice wraps it again, keeping only the
        // message.
        if (!CSBLOperUtil.isOk(nwsResponse))
        {
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }

    /**
     * @return the remote file path
     */
    protected String getTmpFilename(CSPDevSysOperationsData data)
    {
        // The temporary file name is the remote path as a string, not a generated name.
        return data.getRemoteFilePath().getCurrentValueAsString();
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
