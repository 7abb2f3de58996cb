package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.TrapForwardHostHandle;

import java.util.Hashtable;

/**
 * Trap Host Data data object specific to Fault ES. TrapForwardHostData defines the library version of the data
 * describing an NMS forwarding trap host entry.
 */

public class FSTrapForwardHostData extends FSForwardHostData {

    static final long serialVersionUID = -5048306648513296488L;
    /**
     * Added attribute count for the parent constructor; zero because the static table below is not
     * an instance field.
     */
    private static final transient int NUM_ATTRIBUTES = 0;
    /**
     * Static and shared by every instance; it starts as null and is not serialized with the
     * object.
     */
    private static Hashtable attrTypeHash = null;

    // Construct a new trap host data object
    public FSTrapForwardHostData() {
        // Each default instance gets its own new trap forward host handle.
        super(new TrapForwardHostHandle(), NUM_ATTRIBUTES);
    }

    /**
     * The given handle is passed on unchanged to the parent.
     */
    public FSTrapForwardHostData(TrapForwardHostHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

}
