package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GR-303 line map under an interface group, identified by group and line map
 * id.
 */
public class Gr303LineMapHandle extends EntityHandle {
   
    public Gr303LineMapHandle() {
        this(0, 0, null);
    }

    public Gr303LineMapHandle(int group, int id, Gr303IgHandle parent)
    {
        super("Gr303LineMap", group, parent);
        // The line map id is stored here and exposed by getHandleId, getId and getLineMapId.
        this.lineMapId = id;    
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     */
    public Gr303LineMapHandle(Gr303LineMapHandle handle) {
        super(handle);
        // The id is copied through getHandleId, so the copy gets the same id.
        this.lineMapId = handle.getHandleId();
    }

    
    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        // Null input is replaced by a new table, which is filled and returned.
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getLineMapId();
        ht.put(i.getAttrName(), i);  
        return ht;
    }

    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) { 
        ZInteger i;
        // A missing key keeps the current value; a value of another type raises
        // ClassCastException.
        i = (ZInteger)ht.get("Gr303LineMap_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        i = (ZInteger)ht.get("Gr303LineMap_Id");
        if (i != null)
            this.lineMapId = i.getCurrentValue();
    }

    public void setLineMapId(String id) {
        // Throws NumberFormatException if the text is not an int.
        this.lineMapId = Integer.parseInt(id);
    }

    public void setLineMapId(int id) {
        this.lineMapId = id;
    }
    
    public ZInteger getLineMapId() { 
        ZInteger z = new ZInteger("Gr303LineMap_Id");
        z.setCurrentValue(this.lineMapId);
        return z;
    }

    public ZAnyType getId() { 
        return getLineMapId();
    }

    public int getHandleId() {
        return this.lineMapId;
    }
    
    public void setHandleId(int id) {
        setLineMapId(id);
    }

    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new Gr303LineMapHandle(this);
    }

    private int lineMapId = 0;
    static final long serialVersionUID = -5868546818303697734L;
}
