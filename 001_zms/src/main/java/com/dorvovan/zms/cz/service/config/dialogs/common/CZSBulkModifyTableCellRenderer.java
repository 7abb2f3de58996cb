/*
 * Renders the cells of a bulk-modify table whose column 1 holds a Boolean change flag for each
 * row. Every render call enables or disables that row through the CZFWTable according to the flag,
 * then draws column 2 with the inherited framework renderer and every other column with a plain
 * Swing default renderer.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.components.table.CZFWTableCellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders bulk modify table cells; a row is enabled when its column 1 flag is set.
 */
public class CZSBulkModifyTableCellRenderer extends CZFWTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // Requires column 1 to hold a non-null Boolean and the table to be a CZFWTable.
        boolean changeValue = ((Boolean) table.getValueAt(row, 1)).booleanValue();

        ((CZFWTable)table).setEnabled(row, changeValue);

        Component renderer;
        if (column == 2) {
            renderer = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        } else {
            renderer = defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        return renderer;
    }

    /**
     * A single default renderer is shared by every call on this instance.
     */
    private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();
}
