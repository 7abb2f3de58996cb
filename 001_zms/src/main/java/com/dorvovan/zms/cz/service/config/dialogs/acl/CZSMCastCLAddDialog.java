/*
 * Collects a new multicast control list entry from the user and submits it as a bulk list data
 * object addressed to the device above the current selection. createHandle looks at the first
 * selected tree object, finds the owning device and records in the static MOD field which kind of
 * selection it saw. setSpecialAttributeValues later reads MOD to decide where the control id comes
 * from. The constructor fills in and locks the name field of the panel built in createPanel, and
 * the dialog closes itself after a successful add.
 */
package com.dorvovan.zms.cz.service.config.dialogs.acl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkMCListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWMCastCL;
import com.dorvovan.zms.cz.framework.model.CZFWMCastCLPackage;
import com.dorvovan.zms.cz.service.config.dialogs.acl.panels.CZSMCastCLAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class CZSMCastCLAddDialog extends CZSimpleConfigDialog
{
  
  /**
   * A listName that is null or equals "Unknown" leaves the name field untouched; any other value
   * is shown and the field is disabled.
   */
  public CZSMCastCLAddDialog  (CZFWContext context, JDialog parentDialog, int dialogType, String listName)
  {
		super (context, parentDialog, ADD_ADD, "properties.mcastcl",
				new CZBaseConfigDialog.Preferences(true,false,false,false,false,false));
		this.context = context;
        // Grows the packed size by 20 pixels of width and 10 of height, e.g. a packed 400x300
        // becomes 420x310.
        this.pack();
        this.setSize(this.getWidth() + 20, this.getHeight() + 10);
        this.dialogType = dialogType;
        this.listName = listName;
        
        if(listName != null && ! listName.equals("Unknown"))
        {
        	// Relies on createPanel having already assigned mcastAddPanel before this point;
        	// otherwise this dereference fails.
        	mcastAddPanel.getNameField().setText(listName);
        	mcastAddPanel.getNameField().setEnabled(false);
        }  
        
		setVisible (true);
  }
   		
   
    
  protected boolean isDataValid(BaseData newData) 
  {
	  
      return true;
  }

  protected void addWasChosen()
  {
		// Resets the dialog type to this class's ADD_ADD value before the inherited add handling
		// runs.
		setDialogType (ADD_ADD);
		super.addWasChosen();
  }

  /**
   * The title for the dialog
   **/
  protected String getTitleString()
  {
	  return getResourceString("AddMCastCL");          
  }

  public void setSpecialAttributeValues(BaseData dataObject)
  { 
      CSBulkMCListData data = (CSBulkMCListData) dataObject;   
      
      // controlId stays 0 when MOD is ADD_ADD, i.e. when the last createHandle call saw a device
      // selected; only the two MODIFY cases copy the id from the context's first object.
      int controlId =0;
      
      if(MOD == MODIFY_MODIFY){
      
    	  // Requires the context's first object to hold CSMcastControlListsData; the cast fails
    	  // otherwise.
    	  CSMcastControlListsData value = 
        		(CSMcastControlListsData) context.getFirst().getData();
    	 controlId = value.getControlId().getCurrentValue();
      }
      
      if(MOD == MODIFY_ADD){
      
    	  CSMcastControlListsData value = 
      		(CSMcastControlListsData) context.getFirst().getData();
    	 controlId = value.getControlId().getCurrentValue();
      }
      
      data.getLists().setControlId(controlId);
      
      
  }
  
  public BaseData createFakeData()
  {
	  return new CSBulkMCListData((BulkMCListHandle)createHandle());
  }
  
  protected BaseData createDataObject()
  {	  
	  return new CSBulkMCListData((BulkMCListHandle)createHandle());
  }

  /**
	 * Creates the handle to be sent to the server 
	 * @return BaseHandle
	 */
	protected BaseHandle createHandle()
	{
		DeviceHandle handle = null;
		BulkMCListHandle mcastCLHandle = null;
		
		BaseHandle h = null;
		// Only the first selection is examined: a device supplies its own handle, a package sits
		// two levels below its device and a list four levels below, so each branch climbs that
		// many parents.
		if(getContext().getSelection(0) instanceof CZFWDevice)
		{
			h = getContext().getSelection(0).getHandle();
			MOD = ADD_ADD;
		}
		
		if(getContext().getSelection(0) instanceof CZFWMCastCLPackage)
		{
			h = getContext().getSelection(0).getParent().getParent().getHandle();
			MOD = MODIFY_ADD;
		}
		
		if(getContext().getSelection(0) instanceof CZFWMCastCL)
		{
			h = getContext().getSelection(0).getParent().getParent().getParent().getParent().getHandle();
			MOD = MODIFY_MODIFY;
		}
		
		// Any other selection type, or an ancestor whose handle is not a DeviceHandle, leaves
		// mcastCLHandle null, and null is returned.
		if(h instanceof DeviceHandle)
		{
			handle = (DeviceHandle)h;
			// The bulk list handle is addressed by the device handle, that device's group and a
			// fixed 0.
			mcastCLHandle =  new BulkMCListHandle (handle,
			            handle.getGroup(), 0);
		}
		
		
		
			
		return mcastCLHandle;
	}

  /**
   * Provides the help ID
   **/
  protected String getHelpID()
  {
     return "ConfigAddMCastCL";     
  }
  
  /**
   * Creates the button panel 
   * */
  protected JPanel createButtonPanel ()
  {
	buttonSet = createAddButtonSet();
	// Drops the reset-to-default button from the standard add set; modal dialogs also give the set
	// a reference back to this dialog.
	buttonSet.removeButton("CZFWStdBtn-ResetDefault");
	if (isModal())
		buttonSet.setModalDialog(this);

	buttonPanel = new CZFWButtonPanel(buttonSet);

	return buttonPanel;
  }
  
  /**
   * To Close the Dialog after adding
   */
  
  protected void postAddProcess(final BaseData newData)
  {
	  // Closes the dialog once an add has succeeded.
	  closeWasChosen();
  }
  
  
  protected boolean hasDataChanged()
  {
  	// Reports a change unconditionally, without comparing any values.
  	return true;
  }
  
  protected CZFWBasePanel createPanel(java.util.Map attrList)
  {
	  // Kept in mcastAddPanel so the constructor can reach its name field.
	  mcastAddPanel =  new CZSMCastCLAddPanel(attrList, getDialogType (),this);
      return mcastAddPanel;
  }
  
  private static final CZBaseConfigDialog.Preferences PREFERENCES = 
    new CZBaseConfigDialog.Preferences(true,false,false,false,false,false);
    
  private CZSMCastCLAddPanel mcastAddPanel;
  private int dialogType;
  private CZFWContext context;
  private static int ADD_ADD = 1;
  private static int MODIFY_ADD= 2;
  private static int MODIFY_MODIFY=3;
  /**
   * Shared by every instance of this class and overwritten on each createHandle call; holds
   * ADD_ADD, MODIFY_ADD or MODIFY_MODIFY, or 0 if no selection has matched yet.
   */
  private static int MOD;
  private String listName;
  private CZFWStandardButtonSet buttonSet;

}
