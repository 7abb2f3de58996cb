/*
 * Lists VoIP features profiles as a three-column table of index, profile name and announcement
 * type. createTableRowVector builds all rows from a data list, modifyRow refreshes one row, and
 * addColumnsToTable names the columns. The three must keep the same column order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSDynOmciCpeVoipFeaturesListPanel extends CZListConfigPanel
{

	private final static String PANEL_NAME_KEY = "VoipFeatures_List";

	public CZSDynOmciCpeVoipFeaturesListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dynOmci", op, "DynOmciCpeVoipFeatures",
				context, container);
	}

	/**
	 * Casts d to CSDynOmciCpeVoipFeaturesData without a check, so any other BaseData type throws
	 * ClassCastException.
	 */
	public void modifyRow(int row, BaseData d)
	{
		CSDynOmciCpeVoipFeaturesData data = (CSDynOmciCpeVoipFeaturesData) d;
		setValueAt(row, 0, data.getFeaturesIndex().getCurrentValueAsString());
		setValueAt(row, 1, data.getProfileName().getCurrentValueAsString());
		// The announce type is held as an integer; TypeUtils turns it into display text so that
		// the cell matches what createTableRowVector puts into new rows.
		setValueAt(row, 2, TypeUtils.getVoipFeaturesAnnounceTypeText(data.getAnnounceType().getCurrentValue()));
	}

	protected Vector createTableRowVector(Vector dataList)
	{
		// Builds one three-element row per input entry, in list order; an empty list gives an
		// empty table.
		Vector objects = new Vector(dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			CSDynOmciCpeVoipFeaturesData data = (CSDynOmciCpeVoipFeaturesData) dataList.get(i);
			Vector fields = new Vector(3);
			fields.add(data.getFeaturesIndex().getCurrentValueAsString());
			fields.add(data.getProfileName().getCurrentValueAsString());
			fields.add(TypeUtils.getVoipFeaturesAnnounceTypeText(data.getAnnounceType().getCurrentValue()));

			objects.add(fields);
		}
		return objects;
	}

	protected String getModelFactoryType()
	{
		return "DynOmciCpeVoipFeatures";
	}

	protected void addColumnsToTable()
	{
		table.addColumn("Features Index", 0);
		table.addColumn("Profile Name", 1);
		table.addColumn("Announcement Type", 2);
	}
}
