package com.dorvovan.zms.cz.framework.utils;

import java.awt.Cursor;

/**
 * Provides static access to frequently used cursors, created once and reused.
 * 
 */
public class CZFWCursor
{
    /**
     * Both cursors are built once when the class loads and shared, so the getters never return
     * null.
     */
    private static Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    
    /**
     * Get a Cursor stashed away from start up that is non-null.
     * 
     * @return A non-null Cursor.
     */
    public static Cursor getDefaultCursor()
    {
        //returns a cached value
        return defaultCursor;
    }
    
    /**
     * Get a Cursor stashed away from start up that is non-null.
     * 
     * @return A non-null Cursor.
     */
    public static Cursor getWaitCursor()
    {
        //returns a cached value
        return waitCursor;
    }
}
