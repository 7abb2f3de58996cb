/*
 * Single-panel dialog for one external alarm input of a GigaMux device. The panel is created in
 * createPanel and released in dispose. The data object wraps a handle from createHandle: a new
 * alarm handle under the selection's "Device" ancestor when adding, or the selected alarm's handle
 * otherwise. This dialog does not override setObjectGroup, unlike the static route dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxExtAlarmHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSSysExternalAlarmInputConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * External Alarm Input dialog
 */
public class CZSSysExternalAlarmInputConfigDialog extends CZSimpleConfigDialog
{
    /**
     * Assigned by createPanel and set to null in dispose.
     */
    private CZSSysExternalAlarmInputConfigPanel almPanel;

    /**
     * Constructor
     * @param context the current context
     * @param dialogType edit type flag
     */
    public CZSSysExternalAlarmInputConfigDialog(CZFWContext context, JFrame frame,
                                                int dialogType)
    {
        super(context, frame, dialogType, "properties.gigaMux");
    }

	/**
	 * Overload for opening the dialog from another dialog, not from a frame.
	 */
	public CZSSysExternalAlarmInputConfigDialog(CZFWContext context, JDialog frame,
												int dialogType)
	{
		super(context, frame, dialogType, "properties.gigaMux");
	}

    protected CZFWBasePanel createPanel(Map attrList)
    {
        almPanel = new CZSSysExternalAlarmInputConfigPanel(getDialogType(), attrList, this);
        return almPanel;
    }

    protected BaseData createDataObject()
    {
        // Goes through createHandle, so in add mode each data object receives a new alarm handle
        // tied to the owning device.
        return new CSGigaMuxExtAlarmData((GigaMuxExtAlarmHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        GigaMuxExtAlarmHandle handle;
    	if (getDialogType() == CZFWBaseDialog.ADD)
        {
            // Add mode walks up from the selection to its "Device" instance, and that instance's
            // handle must be a DeviceHandle.
            DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
            handle = new GigaMuxExtAlarmHandle(deviceHandle);
        }
        else
			handle = (GigaMuxExtAlarmHandle)context.getSelection(0).getHandle();

    	return handle;
    }

    public BaseData createFakeData()
    {
        // Placeholder data built on an alarm handle that has no device.
        return new CSGigaMuxExtAlarmData(new GigaMuxExtAlarmHandle());
    }

	protected String getHelpID()
	{
		return "ConfigModSysExternalAlarm";
	}
	
	protected String getDialogTitleKey()
	{
		return "SysExternalAlarmInput";
	}

	/**
	 *	Closes the dialog and cleans up resources.
	 */
	public void dispose()
	{
		// Clears the panel reference first, then lets the base dialog release the rest.
		almPanel = null;
		
		super.dispose();
	}

}//end CZSSysExternalAlarmInputConfigDialog class
