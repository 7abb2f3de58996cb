/*
 * Holds the client-side data for a UNI card type under CSCardData and declares no attributes of
 * its own. A static, empty attribute table is shared by all instances, so attribute creation and
 * extraction do the superclass step and then an empty pass. clone uses the copy constructor.
 * createBL returns a new CST1UniTdm16PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Gr303Uni16PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1UniTdm16PortCardBL;

import java.util.Hashtable;

public class CST1Gr303Uni16PortCardData extends CSCardData {

	public static final long serialVersionUID = -5843982716601940612L;

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Zero capacity and load factor 1.0; the table stays empty since this class defines no
        // attributes.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    public CST1Gr303Uni16PortCardData() {
        super(new T1Gr303Uni16PortCardHandle(),NUM_ATTRIBUTES);
    }
    /**
     * @param cardHandle
     */
    public CST1Gr303Uni16PortCardData(T1Gr303Uni16PortCardHandle cardHandle) {
        super(cardHandle,NUM_ATTRIBUTES);
    }
    /**
     * Create a new CST1Gr303Uni16PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1Gr303Uni16PortCardData(CST1Gr303Uni16PortCardData cardData) {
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
        
        // The superclass's attributes are created before this class's table is read.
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
        
        // The caller's clearAttrList is passed only to the superclass; this pass uses false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
    }

	@Override
	public Object clone() {
		// Goes through the copy constructor, so the clone is of this concrete type.
		return new CST1Gr303Uni16PortCardData(this);
	}

	@Override
	protected CSBLOper createBL() {
		return new CST1UniTdm16PortCardBL();
	}

}
