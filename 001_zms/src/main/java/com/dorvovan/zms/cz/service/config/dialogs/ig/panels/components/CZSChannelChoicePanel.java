/*
 * Swing panel with a two-column table: each row holds a channel key and that channel's editable
 * DS1 logical id. Channel choices add and remove rows by key, and read the typed id back through
 * getLogicalId when they build or update line maps. Edits go through a numeric text field editor
 * that copies its text into the cell as it changes. MyTableModel blocks editing of the key column,
 * of every row while the panel is read-only, and of rows whose keys were passed to setRowReadOnly.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableDataCollector;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Channel Choice Panel for use with the Mapped Channels.
 */
public class CZSChannelChoicePanel extends CZFWBasePanel
{
    public CZSChannelChoicePanel()
    {
        setResBundlePath("com.dorvovan.zms.cz.service.config.");
        setResBundleName("properties.ig");
                
        setupTable();

        JScrollPane scrollPane = new JScrollPane(table, 
                                                 ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }
    
    /**
     * Installs MyTableModel so that editability follows the panel's read-only flag and its list of
     * read-only rows; column 0 holds the key and column 1 the id.
     */
    protected void setupTable()
    {
        // Setup table
        table = new CZFWTable();
        
        // Set model
        table.setModel(new MyTableModel (this));
        table.setRowSelectionAllowed(true);
        table.getSelectionModel().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
        
        // Set other properties
        table.setEditable(false);
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.enableTableColumnSorting(false);
        
        // Add columns to table
        table.addColumn(getString("ChannelColumn"), 0);
        table.addColumn(getString("Ds1LogicalId"), 1);
        
        //Create a collector for any edit values
        new CZFWTableDataCollector(table, (Component) null);

    }
    
    /**
     * Arguments come in (row, column, value) order and are passed on in the model's (value, row,
     * column) order.
     */
    public void setValueAt(int row, int column, Object value)
    {
        DefaultTableModel model = (DefaultTableModel)table.getModel();
        model.setValueAt(value, row, column);
    }

    /**
     * Finds the first row whose key matches and parses its id column; if no row matches or the
     * text is not numeric, the result is 0.
     */
    public int getLogicalId(String lineMap)
    {
        boolean found = false;

        int i;
        for (i = 0; i < table.getRowCount(); ++ i)
        {
            String channel = (String)table.getValueAt (i, 0);
            if (channel.equals(lineMap))
            {
                found = true;
                break;
            }
        }
        if (found)
        {
            String logicalId = (String)table.getValueAt(i, 1);
            try {
                return Integer.parseInt(logicalId);
            } catch (NumberFormatException e) {
                // Handled below
            }
        }
        return 0;
    }

    /**
     * Removes rows from the last one down, so the remaining indices stay valid as rows are
     * deleted.
     */
    public void clearAllRows()
    {
        for(int i = table.getRowCount() - 1; i >= 0; i --){
            DefaultTableModel model = (DefaultTableModel)table.getModel();
            model.removeRow(i);        
        }
    }

    /**
     * The read-only list is created on first use. A non-selectable key is appended to it; a
     * selectable key removes one listed occurrence of that key.
     */
    public void setRowReadOnly(String lineMap, boolean isSelectable)
    {
        if (readOnlyRows == null)
        {
            readOnlyRows = new Vector();
        }
        if (!isSelectable)
        {
            readOnlyRows.add(lineMap);
        }
        else
        {
            int row = readOnlyRows.indexOf(lineMap);
            if (row != -1)
            {
                readOnlyRows.remove(row);
            }
        }
    }

    /**
     * The row is wrapped in an outer Vector because addRows takes a list of rows. The id column's
     * editor and renderer are installed again on each add, and duplicate keys are not checked.
     */
    public void addRow(String lineMap, String logicalId) {
        
        Vector newRow = new Vector();
        Vector child = new Vector();

        child.add(lineMap);
        child.add(logicalId);

        newRow.addElement(child);
        
        table.addRows(newRow);
        table.getColumnModel().getColumn(1).setCellEditor(new TableChoiceEditor(this));
        table.getColumnModel().getColumn(1).setCellRenderer(new DefaultTableCellRenderer());
    }
    
    /**
     * Removes only the first row with a matching key; a key that is not in the table changes
     * nothing.
     */
    public void removeRow(String lineMap) {

        boolean found = false;
        int i;
        for (i = 0; i < table.getRowCount(); ++ i)
        {
            String channel = (String)table.getValueAt (i, 0);
            if (channel.equals(lineMap))
            {
                found = true;
                break;
            }
        }

        if (found)
        {
            DefaultTableModel model = (DefaultTableModel)table.getModel();
            model.removeRow(i);
        }
    }

    private CZFWTable table;

    private boolean readOnly;

    /**
     * Stays null until setRowReadOnly is first called; null means no row is read-only.
     */
    private Vector readOnlyRows;

    static class MyTableModel extends DefaultTableModel
    {
        MyTableModel(CZSChannelChoicePanel panel)
        {
            this.panel = panel;
        }
        
        /**
         * Checks run in this order: the panel read-only flag, then the key column, then the
         * per-row list, looked up by the row's key in column 0.
         */
        public boolean isCellEditable (int row, int col) 
        {
            if (panel.readOnly)
            {
                return false;
            }
            
            if (col == 0)
            {
                return false;
            }

            if (panel.readOnlyRows != null)
            {
                String lineMap = (String)getValueAt(row, 0);
                if (panel.readOnlyRows.indexOf(lineMap) != -1)
                {
                    return false;
                }
            }
            return true;
        }
            
        /**
         * The column class is taken from the value in the first row of that column.
         */
        public Class getColumnClass(int col)
        {
            return getValueAt(0, col).getClass();
        }

        private final CZSChannelChoicePanel panel;
    };

    /**
     * Numeric text field editor for the id column. Editing starts on a single click, and each
     * attribute change copies the field's text into the cell being edited, so getLogicalId sees
     * typed text while editing is still in progress.
     */
    private static class TableChoiceEditor extends DefaultCellEditor implements PropertyChangeListener
    {
        // Objects
        private CZFWNumericTextField txtField;
        
        public TableChoiceEditor(CZSChannelChoicePanel panel)
                              
        {
            super(new CZFWNumericTextField(2, 2));
            this.panel = panel;
            txtField = new CZFWNumericTextField(2, 2);
            txtField = (CZFWNumericTextField)getComponent();
            txtField.addAttributeChangeListener(this);
            this.setClickCountToStart(1);
        } 
    
        public void propertyChange(PropertyChangeEvent evt)
        {
            // Ignores changes when no cell is being edited, which the table reports as row or
            // column -1.
            if (panel.table.getEditingRow() > -1 && panel.table.getEditingColumn() > -1)
                panel.table.setValueAt(txtField.getText(), panel.table.getEditingRow(), 
                                        panel.table.getEditingColumn());
        }

        private final CZSChannelChoicePanel panel;
    };
}
