/*
 * Abstract base for DS1 physical handles whose parent is a card or another physical handle.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DS1 physicals
 */
public abstract class DS1PhysicalHandle extends PhysicalHandle {
	protected DS1PhysicalHandle(String type, int gId, int id,
			CardHandle card) {
		super(type, gId, id, card);
	}

	protected DS1PhysicalHandle(String type, int gId, int id,
			PhysicalHandle port) {
		super(type, gId, id, port);
	}

	public DS1PhysicalHandle(DS1PhysicalHandle h) {
		super(h);
	}

	public void setParentHandle(EntityHandle p) {
		this.parent = p;
		// setLevel follows the assignment so it works from the new parent.
		setLevel(this.parent);
	}

	static final long serialVersionUID = -3095559554400376899L;
}
