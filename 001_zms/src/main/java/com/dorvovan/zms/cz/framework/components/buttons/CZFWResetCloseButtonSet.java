package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Reset button, and  Close button.
 */
public final class CZFWResetCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Reset button, and Close button.
   */
  public CZFWResetCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Reset button, and Close button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Reset button, and Close button.
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWResetCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Reset button, and Close button.
   * @param helpID sets the ContextID used by the Help button
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order added is order shown: Reset, then Close.
    addButton("CZFWStdBtn-Reset");
    addButton("CZFWStdBtn-Close");
  }

}
