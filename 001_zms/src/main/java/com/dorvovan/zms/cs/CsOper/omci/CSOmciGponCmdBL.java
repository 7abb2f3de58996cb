/*
 * Sends one OMCI command (apply, reboot or resync) to a single ONU through the network service.
 * defaultModifyOper first reads the ONU's ifOperStatus from the device. Only when that reads as 1
 * does setAttrValues fill in the ONU id, OLT port id, card slot, operation code and filter mask
 * before the preprocess and send steps. In offline mode both the check and the send are skipped.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciGponCmdHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciGponCmdData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Iterator;

public class CSOmciGponCmdBL extends CSOmciBL
{
    /**
     * Checks that the ONU is up on the device and, if so, sends the
     * command to it. Nothing is sent when offline.
     *
     * @throws ZMSException 
     */
    protected void defaultModifyOper() throws ZMSException
    {
        // Only element 0 is checked for ONU state, although setAttrValues fills in every element
        // of the request.
        CSOmciGponCmdData onuCmdData = (CSOmciGponCmdData)request.getCommonRequestElement(0).getData();
        
        if( !offline )
        {
        	int onuIfIndex = onuCmdData.getOnuIfIndex().getCurrentValue();
        	// The OID is built from the ONU's ifIndex; for example, ifIndex 27 reads
        	// "ifOperStatus.27".
        	String onuIfoperStatus = CSBLOper.getOIDFromDevice(
                    getDeviceData(), "ifOperStatus." + onuIfIndex);
        	
        	// A missing ifOperStatus fails the request without sending the command.
        	if(onuIfoperStatus == null)
        		throw new ZMSException("Could not retrieve the ifOperStatus of the ONU. " +
                		"Please config sync with the device and retry the operation.");
        	
        	try
        	{
        		int onuIfoperStatusValue = Integer.parseInt(onuIfoperStatus);
        		// In the standard interface MIB the value 1 means up. Any other value sets a
        		// FAILURE overall status and throws, and that ZMSException passes straight through
        		// the NumberFormatException handler.
        		if (onuIfoperStatusValue != 1)
        		{
        			OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
                            "CS_ONU_MUST_BE_UP_FOR_RUNNING_COMMANDS");
        			response.setOverallStatus( os );
        			Debug.trace("CommonService", 1,
        					"ONU with ifIndex " + onuIfIndex + " is not UP on device " + 
        					getDeviceData().getNameAndIp() + ". Hence command cannot be run.");
        	    	throw new ZMSException(os);
        		}
        	}
        	catch(NumberFormatException ex)
        	{
        		// A reply that is not a number is treated the same as a missing one.
        		throw new ZMSException("Could not retrieve the ifOperStatus of the ONU. " +
                		"Please config sync with the device and retry the operation.");
        	}
        	
        	// The attributes must be set before the preprocess and send steps, which work on the
        	// filled-in request data.
        	setAttrValues();
        	nwsPreprocessModifyOper();            
            sendToNws();
        }
    }
   
    protected void setAttrValues() throws ZMSException
    {
        Iterator iter = request.getKeys();
        while (iter.hasNext()) 
        {
            Integer next = (Integer) iter.next();

            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSOmciGponCmdData onuCmdData = (CSOmciGponCmdData)reqElem.getData();
            onuCmdData.createAllAttributes();
            
            OmciGponCmdHandle onuCmdH = (OmciGponCmdHandle)onuCmdData.getHandle();
            PhysicalHandle onuH = (PhysicalHandle)onuCmdH.getHandle("Physical");
            GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)onuH.getParentHandle();
            // The OLT data is loaded from the data store so that its ifTypePortId can serve as the
            // command's OLT value, while the slot comes from the id of the handle's Card part.
            CSGponOltPhysicalData oltData = (CSGponOltPhysicalData)getCSEntityFromDs(oltH);
            onuCmdData.setCmdOnu(onuH.getHandleId());
            onuCmdData.setCmdOlt(oltData.getIfTypePortId().getCurrentValue());
            onuCmdData.setCmdSlot(onuCmdH.getHandle("Card").getHandleId());
            onuCmdData.setCmdOperation(getCmdOperation(onuCmdH));
            // Bits 1, 2 and 3 are set on top of whatever mask the data already holds.
            ZBitSet bitSet = onuCmdData.getCmdFilterMask();
            bitSet.setCurrentValueBit(1);
            bitSet.setCurrentValueBit(2);
            bitSet.setCurrentValueBit(3);
        }
    }

    /**
     * Maps apply to 1, resync to 2 and reboot to 3. Any other type, including upgrade, yields -1.
     */
    protected int getCmdOperation(OmciGponCmdHandle onuCmdH)
    {
    	int cmdOp = -1;
    	String cmdType = onuCmdH.getTypeAsString();
    	if(cmdType.equals("OmciOntApply"))
    		cmdOp = 1;
    	else if(cmdType.equals("OmciOntReboot"))
    		cmdOp = 3;
    	else if(cmdType.equals("OmciOntResync"))
    		cmdOp = 2;
    	
    	return cmdOp;
    }
    
    protected void basicValidate() throws ZMSException
    {
        // Replaces the parent's validation with this single call.
        modifyGenAndSpecProfilesIfNewME_FileImported();
    }
}
