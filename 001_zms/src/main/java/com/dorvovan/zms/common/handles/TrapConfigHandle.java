/*
 * Identifies a trap configuration by group and trapConfigId under either a DeviceHandle or a
 * PseudoDeviceHandle. Attributes go out under "TrapConfig_Id" and come back from
 * "TrapConfig_Group" and "TrapConfig_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class TrapConfigHandle extends EntityHandle {

	public TrapConfigHandle() {
		// The cast to DeviceHandle picks one overload; a bare null would match both three-argument
		// constructors and would not compile.
		this((DeviceHandle) null, 0, 0);
	}

	public TrapConfigHandle(DeviceHandle parent, int group, int id) {
		super("TrapConfig", group, parent);
		this.trapConfigId = id;
	}

	public TrapConfigHandle(PseudoDeviceHandle parent, int group, int id) {
		super("TrapConfig", group, parent);
		this.trapConfigId = id;
	}

	/**
	 * The copy constructor is protected, so outside the package and subclasses copies are made
	 * through clone.
	 */
	protected TrapConfigHandle(TrapConfigHandle handle) {
		super(handle);
		trapConfigId = handle.getHandleId();
	}

	/**
	 * A null table is replaced by a new Hashtable before the type, group and id entries are added.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) {
			ht = new Hashtable();
		}
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getTrapConfigId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	/**
	 * Each key is applied only if present, so a table that lacks "TrapConfig_Id" leaves the id as
	 * it was.
	 */
	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger) ht.get("TrapConfig_Group");
		if (i != null) {
			groupId = i.getCurrentValue();
		}

		i = (ZInteger) ht.get("TrapConfig_Id");
		if (i != null) {
			this.trapConfigId = i.getCurrentValue();
		}
	}

	public void setTrapConfigId(int id) {
		trapConfigId = id;
	}

	public ZInteger getTrapConfigId() {
		ZInteger z = new ZInteger("TrapConfig_Id");
		z.setCurrentValue(trapConfigId);

		return z;
	}

	public ZAnyType getId() {
		return getTrapConfigId();
	}

	public int getHandleId() {
		return trapConfigId;
	}

	/** You most likely DO NOT want to call this method */
	public void setHandleId(int id) {
		setTrapConfigId(id);
	}

	public Object clone() {
		return new TrapConfigHandle(this);
	}

	private int trapConfigId = 0;

	static final long serialVersionUID = 9087759432386165323L;
}
