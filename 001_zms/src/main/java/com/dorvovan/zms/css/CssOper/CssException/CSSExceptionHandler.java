/*
 * Reports a CSSException to the trace log and builds record-level exceptions whose messages embed
 * the offending record. handle only logs and returns, so control goes on in the caller, and the
 * create methods return the new exception without throwing it, leaving the throw to the caller.
 */
package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssParser.common.Record;

/**
 * The CSSExceptionHandler logs exceptions thrown by the CSS 
 * and creates the CSS record exceptions. 
 */ 
public class CSSExceptionHandler
{
    public static void handle(CSSException e)
    {
        // Logs the error name, then the exception through katch, then the other service's error
        // name, which is printed only when setServiceErrorName has given it a non-null value.
        Debug.trace("ConfigSyncService", 1,
                        "CSSError: " + e.getErrorName());
        Debug.katch("ConfigSyncService", e);
        String serviceErrorName = e.getServiceErrorName();
        if (serviceErrorName != null)
        {
            Debug.trace("ConfigSyncService", 1,
                            "CSS---Other service returned: " + serviceErrorName);
        }
    }

    public static InvalidRecordException createInvalidSlotIdException(Record record)
    {
        // The record goes in through string concatenation, so a null record prints as "null"
        // instead of failing.
        String msg = "Record specified an invalid slotId.  record = " + record;
        return new InvalidRecordException(msg);        
    }

    public static InvalidRecordException createInvalidException(Record record)
    {
        String msg = "The parent node of record was not found or is invalid. " + 
                              " record = " + record;
        return new InvalidRecordException(msg);        
    }

    public static SyntaxException createSyntaxException(Record record,String whichAttr)
    {
        // This overload and the next call methods on record directly, so a null record throws
        // NullPointerException before any exception is built.
        String msg = "a syntax error at " + whichAttr + " of " + record.getProfileName() + ":\n" + record.instanceAttrsToString();
        return new SyntaxException(msg);        
    }
    
    public static SyntaxException createSyntaxException(Record record,int line)
    {
        String msg = "a syntax error for " + record.getProfileName() + " at line: "+ line + "\n" + record.instanceAttrsToString();
        return new SyntaxException(msg);        
    }
}
