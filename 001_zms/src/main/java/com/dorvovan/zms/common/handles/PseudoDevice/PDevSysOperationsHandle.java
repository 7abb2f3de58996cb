/*
 * Concrete pseudo-device action with the type "PDevSysOperations", whose data is a
 * CSPDevSysOperationsData bound to this handle. The protected constructors let a subclass supply
 * its own type string while keeping the group and id handling of PseudoDevActionHandle.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPDevSysOperationsData;

public class PDevSysOperationsHandle extends PseudoDevActionHandle
{
    public PDevSysOperationsHandle()
    {
        // The cast selects the PseudoDeviceHandle overload, and group and id both start at 0.
        this((PseudoDeviceHandle)null, 0);
    }

    public PDevSysOperationsHandle(PseudoDeviceHandle parent, int id)
    {
        super("PDevSysOperations", parent, id);
    }
    
    protected PDevSysOperationsHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
    {
        super(zmsObjType, parent, id);
    }

    protected PDevSysOperationsHandle(PDevSysOperationsHandle handle)
    {
        super(handle);
    }

    @Override
	public Object clone()
    {
        return new PDevSysOperationsHandle(this);
    }
    
    @Override
	public CSEntityData createData()
    {
        return new CSPDevSysOperationsData(this);
    }
}
