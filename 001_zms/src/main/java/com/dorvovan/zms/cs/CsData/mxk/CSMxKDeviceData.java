package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxKDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSMALCDeviceData;

import java.util.Hashtable;

/**
 * Base device data that adds no attributes and fixes the slot numbering.
 */
public abstract class CSMxKDeviceData extends CSMALCDeviceData {

    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;
    
    /**
     * Slot numbers run up to 31, and the two top values go to the lettered slots.
     */
    public static final int HIGHEST_SLOT_ID = 31;
    /**
     * SLOT_A and SLOT_B take the top two numbers, 30 and 31; the second equals HIGHEST_SLOT_ID.
     */
    public static final int SLOT_A = 30;
    public static final int SLOT_B = 31;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    }
    
	public CSMxKDeviceData(MxKDeviceHandle hObj_p, int subClassNumAttributes_p) {
		// Subclass attributes are added to this level's 0 before reaching the parent.
		super(hObj_p, NUM_ATTRIBUTES + subClassNumAttributes_p);
	}

	public CSMxKDeviceData(CSMxKDeviceData data_p) {
		super(data_p);
	}
	/**
	 * Used to statically initialize all attribute objects for this class, so each
	 * instance of the class won't have to create all of its associated attribute objects.
	 * Subclasses should override this method and <b>call</b> the <code>init</code>
	 * method of the <code>super</code> class as well.
	 */
	protected void init() {
		super.init();
	}
	public void createAllAttributes() {
		// The static block fills the table, so init runs here only if it is null.
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	public void extractFromAttrList(Hashtable valueHash_p, boolean clearExistingAttrList_p) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash_p, clearExistingAttrList_p);
		// False keeps what the superclass extraction just placed.
		stdExtractFromAttrList(valueHash_p, attrTypeHash, false);
	}
}
