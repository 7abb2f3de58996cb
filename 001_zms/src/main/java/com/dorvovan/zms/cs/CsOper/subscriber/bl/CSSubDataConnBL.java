/*
 * Plugs data connections into the shared add, modify and delete loop of CSSubProvEntityBL by
 * wrapping each element's CSSubDataConnData in a SubDataConn entity.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubDataConn;
import com.dorvovan.zms.cs.CsOper.subscriber.entity.SubProvEntity;

public class CSSubDataConnBL extends CSSubProvEntityBL {
  protected SubProvEntity createProvEntity(CSEntityData entity)
      throws ZMSException, Exception
  {
    return new SubDataConn((CSSubDataConnData) entity);
  }

}
