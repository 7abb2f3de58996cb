package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The physical ports of a card: port id, name and type.
 */
public class CZCardPortListPanel extends CZListConfigPanel
{
	private static final String PANEL_NAME_KEY = "PortList";

	private boolean refreshRequired = false;

	public CZCardPortListPanel(int op, CZFWBaseObject card, CZFWPanelContainer container)
	{
		this(op, new CZFWContext(card), container);
	}

	public CZCardPortListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.interface", op, "Physical",
			context, container);
	}

	/**
	 * Marks the rows as stale; the next list received keeps the user's sort order.
	 */
	public void setRefreshRequired(boolean refreshRequired)
	{
		this.refreshRequired = refreshRequired;
	}

	protected void listReceived(List list)
	{
		super.listReceived(list);
		if (refreshRequired)
		{
			table.resort();
			refreshRequired = false;
		}
	}

	/**
	 * Lists the ports the card's port container takes (as the tree does): the rows' model instances come from it.
	 */
	protected boolean dataIsOkToAdd(BaseData data)
	{
		return getBaseContainer().validate(data) && getBaseContainer().validateAgainstFilter(data);
	}

	protected void addColumnsToTable()
	{
		table.addColumn(getString("PortId"), 0);
		table.addColumn(getString("Name"), 1);
		table.addColumn(getString("Type"), 2);
	}

	protected Vector createTableRowVector(Vector dataList)
	{
		Vector children = new Vector(dataList.size());

		for (int i = 0; i < dataList.size(); i++)
		{
			children.addElement(createRow((CSPhysicalData)dataList.elementAt(i)));
		}
		return children;
	}

	private Vector createRow(CSPhysicalData portData)
	{
		Vector child = new Vector(3);
		child.addElement(portData.getIfTypePortId().getCurrentValueAsString());
		child.addElement(portData.getName().getCurrentValueAsString());
		child.addElement(portData.getHandle().getTypeAsString());
		return child;
	}

	public void modifyRow(int row, BaseData data)
	{
		Vector child = createRow((CSPhysicalData)data);
		for (int col = 0; col < child.size(); col++)
		{
			setValueAt(row, col, child.get(col));
		}
	}

	protected String getModelFactoryType()
	{
		return "physical";
	}

	/**
	 * Shows the rows the table has disabled in gray; a bordered renderer outlines the selected
	 * cell.
	 */
	public static class ColorRenderer extends DefaultTableCellRenderer
	{
		private boolean isBordered;

		public ColorRenderer(boolean isBordered)
		{
			this.isBordered = isBordered;
			setOpaque(true);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			if (!isSelected)
			{
				boolean enabled = !(table instanceof CZFWTable) || ((CZFWTable)table).isEnabled(row);
				setBackground(enabled ? Color.white : Color.lightGray);
				setForeground(Color.black);
			}
			if (isBordered)
			{
				setBorder(isSelected ? BorderFactory.createLineBorder(table.getSelectionBackground().darker())
						: BorderFactory.createEmptyBorder(1, 1, 1, 1));
			}
			return this;
		}
	}
}
