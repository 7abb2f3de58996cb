/*
 * Gives the inherited CSSubProvEntityBL add, modify and delete loop its entity: each request
 * element is cast to CSEndPointData and built by EntityCreator.createVoiceEndPt, with this BL
 * passed in.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

public class CSSubVoiceDsOneEndPointBL extends CSSubProvEntityBL {
  protected SubProvEntity createProvEntity(CSEntityData entity)
      throws ZMSException, Exception
  {
    return EntityCreator.createVoiceEndPt((CSEndPointData) entity, this);
  }
}
