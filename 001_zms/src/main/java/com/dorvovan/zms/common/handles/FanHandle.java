/*
 * Identifies one fan by group and integer id, and converts that identity to and from a Hashtable
 * of typed attributes. appendAttrList writes type, group and id. extractSelfFromAttrList reads
 * back "Fan_Group" and "Fan_Id". clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class FanHandle extends EntityHandle {
	
	public FanHandle() {
		this(0, 0, null);
	}
	
	public FanHandle(int groupId, int id, EntityHandle parent) {
		// Any EntityHandle may be the parent, and null is accepted here.
		super("Fan", groupId, parent);
		fanId = id;
	}
	
	public FanHandle(FanHandle handle) {
		super(handle);
		this.fanId = handle.getHandleId();
	}
	
	/**
	 * A null table is replaced by a new one; otherwise entries go into, and may overwrite keys in,
	 * the caller's table.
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
        ZInteger v = getFanId();
        attrs.put(v.getAttrName(), v);
        
		return attrs;
	}
	
	public void extractSelfFromAttrList(Hashtable attrs) {
		// Missing keys leave the fields unchanged; a non-ZInteger value throws ClassCastException
		// at the cast.
		ZInteger v = (ZInteger)attrs.get("Fan_Group");
		if (v != null) {
			groupId = v.getCurrentValue();
		}
    	//--Fan Id
    	v = (ZInteger)attrs.get("Fan_Id");
    	if(v != null)
    		fanId = v.getCurrentValue();

	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric text, e.g. "3" sets 3
	 * but "fan3" fails.
	 */
	public void setFanId(String id) {
		this.fanId = Integer.parseInt(id);
	}
	
	public void setFanId(int id) {
		this.fanId = id;
	}
	
	public ZInteger getFanId() {
		// Built fresh on each call, so the caller cannot change fanId through the result.
		ZInteger v = new ZInteger("Fan_Id");
		v.setCurrentValue(fanId);
		return v;
	}

	public ZAnyType getId(){
		return getFanId();
	}

	public int getHandleId(){
		return fanId;
	}
	
	public void setHandleId(int id){
		setFanId(id);
	}
	
    public Object clone() {
    	return new FanHandle(this);
    }
    
    static final long serialVersionUID = -999051760921112779L;

	private int fanId = 0;

}
