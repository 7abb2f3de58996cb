/*
 * Handle for a card of type "MtacTacRingE1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacRingE1CardHandle extends MtacCardHandle
{
	public MtacTacRingE1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacRingE1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacRingE1_Card", group, slot, parent);
	}
	public MtacTacRingE1CardHandle(MtacTacRingE1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacRingE1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
