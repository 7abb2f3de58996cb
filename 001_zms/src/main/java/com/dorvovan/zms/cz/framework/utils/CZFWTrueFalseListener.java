package com.dorvovan.zms.cz.framework.utils;

// Notified of the user's choice between true and false
public interface CZFWTrueFalseListener
{
    /**
     * Called when the user picks true; falseWasChosen is called for false.
     */
    public void trueWasChosen();
    public void falseWasChosen();
}
