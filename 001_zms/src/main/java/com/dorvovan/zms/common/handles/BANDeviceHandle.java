/*
 * Device handle of type "BAN_Device", whose number is passed to DeviceHandle with the group and
 * parent. createData pairs the handle with a CSBANDeviceData built from it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;

public class BANDeviceHandle extends DeviceHandle {

    public BANDeviceHandle() {
        this(null, 0, 0);
    }
    
    public BANDeviceHandle(RegionHandle parent, int group, int ban) {
        super("BAN_Device", group, ban, parent);
    }
    
    public BANDeviceHandle(BANDeviceHandle handle) {
        super(handle);
    }
    
    public void setParentHandle(RegionHandle parent) {
        this.parent = parent;
    }
    
    public Object clone() {
        return new BANDeviceHandle(this);
    }
    
    /**
     * Returns the general CSDeviceData type, so callers receive BAN-specific data through the
     * common type.
     */
    public CSDeviceData createData() {
       return new CSBANDeviceData(this);
    }

    static final long serialVersionUID = -2010540417375806158L;
}
