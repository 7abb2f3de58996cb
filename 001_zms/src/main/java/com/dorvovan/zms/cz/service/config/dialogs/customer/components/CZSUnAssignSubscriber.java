/*
 * Unassigns a subscriber as soon as it is constructed: its customer key is set to 0 and the change
 * is sent through the shared modify step. On success, the returned subscriber is added to the
 * first subscriber container among the root's cached children. The subscriber's own node is then
 * deleted from its current place.
 */
package com.dorvovan.zms.cz.service.config.dialogs.customer.components;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberContainer;

import java.util.Vector;

/**
 * <code>CZSUnAssignSubscriber</code>
 * Removes a subscriber from its customer.
 */
public class CZSUnAssignSubscriber extends CZSAssignSubscriberToCustomer {

    /**
     * Default Constructor.
     */
    public CZSUnAssignSubscriber(CZFWSubscriber subscriber) {
        super(subscriber);
        // The modify starts inside the constructor, after the superclass has stored the node.
        modifySubscriber((CSSubscriberData) subscriber.getData(), 0);
    }

    /** return the subscriber node. */
    protected CZFWInstance getSubscriberNode() {
        return baseObject;
    }

    /** return the parent subscriber container. */
    protected CZFWContainer getParentSubContainer() {
        // Uses the same lookup as the unassigned container in CZSAssignSubscriberTree. If none is
        // cached, it returns null and nothing is added, but the old node is still deleted.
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

}
