/*
 * Generic base that keeps one integer id and builds its attribute names from the type string, so a
 * subclass needs only a type name to get attribute conversion. For type "Foo", the keys read and
 * written for the id are "Foo_Id", and the group is read from "Foo_Group".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class BasicEntityHandle extends EntityHandle {

	protected BasicEntityHandle(String zmsObjType, EntityHandle parent, int id) {
		// The group is taken from the parent, or is 0 when the parent is null, so callers pass no
		// group.
		super(zmsObjType, (parent == null) ? 0 : parent.getGroup(), parent);

		handleId = id;
	}

	protected BasicEntityHandle(EntityHandle handle) {
		// Accepts any EntityHandle and copies the value of its getHandleId.
		super(handle);

		handleId = handle.getHandleId();
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getZHandleId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// With type "Foo" this looks up "Foo_Group" and then "Foo_Id"; a missing key leaves that
		// field as it is.
		ZInteger i = (ZInteger) ht.get(this.type + "_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get(this.type + "_Id");
		if (i != null)
			handleId = i.getCurrentValue();
	}

	public void setHandleId(String id) {
		// Integer.parseInt throws NumberFormatException for non-numeric text.
		handleId = Integer.parseInt(id);
	}

	public ZInteger getZHandleId() {
		ZInteger z = new ZInteger(this.type + "_Id");

		z.setCurrentValue(handleId);
		return z;
	}

	public ZAnyType getId() {
		return this.getZHandleId();
	}

	public int getHandleId() {
		return handleId;
	}

	public void setHandleId(int id) {
		handleId = id;
	}

	public void setParentHandle(EntityHandle parent) {
		this.parent = parent;
	}

	private int handleId = 0;
}
