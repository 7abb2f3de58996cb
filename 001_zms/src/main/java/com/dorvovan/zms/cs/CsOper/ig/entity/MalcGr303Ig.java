/*
 * Specialises Gr303Ig. freeDs1Phys releases the T1 physical records behind each of the IG's
 * existing line maps by setting isLineUsed to 2, all in one batched store modify. createLineMap
 * returns MalcGr303LineMap objects bound to the given IG.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.ArrayList;

public class MalcGr303Ig extends Gr303Ig
{
	public MalcGr303Ig()
	{
		super(null);
		crvs  = null;
		lines = null;
	}
	
	public MalcGr303Ig(final CSGr303IgData entity)
	{
		super(entity);
		// Makes the IG calls below use this entity's own record as the IG.
		ig = entity;
		crvs  = null;
		lines = null;
	}
	
	protected  void   freeDs1Phys(CSBLOper oper)
							throws ZMSException
	{
		CSGr303LineMapData line = null;
		CST1PhysicalData ds1 = null;
		CommonRequest req = null;
		int lgId = 0;
		int chanNumber = 0;
		
		// Each response element holds a line map whose line group and DS1 channel number locate
		// its physical records.
		CommonResponse rsp = Gr303LineMap.isLineMapExist(oper, (CSGr303IgData)ig,
														-1);
		req = new CommonRequest();
		req.setReqType(ZMSRequestTypes.MODIFY);
		// A single helper instance serves every lookup. Its lookup throws when a channel is not 1
		// or a line group has no physical records, which aborts the whole release before anything
		// is sent.
		final MalcGr303LineMap lineMap = new MalcGr303LineMap();
		for (int i = 0 ; i < rsp.size(); i++)
		{
			// mark every DS1 used by an existing line map as not used
			line = (CSGr303LineMapData)rsp.getCommonResponseElement(i).
					getData();
			lgId = line.getDsnLgId().getCurrentValue();
			chanNumber = line.getDs1ChannelNumber().getCurrentValue();
			final ArrayList ds1List = lineMap.getLineByLgIdAndChanNumber(oper,
					(CSGr303IgData)ig, lgId, chanNumber);
			if (ds1List != null)
			{
				for (int j = 0 ; j < ds1List.size(); j++)
				{
					ds1 = (CST1PhysicalData)ds1List.get(j);
					ds1.setIsLineUsed(2);
					req.addCommonRequestElement(new CommonRequestElement(ds1));
				}
			}
		}

		// Sends only when something was collected. With no line maps, rsp is still the lookup
		// response, and its status decides the outcome.
		if (req.size() > 0)
		{
			rsp  = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
		}
		
		if (CSBLOperUtil.isOk(rsp) == false)
		{
			throw new ZMSException (rsp.getOverallStatus());
		} 
	}
	
	public Gr303LineMap createLineMap(final CSGr303IgData ig)
	{
		return new MalcGr303LineMap(null, ig);
	}
}
