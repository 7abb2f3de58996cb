/*
 * Declares the Exit action name, the same string the factory uses.
 */
package com.dorvovan.zms.cz.framework.frame.actions;

public interface CZFWActions
{
    public static final String EXIT        = "Exit";
}
