package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PseudoDeviceAlarmStateHandle;

/**
 * FSPseudoDeviceAlarmStateData defines the library version of a pseudo device alarm state.
 */
public class FSPseudoDeviceAlarmStateData extends FSAlarmStateData {

    /**
     * No serialVersionUID is declared here, so serialization uses an id computed from the class
     * shape.
     */
    public FSPseudoDeviceAlarmStateData() {
        // The literal zero is the added attribute count; it must change if fields are added.
        super( new PseudoDeviceAlarmStateHandle(), 0 );
    }

    /**
     * Constructor taking a handle.
     */
    public FSPseudoDeviceAlarmStateData( PseudoDeviceAlarmStateHandle handle ) {
        super( handle, 0 );
    }
}
