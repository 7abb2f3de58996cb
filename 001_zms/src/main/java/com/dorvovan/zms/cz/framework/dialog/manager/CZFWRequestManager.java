package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;

/**
 * <CODE>CZFWRequestManager</CODE> references the <CODE>CZFWDialogManager</CODE> to process a window-stack to
 * maintain a concept of requests being sent and receive during a single transaction process.
 * 
 */
public class CZFWRequestManager implements CZFWDisposeIfc
{
	//
	//	This guy keeps track of the number of pending requests
	//	of this component. If this number is greater than zero then
	//	this manager is still waiting for responses.
	//
	private int pendingRequests = 0;

    private CZFWDialogManager dialogManager;

    /**
     * 
     * @param dialogManager
     */
    public CZFWRequestManager(final CZFWDialogManager dialogManager)
    {
		this.dialogManager = dialogManager;
    }

    /**
     * Maintains the count of requests sent on behalf of an opaque object.
     * 
     * @param obj
     *                Opaque OBJECT requesting for process request to be register.
     */
    public void sentRequest(final Object obj)
    {
    	sentRequest(obj, true);
    }

	/**
	 * Maintains the count of requests sent on behalf of an opaque object.
	 * 
	 * @param obj
	 *            Opaque OBJECT requesting for process request to be register.
	 * @param isWaitDialog
	 *            whether to show the wait cursor
	 */
	public void sentRequest(final Object obj, final boolean isWaitDialog)
	{
		// The count grows per request, while the dialog manager tracks each client only once.
		pendingRequests++;

		if (this.dialogManager != null)
		{
			this.dialogManager.register(obj, isWaitDialog);
		}
	}

    /**
     * Indicates that a response has arrived.
     * 
     * @param obj
     *                Opaque OBJECT registered this response.
     */
    public void receivedResponse(final Object obj)
    {
    	receivedResponse(obj, true);    	
    }
    
    /**
     * Indicates that a response has arrived.
     * 
     * @param obj
     *                Opaque OBJECT registered this response.
     * @param checkPuntingRequests whether to check for remaining pending requests
     */
    public void receivedResponse(final Object obj, final boolean checkPuntingRequests)
    {
    	// Never drops below zero, so an unmatched response is harmless.
    	if (pendingRequests > 0)
        {
            pendingRequests--;
        }

    	if (checkPuntingRequests)
        {
            checkPendingRequests(obj);
        }    	
    }
    
    /**
     * Method to check if this <code>CZFWRequestManager</code>
     * is done with all of its pending requests.
     */
    public void checkPendingRequests(final Object obj)
    {
    	// Fires the dialog manager only when this manager's own count reaches zero; other managers
    	// sharing it may still have clients pending.
    	if (pendingRequests == 0)
		{
    		if (this.dialogManager != null)
    		{
    			this.dialogManager.noMorePendingRequests(obj);
    		}
		}    	
    }

    public boolean pendingRequests()
    {
    	return pendingRequests > 0;
    }

	public boolean nothingPending()
	{
		return !pendingRequests()
			&& (dialogManager == null || !dialogManager.pendingClients());
	}
    
    public void dispose()
    {
    	if (dialogManager != null)
    	{
    		// Also disposes the shared dialog manager, which affects every other request manager
    		// using it.
    		dialogManager.dispose();
    		dialogManager = null;
    	}
    }
}
