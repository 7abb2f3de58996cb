/*
 * Concrete event that adds a status attribute to the base event attributes and reports its kind as
 * "event". Status is always stored as a ZSimpleString, even when it is given as an int. Creation
 * and extraction chain through FSBaseEventData like the other levels, and status can be read back
 * as text or as a parsed int.
 */
package com.dorvovan.zms.fm.fs.FsData;

import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.types.ZSimpleString;

import java.util.Hashtable;

public class FSInfoEventData extends FSBaseEventData {

    static final long serialVersionUID = -7964883328496743616L;
    private static final transient int NUM_ATTRIBUTES = 1;
    
    public static final transient String STATUS_ATTR = "status";
    
    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(STATUS_ATTR, "ZSimpleString");
    } // static initializer


    public FSInfoEventData() {
        super(new InfoEventHandle(), NUM_ATTRIBUTES);
    } // constructor

    public FSInfoEventData(InfoEventHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    } // constructor

    public ZSimpleString getStatus() {
        return (ZSimpleString)attrList.get(STATUS_ATTR);
    } // getStatus

    public void setStatus(int status) {
        // The int is stored as its decimal text, so setStatus(3) stores "3".
        setStatus(String.valueOf(status) + "");
    } // setStatus

    public void setStatus(String status) {
        updateStringAttr(STATUS_ATTR, status);
    }

    protected void init() {
        super.init();
    } // init
    
    public int getStatusAsInt() {
        int status = 0;
        
        try
        {
            // Returns 0 both for a stored "0" and whenever this fails: status absent
            // (NullPointerException), null value, or non-numeric text such as "up". "42" gives 42.
            status = Integer.parseInt(getStatus().getCurrentValue());
        }
        catch (Exception e)
        {
            // Do nothing            
        }
        
        return status; 
    }
    
    public String getStatusAsString() {
        String status = null;
        
        try
        {
            // Yields null instead of throwing when the status attribute is absent.
            status = getStatus().getCurrentValue();
        }
        catch (Exception e)
        {
            // Do nothing            
        }
        
        return status; 
    }
    
    public void createAllAttributes() {
        if (attrTypeHash == null) 
            init();
        
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    } // createAllAttributes

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) 
            init();
        
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, /*clearAttrList*/false);
    } // extractFromAttrList

    public void setAttrValue(String attr, String value) {
        // Stores any name as a string attribute. A name that already holds another type, such as
        // severity's ZSimpleInteger, makes updateStringAttr's cast throw ClassCastException.
        updateStringAttr(attr, value);
    }
    
    public String getEventType() {
        return "event";
    } // getEventType

} // FSInfoEventData
