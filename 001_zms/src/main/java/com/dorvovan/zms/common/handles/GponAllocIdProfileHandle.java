/*
 * Identifies one GPON alloc-id profile by group and integer id beneath a GPON port, and converts
 * that identity to and from a Hashtable of typed attributes. appendAttrList writes type, group and
 * id. extractSelfFromAttrList reads back "GponAllocIdProfile_Group" and "GponAllocIdProfile_Id",
 * the same id name that getGponAllocProfileId builds. clone copies through the copy constructor,
 * which takes the id from getHandleId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class GponAllocIdProfileHandle extends EntityHandle {

	public GponAllocIdProfileHandle() {
		this(0, 0, null);
	}
	
	/**
	 * The parent is typed as a GPON port handle; the no-argument constructor passes null.
	 */
	public GponAllocIdProfileHandle(int groupId, int id, GponPortPhysicalHandle parent) {
		super("GponAllocIdProfile", groupId, parent);
		gponAllocProfileId = id;
	}
	
	public GponAllocIdProfileHandle(GponAllocIdProfileHandle handle) {
		super(handle);
		gponAllocProfileId = handle.getHandleId();
	}
	
	/**
	 * A null table becomes a new Hashtable; otherwise the three entries are put into the given
	 * table, overwriting equal keys, and that table is returned.
	 */
	protected Hashtable appendAttrList(Hashtable attrs) {
		if (attrs == null) {
			attrs = new Hashtable<Object, Object>();
		}
        //--type--
		ZString type = getType();
		attrs.put(type.getAttrName(), type);
		
        //--group--
        ZInteger groupVal = getGroupId();
        attrs.put(groupVal.getAttrName(), groupVal);

        //--id--
        ZInteger v = getGponAllocProfileId();
        attrs.put(v.getAttrName(), v);
        
		return attrs;
	}
	
	public void extractSelfFromAttrList(Hashtable attrs) {
		// A missing group key leaves groupId as it was; a stored value of another type throws
		// ClassCastException.
		ZInteger v = (ZInteger)attrs.get("GponAllocIdProfile_Group");
		if (v != null) {
			groupId = v.getCurrentValue();
		}
    	// The id is read independently of the group, so a table holding only the id still updates
    	// it.
    	v = (ZInteger)attrs.get("GponAllocIdProfile_Id");
    	if(v != null)
    		gponAllocProfileId = v.getCurrentValue();
	}
    
	/**
	 * Parses decimal text, for example "12" gives 12; null or non-numeric text throws
	 * NumberFormatException.
	 */
	public void setGponAllocProfileId(String id) {
		this.gponAllocProfileId = Integer.parseInt(id);
	}
	
	public void setGponAllocProfileId(int id) {
		this.gponAllocProfileId = id;
	}
	
	public ZInteger getGponAllocProfileId() {
		ZInteger v = new ZInteger("GponAllocIdProfile_Id");
		v.setCurrentValue(gponAllocProfileId);
		return v;
	}

	public ZAnyType getId(){
		return getGponAllocProfileId();
	}

	public int getHandleId(){
		return gponAllocProfileId;
	}
	
	public void setHandleId(int id){
		setGponAllocProfileId(id);
	}
	
	/**
	 * Replaces the parent only; no level is set.
	 */
	public void setParentHandle(GponPortPhysicalHandle parent) {
		this.parent = parent;
	}
	
    public Object clone() {
    	return new GponAllocIdProfileHandle(this);
    }
    
	/**
	 * Stays 0 until a constructor, setter or extractSelfFromAttrList assigns it.
	 */
	private int gponAllocProfileId = 0;
}
