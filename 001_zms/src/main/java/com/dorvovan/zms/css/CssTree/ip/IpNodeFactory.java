package com.dorvovan.zms.css.CssTree.ip;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssParser.ip.DHCPDefaultRecord;
import com.dorvovan.zms.css.CssParser.ip.DHCPGroupRecord;
import com.dorvovan.zms.css.CssParser.ip.DHCPHostRecord;
import com.dorvovan.zms.css.CssParser.ip.DHCPLeaseRecord;
import com.dorvovan.zms.css.CssParser.ip.DHCPSubnetRecord;
import com.dorvovan.zms.css.CssParser.ip.IpAliasAddrRecord;
import com.dorvovan.zms.css.CssParser.ip.IpConfigRecord;
import com.dorvovan.zms.css.CssParser.ip.IpDhcpClientIfRecord;
import com.dorvovan.zms.css.CssParser.ip.IpDhcpClientResourceRecord;
import com.dorvovan.zms.css.CssParser.ip.IpDnsResolverConfigRecord;
import com.dorvovan.zms.css.CssParser.ip.IpDnsResolverHostRecord;
import com.dorvovan.zms.css.CssParser.ip.IpFilterSpecRecord;
import com.dorvovan.zms.css.CssParser.ip.IpFilterStmtRecord;
import com.dorvovan.zms.css.CssParser.ip.IpNetToMediaRecord;
import com.dorvovan.zms.css.CssParser.ip.IpRip2ConfigRecord;
import com.dorvovan.zms.css.CssParser.ip.IpRip2GlobalRecord;
import com.dorvovan.zms.css.CssParser.ip.IpStaticRouteRecord;
import com.dorvovan.zms.css.CssParser.ip.VideoInterfaceRecord;

/**
 * Static builders that copy the parsed record's action, key fields and raw attributes onto a new
 * tree node; nodes get no parent and no data here.
 */
public class IpNodeFactory
{

    /**
     * Creates a new DHCPDefaultNode
     * 
     * @param rec
     *          A valid parser IP record
     * @return
     *          A new DHCPDefaultNode
     */
    public static final DHCPDefaultNode createDhcpNode( DHCPDefaultRecord rec )
    {
        DHCPDefaultNode node = new DHCPDefaultNode();
        
        node.action = rec.getAction();
        node.index = rec.index;
        // The attribute map is taken from the record as it comes; later updateAttrs calls on the
        // node work on top of it.
        node.attrs = rec.getAttrs();
        
        return node;
    }
    
    /**
     * Creates a new DHCPGroupNode
     * 
     * @param rec
     *          A valid parser IP record
     * @return
     *          A new DHCPGroupNode
     */
    public static final DHCPGroupNode createDhcpNode( DHCPGroupRecord rec )
    {
        DHCPGroupNode node = new DHCPGroupNode();
        
        node.action = rec.getAction();
        node.index = rec.index;
        node.attrs = rec.getAttrs();
        
        return node;
    }
    
    /**
     * Creates a new DHCPHostNode
     * 
     * @param rec
     *          A valid parser IP record
     * @return
     *          A new DHCPHostNode
     */
    public static final DHCPHostNode createDhcpNode( DHCPHostRecord rec )
    {
        DHCPHostNode node = new DHCPHostNode();
        
        node.action = rec.getAction();
        node.index = rec.index;
        node.attrs = rec.getAttrs();
        
        return node;
    }
    
    /**
     * Creates a new DHCPLeaseNode
     * 
     * @param rec
     *          A valid parser IP record
     * @return
     *          A new DHCPLeaseNode
     */
    public static final DHCPLeaseNode createDhcpNode( DHCPLeaseRecord rec )
    {
        DHCPLeaseNode node = new DHCPLeaseNode();
        
        node.action = rec.getAction();
        node.index = rec.index;
        // Leases are keyed by address as well as index, so both are copied.
        node.ipAddr = rec.ipAddr;
        node.attrs = rec.getAttrs();
        
        return node;
    }
    
    /**
     * Creates a new DHCPSubnetNode
     * 
     * @param rec
     *          A valid parser IP record
     * @return
     *          A new DHCPSubnetNode
     */
    public static final DHCPSubnetNode createDhcpNode( DHCPSubnetRecord rec )
    {
        DHCPSubnetNode node = new DHCPSubnetNode();
        
        node.action = rec.getAction();
        node.index = rec.index;
        node.attrs = rec.getAttrs();
        
        return node;
    }
    
    /**
     * Creates a new IpDhcpClientIfNode
     * 
     * @param rec
     * 			A valid parser IpDhcpClientIf record
     * @return
     * 			A new IpDhcpClientIf node
     */
   	public static final IpDhcpClientIfNode createDhcpNode( IpDhcpClientIfRecord rec )
   	{
   		// A DHCP client interface is keyed only by ifIndex.
   		IpDhcpClientIfNode node = new IpDhcpClientIfNode();
   		
   		node.action = rec.getAction();
   		node.ifIndex = rec.ifIndex;
   		node.attrs = rec.getAttrs();
   		
   		return node;
   	}

	/**
	 * Creates a new IpDhcpClientResourceNode
	 * 
	 * @param rec
	 * 			A valid parser IpDhcpClientResource record
	 * @return
	 * 			A new IpDhcpClientResource node
	 */
	public static final IpDhcpClientResourceNode createDhcpNode( IpDhcpClientResourceRecord rec )
	{
		IpDhcpClientResourceNode node = new IpDhcpClientResourceNode();
		
		node.action = rec.getAction();
		// Shelf and slot together name the card this resource belongs to.
		node.shelf = rec.shelf;
		node.slot = rec.slot;
		node.attrs = rec.getAttrs();
		
		return node;
	}


	/**
	 * Creates a new IpAliasAddrNode
	 *
	 * @param rec
	 *          Descendant of the parser Record class
	 * @return
	 *          A new IpAliasAddrNode
	 */
	public static final IpAliasAddrNode createIpNode( IpAliasAddrRecord rec )
	{
		IpAliasAddrNode node = new IpAliasAddrNode();

		node.action = rec.getAction();
		node.ifIndex = rec.ifIndex;
		node.ipAddr = rec.ipAddr;
		node.attrs = rec.getAttrs();

		return node;
	}

	/**
	 * Creates a new IpNetToMediaNode
	 * 
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpNetToMediaNode
	 */
	public static final IpNetToMediaNode createIpNode( IpNetToMediaRecord rec )
	{
		IpNetToMediaNode node = new IpNetToMediaNode();
		
		node.action = rec.getAction();
		node.ifIndex = rec.ifIndex;
		node.ipAddr = rec.ipAddr;
		node.attrs = rec.getAttrs();
		
		return node;
	}
	
	/**
	 * Creates a new IpConfigNode
	 *
	 * @param rec
	 *          Descendant of the parser Record class
	 * @return
	 *          A new IpConfigNode
	 */
	public static final IpConfigNode createIpRoutingNode( IpConfigRecord rec )
	{
		IpConfigNode node = new IpConfigNode();

		node.action = rec.getAction();
		// The record's routing domain index becomes the node's generic index field.
		node.index = rec.rdIndex;
		node.attrs = rec.getAttrs();

		return node;
	}

	/**
	 * Creates a new IpDnsResolverConfigNode
	 * 
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpDnsResolverConfigNode
	 */
	public static final IpDnsResolverConfigNode createIpRoutingNode( IpDnsResolverConfigRecord rec )
	{
		IpDnsResolverConfigNode node = new IpDnsResolverConfigNode();

		node.action = rec.getAction();
		node.index = rec.index;
		node.attrs = rec.getAttrs();

		return node;
	}

	/**
	 * Creates a new IpDnsResolverHost node
	 * 
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpDnsResolverHostNode
	 */
	public static final IpDnsResolverHostNode createIpRoutingNode( IpDnsResolverHostRecord rec )
	{
		IpDnsResolverHostNode node = new IpDnsResolverHostNode();

		node.action = rec.getAction();
		node.index = rec.index;
		node.ipAddr = rec.ipAddr;
		node.attrs = rec.getAttrs();

		return node;
	}
	
	/**
	 * Creates a new IpRip2GlobalNode
	 *
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpRip2GlobalNode
	 */
	public static final IpRip2GlobalNode createIpRoutingNode( IpRip2GlobalRecord rec )
	{
		IpRip2GlobalNode node = new IpRip2GlobalNode();
		
		node.action = rec.getAction();
		// RIP global settings exist once per routing domain, so rdIndex is the whole key.
		node.rdIndex = rec.rdIndex;
		node.attrs = rec.getAttrs();
		
		return node;
	}

	/**
	 * Creates a new IpRip2ConfigNode
	 *
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpRip2ConfigNode
	 */
	public static final IpRip2ConfigNode createIpRoutingNode( IpRip2ConfigRecord rec )
	{
		IpRip2ConfigNode node = new IpRip2ConfigNode();
		
		node.action = rec.getAction();
		node.rdIndex = rec.rdIndex;
		// RIP config is per domain and address; both feed IpRip2ConfigNode.getHashKey.
		node.ipAddr = rec.ipAddr;
		node.attrs = rec.getAttrs();
		
		return node;
	}

	/**
	 * Creates a new IpStaticRouteNode
	 *
	 * @param rec
	 * 			Descendant of the parser Record class
	 * @return
	 * 			A new IpStaticRouteNode
	 */
	public static final IpStaticRouteNode createIpRoutingNode( IpStaticRouteRecord rec )
	{
		IpStaticRouteNode node = new IpStaticRouteNode();
		
		node.action = rec.getAction();
		// As for IpConfigNode, the routing domain index is stored in the node's index field.
		node.index = rec.rdIndex;
		// The full route description is copied because a static route has no single key field.
		node.dest = rec.dest;
		node.netMask = rec.netMask;
		node.nextHop = rec.nextHop;
		// Destination, mask, next hop, interface and route type travel unchanged from the parser.
		node.ifNumber = rec.ifNumber;
		node.routeType = rec.routeType;
		node.attrs = rec.getAttrs();
		
		return node;
	}

	/**
	 * Creates a new IpFilterSpecNode
	 *
	 * @param rec
	 *          Descendant of the parser Record class
	 * @return
	 *          A new IpFilterSpecNode
	 */
	public static final IpFilterSpecNode createIpFilterNode( IpFilterSpecRecord rec )
	{
		IpFilterSpecNode node = new IpFilterSpecNode();

		node.action = rec.getAction();
		// Only the spec index is copied; statements are attached later through addChild.
		node.specIndex = rec.specIndex;
		node.attrs = rec.getAttrs();

		return node;
	}

	/**
	 * Creates a new IpFilterStmtNode
	 *
	 * @param rec
	 *          Descendant of the parser Record class
	 * @return
	 *          A new IpFilterStmtNode
	 */
	public static final IpFilterStmtNode createIpFilterNode( IpFilterStmtRecord rec )
	{
		IpFilterStmtNode node = new IpFilterStmtNode();

		node.action = rec.getAction();
		// The statement carries its spec index so it can later be placed under the matching spec
		// node.
		node.specIndex = rec.specIndex;
		node.stmtIndex = rec.stmtIndex;
		node.attrs = rec.getAttrs();

		return node;
	}
	
	/**
	 * Creates a new VideoInterface Node
	 *
	 * @param record
	 *          Descendant of the parser Record class
	 * @return
	 *          A new VideoInterfaceNode
	 */
	public static final VideoInterfaceNode createVideoInterfaceNode( VideoInterfaceRecord record )
	{
		VideoInterfaceNode node = new VideoInterfaceNode();
		
		node.action = record.getAction();
		// Video interfaces are keyed only by ifIndex.
		node.ifIndex = record.ifIndex;
		node.attrs = record.getAttrs();
		
		return node;
	}

	/**
	 * Manually creates the default IP routing domain node with index 1.
	 *
	 * @return  IpRoutingDomainNode for default ip routing domain.
	 */
	public static final IpRoutingDomainNode createDeafultRdNode()
	{
		// Unlike the other builders this one has no parsed record, so attrs are left unset.
		IpRoutingDomainNode node = new IpRoutingDomainNode();

		// The action code 93 is given as is; it is not taken from a record.
		node.action = ZMSRequestTypes.GET;
		// Index 1 is the default routing domain, as the method comment says.
		node.index = 1;

		return node;
	}

    public void updateAttrs()
    {
    }
}
