/*
 * Port handle under a GM6400GmbpCardHandle; its constructors forward the type string and the ids
 * to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmbpFacPortHandle extends GM6400PortHandle 
{
	public GM6400GmbpFacPortHandle()
	{
		// A null parent with zero ids.
		this(null, 0, 0);
	}
	
	public GM6400GmbpFacPortHandle(GM6400GmbpCardHandle parent, int groupID, int id) 
	{
		super("GM6400GmbpFac_Port", groupID, id, parent);
	}

	public GM6400GmbpFacPortHandle(GM6400GmbpFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		return new GM6400GmbpFacPortHandle(this);
	}
	
	public void setParentHandle(GM6400GmbpCardHandle parent)
	{
		this.parent = parent;
		// setLevel gets the parent just stored.
		setLevel(this.parent);
	}

}
