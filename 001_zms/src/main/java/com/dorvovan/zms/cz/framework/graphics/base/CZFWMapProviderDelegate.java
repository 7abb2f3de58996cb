/*
 * Implements CZFWMapProvider by storing a current map and a listener list. update notifies
 * listeners before storing the new map, so getMap still returns the old map during callbacks.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

import java.util.ArrayList;
import java.util.List;

public class CZFWMapProviderDelegate
    implements CZFWMapProvider
{
    public void update(CZFWMap newMap)
    {
        // No event fires on the first update from null, or when the new map equals the old one.
        if ((getMap() != null) && !getMap().equals(newMap))
        {
            fireMapChanged(getMap(), newMap);
        }

        map = newMap;
    }

    public CZFWMap getMap()
    {
        return map;
    }

    public void addMapListener(CZFWMapListener l)
    {
        mapListeners.add(l);
    }

    public void removeMapListener(CZFWMapListener l)
    {
        mapListeners.remove(l);
    }

    private void fireMapChanged(CZFWMap oldMap, CZFWMap newMap)
    {
        for (int i = 0; i < mapListeners.size(); i++)
        {
            ((CZFWMapListener) mapListeners.get(i)).mapChanged(oldMap, newMap);
        }
    }

    private List   mapListeners = new ArrayList();
    private CZFWMap map;
}
