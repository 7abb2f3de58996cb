/*
 * Names a shelf alarm state by passing the type "Shelf_AlarmState", the group and the state id to
 * AlarmStateHandle, moving the parent from first argument here to last in the superclass call.
 */
package com.dorvovan.zms.common.handles;

public class ShelfAlarmStateHandle extends AlarmStateHandle {


	public ShelfAlarmStateHandle() {
		this( null, 0, 0);
	}


	public ShelfAlarmStateHandle( EntityHandle parent, int groupId, int alarmStateId ) {
		super( "Shelf_AlarmState", groupId, alarmStateId, parent );
	}


	public ShelfAlarmStateHandle( ShelfAlarmStateHandle other ) {
		super( other );
	}


	public Object clone() {
		return new ShelfAlarmStateHandle(this);
	}

	static final long serialVersionUID = -2407370127413874972L;
}
