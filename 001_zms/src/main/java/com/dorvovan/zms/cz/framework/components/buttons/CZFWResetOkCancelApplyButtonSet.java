package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Reset button, Ok button, Cancel button and Apply button.
 */
public final class CZFWResetOkCancelApplyButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Reset button, Ok button, Cancel button and Apply button.
   */
  public CZFWResetOkCancelApplyButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Reset button, Ok button, Cancel button and Apply button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetOkCancelApplyButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Reset button, Ok button, Cancel button and Apply button.
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWResetOkCancelApplyButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Reset button, Ok button, Cancel button and Apply button.
   * @param listener sets the ActionListener of the buttons
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWResetOkCancelApplyButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order is Reset, Ok, Cancel, Apply.
    addButton("CZFWStdBtn-Reset");
    addButton("CZFWStdBtn-Ok");
    addButton("CZFWStdBtn-Cancel");
    addButton("CZFWStdBtn-Apply");
  }

}
