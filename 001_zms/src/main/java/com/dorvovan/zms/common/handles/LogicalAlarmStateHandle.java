package com.dorvovan.zms.common.handles;

/** The LogicalAlarmStateHandle class is the handle corresponding to the LogicalAlarmState entity. */
public class LogicalAlarmStateHandle extends AlarmStateHandle {

	/**
	 * Creates a handle with no parent, group 0 and alarm state ID 0.
	 */
	public LogicalAlarmStateHandle() {
		this(null, 0, 0);
	}
	
	/**
	 * Constructor for LogicalAlarmStateHandle.
	 * @param parent EntityHandle 
	 * @param group Group ID
	 * @param id Alarm state ID
	 */
	public LogicalAlarmStateHandle(EntityHandle parent, int group, int id) {
		// The type string "Logical_AlarmState" is passed to the alarm state base class with the
		// given group and ID.
		super("Logical_AlarmState", group, id, parent);
	}

	public LogicalAlarmStateHandle(LogicalAlarmStateHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new LogicalAlarmStateHandle(this);
	}

	static final long serialVersionUID = -2786134201297714361L;
}
