/*
 * Shows RF subscribers as a three-column table of ONU, port number and admin state, and opens the
 * add wizard when add is chosen. createTableRowVector builds one row for each
 * CSDynOmciCpeRfSubscriberData in a list, and modifyRow rewrites one existing row in place. Both
 * must keep the cell order that addColumnsToTable sets: ONU at 0, port at 1 and admin state at 2.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeRfSubscriberAddWizardDialog;

import java.util.Vector;

public class CZSDynOmciCpeRfSubscriberListPanel extends CZListConfigPanel {

	/** The panel name */
	private final static String PANEL_NAME_KEY = "RfSubscriber_List";

	/**
	 * CZSDynOmciCpeRfSubscriberListPanel constructor
	 * 
	 * @param op
	 * @param context
	 * @param container
	 */
	public CZSDynOmciCpeRfSubscriberListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
		// Passes the panel key, package prefix, properties name, operation and the same model type
		// that getModelFactoryType returns.
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeRfSubscriber",
				context, container, true, true);
		// The view button is removed only once superclass construction has finished.
		removeViewButton();
	}

	public void modifyRow(int rowNum, BaseData data) {
		CSDynOmciCpeRfSubscriberData rfSubData = (CSDynOmciCpeRfSubscriberData) data;

		setValueAt(rowNum, 0, rfSubData.getOnuIfName().getCurrentValueAsString()); // name
		setValueAt(rowNum, 1, rfSubData.getPortNumber().getCurrentValueAsString()); // number
		// TypeUtils turns the admin state code into display text here, the same way
		// createTableRowVector does for new rows.
		setValueAt(rowNum, 2, TypeUtils.getDorvovanAdminStatusText(rfSubData.getAdminState().getCurrentValue())); // admin state
	}

	protected Vector createTableRowVector(Vector dataList) {

		// Sized to the input list, so an empty list gives an empty table.
		Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeRfSubscriberData rfSubData = (CSDynOmciCpeRfSubscriberData) dataList.get(i);

			// This is only an initial capacity; each row gets three cells.
			Vector fields = new Vector(7);
			fields.add(rfSubData.getOnuIfName().getCurrentValueAsString());
			fields.add(rfSubData.getPortNumber().getCurrentValueAsString());
			fields.add(TypeUtils.getDorvovanAdminStatusText(rfSubData.getAdminState().getCurrentValue()));

			objects.add(fields);
		}

		return objects;
	}

	protected String getModelFactoryType() {
		return "DynOmciCpeRfSubscriber";
	}

	/**
	 * Method to add the column names to the table.
	 */
	protected void addColumnsToTable() {
		table.addColumn("ONU", 0);
		table.addColumn("Port Number", 1);
		table.addColumn("Admin State", 2);
	}

	protected void addWasChosen() {

		// The dialog is created here and not stored, so the panel holds no reference to it.
		new CZSDynOmciCpeRfSubscriberAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
	}
}
