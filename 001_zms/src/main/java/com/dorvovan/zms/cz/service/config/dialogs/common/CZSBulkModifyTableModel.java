package com.dorvovan.zms.cz.service.config.dialogs.common;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the bulk modify table: attribute, change flag and value. The change flag (column 1,
 * a Boolean check box) can be edited, and a row's value (column 2, its attribute editor) once its flag is set.
 */
public class CZSBulkModifyTableModel extends DefaultTableModel
{
    private static final int CHANGE_COLUMN = 1;

    /**
     * @param rowCount the number of attribute rows the table will hold
     */
    public CZSBulkModifyTableModel(int rowCount)
    {
        super();
        dataVector.ensureCapacity(rowCount);
    }

    public boolean isCellEditable(int row, int column)
    {
        return column == CHANGE_COLUMN || (column == CHANGE_COLUMN + 1 && Boolean.TRUE.equals(getValueAt(row, CHANGE_COLUMN)));
    }

    public Class getColumnClass(int column)
    {
        if (column == CHANGE_COLUMN)
        {
            return Boolean.class;
        }
        return Object.class;
    }
}
