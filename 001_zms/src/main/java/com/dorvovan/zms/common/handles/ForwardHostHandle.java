/*
 * Abstract base for forward-host handles of any given type: it holds an integer host id and moves
 * group and id to and from a Hashtable of typed attributes. appendAttrList writes type, group and
 * id, and extractSelfFromAttrList reads them back under the fixed keys "ForwardHost_Group" and
 * "ForwardHost_Id". Those keys stay the same whatever type string a subclass passes in.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class ForwardHostHandle extends EntityHandle {

	public ForwardHostHandle(String type, int groupId) {
		// Short form with host id 0 and no parent.
		this(type, groupId, 0, null);
	}
	
	public ForwardHostHandle(String type, int groupId, int id, EntityHandle parent) {
		super(type, groupId, parent);
		this.hostId = id;
	}
	
	public ForwardHostHandle(ForwardHostHandle handle) {
		super(handle);
		this.hostId = handle.getHandleId();
	}

	/**
	 * Public here, so callers outside the package can build the table. A null argument gets a new
	 * Hashtable, and existing keys are overwritten.
	 */
	public Hashtable appendAttrList(Hashtable attrs) {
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
        ZInteger v = getHostId();
        attrs.put(v.getAttrName(), v);
        
		return attrs;
	}
	
	public void extractSelfFromAttrList(Hashtable attrs) {
		// Absent keys leave group and id as they were; a value of another type fails the ZInteger
		// cast.
		ZInteger v = (ZInteger)attrs.get("ForwardHost_Group");
		if (v != null) {
			groupId = v.getCurrentValue();
		}
    	//--Host Id
    	v = (ZInteger)attrs.get("ForwardHost_Id");
    	if(v != null)
    		hostId = v.getCurrentValue();

	}
	
	/**
	 * Throws NumberFormatException for null or non-numeric text.
	 */
	public void setHostId(String id) {
		this.hostId = Integer.parseInt(id);
	}
	
	public void setHostId(int id) {
		this.hostId = id;
	}
	
	public ZInteger getHostId() {
		ZInteger v = new ZInteger("ForwardHost_Id");
		v.setCurrentValue(hostId);
		return v;
	}

	public ZAnyType getId(){
		return getHostId();
	}

	public int getHandleId(){
		return hostId;
	}
	
	public void setHandleId(int id){
		setHostId(id);
	}
	
	static final long serialVersionUID = 1617123058601933028L;

	/**
	 * Protected so subclasses can read and set it directly; defaults to 0.
	 */
	protected int hostId = 0;
}
