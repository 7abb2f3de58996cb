/*
 * Card data with no typed attributes of its own, so it adds 0 to CSCardData's count and lets
 * callers store values under any name.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AnyCardHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsOper.CSAnyCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class CSAnyCardData extends CSCardData {
private final static transient int NUM_ATTRIBUTES = 0;

static final long serialVersionUID = 1446981877522581639L;

    public CSAnyCardData() {
        super(new AnyCardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSAnyCardData(AnyCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAnyCardData(CSAnyCardData data) {
        super(data);
    }

    /**
     * Puts the value straight into attrList under the given name, skipping the typed update
     * helpers and any type map, so any key and ZAnyType is accepted.
     */
    public void setAnyAttr(String name, ZAnyType value) {
        attrList.put(name, value);
    }
    
    protected CSBLOper createBL() {
        return new CSAnyCardBL();
    }

    public Object clone() {
        return new CSAnyCardData(this);
    }
}
