/*
 * Wraps a BaseHandle, an instance-key ZLong and an optional name for display as a popup or
 * combo-box item, and caches the text that toString returns. Every constructor and setter that
 * changes the handle or the name rebuilds that text through makeString, so toString matches the
 * current fields.
 */
package com.dorvovan.zms.test.data;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZLong;

public class HandleRow
{
	// this doesn't really represent a tabular row -- just a popup row
	// or item in the combobox

	public HandleRow()
	{
		// The default row uses a RootHandle with group and root ids of 1.
		handle = new RootHandle(1,1,null);
		instanceKey = new ZLong(ikeyAttrName);
		makeString();
	}

	public HandleRow(int groupid, int rootid)
	{
		handle = new RootHandle(groupid,rootid,null);
		instanceKey = new ZLong(ikeyAttrName);
		makeString();
	}

	/**
	 * makeString reads the handle's object name and id, so the handle passed here must not be
	 * null.
	 */
	public HandleRow(BaseHandle hndl)
	{
		handle = hndl;
		instanceKey = new ZLong(ikeyAttrName);
		makeString();
	}

	public HandleRow(BaseHandle hndl, ZLong ikeyAttr)
	{
		handle = hndl;
		instanceKey = ikeyAttr;
		makeString();
	}
	
	/**
	 * Keeps the existing instance key; only the handle and display text change.
	 */
	public void setHandle(BaseHandle hndl)
	{
		handle = hndl;
		makeString();
	}

	public void setHandle(BaseHandle hndl, ZLong ikeyAttr)
	{
		handle = hndl;
		instanceKey = ikeyAttr;
		makeString();
	}

	public BaseHandle getHandle()
	{
		return handle;
	}
	
	public void setName(String objName)
	{
		name = objName;
		makeString();
	}

	public ZLong getInstanceKey()
	{
		return instanceKey;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * For object name X, id 7 and name A this gives "Handle: X: 7, Name: A"; with no name set, the
	 * Name part is left out.
	 */
	public void makeString()
	{
		StringBuffer buf = new StringBuffer();
      buf.append("Handle: ").append(handle.getObjectName() );
		buf.append(": ").append(handle.getId().getCurrentValueAsString());
		if (name != null) buf.append(", ").append("Name: ").append(name);
		uiString = buf.toString();
	}

	public String toString()
	{
		return uiString;
	}

	// fields
	public static String ikeyAttrName = "instanceKey";
	BaseHandle handle = null;
	ZLong instanceKey = null;
	String name = null;
	String uiString = null;
}
