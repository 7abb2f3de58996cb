/*
 * Handle for a card of type "MtacTacT1_Card", placed by group and slot under a ShelfHandle; clone
 * copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacT1CardHandle extends MtacCardHandle
{
	public MtacTacT1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacT1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacT1_Card", group, slot, parent);
	}
	public MtacTacT1CardHandle(MtacTacT1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacT1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
