/*
 * Identifies a NAT statistics entry by group and numeric id under a DeviceHandle, and converts
 * that identity to and from a Hashtable of typed attributes. appendAttrList writes the type, group
 * and id. extractSelfFromAttrList restores group and id from "NatStats_Group" and "NatStats_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class NatStatsHandle extends EntityHandle
{
	public NatStatsHandle()
	{
		this(0, 0, null);
	}
	public NatStatsHandle(int group, int id, DeviceHandle parent)
	{
		super("NatStats", group, parent);
		natStatsId = id;
	}
	public NatStatsHandle(NatStatsHandle handle)
	{
		super(handle);
		natStatsId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable attributes) {
		// A new table is created when none is given. The filled table is returned either way.
		if (null == attributes)
			attributes = new Hashtable<>();
		ZString handleType = getType();
		attributes.put(handleType.getAttrName(), handleType);
		ZInteger option = getGroupId();
		attributes.put(option.getAttrName(), option);
		option = getNatStatsId();
		attributes.put(option.getAttrName(), option);
		return attributes;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger attr = (ZInteger) attrList.get("NatStats_Group");
		// An absent key keeps the current value, so a partial table updates only the fields it
		// holds.
		if (null != attr)
			groupId = attr.getCurrentValue();
		attr = (ZInteger) attrList.get("NatStats_Id");
		if (null != attr)
			natStatsId = attr.getCurrentValue();
	}
	
	public void setNatStatsId(String id) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric strings; for
		// example, "15" sets the id to 15.
		natStatsId = Integer.parseInt(id);
	}
	public void setNatStatsId(int id) {
		natStatsId = id;
	}
	
	public ZInteger getNatStatsId() {
		// A new ZInteger is built on each call, named to match the key that
		// extractSelfFromAttrList reads.
		ZInteger tmp = new ZInteger("NatStats_Id");
		tmp.setCurrentValue(natStatsId);
		return tmp;
	}
	public ZAnyType getId() {
		return getNatStatsId();
	}
	public int getHandleId() {
		return natStatsId;
	}
	public void setHandleId(int id) {
		setNatStatsId(id);
	}
	
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	
	public Object clone()
	{
		return new NatStatsHandle(this);
	}
	
	private int natStatsId = 0;
	static final long serialVersionUID = -3868286940621177430L;
}
