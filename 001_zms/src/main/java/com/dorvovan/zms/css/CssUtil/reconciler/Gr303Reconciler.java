/*
 * Matches the stored GR-303 CRV and line map records of one interface group against the nodes
 * under the Gr303IgNode given to the constructor. Each entry that finds a node is attached to it
 * with action MODIFY and cleared from its array, and the entries left over are passed to delete.
 * reconcile handles CRVs first, then line maps.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.ig.Gr303CrvNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303LineMapNode;

/**
 * Reconciles objects that are children of GR-303 interface groups.
 */

public final class Gr303Reconciler extends Reconciler
{
    /**
     * Constructor.
     */
    public Gr303Reconciler( ActionOper oper, Gr303IgNode node )
    {
        super( oper, node );
    }

    /**
     * Compares the config file with the current configuration.
     */
    public void reconcileGr303Crv() throws UpdateException
    {
        CSGr303CRVData data = null;
        Gr303IgNode igNode = (Gr303IgNode)baseNode;
        Gr303CrvNode node = null;

        CSEntityData[] dataList = loadChildren( "Gr303CRV" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSGr303CRVData)dataList[i];
                // CRVs are matched by CRV index alone; unmatched ones stay in the array for
                // delete.
                node = igNode.getCrv( data.getCrvIndex().getCurrentValue() );
                if ( node != null )
                {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
            }

            delete( dataList );
        }
    }


    /**
     * Compares the config file with the current configuration.
     */
    public void reconcileGr303LineMap() throws UpdateException
    {
        CSGr303LineMapData data = null;
        Gr303IgNode igNode = (Gr303IgNode)baseNode;
        Gr303LineMapNode node = null;

        CSEntityData[] dataList = loadChildren( "Gr303LineMap" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSGr303LineMapData)dataList[i];
                // A line map matches on the DSn line group id and the DS1 channel number together;
                // for example, line group 3 with channel 12 finds only the node that has both
                // values.
                node = igNode.getLineMap( data.getDsnLgId().getCurrentValue(),
                    data.getDs1ChannelNumber().getCurrentValue() );
                if ( node != null )
                {
                    node.data = data;
                    node.action = ZMSRequestTypes.MODIFY;
                    dataList[i] = null;
                }
            }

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
        // Line maps are reconciled only after the CRV pass finishes without an UpdateException.
        reconcileGr303Crv();
        reconcileGr303LineMap();
    }

}
