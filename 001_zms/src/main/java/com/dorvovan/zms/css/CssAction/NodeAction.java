/*
 * Declares the operations an action carries out on the config sync tree: one void execute overload
 * per node type, plus overloads for a Vector, a Hashtable, an Object array and a Collection, and
 * each of them may throw CSSException. Java picks the overload from the argument's compile-time
 * type, so a caller holding a typed node reaches the matching handler directly, without casts or
 * instanceof checks. FullUpdate is a concrete, final implementer that defines only
 * execute(CardNode) itself, so it must get every other overload from OfflineFullUpdate or that
 * class's ancestors. Adding an overload here therefore obliges every concrete implementer to
 * supply it before the code compiles.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.bridge.BridgePathNode;
import com.dorvovan.zms.css.CssTree.bridge.StpBindConfigNode;
import com.dorvovan.zms.css.CssTree.card.CardExternalRelayNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupEntryNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.RprConfigNode;
import com.dorvovan.zms.css.CssTree.device.AccessListEntryNode;
import com.dorvovan.zms.css.CssTree.device.AccessListNode;
import com.dorvovan.zms.css.CssTree.device.AtmCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.AtmTrafContainerNode;
import com.dorvovan.zms.css.CssTree.device.AtmTrafDescNode;
import com.dorvovan.zms.css.CssTree.device.AtmVclRateNode;
import com.dorvovan.zms.css.CssTree.device.AtmVpCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgGroupNode;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgNode;
import com.dorvovan.zms.css.CssTree.device.BulkStatsCollectionNode;
import com.dorvovan.zms.css.CssTree.device.BulkStatsConfigNode;
import com.dorvovan.zms.css.CssTree.device.CardDefaultNode;
import com.dorvovan.zms.css.CssTree.device.CommunityNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.device.Dscp2CosNode;
import com.dorvovan.zms.css.CssTree.device.GponOnuGenericProfileNode;
import com.dorvovan.zms.css.CssTree.device.GponOnuMeProfileNode;
import com.dorvovan.zms.css.CssTree.device.IsdnSigNode;
import com.dorvovan.zms.css.CssTree.device.IuaServerNode;
import com.dorvovan.zms.css.CssTree.device.MaliciousCallerNode;
import com.dorvovan.zms.css.CssTree.device.McastControlListNode;
import com.dorvovan.zms.css.CssTree.device.McastControlListsNode;
import com.dorvovan.zms.css.CssTree.device.MtacNode;
import com.dorvovan.zms.css.CssTree.device.MulticastMapNode;
import com.dorvovan.zms.css.CssTree.device.NtpNode;
import com.dorvovan.zms.css.CssTree.device.PATNode;
import com.dorvovan.zms.css.CssTree.device.PhysicalPortDescriptionNode;
import com.dorvovan.zms.css.CssTree.device.PortAccessControlNode;
import com.dorvovan.zms.css.CssTree.device.RadiusClientNode;
import com.dorvovan.zms.css.CssTree.device.SipDialPlanNode;
import com.dorvovan.zms.css.CssTree.device.SipExpiresTimerNode;
import com.dorvovan.zms.css.CssTree.device.StpParamsConfigNode;
import com.dorvovan.zms.css.CssTree.device.SystemClockNode;
import com.dorvovan.zms.css.CssTree.device.SystemNode;
import com.dorvovan.zms.css.CssTree.device.TrapConfigNode;
import com.dorvovan.zms.css.CssTree.device.UnnumberedIpAliasNode;
import com.dorvovan.zms.css.CssTree.device.UnnumberedIpRefNode;
import com.dorvovan.zms.css.CssTree.device.VASPConfigNode;
import com.dorvovan.zms.css.CssTree.device.VideoMulticastSourceNode;
import com.dorvovan.zms.css.CssTree.device.VideoSystemConfigNode;
import com.dorvovan.zms.css.CssTree.device.VoiceSystemNode;
import com.dorvovan.zms.css.CssTree.device.VoipServerNode;
import com.dorvovan.zms.css.CssTree.device.VoipSystemConfigNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeConnectionNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeEthSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpServerNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeRfSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeSipDialPlanNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeTrafficMgmtNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVideoAclNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVideoNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipFeaturesNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipMediaNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipServerNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipSubscriberNode;
import com.dorvovan.zms.css.CssTree.ig.ApsChannelNode;
import com.dorvovan.zms.css.CssTree.ig.ApsGroupNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303CrvNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303LineMapNode;
import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.ig.ImaLinkNode;
import com.dorvovan.zms.css.CssTree.ig.V52CChannelNode;
import com.dorvovan.zms.css.CssTree.ig.V52CPathNode;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52LinkNode;
import com.dorvovan.zms.css.CssTree.ig.V52UserPortNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPDefaultNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPGroupNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPHostNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPLeaseNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPSubnetNode;
import com.dorvovan.zms.css.CssTree.ip.IpAliasAddrNode;
import com.dorvovan.zms.css.CssTree.ip.IpConfigNode;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientIfNode;
import com.dorvovan.zms.css.CssTree.ip.IpDhcpClientResourceNode;
import com.dorvovan.zms.css.CssTree.ip.IpDnsResolverConfigNode;
import com.dorvovan.zms.css.CssTree.ip.IpDnsResolverHostNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterSpecNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterStmtNode;
import com.dorvovan.zms.css.CssTree.ip.IpNetToMediaNode;
import com.dorvovan.zms.css.CssTree.ip.IpRip2ConfigNode;
import com.dorvovan.zms.css.CssTree.ip.IpRip2GlobalNode;
import com.dorvovan.zms.css.CssTree.ip.IpRoutingDomainNode;
import com.dorvovan.zms.css.CssTree.ip.IpStaticRouteNode;
import com.dorvovan.zms.css.CssTree.ip.VideoInterfaceNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosActionNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosMapNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaGlobalNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaStaticPathNode;
import com.dorvovan.zms.css.CssTree.logical.Aal2ElcpNode;
import com.dorvovan.zms.css.CssTree.logical.Aal2PvcNode;
import com.dorvovan.zms.css.CssTree.logical.Aal5PvcNode;
import com.dorvovan.zms.css.CssTree.logical.AtmCidNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVpiNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVplNode;
import com.dorvovan.zms.css.CssTree.logical.CesNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.logical.OtherPvcNode;
import com.dorvovan.zms.css.CssTree.logical.PppNode;
import com.dorvovan.zms.css.CssTree.physical.Aal2ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.CellRelayProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DsOneChanNode;
import com.dorvovan.zms.css.CssTree.physical.DspProxyPhyNode;
import com.dorvovan.zms.css.CssTree.physical.EtherPhyNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.OltOnuPhyNode;
import com.dorvovan.zms.css.CssTree.physical.OltPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.ppp.PppAuthNode;
import com.dorvovan.zms.css.CssTree.ppp.PppLcpNode;
import com.dorvovan.zms.css.CssTree.ppp.PppNcpNode;
import com.dorvovan.zms.css.CssTree.profile.BondGroupAlarmConfigNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrCfgMgrNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrDnldServerNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrGlobalNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrGroupNode;
import com.dorvovan.zms.css.CssTree.profile.CpeNode;
import com.dorvovan.zms.css.CssTree.profile.DSLProfileNode;
import com.dorvovan.zms.css.CssTree.profile.EbsProfileNode;
import com.dorvovan.zms.css.CssTree.profile.EtherOamProfileNode;
import com.dorvovan.zms.css.CssTree.profile.GponAllocIdNode;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;
import com.dorvovan.zms.css.CssTree.profile.GponTrafficNode;
import com.dorvovan.zms.css.CssTree.profile.IsdnAlarmProfileNode;
import com.dorvovan.zms.css.CssTree.profile.PotsProfileNode;
import com.dorvovan.zms.css.CssTree.profile.PweStdConfigNode;
import com.dorvovan.zms.css.CssTree.profile.RemoteSwUpgradeNode;
import com.dorvovan.zms.css.CssTree.profile.UlcConfigNode;
import com.dorvovan.zms.css.CssTree.profile.VdslAlarmProfileNode;
import com.dorvovan.zms.css.CssTree.profile.VdslProfileNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubDataConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceEptNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/** NodeAction.java
 * Interface all node action classes have to implement: one execute
 * method per config tree node type.
 */

public interface NodeAction
{
    /**
     * The overload is chosen at compile time and the argument's runtime class plays no part, so a
     * node held in a variable of a broader type is routed by that broader type, not by its actual
     * class.
     */
    public void execute(DeviceNode node)         throws CSSException;
    /**
     * A bare null argument matches many of these overloads and none is more specific than the
     * others, so a call such as execute(null) does not compile; callers must pass a typed variable
     * or cast the null.
     */
    public void execute(LgNode lgNode)           throws CSSException;
    public void execute(AtmCidNode atmCidNode)   throws CSSException;
    public void execute(Aal2PvcNode aal2PvcNode) throws CSSException;
    /**
     * The public modifier is implicit for interface methods, and implementations must also declare
     * each of these methods public, since a narrower access modifier on an overriding method fails
     * to compile.
     */
    public void execute(AtmNode atmNode)         throws CSSException;
    public void execute(Aal5PvcNode aal5PvcNode) throws CSSException;
    public void execute(OtherPvcNode otherPvcNode) throws CSSException;
    public void execute(AtmVpiNode atmVpiNode)   throws CSSException;
    public void execute(AtmVplNode atmVplNode)   throws CSSException;
    public void execute(Aal2ElcpNode aal2ElcpNode)   throws CSSException;
    public void execute(CesNode cesNode)         throws CSSException;
    public void execute(CardExternalRelayNode externalRelayNode) throws CSSException;
    /**
     * FullUpdate overrides this to refresh the card's software version before delegating to
     * super.execute, so the superclass sees the updated swRunningVersion and swPreviousVersion on
     * the node. For an ADD node it builds fresh card data; otherwise it reads the stored running
     * version from the node's data. It then asks oper.getCardVersionFromDevice for the value.
     * Example: stored A and device B give previous A and running B; an ADD with B sets both to B;
     * a null reply changes nothing. An exception from the device read is logged via Debug.katch,
     * and the superclass step still runs.
     */
    public void execute(CardNode cardNode)       throws CSSException;
    /**
     * Parameter names in an interface do not bind implementations; only the parameter type, here
     * CardGroupNode, decides which calls reach this overload.
     */
    public void execute(CardGroupNode cardNode)  throws CSSException;
    public void execute(CardGroupEntryNode cardNodeEntry) throws CSSException;
    public void execute(RprConfigNode n) throws CSSException;
    public void execute(AccessListNode acnode)   throws CSSException;
    public void execute(AccessListEntryNode aclnode)   throws CSSException;
    public void execute(AtmCrossConnNode cross)  throws CSSException;
    public void execute(AtmVpCrossConnNode cross)  throws CSSException;
    public void execute(AtmTrafDescNode atmtraf) throws CSSException;
    public void execute(AtmTrafContainerNode atmtraf) throws CSSException;
    public void execute(McastControlListNode mcast) throws CSSException;
    public void execute(McastControlListsNode mcast) throws CSSException;
    /**
     * The same parameter name recurs across these four overloads with four distinct parameter
     * types; each is still a separate method, and every concrete implementer must supply all four.
     */
    public void execute(BridgeCfgNode atmtraf) throws CSSException;
    public void execute(BridgeCfgGroupNode atmtraf) throws CSSException;
    public void execute(AtmVclRateNode atmtraf) throws CSSException;
    public void execute(CardDefaultNode atmtraf) throws CSSException;
    public void execute(CommunityNode communityNode) throws CSSException;
    public void execute(PortAccessControlNode portAccess) throws CSSException;
    public void execute(RadiusClientNode rNode) throws CSSException;
    public void execute(UnnumberedIpAliasNode iNode) throws CSSException;
    public void execute(MtacNode mNode) throws CSSException;
    public void execute(SystemClockNode sNode) throws CSSException;
    public void execute(PweStdConfigNode sNode) throws CSSException;
    public void execute(SystemNode sNode) throws CSSException;
    public void execute(TrapConfigNode n) throws CSSException;
    public void execute(Dscp2CosNode n) throws CSSException;
    public void execute(VASPConfigNode n) throws CSSException;
    public void execute(NtpNode n) throws CSSException;
    public void execute(BulkStatsConfigNode n) throws CSSException;
    public void execute(StpParamsConfigNode n) throws CSSException;
    public void execute(StpBindConfigNode n) throws CSSException;
    public void execute(BondGroupAlarmConfigNode n) throws CSSException;
    public void execute(BulkStatsCollectionNode n) throws CSSException;
    public void execute(PATNode n) throws CSSException;
    public void execute(UnnumberedIpRefNode n) throws CSSException;
    public void execute(VideoSystemConfigNode n) throws CSSException;
    public void execute(MulticastMapNode n) throws CSSException;
    public void execute(VideoMulticastSourceNode n) throws CSSException;
    public void execute(VoipSystemConfigNode n) throws CSSException;
    public void execute(VoipServerNode n) throws CSSException;
    public void execute(IuaServerNode n) throws CSSException;
    public void execute(VoiceSystemNode n) throws CSSException;
    public void execute(SipExpiresTimerNode n) throws CSSException;
    public void execute(SipDialPlanNode n) throws CSSException;
    public void execute(MaliciousCallerNode n) throws CSSException;
    public void execute(IsdnSigNode n) throws CSSException;
    public void execute(RemoteSwUpgradeNode n) throws CSSException;
    public void execute(CpeMgrCfgMgrNode n) throws CSSException;
    public void execute(CpeMgrDnldServerNode n) throws CSSException;
    public void execute(CpeMgrGlobalNode n) throws CSSException;
    public void execute(CpeMgrGroupNode n) throws CSSException;
    public void execute(ApsChannelNode apsChannelNode)  throws CSSException;
    public void execute(ApsGroupNode apsGroupNode)  throws CSSException;
    public void execute(Gr303CrvNode gr303CrvNode)  throws CSSException;
    public void execute(Gr303IgNode gr303IgNode)  throws CSSException;
    public void execute(Gr303LineMapNode gr303LineMapNode)  throws CSSException;
    public void execute(V52CChannelNode v52CChannelNode)  throws CSSException;
    public void execute(V52CPathNode v52CPathNode)  throws CSSException;
    public void execute(V52IgNode v52IgNode)  throws CSSException;
    public void execute(V52LinkNode v52LinkNode)  throws CSSException;
    public void execute(V52UserPortNode v52UserPortNode)  throws CSSException;
    public void execute(ImaGroupNode imaGroupNode)  throws CSSException;
    public void execute(ImaLinkNode imaLinkNode)  throws CSSException;
    
    // IP
    public void execute(IpNode ipNode)  throws CSSException;
    public void execute(DHCPDefaultNode n) throws CSSException;
    public void execute(DHCPGroupNode n) throws CSSException;
    public void execute(DHCPHostNode n) throws CSSException;
    public void execute(DHCPLeaseNode n) throws CSSException;
    public void execute(DHCPSubnetNode n) throws CSSException;
    public void execute(IpAliasAddrNode n) throws CSSException;
    public void execute(IpConfigNode n) throws CSSException;
    public void execute(IpDhcpClientIfNode n) throws CSSException;
    public void execute(IpDhcpClientResourceNode n) throws CSSException;
    public void execute(IpDnsResolverConfigNode n) throws CSSException;
    public void execute(IpDnsResolverHostNode n) throws CSSException;
    public void execute(IpFilterSpecNode n) throws CSSException;
    public void execute(IpFilterStmtNode n) throws CSSException;
    public void execute(IpNetToMediaNode n) throws CSSException;
    public void execute(IpRip2ConfigNode n) throws CSSException;
    public void execute(IpRip2GlobalNode n) throws CSSException;
    public void execute(IpRoutingDomainNode n) throws CSSException;
    public void execute(IpStaticRouteNode n) throws CSSException;
    public void execute(VideoInterfaceNode n) throws CSSException;
    
    // PPP
    public void execute(PppNode n) throws CSSException;
    public void execute(PppAuthNode n) throws CSSException;
    public void execute(PppLcpNode n) throws CSSException;
    public void execute(PppNcpNode n) throws CSSException;
    
    // Bridge
    public void execute(BridgeNode n) throws CSSException;
    public void execute(BridgePathNode n) throws CSSException;
    

    // profiles
    public void execute(DSLProfileNode n) throws CSSException;
    public void execute(PotsProfileNode n) throws CSSException;
    public void execute(EbsProfileNode n) throws CSSException;
    public void execute(IsdnAlarmProfileNode n) throws CSSException;
    public void execute(UlcConfigNode n) throws CSSException;
    public void execute(VdslProfileNode n) throws CSSException;
    public void execute(VdslAlarmProfileNode n) throws CSSException;
    
    // physical
    public void execute(DsOneChanNode n) throws CSSException;
    /**
     * If any of the physical node classes declared below have PhyNode as a supertype, an argument
     * whose static type is PhyNode still lands here; the more specific overload is chosen only
     * when the caller's variable already has that subtype.
     */
    public void execute(PhyNode n) throws CSSException;
    public void execute(PotsPhyNode n) throws CSSException;
    public void execute(Aal5ProxyPhyNode n) throws CSSException;
    public void execute(DspProxyPhyNode n) throws CSSException;
    public void execute(CellRelayProxyPhyNode n) throws CSSException;
    public void execute(Aal2ProxyPhyNode n) throws CSSException;
    public void execute(DsOneAtmPhyNode n) throws CSSException;
    public void execute(OltPhyNode n) throws CSSException;
    public void execute(OltOnuPhyNode n) throws CSSException;
    public void execute(ImaPhyNode n) throws CSSException;
    public void execute(EtherPhyNode n) throws CSSException;
    public void execute(NonAtmPhyNode n) throws CSSException;
    public void execute(AtmPhyNode n) throws CSSException;
    public void execute(GponAllocIdNode n) throws CSSException;
    public void execute(GponOnuMeProfileNode n) throws CSSException;
    public void execute(GponOnuGenericProfileNode n) throws CSSException;
    public void execute(GponOnuSpecificProfileNode n) throws CSSException;
    public void execute(GponTrafficNode n) throws CSSException;    

    // subscriber
    public void execute(SubDataConnNode n) throws CSSException;
    public void execute(SubVoiceConnNode n) throws CSSException;
    public void execute(SubscriberNode n) throws CSSException;
    public void execute(SubVoiceEptNode n) throws CSSException;
    
    // generic methods
    public void execute(Vector v) throws CSSException;
    /**
     * Hashtable does not implement Collection, so a table can reach only this overload; the
     * parameter is a raw type, so implementations must cast its keys and values themselves.
     */
    public void execute(Hashtable h) throws CSSException;
    /**
     * Java arrays are covariant, so an array of any node class, such as CardNode[], binds to this
     * overload; an array of primitives does not, because int[] is not an Object[].
     */
    public void execute(Object [] o) throws CSSException;
    /**
     * Vector implements Collection, so an argument typed as Vector selects execute(Vector) as the
     * more specific match, while a List, a Set or a Vector held in a Collection-typed variable
     * lands here instead.
     */
    public void execute(Collection c) throws CSSException;

    // IP SLA
 	public void execute(IpSlaGlobalNode n) throws CSSException;
    public void execute(IpSlaCosActionNode n) throws CSSException;
    public void execute(IpSlaCosMapNode n) throws CSSException;
    public void execute(IpSlaStaticPathNode n) throws CSSException;
    
    public void execute(EtherOamProfileNode n)  throws CSSException;
    public void execute(PhysicalPortDescriptionNode n)  throws CSSException;
    // CPE
    public void execute(CpeNode n) throws CSSException;
    /**
     * Each of these node types has its own overload rather than sharing one supertype parameter,
     * so an implementation that treats them all alike must still define every one of them.
     */
    public void execute(DynOmciCpeConnectionNode n) throws CSSException;
    public void execute(DynOmciCpeVoipServerNode n) throws CSSException;
    public void execute(DynOmciCpeVoipSubscriberNode n) throws CSSException;
    public void execute(DynOmciCpePweSubscriberNode n) throws CSSException;
    public void execute(DynOmciCpeIpNode n) throws CSSException;
    public void execute(DynOmciCpeEthSubscriberNode n) throws CSSException;
    public void execute(DynOmciCpeIpServerNode n) throws CSSException;
    public void execute(DynOmciCpeRfSubscriberNode n) throws CSSException;
    public void execute(DynOmciCpeSipDialPlanNode n) throws CSSException;
    public void execute(DynOmciCpeVideoNode n) throws CSSException;
    public void execute(DynOmciCpeVideoAclNode n) throws CSSException;
    public void execute(DynOmciCpeVoipFeaturesNode n) throws CSSException;
    public void execute(DynOmciCpeVoipMediaNode n) throws CSSException;
    public void execute(DynOmciCpePweNode n) throws CSSException;
    public void execute(DynOmciCpeTrafficMgmtNode n) throws CSSException;
}
