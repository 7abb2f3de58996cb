package com.dorvovan.zms.cz.framework.utils;

/**
 * This is the interface used for supporting wait cursors.
 */
public interface CZFWWaitCursorIfc
{
    /**
     * Set wait cursor mode.
     *
     * @param wait whether the cursor should be a wait cursor or not
     */
    public void setWaitCursor(boolean wait);

}
