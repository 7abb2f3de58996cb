/*
 * A tree-side listener for one device. Its key is the device's IP string, captured when it is
 * built. Each Boolean it receives from the broker sets the device's full-update-in-progress flag.
 */
package com.dorvovan.zms.cz.service.configSync.notification;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;

public class CZCSSEventHandler implements EventListenerItf {
     private CZFWBaseDevice device;
     private String key;

    public CZCSSEventHandler(CZFWBaseDevice deviceObject) 
    {
        device = deviceObject;
        // The device data must be a CSDeviceData, or construction throws ClassCastException.
        CSDeviceData deviceData = (CSDeviceData)device.getData();
        key = deviceData.getDeviceIP().getCurrentValueAsString();
    }
	
    public String getKey() 
    {
        return key;
    }
		
    public void onEvent(Object o)
    {
        Boolean isCSSStarted = (Boolean)o;
        device.setFullUpdateInProgress(isCSSStarted.booleanValue());
    }

    public void dispose()
    {
    	// After dispose, getKey returns null, so removal from the broker, which looks up by key,
    	// has to happen first.
    	device = null;
        key = null;
    }
}
