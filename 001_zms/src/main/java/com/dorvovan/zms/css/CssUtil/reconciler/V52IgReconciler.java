package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.ig.V52CChannelNode;
import com.dorvovan.zms.css.CssTree.ig.V52CPathNode;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52LinkNode;
import com.dorvovan.zms.css.CssTree.ig.V52UserPortNode;

/**
 * <p>Title: V52IgReconciler.java</p>
 * <p>Description: Reconciler class for V52Ig only</p>
 *
 */
public final class V52IgReconciler extends Reconciler {

    /**
     * Standard constructor.
     * @param oper access oper
     * @param node V52Ig to work with
     */
    public V52IgReconciler(ActionOper oper, V52IgNode node)
    {
        super(oper, node);
    }

    /**
     * Reconcile all V5.2 links beneath an Interface Group node.
     * @throws UpdateException generic exception
     */
    public void reconcileV52Link() throws UpdateException
    {
        CSV52LinkData data = null;
        V52IgNode igNode = (V52IgNode) baseNode;
        V52LinkNode node = null;
        CSEntityData[] dataList = loadChildren("V52Link");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSV52LinkData) dataList[i];
                // A link is identified by the pair of group id and DS1 channel number, not by one
                // field.
                node = igNode.getLink(data.getDsnLgId().getCurrentValue(),
                    data.getDs1ChannelNumber().getCurrentValue());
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
     * Reconcile all C-paths beneath an Interface Group node.
     * @throws UpdateException generic exception
     */
    public void reconcileV52CPath() throws UpdateException
    {
        CSV52CPathData data = null;
        V52IgNode igNode = (V52IgNode) baseNode;
        V52CPathNode node = null;
        CSEntityData[] dataList = loadChildren("V52CPath");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSV52CPathData) dataList[i];
                node = igNode.getCPath(data.getId().getCurrentValue());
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
     * Reconcile all C-channels beneath the links of an Interface Group node.
     * @throws UpdateException generic exception
     */
    public void reconcileV52CChannel() throws UpdateException
    {
        CSV52CChannelData data = null;
        V52IgNode igNode = (V52IgNode) baseNode;
        V52CChannelNode node = null;
        V52LinkNode linkNode = null;
        CSEntityData[] dataList = loadChildren("V52CChannel");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSV52CChannelData) dataList[i];
                // A C-channel is found in two steps: first its parent link by the same pair used
                // in reconcileV52Link, then the time slot within that link.
                linkNode = igNode.getLink(data.getDsnLgId().getCurrentValue(),
                    data.getDs1ChannelNumber().getCurrentValue());
                // If the link is absent from the tree, the channel stays in the list and is
                // deleted even when a channel with that time slot would otherwise match.
                if(linkNode != null) {
                    node = linkNode.getChannelNode(
                        data.getTimeSlotIndex().getCurrentValue());
                    if(node != null) {
                        node.data = data;
                        node.action = ZMSRequestTypes.MODIFY;
                        dataList[i] = null;
                    }
                }
            }

                // delete all the ones that still need to be deleted
            delete(dataList);
        }
    }

        /**
     * Reconcile all user ports beneath an Interface Group node.
     * @throws UpdateException generic exception
     */
    public void reconcileV52UserPort() throws UpdateException
    {
        CSV52UserPortData data = null;
        V52IgNode igNode = (V52IgNode) baseNode;
        V52UserPortNode node = null;
        CSEntityData[] dataList = loadChildren("V52UserPort");

        // match up all the ones that exist
        if(dataList != null) {
            for(int i = 0; i < dataList.length; ++i) {
                data = (CSV52UserPortData) dataList[i];
                // User ports are keyed by type together with address; the same address under a
                // different type is a different port.
                node = igNode.getUserPort(data.getType().getCurrentValue(),
                    data.getAddress().getCurrentValue());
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
     * Reconcile all entities beneath an Interface Group node.
     * @throws UpdateException generic exception
     */
    public void reconcile() throws UpdateException
    {
        // User ports and C-paths are handled first, C-channels before links, so stored channels
        // are removed before or with the links they sit under, and each step finds matches before
        // its own deletes.
        reconcileV52UserPort();
        reconcileV52CPath();
        reconcileV52CChannel();
        reconcileV52Link();
    }
}
