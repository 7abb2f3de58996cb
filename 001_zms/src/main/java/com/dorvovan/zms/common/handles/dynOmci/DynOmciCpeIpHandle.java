/*
 * Binds the DynOmciCpeIp type name to GponOnuDynOmciProfileHandle. The subclass adds only
 * constructors and a clone.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class DynOmciCpeIpHandle extends GponOnuDynOmciProfileHandle {

    public DynOmciCpeIpHandle() {
        // Resolves to the GponOnuPhysicalHandle constructor, because null is not assignable to
        // int.
        this(null, 0);
    }

    public DynOmciCpeIpHandle(GponOnuPhysicalHandle parent, int id) {
        super("DynOmciCpeIp", parent, id);
    }

    public DynOmciCpeIpHandle(int groupId, DeviceHandle parent) {
        super("DynOmciCpeIp", parent, groupId);
    }

    public DynOmciCpeIpHandle(DynOmciCpeIpHandle handle) {
        super(handle);
    }

    /**
     * Returns a new instance built by the copy constructor.
     */
    public Object clone() {
        return new DynOmciCpeIpHandle(this);
    }
}
