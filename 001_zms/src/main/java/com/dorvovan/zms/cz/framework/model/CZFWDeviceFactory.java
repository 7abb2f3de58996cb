/*
 * Turns device data into the matching device node with no parent by comparing the handle's type
 * string against known device types. The branches are tested in order and the first match wins.
 * Types that no branch covers yield null. The handle overload builds data from the handle, creates
 * the node, and then fills in all attributes.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class CZFWDeviceFactory {
	
	// returns null for device types not listed here
	public static CZFWBaseDevice create(CSDeviceData data) {
		
		// The data's handle must be a DeviceHandle, or this cast fails.
		DeviceHandle handle = (DeviceHandle)data.getHandle();
		
		CZFWBaseDevice device = null;
		
		// Exact string matches; for example, a type of "MALC23_Device" skips the BAN and S100A
		// branches and creates a CZFWMalc.
		if (handle.getType().getCurrentValue().equals("BAN_Device")) {
			device = new CZFWDevice(data, null);		
		} else if (handle.getType().getCurrentValue().equals("S100AE1_Device")) {
			device = new CZFWS100A(data, null);
		} else if (handle.getType().getCurrentValue().equals("S100AT1_Device")) {
			device = new CZFWS100A(data, null);			
		} else if (handle.getType().getCurrentValue().equals("MALC19_Device")) {
			device = new CZFWMalc(data, null);
		} else if (handle.getType().getCurrentValue().equals("MALC23_Device")) {
			device = new CZFWMalc(data, null);
		} else if (handle.getType().getCurrentValue().equals("MALC319_Device")) {
			device = new CZFWMalc(data, null);			
		} else if (handle.getType().getCurrentValue().equals("Mx19_Device")) {
			device = new CZFWMalc(data, null);
		} else if (handle.getType().getCurrentValue().equals("Mx23_Device")) {
			device = new CZFWMalc(data, null);
		} else if (handle.getType().getCurrentValue().equals("Mx3U_Device")) {
			device = new CZFWMalc(data, null);
		} else if (handle.getType().getCurrentValue().equals("Raptor723_Device")) {
			device = new CZFWRaptor(data, null);
		} else if (handle.getType().getCurrentValue().equals("Raptor719_Device")) {
			device = new CZFWRaptor(data, null);
		} else if (handle.getType().getCurrentValue().equals("Raptor319_Device")) {
			device = new CZFWRaptor(data, null);
		} else if (TypeUtils.isSingleCardRaptor(handle.getType().getCurrentValue())||
				   TypeUtils.isMx1U(handle.getTypeAsString())) {
			String devSubType = data.getDeviceSubType().getCurrentValue();
			if(TypeUtils.isRaptorXP170(devSubType))
				device =  new CZFW1UProductWithBondGroups(data, null);
			else
				device = new CZFW1UProduct(data, null);
		}
		else if ((handle.getType().getCurrentValue().equals("ZRG_Device"))||
				 (handle.getType().getCurrentValue().equals("EtherXtend_Device"))||
				 (handle.getType().getCurrentValue().equals("ZEdge6200_Device"))||
				 (handle.getType().getCurrentValue().equals("ZEdgeBH2A_Device"))||
				 (handle.getType().getCurrentValue().equals("ZEdgeH2A_Device"))){
			device = new CZFWCPEDevice(data, null);
		}
		
		// Null when the type matched none of the branches above.
		return device;
	}
	
	/**
	 * The handle's type must be one that create(CSDeviceData) maps, because the returned device's
	 * data is used directly.
	 */
	public static CZFWBaseDevice create(DeviceHandle  handle) {
		CZFWBaseDevice device = null;
		
		device = create(handle.createData());
		// Attributes are created on the new device's data after the node is built, not before.
		device.getData().createAllAttributes();
		
		return device;
	}
}
