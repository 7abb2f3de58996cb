/*
 * Handles a GM3200 software download request. Before validation or a read, changeRequest rewrites
 * the request. An activation request is left as is. Any other request is replaced by two elements,
 * FTP settings first and download settings second, built from handles with the same parent, group
 * id and download id. On modify, a non-activation request first writes five attributes straight to
 * the device over SNMP at each attribute's current index, then goes to the NWS unless offline.
 * defaultModifyOper reads dlData, which only changeRequest sets, so changeRequest must have run
 * before it.
 */
package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.gigamux.GM3200SoftwareDownloadHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM3200SoftwareDownloadData;
import com.dorvovan.zms.dr.DrOper.DrCmd.DRDumpCmd;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

public class CSGM3200SoftwareDownloadBL extends CSGigaMuxBL  
{

	/**
	 * FTP half of a split request, built by changeRequest.
	 */
	private CSGM3200SoftwareDownloadData dlftpData;
	/**
	 * Download half of a split request, built by changeRequest.
	 */
	private CSGM3200SoftwareDownloadData dlDownloadData ;
	/**
	 * Data of the request's first element as it was before any split; later steps read it.
	 */
	private CSGM3200SoftwareDownloadData dlData ;

    protected void getOper() throws ZMSException
    {
        changeRequest();
        super.getOper();
    }
    protected void basicValidate() throws ZMSException
    {
        changeRequest();
        super.basicValidate();       
    }
    // Splits a non-activation request into an FTP part and a download part
    protected void changeRequest() throws ZMSException
    {
    	// Only the first element is read; any others are dropped by the clear below when a split
    	// happens.
    	CommonRequestElement elem = request.getCommonRequestElement(0);
    	GM3200SoftwareDownloadHandle handle =  (GM3200SoftwareDownloadHandle)elem.getHandle();
    	dlData = (CSGM3200SoftwareDownloadData)elem.getData();
    	
    	// Activation requests skip the split and keep their single original element.
    	if(! dlData.isActivation() )
    	{
    		GM3200SoftwareDownloadHandle handle1 =  
    			new GM3200SoftwareDownloadHandle(
    					handle.getParentHandle(),
    					handle.getGroupId().getCurrentValue(),
    					handle.getSoftwareDownloadId().getCurrentValue(),
    					"GM3200SoftwareDownloadFtp"		
    			);
    	    	
    		GM3200SoftwareDownloadHandle handle2 =  
    			new GM3200SoftwareDownloadHandle(
    					handle.getParentHandle(),
    					handle.getGroupId().getCurrentValue(),
    					handle.getSoftwareDownloadId().getCurrentValue(),
    					"GM3200SoftwareDownload"		
    			);
    		
    		// Each new data object gets only its own group of attributes, created by the two
    		// create calls below before any setter runs.
    		dlftpData = new CSGM3200SoftwareDownloadData (handle1);
    		dlDownloadData  = new CSGM3200SoftwareDownloadData (handle2);
    		
    		dlftpData.createDlFtpAttributes();
    		dlDownloadData.createDlDownloadAttributes();    		
    		
    		dlftpData.setDlFtpIp ( dlData.getDlFtpIp() );
    		dlftpData.setDlFtpLoginId ( dlData.getDlFtpLoginId() );
    		dlftpData.setDlFtpPasswd ( dlData.getDlFtpPasswd() );
    		dlftpData.setDlFtpPort ( dlData.getDlFtpPort());
    		dlftpData.setDlFtpMode( dlData.getDlFtpMode());
    		// Both halves carry the original timestamp, instance key and name, so they stay tied
    		// to the same download entry.
    		dlftpData.setTimestamp(dlData.getTimestamp().getCurrentValue());
    		dlftpData.setInstanceKey(dlData.getInstanceKey().getCurrentValue());
    		dlftpData.setName(dlData.getName().getCurrentValue());
    		
    		dlDownloadData.setDlType ( dlData.getDltype() );
    		dlDownloadData.setDlLocation ( dlData.getDlLocation() );
    		dlDownloadData.setDlShelf ( dlData.getDlShelf() );
    		dlDownloadData.setDlSlot ( dlData.getDlSlot());
    		dlDownloadData.setDlFilename( dlData.getDlFilename());
    		dlDownloadData.setTimestamp( dlData.getTimestamp().getCurrentValue() );
    		dlDownloadData.setInstanceKey(dlData.getInstanceKey().getCurrentValue());
    		dlDownloadData.setName(dlData.getName().getCurrentValue());
    		
    		// Clearing first leaves the request with exactly two elements, the FTP part at index 0
    		// and the download part at index 1.
    		request.clear();
    		CommonRequestElement elem1 = new CommonRequestElement( dlftpData );
    		CommonRequestElement elem2 = new CommonRequestElement( dlDownloadData );
    		
    		request.addCommonRequestElement(elem1);
    		request.addCommonRequestElement(elem2);
    	}
    }  
    // Sets the attribute directly on the device, at the device's current index
    private void setIndexAttr(String oidName,String oidValue)
    	throws ZMSException
    {
    	CSDeviceData devData = getDeviceData();
    	String currentIndex;
       	DRDumpCmd dr = new DRDumpCmd();
    
    	// The OID is oidName with the index string appended directly, with no separator added, so
    	// the index format must already fit.
    	currentIndex  =   dr.getCurrentIndex(devData,oidName);
    	
        Debug.trace("ConfigService",1,"Index in device for"+oidName+"is : "+currentIndex);    		
    	
    	ZIPAddress ipAddr = devData.getDeviceIP();
        ZString pass =  devData.getPrefCommName();
        String oid = oidName + currentIndex;
	    try {
	    		 // The preferred community name is passed for both community arguments.
	    		 NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr,pass,pass);
	    		 NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);	    		 
	    		 protocol.addToDeviceRep(oid,oidValue);
	    		 protocol.sendToDevice(NWSProtocol.SET);
	    	   } 

	    	catch(NWSException nwsExp){
	    		Debug.katch("NetworkService",nwsExp);
	    		// SNMP failures come back as a CommandException that keeps the NWS error name and
	    		// gives the attribute, value and device address.
	    		throw new CommandException
	    		  ( nwsExp.getErrorName(), 
	    		    "Fail to set "+ oidName+ " to " + oidValue +" on " +  ipAddr.getCurrentValueAsString() , null
	    		  );
	    	}  	
    }

    protected void defaultModifyOper() throws ZMSException
    {
    	// Direct device writes happen before the NWS step and even when offline; a failed write
    	// throws and skips the NWS step.
    	if (!dlData.isActivation()){
    		modifyIndexAttrs();
    	}
        if (!offline)
        {
            nwsPreprocessModifyOper();
            // The modify goes to the NWS through the add path.
            sendAddToNws();
        }

    }
    
    /**
     * Each write is a separate SNMP SET in this order; a failure stops the rest, so earlier writes
     * stay applied.
     */
    protected void modifyIndexAttrs() throws ZMSException
    {
		setIndexAttr("dlFtpIp",dlData.getDlFtpIp().getCurrentValueAsString());
		setIndexAttr("dlType",dlData.getDltype().getCurrentValueAsString());
		setIndexAttr("dlLocation",dlData.getDlLocation().getCurrentValueAsString());
		setIndexAttr("dlShelf",dlData.getDlShelf().getCurrentValueAsString());
		setIndexAttr("dlSlot",dlData.getDlSlot().getCurrentValueAsString());
    }

}
