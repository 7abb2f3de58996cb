package com.dorvovan.zms.common.handles.xps;

import com.dorvovan.zms.common.handles.RaptorDeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.xps.CSMalcRaptorXPDeviceData;

/**
 * Handle for a MalcRaptorXP device whose parent is a region; the type name "MalcRaptorXP_Device"
 * passed to the superclass tags every instance.
 */
public class MalcRaptorXPDeviceHandle extends RaptorDeviceHandle {

	public MalcRaptorXPDeviceHandle()   {
	    // The no-arg form leaves the parent null and both ids at zero, so setParentHandle must be
	    // called before the handle is used as part of a region.
	    this( null, 0, 0);
	}


	public MalcRaptorXPDeviceHandle(
	    RegionHandle parentHandle, int groupId, int raptor100DeviceId) {
	    super( "MalcRaptorXP_Device", groupId, raptor100DeviceId, parentHandle);
	}


    public MalcRaptorXPDeviceHandle(MalcRaptorXPDeviceHandle handle)   {
        super(handle);
    }
    
	/**
	 * @param handle the region this device belongs to
	 */
	public void setParentHandle( RegionHandle handle) {
	    parent = handle;
	}	

	/**
	 * Copies through the copy constructor rather than Object.clone, so the result is always
	 * exactly this class.
	 */
	public Object clone()   {
		return new MalcRaptorXPDeviceHandle(this);
	}
	
	
	 // *******************************************************************************************
    // Public methods
    // *******************************************************************************************
    /**
     *
     * Creates a CSMalcRaptorXPDeviceData for this handle.
     *
     * @return  A CSDeviceData valid for use in Get commands to discover raptor devices.
     *
     */ 
    public CSDeviceData createData() {
        // The data object is built around this handle, so it reflects the handle's state at the
        // time of the call.
        return( new CSMalcRaptorXPDeviceData( this));
    }
    
}
