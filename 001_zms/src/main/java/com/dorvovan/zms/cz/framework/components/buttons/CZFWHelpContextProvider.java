package com.dorvovan.zms.cz.framework.components.buttons;

/**
 * Implemented by components that supply a Help ID at the moment Help is invoked, instead of one
 * fixed at construction.
 */
public interface CZFWHelpContextProvider
{
  /**
   * Returns the Help ID of the component to be displayed by the Help System.
   * This method is used when the CSH menu item or Help button is clicked to invoke
   * Help.  The Help ID of the current help context is needed by the Help System for
   * invoking the Help content of the currently-selected component.
   */
  public String getCurrentHelpId();

}
