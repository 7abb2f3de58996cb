package com.dorvovan.zms.ats.framework.components.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a column header of the property table: centred, with the look of a table header.
 */
public class ATSFWTableHeaderRenderer extends DefaultTableCellRenderer {
    static final long serialVersionUID = 1L;

    public ATSFWTableHeaderRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, false, false, row, column);
        label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        label.setBackground(UIManager.getColor("TableHeader.background"));
        label.setForeground(UIManager.getColor("TableHeader.foreground"));
        label.setFont(UIManager.getFont("TableHeader.font"));
        return label;
    }
}
