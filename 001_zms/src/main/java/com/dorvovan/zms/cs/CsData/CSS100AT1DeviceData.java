/*
 * Specialises CSS100ADeviceData for the device behind S100AT1DeviceHandle and adds no attributes.
 * It inherits the five threshold and check attributes with their accessors. Its empty table
 * reaches the helpers only after the superclass has handled those five, and createBL supplies
 * CSS100AT1DeviceBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.S100AT1DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSS100AT1DeviceBL;

import java.util.Hashtable;

public class CSS100AT1DeviceData extends CSS100ADeviceData {
    
    static final long serialVersionUID = 830300670994216953L;


    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1.0f);
    }
    
    public CSS100AT1DeviceData() {
        // Passes 0, so CSS100ADeviceData forwards 5 + 0 = 5 to CSDeviceData.
        super(new S100AT1DeviceHandle(), NUM_ATTRIBUTES);
    }

    public CSS100AT1DeviceData(S100AT1DeviceHandle _handle) {
        super(_handle, NUM_ATTRIBUTES);
    }

    public CSS100AT1DeviceData(CSS100AT1DeviceData _data) {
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
        return new CSS100AT1DeviceBL();
    }

    /**
     * Overridden so the copy is a CSS100AT1DeviceData rather than the parent type.
     */
    public Object clone() {
        return new CSS100AT1DeviceData(this);
    }
}
