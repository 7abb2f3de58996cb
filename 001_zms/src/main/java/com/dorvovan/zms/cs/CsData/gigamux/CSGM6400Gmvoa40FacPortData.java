package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmvoa40FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Facility port entity with label, state, alarm-enable and signal threshold attributes.
 */
public class CSGM6400Gmvoa40FacPortData extends CSGM6400PortData {

	static final long serialVersionUID = -9044201082841621986L;
    private static Hashtable attrTypeHash = null;
    
    // attribute count passed to the superclass
    public static final transient int NUM_ATTRIBUTES = 12;
    
	// The attribute names are listed here
	public static final transient String FAC_LABEL = "label";
	public static final transient String FAC_OPER_STATE = "operState";
	public static final transient String FAC_ENABLE_TCA = "enableTca";
	public static final transient String FAC_CFG_OPER = "cfgOper";
	public static final transient String FAC_CFG_OFFSET = "cfgOffset";
	public static final transient String FAC_SIG_DETECT_THRES = "sigDetectThres";
	public static final transient String FAC_MAX_SIGNAL_THRES = "maxSignalThres";
	public static final transient String FAC_MIN_SIGNAL_THRES = "minSignalThres";


	static{
		// set up the hashtable mapping attribute name -> attribute type
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1f);
		
		// Nine entries are put here within a table of initial capacity 12, so no resizing is
		// needed.
		attrTypeHash.put(FAC_LABEL, "ZString");
		attrTypeHash.put(FAC_OPER_STATE, "ZInteger");
		attrTypeHash.put(FAC_ENABLE_TCA, "ZInteger");
		// Configured values and signal thresholds are stored as ZDouble, while state and enable
		// flags are ZInteger.
		attrTypeHash.put(FAC_CFG_OPER, "ZDouble");
		attrTypeHash.put(FAC_CFG_OFFSET, "ZDouble");
		attrTypeHash.put(FAC_SIG_DETECT_THRES, "ZDouble");
		attrTypeHash.put(FAC_MAX_SIGNAL_THRES, "ZDouble");
		attrTypeHash.put(FAC_MIN_SIGNAL_THRES, "ZDouble");
		// facPrimaryState has no named constant and is keyed by the literal string.
		attrTypeHash.put("facPrimaryState", "ZInteger");
	}

	/**
	 * @see ZEntityData#ZEntityData()
	 */
	public CSGM6400Gmvoa40FacPortData() {
        // The no-argument constructor gives each instance a new handle.
        super( new GM6400Gmvoa40FacPortHandle(), NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmvoa40FacPortData(GM6400Gmvoa40FacPortHandle inHandle) {
        super( inHandle, NUM_ATTRIBUTES );
    }
    
    public CSGM6400Gmvoa40FacPortData(CSGM6400Gmvoa40FacPortData arg) {
        super( arg );
    }

	protected CSBLOper createBL(){
		return new CSGM6400PortBL();
	}

    /**
     * @see ZEntityData#clone()
     */
    public Object clone(){
        return new CSGM6400Gmvoa40FacPortData(this);
    }
    
    /**
     * Creates all the attributes for this entity
     */
    public void createAllAttributes(){
		if(attrTypeHash == null) init();
        super.createAllAttributes();
        // Facility attributes are created after the port superclass attributes.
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
		// Own attributes are extracted with false no matter what flag the caller passed.
		stdExtractFromAttrList(hashtable,attrTypeHash, false);
    }
}
