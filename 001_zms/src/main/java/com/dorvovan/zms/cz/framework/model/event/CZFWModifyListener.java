package com.dorvovan.zms.cz.framework.model.event;

/**
 * This interface allows objects to listen to changes for a instance when it's viewed in a dialog.
 */
public interface CZFWModifyListener{
    /**
     * Takes no arguments, so the listener must fetch the changed state itself.
     */
    public void modify();
}
