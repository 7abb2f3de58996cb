/*
 * Validates modifications of T1 channels. For each element in the request, it checks the transmit
 * clock source. If the value changed to 3 and the channel is an eligible system clock source, it
 * rejects the whole modification with a ZMSException. Adding relatives is overridden to do
 * nothing.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;

import java.util.Iterator;

public class CST1ChannelBL extends CSDS1ChannelBL{

	
	/**
	 * Empty override, so no related objects are added for this channel type.
	 */
	protected void processAddRelatives() {
		
	}

    protected void modifyValidate() throws ZMSException {
        Debug.trace("ConfigService", 3, "CST1ChannelBL.modifyValidate() begin");
    	CST1ChannelData grataDS1Channel = null;
    	Iterator iter = request.getKeys();
    	while (iter.hasNext()){
            // Each request element's data is cast to CST1ChannelData; data of any other type
            // throws ClassCastException.
            grataDS1Channel = (CST1ChannelData) request.getCommonRequestElement((Integer)iter.next()).getData();
            validateClockSource(grataDS1Channel);
    	}
        Debug.trace("ConfigService", 3, "CST1ChannelBL.modifyValidate() end");
    }
    
    protected void validateClockSource(CST1ChannelData grataDS1Channel) 
    throws ZMSException {
        Debug.trace("ConfigService", 3, "CST1ChannelBL.validateClockSource()...begin");
        
        ZInteger clockSource = grataDS1Channel.getTransClockSource();
        
        // Only a changed value that now equals 3 triggers the lookup; unchanged values or other
        // values pass.
        if (clockSource.hasChanged()) {
            if (clockSource.getCurrentValue() == 3) {
        		
        		// Reject the change if this channel is an eligible system clock source
                BaseFilter filter = new BaseFilter("SystemClock");
                filter.setQueryElement("physicalKey",
                                       grataDS1Channel.getInstanceKey().getCurrentValueAsString());
                filter.setQueryElement("clockEligibility",
                                       String.valueOf(1));
                // Counts SystemClock rows with this channel's instance key as physicalKey and
                // clockEligibility 1; any match aborts the modification.
                int count = getCount(new CSRootData(), filter);
                if (count > 0) {
                    throw new ZMSException("CS_USED_AS_SYSTEM_CLOCK_SOURCE");
                }
            } 
        }
    
        Debug.trace("ConfigService", 3, "CST1ChannelBL.validateClockSource()...end");
    }
}
