/*
 * Acts as a factory for the Slms operation handles: each create method returns a new handle bound
 * to this device with admin state 0, so a caller holding only the device gets the matching
 * operation classes. The public default constructor uses object type "Pseudo_Device" with no
 * ipAddr, port id, commStr or parent. Subclasses supply their own type through the protected
 * constructor.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;

public class SlmsPseudoDeviceHandle extends PseudoDeviceHandle {
    
    public SlmsPseudoDeviceHandle() {
        this("Pseudo_Device", null, 0, null, null);
    }
    
    protected SlmsPseudoDeviceHandle(String zmsObjType, String ipAddr,
            int patPortId, String commStr, PhysicalHandle parentH) {
        super(zmsObjType, ipAddr, patPortId, commStr, parentH);
    }
    
    public SlmsPseudoDeviceHandle(SlmsPseudoDeviceHandle handle) {
        super(handle);
    }
    
    @Override
	public PDevSysOperationsHandle createActivateSwHandle() {
    	return new SlmsPDevActivateSwHandle(this, 0);
    }

    @Override
   	public PDevSysOperationsHandle createBackupDbHandle() {
    	return new SlmsPDevBackupDbHandle(this, 0);
    }
    
    @Override
	public PDevSysOperationsHandle createFileDnldHandle() {
    	return new SlmsPDevFileDnldHandle(this, 0);
    }
    
    @Override
	public PDevSysOperationsHandle createRestoreDbHandle() {
    	return new SlmsPDevRestoreDbHandle(this, 0);
    }
    
    @Override
	public PDevSysOperationsHandle createSwDnldHandle() {
    	// Returns the software download subclass, which is also an SlmsPDevFileDnldHandle.
    	return new SlmsPDevSwDnldHandle(this, 0);
    }
    
    @Override
	public PDevSysOperationsHandle createUpgradeHandle() {
    	return new SlmsPDevUpgradeHandle(this, 0);
    }

}
