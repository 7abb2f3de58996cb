/*
 * Handle for a card of type "MtacTacRingFc_Card", placed by group and slot under a ShelfHandle;
 * clone builds a new handle through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacRingFcCardHandle extends MtacCardHandle
{
	public MtacTacRingFcCardHandle()
	{
		this(null, 0, 0);
	}
	public MtacTacRingFcCardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacRingFc_Card", group, slot, parent);
	}
	/**
	 * Callers can pass their own type string here instead of the fixed "MtacTacRingFc_Card".
	 */
	public MtacTacRingFcCardHandle(String type, int group, int slot, ShelfHandle parent)
	{
		super(type, group, slot, parent);
	}
	public MtacTacRingFcCardHandle(MtacTacRingFcCardHandle handle)
	{
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		// This runs after the assignment, so setLevel receives the new parent.
		setLevel(this.parent);
	}


	public Object clone()
	{
		return new MtacTacRingFcCardHandle(this);
	}

	static final long serialVersionUID = 2717141202317541845L;
}
