package com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RemoteSwUpgradeHandle;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.remoteSwUpgrade.panels.CZSRemoteSwUpgradeConfigPanel;

import java.util.Map;

import javax.swing.JFrame;

/**
 * This is a single-panel dialog that adds or edits one remote software upgrade entry.
 */
public class CZSRemoteSwUpgradeConfigDialog extends CZSimpleConfigDialog {

	public CZSRemoteSwUpgradeConfigDialog(CZFWContext context,  JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.profiles",
		"com.dorvovan.zms.cz.service.config.",
		PREFERENCES);
	}
	
	/**
     * Create a fake Data object of the appropriate type. This data object is used to store data that may be
     * entered in a dialog. It is compared with the data entered by the user to tell what values have changed.
     * Without this we can't tell what values the user has actually updated. 
     * @return  A fake data object.
     */
    public BaseData createFakeData() {
         return new CSRemoteSwUpgradeData(new RemoteSwUpgradeHandle());
    } // createFakeData

    /**
     * Create and return the unique CZ Panel used in the remote software upgrade dialog.
     * @param attrList Contains information on which attributes need to be added based on S-Version and Product.
     */
	
	protected CZFWBasePanel createPanel(Map attrList)
	{
		return(new CZSRemoteSwUpgradeConfigPanel(getDialogType(), attrList, this)); 
	}
	
	 
	/**
     * Create a Data object of the appropriate type. This data object is sent to the server
     * to actually run the transaction. It should contain the data entered on the dialog along with
     * the data contained in the handle.
     * @return  A data object that is to be sent to the CS object for execution.
     */
	protected BaseData createDataObject() {
		return new CSRemoteSwUpgradeData((RemoteSwUpgradeHandle)createHandle());
	}
		
	/**
     * Create a Handle object of the appropriate type. For an add dialog the handle is built
     * from the selected object's parent device; otherwise the selected object's handle is used.
     * @return  A Handle object that is to be sent to the CS object for execution.
     */
    protected BaseHandle createHandle() 
	{
		RemoteSwUpgradeHandle handle;
				
		// A dialog type of 1 is the add case. The entry does not exist yet, so its handle is built
		// from the enclosing device.
		if (getDialogType() == CZFWBaseDialog.ADD) 
		{	
			// This expects selection 0 to have a Device ancestor. If it has none,
			// getParentInstance's result is dereferenced and fails.
			DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
			// The 0 is passed as the second argument of the new handle.
			handle = new RemoteSwUpgradeHandle(deviceHandle, 0);
		} 
        else 
		{
			// For any other dialog type, the selected object must already be a RemoteSwUpgrade
			// node, or the cast fails.
			handle = (RemoteSwUpgradeHandle)context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * These are the six Preferences flags passed as fixed values to CZBaseConfigDialog.
	 */
	private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(false, true, false, true, false, true);
		

	}
