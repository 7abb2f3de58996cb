package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * MTACHandle is the handle corresponding to the MTAC entity.
 * 
 */
public class MTACHandle extends EntityHandle {

	/**
	 * Creates an MTAC handle with group 0, ID 0 and no parent.
	 */
	public MTACHandle() {
		this(0, 0, null);
	}

	/**
	 * Constructor for MTACHandle.
	 * @param groupId Group ID.
	 * @param id MTAC ID.
	 * @param parent Parent MALCDeviceHandle.
	 */
	public MTACHandle(int groupId, int id, MALCDeviceHandle parent) {
		// The type is the fixed string "MTAC"; the ID lives in this class, not in the base class.
		super("MTAC", groupId, parent);
		mTACId = id;
	}

	/**
	 * Protected, so copies are made through clone or by subclasses.
	 */
	protected MTACHandle(MTACHandle handle) {
		super(handle);
		mTACId = handle.getHandleId();
	}

	/**
	 * Adds type, group and MTAC ID under their attribute names; a null list is replaced by a new
	 * Hashtable and returned.
	 */
	protected Hashtable appendAttrList(Hashtable list) {

		if (list == null)
			list = new Hashtable();

		ZString type = this.getType();
		list.put(type.getAttrName(), type);

		ZInteger gid = this.getGroupId();
		list.put(gid.getAttrName(), gid);

		gid = this.getMTACId();
		list.put(gid.getAttrName(), gid);

		return list;
	}

	/**
	 * Reads the fixed keys "MTAC_Group" and "MTAC_Id"; a missing key keeps the current value, and
	 * a non-ZInteger value throws ClassCastException.
	 */
	public void extractSelfFromAttrList(Hashtable list) {
		ZInteger gid = (ZInteger) list.get("MTAC_Group");
		if (gid != null)
			groupId = gid.getCurrentValue();

		gid = (ZInteger) list.get("MTAC_Id");
		if (gid != null)
			mTACId = gid.getCurrentValue();
	}

	/**
	 * Sets MTACId.
	 * @param mTACId MTAC ID.
	 */
	public void setMTACId(String mTACId) {
		// A non-numeric string throws NumberFormatException and leaves the ID unchanged.
		this.mTACId = Integer.parseInt(mTACId);
	}
	/**
	 * Sets MTACId.
	 * @param mTACId MTAC ID.
	 */
	public void setMTACId(int mTACId) {
		this.mTACId = mTACId;
	}
	/**
	 * Returns MTACId.
	 * @return ZInteger.
	 */
	public ZInteger getMTACId() {
		// A new wrapper is built on each call, so changing it does not alter this handle.
		ZInteger aid = new ZInteger("MTAC_Id");
		aid.setCurrentValue(mTACId);
		return aid;
	}
	/**
	 * Returns the ID.
	 * @return ZAnyType.
	 */
	public ZAnyType getId() {
		return getMTACId();
	}

	public int getHandleId() {
		return mTACId;
	}

	public void setHandleId(int handleId) {
		setMTACId(handleId);
	}

	/**
	 * Sets a Parent Handle.
	 * @param parent Parent MALCDeviceHandle.
	 */
	public void setParentHandle(MALCDeviceHandle parent) {
		this.parent = parent;
	}

	public Object clone() {
		return new MTACHandle(this);
	}

	private int mTACId = 0;

	static final long serialVersionUID = 7163544899839223029L;
}
