/*
 * Base for the GM6400 port handles shown here: a physical handle whose parent is a card handle,
 * with "GM6400_Port" as the default type.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;

public class GM6400PortHandle extends PhysicalHandle {
	/**
	 * Fixed serialization id for this class.
	 */
	private static final long serialVersionUID = 24L;

	public GM6400PortHandle() {
		// Group 0, id 0 and no parent card.
		this("GM6400_Port", 0, 0, null);
	}

	public GM6400PortHandle(String type, int groupId, int physicalId,
			CardHandle handle) {

		super(type, groupId, physicalId, handle);
	}

	/**
	 * Copy constructor
	 * 
	 * @param handle
	 */
	protected GM6400PortHandle(GM6400PortHandle handle) {
		super(handle);
	}

	public boolean isHandleValid() {
		// Always reports the handle as valid; no field is checked.
		return true;
	}
}
