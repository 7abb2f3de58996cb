package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Used to assemble Help button, Update button and Cancel button.
 */
public final class CZFWRefreshCancelButtonSet extends CZFWStandardButtonSet
{
  /**
   * Constructs the button set with Help button, Update button, and Cancel button.
   */
  public CZFWRefreshCancelButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Update button, and Cancel button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshCancelButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Update button, and Cancel button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshCancelButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Update button, and Cancel button.
   * @param helpID sets the ContextID used by the Help button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshCancelButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Add Update, Cancel buttons
    addButton("CZFWStdBtn-Update");
    // The button key is Update, but it gets the refresh icon.
    addButton("CZFWStdBtn-Cancel");
    JButton refreshBtn = getButton("CZFWStdBtn-Update");
    // getButton works only after the addButton call above; if the order changes, refreshBtn is
    // null here.
    refreshBtn.setIcon(refreshIcon);
  }

  /**
   * Static and shared, loaded once per class.
   */
  private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
      "refresh.gif");
}
