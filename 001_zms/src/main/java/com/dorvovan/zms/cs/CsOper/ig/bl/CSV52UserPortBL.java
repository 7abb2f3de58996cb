/*
 * Business logic for V52 user ports where only creating the provisioning entity differs from
 * CSIgBL, and that step is handed to EntityCreator.
 */
package com.dorvovan.zms.cs.CsOper.ig.bl;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsOper.ig.entity.EntityCreator;
import com.dorvovan.zms.cs.CsOper.ig.entity.IgProvEntity;

public class CSV52UserPortBL extends CSIgBL
{
    /**
     * Create the business logic entity from the data
     */
    public IgProvEntity createProvEntity(
        CSEntityData entity) throws ZMSException,Exception
    {
        // The cast selects the CSV52UserPortData overload, which picks the entity class by device
        // type.
        return EntityCreator.createIgProvntity(
            this,(CSV52UserPortData)entity);
    }

}
