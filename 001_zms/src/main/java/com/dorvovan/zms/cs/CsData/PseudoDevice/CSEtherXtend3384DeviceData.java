package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3384DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPseudoDeviceBL;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3384; apart from the handle type it is identical to the 3344
 * class.
 */
public class CSEtherXtend3384DeviceData extends CSSlmsPseudoDeviceData {

    static final long serialVersionUID = 1604094133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3384DeviceData() {
        this(new EtherXtend3384DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3384DeviceData(EtherXtend3384DeviceHandle handle) {
        super(handle, 0);
    }
        

    public CSEtherXtend3384DeviceData(CSEtherXtend3384DeviceData data) {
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
     * Uses the shared SLMS business logic.
     */
    protected CSBLOper createBL(){
        return new CSSlmsPseudoDeviceBL();
    }
 
    // ----------------------- Public Support Methods ---------------------//
    public Object clone() {
        return new CSEtherXtend3384DeviceData(this);
    }
        
    /**
     * The web UI and HTTPS are both reported unsupported for this model.
     */
    public boolean isWebUISupported() {return false; }
    public boolean isHttpsSupported() {return false; }
    
}
