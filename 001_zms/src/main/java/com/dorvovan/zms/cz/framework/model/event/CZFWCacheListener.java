package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to find out when a cache should be used.
 */
public interface CZFWCacheListener{
    /* Should be used to indicate when cache is used */
    public void useCache(boolean status);
}
