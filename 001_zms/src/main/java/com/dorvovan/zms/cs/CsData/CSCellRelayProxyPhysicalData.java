package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.CellRelayProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCellRelayProxyPhysicalBL;

import java.util.Hashtable;

/**
 * Title: CSCellRelayProxyPhysicalData
 * Description: CS Data object will contain information about a CellRelay
 * proxy physical component
 */
public class CSCellRelayProxyPhysicalData extends CSPhysicalData 
{
    /**
     * Holds no attributes of its own; everything comes from the physical parent class.
     */
    public CSCellRelayProxyPhysicalData()
    {
        super(new CellRelayProxyPhysicalHandle(), NUM_ATTRIBUTES);
    }

    public CSCellRelayProxyPhysicalData(CellRelayProxyPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSCellRelayProxyPhysicalData(CSCellRelayProxyPhysicalData data)
    {
        super(data);
    }

    protected void init()
    {
        super.init();
    }

    /**
     * attrTypeHash is empty, so stdCreateAllAttributes adds nothing beyond the parent's
     * attributes.
     */
    public void createAllAttributes()
    {
        if(attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Only the parent's attributes can be extracted, because this class's type map is empty.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash==null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);    
    }

    protected CSBLOper createBL()
    {
        return new CSCellRelayProxyPhysicalBL();
    }

    /** Number of attributes in CSCellRelayProxyPhysical */
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Created with capacity 0 and never filled, which matches NUM_ATTRIBUTES of 0.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float)1.0);
    } 

    /**
     * Create a clone/copy of this data object
     * @return A cloned copy of this CellRelay proxy physical object.
     */
    public Object clone()
    {
        return(new CSCellRelayProxyPhysicalData(this));
    }
}
