package com.dorvovan.zms.cz.framework.utils;

/**
 * The <b>CZFWActionHandler</b> Interface is responsible for handling an action
 * given as a string.
 * 
 */
public interface CZFWActionHandler
{
  /**
   * Method handleAction. 
   * @param action the action in the implementer's
   * interpretation, e.g. DeviceAttribute1-FILTER,DeviceAttribute2-FILT-ER etc.
   */
  public void handleAction(String action);
  
}
