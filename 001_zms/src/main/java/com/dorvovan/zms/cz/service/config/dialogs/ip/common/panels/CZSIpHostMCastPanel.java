/*
 * Shows a two-column table of multicast control lists, with index and name, for the first object
 * in the context selection. It sets up its CZListConfigPanel superclass with the
 * "McastControlLists" type, then removes the add, delete, modify and view buttons, so rows cannot
 * be changed through them. Rows are built from CSMcastControlListsData items passed in by the
 * superclass.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.Dimension;
import java.util.Vector;

public class CZSIpHostMCastPanel extends CZListConfigPanel
{
    public CZSIpHostMCastPanel(int op, CZFWContext context, CZFWPanelContainer panelContainer)
	{
		super(PANEL_NAME_KEY,
            BASE_RESOURCE_BUNDLE_NAME,
            BUNDLE_FILE_NAME,
            op,
            "McastControlLists",
            context,
            panelContainer,
            true,
            true);
        
        this.context = context;
        
        getFilter();
        // This calls the inherited two-argument setSize, not the no-argument overload below, which
        // sets the preferred size instead.
        setSize(200,100);
	}
    
    public void setSize()
    {
        setPreferredSize(new Dimension(200,100));
    }
        
	public BaseFilter getFilter()
	{
        return new BaseFilter("McastControlLists");
	}
    
    /**
     * Starts from the superclass's standard buttons and then removes the four edit buttons by id.
     * Any other buttons the superclass adds stay in place.
     */
    protected void setButtonSet()
    {
        super.setButtonSet();
        
        buttonSet.removeButton("CZFWStdBtn-Add");
        buttonSet.removeButton("CZFWStdBtn-Delete");
        buttonSet.removeButton("CZFWStdBtn-Modify");
        buttonSet.removeButton("CZFWStdBtn-View");
    }
    
    /**
     * Lists are requested under the handle of the first selected object, so the context must hold
     * at least one selection.
     */
    protected BaseHandle getListRequestHandle()
    {
        return context.getSelection(0).getHandle();
    }
    
    protected void modifyRow(int row, BaseData data)
    {
    }
    
    public void removeRow(int index)
    {
        super.removeRow(index);
    }
    
    
    /**
     * Each item must be a CSMcastControlListsData. Its control id and name become columns 0 and 1,
     * in the order addColumnsToTable declares them.
     */
    protected Vector createTableRowVector(Vector dataList)
    {

        Vector children = new Vector();
        
        for(int i=0; i < dataList.size(); i++)
        {
            CSMcastControlListsData mcastLists
                = (CSMcastControlListsData)dataList.elementAt(i);

            Vector child = new Vector();
            
            child.addElement(mcastLists.getControlId().getCurrentValueAsString());
            child.addElement(mcastLists.getName().getCurrentValueAsString());
            
            children.addElement(child);
        }
        
        return children;
    }

    protected void addColumnsToTable()
    {
        table.addColumn(getString("Index"),0);
        table.addColumn(getString("MCastName"),1); 
    }
    
    protected String getModelFactoryType()
    {
        return "McastControlLists";
    }
    
    private static final String PANEL_NAME_KEY = "MCastCL";

    
    private static final String BASE_RESOURCE_BUNDLE_NAME = "com.dorvovan.zms.cz.service.config.";
    private static final String BUNDLE_FILE_NAME = "properties.mcastcl";

    private BaseData data;
    
    private CZFWContext context;
}
