package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.ig.ApsChannelNode;
import com.dorvovan.zms.css.CssTree.ig.ApsGroupNode;

/**
 * <code>ApsReconciler</code> reconciles any APS channels.
 *
 */
public final class ApsReconciler extends Reconciler {

    /**
     * Constructor
     *
     * @param oper an <code>ActionOper</code> value
     * @param baseNode a <code>ApsGroupNode</code> value
     */
    public ApsReconciler(ActionOper oper, ApsGroupNode baseNode) {
        super(oper, baseNode);
    }

    /**
     * <code>reconcileChannels</code> compares the channel elements in the database to what the current status 
     * of the CSS tree is and marks nodes for skip, add or delete. All channels from the database will either be referenced
     * by the tree and marked for 'do nothing' or be deleted. All channels in the tree that are not already marked for 
     * 'do nothing' will be marked for add.
     *
     * @exception UpdateException - if an error occurs reading from the database.
     */
    public void reconcileChannels() throws UpdateException {
        CSApsChannelConfigData data = null;
        ApsChannelNode node = null;
        ApsGroupNode groupNode = (ApsGroupNode)baseNode;
        //load channels
        CSEntityData[] dataList = loadChildren("ApsChannelConfig");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSApsChannelConfigData)dataList[i];
                // Channels are matched by channel number; a matched node takes over the stored
                // record.
                node = groupNode.getChannel(data.getChannelNumber().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    // Marks the channel as present so it is not added again.
                    node.action = ZMSRequestTypes.MODIFY;
                    // Only records still non-null after the loop get deleted, that is, database
                    // channels with no tree node.
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile channels

    /**
     * Sub class that implements <code>reconcile</code> method.
     *
     */
    public void reconcile() throws UpdateException {
        reconcileChannels();
    }

} //end class
