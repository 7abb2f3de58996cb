package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Entity handle for a GR-303 interface group under a device; the object type is "Gr303_Ig", but
 * attribute names use "Gr303Ig".
 */
public class Gr303IgHandle extends EntityHandle {
   
    public Gr303IgHandle() {
        this(0, 0, null);
    }

    public Gr303IgHandle(int group, int id, DeviceHandle parent)
    {
        // The type string keeps the underscore, while the attribute names built below drop it.
        super("Gr303_Ig", group, parent);
        this.igId = id;    
    }

    /**
     * Constructor that takes a reference as input. This constructor
     * makes a deep copy of the object.
     */
    public Gr303IgHandle(Gr303IgHandle handle) {
        super(handle);
        this.igId = handle.getHandleId();
    }

    
    /**
     * Adds the attributes associated with this object to the passed in
     * Hashtable, creating a new Hashtable if none is given.
     * @param ht the Hashtable that should be appended.
     * @return the updated Hashtable. 
     */
    protected Hashtable appendAttrList (Hashtable ht) {
        if (ht == null)
            ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getIgId();
        ht.put(i.getAttrName(), i);  
        return ht;
    }

    /**
     * Must stay equal to the name built in getIgId, or id lookups by name will not match.
     */
    public String getIdAttrName()
    {
    	return "Gr303Ig_Id";
    }
    /**
     * Must stay equal to the name built in getGroupId.
     */
    public String getGroupAttrName()
    {
    	return "Gr303Ig_Group";
    }
    /**
     * Extracts the attributes associated with this class from the 
     * passed in Hashtable.
     * @param ht the Hashtable the attributes should be extracted from.
     */
    public void extractSelfFromAttrList (Hashtable ht) { 
        ZInteger i;
        // Reads the same "Gr303Ig_..." keys that the getters write; a missing key leaves the field
        // unchanged.
        i = (ZInteger)ht.get("Gr303Ig_Group");
        if (i != null)
            this.groupId = i.getCurrentValue(); 

        i = (ZInteger)ht.get("Gr303Ig_Id");
        if (i != null)
            this.igId = i.getCurrentValue();
    }

    /**
     * Overridden so the type attribute is named "Gr303Ig_Type" rather than being derived from the
     * "Gr303_Ig" type string.
     */
    public ZString getType() 
    { 
        StringBuffer buf = new StringBuffer();
        buf.append("Gr303Ig").append("_Type");
        ZString z = new ZString(buf.toString());
        z.setCurrentValue(type);
        return z;
    }
    
    /**
     * Overridden so the group attribute is named "Gr303Ig_Group", matching the key read on
     * extraction.
     */
    public ZInteger getGroupId() { 
        StringBuffer buf = new StringBuffer();
        buf.append("Gr303Ig").append("_Group");
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue(groupId);
        return z;
    }

    /**
     * Builds "Gr303Ig_Id", the key extractSelfFromAttrList reads the id from.
     */
    public ZInteger getIgId() { 
        StringBuffer buf = new StringBuffer();
        buf = new StringBuffer();
        buf.append("Gr303Ig").append("_Id");
        ZInteger z = new ZInteger(buf.toString());
        z.setCurrentValue(igId); 
        return z;
    }

    public ZAnyType getId() { 
        return getIgId();
    }

    public int getHandleId() {
        return this.igId;
    }
    
    public void setHandleId(int id) {
        setIgId(id);
    }
    
    public void setIgId(String id) {
        // A non-numeric string throws NumberFormatException.
        this.igId = Integer.parseInt(id);
    }

    public void setIgId(int id) {
        this.igId = id;
    }
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new Gr303IgHandle(this);
    }

    private int igId = 0;
    static final long serialVersionUID = 5507983069351682133L;
}
