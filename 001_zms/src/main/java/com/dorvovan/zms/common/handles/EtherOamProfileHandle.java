/*
 * Identifies one EtherOamProfile entity by group and integer id under an optional parent, and
 * converts that identity to and from a Hashtable of typed attributes. appendAttrList writes type,
 * group and id into a table, and extractSelfFromAttrList reads group and id back by fixed key
 * names, so the two must change together. clone goes through the copy constructor, which takes the
 * id from getHandleId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class EtherOamProfileHandle extends EntityHandle {

	public EtherOamProfileHandle() {
		// Starts in group 1 with no parent; the id keeps its field default of 1.
		super("EtherOamProfile", 1, null);
	}
	
	public EtherOamProfileHandle(PhysicalHandle parentHandle) {
		super("EtherOamProfile", parentHandle.getGroup(), parentHandle);
		// The group comes from the parent handle, so a null parent throws NullPointerException
		// before the id is set.
		EtherOamId = 1;
	}
	
	public EtherOamProfileHandle(PhysicalHandle parent, int group, int id) {
		super("EtherOamProfile", group, parent);
		EtherOamId = id;
	}
	
	public EtherOamProfileHandle(EtherOamProfileHandle handle) {
		super(handle);
		this.EtherOamId = handle.getHandleId();
	}
	
	/**
	 * A null table yields a fresh one; otherwise the entries are added to the caller's table,
	 * overwriting any with the same key, and that same table is returned.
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
        ZInteger v = getEtherOamId();
        attrs.put(v.getAttrName(), v);
		return attrs;
	}
	
	public void extractSelfFromAttrList(Hashtable attrs) {
		// Each key is optional: a missing entry leaves the field as it was, and a value that is
		// not a ZInteger fails the cast with ClassCastException.
		ZInteger v = (ZInteger)attrs.get("EtherOamProfile_Group");
		if (v != null) {
			groupId = v.getCurrentValue();
		}
    	//--Eth oam Id
    	v = (ZInteger)attrs.get("EtherOamProfile_Id");
    	if(v != null)
    		EtherOamId = v.getCurrentValue();

	}
	
	public ZInteger getEtherOamId() {
		// A new ZInteger is built on every call, so changing the returned object never alters this
		// handle.
		ZInteger v = new ZInteger("EtherOamProfile_Id");
		v.setCurrentValue(EtherOamId);
		return v;
	}
	
	public void setEtherOamId(int id) {
		EtherOamId = id;
	}

	public ZAnyType getId(){
		return getEtherOamId();
	}
	
	public int getHandleId(){
		return EtherOamId;
	}
	
	public void setHandleId(int id){
		setEtherOamId(id);
	}	
	/**
	 * Only the parent field is replaced; unlike the physical handles nearby, no setLevel call
	 * follows.
	 */
	public void setParentHandle(DeviceHandle parent) {
		this.parent = parent;
	}

    public Object clone() {
    	return new EtherOamProfileHandle(this);
    }
    
    // declare private member
	private int EtherOamId = 1;
}
