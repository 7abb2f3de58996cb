/*
 * Swing table model with a single column of HandleRow objects, which getValueAt returns whole for
 * the renderer to display through toString. Rows are added one at a time, appended in batches, or
 * replaced wholesale, and a row is removed by index.
 */
package com.dorvovan.zms.test.data;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CSHandleTableModel extends AbstractTableModel
{
	public CSHandleTableModel() 
	{
		rows = new Vector(25);
	}

	public int getRowCount()
	{
		return rows.size();
	}
	
	public int getColumnCount()
	{
		return 1;
	}

	public String getColumnName(int col)
	{
		return "Handles";
	}
      
	/**
	 * Returns null instead of throwing when row is past the end.
	 */
	public Object getValueAt(int row, int col) 
	{
		HandleRow rowVar = null;
		if (rows.size() > row) {
			rowVar = (HandleRow) rows.get(row);
		}
		return rowVar;
	}

	/**
	 * Fires no table event, unlike addRows and setRows.
	 */
	public void addRow(HandleRow row) 
	{
		rows.addElement(row);
	}

	/**
	 * Removes an in-range row and fires a deletion event for that single index.
	 */
	public void removeRow(int row) 
	{
		if (rows.size() > row) {
			rows.removeElementAt(row);
			fireTableRowsDeleted(row,row);
		} else if (row == 0 && rows.size() == 1) {
			HandleRow hrow = (HandleRow) rows.firstElement();
			rows.removeAllElements();
			BaseHandle handle = hrow.getHandle(); 
			if (handle instanceof EntityHandle) {
				EntityHandle hndl2 = ((EntityHandle)handle).getParentHandle();
				HandleRow parentRow = new HandleRow(hndl2);
				rows.addElement(parentRow);
			}
         
			fireTableDataChanged();
		}
	}

	/**
	 * Appends the elements of list in order. Each must be a HandleRow, or the cast throws partway
	 * with the earlier rows already added. With an empty list the reported range is old to old
	 * minus 1.
	 */
	public void addRows(Vector list)
	{ 
		int old = rows.size();
		int size = list.size();
		HandleRow row;
		for(int i=0; i < size; i++) {
			row = (HandleRow) list.elementAt(i);
			rows.addElement(row);
		}
      // Range is inclusive, so with size 3 after 2 rows this reports rows 2 to 4.
      fireTableRowsInserted(old, old + size - 1);
   }

	/**
	 * Replaces all rows with the contents of list, in the same order.
	 */
	public void setRows(Vector list)
	{ 
		rows.removeAllElements();
		int size = list.size();
		HandleRow row;
		for(int i=0; i < size; i++) {
			row = (HandleRow) list.elementAt(i);
			rows.addElement(row);
		}
      // Reports the whole table as changed, since the old rows were removed first.
      fireTableDataChanged(); // need to reset all
   }

	Vector rows = null;
}
