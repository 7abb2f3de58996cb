package com.dorvovan.zms.cz.framework.model.event;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

/**
 * This interface allows objects to find out when an object they are listening to
 * is to be managed/unmanaged.
 */
public interface CZFWManageListener{
    /**
     * The argument is the object being managed or unmanaged.
     */
    public void manage(CZFWBaseObject manageEvent);
}
