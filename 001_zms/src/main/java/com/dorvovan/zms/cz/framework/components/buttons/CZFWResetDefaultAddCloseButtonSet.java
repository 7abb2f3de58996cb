package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Reset Default button, Add button and Close button.
 */
public final class CZFWResetDefaultAddCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Reset Default button, Add button and Close button.
   */
  public CZFWResetDefaultAddCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Reset Default button, Add button and Close button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetDefaultAddCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Reset Default button, Add button and Close button.
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWResetDefaultAddCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Reset Default button, Add button and Close button.
   * @param helpID sets the ContextID used by the Help button
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetDefaultAddCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order is ResetDefault, DlgAdd, Close.
    addButton("CZFWStdBtn-ResetDefault");
    addButton("CZFWStdBtn-DlgAdd");
    addButton("CZFWStdBtn-Close");
  }

}
