/*
 * Builds and sends a database backup command for a Linux CPE pseudo-device. setAttrValues picks
 * one of two modes by setting action1 to 8 or 9. In mode 9 it also fills the FTP credentials and a
 * default remote file name, and in both modes it copies the remote path into the local path.
 * sendCommandToDevice then makes two NWS config requests in a fixed order: first the file and FTP
 * attributes, then action1 on its own. That is why setNwsAttrList is left empty. A failure in
 * either step is rethrown as a ZMSException that carries only the original message.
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

public class CSDorvovanLinuxPDevBackupDbBL extends CSPDevBackupDbBL
{

    /*****************************************************************
     *  Data that is common for a given BL should be set here. 
     * @param data
     *****************************************************************/
    protected void setAttrValues(CSPDevSysOperationsData data) 
    {
        if (isBackupOnCpe(data))
        {
            //=================================================
            // Back up the DB directly on the CPE device
            //=================================================
            data.setAction1(8);
            // In the on-device branch no new credentials are assigned; the old values are set
            // equal to the current ones, so the login and password stay as the caller supplied
            // them.
            data.getFtpLogin().setOldValue( data.getFtpLogin().getCurrentValue());
            data.getFtpPassword().setOldValue( data.getFtpPassword().getCurrentValue());   
        } 
        else
        {
            //=================================================
            // Back up the DB to the FTP server
            //=================================================
            data.setAction1(9);                    
            data.setFtpLogin(CSBLOper.getFtpUser());
            data.setFtpPassword(CSBLOper.getFtpPassword());
            // Only an absent or zero-length remote path is replaced; any caller-supplied name is
            // kept as given.
            if ( data.getRemoteFilePath() == null || data.getRemoteFilePath().getCurrentValue().length() == 0) 
        	    data.setRemoteFilePath(getDefaultFilename(data));
        }
        // Runs for both branches, so the local path always ends up equal to the remote path,
        // either the caller's value or the generated default.
        data.setlocalFilePath(data.getRemoteFilePath().getCurrentValue());          
    }

    /******************************************************************
     * The NWS attributes are set in sendCommandToDevice
     *******************************************************************/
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
     	// The order matters: the attributes must be accepted before action1 is sent. If
     	// setDnldAttributes throws, startDownload never runs. Any exception, checked or not, is
     	// wrapped, and only its message survives.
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
    	
    	// Mode 9 sends LocalFilePath plus the four FTP attributes. Any other action1 value, such
    	// as 8, sends LocalFilePath alone.
    	Vector nwsAttrList = new Vector();
		nwsAttrList.add("LocalFilePath");
		if ( dnldData.getAction1().getCurrentValue() == 9 ) {
    		nwsAttrList.add("ftpLogin");
    		nwsAttrList.add("ftpPassword");
    		nwsAttrList.add("primaryFtpServer");
    		nwsAttrList.add("remoteFilePath");
		}
	    // This replaces the attribute list on the shared data object, so the list in place when
	    // makeNWSConfigReq reads dnldData is this one and not the later action1-only list.
	    dnldData.setNwsAttrList(nwsAttrList);
		
    	CommonRequestElement onePhyReqElem = new CommonRequestElement(dnldData);
        onePhyReq.addCommonRequestElement(onePhyReqElem);
   
    	NWSRequest nwsReq = new CommonNWSOper().makeNWSConfigReq(dnldData);
    	CommonResponse nwsResponse   	  = sendToNwS(nwsReq,false);
    	// A non-OK reply throws with the overall status, which stops the backup before
    	// startDownload is reached.
    	if (!CSBLOperUtil.isOk (nwsResponse))
    	{
            throw new ZMSException(nwsResponse.getOverallStatus());
        }
    }
    
    private void startDownload(CSPDevSysOperationsData dnldData) throws ZMSException, Exception
    {
        // The second step sends only action1, after the file attributes were accepted in the
        // previous call.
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

    /**
     * The empty body replaces the inherited behaviour, so no backup file is created here.
     */
    protected void createEmptyBackupFile(CSPDevSysOperationsData data) throws ZMSException
    {
    }

    protected String getDefaultFilename(CSPDevSysOperationsData data)
    {
        // The parent handle of the operation's entity is taken to be the pseudo-device itself; it
        // is used both for the lookup and in the trace message.
        PseudoDeviceHandle pDevH = (PseudoDeviceHandle)data.getEntityHandle().getParentHandle();
        
        // These literals are the fallback name parts used when the lookup below throws a
        // ZMSException. Other exception types are not caught here.
        String cpeType = "dorvovanLinuxCpe";
        String cpeSN = "serialNumber";
        
        try
        {
            CSPseudoDeviceData cpe = (CSPseudoDeviceData)getEntityFromDs(pDevH);
            cpeType = CSDorvovanLinuxPseudoDeviceBL.getCpeType(cpe);
            cpeSN   = CSDorvovanLinuxPseudoDeviceBL.getCpeSerialNumber(cpe);
        }
        catch(ZMSException e)
        {
            Debug.trace("ConfigService",1,"Eror occurred while trying to retrieve cpeData for "+pDevH);
        }
     	// Minute resolution with the default locale's month abbreviation. Two names made for the
     	// same device within one minute are therefore identical.
     	SimpleDateFormat df = new SimpleDateFormat("MMM_dd_HH_mm");
        String date = df.format(new Date());

        StringBuffer filename = new StringBuffer(64);
        // The result has the form type_serial_MMM_dd_HH_mm.tar.gz. For example, type T and serial
        // S give T_S_ followed by the formatted time and .tar.gz.
        filename.append(cpeType).append('_');
        filename.append(cpeSN).append('_');
        filename.append(date);
        filename.append(".tar.gz");
        return filename.toString();
    }

    protected String getFileTransferBaseDir()
    {
        // Transfers use the shared FTP directory from CSBLOper, the same one the restore operation
        // uses.
        return CSBLOper.getFtpDir();
    }
   
   
}
