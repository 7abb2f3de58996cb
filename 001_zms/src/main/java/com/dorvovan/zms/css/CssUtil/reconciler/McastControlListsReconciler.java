/*
 * Matches the stored multicast control list entries against the list nodes under the
 * McastControlListsNode given to the constructor, keyed by precedence. Matched entries are
 * attached to their node with action MODIFY and cleared from the array, and the rest are passed to
 * delete.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.device.McastControlListNode;
import com.dorvovan.zms.css.CssTree.device.McastControlListsNode;

/**
 * Reconciles multicast control list entries.
 */

public final class McastControlListsReconciler extends Reconciler
{
    /**
     * Constructor.
     */
    public McastControlListsReconciler( ActionOper oper, McastControlListsNode node )
    {
        super( oper, node );
    }

    /**
     * Compares the config file with the current configuration.
     */
    public void reconcileEntry() throws UpdateException
    {
        CSMcastControlListData data = null;
        McastControlListsNode accessNode = (McastControlListsNode)baseNode;
        McastControlListNode node = null;

        CSEntityData[] dataList = loadChildren( "McastControlList" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
              data = (CSMcastControlListData)dataList[i];

              // Precedence is the only key, so two stored entries with the same precedence both
              // match one node, and the later entry's data is the one left on it.
              node = accessNode.getMcastControlListNode( data.getPrecedence().getCurrentValue() );
              if ( node != null )
              {
                  node.data = data;
                  node.action = ZMSRequestTypes.MODIFY;
                  dataList[i] = null;
              }
            }

            // The only entries still in the array are those whose precedence has no node here.
            delete( dataList );
        }
    }


    /**
     * Main method for the reconciler.
     * Sequences through the objects to compare with the
     * current configration.
     */
    public void reconcile() throws UpdateException
    {
        reconcileEntry();
    }

}
