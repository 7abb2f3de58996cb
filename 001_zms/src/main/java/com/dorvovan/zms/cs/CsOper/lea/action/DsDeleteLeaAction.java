/*
 * Deletes LEA entities from the database: a controller is removed through deleteFromDB, while a
 * port gets no database call.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public class DsDeleteLeaAction implements LeaAction
{
    private CSBLOper oper;
    
    public DsDeleteLeaAction(CSBLOper oper )
    {
        this.oper = oper;
    }

    public CSEntityData execute(LeaControllerEntity ctrl) throws ZMSException
    {
        return ctrl.deleteFromDB(oper);
    }

    /**
     * Returns the port's current data unchanged.
     */
    public CSEntityData execute(LeaRelayPortEntity port) throws ZMSException
    {
        return port.data;
    }
}
