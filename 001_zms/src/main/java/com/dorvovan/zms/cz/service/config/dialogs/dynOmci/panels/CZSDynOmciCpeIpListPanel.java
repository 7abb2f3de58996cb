/*
 * Shows the DynOmciCpeIp records as a four-column table of ONU, service type, IP server index and
 * host IP, and opens the add wizard when add is chosen. createTableRowVector builds the initial
 * rows from the data list and modifyRow rewrites one row in place. Both must emit the same values
 * in the order addColumnsToTable declares, or cells land under the wrong heading.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeIpAddWizardDialog;

import java.util.Vector;

public class CZSDynOmciCpeIpListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "Ip_List";

	public CZSDynOmciCpeIpListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// The "DynOmciCpeIp" type string here matches the one returned by getModelFactoryType.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeIp", context, container, true, true);
		removeViewButton();
	}

	public void modifyRow(int row, BaseData data) {
		CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) data;
		setValueAt(row, 0, ipData.getOnuIfName().getCurrentValueAsString());
		// The stored service type code is turned into its label by TypeUtils, so the cell shows
		// text rather than the number.
		setValueAt(row, 1, TypeUtils.getIpServiceType(ipData.getServiceType().getCurrentValue()));
		setValueAt(row, 2, ipData.getServerIndex().getCurrentValueAsString());
		setValueAt(row, 3, ipData.getHostIP().getCurrentValueAsString());
	}

	protected Vector createTableRowVector(Vector dataList) {
		CSDynOmciCpeIpData ipData;
		int listSize = dataList.size();
		Vector fields;
		Vector objects = new Vector(listSize);

		for (int i = 0; i < listSize; i++) {
			ipData = (CSDynOmciCpeIpData) dataList.get(i);
			// The 7 is only initial capacity; each row receives four entries, one per declared
			// column.
			fields = new Vector(7);

			fields.add(ipData.getOnuIfName().getCurrentValueAsString());
			fields.add(TypeUtils.getIpServiceType(ipData.getServiceType().getCurrentValue()));
			fields.add(ipData.getServerIndex().getCurrentValueAsString());
			fields.add(ipData.getHostIP().getCurrentValueAsString());	
			objects.add(fields);
		}
		return objects;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeIp";
	}

	protected void addColumnsToTable() {
		// The column indices 0 to 3 match the positions used by setValueAt in modifyRow and the
		// add order in createTableRowVector.
		table.addColumn("ONU", 0);
		table.addColumn("Service Type", 1);
		table.addColumn("IP Server Index", 2);
		table.addColumn("Host IP", 3);
	}

	protected void addWasChosen() {
		new CZSDynOmciCpeIpAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
	}
}
