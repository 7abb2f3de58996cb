package com.dorvovan.zms.cz.service.perf.components.table;

import javax.swing.table.DefaultTableModel;

/**
 * This class represents a performance table model. It makes sure that nothing
 * can be edited on it.
 */
public class CZSBasePerfTableModel extends DefaultTableModel
{
    
    /**
     * Identifies the attributes that are editable.
     * 
     * @param row
     *            the associated row of the table.
     * 
     * @param col
     *            the associated column of the table.
     * 
     * @return all columns are not editable. This is a read-only table.
     */
    public boolean isCellEditable(int row, int col)
    {

        // Returning false for every cell blocks editing through the table UI only; setValueAt
        // still changes the model if called directly.
        return false;
    }
    
}
