package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Used to assemble Help button, Refresh button, Apply button and Close button.
 */
public final class CZFWRefreshApplyCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Refresh button, Apply button and Close button.
   */
  public CZFWRefreshApplyCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Refresh button, Apply button and Close button.
   * @param listener sets the ActionListener of the buttons
   */
  public CZFWRefreshApplyCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Apply button and Close button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshApplyCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Apply button and Close button.
   * @param helpID sets the ContextID used by the Help button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshApplyCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Add Refresh, Apply and Close buttons
    addButton("CZFWStdBtn-Refresh");
    // Refresh is added before it is fetched below, because getButton looks up buttons already in
    // the set.
    addButton("CZFWStdBtn-Apply");
    addButton("CZFWStdBtn-Close");
    JButton refreshBtn = getButton("CZFWStdBtn-Refresh");
    // The shared static icon is set on every instance's Refresh button.
    refreshBtn.setIcon(refreshIcon);

    // In DB-only mode the button still shows but is disabled, so the layout stays the same.
    if(CZAAppController.IS_DB_ONLY) {
        refreshBtn.setEnabled(false);
    }
  }

  /**
   * Loaded once, when the class initializes, and shared by all instances.
   */
  private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
      "refresh.gif");

}
