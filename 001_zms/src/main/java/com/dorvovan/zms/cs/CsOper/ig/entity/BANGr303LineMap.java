/*
 * Handles BAN-specific GR-303 line maps, which tie an IG line to a physical DS1 on the device.
 * getLineByLgIdAndChanNumber lists the device's T1_Channel children filtered by line group and,
 * when positive, by channel number. checkDs1Availability and updateLine both build on that lookup.
 * checkDs1Availability reports the first match if it is already marked used. updateLine loads the
 * IG, sets isLineUsed on every match to 1 for ADD or 2 otherwise, and writes them back in one
 * MODIFY request. The allowed line-map count is fixed at 28.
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
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.ArrayList;

public class BANGr303LineMap extends Gr303LineMap
{
    /**
     * Both constructors reset curTotLineMap to -1 and ds1 to null, so no count or DS1 carries over
     * into a new object.
     */
    public BANGr303LineMap()
    {
        super(null);
        curTotLineMap=-1;
        ds1 = null;
    }

    public BANGr303LineMap(CSGr303LineMapData entity)
    {
        super(entity);
        curTotLineMap=-1;
        ds1 = null;
    }

    /**
     * Used when only the IG is known, as from an IG-level caller; the IG is stored directly so
     * IG-scoped lookups can run.
     */
    public BANGr303LineMap(CSGr303LineMapData entity,CSGr303IgData ig)
    {
        this(entity);
        this.ig = ig;
    }

    /**
     * Returns the T1 channel records under the device that match the line group and channel, and
     * throws CS_INVALID_DATA when none match, so a returned list is never empty.
     */
    public ArrayList getLineByLgIdAndChanNumber(CSBLOper oper,
                                                DeviceHandle deviceHandle,
                                                int lgId,
                                                int chanNumber) throws ZMSException
    {
        Debug.trace("ConfigService", 3,
                    "BANGr303LineMap.getLineByLgIdAndChanNumber()..... Begin");
        BaseFilter filter=null;
        ArrayList phyList = new ArrayList();
        CSEntityData ds1Data = null;

        CSDeviceData device=null;

        ZMSException zmsExp = null;
        boolean isOk = true;
        filter = new
        BaseFilter("T1_Channel");
        // A zero or negative channel number leaves the channel out of the filter; for example,
        // lgId 3 with chanNumber 0 matches every channel of line group 3.
        if(chanNumber>0)
        filter.setQueryElement("channelNumber",Integer.toString(chanNumber));
        filter.setQueryElement("lineGroupId", Integer.toString(lgId));

        // The handle is turned into device data so that its children can be listed.
        device = deviceHandle.createData();
        CommonResponse dsRsp = oper.listChildren(device,filter);
        if(dsRsp.size()==0)
        {
            ds1Data = null;
            Debug.trace("ConfigService", 1, "There is no physical configured with this LineGroup: "+lgId);
            throw new ZMSException("CS_INVALID_DATA");
        }
        else
        {
            dsRsp = oper.listChildren(device,filter);
            for(int i=0;i<dsRsp.size();i++)
            {
                phyList.add(dsRsp.getCommonResponseElement(i).getData());
            }
        }

        return phyList;

    }

    /**
     * Check if the DS1 is free (ie. not used by any IG yet)
     */
    public String checkDs1Availability(
        CSBLOper oper,
        CSGr303IgData ig,
        CSGr303LineMapData link)throws ZMSException{

        StringBuffer stBuf = new StringBuffer(200);
        int lgId           =0 ;
        int chanNumber     =0 ;
        CSEntityData ds1Data=null;
        String st;

        //get lineGroupId/ds1ChannelNumber
        lgId = link.getDsnLgId().getCurrentValue();
        chanNumber = link.getDs1ChannelNumber().getCurrentValue();

        // Only the first matching record is examined, and the lookup throws if there is none.
        ds1Data = (CSEntityData)getLineByLgIdAndChanNumber(oper,ig,lgId,chanNumber).get(0);
        st = ds1Data.getHandle().getTypeAsString();

        //1 = true
        if(((CST1ChannelData)ds1Data).getIsLineUsed().getCurrentValue() == 1)
        {
            stBuf.append("The Ds1 is not available: lgId|chanNumber=");
            stBuf.append(lgId+"|"+chanNumber+".\n");
        }

        // An empty string means the DS1 is free; a non-empty message means it is already in use.
        return stBuf.toString();
    }

    public void updateLine(byte reqType,CSBLOper oper) throws ZMSException,Exception
    {
        CommonRequest req;
        // data holds this line map, so the line group and channel used for the lookup come from
        // it.
        CSGr303LineMapData line = (CSGr303LineMapData)data;

        //load the IG
        loadIg(oper);

        // loadIg must run first so that ig is set before it is passed to the lookup.
        ArrayList ds1List = getLineByLgIdAndChanNumber(oper,(CSGr303IgData)ig,
            line.getDsnLgId().getCurrentValue(),line.getDs1ChannelNumber().getCurrentValue());
        //Set isLineUsed to true on add, false otherwise
        CSEntityData ds1Phy=null;

        String phyType ="";

        if (ds1List !=null)
        {
            req= new CommonRequest();
            req.setReqType(ZMSRequestTypes.MODIFY);
            for(int i=0;i<ds1List.size();i++)
            {
                ds1Phy = (CSEntityData)ds1List.get(i);
                phyType = ds1Phy.getHandle().getTypeAsString();

                // For example, an ADD marks each matched DS1 with 1 (used), while a DELETE or
                // MODIFY marks it with 2, freeing it.
                if(reqType==ZMSRequestTypes.ADD)
                {
                    ((CST1ChannelData)ds1Phy).setIsLineUsed(1);
                }
                else
                {
                    ((CST1ChannelData)ds1Phy).setIsLineUsed(2);
                }

                req.addCommonRequestElement(new CommonRequestElement(
                    ds1Phy));

            }
            CommonResponse rsp = null;

            // All matched DS1s are written in one MODIFY request, and a failed overall status is
            // raised as a ZMSException.
            if (req.size() >0)
            {
                rsp= oper.sendToDs(req,ZMSRequestTypes.MODIFY);
            }
            if (!CSBLOperUtil.isOk(rsp))
                throw new ZMSException(rsp.getOverallStatus());

        }
    }

    /**
     * Returns the same maximum of 28 whatever link is passed.
     */
    public int getMaxAllowedLineMap(CSGr303LineMapData link)
    {
        return 28;
    }
}
