/*
 * Holds the client-side data for an uplink card type directly under CSCardData and declares no
 * attributes of its own. Attribute creation and extraction run in the superclass first and then
 * over a static, empty table shared by all instances. clone uses the copy constructor. createBL
 * returns a new CST1UplinkAtm8PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1UplinkAtm8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1UplinkAtm8PortCardBL;

import java.util.Hashtable;

public class CST1UplinkAtm8PortCardData extends CSCardData {
	static final long serialVersionUID = 60357450155880901L;

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Zero capacity and load factor 1.0; Hashtable accepts a zero capacity and grows when an
        // entry is added.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    public CST1UplinkAtm8PortCardData() {
        // A new handle for each default-built object, with 0 as this class's attribute count.
        super(new T1UplinkAtm8PortCardHandle(),NUM_ATTRIBUTES);
    }
    /**
     * @param cardHandle
     */
    public CST1UplinkAtm8PortCardData(T1UplinkAtm8PortCardHandle cardHandle) {
        super(cardHandle,NUM_ATTRIBUTES);
    }
    /**
     * Create a new CST1UplinkAtm8PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1UplinkAtm8PortCardData(CST1UplinkAtm8PortCardData cardData) {
        super(cardData);
    }
    
    @Override
    protected void init() {
        super.init();
    }
    
    @Override
    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        
        // The superclass creates its attributes first, then this class's table is applied.
        super.createAllAttributes();
        
        // load attributes in this class
        stdCreateAllAttributes(attrTypeHash);
    }
    
    @Override
    public void extractFromAttrList(Hashtable attrHash,
            boolean clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(attrHash,clearAttrList);
        
        // The caller's clearAttrList reaches only the superclass; this class's pass always gets
        // false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor, so the result keeps this concrete type.
        return new CST1UplinkAtm8PortCardData(this);
    }
    @Override
    protected CSBLOper createBL() {
        return new CST1UplinkAtm8PortCardBL();
    }
}
