/*
 * Holds a physical port description as two attributes, an integer index and a description string.
 * They are stored in the inherited attrList under names equal to PORT_DESCRIPTION_IDX and
 * PORTDESC_ATTR in CSPhysicalData. A static type table tells createAllAttributes which Z type to
 * build for each, after the parent has created its own attributes. This class overrides
 * createAllAttributes but not extractFromAttrList, so extraction runs only the inherited version.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.PhysicalPortDescriptionHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSPhysicalPortDescriptionBL;

import java.util.Hashtable;

public class CSPhysicalPortDescriptionData extends CSEntityData {
	private static final long serialVersionUID = 559843L;
	
	//////////////////////////////
    //
    // Attribute Constants
    //
    //////////////////////////////

    private static final transient int NUM_ATTRIBUTES = 2;
    public static final transient String PORT_INDEX_ATTR = "portDescriptionIndex";
    public static final transient String PORT_DESCRIPTION_ATTR = "portDesc";
    

    //////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////
    private static Hashtable attrTypeHash = null;

    /////////////////////////////
    //
    // Constructor
    //
    /////////////////////////////
    static {
        // Sized to NUM_ATTRIBUTES; the two entries below match that count.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PORT_INDEX_ATTR, "ZInteger");
        attrTypeHash.put(PORT_DESCRIPTION_ATTR, "ZString");
    }

    public CSPhysicalPortDescriptionData() {
        // A fresh object gets a new handle; the next constructor binds to a handle the caller
        // supplies.
        super(new PhysicalPortDescriptionHandle(), NUM_ATTRIBUTES);
    }

    public CSPhysicalPortDescriptionData(PhysicalPortDescriptionHandle h) {
        super(h, NUM_ATTRIBUTES);
    }

    public CSPhysicalPortDescriptionData(CSPhysicalPortDescriptionData p) {
        super(p);
    }

    /////////////////////////////
    //
    // Initialize Method
    //
    /////////////////////////////
    protected void init() {
        super.init();
    }


    /////////////////////////////
    //
    // Methods to overload
    //
    /////////////////////////////
    protected CSBLOper createBL() { return (CSBLOper) new CSPhysicalPortDescriptionBL(); }

	
    /////////////////////////////
    //
    // Helper Methods
    //
    ////////////////////////////

    public Object clone() {
        // Cloning goes through the copy constructor, so whatever super(p) copies is what the clone
        // holds.
        return new CSPhysicalPortDescriptionData(this);
    }

    /////////////////////////////
    //
    // Attribute Helper Methods
    //
    ////////////////////////////
    
    public ZString getPortDescription() { return (ZString)attrList.get(PORT_DESCRIPTION_ATTR); } 
    
    public void setPortDescription(String v) { updateStringAttr(PORT_DESCRIPTION_ATTR, v); }
    
    public ZInteger getPortDescIndex() { return (ZInteger)attrList.get(PORT_INDEX_ATTR); } 
    
    public void setPortDescIndex(int v) { updateIntegerAttr(PORT_INDEX_ATTR, v); }

    public void createAllAttributes() {
        // attrTypeHash is set by the static block, so this init call is a fallback; the parent's
        // attributes are created before these two.
        if (attrTypeHash == null) { init(); }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

	
}
