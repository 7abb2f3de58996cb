/*
 * Wraps an UnnumberedIpRef row, has no parent entity, and fills the row's ipIndex from the
 * device's next-index counter.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.entity;

import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class UnumIpRefEntity extends AbstractEntity
{
    public UnumIpRefEntity()
    {
        super();
    }

    public UnumIpRefEntity(TransactionOper oper, CSUnnumberedIpRefData data)
    {
        super(oper, data);
    }

    protected final AbstractEntity createParent()
    {
        parent = null;
        return (AbstractEntity) parent;
    }

    /**
     * Offline transactions leave ipIndex unset. Online, the next "ipUnnumberedNextIndex" value is
     * read from the device connection, so initNwsCmd must run first.
     */
    public final void setIndex()
    {
        if (!transOper.getOffline())
        {
            initNwsCmd();
            int nextIfIndex = nwsCmd.getCurConnection().getNextIndex(
                "ipUnnumberedNextIndex");
            ((CSUnnumberedIpRefData) data).setIpIndex(nextIfIndex);
        }
    }
}
