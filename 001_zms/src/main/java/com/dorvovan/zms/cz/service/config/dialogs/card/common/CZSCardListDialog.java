/*
 * List dialog for configuring all cards under the parent of the first selected item, with an
 * editable card list panel as its body. Apply first shows a yes/no confirmation, worded
 * differently for a GigaMux parent, and on yes tells the list panel to process its objects. Every
 * other command is handled by the superclass. Title and message choice both depend on that parent.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JFrame;

public class CZSCardListDialog
  extends CZFWBaseListPanelDialog
{
  // Constructor--------------------------------------------------------
  public CZSCardListDialog( CZFWContext context, JFrame parent, int dialogType)
  {
    // Uses the shared static cardPrefs, so every instance has the same preferences.
    super( context, parent, "properties.card", dialogType, cardPrefs);
    CZFWLog.level3Trace( ".... the card list dialog type "+getDialogType());
    setSize(1100, 700);
  }
  public void actionPerformed( ActionEvent e)
  {
    String command =
      e.getActionCommand();
    String displayString = "Bulk_Card_Add_ConfirmRestore";
    // The confirmation text is chosen by parent device type: GigaMux parents get their own restore
    // warning.
    if(TypeUtils.isGigaMuxDevice(getActualParent().getHandle()))
    	displayString = "GigaMux_Add_Confirm_Restore";
    // Declining the confirmation leaves the list untouched.
    if (command.compareTo( "CZFWStdBtn-Apply")==0)
    {
      // confirm before applying the changes
      if (CZFWOptionDialog.showYesNo( this,
          getDisplayString( displayString)))
      {
        configureWasChosen();
      }
    }
    else
    {
      // Every command other than Apply goes to the superclass.
      super.actionPerformed( e);    
    }    
  }
  protected int getDialogHeight()
  {
    return 650;
  }
  protected CZFWStandardButtonSet getButtonSet()
  {
    CZFWStandardButtonSet btnSet =
      new CZFWApplyCloseButtonSet( this, getHelpID());
    return btnSet;
  }
  /**
   * Over-ridden to remove the apply button
   */
  protected CZFWStandardButtonSet createViewButtonSet()
  {
    CZFWStandardButtonSet buttonSet =
      new CZFWApplyCloseButtonSet( this, getHelpID());
    // View mode uses the same set with Apply removed, leaving Close only.
    buttonSet.removeButton( "CZFWStdBtn-Apply");
    return buttonSet;
  }
  protected CZFWBasePanel createPanel( Map attrList)
  {    
      // Kept in a field because Apply calls processObjects on it, so createPanel must have run
      // before Apply.
      listPanel =
          new CZCardEditableListPanel( getContext(), this,getDialogType());
    return listPanel;
  }
  /**
   * We will return nothing, since our list display is
   * handled in the createPanel
   */
  protected CZListConfigPanel getListConfigPanel()
  {
    // Null signals that no list config panel is used, because the editable panel shows the list.
    return null;
  }
  protected CZFWBaseObject getActualParent()
  {
    // The parent of the first selection, not the selection itself, supplies the title and the
    // device-type check.
    return getContext().getSelection( 0).getParent();
  }
  protected void initializeFilterPanel( CZFWBaseFilterPanel panel)
  {
    // no filtering for now
  }
  protected String getTitleString()
  {
    // Title is the resource string keyed by the parent's type.
    return getResourceString( getActualParent().getType());
  }
  protected String getHelpID()
  {	
     return "ConfigureCards";
  }
  
  private void configureWasChosen()
  {
    listPanel.processObjects();
  }
  // Data Fields ------------------------------------------------------------
  protected static final CZBaseConfigDialog.Preferences cardPrefs =
      new CZBaseConfigDialog.Preferences( 
          false,
          true,
          false,
          false,
          true,
          true
       );

  private CZCardEditableListPanel listPanel;
}
