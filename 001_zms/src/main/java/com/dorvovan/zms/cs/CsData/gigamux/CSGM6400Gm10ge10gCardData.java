/*
 * Models the Gm10ge10g variant of the GM6400 card. Its own type table registers six attributes:
 * SUB_TYPE, ITU_NUMBER, FAR_END_ALSD, PRIMARY_STATE, PM_STATUS and ADMIN_STATE. These are applied
 * after the parent's create and extract steps have run. Values then reach callers through the
 * parent's typed accessors, except FAR_END_ALSD, which has no accessor there.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gm10ge10gCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

@SuppressWarnings("serial")
public class CSGM6400Gm10ge10gCardData extends CSGM6400CardData {
	
	 static final long serialVersionUID = -9044201082841621986L;

	private static Hashtable attrTypeHash = null;
	
	public final transient static int NUM_ATTRIBUTES = 3;


    public final transient static String FAR_END_ALSD = "farEndAlsd";
    public final transient static String FAR_END_ALSD_TYPE = "farEndAlsdType";
    public final transient static String LBC_0 = "lbc0";

    static {
        // SUB_TYPE is the only string entry; the other five map to ZInteger.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , 1.0F);
        attrTypeHash.put(CSGM6400CardData.SUB_TYPE, ZString.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.ITU_NUMBER, ZInteger.class.getSimpleName());
        attrTypeHash.put(FAR_END_ALSD, ZInteger.class.getSimpleName());
        
        attrTypeHash.put(CSGM6400CardData.PRIMARY_STATE, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.PM_STATUS, ZInteger.class.getSimpleName());
        attrTypeHash.put(CSGM6400CardData.ADMIN_STATE, ZInteger.class.getSimpleName());
    }
    
    public CSGM6400Gm10ge10gCardData(){
    	// Passes 3 up; with the parent's 1, CSCardData receives 4.
    	super(new GM6400Gm10ge10gCardHandle(),NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gm10ge10gCardData(GM6400Gm10ge10gCardHandle handle){
    	super(handle,NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gm10ge10gCardData(CSGM6400Gm10ge10gCardData other){
    	super(other);
    }
    
    @Override
    protected CSBLOper createBL() {
    	return new CSGM6400CardBL();
    }

	@Override
	public Object clone() {
		// Copies through the copy constructor so the clone keeps this runtime type.
		return new CSGM6400Gm10ge10gCardData(this);
	}
	
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        super.createAllAttributes();
        // This table's entries are added after the parent has built and stripped its attributes.
        // None of them is a stripped name, so all of them remain.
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
