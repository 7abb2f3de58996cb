/*
 * Identifies a multicast map by group and numeric id under a DeviceHandle, and carries that
 * identity to and from a Hashtable of typed attributes. appendAttrList writes the type, group and
 * id into a table. extractSelfFromAttrList reads group and id back from the "MulticastMap_Group"
 * and "MulticastMap_Id" keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class MulticastMapHandle  extends EntityHandle
{
	public MulticastMapHandle()
	{
		this(null, 0, 0);
	}
	/**
	 * The arguments are ordered parent, group, id, unlike the group, id, parent order of the NTP
	 * and NAT handles.
	 */
	public MulticastMapHandle(DeviceHandle parent, int group, int id)
	{
		super("MulticastMap", group, parent);
		multicastMapId = id;
	}
	public MulticastMapHandle(MulticastMapHandle handle)
	{
		super(handle);
		multicastMapId = handle.getHandleId();
	}
	
	public void setParentHandle(DeviceHandle device) {
		parent = device;
		setLevel(parent);
	}
	
	public void setHandleId(int id) {
		setMulticastMapId(id);
	}

	public void setMulticastMapId(int id) {
		multicastMapId = id;
	}
	
	public int getHandleId() {
		return multicastMapId;
	}

	public ZAnyType getId() {
		return getMulticastMapId();
	}

	public Object clone()
	{
		return new MulticastMapHandle(this);
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger attr = (ZInteger) attrList.get("MulticastMap_Group");
		// A missing key leaves the current field unchanged. A value that is not a ZInteger fails
		// the cast with a ClassCastException.
		if (null != attr)
			groupId = attr.getCurrentValue();
		attr = (ZInteger) attrList.get("MulticastMap_Id");
		if (null != attr)
			multicastMapId = attr.getCurrentValue();
	}

	protected Hashtable appendAttrList(Hashtable attributes) {
		// A null table is replaced by a new one. Otherwise the entries are added to the caller's
		// table, and that same table is returned.
		if (null == attributes)
			attributes = new Hashtable<>();
		ZString handleType = getType();
		attributes.put(handleType.getAttrName(), handleType);
		ZInteger option = getGroupId();
		attributes.put(option.getAttrName(), option);
		option = getMulticastMapId();
		attributes.put(option.getAttrName(), option);
		return attributes;
	}
	
	public ZInteger getMulticastMapId() {
		// A new ZInteger is built on each call, so changing the returned object never alters
		// multicastMapId. The name "MulticastMap_Id" matches the key extractSelfFromAttrList looks
		// up.
		ZInteger tmp = new ZInteger("MulticastMap_Id");
		tmp.setCurrentValue(multicastMapId);
		return tmp;
	}
	protected int multicastMapId = 0;
}
