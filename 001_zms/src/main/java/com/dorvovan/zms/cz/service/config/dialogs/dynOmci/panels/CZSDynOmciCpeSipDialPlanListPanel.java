/*
 * Shows DYNOMCI CPE SIP dial plan records as a four-column table inside the generic list panel.
 * The superclass gets the panel key, the properties bundle and the model factory type. This class
 * supplies the headers, builds one row per record for the initial fill, and rewrites a single row
 * in place when a record changes. All three use the same column order, so moving or adding a
 * column means changing each of them together.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeSipDialPlanData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This class creates the list panel for DYNOMCI CPE SIP Dial Plan tab.
 */
public class CZSDynOmciCpeSipDialPlanListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "SipDialPlan_List";


	/**
	 * Constructor.
	 */
	public CZSDynOmciCpeSipDialPlanListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeSipDialPlan", context, container);
		// The view button is removed once the superclass constructor has run; the
		// traffic-management list panel keeps its view button.
		removeViewButton();
	}

	public void modifyRow(int row, BaseData bd) {
		CSDynOmciCpeSipDialPlanData data = (CSDynOmciCpeSipDialPlanData)bd;

		setValueAt(row,0,data.getServerIndex().getCurrentValueAsString());
		setValueAt(row,1,data.getDialPlanIndex().getCurrentValueAsString());
		// The format cell holds the text from TypeUtils.getDialPlanFormatText rather than the raw
		// number, the same as createTableRowVector puts in that column.
		setValueAt(row,2,TypeUtils.getDialPlanFormatText(data.getDialPlanFormat().getCurrentValue()));
		setValueAt(row,3,data.getDialPlanString().getCurrentValueAsString());

	}

	protected Vector createTableRowVector(Vector baseDataList) {
		Vector result = new Vector(baseDataList.size());

		for (int i = 0; i < baseDataList.size(); i++) {
			// Every element must be a CSDynOmciCpeSipDialPlanData or the cast throws
			// ClassCastException; an empty list simply returns an empty result.
			CSDynOmciCpeSipDialPlanData data = (CSDynOmciCpeSipDialPlanData)baseDataList.get(i);

			Vector row = new Vector(4);

			row.add(data.getServerIndex().getCurrentValueAsString());
			row.add(data.getDialPlanIndex().getCurrentValueAsString());
			row.add(TypeUtils.getDialPlanFormatText(data.getDialPlanFormat().getCurrentValue()));
			row.add(data.getDialPlanString().getCurrentValueAsString());

			result.add(row);
		}

		return result;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeSipDialPlan";
	}

	protected void addColumnsToTable() {

		table.addColumn("Server Index", 0);
		table.addColumn("Dial Plan Index", 1);
		table.addColumn("Dial Plan Format", 2);
		table.addColumn("Dial Plan String", 3);
	}
}
