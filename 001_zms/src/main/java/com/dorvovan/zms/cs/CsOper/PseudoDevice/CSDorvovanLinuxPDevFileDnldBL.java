/*
 * Starts a file download on a Linux CPE pseudo-device with action code 6, the same code the
 * restore operation uses for its first stage. sendCommandToDevice makes two NWS config requests in
 * order: first the FTP and file attributes, then action1 alone. Because each step sets its own
 * list, setNwsAttrList is left empty. needToPollUntilComplete returns true, so completion is
 * tracked by polling after the command has been accepted.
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

public class CSDorvovanLinuxPDevFileDnldBL extends CSPDevSysOperationsBL
{
    protected void setAttrValues(CSPDevSysOperationsData data)
    {
        data.setAction1(6);
    }

    /**
     * The attribute lists are set inside the two private steps below, so nothing is listed here.
     */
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
     	// Download parameters must be accepted before action1 is sent. A failure in the first step
     	// stops the sequence, and every exception is rewrapped as a ZMSException with only its
     	// message.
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
    	
    	// All four FTP attributes and LocalFilePath are sent together, unlike the backup
    	// operation, which sends the FTP attributes only in its FTP mode.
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
    	// A non-OK reply aborts with the reply's overall status, so startDownload is never called.
    	if (!CSBLOperUtil.isOk (nwsResponse))
    	{
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
    
    private void startDownload(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        // The second step replaces the attribute list with action1 only, so this request carries
        // just the command code.
        CommonRequest   onePhyReq   = request.createCopy();
    	onePhyReq.setOffline(false);
    	
    	Vector nwsAttrList = new Vector();
		nwsAttrList.add("action1");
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
