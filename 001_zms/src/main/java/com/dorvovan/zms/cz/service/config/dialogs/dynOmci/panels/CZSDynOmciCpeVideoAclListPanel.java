/*
 * Lists video access-control entries for a DYNOMCI CPE in an eight-column table. addColumnsToTable
 * fixes the headers, and createTableRowVector turns the full record list into row vectors.
 * modifyRow rewrites one existing row after an edit and writes the same content per column as the
 * row builder. The ACL type column shows text from TypeUtils.getVideoAclTypeText rather than the
 * stored integer, and the view button is removed after construction.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This class creates the list panel for DYNOMCI CPE VideoAcl tab.
 */
public class CZSDynOmciCpeVideoAclListPanel extends CZListConfigPanel {

	private static final String PANEL_NAME_KEY = "VideoAcl_List";


	/**
	 * Constructor.
	 */
	public CZSDynOmciCpeVideoAclListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeVideoAcl", context, container);
		removeViewButton();
	}

	public void modifyRow(int row, BaseData bd) {
		CSDynOmciCpeVideoAclData data = (CSDynOmciCpeVideoAclData)bd;

		setValueAt(row,0,data.getAclIndex().getCurrentValueAsString());
		setValueAt(row,1,data.getAceIndex().getCurrentValueAsString());
		setValueAt(row,2,data.getProfileName().getCurrentValueAsString());
		// The type is converted through TypeUtils just as in createTableRowVector, so a refreshed
		// row looks the same as a freshly built one.
		setValueAt(row,3,TypeUtils.getVideoAclTypeText(data.getAclType().getCurrentValue()));
		setValueAt(row,4,data.getSrcIP().getCurrentValueAsString());
		setValueAt(row,5,data.getDestStartIP().getCurrentValueAsString());
		setValueAt(row,6,data.getDestEndIP().getCurrentValueAsString());
		setValueAt(row,7,data.getImputedGroupBw().getCurrentValueAsString());

	}

	protected Vector createTableRowVector(Vector baseDataList) {
		Vector result = new Vector(baseDataList.size());

		for (int i = 0; i < baseDataList.size(); i++) {
			// The cast assumes every element is a CSDynOmciCpeVideoAclData; any other type raises
			// ClassCastException while the list is being built.
			CSDynOmciCpeVideoAclData data = (CSDynOmciCpeVideoAclData)baseDataList.get(i);

			Vector row = new Vector(8);

			row.add(data.getAclIndex().getCurrentValueAsString());
			row.add(data.getAceIndex().getCurrentValueAsString());
			row.add(data.getProfileName().getCurrentValueAsString());
			row.add(TypeUtils.getVideoAclTypeText(data.getAclType().getCurrentValue()));
			row.add(data.getSrcIP().getCurrentValueAsString());
			row.add(data.getDestStartIP().getCurrentValueAsString());
			row.add(data.getDestEndIP().getCurrentValueAsString());
			row.add(data.getImputedGroupBw().getCurrentValueAsString());

			result.add(row);
		}

		return result;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeVideoAcl";
	}

	protected void addColumnsToTable() {

		// Header indexes 0 to 7 must line up with the cell order used in modifyRow and
		// createTableRowVector.
		table.addColumn("ACL Index", 0);
		table.addColumn("ACE Name", 1);
		table.addColumn("Profile Name", 2);
		table.addColumn("ACL Type", 3);
		table.addColumn("Source IP", 4);
		table.addColumn("Destination Start IP", 5);
		table.addColumn("Destination End IP", 6);
		table.addColumn("Imputed Group Bandwidth", 7);
	}
}
