/*
 * Port handle of type "GM6400GmtrFac_Port" that belongs to a GM6400GmtrCardHandle. clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmtrFacPortHandle extends GM6400PortHandle {
	/**
	 * Fixed so that serialized Gmtr port handles stay compatible.
	 */
	private static final long serialVersionUID = 38L;

	public GM6400GmtrFacPortHandle() {
		// Null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400GmtrFacPortHandle(GM6400GmtrCardHandle parent, int groupId,
			int id) {

		super("GM6400GmtrFac_Port", groupId, id, parent);
	}

	public GM6400GmtrFacPortHandle(GM6400GmtrFacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400GmtrFacPortHandle(this);
	}
	
	/**
	 * Only a Gmtr card handle can be set as parent here, and setLevel then follows.
	 */
	public void setParentHandle(GM6400GmtrCardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
