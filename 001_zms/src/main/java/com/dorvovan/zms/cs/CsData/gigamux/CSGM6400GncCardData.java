package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GncCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400BL;

import java.util.Hashtable;

/**
 * Card entity with primary and admin state attributes, using the general CSGM6400BL.
 */
public class CSGM6400GncCardData extends CSGM6400CardData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
		// Two entries are stored in a table with room for twelve.
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400GncCardData() {
        // A new handle is created for each instance built this way.
        super( new GM6400GncCardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400GncCardData(GM6400GncCardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400GncCardData(CSGM6400GncCardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		// Uses CSGM6400BL for this card type.
		return new CSGM6400BL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400GncCardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // Attributes listed here are created after the superclass ones.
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
		// Own attributes are always extracted with false, whatever flag was passed in.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
