/*
 * Port handle whose parent is a GM6400Gmcr10gCardHandle; its constructors pass
 * "GM6400Gmcr10gFac_Port" and the ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gmcr10gFacPortHandle extends GM6400PortHandle 
{
	/**
	 * Java serialization reads this as the class version; altering it breaks matching with earlier
	 * serialized forms.
	 */
	private static final long serialVersionUID = 32L;

	public GM6400Gmcr10gFacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gmcr10gFacPortHandle(GM6400Gmcr10gCardHandle parent, int groupID, int id) 
	{
		super("GM6400Gmcr10gFac_Port", groupID, id, parent);
	}

	public GM6400Gmcr10gFacPortHandle(GM6400Gmcr10gFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		// Built through the copy constructor.
		return new GM6400Gmcr10gFacPortHandle(this);
	}
	
	public void setParentHandle(GM6400Gmcr10gCardHandle parent)
	{
		this.parent = parent;
		setLevel(this.parent);
	}

}
