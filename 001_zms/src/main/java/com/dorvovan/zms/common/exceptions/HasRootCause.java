package com.dorvovan.zms.common.exceptions;

/**
 * Mixin interface for the <code>NestedRuntimeException</code> class.  It provides
 * a way for a class that implements the <code>HasRootCause</code> interface to
 * return the actual exception that caused it to be thrown.
 */
public interface HasRootCause
{
    /** Get the exception that caused this class to be created */
    public Throwable getRootCause();
}
