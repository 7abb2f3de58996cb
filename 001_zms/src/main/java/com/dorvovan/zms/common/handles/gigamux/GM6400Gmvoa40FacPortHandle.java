/*
 * Port handle of type "GM6400Gmvoa40Fac_Port" whose parent is a GM6400Gmvoa40CardHandle. clone
 * goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmvoa40FacPortHandle extends GM6400PortHandle {

	public GM6400Gmvoa40FacPortHandle() {
		// Null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400Gmvoa40FacPortHandle(GM6400Gmvoa40CardHandle parent, int groupId,
			int id) {

		super("GM6400Gmvoa40Fac_Port", groupId, id, parent);
	}

	public GM6400Gmvoa40FacPortHandle(GM6400Gmvoa40FacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400Gmvoa40FacPortHandle(this);
	}
	
	/**
	 * Accepts only a Gmvoa40 card handle as parent, then calls setLevel with it.
	 */
	public void setParentHandle(GM6400Gmvoa40CardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
