/*
 * Card handle that tags itself with the type string "MxVdsl2Splitter600_Card" and passes group id,
 * card id and shelf parent to MxKCardHandle. Clone builds a new one through the copy constructor.
 */
package com.dorvovan.zms.common.handles.mxk;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * This is a card handle.
 */
public class MxVdsl2Splitter600CardHandle extends MxKCardHandle {
	private static final long serialVersionUID = -8266076661287075716L;

	public MxVdsl2Splitter600CardHandle() {
		this(null, 0, 0);
	}

	public MxVdsl2Splitter600CardHandle(ShelfHandle parent, int groupId, int id) {
		// The parameter order changes here. Public callers give the parent first, while the
		// protected constructor takes the type first and the parent last.
		this("MxVdsl2Splitter600_Card", groupId, id, parent);
	}

	protected MxVdsl2Splitter600CardHandle(String type, int groupId, int cardId, ShelfHandle parent) {
		super(type, groupId, cardId, parent);
	}

	public MxVdsl2Splitter600CardHandle(MxKCardHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new MxVdsl2Splitter600CardHandle(this);
	}
}
