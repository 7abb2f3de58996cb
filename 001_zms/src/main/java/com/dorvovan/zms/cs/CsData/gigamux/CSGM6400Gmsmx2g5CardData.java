package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Card data entity whose own attributes are the group bit rates plus state and clock fields,
 * layered on top of the attributes the superclass creates.
 */
public class CSGM6400Gmsmx2g5CardData extends CSGM6400CardData {

	static final long serialVersionUID = -9044201082841621986L;
    /**
     * Shared by every instance; filled once in the static block below and only read afterwards.
     */
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	// The attribute names are listed here
	public static final transient String GRP1_BIT_RATE = "group1BitRate";
	public static final transient String GRP2_BIT_RATE = "group2BitRate";
	public static final transient String GRP3_BIT_RATE = "group3BitRate";
	public static final transient String GRP4_BIT_RATE = "group4BitRate";
	
	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);

		// Eleven entries are put here, fewer than NUM_ATTRIBUTES, so the table's initial capacity
		// of 12 is never exceeded.
		attrTypeHash.put("subType", "ZString");
		attrTypeHash.put("ituNumber", "ZInteger");
		attrTypeHash.put("protocol", "ZInteger");
		attrTypeHash.put("primaryState", "ZInteger");
		attrTypeHash.put("pmStatus", "ZInteger");
		attrTypeHash.put("clockSource", "ZInteger");
		attrTypeHash.put("clockSelection", "ZInteger");
		attrTypeHash.put(GRP1_BIT_RATE, "ZInteger");
		attrTypeHash.put(GRP2_BIT_RATE, "ZInteger");
		attrTypeHash.put(GRP3_BIT_RATE, "ZInteger");
		attrTypeHash.put(GRP4_BIT_RATE, "ZInteger");
		
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400Gmsmx2g5CardData() {
        // A fresh handle is created here, so each instance built this way gets its own handle
        // rather than sharing one.
        super( new GM6400Gmsmx2g5CardHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmsmx2g5CardData(GM6400Gmsmx2g5CardHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmsmx2g5CardData(CSGM6400Gmsmx2g5CardData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		return new CSGM6400CardBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400Gmsmx2g5CardData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		// attrTypeHash is set in the static block, so this null check does not fire after class
		// loading; init() only calls the superclass.
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // Runs after the superclass step, so attributes this class declares are created last.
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
		// The superclass extracts first with the caller's flag; this class's own attributes are
		// then extracted with false passed in the flag position.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
