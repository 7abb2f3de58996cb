/*
 * Opens a dialog that shows MTAC test results for the device behind the current selection. The
 * base dialog gets a panel from createPanel, a data object from createDataObject and a Close-only
 * button row. createDataObject builds its CSMTACData around the MTACHandle that createHandle
 * derives from the first selected object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.CZSMtacTestResultsPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZSMtacTestResultsDialog extends CZSimpleConfigDialog
{
	public CZSMtacTestResultsDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.malcDevice");
		
	}

	public CZSMtacTestResultsDialog(CZFWContext context, JDialog parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.malcDevice");
		
	}
	
	/**
	 * Returns a CSMTACData whose attributes are made by createAllAttributes, without tying it to
	 * any handle.
	 */
	public BaseData createFakeData()
	{
	   CSMTACData dataObj = new CSMTACData();
	   dataObj.createAllAttributes();
	   return dataObj;
	   
	}
	
	/**
	 * The results panel receives the attribute map unchanged, operation code 2 and this dialog as
	 * its container.
	 */
	protected CZFWBasePanel createPanel(Map attrList){
		    return new CZSMtacTestResultsPanel(attrList, 2, this);  

	}
	
	protected BaseData createDataObject()
	{
		return new CSMTACData((MTACHandle) createHandle());
	}
	
	/**
	 * Only the first selection is read. A 1U product carries the device handle in its own data.
	 * Any other object must sit under a "Device" parent instance, and that parent's handle is used
	 * instead. Both casts assume a MALC device handle.
	 */
	protected BaseHandle createHandle()
	{
		// The selection is either a 1U product or an object contained in a device
		MALCDeviceHandle deviceHandle = null;
		CZFWBaseObject baseObject = context.getSelection(0);
		if (baseObject instanceof CZFW1UProduct)
		{
			deviceHandle = (MALCDeviceHandle) baseObject.getData().getHandle();
		}
		else
		{
			deviceHandle = (MALCDeviceHandle) baseObject.getParentInstance("Device").getHandle();
		}

		
		// Get the group id from the user instance
		MTACHandle handle = new MTACHandle(CZUser.instance.getCurrentGroup(), 
		           1, 
		           deviceHandle);
		
		// The new MTACHandle combines the user's current group, the value 1 and the resolved
		// device handle.
		return handle;
	}

	protected JPanel createButtonPanel(){
		CZFWStandardButtonSet buttonSet = 
			new CZFWCloseButtonSet(this, getHelpID());
	
		buttonPanel = new CZFWButtonPanel(buttonSet);
		// The close set is built with the help ID, but its help button is removed here, so only
		// Close is left.
		buttonPanel.removeButton("CZFWStdBtn-Help");
		
		return buttonPanel;
	}
	
	protected String getTitleString(){
		return getDisplayString("ResultsDialog");
	}



}
