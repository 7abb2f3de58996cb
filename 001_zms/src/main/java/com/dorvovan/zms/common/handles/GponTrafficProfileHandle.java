package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GPON traffic profile under a device, identified by group and profile id.
 */
public class GponTrafficProfileHandle extends EntityHandle {
    public GponTrafficProfileHandle() {
        this(0, 0, null);
    }

    public GponTrafficProfileHandle(int group, int id, DeviceHandle parent)
    {
        super("GponTrafficProfile", group, parent);
        // The profile id lives in this class; getHandleId and getId both expose it.
        this.gponTrafficProfileId = id;    
    }

    public GponTrafficProfileHandle(GponTrafficProfileHandle handle)
    {
        super(handle);
        // The id is copied through getHandleId, so an override of that method affects the copy.
        this.gponTrafficProfileId = handle.getHandleId();
    }

   
    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        // Null input creates a new table; otherwise the given table is added to and returned.
        if (ht == null)
        	ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getGponTrafficProfileId();
        // The key comes from the attribute name "GponTrafficProfile_Id", which must match the key
        // read back on extraction.
        ht.put(i.getAttrName(), i);         
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) {    
    	// Absent keys leave fields as they were; a non-ZInteger value raises ClassCastException.
    	ZInteger i;
    	i = (ZInteger)ht.get("GponTrafficProfile_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 
        
    	i = (ZInteger)ht.get("GponTrafficProfile_Id");
        if (i != null)
            this.gponTrafficProfileId = i.getCurrentValue();
    }


    public void setGponTrafficProfileId(String id) {
        // A non-numeric string throws NumberFormatException and leaves the id unchanged.
        this.gponTrafficProfileId = Integer.parseInt(id);
    }

    public void setGponTrafficProfileId(int id) {
        this.gponTrafficProfileId = id;
    }
    
    public ZInteger getGponTrafficProfileId() { 
        // A new ZInteger is returned on each call, so callers cannot change the handle through it.
        ZInteger z = new ZInteger("GponTrafficProfile_Id");
        z.setCurrentValue(this.gponTrafficProfileId);
        return z;
    }

    
    public ZAnyType getId() { 
        return getGponTrafficProfileId();
    }


    public int getHandleId() {
          return this.gponTrafficProfileId;
    }
    
    public void setHandleId(int id) {
        setGponTrafficProfileId(id);
    }

    /**
     * Set the parent Device to the specified handle of type Device.
     * @param handle the parent Device of this object.
     */
    public void setParentHandle(DeviceHandle handle) {
        this.parent = handle;
    }
    
    
    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GponTrafficProfileHandle(this);
    }


    private int gponTrafficProfileId = 0;

}
