package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDS3UnchannelizedPhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Business logic for provisioning an unchannelized T/E3 physical port.
 *
 * 
 */
public class CSDS3UnchannelizedPhysicalBL extends CSPhysicalBL
{
    
    /**
     * Category: modify
     *
     * Use this method to add attributes in force modify NWS attribute list.
     *
     * 
     * @param nwsAttrList force modify NWS attribute list
     */    
    protected void addAttrsToSync(Vector nwsAttrList)
    {
        // Adds the unchannelized T/E3 attribute names to the force-modify sync list after the
        // parent's entries. A null list is ignored and the parent is not called.
        if (null != nwsAttrList)
        {
            super.addAttrsToSync(nwsAttrList);

            nwsAttrList.add("lineType");
            nwsAttrList.add("lineCoding");
            nwsAttrList.add("sendCode");
            nwsAttrList.add("circuitId");
            nwsAttrList.add("loopbackCfg");
            nwsAttrList.add("transClockSource");
            nwsAttrList.add("remoteLoop");
            nwsAttrList.add("lineLength");
            nwsAttrList.add("lineTrapEnable");
            nwsAttrList.add("channelization");
            nwsAttrList.add("farEndLineIndex");
            nwsAttrList.add("farEndEquipCode");
            nwsAttrList.add("farEndFacilityIdCode");
            nwsAttrList.add("farEndFrameIdCode");
            nwsAttrList.add("farEndLocationIdCode");
            nwsAttrList.add("farEndUnitCode");
        }
    }   
    
    /**
     * Validate the incoming data for a modify operation.
     * 
     */
    protected void modifyValidate() throws ZMSException
    {
        // Only clock source is validated on modify, one element at a time in key order. The first
        // failure stops the loop.
        Debug.trace("ConfigService", 3, "CSDS3UnchannelizedPhysicalBL.modifyValidate() begin");
        
        CSDS3UnchannelizedPhysicalData phyData = null;

        // Get the list of keys from the request.
        for (Iterator iter = request.getKeys(); iter.hasNext();)
        {
            // Access data.
            phyData = (CSDS3UnchannelizedPhysicalData)request.getCommonRequestElement((Integer)iter.next()).getData();
            
            // Validate the clock source parameters.
            validateClockSource(phyData);
            
        }//end for
        
        Debug.trace("ConfigService", 3, "CSDS3UnchannelizedPhysicalBL.modifyValidate() end");
    }//end modifyValidate
}
