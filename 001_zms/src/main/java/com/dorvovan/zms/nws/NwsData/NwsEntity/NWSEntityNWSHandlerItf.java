package com.dorvovan.zms.nws.NwsData.NwsEntity;

import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;

/**
 * Contract for moving an entity's data between the entity and the device through an NWSHandler.
 */
public interface NWSEntityNWSHandlerItf
{
	/** Called to have the NWSEntity populate itself with data from the device
	 *  
	 * @param nwsHandler
	 */
	public void extractFromNWSHandler(NWSHandler nwsHandler);
	/** Called to have the NWSEntity submit its data to the device so the object is added
	 * 
	 * @param nwsHandler
	 */
	abstract public void addToNWSHandler(NWSHandler nwsHandler);
}
