/*
 * Represents auto-discovery as a handle of type "Device" that has a group but no id of its own.
 * Its id is always 0, setHandleId ignores its argument, and its attribute table holds only the
 * type and the group.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AutoDiscoveryHandle extends EntityHandle {

	public AutoDiscoveryHandle() {
		// The cast picks the RegionHandle constructor; a bare null would be ambiguous with the
		// copy constructor.
		this((RegionHandle) null);
	}

	public AutoDiscoveryHandle(RegionHandle parent) {
		super("Device", 0, parent);
	}

	public AutoDiscoveryHandle(AutoDiscoveryHandle handle) {
		super(handle);
	}

	public void setParentHandle(RegionHandle parent) {
		this.parent = parent;
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// Reads the group under Device_Group, which matches the "Device" type given to the base.
		ZInteger i = (ZInteger) ht.get("Device_Group");
		if (i != null)
			groupId = i.getCurrentValue();
	}

	/**
	 * Names the attribute from getType() plus "_Id" and sets the value to 0 on every call.
	 */
	public ZAnyType getId() {
		ZInteger z = new ZInteger(this.getType() + "_Id");

		z.setCurrentValue(0);
		return z;
	}

	public int getHandleId() {
		return 0;
	}

	public void setHandleId(int id) {
	}

	public Object clone() {
		return new AutoDiscoveryHandle(this);
	}

	static final long serialVersionUID = -2010540417375806158L;

}
