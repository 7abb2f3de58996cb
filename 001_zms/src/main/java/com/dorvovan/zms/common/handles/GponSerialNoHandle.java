package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GPON serial number table entry under an OLT, identified by group and table
 * id.
 */
public class GponSerialNoHandle extends EntityHandle {

    public GponSerialNoHandle() {
        this(0, 0, null);
    }

    public GponSerialNoHandle(int group, int id, GponOltPhysicalHandle parent)
    {
        super("GponSerialNo", group, parent);
        // The table id is kept here rather than in EntityHandle; getHandleId and getId both read
        // it.
        this.gponSerialNoTableId = id;    
    }

    public GponSerialNoHandle(GponSerialNoHandle handle)
    {
        super(handle);
        // Copies the id through getHandleId, so a subclass override of that method changes what is
        // copied.
        this.gponSerialNoTableId = handle.getHandleId();
    }

   
    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        // Null input yields a fresh table; otherwise the caller's table is filled in and returned.
        if (ht == null)
        	ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getGponSerialNoTableId();
        // Keys come from each attribute's own name, so they must match the "GponSerialNo_..." keys
        // read in extractSelfFromAttrList.
        ht.put(i.getAttrName(), i);  
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) {    
    	// A missing key leaves that field unchanged; a value of another type raises
    	// ClassCastException.
    	ZInteger i;
    	i = (ZInteger)ht.get("GponSerialNo_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 
        
    	i = (ZInteger)ht.get("GponSerialNo_Id");
        if (i != null)
            this.gponSerialNoTableId = i.getCurrentValue();
    }

    public void setGponSerialNoTableId(String id) {
        // Throws NumberFormatException for text that is not a decimal int, and the id is left
        // unchanged.
        this.gponSerialNoTableId = Integer.parseInt(id);
    }

    public void setGponSerialNoTableId(int id) {
        this.gponSerialNoTableId = id;
    }
    
    public ZInteger getGponSerialNoTableId() { 
        // A new wrapper is built on every call, so changing it does not change this handle.
        ZInteger z = new ZInteger("GponSerialNo_Id");
        z.setCurrentValue(this.gponSerialNoTableId);
        return z;
    }
    
    public ZAnyType getId() { 
        return getGponSerialNoTableId();
    }

    public int getHandleId() {
          return this.gponSerialNoTableId;
    }
    
    public void setHandleId(int id) {
        setGponSerialNoTableId(id);
    }

    /**
     * Set the parent to the specified GponOlt physical handle.
     * @param handle the parent of this object.
     */
    public void setParentHandle(GponOltPhysicalHandle handle) {
        this.parent = handle;
    }
    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GponSerialNoHandle(this);
    }

    private int gponSerialNoTableId = 0;

}
