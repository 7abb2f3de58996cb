package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.resources.CZRImageLoader;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class CZFWTableSorter extends MouseAdapter 
{
	public CZFWTableSorter (JTable passedTable) {
		table = passedTable;
		columnModel = passedTable.getColumnModel();	
	}

	public void mouseClicked( MouseEvent e) {
		// The clicked view index is compared with sortColumn, which sort stores as a view index.
		int columnModelIndex = columnModel.getColumnIndexAtX( e.getX());
		int modelIndex = columnModel.getColumn( columnModelIndex).getModelIndex();
		//re-sort if same index
		if( sortColumn == columnModelIndex  ) {
			 // Clicking the same column again reverses the direction; a new column keeps the
			 // current direction.
			 sortAscending = ! sortAscending;
		}
		else {
			sortColumn = modelIndex;
		}
		sort( columnModelIndex, sortAscending);
	}


	/** 
	 * Sorts on the column given by passedColumn. If 
	 *  passedColumn is negative nothing is done.
	 * 
	 * @param passedColumn
	 *            The column to sort on.
	 */
	public void sort( int passedColumn, boolean ascend) {
        if ( passedColumn < 0) {
        	return;
        }
    
    	sortColumn = passedColumn;
        sortAscending = ascend;

         DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
         TableCellEditor cellEditor = table.getCellEditor(); 
         Vector columnNames = new Vector();
         
		/* remove the value from the cell editor if it is currently being edited */
		if ( cellEditor != null ) {
			// Editing is stopped first so the value being typed is stored before the rows are
			// reordered.
			cellEditor.stopCellEditing();
		}

		/* data model index of colum we're sorting by */
		int columnModelIndex = passedColumn;
		int modelIndex = columnModel.getColumn( columnModelIndex).getModelIndex();
		columnNames = new Vector();
		for( int i=0; i< tableModel.getColumnCount(); i++) {
			columnNames.addElement( tableModel.getColumnName( i));
		}
		for( int i=0; i< columnModel.getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn( i);
			// Every header is reset to the default renderer, then only the sorted column gets the
			// arrow renderer.
			column.setHeaderRenderer( table.getTableHeader().getDefaultRenderer());
		}
		Vector sortedColumnData = tableModel.getDataVector();
		TableColumn column = columnModel.getColumn( columnModelIndex);
	  	column.setHeaderRenderer( headerRenderer);

		// The model index is used as a view index here, which is right only while the columns are
		// not reordered.
		column = columnModel.getColumn( modelIndex);
		if (CZFWIPFieldVerifier.isIPFieldColum(modelIndex, sortedColumnData)) {
			Collections.sort(sortedColumnData, new CZFWIPAddressComparator(modelIndex, ascend));
		} else if ( CZFWNumericVerifier.isNumbericColum(modelIndex, sortedColumnData) ) {
			Collections.sort(sortedColumnData, new CZFWNumericComparator(modelIndex, ascend));
		} else {
			Collections.sort(sortedColumnData, new CZFWComparator(modelIndex, ascend));
 		}
		// The names are in model order, so they match the data columns of each row.
		tableModel.setDataVector(sortedColumnData, columnNames);
    	table.tableChanged( new TableModelEvent( table.getModel()));
		table.getTableHeader().repaint();
	}

	/**
	 * Returns the column currently being sorted by.
	 */
	public int sortedBy() {
		return sortColumn;
	}

	/**
	 * Returns whether the current sort is ascending.
	 */
	public boolean isAscending() {
		return sortAscending;
	}
	
	/* short cut variable to hold the table which we are monitoring */
	private JTable table;
	private TableColumnModel columnModel;
	/**
	 * The column currently being sorted by.
	 */
	private int sortColumn = -1;
	private boolean sortAscending;
	private HeaderRenderer headerRenderer = new HeaderRenderer(this);


	/**
	 * Renderes the column header to pariticipte in column sorts
	 */
	static class HeaderRenderer extends JLabel implements TableCellRenderer {
		private static final long serialVersionUID = 5L;
		private final CZFWTableSorter sorter;

		HeaderRenderer(CZFWTableSorter sorter) {
            this.sorter = sorter;
        }

		/**
		 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
		 *      java.lang.Object, boolean, boolean, int, int)
		 */
		public Component getTableCellRendererComponent( 
		        JTable table, 
		        Object string,
				boolean isSelected, 
				boolean hasFocus, 
				int row, 
				int column) {

			JPanel panel = new JPanel( new FlowLayout( FlowLayout.CENTER,0,0));
			// A null header value throws a NullPointerException here.
			setText( string.toString());
			if( sorter.sortAscending) {
				setIcon( ascendIcon);
			}
			else {
				setIcon( descendIcon);
			}
			setHorizontalTextPosition( SwingConstants.LEADING);
			panel.setBorder( BorderFactory.createBevelBorder( BevelBorder.RAISED));
			panel.add( this);
			// A new panel is built on every call, and the arrow shows the sorter's direction.
			return panel;
		}
	}
	private static ImageIcon ascendIcon = 
		CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "ascend.gif");
	private static ImageIcon descendIcon = 
		CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "descend.gif");
}
