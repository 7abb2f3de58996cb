/*
 * Builds like PotsVoiceEndPt, but skips two checks. checkOtherEndPoint always returns "", and
 * addValidate only loads the other end point and checks the connection type. It never runs the CID
 * check or the POTS physical in-use check.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * POTS end point variant that skips the other end point and POTS physical checks.
 */
public class PotsVoiceEndPtJetStream extends PotsVoiceEndPt
{

	public PotsVoiceEndPtJetStream(CSSubVoicePotsEndPointData entity, CSSubVoiceConnData voiceConn)
	{
		super(entity, voiceConn);
	}
	
	public PotsVoiceEndPtJetStream(CSSubVoicePotsEndPointData entity)
	{
		super(entity);
	}

	public String checkOtherEndPoint() throws ZMSException, Exception
	{
		return "";
	}

	public void addValidate(CSBLOper oper)
			throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		// The connection-type checks can still throw CS_INVALID_DATA.
		loadOtherEndPt(oper);
		checkEndPointType();

		if (stBuf.length() > 0)
		{
			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}
}
