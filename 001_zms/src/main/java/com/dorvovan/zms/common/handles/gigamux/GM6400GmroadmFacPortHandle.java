/*
 * Port handle of type "GM6400GmroadmFac_Port" that hangs off a GM6400GmroadmCardHandle. clone goes
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmroadmFacPortHandle extends GM6400PortHandle {

	public GM6400GmroadmFacPortHandle() {
		// Null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400GmroadmFacPortHandle(GM6400GmroadmCardHandle parent, int groupId,
			int id) {

		super("GM6400GmroadmFac_Port", groupId, id, parent);
	}

	public GM6400GmroadmFacPortHandle(GM6400GmroadmFacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400GmroadmFacPortHandle(this);
	}
	
	/**
	 * Only a Gmroadm card handle is accepted as the new parent, and setLevel is then run with it.
	 */
	public void setParentHandle(GM6400GmroadmCardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
