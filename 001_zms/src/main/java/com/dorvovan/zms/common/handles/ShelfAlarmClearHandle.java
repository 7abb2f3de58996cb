/*
 * Names a shelf alarm-clear record by passing the type "Shelf_AlarmClear", the group and the alarm
 * id to AlarmClearHandle, moving the parent from first argument here to last in the superclass
 * call.
 */
package com.dorvovan.zms.common.handles;

public class ShelfAlarmClearHandle extends AlarmClearHandle {


	public ShelfAlarmClearHandle() {
		this( null, 0, 0 );
	}


	public ShelfAlarmClearHandle( EntityHandle parent, int groupId, int alarmId ) {
		super( "Shelf_AlarmClear", groupId, alarmId, parent );

	}


	public ShelfAlarmClearHandle( ShelfAlarmClearHandle other ) {
		super( other );
	}


	public Object clone() {
		return new ShelfAlarmClearHandle(this);
	}

	static final long serialVersionUID = 8091111301106294518L;
}
