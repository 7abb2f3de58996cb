/*
 * Turns the rows of any JTable into plain strings for export and printing, and reaches both from a
 * right-click menu on the table and its header. The constructor builds the menu once, with one
 * export item and a print submenu; PopupListener shows it on a popup-trigger mouse event.
 * getStringContent and getTableColumnNames snapshot headers and cells in view column order.
 * getExportContent joins them with a delimiter for the export dialog, and printTable hands the
 * same snapshot to a print task.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.framework.print.CZFWTablePrintRunnable;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Used to export or print the data in the table 
 */
public class CZFWTableDataCollector extends CZFWDataCollector {

	/**
	 * The owner p is passed to every menu action, so export and print dialogs open over that
	 * window.
	 */
	public CZFWTableDataCollector( JTable t, Component p) {
        mTable = t;
        mPopup.add( getDataExportAction( p));
        
        JMenu printMenu = new JMenu( PRINT);
        printMenu.add( getPrintAction( p, PRINT_TEXT));
        printMenu.add( getPrintAction( p, PRINT_TABLE));       
        mPopup.add( printMenu);
        
        // add popupListener to simulate pop-up menu
        mTable.addMouseListener( new PopupListener( this));
        // The header is a separate component that gets its own mouse events, so it needs its own
        // listener for the menu to open there too.
        mTable.getTableHeader().addMouseListener( new PopupListener( this));
    }

    /**
     * Iterates the column model, not the table model, so columns come out in their on-screen order
     * and hidden columns are left out. Each name is looked up through getModelIndex.
     */
    public String[] getTableColumnNames() {
        TableModel tableModel = mTable.getModel();
        TableColumnModel columnModel = mTable.getColumnModel();
        
        int colCount = columnModel.getColumnCount();
        String [] columnNames = new String [colCount];
        
        for( int i=0; i<colCount; i++) {
            columnNames[i] = new String();
            TableColumn column = columnModel.getColumn(i);
            columnNames[i] = tableModel.getColumnName( column.getModelIndex());
        }
        return columnNames; 
    }
    
    /**
     * Puts the delimiter only between names, never after the last. For example, names A, B, C with
     * ',' give "A,B,C".
     */
    public StringBuffer getTableColumnNames( char deliminater) {
    	StringBuffer nameBuffer = new StringBuffer();
    	String[] columnNames = getTableColumnNames();
    	for( int i=0; i<columnNames.length; i++) {
            if( i < columnNames.length-1) {
            	nameBuffer.append( columnNames[i]+deliminater);
            }
            else {
            	nameBuffer.append( columnNames[i]);
            }
        }
    	return nameBuffer;
    }

    /**
     * Rows follow table model order, while each view column j is mapped to its model column. If
     * the user dragged model column 2 to the front, contents[i][0] holds model column 2 of row i.
     */
    public String[][]  getStringContent() {
        TableModel tableModel = mTable.getModel(); 
        TableColumnModel columnModel = mTable.getColumnModel();
    	Object obj = null;
        int rowCount = tableModel.getRowCount();
        int colCount = columnModel.getColumnCount();
        
        // Cells are read in view column order, the same order the header uses.
        String[][] contents = new String [rowCount][colCount];
        
        for( int i=0; i< rowCount; i++) {
            for( int j=0; j< colCount; j++) {
                contents[i][j] = new String();
                obj = tableModel.getValueAt( i, columnModel.getColumn( j).getModelIndex());
                contents[i][j] = objectToString( obj);
            }
        }
        return contents;
    }

    /**
     * Returns rowCount + 1 buffers: index 0 is the header line and index i+1 is data row i. For
     * example, 2 rows give 3 buffers, each joined like the header.
     */
    public StringBuffer[] getExportContent( char delimiter) {
    	StringBuffer[] sbList = null;
    	String[][] contents = getStringContent();
        
    	// A table with no rows returns null.
    	if( contents == null || contents.length == 0 || contents[0] == null) {
    		return null;
    	}
    	int rowCount = contents.length;
        int colCount = contents[0].length;
        sbList = new StringBuffer[rowCount + 1];
        sbList[0] = getTableColumnNames( delimiter);
        for( int i=0; i< rowCount; i++) {
            // run row by row 
            sbList[i+1] = new StringBuffer();       
            for( int j=0; j<colCount; j++) {
                // insert the delimiters
                if( j < colCount-1) {
                    sbList[i+1].append(contents[i][j]+delimiter);
                }
                else {
                    sbList[i+1].append( contents[i][j]);
                }
            }
        }
        return sbList;
    }
    
    /**
     * A null cell becomes a single space. Strings pass through unchanged, attributes give the text
     * shown by their renderer field, and anything else uses toString().
     */
    private String objectToString( Object obj) {
        String retStr = " " ;
        if (obj != null) {
            if ( obj instanceof String ) {
                retStr = (String) obj;
            }
            else if (obj instanceof CZFWBaseAttribute ) {
            	CZFWTextField text = (CZFWTextField) ((CZFWBaseAttribute)obj).getCellRenderer();
                retStr = text.getText();
            }
            else if ( obj instanceof CZFWIPAddressAttribute) {
            	CZFWIPTextField tf = (CZFWIPTextField) ((CZFWIPAddressAttribute)obj).getCellRenderer();
                retStr = tf.getText();
            }
            else if ( obj != null ) {
                retStr = obj.toString();
            }
        }
        return retStr;
    } 

    protected void exporting( Component owner) {
        if( owner instanceof JFrame) {
            new CZFWTableExportDialog((JFrame)owner, this);
        }
        else {
            new CZFWTableExportDialog((JDialog)owner, this);            
        }
    }

    /**
     * Names and contents are read now on the calling thread; invokeLater runs the print task later
     * on the event dispatch thread.
     */
    protected void printTable( Component owner) {
        Runnable tablePrinter = new CZFWTablePrintRunnable( owner, getTableColumnNames(), getStringContent()); 
        SwingUtilities.invokeLater( tablePrinter);
   }

    /**
    * Shows the pop-up menu when the mouse event is a popup trigger.
    */
   static class PopupListener extends MouseAdapter {
       private final CZFWTableDataCollector collector;
       
       PopupListener(CZFWTableDataCollector collector) {
           this.collector = collector;
       }
       
       public void mousePressed(MouseEvent e) {
           maybeShowPopup(e);
       }
       
       public void mouseReleased(MouseEvent e) {
           maybeShowPopup(e);
       }
       
       /**
        * Both press and release are checked because which of the two is the popup trigger differs
        * between platforms.
        */
       private void maybeShowPopup(MouseEvent e) {
           if (e.isPopupTrigger()) {
               collector.mPopup.show(e.getComponent(),
                       e.getX(), e.getY());
           }
       }
   }
    
    private JTable mTable;
    private JPopupMenu mPopup = new JPopupMenu();
}
