/*
 * Handle for a configuration sync entry under a device, identified by an integer id. It overrides
 * getType and getGroupId to build their values with the names ConfigSync_Type and
 * ConfigSync_Group. The group name is the key extractSelfFromAttrList reads. appendAttrList places
 * type, group and id in a table, creating one when null, and extraction keeps current values for
 * missing keys.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ConfigSyncHandle extends EntityHandle {
	
	public ConfigSyncHandle(){
		this(null, 0, 0);
	}
	
	public ConfigSyncHandle(DeviceHandle parent, int groupId, int id){
		super("ConfigSync", groupId, parent);
		configSyncId = id;
	}

	protected ConfigSyncHandle(ConfigSyncHandle handle){
		super(handle);
		configSyncId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getConfigSyncId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("ConfigSync_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		i = (ZInteger)ht.get("ConfigSync_Id");
		if (i != null) { configSyncId = i.getCurrentValue(); }
	}
	
	public void setConfigSyncId(String id) {
		// Non-numeric text throws NumberFormatException and leaves the id unchanged.
		configSyncId = Integer.parseInt(id);
	}
	
	public void setConfigSyncId(int id) {
		configSyncId = id;
	}
	
	public ZString getType(){
		// A new wrapper is built on each call, so changing its value does not alter the handle's
		// type field.
		ZString z = new ZString("ConfigSync_Type");
		z.setCurrentValue(type);
		return z;
	}
	
	public ZInteger getGroupId(){
		ZInteger z = new ZInteger("ConfigSync_Group");
		z.setCurrentValue(groupId);
		return z;
	}
	
	public ZInteger getConfigSyncId(){
		ZInteger z = new ZInteger("ConfigSync_Id");
		z.setCurrentValue(configSyncId);
		return z;
	}

	public ZAnyType getId() {
		return getConfigSyncId();
	}

	public int getHandleId(){
		return configSyncId;
	}

	public void setHandleId(int id) {
		setConfigSyncId(id);
	}
	
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}

	public Object clone() {
		return new ConfigSyncHandle(this);
	}
	
	/**
	 * Protected, so subclasses can read and assign the id directly, bypassing the setters.
	 */
	protected int configSyncId = 0;
	
	static final long serialVersionUID = 7563226489272451799L;
}
