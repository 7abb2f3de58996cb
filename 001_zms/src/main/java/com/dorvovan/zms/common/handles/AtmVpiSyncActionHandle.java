/*
 * Identifies a VPI sync action under a device by a group and an action id. It is written to and
 * read from an attribute Hashtable keyed AtmVpiSyncAction_Group and AtmVpiSyncAction_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AtmVpiSyncActionHandle extends EntityHandle {

	public AtmVpiSyncActionHandle() {
		// No constructor takes an action id, so it is 0 until setHandleId or
		// extractSelfFromAttrList sets it.
		super("AtmVpiSyncAction", 0, null);
	}

	public AtmVpiSyncActionHandle(DeviceHandle deviceParent, int groupId) {
		super("AtmVpiSyncAction", groupId, deviceParent);
	}

	public AtmVpiSyncActionHandle(AtmVpiSyncActionHandle handle) {
		super(handle);

		actionId = handle.getHandleId();
	}

	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

	public void setHandleId(int id) {
		actionId = id;
	}

	/**
	 * Adds the type, group and action id to the given table, or to a new one if null.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getActionId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// An absent key keeps the current value; a value that is not a ZInteger throws
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("AtmVpiSyncAction_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AtmVpiSyncAction_Id");
		if (i != null)
			actionId = i.getCurrentValue();
	}

	public int getHandleId() {
		return actionId;
	}

	public ZAnyType getId() {
		return getActionId();
	}

	/**
	 * Builds a new ZInteger holding the current id each time.
	 */
	public ZInteger getActionId() {
		ZInteger z = new ZInteger("AtmVpiSyncAction_Id");
		z.setCurrentValue(actionId);
		return z;
	}

	public Object clone() {
		return new AtmVpiSyncActionHandle(this);
	}

	static final long serialVersionUID = 1840356185041862001L;

	private int actionId = 0;
}
