package com.dorvovan.zms.cz.nv.views.allDevices.components;

import com.dorvovan.zms.cz.app.CZAAppToolbar;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.resources.menus.CZRHowToAction;

/**
 * NVAllDevicesToolBar class extends CZAAppToolbar. It is used as the toolBar for
 * all deviceview window. This toolbar displays the actions DeviceForward, Add,
 * Delete, ManageDevice, Refresh and HowTo.
 */

public class NVAllDevicesToolBar extends CZAAppToolbar {

	/**
	 * This method is used to populate the toolbar with Add, Delete, and ManageDevice
	 * option for ZMSLT.
	 */
	protected void addActions() {
		// Uses the same help id and action names as the all-devices menu bar, so menu and toolbar
		// act on the same actions.
		CZFWAction action = resourceFactory.getAction("DeviceForwardAction");
		action.setTooltipText("Go forward to Managed Device View");
		addAction(action);
		// The two separators in a row make a wider gap between the forward button and the device
		// actions.
		addSeparator();
		addSeparator();

		// add
		action = configFactory.getAction("Add");
		action.setIcon(getImage("addDeviceZMSLt.gif"));
		addAction(action);

		// delete
		action = configFactory.getAction("Delete");
		action.setIcon(getImage("deleteDeviceZMSLt.gif"));
		addAction(action);

		addSeparator();

		addAction(configFactory.getAction("ManageDevice"));

		addSeparator();

		// Refresh comes from the shared global refresh action rather than configFactory.
		action = getRefreshGlobalAction();
		action.setIcon(getImage("refreshZMSLt.gif"));
		addAction(action);

		addSeparator();
		addSeparator();

		// The cast assumes the "HowTo" resource is a CZRHowToAction; any other type throws
		// ClassCastException here.
		CZRHowToAction howToAction = (CZRHowToAction) resourceFactory.getAction("HowTo");
		howToAction.setIcon(getImage("howto.gif"));
		howToAction.setHelpId("globalViewHowTo");
		addAction(howToAction);
	}
}
