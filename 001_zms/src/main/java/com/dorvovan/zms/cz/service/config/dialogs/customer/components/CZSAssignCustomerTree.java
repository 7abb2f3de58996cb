/*
 * Lets the user choose a customer for a subscriber. The base class constructor opens a tree dialog
 * rooted at a clone of the customer container, filtered to the subscriber's group. Picking a
 * customer calls notify, which records the choice and starts the modify that sets the subscriber's
 * customer key. Once the modify returns, the base listener calls getParentSubContainer to find the
 * subscriber container under the chosen customer and getSubscriberNode to find the subscriber's
 * old node, then moves the node. The customer container is looked up once and cached for later
 * searches.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCustomer;
import com.dorvovan.zms.cz.framework.model.CZFWCustomerContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * <code>CZSAssignCustomerTree</code>
 * Lets the user pick the customer a subscriber is assigned to.
 */
public class CZSAssignCustomerTree extends CZSBaseAssignTree {

    /**
     * First set inside getTreeRootNode, which runs from the superclass constructor. The field has
     * no initializer, so that value survives the subclass's field initialization.
     */
    private CZFWCustomerContainer customerContainer;
    /**
     * Set in notify and read by getParentSubContainer after the modify completes.
     */
    private CSCustomerData selectedCustomer;

    /**
     * Default Constructor.
     * @param subscriber the subscriber.
     */
    public CZSAssignCustomerTree(CZFWSubscriber subscriber) {
        super(subscriber);
    }

    /** dispose resources. */
    public void dispose() {
        // References are cleared before the base dispose closes the dialog.
        customerContainer = null;
        selectedCustomer = null;
        super.dispose();
    }

    /** Updates a dependent with a given object. */
    public void notify(Object obj) {
        // The selected node must be a CZFWCustomer. The current value of its instance key becomes
        // the subscriber's new customer key.
        selectedCustomer = (CSCustomerData) ((CZFWCustomer) obj).getData();
        modifySubscriber((CSSubscriberData) baseObject.getData(),
                         selectedCustomer.getInstanceKey().getCurrentValue());
    }

    /** return the dialog title. */
    protected String getDialogTitle() {
        return SELECT;
    }

    /** return the tree root node to expand from. */
    protected CZFWBaseObject getTreeRootNode() {
        if (customerContainer == null) {
            customerContainer = getCustomerContainer();
        }
        // The group filter is set on the object returned by cloneObject rather than on the cached
        // container.
        CZFWCustomerContainer container = (CZFWCustomerContainer) customerContainer.cloneObject();
        BaseFilter filter = container.getFilter();
        // The group id becomes a string by concatenation, so group 7 is sent as "7" under
        // "Customer_Group".
        filter.setQueryElement("Customer_Group", (baseObject.getHandle().getGroupId().getCurrentValue()) + "");
        return container;
    }

    /** return the subscriber node. */
    protected CZFWInstance getSubscriberNode() {
        return baseObject;
    }

    /** return the parent subscriber container. */
    protected CZFWContainer getParentSubContainer() {
        CZFWCustomer customer = null;
        CZFWBaseObject obj = null;
        // Only nodes already in the model's cache are searched. If no cached customer's handle
        // equals the selected one, this returns null and the listener skips adding the subscriber.
        Vector list = getDataModel().listCached(customerContainer);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                obj = (CZFWBaseObject) list.get(i);
                if (obj instanceof CZFWCustomer) {
                    if (obj.getHandle().equals(selectedCustomer.getHandle())) {
                        customer = (CZFWCustomer) obj;
                        break;
                    }
                }
            }
        }
        // get the subscriber container
        CZFWSubscriberContainer sub = null;
        if (customer != null) {
            Vector children = getDataModel().listCached(customer);
            // The loop does not break, so if a customer has several subscriber containers the last
            // one is returned. A null child list is handled by the loop condition.
            for (int i = 0; children != null && i < children.size(); i++) {
                if (children.get(i) instanceof CZFWSubscriberContainer) {
                    sub = (CZFWSubscriberContainer) children.get(i);
                }
            }
        }
        return sub;
    }

    /** return the model hierarchy. */
    protected CZFWModelHierarchy createHierarchy() {
        CZFWModelHierarchy hier = new CZFWModelHierarchy();
        // The tree shows customers under the root container.
        hier.addChildContainer("Root", "Customer");
        return hier;
    }
    
    /**
     * Returns the first customer container among the root's cached children, or null if there is
     * none or the list is null.
     */
    private CZFWCustomerContainer getCustomerContainer() {
        CZFWCustomerContainer customer = null;
        CZFWBaseObject obj = null;
        CZFWBaseObject root = getDataModel().getRootNode();
        Vector list = getDataModel().listCached(root);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                obj = (CZFWBaseObject) list.get(i);
                if (obj instanceof CZFWCustomerContainer) {
                    customer = (CZFWCustomerContainer) obj;
                    break;
                }
            }
        }
        return customer;
    }

    /**
     * The dialog title is read once from the resource bundle when the class is initialized.
     */
    private static String SELECT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                         "properties.customer",
                                                         "SelectCustomer");

}
