package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Help button and the Ok button.
 */
public final class CZFWOkButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help and Ok buttons.
   */
  public CZFWOkButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help and Ok buttons.
   */
  public CZFWOkButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help and Ok buttons
   * @param lsr sets the ActionListener for Ok button and Help button
   */
  public CZFWOkButtonSet(ActionListener lsr, String helpID) {
    super(lsr, helpID);
  }

  /**
   * Constructs the button set with Ok button
   * @param lsr sets the ActionListener for Ok button
   */
  public CZFWOkButtonSet(ActionListener lsr) {
    // Unlike the other constructors, this one is documented as giving the Ok button only; the
    // superclass decides whether Help is added.
    super(lsr);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // The superclass calls this to populate the set; the string is the key of the standard Ok
    // button.
    addButton("CZFWStdBtn-Ok");
  }

}
