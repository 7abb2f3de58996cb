/*
 * Shows the dynamic OMCI CPE connections as a seven-column table and opens the add wizard when Add
 * is chosen. createTableRowVector builds one row per connection when the list loads, and modifyRow
 * rewrites a single row in place. Both must fill the columns in the same order that
 * addColumnsToTable declares them. Most columns show a field's current value as a string, but the
 * TP type column is converted to text by TypeUtils.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeConnectionAddWizardDialog;

import java.util.Vector;

@SuppressWarnings("serial") // Add this to quiet warnings about missing serialUID.
public class CZSDynOmciCpeConnectionListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "Connection_List";

	public CZSDynOmciCpeConnectionListPanel(int op, CZFWContext context,
			CZFWPanelContainer parent) {
		// The type string "DynOmciCpeConnection" passed here is the same one that
		// getModelFactoryType returns.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeConnection", context, parent, true,true);
	}

	public void modifyRow(int row, BaseData data) {
		String tpTypeStr;
		CSDynOmciCpeConnectionData cpeConnData = (CSDynOmciCpeConnectionData)data;
				
		setValueAt(row, 0, cpeConnData.getGemPortIfName()
				.getCurrentValueAsString());
		setValueAt(row, 1, cpeConnData.getVlanTranslateId()
				.getCurrentValueAsString());
		setValueAt(row, 2, cpeConnData.getSlanTranslateId()
				.getCurrentValueAsString());
		// The TP type's raw current value is mapped to display text by TypeUtils, unlike the other
		// columns, which use getCurrentValueAsString.
		tpTypeStr = TypeUtils.getCpeConnectionTpType(cpeConnData.getTpType().getCurrentValue());
		setValueAt(row, 3, tpTypeStr);
		setValueAt(row, 4, cpeConnData.getTpIndex()
				.getCurrentValueAsString());
		setValueAt(row, 5, cpeConnData.getVlanId().getCurrentValueAsString());
		setValueAt(row, 6, cpeConnData.getSlanId().getCurrentValueAsString());
	}

	protected Vector createTableRowVector(Vector dataList) {
		// One row vector is produced per element, in list order, so row i matches dataList element
		// i, and an empty list gives an empty table. Each element is cast to
		// CSDynOmciCpeConnectionData.
		Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeConnectionData cpeConnData = ((CSDynOmciCpeConnectionData) dataList
					.get(i));
			Vector fields = new Vector(8);
			// The seven fields are appended in the same order as columns 0 to 6 in modifyRow.
			fields.add(cpeConnData.getGemPortIfName().getCurrentValueAsString());
			fields.add(cpeConnData.getVlanTranslateId().getCurrentValueAsString());
			fields.add(cpeConnData.getSlanTranslateId().getCurrentValueAsString());
			fields.add(TypeUtils.getCpeConnectionTpType(cpeConnData.getTpType().getCurrentValue()));
			fields.add(cpeConnData.getTpIndex().getCurrentValueAsString());
			fields.add(cpeConnData.getVlanId().getCurrentValueAsString());
			fields.add(cpeConnData.getSlanId().getCurrentValueAsString());
			objects.add(fields);
		}
		return objects;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeConnection";
	}

	protected void addColumnsToTable() {
		// The indices 0 to 6 fix the column positions that modifyRow and createTableRowVector
		// write into.
		table.addColumn("GEM Port", 0);
		table.addColumn("Bridge VLAN", 1);
		table.addColumn("Bridge SLAN", 2);
		table.addColumn("TP Type", 3);
		table.addColumn("TP Id", 4);
		table.addColumn("Uni-VLAN", 5);
		table.addColumn("Uni-SLAN", 6);
	}

	protected void addWasChosen() {
		// The wizard is constructed with this panel's context and parent dialog, and no reference
		// to it is kept.
		new CZSDynOmciCpeConnectionAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
	}

}
