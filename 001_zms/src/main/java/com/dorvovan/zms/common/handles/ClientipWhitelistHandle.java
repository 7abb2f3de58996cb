/*
 * Handle for a client IP whitelist entry identified by an integer id. Group and id are stored
 * under ClientipWhitelist_Group and ClientipWhitelist_Id. appendAttrList adds type, group and id
 * to a table, creating one when given null. extractSelfFromAttrList reads group and id back and
 * keeps current values for missing keys. getHandleId, getId and setHandleId all route to the same
 * id field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ClientipWhitelistHandle extends EntityHandle {

	public ClientipWhitelistHandle() {
		// Defaults to group 0, id 0 and no parent.
		this(0, 0, null);
	}

	public ClientipWhitelistHandle(int groupId, int id, EntityHandle parentHandle) {
		super("ClientipWhitelist", groupId, parentHandle);
		ClientipWhitelist_Id = id;
	}
	
	public ClientipWhitelistHandle(ClientipWhitelistHandle handle) {
		super(handle);
		ClientipWhitelist_Id = handle.getHandleId();
	}

	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getClientipWhitelistId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("ClientipWhitelist_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		i = (ZInteger)ht.get("ClientipWhitelist_Id");
		if (i != null) { ClientipWhitelist_Id = i.getCurrentValue(); }
	}

	public void setClientipWhitelistId(String id) {
		// Non-numeric text throws NumberFormatException and leaves the id unchanged.
		ClientipWhitelist_Id = Integer.parseInt(id);
	}

	public void setClientipWhitelistId(int id) {
		ClientipWhitelist_Id = id;
	}

	public ZInteger getClientipWhitelistId() {
		ZInteger zop = new ZInteger("ClientipWhitelist_Id");
		zop.setCurrentValue(ClientipWhitelist_Id);
		return zop;
	}
	
	public int getHandleId() {
		return ClientipWhitelist_Id;
	}

	public void setHandleId(int id) {
		setClientipWhitelistId(id);
	}

	public ZAnyType getId() {
		return getClientipWhitelistId();
	}

	public Object clone() {
		return new ClientipWhitelistHandle(this);
	}

	private int ClientipWhitelist_Id = 0;

}
