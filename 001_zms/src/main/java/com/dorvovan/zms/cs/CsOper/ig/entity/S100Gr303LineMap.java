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

/**
 * S100 line map: each line resolves through its line group to T1_Physical records, channel must be
 * 1, and at most 8 lines are allowed.
 */
public class S100Gr303LineMap extends Gr303LineMap
{
  public S100Gr303LineMap()
  {
      super((CSGr303LineMapData)null);
      // -1 and a null ds1 are set in both constructors so no prior count or DS1 is carried over.
      curTotLineMap = -1;
      ds1 = null;
  }

  public S100Gr303LineMap(CSGr303LineMapData entity)
  {
      super(entity);
      curTotLineMap = -1;
      ds1 = null;
  }

  public S100Gr303LineMap(CSGr303LineMapData entity,
                          CSGr303IgData ig)
  {
      this(entity);
     this.ig = ig;
  }

    /**
     * Returns every T1_Physical under the device whose lineGroupId equals lgId; never returns null
     * or an empty list.
     */
    public ArrayList getLineByLgIdAndChanNumber(
        CSBLOper oper, DeviceHandle deviceHandle, int lgId, int chanNumber)
        throws ZMSException
    {
        BaseFilter filter = null;
        ArrayList phyList = new ArrayList();
        CSEntityData ds1data = null;
        CSDeviceData device = null;
        ZMSException zmsExp = null;
        boolean isOk = true;
        // Only channel 1 is accepted; any other value throws CS_INVALID_DATA before the device is
        // queried.
        if (chanNumber != 1)
        {
            Debug.trace("ConfigService", 1,
                "The channe number: " + chanNumber + " is invalid, it must be 1" );
            throw new ZMSException("CS_INVALID_DATA");
        }
        filter = new BaseFilter("T1_Physical");
        filter.setQueryElement("lineGroupId", Integer.toString(lgId));
        device = deviceHandle.createData();
        CommonResponse dsRsp = oper.listChildren(device, filter);
        // An empty result throws rather than returning an empty list, so callers may read element
        // 0.
        if (dsRsp.size() == 0)
        {
            ds1data = null; // point the ds1data to null
            Debug.trace("ConfigService", 1,
              "There is no physical configured with this LineGroup: " + lgId);
            throw new ZMSException("CS_INVALID_DATA");
        }
        // Elements are gathered by response key, so the list follows the key iteration order.
        Iterator iter = dsRsp.getKeys();
        while(iter.hasNext())
        {
            Integer ival = (Integer)iter.next();
            phyList.add(dsRsp.getCommonResponseElement(ival).getData());
        }
        return phyList;
  }

  /**
   * This method check if the DS1 specified in Gr303 IG is available (not used or assigned to other)
   * @param oper The CsOper object (for accessing DS)
   * @param ig The IG data containing info to be validated
   * @throws ZMSException Exception when MOD fails to retrive the objects
   * @return The error statement. If successfull, return a "" (empty) string
   */
  public String checkDs1Availability(CSBLOper oper, CSGr303IgData ig, CSGr303LineMapData line)
      throws ZMSException
  {
      StringBuffer stBuf = new StringBuffer(200);

      int lgId = line.getDsnLgId().getCurrentValue();
      int chanNumber = line.getDs1ChannelNumber().getCurrentValue();

      // Only the first DS1 is checked; isLineUsed of 1 means in use and yields the error text.
      ArrayList ds1List = getLineByLgIdAndChanNumber(
              oper, ig, lgId, chanNumber);
      CST1PhysicalData phy = (CST1PhysicalData)ds1List.get(0);
      if (phy.getIsLineUsed().getCurrentValue() == 1)
      {
          stBuf.append("The Ds1 is not available: lgId|chanNumber=");
          stBuf.append(lgId + "|" + chanNumber + ".\n");
      }
      return stBuf.toString();
  }

  /**
   * This method will usually be called by the CREATE method.
   * It synchronizes with the change in database.
   * @param reqType The trappedEventType of CREATE or DELETE
   * @param oper The CsOper object (for accessing DS)
   * @throws ZMSException Exception when MOD fails to retrive the objects
   * @throws Exception Defined by child class
   */
  public void updateLine(byte reqType, CSBLOper oper)
      throws ZMSException, Exception
  {
      CSGr303LineMapData line = (CSGr303LineMapData)data;
      loadIg(oper);
      // Throws when the channel is not 1 or the line group has no physical, so the size test below
      // always passes.
      ArrayList ds1List =
        getLineByLgIdAndChanNumber(oper,
          (CSGr303IgData)ig,
          line.getDsnLgId().getCurrentValue(),
          line.getDs1ChannelNumber().getCurrentValue());
        // THERE SHOULD ONLY BE ONE LINE, so
        CST1PhysicalData ds1Phy = null;
        if (ds1List.size() > 0)
        {
          CommonRequest req = new CommonRequest();
          req.setReqType(ZMSRequestTypes.MODIFY);
          for (int i = 0; i < ds1List.size(); i++)
          {
            ds1Phy = (CST1PhysicalData)ds1List.get(i);

            // 90 marks the DS1 used (1); any other reqType, including delete, marks it unused (2).
            if (reqType == ZMSRequestTypes.ADD)
            {
              // turn on the isLineUsed
              ds1Phy.setIsLineUsed(1);
            }
            else
            {
              // turn off the isLineUsed
                ds1Phy.setIsLineUsed(2);
            }
            // now build the request
            req.addCommonRequestElement( new CommonRequestElement(ds1Phy) );
          }
          CommonResponse rsp = null;
          // send entire block to MOD
          if (req.size() > 0) rsp = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
          if (!CSBLOperUtil.isOk(rsp))
          {
            throw new ZMSException(rsp.getOverallStatus());
          }
        }
    }

    /**
     * Fixed limit of 8 line maps, whatever link is passed.
     */
    public int getMaxAllowedLineMap(CSGr303LineMapData link)
    {
        return 8;
    }
}
