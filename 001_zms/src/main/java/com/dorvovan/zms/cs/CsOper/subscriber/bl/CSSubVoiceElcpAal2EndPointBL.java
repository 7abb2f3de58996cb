/*
 * Supplies the entity factory for ElcpAal2 voice endpoint requests: the data is cast to
 * CSEndPointData and passed, with this handler, to EntityCreator.createVoiceEndPt; other data
 * types fail the cast.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

public class CSSubVoiceElcpAal2EndPointBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                    throws ZMSException, Exception
    {
        return EntityCreator.createVoiceEndPt((CSEndPointData) data,this);
    }

}
