/*
 * Handle for a card of type "MtacTacRingFcT1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacRingFcT1CardHandle extends MtacCardHandle
{
	public MtacTacRingFcT1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacRingFcT1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacRingFcT1_Card", group, slot, parent);
	}
	public MtacTacRingFcT1CardHandle(MtacTacRingFcT1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacRingFcT1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
