/*
 * Port handle of type "GM6400GnMgntEhFac_Port" that belongs to a GM6400GnMgntEhCardHandle. clone
 * uses the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GnMgntEhFacPortHandle extends GM6400PortHandle {
	/**
	 * Fixed so that serialized GnMgntEh port handles remain compatible.
	 */
	private static final long serialVersionUID = 49L;

	public GM6400GnMgntEhFacPortHandle() {
		// Null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400GnMgntEhFacPortHandle(GM6400GnMgntEhCardHandle parent, int groupId,
			int id) {

		super("GM6400GnMgntEhFac_Port", groupId, id, parent);
	}

	public GM6400GnMgntEhFacPortHandle(GM6400GnMgntEhFacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400GnMgntEhFacPortHandle(this);
	}
	
	/**
	 * Only a GnMgntEh card handle is accepted as parent, and setLevel is called with it
	 * afterwards.
	 */
	public void setParentHandle(GM6400GnMgntEhCardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
