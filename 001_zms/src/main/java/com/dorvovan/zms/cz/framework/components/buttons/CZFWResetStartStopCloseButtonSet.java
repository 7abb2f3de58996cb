package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button, Reset button, Start button, Stop button and Close button.
 */
public final class CZFWResetStartStopCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Reset button, Start button, Stop button and Close button.
   */
  public CZFWResetStartStopCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Reset button, Start button, Stop button and Close button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetStartStopCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Reset button, Start button, Stop button and Close button.
   * @param helpID sets the ContextID used by the Help button
   */
  public CZFWResetStartStopCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Reset button, Start button, Stop button and Close button.
   * @param helpID sets the ContextID used by the Help button
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWResetStartStopCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order is Reset, Start, Stop, Close.
    addButton("CZFWStdBtn-Reset");
    addButton("CZFWStdBtn-Start");
    addButton("CZFWStdBtn-Stop");
    addButton("CZFWStdBtn-Close");
  }

}
