/*
 * Port handle of type "GM6400Gmsmx2g5Fac_Port" whose parent is a GM6400Gmsmx2g5CardHandle. clone
 * copies via the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmsmx2g5FacPortHandle extends GM6400PortHandle {

	public GM6400Gmsmx2g5FacPortHandle() {
		// Null parent card, group 0 and id 0.
		this(null, 0, 0);
	}

	public GM6400Gmsmx2g5FacPortHandle(GM6400Gmsmx2g5CardHandle parent, int groupId,
			int id) {

		super("GM6400Gmsmx2g5Fac_Port", groupId, id, parent);
	}

	public GM6400Gmsmx2g5FacPortHandle(GM6400Gmsmx2g5FacPortHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new GM6400Gmsmx2g5FacPortHandle(this);
	}
	
	/**
	 * Takes only a Gmsmx2g5 card handle as parent and then calls setLevel with it.
	 */
	public void setParentHandle(GM6400Gmsmx2g5CardHandle handle) {
		parent = handle;
		setLevel(parent);
	}
}
