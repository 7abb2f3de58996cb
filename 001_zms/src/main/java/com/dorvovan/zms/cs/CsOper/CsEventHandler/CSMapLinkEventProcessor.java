/*
 * Handles MapLink traps, acting only on trap codes 66 and 67. For those it fetches the trap's
 * device through the inherited ds bean, using a GET request built on the shared
 * CSEventReceiver.session. It then passes that device data and the trap's interface index to
 * MapLinkUtils.updateRprLinksFromDevice. Other codes are ignored, and any exception is traced at
 * level 1 rather than rethrown, so the closing trace still runs.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

/**
 * Top level class for handling MapLink RprPhysical trap events.
 */
public class CSMapLinkEventProcessor extends CSEventProcessor
{
    public CSMapLinkEventProcessor()
    {
    }

    /**
     * Method called to process an event.
     * @param data the event data to be processed
     */
    public void onEvent(Object data)
    {
        Debug.trace("ConfigService", 3, "CSMapLinkEventProcessor.onEvent() begin");

        try {
        	NotificationResponse response = 
        		(NotificationResponse)data;
    		FSTrapEventData trap = (FSTrapEventData)response.
    			getCommonResponseElement(0).getData();

    		// Any other trap code skips all work and falls through to the end trace.
    		if (( trap.getTrapCode() == 66 )
    				|| ( trap.getTrapCode() == 67 ))
    		{
    			FSTrapVarBindsData varBindsData = trap.getVarBindsAsData();
    			DeviceHandle devHandle = 
    				(DeviceHandle)trap.getEntityHandle().getHandle("Device");

    			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(
            			ZMSRequestTypes.GET,
            			devHandle, CSEventReceiver.session);

            	CommonResponse rsp = (CommonResponse)ds.get(req);

            	// The device data comes from the first element of the GET response; a null data
            	// object skips the link update.
            	CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));

            	CSDeviceData deviceData = (CSDeviceData) elem.getData();

            	if ( deviceData != null )
            	{
            		MapLinkUtils.updateRprLinksFromDevice(deviceData, varBindsData.getIfIndex());
            	}
    		}
        } catch (Exception e) {
        	Debug.trace("ConfigService", 1, "Failed to process MapLink Rpr Physical trap: " + e);
        }
		Debug.trace("ConfigService", 3, "CSMapLinkEventProcessor.onEvent() end");
    }
}
