/*
 * Names a shelf alarm event by passing the type "Shelf_AlarmEvent", the group and the alarm id to
 * AlarmEventHandle, moving the parent from first argument here to last in the superclass call.
 */
package com.dorvovan.zms.common.handles;

public class ShelfAlarmEventHandle extends AlarmEventHandle {


	public ShelfAlarmEventHandle() {
		this( null, 0, 0 );
	}


	public ShelfAlarmEventHandle( EntityHandle parent, int groupId, int alarmId ) {
		super( "Shelf_AlarmEvent", groupId, alarmId, parent );

	}


	public ShelfAlarmEventHandle( ShelfAlarmEventHandle other ) {
		super( other );
	}


	public Object clone() {
		return new ShelfAlarmEventHandle(this);
	}

	static final long serialVersionUID = 7784396660891429967L;
}
