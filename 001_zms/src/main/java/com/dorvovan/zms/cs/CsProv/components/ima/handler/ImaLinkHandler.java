/*
 * Base for the IMA link add and delete handlers. init wires in the transaction, the curData record
 * and an ImaLinkEntity wrapping that record, plus an exception handler set to roll back. init must
 * run before getImaLinkEntity or the exception handler is used.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.handler;

import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ima.entity.ImaLinkEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class ImaLinkHandler extends AbstractHandler
{
    protected DefaultExpHandler expHandler;

    public void init(TransactionOper oper, CSEntityData curData)
    {
        this.oper = oper;
        expHandler = new DefaultExpHandler(this.oper);
        expHandler.setRollback(true);
        this.curData = curData;
        // curData must be a CSImaLinkData, or this cast throws.
        this.entity = new ImaLinkEntity(this.oper, (CSImaLinkData)curData);
    }

    /**
     * IMA links take no child records, so they are ignored.
     */
    public void setChildren(CSEntityData children[])
    {
    }

    public ImaLinkEntity getImaLinkEntity()
    {
        return (ImaLinkEntity)entity;
    }
    
    protected ExceptionHandler getExceptionHandler()
    {
        return expHandler;
    }

}
