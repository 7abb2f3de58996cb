package com.dorvovan.zms.cz.framework.server;

/**
 * CZFWRequestContainer
 *
 */
public interface CZFWRequestContainer
{	
    /**
     * Indicates that the processing of a Panel request has begun and
     * a busy cursor should be displayed.
     */
    public void sentPanelRequest();
	
    /**
     * 
     * Indicates that the processing of a Panel request 
     * for which a busy cursor is not handled.
     */
    public void sentPanelRequestNoWatchCursor();

    /**
     * Indicates that the response to a Panel request has been received
     * and the busy cursor should be turned off.
     */
    public void receivedPanelResponse();
}
