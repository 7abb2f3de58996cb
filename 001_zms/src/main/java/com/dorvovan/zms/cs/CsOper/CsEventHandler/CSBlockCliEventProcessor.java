/*
 * Copies the block-CLI value from a trap's var binds onto the matching device record. onEvent
 * reads the value and looks up the device named by the trap's device handle with a GET through the
 * config service bean. It then sets the flag on the returned data and writes it back with a
 * MODIFY. Both requests use the shared CSEventReceiver.session, and the bean is obtained once in
 * the constructor and reused for every event.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CSBlockCliEventProcessor implements EventListenerItf 
{
	/**
	 * Constructor
	 */
	public CSBlockCliEventProcessor() 
	{
		Debug.trace("ConfigService", 3, "In CSBlockCliEventProcessor constructor");
		try {
			csBean = (ConfigService) ZMSUtils.createEJB("ConfigService");
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
	}
	
	public void onEvent(Object rsp)
	{
		Debug.trace("ConfigService", 3, "CS---In CSBlockCliEventProcessor.onEvent");
		
		try {
			NotificationResponse trapRsp = (NotificationResponse)rsp;
			// Only the first response element is read. An event of another type, or a response
			// with no elements, throws here and is logged by the catch at the end.
			FSTrapEventData trapData = (FSTrapEventData)trapRsp.getCommonResponseElement(0).getData();
			FSTrapVarBindsData varbinds = trapData.getVarBindsAsData();
			int blockCli = varbinds.getBlockCli();
			
			//Get the trap's entity handle, and then the device handle from it...
			EntityHandle trapHandle = trapData.getEntityHandle();
			DeviceHandle deviceHandle = (DeviceHandle)trapHandle.getHandle("Device");
			CSRootData rootData = new CSRootData();
			rootData.setHandle(deviceHandle);
			BaseFilter filter = new BaseFilter("Device");
			FilterRequestElement reqElem = new FilterRequestElement(rootData, filter);
			CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, CSEventReceiver.session);
			request.addCommonRequestElement(reqElem);
			CommonResponse response = (CommonResponse)csBean.get(request);
			// The update is attempted only when the GET returned at least one element and reported
			// overall success. The first element is then taken as the device.
			if(null != response && response.size() > 0 && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				//Get the device data...
				CSDeviceData data = (CSDeviceData)response.getCommonResponseElement(0).getData();
				//Set the block CLI flag...
				data.setZmsBlockCLI(blockCli);
				// The same local request variable is replaced by a new MODIFY request that carries
				// only the changed device data.
				request = new CommonRequest(ZMSRequestTypes.MODIFY, true, CSEventReceiver.session);
				request.addCommonRequestElement(new CommonRequestElement(data));
				response = (CommonResponse)csBean.modify(request);
				// A failed or missing MODIFY response is logged at level 1 and is not retried.
				if(null == response || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
				{
					Debug.trace("ConfigService", 1, "CSBlockCliEventProcessor: Failed to update device " + 
							data.getDeviceIP().getCurrentValue() + " blockCli with value " + blockCli);
				}
			}
			else
			{
				Debug.trace("ConfigService", 1, "CSBlockCliEventProcessor: Failed to get device with id - " + deviceHandle.getHandleId());
			}
		} catch (Exception e) {
			// Every failure in onEvent ends here, so no exception reaches its caller.
			Debug.katch("ConfigService", e);
		}
	}
	
	private ConfigService csBean;
}
