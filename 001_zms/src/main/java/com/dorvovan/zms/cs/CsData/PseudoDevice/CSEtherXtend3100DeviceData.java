package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3100DeviceHandle;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3100 pseudo device; it declares no attributes of its own.
 */
public class CSEtherXtend3100DeviceData extends CSDorvovanLinuxPseudoDeviceData {

    /**
     * This value is the same as in CSEtherXtend3000DeviceData; the two are separate classes, so
     * they do not clash.
     */
    static final long serialVersionUID = 1602024133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3100DeviceData() {
        this(new EtherXtend3100DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3100DeviceData(EtherXtend3100DeviceHandle handle) {
        super(handle, 0);
    }
        

    public CSEtherXtend3100DeviceData(CSEtherXtend3100DeviceData data) {
        super(data);
    }
    
    // ---------------------- Protected Support Methods ---------------------//
    protected void init() {
        super.init();
    }


    /**
     * Parent attributes are created first, then this class's (currently none).
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The parent handles clearAttrList; this class's own extraction always passes false so it does
     * not clear a second time.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash,attrTypeHash, false);
    }

        
    // ----------------------- Public Support Methods ---------------------//
    public Object clone() {
        return new CSEtherXtend3100DeviceData(this);
    }
    
}
