/*
 * Models one IP routing domain in the configuration tree and holds its child nodes: static routes,
 * RIP2 global and per-peer settings, DNS resolver settings and hosts, DHCP leases and an IP
 * config. Each addChild overload makes this node the child's parent, then either stores the child
 * in a single field or puts it in a Hashtable under a string key. The matching getter rebuilds
 * that same key to find the child. execute hands a NodeAction to this node, then to its children
 * in a fixed order. createData reads the parent's device handle, so the parent's data must exist
 * first.
 */
package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class IpRoutingDomainNode extends TreeNode {

//  child elements
    public Hashtable /* String, IpStaticRouteNode */ staticRoutes ;
    /**
     * Holds one child only: a later addChild replaces it, and it stays null until one is added, in
     * which case execute skips it.
     */
    public IpRip2GlobalNode rip2Global ;
    /**
     * Keyed by the child's own getHashKey(); getIpRip2ConfigNode can find a child only if the
     * static getHashKey(rdIndex, remoteIP) gives that same string.
     */
    public Hashtable /* String, IpRip2ConfigNode */ rip2Cfgs ;
    public IpDnsResolverConfigNode dnsCfg = null ;
    /**
     * Keyed by ipAddr, so a second host with the same address replaces the first; Hashtable.put
     * throws NullPointerException if ipAddr is null.
     */
    public Hashtable /* String, IpDnsResolverHostNode */ dnsHosts = new Hashtable() ;
    /**
     * Keyed by ipAddr in the same way as dnsHosts, with the same rules for a repeated or null
     * address.
     */
    public Hashtable /* String, DHCPLeaseNode */ dhcpLeases = new Hashtable() ;
    public IpConfigNode ipCfg = null ;

//  attributes
    public int index ;

    public static final String NODE_NAME = "IpRoutingDomainNode" ;
    public String getNodeName() { return NODE_NAME; }

    // this is the "default routing domain"
    public static final int DEFAULT_RD_INDEX = 1 ;

    protected IpRoutingDomainNode() {
        // index starts at DEFAULT_RD_INDEX, which is 1.
        index = DEFAULT_RD_INDEX ;
        rip2Cfgs = new Hashtable() ;
        rip2Global = null ;
        staticRoutes = new Hashtable() ;
    }

    /***** Add Query methods ****************************************************/

    public void addChild(IpStaticRouteNode child) {
        child.setParent(this) ;
        // The key joins all five route fields, so two routes that differ in any one of them are
        // both kept, while a route equal in all five replaces the earlier one.
        String key = IpStaticRouteNode.getHashKey(
            child.dest, child.netMask, child.nextHop, child.ifNumber, child.routeType
        ) ;
        staticRoutes.put(key, child) ;
    }

    public IpStaticRouteNode getIpStaticRouteNode(
        String dest, String netMask, String nextHop, int ifNumber, int routeType
    ) {
        // This lookup works only because the key is built exactly as addChild builds it; a null
        // string argument throws NullPointerException inside getHashKey.
        String key = IpStaticRouteNode.getHashKey(dest, netMask, nextHop, ifNumber, routeType) ;
        return (IpStaticRouteNode) staticRoutes.get(key) ;
    }

    public void addChild(IpRip2GlobalNode child) {
        child.setParent(this) ;
        rip2Global = child ;
    }

    public void addChild(IpRip2ConfigNode child) {
        child.setParent(this) ;
        rip2Cfgs.put(child.getHashKey(), child) ;
    }

    public IpRip2ConfigNode getIpRip2ConfigNode(int rdIndex, String remoteIP) {
        return (IpRip2ConfigNode) rip2Cfgs.get(IpRip2ConfigNode.getHashKey(rdIndex, remoteIP)) ;
    }

    public void addChild(IpDnsResolverConfigNode child) {
        child.setParent(this) ;
        dnsCfg = child ;
    }

    public void addChild(IpDnsResolverHostNode child) {
        child.setParent(this) ;
        dnsHosts.put(child.ipAddr, child) ;
    }

    public IpDnsResolverHostNode getIpDnsResolverHostNode(String ipAddr) {
        return (IpDnsResolverHostNode) dnsHosts.get(ipAddr) ;
    }

    public void addChild(IpConfigNode child) {
        child.setParent(this) ;
        ipCfg = child ;
    }

    public void addChild(DHCPLeaseNode child) {
        child.setParent(this) ;
        dhcpLeases.put(child.ipAddr, child) ;
    }

    public DHCPLeaseNode getDHCPLeaseNode(String ipAddr) {
        return (DHCPLeaseNode) dhcpLeases.get(ipAddr) ;
    }

    /***** Action methods ****************************************************/

    public void execute(NodeAction action) throws CSSException {
        // The action sees this node first, then the RIP2 global node and the DNS config node when
        // they are set, then each table in turn: DNS hosts, RIP2 configs, static routes and DHCP
        // leases.
        action.execute(this);

        if (rip2Global != null) {
            rip2Global.execute(action);
        }

        if (dnsCfg != null) {
            dnsCfg.execute(action);
        }

        action.execute(dnsHosts);
        action.execute(rip2Cfgs);
        action.execute(staticRoutes);

        action.execute(dhcpLeases);
    }

    public final CSEntityData createData() {
        // parent.data must already be built and must carry a DeviceHandle; otherwise this line
        // throws NullPointerException or ClassCastException.
        DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
        IpRoutingDomainHandle rdh = new IpRoutingDomainHandle();
        rdh.setGroupId(dh.getGroupId().getCurrentValue());
        rdh.setParentHandle(dh);

        CSIpRoutingDomainData rd = new CSIpRoutingDomainData(rdh);
        // The data always gets rd index 1 and the name "Default", whatever the index field holds.
        rd.setRdIndex(IpRoutingDomainNode.DEFAULT_RD_INDEX);
        rd.setName("Default");

        // Kept in data because child nodes such as IpStaticRouteNode read parent.data when they
        // build their own data.
        data = rd;

        return data;
    }

    /**
     * Copies nothing, so changes to index after createData do not reach the data.
     */
    public void updateAttrs() {}
}
