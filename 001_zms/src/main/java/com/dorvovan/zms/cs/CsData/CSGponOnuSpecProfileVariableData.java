/*
 * Data object for a specific profile variable that adds no attributes of its own and passes a
 * count of zero to the superclass. It differs from its parent only in its default handle type and
 * its CSGponOnuSpecProfileVariableBL operation object. clone keeps the type because it uses the
 * copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuSpecProfileVariableHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecProfileVariableBL;

public class CSGponOnuSpecProfileVariableData extends CSGponOnuOmciProfileVariableData
{
    static final long serialVersionUID = -7582143331557347150L;
    private final static transient int NUM_ATTRIBUTES = 0;

    public CSGponOnuSpecProfileVariableData()
    {
        super(new GponOnuSpecProfileVariableHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGponOnuSpecProfileVariableData(GponOnuSpecProfileVariableHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGponOnuSpecProfileVariableData(CSGponOnuSpecProfileVariableData val)
    {
        super(val);
    }

    protected CSBLOper createBL()
    {
        return new CSGponOnuSpecProfileVariableBL();
    }

    public Object clone()
    {
        return new CSGponOnuSpecProfileVariableData(this);
    }

}
