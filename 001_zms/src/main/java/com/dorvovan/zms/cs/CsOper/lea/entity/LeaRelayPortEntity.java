/*
 * Models one relay port of a controller. Its only device attribute is status. The device address
 * comes from controller values copied onto the port data, so those values must be set before a
 * device call. A database read fills them in from the parent controller.
 */
package com.dorvovan.zms.cs.CsOper.lea.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.handles.LeaRelayPortHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.action.LeaAction;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;

import java.util.Vector;

/**
 * A <code>LeaRelayPortEntity</code> represents a relay port in a Lea controller.
 */
public class LeaRelayPortEntity extends LeaProvEntity{
	public LeaRelayPortEntity(CSLeaRelayPortData data){
		super(data);
	}
	public CSEntityData execute(LeaAction act)throws ZMSException, Exception{
		return act.execute(this);
	}
	
	/**
	 * A device read always asks for status. Other request types send it only if it has changed,
	 * and otherwise leave the list empty, so no device request is made.
	 */
	public Vector createNwsAttrList(byte reqType) throws ZMSException {
		Vector nwsList = new Vector();
		
        ZInteger status = ((CSLeaRelayPortData)data).getStatus();

		if(reqType == ZMSRequestTypes.NWS_GET_FROM_DEVICE){
			nwsList.add("status");
        }else if (status != null && status.hasChanged())
           nwsList.add("status");
       return nwsList;   	
	}
	
	/**
	 * Reads the device IP and community name from the port data itself. If those fields have not
	 * been filled from the controller, the request has no address.
	 */
	public NWSDeviceInfo createDeviceInfo(){
		CSLeaRelayPortData port = (CSLeaRelayPortData)data;
		return(new NWSDeviceInfo(port.getDeviceIP(), port.getCommName(), port.getCommName()));	
	}

	/**
	 * crate RelayPortEntity 
	 * @param gData LeaController entity data
	 * @param index port index
	 * @return  LeaRelayPortEntity the RelayPort entity data
	 */	
	public static LeaRelayPortEntity createEntity(CSLeaControllerData gData, int index){
		// The new port handle takes its controller's handle and current group id, with 0 as its
		// last argument. The data is then given a physical key of 0, the given index and a default
		// name.
		LeaControllerHandle ctrlHandle = (LeaControllerHandle)gData.getHandle();		
		LeaRelayPortHandle portHandle = new LeaRelayPortHandle(ctrlHandle, ctrlHandle.getGroupId().getCurrentValue(), 0);
		CSLeaRelayPortData portData = new CSLeaRelayPortData(portHandle);
		
		portData.setAdslPhyKeyKey(0);
		portData.setIndex(index);
		portData.setNameAsDefault();
		
		return new LeaRelayPortEntity(portData);
	}
	
	public CSEntityData getFromDB(CSBLOper oper, BaseFilter  filter) throws ZMSException {
		data = oper.getCSEntityFromDs(data.getEntityHandle());
		
		// A handle with no stored row causes an invalid-data error, so the controller lookup below
		// is never reached with null data.
		if(data == null){
			Debug.trace("ConfigService", 1, "there is no object found");
			throw new ZMSException("CS_INVALID_DATA");
		}
			
		// The parent controller is read on every call to fill in the port's community name, device
		// name and IP.
		CSLeaControllerData ctrl = (CSLeaControllerData)oper.getCSEntityFromDs(data.getEntityHandle().getParentHandle());
		CSLeaRelayPortData port = (CSLeaRelayPortData)data;
		port.setCommName(ctrl.getCommName().getCurrentValue());
		port.setDeviceName(ctrl.getName().getCurrentValue());
		port.setDeviceIP(ctrl.getIpAddr().getCurrentValue());		
		
		return data;
	}

	/**
	 * Get relay port status  from the device directly
	 * @param oper operation
	 * @return  CSEntityData the entity data of RelayPort in device 
	 * @throws ZMSException ZMS Exception
	 */	
	public CSEntityData getFromDevice(CSBLOper oper) throws ZMSException{
		CSLeaRelayPortData port = (CSLeaRelayPortData)sendToDevice(oper, ZMSRequestTypes.NWS_GET_FROM_DEVICE);		
		ZInteger status = ((CSLeaRelayPortData)data).getStatus();
        // The device status is written as both current and old value, so the port's status no
        // longer reports a change.
        status.setCurrentValue(port.getStatus().getCurrentValue());
        status.setOldValue(port.getStatus().getCurrentValue());
 
		return data;
	}
}
