/*
 * Card alarm-event data that adds no attributes of its own (count 0); the no-argument constructor
 * supplies a new CardAlarmEventHandle.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.CardAlarmEventHandle;

public class FSCardAlarmEventData extends FSAlarmEventData {

	static final long serialVersionUID = -6314078475949000656L;
    private static final transient int NUM_ATTRIBUTES = 0;

	public FSCardAlarmEventData() {
		super(new CardAlarmEventHandle(), NUM_ATTRIBUTES);
	}

	public FSCardAlarmEventData(CardAlarmEventHandle handle) {
		super(handle, NUM_ATTRIBUTES);
	}

}
