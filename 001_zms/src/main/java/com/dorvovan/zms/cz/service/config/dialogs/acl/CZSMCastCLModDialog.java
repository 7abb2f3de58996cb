/*
 * Edits one multicast control list entry and submits it as a bulk list data object. The object
 * carries both the new values and the entry's original IP, name and precedence. createHandle looks
 * at the first selected tree object, finds the device above it and sets the public static MOD.
 * createPanel hands MOD to the modify panel, and setSpecialAttributeValues uses it to choose which
 * originals to copy. The base dialog starts as an add, but modifyWasChosen switches it to MOD, and
 * a successful modify closes the dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.acl;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BulkMCListHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBulkMCListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWMCastCL;
import com.dorvovan.zms.cz.framework.model.CZFWMCastCLPackage;
import com.dorvovan.zms.cz.service.config.dialogs.acl.panels.CZSMCastCLModPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for modifying a multicast control list entry
 */


public class  CZSMCastCLModDialog extends CZSimpleConfigDialog
{

  /**
   * Constructor to initialize key data members.
   * @param context the context from which the modify dialog was chosen.
   * @param parentDialog the dialog (if any) that called this modify dialog.
   * @param dialogType the type of dialog.
   * @param listName the name of the multicast control list
   */
  public CZSMCastCLModDialog(CZFWContext context, JDialog parentDialog, int dialogType,String listName)
  {
	// The base dialog starts as CZFWBaseDialog.ADD; the dialogType argument is only stored.
	super (context, parentDialog, CZFWBaseDialog.ADD, "properties.mcastcl",
			new CZBaseConfigDialog.Preferences(true,false,false,false,false,false));
	this.pack();
    this.setSize(this.getWidth() + 20, this.getHeight() + 10);
    this.context = context;
    this.dialogType = dialogType;
    this.listName = listName;
    
    
    // Unlike the add dialog, any non-null name is copied here, including "Unknown", and the field
    // is not disabled; mcastModPanel must already have been set by createPanel.
    if(listName != null)
    {
    	mcastModPanel.getNameField().setText(listName);
    }
   
    
  }
  
  
  
  protected boolean isDataValid(BaseData newData)
  {
	  return true;
  }

  /**
   * Invoked after a successful modify is completed
   * @param newData the data object that was modified.
   */
  
  protected void postModifyProcess(final BaseData newData)
  {
	  // Closes the dialog once a modify has succeeded.
	  closeWasChosen();
  }

  protected void modifyWasChosen()
  {
	  // Switches the base dialog from its ADD start to MOD, so the inherited modify handling sees
	  // a modify-type dialog.
	  setDialogType(CZFWBaseDialog.MOD);
	  super.modifyWasChosen();
  }
  

  /**
   * The title for the dialog
   **/
  protected String getTitleString()
  {
      
      return getResourceString("ModifyMCastCL");          
  }
  
  /**
   *  Sets the control id and the original list values on the data object.
   */
  public void setSpecialAttributeValues(BaseData dataObject)
  { 
      // Other data types are left untouched, as are MOD values ADD_ADD and MODIFY_ADD, for which
      // no control id or originals are recorded.
      if(dataObject instanceof CSBulkMCListData)
      {
    	  CSBulkMCListData data = (CSBulkMCListData) dataObject;   
    	  
    	  int controlId =0;
          
    	if(MOD == MODIFY_MODIFY){
    		
    		// Requires the context's first object to hold CSMcastControlListData and its parent to
    		// hold CSMcastControlListsData; either cast fails otherwise.
    		CSMcastControlListData mcastListdata =(CSMcastControlListData)context.getFirst().getData();
    		
    		CSMcastControlListsData mcastListsdata =(CSMcastControlListsData)context.getFirst().getParent().getData();
    		
			controlId = mcastListdata.getControlId().getCurrentValue();
			
			data.getLists().setControlId(controlId);
			
			String originalIP = mcastListdata.getIpAddress().getCurrentValueAsString();
			
			// The original name is the listName given to the constructor, not a value read from
			// the data.
			String originalName = listName;
			
			int originalPrecedence = mcastListdata.getPrecedence().getCurrentValue();
			data.setOrigIP(originalIP);
			
			data.setOrigListsName(originalName);
			
			data.setOrigPrecedence(originalPrecedence);
    	}
    	
		// ADD_MODIFY records the same control id and originals, but reads only the first object
		// and not its parent.
		if (MOD == ADD_MODIFY) {

			CSMcastControlListData mcastListdata = (CSMcastControlListData) context
					.getFirst().getData();

			controlId = mcastListdata.getControlId().getCurrentValue();

			data.getLists().setControlId(controlId);

			String originalIP = mcastListdata.getIpAddress()
					.getCurrentValueAsString();

			int originalPrecedence = mcastListdata.getPrecedence()
					.getCurrentValue();

			data.setOrigIP(originalIP);

			data.setOrigListsName(listName);

			data.setOrigPrecedence(originalPrecedence);
		}
      	
      	
      }
     	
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
			
			// Both ancestor depths are tested in turn: a DeviceHandle two levels up gives
			// ADD_MODIFY, and one four levels up overrides that with MODIFY_MODIFY, so when both
			// match MOD ends as MODIFY_MODIFY.
			if(getContext().getSelection(0).getParent().getParent().getHandle() instanceof DeviceHandle)
			{
				h = getContext().getSelection(0).getParent().getParent().getHandle();
				MOD= ADD_MODIFY;
			}
			
			if(getContext().getSelection(0).getParent().getParent().getParent().getParent().getHandle() instanceof DeviceHandle)
			{
				h = getContext().getSelection(0).getParent().getParent().getParent().getParent().getHandle();
				MOD = MODIFY_MODIFY;
			}
			
			
		}
		
		// With no DeviceHandle found, the method returns null.
		if(h instanceof DeviceHandle)
		{
			handle = (DeviceHandle)h;
			// Addressed by the device handle, that device's group and a fixed 0, just as in the
			// add dialog.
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
     return "ModifyMCastCL";     
  }
  

  protected JPanel createButtonPanel ()
  {
	buttonSet = createModifyButtonSet();
	// Drops the plain reset button from the standard modify set.
	buttonSet.removeButton("CZFWStdBtn-Reset");
	if (isModal())
	  buttonSet.setModalDialog(this);

	buttonPanel = new CZFWButtonPanel(buttonSet);

	return buttonPanel;
  }
  

  protected boolean hasDataChanged()
  {
  	return true;
  }
  
  protected CZFWBasePanel createPanel(java.util.Map attrList)
  {
	  // MOD here is whatever the most recent createHandle call in this class set, or 0 if none has
	  // run.
	  mcastModPanel =  new CZSMCastCLModPanel(attrList, getDialogType (),this,MOD);
      return mcastModPanel;
  }
  
  
  /**
   * Determines whether a warning message should be displayed
   * to the user when the modify is successful; always true here.
   */
  protected boolean showModifyWarnings()
  {
      return true;
  }


  private static final CZBaseConfigDialog.Preferences PREFERENCES = 
			    new CZBaseConfigDialog.Preferences(true,false,false,false,false,false);
  private int dialogType;
  private CZSMCastCLModPanel mcastModPanel;
  private CZFWContext context;
  private String listName;
  public static int ADD_ADD = 1;
  public static int MODIFY_ADD= 2;
  public static int MODIFY_MODIFY=3;
  /**
   * ADD_MODIFY exists only in this class; the add dialog keeps its own private copies of the other
   * three values.
   */
  public static int ADD_MODIFY=4;
  private CZFWStandardButtonSet buttonSet;

  /**
   * Public and static, so every instance shares this one value and overwrites it.
   */
  public static int MOD;
}
