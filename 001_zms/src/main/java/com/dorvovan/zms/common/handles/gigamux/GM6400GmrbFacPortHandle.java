/*
 * Port handle of type "GM6400GmrbFac_Port" whose parent is a GM6400GmrbCardHandle. clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmrbFacPortHandle extends GM6400PortHandle {

	public GM6400GmrbFacPortHandle() {
		// Gives a null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400GmrbFacPortHandle(GM6400GmrbCardHandle parent, int groupId,
			int id) {

		super("GM6400GmrbFac_Port", groupId, id, parent);
	}

	public GM6400GmrbFacPortHandle(GM6400GmrbFacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400GmrbFacPortHandle(this);
	}
	
	/**
	 * Accepts only a Gmrb card handle, then calls setLevel with it.
	 */
	public void setParentHandle(GM6400GmrbCardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
