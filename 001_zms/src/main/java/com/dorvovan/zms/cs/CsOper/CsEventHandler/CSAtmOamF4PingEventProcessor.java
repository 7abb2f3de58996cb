/*
 * Handles an ATM OAM F4 ping trap for a VPI. If the VPI's stored oamF4Ping value is not 1, it sets
 * it back to 1, and it then records the ping result as an info event through the fault service.
 * The VPI handle is the parent of the trap entity's handle. The record is read with the inherited
 * ds and written back with cs.modify. Any Exception is traced and swallowed inside onEvent, so a
 * failure at any step skips the steps after it.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

public class CSAtmOamF4PingEventProcessor extends CSEventProcessor {

	public void onEvent(Object data) {
		Debug.trace("ConfigService", 3, "CSAtmOamF4PingEventProcessor.onEvent() begin");
		
		try {
			NotificationResponse response = (NotificationResponse)data;
			// get the trap data
			FSTrapEventData trap = (FSTrapEventData)response.getCommonResponseElement(0).getData();
			FSTrapVarBindsData varBindsData = trap.getVarBindsAsData();
			
			// get the vpi parent
			AtmVpiHandle vpiHandle = (AtmVpiHandle)trap.getEntityHandle().getParentHandle();
			// A trap entity with no parent stops here, so neither the database nor the fault
			// service is touched.
			if (vpiHandle == null) {
				Debug.trace("ConfigService", 1, "Not processing Atm Vcl Ext OAM F4 Ping trap: AtmVpi not in DB");
				
				return;
			}
		
			// retrieve the vpi from DB
			CommonRequest req = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, vpiHandle, CSEventReceiver.session);
			CommonResponse rsp = (CommonResponse)ds.get(req);
			// An empty GET result skips the reset, but control still falls through to the info
			// event below.
			if (rsp.size() > 0) {
				CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
				CSAtmVpiData vpi = (CSAtmVpiData)elem.getData();
				
				// check if F4 ping is already disabled
				ZInteger zping = vpi.getOamF4Ping();
				// A VPI without an oamF4Ping attribute is left as it is.
				if (zping != null) {
					int ping = zping.getCurrentValue();
					// Only a value other than 1 causes a database write; a stored 1 just logs and
					// moves on.
					if (1 != ping) {
						// radio button is not set to disabled, so set it back
						vpi.setOamF4Ping(1);
						
						// update the database
						req = new CommonRequest(ZMSRequestTypes.MODIFY, CSEventReceiver.session);
						req.addCommonRequestElement(new CommonRequestElement(vpi));
						req.setOffline(true);
						rsp  = (CommonResponse)cs.modify(req);
					} else {
						Debug.trace("ConfigService", 1, "Not processing Atm OAM F4 Ping trap: ping = disabled");
					}
				}
			}
			
			// create an info log event when the ping has completed
			ATMLogicalHandle atmh = (ATMLogicalHandle)vpiHandle.getParentHandle();
			InfoEventHandle ieh = new InfoEventHandle(atmh,
										atmh.getGroup(),
										0);
			FSInfoEventData iedata = new FSInfoEventData(ieh);
			iedata.setName("OAMF4Ping");
			String status = varBindsData.getValueAsString("zhoneAtmVclExtOamF4PingStatus");
			// Only the exact string "1" gives SUCCESS, and every other value gives FAILED. A null
			// status throws into the catch, and no event is added.
			if (status.equals("1")) {
				iedata.setStatus("SUCCESS");
			}
			else {
				iedata.setStatus("FAILED");
			}
			
			// The FaultService bean is created again for each trap; it is not cached.
			FaultService fs = (FaultService)ZMSUtils.createEJB("FaultService");
			req = new CommonRequest(ZMSRequestTypes.ADD, CSEventReceiver.session);
			CommonRequestElement el = new CommonRequestElement(iedata);
			req.addCommonRequestElement(el);
			fs.add(req);
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "Failed to process Atm Vcl Ext OAM F4 Ping trap: " + e);
		}
		
		Debug.trace("ConfigService", 3, "CSAtmOamF4PingEventProcessor.onEvent() end");
	}
                                
}
