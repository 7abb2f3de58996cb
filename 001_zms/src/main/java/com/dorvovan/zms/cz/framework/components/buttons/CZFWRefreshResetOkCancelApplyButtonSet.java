package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Used to assemble Help button, Refresh button, Reset button, Ok button, Cancel button and Apply button.
 */
public final class CZFWRefreshResetOkCancelApplyButtonSet extends CZFWStandardButtonSet
{

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Ok button, Cancel button, and Apply button.
   */
  public CZFWRefreshResetOkCancelApplyButtonSet() {
    super();
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Ok button, Cancel button, and Apply button.
   * @param listener sets the ActionListener of the buttons.
   */
  public CZFWRefreshResetOkCancelApplyButtonSet(ActionListener listener) {
    super(listener);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Ok button, Cancel button, and Apply button.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshResetOkCancelApplyButtonSet(String helpID) {
    super(helpID);
  }

  /**
   * Constructs the button set with Help button, Refresh button, Reset button, Ok button, Cancel button, and Apply button.
   * @param listener sets the ActionListener of the buttons.
   * @param helpID sets the ContextID used by the Help button.
   */
  public CZFWRefreshResetOkCancelApplyButtonSet(ActionListener listener, String helpID) {
    super(listener, helpID);
  }

  /**
   * Adds buttons to the button set.
   */
  protected void addButtons() {
    // Order is Refresh, Reset, Ok, Cancel, Apply.
    addButton("CZFWStdBtn-Refresh");
    addButton("CZFWStdBtn-Reset");
    addButton("CZFWStdBtn-Ok");
    addButton("CZFWStdBtn-Cancel");
    addButton("CZFWStdBtn-Apply");
    // Looked up after all adds; this relies on the Refresh key having been added above.
    JButton refreshBtn = getButton("CZFWStdBtn-Refresh");
    refreshBtn.setIcon(refreshIcon);

    // Only Refresh is disabled in DB-only mode.
    if(CZAAppController.IS_DB_ONLY) {
        refreshBtn.setEnabled(false);
    }
  }

  /**
   * Loaded once per class and shared.
   */
  private static ImageIcon refreshIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
      "refresh.gif");}
