/*
 * Handle for a community name entry under a device, identified by an integer id. appendAttrList
 * writes type, group and id. extractSelfFromAttrList restores group and id from
 * CommunityName_Group and CommunityName_Id, keeping current values when a key is missing. clone
 * goes through the copy constructor, which carries the id over.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CommunityNameHandle extends EntityHandle {
	
	public CommunityNameHandle(){
		// Defaults to no parent, group 0 and id 0.
		this(null, 0, 0);
	}
	
	public CommunityNameHandle(DeviceHandle parent, int group, int commId){
		super("CommunityName", group, parent);
		
		commNameId = commId;
	}

	protected CommunityNameHandle(CommunityNameHandle handle){
		super(handle);
		commNameId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getCommunityNameId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		// A value under this key that is not a ZInteger throws ClassCastException.
		ZInteger i = (ZInteger)ht.get("CommunityName_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		i = (ZInteger)ht.get("CommunityName_Id");
		if (i != null) { commNameId = i.getCurrentValue(); }
	}
	
	public void setCommunityNameId (int id) {
		commNameId = id;
	}
	
	public void setParentHandle (DeviceHandle handle) {
		parent = handle;
	}
	
	public ZInteger getCommunityNameId(){
		ZInteger z = new ZInteger("CommunityName_Id");
		z.setCurrentValue(commNameId);
		return z;
	}

	public ZAnyType getId() {
		return getCommunityNameId();
	}

	public int getHandleId(){
		return commNameId;
	}

	public void setHandleId(int id) {
		setCommunityNameId(id);
	}

	public Object clone() {
		return new CommunityNameHandle(this);
	}
	
	private int commNameId = 0;
	
	static final long serialVersionUID = 1128630685392211771L;
}
