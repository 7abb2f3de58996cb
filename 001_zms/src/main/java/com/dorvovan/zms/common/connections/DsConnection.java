/*
 * Defines a transaction-scoped data-store connection that begins, commits, rolls back and closes a
 * transaction and creates DsCommands bound to it.
 */
package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

public interface DsConnection {

    public long beginTransaction() throws ZMSException;
    public OperationStatus commit();
    public OperationStatus rollback();
    public long getTransId();
    public OperationStatus closeTransaction();
    public DsCommand createCommand(String objName);

}
