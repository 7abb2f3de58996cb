/*
 * Lists the alias addresses of an IP interface in a one-column table, filling rows from
 * CSIpAliasAddrData items and naming the IpAlias model factory. The constructor drops the modify
 * and view buttons, so rows are not edited in place.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpAliasAddrData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSIpAliasPanel extends CZListConfigPanel

{
   private static final String PANEL_NAME = "IPAlias";

   private static final String ALIASADDRNAME = "IPAddress";

   
	public CZSIpAliasPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.ipAlias", op, "IpAliasAddr", context, container);
        removeModifyButton();
        removeViewButton();
	}

    /**
     * Rewrites only column 0 of the given row, which is the single column that addColumnsToTable
     * sets up.
     */
    protected void modifyRow(int row, BaseData data)
    {
		CSIpAliasAddrData aliasData = (CSIpAliasAddrData)data;
        setValueAt(row, 0, aliasData.getAddr().getCurrentValueAsString());
	}
    
    
    /**
     * Builds one single-cell row per data item, in list order, holding the alias address as a
     * string. An empty list yields an empty table, and every element must be a CSIpAliasAddrData
     * or the cast fails.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        
        for (int i = 0; i < dataList.size(); i++)
        {
            CSIpAliasAddrData data = (CSIpAliasAddrData)dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getAddr().getCurrentValueAsString());
            children.addElement(child);
        }
        
        return children;
    }

    
    protected void addColumnsToTable()
    {		
		table.addColumn(getString(ALIASADDRNAME), 0);
	}

	protected String getModelFactoryType()
	{
    	return "IpAlias";
   	}
   
}
