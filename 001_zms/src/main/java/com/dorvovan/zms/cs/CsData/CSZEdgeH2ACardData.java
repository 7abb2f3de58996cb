/*
 * Card data for a ZEdgeH2A card that stores only what CSIntegralCardData defines, since its own
 * type table is empty. It differs from its siblings in the handle it builds, the CSZEdgeH2ACardBL
 * returned by createBL, and its copy-constructor clone.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdgeH2ACardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdgeH2ACardBL;

import java.util.Hashtable;

public class CSZEdgeH2ACardData extends CSIntegralCardData {
	static final long serialVersionUID = -7364544624903125551L;
    public static final transient int NUM_ATTRIBUTES = 0;
    
    private static Hashtable attrTypeHash = null;
    
    static {
        // An empty table, so this class passes no attribute names to the std helpers.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    // Class Constructor
    public CSZEdgeH2ACardData() {
        super(new ZEdgeH2ACardHandle(), NUM_ATTRIBUTES);	
    }
    
    public CSZEdgeH2ACardData(ZEdgeH2ACardHandle handle) {
        super(handle, NUM_ATTRIBUTES);	
    }	    
	
	public CSZEdgeH2ACardData(CSZEdgeH2ACardData obj) {
        super(obj);
	}

	protected void init() {
    	super.init();
    }

	public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // The parent's attributes come first; this class adds none after them.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
	}
	
	 public void extractFromAttrList (Hashtable valueHash, boolean getBasic) {
        if ( attrTypeHash == null ) {
            init ();
        }
        super.extractFromAttrList(valueHash, getBasic);
        stdExtractFromAttrList( valueHash, attrTypeHash, false);
    }
	
	protected CSBLOper createBL() {
		return new CSZEdgeH2ACardBL();
	}

	/**
	 * Copies through the copy constructor, so the result stays a CSZEdgeH2ACardData.
	 */
	public Object clone() {
		return new CSZEdgeH2ACardData(this);
	}
}
