/*
 * Contract that turns each of four exception kinds into an OperationStatus, plus a rollback switch
 * for implementations.
 */
package com.dorvovan.zms.common.exceptions;

import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * Exception handler interface.
 */
public interface ExceptionHandler
{
    /**
     * Which overload runs depends on the caller's compile-time exception type.
     */
    public OperationStatus handle(CommandException ex);
    public OperationStatus handle(RollbackFailureException ex);
    public OperationStatus handle(NwsAccessException ex);
    public OperationStatus handle(DbAccessException ex);

    public void setRollback(boolean rollback);
}
