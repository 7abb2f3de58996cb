/*
 * Observer interface that CZFWGDelegate calls when its graphic changes or is deleted.
 */
package com.dorvovan.zms.cz.framework.graphics.base;

/**
 *
 * @pattern Observer
 */

public interface CZFWGraphicsListener
{
    public void graphicsChanged(CZFWGDelegate delegate);
    public void graphicsDeleted(CZFWGDelegate delegate);
}
