/*
 * Holds the client-side data for an ATM card type as a subclass of CST3Atm4PortCardData that
 * declares no attributes of its own. Attribute creation and extraction call the superclass first
 * and then process this class's private static table. clone uses the copy constructor. createBL
 * returns a new CST3Aal5Atm4PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3Aal5Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3Aal5Atm4PortCardBL;

import java.util.Hashtable;

public class CST3Aal5Atm4PortCardData extends CST3Atm4PortCardData {
	static final long serialVersionUID = 1012542063965442355L;
    /**
     * Current number of attributes in <TT>attrTypeHash</TT>.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Hashtable linking attribute names to their ATTR_TYPE_INFO object.
     */
    private static Hashtable attrTypeHash = null;
    
    
	public CST3Aal5Atm4PortCardData() {
		// A new handle for each default-built object, with 0 as this class's attribute count.
		super(new T3Aal5Atm4PortCardHandle(), NUM_ATTRIBUTES);
	}
	
    public CST3Aal5Atm4PortCardData(
            T3Aal5Atm4PortCardHandle cardHandle) {
        // Keeps the caller's handle and adds no attributes beyond the superclass's.
        super(cardHandle, NUM_ATTRIBUTES);
    }
    
	/**
	 * Create a new CST3Aal5Atm4PortCardData object.
	 * 
	 * @param       cardData      data to copy
	 */
	public CST3Aal5Atm4PortCardData(CST3Aal5Atm4PortCardData cardData) {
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
        
        // Inherited attributes are created first, before this class's table is applied.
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
        
        // The caller's clearAttrList reaches only the superclass; this pass always uses false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }

	@Override
	protected CSBLOper createBL() {
		return new CST3Aal5Atm4PortCardBL();
	}
	
	@Override
	public Object clone() {
		// Copies through the copy constructor, so the result has this concrete type.
		return new CST3Aal5Atm4PortCardData(this);
	}
}
