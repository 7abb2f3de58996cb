package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to find out when an object has been deleted from the container
 * they are listening to.
 */
public interface CZFWDeleteListener{
    /**
     * Called with an event whose list holds the deleted objects.
     */
    public void delete(CZFWModelChangeEvent deleteEvent);
}
