package com.dorvovan.zms.common.exceptions;

/**
 * Unchecked exception that keeps the exception that caused it, so that a caller can look at the
 * original failure through <code>getRootCause()</code>.
 */
public class NestedRuntimeException extends RuntimeException implements HasRootCause
{
    /** exception that caused this one, null when there is none */
    private Throwable rootCause;

    public NestedRuntimeException(String msg)
    {
        super(msg);
    }

    public NestedRuntimeException(String msg, Throwable rootCause)
    {
        super(msg, rootCause);
        this.rootCause = rootCause;
    }

    /** Get the exception that caused this class to be created */
    public Throwable getRootCause()
    {
        return rootCause;
    }
}
