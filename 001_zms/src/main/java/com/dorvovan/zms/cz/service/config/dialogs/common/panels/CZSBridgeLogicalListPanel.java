/*
 * Shows a table of bridge logical interfaces, with name and ifIndex columns, and allows at most
 * one such interface per selection. Choosing add does not add at once. addWasChosen sets a flag
 * and requests a fresh list. listReceived then lets the base class handle the list, clears the
 * flag and calls add, which checks the refreshed row count.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.List;
import java.util.Vector;

public class CZSBridgeLogicalListPanel extends CZListConfigPanel {

	public CZSBridgeLogicalListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.bridgeLogical", op, "Bridge_Logical", context,
				container);
	}

	protected void listReceived(List data) {
		super.listReceived(data);

		// The flag is cleared before add() so that later list refreshes not started by an add
		// choice do not reopen the add path.
		if (addWasSelected) {
			addWasSelected = false;
			add();
		}

	}

	protected void modifyRow(int row, BaseData data) {
		CSBridgeLogicalData logicalData = (CSBridgeLogicalData) data;

		// Column indexes must match addColumnsToTable and createTableRowVector: 0 is the name and
		// 1 is the ifIndex.
		setValueAt(row, 0, logicalData.getLogicalName().getCurrentValueAsString());
		setValueAt(row, 1, logicalData.getIfIndex().getCurrentValueAsString());

	}

	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {

			CSBridgeLogicalData logicalData = (CSBridgeLogicalData) dataList.elementAt(i);

			Vector child = new Vector();
			child.addElement(logicalData.getLogicalName().getCurrentValueAsString());
			child.addElement(logicalData.getIfIndex().getCurrentValueAsString());

			children.addElement(child);

		}
		return children;
	}

	protected void addColumnsToTable() {
		table.addColumn(getString("Name"), 0);
		table.addColumn(getString("IfIndex"), 1);
	}

	protected String getModelFactoryType() {
		return PANEL_NAME_KEY;
	}

	protected void addWasChosen() {
		addWasSelected = true;
		makeListRequest();
	}

	/**
	 * Adds a bridge interface only if none exists yet; otherwise informs the user.
	 */
	private void add() {
		// This runs on the list just received, so an empty table means no bridge interface exists
		// yet; any row leads to the info dialog instead.
		if (table.getRowCount() == 0) {
			super.addWasChosen();
		} else {
			String errMsg = getString("Only_one_BridgeInterface_Allowed_on_port");

			// The message names a PVC when the first selected object is an ATM VCL endpoint, and a
			// port otherwise.
			if (getContext().getSelection(0).getData() instanceof CSVclAtmEndPointData) {
				errMsg = getString("Only_one_BridgeInterface_Allowed_on_pvc");
			}

			CZFWOptionDialog.showInfo(getContainer().getParentDialog(), errMsg);
		}
	}

	private boolean addWasSelected = false;

	private static final String PANEL_NAME_KEY = "BridgeLogical";
}
