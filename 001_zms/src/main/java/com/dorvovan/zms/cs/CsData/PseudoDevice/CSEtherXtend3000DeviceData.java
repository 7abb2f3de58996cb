package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3000DeviceHandle;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3000 pseudo device; it declares no attributes beyond those
 * inherited from CSDorvovanLinuxPseudoDeviceData.
 */
public class CSEtherXtend3000DeviceData extends CSDorvovanLinuxPseudoDeviceData {

    static final long serialVersionUID = 1602024133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3000DeviceData() {
        this(new EtherXtend3000DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3000DeviceData(EtherXtend3000DeviceHandle handle) {
        // Passes 0 because this class reserves no attribute slots of its own.
        super(handle, 0);
    }
        

    public CSEtherXtend3000DeviceData(CSEtherXtend3000DeviceData data) {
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
     * The parent extracts its values first; this class then reads its own entries with clearing
     * off, so the caller's clearAttrList flag is applied only once.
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
        return new CSEtherXtend3000DeviceData(this);
    }
        
    /**
     * Only this EtherXtend model in the group reports config script execution as supported.
     */
    public boolean isExecCfgScriptSupported() {	return true; }
}
