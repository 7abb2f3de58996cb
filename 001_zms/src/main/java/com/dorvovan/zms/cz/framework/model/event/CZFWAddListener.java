package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to find out when a new object has been added to the container
 * they are listening to.
 */
public interface CZFWAddListener{
    /**
     * Called with an event whose list holds the added objects.
     */
    public void add(CZFWModelChangeEvent addEvent);
}
