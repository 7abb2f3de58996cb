/*
 * Identifies a VP cross-connect under a device by a group and a cross-connect id. The group is
 * either given directly or read from the device. It round-trips through an attribute Hashtable
 * keyed AtmVpCrossConn_Group and AtmVpCrossConn_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AtmVpCrossConnHandle extends EntityHandle {

	public AtmVpCrossConnHandle() {
		// Uses the three-argument form because the two-argument form calls deviceParent.getGroup()
		// and would throw NullPointerException on a null parent.
		this(null, 0, 0);
	}

	public AtmVpCrossConnHandle(DeviceHandle deviceParent, int id) {
		// The group comes from the device here, so deviceParent must not be null.
		super("AtmVpCrossConn", deviceParent.getGroup(), deviceParent);

		crossConnId = id;
	}

	public AtmVpCrossConnHandle(DeviceHandle deviceParent, int group, int id) {
		super("AtmVpCrossConn", group, deviceParent);

		crossConnId = id;
	}

	public AtmVpCrossConnHandle(AtmVpCrossConnHandle handle) {
		super(handle);

		crossConnId = handle.getHandleId();
	}

	/**
	 * Puts the type, group and cross-connect id into the given table, creating one when null.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getCrossConnId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// A missing key leaves the field unchanged; a wrong value type throws ClassCastException.
		ZInteger i = (ZInteger) ht.get("AtmVpCrossConn_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AtmVpCrossConn_Id");
		if (i != null)
			crossConnId = i.getCurrentValue();
	}

	public void setCrossConnId(String id) {
		// Integer.parseInt rejects non-numeric text with NumberFormatException.
		crossConnId = Integer.parseInt(id);
	}

	public void setCrossConnId(int id) {
		crossConnId = id;
	}

	public ZInteger getCrossConnId() {
		ZInteger z = new ZInteger("AtmVpCrossConn_Id");
		z.setCurrentValue(crossConnId);
		return z;
	}

	public ZAnyType getId() {
		return getCrossConnId();
	}

	public int getHandleId() {
		return crossConnId;
	}

	public void setHandleId(int id) {
		setCrossConnId(id);
	}

	public Object clone() {
		return new AtmVpCrossConnHandle(this);
	}

	static final long serialVersionUID = -6425616769547702839L;

	private int crossConnId = 0;
}
