package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Overwrite and Cancel buttons.
 */
public final class CZFWOverwriteCancelButtonSet extends CZFWStandardButtonSet
{
  /**
   * Constructs the button set with Overwrite and Cancel buttons.
   */
  public CZFWOverwriteCancelButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Overwrite and Cancel buttons.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWOverwriteCancelButtonSet(ActionListener listener) {
    super(listener);
    // Only this constructor removes Help; the no-argument form keeps it.
    removeHelpButton();
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Overwrite comes first, then Cancel.
    addButton("CZFWStdBtn-Overwrite");
    addButton("CZFWStdBtn-Cancel");
  }

}
