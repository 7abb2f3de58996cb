package com.dorvovan.zms.common.handles;

public class LogicalAlarmClearHandle extends AlarmClearHandle {

	/**
	 * Creates a handle with no parent, group 0 and ID 0.
	 */
	public LogicalAlarmClearHandle() {
		this(null, 0, 0);
	}

	/**
	 * Constructor for LogicalAlarmClearHandle
	 * @param parent Parent EntityHandle.
	 * @param group Group ID.
	 * @param id ID.
	 */	
	public LogicalAlarmClearHandle(EntityHandle parent, int group, int id) {
		// The type string "Logical_AlarmClear" is passed to the alarm clear base class with the
		// given group and ID.
		super("Logical_AlarmClear", group, id, parent);
	}

	public LogicalAlarmClearHandle(LogicalAlarmClearHandle handle) {
		super(handle);
	}

	@Override
	public Object clone() {
		return new LogicalAlarmClearHandle(this);
	}

	static final long serialVersionUID = -8698218598427684537L;
}
