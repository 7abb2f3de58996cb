package com.dorvovan.zms.ats.framework.components.table;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a property name or value; a value of several lines shows with its
 * line breaks escaped, as the editor shows it, and in full as tool tip.
 */
public class ATSFWTableCellRenderer extends DefaultTableCellRenderer {
    static final long serialVersionUID = 1L;

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        String text = (value == null) ? "" : value.toString();
        super.getTableCellRendererComponent(table, text.replace("\n", "\\n"), isSelected, hasFocus, row, column);
        setToolTipText(text.length() > 0 ? text : null);
        return this;
    }
}
