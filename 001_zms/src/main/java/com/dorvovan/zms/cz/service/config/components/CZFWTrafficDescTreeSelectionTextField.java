/*
 * Provides a tree-selection text field for picking an ATM traffic descriptor under a given device;
 * it shows the descriptor's name and uses its traffic descriptor index as the attribute value. The
 * tree below the device holds TrafficDescriptor children, and the filter admits the ATMTrafficDesc
 * super type.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import javax.swing.JDialog;

public class CZFWTrafficDescTreeSelectionTextField extends CZFWTreeSelectionTextField
{

    private final static String TITLE = "Select Traffic Descriptor";
    public CZFWTrafficDescTreeSelectionTextField(JDialog parent, CZFWBaseDevice device)
    {

        // The device is the tree root; the hierarchy and filter are set after super returns
        // because both come from overridable instance methods.
        super(parent, 3, 10, 20, 30, device, null, null, TITLE);
        setHierarchy(createHierarchy());
        setFilter(createFilter());
        showActionsOnTree(true);
        this.setRootVisible(false);
    }

    public void notify(Object obj)
    {
        super.notify(obj);
        CZFWBaseObject baseObj = (CZFWBaseObject)obj;

    }
    /**
     * Nodes passed here must carry CSATMTrafficDescData or the cast throws; the index is returned
     * in its string form.
     */
    protected String getAttrString(Object obj)
    {

        CSATMTrafficDescData data =
          (CSATMTrafficDescData)((CZFWBaseObject)obj).getData();

        return data.getTrafficDescrIndex().getCurrentValueAsString();
    }
    protected String getDisplayString(Object obj)
    {
        CSATMTrafficDescData data =
          (CSATMTrafficDescData)((CZFWBaseObject)obj).getData();
        return data.getName().getCurrentValueAsString();
    }

    protected CZFWModelHierarchy createHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        hier.addChildContainer("Device", "TrafficDescriptor");
        return hier;
    }

    protected CZTTreeSelectionFilter createFilter()
    {
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
        filter.addValidSuperType("ATMTrafficDesc");
        return filter;
    }

}
