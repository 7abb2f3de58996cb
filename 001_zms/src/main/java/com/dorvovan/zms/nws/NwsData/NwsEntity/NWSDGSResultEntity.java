/*
 * Adds nothing to the generic network-service entity but trace output: each constructor hands its
 * argument to the matching NWSEntity constructor, and extraction is done by the superclass.
 */
package com.dorvovan.zms.nws.NwsData.NwsEntity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;

public class NWSDGSResultEntity extends NWSEntity 
{	
	public NWSDGSResultEntity()
	{
		Debug.trace("NetworkService", 3, "NWSDGSResultEntity()");
	}
		
	public NWSDGSResultEntity(String name)
	{
		super(name);
		Debug.trace("NetworkService", 3, "NWSDGSResultEntity name " + this.name);		 
	}
		
	public NWSDGSResultEntity (EntityData dataObj)
	{
		super(dataObj);
		Debug.trace("NetworkService", 3, "NWSDGSResultEntity(EntityData)");		 
	}
	
	// copy constructor
	public NWSDGSResultEntity (NWSDGSResultEntity obj)
	{
		super(obj);
		Debug.trace("NetworkService", 3, "NWSDGSResultEntity(NWSDGSResultEntity)");
	}
	
	public void extractFromNWSHandler(NWSHandler handler)
	{
		// The superclass merges device values into each attribute and updates the error map first,
		// so this trace runs only after extraction is finished.
		super.extractFromNWSHandler(handler);
		Debug.trace("NetworkService", 3, "NWSDGSResultEntity.extractFromNWSHandler " + this.dataObj.getEntityHandle().getObjectName());
	}
	
}
