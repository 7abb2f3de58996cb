package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3344DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPseudoDeviceBL;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3344, an SLMS pseudo device with no attributes of its own.
 */
public class CSEtherXtend3344DeviceData extends CSSlmsPseudoDeviceData {

    /**
     * The 3344, 3384, 3444 and 3484 classes share this serial value.
     */
    static final long serialVersionUID = 1604094133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3344DeviceData() {
        this(new EtherXtend3344DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3344DeviceData(EtherXtend3344DeviceHandle handle) {
        super(handle, 0);
    }
        

    public CSEtherXtend3344DeviceData(CSEtherXtend3344DeviceData data) {
        super(data);
    }
    
    // ---------------------- Protected Support Methods ---------------------//
    protected void init() {
        super.init();
    }


    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Parent values are extracted first; this class's own pass never clears the list.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash,attrTypeHash, false);
    }
    
    /**
     * Uses the shared SLMS business logic, not the inherited default.
     */
    protected CSBLOper createBL(){
        return new CSSlmsPseudoDeviceBL();
    }

        
    // ----------------------- Public Support Methods ---------------------//
    public Object clone() {
        return new CSEtherXtend3344DeviceData(this);
    }
        
    /**
     * The web UI and HTTPS are both reported unsupported for this model.
     */
    public boolean isWebUISupported() {return false; }
    public boolean isHttpsSupported() {return false; }
    
}
