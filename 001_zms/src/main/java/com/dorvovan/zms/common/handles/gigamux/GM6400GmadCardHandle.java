/*
 * Card handle under a ShelfHandle; its constructors route the type string, ids, group and parent
 * to GM6400CardHandle, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmadCardHandle extends GM6400CardHandle 
{
	/**
	 * Java serialization reads this as the class version; if it changes, earlier serialized forms
	 * no longer match.
	 */
	private static final long serialVersionUID = 40L;

	public GM6400GmadCardHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400GmadCardHandle(ShelfHandle parent, int groupID, int id) 
	{
		// Defaults the group to 1.
		this("GM6400Gmad_Card", groupID, id, 1, parent);
	}
	
	public GM6400GmadCardHandle(ShelfHandle parent, int groupID, int id, int group)
	{
		super("GM6400Gmad_Card", groupID, id, group, parent);
	}
	
	protected GM6400GmadCardHandle(String className, int groupID, 
			int id, int group, ShelfHandle parent)
	{
		super(className, groupID, id, group, parent);
	}

	public GM6400GmadCardHandle(GM6400GmadCardHandle handle)
	{
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent)
	{
		this.parent = parent;
		// Runs after the assignment so it sees the new parent.
		setLevel(this.parent);
	}

	public Object clone()
	{
		return new GM6400GmadCardHandle(this);
	}

}
