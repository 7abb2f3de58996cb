package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Status Class.
 */
public class CZFWStatus
{

    /**
     * Creates a status object.
     */
    public CZFWStatus()
    {
        // Both defaults start with partial errors counted as errors and read location text from
        // the framework error bundle.
        this("com.dorvovan.zms.cz.resources.","properties.framework-errors",true);
    }

    /**
     * Creates a status object with given PartialErrorsAreErrors.
     */
    public CZFWStatus(boolean partialErrorsAreErrors)
    {
        this("com.dorvovan.zms.cz.resources.","properties.framework-errors",partialErrorsAreErrors);
    }

    /**
     * Creates a status object with given ResourceBundle.
     */
    public CZFWStatus(String resBundlePath, String resBundleName, boolean partialErrorsAreErrors)
    {
        isValid = true; error = new StringBuffer();
        this.resBundlePath = resBundlePath;
        this.resBundleName = resBundleName;
        this.partialErrorsAreErrors = partialErrorsAreErrors;
        // The overall status starts at 1, which is neither 2 nor 3, so a failure added before any
        // overall status is set leaves the status valid.
        overallStatus = 1;
    }

    /** Sets the Valid Flag. */
    public void setIsValid(boolean newIsValid)
    {
        isValid = newIsValid;
    }

    /** Returns the Valid Flag. */
    public boolean isValid()
    {
        return (isValid);
    }

    /**
     * Set the value for PartialErrorsAreErrors.
     */
    public void setPartialErrorsAreErrors(boolean value)
    {
        partialErrorsAreErrors = value;
    }

    /**
     * Get the value for PartialErrorsAreErrors.
     */
    public boolean getPartialErrorsAreErrors()
    {
        return (partialErrorsAreErrors);
    }

    /** Returns all collected error messages. */
    public String getErrorMessage()
    {
        return (error.toString());
    }

    /**
     * Returns number of errors.
     */
    public int getNoErrors()
    {
        return (noOfErrors);
    }


    /**
     * Adds an error message to the status object.
     * @param errorString The Error Message as a String.
     */
    public void addError(String errorString)
    {
        addErrorMessage(errorString);
    }


    /**
     * Adds an OperationStatus to the status object with an error message
     * prefix.
     * @param status The OperationStatus to add.
     * @param errPrefixStr The Error Message prefix.
     */
    public void addError(OperationStatus status, String errPrefixStr)
    {
        String errorMessage = getErrorMessage(status, errPrefixStr, -1);
        addAnError(status, errorMessage);
    }


    /**
     * Adds an OperationStatus to the status object.
     * @param status The OperationStatus to add.
     */
    public void addError(OperationStatus status)
    {
        String errorMessage = getErrorMessage(status, null, -1);
        addAnError(status, errorMessage);
    }


    /**
     * Adds an OperationStatus to the status object and takes its status as
     * the overall status.
     * @param status The OperationStatus to add.
     */
    public void addOverallStatusError(OperationStatus status)
    {
        String errorMessage = getErrorMessage(status, null, -1);
        overallStatus = status.getStatus();
        addAnError(status, errorMessage);
    }


    /**
     * Adds an OperationStatus to the status object with an error message
     * prefix and takes its status as the overall status.
     * @param status The OperationStatus to add.
     * @param errPrefixStr The Error Message prefix.
     */
    public void addOverallStatusError(OperationStatus status, String errPrefixStr)
    {
        String errorMessage = getErrorMessage(status, errPrefixStr, -1);
        overallStatus = status.getStatus();
        addAnError(status, errorMessage);
    }


    /**
     * Adds an OperationStatus to the status object with an error location and
     * prefix.
     * @param status The OperationStatus to add.
     * @param errPrefixStr The Error Message prefix.
     * @param location The location of the error.
     */
    public void addError(OperationStatus status, String errPrefixStr, int location)
    {
        String errorMessage = getErrorMessage(status, errPrefixStr, location);
        addAnError(status, errorMessage);
    }


    /**
     * Adds an OperationStatus to the status object with an error location.
     * @param status The OperationStatus to add.
     * @param location The location of the error.
     */
    public void addError(OperationStatus status, int location)
    {
        String errorMessage = getErrorMessage(status, null, location);
        addAnError(status, errorMessage);
    }


    /**
     * Adds an Error Message to the status object.
     * @param resBundleKey The Error Message Resource Bundle Key.
     * @param errPrefixStr The Error Message prefix.
     * @param location The location of the error.
     */
    public void addError(String resBundleKey, String errPrefixStr, int location)
    {
        // The location argument is dropped here and -1 is passed, so no location text is ever put
        // in front of the message.
        addError(resBundlePath, resBundleName, resBundleKey, errPrefixStr, -1);
    }


    /**
     * Adds an Error Message to the status object with an error location.
     * @param resBundleKey The Error Message Resource Bundle Key.
     * @param location The location of the error.
     */
    public void addError(String resBundleKey, int location)
    {
        // The location is dropped here too, so the message is added without location text.
        addError(resBundlePath, resBundleName, resBundleKey, null, -1);
    }


    /**
     * Adds an Error Message read from a resource bundle to the status object
     * and marks the status as invalid.  If a location is given, the framework's
     * location text and the location are put before the message.
     * @param resBundlePath The Error Message Resource Bundle Path.
     * @param resBundleName The Error Message Resource Bundle Name.
     * @param resBundleKey The Error Message Resource Bundle Key.
     * @param errPrefixStr The Error Message prefix.
     * @param location The location of the error.
     */
    public void addError(String resBundlePath, String resBundleName,
        String resBundleKey, String errPrefixStr, int location)
    {
        StringBuffer errorMessage = new StringBuffer();
        // A message looked up from a resource bundle always marks the status invalid, whatever the
        // partial setting is.
        setIsValid(false);
        if (errPrefixStr != null)
        {
            errorMessage.append(errPrefixStr);
        }
        if (location >= 0)
        {
            // For location 4 this produces the location text, then " 4:  ", then the looked-up
            // message, with no leading newline, unlike the static getErrorMessage.
            errorMessage.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework-errors", "responseElementError"))
                .append(" ").append(location).append(":  ")
                .append(CZRResBundle.getString(resBundlePath, resBundleName,
                    resBundleKey));
        }
        else
        {
            errorMessage.append(CZRResBundle.getString(resBundlePath,
                resBundleName, resBundleKey));
        }
        addError(errorMessage.toString());
    }


    /**
     * Adds a new line to the error buffer.
     */
    public void addNewline()
    {
        error.append("\n");
    }


    /**
     * Returns the error message for the given OperationStatus.
     */
    public String getErrorMessage(OperationStatus status)
    {
        return (getErrorMessage(status, null, -1));
    }


    /**
     * Returns the error message for the given OperationStatus with a prefix.
     */
    public String getErrorMessage(OperationStatus status, String errPrefixStr)
    {
        return (getErrorMessage(status, errPrefixStr, -1));
    }


    /**
     * Get the appropriate error message to be added based on the OperationStatus.
     * If the status has no description, its error name is used instead.
     * @param status The OperationStatus message to process.
     * @param errPrefixStr The Error Message prefix, may be null.
     * @param location The location of the error; only used if not negative.
     */
    public static String getErrorMessage(OperationStatus status, String errPrefixStr,
        int location)
    {
        StringBuffer errorString = new StringBuffer();
        if (errPrefixStr != null)
        {
            errorString.append(errPrefixStr);
        }
        if (location >= 0)
        {
            // The location text goes on its own line after the prefix, e.g. prefix + "\n" + text +
            // " 4:  " + description.
            errorString.append(
                new StringBuffer().append("\n").append(
                CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework-errors", "responseElementError")).toString());
            errorString.append(" ").append(location).append(":  ");
        }
        // A status without a description still gives a readable message, because its error name is
        // used instead.
        String errorDescription = status.getDescription();
        if (errorDescription != null)
            errorString.append(errorDescription);
        else
            errorString.append(status.getErrorName());
        return errorString.toString();
    }


    /**
     * Adds a status to the status object.
     */
    protected void addAnError(OperationStatus status, String errorMessage)
    {
        // Status 3 is partial and status 2 is failure; any other value is recorded as a message
        // but never changes the valid flag.
        int statusInt = status.getStatus();
        // 3 = partial, 2 = failure
        if (statusInt == 3)
        {
            if (partialErrorsAreErrors)
            {
                setIsValid(false);
            }
        }
        else if (statusInt == 2)
        {
            // A failure only invalidates the status when the overall status is 2, or is 3 while
            // partial errors count as errors; with the default overall status of 1 it does not.
            if ((overallStatus == 3 && partialErrorsAreErrors ) ||
                overallStatus == 2)
            {
                setIsValid(false);
            }
        }
        // The message is recorded whether or not the valid flag changed, so the error count also
        // includes informational messages.
        addErrorMessage(errorMessage);
    }


    /**
     * Adds an error message to the status object.
     */
    protected void addErrorMessage(String errorString)
    {
        // The counter goes up before the check, so the separator goes between messages and never
        // before the first one.
        noOfErrors++;
        if (noOfErrors > 1)
        {
            error.append("\n");
        }
        error.append(errorString);
    }


    /**
     * number of errors collected.
     */
    private int noOfErrors = 0;


    /**
     * Indicates whether PARTIAL errors are errors or not.  TRUE (default) =
     * errors, FALSE (non-errors, informational messages).
     */
    private boolean partialErrorsAreErrors;


    /** The overall status captured by the status object. */
    private int overallStatus;


    /** Syntactic representation of status.*/
    private boolean isValid = true;

    /** The location of the error ResourceBundle. */
    private String resBundlePath;

    /** The name of the error ResourceBundle. */
    private String resBundleName;

    /** Representation of error message collected; can be 0,1,or more messages*/
    private StringBuffer error = new StringBuffer();
}
