/*
 * Shows a fixed-size dialog around one CZSMCastCLSinglePanel in mode 1, with a read-only name
 * field that starts as "Unknown". The dialog passes itself to that panel both as dialog and as
 * ChangeListener, but its stateChanged does nothing. It accepts any data, offers no list config
 * panel and takes its parent from the first selection.
 */
package com.dorvovan.zms.cz.service.config.dialogs.acl;

import com.dorvovan.zms.common.basics.BaseData;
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
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dialog for adding a multicast control list
 */


public class  CZSMCastCLDialog extends CZFWBaseListPanelDialog 
implements ChangeListener
{
  public  CZSMCastCLDialog(CZFWContext context, JFrame frame, int op)
  {
	  super(context, frame, "properties.mcastcl", prefs);
	  // Width is fixed at 450 and height comes from getDialogHeight, which gives 600 here.
	  setSize(450, getDialogHeight());
	  dialogType = op;
  }
  protected int getDialogHeight()
  {
	  return 600;
  }  
  
  protected CZFWBasePanel createPanel(Map attrList)
  {
	  getContext().getFirst().getHandle();

	  CZFWBasePanel panel = new CZFWBasePanel("");
	  panel.setBorder(new EmptyBorder(8, 8, 8, 8));
	  panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

	  // Mode 1 and no makeListRequest call, unlike the package modify dialog, which uses mode 0
	  // and requests the list.
	  CZSMCastCLSinglePanel mcastCLPanel = new CZSMCastCLSinglePanel(1, getContext(), this,this);

	  JPanel Outer = new JPanel();
	  Outer.setLayout(new BorderLayout());

	  Outer.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),
			  getResourceString("AddMCastList")));

	  panel.add(Outer);
	  Outer.add(mcastCLPanel, BorderLayout.CENTER);
	  mcastCLPanel.setBorder(new EmptyBorder(5, 5, 5 , 5));

	  return panel;
  }
  
  public void stateChanged(ChangeEvent e)
  {
	  
  }

  
  protected CZListConfigPanel getListConfigPanel()
  {
	  // Returning null means this dialog offers no list config panel.
	  return null;
  }
  
  protected CZFWBaseObject getActualParent()
  {
	  // Uses the parent instance of the first selection, not of the context's first object.
	  return getContext().getSelection(0).getParentInstance();
  }
  
  
  protected String getTitleString()
  {
	  return getResourceString("AddMCastListTitle");
  } 
  
  /**
   * Determine if the data object contains valid information
   */
  protected boolean isDataValid (final BaseData newData)
  {
	  return true;
  }
  
  protected JPanel createIdentityPanel()
  {
	  JPanel parentPanel = null;
	  
	  parentPanel = new JPanel();
	  
	  CZFWAttributeLayout parentLayout = new CZFWAttributeLayout(parentPanel);
	  
	  nameTf = new CZFWTextField(16);
	  // The name is only displayed here; the user cannot type into it.
	  nameTf.setEditable(false);
	  // The placeholder "Unknown" matches the value CZSMCastCLAddDialog treats as meaning no list
	  // name.
	  nameTf.setText("Unknown");
	  nameTf.setMinimumSize (nameTf.getPreferredSize());
	  parentLayout.addAttribute("Multicast Control List Name",nameTf);
	  
	  return parentPanel;
  }
  
  protected String getHelpID()
    {
        return "AddMCastControlList";     
    }
    
    public CZFWTextField getNameField()
    {
    	// Null until createIdentityPanel has run.
    	return nameTf;
    	
    }
    
 
  
  private CZFWTextField nameTf;
  

  protected static final CZBaseConfigDialog.Preferences prefs = new CZBaseConfigDialog.Preferences(false,true, false, false, false, false);
  private int dialogType;
}
