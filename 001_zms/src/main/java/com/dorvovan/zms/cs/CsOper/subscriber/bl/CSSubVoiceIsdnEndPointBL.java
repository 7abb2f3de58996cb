/*
 * Builds the provisioning entity for Isdn voice endpoint requests by casting the data to
 * CSSubVoiceIsdnEndPointData and wrapping it in a new IsdnVoiceEndPt; any other data type fails
 * the cast.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.IsdnVoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

public class CSSubVoiceIsdnEndPointBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                    throws ZMSException, Exception
    {
        return new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData)data);
       
    }

}
