/*
 * Handle for a card of type "MtacTacItmRingFcT1_Card", placed by group and slot under a
 * ShelfHandle; clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacItmRingFcT1CardHandle extends MtacCardHandle
{
	public MtacTacItmRingFcT1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacItmRingFcT1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacItmRingFcT1_Card", group, slot, parent);
	}
	public MtacTacItmRingFcT1CardHandle(MtacTacItmRingFcT1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacItmRingFcT1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
