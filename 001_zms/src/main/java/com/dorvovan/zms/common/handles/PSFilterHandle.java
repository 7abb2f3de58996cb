/*
 * Represents a filter by a filter name and an object type rather than by a numeric id. The
 * attribute table carries only the object type: makeAttrList writes it under the ZString's
 * attribute name and extractFromAttrList reads it from "objectType". getId returns the object type
 * as well. getHandleId always returns zero and setHandleId does nothing. clone builds a new handle
 * with the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class PSFilterHandle extends BaseHandle {

    /**
     * The defaults are group 0, name "Filter" and object type "Root".
     */
    public PSFilterHandle() {
        this(0, "Filter", "Root");
    }

    public PSFilterHandle(int group, String name, String objType) {
        super("Filter", group);
        filterName       = name;
        objectType            = objType;
    }

    public PSFilterHandle(PSFilterHandle handle) {
        super(handle);
        filterName = handle.getFilterNameString();
        objectType = handle.getObjectTypeString();
    }

    /**
     * Returns a fresh table that holds only the object type ZString.
     */
    public Hashtable makeAttrList() {
        Hashtable ht = new Hashtable();
        ZString s = getObjectType();
        ht.put(s.getAttrName(), s);
        return ht;
    }

    public void extractFromAttrList(Hashtable ht) {
        // A missing "objectType" entry leaves the field unchanged, and a non-ZString value throws
        // ClassCastException.
        ZString s = (ZString)ht.get("objectType");
        if (s != null) {
            objectType  = s.getCurrentValue();
        }
    }

    public void setObjectType(String type) {
        this.objectType = type;
    }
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
     * Fixed at zero; no numeric id is kept for filters.
     */
    public int getHandleId() {
        return 0;
    }
    
    public void setHandleId(int id) { }
    
    /**
     * @return the filterName
     */
    public ZString getFilterName() {
        // Uses the attribute name "Filter_Name"; the name never goes into makeAttrList's table.
        ZString z = new ZString("Filter_Name");
        z.setCurrentValue(filterName);
        return z;
    }
    /**
     * @return the filterName as a string not a zstring class
     */
    public String getFilterNameString(){
        return filterName;
    }

    /**
     * @param name the filterName to set
     */
    public void setFilterName(String name) {
        this.filterName = name;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());
        buf.append(", ").append("filterName=").append(filterName);
        buf.append(", ").append("objectType=").append(objectType);
        
        return buf.toString();
    }
    
    public Object clone() {
        // create a new instance of this object (a copy)
        return new PSFilterHandle(this);
    }

    /**
     * Nulls both strings after the superclass finalizer has run.
     */
    public void finalize() throws Throwable {
        super.finalize();
        
        filterName=null;
        objectType=null;
    }
    
    private String filterName = null;
    private String objectType = null;
    
    static final long serialVersionUID = -1802000702757381406L;
    
}
