/*
 * Handle for a card of type "MtacTacFcE1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacFcE1CardHandle extends MtacCardHandle
{
	public MtacTacFcE1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacFcE1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacFcE1_Card", group, slot, parent);
	}
	public MtacTacFcE1CardHandle(MtacTacFcE1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacFcE1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
