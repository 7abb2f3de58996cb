/*
 * Builds an in-memory tree from a RecordSet of configuration records. The root is a DeviceNode;
 * cards, physicals and logicals hang under it, and the record's execute overload attaches each
 * node to the right parent. buildTree runs in fixed phases: card profiles, then if-translate
 * records, then voice endpoints, then every record group named in processedRecords in list order.
 * Later records look up parents that earlier ones created, either through cursor fields such as
 * curCard and curAtm or through maps keyed by ifIndex or lgId. A record whose parent is missing
 * throws an invalid-record exception that buildTree drops, while any RuntimeException marks the
 * record as oper.poisonRecord and ends the build.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSExceptionHandler;
import com.dorvovan.zms.css.CssOper.CssException.InvalidRecordException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.atm.Aal2CidRecord;
import com.dorvovan.zms.css.CssParser.atm.Aal2ElcpRecord;
import com.dorvovan.zms.css.CssParser.atm.Aal2VclRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVclRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVpiRecord;
import com.dorvovan.zms.css.CssParser.atm.AtmVplRecord;
import com.dorvovan.zms.css.CssParser.atm.CesRecord;
import com.dorvovan.zms.css.CssParser.bridge.BridgeRecord;
import com.dorvovan.zms.css.CssParser.bridge.StaticBridgeRecord;
import com.dorvovan.zms.css.CssParser.bridge.StpBindConfigRecord;
import com.dorvovan.zms.css.CssParser.card.CardExternalRelayRecord;
import com.dorvovan.zms.css.CssParser.card.CardRecord;
import com.dorvovan.zms.css.CssParser.card.RprConfigRecord;
import com.dorvovan.zms.css.CssParser.common.IfStackRecord;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceRecord;
import com.dorvovan.zms.css.CssParser.common.InterfaceWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.LongHeadRecord;
import com.dorvovan.zms.css.CssParser.common.LongHeadWithoutLineGroupRecord;
import com.dorvovan.zms.css.CssParser.common.Record;
import com.dorvovan.zms.css.CssParser.common.RecordSet;
import com.dorvovan.zms.css.CssParser.common.ShortHeadRecord;
import com.dorvovan.zms.css.CssParser.common.UnSupportRecord;
import com.dorvovan.zms.css.CssParser.device.AccessListRecord;
import com.dorvovan.zms.css.CssParser.device.AtmCrossConnRecord;
import com.dorvovan.zms.css.CssParser.device.AtmTrafContainerRecord;
import com.dorvovan.zms.css.CssParser.device.AtmTrafDescRecord;
import com.dorvovan.zms.css.CssParser.device.AtmVclRateRecord;
import com.dorvovan.zms.css.CssParser.device.AtmVpCrossConnRecord;
import com.dorvovan.zms.css.CssParser.device.BridgeCfgRecord;
import com.dorvovan.zms.css.CssParser.device.BulkStatsCollectionRecord;
import com.dorvovan.zms.css.CssParser.device.BulkStatsConfigRecord;
import com.dorvovan.zms.css.CssParser.device.CardDefaultRecord;
import com.dorvovan.zms.css.CssParser.device.CommunityRecord;
import com.dorvovan.zms.css.CssParser.device.Dscp2CosRecord;
import com.dorvovan.zms.css.CssParser.device.GponOnuGenericProfileRecord;
import com.dorvovan.zms.css.CssParser.device.GponOnuMeProfileRecord;
import com.dorvovan.zms.css.CssParser.device.IpUnnumberedRecord;
import com.dorvovan.zms.css.CssParser.device.IsdnLapdRecord;
import com.dorvovan.zms.css.CssParser.device.IsdnSigRecord;
import com.dorvovan.zms.css.CssParser.device.IuaServerRecord;
import com.dorvovan.zms.css.CssParser.device.MaliciousCallerRecord;
import com.dorvovan.zms.css.CssParser.device.McastControlListRecord;
import com.dorvovan.zms.css.CssParser.device.MtacRecord;
import com.dorvovan.zms.css.CssParser.device.MulticastMapRecord;
import com.dorvovan.zms.css.CssParser.device.NtpRecord;
import com.dorvovan.zms.css.CssParser.device.PATRecord;
import com.dorvovan.zms.css.CssParser.device.PhysicalPortDescriptionRecord;
import com.dorvovan.zms.css.CssParser.device.PortAccessControlRecord;
import com.dorvovan.zms.css.CssParser.device.RadiusClientRecord;
import com.dorvovan.zms.css.CssParser.device.S100EnvRecord;
import com.dorvovan.zms.css.CssParser.device.SipDialPlanRecord;
import com.dorvovan.zms.css.CssParser.device.SipExpiresTimerRecord;
import com.dorvovan.zms.css.CssParser.device.StpParamsConfigRecord;
import com.dorvovan.zms.css.CssParser.device.SystemClockRecord;
import com.dorvovan.zms.css.CssParser.device.SystemRecord;
import com.dorvovan.zms.css.CssParser.device.TrapConfigRecord;
import com.dorvovan.zms.css.CssParser.device.VASPConfigRecord;
import com.dorvovan.zms.css.CssParser.device.VideoMulticastSourceRecord;
import com.dorvovan.zms.css.CssParser.device.VideoSystemConfigRecord;
import com.dorvovan.zms.css.CssParser.device.VoiceSystemRecord;
import com.dorvovan.zms.css.CssParser.device.VoipServerRecord;
import com.dorvovan.zms.css.CssParser.device.VoipSystemConfigRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeConnectionRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeEthSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeIpRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeIpServerRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpePweRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpePweSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeRfSubscriberRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeSipDialPlanRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeTrafficMgmtRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVideoAclRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVideoRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipFeaturesRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipMediaRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipServerRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipSubscriberRecord;
import com.dorvovan.zms.css.CssParser.ig.ApsChannelRecord;
import com.dorvovan.zms.css.CssParser.ig.ApsGroupRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303CrvRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303IgCtrlRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303IgRecord;
import com.dorvovan.zms.css.CssParser.ig.Gr303LineMapRecord;
import com.dorvovan.zms.css.CssParser.ig.ImaRecord;
import com.dorvovan.zms.css.CssParser.ig.V52CChannelRecord;
import com.dorvovan.zms.css.CssParser.ig.V52CPathRecord;
import com.dorvovan.zms.css.CssParser.ig.V52IgLapvRecord;
import com.dorvovan.zms.css.CssParser.ig.V52IgRecord;
import com.dorvovan.zms.css.CssParser.ig.V52LinkRecord;
import com.dorvovan.zms.css.CssParser.ig.V52UserPortRecord;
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
import com.dorvovan.zms.css.CssParser.ip.IpRecord;
import com.dorvovan.zms.css.CssParser.ip.IpRip2ConfigRecord;
import com.dorvovan.zms.css.CssParser.ip.IpRip2GlobalRecord;
import com.dorvovan.zms.css.CssParser.ip.IpStaticRouteRecord;
import com.dorvovan.zms.css.CssParser.ip.VideoInterfaceRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaCosActionRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaCosMapRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaGlobalRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaStaticPathRecord;
import com.dorvovan.zms.css.CssParser.physical.AdslRecord;
import com.dorvovan.zms.css.CssParser.physical.DS3Record;
import com.dorvovan.zms.css.CssParser.physical.DSLRecord;
import com.dorvovan.zms.css.CssParser.physical.DSOneRecord;
import com.dorvovan.zms.css.CssParser.physical.EtherRecord;
import com.dorvovan.zms.css.CssParser.physical.GponOltOnuRecord;
import com.dorvovan.zms.css.CssParser.physical.GponOltRecord;
import com.dorvovan.zms.css.CssParser.physical.GponPortRecord;
import com.dorvovan.zms.css.CssParser.physical.IsdnRecord;
import com.dorvovan.zms.css.CssParser.physical.OltOnuRecord;
import com.dorvovan.zms.css.CssParser.physical.OltRecord;
import com.dorvovan.zms.css.CssParser.physical.OnuRecord;
import com.dorvovan.zms.css.CssParser.physical.PotsRecord;
import com.dorvovan.zms.css.CssParser.physical.RS232Record;
import com.dorvovan.zms.css.CssParser.physical.SonetRecord;
import com.dorvovan.zms.css.CssParser.physical.VdslRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppAuthRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppLcpRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppNcpRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppRecord;
import com.dorvovan.zms.css.CssParser.profile.AdslCoProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.AdslCpeProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.BondGroupAlarmConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrCfgMgrRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrDnldServerRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrGlobalRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrGroupRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrMemberRecord;
import com.dorvovan.zms.css.CssParser.profile.CpeMgrMemberStatusRecord;
import com.dorvovan.zms.css.CssParser.profile.DSLAlarmProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.EfmPortProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.EmCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.EtherOamProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.FxoCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.FxsCfgRecord;
import com.dorvovan.zms.css.CssParser.profile.FxsTimingRecord;
import com.dorvovan.zms.css.CssParser.profile.GponAllocIdRecord;
import com.dorvovan.zms.css.CssParser.profile.GponOnuSpecificProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.GponTrafficRecord;
import com.dorvovan.zms.css.CssParser.profile.Hdsl2ProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.IsdnAlarmProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.PmeProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.PweStdConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.RemoteSwUpgradeRecord;
import com.dorvovan.zms.css.CssParser.profile.SdslProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.ShdslProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.UlcConfigRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslCoConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.profile.VdslCpeConfigProfileRecord;
import com.dorvovan.zms.css.CssParser.subscriber.Aal2VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.DsOneVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.EbsVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.ElcpAal2VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.Gr303VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.IsdnSigVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.IsdnVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.PotsVoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubDataConnRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubVoiceConnRecord;
import com.dorvovan.zms.css.CssParser.subscriber.SubscriberRecord;
import com.dorvovan.zms.css.CssParser.subscriber.V52VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.VoiceEptRecord;
import com.dorvovan.zms.css.CssParser.subscriber.VoipVoiceEptRecord;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.Aal2ProxyCard;
import com.dorvovan.zms.css.CssTree.card.Aal5ProxyCard;
import com.dorvovan.zms.css.CssTree.card.AdslCard;
import com.dorvovan.zms.css.CssTree.card.AdslCardNode;
import com.dorvovan.zms.css.CssTree.card.AtmCard;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.CardNodeFactory;
import com.dorvovan.zms.css.CssTree.card.Ds3Card;
import com.dorvovan.zms.css.CssTree.card.DsOneCard;
import com.dorvovan.zms.css.CssTree.card.DspProxyCard;
import com.dorvovan.zms.css.CssTree.card.EtherCard;
import com.dorvovan.zms.css.CssTree.card.GigeMalc100CardNode;
import com.dorvovan.zms.css.CssTree.card.ImaCard;
import com.dorvovan.zms.css.CssTree.card.IsdnCard;
import com.dorvovan.zms.css.CssTree.card.M100Adsl2PGigeCardNode;
import com.dorvovan.zms.css.CssTree.card.MX_1U_CardNode;
import com.dorvovan.zms.css.CssTree.card.MalcDs3E3Atm4CardNode;
import com.dorvovan.zms.css.CssTree.card.MalcIntegralCardNode;
import com.dorvovan.zms.css.CssTree.card.MalcUlcsCardNode;
import com.dorvovan.zms.css.CssTree.card.MtacCardNode;
import com.dorvovan.zms.css.CssTree.card.NonAtmCard;
import com.dorvovan.zms.css.CssTree.card.NonAtmCardNode;
import com.dorvovan.zms.css.CssTree.card.OltCardNode;
import com.dorvovan.zms.css.CssTree.card.OnuCard;
import com.dorvovan.zms.css.CssTree.card.PotsCard;
import com.dorvovan.zms.css.CssTree.card.RS232Card;
import com.dorvovan.zms.css.CssTree.card.RprGigECardNode;
import com.dorvovan.zms.css.CssTree.card.RprGigEG2CardNode;
import com.dorvovan.zms.css.CssTree.card.SonetCard;
import com.dorvovan.zms.css.CssTree.card.UlcCardNode;
import com.dorvovan.zms.css.CssTree.card.UpLinkCardNode;
import com.dorvovan.zms.css.CssTree.card.VdslCard;
import com.dorvovan.zms.css.CssTree.card.XdslCard;
import com.dorvovan.zms.css.CssTree.device.AccessListNode;
import com.dorvovan.zms.css.CssTree.device.AtmCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.AtmVpCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgGroupNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNodeFactory;
import com.dorvovan.zms.css.CssTree.device.IsdnSigNode;
import com.dorvovan.zms.css.CssTree.device.McastControlListsNode;
import com.dorvovan.zms.css.CssTree.device.MulticastMapNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeEthSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeRfSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipSubscriberNode;
import com.dorvovan.zms.css.CssTree.ig.ApsGroupNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.IgNodeFactory;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52LinkNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterSpecNode;
import com.dorvovan.zms.css.CssTree.ip.IpNodeFactory;
import com.dorvovan.zms.css.CssTree.ip.VideoInterfaceNode;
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
import com.dorvovan.zms.css.CssTree.logical.LogicalNode;
import com.dorvovan.zms.css.CssTree.logical.LogicalNodeFactory;
import com.dorvovan.zms.css.CssTree.logical.OtherPvcNode;
import com.dorvovan.zms.css.CssTree.logical.PppNode;
import com.dorvovan.zms.css.CssTree.logical.PvcNode;
import com.dorvovan.zms.css.CssTree.physical.AdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.BondedPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponOltNode;
import com.dorvovan.zms.css.CssTree.physical.GponOnu1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponOnuNode;
import com.dorvovan.zms.css.CssTree.physical.GponPort1UPhyNode;
import com.dorvovan.zms.css.CssTree.physical.GponPortNode;
import com.dorvovan.zms.css.CssTree.physical.IpPhy;
import com.dorvovan.zms.css.CssTree.physical.IsdnBriPhyNode;
import com.dorvovan.zms.css.CssTree.physical.NonAtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNodeFactory;
import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;
import com.dorvovan.zms.css.CssTree.physical.VdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.XdslPhyNode;
import com.dorvovan.zms.css.CssTree.ppp.PppAuthNode;
import com.dorvovan.zms.css.CssTree.ppp.PppLcpNode;
import com.dorvovan.zms.css.CssTree.ppp.PppNcpNode;
import com.dorvovan.zms.css.CssTree.ppp.PppNodeFactory;
import com.dorvovan.zms.css.CssTree.profile.CpeNode;
import com.dorvovan.zms.css.CssTree.profile.EtherOamProfileNode;
import com.dorvovan.zms.css.CssTree.profile.GponAllocIdNode;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;
import com.dorvovan.zms.css.CssTree.profile.ProfileNodeFactory;
import com.dorvovan.zms.css.CssTree.profile.PweStdConfigNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubNodeFactory;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceEptNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Every record type has its own execute overload here, and buildTree hands this object to each
 * record's execute. All build state sits in instance fields: the cursors, the lookup maps and the
 * pause counter. One instance therefore cannot build two record sets at the same time. buildTree
 * replaces logicals, bridgeLgIds, the translate map and the endpoint map on each call, but the
 * cursors and aal5ProxyList live as long as the instance does.
 */
public final class CreateTreeAction implements RecordAction {

    public static final String CLASSNAME = "CreateTreeAction";

    /**
     * Supplies four things used below: the base operation whose abortIfNecessary is checked
     * between phases, the CardTemplate lookup in execute(CardRecord), the droppedRecds and
     * droppedNodes lists that collect skipped records, and poisonRecord, which names the record
     * that aborted the build.
     */
    private final ActionOper oper;

    /**
     * Creates a new instance of CreateTreeAction
     * 
     * @param oper
     */
    public CreateTreeAction(ActionOper oper) {
        super();
        this.oper = oper;
        // aal5ProxyList is keyed by lgId as an Integer. It is final and made once per instance, so
        // its contents outlast any single buildTree call. A hit makes execute(AtmRecord) and
        // execute(IfTranslateRecord) skip the record into droppedNodes.
        this.aal5ProxyList = new Hashtable();
    }

    /**
     * Method getRootNode.
     * 
     * @return DeviceNode
     * @throws CSSException
     */
    public DeviceNode getRootNode() throws CSSException {
        // Only returns the device made by the most recent buildTree, or null if buildTree has not
        // run yet; it builds nothing and does not throw in practice.
        return device;
    }

    /**
     * Method buildTree.
     * 
     * @param rSet
     * @return DeviceNode
     * @throws CSSException
     */
    public DeviceNode buildTree(RecordSet rSet) throws CSSException {
        // The phases below depend on one another: cards must exist before physicals are placed on
        // them, translate records must exist before interfaces merge their attributes, and
        // endpoints must exist before voice connections refer to them.
        Vector records = null;
        Record record = null;

        // Both maps are new for each build. logicals maps an Integer ifIndex to a logical node,
        // and processLineGroup also puts line-group nodes in it keyed by lgId. bridgeLgIds maps an
        // Integer lgId to a BridgeNode.
        logicals = new Hashtable();
        bridgeLgIds = new Hashtable();

        // The sysObjId is normalised so it always starts with a dot, e.g. "1.3.6.1.4" becomes
        // ".1.3.6.1.4" while ".1.3.6.1.4" is kept. The factory and setSysObjId then both see the
        // same form.
        String sysOid = rSet.getSysObjId();
        if (!sysOid.startsWith(".")) {
            sysOid = "." + sysOid;
        }

        // The factory picks the DeviceNode subclass from the dotted sysOid. IP address and
        // sysObjId are set on it before any child is added.
        device = DeviceNodeFactory.createDeviceNode(sysOid);
        device.setDeviceIp(rSet.getDeviceIP());
        device.setSysObjId(sysOid);

        // Must process card profile before if table because if table creates and places physicals on the card
        oper.getBaseOper().abortIfNecessary();
        // Records are fetched by group name. A null Vector means the set has no records of that
        // group, and the phase is skipped without error.
        records = rSet.getRecordsByName("Card_Profile");
        if (records != null) {
            processCardProfiles(records);
        }

        // Must process if entry records before others because they contain information needed for creation of other
        // records.
        oper.getBaseOper().abortIfNecessary();
        // If_Translate_Record records get this dedicated pass, which builds group physicals and
        // fills ifTransRecords. The group is also named in processedRecords, so the same records
        // are visited again later, in list order, by execute(IfTranslateRecord) for stack and
        // sub-interface handling.
        Vector ifTranslateRecords = rSet.getRecordsByName("If_Translate_Record");
        if (ifTranslateRecords != null) {
            processIfTransRecords(ifTranslateRecords);
        }

        // An abort is checked between each phase and again before each record group in the loop
        // below, so a cancel request is seen within one group's worth of work.
        oper.getBaseOper().abortIfNecessary();
        // Must process voice endpoints.  They are referenced by subscriber voice connection
        processVoiceEndPoints(rSet);

        // Must process records in order.
        // Otherwise, needed parent instance are not created.
        int rSize = CreateTreeAction.processedRecords.size();

        // Groups are visited in processedRecords order, and the records inside a group in Vector
        // order. A record's parent must therefore come from an earlier group, or from an earlier
        // record of the same group.
        for (int i = 0; i < rSize; i++) {
            String name = (String) CreateTreeAction.processedRecords.get(i);
            records = rSet.getRecordsByName(name);
            if (records != null) {
                // Check abort flag
                oper.getBaseOper().abortIfNecessary();

                for (int j = 0; j < records.size(); j++) {
                    record = (Record) records.get(j);

                    // Check if we need to pause
                    int pauseTime = CSSBaseOper.getPauseTime();
                    // Throttling applies only when a positive pause time is configured; with 0 the
                    // counter is left alone and records run back to back.
                    if (pauseTime > 0) {
                        numRecordsSincePause++;
                        // A sleep happens once every getNumRecordsBetweenPauses() * 5 records. For
                        // example, with 20 between pauses and a pause time of 50, the thread
                        // sleeps 50 ms after each 100 records, and the counter then restarts from
                        // 0. getNumRecordsBetweenPauses() must be non-zero here, because a zero
                        // divisor makes the % throw ArithmeticException. The counter is a field,
                        // so it carries across groups and across builds.
                        if (numRecordsSincePause % (CSSBaseOper.getNumRecordsBetweenPauses() * 5) == 0) {
                            try {
                                // An interrupted or failed sleep is swallowed and the build
                                // carries on as if the pause had completed.
                                Thread.sleep(pauseTime);
                            } catch (Exception ex) {
                            }

                            numRecordsSincePause = 0;
                            Debug.trace("ConfigSyncService", 3, "Pausing config sync for " + pauseTime + ".  Record = " + record);
                        }
                    }

                    // Create node
                    try {
                        // The record calls back into the overload for its own type, which builds
                        // the node and links it, or merges attributes into an existing node, or
                        // stores it in a lookup map.
                        record.execute(this);
                    } catch (InvalidRecordException rcdExp) {
                        // Invalid and malformed records are listed in droppedRecds and traced, and
                        // the loop goes on to the next record, so one bad record costs only its
                        // own node and anything that would have hung from it.
                        oper.droppedRecds.add(record);
                        Debug.katch("ConfigSyncService", rcdExp);
                    } catch (SyntaxException synExp) {
                        oper.droppedRecds.add(record);
                        Debug.katch("ConfigSyncService", synExp);
                    } catch (RuntimeException exp) {
                        // Any other runtime failure ends the whole build. poisonRecord keeps the
                        // record that caused it, and the exception is rethrown to the caller
                        // unchanged.
                        oper.poisonRecord = record;
                        throw exp;
                    }
                }
            }
        }

        // The logical map is handed over only after every group has run. The endpoint map holds
        // what processVoiceEndPoints loaded, plus any endpoint overloads reached from
        // processedRecords.
        device.setLogicalMap(logicals);
        device.voiceEptMap = voiceEndPoints;
        return device;
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(UnSupportRecord record) throws CSSException {
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Aal2CidRecord record) throws CSSException {
        // The cid node is built before the parent lookup, so a record without a matching Aal2 PVC
        // still builds a node, which is discarded when the record is rejected.
        AtmCidNode node = LogicalNodeFactory.createAtmCidNode(record);
        int slot = record.getSlot();
        int lgId = record.getLgId();
        int vpi = record.getVpi();
        int vci = record.getVci();

        // getAal2Node sets curAal2 as a side effect, and the addChild below uses that cursor
        // rather than the returned value; both are the same object when the result is non-null.
        if (getAal2Node(slot, lgId, vpi, vci) != null) {
            curAal2.addChild(node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Aal2VclRecord record) throws CSSException {
        int slot = record.getSlot();
        int lgId = record.getLgId();
        int vpi = record.getVpi();
        int vci = record.getVci();

        if (getAal2Node(slot, lgId, vpi, vci) != null) {
            // A VCL record adds no node of its own. Its attributes are merged into the existing
            // Aal2 PVC with putAll, so keys present in both take the record's value.
            curAal2.attrs.putAll(record.getAttrs());
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmRecord record) throws CSSException {
        // An ATM interface whose lgId is in aal5ProxyList is not built. It goes to droppedNodes
        // rather than droppedRecds, and no exception is thrown.
        if (aal5ProxyList.containsKey(new Integer(record.getLgId()))) {
            oper.droppedNodes.add(record);
            return;
        }

        // The translate attributes for this ifIndex are merged into the record and the entry is
        // removed from ifTransRecords, so a second record with the same ifIndex finds nothing to
        // merge.
        updateInterfaceNode(record);

        // The card at this slot is cast to AtmCard, so any other card type raises
        // ClassCastException, which buildTree treats as a poison record. A missing card or missing
        // ATM physical for the lgId rejects the record instead.
        AtmCard card = (AtmCard) getCardNode(record);
        AtmPhy phy = (card == null) ? null : card.getAtmPhyByLgId(record.getLgId());
        if (phy != null) {
            AtmNode node = LogicalNodeFactory.createAtmNode(record);
            phy.addAtmNode(node);
            // Registering the ATM node by ifIndex lets cross-connect, VP cross-connect and
            // multicast-map records find it later in logicals.
            logicals.put(new Integer(node.ifIndex), node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Prints shelf, slot, port, subport, lgId, ifType, ifTypeExt, ifIndex, profile name and record
     * name of an ATM record to standard output, between begin and end banner lines.
     */
    public void printAtmRecord(AtmRecord rcd) {
        System.out.println("------------------- AtmRecord --- begin -------------");
        System.out.println("shelf/slot/port/subport=" + rcd.getShelf() + "/" + rcd.getSlot() + "/" + rcd.getPort() + "/" + rcd.getSubPort());
        System.out.println("lgId/ifType/ifTypeExt/ifIndex=" + rcd.getLgId() + "/" + rcd.getIfType() + "/" + rcd.getIfTypeExt() + "/" + rcd.getIfIndex());
        System.out.println("ProfileName=" + rcd.getProfileName());
        System.out.println("RecordName=" + rcd.getRecordName());
        System.out.println("------------------- AtmRecord --- end ---------------");
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmVclRecord record) throws CSSException {
        PvcNode node = LogicalNodeFactory.createPvcNode(record);

        // getAtmNode caches curAtm by lgId alone, so the slot is consulted only when the cached
        // node has a different lgId.
        AtmNode atm = getAtmNode(record.getSlot(), record.getLgId());
        if (atm != null) {
            // The PVC attaches through its own addToParent rather than the plain addChild used for
            // VPL, VPI and CES children.
            node.addToParent(atm);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmVplRecord record) throws CSSException {
        AtmVplNode atmVpl = LogicalNodeFactory.createAtmVplNode(record);

        // The VPL hangs directly off the ATM node of its slot and lgId. An unknown pair ends in an
        // invalid-record exception that buildTree drops.
        AtmNode atm = getAtmNode(record.getSlot(), record.getLgId());
        if (atm != null) {
            atm.addChild(atmVpl);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmVpiRecord record) throws CSSException {
        AtmVpiNode atmVpi = LogicalNodeFactory.createAtmVpiNode(record);

        // VPI nodes follow the same placement as VPL nodes: under the ATM node of the record's
        // slot and lgId, or rejected.
        AtmNode atm = getAtmNode(record.getSlot(), record.getLgId());
        if (atm != null) {
            atm.addChild(atmVpi);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(CesRecord record) throws CSSException {
        // CES records also consume their translate entry, unlike VPL, VPI and VCL records, which
        // carry no translate attributes here.
        updateInterfaceNode(record);

        CesNode ces = LogicalNodeFactory.createCesNode(record);

        AtmNode atm = getAtmNode(record.getSlot(), record.getLgId());
        if (atm != null) {
            // The CES node keeps its parent ATM node's ifIndex in atmIndex, set before it is added
            // as a child.
            ces.atmIndex = atm.ifIndex;
            atm.addChild(ces);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(CardExternalRelayRecord record) throws CSSException {
        // Records for slot 0 are ignored silently: they are neither added nor listed as dropped.
        if (record.getSlot() == 0) {
            return;

        }
        if (getCardNode(record.getSlot()) != null) {
            // MX_1U_CardNode takes the relay through addChild. Every other card at that slot is
            // cast to MtacCardNode, so a card of a third type raises ClassCastException and aborts
            // the build.
            if (curCard instanceof MX_1U_CardNode) {
                ((MX_1U_CardNode) curCard).addChild(CardNodeFactory.createCardExternalRelayNode(record));
            } else {
                ((MtacCardNode) curCard).AddChild(CardNodeFactory.createCardExternalRelayNode(record));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(CardRecord record) throws CSSException {
        // Cards are added to the device first, so later records can find each one through
        // device.getCardNode(slot).
        CardNode cNode = CardNodeFactory.createCardNode(oper, record);
        device.addChild(cNode);

        // Intentionally ignore failures
        try {
            // The query asks oper for the first CardTemplate child of a fresh CSRootData whose
            // dorvovan type and interface type match the card's. The numeric types are turned into
            // strings by appending an empty string.
            BaseFilter filter = new BaseFilter("CardTemplate");
            filter.setQueryElement("cardDorvovanType", cNode.getCardDorvovanType() + "");
            filter.setQueryElement("cardInterfaceType", cNode.getCardInterfaceType() + "");

            CSTemplateData data = (CSTemplateData) oper.getFirstChild(new CSRootData(), filter);
            if (data != null) {
                CSCardData cardData = (CSCardData) data.getEntityData();

                // A matching template sets the card's maximum VPI and VCI from the template's card
                // data. When nothing matches, or anything in this block throws, the card keeps the
                // values the factory gave it.
                cNode.maxVpi = cardData.getMaxVpi().getCurrentValue();
                cNode.maxVci = cardData.getMaxVci().getCurrentValue();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AccessListRecord record) throws CSSException {
        // The first record for an access-list index is passed to createChild. Later records with
        // the same index become entries through createAccessListEntry, so record order within the
        // group decides which record starts the list.
        AccessListNode access = device.getAcceeListNode(record.getIndex());

        if (access == null) {
            device.addChild(DeviceNodeFactory.createChild(record));
        } else {
            access.addChild(DeviceNodeFactory.createAccessListEntry(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmCrossConnRecord record) throws CSSException {
        // Both ATM ends are looked up by ifIndex, and either may be null. The factory receives
        // them as they are, and updateVcl rejects the record if either is missing.
        AtmNode lowAtm = (AtmNode) logicals.get(new Integer(record.lowIfIndex));
        AtmNode hiAtm = (AtmNode) logicals.get(new Integer(record.hiIfIndex));
        AtmCrossConnNode ccNode = DeviceNodeFactory.createChild(record, lowAtm, hiAtm);

        // updateVcl runs before the node is added, so a cross-connect whose ATM nodes or VCLs
        // cannot be found never reaches the device. When it succeeds, it has written the
        // connection index into both VCLs.
        updateVcl(record, ccNode);
        device.addChild(ccNode);
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmVpCrossConnRecord record) throws CSSException {
        AtmVpCrossConnNode vpCcNode = DeviceNodeFactory.createChild(record);

        // As with VC cross-connects, the VPLs are bound before the node is added; a failed binding
        // rejects the record and the node is discarded.
        updateVpl(record, vpCcNode);
        device.addChild(vpCcNode);
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmTrafDescRecord record) throws CSSException {
        // Device-level records like this one need no parent lookup. They are added straight under
        // the root, and can fail only inside the factory.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VoipSystemConfigRecord record) throws CSSException {
        // Added under the device root like the other system-wide voice settings; nothing else in
        // this class looks it up again.
        device.addChild(DeviceNodeFactory.createChild(record));

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VoiceSystemRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SipExpiresTimerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SipDialPlanRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(MaliciousCallerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnSigRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnLapdRecord record) throws CSSException {
        // LAPD attributes are merged into the ISDN signalling node with the same index. When no
        // such node exists, the record is ignored: it is neither added nor dropped, and no
        // exception is thrown.
        IsdnSigNode isdnSig = device.getIsdnSigNode(record.getIndex());
        if (isdnSig != null) {
            isdnSig.attrs.putAll(record.getAttrs());
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VoipServerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IuaServerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmTrafContainerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(McastControlListRecord record) throws CSSException {
        // Same two-step pattern as access lists: the first record for a control id creates the
        // lists node, and later ones add lists to it through createMcastControlList.
        McastControlListsNode lists = device.getMcastControlListsNode(record.getControlId());

        if (lists == null) {
            device.addChild(DeviceNodeFactory.createChild(record));
        } else {
            lists.addChild(DeviceNodeFactory.createMcastControlList(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(BridgeCfgRecord record) throws CSSException {
        // The first record for a group index creates the group node, and later records with that
        // index are added to it as bridge config children.
        BridgeCfgGroupNode lists = device.getBridgeCfgGroupNode(record.getGroupIndex());

        if (lists == null) {
            device.addChild(DeviceNodeFactory.createChild(record));
        } else {
            lists.addChild(DeviceNodeFactory.createBridgeCfg(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AtmVclRateRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(CardDefaultRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(CommunityRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PortAccessControlRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(RadiusClientRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpUnnumberedRecord record) throws CSSException {
        // Index 0 goes through createChild. Any other index builds a reference node through
        // createUnnumIpRefNode, and both end up directly under the device.
        if (record.getIndex() == 0) {
            device.addChild(DeviceNodeFactory.createChild(record));
        } else {
            device.addChild(DeviceNodeFactory.createUnnumIpRefNode(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(NtpRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PATRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VideoSystemConfigRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(MulticastMapRecord record) throws CSSException {
        // The try wraps a null ip, which arises when no logical has this ifIndex, and also bad
        // casts. Both are reported as an invalid record, which buildTree drops.
        try {
            MulticastMapNode mmapNode = DeviceNodeFactory.createChild(record);
            // The map takes its lgId and address from the logical whose ifIndex it names. IP and
            // bridge groups come earlier in processedRecords, so those logicals are already
            // registered.
            LogicalNode ip = (LogicalNode) logicals.get(new Integer(record.getLogicalIfIndex()));
            mmapNode.lgId = ip.lgId;
            // Only an IpNode gives a real address, from its ipIfAddr attribute. Any other logical
            // is described by its ifIndex, e.g. an ATM node with ifIndex 12 gives the text
            // "IfIndex: 12".
            if (ip instanceof IpNode) {
                mmapNode.ipAddress = ip.getAttrValue("ipIfAddr");
            } else {
                mmapNode.ipAddress = "IfIndex: " + ip.ifIndex;
            }
            device.addChild(mmapNode);
        } catch (RuntimeException ex) {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VideoMulticastSourceRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IfTranslateRecord record) throws CSSException {
        // Records on an lgId listed in aal5ProxyList are moved to droppedNodes before either
        // dispatch below runs.
        if (this.isOnAal5ProxyStack(record)) {
            oper.droppedNodes.add(record);
            return;
        }

        // First dispatch on ifType. Type 1 with ifTypeExt 1 builds a line-group node, and types
        // 49, 124, 125 and 159 each go to the helper named in their case. Type 187 only prints a
        // line; other types do nothing in this switch.
        switch (record.getIfType()) {
            case 1:
                if (record.getIfTypeExt() == 1) {
                    this.processLineGroup(record);
                }
                break;

            case 49:
                this.processAal5Stack(record);
                break;

            case 124:
                this.processInterleavedIf(record);
                break;

            case 125:
                this.processFastIf(record);
                break;

            case 159:
                this.processRFC1483Stack(record);
                break;

            case 187:
                System.out.println("CreateTreeAction execute(IfTranslateRecord record) AAL2 encountered!");
                break;

            default:
                break;

        }

        // 1U GPON ONU and port entries were already placed while reading the if-translate records
        if (deviceContainsOnu1u(curCard) && record.getIfType() == 1
                && (record.getIfTypeExt() == 25 || record.getIfTypeExt() == 27)) {
            return;
        }

        // The second dispatch runs whatever the first one did, keyed on ifTypeExt alone. Ext 27
        // stores the owning ONU's id on a GPON port physical. The 1U check above tests curCard as
        // left by the most recent slot lookup, not a card looked up for this record.
        switch (record.getIfTypeExt()) {
            case 27:
                this.processGponPortStack(record);
                break;

            default:
                break;
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IfStackRecord record) throws CSSException {
        // Stack records add no node; each is handed to the device as it comes. If_Stack_Record
        // sits ahead of the physical and logical groups in processedRecords.
        device.addIfStackRecord(record);
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(MtacRecord record) throws CSSException {
        // Added under the root with no parent lookup, in the same early block of system records as
        // the clock and trap settings.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SystemClockRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PweStdConfigRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOnuSpecificProfileRecord record) for\n" + record.instanceAttrsToString());

        // The node is created before the slot check, so both the system-wide case and the card
        // case use the same node object.
        PweStdConfigNode pscNode = ProfileNodeFactory.createProfileNode(record);
        if (record.getSlot() == -1) {
            // System level pw std config table.
            device.addChild(pscNode);
        } else {
            CardNode cardNode = getCardNode(record);

            if (cardNode != null) {
                // The parent physical is the port's entry with subport 0 on the card. getCardNode
                // is called again here, but it returns the cached curCard without another device
                // lookup.
                PhyNode phyNode = getCardNode(record.getSlot()).getPhyNode(record.getPort(), 0);

                if (phyNode == null) {
                    Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(PweStdConfigRecord record) failed as parent physical record found for " + record.instanceAttrsToString());
                    throw CSSExceptionHandler.createInvalidException(record);
                }

                // get the bundle interface index (from if-translate table) for this bundle-channel interface index
                // from the PvcStad config record

                if (record.getSubPort() != 0 && record.getSubPort() != -1) {
                    // Only for a subport other than 0 and -1, this record's ifIndex must still be
                    // in ifTransRecords, and reading it removes it. The node then takes the
                    // physical's ifIndex as its own and keeps the record's ifIndex as
                    // bundleIfIndex. For example, physical 1000 with record 1005 gives ifIndex
                    // 1000 and bundleIfIndex 1005.
                    Hashtable ifEntryAttrs = this.getIfTransAttrs(new Long(record.getIfIndex()));
                    if (ifEntryAttrs == null) {
                        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(PweStdConfigRecord record) failed as no corresponding if-translate record found for " + record.instanceAttrsToString());
                        throw CSSExceptionHandler.createInvalidException(record);
                    }

                    pscNode.ifIndex = phyNode.ifIndex;
                    pscNode.bundleIfIndex = record.getIfIndex();
                } else
                    pscNode.bundleIfIndex = phyNode.ifIndex;

                // The node goes under the device, not under the physical; the physical supplies
                // only its ifIndex.
                device.addChild(pscNode);
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SystemRecord record) throws CSSException {
        // removeIpAttr runs on the record before any merge or creation, so the system node never
        // receives that attribute from this record.
        record.removeIpAttr();

        // SystemRecord and S100EnvRecord share one system node. Whichever runs first creates it;
        // the other merges its attributes into it with putAll, overwriting shared keys.
        if (device.system != null) {
            device.system.attrs.putAll(record.getAttrs());
        } else {
            device.addChild(DeviceNodeFactory.createChild(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(S100EnvRecord record) throws CSSException {
        // Same merge-or-create rule as SystemRecord, without the attribute removal.
        if (device.system != null) {
            device.system.attrs.putAll(record.getAttrs());
        } else {
            device.addChild(DeviceNodeFactory.createChild(record));
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(TrapConfigRecord record) throws CSSException {
        // Trap destinations go directly under the device, with one child per record.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Dscp2CosRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(BulkStatsConfigRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(StpParamsConfigRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(BulkStatsCollectionRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VASPConfigRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(ApsChannelRecord record) throws CSSException {
        // Channels find their APS group by name through the curAps cursor, so the group record
        // must come earlier; an unknown name rejects the channel.
        if (getApsGroupNode(record.getName()) != null) {
            curAps.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(ApsGroupRecord record) throws CSSException {
        // APS groups go under the device, where getApsGroupNode later finds them by name for the
        // channel records.
        device.addChild(IgNodeFactory.createNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Gr303CrvRecord record) throws CSSException {
        // CRV, control-channel and line-map records all resolve the IG by name through curGr303,
        // so consecutive records for one IG cost a single device lookup.
        if (getGr303IgNode(record.getIgName()) != null) {
            curGr303.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Gr303IgCtrlRecord record) throws CSSException {
        if (getGr303IgNode(record.getIgName()) != null) {
            // Control-channel attributes are merged into the IG node itself instead of adding a
            // child, overwriting any keys the IG already has.
            curGr303.attrs.putAll(record.getAttrs());
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Gr303IgRecord record) throws CSSException {
        // GR303 IG nodes sit under the device; CRV, control-channel and line-map records find them
        // by name.
        device.addChild(IgNodeFactory.createNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Gr303LineMapRecord record) throws CSSException {
        if (getGr303IgNode(record.getIgName()) != null) {
            curGr303.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52CChannelRecord record) throws CSSException {
        // The link is keyed by IG name, dsnLgId and channel id. getV52LinkNode resolves the IG
        // first and then asks it for the link, so a missing IG or a missing link both reject the
        // record.
        if (getV52LinkNode(record.getIgName(), record.getDsnLgId(), record.getChannelId()) != null) {
            curV52Link.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52CPathRecord record) throws CSSException {
        // C-path nodes attach to the V52 IG found by name, through the curV52 cursor that the
        // other V52 records share.
        if (getV52IgNode(record.getIgName()) != null) {
            curV52.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52IgLapvRecord record) throws CSSException {
        if (getV52IgNode(record.getIgName()) != null) {
            // LAPV attributes are merged into the V52 IG node itself, as with the GR303 control
            // channel.
            curV52.attrs.putAll(record.getAttrs());
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52IgRecord record) throws CSSException {
        // V52 IG nodes sit under the device, where the link, C-path, LAPV and user-port records
        // find them by name.
        device.addChild(IgNodeFactory.createNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52LinkRecord record) throws CSSException {
        if (getV52IgNode(record.getIgName()) != null) {
            // Links become children of their IG; V52_Link is listed before V52_CChannel in
            // processedRecords, so the channels can find them.
            curV52.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52UserPortRecord record) throws CSSException {
        if (getV52IgNode(record.getIgName()) != null) {
            // User ports are children of the IG, found by name like the other V52 records.
            curV52.addChild(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpRecord record) throws CSSException {
        PhyNode phyNode;
        IpPhy ipPhy;

        // The translate attributes are merged into the record before the factory reads it, so the
        // IP node is built from both sources.
        updateInterfaceNode(record);

        IpNode node = LogicalNodeFactory.createIpNode(record);

        // Unless shelf, slot and port are all set, the IP interface is floating with no lower interface attached to it.
        if (node.shelf > 0 && node.slot > 0 && node.port > 0 && node.subPort > -1) {

            // An attached IP interface needs the card at its slot; a missing card rejects the
            // record before any placement is tried.
            if (getCardNode(record) == null) {
                throw CSSExceptionHandler.createInvalidException(record);
            }

            // For these three card node names, the IP interface always attaches to a physical, and
            // the VCL branch is not tried. The physical is found first through the lower-layer
            // ifIndex and then by port, ifType, ifTypeExt and subport.
            if (curCard.getNodeName().equals("Vdsl2CardNode") || curCard.getNodeName().equals("Mx24PortVdsl2PotsCardNode") || curCard.getNodeName().equals("MX_1U_CardNode")) {

                // The lower layer's ifIndex is narrowed from long to int for the card's
                // single-argument lookup.
                long lowerIfIdx = device.getLowerLayer(record.getIfIndex());
                phyNode = curCard.getPhyNode((int) lowerIfIdx);

                if (phyNode != null) {
                    ((IpPhy) phyNode).addIpNode(node);
                } else {
                    ipPhy = (IpPhy) curCard.getPhyNode(record.getPort(), record.getIfType(), record.getIfTypeExt(), record.getSubPort());
                    if (ipPhy == null) {
                        throw CSSExceptionHandler.createInvalidException(record);
                    }

                    ipPhy.addIpNode(node);
                }
            } else if (node.isOnVcl()) {
                // On a VCL, an Aal5 PVC at this slot, lgId, VPI and VCI is tried first, and then
                // any other VCL type. Both lookups may stamp connId with Integer.MAX_VALUE when
                // they fetch afresh.
                if (getAal5Node(node.slot, node.lgId, node.getIpIfVpi(), node.getIpIfVci()) != null) {
                    curAal5.addChild(node);
                } else if (getOtherVclNode(node.slot, node.lgId, node.getIpIfVpi(), node.getIpIfVci()) != null) {
                    curOther.addChild(node);
                } else {
                    throw CSSExceptionHandler.createInvalidException(record);
                }
            } else {
                // Not on a VCL: put it under the physical
                long lowerIfIdx = device.getLowerLayer(record.getIfIndex());
                // Same two-step physical search as the three named card types, used here for any
                // other card when the interface is not on a VCL.
                phyNode = curCard.getPhyNode((int) lowerIfIdx);

                if (phyNode != null) {
                    ((IpPhy) phyNode).addIpNode(node);
                } else {
                    ipPhy = (IpPhy) curCard.getPhyNode(record.getPort(), record.getIfType(), record.getIfTypeExt(), record.getSubPort());
                    if (ipPhy == null) {
                        throw CSSExceptionHandler.createInvalidException(record);
                    }

                    ipPhy.addIpNode(node);
                }
            }
        } else {
            // must be a floating ip interface
            device.addChild(node);
        }

        // Every IP node, floating or attached, is registered by ifIndex. VideoInterface, PPP NCP,
        // multicast-map and CPE manager records look it up here later.
        logicals.put(new Integer(node.ifIndex), node);
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpAliasAddrRecord record) throws CSSException {
        // do no thing now
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpConfigRecord record) throws CSSException {
        // Routing-type records are added to device.rd rather than to the device itself, with one
        // routing node per record.
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpDhcpClientIfRecord record) throws CSSException {
        // do no thing
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpDhcpClientResourceRecord record) throws CSSException {
        // do no thing
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpDnsResolverConfigRecord record) throws CSSException {
        // Resolver settings go to device.rd in the same way as the global IP config.
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpDnsResolverHostRecord record) throws CSSException {
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpFilterSpecRecord record) throws CSSException {
        // Filter specs go under the device, where IpFilterStmtRecord later finds them by
        // specIndex.
        device.addChild(IpNodeFactory.createIpFilterNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpFilterStmtRecord record) throws CSSException {
        // Statements need the filter spec with the same specIndex. IP_Filter_Spec comes before
        // IP_Filter_Statement in processedRecords, so a missing spec means it was absent or
        // dropped.
        IpFilterSpecNode spec = device.getIpFilterSpecNode(record.specIndex);

        if (spec != null) {
            spec.addChild(IpNodeFactory.createIpFilterNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpNetToMediaRecord record) throws CSSException {
        // do nothing
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpRip2ConfigRecord record) throws CSSException {
        // RIP interface config goes to device.rd, alongside the other routing nodes.
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpRip2GlobalRecord record) throws CSSException {
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpStaticRouteRecord record) throws CSSException {
        // Static routes go to device.rd, one routing node per route.
        device.rd.addChild(IpNodeFactory.createIpRoutingNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DHCPDefaultRecord record) throws CSSException {
        // DHCP server options, groups, hosts and subnets sit directly under the device.
        device.addChild(IpNodeFactory.createDhcpNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DHCPGroupRecord record) throws CSSException {
        device.addChild(IpNodeFactory.createDhcpNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DHCPHostRecord record) throws CSSException {
        device.addChild(IpNodeFactory.createDhcpNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DHCPLeaseRecord record) throws CSSException {
        // Unlike the other DHCP server records, leases are added under device.rd.
        device.rd.addChild(IpNodeFactory.createDhcpNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DHCPSubnetRecord record) throws CSSException {
        device.addChild(IpNodeFactory.createDhcpNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VideoInterfaceRecord record) throws CSSException {
        VideoInterfaceNode node = IpNodeFactory.createVideoInterfaceNode(record);

        // The video interface shares its ifIndex with an IP node registered earlier. The cast
        // assumes that logical is an IpNode, so another logical type at that ifIndex raises
        // ClassCastException.
        IpNode ip = (IpNode) logicals.get(new Integer(node.ifIndex));

        if (ip != null) {
            // The video node takes the IP node's lgId before it is added as the IP node's child.
            node.lgId = ip.lgId;
            ip.addChild(node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(BridgeRecord record) throws CSSException {
        PhyNode phyNode;
        IpPhy ipPhy;

        updateInterfaceNode(record);

        // Unlike IpRecord, a bridge has no floating case: every bridge needs the card at its slot,
        // or it is rejected.
        if (getCardNode(record) == null) {
            throw CSSExceptionHandler.createInvalidException(record);
        }

        BridgeNode node = LogicalNodeFactory.createBridgeNode(record);

        // The same three card node names force physical placement, as in IpRecord. There the
        // bridge goes on the physical through addBridgeNode instead of addIpNode.
        if (curCard.getNodeName().equals("Vdsl2CardNode") || curCard.getNodeName().equals("Mx24PortVdsl2PotsCardNode") || curCard.getNodeName().equals("MX_1U_CardNode")) {
            long lowerIfIdx = device.getLowerLayer(record.getIfIndex());
            phyNode = curCard.getPhyNode((int) lowerIfIdx);

            if (phyNode != null) {
                ((IpPhy) phyNode).addBridgeNode(node);
            } else {
                ipPhy = (IpPhy) curCard.getPhyNode(record.getPort(), record.getIfType(), record.getIfTypeExt(), record.getSubPort());
                if (ipPhy == null) {
                    throw CSSExceptionHandler.createInvalidException(record);
                }
                ipPhy.addBridgeNode(node);
            }
        } else if (node.isOnVcl()) {
            // A bridge on a VCL prefers an Aal5 PVC and otherwise takes any other VCL type at the
            // same slot, lgId, VPI and VCI.
            if (getAal5Node(node.slot, node.lgId, node.getBridgeIfVpi(), node.getBridgeIfVci()) != null) {
                curAal5.addChild(node);
            } else if (getOtherVclNode(node.slot, node.lgId, node.getBridgeIfVpi(), node.getBridgeIfVci()) != null) {
                curOther.addChild(node);
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            // Not on a VCL: put it under the physical
            long lowerIfIdx = device.getLowerLayer(record.getIfIndex());
            phyNode = curCard.getPhyNode((int) lowerIfIdx);

            if (phyNode != null) {
                ((IpPhy) phyNode).addBridgeNode(node);
            } else {
                ipPhy = (IpPhy) curCard.getPhyNode(record.getPort(), record.getIfType(), record.getIfTypeExt(), record.getSubPort());
                if (ipPhy == null) {
                    throw CSSExceptionHandler.createInvalidException(record);
                }

                ipPhy.addBridgeNode(node);
            }
        }

        // Bridges are registered twice: by ifIndex for Static_Bridge and CPE connection lookups,
        // and by lgId for Stp_Bind. A later bridge with the same lgId replaces the earlier one in
        // bridgeLgIds.
        logicals.put(new Integer(node.ifIndex), node);
        bridgeLgIds.put(new Integer(node.lgId), node);
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(StaticBridgeRecord record) throws CSSException {
        // ifIndex 0 marks a device-wide bridge path, and any other value puts the path under the
        // bridge registered at that ifIndex. The cast runs before the checks, so a non-bridge
        // logical at that ifIndex raises ClassCastException.
        BridgeNode bridge = (BridgeNode) logicals.get(new Integer(record.ifIndex));

        if (record.ifIndex == 0) {
            device.addChild(LogicalNodeFactory.createBridgePathNode(record));
        } else if (bridge != null) {
            bridge.addChild(LogicalNodeFactory.createBridgePathNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Finds the bridge built on the given GPON port with the given VLAN and SLAN.
     * 
     * @param gemPortIfIndex
     * @param vlanId
     * @param slanId
     * @return the matching bridge, or null
     */
    BridgeNode getParentBridgeUsingGemAndVlanAndSlan(int gemPortIfIndex, int vlanId, int slanId) {
        Object obj;
        BridgeNode bridgeNode = null;
        // A bridge is identified by a combination of ifIndex, Vlan and stagId
        for (Enumeration en = logicals.keys(); en.hasMoreElements();) {
            // A linear scan over every logical in Hashtable order. Non-bridges and bridges whose
            // parent is not a GPON port are skipped, and the first full match is returned.
            obj = en.nextElement();
            if (logicals.get(obj) instanceof BridgeNode == false) {
            	continue;
            }
            bridgeNode = (BridgeNode)logicals.get(obj);
            if (bridgeNode.parent instanceof GponPortNode == false) {
                continue;
            }
            GponPortNode gponPortNode = (GponPortNode)bridgeNode.parent;
            if (gponPortNode.ifIndex != gemPortIfIndex) {
                continue;
            }
            // VLAN and SLAN ids are stored as strings and parsed for each candidate. For example,
            // a bridge with "100" and "200" on a GPON port of ifIndex 5000 matches the arguments
            // 5000, 100, 200.
            int bridgeVlanId = Integer.parseInt((String)bridgeNode.attrs.get("bridgeIfVlanId"));
            if (bridgeVlanId != vlanId) {
            	continue;
            }
            int bridgeSlanId = Integer.parseInt((String)bridgeNode.attrs.get("bridgeIfStagId"));
            if (bridgeSlanId != slanId) {
            	continue;
            }
            return bridgeNode;
        }
        
        return null;
    }


    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeIpServerRecord record) throws CSSException {
        // CPE IP server settings go directly under the device with no ONU lookup, unlike the
        // subscriber records below.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpePweRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeSipDialPlanRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVideoRecord record) throws CSSException {
        // Video settings are added under the device; only the subscriber and IP records below are
        // tied to an ONU.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVideoAclRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVoipFeaturesRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVoipMediaRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVoipServerRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeTrafficMgmtRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Method execute. Copies shelf, slot and port of the GponOnu to the DynOmciCpeEthSubscriberRecord.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeEthSubscriberRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(DynOmciCpeEthSubscriberRecord record) for\n" + record.instanceAttrsToString());
        // The record's ifIndex names the ONU physical. A physical of another type there raises
        // ClassCastException; no physical at all gives null and the record is rejected below.
        GponOnuNode onuNode = (GponOnuNode) device.getPhyNode(record.getIfIndex());
        // Before the node is built, the ONU's shelf, slot, port, subport and ifIndex overwrite the
        // record's own, so the node carries the ONU's addressing. A null ONU leaves the record
        // unchanged.
        copySSPPFromOnuToDynOmciCpeRecord(onuNode, record);
        DynOmciCpeEthSubscriberNode subNode = ProfileNodeFactory.createProfileNode(record);
        if (onuNode != null) {
            // The subscriber is attached to the ONU and also added under the device, so it is
            // reachable from both.
            onuNode.addDynOmciCpeEthSubNode(subNode);
            device.addChild(subNode);
        } else {
            Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for Eth subscriber node " + subNode);
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeIpRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(DynOmciCpeIpRecord record) for\n" + record.instanceAttrsToString());
        // Same flow as the Ethernet subscriber: the ifIndex names the ONU, the ONU's addressing is
        // copied into the record, and the node goes under both ONU and device.
        GponOnuNode onuNode = (GponOnuNode) device.getPhyNode(record.getIfIndex());
        copySSPPFromOnuToDynOmciCpeRecord(onuNode, record);
        DynOmciCpeIpNode ipNode = ProfileNodeFactory.createProfileNode(record);
        if (onuNode != null) {
            onuNode.addDynOmciCpeIpNode(ipNode);
            device.addChild(ipNode);
        } else {
            Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for CPE IP record " + ipNode);
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpePweSubscriberRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(DynOmciCpePweSubscriberRecord record) for\n" + record.instanceAttrsToString());
        // PWE subscribers follow the Ethernet subscriber flow, attaching through the ONU's
        // PWE-specific add method.
        GponOnuNode onuNode = (GponOnuNode) device.getPhyNode(record.getIfIndex());
        copySSPPFromOnuToDynOmciCpeRecord(onuNode, record);
        DynOmciCpePweSubscriberNode subNode = ProfileNodeFactory.createProfileNode(record);
        if (onuNode != null) {
            onuNode.addDynOmciCpePweSubNode(subNode);
            device.addChild(subNode);
        } else {
            Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for PWE subscriber node " + subNode);
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeRfSubscriberRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(DynOmciCpeRfSubscriberRecord record) for\n" + record.instanceAttrsToString());
        // RF subscribers follow the same ONU lookup, address copy and double attachment.
        GponOnuNode onuNode = (GponOnuNode) device.getPhyNode(record.getIfIndex());
        copySSPPFromOnuToDynOmciCpeRecord(onuNode, record);
        DynOmciCpeRfSubscriberNode subNode = ProfileNodeFactory.createProfileNode(record);
        if (onuNode != null) {
            onuNode.addDynOmciCpeRfSubNode(subNode);
            device.addChild(subNode);
        } else {
            Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for Rf subscriber node " + subNode);
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeVoipSubscriberRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(DynOmciCpeVoipSubscriberRecord record) for\n" + record.instanceAttrsToString());
        // VoIP subscribers follow the same ONU lookup, address copy and double attachment, through
        // the ONU's VoIP add method.
        GponOnuNode onuNode = (GponOnuNode) device.getPhyNode(record.getIfIndex());
        copySSPPFromOnuToDynOmciCpeRecord(onuNode, record);
        DynOmciCpeVoipSubscriberNode subNode = ProfileNodeFactory.createProfileNode(record);
        if (onuNode != null) {
            onuNode.addDynOmciCpeVoipSubNode(subNode);
            device.addChild(subNode);
        } else {
            Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for VOIP subscriber node " + subNode);
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DynOmciCpeConnectionRecord record) throws CSSException {
    	// The connection belongs to the bridge on the ONU gpon port identified by
    	// the gem port ifIndex, the VLAN id and the SLAN id.
        int vlanId = Integer.parseInt((String) record.getAttrs().get("dorvovanCpeConnectionTranslateVlanId"));
        // Both ids are parsed from string attributes of the record before any lookup, so they are
        // known before the bridge search runs.
        int slanId = Integer.parseInt((String) record.getAttrs().get("dorvovanCpeConnectionTranslateSlanId"));
        
        // The OLT physical, found by port with ifType 1, ifTypeExt 26 and subport 0, is only
        // checked for existence. When the card itself is missing, this check is passed over and
        // the bridge search still runs.
        CardNode cardNode = getCardNode(record);
        if (cardNode != null) {
            GponOltNode olt = (GponOltNode) cardNode.getPhyNode(record.getPort(), 1, 26, 0);
            if (olt == null) {
            	throw CSSExceptionHandler.createInvalidException(record);
            }
        }
        // Now find the bridge
        int gemPortIfIndex = record.gemPortIndex;
        // The bridge is found by the gem port ifIndex carried on the record plus the VLAN and SLAN
        // ids, through getParentBridgeUsingGemAndVlanAndSlan.
        BridgeNode bridge = getParentBridgeUsingGemAndVlanAndSlan(gemPortIfIndex, vlanId, slanId);

        if (bridge != null) {
        	// The bridge's ifIndex is written back into the record before the connection node is
        	// built from it.
        	record.bridgeIfIndex = bridge.ifIndex;
            bridge.addChild(LogicalNodeFactory.createDynOmciCpeConnectionNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(StpBindConfigRecord record) throws CSSException {
        // Looked up by line-group id in bridgeLgIds, which only BridgeRecord fills. Stp_Bind comes
        // after the bridge group in processedRecords.
        BridgeNode bridge = (BridgeNode) bridgeLgIds.get(new Integer(record.getLineGroupId()));

        if (bridge != null) {
            bridge.addChild(LogicalNodeFactory.createStpBindConfigNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(BondGroupAlarmConfigRecord record) throws CSSException {
        AtmPhyNode phy;
        NonAtmPhyNode nonAtmPhy;

        // The int-slot lookup traces a bad slot instead of throwing, and a missing card skips the
        // whole record with no error.
        CardNode card = getCardNode(record.getSlot());

        if (card != null) {
            // The record's name is parsed as the key for the card's single-argument getPhyNode.
            // For example, name "1025" selects the physical stored under 1025. A missing physical
            // on a supported card is ignored; only an unsupported card type is rejected.
            if (card instanceof NonAtmCard) { // this is a 1U card e.g Malc15ed     		
                nonAtmPhy = (NonAtmPhyNode) card.getPhyNode(Integer.parseInt(record.getName()));
                if (nonAtmPhy != null) {
                    nonAtmPhy.addProfile(ProfileNodeFactory.createProfileNode(record));
                }
            } else if (card instanceof AdslCardNode) {
                phy = (AtmPhyNode) card.getPhyNode(Integer.parseInt(record.getName()));
                if (phy != null) {
                    phy.addProfile(ProfileNodeFactory.createProfileNode(record));
                }
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AdslCoProfileRecord record) throws CSSException {
        PhyNode phy = null;

        // The card is cast to AdslCard. The port's physical is either an AtmPhyNode or an
        // AdslPhyNode, and each keeps a single config profile that is created on first sight and
        // merged into afterwards.
        AdslCard card = (AdslCard) getCardNode(record);
        if (card != null) {
            phy = card.getAdslPhyNode(record.getPort());
        }

        // A null phy fails the instanceof test and lands in the else branch, which rejects the
        // record.
        if (phy instanceof AtmPhyNode) {
            if (phy != null) {
                AtmPhyNode atmPhyNode = (AtmPhyNode) phy;
                if (atmPhyNode.getConfigProfile() == null) {
                    atmPhyNode.addProfile(ProfileNodeFactory.createProfileNode(record));
                } else {
                    atmPhyNode.getConfigProfile().attrs.putAll(record.getAttrs());
                }
            }
        } else {
            if (phy != null) {
                AdslPhyNode adsl = (AdslPhyNode) phy;

                if (adsl.config == null) {
                    adsl.addProfile(ProfileNodeFactory.createProfileNode(record));
                } else {
                    adsl.config.attrs.putAll(record.getAttrs());
                }
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AdslCpeProfileRecord record) throws CSSException {
        PhyNode phy = null;

        // Same flow as the CO profile. CPE records use the same single config profile checked
        // here, so when both records exist their attributes end up merged in one node.
        AdslCard card = (AdslCard) getCardNode(record);
        if (card != null) {
            phy = card.getAdslPhyNode(record.getPort());
        }

        if (phy instanceof AtmPhyNode) {
            if (phy != null) {
                AtmPhyNode atmPhyNode = (AtmPhyNode) phy;
                if (atmPhyNode.getConfigProfile() == null) {
                    atmPhyNode.addProfile(ProfileNodeFactory.createProfileNode(record));
                } else {
                    atmPhyNode.getConfigProfile().attrs.putAll(record.getAttrs());
                }
            }
        } else {
            if (phy != null) {
                AdslPhyNode adsl = (AdslPhyNode) phy;

                if (adsl.config == null) {
                    adsl.addProfile(ProfileNodeFactory.createProfileNode(record));
                } else {
                    adsl.config.attrs.putAll(record.getAttrs());
                }
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DSLAlarmProfileRecord record) throws CSSException {
        CardNode card = getCardNode(record);

        // An XdslCard finds the physical by port and ifType, and a NonAtmCard uses its own lookup
        // with the same keys. A missing physical on either is ignored; any other card type, or a
        // missing card, is rejected.
        if (card != null) {
            if (card instanceof XdslCard) {
                XdslPhyNode phy = ((XdslCard) card).getXdslPhy(record.getPort(), record.getIfType());
                if (phy != null) {
                    phy.addProfile(ProfileNodeFactory.createProfileNode(record));
                }
            } else if (card instanceof NonAtmCard) { // its a 1U MALC e.g Malc15ed
                NonAtmPhyNode phy = (NonAtmPhyNode) card.getPhyNode(record.getPort(), record.getIfType());
                if (phy != null) {
                    phy.addProfile(ProfileNodeFactory.createProfileNode(record));
                }
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Hdsl2ProfileRecord record) throws CSSException {
        DSLPhyNode phy = null;

        // The card must be an XdslCard and the physical a DSLPhyNode; other types raise
        // ClassCastException rather than an invalid-record exception.
        XdslCard card = (XdslCard) getCardNode(record);
        if (card != null) {
            phy = (DSLPhyNode) card.getXdslPhy(record.getPort(), record.getIfType());
        }

        if (phy != null) {
            phy.addProfile(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(FxoCfgRecord record) throws CSSException {
        PotsPhyNode phy = null;

        // FXO, FXS, E&M and FXS timing records all attach as plain children of the POTS physical
        // on the record's port, found on a PotsCard.
        PotsCard card = (PotsCard) getCardNode(record);
        if (card != null) {
            phy = card.getPotsPhyNode(record.getPort());
        }

        if (phy != null) {
            phy.addChild(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(FxsCfgRecord record) throws CSSException {
        PotsPhyNode phy = null;

        PotsCard card = (PotsCard) getCardNode(record);
        if (card != null) {
            phy = card.getPotsPhyNode(record.getPort());
        }

        if (phy != null) {
            phy.addChild(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(EmCfgRecord record) throws CSSException {
        PotsPhyNode phy = null;

        PotsCard card = (PotsCard) getCardNode(record);
        if (card != null) {
            phy = card.getPotsPhyNode(record.getPort());
        }

        if (phy != null) {
            phy.addChild(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(FxsTimingRecord record) throws CSSException {
        PotsPhyNode phy = null;

        PotsCard card = (PotsCard) getCardNode(record);
        if (card != null) {
            phy = card.getPotsPhyNode(record.getPort());
        }

        if (phy != null) {
            phy.addChild(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * The OLT physical is built by the NonAtmCard itself from the record, after the translate
     * attributes have been merged in.
     */
    public void execute(GponOltRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOltRecord record) for\n" + record.instanceAttrsToString());
        updateInterfaceNode(record);

        NonAtmCard cardNode = (NonAtmCard) getCardNode(record);
        if (cardNode != null) {
            cardNode.addPhyNode(record);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }
    
    /**
     * Adds a GPON ONU under the OLT physical of its port.
     */
    public void execute(GponOltOnuRecord record) throws CSSException {

    	// transfer necessary data from translate table to the attrs of this record
        Hashtable attrs = getIfTransAttrs(new Long((long)record.getIfIndex()));
        // Copies every translate attribute for this ifIndex into the record, then sets subport and
        // ifTypeExt from them, e.g. subPortIndex "3" gives subport 3. With no entry, the record
        // keeps its own values.
        if (attrs != null) {
            record.getAttrs().putAll(attrs);
        	String subport = (String)attrs.get("subPortIndex");
            record.setSubPort(Integer.parseInt(subport));
        	String iftypeExt = (String)attrs.get("ifTypeExtension");
            record.setIfTypeExt(Integer.parseInt(iftypeExt));
        } 

        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOltOnuRecord record) for\n" + record.instanceAttrsToString());

        CardNode cardNode = getCardNode(record);
        if (cardNode != null) {
            // The OLT physical is found on the card by port with ifType 1, ifTypeExt 26 and
            // subport 0, and the ONU physical is added under it.
            GponOltNode olt = (GponOltNode) cardNode.getPhyNode(record.getPort(), 1, 26, 0);
            if (olt != null) {
            	olt.addGponOnuNode(PhyNodeFactory.createPhyNode(record));
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    public void execute(GponOnuMeProfileRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOnuMeProfileRecord record) for\n" + record.instanceAttrsToString());
        // ME profiles are device-level and attach under the root with no ONU lookup.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    public void execute(GponOnuGenericProfileRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOnuGenericProfileRecord record) for\n" + record.instanceAttrsToString());
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * The profile index is resolved to a physical by getPhyNodeFromSpecProfileIndex. The node goes
     * under that physical and also under the device; an unresolved index rejects the record.
     */
    public void execute(GponOnuSpecificProfileRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponOnuSpecificProfileRecord record) for\n" + record.instanceAttrsToString());

        GponOnuSpecificProfileNode specNode = ProfileNodeFactory.createProfileNode(record);

        PhyNode phyNode = this.getPhyNodeFromSpecProfileIndex(record.getProfileIndex());

        if (phyNode != null) {
            phyNode.addChild(specNode);
            device.addChild(specNode);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(GponPortRecord record) throws CSSException {

    	// transfer necessary data from translate table to the attrs of this record
        Hashtable attrs = getIfTransAttrs(new Long((long)record.getIfIndex()));
        // Only ifTypeExt is taken from the translate attributes, unlike the ONU record, which also
        // takes the subport.
        if (attrs != null) {
            record.getAttrs().putAll(attrs);
        	String iftypeExt = (String)attrs.get("ifTypeExtension");
            record.setIfTypeExt(Integer.parseInt(iftypeExt));
        }

        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponPortRecord record) for\n" + record.instanceAttrsToString());
        updateInterfaceNode(record);

        CardNode cardNode = getCardNode(record);
        if (cardNode != null) {
            // As for CPE connections, the OLT physical is only checked for existence, but here a
            // missing OLT rejects the record.
            GponOltNode olt = (GponOltNode) cardNode.getPhyNode(record.getPort(), 1, 26, 0);
            if (olt == null) {
                throw CSSExceptionHandler.createInvalidException(record);
            }
            int gponPortIfIndex =  record.getIfIndex();
            // The ONU is the lower layer of the port's ifIndex. Its subPortIndex attribute, parsed
            // as an int, becomes the port's onuId, e.g. "7" gives onuId 7.
            long onuIfIndex = device.getLowerLayer(gponPortIfIndex); 
            GponOnuNode onuNode = (GponOnuNode) device.getPhyNode((int)onuIfIndex);
            if (onuNode != null) {
            	GponPortNode gpon = PhyNodeFactory.createPhyNode(record);
            	gpon.onuId = Integer.parseInt((String)onuNode.attrs.get("subPortIndex"));
                onuNode.addGponPortNode(gpon);
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }

    }

    /**
     * Traffic profiles go straight under the device.
     */
    public void execute(GponTrafficRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponTrafficRecord record) for\n" + record.instanceAttrsToString());
        device.addChild(ProfileNodeFactory.createProfileNode(record));
    }

    /**
     * Alloc ids are placed under the OLT, then under the ONU chosen by allocIdOnuId, then under
     * the GPON port chosen by allocIdIndex. A missing ONU or port is only traced, so the record is
     * neither added nor dropped. Only a missing card or OLT rejects it.
     */
    public void execute(GponAllocIdRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(GponTrafficRecord record) for\n" + record.instanceAttrsToString());

        CardNode cardNode = getCardNode(record);
        if (cardNode != null) {
            GponOltNode olt = (GponOltNode) cardNode.getPhyNode(record.getPort(), 1, 26, 0);
            if (olt == null) {
                throw CSSExceptionHandler.createInvalidException(record);
            }
            GponAllocIdNode alloc = ProfileNodeFactory.createProfileNode(record);
            // find parent ONU node
            GponOnuNode onuNode = olt.getGponOnuNode(record.getAllocIdOnuId());
            if (onuNode != null) {
                GponPortNode gpon = onuNode.getGponPortNode(record.getAllocIdIndex());
                if (gpon != null) {
                    gpon.addGponAllocId(alloc);
                } else {
                    Debug.trace("ConfigSyncService", 1, "Unable to find GPON record for " + alloc);
                }
            } else {
                Debug.trace("ConfigSyncService", 1, "Unable to find ONU record for " + alloc);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    public void execute(RemoteSwUpgradeRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(RemoteSwUpgradeRecord record) for\n" + record.instanceAttrsToString());
        // Remote upgrade profiles attach under the device with no further lookup.
        device.addChild(ProfileNodeFactory.createProfileNode(record));
    }

    public void execute(CpeMgrCfgMgrRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(CpeMgrGroupRecord record) for\n" + record.instanceAttrsToString());
        // Config manager profiles go under the device; this overload also receives the records of
        // the CpeConfigMgrProf group.
        device.addChild(ProfileNodeFactory.createProfileNode(record));
    }

    public void execute(CpeMgrDnldServerRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(CpeMgrDnldServerRecord record) for\n" + record.instanceAttrsToString());
        device.addChild(ProfileNodeFactory.createProfileNode(record));
    }

    public void execute(CpeMgrGlobalRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(CpeMgrGlobalRecord record) for\n" + record.instanceAttrsToString());
        // Global CPE manager settings are one device-level node per record.
        device.addChild(ProfileNodeFactory.createProfileNode(record));
    }

    /**
     * The CpeConfigMgrProf table is read as CpeMgrCfgMgrRecord (see RecordMapping.CpeMgrGroup),
     * so a CpeMgrGroupRecord adds nothing to the tree.
     */
    public void execute(CpeMgrGroupRecord record) throws CSSException {
    }

    /**
     * The profile index names an IP logical, and getPhyNodeFromLogicalIfIndex turns it into the
     * physical that receives the CPE node.
     */
    public void execute(CpeMgrMemberRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(CpeMgrMemberRecord record) for\n" + record.instanceAttrsToString());
        PhyNode phyNode = this.getPhyNodeFromLogicalIfIndex(record.getProfileIndex());
        if (phyNode != null) {
            // An existing cpeNode on the physical is reused, so member and member-status records
            // for the same physical merge into one node; otherwise a fresh node with its own
            // attribute table is made.
            CpeNode cpeNode = phyNode.cpeNode;
            if (cpeNode == null)
                cpeNode = new CpeNode();

            if (cpeNode.attrs == null)
                cpeNode.attrs = new Hashtable();

            cpeNode.attrs.putAll(record.getAttrs());
            // The profile index doubles as the CPE manager instance id, and it is also the key
            // that found the physical.
            cpeNode.cpeMgrInstanceId = record.getProfileIndex();
            phyNode.addChild(cpeNode);

        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Turns an IP logical's ifIndex into a physical. If the IP node's lower layer is a physical,
     * that physical's parent is returned; otherwise the first physical from device.getPhysicals
     * for that ifIndex is. Returns null when the ifIndex is not registered or nothing matches; the
     * cast assumes any registered logical there is an IpNode.
     */
    private PhyNode getPhyNodeFromLogicalIfIndex(int ipIfIndex) {
        IpNode ipNode = (IpNode) logicals.get(new Integer(ipIfIndex));

        if (ipNode == null)
            return null;

        int lowerIfIndex = (int) device.getLowerLayer(ipNode.ifIndex);
        PhyNode phyNode = device.getPhyNode(lowerIfIndex);

        if (phyNode != null)
            return (PhyNode) phyNode.parent;
        else {
            List phyList = device.getPhysicals(lowerIfIndex);
            if (phyList != null && phyList.size() != 0) 
            	return (PhyNode) phyList.get(0);
        }

        return null;
    }

    /*
     * Works out the parent physical node for Gpon ONU Specific profile nodes. The profile index is the ifIndex of a
     * physical port or of a logical interface.
     * 
     * @param specProfileIndex
     * 
     * @return
     */
    private PhyNode getPhyNodeFromSpecProfileIndex(int specProfileIndex) {
        // A GponPort_Physical resolves to its parent and any other physical is returned as is. An
        // ifIndex that is not a physical is tried as an IP logical.
        PhyNode phyNode = device.getPhyNode(specProfileIndex);
        if (phyNode != null) {
            if (phyNode.getNodeName().equals("GponPort_Physical"))
                return (PhyNode) phyNode.parent;
            else
                return phyNode;
        } else {
            return this.getPhyNodeFromLogicalIfIndex(specProfileIndex);
        }
    }

    public void execute(CpeMgrMemberStatusRecord record) throws CSSException {
        Debug.trace("ConfigSyncService", 3, "CreateTreeAction execute(CpeMgrMemberStatusRecord record) for\n" + record.instanceAttrsToString());
        // Status records follow the member flow exactly, so their attributes land in the same
        // CpeNode as the member's.
        PhyNode phyNode = this.getPhyNodeFromLogicalIfIndex(record.getProfileIndex());
        if (phyNode != null) {
            CpeNode cpeNode = phyNode.cpeNode;
            if (cpeNode == null)
                cpeNode = new CpeNode();

            if (cpeNode.attrs == null)
                cpeNode.attrs = new Hashtable();

            cpeNode.attrs.putAll(record.getAttrs());
            cpeNode.cpeMgrInstanceId = record.getProfileIndex();
            phyNode.addChild(cpeNode);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SdslProfileRecord record) throws CSSException {
        DSLPhyNode phy = null;

        // SDSL profiles are added to the DSL physical found by port and ifType on an XdslCard.
        XdslCard card = (XdslCard) getCardNode(record);
        if (card != null) {
            phy = (DSLPhyNode) card.getXdslPhy(record.getPort(), record.getIfType());
        }

        if (phy != null) {
            phy.addProfile(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(ShdslProfileRecord record) throws CSSException {
        DSLPhyNode phy = null;

        // SHDSL profiles use the same XdslCard lookup as SDSL and HDSL2.
        XdslCard card = (XdslCard) getCardNode(record);
        if (card != null) {
            phy = (DSLPhyNode) card.getXdslPhy(record.getPort(), record.getIfType());
        }

        if (phy != null) {
            phy.addProfile(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnAlarmProfileRecord record) throws CSSException {
        IsdnBriPhyNode phy = null;

        // The ISDN alarm profile becomes a child of the BRI physical on the record's port of an
        // IsdnCard.
        IsdnCard card = (IsdnCard) getCardNode(record);
        if (card != null) {
            phy = card.getIsdnPhyNode(record.getPort());
        }

        if (phy != null) {
            phy.addChild(ProfileNodeFactory.createProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(UlcConfigRecord record) throws CSSException {
        CardNode card = getCardNode(record.getSlot());

        if (card != null) {
            // UlcCardNode is chosen by node name. Every other card is cast to MalcUlcsCardNode,
            // and the ULC config node is added the same way to either.
            if (card.getNodeName().equals("UlcCardNode")) {
                UlcCardNode ulcCard = (UlcCardNode) card;
                ulcCard.addUlcConfigNode(ProfileNodeFactory.createProfileNode(record));
            } else {
                MalcUlcsCardNode ulcsCard = (MalcUlcsCardNode) card;
                ulcsCard.addUlcConfigNode(ProfileNodeFactory.createProfileNode(record));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VdslCoConfigProfileRecord record) throws CSSException {
        VdslPhyNode phy = null;

        // VDSL lookups use curCard after getCardNode, and the card must be a VdslCard.
        if (getCardNode(record) != null) {
            phy = ((VdslCard) curCard).getVdslPhyNode(record.getPort());
        }

        if (phy != null) {
            if (phy.config == null) {
                phy.addProfile(ProfileNodeFactory.createProfileNode(record));
            } else {
                phy.config.attrs.putAll(record.getAttrs());
            }

            // Besides creating or merging the config profile, each CO record also adds a separate
            // alarm profile node built from the same record.
            phy.addProfile(ProfileNodeFactory.createAlarmProfileNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VdslConfigProfileRecord record) throws CSSException {
        VdslPhyNode phy = null;

        if (getCardNode(record) != null) {
            phy = ((VdslCard) curCard).getVdslPhyNode(record.getPort());
        }

        // When the card exists but has no physical for the port, a VDSL physical is built from
        // this config record and added to the card. Only a missing card leaves phy null and
        // rejects the record.
        if (phy == null && curCard != null) {
            // A missing VDSL physical is created from the config record when the card exists.
            phy = PhyNodeFactory.createPhyNode(record);
            ((VdslCard) curCard).addPhyNode(phy);
        }

        if (phy != null) {
            if (phy.config == null) {
                phy.addProfile(ProfileNodeFactory.createProfileNode(record));
            } else {
                phy.config.attrs.putAll(record.getAttrs());
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VdslCpeConfigProfileRecord record) throws CSSException {
        VdslPhyNode phy = null;

        if (getCardNode(record) != null) {
            // CPE config uses the same single config profile as the CO and config records, merging
            // when one is already set.
            phy = ((VdslCard) curCard).getVdslPhyNode(record.getPort());
        }

        if (phy != null) {
            if (phy.config == null) {
                phy.addProfile(ProfileNodeFactory.createProfileNode(record));
            } else {
                phy.config.attrs.putAll(record.getAttrs());
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(AdslRecord record) throws CSSException {
        // Physical records merge their translate attributes first, so the factory builds the
        // physical from both the record and the translate table.
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            ((AdslCard) curCard).addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DS3Record record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            Ds3Card card = (Ds3Card) curCard;
            // The DS3 factory takes the card as well as the record when it builds the physical.
            card.addPhyNode(PhyNodeFactory.createPhyNode(card, record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DSLRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            // An XdslCard takes a factory-built physical. Any other card is cast to NonAtmCard,
            // which builds its own physical from the record.
            if (curCard instanceof XdslCard) {
                ((XdslCard) curCard).addPhyNode(PhyNodeFactory.createPhyNode(record));
            } else {
                ((NonAtmCard) curCard).addPhyNode(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DSOneRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            CardNode card = curCard;
            // NonAtmCard builds its own physical; any other card must be a DsOneCard, and the
            // physical comes from createDsOne with that card.
            if (card instanceof NonAtmCard) {
                NonAtmCard natmcard = (NonAtmCard) card;
                natmcard.addPhyNode(record);
            } else {
                DsOneCard ds1card = (DsOneCard) card;
                ds1card.addPhyNode(PhyNodeFactory.createDsOne(ds1card, record));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(EtherRecord record) throws CSSException {
        CardNode cardNode;

        updateInterfaceNode(record);

        cardNode = getCardNode(record);
        if (cardNode != null) {
            // NonAtmCard and EtherCard are the only card types accepted; any other type is traced
            // with its node name and rejected.
            if (cardNode instanceof NonAtmCard) {
                NonAtmCard card = (NonAtmCard) cardNode;
                card.addPhyNode(record);
            } else if (cardNode instanceof EtherCard) {
                EtherCard card = (EtherCard) curCard;
                card.addPhyNode(PhyNodeFactory.createPhyNode(record));
            } else {
                Debug.trace("ConfigSyncService", 1,
                        cardNode.getNodeName() + " does not support ethernet physicals."
                        );
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(EtherOamProfileRecord record) throws CSSException {
        EtherOamProfileNode node = ProfileNodeFactory.createProfileNode(record);

        if (getCardNode(record) != null) {
            // The physical is found by port, ifType, ifTypeExt and subport, and must be a
            // NonAtmPhyNode to take the OAM profile.
            PhyNode phy = curCard.getPhyNode(record.getPort(), record.getIfType(), record.getIfTypeExt(), record.getSubPort());
            if (phy != null) {
                ((NonAtmPhyNode) phy).addEtherOamProfile(node);
            } else {
                throw CSSExceptionHandler.createInvalidException(record);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(ImaRecord record) throws CSSException {
        if (getCardNode(record) != null) {
            // IMA group nodes go on the ImaCard, whose IMA physicals processIma added during the
            // if-translate pass.
            ImaCard card = (ImaCard) curCard;
            card.addImaGroupNode(IgNodeFactory.createNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PotsRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            PotsCard card = (PotsCard) curCard;
            // POTS physicals land on a PotsCard; FXO, FXS, E&M and timing records later find them
            // by port.
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            IsdnCard card = (IsdnCard) curCard;
            // ISDN physicals are added to an IsdnCard, where IsdnAlarmProfileRecord later finds
            // them by port.
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(RS232Record record) throws CSSException {
        CardNode cardNode;

        updateInterfaceNode(record);

        cardNode = getCardNode(record);
        // No null check comes first here: a missing card fails both instanceof tests and is
        // rejected in the last branch.
        if (cardNode instanceof NonAtmCard) {
            NonAtmCard card = (NonAtmCard) cardNode;
            card.addPhyNode(record);
        } else if (cardNode instanceof RS232Card) {
            RS232Card card = (RS232Card) curCard;
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SonetRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            SonetCard card = (SonetCard) curCard;
            // SONET physicals go on a SonetCard; any other card type at the slot raises
            // ClassCastException.
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(OnuRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            // ONU physicals go on an OnuCard.
            OnuCard card = (OnuCard) curCard;
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VdslRecord record) throws CSSException {
        updateInterfaceNode(record);

        // VDSL physicals are added to the VdslCard; the config profile records later find them by
        // port.
        if (getCardNode(record) != null) {
            ((VdslCard) curCard).addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(OltRecord record) throws CSSException {
        updateInterfaceNode(record);

        if (getCardNode(record) != null) {
            // The OLT physical goes on an OltCardNode, where OltOnuRecord later finds it through
            // getOltPhyNode.
            OltCardNode card = (OltCardNode) curCard;
            card.addPhyNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(OltOnuRecord record) throws CSSException {
        updateInterfaceNode(record);
        // Needs both the card and its OLT physical, reached through getOltPhyNode on the card cast
        // to OltCardNode.
        if (getCardNode(record) != null && ((OltCardNode) curCard).getOltPhyNode() != null) {
            ((OltCardNode) curCard).getOltPhyNode().addOltOnuNode(PhyNodeFactory.createPhyNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Aal2VoiceEptRecord record) throws CSSException {
        // Endpoint records build no tree node. The endpoint is stored by its index for
        // SubVoiceConnRecord, and a later endpoint with the same index replaces the earlier one.
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(ElcpAal2VoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(Gr303VoiceEptRecord record) throws CSSException {
        // GR303 endpoints share the index space of all other endpoint kinds in voiceEndPoints.
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnVoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PotsVoiceEptRecord record) throws CSSException {
        // POTS endpoints are keyed by index like every other kind, so an index is unique across
        // all voice endpoint groups.
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(EbsVoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(DsOneVoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IsdnSigVoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SubDataConnRecord record) throws CSSException {
        // The subscriber is found by subId and lgId through curSub, so consecutive connections of
        // one subscriber cost one device lookup.
        if (getSubscriberNode(record.getSubId(), record.getLgId()) != null) {
            curSub.addChild(SubNodeFactory.createSubNode(record));
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SubVoiceConnRecord record) throws CSSException {
        if (getSubscriberNode(record.getSubId(), record.getLgId()) == null) {
            throw CSSExceptionHandler.createInvalidException(record);
        }

        SubVoiceConnNode node = SubNodeFactory.createSubNode(record);
        // Both endpoints are fetched by index; a missing one passes null to addChild, and isValid
        // decides what follows. An invalid connection goes to droppedRecds without an exception,
        // so buildTree's catch is not involved.
        node.addChild(1, (SubVoiceEptNode) voiceEndPoints.get(new Integer(node.getPointOneIndex())));
        node.addChild(2, (SubVoiceEptNode) voiceEndPoints.get(new Integer(node.getPointTwoIndex())));

        if (node.isValid()) {
            curSub.addChild(node);
        } else {
            oper.droppedRecds.add(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(SubscriberRecord record) throws CSSException {
        // Subscribers go under the device, where getSubscriberNode later finds them by subId and
        // lgId.
        device.addChild(SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(V52VoiceEptRecord record) throws CSSException {
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(VoipVoiceEptRecord record) throws CSSException {
        // VoIP endpoints are stored by index with the other kinds.
        voiceEndPoints.put(new Integer(record.getIndex()), SubNodeFactory.createSubNode(record));
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PppRecord record) throws CSSException {
        updateInterfaceNode(record);

        PppNode node = LogicalNodeFactory.createPppNode(record);

        // A PPP interface must sit on an Aal5 PVC. It is registered in logicals only after
        // placement, so a rejected record leaves no entry for LCP records to find.
        if (getAal5Node(node.slot, node.lgId, node.getPppIfVpi(), node.getPppIfVci()) != null) {
            curAal5.addChild(node);
            logicals.put(new Integer(node.ifIndex), node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PppLcpRecord record) throws CSSException {
        PppLcpNode node = PppNodeFactory.createLcpNode(record);

        // Looked up by the LCP node's ifIndex, and the cast assumes a PppNode there.
        PppNode ppp = (PppNode) logicals.get(new Integer(node.ifIndex));

        if (ppp != null) {
            // When the device has exactly one PPP auth node, its authId is copied into the LCP
            // node; with none or several, authId keeps the factory's value. PPP_Auth_Profile is
            // listed before PPP_LCP_Profile.
            if (device.pppAuthes.size() == 1) {
                PppAuthNode auth = (PppAuthNode) device.pppAuthes.elements().nextElement();
                node.authId = auth.authId;
            }

            ppp.addChild(node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PppNcpRecord record) throws CSSException {
        PppNcpNode node = PppNodeFactory.createNcpNode(record);

        // An NCP attaches to the IP node at its ipIfIndex, not to the PPP node.
        IpNode ip = (IpNode) logicals.get(new Integer(node.ipIfIndex));

        if (ip != null) {
            ip.addChild(node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Method execute.
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(PppAuthRecord record) throws CSSException {
        // Auth nodes go under the device, where LCP records read them through device.pppAuthes.
        device.addChild(PppNodeFactory.createAuthNode(record));
    }

    /**
     * Placed the same way as Aal2 cid records: under the Aal2 PVC at slot, lgId, VPI and VCI.
     */
    public void execute(Aal2ElcpRecord record) throws CSSException {
        Aal2ElcpNode node = LogicalNodeFactory.createAal2ElcpNode(record);
        int slot = record.getSlot();
        int lgId = record.getLgId();
        int vpi = record.getVpi();
        int vci = record.getVci();

        if (getAal2Node(slot, lgId, vpi, vci) != null) {
            curAal2.addChild(node);
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * Picks the cast by card node name, then by NonAtmCardNode, and treats every remaining card as
     * RprGigECardNode.
     */
    public void execute(RprConfigRecord record) throws CSSException {
        if (getCardNode(record.getSlot()) != null) {

            // RprFeGeNtCardNode is cast to RprGigEG2CardNode, and M100Adsl2PAnnexBCardNode to
            // M100Adsl2PGigeCardNode.
            if (curCard.getNodeName().equals("RprGigEG2CardNode")
                || curCard.getNodeName().equals("RprFeGeNtCardNode")) {
                ((RprGigEG2CardNode) curCard).AddChild(CardNodeFactory.createRprConfigNode(record));
            } else if (curCard.getNodeName().equals("M100Adsl2PGigeCardNode") || curCard.getNodeName().equals("M100Adsl2PAnnexBCardNode")) {
                ((M100Adsl2PGigeCardNode) curCard).AddChild(CardNodeFactory.createRprConfigNode(record));
            } else if (curCard.getNodeName().equals("GigeMalc100CardNode")) {
                ((GigeMalc100CardNode) curCard).AddChild(CardNodeFactory.createRprConfigNode(record));
            } else if (curCard instanceof NonAtmCardNode) {
                ((NonAtmCardNode) curCard).AddChild(CardNodeFactory.createRprConfigNode(record));
            } else {
                ((RprGigECardNode) curCard).AddChild(CardNodeFactory.createRprConfigNode(record));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * The bonded physical is found by the record's DSL ifIndex on the cached card.
     */
    public void execute(EfmPortProfileRecord record) throws CSSException {
        BondedPhyNode phy = null;

        if (getCardNode(record) != null) {
            phy = (BondedPhyNode) curCard.getPhyNode(record.getDslIfIndex());
        }

        if (phy != null) {
            Hashtable attrs = record.getAttrs();
            // If efmCuTargetSnrMgn is present, it alone is copied, renamed to
            // efmCuTargetWorstCaseSnrMgn. Otherwise the four worst-case and current-condition
            // attributes are copied under their own names.
            if (attrs.get("efmCuTargetSnrMgn") != null) {
                phy.addAttr("efmCuTargetWorstCaseSnrMgn", (String) attrs.get("efmCuTargetSnrMgn"));
            } else {
                phy.addAttr("efmCuTargetWorstCaseSnrMgn", (String) attrs.get("efmCuTargetWorstCaseSnrMgn"));
                phy.addAttr("efmCuTargetWorstCaseMode", (String) attrs.get("efmCuTargetWorstCaseMode"));
                phy.addAttr("efmCuTargetCurrentConditionMode", (String) attrs.get("efmCuTargetCurrentConditionMode"));
                phy.addAttr("efmCuTargetCurrentConditionSnrMgn", (String) attrs.get("efmCuTargetCurrentConditionSnrMgn"));

            }
        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    public void execute(PmeProfileRecord record) throws CSSException {
        BondedPhyNode phy = null;

        if (getCardNode(record) != null) {
            phy = (BondedPhyNode) curCard.getPhyNode(record.getDslIfIndex());
        }

        if (phy != null) {
            Hashtable attrs = record.getAttrs();
            // Every attribute of the record is copied to the bonded physical through addAttr. Keys
            // and values are cast to String.
            Iterator it = attrs.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                phy.addAttr((String) entry.getKey(), (String) entry.getValue());
            }

        } else {
            throw CSSExceptionHandler.createInvalidException(record);
        }
    }

    /**
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpSlaGlobalRecord record) throws CSSException {
        // IP SLA global settings attach under the device, like the COS action, COS map and static
        // path records below.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpSlaCosActionRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpSlaCosMapRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * 
     * @param record
     * @throws CSSException
     */
    public void execute(IpSlaStaticPathRecord record) throws CSSException {
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    /**
     * Returns the card at slot, reusing curCard when it already holds that slot. A thrown lookup
     * is traced here rather than rethrown.
     */
    private CardNode getCardNode(int slot) {
        try {
            if ((curCard == null) || (curCard.slot != slot)) {
                curCard = device.getCardNode(slot);
            }
        } catch (Exception ex) {
            Debug.trace("ConfigSyncService", 1, "Record contained an invalid slot id.  slot = " + slot);
        }

        return curCard;
    }

    /**
     * The record overloads keep the same cache; here a thrown lookup becomes an invalid-slot
     * exception for the record.
     */
    private CardNode getCardNode(ShortHeadRecord record) throws InvalidRecordException {
        try {
            int slot = record.getSlot();

            if ((curCard == null) || (curCard.slot != slot)) {
                curCard = device.getCardNode(slot);
            }
        } catch (Exception ex) {
            throw CSSExceptionHandler.createInvalidSlotIdException(record);
        }

        return curCard;
    }

    /**
     * One overload per record base class lets each call pick by static type. All three bodies
     * cache and rethrow in the same way.
     */
    private CardNode getCardNode(LongHeadRecord record) throws InvalidRecordException {
        try {
            int slot = record.getSlot();

            if ((curCard == null) || (curCard.slot != slot)) {
                curCard = device.getCardNode(slot);
            }
        } catch (Exception ex) {
            throw CSSExceptionHandler.createInvalidSlotIdException(record);
        }

        return curCard;
    }

    private CardNode getCardNode(LongHeadWithoutLineGroupRecord record) throws InvalidRecordException {
        try {
            int slot = record.getSlot();

            if ((curCard == null) || (curCard.slot != slot)) {
                curCard = device.getCardNode(slot);
            }
        } catch (Exception ex) {
            throw CSSExceptionHandler.createInvalidSlotIdException(record);
        }

        return curCard;
    }

    /**
     * A cache hit needs lgId, VPI and VCI to match curAal2; the slot is not compared. On a miss
     * the ATM node is resolved first, which also updates curAtm, and then asked for the Aal2 PVC.
     * If either lookup fails, curAal2 is null.
     */
    private Aal2PvcNode getAal2Node(int slot, int lgId, int vpi, int vci) {
        if ((curAal2 == null) || (curAal2.lgId != lgId) || (curAal2.vpi != vpi) || (curAal2.vci != vci)) {
            if (getAtmNode(slot, lgId) != null) {
                curAal2 = curAtm.getAal2Pvc(vpi, vci);
            } else {
                curAal2 = null;
            }
        }

        return curAal2;
    }

    private Aal5PvcNode getAal5Node(int slot, int lgId, int vpi, int vci) {
        if ((curAal5 == null) || (curAal5.lgId != lgId) || (curAal5.vpi != vpi) || (curAal5.vci != vci)) {
            if (getAtmNode(slot, lgId) != null) {
                curAal5 = curAtm.getAal5Pvc(vpi, vci);
                if (curAal5 != null) {
                    // Each fresh Aal5 lookup sets connId to Integer.MAX_VALUE, overwriting any
                    // earlier value; a cache hit leaves connId alone.
                    curAal5.connId = Integer.MAX_VALUE; // allow cc to reference
                }
            } else {
                curAal5 = null;
            }
        }

        return curAal5;
    }

    private OtherPvcNode getOtherVclNode(int slot, int lgId, int vpi, int vci) {
        if ((curOther == null) || (curOther.lgId != lgId) || (curOther.vpi != vpi) || (curOther.vci != vci)) {
            if (getAtmNode(slot, lgId) != null) {
                curOther = curAtm.getOtherPvc(vpi, vci);
                // Only a connId of 0 is replaced by Integer.MAX_VALUE, so an index that a
                // cross-connect wrote earlier survives.
                if (curOther != null && curOther.connId == 0) {
                    curOther.connId = Integer.MAX_VALUE; // allow cc to reference
                }
            } else {
                curOther = null;
            }
        }

        return curOther;
    }

    /**
     * Cached by lgId only. The card at slot is cast to AtmCard, and the ATM node comes from that
     * card's physical for the lgId.
     */
    private AtmNode getAtmNode(int slot, int lgId) {
        if ((curAtm == null) || (curAtm.lgId != lgId)) {
            AtmCard card = (AtmCard) getCardNode(slot);

            if (card != null) {
                AtmPhy atmPhy = card.getAtmPhyByLgId(lgId);
                if (atmPhy != null) {
                    curAtm = atmPhy.getAtmNode();
                } else {
                    curAtm = null;
                }
            } else {
                curAtm = null;
            }
        }

        return curAtm;
    }

    /**
     * The name-keyed cursors all work the same way: a null from the device leaves the cursor null,
     * so the next call looks up again.
     */
    private ApsGroupNode getApsGroupNode(String name) {
        if ((curAps == null) || (!curAps.getName().equals(name))) {
            curAps = device.getApsGroupNode(name);
        }

        return curAps;
    }

    private Gr303IgNode getGr303IgNode(String name) {
        // The cached IG name is compared with equals, so a case difference counts as another IG
        // and triggers a lookup.
        if ((curGr303 == null) || (!curGr303.name.equals(name))) {
            curGr303 = device.getGr303IgNode(name);
        }

        return curGr303;
    }

    private V52IgNode getV52IgNode(String name) {
        if ((curV52 == null) || (!curV52.name.equals(name))) {
            curV52 = device.getV52IgNode(name);
        }

        return curV52;
    }

    private V52LinkNode getV52LinkNode(String name, int dsnLgId, int channelId) {
        // The link cache needs name, dsnLgId and channel id to all match. On a miss the IG is
        // resolved first, which updates curV52 as well.
        if ((curV52Link == null) || (!curV52Link.name.equals(name)) || (curV52Link.dsnLgId != dsnLgId) || (curV52Link.channelId != channelId)) {
            if (getV52IgNode(name) != null) {
                curV52Link = curV52.getLink(dsnLgId, channelId);
            } else {
                curV52Link = null;
            }
        }

        return curV52Link;

    }

    private SubscriberNode getSubscriberNode(int subId, int lgId) {
        // Keyed on both subId and lgId; a change in either repeats the device lookup.
        if ((curSub == null) || (curSub.subId != subId) || (curSub.lgId != lgId)) {
            curSub = device.getSubscriberNode(subId, lgId);
        }

        return curSub;
    }

    /**
     * Prints the attributes and main fields of a translate record to standard output. A
     * SyntaxException from the attribute dump is swallowed, which also skips every line after it.
     */
    public void printIfTransRecord(IfTranslateRecord rcd) {
        try {
            System.out.println("CreateTreeAction IfTranslateRecord--- begin -------------");
            System.out.println(rcd.instanceAttrsToString());
            System.out.println("slot=" + rcd.getSlot());
            System.out.println("port=" + rcd.getPort());
            System.out.println("ifIndex=" + rcd.getIfIndex());
            System.out.println("ifType=" + rcd.getIfType());
            System.out.println("ifTypeExt=" + rcd.getIfTypeExt());
            System.out.println("profileName=" + rcd.getProfileName());
            System.out.println("recordName=" + rcd.getRecordName());
            System.out.println("toString=" + rcd.toString());
            System.out.println("CreateTreeAction IfTranslateRecord--- end -------------");
        } catch (SyntaxException ex) {
        }
    }

    /**
     * First pass over translate records. It builds the physicals that later records hang off and
     * fills ifTransRecords with every record that did not fail.
     */
    private void processIfTransRecords(Vector records) {
        IfTranslateRecord ifTrans = null;

        // Capacity equals the record count with load factor 1, so no rehash happens while the
        // table is filled; a duplicate ifIndex replaces the earlier record.
        ifTransRecords = new Hashtable(records.size(), 1);

        for (int i = 0; i < records.size(); i++) {
            try {
                ifTrans = (IfTranslateRecord) records.get(i);

                // ifType 107 builds IMA physicals. Type 53 picks a proxy builder by ifTypeExt (2,
                // 6, 18, 23 or 30), and other extensions build nothing. Type 1 with ext 20, 22 or
                // 31, and type 161, build group physicals; 33 builds RS232 ones.
                if (ifTrans.getIfType() == 107) {
                    processIma(ifTrans);
                } else if (ifTrans.getIfType() == 53) {
                    if (ifTrans.getIfTypeExt() == 2) {
                        processAal5Proxy(ifTrans);
                    } else if (ifTrans.getIfTypeExt() == 6) {
                        processDspProxy(ifTrans);
                    } else if (ifTrans.getIfTypeExt() == 18) {
                        processAal2Proxy(ifTrans);
                    } else if (ifTrans.getIfTypeExt() == 23) {
                        processCellRelayProxy(ifTrans);
                    } else if (ifTrans.getIfTypeExt() == 30) {
                    	processIpOnBridgeProxy(ifTrans);
                    }
                } else if (ifTrans.getIfType() == 1 &&
                           (ifTrans.getIfTypeExt() == 20 || ifTrans.getIfTypeExt() == 22 || ifTrans.getIfTypeExt() == 31)) {
                    processGroupPhyIf(ifTrans);
                } else if (ifTrans.getIfType() == 33) {
                    processGroupRS232PhyIf(ifTrans);
                } else if (ifTrans.getIfType() == 161) {
                    processGroupPhyIf(ifTrans);
                } else {
                    // 1U ONU (ext 25) and port (ext 27) physicals are built here only when
                    // curCard, as left by the last lookup, is a 1U card.
                    if (deviceContainsOnu1u(curCard) && ifTrans.getIfType() == 1 && (ifTrans.getIfTypeExt() == 25 || ifTrans.getIfTypeExt() == 27)) {
                        processGroup1UIfTranslate(ifTrans);
                    }
                }
                // Reached only when the handling above did not throw. A failed record never enters
                // the map, so later updateInterfaceNode calls find nothing for it; records of
                // unhandled types are still stored.
                ifTransRecords.put(new Long(ifTrans.getIfIndex()), ifTrans);
            } catch (CSSException exp) {
                Debug.katch("ConfigSyncService", exp);
                // CSS and array-bounds failures drop just this record. The bounds catch comes
                // before the RuntimeException catch so that it drops instead of aborting.
                oper.droppedRecds.add(ifTrans);
            } catch (ArrayIndexOutOfBoundsException exp) {
                Debug.katch("ConfigSyncService", exp);
                oper.droppedRecds.add(ifTrans);
            } catch (RuntimeException exp) {
                Debug.trace("ConfigSyncService", 1,
                        exp + " occurred while processing " + ifTrans
                        );
                // Other runtime failures mark the poison record and end the build, as in the main
                // loop.
                oper.poisonRecord = ifTrans;
                throw exp;
            } catch (Exception ex) {
                Debug.trace("ConfigSyncService", 1,
                        ex + " occurred while processing " + ifTrans
                        );
                Debug.katch("ConfigSyncService", ex);
                // Any remaining checked exception is traced and the record dropped, and the pass
                // continues.
                oper.droppedRecds.add(ifTrans);
            }
        }

        // The device receives the map after the pass. getIfTransAttrs later removes entries from
        // ifTransRecords as interface records use them.
        device.setIfTranslateMap(ifTransRecords);
    }

    private void processCardProfiles(Vector records) {
        CardRecord card = null;

        for (int i = 0; i < records.size(); i++) {
            try {
                // Each card record goes through its own execute, which lands in
                // execute(CardRecord). A null element is skipped; the same three failure kinds are
                // handled as in the translate pass.
                card = (CardRecord) records.get(i);
                if (card != null) {
                    card.execute(this);
                }
            } catch (CSSException exp) {
                Debug.katch("ConfigSyncService", exp);
                oper.droppedRecds.add(card);
            } catch (ArrayIndexOutOfBoundsException exp) {
                Debug.katch("ConfigSyncService", exp);
                oper.droppedRecds.add(card);
            } catch (RuntimeException exp) {
                oper.poisonRecord = card;
                throw exp;
            }
        }
    }

    /**
     * Returns the attributes of the translate record for ifIndex and removes the record, so each
     * entry is used at most once and a second call returns null. Keys are Long, so a lookup with
     * an Integer never matches.
     */
    private Hashtable getIfTransAttrs(Long ifIndex) {
        Hashtable attrs = null;
        IfTranslateRecord ifTrans = null;

        if (ifTransRecords != null) {
            ifTrans = (IfTranslateRecord) ifTransRecords.get(ifIndex);
            if (ifTrans != null) {
                attrs = ifTrans.getAttrs();
                ifTransRecords.remove(ifIndex);
            }
        }

        return attrs;
    }

    private void updateInterfaceNode(InterfaceRecord record) {
        // The ifIndex is widened to long because ifTransRecords is keyed by Long. Record
        // attributes already present are overwritten by the translate values.
        Hashtable attrs = getIfTransAttrs(new Long((long)record.getIfIndex()));
        if (attrs != null) {
            record.getAttrs().putAll(attrs);
        }
    }

    /**
     * Creates a new endpoint map and loads the ten voice endpoint groups in a fixed order. A later
     * group's endpoint with an index already used replaces the earlier one.
     */
    private void processVoiceEndPoints(RecordSet rSet) {
        Vector records = null;

        voiceEndPoints = new Hashtable();
        records = rSet.getRecordsByName("Subscriber_Voice_V52_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_GR303_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_AAL2_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Elcp_Aal2");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Pots_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Ebs_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Isdn_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Voip_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_Ds1_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
        records = rSet.getRecordsByName("Subscriber_Voice_IsdnSig_Profile");
        if (records != null) {
            processVoiceEndPoints(records);
        }
    }

    private void processVoiceEndPoints(Vector records) {
        VoiceEptRecord ept = null;

        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                try {
                    // Each element must be a VoiceEptRecord. Its execute lands in one of the
                    // endpoint overloads that fill voiceEndPoints.
                    ept = (VoiceEptRecord) records.get(i);
                    ept.execute(this);
                } catch (CSSException exp) {
                    Debug.katch("ConfigSyncService", exp);
                    oper.droppedRecds.add(ept);
                } catch (RuntimeException exp) {
                    oper.poisonRecord = ept;
                    throw exp;
                }
            }
        }
    }

    /**
     * Builds the fixed list of record group names that buildTree walks in order. It runs once,
     * when the static processedRecords field is initialised.
     */
    public static Vector loadProcessedRecords() {
        Vector names = new Vector();

        // This enforces the order which record types are processed.
        // The profiles must be guaranteed to exist before we process
        //  instances referencing them.
        names.add("System_Profile");
        names.add("ZhoneS100Env");
        names.add("SystemClockProfile");
        names.add("Community_Profile");
        names.add("Port_Access");
        names.add("Trap_Destination");
        names.add("DSCP_Profile");
        names.add("Atm_Vcl_Rate_Store");
        names.add("Mtac_Test");
        names.add("ModuleForType");
        names.add("Community_Access_Profile");
        names.add("Atm_Traf_Descr_Entry_Store");
        names.add("OltTrafficContainer");
        names.add("MCast_Control_List_Entry");
        names.add("Bridge_Config_Entry");
        names.add("Packet_Rule_Entry");
        names.add("Voice_DSP_Default_Profile");
        names.add("Bulk_Stats_Config_Profile");
        names.add("Stp_Params");
        names.add("Bulk_Stat_Profile");
        names.add("PAT_Bind");
        names.add("Radius_Client_Entry");
        names.add("GponTrafficProfile");
        names.add("RemoteSwUpgradeProfile");
        names.add("CpeConfigMgrProf");
        names.add("CpeCfgMgrDwnldSrvrProf");
        names.add("CpeMgrGlobalProf");
        // If_Stack_Record comes ahead of the physical and profile groups and all interface groups.
        names.add("If_Stack_Record");
        names.add("Num2Str_Profile");
        names.add("Rpr_Profile");
        names.add("IMA_Group_Profile");
        names.add("SONET_Profile");
        names.add("EtherProfile");
        names.add("rs232_Profile");
        names.add("Ds3_Profile");
        names.add("Adsl_Profile");
        names.add("Vdsl_ConfigProfile");
        names.add("VdslConfigProfile");
        names.add("Ds1_Profile");
        names.add("DslConfigProfile");
        names.add("If_Cfg");
        names.add("IsdnCfg");
        names.add("OltConfigProfile");
        names.add("OltOnuConfigProfile");
        names.add("OnuConfigProfile");
        names.add("GponOltConfigProfile");
        names.add("GponOltOnuConfigProfile");
        names.add("GponOnuOmciMEProfile");
        names.add("GponOnuOmciGenericProfile");
        names.add("GponPortConfigProfile");
        names.add("GponAllocIdProfile");
        names.add("Adsl_Co_Profile");
        names.add("Adsl_Cpe_Profile");
        names.add("DslAlarmProfile");
        names.add("Hdsl2ConfigProfile");
        names.add("SdslConfigProfile");
        names.add("ShdslConfigProfile");
        names.add("Fxo_Cfg");
        names.add("Fxs_Cfg");
        names.add("Em_Cfg");
        names.add("Fxs_Timing");
        names.add("IsdnAlarmProfile");
        names.add("Ulc_Config_Profile");
        names.add("VdslCoConfigProfile");
        names.add("VdslCpeConfigProfile");
        names.add("EfmPort");
        names.add("PmeProfile");
        names.add("EtherOamProf");
        // The ATM interface, VPI, VPL, CES, VCL and Aal2 groups follow the physical and profile
        // groups and precede the IP and bridge groups, which search for VCLs.
        names.add("Atm_If_Cfg_Store");
        names.add("Atm_Vpi_Profile");
        names.add("Atm_Vpl_Entry_Store");
        names.add("Ces_Config");
        names.add("Atm_Vcl_Entry_Store");
        names.add("Aal2Vcl");
        names.add("Aal2Cid");
        names.add("Aal2ElcpPort");
        names.add("IP_Interface_Record");
        names.add("IP_Alias_Record");
        names.add("IPGlobal_Config_Resource");
        names.add("DHCP_Client_Lease_Resource");
        names.add("DHCP_Client_Resource");
        names.add("Resolv_Resource");
        names.add("Hosts_Resource");
        names.add("IP_Filter_Spec");
        names.add("IP_Filter_Statement");
        names.add("IPNetToMedia_Resource");
        names.add("RIP_IfConfig");
        names.add("RIP_Global_Config");
        names.add("Static_Route");
        names.add("DHCP_Server_Options");
        names.add("DHCP_Server_Group");
        names.add("DHCP_Server_Host");
        names.add("DHCP_Server_Lease");
        names.add("DHCP_Server_Subnet");
        names.add("CpeConfigMgrMemberProf");
        names.add("CpeConfigMgrMemberStats");
        // The bridge group precedes Static_Bridge and Stp_Bind, which look bridges up in logicals
        // and bridgeLgIds.
        names.add("BRIDGE_Interface_Record");
        names.add("Static_Bridge");
        names.add("Stp_Bind");
        names.add("PPP_Interface_Profile");
        names.add("PPP_Auth_Profile");
        names.add("PPP_LCP_Profile");
        names.add("PPP_NCP_Profile");
        // If_Translate_Record appears here for the second visit of those records, after the
        // interface groups they refer to.
        names.add("If_Translate_Record");
        names.add("Aps_Group");
        names.add("Aps_Channel");
        names.add("GR303_IG");
        names.add("GR303_IG_Control_Channel");
        names.add("GR303_IG_CRV");
        names.add("DS1_Line_Mapping");
        names.add("V52_IG");
        names.add("V52_IG_Lapv");
        names.add("V52_Link");
        names.add("V52_CChannel");
        names.add("V52_CPath");
        names.add("V52_User_Port");
        // Subscribers come before their data and voice connection groups.
        names.add("Subscriber_Profile");
        names.add("Subscriber_Data_Profile");
        names.add("Subscriber_Voice_Profile");
        names.add("Atm_Vc_Cc_Profile");
        names.add("Atm_Cc_Profile");
        names.add("Atm_Vp_Cc_Profile");
        names.add("IP_Unnumbered_Record");
        names.add("Ntp_Client_Config_Profile");
        names.add("Video_System_Profile");
        names.add("Atm_Vcl_To_Multicast_Map_Profile");
        names.add("Video_Multicast_Source");
        names.add("Video_Interface");
        names.add("Voip_System_Profile");
        names.add("Voip_Server_Entry");
        names.add("Iua_Server_Entry");
        names.add("Voice_System_Profile");
        names.add("Sip_Dial_Plan_Profile");
        names.add("Sip_Expires_Timer_Cfg");
        names.add("Malicious_Caller_Profile");
        names.add("Isdn_Sig_Entry");
        names.add("Isdn_Lapd_Entry");
        names.add("DorvovanIpSLAGlobal");
        names.add("DorvovanIpSLACosActionEntry");
        names.add("DorvovanIpSLACosMapEntry");
        names.add("DorvovanIpSLAStaticPathEntry");
        names.add("Alarm_Config_Profile");
        names.add("Description_Profile");
        names.add("PwStd_Config");

        // The CPE group block, starting with CpeConnection, comes after every bridge and GPON
        // group. GponOnuOmciSpecificProfile is the last name in the list.
        names.add("CpeConnection");
        names.add("CpeVoipServer");
        names.add("CpeVoipSubscriber");
        names.add("CpePweSubscriber");
        names.add("CpeIp");
        names.add("CpeEthSubscriber");
        names.add("CpeIpServer");
        names.add("CpeRfSubscriber");
        names.add("CpeSipDialPlan");
        names.add("CpeVideo");
        names.add("CpeVideoAccessControl");
        names.add("CpeVoipFeatures");
        names.add("CpeVoipMedia");
        names.add("CpePwe");
        names.add("CpeTrafficManagement");
        names.add("GponOnuOmciSpecificProfile");
        return names;
    }

    /**
     * Records the translate record's ifIndex as the ATM node's aal5IfIndex. The ATM node for the
     * slot and lgId must already exist, or the record is rejected.
     */
    private void processAal5Stack(IfTranslateRecord rcd) throws CSSException {
        int slot = rcd.getSlot();
        int lgId = rcd.getLgId();
        if (getAtmNode(slot, lgId) != null) {
            curAtm.aal5IfIndex = rcd.getIfIndex();
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

	// Finds the parent ONU node of the gpon port and stores the ONU id on the gpon port node.
    private void processGponPortStack(IfTranslateRecord myRec) throws CSSException {
    	int gponPortIfIndex = myRec.getIfIndex();
        long onuIfIndex = device.getLowerLayer(gponPortIfIndex);
        PhyNode onuNode = device.getPhyNode((int)onuIfIndex);
        if (onuNode != null) {
        	// The port physical is looked up by its own ifIndex. onuId is parsed from the ONU's
        	// subPortIndex, e.g. "4" gives 4.
        	GponPortNode gponPortNode = (GponPortNode)device.getPhyNode(gponPortIfIndex);
        	gponPortNode.onuId = Integer.parseInt((String)onuNode.attrs.get("subPortIndex"));
        } else {
            throw CSSExceptionHandler.createInvalidException(myRec);
        }
    }

    /**
     * Records the translate ifIndex as the ATM node's rfcIfIndex, with the same ATM lookup and
     * rejection as the Aal5 stack.
     */
    private void processRFC1483Stack(IfTranslateRecord rcd) throws CSSException {
        int slot = rcd.getSlot();
        int lgId = rcd.getLgId();
        if (getAtmNode(slot, lgId) != null) {
            curAtm.rfcIfIndex = rcd.getIfIndex();
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * Adds a fast sub-physical under the ADSL port's physical, whichever of the two physical
     * classes that physical is.
     */
    private void processFastIf(IfTranslateRecord rcd) throws CSSException {
        int port = rcd.getPort();

        PhyNode phy = null;

        if (getCardNode(rcd) != null) {
            phy = ((AdslCard) curCard).getAdslPhyNode(port);
        }

        if (phy != null) {
            if (phy instanceof AtmPhyNode) {
                ((AtmPhyNode) phy).addChild(PhyNodeFactory.createAdslFastPhyNode(rcd));
            } else {
                ((AdslPhyNode) phy).addChild(PhyNodeFactory.createAdslFastPhyNode(rcd));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * Adds an interleaved sub-physical under the port's physical; the card must be an AdslCard.
     */
    private void processInterleavedIf(IfTranslateRecord rcd) throws CSSException {
        int port = rcd.getPort();

        PhyNode phy = null;

        if (getCardNode(rcd) != null) {
            phy = ((AdslCard) curCard).getAdslPhyNode(port);
        }

        if (phy != null) {
            if (phy instanceof AtmPhyNode) {
                ((AtmPhyNode) phy).addChild(PhyNodeFactory.createAdslInterleavedPhyNode(rcd));
            } else {
                ((AdslPhyNode) phy).addChild(PhyNodeFactory.createAdslInterleavedPhyNode(rcd));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * The line-group node goes on the card, and into logicals keyed by lgId rather than by
     * ifIndex.
     */
    private void processLineGroup(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            LgNode node = LogicalNodeFactory.createLgNode(rcd);
            curCard.AddChild(node);
            logicals.put(new Integer(node.lgId), node);
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processGroupPhyIf(IfTranslateRecord rcd) throws CSSException {
    	
        if (getCardNode(rcd) != null) {
            // MalcIntegralCardNode is tested first and gets a non-ATM physical, and AdslCardNode
            // gets an ATM physical. Any other card is cast to NonAtmCard.
            if (curCard instanceof MalcIntegralCardNode) {
                MalcIntegralCardNode card = (MalcIntegralCardNode) curCard;
                card.addPhyNode(PhyNodeFactory.createNonAtmPhyNode(rcd));
            } else if (curCard instanceof AdslCardNode ) {
                AdslCardNode card = (AdslCardNode) curCard;
                card.addPhyNode(PhyNodeFactory.createAtmPhyNode(rcd));
            } else {
    			// this is not an ATM physical
                NonAtmCard card = (NonAtmCard) curCard;
                card.addPhyNode(PhyNodeFactory.createNonAtmPhyNode(rcd));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * Adds the GPON ONU and GPON port physicals of 1U cards.
     * 
     * @param rcd
     * @throws CSSException
     */
    private void processGroup1UIfTranslate(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {

            NonAtmCard card = (NonAtmCard) curCard;

            // Ext 25 adds the ONU physical to the card. Ext 27 attaches a port to the ONU on the
            // same port (ifType 1, ext 25, subport 0), so an ONU's translate record must precede
            // its ports.
            if (rcd.getIfTypeExt() == 25) {
                card.addPhyNode(PhyNodeFactory.createGponOnu1UPhyNode(rcd));
            } else if (rcd.getIfTypeExt() == 27) {
                // have to add to GponOnu1UPhyNode on the card
                GponOnu1UPhyNode onu = (GponOnu1UPhyNode) curCard.getPhyNode(rcd.getPort(), 1, 25, 0);
                if (onu == null) {
                    throw CSSExceptionHandler.createInvalidException(rcd);
                } else {
                	if (rcd.getSubPort() == 0)
                	{
                		// no subport index in the if table: use the default one
                		rcd.setSubPort(501);	
                	}
                	GponPort1UPhyNode gponNode = PhyNodeFactory.createGponPort1UPhyNode(rcd);
                    onu.addGponPortNode(gponNode);
                }
            }

        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processGroupRS232PhyIf(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            // Only a NonAtmCard gets a physical; other card types are passed over without error.
            if (curCard instanceof NonAtmCard) {
                NonAtmCard card = (NonAtmCard) curCard;
                card.addPhyNode(PhyNodeFactory.createNonAtmPhyNode(rcd));
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * IMA physicals go on the ImaCard; ImaRecord later adds the group nodes there.
     */
    private void processIma(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            ImaCard card = (ImaCard) curCard;
            card.addPhyNode(PhyNodeFactory.createImaNode(rcd));
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processAal5Proxy(IfTranslateRecord rcd) throws CSSException {
        int slot = rcd.getSlot();

        // Uses the int-slot lookup, which traces a bad slot instead of throwing.
        if (getCardNode(slot) != null) {
            Aal5ProxyCard card = (Aal5ProxyCard) curCard;
            card.addPhyNode(PhyNodeFactory.createAal5ProxyNode(rcd));
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processCellRelayProxy(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            // Cell relay proxies require a MalcDs3E3Atm4CardNode at the slot.
            MalcDs3E3Atm4CardNode card = (MalcDs3E3Atm4CardNode) curCard;
            card.addPhyNode(PhyNodeFactory.createCellRelayProxyNode(rcd));
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processIpOnBridgeProxy(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
        	// A NonAtmCard takes the proxy physical directly; any other card is cast to
        	// UpLinkCardNode.
        	if (curCard instanceof NonAtmCard) {  // e.g. 1U card like Malc15ed, ...
	            NonAtmCard card = (NonAtmCard) curCard;
	            card.addPhyNode(PhyNodeFactory.createIpOnBridgeProxyNode(rcd));
        	}
        	else {
	            UpLinkCardNode card = (UpLinkCardNode) curCard;
	            card.addPhyNode(PhyNodeFactory.createIpOnBridgeProxyNode(rcd));
        	}
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processAal2Proxy(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            // Aal2 proxy physicals require an Aal2ProxyCard.
            Aal2ProxyCard card = (Aal2ProxyCard) curCard;
            card.addPhyNode(PhyNodeFactory.createAal2ProxyNode(rcd));
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    private void processDspProxy(IfTranslateRecord rcd) throws CSSException {
        if (getCardNode(rcd) != null) {
            // DSP proxy physicals require a DspProxyCard.
            DspProxyCard card = (DspProxyCard) curCard;
            card.addPhyNode(PhyNodeFactory.createDspProxyNode(rcd));
        } else {
            throw CSSExceptionHandler.createInvalidException(rcd);
        }
    }

    /**
     * Prints each key and value pair of a Hashtable on one line. A Hashtable holds no null values,
     * so toString is safe to call on each value.
     */
    public void printHT(Hashtable ht) {
        Enumeration keys = ht.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            System.out.print("key=" + key.toString());
            System.out.println(" element=" + ht.get(key).toString());
        }
    }

    /**
     * Binds both VCL ends of a cross-connect. Each ATM end is found in logicals by ifIndex, and
     * its VCL is searched first among other PVCs and then among Aal2 PVCs. A missing ATM node or
     * VCL rejects the record.
     */
    public void updateVcl(AtmCrossConnRecord ccRcd, AtmCrossConnNode node) throws CSSException {
        PvcNode lowVcl = null;
        PvcNode hiVcl = null;
        AtmNode lowAtm = null;
        AtmNode hiAtm = null;

        lowAtm = (AtmNode) logicals.get(new Integer(ccRcd.lowIfIndex));
        hiAtm = (AtmNode) logicals.get(new Integer(ccRcd.hiIfIndex));
        if (lowAtm != null && hiAtm != null) {
            node.hiLgId = hiAtm.lgId;
            node.lowLgId = lowAtm.lgId;

            hiVcl = (PvcNode) hiAtm.getOtherPvc(ccRcd.hiVpi, ccRcd.hiVci);
            if (hiVcl == null) {
                hiVcl = hiAtm.getAal2Pvc(ccRcd.hiVpi, ccRcd.hiVci);
            }

            lowVcl = (PvcNode) lowAtm.getOtherPvc(ccRcd.lowVpi, ccRcd.lowVci);
            if (lowVcl == null) {
                lowVcl = lowAtm.getAal2Pvc(ccRcd.lowVpi, ccRcd.lowVci);
            }

            if (hiVcl != null && lowVcl != null) {
                // Both ends get the cross-connect index as connId, replacing any Integer.MAX_VALUE
                // placeholder; e.g. index 42 marks both VCLs with 42.
                hiVcl.connId = ccRcd.index;
                lowVcl.connId = ccRcd.index;
            } else {
                throw CSSExceptionHandler.createInvalidException(ccRcd);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(ccRcd);
        }
    }

    /**
     * VP cross-connects bind VPLs matched by VPI alone, on the ATM nodes found by ifIndex.
     */
    public void updateVpl(AtmVpCrossConnRecord ccRcd, AtmVpCrossConnNode node) throws CSSException {
        AtmVplNode lowVpl = null;
        AtmVplNode hiVpl = null;
        AtmNode lowAtm = null;
        AtmNode hiAtm = null;

        lowAtm = (AtmNode) logicals.get(new Integer(ccRcd.lowIfIndex));
        hiAtm = (AtmNode) logicals.get(new Integer(ccRcd.hiIfIndex));
        if (lowAtm != null && hiAtm != null) {
            node.hiLgId = hiAtm.lgId;
            node.lowLgId = lowAtm.lgId;

            hiVpl = hiAtm.getAtmVpl(ccRcd.hiVpi);
            lowVpl = lowAtm.getAtmVpl(ccRcd.lowVpi);

            if (hiVpl != null && lowVpl != null) {
                hiVpl.connId = ccRcd.index;
                lowVpl.connId = ccRcd.index;
            } else {
                throw CSSExceptionHandler.createInvalidException(ccRcd);
            }
        } else {
            throw CSSExceptionHandler.createInvalidException(ccRcd);
        }
    }

    private boolean isOnAal5ProxyStack(IfTranslateRecord rcd) {
        // Keyed by the record's lgId as an Integer, the same key form execute(AtmRecord) uses.
        return this.aal5ProxyList.containsKey(new Integer(rcd.getLgId()));
    }

    public void execute(PhysicalPortDescriptionRecord record) throws CSSException {
        // Port descriptions attach under the device with no physical lookup.
        device.addChild(DeviceNodeFactory.createChild(record));
    }

    private void copySSPPFromOnuToDynOmciCpeRecord(GponOnuNode onuNode, InterfaceWithoutLineGroupRecord phyRecord) {
        // A missing ONU is reported by the caller
        if (onuNode == null) {
            return;
        }
        // The ONU's ifIndex is copied too, so the record's ifIndex keeps pointing at the same ONU
        // after the copy.
        phyRecord.setShelf(onuNode.shelf);
        phyRecord.setSlot(onuNode.slot);
        phyRecord.setPort(onuNode.port);
        phyRecord.setSubPort(onuNode.subPort);
        phyRecord.setIfIndex(onuNode.ifIndex);
    }

    /**
     * True for the six listed card interface types; a null card gives false.
     */
    private boolean deviceContainsOnu1u(CardNode card) {
        if (card == null) {
            return false;
        }

        int cardIntType = card.getCardInterfaceType();
        return (cardIntType == 10304 || cardIntType == 10305 || cardIntType == 10306 || cardIntType == 10402 || cardIntType == 10404 || cardIntType == 10308);
    }

    /**
     * Root of the tree being built; each buildTree replaces it.
     */
    private DeviceNode device = null;
    /**
     * Cursors that cache the last node found by each lookup helper. They keep their values across
     * records and groups, so a lookup is repeated only when its key changes.
     */
    private Aal2PvcNode curAal2 = null;
    private Aal5PvcNode curAal5 = null;
    private OtherPvcNode curOther = null;
    /**
     * Also read directly after getCardNode calls and by deviceContainsOnu1u.
     */
    private CardNode curCard = null;
    private AtmNode curAtm = null;
    private ApsGroupNode curAps = null;
    private Gr303IgNode curGr303 = null;
    private V52IgNode curV52 = null;
    private V52LinkNode curV52Link = null;
    private SubscriberNode curSub = null;
    /**
     * Translate records keyed by Long ifIndex; entries are removed as interface records consume
     * them.
     */
    private Hashtable ifTransRecords = null;
    /**
     * Voice endpoint nodes keyed by Integer index, filled before the main loop.
     */
    private Hashtable voiceEndPoints = null;
    /**
     * Logical nodes keyed by Integer ifIndex, plus line groups keyed by lgId.
     */
    private Hashtable logicals = null;
    /**
     * Bridge nodes keyed by Integer lgId, used by Stp_Bind records.
     */
    private Hashtable bridgeLgIds = null;
    /**
     * Static and built once when the class loads; buildTree only reads it.
     */
    private static final Vector processedRecords = loadProcessedRecords();
    /**
     * Integer lgIds whose ATM and translate records are skipped into droppedNodes.
     */
    private final Hashtable aal5ProxyList;

    // Number of records processed since the last pause
    private int numRecordsSincePause = 0;
}
