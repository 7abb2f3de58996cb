/*
 * Port handle that takes a GM6400Gmcr2g5CardHandle parent and forwards "GM6400Gmcr2g5Fac_Port"
 * with its ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmcr2g5FacPortHandle extends GM6400PortHandle 
{
	public GM6400Gmcr2g5FacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gmcr2g5FacPortHandle(GM6400Gmcr2g5CardHandle parent, int groupID, int id) 
	{
		super("GM6400Gmcr2g5Fac_Port", groupID, id, parent);
	}

	public GM6400Gmcr2g5FacPortHandle(GM6400Gmcr2g5FacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		// Makes a new copy through the copy constructor.
		return new GM6400Gmcr2g5FacPortHandle(this);
	}
	
	/**
	 * Accepts only this card type as a parent.
	 */
	public void setParentHandle(GM6400Gmcr2g5CardHandle parent)
	{
		this.parent = parent;
		setLevel(this.parent);
	}

}
