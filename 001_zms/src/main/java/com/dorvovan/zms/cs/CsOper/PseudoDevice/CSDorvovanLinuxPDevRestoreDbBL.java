/*
 * Restores a Linux CPE pseudo-device database in two stages that share one data object. The first
 * stage sets action1 to 6 with the default FTP credentials and sends the FTP attributes, then
 * action1, as two NWS config requests. The action-2 hooks switch action1 to 12, copy the remote
 * path into the local path and list action1 with LocalFilePath. sendCommandToDevice branches on
 * action1: for 12 it sends one request built from the current list; for any other value it runs
 * the two-step download. Failures are rethrown as ZMSException carrying only the message.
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

public class CSDorvovanLinuxPDevRestoreDbBL extends CSPDevRestoreDbBL
{

    /*****************************************************************
     *  Data that is common for a given BL should be set here. 
     * @param data
     *****************************************************************/
    protected void setAttrValues(CSPDevSysOperationsData data) 
    {
        data.setAction1(6);   
        // The credentials always come from CSBLOper for a restore, whatever the caller supplied.
        data.setFtpLogin(CSBLOper.getFtpUser());
        data.setFtpPassword(CSBLOper.getFtpPassword());    
    }

    protected void setNwsAttrList(CSPDevSysOperationsData data)
         throws ZMSException
    {
    	// For a value other than 12, sendCommandToDevice replaces this list in its own steps, so
    	// this list is overwritten before any request is built on that path.
    	Vector nwsList = new Vector();
    	nwsList.add("ftpLogin");
    	nwsList.add("ftpPassword");
    	nwsList.add("primaryFtpServer");
    	nwsList.add("remoteFilePath");
    	nwsList.add("action1");
    	data.setNwsAttrList(nwsList);
    }

    /***********************************************************************
     * Override this if you want to add some device specific data into the
     * action2 data element.
     * @param data
     ***********************************************************************/
    protected void setAction2AttrValues(CSPDevSysOperationsData data)
    {
        // Reuses action1 for the second stage, which moves sendCommandToDevice into its value-12
        // branch.
        data.setAction1(12);  
        // The second stage works on the file under the same name it was fetched as, so the local
        // path is set to the remote path string.
        data.setlocalFilePath(data.getRemoteFilePath().getCurrentValueAsString());
    }

    protected void setAction2NwsAttrList(CSPDevSysOperationsData data)
        throws ZMSException
    {
        Vector nwsList = new Vector();
        nwsList.add("action1");
        nwsList.add("LocalFilePath");
        data.setNwsAttrList(nwsList);
    }


    /*****************************************************************
     *  Send the command to the device. 
     * @param data
     *****************************************************************/
    protected void sendCommandToDevice(CSPDevSysOperationsData data) throws ZMSException
    {
        // Value 12 marks the second stage; any other value, normally 6 from setAttrValues, takes
        // the download path.
        if (data.getAction1().getCurrentValue() == 12)
        {
        	CommonResponse nwsResponse = null;
            try
            {
                // The request is built from whatever attribute list is on data at this point,
                // which in the second stage is the action1 and LocalFilePath list from
                // setAction2NwsAttrList.
                NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(data);
                nwsResponse       = sendToNwS(nwsReq,false);
            } 
            catch (Exception e)
            {
                throw new ZMSException(e.getMessage());
            }
            // The reply is not checked with isOk; its first element is set to success, and the
            // response object is not used further.
            nwsResponse.getCommonResponseElement(0).setStatus(OperationStatus.getSuccessStatus());
        }
        else
        {        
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
    }
    
    /*****************************************************************
     *  Set all of the data needed to perform the download operation
     * to start.
     * @param dnldData
     * @throws ZMSException
     *****************************************************************/
    private void setDnldAttributes(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        CommonRequest   onePhyReq   = request.createCopy();
    	onePhyReq.setOffline(false);
    	
    	Vector nwsAttrList = new Vector();
    	nwsAttrList.add("LocalFilePath");
		// With action1 equal to 6, LocalFilePath is sent together with the four FTP attributes;
		// otherwise it is sent alone.
		if ( dnldData.getAction1().getCurrentValue() == 6 ) {
    		nwsAttrList.add("ftpLogin");
    		nwsAttrList.add("ftpPassword");
    		nwsAttrList.add("primaryFtpServer");
    		nwsAttrList.add("remoteFilePath");
		}
	    dnldData.setNwsAttrList(nwsAttrList);
		
    	CommonRequestElement onePhyReqElem = new CommonRequestElement(dnldData);
        onePhyReq.addCommonRequestElement(onePhyReqElem);
   
    	NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
    	CommonResponse nwsResponse   	  = sendToNwS(nwsReq,false);
    	if (!CSBLOperUtil.isOk (nwsResponse))
    	{
            // Throwing here means action1 is never sent for a rejected attribute set.
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
    
    private void startDownload(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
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

    protected String getTmpFilename(CSPDevSysOperationsData data)
    {
        // The temporary name is the remote path string itself, so the temp name, remote path and
        // local path match in the second stage.
        return data.getRemoteFilePath().getCurrentValueAsString();
    }

    protected String getFileTransferBaseDir()
    {
        return CSBLOper.getFtpDir();
    }
   
   
}
