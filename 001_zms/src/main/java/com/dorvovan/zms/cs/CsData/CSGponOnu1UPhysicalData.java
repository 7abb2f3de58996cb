package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnu1UPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnu1UPhysicalBL;

import java.util.Hashtable;

/**
 * Physical data with no attributes of its own. Everything it holds comes from CSPhysicalData.
 */
public class CSGponOnu1UPhysicalData extends CSPhysicalData {
    /**
     * Zero attributes, so the type table below stays empty.
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    
	private static Hashtable attrTypeHash = null;

	static {
		// An empty table, so the std create and extract calls add nothing beyond the parent's
		// attributes.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSGponOnu1UPhysicalData() {
		super(new GponOnu1UPhysicalHandle(), NUM_ATTRIBUTES);
	}

	public CSGponOnu1UPhysicalData(GponOnu1UPhysicalHandle GponOnu1UPhysicalHandle) {
		super(GponOnu1UPhysicalHandle, NUM_ATTRIBUTES);
	}
	
	public CSGponOnu1UPhysicalData(CSGponOnu1UPhysicalData ds) {
    	super(ds);
    }
	
	/**
	 * Only delegates to the parent. It is kept so the null check in the overrides has something to
	 * call.
	 */
	protected void init() {
		super.init();
    }
	
	// Override the createAllAttributes to
    // 1) initialize, if attrTypeHash is null
    // 2) call parent createAllAttributes
    // 3) create all attributes in the child
    public void createAllAttributes() {
		if (attrTypeHash == null) {
		    init();
		}
	
		// First, call parent method to create parent attributes
		super.createAllAttributes();
	
		// Second, create my own attributes now
		stdCreateAllAttributes(attrTypeHash);
    }

	/**
	 * The parent extracts first. The second step then works on an empty type table, and
	 * attrListOnly is passed only to the parent.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean attrListOnly) {
		if (attrTypeHash == null) {
		    init();
		}
	
		// First, call the parent method to extract attributes from parent
		super.extractFromAttrList(valueHash, attrListOnly);
		
		// Second, get values of all my attributes now
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }  
	
	protected CSBLOper createBL() {
        return new CSGponOnu1UPhysicalBL();
    }
	
	/**
	 * The copy carries only the state copied by the superclass copy constructor.
	 */
	public Object clone( ) {
		return new CSGponOnu1UPhysicalData(this);
	}
}
