/*
 * Lists the generic profiles that belong to the ME profile currently selected in the context, as a
 * single-selection table of generic profile names. getFilter builds a GponOnuGenProfile query
 * whose parentMe element is the name of that selected ME profile. updateRow reruns the list
 * request with this filter when an ME or generic profile is updated, so the table follows the
 * current selection. The constructor is given GponOnuMeProfile as its model type, while
 * getModelFactoryType and createContainer work with GponOnuGenProfile containers placed two levels
 * above the given parent.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.omci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWAddModDeleteButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseListPanelDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSAddGenericProfileDialog;
import com.dorvovan.zms.cz.service.config.dialogs.device.omci.CZSMeDetailsDialog;

import java.util.Vector;
import javax.swing.ListSelectionModel;

public class CZSMeDetailsPanel extends CZListConfigPanel 
{
    // constants
    private static final String PANEL_NAME_KEY = "MeDetails";
    /**
     * Holds the op code passed to the constructor.
     */
    private BaseData data;
    private int dialogType;
    private CZFWPanelContainer container;
    private CZFWBaseListPanelDialog dialog;
    /**
     * Construct the panel.
     */
    public CZSMeDetailsPanel(int op, CZFWContext context, CZFWPanelContainer container, CZFWBaseListPanelDialog dialog)
    {
        // The model type passed here is GponOnuMeProfile, while getModelFactoryType returns
        // GponOnuGenProfile.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.omci", op, "GponOnuMeProfile", context, container, true, true);
        this.dialogType = op;
        this.container  = container;
        this.dialog     = dialog;
        // The context is also kept in this class's own field, declared at the end of the class.
        this.context    = context;
        this.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /*
     * can update row..,this functionality is not supposed to be allowed 
     */
    protected void modifyRow(int row, BaseData data)
    {
    }

    @Override
    protected Vector createTableRowVector(Vector dataList) 
    {      
        // Builds one single-element row per generic profile, holding the raw current value of its
        // name rather than a string conversion.
        Vector children = new Vector();
        
        for (int i = 0; i < dataList.size(); i++) 
        {
            // Every element must be a CSGponOnuGenProfileData, otherwise the cast throws
            // ClassCastException.
            CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData) dataList.elementAt(i);
            Vector child = new Vector();          
            child.addElement (genData.getName().getCurrentValue());            
            children.addElement(child);
        }
        return children;
    }

    /**
     * Opens the dialog for adding a generic profile.
     */
    protected void addWasChosen() {
        
        // Opens the same add dialog used by the generic profile list, owned by the enclosing
        // dialog.
        new CZSAddGenericProfileDialog(getContext(),
                getContainer().getParentDialog(), CZFWBaseDialog.ADD);
    }  
    
   
    public BaseFilter getFilter()
    { 
        BaseFilter filter;
        
             // The query targets generic profiles, and the parentMe element narrows it to those
             // under one ME profile.
             filter = new BaseFilter("GponOnuGenProfile");
             // get the me profile name currently selected
             CSGponOnuMeProfileData meProfileData= (CSGponOnuMeProfileData)this.getContext().getSelection(0).getData();
             
             // Precondition: the context must hold a selection at index 0 whose data is a
             // CSGponOnuMeProfileData. For example, if ME profile "A" is selected, the query only
             // matches generic profiles whose parentMe is "A".
             String meName = meProfileData.getName().getCurrentValue();
             
             filter.setQueryElement("parentMe", meName);
           
             return filter;
     
    }
    protected void updateRow(int row, BaseData data)
    {                
        // When an ME profile is updated, the list is requested again with its entity handle as
        // well as the filter.
        if(data instanceof CSGponOnuMeProfileData)
        {
            CSGponOnuMeProfileData meData = (CSGponOnuMeProfileData)data;
            makeListRequest(getFilter(),meData.getEntityHandle());
            
        }        
        // When a generic profile is updated, the list is requested again with the filter alone, so
        // added or removed children appear.
        if(data instanceof CSGponOnuGenProfileData)
        {
            CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)data;
            makeListRequest(getFilter());
        }
    }
    
    /**
     * Add the columns to the table.
     */
    protected void addColumnsToTable()
    {
        // Column 0 matches the single element placed in each row by createTableRowVector.
        table.addColumn(getString("GenericProfileFullName"), 0);
    }

    /**
     * Useful for sub panels.
     */
    protected String getModelFactoryType()
    {
        return "GponOnuGenProfile";
    }

    protected CZFWStandardButtonSet getButtonSet() 
    {
        CZFWStandardButtonSet buttonSet = new CZFWAddModDeleteButtonSet(this);        
        buttonSet.removeButton("CZFWStdBtn-Delete");
        // Delete is removed and re-added after Details, so it is registered last.
        buttonSet.addButton("CZFWStdBtn-Details");
        buttonSet.addButton("CZFWStdBtn-Delete");
        return buttonSet;
    }
    
    protected CZFWContainer createContainer(CZFWBaseObject parent)
    {
        CZFWContainer newContainer = null;
        CZFWModelFactory factory = new CZFWModelFactory();
        
        // The container is created from the parent's grandparent rather than the parent itself,
        // and the type comes from getModelFactoryType.
        newContainer = (CZFWContainer)factory.createContainer(getModelFactoryType(), parent.getParent().getParent());
        return newContainer;
    }
    
    private static boolean firstTime = true;
    private CZFWContext context;
    private CZSMeDetailsDialog addDialog;
}
