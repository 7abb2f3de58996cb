/*
 * Records that a trap has been acknowledged by writing its sequence number into the owning
 * device's trap configuration through a ConfigService MODIFY request. Listeners are told about the
 * trap only when that request succeeds. The ConfigService reference is looked up lazily and cached
 * in a static field that acknowledge reads through initConfigService.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

/**
 * Acknowledges received traps on the device.
 */
public class TPTrapAcknowledger  {


	
	/**
	 * This will update device when user acknowledged this event. 
	 * 
	 * @param trapData FSTrapEventData
	 * @param rawTrap TrapEvent
	 */
	public void acknowledge(FSTrapEventData trapData, TrapEvent rawTrap)
	{
		try {
			Debug.trace("FaultService", 2, "TPTrapAcknowledger.acknowledge() - begin");
			EntityHandle parentHandle = (EntityHandle)trapData.getHandle();
			// The device handle is the "Device" component of the trap's entity handle, so the
			// trap's own config is never modified; the device's trap config is.
			BaseHandle deviceHandle = parentHandle.getHandle("Device");
			FSTrapVarBindsData varBinds = trapData.getVarBindsAsData();
			int seqNum = varBinds.getTrapSequence();
			Debug.trace("FaultService", 3, new StringBuffer().append("Acknowledging trap number: ").append(seqNum).toString());
			
			// If no config comes back, the next call throws and the outer catch logs it, so
			// nothing is modified or notified.
			CSTrapConfigData trapConfigData =TPUtil.getTrapConfigData(deviceHandle);
			
			trapConfigData.setAckSequenceNumber(seqNum);
			
			CommonRequest request = new CommonRequest(ZMSRequestTypes.MODIFY, FSUtil.getSession());
			CommonRequestElement crqe = new CommonRequestElement(trapConfigData);
			request.addCommonRequestElement(crqe);
			
			// initConfigService returns null when the EJB lookup fails; the resulting exception is
			// logged by the catch below and the acknowledgement is skipped.
			CommonResponse response = (CommonResponse) initConfigService().modify(request);
			
			if(response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
			{
				// Each notification waits for a SUCCESS status, so listeners never see an
				// acknowledgement the device configuration did not accept.
				TPEventProcessor.notifyEvent(trapData);
				TPBaseOper.notifyListeners(trapData);
				TPBaseOper.notifyListeners(rawTrap);
			} else {
				Debug.trace("FaultService", 1, new StringBuffer().append("Failed to acknowledge trap number: ").append(seqNum).toString());
			}
			Debug.trace("FaultService", 2, "TPTrapAcknowledger.acknowledge() - end");
		}catch(Exception e){
			 Debug.katch("FaultService", e); 
		 }
	}

	
	private static ConfigService initConfigService() 
	{
		if(cs==null)
	    {	    	
	    	try {
	    		cs = (ConfigService)ZMSUtils.createEJB("ConfigService");
			}catch (Exception e) {
				Debug.katch("FaultService", e);
			} 				
	    }
	    return cs;  
	}
	
	/**
	 * This runs once at class load. If the EJB lookup fails, cs stays null and the next acknowledge
	 * tries the lookup again.
	 */
	private static ConfigService cs = initConfigService();
	
}
