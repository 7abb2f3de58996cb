package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceEbsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;

/**
 * Base for bulk voice connection operations that need an EBS end point created for a new
 * connection.
 */
public abstract class CSBulkEbsSubVoiceConnBL extends  CSBulkSubVoiceConnBL
{
    protected CSSubVoiceEbsEndPointData createSubVoiceEbsEndPoint(CSSubVoiceConnData subVoiceConn) throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkEbsSubVoiceConnBL.createSubVoiceEbsEndPoint() begin");
        //
        // Create the POTS end point Data Object
        //
        // Start off by creating an endpoint handle.  We'll use the same group Id as the connection.
        // and a member Id of 0.
        //
        
        CSSubVoiceEbsEndPointData potsEndPt = null;

        // Get the relevant handles, and get the group Id from the subVoiceConn parent handle.
        SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle)subVoiceConn.getEntityHandle();
        int group = subVoiceConnHandle.getGroupId().getCurrentValue();
        
        // Generate a new handle for the end point.
        SubVoiceEbsEndPointHandle potsEndPtHandle = new SubVoiceEbsEndPointHandle(subVoiceConnHandle, group, 0);
        
        potsEndPt = new CSSubVoiceEbsEndPointData(potsEndPtHandle);
        // All attributes are created up front so callers can set values without checking whether
        // each one exists.
        potsEndPt.createAllAttributes();

        Debug.trace("ConfigService", 3, "CSBulkEbsSubVoiceConnBL.createSubVoiceEbsEndPoint() end");

        return potsEndPt;
    }

}
