/*
 * Holds the client-side data for an IMA card type as a subclass of CSDs1Ima8PortCardData, adding
 * an IMA group count but no attributes. Attribute creation and extraction run the superclass step,
 * then a pass over this class's static, empty table. clone relies on the copy constructor, which
 * also copies the group count. createBL returns a new CST1Ima8PortCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Ima8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1Ima8PortCardBL;

import java.util.Hashtable;

public class CST1Ima8PortCardData extends CSDs1Ima8PortCardData{
	public static final long serialVersionUID = 8810572122816664472L;
	
	public static final transient int NUM_ATTRIBUTES = 0;
	
	/**
	 * Neither the default nor the handle constructor sets this, so it starts at 0; only the copy
	 * constructor assigns it.
	 */
	private int numImaGroup;
	
	/** Hashtable linking attribute names to their ATTR_TYPE_INFO object. */
    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }
    
    public CST1Ima8PortCardData() {
    	super(new T1Ima8PortCardHandle(),NUM_ATTRIBUTES);
    }
    
    /**
     * @param cardHandle
     */
    public CST1Ima8PortCardData(T1Ima8PortCardHandle cardHandle) {
    	super(cardHandle,NUM_ATTRIBUTES);
    }
    
    /**
     * Create a new CST1Ima8PortCardData object.
     * @param       cardData      data to copy
     */
    public CST1Ima8PortCardData(CST1Ima8PortCardData cardData) {
        super(cardData);
        // A copy takes the source's count, so a clone of a fresh object also holds 0.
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
	        
	        // The superclass creates its attributes first; this class then applies its own table.
	        super.createAllAttributes();
	        
	        // load attributes in this class
	        stdCreateAllAttributes(attrTypeHash);
	}

	@Override
	public void extractFromAttrList(Hashtable attrHash, boolean clearAttrList) {
		if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(attrHash,clearAttrList);
        
        // The caller's clearAttrList goes only to the superclass; this pass always gets false.
        stdExtractFromAttrList(attrHash, attrTypeHash,
                false);
	}

	@Override
	public Object clone() {
		return new CST1Ima8PortCardData(this);
	}

	@Override
	protected CSBLOper createBL() {
		return new CST1Ima8PortCardBL();
	}

}
