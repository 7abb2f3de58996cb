package com.dorvovan.zms.cz.framework.dialog;

import java.util.Vector;

/**
 * Interface class for handling errors in panels.
 * <br><br>
 * In the event of an error (for example, one caused by failed validation),
 * pass all (displayable) error messages, and the "Type" title
 * to the errorNotify() method in the implementation of
 * CZFWErrorListenerIfc.
 */
public interface CZFWErrorListenerIfc {

    /**
     * This method is called when an error occurs to perform the necessary error
     * handling.
     *
     * @param  vector error messages to be reported
     * @param  errorTitle Type/Title of the error message
     */
    abstract public void errorNotify(Vector vector, String errorTitle);
}
