package com.dorvovan.zms.common.exceptions;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;

/**
 * CommandException is thrown when any failure occurs while processing
 * a CommandRequest.
 */
public class CommandException extends NestedRuntimeException
{
    /** name of error */
    private String errorName;

    /** object that was being managing when the failure occured */
    private BaseData failureObj;

    /**
     * CommandException is created as a result of an error received from the
     * ZMS server.
     */
    public CommandException(String errorName, String msg, BaseData obj)
    {
        super(msg);
        this.errorName = errorName;
        failureObj = obj;
    }

    /**
     * CommandException is created as a result of an error received from the
     * ZMS server.
     */
    public CommandException(OperationStatus status, BaseData obj)
    {
        // status must be non-null. The message comes from its details, while the error name is
        // stored separately.
        super(status.getDetails());
        errorName  = status.getErrorName();
        failureObj = obj;
    }

    /**
     * CommandException is created as a result of a client-side failure.
     */
    public CommandException(String name, Throwable ex)
    {
        // A client-side failure has no managed object, so the name serves as both the message and
        // the error name.
        super(name, ex);
        errorName  = name;
        failureObj = null;
    }


    /** Get the name of the error */
    public String getErrorName(){return errorName;}

    /** Get the object that was being managed when the failure occured */
    public BaseData getFailureObject(){return failureObj;}
}
