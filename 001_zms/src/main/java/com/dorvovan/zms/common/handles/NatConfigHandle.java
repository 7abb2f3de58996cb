/*
 * Identifies a NAT configuration by group and numeric id under a DeviceHandle, and round-trips
 * that identity through a Hashtable of typed attributes. appendAttrList writes the type, group and
 * id. extractSelfFromAttrList reads group and id back from "NatConfig_Group" and "NatConfig_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class NatConfigHandle extends EntityHandle
{
	public NatConfigHandle()
	{
		this(0, 0, null);
	}
	public NatConfigHandle(int group, int id, DeviceHandle parent)
	{
		super("NatConfig", group, parent);
		natConfigId = id;
	}
	public NatConfigHandle(NatConfigHandle handle)
	{
		super(handle);
		natConfigId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable attributes) {
		// A null argument yields a new table. Otherwise the caller's table is filled and returned.
		if (null == attributes)
			attributes = new Hashtable<>();
		ZString handleType = getType();
		attributes.put(handleType.getAttrName(), handleType);
		ZInteger option = getGroupId();
		attributes.put(option.getAttrName(), option);
		option = getNatConfigId();
		attributes.put(option.getAttrName(), option);
		return attributes;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger attr = (ZInteger) attrList.get("NatConfig_Group");
		// A missing key leaves the current value in place. A value of another type fails the
		// ZInteger cast.
		if (null != attr)
			groupId = attr.getCurrentValue();
		attr = (ZInteger) attrList.get("NatConfig_Id");
		if (null != attr)
			natConfigId = attr.getCurrentValue();
	}
	
	public void setNatConfigId(String id) {
		// Integer.parseInt throws NumberFormatException on null or non-numeric input; for example,
		// "3" gives id 3.
		natConfigId = Integer.parseInt(id);
	}
	public void setNatConfigId(int id) {
		natConfigId = id;
	}
	
	public ZInteger getNatConfigId() {
		// A new ZInteger is built per call, so edits to it never reach natConfigId. Its name is
		// the key extractSelfFromAttrList reads.
		ZInteger tmp = new ZInteger("NatConfig_Id");
		tmp.setCurrentValue(natConfigId);
		return tmp;
	}
	public ZAnyType getId() {
		return getNatConfigId();
	}
	public int getHandleId() {
		return natConfigId;
	}
	public void setHandleId(int id) {
		setNatConfigId(id);
	}
	
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	
	public Object clone()
	{
		return new NatConfigHandle(this);
	}
	
	private int natConfigId = 0;
	static final long serialVersionUID = 2914553839609568452L;
}
