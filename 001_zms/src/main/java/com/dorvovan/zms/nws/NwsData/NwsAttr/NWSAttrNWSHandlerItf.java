/*
 * Contract for attributes that write themselves into, and read themselves back from, an
 * NWSHandler's device representation for a given instance.
 */
package com.dorvovan.zms.nws.NwsData.NwsAttr;

import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsInstance.NWSInstance;

public interface NWSAttrNWSHandlerItf {

	// For Get
	public void extractMeFromDeviceRep(NWSHandler handler, 
									   NWSInstance instance);
	
	public void addMeToDeviceRep(NWSHandler handle, 
		   				  		 NWSInstance instance);

	
}
