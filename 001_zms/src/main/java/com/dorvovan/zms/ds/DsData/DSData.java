/*
 * Entity data whose attributes live in the Hashtable inherited from EntityData; the constructor
 * makes sure that table exists, so merging, cloning and returning it need no null check.
 */
package com.dorvovan.zms.ds.DsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Enumeration;
import java.util.Hashtable;

public class DSData extends EntityData
{
	static final long serialVersionUID = 565256002714347761L;
	
	public DSData(EntityHandle handle, Hashtable ht)
	{
		super(handle, ht);
		if (attrList == null)
			attrList = new Hashtable();
	}
	
	public Object clone()
	{
		// The copy gets its own table, but the keys, the values and the handle are shared with
		// this object.
		return new DSData((EntityHandle)this.handle, (Hashtable)this.attrList.clone());
	}
	
	public Hashtable makeAttrList()
	{
		return attrList;
	}
	
	/**
	 * Merges aList into this object's table: a key found in both takes aList's value, other keys
	 * are kept, and a null list changes nothing.
	 */
	public void extractFromAttrList(Hashtable aList)
	{
		String attrName = null;
		Enumeration e;
		
		if (aList != null)
		{
			for (e = aList.keys(); e.hasMoreElements();)
			{
				attrName = (String)e.nextElement();
				attrList.put(attrName, aList.get(attrName));
			}
		}
	}
	
	public String getObjectName()
	{
		String objName = null;
		if (this.handle != null)
			objName = new StringBuffer().append("DS") //$NON-NLS-1$
					.append(this.handle.getObjectName()).toString();
		return objName;
	}
}
