/*
 * Matches the stored child records of one bridge (bridge paths, STP bind configurations and
 * dynamic OMCI CPE connections) against the child nodes of the BridgeNode given to the
 * constructor. For each record type, loadChildren returns the stored entries. Each entry that
 * finds a node by its key fields is attached to that node with action MODIFY and cleared from the
 * array. The array is then handed to delete, so only entries still left in it reach delete.
 * reconcile runs the three passes in a fixed order, and an UpdateException from one pass stops the
 * ones after it.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.bridge.BridgePathNode;
import com.dorvovan.zms.css.CssTree.bridge.StpBindConfigNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeConnectionNode;

/**
 * Reconciles objects that are children of bridges.
 */
public final class BridgeReconciler extends Reconciler
{

    /**
     * Constructor.
     */
    public BridgeReconciler( ActionOper oper, BridgeNode node )
    {
        super( oper, node );
    }

    /**
     * Reconciles bridge paths.
     * @exception UpdateException thrown if something bad happens
     */
    private void reconcileBridgePath() throws UpdateException
    {
        // data is declared outside the try so that the catch block can name the entry being
        // processed in its trace.
        CSBridgePathData data = null;
        BridgeNode bridge = (BridgeNode)baseNode;

        BridgePathNode node = null;
        CSEntityData[] dataList = loadChildren( "BridgePath" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                try
                {
                    data = (CSBridgePathData)dataList[i];
                    // A path matches only when all five key fields equal those of a node under
                    // this bridge: bridge ifIndex, path type, VLAN, IP or MAC address, and SLAN.
                    node = bridge.getBridgePath(
                        data.getBridgeIfIndex().getCurrentValue(),
                        data.getPathType().getCurrentValue(),
                        data.getVlanId().getCurrentValue(),
                        data.getIpOrMacAddr().getCurrentValue(),
                        data.getSlanId().getCurrentValue() );

                    if ( node != null )
                    {
                        node.data = data;
                        node.action = ZMSRequestTypes.MODIFY;
                        dataList[i] = null;
                    }
                    else
                    {
                        // An unmatched path whose bridge ifIndex differs from this bridge's is
                        // cleared rather than left for delete; an unmatched path with the same
                        // ifIndex stays in the array.
                        if ( data.getBridgeIfIndex().getCurrentValue() != bridge.ifIndex )
                        {
                            dataList[i] = null;
                        }
                    }
                }
                catch ( Exception e )
                {
                    // A failure on one entry is logged and the loop goes on; that entry is not
                    // cleared, so it stays in the array passed to delete.
                    Debug.trace( "ConfigSyncService",
                                 1,
                                 "An exception occurred trying to " +
                                 "reconcile - " + data +
                                 "\non bridge -" + bridge );
                    Debug.katch( "ConfigSyncService", e );
                }
            }

            delete( dataList );
        }
    }

    /**
     * Reconciles stp bind configurations.
     * @exception UpdateException thrown if something bad happens
     */
    private void reconcileStpBindConfig() throws UpdateException
    {

        CSStpBindConfigData data = null;
        BridgeNode bridge = (BridgeNode)baseNode;
        StpBindConfigNode node = null;
        CSEntityData[] dataList = loadChildren( "StpBindConfig" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSStpBindConfigData)dataList[i];

                // The line group and instance ids are read as strings and parsed, so a non-numeric
                // value throws NumberFormatException, which is not caught in this method.
                node = bridge.getStpBindConfig(
                    Integer.parseInt( data.getLineGroupId().getCurrentValueAsString() ),
                    Integer.parseInt( data.getInstanceId().getCurrentValueAsString() ) );

                if ( node != null )
                {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
                else
                {
                    // An unmatched config escapes delete only when its line group differs from the
                    // bridge's lgId; for example, an unmatched entry with line group 5 on a bridge
                    // whose lgId is 5 stays in the array.
                    if ( data.getLineGroupId().getCurrentValue() != bridge.lgId )
                    {
                        // the data belongs to a different bridge
                        dataList[i] = null;
                    }
                }
            }

            delete( dataList );
        }
    }

    /**
     * Reconciles Dynamic Omci CPE Connections
     * @exception UpdateException thrown if something bad happens
     */
    private void reconcileDynOmciCpeConnection() throws UpdateException
    {
        CSDynOmciCpeConnectionData data = null;
        BridgeNode bridge = (BridgeNode)baseNode;
        DynOmciCpeConnectionNode node = null;
        CSEntityData[] dataList = loadChildren( "DynOmciCpeConnection" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSDynOmciCpeConnectionData)dataList[i];

                // A connection matches on ifIndex, TP type, TP index, VLAN and SLAN together.
                node = bridge.getDynOmciCpeConnection(
                                  data.getIfIndex().getCurrentValue(),
                                  data.getTpType().getCurrentValue(),
                                  data.getTpIndex().getCurrentValue(),
                                  data.getVlanId().getCurrentValue(),
                                  data.getSlanId().getCurrentValue() );

                if ( node != null )
                {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
                else
                {
                    // Unmatched connections are cleared as well, so no entry of this type is left
                    // in the array given to delete.
                    dataList[i] = null;
                }
            }
            delete( dataList );
        }
    }



    /**
     * @see com.dorvovan.zms.css.CssUtil.reconciler.Reconciler#reconcile()
     */
    public void reconcile() throws UpdateException
    {
        // The later passes run only if the earlier ones return normally.
        reconcileBridgePath();
        reconcileStpBindConfig();
        reconcileDynOmciCpeConnection();
    }

}
