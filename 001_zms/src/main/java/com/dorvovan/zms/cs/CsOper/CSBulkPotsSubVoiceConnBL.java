/*
 * Builds an empty POTS end point for a subscriber voice connection, keyed under that connection's
 * handle and group, for bulk POTS subclasses to fill in.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;

public abstract class CSBulkPotsSubVoiceConnBL extends CSBulkSubVoiceConnBL {

	/**
	 * Create a POTS end point.
	 * 
	 * @param subVoiceConn The subscriber voice connection.
	 * @return The POTS end point
	 */
	protected CSSubVoicePotsEndPointData createSubVoicePotsEndPoint(CSSubVoiceConnData subVoiceConn) 
	throws ZMSException
	{
		Debug.trace("ConfigService", 3,
						"CSBulkPotsSubVoiceConnBL.createSubVoicePotsEndPoint() begin");
	
		CSSubVoicePotsEndPointData potsEndPt = null;
	
		// Create a new subscriber voice POTS end point object.
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();
		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
	   	// The new handle has the connection handle as its parent and reuses the connection's
	   	// current group id, so the end point stays in the same group as its connection.
	   	SubVoicePotsEndPointHandle potsEndPtHandle = new SubVoicePotsEndPointHandle(subVoiceConnHandle, group, 0);
	   	potsEndPt = new CSSubVoicePotsEndPointData(potsEndPtHandle);
	   	// Attributes are created before returning so callers can set values such as the line group
	   	// id on the result.
	   	potsEndPt.createAllAttributes();
	
		Debug.trace("ConfigService", 3,
						"CSBulkPotsSubVoiceConnBL.createSubVoicePotsEndPoint() end");
	   	return potsEndPt;
	}
}
