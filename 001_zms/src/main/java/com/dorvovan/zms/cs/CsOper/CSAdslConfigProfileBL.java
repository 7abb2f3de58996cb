/*
 * Business logic for ADSL configuration profiles. Only modify adds a rule of its own. For every
 * profile in the request, the fast and interleaved channel maximum transmit rates must not be
 * below their minimums, and the first violation fails the whole request.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;

import java.util.Iterator;

/**
 * This class provides the logic layer for the Adsl Profile data. 
 */
public class CSAdslConfigProfileBL extends CSBLOper
{
	/**
	 * Create an CSAdslConfigProfileBL instance
	 */
	public CSAdslConfigProfileBL () {
		super();
	}
	
	/**
	 * Each max/min pair is checked only when both values are present in the data, so a modify that
	 * omits either value of a pair skips that pair. Only a strict less-than fails: max 6000 with
	 * min 8000 throws CS_FAST_MIN_TX_GT_THAN_MAX_TX_ERR, while max 8000 with min 8000 passes.
	 */
	protected void modifyValidate() throws ZMSException {
	    Debug.trace("ConfigService", 3,
	        "CSAdslConfigProfileBL.modifyValidate() begin");
		
	    CommonRequestElement 	reqElem = null;
	    CSAdslConfigProfileData data = null;
	    ZLong 	fastMaxTxRate = null;
	    ZLong    fastMinTxRate = null;
	    ZLong       interleavedMaxTxRate = null;
	    ZLong       interleavedMinTxRate = null;
	    StringBuffer buf;

		Iterator iter = request.getKeys();

		while (iter.hasNext()) {

		    reqElem = request.getCommonRequestElement((Integer) iter.next());
		    data = (CSAdslConfigProfileData)reqElem.getData();
		    fastMaxTxRate = data.getAtucChanFastMaxTxRate();
		    fastMinTxRate = data.getAtucChanFastMinTxRate();
		    if (fastMaxTxRate != null && fastMinTxRate != null)
		    {
		        if (fastMaxTxRate.getCurrentValue() < 
		            fastMinTxRate.getCurrentValue())
		        {
		            // The message goes only to the trace; the exception carries just the error
		            // code.
		            buf = new StringBuffer(80);
		            buf.append("FastMaxTxRate = ");
		            buf.append(fastMaxTxRate.getCurrentValue());
		            buf.append(" should be greater than ");
		            buf.append("FastMinTxRate = ");
		            buf.append(fastMinTxRate.getCurrentValue());
		            
		            Debug.trace("ConfigService", 1,
		                buf.toString());
		            throw new ZMSException("CS_FAST_MIN_TX_GT_THAN_MAX_TX_ERR");
		        }
		    }
		    
		    interleavedMaxTxRate = data.getAtucChanInterleaveMaxTxRate();
		    interleavedMinTxRate = data.getAtucChanInterleaveMinTxRate();
		    // Same rule as the fast channel, applied to the interleaved pair with its own error
		    // code, CS_INTERLVED_MIN_TX_GT_TH_MAX_TX_ERR.
		    if (interleavedMaxTxRate != null && interleavedMinTxRate != null)
		    {
		        if (interleavedMaxTxRate.getCurrentValue() < 
		            interleavedMinTxRate.getCurrentValue())
		        {
		            buf = new StringBuffer(80);
		            buf.append("InterLvedMaxTxRate = ");
		            buf.append(interleavedMaxTxRate.getCurrentValue());
		            buf.append(" should be greater than ");
		            buf.append("InterLvedMinTxRate = ");
		            buf.append(interleavedMinTxRate.getCurrentValue());
		            
		            Debug.trace("ConfigService", 1,
		                buf.toString());
		            throw new ZMSException("CS_INTERLVED_MIN_TX_GT_TH_MAX_TX_ERR");
		        }
		    }
		}
	    Debug.trace("ConfigService", 3,
		"CSAdslConfigProfileBL.modifyValidate() end");	}	

}
