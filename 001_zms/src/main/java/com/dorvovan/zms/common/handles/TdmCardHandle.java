/*
 * Abstract card base that concrete TDM cards such as T1Tdm64PortCardHandle extend. Subclasses name
 * their tag through the protected constructor.
 */
package com.dorvovan.zms.common.handles;

public abstract class TdmCardHandle extends CardHandle {
	static final long serialVersionUID = 38855923985450540L;

	protected TdmCardHandle(String type, int group, int id, ShelfHandle parent) {
		super(type, group, id, parent);
	}

	public TdmCardHandle(TdmCardHandle handle) {
		super(handle);
	}

	public void setParentHandle(ShelfHandle handle) {
		parent = (EntityHandle) handle;
		setLevel(parent);
		return;
	}

}
