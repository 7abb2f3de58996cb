package com.dorvovan.zms.cz.framework.utils;

/**
 * Interface which contains constants for
 * all the defined operation types possible in
 * ControlDorvovan.
 *
 */
public interface CZFWOpTypes
{
    /**
     * NONE is -1 so it stays apart from every real operation type, which starts at 0.
     */
    public final static int NONE = -1;
    public final static int MOD  = 0;
    public final static int ADD  = 1;
    public final static int VIEW = 2;
    public final static int CACHED_DATA = 3;
    public final static int FIND_ENTITY = 4;
    public final static int BULK_MODIFY = 5;
    public final static int DETAILS     = 6;
}
