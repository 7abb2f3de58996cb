/*
 * Modify-mode dialog for the ports of the first selected card. Every overridden method rereads the
 * card type from the selection's handle and branches on GM6400. For GM6400 it uses an editable
 * physical list panel stored in listPanel, uses the context's parent object as the actual parent,
 * offers Refresh, Apply and Close, and processes the panel on Apply. Other card types use a
 * CZCardPortListPanel with the superclass's panel, buttons and actions. Refresh reuses whichever
 * panel is already shown instead of rebuilding the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWApplyCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseFilterPanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZCardPortListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Dialog listing the ports of the selected card. GM6400 cards
 * use an editable list panel instead of the port list panel.
 *
 */
public class CZSCardPortListDialog
  extends CZFWBaseListPanelDialog
{
  // Constructor--------------------------------------------------------
  public CZSCardPortListDialog( CZFWContext context, JFrame parent)
  {
    // Always opened in MOD mode with the interface resource bundle.
    super( context, parent, 
        "properties.interface",
        CZFWBaseDialog.MOD, prefs);
    setSize( 1000,600);
  }
  protected int getDialogHeight()
  {
    return 600;
  }
  
  /**
   * Always reports that a refresh is needed.
   */
  protected boolean needsRefresh()
  {
    return true;
  }
  protected CZListConfigPanel getListConfigPanel()
  {
      // Card type comes from the first selection's handle; the same lookup is repeated in each
      // method below.
      String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
      // Returning null for GM6400 sends refresh to listPanel instead.
      if(TypeUtils.isGM6400(cardType))
    	  return null;
      
      // An existing config panel is reused, so a refresh does not build a second port list panel.
      if ( getConfigCardPanel() != null)
        {
          return (CZListConfigPanel) getConfigCardPanel();
        }
      return new CZCardPortListPanel( getDialogType(),
                                      getContext().getSelection( 0), this);
  }   
  protected CZFWBasePanel createPanel( Map attrList)
  {      
      String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
      if(TypeUtils.isGM6400(cardType)){
    	  // listPanel is only assigned for GM6400, and only the GM6400 paths through refresh and
    	  // Apply read it.
    	  listPanel =
	          new CZSGM6400PhysicalEditableListPanel( getContext(), this,
	               getDialogType());
	      return listPanel;
      }
      // Other card types get the superclass panel.
      return super.createPanel( attrList);
      
  }
  protected CZFWBaseObject getActualParent()
  {	  
      String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
      // GM6400 ports are listed against the context's parent object; other cards list against the
      // selected card itself.
      if(TypeUtils.isGM6400(cardType))
    	  return getContext().getParentObject();
      else
    	  return getContext().getSelection( 0);
  }
  protected void initializeFilterPanel( CZFWBaseFilterPanel panel)
  {
    // no filtering for now
  }
  protected String getTitleString()
  {
    return getDisplayString(  "ConfigurePortStatus");    
  }
  protected String getHelpID()
  {
    return "PortStatus";
  }
  protected void refresh()
  {
    // The UI has already been established. We need to reset
    // the refresh required flag, then immediately make a list
    // request without recalling getHierarchy(..) or the enclosing
    // addPanelsToDialog(..)
    CZListConfigPanel listConfigPanel = getListConfigPanel();
    if( listConfigPanel != null)
    {
      ( (CZCardPortListPanel)listConfigPanel).setRefreshRequired( true);
      listConfigPanel.makeListRequest();
    }
    else
    {
    	// The displayed editable panel in the listPanel field sends the list request here.
    	listPanel.makeListRequest();
    }
  }
  protected CZFWStandardButtonSet getButtonSet()
  {
      String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
      if(TypeUtils.isGM6400(cardType)){
    	  CZFWStandardButtonSet btnSet =
    		      new CZFWApplyCloseButtonSet( this, getHelpID());
    	    // Refresh is inserted at the front of the Apply and Close buttons.
    	    btnSet.addButton( 0, "CZFWStdBtn-Refresh");
    	    return btnSet;
      }
      else
    	  return super.getButtonSet();
  }
  /**
   * Over-ridden to remove the apply button
   */
  protected CZFWStandardButtonSet createViewButtonSet()
  {
      String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
      if(TypeUtils.isGM6400(cardType)){
        CZFWStandardButtonSet buttonSet =
          new CZFWApplyCloseButtonSet( this, getHelpID());
        // GM6400 view mode drops Apply and keeps Close; other types use the superclass set.
        buttonSet.removeButton( "CZFWStdBtn-Apply");
        return buttonSet;
      }
      else
    	  return super.createViewButtonSet();
  }
  public void actionPerformed( ActionEvent e)
  {
	  String cardType=getContext().getSelection( 0).getData().getHandle().getTypeAsString();
	  // For GM6400, Apply processes the editable panel at once, with no confirmation; any other
	  // card type passes every command to the superclass.
	  if(TypeUtils.isGM6400(cardType)){
	    String command =
	      e.getActionCommand();
	    if (command.compareTo( "CZFWStdBtn-Apply")==0)
	    {
	      configureWasChosen();
	    }
	    else
	    {
	      super.actionPerformed( e);    
	    }  
	  }
	  else
		  super.actionPerformed( e);
  }
  private void configureWasChosen()
  {
    listPanel.processObjects();
  }
  /**
   * Six fixed preference flags shared by all instances, identical to those of the card list
   * dialog.
   */
  protected static final CZBaseConfigDialog.Preferences prefs =
      new CZBaseConfigDialog.Preferences( 
          false,
          true,
          false,
          false,
          true,
          true
       );
  
  private CZSGM6400PhysicalEditableListPanel listPanel;
  }
