/*
 * Tracks one database transaction by its id and passes that id to DSDatabaseOper for begin,
 * commit, rollback and close. A transId of 0 means no transaction has begun, and beginTransaction
 * refuses while the id is positive. Commands from createCommand keep this object and read transId
 * on each call.
 */
package com.dorvovan.zms.common.connections;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;

public class DsConnectionImpl implements DsConnection {

    public DsConnectionImpl() {
        this.transId = 0;
    }

    public DsConnectionImpl(long transId) {
        this.transId = transId;
    }

    public long beginTransaction() throws ZMSException {
        if (transId > 0) {
            Debug.trace("CommonService", 1,
                    "the current transaction is still open: " + transId);
            throw new ZMSException("CS_OPER_ERROR");
        }
        transId = DSDatabaseOper.beginTransaction();
        // A non-positive id from DSDatabaseOper means the start failed; transId keeps that value,
        // so a later call is allowed to try again.
        if (transId <= 0) {
            Debug.trace("ConfigService", 1,
                    "fail to start a DB connection");
            throw new ZMSException("CS_OPER_ERROR");
        }
        return transId;
    }

    public OperationStatus commit() {
        return DSDatabaseOper.commitChanges(transId);
    }

    public OperationStatus rollback() {
        return DSDatabaseOper.rollbackChanges(transId);
    }

    public long getTransId() {
        return transId;
    }
    
    /**
     * transId is left unchanged here, so calling beginTransaction again on this instance throws.
     */
    public OperationStatus closeTransaction() {
    	return DSDatabaseOper.commitTransaction(transId);
    }
    
    public DsCommand createCommand(String objName) {
    	return new DsCommandImpl(objName, this);
    }

    private long transId;
}
