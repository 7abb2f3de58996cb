/*
 * Holds the client-side data for an IMA card type under CSCardData and also serves as a
 * CSImaCardData through its IMA group count accessors. It declares no attributes: the static table
 * is empty, so attribute work is the superclass's work followed by a pass over nothing. The group
 * count starts at 1 and moves to copies through the copy constructor, which clone uses. createBL
 * hands business logic to a new CST1ImaTdm16PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Gr303Ima16PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1ImaTdm16PortCardBL;

import java.util.Hashtable;

public class CST1Gr303Ima16PortCardData extends CSCardData implements CSImaCardData {

	public static final long serialVersionUID = -9149475970875407606L;

    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Shared by every instance; filled once by the static block below.
     */
    private static Hashtable attrTypeHash = null;
    
    /**
     * The handle and default constructors set this field to 1; the copy constructor copies
     * it from the source.
     */
    private int numImaGroup;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    public CST1Gr303Ima16PortCardData() {
        super(new T1Gr303Ima16PortCardHandle(),NUM_ATTRIBUTES);
        numImaGroup = 1;
    }
    /**
     * @param cardHandle
     */
    public CST1Gr303Ima16PortCardData(T1Gr303Ima16PortCardHandle cardHandle) {
        super(cardHandle,NUM_ATTRIBUTES);
        numImaGroup = 1;
    }
    /**
     * Create a new CST1Gr303Ima16PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1Gr303Ima16PortCardData(CST1Gr303Ima16PortCardData cardData) {
        super(cardData);
        // Copied after super, so a source holding 3 groups yields a clone holding 3 rather than
        // the constructor default.
        numImaGroup = cardData.numImaGroup;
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
        
        // Superclass attributes are built first, then this class's empty table is applied.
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
		return new CST1Gr303Ima16PortCardData(this);
	}

	@Override
	protected CSBLOper createBL() {
		// Business logic for this card goes through CST1ImaTdm16PortCardBL, a new one per call.
		return new CST1ImaTdm16PortCardBL();
	}
    public void setNumImaGroups (int numImaGroups) {
        // Any int is stored as given, including zero or negative values.
        numImaGroup = numImaGroups;
    }
    
    public int getNumImaGroups () {
        return numImaGroup;
    }

}
