/*
 * Holds the client-side data for an IMA card type as a subclass of CSDs1ImaF8PortCardData that
 * adds no attributes of its own. A static attribute table, empty and shared by all instances,
 * follows the superclass in both attribute creation and extraction. clone goes through the copy
 * constructor. createBL returns a new CST1ImaF8PortCardBL for business-logic work.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1ImaF8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1ImaF8PortCardBL;

import java.util.Hashtable;

public class CST1ImaF8PortCardData extends CSDs1ImaF8PortCardData {
	public static final long serialVersionUID = 1669183814122859944L;

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Zero capacity and load factor 1.0; Hashtable accepts a zero capacity and grows on the
        // first put.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

	public CST1ImaF8PortCardData() {
        // Each default-built object gets a new handle and passes 0 as its own attribute count.
        super(new T1ImaF8PortCardHandle(),NUM_ATTRIBUTES);
	}
    /**
     * Create a new CST1ImaF8PortCardData object for the given handle.
     * 
     * @param cardHandle
     */
    public CST1ImaF8PortCardData(T1ImaF8PortCardHandle cardHandle) {
        super(cardHandle, NUM_ATTRIBUTES);
    }
    /**
     * Create a new CST1ImaF8PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1ImaF8PortCardData(CST1ImaF8PortCardData cardData) {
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
        
        // Inherited attributes are created first, so this class's table is applied after them.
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
        
        // The caller's clearAttrList applies only to the superclass; this pass uses false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }
    
    @Override
    public Object clone() {
        return new CST1ImaF8PortCardData(this);
    }
    @Override
    protected CSBLOper createBL() {
        return new CST1ImaF8PortCardBL();
    }
}
