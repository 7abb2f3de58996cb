/*
 * Handle for a card of type "MtacTacE1_Card", placed by group and slot under a ShelfHandle; clone
 * copies it through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class MtacTacE1CardHandle extends MtacCardHandle
{
	public MtacTacE1CardHandle()
	{
		this(null, 0, 0);
	}
	public MtacTacE1CardHandle(ShelfHandle parent, int group, int slot)
	{
		super("MtacTacE1_Card", group, slot, parent);
	}
	public MtacTacE1CardHandle(MtacTacE1CardHandle handle)
	{
		super(handle);
	}
	
	public Object clone()
	{
		return new MtacTacE1CardHandle(this);
	}

	static final long serialVersionUID = 4148018160047286333L;
}
