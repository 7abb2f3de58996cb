/*
 * Shared steps for changing a subscriber's customer key and then moving its node in the list data
 * model. modifySubscriber sets the key, turns the wait cursor on and hands the subscriber to
 * CZSModifyDelegate with an inner listener attached. When that listener receives a Vector, it adds
 * the first returned subscriber under the container from getParentSubContainer, deletes the node
 * from getSubscriberNode, and disposes. Subclasses supply those two lookups and may override
 * setWaitCursor.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.util.Vector;

/**
 * <code>CZSAssignSubscriberToCustomer</code>
 * Base for changing the customer a subscriber belongs to and
 * moving the subscriber node in the data model afterwards.
 */
public abstract class CZSAssignSubscriberToCustomer implements CZFWDisposeIfc {

    /**
     * The node the operation starts from. Its list request manager serves as the data model.
     */
    protected CZFWInstance baseObject;

    public CZSAssignSubscriberToCustomer(CZFWInstance object) {
        baseObject = object;
    }

    protected void modifySubscriber(CSSubscriberData subData, long custKey) {
        // The key is written into the caller's object before the modify starts.
        subData.setCustomerKey(custKey);
        // modify the subscriber.
        CZSModifyDelegate mod = new CZSModifyDelegate();
        // Errors also reach the listener, which resets the cursor but ignores any result that is
        // not a Vector.
        mod.setNotifyOnError(true);
        mod.addNotificationListener(new SubscriberModifyListener());
        // The cursor is turned on before the modify so that the listener's reset always follows
        // it.
        setWaitCursor(true);
        mod.modify(subData);
    }

    protected abstract CZFWInstance getSubscriberNode();

    protected abstract CZFWContainer getParentSubContainer();

    protected CZFWListRequestDataModel getDataModel() {
        // getListRequestMgr must return a CZFWListRequestDataModel, or the cast fails.
        return (CZFWListRequestDataModel) baseObject.getListRequestMgr();
    }

    /**
     * Does nothing here. CZSBaseAssignTree overrides it to pass the flag to its dialog.
     */
    protected void setWaitCursor(boolean cursorOn) {
        // template method
    }

    /** dispose resources. */
    public void dispose() {
    }

    private class SubscriberModifyListener implements CZFWNotifyListener {

        /** Updates a dependent with a given object. */
        public void notify(Object obj) {
            setWaitCursor(false);
            if (obj instanceof Vector) {
                Vector vec = (Vector) obj;
                // The first element of the result is taken as the updated subscriber to insert.
                CSSubscriberData data = (CSSubscriberData) vec.get(0);
                CZFWInstance subNode = getSubscriberNode();
                CZFWContainer parent = getParentSubContainer();
                CZFWListRequestDataModel model = getDataModel();
                // Both nodes are looked up before the model is changed. Each change is skipped
                // when its lookup returns null.
                if (parent != null) {
                    model.addChildNode(parent, data);
                }
                if (subNode != null) {
                    model.deleteNode(subNode);
                }
                // Disposal happens only after a Vector result; on any other result the object and
                // its dialog stay open.
                dispose();
            }
        }

    }

}
