package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.subscriber.SubDataConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

/**
 * <p>Title: SubscriberReconciler.java</p>
 * <p>Description: Reconciler class for Subscribers only</p>
 *
 */
public final class SubscriberReconciler extends Reconciler {

    /**
     * Standard constructor.
     * @param oper access oper
     * @param node subscriber to work with
     */
    public SubscriberReconciler(ActionOper oper, SubscriberNode node)
    {
        super(oper, node);
    }

    /**
     * Reconcile all voice connections for the subscriber.
     * @throws UpdateException generic exception
     */
    public void reconcileVoiceConns() throws UpdateException
    {
        CSSubVoiceConnData data = null;
        SubscriberNode subNode = (SubscriberNode) baseNode;
        SubVoiceConnNode node = null;
        // Anything returned here that has no matching tree node is deleted from the database
        // below, so the tree is the source of truth.
        CSEntityData[] dataList = loadChildren("SubVoiceConn");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSSubVoiceConnData) dataList[i];
                // Matching is by connection index only; two stored entries with the same index
                // both bind to the same node, the later one winning.
                node = subNode.getVoiceConn(data.getConnectionIndex().getCurrentValue());
                if(node != null) {
                    node.data = data;
                    // 91 marks the node as already present; the entry is nulled so the delete
                    // below skips it.
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
            }

                // delete all the ones that still need to be deleted
            delete(dataList);
        }
    }

    /**
     * Reconcile all data connections for the subscriber.
     * @throws UpdateException generic exception
     */
    public void reconcileDataConns() throws UpdateException
    {
        CSSubDataConnData data = null;
        SubscriberNode subNode = (SubscriberNode) baseNode;
        SubDataConnNode node = null;
        CSEntityData[] dataList = loadChildren("SubDataConn");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSSubDataConnData) dataList[i];
                node = subNode.getDataConn(data.getDataIfIndex().getCurrentValue());
                if(node != null) {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
            }

                // delete all the ones that still need to be deleted
            delete(dataList);
        }
    }

    /**
     * Reconcile all subscriber entities.
     * @throws UpdateException generic exception
     */
    public void reconcile() throws UpdateException
    {
        // Data connections are reconciled before voice connections; each loads and deletes
        // independently.
        reconcileDataConns();
        reconcileVoiceConns();
    }
}
