/*
 * Pseudo device fixed to object type "Verso8300_Device" that extends PseudoDeviceHandle directly
 * and adds no state of its own. Its constructors forward ipAddr, patPortId, commStr and the parent
 * physical handle. clone keeps this class through the copy constructor, and createData returns its
 * matching device data object.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSVerso8300DeviceData;

public class Verso8300DeviceHandle extends PseudoDeviceHandle {
	
	public Verso8300DeviceHandle() {
        this(null, 0, null, null);
    }
    
    public Verso8300DeviceHandle(String ipAddr, int patPortId,
                            String commStr, PhysicalHandle parentH) {
        super("Verso8300_Device", ipAddr, patPortId, commStr, parentH);
    }
    
    public Verso8300DeviceHandle(Verso8300DeviceHandle handle) {
        super(handle);
    }
    
    @Override
    public Object clone() {
    	return new Verso8300DeviceHandle(this);
    }
    
    public CSPseudoDeviceData createData() {
    	return new CSVerso8300DeviceData(this);
    }

}
