/*
 * Export variant of the specific profile data: it keeps all of the parent's attributes and text
 * handling but defaults to an export handle and supplies a CSGponOnuSpecProfileExportBL as its
 * operation object. clone goes through the copy constructor, so the clone keeps the export type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuSpecProfileExportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecProfileExportBL;

public class CSGponOnuSpecProfileExportData extends CSGponOnuSpecProfileData
{
    static final long serialVersionUID = -7444754747594447150L;
    
    public CSGponOnuSpecProfileExportData()
    {
        this(new GponOnuSpecProfileExportHandle());
    }
    
    public CSGponOnuSpecProfileExportData(GponOnuSpecProfileExportHandle handle)
    {
        super(handle);
    }
    
    public CSGponOnuSpecProfileExportData(CSGponOnuSpecProfileData val)
    {
        super(val);
    }

    protected CSBLOper createBL()
    {
        return new CSGponOnuSpecProfileExportBL();
    }

    public Object clone()
    {
        return new CSGponOnuSpecProfileExportData(this);
    }

}
