package com.dorvovan.zms.cz.framework.components.buttons;

import java.awt.event.ActionListener;

/**
 * Used to assemble Update button, Overwrite button and Close button.
 */
public final class CZFWRefreshOverwriteCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Update button, Overwrite button and Close button.
   */
  public CZFWRefreshOverwriteCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Update button, Overwrite button and Close button; the Help button is removed.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshOverwriteCloseButtonSet(ActionListener listener) {
    super(listener);
    // Help is removed only when a listener is supplied; the no-argument form keeps it.
    removeHelpButton();
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order is Update, Overwrite, Close.
    addButton("CZFWStdBtn-Update");
    addButton("CZFWStdBtn-Overwrite");
    addButton("CZFWStdBtn-Close");
  }

}
