package com.dorvovan.zms.cz.framework.components.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell that holds a table attribute with the attribute's own
 * renderer component, grayed out when the row of a CZFWTable is disabled.
 * Any other value is rendered as text.
 */
public class CZFWTableCellRenderer extends DefaultTableCellRenderer {

    public CZFWTableCellRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        Component c;
        if (value instanceof CZFWTableAttribute) {
            c = ((CZFWTableAttribute) value).getCellRenderer();
        } else {
            c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        if (table instanceof CZFWTable) {
            c.setEnabled(((CZFWTable) table).isEnabled(row));
        }
        return c;
    }
}
