/*
 * Matches the stored child records of one card (external relays, RPR configurations and physical
 * ports) against the nodes under the CardNode given to the constructor. Which record types are
 * loaded depends on the node's getNodeName value. Relays are loaded for only two card names and
 * RPR configurations for only eight, while physical ports are loaded for every card. Each matched
 * entry is attached to its node with action MODIFY and cleared from the array, and whatever
 * remains in the array is passed to delete. reconcile runs relays, RPR configurations and physical
 * ports in that order.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardExternalRelayData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRprConfigData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.card.CardExternalRelayNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.GigeMalc100CardNode;
import com.dorvovan.zms.css.CssTree.card.M100Adsl2PGigeCardNode;
import com.dorvovan.zms.css.CssTree.card.MX_1U_CardNode;
import com.dorvovan.zms.css.CssTree.card.MtacCardNode;
import com.dorvovan.zms.css.CssTree.card.NonAtmCardNode;
import com.dorvovan.zms.css.CssTree.card.RprConfigNode;
import com.dorvovan.zms.css.CssTree.card.RprGigECardNode;
import com.dorvovan.zms.css.CssTree.card.RprGigEG2CardNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

/**
 * Reconciles objects that are children of cards.
 */
public final class CardReconciler extends Reconciler
{

    /**
     * Constructor.
     */
    public CardReconciler( ActionOper oper, CardNode node )
    {
        super( oper, node );
    }

    /**
     * Looks at the new card configuration and compares it to the new
     * config file.  Reconciles based on the external relays.
     * @exception UpdateException  thrown if something bad happens
     */
    public void reconcileRelays() throws UpdateException
    {
        CSCardExternalRelayData data = null;
        CardExternalRelayNode node = null;
        CSEntityData[] dataList = null;

        // For any other card name dataList stays null, so neither matching nor delete happens for
        // relays.
        if ( baseNode.getNodeName().equals( "MtacCardNode" ) ||
            baseNode.getNodeName().equals( "MX_1U_CardNode" ) )
        {
            dataList = loadChildren( "CardExternalRelay" );
        }

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSCardExternalRelayData)dataList[i];

                // Only the two names that loaded data reach here, so anything not named
                // MtacCardNode is cast to MX_1U_CardNode.
                if ( baseNode.getNodeName().equals( "MtacCardNode" ) )
                {
                    // Relays are matched by relay id alone.
                    node = ((MtacCardNode)baseNode).getRelay(
                        data.getRelayId().getCurrentValue() );
                }
                else
                {
                    node = ((MX_1U_CardNode)baseNode).getRelay(
                        data.getRelayId().getCurrentValue() );
                }

                // Unmatched relays are not cleared, so they remain in the array handed to delete.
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
     * Looks at the new card configuration and compares it to the new
     * config file.  Reconciles based on the Rpr Configs.
     * @exception UpdateException  thrown if something bad happens
     */
    public void reconcileRprConfigs() throws UpdateException
    {
        CSRprConfigData data = null;
        RprConfigNode node = null;
        CSEntityData[] dataList = null;

        // These eight node names are the only ones for which RPR configuration entries are loaded;
        // for every other card the method does nothing.
        if ( baseNode.getNodeName().equals( "RprGigECardNode" ) ||
            baseNode.getNodeName().equals( "RprGigEG2CardNode" ) ||
            baseNode.getNodeName().equals( "RprFeGeCardNode" ) ||
            baseNode.getNodeName().equals( "RprFeGeNtCardNode" ) ||
            baseNode.getNodeName().equals( "M100Adsl2PGigeCardNode" ) ||
            baseNode.getNodeName().equals( "M100Adsl2PAnnexBCardNode" ) ||
            baseNode.getNodeName().equals( "GigeMalc100CardNode" ) ||
            baseNode.getNodeName().equals( "RaptorXp170CardNode" ) )
        {
            dataList = loadChildren( "RprConfig" );
        }

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSRprConfigData)dataList[i];
                // The name picks the cast. RprGigECardNode and RprFeGeCardNode go through the
                // RprGigECardNode cast, RprGigEG2CardNode and RprFeGeNtCardNode through
                // RprGigEG2CardNode, and the remaining names fall to the checks below.
                if ( !baseNode.getNodeName().equals( "RprGigECardNode" ) &&
                     !baseNode.getNodeName().equals( "RprFeGeCardNode" ) )
                {
                    if ( !baseNode.getNodeName().equals( "RprGigEG2CardNode" ) &&
                         !baseNode.getNodeName().equals( "RprFeGeNtCardNode" ) )
                    { // we can't have a reference to the base class, so we need to check
                      // each and every possibility
                      if ( baseNode.getNodeName().equals( "M100Adsl2PGigeCardNode" ) )
                      {
                          node = ((M100Adsl2PGigeCardNode)baseNode).getRprConfig();
                      }
                      else if ( baseNode.getNodeName().equals( "GigeMalc100CardNode" ) )
                      {
                          node = ((GigeMalc100CardNode)baseNode).getRprConfig();
                      }
                      else if ( baseNode instanceof NonAtmCardNode )
                      {
                          node = ((NonAtmCardNode)baseNode).getRprConfig();
                      }
                    }
                    else
                    {
                        node = ((RprGigEG2CardNode)baseNode).getRprConfig();
                    }
                }
                else
                {
                    node = ((RprGigECardNode)baseNode).getRprConfig();
                }

                // getRprConfig takes no key, so every entry matches the same node. With two
                // entries and a non-null node, both are cleared and the second entry's data is the
                // one left on the node.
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
     * Looks at the physical ports on the card and compares that to the new
     * config file.  Reconciles each physical.
     * @throws UpdateException
     */
    public void loadPhys() throws UpdateException
    {
        CSPhysicalData data = null;
        PhyNode node = null;
        CardNode card = (CardNode)baseNode;
        int portId = 0;
        int ifType = 0;
        int ifTypeExt = 0;
        int lgId = 0;
        int subPortId = 0;

        CSEntityData[] dataList = loadChildren( "Physical" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
                data = (CSPhysicalData)dataList[i];
                // Null slots in the loaded array are skipped.
                if ( data != null )
                {
                    try
                    {
                        portId = data.getIfTypePortId().getCurrentValue();
                        ifType = data.getIfType().getCurrentValue();
                        ifTypeExt = data.getIfTypeExtension().getCurrentValue();
                        // subPortId is reset for every entry so that a sub port's handle id does
                        // not carry over to the next port.
                        subPortId = 0;
                        if ( TypeUtils.isSubPort( data ) )
                        {
                            // For a sub port the handle id serves as the sub-port key; other ports
                            // use 0.
                            subPortId = data.getHandle().getHandleId();
                        }

                        // A port matches on port id, ifType, ifType extension and sub-port id
                        // together.
                        node = card.getPhyNode( portId, ifType, ifTypeExt, subPortId );

                        if ( node != null )
                        {
                            node.data = data;
                            node.action = ZMSRequestTypes.MODIFY;

                            // A matched port also marks its line group MODIFY when the line group
                            // id is positive and the card has that line group node; an id of 0 or
                            // less leaves line groups untouched.
                            lgId = data.getLineGroupId().getCurrentValue();
                            if ( lgId > 0 )
                            {
                                // update the linegroup node as well
                                LgNode lg = card.getLgNode( lgId );
                                if ( lg != null ) lg.action = ZMSRequestTypes.MODIFY;
                            }
                            dataList[i] = null;
                        }
                        else
                        {
                            // ports of these interface types that are missing from the
                            // config sync file are left in the list and get deleted
                            if ( ifType != 6 &&
                                ifType != 225 &&
                                ifType != 161 &&
                                ifTypeExt != 20 &&
                                ifTypeExt != 22 &&
                                ifTypeExt != 31 &&
                                ifTypeExt != 26 &&
                                ifTypeExt != 25 &&
                                ifTypeExt != 27 )
                            {
                                dataList[i] = null;
                            }
                            else
                            {
                                Debug.trace( "ConfigSyncService", 3,
                                             data.getHandle().getTypeAsString() +
                                             " port " + data.getName().getCurrentValueAsString() +
                                             " was not in config sync file.  It will be deleted."
                                             );
                            }
                        }
                    }
                    catch ( Exception e )
                    {
                        // A failing entry is logged and skipped without being cleared, so it stays
                        // in the array passed to delete.
                        Debug.trace( "ConfigSyncService", 1,
                            "An exception occurred trying to reconcile " + data );
                        Debug.katch( "ConfigSyncService", e );
                    }
                }
            }

            delete( dataList );
        }
    }



    /**
     * Sequencer for reconciling a card
     */
    public void reconcile() throws UpdateException
    {

        // Relays and RPR configurations run before ports; an UpdateException from an earlier pass
        // skips the later ones.
        reconcileRelays();
        reconcileRprConfigs();
        loadPhys();
    }

}
