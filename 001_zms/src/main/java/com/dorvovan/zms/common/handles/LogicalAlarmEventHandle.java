package com.dorvovan.zms.common.handles;

/** The LogicalAlarmEventHandle class is the handle corresponding to the LogicalAlarmEvent entity. */
public class LogicalAlarmEventHandle extends AlarmEventHandle {

	/**
	 * Creates a handle with no parent, group 0 and event ID 0.
	 */
	public LogicalAlarmEventHandle() {
		this(null, 0, 0);
	}
	
	/**
	 * Constructor for LogicalAlarmEventHandle.
	 * @param parent EntityHandle
	 * @param group Group ID
	 * @param id Event ID
	 */
	public LogicalAlarmEventHandle(EntityHandle parent, int group, int id) {
		// The type string "Logical_AlarmEvent" is passed to the alarm event base class with the
		// given group and ID.
		super("Logical_AlarmEvent", group, id, parent);
	}

	public LogicalAlarmEventHandle(LogicalAlarmEventHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new LogicalAlarmEventHandle(this);
	}

	static final long serialVersionUID = 23910325420226759L;
}
