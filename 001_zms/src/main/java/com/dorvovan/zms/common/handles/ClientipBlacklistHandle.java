/*
 * Handle for a client IP blacklist entry identified by an integer id. Group and id are stored
 * under ClientipBlacklist_Group and ClientipBlacklist_Id. appendAttrList adds type, group and id
 * to a table, creating one when given null. extractSelfFromAttrList reads group and id back and
 * keeps current values for missing keys. getHandleId, getId and setHandleId all route to the same
 * id field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ClientipBlacklistHandle extends EntityHandle {

	public ClientipBlacklistHandle() {
		// Defaults to group 0, id 0 and no parent.
		this(0, 0, null);
	}

	public ClientipBlacklistHandle(int groupId, int id, EntityHandle parentHandle) {
		super("ClientipBlacklist", groupId, parentHandle);
		ClientipBlacklist_Id = id;
	}
	
	public ClientipBlacklistHandle(ClientipBlacklistHandle handle) {
		super(handle);
		ClientipBlacklist_Id = handle.getHandleId();
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getClientipBlacklistId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("ClientipBlacklist_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		i = (ZInteger)ht.get("ClientipBlacklist_Id");
		if (i != null) { ClientipBlacklist_Id = i.getCurrentValue(); }
	}

	public void setClientipBlacklistId(String id) {
		// Non-numeric text throws NumberFormatException and leaves the id unchanged.
		ClientipBlacklist_Id = Integer.parseInt(id);
	}

	public void setClientipBlacklistId(int id) {
		ClientipBlacklist_Id = id;
	}

	public ZInteger getClientipBlacklistId() {
		ZInteger zop = new ZInteger("ClientipBlacklist_Id");
		zop.setCurrentValue(ClientipBlacklist_Id);
		return zop;
	}
	
	public int getHandleId() {
		return ClientipBlacklist_Id;
	}

	public void setHandleId(int id) {
		setClientipBlacklistId(id);
	}

	public ZAnyType getId() {
		return getClientipBlacklistId();
	}

	public Object clone() {
		return new ClientipBlacklistHandle(this);
	}

	private int ClientipBlacklist_Id = 0;

}
