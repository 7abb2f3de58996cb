/*
 * After an add or a modify, both post-processing hooks run the same pass over the response. Each
 * subscriber's interface name is set from the device handle and that subscriber's interface index.
 */
package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Iterator;

public class CSDynOmciCpeVoipSubscriberBL extends CSDynOmciCpeOnuBL 
{

	    // Fills in the ONU interface name of every subscriber in the response
	    protected void updateName() throws ZMSException
	    {
	        Iterator iter = response.getKeys();
	        while(iter.hasNext())
	        {
	            // Response keys are cast to Integer, so any key of another type throws
	            // ClassCastException and stops the pass.
	            Integer next = (Integer) iter.next();
	            CommonResponseElement reqElem =
	                response.getCommonResponseElement(next);
	            CSDynOmciCpeVoipSubscriberData sbrData = (CSDynOmciCpeVoipSubscriberData) reqElem.getData();           
	            // The name comes from the shared static lookup in CSBLOper, keyed by this device's
	            // handle and the subscriber's current ifIndex value.
	            sbrData.setOnuIfName(CSBLOper.getOnuIfName((DeviceHandle) getDeviceData().getHandle(),sbrData.getIfIndex().getCurrentValue()));                
	        }
	    }
	    /**
	     * Add and modify both end with the same name fill, so a changed ifIndex gets a fresh name
	     * too.
	     */
	    protected void postProcessAddOper() throws ZMSException
	    {
	        updateName();
	    }
	    protected void postProcessModifyOper() throws ZMSException
	    {
	    	updateName();
	    }
}
