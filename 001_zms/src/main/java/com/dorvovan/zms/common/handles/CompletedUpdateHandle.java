/*
 * Handle for a completed update, created with no parent and identified by an integer id.
 * appendAttrList writes type, group and id. extractSelfFromAttrList restores group and id from
 * CompletedUpdate_Group and CompletedUpdate_Id, leaving a field untouched when its key is absent.
 * clone uses the copy constructor, which takes the id from the source.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class CompletedUpdateHandle extends EntityHandle {
	
	public CompletedUpdateHandle(){
		this(0, 0);
	}
	
	public CompletedUpdateHandle(int group, int id){
		// Passes no parent, so this handle is not placed under another entity.
		super("CompletedUpdate", group, null);
		updateId = id;
	}

	public CompletedUpdateHandle(CompletedUpdateHandle handle){
		super(handle);
		updateId = handle.getHandleId();
	}
	
	protected Hashtable appendAttrList(Hashtable ht) {
		if (ht == null) { ht = new Hashtable(); }
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		i = getUpdateId();
		ht.put(i.getAttrName(), i);
		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("CompletedUpdate_Group");
		if (i != null) { groupId = i.getCurrentValue(); }
		i = (ZInteger)ht.get("CompletedUpdate_Id");
		// A null lookup keeps the current id; a value that is not a ZInteger throws
		// ClassCastException.
		if (i != null) { updateId = i.getCurrentValue(); }
	}
	
	public void setUpdateId (int id) {
		updateId = id;
	}
	
	public ZInteger getUpdateId(){
		ZInteger z = new ZInteger("CompletedUpdate_Id");
		z.setCurrentValue(updateId);
		return z;
	}

	public ZAnyType getId() {
		return getUpdateId();
	}

	public int getHandleId(){
		return updateId;
	}

	public void setHandleId(int id) {
		setUpdateId(id);
	} 

	public Object clone() {
		return new CompletedUpdateHandle(this);
	}
	
	private int updateId = 0;
	
	static final long serialVersionUID = -2372088514730975905L;
}
