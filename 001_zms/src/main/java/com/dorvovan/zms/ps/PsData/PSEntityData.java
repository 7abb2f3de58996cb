/*
 * Attribute data for an entity handle, named PS plus the handle's object name as in PSData.
 * extractFromAttrList passes incoming values to the handle first, then copies every entry,
 * including those the handle took, into the live table that makeAttrList and makeAttrListForNws
 * both return.
 */
package com.dorvovan.zms.ps.PsData;

import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Enumeration;
import java.util.Hashtable;

public class PSEntityData extends EntityData
{

	public PSEntityData(EntityHandle handle)
	{
		super(handle, new Hashtable());
	}
	
	public PSEntityData(EntityHandle handle, Hashtable ht)
	{
		super(handle, ht);
		if(attrList == null)
		{
			attrList = new Hashtable();
		}
	}

	public PSEntityData(PSEntityData data)
	{
		super(data);
	}

	public Hashtable makeAttrList()
	{
		return attrList;
	}
	
	//needed for NWS access to attr list
	public Hashtable makeAttrListForNws()
	{
		return makeAttrList();
	}	
	
	public void extractFromAttrList(Hashtable aList)
	{
		// handle is used before any check, so it must be non-null when this is called.
		String attrName = null;
		//first get the handle's attrs
		handle.extractFromAttrList(aList);
		
		//now work on this subclass's specific attrs
		if(aList != null)
		{
			Enumeration e = aList.keys();
			while (e.hasMoreElements())
			{
				attrName = (String)e.nextElement();
				attrList.put(attrName, aList.get(attrName));
			}
		}
	}

	public String getObjectName()
	{
		String objName = null;
		if(handle != null)
		{
			objName = new StringBuffer().append("PS").append(handle.getObjectName()).toString();
		}
		return objName;
	}	
	
	public Object clone()
	{
		return new PSEntityData(this);
	}
	
	static final long serialVersionUID	= 7760508789264985206L;

}
