/*
 * Port handle bound to a GM6400Gmcr10glCardHandle; its constructors hand "GM6400Gmcr10glFac_Port"
 * and the ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmcr10glFacPortHandle extends GM6400PortHandle 
{
	/**
	 * Java serialization reads this as the class version; keep it fixed so stored forms still
	 * match.
	 */
	private static final long serialVersionUID = 34L;

	public GM6400Gmcr10glFacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gmcr10glFacPortHandle(GM6400Gmcr10glCardHandle parent, int groupID, int id) 
	{
		super("GM6400Gmcr10glFac_Port", groupID, id, parent);
	}

	public GM6400Gmcr10glFacPortHandle(GM6400Gmcr10glFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new GM6400Gmcr10glFacPortHandle(this);
	}
	
	public void setParentHandle(GM6400Gmcr10glCardHandle parent)
	{
		this.parent = parent;
		// setLevel runs on the parent just assigned.
		setLevel(this.parent);
	}

}
