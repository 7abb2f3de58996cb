/*
 * Two-column property table whose column 0 holds read-only names and column 1 holds editable
 * values, each column with its own renderer and editor. Adding rows recomputes the column widths
 * from the widest header or cell, then spreads any spare table width between the two columns.
 * cancelEditing and stopEditing pass the table's current edit on to the active cell editor, which
 * then ends the edit through the standard JTable listener calls.
 */
package com.dorvovan.zms.ats.framework.components.table;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.Component;
import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class ATSFWTable extends CZFWTable
{
    static final long serialVersionUID = -7271344396079838914L;

    public ATSFWTable()
    {
        addColumn(CZRResBundle.getString
                                ("com.dorvovan.zms.ats.resources.", 
                                 "properties.propertyeditor", 
                                 "PropertyName"), 0);
        addColumn(CZRResBundle.getString
                                ("com.dorvovan.zms.ats.resources.", 
                                 "properties.propertyeditor", 
                                 "PropertyValue"), 1);

        // With automatic column creation turned off, model changes will not rebuild the columns,
        // so the renderers and editors installed below stay attached.
        setDataModelColumnIdentifiers();
        setAutoCreateColumnsFromModel(false);
        
        // slightly higher row
        setRowHeight(getRowHeight() + 1);
        
        setCellRenderers();
        setCellEditors();
    }

    /**
     * The explicit column widths are possibly no longer valid.
     */
    public void addRows(Vector rows)
    {
        super.addRows(rows);

        // Widths are recomputed after every batch of rows because the widest cell may have
        // changed.
        resizeColumns();
    }
    
    /**
     * Sometimes when property is selected, no value is available for editing. In order to
     * prevent saving an invalid value, clear editing without saving.
     */
    public void cancelEditing() {
        // Uses the row and column of the edit in progress, which is why callers check isEditing
        // and the row count first.
        int col = editingColumn;
        int row = editingRow;
        TableCellEditor cellEditor = getCellEditor(row, col);
        if (cellEditor != null) {
            // The editor fires editingCanceled, and JTable responds by removing the editor without
            // writing its value to the model.
            cellEditor.cancelCellEditing();
        }
    }

    public void stopEditing() {
        int col = editingColumn;
        int row = editingRow;
        TableCellEditor cellEditor = getCellEditor(row, col);
        if (cellEditor != null) {
            // The editor fires editingStopped, and JTable responds by reading getCellEditorValue
            // into the model, which is where the value checks in ATSFWTableCellEditor run.
            cellEditor.stopCellEditing();
        }
    }

    
    /**
     * Overrides default table renderer with current renderer.
     */
    private void setCellRenderers() {
        // Each column gets its own renderer instances for cells and headers; columnHeaderWidth
        // depends on these header renderers being set.
        DefaultTableColumnModel tableColumnModel = (DefaultTableColumnModel)getColumnModel();
        
        tableColumnModel.getColumn(0).setCellRenderer(new ATSFWTableCellRenderer());
        tableColumnModel.getColumn(1).setCellRenderer(new ATSFWTableCellRenderer());

        // set column header render
        tableColumnModel.getColumn(0).setHeaderRenderer(new ATSFWTableHeaderRenderer());
        tableColumnModel.getColumn(1).setHeaderRenderer(new ATSFWTableHeaderRenderer());
    }
    
    private void setCellEditors() {
        DefaultTableColumnModel tableColumnModel = (DefaultTableColumnModel)getColumnModel();
        
        // only permit value editing (column 1)
        tableColumnModel.getColumn(0).setCellEditor(new ATSFWTableCellEditor(false));
        tableColumnModel.getColumn(1).setCellEditor(new ATSFWTableCellEditor(true));
    }

    /**
     * Returns the larger of the header width and the widest cell. For example, a header 80 pixels
     * wide and cells of 60 and 150 pixels give 150.
     */
    private int getPreferredWidthForColumn(TableColumn col)
    {
        int hw = columnHeaderWidth(col);
        int cw = widestCellInColumn(col);
        return hw > cw ? hw : cw;
    }

    private int columnHeaderWidth(TableColumn col)
    {
        // The header is rendered once with its current value to measure its preferred width.
        TableCellRenderer renderer = col.getHeaderRenderer();
        Component comp = renderer.getTableCellRendererComponent(
                this, col.getHeaderValue(), false, false, 0, 0);
        return comp.getPreferredSize().width;
    }

    private int widestCellInColumn(TableColumn col)
    {
        // Each row's value is rendered through its own renderer and the widest preferred width is
        // kept; a table with no rows yields 0.
        int c           = col.getModelIndex();
        int width       = 0;
        int maxw        = 0; 

        for (int r=0; r < getRowCount(); ++r)
        {
            TableCellRenderer renderer = getCellRenderer(r, c);
            Component comp = renderer.getTableCellRendererComponent(
                this, getValueAt(r, c), false, false, r, c);      
            width = comp.getPreferredSize().width;
            maxw = width > maxw ? width : maxw;
        }
        return maxw;
    }

    private void resizeColumns()
    {
        DefaultTableColumnModel tableColumnModel = (DefaultTableColumnModel)getColumnModel();        

        TableColumn name = tableColumnModel.getColumn(0);
        TableColumn value = tableColumnModel.getColumn(1);

        int nameWidth = getPreferredWidthForColumn(name);
        int valueWidth = getPreferredWidthForColumn(value);

        // Before the table has been laid out its width is 0, so the else branch below applies.
        int tableWidth = getWidth();
        
        // give columns some minimum size
        name.setMinWidth(90);
        // The name column may not grow past its content width in this case.
        name.setMaxWidth(nameWidth);
        
        // if table width is greater than sum of columns width, then space out columns
        if (tableWidth > nameWidth + valueWidth) {
            int extraWidth = tableWidth - nameWidth - valueWidth;
            
            // give the first column half of the extra width
            name.setMinWidth(nameWidth);
            name.setMaxWidth(nameWidth + extraWidth/2);
            
            name.setPreferredWidth(nameWidth + extraWidth/2);
            
            value.setPreferredWidth(valueWidth + extraWidth/2);
        }
        else {
            name.setPreferredWidth(nameWidth);
            value.setPreferredWidth(valueWidth);
        }
        
        // Lets JTable adjust the name column and its neighbours to fit, according to the table's
        // resize mode.
        sizeColumnToFit(0);
    }
}
