package com.dorvovan.zms.common.basics;

/**
 * Top level exception for handling ZMS specific exceptions.
 */
public class ZMSException
    extends Exception
{
    static final long serialVersionUID = -7183296176959448798L;
    
    private String errorName = null;
    private OperationStatus os;

    /**
     * Base constructor for ZMS exception.
     * 
     * @param aname pass in an errorName (eg. "|VALUE_NOT_UNIQUE|") from the
     * Errors.properties file (for entire system) or the *Errors.properties
     * file (for particular service).  This can be printed in the client's
     * message to provide reference to errors in the properties file.
     */
    public ZMSException(String aname) {
        // Only this constructor passes the name as the Throwable message; the others leave
        // getMessage() null.
        super(aname);
        this.errorName = aname;
    }

    /**
     * Base constructor for ZMS exception with details.
     * 
     * @param aname pass in an errorName (eg. "|VALUE_NOT_UNIQUE|") from the
     * Errors.properties file (for entire system) or the *Errors.properties
     * file (for particular service).  This can be printed in the client's
     * message to provide reference to errors in the properties file.
     * @param details pass in more details for the error.
     */
    public ZMSException(String aname, String details) {
        this.errorName = aname;
        // The error name is used as the status description key, so the status reports the same
        // error as this exception.
        this.os = new OperationStatus(
            OperationStatus.FAILURE, errorName
        );
        if(details != null){
        	this.os.setDetails(details);
        }
    }

    /**
     * Base constructor for ZMS exception.
     * 
     * @param aStatus pass in an OperationStatus object to provide more specific 
     * details of the error.
     */
    public ZMSException(OperationStatus aStatus) {
        // The status object is kept as passed, so later changes to it through this exception are
        // seen by the caller too.
        os = aStatus;
    }

    /**
     * Accessor method get status from exception.
     */
    public OperationStatus getStatus() {
    	// Built on first request so that setStatus on another OperationStatus always receives a
    	// status; its name may be null when only an OperationStatus-less name was never set.
    	if(null == os){
            this.os = new OperationStatus(
                OperationStatus.FAILURE, errorName
            );
    	}
    	return os;
    }

    /**
     * Accessor method get error name from exception.
     */
    public String getErrorName() {
    	String name = errorName;
        // The exception's own name wins over the status name; the status name is used only when
        // none was set here.
        if(null == name && null != os){
            name = os.getErrorName();
        }
    	return name;
    }

    /**
     * Sets the error name for this exception.
     */
    public void setErrorName(String aname) {
        this.errorName = aname;
        if(os != null){
            os.setErrorName(aname);
        }
    }

    /**
     * Allows user to include additional details regarding the error posted by
     * this exception.
     */
    public void setErrorDetails(String details) {
    	setDetails(details);
    }
    /**
     * Simply same as setErrorDetails().
     */
    public void setDetails(String details) {
        if(null == os){
            this.os = new OperationStatus(
                OperationStatus.FAILURE, OperationStatus.FAILURE_DESC
            );
            if(errorName != null){
                // Keeps the exception's name in the new status rather than the generic failure
                // key.
                this.os.setErrorName(errorName);
            }
        }
        // Replaces any details already held, each time this is called.
        this.os.setDetails(details);
    }

    /**
     * Returns any operation parameters (add parm forms etc.) that 
     * may have been saved in this context.
     */
    public String getDetails() {
        String ed = null;
        if(os != null){
        	ed = os.getDetails();
        }
    	return ed;
    }

    /**
     * Returns additional details regarding the error posted by
     * this exception.
     */
    public String getErrorDetails() {
    	return getDetails();
    }

    /**
     * Prepare a printed form of the error exception message with as much as 
     * the error description details that have been given contained inside.
     */
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("ZMSException\n");
        if(os != null){
            buf.append(os.toString());
        }
        else{
            buf.append("ErrorName: ").append(getErrorName());
        }

        return buf.toString();
    }

    /**
     * Helper method to copy this exception to a new exception entry
     */
    public Object clone() {
    	ZMSException zms = null;
    	if(os != null){
        	// The clone shares the status object with this exception instead of copying it.
        	zms = new ZMSException(os);
    	}
    	else{
            zms = new ZMSException(getErrorName());
    	}
        return zms;
    }

    /**
     * Finalizer 
     */
    public void finalize() throws Throwable {
        super.finalize();
        
        this.errorName = null;
        this.os = null;
    }
}
