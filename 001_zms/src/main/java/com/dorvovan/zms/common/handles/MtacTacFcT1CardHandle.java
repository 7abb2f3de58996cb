/*
 * Handle for a card of type "MtacTacFcT1_Card", placed by group and slot under a ShelfHandle;
 * clone copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacFcT1CardHandle extends MtacCardHandle
{
	public MtacTacFcT1CardHandle()
	{
		// With no arguments, the handle has no parent and uses group 0 and slot 0.
		this(null, 0, 0);
	}
	public MtacTacFcT1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacFcT1_Card", group, slot, parent);
	}
	public MtacTacFcT1CardHandle(MtacTacFcT1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacFcT1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
