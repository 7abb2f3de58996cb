/*
 * Identifies a NAT bindings entry by group and numeric id under a DeviceHandle, and converts that
 * identity to and from a Hashtable of typed attributes. appendAttrList writes the type, group and
 * id. extractSelfFromAttrList restores group and id from "NatBindings_Group" and "NatBindings_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class NatBindingsHandle extends EntityHandle
{
	public NatBindingsHandle()
	{
		this(0, 0, null);
	}
	public NatBindingsHandle(int group, int id, DeviceHandle parent)
	{
		super("NatBindings", group, parent);
		natBindingsId = id;
	}
	public NatBindingsHandle(NatBindingsHandle handle)
	{
		super(handle);
		natBindingsId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable attributes) {
		// If the caller passes null, a new table is created. The same table that receives the
		// entries is returned.
		if (null == attributes)
			attributes = new Hashtable<>();
		ZString handleType = getType();
		attributes.put(handleType.getAttrName(), handleType);
		ZInteger option = getGroupId();
		attributes.put(option.getAttrName(), option);
		option = getNatBindingsId();
		attributes.put(option.getAttrName(), option);
		return attributes;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger attr = (ZInteger) attrList.get("NatBindings_Group");
		// Each key is optional, and a missing key keeps the existing value. A non-ZInteger value
		// throws a ClassCastException at the cast.
		if (null != attr)
			groupId = attr.getCurrentValue();
		attr = (ZInteger) attrList.get("NatBindings_Id");
		if (null != attr)
			natBindingsId = attr.getCurrentValue();
	}
	
	public void setNatBindingsId(String id) {
		// Integer.parseInt rejects null or non-numeric text with a NumberFormatException; for
		// example, "42" sets the id to 42.
		natBindingsId = Integer.parseInt(id);
	}
	public void setNatBindingsId(int id) {
		natBindingsId = id;
	}
	
	public ZInteger getNatBindingsId() {
		// Each call returns a new ZInteger holding a copy of the int, named to match the lookup
		// key in extractSelfFromAttrList.
		ZInteger tmp = new ZInteger("NatBindings_Id");
		tmp.setCurrentValue(natBindingsId);
		return tmp;
	}
	public ZAnyType getId() {
		return getNatBindingsId();
	}
	public int getHandleId() {
		return natBindingsId;
	}
	public void setHandleId(int id) {
		setNatBindingsId(id);
	}
	
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	
	public Object clone()
	{
		return new NatBindingsHandle(this);
	}
	
	private int natBindingsId = 0;
	static final long serialVersionUID = -1088394132766385827L;
}
