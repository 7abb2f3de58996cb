package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IPD8000DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIPD8000DeviceBL;

/**
 * Data Class for 8000 Device. Specifies the Business Logic.
 * 
 * 
 */
public class  CSIPD8000DeviceData extends CSFmOnlyDeviceData{

    static final long serialVersionUID = 9059779472384777993L;
	
	public CSIPD8000DeviceData (){
		
		// Builds a new 8000 handle; the base class does the rest of the setup.
		super(new IPD8000DeviceHandle());
		
	} // End of CSIPD8000DeviceData() - Default Constructor
	
	public CSIPD8000DeviceData(IPD8000DeviceHandle ih){
		
		super(ih);
		
	} // End of CSIPD8000DeviceData(...) - Constructor 
	
	public CSIPD8000DeviceData(CSIPD8000DeviceData copyFrom){
        
        super(copyFrom);
        
    }// constructor with object.
	   
	/**
	 * Creates the Business Logic object used to maintain a consistent image
	 * of the data with the device.
	 * 
	 * @return The Business Logic object.
	 */
	protected  CSBLOper createBL(){
		
		// The 8000 device gets its own business logic class.
		return(new CSIPD8000DeviceBL());
		
	} // End of createBL() method
	
	public Object clone(){
        
        // Clones through the copy constructor, not Object.clone.
        return new CSIPD8000DeviceData(this);
        
    } // End of clone() method
	
} // End of CSIPD8000DeviceData Class
