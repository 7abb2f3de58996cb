/*
 * Attaches the DynOmciCpeRfSubscriber type name to GponOnuDynOmciProfileHandle. All behaviour
 * beyond construction and cloning is inherited.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class DynOmciCpeRfSubscriberHandle extends GponOnuDynOmciProfileHandle {

    public DynOmciCpeRfSubscriberHandle() {
        // null cannot bind to an int parameter, so this chains to the GponOnuPhysicalHandle
        // overload.
        this(null, 0);
    }

    public DynOmciCpeRfSubscriberHandle(GponOnuPhysicalHandle parent, int id) {
        super("DynOmciCpeRfSubscriber", parent, id);
    }

    /**
     * Forwards groupId in the superclass slot that the other constructor uses for id.
     */
    public DynOmciCpeRfSubscriberHandle(int groupId, DeviceHandle parent) {
        super("DynOmciCpeRfSubscriber", parent, groupId);
    }

    public DynOmciCpeRfSubscriberHandle(DynOmciCpeRfSubscriberHandle handle) {
        super(handle);
    }

    public Object clone() {
        return new DynOmciCpeRfSubscriberHandle(this);
    }
}
