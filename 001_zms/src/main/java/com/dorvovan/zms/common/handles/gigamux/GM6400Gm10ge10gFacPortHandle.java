/*
 * Facility port handle whose constructors take only a GM6400Gm10ge10gCardHandle parent and pass
 * the fixed type string to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400Gm10ge10gFacPortHandle extends GM6400PortHandle 
{
	public GM6400Gm10ge10gFacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gm10ge10gFacPortHandle(GM6400Gm10ge10gCardHandle parent, int groupID, int id) 
	{
		super("GM6400Gm10ge10gFac_Port", groupID, id, parent);
	}

	public GM6400Gm10ge10gFacPortHandle(GM6400Gm10ge10gFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		// Copies through the copy constructor rather than Object.clone.
		return new GM6400Gm10ge10gFacPortHandle(this);
	}
	
	public void setParentHandle(GM6400Gm10ge10gCardHandle parent)
	{
		this.parent = parent;
		setLevel(this.parent);
	}

}
