/*
 * Supplies a current map and registers listeners for its changes.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

public interface CZFWMapProvider
{
    public CZFWMap getMap();

    public void addMapListener(CZFWMapListener l);

    public void removeMapListener(CZFWMapListener l);
}
