/*
 * Provides a tree-selection text field for picking an ATM traffic container under a given device;
 * it shows the container's name and uses its OLT traffic container index as the attribute value.
 * The tree below the device holds TrafficContainer children, and the filter admits the
 * ATMTrafficContainer super type.
 */
package com.dorvovan.zms.cz.service.config.components;

import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

import javax.swing.JDialog;

public class CZFWTrafficContainerTreeSelectionTextField extends CZFWTreeSelectionTextField
{

    private final static String TITLE = "Select Traffic Container";

    public CZFWTrafficContainerTreeSelectionTextField(JDialog parent, CZFWBaseDevice device)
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
     * Nodes passed here must carry CSATMTrafficContainerData or the cast throws; the index is
     * returned in its string form.
     */
    protected String getAttrString(Object obj)
    {

        CSATMTrafficContainerData data =
          (CSATMTrafficContainerData)((CZFWBaseObject)obj).getData();
        return data.getOltTrafficContainerIndex().getCurrentValueAsString();
    }
    protected String getDisplayString(Object obj)
    {
        CSATMTrafficContainerData data =
          (CSATMTrafficContainerData)((CZFWBaseObject)obj).getData();
        return data.getName().getCurrentValueAsString();
    }

    /**
     * Subclasses may override this to change which child containers appear under the device.
     */
    protected CZFWModelHierarchy createHierarchy()
    {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();

        hier.addChildContainer("Device", "TrafficContainer");
        return hier;
    }

    protected CZTTreeSelectionFilter createFilter()
    {
        CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
        filter.addValidSuperType("ATMTrafficContainer");
        return filter;
    }

}
