/*
 * Card alarm-state data with only the inherited counters (count 0, so attrList gets 19 slots); the
 * no-argument constructor supplies a new CardAlarmStateHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.CardAlarmStateHandle;

public class FSCardAlarmStateData extends FSAlarmStateData {

    static final long serialVersionUID = 2623144083750273582L;
    private static final transient int NUM_ATTRIBUTES = 0;

    public FSCardAlarmStateData() {
        super(new CardAlarmStateHandle(), NUM_ATTRIBUTES);
    }

    public FSCardAlarmStateData(CardAlarmStateHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }
}
