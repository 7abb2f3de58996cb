/*
 * Handle for a card of type "MtacTacItmRingFc_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacItmRingFcCardHandle extends MtacCardHandle
{
	public MtacTacItmRingFcCardHandle()
	{
		this(null, 0, 0);
	}
	public MtacTacItmRingFcCardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacItmRingFc_Card", group, slot, parent);
	}
	/**
	 * Callers can pass their own type string here instead of the fixed "MtacTacItmRingFc_Card".
	 */
	public MtacTacItmRingFcCardHandle(String type, int group, int slot, ShelfHandle parent)
	{
		super(type, group, slot, parent);
	}
	public MtacTacItmRingFcCardHandle(MtacTacItmRingFcCardHandle handle)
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
		return new MtacTacItmRingFcCardHandle(this);
	}

	static final long serialVersionUID = 2717141202317541845L;
}
