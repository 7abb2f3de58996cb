/*
 * Ties the DynOmciCpeEthSubscriber type name to the shared GponOnuDynOmciProfileHandle logic.
 * Every constructor only supplies that name and forwards its arguments.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class DynOmciCpeEthSubscriberHandle extends GponOnuDynOmciProfileHandle {

    public DynOmciCpeEthSubscriberHandle() {
        // null cannot convert to int, so this call resolves to the (GponOnuPhysicalHandle, int)
        // constructor.
        this(null, 0);
    }

    public DynOmciCpeEthSubscriberHandle(GponOnuPhysicalHandle parent, int id) {
        super("DynOmciCpeEthSubscriber", parent, id);
    }

    public DynOmciCpeEthSubscriberHandle(int groupId, DeviceHandle parent) {
        // groupId is passed in the same superclass position that the constructor above uses for
        // id.
        super("DynOmciCpeEthSubscriber", parent, groupId);
    }

    public DynOmciCpeEthSubscriberHandle(DynOmciCpeEthSubscriberHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new DynOmciCpeEthSubscriberHandle(this);
    }
}
