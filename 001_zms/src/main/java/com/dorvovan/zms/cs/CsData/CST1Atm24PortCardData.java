/*
 * Holds the client-side data for one card type as a subclass of CSDs1Atm24PortCardData that adds
 * no attributes of its own. Its static attribute table starts empty, so creating or extracting
 * attributes runs the superclass work and then a pass over that empty table. Copies are made
 * through the copy constructor. Business-logic work goes to a CST1Atm24PortCardBL made by
 * createBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Atm24PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1Atm24PortCardBL;

import java.util.Hashtable;

public class CST1Atm24PortCardData extends CSDs1Atm24PortCardData {
	public static final long serialVersionUID = -5639522922432868894L;

    /** Current number of attributes in <TT>attrTypeHash</TT>. */
    public static final transient int NUM_ATTRIBUTES = 0;
    
	/** Hashtable linking attribute names to their ATTR_TYPE_INFO object. */
	private static Hashtable attrTypeHash = null;
	
	static {
		// Zero capacity with load factor 1.0; Hashtable accepts a zero capacity and grows when the
		// first entry is put.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

	public CST1Atm24PortCardData() {
		super(new T1Atm24PortCardHandle(),NUM_ATTRIBUTES);
	}
	/**
	 * @param cardHandle
	 */
	public CST1Atm24PortCardData(T1Atm24PortCardHandle cardHandle) {
		super(cardHandle,NUM_ATTRIBUTES);
	}
    /**
     * Create a new CST1Atm24PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1Atm24PortCardData(CST1Atm24PortCardData cardData) {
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
        
        // The superclass runs first, so its attributes exist before this class's own table is
        // loaded on top of them.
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
        
        // The caller's clearAttrList reaches only the superclass; this class's own pass always
        // gets false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }
    
    @Override
    public Object clone() {
        // Copies through the copy constructor rather than Object.clone, so the result has this
        // concrete type.
        return new CST1Atm24PortCardData(this);
    }
    @Override
    protected CSBLOper createBL() {
        return new CST1Atm24PortCardBL();
    }

}
