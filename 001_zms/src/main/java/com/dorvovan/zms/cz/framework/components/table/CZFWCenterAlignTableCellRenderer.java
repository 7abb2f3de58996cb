package com.dorvovan.zms.cz.framework.components.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This is a simple extension of the TableCellRenderer that center aligns column contents.
 */
public class CZFWCenterAlignTableCellRenderer extends DefaultTableCellRenderer {

    public CZFWCenterAlignTableCellRenderer() {
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // A null value renders as an empty cell.
        setValue(value == null ? "" : value.toString());
        // Alignment is set on every call because the same component is reused for every cell.
        setHorizontalAlignment(CENTER);
        return this;
    }

}
