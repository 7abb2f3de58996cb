package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to get notices to the i/f when a object has been selected/unselected.
 */
public interface CZFWHideListener{
    /**
     * The status flag gives the new selected or hidden state.
     */
    public void hide(boolean status);
}
