package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.PseudoDeviceAlarmEventHandle;

/**
 * FSPseudoDeviceAlarmEventData defines the library version of a pseudo device alarm event.
 */
public class FSPseudoDeviceAlarmEventData extends FSAlarmEventData {

    /**
     * No serialVersionUID is declared here, so serialization uses an id computed from the class
     * shape.
     */
    public FSPseudoDeviceAlarmEventData() {
        // The literal zero is the added attribute count; it must change if fields are added.
        super( new PseudoDeviceAlarmEventHandle(), 0 );
    }

    /**
     * Constructor taking a handle.
     */
    public FSPseudoDeviceAlarmEventData( PseudoDeviceAlarmEventHandle handle ) {
        super( handle, 0 );
    }
}
