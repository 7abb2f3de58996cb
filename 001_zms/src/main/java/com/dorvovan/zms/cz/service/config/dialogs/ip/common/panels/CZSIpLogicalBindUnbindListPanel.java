/*
 * Lists IP logical interfaces by logical name and address for binding or unbinding. getFilter and
 * dataIsOkToAdd narrow which records become rows. createContainer swaps in
 * IpBindUnbindModelFactory, whose IP container is an IpBindUnbindContainer tied back to this
 * panel. That container reads the panel's current context selection each time it filters
 * templates.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWIpContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

import java.util.Vector;

public class CZSIpLogicalBindUnbindListPanel extends CZSAbstractIpLogicalListPanel
{
    public CZSIpLogicalBindUnbindListPanel(String panelNameKey, int op, 
            CZFWContext context, CZFWPanelContainer panel)
    {
        super(panelNameKey, op, context, panel);
    }
    
    public BaseFilter getFilter()
    {
        // Adds one query element to the superclass filter; unlike the interface-add list, there is
        // no lowerIfIndex condition.
        BaseFilter filter = super.getFilter();
        
        filter.setQueryElement("ipAddrDynamic",
                Integer.toString(4),
                "\u0011");
        
        return filter;
    }
    
    protected boolean dataIsOkToAdd(BaseData data)
    {
        boolean valid = false;
        
        CSIpLogicalData logical = (CSIpLogicalData)data;
        // Only unnumbered interfaces are rejected; floating ones are kept.
        if(!IpUtils.isUnnumbered(logical))
            valid = true;
        
        return valid;
    }
    
    protected void modifyRow(int row, BaseData data)
    {
        // Logical name goes in column 0 and address in column 1, matching createTableRowVector and
        // addColumnsToTable.
        CSIpLogicalData logicalData = (CSIpLogicalData)data;

        setValueAt(row, 0, logicalData.getLogicalName().getCurrentValueAsString());
        setValueAt(row, 1, logicalData.getAddr().getCurrentValueAsString());
    }
    
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        
        for(int i=0; i < dataList.size(); i++)
        {
            CSIpLogicalData logicalData = (CSIpLogicalData)dataList.elementAt(i);
            
            Vector child = new Vector();
           
            child.addElement(logicalData.getLogicalName().getCurrentValueAsString());
            child.addElement(logicalData.getAddr().getCurrentValueAsString());
            
            children.addElement(child);
        }
        
        return children;
    }
    
    protected void addColumnsToTable()
    {
        table.addColumn(getString("Name"), 0);
        table.addColumn(getString("IpAddress"), 1);
    }
    
    protected CZFWContainer createContainer(CZFWBaseObject parent)
    {
        // Uses IpBindUnbindModelFactory in place of the default factory; its getIpContainer
        // override supplies an IpBindUnbindContainer.
        CZFWModelFactory factory = new IpBindUnbindModelFactory();
        return (CZFWContainer)factory.createContainer(getModelFactoryType(), parent);
    }
    
    private class IpBindUnbindModelFactory extends CZFWModelFactory
    {
        public IpBindUnbindModelFactory()
        {
        }
        
        /**
         * The container is rooted at the parent's "Device" instance rather than the parent itself,
         * and keeps a reference to the enclosing panel.
         */
        public CZFWContainer getIpContainer(CZFWBaseObject parent)
        {
            IpBindUnbindContainer container 
                = new IpBindUnbindContainer(CZSIpLogicalBindUnbindListPanel.this, parent.getInstance("Device"));
            return container;
        }
    }
    
    /**
     * Being static, it holds the panel explicitly so it can reach the panel's context.
     */
    private static class IpBindUnbindContainer extends CZFWIpContainer
    {
        public IpBindUnbindContainer(CZSIpLogicalBindUnbindListPanel panel, CZFWBaseObject parent)
        {
            super(parent);
            this.panel = panel;
        }
        
        /**
         * Returns a new vector and leaves the input unchanged, matching template names exactly and
         * case-sensitively. FarEndIp, NearEndIp and FloatingIp are always dropped. "Unnumbered Ip
         * Logical Default" is dropped unless the first selected object's card version passes
         * isCardSwVersion_LessThan_1_8, so a selection must exist when this runs.
         */
        public Vector filterTemplates(Vector templateList)
        {
            Vector newList = new Vector();
            CSTemplateData templateData = null;
            CZFWBaseObject obj = panel.getContext().getSelection(0);
            
            for(int i=0; i < templateList.size(); i++)
            {
                boolean okToAdd = true;

                templateData = (CSTemplateData)templateList.elementAt(i);
                String tmpName = templateData.getTemplateName().getCurrentValueAsString();
                
                if(tmpName.equals("FarEndIp"))
                    okToAdd = false;
                else if(tmpName.equals("NearEndIp"))
                    okToAdd = false;
                else if(tmpName.equals("FloatingIp"))
                    okToAdd = false;
                else if(tmpName.equals("Unnumbered Ip Logical Default") 
                  && !CZFWVersion.isCardSwVersion_LessThan_1_8(CZFWVersion.getCardVersion(obj)))
                    okToAdd = false;
                
                if(okToAdd)
                    newList.add(templateData);
            }
            return newList;
        }
        
        private final CZSIpLogicalBindUnbindListPanel panel;
    }
    
    private BaseData data;
}
