package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSDS3PhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Configuration service DS3 Physical business logic.
 * 
 */
public class CSDS3PhysicalBL extends CSPhysicalBL 
{
	
	/**
	 * Adds the DS3 attribute names to the force-modify sync list after the parent's entries.
	 * Nothing is done with a null list.
	 */
	protected void addAttrsToSync(Vector nwsAttrList)
	{
		if(null != nwsAttrList)
		{
			super.addAttrsToSync(nwsAttrList);
			
			nwsAttrList.add("lineType");
			nwsAttrList.add("lineCoding");
			nwsAttrList.add("sendCode");
			nwsAttrList.add("circuitId");
			nwsAttrList.add("loopbackCfg");
			nwsAttrList.add("transClockSource");
			nwsAttrList.add("remoteLoop");
			nwsAttrList.add("lineLength");
			nwsAttrList.add("lineTrapEnable");
			nwsAttrList.add("channelization");
			nwsAttrList.add("farEndLineIndex");
			nwsAttrList.add("farEndEquipCode");
			nwsAttrList.add("farEndFacilityIdCode");
			nwsAttrList.add("farEndFrameIdCode");
			nwsAttrList.add("farEndLocationIdCode");
			nwsAttrList.add("farEndUnitCode");
		}
	}
	
	/**
	 * Validate the incoming data for a modify operation.
	 * 
	 */
	protected void modifyValidate() throws ZMSException
	{
		// Clock source is the only rule checked on modify. The first element that fails stops the
		// loop, and a data cast failure is not converted to a status here.
		Debug.trace("ConfigService", 3, "CSDS3PhysicalBL.modifyValidate() begin");
		
		CSDS3PhysicalData phyData = null;

		// Get the list of keys from the request.
		for (Iterator iter = request.getKeys(); iter.hasNext();)
		{
			// Access data.
			phyData = (CSDS3PhysicalData)request.getCommonRequestElement((Integer)iter.next()).getData();
            
            // Validate the clock source parameters.
            validateClockSource(phyData);
            
		}//end for
		
		Debug.trace("ConfigService", 3, "CSDS3PhysicalBL.modifyValidate() end");
	}//end modifyValidate
}
