package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSN2NBondGroupPhysicalBL;

/**
 * Bond group physical data for the N2N case; only the handle type and the business layer differ
 * from the parent.
 */
public class CSN2NBondPhysicalData extends CSBondGroupPhysicalData
{
    static final long serialVersionUID = 2781883082206713645L;

    public CSN2NBondPhysicalData()
    {
        // The parent receives an attribute count of 1; this class adds no attribute names of its
        // own.
        super(new N2NBondPhysicalHandle(), 1);
    }

    /**
     * Constructor that takes an N2NBondPhysicalHandle.
     * 
     * @param handle
     *            An N2NBondPhysicalHandle.
     */
    public CSN2NBondPhysicalData(N2NBondPhysicalHandle handle)
    {
        super(handle, 1);
    }

    /**
     * Copy Constructor.
     * 
     * @param source
     *            CSBondGroupPhysicalData object containing the source
     *            CSBondGroupPhysical table.
     */
    public CSN2NBondPhysicalData(CSBondGroupPhysicalData source)
    {
        // Takes any CSBondGroupPhysicalData, not only the N2N subtype, so it can convert a generic
        // bond group record.
        super(source);
    }

    /**
     * Create a business layer object of type CSN2NBondGroupPhysical
     * 
     */
    protected CSBLOper createBL()
    {
        return new CSN2NBondGroupPhysicalBL();
    }

    /**
     * Returns a clone of this object.
     * 
     * @return A clone of this object, as an object.
     */
    public Object clone()
    {
        return new CSN2NBondPhysicalData(this);
    }
}
