/*
 * Represents a filter group by a display name and an object type rather than by a numeric id. The
 * object type is the only value exchanged through attribute tables: makeAttrList writes it and
 * extractFromAttrList reads it back. getId also returns the object type, so the object type is
 * what tells handles apart. The numeric handle id is fixed at zero and setHandleId ignores its
 * argument. clone goes through the copy constructor, which takes both strings from the source
 * handle.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PSFilterGroupHandle extends BaseHandle {

    /**
     * The defaults are group 0, name "FilterGroup" and object type "Root".
     */
    public PSFilterGroupHandle() {
        this(0, "FilterGroup", "Root");
    }

    public PSFilterGroupHandle(int group, String name, String objType) {
        super("FilterGroup", group);
        filterGroupName       = name;
        objectType            = objType;
    }

    public PSFilterGroupHandle(PSFilterGroupHandle handle) {
        super(handle);
        filterGroupName = handle.getFilterGroupNameString();
        objectType = handle.getObjectTypeString();
    }

    /**
     * Builds a new table with a single entry: the object type wrapped as a ZString, keyed by that
     * ZString's attribute name.
     */
    public Hashtable makeAttrList() {
        Hashtable ht = new Hashtable();
        ZString s = getObjectType();
        ht.put(s.getAttrName(), s);
        return ht;
    }

    public void extractFromAttrList(Hashtable ht) {
        // Only the "objectType" entry is read, which is the name getObjectType gives its ZString.
        // If the entry is missing, objectType keeps its value. A value there that is not a ZString
        // throws ClassCastException.
        ZString s = (ZString)ht.get("objectType");
        if (s != null) {
            objectType  = s.getCurrentValue();
        }
    }

    public void setObjectType(String type) {
        this.objectType = type;
    }
    /**
     * Wraps the current object type in a new ZString each call, so changing the returned object
     * does not change this handle.
     */
    public ZString getObjectType(){
        ZString z = new ZString("objectType");
        z.setCurrentValue(objectType);
        return z;
    }

    public String getObjectTypeString() {
        return objectType;
    }
    public ZAnyType getId(){
        return getObjectType();
    }

    /**
     * Always zero, because this handle has no numeric id.
     */
    public int getHandleId() {
        return 0;
    }
    
    public void setHandleId(int id) { }
    
    /**
     * @return the filterGroupName
     */
    public ZString getFilterGroupName() {
        // The name is exposed under the attribute name "FilterGroup_Name", but makeAttrList does
        // not include it.
        ZString z = new ZString("FilterGroup_Name");
        z.setCurrentValue(filterGroupName);
        return z;
    }
    /**
     * @return the filterGroupName as a string not a zstring class
     */
    public String getFilterGroupNameString(){
        return filterGroupName;
    }

    /**
     * @param name the filterGroupName to set
     */
    public void setFilterGroupName(String name) {
        this.filterGroupName = name;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(", ").append("filterGroupName=").append(filterGroupName);
        buf.append(", ").append("objectType=").append(objectType);
        
        return buf.toString();
    }
    
    public Object clone() {
        // create a new instance of this object (a copy)
        return new PSFilterGroupHandle(this);
    }

    /**
     * Runs the superclass finalizer first, then drops both string references.
     */
    public void finalize() throws Throwable {
        super.finalize();
        
        filterGroupName=null;
        objectType=null;
    }
    
    private String filterGroupName = null;
    private String objectType = null;
    
    static final long serialVersionUID = -648277290003105572L;
    
}
