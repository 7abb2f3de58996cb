/*
 * Supplies a field whose tree popup lets the user pick a GR-303 CRV under a device's GR-303
 * interface groups and passes the CRV's parent to a listener. The hierarchy goes from the device
 * to GR303IG containers and then to GR303CRV containers. The model factory makes the CRV level a
 * container that queries only CRVs with inUse "2" and offers no add action. The text field shows
 * the CRV index and the display string shows its name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWGr303CRVContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

public class CZSCRVSelectionField extends CZFWTreeSelectionTextField
{
    public CZSCRVSelectionField(JDialog parent, CZFWBaseDevice device, CZFWNotifyListener listener)
    {
        super(parent, 3, 10, 15, 30, device, null, null, TITLE);
        // notify calls the listener unconditionally, so a null listener fails on the first
        // selection.
        this.listener = listener;

        CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new CRVModelFactory());
        hierarchy.addChildContainer("Device", "GR303IG");
        hierarchy.addChildContainer("Gr303_Ig", "GR303CRV");
        
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
        // Only Gr303CRV nodes can be chosen; interface group nodes only lead to them.
        filter.addValidSubType("Gr303CRV");
        
        this.setHierarchy(hierarchy);
        this.setFilter(filter);
        
		this.showActionsOnTree(true);
    }

    public CZSCRVSelectionField(CZSCRVSelectionField that)
    {
        super(that);
        // The copy shares the source's listener.
        this.listener = that.listener;
    }

    /**
     * Override CZFWTreeSelectionTextField.notify() method. Invoke CZFWTreeSelectionTextField.notify() first
     * and pass it to this's listener. 
     */
    public void notify(Object obj)
    {        
        super.notify(obj);

        // The listener receives the parent of the chosen CRV node, not the CRV or its data, while
        // the text field takes the CRV index.
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;
        
        //pass obj's parent instance to the listener
        listener.notify(baseObj.getParentInstance());
    }

    protected String getAttrString(Object element)
    {
        CZFWBaseObject baseObj = (CZFWBaseObject)element;
        CSGr303CRVData data = (CSGr303CRVData)baseObj.getData();
        // The CRV index is the field's value text; getDisplayString gives the name.
        return data.getCrvIndex().getCurrentValueAsString();
    }

    protected String getDisplayString(Object element)
    {
        CZFWBaseObject baseObj = (CZFWBaseObject)element;
        CSGr303CRVData data = (CSGr303CRVData)baseObj.getData();
        return data.getName().getCurrentValueAsString();
    }

    private class CRVModelFactory extends CZFWModelFactory
    {
        public CRVModelFactory(){}

        public CZFWContainer getGR303CRVContainer(CZFWBaseObject parent)
        {
            return new CRVSelectionContainer(CZSCRVSelectionField.this, parent);
        }
    }

    private static class CRVSelectionContainer extends CZFWGr303CRVContainer
    {
        public CRVSelectionContainer(CZSCRVSelectionField outer, CZFWBaseObject parent)
        {
            super(parent);
            this.outer = outer;
            
            BaseFilter filter = createDefaultFilter();
            // The in-use query is added to the default filter when the container is created, so
            // the container starts out limited to CRVs whose inUse equals "2".
            filter.setQueryElement("inUse", "2");
            setFilter(filter);
        }
        
        // override to disable the "add" option 
        public boolean isAddApplicable(){
          return false;
        }
        
        private final CZSCRVSelectionField outer;
    }
    
    private CZFWNotifyListener listener;
    private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
    		"properties.subscriber", "Select_CRV");
}
