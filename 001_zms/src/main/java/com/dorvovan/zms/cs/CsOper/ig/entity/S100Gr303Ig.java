/*
 * Frees the DS1 physical lines used by an IG and supplies the S100 line-map type. freeDs1Phys
 * lists the IG's line maps, looks up the T1 physical records for each map's line group and channel
 * through S100Gr303LineMap, and marks them unused. It sends all of them in one MODIFY request.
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

public class S100Gr303Ig extends Gr303Ig
{
    public S100Gr303Ig()
    {
        super(null);
        super.crvs  = null;
        super.lines = null;
        // we don't need to set the crvs and lines for s100
    }

    public S100Gr303Ig(CSGr303IgData entity)
    {
        super(entity);
        super.ig = entity;
        super.crvs = null;
        super.lines = null;
    }

    protected void freeDs1Phys(CSBLOper oper) throws ZMSException
    {
        CSGr303LineMapData line = null;
        CST1PhysicalData ds1 = null;
        CommonRequest req = null;
        int lgId = 0;
        int chanNumber = 0;
        // list the lines mapped by the IG
        CommonResponse rsp = Gr303LineMap.isLineMapExist(
                oper, (CSGr303IgData) ig, -1);

        req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.MODIFY);
        S100Gr303LineMap lineMap = new S100Gr303LineMap();
        for (int i = 0; i < rsp.size(); i++)
        {
            line = (CSGr303LineMapData) rsp.getCommonResponseElement(i).getData();
            lgId = line.getDsnLgId().getCurrentValue();
            chanNumber = line.getDs1ChannelNumber().getCurrentValue();
            // This lookup throws when the channel number is not 1 or no T1_Physical matches the
            // line group, which aborts the whole free before anything is sent.
            ArrayList ds1List = lineMap.getLineByLgIdAndChanNumber(
                oper, (CSGr303IgData)ig, lgId, chanNumber);
            if (ds1List != null)
            {
                for(int j = 0 ; j < ds1List.size(); j++)
                {
                    ds1 = (CST1PhysicalData)ds1List.get(j);
                    // 2 is the value updateLine uses to turn isLineUsed off, and 1 turns it on.
                    ds1.setIsLineUsed(2);
                    // now build the request
                    req.addCommonRequestElement( new CommonRequestElement(ds1));
                }
            }
        }
        // send entire block to MOD
        if (req.size() > 0)  rsp = oper.sendToDs(req, ZMSRequestTypes.MODIFY);
        // When no records were collected, rsp is still the line-map listing response, so this
        // checks that listing's status instead.
        if (!CSBLOperUtil.isOk(rsp))
        {
            throw new ZMSException(rsp.getOverallStatus());
        }
    }

    public Gr303LineMap createLineMap(CSGr303IgData ig)
    {
        // The line map starts with no line data and is bound only to the given IG.
        return new S100Gr303LineMap((CSGr303LineMapData)null, ig);
    }

}
