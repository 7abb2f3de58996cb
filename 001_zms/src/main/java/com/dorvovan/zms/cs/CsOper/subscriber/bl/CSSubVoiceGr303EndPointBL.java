/*
 * Builds the provisioning entity for Gr303 voice endpoint requests by casting the data to
 * CSSubVoiceGr303EndPointData and wrapping it in a new Gr303VoiceEndPt; any other data type fails
 * the cast.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.Gr303VoiceEndPt;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

public class CSSubVoiceGr303EndPointBL extends CSSubProvEntityBL
{
    protected SubProvEntity createProvEntity(CSEntityData data) 
                                    throws ZMSException, Exception
    {
        return new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData)data);
       
    }

}
