/*
 * Specializes the GR-303 IG provisioning entity for BAN devices by releasing the DS1 channels an
 * IG holds and by supplying a BAN line-map object. freeDs1Phys lists every line map of the IG and,
 * for each line, uses a BANGr303LineMap to find the T1 channel records matching its line group and
 * channel number. It marks each record unused and sends them all to the data store in one MODIFY
 * request. Both constructors clear crvs and lines, so those child caches start empty.
 */
package com.dorvovan.zms.cs.CsOper.ig.entity;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;

import java.util.ArrayList;

public class BANGr303Ig extends Gr303Ig
{
    public BANGr303Ig()
    {
        super(null);
        crvs=null;
        lines=null;
    }

    /**
     * The entity is kept both as the base data and in the ig field, which freeDs1Phys and
     * createLineMap read through casts.
     */
    public BANGr303Ig(CSGr303IgData entity)
    {
        super(entity);
        ig = entity;
        crvs=null;
        lines=null;
    }

    /**
     * Free the DS1s used by this IG
     * Set DS1 isLineUsed=false (ie. free DS1)
     */
    protected void freeDs1Phys(CSBLOper oper) throws ZMSException
    {
        CSGr303LineMapData line = null;
        CST1ChannelData    ds1 = null;
        CommonRequest      req = null;
        int lgId=0;
        int chanNumber=0;

        //get all of the lines in a IG
        CommonResponse rsp = Gr303LineMap.isLineMapExist(oper,(CSGr303IgData)ig,-1);

        req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.MODIFY);

        BANGr303LineMap lineMap = new BANGr303LineMap();
        ArrayList ds1List;

        //unset isLineUsed for all the used DS1s
        for(int i=0;i<rsp.size();i++)
        {
            line = (CSGr303LineMapData)rsp.getCommonResponseElement(i).getData();
            lgId = line.getDsnLgId().getCurrentValue();
            chanNumber = line.getDs1ChannelNumber().getCurrentValue(); 

            // Each line yields the matching T1 channel records; the lookup throws CS_INVALID_DATA
            // if a line has none, so one bad line stops the whole release.
            ds1List = lineMap.getLineByLgIdAndChanNumber(oper,(CSGr303IgData)ig,lgId,chanNumber);

            if(ds1List != null)
            {
                for(int j=0; j<ds1List.size();j++)
                {
                    ds1 = (CST1ChannelData)ds1List.get(j);
                    //2 = false
                    ds1.setIsLineUsed(2);
                    req.addCommonRequestElement(new
                        CommonRequestElement(ds1));
                }
            }
        }

        // The request goes out only when at least one DS1 was collected; otherwise rsp still holds
        // the line-map query response, and that is what the check below tests.
        if(req.size()>0)
            rsp = oper.sendToDs(req,ZMSRequestTypes.MODIFY);

        if(!CSBLOperUtil.isOk(rsp))
            throw new ZMSException(rsp.getOverallStatus());

    }
   
    /**
     * Returns a BAN line map bound to the given IG with no line data, so IG-level code can run DS1
     * lookups through it.
     */
    public Gr303LineMap createLineMap(CSGr303IgData ig)
    {
        return new BANGr303LineMap(null,ig);
    }

}
