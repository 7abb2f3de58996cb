/*
 * Downloads firmware to a Linux CPE pseudo-device. setAttrValues fixes action code 1 and the local
 * file name Firmware.img. sendCommandToDevice sends the FTP and file attributes first and action1
 * second, each as its own NWS config request that must be accepted before the next step.
 * setNwsAttrList is therefore left empty. needToPollUntilComplete returns true, so completion is
 * tracked by polling the device after the command is accepted.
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

public class CSDorvovanLinuxPDevSwDnldBL extends CSPDevSysOperationsBL
{
    protected void setAttrValues(CSPDevSysOperationsData data )
    {
        data.setAction1(1);  
        // The local name is fixed, so every firmware download is stored under the same name on the
        // device, whatever the remote file is called.
        data.setlocalFilePath("Firmware.img");
    }
    
    protected void setNwsAttrList(CSPDevSysOperationsData data)
         throws ZMSException
    {
    }

    /*****************************************************************
     *  Send the command to the device. 
     * @param data
     *****************************************************************/
    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
     	// The order is required: action1 is sent only after the transfer attributes are accepted.
     	// Any exception is reduced to its message in a new ZMSException.
     	try
     	{
     	    setDnldAttributes(data);    
            startDownload(data);
     	}
    	catch(Exception e)
    	{
    		throw new ZMSException (e.getMessage());
    	}
    }
    
    //	 We need to poll the device when downloading the software
    protected boolean needToPollUntilComplete()
    {
        return true;
        
    }

    /*****************************************************************
     *  Set all of the data needed to perform the download operation
     * to start.
     * @param dnldData
     * @throws ZMSException
     *****************************************************************/
    private void setDnldAttributes(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        CommonRequest   initDnldReq   = request.createCopy();
    	initDnldReq.setOffline(false);
    	
    	// The attribute names must match those known to the data object; LocalFilePath here
    	// carries the fixed Firmware.img set earlier.
    	Vector nwsAttrList = new Vector();
		nwsAttrList.add("ftpLogin");
		nwsAttrList.add("ftpPassword");
		nwsAttrList.add("primaryFtpServer");
		nwsAttrList.add("remoteFilePath");
        nwsAttrList.add("LocalFilePath");
	    dnldData.setNwsAttrList(nwsAttrList);
		
    	CommonRequestElement initDnldReqElem = new CommonRequestElement(dnldData);
        initDnldReq.addCommonRequestElement(initDnldReqElem);
   
    	NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
    	CommonResponse nwsResponse   	  = sendToNwS(nwsReq,false);
    	// A non-OK reply throws with the overall status and skips startDownload.
    	if (!CSBLOperUtil.isOk (nwsResponse))
    	{
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
    
    private void startDownload(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        CommonRequest   onePhyReq   = request.createCopy();
    	onePhyReq.setOffline(false);
    	
    	Vector nwsAttrList = new Vector();
		nwsAttrList.add("action1");
	    // Only action1 is listed, so the second request carries just the command code.
	    dnldData.setNwsAttrList(nwsAttrList);
		
    	CommonRequestElement onePhyReqElem = new CommonRequestElement(dnldData);
        onePhyReq.addCommonRequestElement(onePhyReqElem);
   
    	NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
    	CommonResponse nwsResponse   	  = sendToNwS(nwsReq,false);
    	if (!CSBLOperUtil.isOk (nwsResponse))
    	{
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
   
}
