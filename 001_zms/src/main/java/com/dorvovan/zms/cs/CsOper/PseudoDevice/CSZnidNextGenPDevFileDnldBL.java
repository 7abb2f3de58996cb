/*
 * Downloads a file from the FTP server to the device as action code 6. The NWS attribute hook is
 * left empty. sendCommandToDevice sends one configure request with the FTP login, password,
 * server, remote path and local path, then a second one with only action1 to start the transfer.
 * The operation asks to be polled until the download completes.
 */
package com.dorvovan.zms.cs.CsOper.PseudoDevice;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Vector;

public class CSZnidNextGenPDevFileDnldBL extends CSPDevSysOperationsBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(6);
    }

    protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException
    {
        // Don't do anything, the NWS requests are sent in sendCommandToDevice
    }
    
    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
        // Set attributes and trigger download to CPE
        try 
        {
            // The transfer details are written first, and a failure there throws before the
            // action1 trigger is sent.
            setDnldAttributes(data);
            startDownload(data);
        }
        catch (Exception e)
        {
            // Any failure is rethrown as a ZMSException holding only the message text.
            throw new ZMSException(e.getMessage());
        }
    }
    
    protected boolean needToPollUntilComplete()
    {
        // Poll until the download has completed
        return true;
    }
    
    private void setDnldAttributes(CSPDevSysOperationsData dnldData) 
    throws ZMSException, Exception
    {
        CommonRequest initDnldReq = request.createCopy();
        initDnldReq.setOffline(false);

        Vector nwsAttrList = new Vector();

        // All five transfer attributes are always sent, whereas the backup and restore classes
        // send FTP details only for one action code.
        nwsAttrList.add("ftpLogin");
        nwsAttrList.add("ftpPassword");
        nwsAttrList.add("primaryFtpServer");
        nwsAttrList.add("remoteFilePath");
        nwsAttrList.add("LocalFilePath");

        dnldData.setNwsAttrList(nwsAttrList);
        initDnldReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        // A non-OK status throws here, which stops startDownload from running.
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

        // Only action1 is listed for this second request.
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
}
