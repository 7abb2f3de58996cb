/*
 * Handle for a card of type "MtacTac_Card", placed by group and slot under a ShelfHandle; clone
 * builds a new handle through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacCardHandle extends MtacCardHandle
{
	public MtacTacCardHandle()
	{
		this(null, 0, 0);
	}
	public MtacTacCardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTac_Card", group, slot, parent);
	}
	public MtacTacCardHandle(String type, int group, int slot, ShelfHandle parent)
	{
		super(type, group, slot, parent);
	}
	public MtacTacCardHandle(MtacTacCardHandle handle)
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
		return new MtacTacCardHandle(this);
	}

	static final long serialVersionUID = 2717141202317541845L;
}
