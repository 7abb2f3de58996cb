package com.dorvovan.zms.cz.framework.components.table;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Edits a cell that holds a table attribute in the attribute's editable
 * component. The component is linked to the attribute, so the edited value
 * is the attribute itself. A disabled row of a CZFWTable is not edited.
 */
public class CZFWTableAttributeEditor extends AbstractCellEditor implements TableCellEditor {

    public CZFWTableAttributeEditor() {
        this(true);
    }

    public CZFWTableAttributeEditor(boolean editable) {
        this.editable = editable;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        attribute = (CZFWTableAttribute) value;
        Component c = attribute.getEditableComponent();
        if (table instanceof CZFWTable) {
            c.setEnabled(((CZFWTable) table).isEnabled(row));
        }
        return c;
    }

    public Object getCellEditorValue() {
        return attribute;
    }

    public boolean isCellEditable(EventObject e) {
        return editable;
    }

    private final boolean editable;
    private CZFWTableAttribute attribute;
}
