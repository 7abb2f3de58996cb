/*
 * Abstract base for DS1 logical handles created under a device; setParentHandle accepts any entity
 * handle and updates the level from it.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DS1 logical instance
 */
public abstract class DS1ChannelHandle extends LogicalHandle {
	protected DS1ChannelHandle(String type, int gId, int id,
			DeviceHandle parent) {
		super(type, gId, id, parent);
	}

	public DS1ChannelHandle(DS1ChannelHandle h) {
		super(h);
	}

	public void setParentHandle(EntityHandle p) {
		this.parent = p;
		setLevel(this.parent);
	}

	static final long serialVersionUID = 2941740848868542762L;
}
