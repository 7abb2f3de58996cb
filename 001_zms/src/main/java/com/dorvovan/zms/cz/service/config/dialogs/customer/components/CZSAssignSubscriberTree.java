/*
 * Lets the user choose an unassigned subscriber to assign to a customer. The base class
 * constructor opens a tree dialog rooted at a clone of the first subscriber container under the
 * model root, filtered to the customer's group. Picking a subscriber calls notify, which sets that
 * subscriber's customer key to this customer's instance key. When the modify returns, the updated
 * subscriber is added to the subscriber container under this customer. The old node is then found
 * among the cached unassigned container's children and deleted.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSCustomerData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCustomer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * <code>CZSAssignSubscriberTree</code>
 * Lets the user pick an unassigned subscriber to assign to a customer.
 */
public class CZSAssignSubscriberTree extends CZSBaseAssignTree {

    /**
     * Set from getTreeRootNode during the superclass constructor. Without an initializer, that
     * value is kept.
     */
    private CZFWSubscriberContainer unassignedSubContainer;
    /**
     * Set in notify and matched by handle in getSubscriberNode.
     */
    private CSSubscriberData selectedSubscriber;

    /**
     * Default Constuctor.
     * @param customer the associated customer.
     */
    public CZSAssignSubscriberTree(CZFWCustomer customer) {
        super(customer);
    }

    /** dispose resources. */
    public void dispose() {
        unassignedSubContainer = null;
        selectedSubscriber = null;
        super.dispose();
    }

    /** Updates a dependent with a given object. */
    public void notify(Object obj) {
        // The picked node must be a CZFWSubscriber. Its data object is modified directly.
        selectedSubscriber = (CSSubscriberData) ((CZFWSubscriber) obj).getData();
        // The base object is the customer passed to the constructor, so its data is cast to
        // CSCustomerData to read the instance key.
        modifySubscriber(selectedSubscriber,
                         ((CSCustomerData) baseObject.getData()).getInstanceKey().getCurrentValue());
    }

    /** return the dialog title. */
    protected String getDialogTitle() {
        return SELECT;
    }

    /** return the tree root node to expand from. */
    protected CZFWBaseObject getTreeRootNode() {
        if (unassignedSubContainer == null) {
            unassignedSubContainer = getUnAssignedSubscriberContainer();
        }
        // The group filter is applied to the clone, not to the cached container.
        CZFWSubscriberContainer container = (CZFWSubscriberContainer) unassignedSubContainer.cloneObject();
        BaseFilter filter = container.getFilter();
        // For group 3 the query element "Subscriber_Group" is set to "3".
        filter.setQueryElement("Subscriber_Group", (baseObject.getHandle().getGroupId().getCurrentValue()) + "");
        return container;
    }

    /** return the subscriber node. */
    protected CZFWInstance getSubscriberNode() {
        CZFWSubscriber subscriber = null;
        CZFWBaseObject obj = null;
        Vector list = getDataModel().listCached(unassignedSubContainer);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                obj = (CZFWBaseObject) list.get(i);
                // There is no type check: every cached child is compared by handle, and the
                // matching one is cast to CZFWSubscriber.
                if (obj.getHandle().equals(selectedSubscriber.getHandle())){
                    subscriber = (CZFWSubscriber) obj;
                    break;
                }
            }
        }
        return subscriber;
    }

    /** return the parent subscriber container. */
    protected CZFWContainer getParentSubContainer() {
        CZFWSubscriberContainer sub = null;
        // Looks among this customer's own cached children. With several subscriber containers, the
        // last one is returned.
        Vector children = getDataModel().listCached(baseObject);
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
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
        // The tree shows subscribers under the root container.
        hier.addChildContainer("Root", "subscriber");
        return hier;
    }
    
    /**
     * Returns the first subscriber container among the root's cached children, or null if there is
     * none or the list is null.
     */
    private CZFWSubscriberContainer getUnAssignedSubscriberContainer() {
        CZFWSubscriberContainer sub = null;
        CZFWBaseObject obj = null;
        CZFWBaseObject root = getDataModel().getRootNode();
        Vector list = getDataModel().listCached(root);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                obj = (CZFWBaseObject) list.get(i);
                if (obj instanceof CZFWSubscriberContainer) {
                    sub = (CZFWSubscriberContainer) obj;
                    break;
                }
            }
        }
        return sub;
    }

    /**
     * The dialog title is read once from the resource bundle when the class is initialized.
     */
    private static String SELECT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
                                                         "properties.customer",
                                                         "SelectSubscriber");
}
