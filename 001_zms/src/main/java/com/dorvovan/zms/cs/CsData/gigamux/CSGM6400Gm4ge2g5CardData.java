/*
 * Models the Gm4ge2g5 variant of the GM6400 card. Its type table registers SUB_TYPE as a string
 * and ITU_NUMBER, APSD, APSD_MODE, CLOCK_SOURCE, CLOCK_SELECTION, PRIMARY_STATE, PM_STATUS and
 * ADMIN_STATE as integers. These are added after CSGM6400CardData has created or extracted, then
 * stripped, its own attributes. Callers read them through the parent's typed accessors, except
 * APSD_MODE, CLOCK_SOURCE and CLOCK_SELECTION, which have no accessor there.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400Gm4ge2g5CardData extends CSGM6400CardData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	public final transient static int NUM_ATTRIBUTES = 2;

    // Integer attributes
    public final transient static String APSD_MODE = "apsdMode";
    public final transient static String ACTIVE_TIMING_SOURCE = "activeTimingSource";

    static {
        // Nine entries in all: one ZString and eight ZInteger.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        attrTypeHash.put(CSGM6400CardData.SUB_TYPE, ZString.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.ITU_NUMBER, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.APSD, ZInteger.class.getSimpleName());
        attrTypeHash.put(APSD_MODE, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.CLOCK_SOURCE, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.CLOCK_SELECTION, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.PRIMARY_STATE, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.PM_STATUS, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.ADMIN_STATE, ZInteger.class.getSimpleName());
    }
    
    public CSGM6400Gm4ge2g5CardData(){
    	// Passes 2 up; with the parent's 1, CSCardData receives 3.
    	super(new GM6400Gm4ge2g5CardHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gm4ge2g5CardData(GM6400Gm4ge2g5CardHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    
    public CSGM6400Gm4ge2g5CardData(CSGM6400Gm4ge2g5CardData other){
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	// Same business-logic class as the parent card.
    	return new CSGM6400CardBL();
    }

	@Override
	public Object clone() {
		// Copies through the copy constructor so the clone keeps this runtime type.
		return new CSGM6400Gm4ge2g5CardData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        // Runs after the parent's stripping. None of these names is stripped, so all nine stay in
        // attrList.
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
		super.extractFromAttrList(valueHash,clearAttrList);
        // clearAttrList reaches only the parent call; this level extracts with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
