package com.dorvovan.zms.cz.framework.components.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This is a simple extension of the TableCellRenderer that right aligns column contents.
 */
public class CZFWRightJustifyTableCellRenderer extends DefaultTableCellRenderer {

    public CZFWRightJustifyTableCellRenderer() {
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // A null value renders as empty text; alignment is set on every call because the component is
        // reused.
        setValue(value == null ? "" : value.toString());
        setHorizontalAlignment(RIGHT);
        return this;
    }

}
