/*
 * Matches the stored records of one IP routing domain against the nodes under the
 * IpRoutingDomainNode given to the constructor. The records are the DNS resolver and RIP2 global
 * settings, DNS resolver hosts, RIP2 interface configurations, static routes and DHCP leases. The
 * two singleton settings are attached to the domain's existing rip2Global or dnsCfg node. List
 * records are matched by key, and each matched entry is attached with action MODIFY and cleared
 * from its array. Leftover hosts, static routes and DHCP leases are passed to delete, but RIP2
 * configurations never are.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDHCPLeaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverConfigData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cs.CsData.CSIpRip2GlobalData;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.ip.DHCPLeaseNode;
import com.dorvovan.zms.css.CssTree.ip.IpDnsResolverHostNode;
import com.dorvovan.zms.css.CssTree.ip.IpRip2ConfigNode;
import com.dorvovan.zms.css.CssTree.ip.IpRoutingDomainNode;
import com.dorvovan.zms.css.CssTree.ip.IpStaticRouteNode;

/**
 * Reconciles objects that are children of IP routing domains.
 */

public final class IpReconciler extends Reconciler
{
    /**
     * Constructor.
     */
    public IpReconciler( ActionOper oper, IpRoutingDomainNode node )
    {
        super( oper, node );
    }


    /**
     * Compares the config file with the current configuration.
     * Unmatched entries are not deleted.
     */
    public void reconcileIpRip2Cfgs() throws UpdateException
    {
        CSIpRip2ConfigData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;
        IpRip2ConfigNode node = null;

        CSEntityData[] dataList = loadChildren( "IpRip2Config" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
              data = (CSIpRip2ConfigData)dataList[i];

              // A RIP2 config matches on routing domain index and address string together.
              node = rdNode.getIpRip2ConfigNode(
                     data.getRdIndex().getCurrentValue(),
                     data.getAddress().getCurrentValueAsString() );
              if ( node != null )
              {
                  node.data = data;
                  node.action = ZMSRequestTypes.MODIFY;
                  // Clearing the slot has no effect outside this loop, since this array never
                  // reaches delete and is dropped when the method returns.
                  dataList[i] = null;
              }
            }
        }
    }


    /**
     * Compares the config file with the current configuration.
     */
    public void reconcileIpDnsResolverHosts() throws UpdateException
    {
        CSIpDnsResolverHostData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;
        IpDnsResolverHostNode node = null;

        CSEntityData[] dataList = loadChildren( "IpDnsResolverHost" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
              data = (CSIpDnsResolverHostData)dataList[i];

              // Hosts are matched by IP address string alone; unmatched ones stay in the array for
              // delete.
              node = rdNode.getIpDnsResolverHostNode(
                     data.getIpAddress().getCurrentValueAsString() );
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
    public void reconcileDHCPLeases() throws UpdateException
    {
        CSDHCPLeaseData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;
        DHCPLeaseNode node = null;

        CSEntityData[] dataList = loadChildren( "DHCPLease" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
              data = (CSDHCPLeaseData)dataList[i];

              // Leases are also keyed only by IP address string, so an unmatched lease stays in
              // the array for delete.
              node = rdNode.getDHCPLeaseNode(
                     data.getIpAddress().getCurrentValueAsString() );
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
    public void reconcileIpStaticRoutes() throws UpdateException
    {
        CSIpStaticRouteData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;
        IpStaticRouteNode node = null;

        CSEntityData[] dataList = loadChildren( "IpStaticRoute" );

        if ( dataList != null )
        {
            for ( int i = 0; i < dataList.length; i++ )
            {
              data = (CSIpStaticRouteData)dataList[i];

              // A static route matches only when destination, netmask, next hop, interface number
              // and route type all agree.
              node = rdNode.getIpStaticRouteNode(
                     data.getDest().getCurrentValue(),
                     data.getNetmask().getCurrentValue(),
                     data.getNextHop().getCurrentValue(),
                     data.getIfNumber().getCurrentValue(),
                     data.getRouteType().getCurrentValue() );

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
    public void loadIpRip2Global() throws UpdateException
    {
        CSIpRip2GlobalData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;

        CSEntityData[] dataList = loadChildren( "IpRip2Global" );

        // The entry is applied only when exactly one is stored; an empty result or more than one
        // entry leaves the RIP2 global node unchanged.
        if ( dataList != null && dataList.length == 1 )
        {
            data = (CSIpRip2GlobalData)dataList[0];
            // If the domain has no rip2Global node, the stored entry is ignored and nothing is
            // deleted.
            if ( rdNode.rip2Global != null )
            {
                rdNode.rip2Global.data = data;
                rdNode.rip2Global.action = ZMSRequestTypes.MODIFY;
            }
        }
    }

    /**
     * Compares the config file with the current configuration.
     */
    public void loadIpDnsResolver() throws UpdateException
    {
        CSIpDnsResolverConfigData data = null;
        IpRoutingDomainNode rdNode = (IpRoutingDomainNode)baseNode;

        CSEntityData[] dataList = loadChildren( "IpDnsResolverConfig" );

        // The same single-entry rule applies here: zero or several stored resolver configs are
        // ignored.
        if ( dataList != null && dataList.length == 1 )
        {
            data = (CSIpDnsResolverConfigData)dataList[0];

            // This record is never passed to delete, so a stored config with no dnsCfg node is
            // left as it is.
            if ( rdNode.dnsCfg != null )
            {
                rdNode.dnsCfg.data = data;
                rdNode.dnsCfg.action = ZMSRequestTypes.MODIFY;
            }
        }
    }
    /**
     * main method for the reconciler
     */
    public void reconcile() throws UpdateException
    {
        // The two singletons are set before the four list passes, and an UpdateException from any
        // step skips the steps after it.
        loadIpDnsResolver();
        loadIpRip2Global();
        reconcileIpDnsResolverHosts();
        reconcileIpRip2Cfgs();
        reconcileIpStaticRoutes();
        reconcileDHCPLeases();
    }
}
