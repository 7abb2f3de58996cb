/*
 * Handle for a card of type "MtacTacRingFcE1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacRingFcE1CardHandle extends MtacCardHandle
{
	public MtacTacRingFcE1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacRingFcE1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacRingFcE1_Card", group, slot, parent);
	}
	public MtacTacRingFcE1CardHandle(MtacTacRingFcE1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacRingFcE1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
