package com.dorvovan.zms.cz.framework.model.event;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

/**
 * This interface allows objects to find out when a object's data has been loaded for the first time.
 */
public interface CZFWDataLoadedListener{
    /**
     * The argument is the object whose data was loaded.
     */
    public void dataLoaded(CZFWBaseObject dataLoadedEvent);
}
