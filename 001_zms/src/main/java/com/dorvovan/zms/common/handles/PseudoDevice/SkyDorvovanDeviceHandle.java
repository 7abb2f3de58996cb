/*
 * Adds no fields to its Linux pseudo device parent: the constructors only fix the object type and
 * forward ipAddr, patPortId, commStr and the parent physical handle. clone keeps this class
 * through the copy constructor. createData returns the matching device data object, typed as
 * CSPseudoDeviceData.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSSkyDorvovanDeviceData;

/**
 * Linux pseudo device whose object type is fixed to "SkyDorvovan_Device".
 */
public class SkyDorvovanDeviceHandle extends DorvovanLinuxPseudoDeviceHandle {
    
	public SkyDorvovanDeviceHandle() {
        this(null, 0, null, null);
    }
    
    public SkyDorvovanDeviceHandle(String ipAddr, int patPortId,
                            String commStr, PhysicalHandle parentH) {
        super("SkyDorvovan_Device", ipAddr, patPortId, commStr, parentH);
    }
    
    public SkyDorvovanDeviceHandle(SkyDorvovanDeviceHandle handle) {
        super(handle);
    }
        
    public CSPseudoDeviceData createData() {
    	return new CSSkyDorvovanDeviceData(this);
    }
    
    @Override
    public Object clone() {
    	return new SkyDorvovanDeviceHandle(this);
    }

}
