package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble the Help button.
 */
public final class CZFWHelpButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with only the Help button.
   */
  public CZFWHelpButtonSet(String helpID) {
    // Help only: addButtons below adds nothing, so the inherited Help button is the whole set.
    super(helpID);
  }

  /**
   * Constructs the button set with only the Help button.
   * @param lsr sets the ActionListener for the Help button
   */
  public CZFWHelpButtonSet(ActionListener lsr, String helpID) {
    super(lsr, helpID);
  }

  /**
   * Adds no further buttons to the button set.
   */
  protected void addButtons() {
  }

}
