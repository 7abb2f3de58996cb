/*
 * Builds an add or modify dialog for a PWE standard configuration record, pairing a settings panel
 * with a scrollable bitset panel. createHandle decides which handle the data object wraps: for ADD
 * it makes a new handle under the selected physical object, and otherwise it reuses the handle
 * already selected. getHierarchy creates the bitset panel and keeps it in a field, so
 * getPweStdConfigBitsetPanel returns null until the hierarchy has been built.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PweStdConfigHandle;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPweStdConfigBitsetPanel;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPweStdConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class CZSPweStdConfigDialog extends CZConfigDialog {
	private CZSPweStdConfigBitsetPanel bitsetPanel;

	public CZSPweStdConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		super(context, parent, dialogType, "properties.pweStdConfig");
		setLocation(550, 200);
		this.setSize(700, 700);
	}

	// constructor for configuring via a parent dialog.
	public CZSPweStdConfigDialog(CZFWContext context, JDialog parent, int dialogType) {
		super(context, parent, dialogType, "properties.pweStdConfig");
		setLocation(550, 200);
		// Opened from another dialog, the window is 800 wide instead of the 700 used for a frame
		// parent.
		this.setSize(800, 700);
	}

	public BaseData createFakeData() {

		// Uses a default-constructed handle instead of calling createHandle, so the selection is
		// never read.
		return new CSPweStdConfigData(new PweStdConfigHandle());
	}

	protected CZFWHierarchy getHierarchy(Map attrList) {

		CZFWHierarchy hierarchy = new CZFWHierarchy();

		bitsetPanel = new CZSPweStdConfigBitsetPanel(attrList, getDialogType(), this);

		hierarchy.addChild(CZFWHierarchy.root, new CZSPweStdConfigPanel(attrList, getDialogType(), this));

		// Only the bitset panel is wrapped in a scroll pane. It is added second, so it follows the
		// settings panel under the root.
		JScrollPane scrollPane = new JScrollPane(bitsetPanel);
		hierarchy.addChild(CZFWHierarchy.root, scrollPane);

		return hierarchy;
	}

	protected BaseData createDataObject() {
		// The cast holds because createHandle returns a PweStdConfigHandle on both branches.
		return new CSPweStdConfigData((PweStdConfigHandle) createHandle());
	}

	protected BaseHandle createHandle() {
		PweStdConfigHandle handle;

		// dialog type 1 creates a new handle under the selected physical object
		if (getDialogType() == CZFWBaseDialog.ADD) {
			PhysicalHandle phyHandle = (PhysicalHandle) context.getSelection(0).getHandle();
			// The new handle takes the user's current group, 0 and the selected handle. That
			// selection must be a PhysicalHandle, or the cast throws ClassCastException.
			handle = new PweStdConfigHandle(CZUser.instance.getCurrentGroup(), 0, phyHandle);
		} else {
			// modify
			handle = (PweStdConfigHandle) context.getSelection(0).getHandle();
		}

		return handle;
	}

	public static void main(String[] args) {
		new CZSPweStdConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
	}

	public CZSPweStdConfigBitsetPanel getPweStdConfigBitsetPanel() {
		return bitsetPanel;
	}

	/**
	 * Closes the dialog after the add button has been pressed.
	 */
	protected boolean closeAfterAdd() {
		return true;
	}
}
