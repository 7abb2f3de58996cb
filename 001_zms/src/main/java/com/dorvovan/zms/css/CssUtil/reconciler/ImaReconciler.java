package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.ig.ImaLinkNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Reconciles objects that are children of IMA groups.
 */

public final class ImaReconciler extends Reconciler
{
    /**
     * Constructor.
     */
    public ImaReconciler( ActionOper oper, ImaGroupNode node )
    {
        super( oper, node );
    }


    /**
     * Looks at the new IMA link configuration and compares it to the old
     * config.  Reconciles based on the IMA links.
     * @throws UpdateException
     */
    public void reconcileLinks() throws UpdateException
    {
        CSImaLinkData data = null;
        ImaLinkNode node = null;
        ImaGroupNode groupNode = (ImaGroupNode)baseNode;

        CSEntityData[] dataList = loadChildren( "ImaLink" );
        // Built before the null check because it handles a null list itself and returns an empty
        // list.
        List dupImaLinks = getPortsWithDuplicatedImaLinks( dataList );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSImaLinkData)dataList[i];

                node = groupNode.getLink( data.getIfIndex().getCurrentValue() );
                // A link whose physical ifIndex appears more than once in the loaded data is never
                // matched, so every copy of it is deleted.
                if ( node != null && !doDuplicateImaLinksExist( dupImaLinks, node ) )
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
     * It is possible that the backup config contains a second imaLink entry for
     * a physical IF.  Here we collect the physical ifIndexes that are referenced
     * by more than one imaLink entry.
     * @param dataList List of ImaLink backup data objects
     * @return List of the duplicated physical ifIndexes, as strings
     */
    private List getPortsWithDuplicatedImaLinks( CSEntityData[] dataList )
    {
        List dupLinkList = new LinkedList();
        if ( dataList == null ) return dupLinkList;  // no imalinks

        HashMap ifIndexMap = new HashMap();
        String phyIfIndex = null;
        CSImaLinkData link = null;

        for ( int i = 0; i < dataList.length; i++ )
        {
            link = (CSImaLinkData)dataList[i];
            phyIfIndex = link.getIfIndex().getCurrentValueAsString();

            // The second and later sightings are each added, so an ifIndex seen three times
            // appears twice in the result.
            if ( ifIndexMap.get(phyIfIndex) != null) dupLinkList.add(phyIfIndex);
            ifIndexMap.put( phyIfIndex, phyIfIndex );
        }

        return dupLinkList;
    }

    /**
     * It is possible that the backup config contains a second imaLink entry for
     * a physical IF.  
     * @param dupImaLinks List containing physical ifindices for duplicate imaLinks
     * @param node IMA link node to check for a duplicate link
     * @return True if the imaLinkNode is considered a duplicate link
     */
    private boolean doDuplicateImaLinksExist( List dupImaLinks, ImaLinkNode node )
    {
        if ( dupImaLinks == null ) return false;

        Iterator it = dupImaLinks.iterator();
        while ( it.hasNext() )
        {
            String phyIfIndex = (String)it.next();
            try
            {
                // Compares the node's linkIndex with the duplicated physical ifIndex.
                if ( node.linkIndex == Integer.parseInt(phyIfIndex) )
                {
                    return true;
                }
            }
            catch (Exception e)
            {
                // An entry that does not parse as an integer is dropped from the list so later
                // lookups skip it.
                it.remove();
                Debug.trace( "ConfigSyncService", 1,
                             "Invalid ifIndex encountered while searching for duplicate ima links." +
                             "ifIndex=" + phyIfIndex );
            }
        }

        return false;
    }
    /**
     * Main method for the reconciler.
     * Sequences through the objects to compare with the
     * current configration.
     */
    public void reconcile() throws UpdateException
    {
        reconcileLinks();
    }
}
