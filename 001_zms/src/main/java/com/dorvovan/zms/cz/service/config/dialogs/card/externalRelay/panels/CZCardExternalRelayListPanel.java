/*
 * Shows card external relays as a two-column table, with relay name first and relay ID second,
 * read from CSCardExternalRelayData objects. The column headers, the rows built for a whole list
 * and the row rewritten for one item all use that same order, so the three must change together.
 * The panel's own add and delete buttons are taken away.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.externalRelay.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZCardExternalRelayListPanel extends CZListConfigPanel {

	public CZCardExternalRelayListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
				"properties.card", op, PANEL_NAME, context, container);
		
		// Both buttons are removed at construction, so relays cannot be added or deleted from this
		// panel's buttons.
		removeAddButton();
		removeDeleteButton();
	}

	protected void modifyRow(int i, BaseData data){
		CSCardExternalRelayData extData = (CSCardExternalRelayData)data;
		// Column 0 gets the name and column 1 gets the relay ID, matching addColumnsToTable.
		setValueAt(i, 0, extData.getName().getCurrentValueAsString());
		setValueAt(i, 1, extData.getRelayId().getCurrentValueAsString());
		
	}

	/**
	 * Every element must be a CSCardExternalRelayData or the cast throws. An empty list gives an
	 * empty vector of rows.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++) {
			CSCardExternalRelayData data = (CSCardExternalRelayData)dataList.elementAt(i);
				Vector child = new Vector();
				child.addElement(data.getName().getCurrentValueAsString());
				child.addElement(data.getRelayId().getCurrentValueAsString());

				children.addElement(child);
		}

		return children;
	}
	protected void addColumnsToTable() {
		table.addColumn(getString("RelayName"), 0);
		table.addColumn(getString("RelayID"), 1);
	}

	protected String getModelFactoryType() {
		return "MtacExternalRelay";
	}

	private static final String PANEL_NAME = "CardExternalRelay";
}
