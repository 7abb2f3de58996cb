package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble the Refresh button.
 */
public final class CZFWRefreshButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with only the Refresh button.
   */
  public CZFWRefreshButtonSet() {
    super();
    // Both constructors remove Help, so the set only ever holds Refresh.
    removeHelpButton();
  }

  /**
   * Constructs the button set with only the Refresh button.
   * @param lsr sets the ActionListener for the Refresh button
   */
  public CZFWRefreshButtonSet(ActionListener lsr) {
    super(lsr);
    removeHelpButton();
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    addButton("CZFWStdBtn-Refresh");
  }

}
