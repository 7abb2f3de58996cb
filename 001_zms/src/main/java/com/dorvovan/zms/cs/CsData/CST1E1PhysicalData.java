/*
 * Holds the client-side data for a physical interface type as a subclass of CSDS1PhysicalData that
 * declares no attributes of its own. A static, empty attribute table is shared by all instances,
 * and each attribute operation does the superclass step before this class's step. Copies go
 * through the copy constructor, and createBL gives each caller a new CST1E1PhysicalBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1E1PhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1E1PhysicalBL;

import java.util.Hashtable;

public class CST1E1PhysicalData extends CSDS1PhysicalData {
	static final long serialVersionUID = 3405233762043277312L;
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    /**
     * Default constructor.
     * 
     */
    public CST1E1PhysicalData() {
        // Each default-built object gets its own new handle and passes 0 as this class's attribute
        // count.
        super(new T1E1PhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1E1PhysicalData object for the given handle.
     * 
     * @param cardHandle
     */
    public CST1E1PhysicalData(T1E1PhysicalHandle cardHandle) {
        super(cardHandle, NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1E1PhysicalData object.
     * 
     * @param cardData
     *            data to copy
     */
    public CST1E1PhysicalData(CST1E1PhysicalData cardData) {
        super(cardData);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        // Superclass attributes are created before this class's table is applied, which keeps
        // inherited entries in place first.
        super.createAllAttributes();

        // load attributes in this class
        stdCreateAllAttributes(attrTypeHash);
    }

    @Override
    public void extractFromAttrList(Hashtable attrHash,
            boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(attrHash, clearAttrList);

        // Only the superclass call sees the caller's clearAttrList; this class's own pass is
        // always made with false.
        stdExtractFromAttrList(attrHash, attrTypeHash, false);
    }

    @Override
    protected CSBLOper createBL() {
        return new CST1E1PhysicalBL();
    }
    @Override
	public Object clone() {
    	// The copy constructor does the work, so the clone keeps the subclass type without relying
    	// on Object.clone.
    	return new CST1E1PhysicalData(this);
    }
}
