/*
 * Models a controller for the shared provisioning flow. Actions are sent back to this entity,
 * which picks the device attributes for each request type. A device read copies the returned
 * values onto the entity's own data, and a database read replaces that data with the stored copy.
 */
package com.dorvovan.zms.cs.CsOper.lea.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.action.LeaAction;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;

import java.util.Vector;

/**
 * A <code>LeaControllerEntity</code> represents a Lea controller.
 */
public class LeaControllerEntity extends LeaProvEntity{
	public LeaControllerEntity(CSLeaControllerData data){
		super(data);
	}
	
	public CSEntityData execute(LeaAction act)throws ZMSException, Exception{
		return act.execute(this);
	}
	
	public Vector createNwsAttrList(byte reqType) throws ZMSException {
		Vector nwsList = new Vector();
		
		// A device read always asks for these four attributes, so the device request is never
		// skipped for lack of attributes.
		if (reqType == ZMSRequestTypes.NWS_GET_FROM_DEVICE){
			nwsList.add("activeDuration");
			nwsList.add("resetAllRelayStatus");
			nwsList.add("sysContact");
			nwsList.add("sysLocation");
		
		}else {
			// For other request types, only a duration or reset status whose value has changed is
			// sent. If neither changed, the list is empty and no device request is made.
			CSLeaControllerData lea = (CSLeaControllerData)data;
			ZInteger duration = lea.getActiveDuration();
			ZInteger status = lea.getResetAllRelayStatus();

			if (duration != null  && duration.hasChanged())
				nwsList.add("activeDuration");
			if (status != null && status.hasChanged())
				nwsList.add("resetAllRelayStatus");
		}
		return(nwsList);
	}
	
	/**
	 * The device is addressed by the controller's IP address, with its community name in both
	 * community slots.
	 */
	public NWSDeviceInfo createDeviceInfo(){
		CSLeaControllerData dev = (CSLeaControllerData)data;
		return(new NWSDeviceInfo(dev.getIpAddr(), dev.getCommName(), dev.getCommName()));
	}

	/**
	 * Get controller from the device directly
	 * @param oper operation
	 * @return  CSEntityData the entity data in device
	 * @throws ZMSException ZMS Exception
	 */	
	public CSEntityData getFromDevice(CSBLOper oper) throws ZMSException{
		// The returned object is a separate copy, so its values are copied field by field onto
		// this entity's data, which is then returned.
		CSLeaControllerData ctrl = (CSLeaControllerData)this.sendToDevice(oper, ZMSRequestTypes.NWS_GET_FROM_DEVICE);		
		ZInteger status = ((CSLeaControllerData)data).getResetAllRelayStatus();
		ZInteger duration = ((CSLeaControllerData)data).getActiveDuration();
		ZString location = ((CSLeaControllerData)data).getSysLocation();
		ZString contact = ((CSLeaControllerData)data).getSysContact();

		// Status and duration get the device value as both old and current value, so hasChanged no
		// longer reports a change for them.
		status.setCurrentValue(ctrl.getResetAllRelayStatus().getCurrentValue());
		status.setOldValue(ctrl.getResetAllRelayStatus().getCurrentValue());
		duration.setOldValue(ctrl.getActiveDuration().getCurrentValue());
		duration.setCurrentValue(ctrl.getActiveDuration().getCurrentValue());
		location.setCurrentValue(ctrl.getSysLocation().getCurrentValue());
		location.setCurrentValue(ctrl.getSysLocation().getCurrentValue());
		contact.setCurrentValue(ctrl.getSysContact().getCurrentValue());
		contact.setCurrentValue(ctrl.getSysContact().getCurrentValue());
		
		return data;
	}	
		
	/**
	 * Replaces the held data with the data store copy for the same handle. The filter is not used.
	 */
	public CSEntityData getFromDB(CSBLOper oper, BaseFilter filter) throws ZMSException {
		data = oper.getCSEntityFromDs(data.getEntityHandle());
		return data;
	}	
}
