/*
 * Copies the IP address carried by a trap onto the matching Ip_Logical record of the trap's
 * device. onEvent reads the interface index and address from the trap's var binds. It then lists
 * the device's Ip_Logical entries filtered by that index, sets the first match's destination
 * address and submits a modify. Both calls go through the ConfigService bean built in the
 * constructor and use the shared CSEventReceiver.session. A failed list or modify is traced and
 * the method returns, and any exception is caught and logged.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CSIPEventProcessor implements EventListenerItf {
    /**
     * Created once in the constructor and shared by the list and modify calls of every event.
     */
    private ConfigService csBean;
		
    public CSIPEventProcessor (){
	    Debug.trace( "ConfigService",3,
			 "In CSIPEventProcessor constructor");

	try {
	    csBean = (ConfigService) ZMSUtils.createEJB("ConfigService");
	} catch (Exception e) {
	    Debug.katch("ConfigService",e);
	}
	    
    }

    public void onEvent(Object rsp){
		
	Debug.trace( "ConfigService",3,
		     "CS---In CSIPEventProcessor.onEvent");

	try {
	    // Only the first response element is read; the cast fails for any other data type, which
	    // lands in the catch below.
	    NotificationResponse trapRsp = (NotificationResponse)rsp;
	    FSTrapEventData trapData = 
		(FSTrapEventData)trapRsp.getCommonResponseElement(0).getData();

	    FSTrapVarBindsData varbinds = trapData.getVarBindsAsData();
	    String ifIndex = varbinds.getValueAsString("dhcpTrapDorvovanIpInterfaceIndex");
	    String ipAddress = varbinds.getValueAsString("ipIfAddr");
	    // The entity handle of this trap carries a device handle, not a physical one.
	    DeviceHandle deviceHandle = 
		(DeviceHandle)trapData.getEntityHandle().getHandle("Device");

	    // The root data holding the device handle scopes the list to that device, and the filter
	    // then narrows it to the interface index.
	    CSRootData rootData = new CSRootData();
	    rootData.setHandle(deviceHandle);

	    BaseFilter filter =
		new BaseFilter("Ip_Logical");

	    filter.setQueryElement("ifIndex", ifIndex);
	    FilterRequestElement reqElem = new FilterRequestElement(rootData, filter);
			
	    CommonRequest request = 
		new CommonRequest(ZMSRequestTypes.LIST, 
				  CSEventReceiver.session);
	    request.addCommonRequestElement(reqElem);
			
	    CommonResponse response = 
		(CommonResponse)csBean.list(request);

	    // The size check keeps getCommonResponseElement(0) from running on an empty result, for
	    // example when no Ip_Logical entry has the trap's ifIndex.
	    if ((response == null) || (response.size() <= 0) ||
		(response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)) { 
		Debug.trace( "ConfigService",1,
			     "CSIpEventProcessor: Failed to get ip with ifIndex - "+ifIndex);
		return;
	    }

	    // If several entries match, only the first is updated.
	    CSIpLogicalData ipData = (CSIpLogicalData)response.getCommonResponseElement(0).getData();
	    ipData.setDestAddr(ipAddress);


	    request = new CommonRequest(ZMSRequestTypes.MODIFY, true,CSEventReceiver.session);
	    request.addCommonRequestElement(new CommonRequestElement(ipData));
			
	    response = (CommonResponse)csBean.modify(request);

	    if ((response == null) || 
		(response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)) { 
		Debug.trace( "ConfigService",1,
			     "CSIpEventProcessor: Failed to update ip (ifIndex - "+ifIndex+ 
			     ") with address - "+ipAddress);
		return;
	    }

	} catch (Exception e) {
	    Debug.katch("ConfigService",e);
	}		
    }
}
