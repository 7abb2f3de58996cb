/*
 * Interface for objects that can transform a parameter table for the platform and report whether
 * they need that step.
 */
package com.dorvovan.zms.cz.framework.filter;

import java.util.Hashtable;

/**
 *
 * @pattern Interface
 */
public interface CZFWFilterItf
{
    public Hashtable applyPlatformFilter(Hashtable parameters);

    public boolean needsPlatformFiltering();
}
