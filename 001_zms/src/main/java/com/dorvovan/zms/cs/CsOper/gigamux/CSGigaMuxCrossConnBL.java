package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * Business logic for GigaMux cross connections; add, modify and delete only write to the DS, never
 * to the device.
 */
public class CSGigaMuxCrossConnBL extends CSBLOper
{
    /**
     *  A reference to the CrossConn object.
     */
    protected CSGigaMuxCrossConnData opticalData;
        
	protected void defaultAddOper() throws ZMSException
	{
	    //
	    // Get the index, only if this is not an offline operation.
	    //
	    if (! offline)
	    {
            // An offline add skips index allocation, so the record goes to the DS with whatever
            // index it already holds.
            getNextIndex();		    
	    }
		sendToDs(ZMSRequestTypes.ADD);	
	}

	protected void defaultDeleteOper() throws ZMSException
	{
		sendToDs(ZMSRequestTypes.DELETE);	
	}

	protected void defaultModifyOper() throws ZMSException
	{
		sendToDs(ZMSRequestTypes.MODIFY);	
	}
	
}
