/*
 * Handle for a card of type "MtacTacItmRingFcE1_Card", placed by group and slot under a
 * ShelfHandle; clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacItmRingFcE1CardHandle extends MtacCardHandle
{
	public MtacTacItmRingFcE1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacItmRingFcE1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacItmRingFcE1_Card", group, slot, parent);
	}
	public MtacTacItmRingFcE1CardHandle(MtacTacItmRingFcE1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacItmRingFcE1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
