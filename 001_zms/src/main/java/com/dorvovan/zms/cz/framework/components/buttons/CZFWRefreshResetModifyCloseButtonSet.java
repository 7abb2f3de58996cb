package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Used to assemble Help button, Refresh button, Reset button, Modify button and Close button.
 */
public final class CZFWRefreshResetModifyCloseButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Modify button, and Close button.
   */
  public CZFWRefreshResetModifyCloseButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Modify button, and Close button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshResetModifyCloseButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Modify button, and Close button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshResetModifyCloseButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Modify button, and Close button.
   * @param helpID sets the ContextID used by the Help button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshResetModifyCloseButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Lets a caller drop Reset after construction, once addButtons has run.
   */
  public void removeResetButton() {
    super.removeButton("CZFWStdBtn-Reset");
  }
  /**
   * Removing Refresh after construction also drops the icon and the DB-only disabling applied to
   * it.
   */
  public void removeRefreshButton() {
    super.removeButton("CZFWStdBtn-Refresh");
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    addButton("CZFWStdBtn-Refresh");
    addButton("CZFWStdBtn-Reset");
    // This uses the DlgModify key, not a plain Modify key.
    addButton("CZFWStdBtn-DlgModify");
    addButton("CZFWStdBtn-Close");
    JButton refreshBtn = getButton("CZFWStdBtn-Refresh");
    refreshBtn.setIcon(refreshIcon);

    // Refresh is disabled in DB-only mode; the other buttons are not affected.
    if(CZAAppController.IS_DB_ONLY) {
        refreshBtn.setEnabled(false);
    }
  }

  /**
   * One static icon shared by all instances.
   */
  private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
      "refresh.gif");
}
