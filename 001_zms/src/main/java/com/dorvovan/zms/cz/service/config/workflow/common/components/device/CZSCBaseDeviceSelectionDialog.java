package com.dorvovan.zms.cz.service.config.workflow.common.components.device;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

/**
 * DeviceSelectionDialog defines a dialog which enables the selection of a device
 * from multiple containers, contexts.
 *  
 * @see com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog
 */
public class CZSCBaseDeviceSelectionDialog extends CZFWTreeSelectionDialog
{
    /**
     * Constructor
     * @param treeModel - The model which defines the tree structure
     * @param notifyListener - An object that is notified with the selected
     *                         tree object(s) through the notify method of the class
     * @param container - The container that provides the parent frame and the dialog title
     */
    public CZSCBaseDeviceSelectionDialog(CZFWModelHierarchy treeModel,
    							CZFWNotifyListener notifyListener,
    							CZFWComponentContainer container)
    {
    	super(container.getParentFrame(), getDialogTitle(container),
			false, notifyListener, new CZFWRoot(), treeModel, getFilter());
		showActions(true);
    }
    
    /**
     * Determines the proper dialog title
     * @param container - needed to get the NLS string
     * @return the title string
     */
    private static String getDialogTitle(CZFWComponentContainer container)
    {
    	// The title comes from the container's display strings under "DeviceSelectionDialogTitle".
    	return container.getDisplayString("DeviceSelectionDialogTitle");
    }

    /**
     * Creates the filter that determines which objects can be present in the tree
     *
     * @return the created filter
     */
    private static CZTTreeSelectionFilter getFilter()
    {
       CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
       // Only objects whose super type is "Device" can be chosen.
       filter.addValidSuperType("Device");
       return filter;
    }
}
