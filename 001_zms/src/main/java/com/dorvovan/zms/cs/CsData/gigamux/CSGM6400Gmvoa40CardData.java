package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Card entity with primary and admin state attributes layered on the card superclass.
 */
public class CSGM6400Gmvoa40CardData extends CSGM6400CardData {

    /**
     * This class declares no serialVersionUID, unlike the other classes here.
     */
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
		// Only two entries are stored here, while NUM_ATTRIBUTES given to the superclass is still
		// 12.
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("adminState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400Gmvoa40CardData() {
        // Every no-argument construction creates its own handle object.
        super( new GM6400Gmvoa40CardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmvoa40CardData(GM6400Gmvoa40CardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmvoa40CardData(CSGM6400Gmvoa40CardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		// Uses CSGM6400CardBL, the card business logic shared by several card types here.
		return new CSGM6400CardBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400Gmvoa40CardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // The state attributes are created after the superclass attributes.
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
		// The caller's flag reaches only the superclass; this class's attributes are extracted
		// with false.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
