/*
 * Card handle under a ShelfHandle; its constructors feed "GM6400Gmcr10g_Card", the ids, the group
 * and the parent to GM6400CardHandle, with group 1 when none is given.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gmcr10gCardHandle extends GM6400CardHandle 
{
	/**
	 * Java serialization reads this as the class version; it must stay constant for stored forms
	 * to match.
	 */
	private static final long serialVersionUID = 28L;

	public GM6400Gmcr10gCardHandle()
	{
		this(null, 0, 0);
	}
	
	public GM6400Gmcr10gCardHandle(ShelfHandle parent, int groupID, int id) 
	{
		this("GM6400Gmcr10g_Card", groupID, id, 1, parent);
	}
	
	public GM6400Gmcr10gCardHandle(ShelfHandle parent, int groupID, int id, int group)
	{
		super("GM6400Gmcr10g_Card", groupID, id, group, parent);
	}
	
	protected GM6400Gmcr10gCardHandle(String className, int groupID, 
			int id, int group, ShelfHandle parent)
	{
		super(className, groupID, id, group, parent);
	}

	public GM6400Gmcr10gCardHandle(GM6400Gmcr10gCardHandle handle)
	{
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent)
	{
		this.parent = parent;
		// Called after the assignment, with the new parent.
		setLevel(this.parent);
	}

	public Object clone()
	{
		return new GM6400Gmcr10gCardHandle(this);
	}

}
