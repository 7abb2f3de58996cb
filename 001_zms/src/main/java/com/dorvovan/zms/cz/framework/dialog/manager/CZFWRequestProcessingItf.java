package com.dorvovan.zms.cz.framework.dialog.manager;

/**
 * Some window based management will require some time to
 * complete. Having a mechanism to know when work has
 * completed is important.
 * 
 * The requestProcessingComplete() method is called when the thing
 * that the implementor was working on has completed,
 * and therefore the implementor is not busy anymore.
 * 
 */
public interface CZFWRequestProcessingItf
{
    /**
     * Called once the dialog manager's pending set empties.
     */
    void requestProcessingComplete();
}
