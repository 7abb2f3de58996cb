package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmtrCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * Card entity with no attributes of its own; its table is left empty, so only superclass
 * attributes exist.
 */
public class CSGM6400GmtrCardData extends CSGM6400CardData {

	static final long serialVersionUID = -9044201082841621986L;
    /**
     * Empty after the static block, so the create and extract calls below add nothing beyond the
     * superclass.
     */
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400GmtrCardData() {
        // NUM_ATTRIBUTES of 12 is passed to the superclass even though this class puts no entries
        // in its table.
        super( new GM6400GmtrCardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400GmtrCardData(GM6400GmtrCardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400GmtrCardData(CSGM6400GmtrCardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		// Uses CSGM6400BL, not the card-specific CSGM6400CardBL used by some other card classes
		// here.
		return new CSGM6400BL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400GmtrCardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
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
		// With an empty table, only the superclass extraction has any effect.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
