/*
 * Receives the previous and new map whenever a provider's map changes.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

public interface CZFWMapListener
{
    public void mapChanged(CZFWMap oldMap, CZFWMap newMap);
}
