/*
 * Ties each line map to T1 physical records. getLineByLgIdAndChanNumber lists the physical records
 * under a device whose lineGroupId matches. checkDs1Availability reports when the first of those
 * records has isLineUsed set to 1. updateLine marks every matching record 1 on add, or 2
 * otherwise, in one store modify. The line map limit is a fixed 32.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CST1PhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class  MalcGr303LineMap  extends Gr303LineMap
{
	
	/**
	 * The constructor
	 */
	public  MalcGr303LineMap()
	{
		super(null);
		curTotLineMap = -1;
		ds1 = null;
	}
	
	
	public  MalcGr303LineMap(final CSGr303LineMapData entity)
	{
		super(entity);
		curTotLineMap = -1;
		ds1 = null;
	}
	
	public MalcGr303LineMap(final CSGr303LineMapData entity, 
			final CSGr303IgData ig)
	{
		this (entity);
		this.ig = ig;
	}
	
	/**
	 * Accepts any DeviceHandle, and the callers here pass the IG record. Only channel number 1 is
	 * accepted; any other value throws CS_INVALID_DATA before the store is queried. An empty
	 * result also throws, so callers never receive an empty list.
	 */
	public ArrayList getLineByLgIdAndChanNumber(final CSBLOper oper,
			final DeviceHandle deviceHandle,
            final int lgId,
            final int chanNumber) throws ZMSException
  {
      BaseFilter filter = null;
      final ArrayList phyList = new ArrayList();
      CSEntityData ds1data = null;
      CSDeviceData device = null;
      ZMSException zmsExp = null;
      boolean isOk = true;
      
      if (chanNumber != 1)
	  {
		  Debug.trace("ConfigService", 1, 
				  "The channe number: " + chanNumber +
				  " is invalid, it must be 1");
		  throw new ZMSException ("CS_INVALID_DATA");
	  }

      filter = new BaseFilter("T1_Physical");
      // The line group is matched as the decimal string of lgId; for example, 7 becomes "7".
      filter.setQueryElement("lineGroupId",
              Integer.toString(lgId));

      device = deviceHandle.createData();
      final CommonResponse dsRsp = oper.listChildren(device, filter);

      if (dsRsp.size() == 0)
      {
          ds1data = null;
          Debug.trace("ConfigService", 1, 
        		  "There is no physical configured with this LineGroup: "
                                  + lgId);
          throw new ZMSException ("CS_INVALID_DATA");
      }
     
      // Collects the data of every response element, looked up by its Integer key.
      Iterator iter = dsRsp.getKeys();
      while (iter.hasNext())
      {
          final Integer ival = (Integer) iter.next();
          phyList.add(dsRsp.
         		 getCommonResponseElement(ival).getData());
      }
      return phyList;
  }

	
	public String checkDs1Availability(final CSBLOper oper, 
			CSGr303IgData ig, final CSGr303LineMapData line)
	throws ZMSException
	{
		final StringBuffer stBuf = new StringBuffer(200);
		CST1PhysicalData    phy = null;
		
		final int lgId = line.
				getDsnLgId().getCurrentValue();
		final int chanNumber = line.
				getDs1ChannelNumber().getCurrentValue();
		// The lookup throws rather than return an empty list, so there is always a first element.
		// Only that first record is checked; with two records in the group, the second one's state
		// is ignored.
		phy = (CST1PhysicalData)getLineByLgIdAndChanNumber(oper, ig, lgId, chanNumber)
				.get(0);
		// Returns an empty string when the DS1 is free. Otherwise it returns one message line
		// ending in a newline, so results can be appended to other checks.
		if (phy.getIsLineUsed().getCurrentValue()
				== 1)
		{
			stBuf.append("The Ds1 is not available: lgId|chanNumber=");
			stBuf.append(lgId + "|" + chanNumber + ".\n");
		}
		
		return stBuf.toString();
	}
	
	public void updateLine(final byte reqType, final CSBLOper oper) 
									throws ZMSException, Exception
	{
		final CSGr303LineMapData line  = (CSGr303LineMapData)data;
		// Loads the IG first so the lookup runs against the IG's handle. ADD sets isLineUsed to 1,
		// and any other request type, such as delete, sets 2.
		loadIg(oper);
		final ArrayList ds1List = getLineByLgIdAndChanNumber(oper, (CSGr303IgData)ig, 
				line.getDsnLgId().getCurrentValue(),
				line.getDs1ChannelNumber().getCurrentValue());
		CST1PhysicalData    ds1Phy = null;
		if (ds1List.size() > 0)
		{
			CommonRequest req = new CommonRequest();
			req.setReqType(ZMSRequestTypes.MODIFY);
			for (int i = 0 ; i < ds1List.size(); i++)
			{
				ds1Phy = (CST1PhysicalData)ds1List.get(i);
				if (reqType == ZMSRequestTypes.ADD)
				{
					ds1Phy.setIsLineUsed(1);
				} 
				else
				{
					ds1Phy.setIsLineUsed(2);
				}
				req.addCommonRequestElement(new CommonRequestElement(ds1Phy));
			}
			CommonResponse rsp = null;
			if (req.size() > 0)
			{
				rsp  = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
			}
			// A failed store status aborts the update, and the response's overall status becomes
			// the error code.
			if (CSBLOperUtil.isOk(rsp) == false)
			{
				throw new ZMSException (rsp.getOverallStatus());
			}
		}
	}
	
	/**
	 * Ignores its argument, so every line map gets the same limit of 32.
	 */
	public int getMaxAllowedLineMap(CSGr303LineMapData link)
	{
		return 32;
	}
}
