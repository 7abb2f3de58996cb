/*
 * Single-panel dialog for one IMN static route entry of a device. createPanel builds the route
 * panel and keeps a reference to it until dispose. createDataObject wraps whatever handle
 * createHandle returns. Add mode creates a route handle under the "Device" ancestor of the
 * selection, and edit mode casts the selected route's handle. The help id and title key are fixed
 * strings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnStaticRouteHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels.CZSIMNStaticRouteConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Displays a simple dialog box allow configuring data through a panel
 */
public class CZSIMNStaticRouteConfigDialog extends CZSimpleConfigDialog
{
    /**
     * Set in createPanel and cleared in dispose.
     */
    private CZSIMNStaticRouteConfigPanel imnSRPanel;
    /**
     * Constructor
     * @param context the current context
     * @param dialogType edit type flag
     */
    public CZSIMNStaticRouteConfigDialog(CZFWContext context, JFrame frame,
                                         int dialogType)
    {
        super(context, frame, dialogType, "properties.gigaMux");
    }
	
	/**
	 * Accepts a JDialog owner, so the dialog can be opened from another dialog as well as from a
	 * frame.
	 */
	public CZSIMNStaticRouteConfigDialog(CZFWContext context, JDialog frame,
										 int dialogType)
	{
		super(context, frame, dialogType, "properties.gigaMux");
	}

	/**
	 * Deliberately left empty, so route data gets no group assignment here; the device dialogs, by
	 * contrast, pass the current group into their handles.
	 */
	protected void setObjectGroup(BaseData data)
	{
		//do nothing
	}

    protected CZFWBasePanel createPanel(Map attrList)
    {
        imnSRPanel = new CZSIMNStaticRouteConfigPanel(getDialogType(), attrList, this);
        return imnSRPanel;
    }
    
    protected BaseData createDataObject()
    {
        // Each call goes through createHandle, so in add mode every data object gets a freshly
        // built route handle.
        return new CSGigaMuxImnStaticRouteData((GigaMuxImnStaticRouteHandle)createHandle());
    }

    protected BaseHandle createHandle()
    {
        GigaMuxImnStaticRouteHandle handle;
    	if (getDialogType() == CZFWBaseDialog.ADD)
		{
            // In add mode the selection must have an ancestor instance named "Device", whose
            // handle must be a DeviceHandle; the new route belongs to that device.
            DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle();
			handle = new GigaMuxImnStaticRouteHandle(deviceHandle);
        }
        else
			handle = (GigaMuxImnStaticRouteHandle)context.getSelection(0).getHandle();

    	return handle;
    }

    public BaseData createFakeData()
    {
        // The fake data uses a route handle built with no device.
        return new CSGigaMuxImnStaticRouteData(new GigaMuxImnStaticRouteHandle());
    }

	protected String getHelpID()
	{
		return "ConfigModIMNStaticRoute";
	}
	
	protected String getDialogTitleKey()
	{
		return "IMNStaticRoute";
	}

	/**
	 *	Closes the dialog and cleans up resources.
	 */
	public void dispose()
	{
		// The panel reference is dropped before the base dialog's dispose runs.
		imnSRPanel = null;
		
		super.dispose();
	}
}//end CZSIMNStaticRouteConfigDialog class
