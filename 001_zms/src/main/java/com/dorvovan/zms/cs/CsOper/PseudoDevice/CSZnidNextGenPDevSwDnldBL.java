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

/**
 * Software download operation for NextGen zNID pseudo devices, done as two NWS requests: the
 * download attributes are written first, then action1 is written to start the transfer.
 */
public class CSZnidNextGenPDevSwDnldBL extends CSPDevSysOperationsBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
       // Action 1 (download) is the value that startDownload sends as the only attribute, so it
       // has to be in place before sendCommandToDevice runs.
       data.setAction1(1);  // 1 - download
       data.setlocalFilePath("Firmware.img");
    }
    
    protected void setNwsAttrList(CSPDevSysOperationsData data) throws ZMSException
    {
        //no default setup. Overriding the superclass method here to suppress its implementation.
    }
    
    /**
     * Any failure, including the ZMSException thrown for a bad NWS status, is rethrown as a new
     * ZMSException that keeps only the message text.
     */
    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
        try
        {
            // Set the download parameters on the device first, then start the download
            setDnldAttributes(data);
            
            // This runs only after setDnldAttributes returned without throwing, so the device
            // never gets the start action without its server, path and login values.
            startDownload(data);
            
            
        }
        catch (Exception e)
        {
            throw new ZMSException(e.getMessage());
        }
    }
    
    protected boolean needToPollUntilComplete()
    {
    	// The download keeps running after the start request returns, so the caller has to poll
    	// for completion.
    	return true;
    }    
    

    /**
     * Replaces the attribute list in dnldData; startDownload later overwrites it again, so the two
     * requests carry separate attribute sets.
     */
    private void setDnldAttributes(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        // Init the logical request object
        CommonRequest initDnldReq = request.createCopy();
        initDnldReq.setOffline(false);

        // Attributes describing where to get the software from
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("ftpLogin");
        nwsAttrList.add("ftpPassword");
        nwsAttrList.add("primaryFtpServer");
        nwsAttrList.add("remoteFilePath");
        // This name starts with a capital L, unlike the other attribute names in the list.
        nwsAttrList.add("LocalFilePath");

        // Set the nws request parameters into the data object
        dnldData.setNwsAttrList(nwsAttrList);

        // Create a logical request element and add to the request
        initDnldReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        // Use NWS OperationsData to create a NWS configuration requests
        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);

        // Send the request and get the response
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        if (!CSBLOperUtil.isOk(nwsResponse))
        {
            // A status that is not OK aborts the operation before the download is started.
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }

    /*************************************************
     * Desc: Start the download on the device
     * 
     * @param dnldData
     * @returns none
     * @throws ZMSException
     *************************************************/
    private void startDownload(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        // Init the logical request object
        CommonRequest onePhyReq = request.createCopy();
        onePhyReq.setOffline(false);

        // Only the action attribute is sent to trigger the download
        Vector nwsAttrList = new Vector();
        nwsAttrList.add("action1");

        // Set the nws request parameters into the data object
        dnldData.setNwsAttrList(nwsAttrList);

        // Create a logical request element and add to the request
        onePhyReq.addCommonRequestElement(new CommonRequestElement(dnldData));

        // Use NWS OperationsData to create a NWS configuration requests
        NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);

        // Send the request and get the response
        CommonResponse nwsResponse = sendToNwS(nwsReq, false);

        if (!CSBLOperUtil.isOk(nwsResponse))
        {
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
} // class CSZnidNextGenPDevSwDnldBL
