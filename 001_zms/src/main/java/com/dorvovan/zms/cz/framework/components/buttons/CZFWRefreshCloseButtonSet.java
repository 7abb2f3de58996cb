package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Used to assemble Help button, Refresh button and Close button.
 */
public final class CZFWRefreshCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Refresh button and Close button.
   */
  public CZFWRefreshCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Refresh button and Close button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWRefreshCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Refresh button and Close button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Refresh button and Close button.
   * @param helpID sets the ContextID used by the Help button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Add Refresh and Close buttons
    addButton("CZFWStdBtn-Refresh");
    addButton("CZFWStdBtn-Close");
    // Must follow the addButton call for the same key, or the lookup finds no button.
    JButton refreshBtn = getButton("CZFWStdBtn-Refresh");
    refreshBtn.setIcon(refreshIcon);

    // Disabled rather than removed in DB-only mode, so the row keeps its shape.
    if(CZAAppController.IS_DB_ONLY) {
        refreshBtn.setEnabled(false);
    }
  }

  /**
   * Shared static icon, loaded when the class initializes.
   */
  private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
      "refresh.gif");

}
