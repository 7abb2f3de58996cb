package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GR-303 end point map under a device, identified by group and map id.
 */
public class Gr303EndPtMapHandle extends EntityHandle {
	
	static final long serialVersionUID = 6316023304741145210L; 
	
    public Gr303EndPtMapHandle() {
    	// Calls super directly instead of delegating to another constructor, so mapId stays at its
    	// default of 0.
    	super("Gr303EndPtMap", 0, null);
    }

    // parent should be of class type Device
    public Gr303EndPtMapHandle(DeviceHandle parent, int group) {
        // No map id is taken here; it stays 0 until setHandleId or extractSelfFromAttrList sets
        // it.
        super("Gr303EndPtMap", group, parent);
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     * @param handle the reference handle.
     */
    public Gr303EndPtMapHandle(Gr303EndPtMapHandle handle) {
        super(handle);
        // Copies the map id through getHandleId so the copy keeps the same id.
        this.mapId = handle.getHandleId();
    }

    /**
     * Set the parent Device to the specified handle of type Device.
     * @param handle the parent Device of this object.
     */
    public void setParentHandle(DeviceHandle handle)
    {
        this.parent = handle;
    }
    
    /**
     * Sets the map id of the Gr303EndPtMapHandle to id
     * @param id the map id of the Gr303EndPtMapHandle  
     */
    public void setHandleId(int id)
    {
    	mapId=id;
    }

    /**
     * Writes the type, group and id attributes; a null table is replaced by a new one.
     */
    protected Hashtable appendAttrList (Hashtable ht) {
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

    /**
     * The keys read here must match the names written by appendAttrList; a missing key leaves that
     * field unchanged.
     */
    public void extractSelfFromAttrList (Hashtable ht) { 
        ZInteger i;
        i = (ZInteger)ht.get("Gr303EndPtMap_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        i = (ZInteger)ht.get("Gr303EndPtMap_Id");
        if (i != null)
            this.mapId = i.getCurrentValue();
    }

    
    public int getHandleId() {
        return this.mapId;  
    }
    public ZAnyType getId()
    {
		return getMapId();
    }
    public ZInteger getMapId() { 
        ZInteger z = new ZInteger("Gr303EndPtMap_Id");
        z.setCurrentValue(this.mapId);
        return z;
    }
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new Gr303EndPtMapHandle(this);
    }

    private int mapId = 0;
}
