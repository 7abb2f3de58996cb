package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Ok button, and Cancel button.
 */
public final class CZFWOkCancelButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Ok button, and Cancel button.
   */
  public CZFWOkCancelButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Ok button, and Cancel button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWOkCancelButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Ok button, and Cancel button.
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWOkCancelButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Ok button, and Cancel button.
   * @param helpID sets the ContextID used by the Help button
   * @param listener sets the ActionListener of the Ok and Cancel buttons
   */
  public CZFWOkCancelButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order added is order shown: Ok, then Cancel.
    addButton("CZFWStdBtn-Ok");
    addButton("CZFWStdBtn-Cancel");
  }

}
