/*
 * Shows ATM traffic descriptors as a three-column table of index, name and service category. The
 * column order set in addColumnsToTable must match the positions written by createTableRowVector
 * for new rows and by modifyRow for edits, or values land under the wrong headings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZAtmTrafficDescListPanel extends CZListConfigPanel
{
	private static final String PANEL_NAME = "ATMTrafficDescp";

	private static final String NAME_KEY = "Name";

	private static final String INDEX_KEY = "Index";

	private static final String SERVICE_CATEGORY_KEY = "ServiceCategory";

	public CZAtmTrafficDescListPanel(int op, CZFWContext context,
			CZFWPanelContainer container)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
				"properties.components", op, "ATMTrafficDesc", context,
				container);
	}

	/**
	 * Rewrites an existing row in place, using the same column positions 0 to 2 as
	 * createTableRowVector.
	 */
	protected void modifyRow(int row, BaseData data)
	{
		CSATMTrafficDescData tfdData = (CSATMTrafficDescData) data;

		setValueAt(row, 0, tfdData.getTrafficDescrIndex()
				.getCurrentValueAsString());
		setValueAt(row, 1, tfdData.getName().getCurrentValue());
		setValueAt(row, 2, getServiceCategory(tfdData.getServiceCategory()));
	}

	/**
	 * Builds one row Vector per descriptor in list order; each element must be a
	 * CSATMTrafficDescData, and an empty list gives an empty table.
	 */
	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector();
		for (int i = 0; i < dataList.size(); i++)
		{
			CSATMTrafficDescData data = (CSATMTrafficDescData) dataList
					.elementAt(i);
			Vector child = new Vector();
			child.addElement(data.getTrafficDescrIndex()
					.getCurrentValueAsString());
			child.addElement(data.getName().getCurrentValue());
			child
					.addElement(getServiceCategory(data.getServiceCategory()));
			children.addElement(child);
		}
		return children;
	}

	protected void addColumnsToTable()
	{
		table.addColumn(getString(INDEX_KEY), 0);
		table.addColumn(getString(NAME_KEY), 1);
		table.addColumn(getString(SERVICE_CATEGORY_KEY), 2);
	}

	protected String getModelFactoryType()
	{
		return "TrafficDescriptor";
	}

	/**
	 * Maps the numeric category to a localized label, for example 2 to CBR and 6 to UBR. Both 1
	 * and any value outside 1 to 6 show as OTHER.
	 */
	private String getServiceCategory(ZInteger servCategory)
	{
		switch (servCategory.getCurrentValue())
		{
		case 1:
			return getString("OTHER");
		case 2:
			return getString("CBR");
		case 3:
			return getString("RTVBR");
		case 4:
			return getString("NRTVBR");
		case 5:
			return getString("ABR");
		case 6:
			return getString("UBR");
		default:
			return getString("OTHER");
		}
	}
}
