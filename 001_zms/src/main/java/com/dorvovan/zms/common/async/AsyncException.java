package com.dorvovan.zms.common.async;

import com.dorvovan.zms.common.basics.Debug;

/**
 * 
 * An exception type used when throwing asynchronous operational errors.
 *
 */
@SuppressWarnings("serial")
public class AsyncException extends Exception 
{
    
    /**
     * Constructor. This exception can only be thrown with a descriptive message.
     * An error type may also be given for classification purposes. 
     * 
     * @param errorName The name or title to be associated with this error type.
     * @param errorDetails Descriptive message specifying the details of the error.
     */
    public AsyncException( String errorName, String errorDetails ) 
    {
        this(errorName, errorDetails, false);
    }
    
    
    /**
     * Constructor. This exception can only be thrown with a descriptive message.
     * An error type may also be given for classification purposes. 
     * 
     * @param errorName The name or title to be associated with this error type.
     * @param errorDetails Descriptive message specifying the details of the error.
     * @param logStackTrace Flag to specify whether or not the calling method's stack trace should be logged.
     */
    public AsyncException( String errorName, String errorDetails, boolean logStackTrace ) {
        
        // The details string becomes the standard exception message, so getMessage,
        // getLocalizedMessage and getErrorDetails all return it.
        super(errorDetails);
        
        // A null name keeps the default "none", so getErrorName never returns null.
        if (errorName != null) {
            this.errorName = errorName;
        }
        this.logStackTrace = logStackTrace;
        
        // Every construction is traced at level 1, even when the exception is never thrown, so
        // building one just to inspect it still logs.
        Debug.trace("AsyncService", 1, errorDetails);
        if(logStackTrace) {
            // This runs inside the constructor, so the logged trace is the point where the
            // exception was created, not where it is caught.
            Debug.katch("AsyncService", this);
        }
        
    }
    
    /**
     * Returns an error classification name of this error. Default is 'none'.
     * 
     * @return String Error classification name.
     */
    public String getErrorName() 
    {
        return errorName;
    }
    
    /**
     * Returns an error description that can classify and be used to lookup this error during debug.
     * 
     * @return String Error details string.
     */
    public String getErrorDetails()
    {
        return getLocalizedMessage();
    }
    
    /**
     * Display the details of this object.
     */
    public String toString()
    {
        // An initial capacity of 100 is only a sizing hint; longer names or details still append
        // in full.
        StringBuffer buf = new StringBuffer(100);
        buf.append("AsyncException: ErrorName=").append(errorName);
        buf.append(", Details=").append(getLocalizedMessage());
        return buf.toString();
    }

    /**
     * Exception classification name.
     */
    String errorName = "none";
    
    /**
     * Flag to specify whether or not the source calling method's stack trace should be logged.
     */
    boolean logStackTrace = false;

}
