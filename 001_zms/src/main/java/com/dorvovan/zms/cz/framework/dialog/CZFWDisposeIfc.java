package com.dorvovan.zms.cz.framework.dialog;

/**
 * Interface for objects that release their resources on disposal.
 */
public interface CZFWDisposeIfc {

    /**
     * Clean up any threads, floating references or any other objects that 
     * may not be torn down on destruction automatically.
     */
    public void dispose();
}
