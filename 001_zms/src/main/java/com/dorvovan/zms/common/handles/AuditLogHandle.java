/*
 * Identifies an audit log by a group and an id. Its parent may be any EntityHandle, not only a
 * region or device. It converts to and from an attribute Hashtable keyed AuditLog_Group and
 * AuditLog_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AuditLogHandle extends EntityHandle {

	public AuditLogHandle() {
		// The defaults are group 0, id 0 and no parent.
		this(0, 0, null);
	}

	public AuditLogHandle(int groupId, int id, EntityHandle parentHandle) {
		super("AuditLog", groupId, parentHandle);

		auditLogId = id;
	}

	public AuditLogHandle(AuditLogHandle handle) {
		super(handle);

		this.auditLogId = handle.getHandleId();
	}

	/**
	 * Fills the caller's table, or a new one when null, with the type, group and id.
	 */
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null)
			ht = new Hashtable();

		ZString s = getType();
		ht.put(s.getAttrName(), s);

		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);

		i = getAuditLogId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// A missing key leaves the field as it is; a value of another type throws
		// ClassCastException.
		ZInteger i = (ZInteger) ht.get("AuditLog_Group");
		if (i != null)
			groupId = i.getCurrentValue();

		i = (ZInteger) ht.get("AuditLog_Id");
		if (i != null)
			auditLogId = i.getCurrentValue();
	}

	public ZInteger getAuditLogId() {
		ZInteger z = new ZInteger("AuditLog_Id");
		z.setCurrentValue(auditLogId);
		return z;
	}

	public ZAnyType getId() {
		return this.getAuditLogId();
	}

	public int getHandleId() {
		return auditLogId;
	}

	public void setHandleId(int id) {
		setAuditLogId(id);
	}

	public void setAuditLogId(int id) {
		auditLogId = id;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for text that is not a decimal int.
	 */
	public void setAuditLogId(String id) {
		auditLogId = Integer.parseInt(id);
	}

	public Object clone() {
		return new AuditLogHandle(this);
	}

	static final long serialVersionUID = 3599926687702203781L;

	private int auditLogId = 0;
}
