/*
 * Shows the multicast control list package held by the context. A read-only name field, filled
 * from the package data, sits above a CZSMCastCLSinglePanel in mode 0, and that panel is asked to
 * load its list as soon as it is built. The dialog passes itself to the panel as both dialog and
 * ChangeListener, but ignores change events. It accepts any data and offers no list config panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.acl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.acl.panels.CZSMCastCLSinglePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog for modifying a multicast control list package
 */


public class  CZSMCastCLModifyPkgDialog extends CZFWBaseListPanelDialog 
implements ChangeListener
{
  public  CZSMCastCLModifyPkgDialog(CZFWContext context, JDialog frame, int op)
  {
	  super(context, frame, "properties.mcastcl", prefs);
	  // Width is fixed at 450 and height comes from getDialogHeight, which gives 600.
	  setSize(450, getDialogHeight());
	  dialogType = op;
	  
  }
  protected int getDialogHeight()
  {
	  return 600;
  }  
  
  /**
   * Returns the panel to be displayed on the dialog
   */
  protected CZFWBasePanel createPanel(Map attrList)
  {
	  CZFWBasePanel panel = new CZFWBasePanel("");
	  panel.setBorder(new EmptyBorder(8, 8, 8, 8));
	  panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
	 

	  // Mode 0, where the add variant of this dialog passes 1.
	  CZSMCastCLSinglePanel mcastCLPanel = new CZSMCastCLSinglePanel(0, getContext(), this,this);

	  JPanel Outer = new JPanel();
	  Outer.setLayout(new BorderLayout());

	  Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
	                   getResourceString("ModifyMCastList")));
      
	  panel.add(Outer);
	  Outer.add(mcastCLPanel, BorderLayout.CENTER);
	  mcastCLPanel.setBorder(new EmptyBorder(5, 5, 5 , 5));
	  // The list request is made after the panel is placed in the layout; the add dialog makes no
	  // such request.
	  mcastCLPanel.makeListRequest();
	  
      return panel;
  }
  
  
  protected JPanel createIdentityPanel()
  {
	  JPanel parentPanel = null;
	  
	  parentPanel = new JPanel();
	  
	  CZFWAttributeLayout parentLayout = new CZFWAttributeLayout(parentPanel);
	  
	  nameTf = new CZFWTextField(16);
	  // Read-only: the name is taken from the package data below, not typed in.
	  nameTf.setEditable(false);
	  nameTf.setMinimumSize (nameTf.getPreferredSize());
	  parentLayout.addAttribute("Multicast Control List Name",nameTf);
	  
	  // Requires the context's first object to hold CSMcastControlListsData; any other data type
	  // makes the cast fail.
	  CSMcastControlListsData data = (CSMcastControlListsData)getContext().getFirst().getData();
	  
	  // The name attribute's current value is shown as text in the field.
	  String listName = data.getName().getCurrentValueAsString();
	  
	  nameTf.setText(listName);
	  
	  return parentPanel;
  }
  
  
  public CZFWTextField getNameField()
  {
	  // Null until createIdentityPanel has run.
	  return nameTf;
  }
  
  public void stateChanged(ChangeEvent e)
  {
	  
  }

  
  protected CZListConfigPanel getListConfigPanel()
  {
	  // Null: no list config panel is offered.
	  return null;
  }
  
  protected CZFWBaseObject getActualParent()
  {
	  // Parent instance of the first selection, not of the context's first object.
	  return getContext().getSelection(0).getParentInstance();
  }
  
  
  protected String getTitleString()
  {
	  return getResourceString("ModifyMCastListTitle");
  } 
  
  /**
   * Determine if the data object contains valid information
   */
  protected boolean isDataValid (final BaseData newData)
  {
	  return true;
  }
  
  /**
   * Provides the help ID
   **/
  protected String getHelpID()
  {
     return "ModifyMCastControlListPkg";     
  }
 
  private CZFWTextField nameTf;
  private int dialogType;
  
  /**
   * Differs from the add dialog's preferences only in the first flag.
   */
  protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(true,true, false, false, false, false);
}
