/*
 * Dialog for ATM VC cross-connects, built from two panels under the hierarchy root: a status panel
 * and a cross-connect panel that the dialog keeps in a field. Both constructors store the high and
 * low shelf/slot/port strings, then notify each PVC panel among the cross-connect panel's
 * components that the dialog is built. That step reads crossConnPanel, which only getHierarchy
 * sets, so getHierarchy must have run first. In add mode a new handle is built under the selected
 * container's parent device and the user's current group; otherwise the selection's handle is
 * reused.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWATMVcCrossConnContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSATMVcCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSATMVcStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSCrossConnConfigDialog extends CZConfigDialog
{
	public CZSCrossConnConfigDialog(CZFWContext context, JDialog parent, int dlgType, String highShelfSlotPort,
			String lowShelfSlotPort)
	{
		super(context, parent, dlgType, "properties.atmVcCrossConn", DEF_PREF);
		// Runs after super so that crossConnPanel already exists; both constructors end the same
		// way.
		initMembers(highShelfSlotPort, lowShelfSlotPort);
	}

	public CZSCrossConnConfigDialog(CZFWContext context, JFrame parent, int dlgType, String highShelfSlotPort,
			String lowShelfSlotPort)
	{
		super(context, parent, dlgType, "properties.atmVcCrossConn", DEF_PREF);
		initMembers(highShelfSlotPort, lowShelfSlotPort);
	}

	private void initMembers(String hiPort, String loPort)
	{
		hiShelfSlotPort = hiPort;
		loShelfSlotPort = loPort;

		// Tell the PVC component panels that the dialog has been constructed
		Vector vec = crossConnPanel.getComponentPanels();
		for (int i = 0; i < vec.size(); i++)
		{
			// Only CZSBasePVCPanel components are notified; any other component type is skipped.
			if (vec.get(i) instanceof CZSBasePVCPanel)
			{
				CZSBasePVCPanel panel = (CZSBasePVCPanel) vec.get(i);
				panel.dialogConstructed();
			}
		}
	}

	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		// The status panel is added first, then the cross-connect panel, and both are direct
		// children of the root.
		hierarchy.addChild(CZFWHierarchy.root, new CZSATMVcStatusPanel(attrList, getDialogType(), this));
		crossConnPanel = new CZSATMVcCrossConnPanel(attrList, getDialogType(), getContext(), this);
		hierarchy.addChild(CZFWHierarchy.root, crossConnPanel);
		return hierarchy;
	}

	protected void addWasChosen()
	{
		super.addWasChosen();
		// Each add nudges the dialog one pixel to the right of where it is, for example from (100,
		// 50) to (101, 50).
		Point p = getLocation();
		setLocation(p.x + 1, p.y);
	}

	/**
	 * Returns a data object with an empty handle in it
	 */
	public BaseData createFakeData()
	{
		return new CSATMVcCrossConnData();
	}

	public String getHighShelfSlotPort()
	{
		return hiShelfSlotPort;
	}

	public String getLowShelfSlotPort()
	{
		return loShelfSlotPort;
	}

	protected BaseData createDataObject()
	{
		return new CSATMVcCrossConnData((ATMVcCrossConnHandle) createHandle());
	}

	protected BaseHandle createHandle()
	{
		ATMVcCrossConnHandle handle;
		if (getDialogType() == CZFWBaseDialog.ADD)
		{
			// The cast requires the first selection to be a cross-connect container. Its parent
			// supplies the device handle.
			CZFWATMVcCrossConnContainer obj = (CZFWATMVcCrossConnContainer) context.getSelection(0);
			// The new handle carries the current user's group.
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new ATMVcCrossConnHandle((DeviceHandle) obj.getParent().getHandle(), groupId, 0);
		}
		else
		{
			handle = (ATMVcCrossConnHandle) getContext().getSelection(0).getHandle();
		}
		return handle;
	}

	public static void main(String[] args)
	{
		// Standalone launch with a null context, dialog type 1 and null port strings.
		new CZSCrossConnConfigDialog(null, new JDialog(), 1, null, null);
	}

	/**
	 * Six flags passed to the superclass; CZBaseConfigDialog.Preferences defines what each one
	 * means.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true,
			false, true, true);

	/**
	 * Set once by initMembers and read only through the getters.
	 */
	private String hiShelfSlotPort;

	private String loShelfSlotPort;

	/**
	 * Has no initializer, which matters if getHierarchy runs inside the superclass constructor: an
	 * initializer would run afterwards and overwrite the panel set there.
	 */
	CZSATMVcCrossConnPanel crossConnPanel;
}
