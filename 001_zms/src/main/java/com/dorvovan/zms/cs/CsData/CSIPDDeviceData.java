package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IPDDeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIPDDeviceBL;

/**
 * Data Class for IPD Device. Specifies the Business Logic.
 * 
 * 
 */
public class  CSIPDDeviceData extends CSFmOnlyDeviceData{

    static final long serialVersionUID = 9059779472384777991L;
	
	public CSIPDDeviceData (){
		
		// A new IPD handle is made for each default object.
		super(new IPDDeviceHandle());
		
	} // End of CSIPDDeviceData() - Default Constructor
	
	public CSIPDDeviceData(IPDDeviceHandle ih){
		
		super(ih);
		
	} // End of CSIPDDeviceData(...) - Constructor 
	
	public CSIPDDeviceData(CSIPDDeviceData copyFrom){
        
        super(copyFrom);
        
    }// constructor with object.
	   
	/**
	 * Creates the Business Logic object used to maintain a consistent image
	 * of the data with the device.
	 * 
	 * @return The Business Logic object.
	 */
	protected  CSBLOper createBL(){
		
		// Returns the IPD business logic for this device type.
		return(new CSIPDDeviceBL());
		
	} // End of createBL() method
	
	public Object clone(){
        
        // The clone is built by the copy constructor.
        return new CSIPDDeviceData(this);
        
    } // End of clone() method
	
} // End of CSIPDDeviceData Class
