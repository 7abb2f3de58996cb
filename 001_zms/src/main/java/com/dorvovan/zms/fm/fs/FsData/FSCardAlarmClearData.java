/*
 * Card alarm-clear data that adds no attributes of its own (count 0); the no-argument constructor
 * supplies a new CardAlarmClearHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.CardAlarmClearHandle;

public class FSCardAlarmClearData extends FSAlarmClearData {

	static final long serialVersionUID = 3299128247864853928L;
    private static final transient int NUM_ATTRIBUTES = 0;

	public FSCardAlarmClearData() {
		super(new CardAlarmClearHandle(), NUM_ATTRIBUTES);
	}

	public FSCardAlarmClearData(CardAlarmClearHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

}
