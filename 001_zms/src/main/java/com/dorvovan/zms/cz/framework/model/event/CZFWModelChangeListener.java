package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to find out when objects have been added/deleted from the container
 * it is listening to. An object will also be notified when modification has occured.
 */
public interface CZFWModelChangeListener{
    /**
     * Listeners should branch on event.getType(), since one method carries every request kind.
     */
    public void modelChange(CZFWModelChangeEvent event);
}
