/*
 * Handle for a CID-to-VCL map entry, identified by an integer map id. The public constructors
 * other than the copy constructor leave the map id at 0 until setHandleId or
 * extractSelfFromAttrList sets it. appendAttrList and extractSelfFromAttrList carry group and map
 * id, with absent keys keeping the current values.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * The <code>CidsPerVclMapHandle</code> class is the concrete handle
 * associated with CID to VCL mapping entities.
 *
 */
public class CidsPerVclMapHandle extends EntityHandle {
	
	public CidsPerVclMapHandle(){	
		super("CidsPerVclMap", 0, null);
	}

	public CidsPerVclMapHandle(Aal2VclAtmEndPointHandle handle, int group){	
		super("CidsPerVclMap", group, handle);
	}


	protected CidsPerVclMapHandle(String type, int groupId, EntityHandle handle){	
		super("CidsPerVclMap", groupId, handle);
	}

	public CidsPerVclMapHandle(CidsPerVclMapHandle handle){	
		super(handle);
		// The map id is a field of this class, so it is taken from the source here.
		mapId = handle.getHandleId();
	}

	public void setParentHandle(Aal2VclAtmEndPointHandle handle) {
		parent = handle;
	}

	public void setHandleId(int id) {
		mapId = id;
	}
	
	protected Hashtable appendAttrList(Hashtable ht) {
		// A null table is replaced by a new one, which is filled and returned to the caller.
		if (ht == null) 
			ht = new Hashtable();
		
		ZString s = getType();
		ht.put(s.getAttrName(), s);
		
		ZInteger i = getGroupId();
		ht.put(i.getAttrName(), i);
		
		i = getMapId();
		ht.put(i.getAttrName(), i);

		return ht;
	}

	public void extractSelfFromAttrList(Hashtable ht) {
		ZInteger i = (ZInteger)ht.get("CidsPerVclMap_Group");
		if (i != null) { 
			groupId = i.getCurrentValue(); 
		}
		i = (ZInteger)ht.get("CidsPerVclMap_Id");
		if (i != null) { 
			mapId = i.getCurrentValue(); 
		}
	}
	
	public int getHandleId(){
		return mapId;
	}
	
	public ZAnyType getId() {
		return getMapId();
	}
	
	/**
	 * Returns the CID to VCL map id.
	 * 
	 * @return the CID to VCL map id.
	 */
	public ZInteger getMapId(){
		ZInteger z = new ZInteger("CidsPerVclMap_Id");
		z.setCurrentValue(mapId);
		return z;
	}

	public Object clone() {
		return new CidsPerVclMapHandle(this);
	}
	
	/**
	 * Stays 0 after the non-copy constructors until it is set explicitly.
	 */
	private int mapId = 0;
	
	static final long serialVersionUID = 6147245556828840653L;

}
