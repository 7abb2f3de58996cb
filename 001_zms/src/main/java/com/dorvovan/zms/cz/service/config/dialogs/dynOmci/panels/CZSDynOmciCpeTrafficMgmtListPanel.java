/*
 * Lists DYNOMCI CPE traffic-management profiles in a six-column table through the generic list
 * panel. The headers, the row builder for the full fill, and the single-row update all follow the
 * same order: index and profile name, then upstream and downstream SIR and PIR. Priority and
 * weight, although edited on the config panel, are not shown in this table.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This class creates the list panel for DYNOMCI CPE Traffic Management tab.
 */
public class CZSDynOmciCpeTrafficMgmtListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "TrafficMgmt_List";


	/**
	 * Constructor.
	 */
	public CZSDynOmciCpeTrafficMgmtListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// The model type string passed here is the same one returned by getModelFactoryType.
		// Unlike the dial plan and video ACL list panels, this panel does not remove the view
		// button.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op,
				"DynOmciCpeTrafficMgmt", context, container);
	}

	public void modifyRow(int row, BaseData bd) {
		CSDynOmciCpeTrafficMgmtData data = (CSDynOmciCpeTrafficMgmtData)bd;

		// Cells are updated one at a time with the same column indexes that addColumnsToTable
		// assigns, so a header change needs a matching change here and in createTableRowVector.
		setValueAt(row,0,data.getCtmIndex().getCurrentValueAsString());
		setValueAt(row,1,data.getProfileName().getCurrentValueAsString());
		setValueAt(row,2,data.getUpstreamSir().getCurrentValueAsString());
		setValueAt(row,3,data.getUpstreamPir().getCurrentValueAsString());
		setValueAt(row,4,data.getDownstreamSir().getCurrentValueAsString());
		setValueAt(row,5,data.getDownstreamPir().getCurrentValueAsString());

	}

	protected Vector createTableRowVector(Vector baseDataList) {
		Vector result = new Vector(baseDataList.size());

		for (int i = 0; i < baseDataList.size(); i++) {
			CSDynOmciCpeTrafficMgmtData data = (CSDynOmciCpeTrafficMgmtData)baseDataList.get(i);

			// A capacity of 6 matches the six columns; an empty input list leaves the result
			// vector empty.
			Vector row = new Vector(6);

			row.add(data.getCtmIndex().getCurrentValueAsString());
			row.add(data.getProfileName().getCurrentValueAsString());
			row.add(data.getUpstreamSir().getCurrentValueAsString());
			row.add(data.getUpstreamPir().getCurrentValueAsString());
			row.add(data.getDownstreamSir().getCurrentValueAsString());
			row.add(data.getDownstreamPir().getCurrentValueAsString());

			result.add(row);
		}

		return result;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeTrafficMgmt";
	}

	protected void addColumnsToTable() {
		table.addColumn("TM Index", 0);
		table.addColumn("Profile Name", 1);
		table.addColumn("Upstream SIR", 2);
		table.addColumn("Upstream PIR", 3);
		table.addColumn("Downstream SIR", 4);
		table.addColumn("Downstream PIR", 5);
	}
}
