/*
 * Card handle for a ShelfHandle parent; all five constructors end in GM6400CardHandle, and clone
 * builds a new instance through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gm4ge2g5CardHandle extends GM6400CardHandle 
{

	public GM6400Gm4ge2g5CardHandle()
	{
		// The no-argument form gives a null parent, groupID 0, id 0 and group 1.
		this(null, 0, 0);
	}
	
	public GM6400Gm4ge2g5CardHandle(ShelfHandle parent, int groupID, int id) 
	{
		this("GM6400Gm4ge2g5_Card", groupID, id, 1, parent);
	}
	
	public GM6400Gm4ge2g5CardHandle(ShelfHandle parent, int groupID, int id, int group)
	{
		super("GM6400Gm4ge2g5_Card", groupID, id, group, parent);
	}
	
	protected GM6400Gm4ge2g5CardHandle(String className, int groupID, 
			int id, int group, ShelfHandle parent)
	{
		super(className, groupID, id, group, parent);
	}

	public GM6400Gm4ge2g5CardHandle(GM6400Gm4ge2g5CardHandle handle)
	{
		super(handle);
	}

	public void setParentHandle(ShelfHandle parent)
	{
		this.parent = parent;
		// The parent is stored before setLevel runs with it.
		setLevel(this.parent);
	}

	public Object clone()
	{
		return new GM6400Gm4ge2g5CardHandle(this);
	}

}
