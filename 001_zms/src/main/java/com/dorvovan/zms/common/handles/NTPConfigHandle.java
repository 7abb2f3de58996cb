/*
 * Identifies an NTP configuration by group and numeric id under a DeviceHandle, and round-trips
 * that identity through a Hashtable of typed attributes. appendAttrList writes the type, group and
 * id. extractSelfFromAttrList reads them back from the "NTPConfig_Group" and "NTPConfig_Id" keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class NTPConfigHandle extends EntityHandle
{
	public NTPConfigHandle()
	{
		this(0, 0, null);
	}
	public NTPConfigHandle(int group, int id, DeviceHandle parent)
	{
		super("NTPConfig", group, parent);
		NTPConfigId = id;
	}
	public NTPConfigHandle(NTPConfigHandle handle)
	{
		super(handle);
		NTPConfigId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable attributes) {
		// A null table is replaced by a new one. In either case the filled table is returned to
		// the caller.
		if (null == attributes)
			attributes = new Hashtable<>();
		ZString handleType = getType();
		attributes.put(handleType.getAttrName(), handleType);
		ZInteger option = getGroupId();
		attributes.put(option.getAttrName(), option);
		option = getNTPConfigId();
		attributes.put(option.getAttrName(), option);
		return attributes;
	}

	public void extractSelfFromAttrList(Hashtable attrList) {
		ZInteger attr = (ZInteger) attrList.get("NTPConfig_Group");
		// An absent key leaves its field untouched, so a partial table updates only the values it
		// holds.
		if (null != attr)
			groupId = attr.getCurrentValue();
		attr = (ZInteger) attrList.get("NTPConfig_Id");
		if (null != attr)
			NTPConfigId = attr.getCurrentValue();
	}
	
	public void setNTPConfigId(String id) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text; for example,
		// "7" sets the id to 7.
		NTPConfigId = Integer.parseInt(id);
	}
	public void setNTPConfigId(int id) {
		NTPConfigId = id;
	}
	
	public ZInteger getNTPConfigId() {
		// A new ZInteger is built on each call. Its name matches the key that
		// extractSelfFromAttrList reads.
		ZInteger tmp = new ZInteger("NTPConfig_Id");
		tmp.setCurrentValue(NTPConfigId);
		return tmp;
	}
	public ZAnyType getId() {
		return getNTPConfigId();
	}
	public int getHandleId() {
		return NTPConfigId;
	}
	public void setHandleId(int id) {
		setNTPConfigId(id);
	}
	
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	
	public Object clone()
	{
		return new NTPConfigHandle(this);
	}
	
	private int NTPConfigId = 0;
	static final long serialVersionUID = -7653550734181529645L;
}
