/*
 * Lists DynOmciCpeIpServer records in a seven-column table: server index, profile name, host IP
 * option, network mask, gateway, primary DNS and secondary DNS. createTableRowVector builds all
 * rows from the data list, and modifyRow rewrites a single row. Both follow the column order
 * declared in addColumnsToTable, so adding or moving a column means changing all three methods
 * together. The "DynOmciCpeIpServer" type string goes to the superclass and is also returned from
 * getModelFactoryType.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDynOmciCpeIpServerListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "IPServer_List";

	public CZSDynOmciCpeIpServerListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// Uses the superclass constructor without the two trailing boolean flags that the CPE IP
		// list passes.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeIpServer", context, container);
		removeViewButton();
	}

	public void modifyRow(int row, BaseData data) {
		CSDynOmciCpeIpServerData ipsData = (CSDynOmciCpeIpServerData) data;
		setValueAt(row, 0, ipsData.getServerIndex().getCurrentValueAsString());
		setValueAt(row, 1, ipsData.getProfileName().getCurrentValueAsString());
		// The host IP option code, 1 or 2 as set by the server config combo, is shown as its text
		// label.
		setValueAt(row, 2, TypeUtils.getIpServerHostIpText(ipsData.getHostIpOption().getCurrentValue()));
		setValueAt(row, 3, ipsData.getNetMask().getCurrentValueAsString());
		setValueAt(row, 4, ipsData.getGateway().getCurrentValueAsString());
		setValueAt(row, 5, ipsData.getPrimaryDns().getCurrentValueAsString());
		setValueAt(row, 6, ipsData.getSecondaryDns().getCurrentValueAsString());
	}

	protected Vector createTableRowVector(Vector dataList) {
		CSDynOmciCpeIpServerData ipsData;
		int listSize = dataList.size();
		Vector fields;
		// Sized to the data list; an empty list gives an empty vector and no rows.
		Vector objects = new Vector(listSize);

		for (int i = 0; i < listSize; i++) {
			ipsData = (CSDynOmciCpeIpServerData) dataList.get(i);
			// Exactly seven values are added per row, one for each declared column.
			fields = new Vector(7);
			fields.add(ipsData.getServerIndex().getCurrentValueAsString());
			fields.add(ipsData.getProfileName().getCurrentValueAsString());
			fields.add(TypeUtils.getIpServerHostIpText(ipsData.getHostIpOption().getCurrentValue()));
			fields.add(ipsData.getNetMask().getCurrentValueAsString());
			fields.add(ipsData.getGateway().getCurrentValueAsString());
			fields.add(ipsData.getPrimaryDns().getCurrentValueAsString());
			fields.add(ipsData.getSecondaryDns().getCurrentValueAsString());
			objects.add(fields);
		}
		return objects;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeIpServer";
	}

	protected void addColumnsToTable() {
		// Column indices 0 to 6 match the positions used by modifyRow and the add order in
		// createTableRowVector.
		table.addColumn("Server Index", 0);
		table.addColumn("Profile Name", 1);
		table.addColumn("Host IP Option", 2);
		table.addColumn("Network Mask", 3);
		table.addColumn("Gateway",	4);
		table.addColumn("Primary DNS", 5);
		table.addColumn("Secondary DNS", 6);
	}
}
