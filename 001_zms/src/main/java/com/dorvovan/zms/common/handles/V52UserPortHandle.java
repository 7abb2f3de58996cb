/*
 * Identifies one V52UserPort entity by group and integer id under a V52IgHandle, and writes those
 * values to or reads them from a Hashtable of typed attributes. The id entry is labeled
 * V52UserPort_Id, the same key extractSelfFromAttrList looks up, and getId, getHandleId and
 * setHandleId all share the v52UserPortId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52UserPortHandle extends EntityHandle {

	public V52UserPortHandle() {
		// Group 0, id 0, no parent.
		this(0, 0, null);
	}

	public V52UserPortHandle(int group, int id, V52IgHandle parent) {
		super("V52UserPort", group, parent);
		v52UserPortId = id;
	}

	public V52UserPortHandle(V52UserPortHandle handle) {
		super(handle);
		this.v52UserPortId = handle.getHandleId();
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		// A null argument yields a new table; otherwise the caller's table is filled and returned.
		if (ht == null) {
			ht = new Hashtable();
		}

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getV52UserPortId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(final Hashtable ht) {
		// Absent keys keep the current values; a non-ZInteger entry fails the cast with
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("V52UserPort_Group");

		if (i != null) {
			groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("V52UserPort_Id");

		if (i != null) {
			v52UserPortId = i.getCurrentValue();
		}
	}

	public void setV52UserPortId(String id) {
		// Non-numeric text makes Integer.parseInt throw NumberFormatException; "15" sets the id to
		// 15.
		v52UserPortId = Integer.parseInt(id);
	}

	public void setV52UserPortId(int id) {
		v52UserPortId = id;
	}

	public ZInteger getV52UserPortId() {
		ZInteger z = new ZInteger("V52UserPort_Id");
		z.setCurrentValue(v52UserPortId);

		return z;
	}

	public ZAnyType getId() {
		return getV52UserPortId();
	}

	public int getHandleId() {
		return v52UserPortId;
	}

	public void setHandleId(int id) {
		this.setV52UserPortId(id);
	}

	public void setParentHandle(V52IgHandle parent) {
		this.parent = parent;
	}

	public Object clone() {
		// Builds the copy through the copy constructor, which reads the id via getHandleId.
		return new V52UserPortHandle(this);
	}

	// *****************************************************
	// * Member Variables
	// *****************************************************
	private int v52UserPortId = 0;

	static final long serialVersionUID = 278867918397301583L;

}
