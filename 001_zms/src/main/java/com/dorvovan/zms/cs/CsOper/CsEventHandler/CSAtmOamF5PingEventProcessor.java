/*
 * Handles an ATM OAM F5 ping trap for a VCL endpoint. If the endpoint's stored oamF5Ping value is
 * not 1, it sets it back to 1, and it then records the ping result as an info event through the
 * fault service. The endpoint handle is the parent of the trap entity's handle. The record is read
 * with the inherited ds and written back with cs.modify. Any Exception is traced and swallowed
 * inside onEvent.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.VclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CSAtmOamF5PingEventProcessor extends CSEventProcessor {

	public void onEvent(Object data) {
		Debug.trace("ConfigService", 3, "CSAtmOamF5PingEventProcessor.onEvent() begin");
		
		try {
			NotificationResponse response = (NotificationResponse)data;
			// get the trap data
			FSTrapEventData trap = (FSTrapEventData)response.getCommonResponseElement(0).getData();
			FSTrapVarBindsData varBindsData = trap.getVarBindsAsData();
			
			// get the pvc
			VclAtmEndPointHandle pvcHandle = (VclAtmEndPointHandle)trap.getEntityHandle().getParentHandle();
			// A trap entity with no parent ends processing here, before any database or
			// fault-service call.
			if (pvcHandle == null) {
				Debug.trace("ConfigService", 1, "Not processing Atm OAM F5 Ping trap: Vcl not in DB");
				
				return;
			}
		
			// retrieve the pvc from DB
			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, pvcHandle, CSEventReceiver.session);
			CommonResponse rsp = (CommonResponse)ds.get(req);
			// When the GET returns nothing, both the reset and the info event are skipped, so this
			// trap leaves no record.
			if (rsp.size() > 0) {
				CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
				CSVclAtmEndPointData pvc = (CSVclAtmEndPointData)elem.getData();
				
				// check if F5 ping is already disabled
				ZInteger zping = pvc.getOamF5Ping();
				// An endpoint without an oamF5Ping attribute still gets the info event below.
				if (zping != null) {
					int ping = zping.getCurrentValue();
					// Only a value other than 1 triggers the offline MODIFY; a stored 1 just logs.
					if (1 != ping) {
						// radio button is not set to disabled, so set it back
						pvc.setOamF5Ping(1);
						
						// update the database
						req = new CommonRequest(ZMSRequestTypes.MODIFY, CSEventReceiver.session);
						req.addCommonRequestElement(new CommonRequestElement(pvc));
						req.setOffline(true);
						rsp  = (CommonResponse)cs.modify(req);
					} else {
						Debug.trace("ConfigService", 1, "Not processing Atm OAM F5 Ping trap: ping = disabled");
					}
				}
			
				// create an info log event when the ping has completed
				VclAtmEndPointHandle atmh = (VclAtmEndPointHandle)pvc.getHandle();
				InfoEventHandle ieh = new InfoEventHandle(atmh,
											atmh.getGroup(),
											0);
				FSInfoEventData iedata = new FSInfoEventData(ieh);
				iedata.setName("OAMF5Ping");
				String status = varBindsData.getValueAsString("zhoneAtmVclExtOamF5PingStatus");
				// Only the exact string "1" gives SUCCESS. A null status throws into the catch, so
				// no event is added.
				if (status.equals("1")) {
					iedata.setStatus("SUCCESS");
				}
				else {
					iedata.setStatus("FAILED");
				}
				
				FaultService fs = (FaultService)ZMSUtils.createEJB("FaultService");
				req = new CommonRequest(ZMSRequestTypes.ADD, CSEventReceiver.session);
				CommonRequestElement el = new CommonRequestElement(iedata);
				req.addCommonRequestElement(el);
				fs.add(req);
			}
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "Failed to process Atm OAM F5 Ping trap: " + e);
		}
		
		Debug.trace("ConfigService", 3, "CSAtmOamF5PingEventProcessor.onEvent() end");
	}
                                
}
