package com.dorvovan.zms.cz.service.config.dialogs.acl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.acl.panels.CZSMCastCLPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Class that represents the Dialog included for Multicast Control List Package
 */


public class CZSMCastCLPackageMgmtDialog extends CZFWBaseListPanelDialog 
implements ChangeListener
{
	
  public CZSMCastCLPackageMgmtDialog (final CZFWContext context, 
                                              final JFrame   parentFrame,
                                              final int      dialogType)
  {
     super (context, parentFrame, "properties.mcastcl", dialogType,prefs );
	 setSize (450, getDialogHeight());
	 setLocation (100, 200);
  }
  
  /**
   * Opens with dialog type 0, which the panel receives as mode 1.
   */
  public CZSMCastCLPackageMgmtDialog(CZFWContext context, JFrame parentFrame)
  {
    this (context, parentFrame, CZFWBaseDialog.MOD);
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
	  getContext().getFirst().getHandle();
	  CZFWBasePanel panel = new CZFWBasePanel("");
	  panel.setBorder(new EmptyBorder(8, 8, 8, 8));
	  panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
	 
	  // The data is cast but not used; the cast throws if the first selection's data is not device
	  // data.
	  CSDeviceData deviceData = (CSDeviceData)getContext().getFirst().getData();
	  // Maps the dialog type onto the panel mode: 0 gives 1, and any other value gives 2.
	  int thisdlgType = dialogType == CZFWBaseDialog.MOD ? 1 : 2;
	  // The panel is kept in the field so that it can be returned later.
	  mcastCLPanel = new CZSMCastCLPanel(thisdlgType, getContext(), this);
	  JPanel Outer = new JPanel();
	  Outer.setLayout(new BorderLayout());

	  Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
	                   getResourceString("MCastCL")));
      
	  panel.add(Outer);
	  Outer.add(mcastCLPanel, BorderLayout.CENTER);
	  mcastCLPanel.setBorder(new EmptyBorder(5, 5, 5 , 5));
	  mcastCLPanel.makeListRequest();
      return panel;
  }
  
  public void stateChanged(ChangeEvent e)
  {
	  
  }

  /**
   * Returns the list config panel so that additional buttons can be added.
   * @return CZListConfigPanel the list config panel for this dialog
   */
  public CZListConfigPanel getListConfigPanel()
  {
	  // Returns the field, which createPanel sets.
	  return mcastCLPanel;
  }
  
  protected CZFWBaseObject getActualParent()
  {
	  return getContext().getSelection(0).getParentInstance();
  }
  
  
  protected String getTitleString()
  {
	  return getResourceString("MCastCLMgmtTitle");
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
     return "ConfigMCastControlList";     
  }
 
  private CZSMCastCLPanel mcastCLPanel;
  private CZFWBaseDevice device;
  protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false,false, false, false, false, false);
}
