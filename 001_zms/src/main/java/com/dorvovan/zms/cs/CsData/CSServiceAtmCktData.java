/*
 * Extends CSAtmCktData with one integer attribute, crossConnKey, for the circuit behind
 * ServiceAtmCktHandle. Its one-entry type table is applied after the superclass step in both
 * createAllAttributes and extractFromAttrList. createBL supplies CSServiceAtmCktBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ServiceAtmCktHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSServiceAtmCktBL;

import java.util.Hashtable;

public class CSServiceAtmCktData extends CSAtmCktData {

    static final long serialVersionUID = -1944236793694557085L;
    
    /**
     * Matches the single put call below and is the extra count passed to CSAtmCktData.
     */
    public static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String CROSS_CONN_KEY_ATTR = "crossConnKey";
    
    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
        attrTypeHash.put(CROSS_CONN_KEY_ATTR, "ZInteger");
    }
    
    public CSServiceAtmCktData() {
        // Passes 1 as this class's own attribute count, along with a new ServiceAtmCktHandle.
        super(new ServiceAtmCktHandle(), NUM_ATTRIBUTES);
    }
    
    public CSServiceAtmCktData(ServiceAtmCktHandle _handle) {
        super(_handle, NUM_ATTRIBUTES);
    }

    public CSServiceAtmCktData(CSServiceAtmCktData _data) {
        super(_data);
    }
    
    protected void init() {
        super.init();
    }
    
    /**
     * If the value stored under this key is not a ZInteger, the cast throws ClassCastException.
     */
    public ZInteger getCrossConnKey() {
        return (ZInteger)attrList.get(CROSS_CONN_KEY_ATTR);
    }
    
    /**
     * Stored under the same key the getter reads.
     */
    public void setCrossConnKey(int _crossConnKey) {
        updateIntegerAttr(CROSS_CONN_KEY_ATTR, _crossConnKey);
    }
    
    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable _valueHash, boolean _clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        // The caller's flag reaches only the superclass call; crossConnKey is extracted afterwards
        // with false.
        super.extractFromAttrList(_valueHash, _clearAttrList);
        stdExtractFromAttrList(_valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL() {
        return new CSServiceAtmCktBL();
    }

    /**
     * Overridden so the copy stays a CSServiceAtmCktData.
     */
    public Object clone() {
        return new CSServiceAtmCktData(this);
    }
}
