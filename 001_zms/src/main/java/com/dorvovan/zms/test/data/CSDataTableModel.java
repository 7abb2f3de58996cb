/*
 * Swing table model that shows a BaseData object's attributes as name/value rows sorted by name,
 * and writes edits in the value column back into the attributes. setData must be called before any
 * edit. It builds both the rows Vector of DataRow entries and ht, the lookup from attribute name
 * to ZAnyType that both setValueAt methods use.
 */
package com.dorvovan.zms.test.data;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.Sort;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CSDataTableModel extends AbstractTableModel
{
	public CSDataTableModel()
   {
		rows = new Vector(35);
	}

   /**
    * Every column other than 0 gets the value heading.
    */
   public String getColumnName(int col)
	{
		if (col == 0)
			return "Attribute Names";
		else
			return "Attribute Values";
	}

	public int getRowCount()
	{
		return rows.size();
	}
	
	public int getColumnCount()
	{
		return 2;
	}
      
   /**
    * Column 0 gives the row's name and every other column its value; a row index out of range
    * makes Vector.get throw.
    */
   public Object getValueAt(int row, int col) 
	{
		String value = null;
		DataRow rowVar = (DataRow) rows.get(row);
		if (rowVar != null) {
			if (col == 0)
				value = rowVar.getName();
			else 
				value = rowVar.getValue();
		}
		return value;
	}

	public boolean isCellEditable(int row, int col)
	{
		if (col > 0) return true;
		return false;
   }
    
   public BaseData getData()
	{
		return bdata;
	}

   public void setData(BaseData data)
	{
		bdata = data;
		setupTable();
	}

   /**
    * Clears rows and rebuilds them from bdata's attribute list, then sorts them by name. If the
    * list is null the table stays empty. No table event is fired here.
    */
   private void setupTable()
	{
		rows.removeAllElements();
		ht = bdata.makeDataAttrList();
		if (ht != null) {
			Enumeration	e = ht.elements();
			while(e.hasMoreElements()) {
				ZAnyType	attr = (ZAnyType) e.nextElement();
				DataRow	row =
					new DataRow(attr.getAttrName(),
						attr.getCurrentValueAsString() );
				rows.addElement(row);
			}
			Sort.sort(rows, new RowCompare());
		}
	}


   /**
    * Updates the attribute by name without touching rows or firing an event, so the table keeps
    * showing the old text until setupTable runs again. Exceptions are swallowed.
    */
   public void setValueAt(String attrName, String attrValue)
	{
		try {
			ZAnyType attr = (ZAnyType) ht.get(attrName);
			if (attr != null) {
				attr.setCurrentValue(attrValue);
			}
		}catch (Exception ex) {
		}
	} 

	/**
	 * Updates the attribute first, and the displayed row and the event only after that succeeds.
	 * If either step throws, the row keeps its old text and no event is fired.
	 */
	public void setValueAt(Object value, int row, int col)
   {
		if (col > 0 && value != null) {
			DataRow rowObj = (DataRow) rows.elementAt(row);
			String attrName = rowObj.getName();
			try {
				ZAnyType  attr = (ZAnyType) ht.get(attrName);
				attr.setCurrentValue((String) value);
				rowObj.setValue((String) value);
				fireTableCellUpdated(row, col);
			} catch (Exception ex) {
			}
		}
	} 

	Vector rows = null;		
	BaseData bdata = null;
	Hashtable ht = null;

	/**
	 * Returns 1 when the first name sorts after the second and 0 otherwise, including when a cast
	 * or comparison throws.
	 */
	class RowCompare implements Comparator {
		public int compare(Object obj1, Object obj2)
		{
			int result = 0;
			try {
				DataRow row1 = (DataRow) obj1;
				DataRow row2 = (DataRow) obj2;
				if (row1.getName().compareTo(row2.getName()) > 0)
					result = 1;
			} catch (Exception ex) {

			}
			return result;
		}
		public boolean equals(Object obj2) { return false; }
	} 
}
