/*
 * Shows CPE Ethernet subscriber records in an eight-column table and opens the add wizard when add
 * is chosen. createTableRowVector builds one row per record, and modifyRow rewrites one existing
 * row in place. Both write the same values in the column order that addColumnsToTable declares, so
 * all three must change together. Admin state, rate, duplex and mode codes are turned into text
 * through TypeUtils, while the ONU name, port number and both profile indices are shown as their
 * current string values.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeEthSubscriberAddWizardDialog;

import java.util.Iterator;
import java.util.Vector;

/**
 * This implements the list panel for managing a list of CSDynOmciCpeEthSubscriberData.
 */
public class CZSDynOmciCpeEthSubscriberListPanel extends CZListConfigPanel {

	/** The name for this panel. */
	private static final String PANEL_NAME_KEY = "EthSubscriber_List";

	/**
	 * 	Constructor.
	 * 
	 * @param op            operation for this panel
	 * @param context       context for this panel
	 * @param container     parent container
	 */	
	public CZSDynOmciCpeEthSubscriberListPanel(int op,
			CZFWContext context, CZFWPanelContainer container) {
		// The factory type passed here is the same string that getModelFactoryType returns.
		super(PANEL_NAME_KEY,
				"com.dorvovan.zms.cz.service.config.", // package
				"properties.dynOmci", // properties file
				op, // add, modify, or template
				"DynOmciCpeEthSubscriber", // factory type
				context, container, true,
				true);
	}

	/**
	 * Overwrites columns 0 to 7 of the given row from the record. Data of any other type makes the
	 * cast throw ClassCastException.
	 */
	public void modifyRow(int row, final BaseData data) {

		CSDynOmciCpeEthSubscriberData ethSubscriberData = (CSDynOmciCpeEthSubscriberData) data;
		setValueAt(row, 0,
				ethSubscriberData.getOnuIfName().getCurrentValueAsString());
		setValueAt(row, 1,
				ethSubscriberData.getPortNumber().getCurrentValueAsString());
		setValueAt(row, 2,
				TypeUtils.getDorvovanAdminStatusText(ethSubscriberData.getAdminState()
						.getCurrentValue()));		
		setValueAt(row, 3,
				TypeUtils.getEthSubscriberRate(ethSubscriberData.getRate()
						.getCurrentValue()));
		setValueAt(row, 4,
				TypeUtils.getEthSubscriberDuplex(ethSubscriberData.getDuplex()
						.getCurrentValue()));
		setValueAt(row, 5,
				TypeUtils.getEthSubscriberMode(ethSubscriberData.getMode()
						.getCurrentValue()));		
		setValueAt(row, 6,
				ethSubscriberData.getVideoProfileIndex().getCurrentValueAsString());	
		setValueAt(row, 7,
				ethSubscriberData.getTmProfileIndex().getCurrentValueAsString());	
	}	

	/**
	 * Returns one row Vector per record, in dataList's iteration order; an empty list gives an
	 * empty Vector. Each element must be a CSDynOmciCpeEthSubscriberData or the cast throws.
	 */
	protected Vector createTableRowVector(Vector dataList) {
		
		int size = dataList.size();
		Vector objects = new Vector(size);

		Iterator it = dataList.iterator();
		while (it.hasNext()) {
			CSDynOmciCpeEthSubscriberData ethSubscriberData = (CSDynOmciCpeEthSubscriberData)it.next();

			// Capacity 8 matches the eight table columns.
			Vector fields = new Vector(8);		
			fields.add(ethSubscriberData.getOnuIfName().getCurrentValueAsString());
			fields.add(ethSubscriberData.getPortNumber().getCurrentValueAsString());
			fields.add(TypeUtils.getDorvovanAdminStatusText(ethSubscriberData.getAdminState()
					.getCurrentValue()));		
			fields.add(TypeUtils.getEthSubscriberRate(ethSubscriberData.getRate()
					.getCurrentValue()));
			fields.add(TypeUtils.getEthSubscriberDuplex(ethSubscriberData.getDuplex()
					.getCurrentValue()));
			fields.add(TypeUtils.getEthSubscriberMode(ethSubscriberData.getMode()
					.getCurrentValue()));	
			fields.add(ethSubscriberData.getVideoProfileIndex().getCurrentValueAsString());
			fields.add(ethSubscriberData.getTmProfileIndex().getCurrentValueAsString());

			objects.add(fields);
		}

		return objects;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeEthSubscriber";
	}

	protected void addColumnsToTable() {

		// Indices 0 to 7 are the positions that modifyRow and createTableRowVector fill.
		table.addColumn("ONU", 0);
		table.addColumn("Port Number", 1);
		table.addColumn("AdminState", 2);
		table.addColumn("Rate", 3);
		table.addColumn("Duplex", 4);
		table.addColumn("Mode", 5);
		table.addColumn("Video Index", 6);
		table.addColumn("TM Index", 7);
	}

	/**
	 * Creates the add wizard with this panel's context and parent dialog and keeps no reference to
	 * it; nothing here adds a table row itself.
	 */
	protected void addWasChosen() {
		
		new CZSDynOmciCpeEthSubscriberAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
	}
}
