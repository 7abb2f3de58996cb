package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmvgaCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Card entity with gain, tilt and optical power threshold attributes layered on the card
 * superclass.
 */
public class CSGM6400GmvgaCardData extends CSGM6400CardData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 1;
    
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
		
		// The types given here, ZString, ZInteger or ZDouble, decide how each value is created and
		// extracted.
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("oprMode", "ZInteger");
		attrTypeHash.put("apr", "ZInteger");
		// The gain and threshold values are stored as ZDouble, while mode and state values are
		// ZInteger.
		attrTypeHash.put("gainTilt", "ZDouble");
		attrTypeHash.put("floatGain", "ZDouble");
		attrTypeHash.put("oprLowTh", "ZDouble");
		attrTypeHash.put("primaryState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400GmvgaCardData() {
        super( new GM6400GmvgaCardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400GmvgaCardData(GM6400GmvgaCardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400GmvgaCardData(CSGM6400GmvgaCardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		// Uses CSGM6400CardBL, the same business logic as the other card classes in this family
		// that use it.
		return new CSGM6400CardBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400GmvgaCardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // Attributes listed in the static table are created after the superclass attributes.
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
		// false is passed in place of the caller's flag for this class's own attributes.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
