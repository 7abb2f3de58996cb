package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Extended JTable used in the applet.  Adds ability for column sorting, and supports enable/disable of a row.
 */
public class CZFWTable extends JTable implements CZFWViewModeIfc {

	private static final long serialVersionUID = 4L;
	/**
	 * Each constructor first runs the no-argument one, which creates the sorter, hooks it to the
	 * header and installs a model; the model set here then replaces that one.
	 */
	public CZFWTable (Vector rows, Vector column) {
		this();
		setModel(new MyTableModel(this));
		getTableModel().setDataVector( rows, column);
		// Turned off after the data is loaded, so the columns built from this model are kept when
		// the data vector or identifiers change later.
		setAutoCreateColumnsFromModel( false);
	}

	public CZFWTable (Object[] column) {
		this();
		setModel(new MyTableModel(this));
		getTableModel().setColumnIdentifiers( column);
		setAutoCreateColumnsFromModel( false);
	}


	/**
	 * The given model must be a DefaultTableModel, since every later access casts the model to
	 * that type.
	 */
	public CZFWTable (Vector rows, Vector column, DefaultTableModel dm) {
		this();
		setModel( dm);
		getTableModel().setDataVector( rows, column);
		setAutoCreateColumnsFromModel( false);
	}

	public CZFWTable () {
		// The sorter keeps the column model current at this point; the JTable keeps that column
		// model when setModel is called later.
		tableColumnSorter  = new CZFWTableSorter( this);
		getTableHeader().addMouseListener( tableColumnSorter);
		setModel(new MyTableModel(this));
	    setRowSelectionAllowed(false);
	    setColumnSelectionAllowed(false);
	}
	
	/**
	 * 
	 * MyTableModel is a subclass of DefaultTableModel which overrides the isCellEditable method.
	 */
	static  class MyTableModel extends DefaultTableModel {
		private static final long serialVersionUID = 3L;
		private final CZFWTable table;

		MyTableModel(CZFWTable table) {
            this.table = table;
        }
		/**
		 * @see javax.swing.table.DefaultTableModel#isCellEditable(int,
		 *      int)
		 */
		public boolean isCellEditable(int row, int col) {
			// Editing is all-or-nothing for the table; the row and column are ignored, so disabled
			// rows stay editable.
			boolean ret = false;
			/* if table is editable, allow editing */
			if (table.editable == true) {
				ret = true;
			}
			return ret;
		}
	}

	/**
	 * Adds a column to the table.  This is the same as adding a column to the table model.
	 * 
	 * @param col 		Name of the column
	 * @param index		Position of the new column
	 */
	public void addColumn( String col, int index) {
		// Only the column model is changed; the new column is appended at the end, then moved to
		// index.
		TableColumn column = new TableColumn( columnModel.getColumnCount());
		column.setHeaderValue( col);
		columnModel.addColumn( column);
		columnModel.moveColumn( columnModel.getColumnCount() - 1, index);
	}

       /**
         * Indicates whether all columns in this table are sorted using one of
         * the associated comparators when the user clicks on the column header
         */ 
        public void enableTableColumnSorting (boolean b) {
          // The listener is added or removed only on a real change, because the header would
          // otherwise get the sorter twice or lose it while sorting is still marked as enabled.
          if (b != tableColumnSortingEnabled) {
            tableColumnSortingEnabled = b;
            if (tableColumnSortingEnabled) {
               getTableHeader().addMouseListener( tableColumnSorter);
            } else {
               getTableHeader().removeMouseListener( tableColumnSorter);
            }
          }
        }

        /**
         * Enables or disables a single row instead of the whole table.
         */
        public void setEnabled( int row, boolean enable) {
            // Disabled rows are tracked by their row data objects, not by index, so the mark
            // follows a row when sorting reorders the model.
            Vector dataVector = getTableModel().getDataVector();
            if (row >= 0 && row < dataVector.size()) {
            	if (enable) {
            		disabledRows.remove( dataVector.get( row));
            	} else if (isEnabled( row)) {
            		// The isEnabled check keeps one row from being listed twice; an index out of
            		// range is ignored.
            		disabledRows.add( dataVector.get( row));
            	}
            }
            else {
            	return;
            }
            return;
        }
        
        /**
         * Returns if the row/cell in the table is enabled.
         */
        public boolean isEnabled( int row) {
            Vector dataVector = getTableModel().getDataVector();
            if (row >= 0 && row < dataVector.size()) {
            	// An out-of-range row reports false, meaning not enabled.
            	return !disabledRows.contains( dataVector.get( row));
            }
            else {
            	return false;
            }
        }
        
        
        /** 
         * Indicates whether the table rows are allowed to be edited.
         */
        public void setEditable( boolean b) {
            editable = b;
        }
        
        /**
         * Indicates whether the table rows are allowed to be editied. This method is the inverse of setEditable().
         */
        public void setReadOnly( boolean b) {
            editable = !b;
        }
        
        /**
         * Returns state of editable
         */
        public boolean isReadOnly() {
            return !editable;
        }
        
        /**
         * A replacement for DefaultTableModel.setDataVector().
         */
        public void setDataVector( Vector tableRows, Vector columns) {
			DefaultTableModel tableModel = (DefaultTableModel) getModel();
			tableModel.setDataVector( tableRows, columns);
        }
        
        /**
         * A replacement for DefaultTableModel.getDataVector().
         */
        public Vector getDataVector() {
        	return getTableModel().getDataVector();
        }

        /**
         * Remove all rows in the table.
         */
        public void removeAllRows() {
        	/* notice the high to low order */
            for (int i = getRowCount() - 1; i >= 0 ; i--) {
            	// Removing from the last index down keeps the lower indices valid; going upward
            	// would skip every other row.
            	getTableModel().removeRow( i);
			}
            /* clear the disabled rows list as well */
            disabledRows.clear();
        }
        
        /**
		 * Add multiple rows of data into a table
		 * 
		 * @param rows
		 *            Vector of table rows, each being a Vector.
		 */
		public void addRows( Vector rows) {
			// Set up the column header names
            setDataModelColumnIdentifiers();
			// Each element must be a Vector, otherwise the cast fails with a ClassCastException.
			for (int i = 0; i < rows.size(); i++) {
				getTableModel().addRow( (Vector) rows.elementAt( i));
			}
            setAutoCreateColumnsFromModel( false);
		}

		/**
		 * Adds one row of data into a table
		 * 
		 * @param row
		 *            table row to add
		 */
		public void add(CZFWTableRow row) {
			// A row whose data is already in the model is not added again, which keeps add
			// idempotent.
			if (getRowIndex(row) != -1)
				return;
			getTableModel().addRow(row.getData());
		}

		/**
		 * Removes a row of data from a table
		 * 
		 * @param row
		 *            table row to remove
		 */
        public void remove(CZFWTableRow row) {
			int rowIdx = getRowIndex(row);
			if (rowIdx == -1) return;
			// The row data is removed from the disabled list as well, so a later re-add starts out
			// enabled.
			getTableModel().removeRow(rowIdx);
			/* remove from disabled rows if exists */
			disabledRows.remove(row.getData());
		}

        /**
         * Update the table so any changes just made to it will display correctly.  This is
         * especially important when no row has been added to or removed from the table.
         */
        public void notifyTableChanged() {
        	// A whole-table event makes the view re-read every cell, which is needed when values
        	// change in place and no row is inserted or removed.
        	tableChanged( new TableModelEvent( getModel()));
            repaint();
        }
        
        /**
         * Use JTable.sizeColumnsToFit() instead.
         */
        public void sizeColumnToFit( int col) {
            // resizeMode is never read; this call delegates straight to sizeColumnsToFit.
            int resizeMode = JTable.AUTO_RESIZE_ALL_COLUMNS;
            super.sizeColumnsToFit( col);
        }
        
        /**
         * Turns automatic resizing off when a column is given, then sizes the columns to fit.
         */
        public void sizeColumnsToFit(int columnToExclude) {
            if( columnToExclude != -1) {
                // Any value other than -1 switches automatic resizing off for good; a later call
                // with -1 does not turn it back on.
                autoResizeMode = JTable.AUTO_RESIZE_OFF;
            }
            super.sizeColumnsToFit( columnToExclude);
        }
        
        /**
         * Returns the index of the row's data in the model, or -1 if it is not there.
         */
        private int getRowIndex( CZFWTableRow row) {
        	// indexOf compares with equals, so another row holding equal values matches too.
        	return getTableModel().getDataVector().indexOf(row.getData());
        }
        
        
		/**
		 * Sets the model's column identifiers from the columns of the column model.
		 */
        public void setDataModelColumnIdentifiers() {
	    	Vector identifiers = new Vector();
			// Identifiers are read in view order, so the model's column names follow the current
			// column order.
			for (int i = 0; i < columnModel.getColumnCount(); i++) {
		    	identifiers.addElement( columnModel.getColumn( i).getIdentifier());
	    	}
			getTableModel().setColumnIdentifiers( identifiers);
        }
        
        /**
         * Since we use dataModel as the underlying TableModel, this method is
         * a convenient method for casting it.
         */
        private DefaultTableModel getTableModel() {
            return (DefaultTableModel) dataModel;
        }
        
        /**
		 * Sorts the data by the given column 
		 */
		public void sort( int passedColumn ,boolean ascend)
        {
        	tableColumnSorter.sort( passedColumn, ascend);
        }
        
        /**
		 * Returns the column the data is currently sorted by.
		 */
		public int sortedBy() {
			return tableColumnSorter.sortedBy();
		}

		/**
		 * Re-sort based on previous sort setting.
		 */
		public void resort() {
			// Before any sort the column is -1, and the sorter returns without doing anything.
			tableColumnSorter.sort(tableColumnSorter.sortedBy(), tableColumnSorter.isAscending());
		}
		
		/**
         * Data of the rows that are disabled.
         */
        private List disabledRows = new ArrayList();

        /**
		 * Allow editing of the table.
		 */
		private boolean editable = true;

        /**
         * Enable column sorting of this table.
         */
        private  CZFWTableSorter tableColumnSorter;  
        
        /**
         * If tableColumnSortingEnabled is on, this table use tableColumnSorter
         * as the column header mouse listener.
         */
        private boolean tableColumnSortingEnabled = true;
}
