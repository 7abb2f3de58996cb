package com.dorvovan.zms.cz.service.config.dialogs.ig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSDS3CardData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWS100A;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSAdminPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSChannelsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSSapi0Panel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSSapi1Panel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSSvcStatePanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.panels.CZSTimersPanel;
import com.dorvovan.zms.cz.service.config.dialogs.ig.workflow.CZSGr303IgWorkflowDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSIgConfigDialog extends CZConfigDialog {
	/**
	 * Constructor
	 * 
	 * @param currentContext
	 *            - CZFWContext
	 * @param framework
	 *            - JFrame
	 * @param operation
	 *            - dialog type
	 */
	public CZSIgConfigDialog(CZFWContext currentContext, JFrame framework, int operation) {
		super(currentContext, framework, operation, "properties.ig");

		super.setCloseAfterAdd(true);

		// Taken before checkSWVersion() runs, since the BAN branch lists DS3 cards under this
		// device handle.
		deviceHandle = (DeviceHandle) currentContext.getSelection(0).getParentInstance("Device").getHandle();

		// Create a Delegate object and set its notification listener
		// to "this", so we can be notified when the requested
		// List data is received
		listDelegate = new CZSListDelegate();

		// Anonymous inner class, calls listReceived() when done
		listDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object arg1) {
				// The list delegate calls back asynchronously; listReceived may then add the
				// channels panel after the dialog is built.
				listReceived(listDelegate.getObjectType(), (List) arg1);
			}
		});
		// Decides whether a channels panel is added and whether it shows the table; for some
		// device types this finishes later through a callback.
		checkSWVersion();
	}

	/**
	 * Constructor
	 * 
	 * @param currentContext
	 *            - CZFWContext
	 * @param dialog
	 *            - JDialog
	 * @param operation
	 *            - dialog type
	 */
	public CZSIgConfigDialog(CZFWContext currentContext, JDialog dialog, int operation) {
		super(currentContext, dialog, operation, "properties.ig");

		super.setCloseAfterAdd(true);

		deviceHandle = (DeviceHandle) currentContext.getSelection(0).getParentInstance("Device").getHandle();

		// Create a Delegate object and set its notification listener
		// to "this", so we can be notified when the requested
		// List data is received
		listDelegate = new CZSListDelegate();

		// Anonymous inner class, calls listReceived() when done
		listDelegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object arg1) {
				listReceived(listDelegate.getObjectType(), (List) arg1);
			}
		});
		// Same version check as the frame constructor; both must stay alike.
		checkSWVersion();
	}

	/**
	 * method used to create a fake CSGr303IgData obj
	 */
	public BaseData createFakeData() {
		// Sample values only, filling every tab without a device.
		CSGr303IgData ig = new CSGr303IgData(new Gr303IgHandle());
		ig.setName("Art Vandelay");
		ig.setSwitchType(2);
		ig.setAdminStatus(1);
		ig.setSapi0Frames(13);
		ig.setSapi0N200(100);
		ig.setSapi0PpsMode(2);
		ig.setSapi0T200(150);
		ig.setSapi0T203(80);
		ig.setSapi1Frames(17);
		ig.setSapi1N200(101);
		ig.setSapi1PpsMode(3);
		ig.setSapi1T200(300);
		ig.setSapi1T203(250);
		ig.setT303(3200);
		ig.setT396(11700);

		return ig;
	}

	/**
	 * Method to get the structure of the tabs/panels
	 * 
	 * @param attrList
	 *            - attribute list organized as a HashMap
	 * @return display hierarchy (tree)
	 */
	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy h = new CZFWHierarchy();

		adminPanel = new CZSAdminPanel(attrList, getDialogType(), this);
		CZSStatusPanel statusPanel = new CZSStatusPanel(attrList, getDialogType(), this);

		h.addChild(CZFWHierarchy.root, adminPanel);
		h.addChild(adminPanel, new CZSSapi0Panel(attrList, getDialogType(), this));
		h.addChild(adminPanel, new CZSSapi1Panel(attrList, getDialogType(), this));
		h.addChild(adminPanel, new CZSTimersPanel(attrList, getDialogType(), this));
		h.addChild(CZFWHierarchy.root, statusPanel);
		h.addChild(statusPanel, new CZSSvcStatePanel(attrList, getDialogType(), this));

		return h;
	}

	/**
	 * Method to create a BaseData object for the handle from createHandle()
	 * 
	 * @return BaseData
	 */
	protected BaseData createDataObject() {
		return new CSGr303IgData((Gr303IgHandle) createHandle());
	}

	/**
	 * Method to create a BaseHandle object
	 * 
	 * @return BaseHandle
	 */
	protected BaseHandle createHandle() {
		/*
		 * The handle is created based on whether we are creating a new instance or
		 * working on an existing one (in which case it is taken from the context).
		 */
		Gr303IgHandle handle = null;
		// Dialog type 1 builds a new handle in the user's current group with index 0 under the
		// selected device; any other type reuses the selected object's handle.
		if (getDialogType() == CZFWBaseDialog.ADD) {
			handle = new Gr303IgHandle(CZUser.instance.getCurrentGroup(), // group
					0,
					(DeviceHandle) context.getSelection(0).getParentInstance("Device").getHandle() // device handle
			);
		} else {
			// editing an existing one
			handle = (Gr303IgHandle) context.getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * method postAddProcess: Override in order to do any wizard type stuff if we are
	 * adding.
	 * 
	 * @param newData
	 *            - BaseData
	 */
	protected void postAddProcess(BaseData newData) {
		CSGr303IgData ig = (CSGr303IgData) getDialogData();
		CZFWContext modContext = new CZFWContext();

		CZFWInterfaceGroup igObj = new CZFWInterfaceGroup(ig, getContext().getSelection(0));
		modContext.addSelection(igObj);

		// Opens the workflow dialog on a wrapper of the added data, before the base class finishes
		// its own add processing.
		new CZSGr303IgWorkflowDialog((JFrame) getOwner(), getDialogType(), modContext, ig);

		super.postAddProcess(newData);
	}

	/**
	 * method setDataObject: populate the dialog components with the data
	 * 
	 * @param data
	 *            - the BaseData
	 */
	protected void setDataObject(BaseData data) {
		super.setDataObject(data);

		// The channels panel may not exist yet when data arrives; addChannelsPanel does the same
		// initialization later, and the flag makes sure it runs once.
		if (channelsPanel != null && !initialized) {
			channelsPanel.initChannelChoices(deviceHandle, (CSGr303IgData) data);
			initialized = true;
		}
	}

	protected void setSpecialAttributeValues(BaseData dataObject) {
		// This reads the data field, not the dataObject parameter.
		CSGr303IgData newData = (CSGr303IgData) data;
		newData.setOverWriteFlag(getOverwriteAction());
	}

	protected Dimension getExactSize() {
		return new Dimension(this.getWidth(), this.getHeight() + 200);
	}

	public String getNotificationSubject() {
		return "Gr303IgTrap";
	}

	protected void listReceived(String objectType, List list) {
		// An empty list adds no channels panel and leaves showLMapTable unchanged.
		if (list.size() > 0) {
			Object obj = list.get(0);
			// be really paranoid
			if (obj != null && obj instanceof CSDS3CardData) {
				CSDS3CardData data = (CSDS3CardData) list.get(0);
				String version = data.getSwRunningVersion().getCurrentValueAsString();
				// The table is shown only when the DS3 card software is version 1.5 or later.
				showLMapTable = !CZFWVersion.isCardSwVersion_LessThan_1_5(version);
				// need to add channels panel after data successfully fetched
				addChannelsPanel(this.showLMapTable);
			} else {
				// if not card, cancel out
				showLMapTable = false;
			}
		}
	}

	protected int getNumberOfPanels() {
		return 3;
	}

	protected boolean showModifyWarnings() {
		boolean modify = true;
		CSGr303IgData igData = (CSGr303IgData) getDataObject();
		// A switch type change is only accepted while the admin status value is 2; otherwise the
		// change is undone and the modify is refused.
		int status = igData.getAdminStatus().getCurrentValue();

		// reject a switch type change unless the admin status is 2
		if (status != 2 && igData.getSwitchType().hasChanged()) {
			// show error (only one option available)
			CZFWOptionDialog.showError(this, this.getDisplayString("Switch_Type_Error"));
			// reset admin panel to original value
			adminPanel.resetSwitchType();
			modify = false;
		}

		return modify;
	}

	private void checkSWVersion() {
		CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");

		// Without a parent device no channels panel is ever added.
		if (device == null) {
			return;
		}

		if (device.getType().equals("S100AE1_Device")
				|| device.getType().equals("S100AT1_Device")) {
			CZFWS100A s100 = (CZFWS100A) device;
			String version = s100.getSwRunningVersion();
			// S100A devices report their version directly, so the panel is added right away.
			showLMapTable = !CZFWVersion.isCardSwVersion_LessThan_1_5(version);
			addChannelsPanel(this.showLMapTable);
		} else if (device.getType().equals("BAN_Device")) {
			// the DS3 card's software version is checked in listReceived()
			listDelegate.setParent(this.deviceHandle);
			listDelegate.setObjectType("DS3_Card");
			listDelegate.list();
		} else {
			// ask the device for its voice type
			((CZFWDevice) device).getVoiceType(new CZFWNotifyListener() {
				public void notify(Object arg1) {
					// Other devices get the channels panel, always with the table, only when their
					// voice type is GR-303.
					if (CZFWModelUtils.DeviceVoiceType.isGr303Device((Integer) arg1)) {
						addChannelsPanel(true);
					}
				}
			});
		}

	}

	private void addChannelsPanel(boolean showLMapTable) {
		// Dialog type 2 never shows the table, whatever the caller asked.
		if (getDialogType() == CZFWBaseDialog.VIEW) {
			// no table for this dialog type
			showLMapTable = false;
		}
		channelsPanel = new CZSChannelsPanel(getAttrList(), getDialogType(), this, showLMapTable);
		// The admin panel must already exist; getHierarchy creates it, so this relies on the
		// hierarchy being built before any path that adds this panel.
		channelsPanel.setIgNameProvider(adminPanel);
		addPanelToDialog(channelsPanel);
		// Covers the case where data was set before the panel existed, so setDataObject skipped
		// initialization.
		if (!initialized && data != null) {
			channelsPanel.initChannelChoices(deviceHandle, (CSGr303IgData) data);
			initialized = true;
		}
	}

	public static void main(String args[]) {
		new CZSIgConfigDialog(null, new JFrame(), 0);
	}

	private DeviceHandle deviceHandle;
	private CZSChannelsPanel channelsPanel;
	private CZSAdminPanel adminPanel;
	private boolean showLMapTable = false;
	private boolean initialized = false;
	private CZSListDelegate listDelegate;

}
