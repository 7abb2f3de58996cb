/*
 * Edits a video cross connection through two panels, a status panel followed by the editable cross
 * connection panel. In add mode the handle is built from the device that owns the selected
 * container and the user's current group; otherwise the selected handle is used as it is. Each
 * constructor stores the high and low shelf slot port strings, which are readable through getters.
 * It then tells every CZSBasePVCPanel among the cross connection panel's component panels that the
 * dialog is built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VideoCrossConnHandle;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWVideoCrossConnContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSBasePVCPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoCrossConnPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSVideoCrossConnStatusPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSVideoCrossConnConfigDialog extends CZConfigDialog {
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);
	/**
	 * Assigned in getHierarchy; initMembers dereferences it, so it must be set before the
	 * constructor body reaches initMembers.
	 */
	CZSVideoCrossConnPanel videoCrossConnPanel;

	/**
	 * A constructor for the CZSVideoCrossConnConfigDialog
	 * 
	 * @param context
	 * @param frame
	 * @param dlgType
	 * @param hiShelfSlotPort
	 * @param loShelfSlotPort
	 */
	public CZSVideoCrossConnConfigDialog(CZFWContext context, JDialog frame, int dlgType, String hiShelfSlotPort, String loShelfSlotPort) {
		super(context, frame, dlgType, "properties.videoCrossConn", DEF_PREF);
		// The port strings are stored before the panels are notified, so the notified panels can
		// already read them through the getters.
		initMembers(hiShelfSlotPort, loShelfSlotPort);
	}

	public CZSVideoCrossConnConfigDialog(CZFWContext context, JFrame frame, int dlgType, String hiShelfSlotPort, String loShelfSlotPort) {
		super(context, frame, dlgType, "properties.videoCrossConn", DEF_PREF);
		initMembers(hiShelfSlotPort, loShelfSlotPort);
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		// The status panel is added before the editable panel.
		hierarchy.addChild(CZFWHierarchy.root, new CZSVideoCrossConnStatusPanel(attrList, getDialogType(), this));
		videoCrossConnPanel = new CZSVideoCrossConnPanel(attrList, getDialogType(), getContext(), this);
		hierarchy.addChild(CZFWHierarchy.root, videoCrossConnPanel);

		return hierarchy;
	}

	protected void addWasChosen() {
		super.addWasChosen();
		// Each add shifts the window one pixel right of where it is; after three adds it sits
		// three pixels right of its start.
		Point p = getLocation();
		setLocation(p.x + 1, p.y);
	}

	public BaseData createFakeData() {
		return new CSVideoCrossConnData();
	}

	public String getHighShelfSlotPort() {
		return hiShelfSlotPort;
	}

	public String getLowShelfSlotPort() {
		return loShelfSlotPort;
	}

	protected BaseData createDataObject() {
		return new CSVideoCrossConnData((VideoCrossConnHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		VideoCrossConnHandle handle;
		// In add mode the selection must be a CZFWVideoCrossConnContainer whose parent holds a
		// DeviceHandle; the new handle uses the user's current group and index 0.
		if (getDialogType() == CZFWBaseDialog.ADD) {
			CZFWVideoCrossConnContainer obj = (CZFWVideoCrossConnContainer) context.getSelection(0);
			int groupId = CZUser.instance.getCurrentGroup();
			handle = new VideoCrossConnHandle((DeviceHandle) obj.getParent().getHandle(), groupId, 0);
		} else {
			handle = (VideoCrossConnHandle) getContext().getSelection(0).getHandle();
		}
		return handle;
	}

	/**
	 * Sets local variables for high&low shelf slot port
	 */
	private void initMembers(String hiPort, String loPort) {
		hiShelfSlotPort = hiPort;
		loShelfSlotPort = loPort;

		// Component panels that are not CZSBasePVCPanel are skipped.
		Vector vec = videoCrossConnPanel.getComponentPanels();
		for (int i = 0; i < vec.size(); i++) {
			if (vec.get(i) instanceof CZSBasePVCPanel) {
				CZSBasePVCPanel panel = (CZSBasePVCPanel) vec.get(i);
				panel.dialogConstructed();
			}
		}

	}

	protected String getHelpID() {
		return "VideoCrossConnConfig";
	}

	public static void main(String[] args) {
		// Built with a null context, a fresh JDialog owner, dialog type 1 and no port strings.
		new CZSVideoCrossConnConfigDialog(null, new JDialog(), 1, null, null);
	}

	
	/**
	 * Set only by initMembers and may be null, as main passes null for both.
	 */
	private String hiShelfSlotPort;
	private String loShelfSlotPort;
}
