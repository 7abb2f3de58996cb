package com.dorvovan.zms.cz.framework.components.buttons;

import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * CZFWEditButtonPanel provides default implementations of button subpanels: one with an Edit button and
 * one with Ok and Cancel buttons.  Each stock button subpanel is assigned a unique ID.
 */
public class CZFWEditButtonPanel extends CZFWButtonPanelGroups
{
  /**
   * ActionCommand for Edit button.
   */
  public static final String CZFWCustBtnActCmd_Edit = "CZFWCustBtn-Edit";
  /**
   * Keys under which the two subpanels are registered with the group; callers use them to choose
   * which subpanel is shown.
   */
  public static final String EDIT_PANEL = "CZFWEdtbtnPane-Edit-Panel";
  public static final String OKCANCEL_PANEL = "CZFWEdtbtnPane-OkCancel-Panel";

  private ActionListener lsr;


  private JButton editButton;

  private CZFWCustomButtonSet editButtonSet;
  private CZFWButtonPanel editPane;

  private CZFWOkCancelButtonSet okCancelButtonSet;
  private CZFWButtonPanel okCancelPane;


  public CZFWEditButtonPanel(ActionListener lsr) {
    super();
    this.lsr = lsr;
    // Runs after lsr is stored, because initPanel hands lsr to both button sets.
    initPanel();
    return;
  }

  // Provide default initialization of the panel
  protected void initPanel() {
    editButton = new JButton(CZRResBundle.getString("properties.framework", "Edit"));
    // Listeners tell the Edit button apart by this command, not by its localized label.
    editButton.setActionCommand(CZFWCustBtnActCmd_Edit);

    // Create 'Edit' panel
    editButtonSet = new CZFWCustomButtonSet(lsr);
    // The set was built with lsr, so the Edit button is wired to the same listener as Ok and
    // Cancel.
    editButtonSet.addButton(editButton);
    editPane = new CZFWButtonPanel(editButtonSet);

    // Create 'OK & Cancel' panel
    okCancelButtonSet = new CZFWOkCancelButtonSet(lsr);
    okCancelPane = new CZFWButtonPanel(okCancelButtonSet);

    // Add both panels to the button panel group
    addButtonPane(EDIT_PANEL, editPane);
    // Both subpanels are created up front and registered together; the group switches between
    // them.
    addButtonPane(OKCANCEL_PANEL, okCancelPane);

    return;
  }

  /**
   * Returns the stock Edit button.
   */
  public JButton getEditButton() {
    // Exposed so callers can enable or disable Edit directly.
    return editButton;
  }

}
