package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.ActiveEzNidDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSActiveEzNidDeviceBL;

/**
 * Data object for an active EZ NID pseudo device; it adds no attributes of its own and passes 0 as
 * its attribute count.
 */
public class CSActiveEzNidDeviceData extends CSPseudoDeviceData {

    static final long serialVersionUID = 1603091188819303595L;
    
    // ------------------------------- Constructor --------------------------//
    public CSActiveEzNidDeviceData() {
        // The no-arg constructor builds an ActiveEzNidDeviceHandle,
        // the same handle type the other constructor takes.
        super(new ActiveEzNidDeviceHandle(), 0);
    }

    /**
     * Constructor - obtains a local from the specified handle.
     * @param handle - the object's handle
     */
    public CSActiveEzNidDeviceData(ActiveEzNidDeviceHandle handle) {
        super(handle, 0);
    }
    
    public CSActiveEzNidDeviceData(CSActiveEzNidDeviceData data) {
        super(data);
    }
    
    /**
     * Business logic for this device comes from CSActiveEzNidDeviceBL rather than from the
     * inherited choice.
     */
    protected CSBLOper createBL(){
        return new CSActiveEzNidDeviceBL();
    }

    public Object clone() {
        return new CSActiveEzNidDeviceData(this);
    }
    
    /**
     * Initialize and the web UI are reported unsupported, while HTTPS is reported supported.
     */
    public boolean isInitializeSupported() {return false; }
    public boolean isWebUISupported() {return false; }
    public boolean isHttpsSupported() {return true; }

}
