/*
 * Port handle tied to a GM6400Gmad100CardHandle; its constructors pass the type string
 * "GM6400Gmad100Fac_Port" and the ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmad100FacPortHandle extends GM6400PortHandle 
{
	public GM6400Gmad100FacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gmad100FacPortHandle(GM6400Gmad100CardHandle parent, int groupID, int id) 
	{
		super("GM6400Gmad100Fac_Port", groupID, id, parent);
	}

	public GM6400Gmad100FacPortHandle(GM6400Gmad100FacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new GM6400Gmad100FacPortHandle(this);
	}
	
	/**
	 * The typed parameter limits the parent to this card kind at compile time.
	 */
	public void setParentHandle(GM6400Gmad100CardHandle parent)
	{
		this.parent = parent;
		setLevel(this.parent);
	}

}
