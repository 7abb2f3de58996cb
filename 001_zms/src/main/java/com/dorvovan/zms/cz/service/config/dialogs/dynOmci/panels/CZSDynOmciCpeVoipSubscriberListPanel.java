/*
 * Shows VOIP subscribers as a table with eight columns: ONU, port number, user name, dial number,
 * admin state and the three profile indices. addColumnsToTable defines the columns,
 * createTableRowVector builds one row per data object, and modifyRow rewrites the cells of an
 * existing row by column index, so all three must keep the same column order. Choosing add opens
 * the subscriber add wizard dialog.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.CZSDynOmciCpeVoipSubscriberAddWizardDialog;

import java.util.Vector;

public class CZSDynOmciCpeVoipSubscriberListPanel extends
		CZListConfigPanel {
	private final static String PANEL_NAME_KEY = "VoipSubscriber_List";
	
	public CZSDynOmciCpeVoipSubscriberListPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        // The model type passed here matches getModelFactoryType and the name used by the add
        // panel.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeVoipSubscriber", context, container, true, true);
    }	
	
	public void modifyRow(int row, BaseData data) {
		CSDynOmciCpeVoipSubscriberData voipSubscriberData = (CSDynOmciCpeVoipSubscriberData) data;
		setValueAt(row, 0, voipSubscriberData.getOnuIfName().getCurrentValueAsString());

		setValueAt(row, 1, voipSubscriberData.getPortNumber().getCurrentValueAsString());
		setValueAt(row, 2, voipSubscriberData.getUserName().getCurrentValueAsString());
		setValueAt(row, 3, voipSubscriberData.getDialNumber().getCurrentValueAsString());
		// Admin state is shown as text converted by TypeUtils rather than as the raw code.
		setValueAt(row, 4, TypeUtils.getDorvovanAdminStatusText(voipSubscriberData.getAdminState().getCurrentValue()));
		setValueAt(row, 5, voipSubscriberData.getServerProfileIndex().getCurrentValueAsString());
		setValueAt(row, 6, voipSubscriberData.getFeaturesProfileIndex().getCurrentValueAsString());
		setValueAt(row, 7, voipSubscriberData.getMediaProfileIndex().getCurrentValueAsString());
	}//end modifyRow
	
	protected Vector createTableRowVector(Vector dataList)	{
		Vector objects = new Vector(dataList.size());

		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeVoipSubscriberData voipSubscriberData = (CSDynOmciCpeVoipSubscriberData) dataList.get(i);

			// The capacity of 7 is only a starting size; the Vector grows to hold the eight cells
			// added below.
			Vector fields = new Vector(7);
			// The ONU cell stores the raw current value, whereas modifyRow writes the string form
			// into the same column.
			fields.add(voipSubscriberData.getOnuIfName().getCurrentValue());

			fields.add(voipSubscriberData.getPortNumber().getCurrentValueAsString());
			fields.add(voipSubscriberData.getUserName().getCurrentValueAsString());
			fields.add(voipSubscriberData.getDialNumber().getCurrentValueAsString());
			fields.add(TypeUtils.getDorvovanAdminStatusText(voipSubscriberData.getAdminState().getCurrentValue()));
			fields.add(voipSubscriberData.getServerProfileIndex().getCurrentValueAsString());
			fields.add(voipSubscriberData.getFeaturesProfileIndex().getCurrentValueAsString());
			fields.add(voipSubscriberData.getMediaProfileIndex().getCurrentValueAsString());

			objects.add(fields);
		}
		return (objects);
	}
	
	protected String getModelFactoryType() {
		return ("DynOmciCpeVoipSubscriber");
	}

	protected void addColumnsToTable()	{
		this.table.addColumn("ONU", 0);

		this.table.addColumn("Port Number", 1);
		this.table.addColumn("User Name", 2);
		this.table.addColumn("Dial Number", 3);
		this.table.addColumn("Admin State", 4);
		this.table.addColumn("Server Index", 5);
		this.table.addColumn("Features Index", 6);
		this.table.addColumn("Media Index", 7);
	}
	
	protected void addWasChosen() {
		// The dialog is constructed and no reference to it is kept; the row for a new subscriber
		// is not added here.
		new CZSDynOmciCpeVoipSubscriberAddWizardDialog(getContext(), getContainer().getParentDialog(), true);
	}
	
	/**
	 * Only delegates to the superclass.
	 */
	protected void addRow(BaseData data)	{
		super.addRow(data);
	}
}
