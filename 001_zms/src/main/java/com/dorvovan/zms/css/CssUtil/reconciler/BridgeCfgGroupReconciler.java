package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgGroupNode;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgNode;

/**
 * <code>BridgeCfgGroupReconciler</code> reconciles any bridge configuration entries.
 *
 */
public final class BridgeCfgGroupReconciler extends Reconciler {

    /**
     * Constructor
     *
     * @param oper an <code>ActionOper</code> value
     * @param baseNode a <code>BridgeCfgGroupNode</code> value
     */
    public BridgeCfgGroupReconciler(ActionOper oper, BridgeCfgGroupNode baseNode) {
        super(oper, baseNode);
    }

    /**
     * <code>reconcileEntry</code> compares the entry elements in the database to what the current status 
     * of the CSS tree is and marks nodes for skip, add or delete. All entries from the database will either be referenced
     * by the tree and marked for 'do nothing' or be deleted. All entries in the tree that are not already marked for 
     * 'do nothing' will be marked for add.
     *
     * @exception UpdateException - if an error occurs reading from the database.
     */
    public void reconcileEntry() throws UpdateException {
        CSBridgeCfgData data = null;
        // baseNode must be the BridgeCfgGroupNode given to the constructor.
        BridgeCfgGroupNode accessNode = (BridgeCfgGroupNode)baseNode;
        BridgeCfgNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("BridgeCfg");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSBridgeCfgData)dataList[i];
                
                // Bridge entries are matched by member index alone.
                node = accessNode.getBridgeCfgNode(data.getMemberIndex().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    // Marks the entry as present so it is not added again.
                    node.action = ZMSRequestTypes.MODIFY;
                    // Clearing the slot stops the delete call from removing a matched record;
                    // unmatched database entries are deleted.
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile entry elements

    /**
     * Sub class that implements <code>reconcile</code> method.
     *
     */
    public void reconcile() throws UpdateException {
        reconcileEntry();
    }

} //end class
