package com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Panel displaying the DSCP-to-CoS list table.  Provides methods to configure 
 * the column and update rows of the table.
 */
public class CZSDscp2CosListPanel extends CZListConfigPanel
{
    private static final String PANEL_NAME_KEY = "Dscp2Cos";
     
    public CZSDscp2CosListPanel(int op, CZFWContext _context, CZFWPanelContainer _container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.dscp2Cos", op, PANEL_NAME_KEY,
                _context, _container);
        // The list only shows the entries; rows cannot be added or deleted from this panel.
        removeDeleteButton();
        removeAddButton();
    }
    
    protected void addColumnsToTable()
    {
        int colNum = 0;                        
        // There is one column, the DSCP index, so the row vectors built below hold exactly one
        // field each.
        table.addColumn(getDisplayString("DscpIndex"), colNum++);
    }
    
   /**
    * Update the table row with the given DSCP-to-CoS item
    * @param row index of the row being updated.
    * @param data DSCP-to-CoS data object used to update table row.
    */
   public void modifyRow(int row, BaseData data)
   {
       CSDscp2CosData rc = (CSDscp2CosData)data;
       int colNum = 0;
       
        // The column counter must follow the order set in addColumnsToTable.
        setValueAt(row, colNum++, Integer.toString(rc.getDscpIndex()));
   }
   
   /**
    * For each data object (CSDscp2CosData), add the row object to a vector 
    * to give to JTable. 
    * @param dataList list of DSCP-to-CoS data objects.
    * @return list of vector objects containing column record data
    */
    protected Vector createTableRowVector(Vector dataList)
    {
        // The output holds one row vector per input item, in the same order; an empty list gives
        // an empty vector.
        Vector objects = new Vector(dataList.size());

        for(int i=0; i<dataList.size(); i++)
        {
            // Every item must be a CSDscp2CosData, or this cast throws.
            CSDscp2CosData rc = (CSDscp2CosData)dataList.get(i);

            Vector fields = new Vector(1);
            fields.add(Integer.toString(rc.getDscpIndex()));
                    
            objects.add(fields);
        }
        
        return objects;
    }
    
    /**
     * Get the model factory type.
     */
    protected String getModelFactoryType()
     {
        return "dscp2cos";
    }
    
}
