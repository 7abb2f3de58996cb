package com.dorvovan.zms.common.exceptions;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSException;

/**
 * RollbackFailureException is thrown when the undo of the work already done on a device fails,
 * so the transaction could not be rolled back.
 */
public class RollbackFailureException extends ZMSException implements HasRootCause
{
    /** failure of the undo */
    private Throwable rootCause;

    /** object that was being rolled back when the failure occured */
    private BaseData failureObj;

    public RollbackFailureException(Throwable rootCause, BaseData obj)
    {
        super("CS_ROLLBACK_FAILURE");
        this.rootCause = rootCause;
        failureObj = obj;
        if (rootCause != null && rootCause.getMessage() != null)
            setDetails(rootCause.getMessage());
    }

    /** Get the exception that caused this class to be created */
    public Throwable getRootCause(){return rootCause;}

    /** Get the object that was being rolled back when the failure occured */
    public BaseData getFailureObject(){return failureObj;}
}
