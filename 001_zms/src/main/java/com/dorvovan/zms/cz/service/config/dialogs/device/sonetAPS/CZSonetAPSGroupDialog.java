/*
 * Builds the configuration dialog for a SONET APS group, in the same way as the channel dialog.
 * The constructors pass a fixed resource key and DEF_PREFERENCES to the superclass.
 * createDataObject wraps the ApsGroupConfigHandle that createHandle takes from the context's first
 * selection. Its panel tree is deeper, and one panel is fed from the context rather than the
 * attribute map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ApsGroupConfigHandle;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSChannelListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSGroupFailurePanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSGroupPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSGroupStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels.CZSonetAPSK1K2StatusPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSonetAPSGroupDialog extends CZConfigDialog
{

	public CZSonetAPSGroupDialog(CZFWContext context, JDialog parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.sonetAPSGroup", DEF_PREFERENCES);
	}

	public CZSonetAPSGroupDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, dialogType, "properties.sonetAPSGroup", DEF_PREFERENCES);
	}

	public BaseData createFakeData()
	{
		return new CSApsGroupConfigData();
	}

	/**
	 * The root gets, in order, the group panel, the status panel and the channel list panel.
	 * Nested under the status panel are the failure panel and two K1/K2 status panels.
	 */
	protected CZFWHierarchy getHierarchy(Map attrList)
	{
		CZFWHierarchy hierarchy = new CZFWHierarchy();

		// Created before anything is added to the root because it is the parent of three nested
		// panels.
		CZSonetAPSGroupStatusPanel status = new CZSonetAPSGroupStatusPanel(getDialogType(), attrList, this);

		hierarchy.addChild(CZFWHierarchy.root, new CZSonetAPSGroupPanel(getDialogType(), attrList, this));
		hierarchy.addChild(CZFWHierarchy.root, status);

		hierarchy.addChild(status, new CZSonetAPSGroupFailurePanel(getDialogType(), attrList, this));

		// One panel class serves both receive and transmit; the two instances differ only in the
		// two string arguments.
		hierarchy.addChild(status, new CZSonetAPSK1K2StatusPanel(getDialogType(), attrList, this, "RcvStatus",
				"groupK1K2Receive"));
		hierarchy.addChild(status, new CZSonetAPSK1K2StatusPanel(getDialogType(), attrList, this, "TxStatus",
				"groupK1K2Transmit"));

		// This is the only panel here given the context instead of the attribute map.
		hierarchy.addChild(CZFWHierarchy.root,
						   new CZSonetAPSChannelListPanel(getDialogType(), getContext(), this));
		return hierarchy;
	}

	protected BaseData createDataObject()
	{
		return new CSApsGroupConfigData((ApsGroupConfigHandle) createHandle());
	}

	protected BaseHandle createHandle()
	{
		// The first selection's handle must be an ApsGroupConfigHandle, or the cast throws
		// ClassCastException.
		return (ApsGroupConfigHandle) getContext().getSelection(0).getHandle();
	}

	protected static CZBaseConfigDialog.Preferences DEF_PREFERENCES = new CZBaseConfigDialog.Preferences(true, true, true, false,
			true, true);

}
