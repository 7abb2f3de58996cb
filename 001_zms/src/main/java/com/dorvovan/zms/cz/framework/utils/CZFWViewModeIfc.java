package com.dorvovan.zms.cz.framework.utils;

/**
 * This is the interface used for supporting read-only/ view modes for controls in
 * the framework.
 */
public interface CZFWViewModeIfc
{
    /**
     * Set the read only mode for the control.
     *
     * @param readOnly the read only mode to be set.
     */
    public void setReadOnly(boolean readOnly);


    /** Returns whether the control is in read only mode or not.
     *
     * @return whether in read only mode or not.
     */
    public boolean isReadOnly();

}
