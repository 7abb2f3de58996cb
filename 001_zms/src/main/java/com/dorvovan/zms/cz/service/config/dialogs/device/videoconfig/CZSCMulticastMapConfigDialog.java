/*
 * Edits one multicast map entry on a device inside a single panel. The dialog places that panel in
 * a hierarchy, forwards each new data object to it, and accepts data only when it is a
 * CSMulticastMapData. The handle depends on the mode: a new one is bound to the selected device
 * when adding, and the selected handle is reused otherwise. The video domain list given to the
 * constructor is kept for callers to read back.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddCloseButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels.CZSCMulticastMapConfigPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/*
 * Multicast Map Dialog
 */
public class CZSCMulticastMapConfigDialog extends CZConfigDialog {
	/**
	 * One static preference set is passed to the superclass by both constructors;
	 * CZBaseConfigDialog interprets the six flags.
	 */
	protected static CZBaseConfigDialog.Preferences DEF_PREF = new CZBaseConfigDialog.Preferences(false, true, true, false, true, true);

	/**
	 * A constructor for the CZSCMulticastMapConfigDialog
	 * 
	 * @param context
	 * @param frame
	 * @param dlgType
	 * @param videoDomainList
	 */
	public CZSCMulticastMapConfigDialog(CZFWContext context, JDialog frame, int dlgType, Vector videoDomainList) {
		super(context, frame, dlgType, "properties.videoConfiguration", DEF_PREF);
		// init runs only after the superclass constructor returns, so the domain list is unset
		// until then.
		init(videoDomainList);
	}

	public CZSCMulticastMapConfigDialog(CZFWContext context, JFrame frame, int dlgType, Vector videoDomainList) {
		super(context, frame, dlgType, "properties.videoConfiguration", DEF_PREF);
		init(videoDomainList);
	}

	protected void init(Vector videoDomainList) {
		mVideoDomainList = videoDomainList;
		setSize(650, 550);
	}

	protected String getTitleString() {
		// The device named in the title is the parent of the first context object.
		String device = getContext().getFirst().getParent().getName();
		// Parts are joined with single spaces: prefix, then the mode word from getDialogTypeKey,
		// then the multicast map title text, then the "onDevice" text, then the device name.
		return new StringBuffer().append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")).append(" ")//$NON-NLS-1$
				.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey())).append(" ").append(getDisplayString("MulticastMapConfigTitle")).append(" ")
				.append(getDisplayString("onDevice")).append(" ").append(device).toString();
	}

	/**
	 * Bulk modify shares the Modify title, and any type that is not add or modify falls back to
	 * View.
	 */
	protected String getDialogTypeKey() {
		if (isAdd()) {
			return "Dialog_Title_Add";
		} else if (isMod() || isBulkModify()) {
			return "Dialog_Title_Modify";
		} else if (isView()) {
			return "Dialog_Title_View";
		} else {
			return "Dialog_Title_View";
		}
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		// The panel is kept in a field because setDataObject forwards data to it, so getHierarchy
		// must run before any data arrives.
		multicastMapConfigPanel = new CZSCMulticastMapConfigPanel(attrList, getDialogType(), getContext(), this);

		hierarchy.addChild(CZFWHierarchy.root, multicastMapConfigPanel);

		return hierarchy;
	}

	protected void setDataObject(BaseData newData) {
		// The superclass stores the data first; only then is the panel refreshed from the same
		// object.
		super.setDataObject(newData);
		multicastMapConfigPanel.updateAttributes(newData);
	}

	protected boolean isDataValid(BaseData newData) {
		boolean retVal = true;

		// Null and every type other than CSMulticastMapData are rejected.
		if (newData == null || !(newData instanceof CSMulticastMapData)) {
			retVal = false;
		}

		return retVal;
	}

	protected CZFWStandardButtonSet createAddButtonSet() {
		return new CZFWAddCloseButtonSet(this, this.getHelpID());
	}

	public BaseData createFakeData() {
		return new CSMulticastMapData();
	}

	protected BaseData createDataObject() {
		return new CSMulticastMapData((MulticastMapHandle) createHandle());
	}

	/**
	 * In add mode a selected DeviceHandle yields a new handle with the device's group and index 0,
	 * and any other selection yields an empty handle. In other modes the selected handle is cast
	 * directly, so it must be a MulticastMapHandle.
	 */
	protected BaseHandle createHandle() {
		DeviceHandle handle = null;
		MulticastMapHandle multicastMapHandle = null;
		BaseHandle h = getContext().getSelection(0).getHandle();

		if (isAdd()) {
			if (h instanceof DeviceHandle) {
				handle = (DeviceHandle) h;
				multicastMapHandle = new MulticastMapHandle(handle, handle.getGroup(), 0);
			} else {
				multicastMapHandle = new MulticastMapHandle();
			}
		} else {
			multicastMapHandle = (MulticastMapHandle) h;
		}

		return multicastMapHandle;
	}

	protected String getHelpID() {
		return "MulticastMapConfig";
	}

	/**
	 * No attribute checks are made here; this always reports valid.
	 */
	public boolean validateAttrs() {
		return true;
	}

	public Vector getVideoDomainList() {
		return mVideoDomainList;
	}

	protected Vector mVideoDomainList;
	CZSCMulticastMapConfigPanel multicastMapConfigPanel;
}
