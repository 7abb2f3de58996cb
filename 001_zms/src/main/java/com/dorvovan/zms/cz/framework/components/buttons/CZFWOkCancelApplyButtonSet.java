package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Ok button, Cancel button and Apply button.
 */
public final class CZFWOkCancelApplyButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Ok button, Cancel button, and Apply button.
   */
  public CZFWOkCancelApplyButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Ok button, Cancel button, and Apply button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWOkCancelApplyButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Ok button, Cancel button, and Apply button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWOkCancelApplyButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Ok button, Cancel button, and Apply button.
   * @param helpID sets the ContextID used by the Help button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWOkCancelApplyButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Buttons appear in the order they are added: Ok, Cancel, Apply.
    addButton("CZFWStdBtn-Ok");
    addButton("CZFWStdBtn-Cancel");
    addButton("CZFWStdBtn-Apply");
  }

}
