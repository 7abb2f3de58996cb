/*
 * Ties the card behind S100AT1CardHandle to CSIntegralCardData and to CSS100AT1CardBL, and
 * declares no attributes of its own. Its type table is empty and its count is zero. So
 * createAllAttributes and extractFromAttrList hand an empty table to the inherited helpers, after
 * the superclass step.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSS100AT1CardBL;

import java.util.Hashtable;

public class CSS100AT1CardData extends CSIntegralCardData {

    static final long serialVersionUID = -7639042332114291251L;
    
    public static final transient int NUM_ATTRIBUTES         = 0;
    
    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
    }
    
    public CSS100AT1CardData() {
        // The no-argument form supplies a new S100AT1CardHandle and passes zero extra attributes.
        super(new S100AT1CardHandle(), NUM_ATTRIBUTES);
    }

    public CSS100AT1CardData(S100AT1CardHandle _handle) {
        super(_handle, NUM_ATTRIBUTES);
    }

    public CSS100AT1CardData(CSS100AT1CardData _data) {
        super(_data);
    }
    
    protected void init() {
        super.init();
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
        super.extractFromAttrList(_valueHash, _clearAttrList);
        stdExtractFromAttrList(_valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL() {
        return new CSS100AT1CardBL();
    }

    /**
     * Uses the copy constructor, so the clone keeps this runtime type.
     */
    public Object clone() {
        return new CSS100AT1CardData(this);
    }
}
