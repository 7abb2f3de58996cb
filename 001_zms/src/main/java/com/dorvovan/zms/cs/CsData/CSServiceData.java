/*
 * Abstract base that adds two integer attributes, servicePathKey and serviceType, to CSEntityData
 * for service records. Subclasses pass their own attribute count, and this class adds its two
 * before forwarding the total. Both createAllAttributes and extractFromAttrList run the superclass
 * step before applying this class's two-entry table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ServiceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSServiceBL;

import java.util.Hashtable;

public abstract class CSServiceData extends CSEntityData {

    static final long serialVersionUID = 6684284274017417794L;
    
    /**
     * Matches the two put calls below and is added to the subclass count in the constructor.
     */
    public static final transient int NUM_ATTRIBUTES          = 2;
    public static final transient String SERVICE_PATH_KEY_ATTR = "servicePathKey";
    public static final transient String SERVICE_TYPE_ATTR    = "serviceType";
    
    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
        attrTypeHash.put(SERVICE_PATH_KEY_ATTR, "ZInteger");
        attrTypeHash.put(SERVICE_TYPE_ATTR, "ZInteger");
    }
    
    public CSServiceData(ServiceHandle _handle, int _numAttrs) {
        // A subclass declaring 3 attributes of its own passes 3, so CSEntityData receives 2 + 3 =
        // 5.
        super(_handle, NUM_ATTRIBUTES + _numAttrs);
    }

    public CSServiceData(CSServiceData _data) {
        super(_data);
    }
    
    protected void init() {
        super.init();
    }
    
    /**
     * If the value stored under this key is not a ZInteger, the cast throws ClassCastException.
     */
    public ZInteger getServicePathKey() {
        return (ZInteger)attrList.get(SERVICE_PATH_KEY_ATTR);
    }
    
    public ZInteger getServiceType() {
        return (ZInteger)attrList.get(SERVICE_TYPE_ATTR);
    }
    
    public void setServicePathKey(int _servicePathKey) {
        updateIntegerAttr(SERVICE_PATH_KEY_ATTR, _servicePathKey);
    }
    
    public void setServiceType(int _serviceType) {
        updateIntegerAttr(SERVICE_TYPE_ATTR, _serviceType);
    }
    
    public void createAllAttributes() {
        if ( attrTypeHash == null ) {
            init();
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The caller's flag reaches only the superclass call; this class's two entries are extracted
     * afterwards with false.
     */
    public void extractFromAttrList(Hashtable _valueHash, boolean _clearAttrList) {
        if ( attrTypeHash == null ) {
            init();
        }
        super.extractFromAttrList(_valueHash, _clearAttrList);
        stdExtractFromAttrList(_valueHash, attrTypeHash, false);
    }
    
    /**
     * Returns a CSServiceBL even though the class is abstract, so subclasses that do not override
     * this get that type.
     */
    protected CSBLOper createBL() {
        return new CSServiceBL();
    }
}
