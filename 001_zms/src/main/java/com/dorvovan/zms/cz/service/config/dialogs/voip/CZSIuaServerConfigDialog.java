/*
 * Dialog for adding or editing an IUA server entry on a device. Unlike the simple dialogs it
 * extends CZConfigDialog with a fixed preferences object and closes after an add, and getHierarchy
 * builds a one-panel hierarchy with the config panel under the root. createDataObject wraps the
 * handle from createHandle, which either makes a new handle from the selected object's device or
 * reuses the selected object's own handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSIuaServerConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**********************************************************************
* CZSIuaServerConfigDialog - HDM Implementation                       *
**********************************************************************/
/**
 * <code>CZSIuaServerConfigDialog</code>
 * This class configures the IuaServer "Service".
 */
public class CZSIuaServerConfigDialog extends CZConfigDialog {
  private static final long serialVersionUID = 1L;
    private CZSIuaServerConfigPanel iuascPanel;

    public CZSIuaServerConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP", vsConfigDialogPreferences);
	// Both constructors set this, so the close-after-add behaviour does not depend on whether the
	// parent is a frame or a dialog.
	setCloseAfterAdd(true);
    }

    public CZSIuaServerConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
	super(context, parent, dialogType, "properties.voIP", vsConfigDialogPreferences);
	setCloseAfterAdd(true);
    }

    @Override
    public BaseData createFakeData() {
	return new CSIuaServerData(new IuaServerHandle());
    }

    /**
     * Builds a hierarchy holding only the config panel, attached directly under the root, so the
     * dialog shows a single panel. The first selection's Device instance is passed to
     * getDeviceVersion before the panel is built, and the panel is kept in iuascPanel until
     * dispose.
     */
    protected CZFWHierarchy getHierarchy(Map attrList) {
	CZFWHierarchy h = new CZFWHierarchy();
	CZFWBaseDevice device = (CZFWBaseDevice) context.getSelection(0).getInstance("Device");
	CZFWVersion.getDeviceVersion(device);

	iuascPanel = new CZSIuaServerConfigPanel(getDialogType(), attrList, this);
	h.addChild(CZFWHierarchy.root, iuascPanel);
	return h;

    }

    protected BaseData createDataObject() {
	return new CSIuaServerData((IuaServerHandle) createHandle());
    }

    /**
     * In ADD mode the new handle is built from the device handle alone, unlike the ISDN dialog,
     * which also passes a group and an index; in other modes the first selection's handle must be
     * an IuaServerHandle or the cast throws.
     */
    protected BaseHandle createHandle() {
	IuaServerHandle handle;
	// dialog type 1 adds a new entry under the selected device
	if (getDialogType() == CZFWBaseDialog.ADD) {
	    DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParentInstance(
		    "Device").getHandle();
	    handle = new IuaServerHandle(deviceHandle);
	} else {
	    handle = (IuaServerHandle) context.getSelection(0).getHandle();
	}
	return handle;
    }

    protected String getHelpID() {
	return "ConfigModIuaServer";
    }

    protected String getDialogTitleKey() {
	return "IuaServer";
    }

    /**
     * Drops the panel reference before the base class disposes the dialog.
     */
    public void dispose(){
    	iuascPanel = null;

    	super.dispose();
    }

    /**
     * Static and shared by all instances; it is set when the class loads, before any constructor
     * runs, so placing it after the constructors does not leave it null for the super calls.
     */
    private static final CZBaseConfigDialog.Preferences vsConfigDialogPreferences = new CZBaseConfigDialog.Preferences(
		false, // multi-panel
		false, // resizable
		false, // wizard
		false, // apply button
		true, // refresh
		true); // controls panel - left hand side

}
