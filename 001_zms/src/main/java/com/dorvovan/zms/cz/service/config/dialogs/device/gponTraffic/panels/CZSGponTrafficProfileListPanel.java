package com.dorvovan.zms.cz.service.config.dialogs.device.gponTraffic.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * The GPON traffic profiles of a device: index, traffic class, guaranteed upstream bandwidth,
 * compensated, shared and DBA.
 */
public class CZSGponTrafficProfileListPanel extends CZListConfigPanel {

	public CZSGponTrafficProfileListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super("GponTrafficProfile_List", "com.dorvovan.zms.cz.service.config.", "properties.profiles", op, "GponTrafficProfile", context, container);
	}

	public void modifyRow(int row, BaseData data)
	{
		Vector fields = createRow((CSGponTrafficProfileData)data);

		for (int col = 0; col < fields.size(); col++)
		{
			setValueAt(row, col, fields.get(col));
		}
	}

	protected Vector createTableRowVector(Vector dataList)
	{
		Vector objects = new Vector(dataList.size());

		for (int i = 0; i < dataList.size(); i++)
		{
			objects.add(createRow((CSGponTrafficProfileData)dataList.get(i)));
		}
		return objects;
	}

	private Vector createRow(CSGponTrafficProfileData profile)
	{
		Vector fields = new Vector(6);

		fields.add(String.valueOf(profile.getHandle().getHandleId()));
		fields.add(getTrafficClassString(profile.getTrafficClass().getCurrentValue()));
		fields.add(profile.getGuaranteedUpBw().getCurrentValueAsString());
		fields.add(getTruthValueString(profile.getCompensated().getCurrentValue()));
		fields.add(getTruthValueString(profile.getShared().getCurrentValue()));
		fields.add(getTruthValueString(profile.getDbaEnabled().getCurrentValue()));
		return fields;
	}

	protected String getModelFactoryType()
	{
		return CZFWModelFactory.GPON_TRAFFIC_PROFILE;
	}

	protected void addColumnsToTable()
	{
		int colNum = 0;

		table.addColumn(getDisplayString("profileIndex"), colNum++);
		table.addColumn(getDisplayString(CSGponTrafficProfileData.TRAFFIC_CLASS_ATTR), colNum++);
		table.addColumn(getDisplayString(CSGponTrafficProfileData.GUARANTEED_UP_BW_ATTR), colNum++);
		table.addColumn(getDisplayString(CSGponTrafficProfileData.COMPENSATED_ATTR), colNum++);
		table.addColumn(getDisplayString(CSGponTrafficProfileData.SHARED_ATTR), colNum++);
		table.addColumn(getDisplayString(CSGponTrafficProfileData.DBA), colNum++);
	}

	/**
	 * Traffic class 1 is Cbr and 2 is Ubr; anything else has no class of service.
	 */
	private String getTrafficClassString(int trafficClass)
	{
		if (trafficClass == 1)
			return getDisplayString("Cbr");
		if (trafficClass == 2)
			return getDisplayString("Ubr");
		return getDisplayString("NoCos");
	}

	private String getTruthValueString(int truthValue)
	{
		if (truthValue == 1)
			return getDisplayString("true");
		if (truthValue == 2)
			return getDisplayString("false");
		return getDisplayString("unknown");
	}
}
