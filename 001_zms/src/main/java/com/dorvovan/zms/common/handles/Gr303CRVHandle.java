package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GR-303 CRV under an interface group handle, identified by group and CRV id.
 */
public class Gr303CRVHandle extends EntityHandle {
   
    public Gr303CRVHandle() {
        this(0, 0, null);
    }

    public Gr303CRVHandle(int group, int id, Gr303IgHandle parent)
    {
        super("Gr303CRV", group, parent);
        // The CRV id is kept here; getHandleId, getId and getCRVId all read this field.
        this.crvId = id;    
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     */
    public Gr303CRVHandle(Gr303CRVHandle handle) {
        super(handle);
        // The id is copied through getHandleId rather than read straight from the field.
        this.crvId = handle.getHandleId();
    }

    
    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        // Null input creates a new table, which is filled and returned.
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getCRVId();
        // The "Gr303CRV_Id" key written here is the key extractSelfFromAttrList reads back.
        ht.put(i.getAttrName(), i);  
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) { 
        // Keys that are missing leave the current values in place; a wrong value type raises
        // ClassCastException.
        ZInteger i;
        i = (ZInteger)ht.get("Gr303CRV_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        i = (ZInteger)ht.get("Gr303CRV_Id");
        if (i != null)
            this.crvId = i.getCurrentValue();
    }

    public void setCRVId(String id) {
        // Throws NumberFormatException on text that is not an int.
        this.crvId = Integer.parseInt(id);
    }

    public void setCRVId(int id) {
        this.crvId = id;
    }
    
    public ZInteger getCRVId() { 
        ZInteger z = new ZInteger("Gr303CRV_Id");
        z.setCurrentValue(this.crvId);
        return z;
    }

    public ZAnyType getId() { 
        return getCRVId();
    }

    public int getHandleId() {
        return this.crvId;
    }
    
    public void setHandleId(int id) {
        setCRVId(id);
    }

    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new Gr303CRVHandle(this);
    }

    
    private int crvId = 0;
    static final long serialVersionUID = -2642656013022136728L;
}
