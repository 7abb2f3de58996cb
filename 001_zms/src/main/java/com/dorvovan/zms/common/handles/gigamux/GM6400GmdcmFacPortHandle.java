/*
 * Port handle taking a GM6400GmdcmCardHandle parent; its constructors forward
 * "GM6400GmdcmFac_Port" and the ids to GM6400PortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmdcmFacPortHandle extends GM6400PortHandle 
{
	public GM6400GmdcmFacPortHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400GmdcmFacPortHandle(GM6400GmdcmCardHandle parent, int groupID, int id) 
	{
		super("GM6400GmdcmFac_Port", groupID, id, parent);
	}

	public GM6400GmdcmFacPortHandle(GM6400GmdcmFacPortHandle handle)
	{
		super(handle);
	}

	public Object clone()
	{
		// Builds the copy through the copy constructor.
		return new GM6400GmdcmFacPortHandle(this);
	}
	
	/**
	 * The parameter type restricts parents to this card kind.
	 */
	public void setParentHandle(GM6400GmdcmCardHandle parent)
	{
		this.parent = parent;
		setLevel(this.parent);
	}

}
