/*
 * Handle for a card of type "MtacTacRingT1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacRingT1CardHandle extends MtacCardHandle
{
	public MtacTacRingT1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacRingT1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacRingT1_Card", group, slot, parent);
	}
	public MtacTacRingT1CardHandle(MtacTacRingT1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacRingT1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
