package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Overrides DefaultTableModel and stores instances of BaseObject in the vectors. NOTE that
 * the BaseObject is always stored in the last element of each row vector. 
 */
public class CZFWBaseObjectTableModel extends DefaultTableModel {
  
    ///////////////////////////////////////////////////////////////////
    // Methods inherited from TableModel
    ///////////////////////////////////////////////////////////////////
    
    /**
     * This method complete's the functionality of DefaultTableModel. In the inherited method new
     * vectors are inserted into the main vector, but they are not of sufficent size. By using
     * setSize() we make sure they are of sufficient size. 
     */
    public void newRowsAdded(TableModelEvent e) {
        // Clamps negative event bounds so the whole table, or its start, gets resized.
        int rowCount = getRowCount();
        int start = e.getFirstRow();
        int end = e.getLastRow();
        
        if (start < 0) {
            start = 0;
        }
        
        if (end < 0) {
            end = rowCount - 1;
        }
        
        // The end is exclusive here, so the last row in the range is not resized. For a single-row
        // insert (start == end) no row is resized.
        for (int i = start; i < end; i++) {
            dataVector.elementAt(i).setSize(getColumnCount() + 1);
        }
        
        fireTableChanged(e);
    }
    
	public void setColumnCount(int columnCount) {
		int rowCount = getRowCount();

		for (int i = 0; i < rowCount; i++) {
			Vector r = dataVector.elementAt(i);
			Object baseObj = r.isEmpty() ? null : r.lastElement();
			// Row vectors keep that extra last slot when the column count changes, but column
			// identifiers do not. The base object is moved into that last slot.
			r.setSize(columnCount+1);
			r.setElementAt(baseObj, columnCount);
		}

        columnIdentifiers.setSize(columnCount);

        fireTableStructureChanged();
}	
    /**
     * Replaces the data and column identifier vectors and notifies
     * listeners that the table structure changed.
     */    
    public void setDataVector(Vector dataVector, Vector columnIdentifiers) {
       
        // Null arguments become empty vectors so the later row and column counts work.
        if (dataVector ==  null) {
            this.dataVector = new Vector();
        } else {
            this.dataVector = dataVector;
        } if (columnIdentifiers ==  null) {
            this.columnIdentifiers = new Vector();
        } else {
            this.columnIdentifiers = columnIdentifiers;
        }
        
        fireTableStructureChanged();
    }
    
    /**
     * Adds a row to the end of the model.  The new row will contain 
     * <code>null</code> values unless <code>rowData</code> is specified.  
     * Notification of the row being added will be generated.
     *
     * @param		rowData		optional data of the row being added
     */
    public void addRow(Vector rowData) {
        insertRow(getRowCount(), rowData);
    }
    /**
     * Inserts a row at <code>row</code> in the model.  The new row 
     * will contain <code>null</code> values unless <code>rowData</code> 
     * is specified.  Notification of the row being added will be generated.
     *
     * @param		row		the row index of the row to be inserted
     * @param		rowData		optional data of the row being added
     */
    public void insertRow(int row, Vector rowData) {
        int cols = getColumnCount();
        
        // A new empty vector has no element at index cols, so elementAt below throws when no row
        // data is given.
        if (rowData == null) {
            rowData = new Vector(cols);
        }
        else {
            // Pads or cuts the row to cols + 1, so the base object must already be at index cols.
            rowData.setSize(cols + 1);
        }
        
        // Every row must end with a CZFWBaseObject, because getRowBaseObject reads the last
        // element.
        if (!(rowData.elementAt(cols) instanceof CZFWBaseObject)) {
            throw new IllegalArgumentException(" Expects an instance of CZFWBaseObject ");
        } 
        
        dataVector.insertElementAt(rowData, row);

        // Goes through newRowsAdded, which applies the size rule and fires the insert event.
        newRowsAdded(new TableModelEvent(this, row, row, 
                                            TableModelEvent.ALL_COLUMNS,
                                            TableModelEvent.INSERT));
    }
    
    /**
     * Returns false regardless of parameter values so that no cells 
     * in the model are editable.  To implement additional editing
     * capability override this method.
     *
     * @param     row             the row whose value is to be queried
     * @param     column          the column whose value is to be queried
     * @return    false
     */
    public boolean isCellEditable(int row, int column) {
        return false;
    }
    
    
    ///////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////
    
    /**
    * Returns the Data object in that row. If null is returned 
    * then either the row number is invalid or an BaseObject 
    * wasnt saved for that row.  
    */
    public BaseData getRowData(int row) {
        CZFWBaseObject baseObj = getRowBaseObject(row);

        if (baseObj == null) {
            return null;
        }
        return baseObj.getData();        
    }
    
    /**
    * Returns the BaseObject instance stored in that row. If 
    * null is returned then either the row number is invalid
    * or an BaseObject wasnt saved for that row. 
    */
    public CZFWBaseObject getRowBaseObject(int row) {
        CZFWBaseObject baseObj = null;

        if (row >= 0 && row < getRowCount()) {
            Vector rowVector = dataVector.elementAt(row);

            // Takes the last element of the row, whatever the current column count is.
            baseObj = (CZFWBaseObject)rowVector.elementAt(rowVector.size() - 1);
        }
        return baseObj;
    }
    
     public void setRowBaseObject(int row,CZFWBaseObject baseObj) {

        if (row >= 0 && row < getRowCount()) {
            Vector rowVector = dataVector.elementAt(row);

            // Replaces the last element when the row already has the extra slot. Otherwise the
            // new object is placed at the column-count index.
            if (rowVector.size() > getColumnCount()) {
                rowVector.setElementAt(baseObj, rowVector.size() - 1);
            } else {
                rowVector.insertElementAt(baseObj,getColumnCount());
            }
        }

    } 
    
    /** 
    * Returns the row number containing the CZFWBaseObject instance whose 
    * handle equals the handle of the data parameter.
    * Returns -1 if no such row exists. 
    */
    public int getRowForData(BaseData data) {
        int row;
        CZFWBaseObject baseObject = null;

        // The handles are compared with equals. A null data argument throws once a row with a base
        // object is reached.
        for(row = 0; row < getRowCount(); ++row) {
            baseObject = getRowBaseObject(row);

            if (baseObject != null) {
                if (baseObject.getHandle().equals(data.getHandle())) {
                    return row;
                }
            }
        }
        return -1;
    }
    
}
