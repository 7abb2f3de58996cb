/*
 * Device data for a ZEdgeH2A device that adds no attributes and inherits the five edge attributes
 * from CSZEdgeDeviceData. Its constructors pass zero, so the parent reserves 5 + 0 = 5 attributes.
 * createAllAttributes and extractFromAttrList let the parent chain work first and then hand over
 * this class's empty table; createBL returns a CSZEdgeH2ADeviceBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdgeH2ADeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdgeH2ADeviceBL;

import java.util.Hashtable;

public class CSZEdgeH2ADeviceData extends CSZEdgeDeviceData {
	static final long serialVersionUID = -1399731622209209954L;
    /**
     * Hides the parent's constant of the same name; this zero is what the constructors pass up.
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    
    private static Hashtable attrTypeHash = null;
    
    static {
        // An empty table, so no names of this class reach the std helpers.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /***************************************************************************************************************************************************
     * Class Constructor *
    *******************************************************************************************************************************************************/
    public CSZEdgeH2ADeviceData() {
        super(new ZEdgeH2ADeviceHandle(), NUM_ATTRIBUTES);	
    }
    
    public CSZEdgeH2ADeviceData(ZEdgeH2ADeviceHandle handle) {
        super(handle, NUM_ATTRIBUTES);	
    }	    
	
	public CSZEdgeH2ADeviceData(CSZEdgeH2ADeviceData obj) {
        super(obj);
	}

	protected void init() {
    	super.init();
    }

	public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // The five edge attributes are created by the parent chain before this class's empty table
        // is handled.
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
		return new CSZEdgeH2ADeviceBL();
	}

	/**
	 * Builds the copy through the copy constructor, so it keeps this concrete class.
	 */
	public Object clone() {
		return new CSZEdgeH2ADeviceData(this);
	}
}
