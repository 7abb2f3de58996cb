package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3200DeviceHandle;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3200; unlike the 3000 and 3100 it extends
 * CSZnidNextGenPseudoDeviceData.
 */
public class CSEtherXtend3200DeviceData extends CSZnidNextGenPseudoDeviceData {

    static final long serialVersionUID = 1602588133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3200DeviceData() {
        this(new EtherXtend3200DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3200DeviceData(EtherXtend3200DeviceHandle handle) {
        super(handle, 0);
    }
        

    public CSEtherXtend3200DeviceData(CSEtherXtend3200DeviceData data) {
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
     * The caller's clearAttrList is passed only to the parent; this class's own extraction never
     * clears.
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
        return new CSEtherXtend3200DeviceData(this);
    }
    
    
}
