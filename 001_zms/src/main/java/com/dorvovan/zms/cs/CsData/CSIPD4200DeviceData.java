package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IPD4200DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIPD4200DeviceBL;

/**
 * Data Class for 4200 Device. Specifies the Business Logic.
 * 
 * 
 */
public class CSIPD4200DeviceData extends CSFmOnlyDeviceData {
    
    static final long serialVersionUID = 9059779472384777991L;
    
    public CSIPD4200DeviceData() {
        
        // Each device type passes its own handle type; the base class adds no attributes here.
        super(new IPD4200DeviceHandle());
        
    } // End of CSIPD4200DeviceData() - Default Constructor
    
    public CSIPD4200DeviceData(IPD4200DeviceHandle ih) {
        
        super(ih);
        
    } // End of CSIPD4200DeviceData(...) - Constructor
    
    public CSIPD4200DeviceData(CSIPD4200DeviceData copyFrom) {
        
        super(copyFrom);
        
    }// constructor with object.
       
    /**
     * Creates the Business Logic object used to maintain a consistent image
     * of the data with the device.
     * 
     * @return The Business Logic object.
     */
    protected  CSBLOper createBL() {
        
        // This business logic object is what ties the data to the 4200 device.
        return(new CSIPD4200DeviceBL());
        
    } // End of createBL() method
    
    public Object clone() {
        
        // The copy constructor carries over the handle and data of this object.
        return new CSIPD4200DeviceData(this);
        
    } // End of clone() method
    
} // End of CSIPD4200DeviceData Class
