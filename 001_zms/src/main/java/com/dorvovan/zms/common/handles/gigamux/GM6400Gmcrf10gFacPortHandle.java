/*
 * Port handle for a GM6400Gmcrf10gCardHandle parent; its constructors forward
 * "GM6400Gmcrf10gFac_Port" and the ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmcrf10gFacPortHandle extends GM6400PortHandle 
{
	/**
	 * Java serialization reads this as the class version; keep it constant so stored forms still
	 * match.
	 */
	private static final long serialVersionUID = 23L;

	public GM6400Gmcrf10gFacPortHandle()
	{
		// A null parent with ids of 0.
		this(null, 0, 0);
	}
	
	public GM6400Gmcrf10gFacPortHandle(GM6400Gmcrf10gCardHandle parent, int groupID, int id) 
	{
		super("GM6400Gmcrf10gFac_Port", groupID, id, parent);
	}

	public GM6400Gmcrf10gFacPortHandle(GM6400Gmcrf10gFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new GM6400Gmcrf10gFacPortHandle(this);
	}
	
	public void setParentHandle(GM6400Gmcrf10gCardHandle parent)
	{
		this.parent = parent;
		// setLevel gets the new parent.
		setLevel(this.parent);
	}

}
