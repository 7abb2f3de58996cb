/*
 * Import variant of the specific profile data: it keeps all of the parent's attributes and text
 * handling but defaults to an import handle and supplies a CSGponOnuSpecProfileImportBL as its
 * operation object. clone goes through the copy constructor, so the clone keeps the import type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponOnuSpecProfileImportHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecProfileImportBL;

public class CSGponOnuSpecProfileImportData extends CSGponOnuSpecProfileData
{
    static final long serialVersionUID = -7444144675594447150L;
    
    public CSGponOnuSpecProfileImportData()
    {
        this(new GponOnuSpecProfileImportHandle());
    }
    
    public CSGponOnuSpecProfileImportData(GponOnuSpecProfileImportHandle handle)
    {
        super(handle);
    }
    
    public CSGponOnuSpecProfileImportData(CSGponOnuSpecProfileData val)
    {
        super(val);
    }

    protected CSBLOper createBL()
    {
        return new CSGponOnuSpecProfileImportBL();
    }

    public Object clone()
    {
        return new CSGponOnuSpecProfileImportData(this);
    }

}
