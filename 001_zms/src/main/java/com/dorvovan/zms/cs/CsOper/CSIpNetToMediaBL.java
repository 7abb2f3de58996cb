package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpNetToMediaData;

import java.util.Iterator;

/**
 * Business logic for IP net-to-media (ARP) entries.
 */
public class CSIpNetToMediaBL extends CSBLOper
{

    /**
     * Update the LineGroupId and LineGroupKey fields.
     * @throws  ZMSException if a system error occurs
     */
    protected void addValidate() throws ZMSException{
    	
    	// If in CSS mode don't validate
    	if(cssMode) return;
    	
        CommonRequestElement reqElem = null;
        CSIpNetToMediaData arpData = null;

        Integer next;
        for(Iterator iter = request.getKeys(); iter.hasNext();){
            next = (Integer)iter.next();
            reqElem = request.getCommonRequestElement(next);
            arpData = (CSIpNetToMediaData)reqElem.getData();

            updateLineGroupInfo(arpData);
        }
    }

    /**
     * Update the LineGroupId and LineGroupKey fields from the parent object.
     * @param     arpData    ARP data to update
     * @throws  ZMSException if a system error occurs
     */
    private void updateLineGroupInfo(CSIpNetToMediaData arpData) throws ZMSException
    {
        // Make sure our object is not null
        if (arpData != null)
        {
            // Check the key first
            ZLong lgKeyAttr = arpData.getLineGroupKey();
            // Only a missing key, or one still at its default, is filled in. A key that is already
            // set is left alone.
            if (lgKeyAttr == null ||
                 lgKeyAttr.getCurrentValue() == lgKeyAttr.getDefaultValue())
            {
                EntityHandle parentHandle = arpData.getEntityHandle().getParentHandle();
                // Line group data can only be inherited when the parent is an IP logical
                // interface. Other parents leave the fields unchanged.
                if (parentHandle.getTypeAsString().equals("Ip_Logical"))
                {
                    CSIpLogicalData ipData = (CSIpLogicalData)getCSEntityFromDs(parentHandle);
                    if (ipData != null) {
                        // Set our values from the IP parent
                        arpData.setLineGroupId(ipData.getLineGroupId().getCurrentValue());
                        arpData.setLineGroupKey(ipData.getLineGroupKey().getCurrentValue());
                    }
                }
            }
        }
    }
}
