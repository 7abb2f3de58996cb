package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VASPCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVASPCardBL;

/**
 * VASP Card device data class
 */
public  class
  CSVASPCardData
extends CSCardData
{
    
    static final long serialVersionUID = -4664329117056423442L;
    
    /**
     * This card adds no attributes of its own; everything comes from CSCardData.
     */
    private static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Creates <code>CSVASPCardData</code> instance.
     */
    public CSVASPCardData()
    {
        super(new VASPCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Creates <code>CSVASPCardData</code> instance.
     * 
     * @param handle
     *            The handle of the associated VASPCardData.
     */
    public CSVASPCardData(VASPCardHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Creates <code>CSVASPCardData</code> instance.
     * 
     * @param data
     *            The copy of the <code>CSVASPCardData</code> instance to be
     *            create.
     */
    public CSVASPCardData(CSVASPCardData data)
    {
        super(data);
    }

    @Override
    public Object clone()
    {
        // Returns a new instance built by the copy constructor, so the result has the runtime type
        // CSVASPCardData.
        return new CSVASPCardData(this);
    }

    @Override
    protected CSBLOper createBL()
    {
        // Each data type supplies its own business-logic operator class.
        return new CSVASPCardBL();
    }
}
