/*
 * Assigns each new remote software upgrade entry an index taken from the device. getNextIndex
 * reads the device data once. For each request element, it then fetches the next index for that
 * device's IP and sets it as the element's handle id.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Iterator;

public class CSRemoteSwUpgradeBL extends CSBLOper
{
	/**
	 * Gives each request element a fresh index read from the device's
	 * dorvovanRemoteSwUpgradeIndexNext.
	 */
	protected void getNextIndex()
		throws ZMSException 
	{
		// Fetched outside the try, so a failure here is not turned into the major error below.
		CSDeviceData		devData = getDeviceData();
		
		try
		{
			Iterator iter = request.getKeys();
			while ( iter.hasNext() ) 
			{
				Integer						next = (Integer) iter.next();
				CommonRequestElement 		reqElem = request.getCommonRequestElement( next);
				CSEntityData				data = (CSEntityData)reqElem.getData();
				EntityHandle				handle = data.getEntityHandle();
				int							nextIdx;
				
				// One fetch per element, so several elements each get a separate index.
				nextIdx = getNextIndex("dorvovanRemoteSwUpgradeIndexNext",devData.getDeviceIP());
					
					
				handle.setHandleId( nextIdx);
			}
		}
		catch ( Exception e ) 
		{
			Debug.katch( "ConfigService", e);
			formulateMajorError(
				"Unable to retrieve dorvovanRemoteSwUpgradeIndexNext from " + 
				devData.getNameAndIp(), e.toString() );
			// The thrown status is whatever the response holds after formulateMajorError has run.
			throw (new ZMSException( response.getOverallStatus()));
		}
	}
}
