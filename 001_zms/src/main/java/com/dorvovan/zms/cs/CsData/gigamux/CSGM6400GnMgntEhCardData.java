package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GnMgntEhCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * Card entity with primary and admin state attributes, using the general CSGM6400BL.
 */
public class CSGM6400GnMgntEhCardData extends CSGM6400CardData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
		// Two entries only; the NUM_ATTRIBUTES of 12 passed to the superclass is larger than this
		// table.
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400GnMgntEhCardData() {
        // Every no-argument construction makes a new handle.
        super( new GM6400GnMgntEhCardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400GnMgntEhCardData(GM6400GnMgntEhCardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400GnMgntEhCardData(CSGM6400GnMgntEhCardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		// Uses CSGM6400BL rather than CSGM6400CardBL.
		return new CSGM6400BL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400GnMgntEhCardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // State attributes are created after those of the superclass.
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init(){
    	super.init();
    }

    /**
     * Extracts the attributes corresponding to name, value and type
     * from the inputed hashtable.
     * @param hashtable
     * hashtable of attributes
     * 
     * @param clearValuesFlag
     * flag passed on to the superclass extraction
     */
    public void extractFromAttrList(Hashtable hashtable, boolean clearValuesFlag){
		if(attrTypeHash == null) init();
		super.extractFromAttrList(hashtable,clearValuesFlag);
		// The caller's flag is not forwarded; false is passed for these attributes.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
