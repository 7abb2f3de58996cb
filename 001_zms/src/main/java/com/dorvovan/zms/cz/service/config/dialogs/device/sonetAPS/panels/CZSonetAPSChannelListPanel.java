/*
 * Shows SONET APS channel configuration records as a two-column table of group name and channel
 * number. The framework base class supplies the table, buttons and data flow, and this subclass
 * fills in the row building, the row updates and the column headers. The add and delete buttons
 * are taken away when it is built. Column 0 always holds the group name and column 1 the channel
 * number, and all three row and column methods must keep that order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.sonetAPS.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSonetAPSChannelListPanel extends CZListConfigPanel
{   
    
    /**
     * After construction the list offers no add or delete buttons.
     */
    public CZSonetAPSChannelListPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        super("SonetAPSPanel", 
                  "com.dorvovan.zms.cz.service.config.", "properties.sonetAPSChannel", op, "ApsChannelConfig", context, container);
        removeAddButton();
        removeDeleteButton();
    }
    
    /**
     * Overwrites the two cells of an existing row in the same column order that
     * createTableRowVector and addColumnsToTable use. Any data object that is not a
     * CSApsChannelConfigData fails the cast with a ClassCastException.
     */
    protected void modifyRow(int row, BaseData data)
    {
     
	CSApsChannelConfigData sonetData = (CSApsChannelConfigData) data;        
        setValueAt(row, 0, sonetData.getGroupName().getCurrentValueAsString());
        setValueAt(row, 1, sonetData.getChannelNumber().getCurrentValueAsString());
    }
    
    
    /**
     * Builds one inner Vector of two strings per record, so an empty dataList gives an empty outer
     * Vector.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        for (int i = 0; i < dataList.size(); i++)
        {
            CSApsChannelConfigData data = (CSApsChannelConfigData) dataList.elementAt(i);
            Vector child = new Vector();
	
	    child.addElement(data.getGroupName().getCurrentValueAsString());
            child.addElement(data.getChannelNumber().getCurrentValueAsString());
            
            children.addElement(child);
        }
        return children;
    }
    
    protected void addColumnsToTable()
    {
        table.addColumn(getString("GroupName"), 0);
	table.addColumn(getString("ChanNumber"), 1);               
    }
    
    protected String getModelFactoryType()
    {
        return("SonetAPSChannel");
    }
   
}
