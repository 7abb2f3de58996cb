/*
 * Checks a V52 C-channel request to switch to standby. It refuses when isIgOSS is set, so loadIg
 * must have run first. Otherwise it reads the channel's current status from the device and, only
 * when that status is 1, marks action 32 on the IG. It returns any refusal as message text.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Vector;

public class NonBlockingV52CChannel extends V52CChannel
{
	public NonBlockingV52CChannel()
	{
		super (null);
	}
	
	public NonBlockingV52CChannel(final CSV52CChannelData entity)
	{
		super(entity);
	}
	
	public NonBlockingV52CChannel(final CSV52CChannelData entity, 
			final CSV52IgData ig)
	{
		super(entity, ig);
	}
	
	public String verifyRole(final CSBLOper oper)
	throws ZMSException, Exception
	{
		final StringBuffer stBuf = new StringBuffer(200);
		final CSV52CChannelData chan = (CSV52CChannelData)data;
		if (isIgOSS)
		{
			stBuf.append("Channel role can not be set to SwitchToStandby");
			stBuf.append(" When IG's adminStatus is outOfService");
		}
		else
		{
			// The device read asks only for status, with status reset to 0 beforehand. Both are
			// set on data itself, so the request element built from data carries them.
			final Vector nwsAttrList = new Vector();
			nwsAttrList.add("status");
			chan.setNwsAttrList(nwsAttrList);
			chan.setStatus(0);
			final CSV52CChannelData newChan = (CSV52CChannelData) 
			oper.getCSEntityDataFromNws(oper.getIPAddress(), 
					new CommonRequestElement(data));
			if (newChan.getStatus().getCurrentValue() !=
					1)
			{
				stBuf.append("Channel role can only be set to SwitchToStandby");
				stBuf.append(" When channel status is ACTIVE\n");
			}
			else
			{
				// Marks the action on the in-memory IG only. It reaches the store if the caller
				// later runs updateIgForAction.
				ig.turnOnAction(
					32);
			}
		}		
		return stBuf.toString();
	}
	
}
