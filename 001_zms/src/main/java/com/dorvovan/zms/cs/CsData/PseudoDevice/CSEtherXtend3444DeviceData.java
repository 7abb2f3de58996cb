package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.EtherXtend3444DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSSlmsPseudoDeviceBL;

import java.util.Hashtable;

/**
 * Data object for the EtherXtend 3444 SLMS pseudo device; unlike the 3344 and 3384 it keeps the
 * inherited web UI and HTTPS answers.
 */
public class CSEtherXtend3444DeviceData extends CSSlmsPseudoDeviceData {

    static final long serialVersionUID = 1604094133519303595L;


    /**
     * The number of attributes managed by this object
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    // This hashtable contains the names of all of the attributes in the object
    // and their types. It does not include inherited values
    private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    
    
    // ------------------------------- Constructor --------------------------//
    public CSEtherXtend3444DeviceData() {
        this(new EtherXtend3444DeviceHandle());
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSEtherXtend3444DeviceData(EtherXtend3444DeviceHandle handle) {
        super(handle, 0);
    }
        

    public CSEtherXtend3444DeviceData(CSEtherXtend3444DeviceData data) {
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
        return new CSEtherXtend3444DeviceData(this);
    }
        
    
}
