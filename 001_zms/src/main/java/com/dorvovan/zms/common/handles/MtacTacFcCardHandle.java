/*
 * Handle for a card of type "MtacTacFc_Card", placed by group and slot under a ShelfHandle; clone
 * builds a new handle through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacFcCardHandle extends MtacCardHandle
{
	public MtacTacFcCardHandle()
	{
		this(null, 0, 0);
	}
	public MtacTacFcCardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacFc_Card", group, slot, parent);
	}
	public MtacTacFcCardHandle(String type, int group, int slot, ShelfHandle parent)
	{
		super(type, group, slot, parent);
	}
	public MtacTacFcCardHandle(MtacTacFcCardHandle handle)
	{
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent) {
		this.parent = parent;
		// This runs after the assignment, so setLevel receives the new parent rather than the old
		// one.
		setLevel(this.parent);
	}


	public Object clone()
	{
		return new MtacTacFcCardHandle(this);
	}

	static final long serialVersionUID = 2717141202317541845L;
}
