package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;

import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class CZFWCheckBoxTable extends JPanel implements CZFWViewModeIfc {

    /* use this constructor when column names will be strings */
    public CZFWCheckBoxTable(Vector rowNames, Vector colNames) {
        table = new JTable();
        // The names are copied, so later changes to the caller's vectors do not affect the table.
        this.colNames = new Vector(colNames);

        // empty header for the column holding the row names
        this.colNames.insertElementAt("", 0);

        this.rowNames = new Vector(rowNames);

        // numCols is equal to the number of column titles wanted plus the
        // column containing the row names.
        numRows = rowNames.size();
        // Column 0 holds the row names, so a table with two column names has three model columns.
        numCols = colNames.size() + 1; // +1 for column w/ row names

        data = new Object[numRows][numCols];

        // Populate data with boolean values
        for (int i = 0; i < numRows; i++) {
            // Throws ClassCastException if a row name is not a String.
            data[i][0] = new String((String) rowNames.elementAt(i)); // store row names
            for (int j = 1; j < numCols; j++) {
                // Every check cell starts unchecked. getColumnClass relies on these Booleans so
                // the JTable renders and edits them as checkboxes.
                data[i][j] = new Boolean(false);
            }
        }

        dataModel = new CheckBoxTableModel();
        // create the TableModel here and set the table model to be the new
        // CheckBoxTableModel instance
        table.setModel(dataModel);

        // color the first column so there's a box around the label
        // the table header default background is used for the color
        Color color = table.getTableHeader().getBackground();
        // Only the row-name column gets the header-coloured renderer.
        TableColumn column = table.getColumnModel().getColumn(0);
        column.setCellRenderer(new ColorCellRenderer(color));

        // disallow all selections since all cells are editable
        table.setRowSelectionAllowed(false);

        JScrollPane pane = new JScrollPane(table);

        add(pane);

    } // End constructor

    /*
     * Constructor use this constructor to give the table starting values
     */
    public CZFWCheckBoxTable(Vector rowNames, Vector colNames, Vector pairs) {
        this(rowNames, colNames);
        // Each listed cell is set to checked.
        setValue(pairs, true);
    } // End Constructor

    /**
     * setAll Select or deselect all the checkboxes of the CheckBoxTable
     * 
     * Select/deselect all of the checkboxes depending on the boolean value of
     * <CODE>all</CODE>.
     * <p>
     * 
     * @param all
     *            boolean
     */
    public void setAll(boolean all) {
        // Loop through both the rows and columns in the array.
        for (int i = 0; i < numRows; i++) {
            for (int j = 1; j < numCols; j++) {
                // Each cell written fires a cell-updated event, so the view repaints.
                dataModel.setValueAt(new Boolean(all), // create a new Boolean
                                                       // object
                        i, j); // set it to all for every cell in the array
            }
        }
    } // End SetAll

    /**
     * This method sets the Editable attribute of this table.
     * 
     * @param value
     *            boolean
     */
    public void setReadOnly(boolean value) {
        // Only cell editing is affected; setValue and setAll still change cells.
        this.editable = !value; // make editable false
    }

    /**
     * This method returns the Editable attribute of this table.
     * 
     * @return boolean
     */
    public boolean isReadOnly() {
        return !this.editable;
    }

    class CheckBoxTableModel extends AbstractTableModel {

        /**
         * @see AbstractTableModel#getColumnCount()
         */
        public int getColumnCount() {
            return numCols;
        } // End getColumnCount

        /**
         * @see AbstractTableModel#getRowCount()
         */
        public int getRowCount() {
            return numRows;
        } // End getRowCount

        /**
         * @see AbstractTableModel#getColumnName(int col)
         * @param col
         *            int
         * @return String
         */
        public String getColumnName(int col) {
            return (String) colNames.elementAt(col);
        } // End getColumnName

        /**
         * @see AbstractTableModel#getValueAt(int row,int col)
         * @param row
         *            int, col int
         * @return Object
         */
        public Object getValueAt(int row, int col) {
            return data[row][col];
        } // End getValueAt

        /**
         * Returns the class for the respective column
         * 
         * @param c
         *            int
         * @return Class
         */
        public Class getColumnClass(int c) {
            // get the element of the first row in this column
            return getValueAt(0, c).getClass();
        } // End getColumnClass

        /**
         * @see AbstractTableModel#isCellEditable(int row,int col) int
         * @return boolean
         */
        public boolean isCellEditable(int row, int col) {
            // set the default return value to true.
            boolean ret = true;

            // if the table is not editable, set ret to false.
            if (!editable) {
                // The read-only check comes first, so no cell is editable in read-only mode.
                ret = false;
            }

            else if (col < 1) { // the first column holds the row names,
                                // so it is never editable.
                ret = false;
            }
            return ret;

        } // End isCellEditable

        /**
         * @see AbstractTableModel#setValueAt(Object value,int row,int col)
         * @param value
         *            Object, row int, col int
         */
        public void setValueAt(Object v, int row, int col) {
            // Writes to column 0 are ignored, so the row names cannot be overwritten. The table is
            // told of the change so the shown checkbox follows.
            if (col > 0) {
                data[row][col] = v;
                fireTableCellUpdated(row, col);
            }
        } // End setValue

    } // End CheckBoxTableModel

    /**
     * An inner class to render cells with a fixed background color.
     */
    static class ColorCellRenderer extends DefaultTableCellRenderer {

        /** Set the background color as Color */
        public ColorCellRenderer(Color c) {
            color = c;
        }

        public void setValue(Object value) {

            setBackground(color);
            // This will typically update the text value on the renderer
            super.setValue(value);

        }

        private Color color;
    } // End ColorCellRenderer

    /**
     * setValue Give a specific table cell a specific boolean value.
     * <P>
     * 
     * @param row
     *            int, col int, value boolean
     */
    public void setValue(int row, int col, boolean value) {
        // Column indexes here exclude the row-name column: col 0 maps to model column 1.
        // Out-of-range cells are silently ignored.
        CZFWLog.level3Trace(new StringBuffer().append("The row is ").append(row).append(" and col is ").append(col)
                .toString());

        // do some error checking to prevent out of bounds values from blowing
        // up the AIO
        if (col >= 0 && col < numCols - 1 && row >= 0 && row < numRows)
            dataModel.setValueAt( // set the value that the dataModel is storing
                    new Boolean(value), row, col + 1);
        // plus one because label is included in data index

    } // End SetValue

    /**
     * setValue Give a specific table cell a specific boolean value.
     * <P>
     * 
     * @param row
     *            String, col String, value boolean
     */
    public void setValue(String row, String col, boolean value) {
        // An unknown row name leaves nRow at 0, so the first row is set instead.
        int nRow = 0;
        int nCol = 0;
        String name;

        // loop through all the rowNames and look for a match
        for (int i = 0; i < rowNames.size(); i++) {
            name = (String) rowNames.elementAt(i); // get the entry
            // check to see if they match
            if (name.equals(row)) {
                nRow = i;
                break; // a row is found break out of the loop
            }
        }

        // loop through all the colNames and look for a match
        for (int i = 0; i < colNames.size(); i++) {
            // colNames includes the "" header at index 0, so a match gives the model column
            // directly. An unknown column name leaves nCol at 0, and the call is then skipped.
            name = (String) colNames.elementAt(i); // get the entry
            // check to see if they match
            if (name.equals(col)) {
                nCol = i;
                break; // a column is found break out of the loop
            }
        }

        // do some error checking to prevent bad values from blowing up the AIO
        if (nCol > 0 && nCol <= numCols && nRow >= 0 && nRow <= numRows)
            dataModel.setValueAt( // set the value that the dataModel is storing
                    new Boolean(value), nRow, nCol);

    } // End setValue

    /**
     * setValue Pass in a vector of indexes and which booleans they should be
     * set to.
     * 
     * @param rc
     *            Vector, selected boolean
     */
    public void setValue(Vector rc, boolean selected) {
        CZFWPair elem;

        for (int i = 0; i < rc.size(); i++) {
            // check the type to ensure we have a CZFWPair object
            if (rc.elementAt(i) instanceof CZFWPair) {
                elem = (CZFWPair) rc.elementAt(i);
                Object first = elem.getFirst();
                Object second = elem.getSecond();
                // Only String and Integer pairs are handled; anything else is ignored without
                // logging. Both parts of a pair are cast to the same type as the first.
                if (first instanceof String) {
                    setValue((String) first, // row
                            (String) second, // column
                            selected); // boolean selected/checked condition
                }

                else if (first instanceof Integer) {
                    // here the row column info are not strings , so we
                    // convert the objects to primitive types here
                    setValue(((Integer) first).intValue(), // row as integer
                            ((Integer) second).intValue(), // column as integer
                            selected); // boolean selected/checked condition
                }
            }

            else {
                // create a string buffer
                StringBuffer buf = new StringBuffer(64);
                // construct the string buffer
                buf.append(" SetValue from vector : Not a valid pair "
                        + "at position: ").append(i).append(". Should " + "be an instance of CZFWPair");
                // Log this error
                CZFWLog.level1Trace(buf.toString());
            } // End ifelse

        } // End For
    } // End SetValue

    /**
     * getValue Query the value of the boolean that is stored at a given
     * location.
     * <p>
     * 
     * @param row
     *            int, col int
     * @return boolean
     */
    public boolean getValue(int row, int col) {
        Boolean val = null;
        boolean retVal = false;

        // A negative col returns false, but an out-of-range row or too large a col throws.
        if (col >= 0) {
            // plus one because label is included in data index
            val = (Boolean) dataModel.getValueAt(row, col + 1);
        }

        if (val != null)
            retVal = val.booleanValue();
        return retVal;
    } // End getValue

    /**
     * getValue Query the value of the boolean that is stored at a given
     * location.
     * <p>
     * 
     * @param row
     *            String, col String
     * @return boolean
     */
    public boolean getValue(String row, String col) {
        // An unknown row reads row 0, and an unknown column returns false.
        int nRow = 0;
        int nCol = 0;
        String name;

        // search through the row names for a match
        for (int i = 0; i < rowNames.size(); i++) {
            name = (String) rowNames.elementAt(i); // get the entry
            // does it match
            if (name.equals(row)) {
                nRow = i;
                break;
            }
        }

        // search through the column names for a match
        for (int i = 0; i < colNames.size(); i++) {
            name = (String) colNames.elementAt(i); // get the entry
            // does it match
            if (name.equals(col)) {
                nCol = i;
                break;
            }
        }

        // default values, false and null
        Boolean val = null;
        boolean retVal = false;

        // bounds checking
        if (nCol > 0) {
            val = (Boolean) dataModel.getValueAt(nRow, nCol);
        }

        if (val != null)
            retVal = val.booleanValue();
        return retVal;

    } // End getValue

    /**
     * Gives back a vector of indexes of true or false booleans, depending on
     * what the boolean "value" is set to.
     * <p>
     * 
     * @param value
     *            boolean, intFormat boolean
     */
    public Vector getValue(boolean value, boolean intFormat) {
        // Create a new vector for the boolean values
        Vector pairs = new Vector();

        // Loop through both the rows and columns in the array.
        for (int i = 0; i < numRows; i++) {
            // The first array element of each row is always the row name, so
            // start from index 1, not 0
            for (int j = 1; j < numCols; j++) {
                // if the value at the cell equals the parameter "value", add a
                // new CZFWPair to the vector 'pairs' with the row and column
                // names
                if (data[i][j].equals(new Boolean(value))) {
                    // The integer form uses the same zero-based, label-excluded indexes that
                    // setValue(int, int, boolean) accepts, so the result can be passed back to
                    // setValue(Vector, boolean).
                    if (intFormat) {
                        pairs.addElement(new CZFWPair(new Integer(i), new Integer(j - 1)));
                    }

                    else {
                        // colNames is offset by the "" header, so index j is the matching column
                        // name.
                        pairs.addElement(new CZFWPair((String) rowNames.elementAt(i), (String) colNames.elementAt(j)));
                    } // end if/else
                }
            }
        }
        return pairs; // return the vector values
    } // End getValue

    // Class fields
    private int numCols;
    private int numRows;
    private Vector rowNames;
    private Vector colNames;
    private Object[][] data;
    private CheckBoxTableModel dataModel;
    private JTable table;
    private boolean editable = true;
} // End CZFWCheckBoxTable
