package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.RootHandle;

/**
 * Root entity data.
 */
public class FSRootData extends FSEntityData {
    static final long serialVersionUID = -5989917651924430504L;
    private static final transient int NUM_ATTRIBUTES = 0; // increment for each attr

    /**
     * Default constructor; the root handle gets group id 99999 and root id 0.
     */
    public FSRootData() {
        super(new RootHandle(), NUM_ATTRIBUTES);

        // The cast holds because the parent was just given a RootHandle.
        RootHandle rootHandle = (RootHandle) getHandle();
        // Ids are set after the parent constructor, so the handle stored by the parent carries
        // them.
        rootHandle.setGroupId(99999);
        rootHandle.setRootId(0);

    }

    /**
     * The given handle is kept as is; unlike the default constructor, its ids are not overwritten.
     */
    public FSRootData(RootHandle handle) {
        super(handle, NUM_ATTRIBUTES);

    }

}
