package com.dorvovan.zms.cz.framework.print;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over the headers and rows that CZFWTablePrinter prints.
 */
class FWTableModel extends AbstractTableModel
{
	private String[] headers;
	private Object[][] data;

	public FWTableModel(String[] headers, Object[][] data)
	{
		this.headers = headers;
		this.data = data;
	}

	public int getColumnCount()
	{
		return headers.length;
	}

	public int getRowCount()
	{
		return data == null ? 0 : data.length;
	}

	public String getColumnName(int column)
	{
		return headers[column];
	}

	public Object getValueAt(int row, int column)
	{
		return data[row][column];
	}
}
