/*
 * Lets GponOnuDynOmciProfileHandle carry the DynOmciCpePweSubscriber type name. Every constructor
 * forwards that name to the superclass.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class DynOmciCpePweSubscriberHandle extends GponOnuDynOmciProfileHandle {

    public DynOmciCpePweSubscriberHandle() {
        // Binds to the (GponOnuPhysicalHandle, int) constructor, because the int-first overload
        // cannot accept a null first argument.
        this(null, 0);
    }

    public DynOmciCpePweSubscriberHandle(GponOnuPhysicalHandle parent, int id) {
        super("DynOmciCpePweSubscriber", parent, id);
    }

    public DynOmciCpePweSubscriberHandle(int groupId, DeviceHandle parent) {
        super("DynOmciCpePweSubscriber", parent, groupId);
    }

    public DynOmciCpePweSubscriberHandle(DynOmciCpePweSubscriberHandle handle) {
        super(handle);
    }

    /**
     * Returns a new instance built by the copy constructor.
     */
    public Object clone() {
        return new DynOmciCpePweSubscriberHandle(this);
    }
}
