/*
 * OMCI handle of type "OmciPortStats" whose parent is an OmciMeIdentHandle. The caller supplies
 * the id.
 */
package com.dorvovan.zms.common.handles.omci;

public class OmciPortStatsHandle extends OmciHandle {
	static final long serialVersionUID = 659462125610031450L;

	public OmciPortStatsHandle() {
		// Id 0 and no parent.
		this(0, null);
	}

	public OmciPortStatsHandle(int id, OmciMeIdentHandle parent) {
		super("OmciPortStats", id, parent);
	}

	public OmciPortStatsHandle(OmciPortStatsHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new OmciPortStatsHandle(this);
	}
}
