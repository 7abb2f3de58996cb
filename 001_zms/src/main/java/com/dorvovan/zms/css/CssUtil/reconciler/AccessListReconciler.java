package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSAccessListEntryData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.device.AccessListEntryNode;
import com.dorvovan.zms.css.CssTree.device.AccessListNode;

/**
 * <code>AccessListReconciler</code> reconciles any access list entries.
 *
 */
public final class AccessListReconciler extends Reconciler {

    /**
     * Constructor
     *
     * @param oper an <code>ActionOper</code> value
     * @param baseNode a <code>AccessListNode</code> value
     */
    public AccessListReconciler(ActionOper oper, AccessListNode baseNode) {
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
        CSAccessListEntryData data = null;
        // baseNode must be the AccessListNode given to the constructor.
        AccessListNode accessNode = (AccessListNode)baseNode;
        AccessListEntryNode node = null;
        //load objects
        CSEntityData[] dataList = loadChildren("AccessListEntry");
        //loop through list
        if (dataList != null) {
            for (int i = 0; i < dataList.length; i++) {
                data = (CSAccessListEntryData)dataList[i];
                
                // Entries are matched to tree nodes by IP address alone.
                node = accessNode.getAccessListEntryNode(data.getAccessListIPAddress().getCurrentValue());
                if (node != null) {
                    node.data = data;
                    // Marks the matched node as already present so no add is done for it.
                    node.action = ZMSRequestTypes.MODIFY;
                    // Clearing the slot keeps a matched record out of the delete call below; every
                    // record left unmatched is deleted.
                    dataList[i] = null;
                } //end if
            } //end for
            //call delete
            delete(dataList);
        } //end if
    } //end reconcile access list entries

    /**
     * Sub class that implements <code>reconcile</code> method.
     *
     */
    public void reconcile() throws UpdateException {
        reconcileEntry();
    }

} //end class
