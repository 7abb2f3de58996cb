/*
 * Declares the full set of callbacks that an action over parsed CSS records must provide: one
 * execute overload for each record class imported from the CssParser packages, plus getRootNode,
 * which yields a DeviceNode from the CssTree packages. Java binds a call such as execute(rd) to an
 * overload at compile time, using the argument's declared type. A caller therefore needs the
 * record at its concrete type for the matching handler to run. Every execute returns void and may
 * throw CSSException, so getRootNode is the only member here that hands a value back. The
 * interface itself imposes no order of calls.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.css.CssOper.CssException.CSSException;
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
import com.dorvovan.zms.css.CssParser.subscriber.VoipVoiceEptRecord;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

/**
 * Any non-abstract class that implements this interface has to define every method declared below.
 * Adding a record type therefore means adding an overload here and then a body in each
 * implementing class, or the build fails; a default method is the only way to add one without
 * touching implementers. Interface methods are implicitly public and abstract, so the public
 * modifiers change nothing, but implementations must still declare their versions public, because
 * an override cannot reduce visibility.
 */
public interface RecordAction {
	

    /**
     * The one member not named execute and the only one with a return value, so it is the
     * interface's sole way to give a caller a DeviceNode. Like the execute overloads, it may fail
     * with CSSException, and callers have to handle that.
     */
    public DeviceNode getRootNode() throws CSSException;

    /**
     * Overload for UnSupportRecord from the common package. Like every overload below, it is
     * selected purely by parameter type, so its position in the list and its parameter name have
     * no effect on which handler runs.
     */
    public void execute(UnSupportRecord rd) throws CSSException;

    /**
     * The atm-package handlers begin here. If one of these record classes extends another, Java
     * picks the most specific applicable signature for the argument's declared type. With the
     * supertype as the declared type, the supertype overload runs even when the object is a
     * subclass instance.
     */
    public void execute(Aal2CidRecord rd) throws CSSException;

    public void execute(Aal2VclRecord rd) throws CSSException;

    public void execute(AtmRecord rd) throws CSSException;

    public void execute(AtmVclRecord rd) throws CSSException;

    public void execute(AtmVplRecord rd) throws CSSException;
    
    public void execute(AtmVpiRecord rd) throws CSSException;
    
    public void execute(Aal2ElcpRecord rd) throws CSSException;
    
    public void execute(CesRecord rd) throws CSSException;

    /**
     * The card package contributes the handlers for CardExternalRelayRecord, CardRecord and
     * RprConfigRecord. An implementation with nothing to do for one of them still has to supply a
     * body, even an empty one, because the interface gives none.
     */
    public void execute(CardExternalRelayRecord rd) throws CSSException;

    public void execute(CardRecord rd) throws CSSException;

    public void execute(RprConfigRecord rd) throws CSSException;
    
    /**
     * Handlers for device-package records start here, with a few records from other packages mixed
     * in. Declaration order is only layout, since the overloads differ in nothing but their
     * parameter type.
     */
    public void execute(AccessListRecord rd) throws CSSException;
    
    public void execute(AtmCrossConnRecord rd) throws CSSException;
    
    public void execute(AtmVpCrossConnRecord rd) throws CSSException;
    
    public void execute(AtmTrafDescRecord rd) throws CSSException;
    
    public void execute(AtmTrafContainerRecord rd) throws CSSException;
    
    public void execute(McastControlListRecord rd) throws CSSException;
    
    public void execute(BridgeCfgRecord rd) throws CSSException;
    
    public void execute(AtmVclRateRecord rd) throws CSSException;
    
    public void execute(CardDefaultRecord rd) throws CSSException;
    
    public void execute(CommunityRecord rd) throws CSSException;
    
    public void execute(PortAccessControlRecord rd) throws CSSException;
    
    public void execute(RadiusClientRecord rd) throws CSSException;
    
    public void execute(IpUnnumberedRecord rd) throws CSSException;
    
    /**
     * IfTranslateRecord and IfStackRecord come from the common package, not the device one,
     * although they sit among device handlers. The imports decide which class each simple
     * parameter name refers to, so two record classes sharing a simple name in different packages
     * could not both be imported this way; one would need a fully qualified parameter type.
     */
    public void execute(IfTranslateRecord rd) throws CSSException;
    
    public void execute(IfStackRecord rd) throws CSSException;
    
    public void execute(MtacRecord rd) throws CSSException;
    
    public void execute(SystemClockRecord rd) throws CSSException;
    
    /**
     * PweStdConfigRecord is imported from the profile package. Its placement among device handlers
     * matters only when searching for it, not for dispatch.
     */
    public void execute(PweStdConfigRecord rd) throws CSSException;
    
    public void execute(SystemRecord rd) throws CSSException;
    
    public void execute(S100EnvRecord rd) throws CSSException;
    
    public void execute(TrapConfigRecord rd) throws CSSException;
    
    public void execute(Dscp2CosRecord rd) throws CSSException;
    
    public void execute(VASPConfigRecord rd) throws CSSException;
    
    public void execute(BulkStatsConfigRecord rd) throws CSSException;

    public void execute(StpParamsConfigRecord rd) throws CSSException;
    
    /**
     * StpBindConfigRecord belongs to the bridge package, while StpParamsConfigRecord just above is
     * a device record. They are separate parameter types, so a call with one never reaches the
     * other's handler unless one class extends the other.
     */
    public void execute(StpBindConfigRecord rd) throws CSSException;
    
    public void execute(BulkStatsCollectionRecord rd) throws CSSException;
    
    public void execute(PATRecord rd) throws CSSException;
    
    public void execute(NtpRecord rd) throws CSSException;
    
    public void execute(VideoSystemConfigRecord rd) throws CSSException;

    public void execute(MulticastMapRecord rd) throws CSSException;

    public void execute(VideoMulticastSourceRecord rd) throws CSSException;
    
    /**
     * RemoteSwUpgradeRecord and the CpeMgr records that follow come from the profile package.
     * CpeMgrMemberRecord and CpeMgrMemberStatusRecord, from the same package, are declared further
     * down after the ip handlers.
     */
    public void execute(RemoteSwUpgradeRecord rd) throws CSSException;
    
    public void execute(CpeMgrCfgMgrRecord rd) throws CSSException;
    
    public void execute(CpeMgrDnldServerRecord rd) throws CSSException;
    
    public void execute(CpeMgrGlobalRecord rd) throws CSSException;

    public void execute(CpeMgrGroupRecord rd) throws CSSException;
    
    /**
     * The ig-package handlers for the Aps, Gr303 and V52 records follow. Each is a distinct
     * overload, so a V52LinkRecord passed at its own declared type reaches only the V52LinkRecord
     * handler in this group.
     */
    public void execute(ApsChannelRecord rd) throws CSSException;
    
    public void execute(ApsGroupRecord rd) throws CSSException;
    
    public void execute(Gr303CrvRecord rd) throws CSSException;
    
    public void execute(Gr303IgCtrlRecord rd) throws CSSException;
    
    public void execute(Gr303IgRecord rd) throws CSSException;
    
    public void execute(Gr303LineMapRecord rd) throws CSSException;
    
    public void execute(V52CChannelRecord rd) throws CSSException;
    
    public void execute(V52CPathRecord rd) throws CSSException;
    
    public void execute(V52IgLapvRecord rd) throws CSSException;
    
    public void execute(V52IgRecord rd) throws CSSException;
    
    public void execute(V52LinkRecord rd) throws CSSException;

    public void execute(V52UserPortRecord rd) throws CSSException;
    
    /**
     * The ip-package handlers run from here through VideoInterfaceRecord, which is imported from
     * the ip package even though video-named records elsewhere come from device.
     */
    public void execute(IpRecord rd) throws CSSException;
    
    public void execute(IpConfigRecord rd) throws CSSException;
    
    public void execute(IpAliasAddrRecord rd) throws CSSException;
    
    public void execute(IpDhcpClientIfRecord rd) throws CSSException;
    
    public void execute(IpDhcpClientResourceRecord rd) throws CSSException;
    
    public void execute(IpDnsResolverConfigRecord rd) throws CSSException;
    
    public void execute(IpDnsResolverHostRecord rd) throws CSSException;
    
    public void execute(IpFilterSpecRecord rd) throws CSSException;
    
    public void execute(IpFilterStmtRecord rd) throws CSSException;
    
    public void execute(IpNetToMediaRecord rd) throws CSSException;
    
    public void execute(IpRip2ConfigRecord rd) throws CSSException;
    
    public void execute(IpRip2GlobalRecord rd) throws CSSException;
    
    public void execute(IpStaticRouteRecord rd) throws CSSException;
    
    public void execute(DHCPDefaultRecord rd) throws CSSException;
    
    public void execute(DHCPGroupRecord rd) throws CSSException;
    
    public void execute(DHCPHostRecord rd) throws CSSException;
    
    public void execute(DHCPLeaseRecord rd) throws CSSException;
    
    public void execute(DHCPSubnetRecord rd) throws CSSException;

    public void execute(VideoInterfaceRecord rd) throws CSSException;

    /**
     * CpeMgrMemberRecord and CpeMgrMemberStatusRecord belong with the CpeMgr handlers declared
     * earlier; they are kept apart only in layout.
     */
    public void execute(CpeMgrMemberRecord rd) throws CSSException;

    public void execute(CpeMgrMemberStatusRecord rd) throws CSSException;

    /**
     * Profile-package handlers continue here through PmeProfileRecord. Each profile record type
     * has its own overload, so an AdslCoProfileRecord and an AdslCpeProfileRecord are handled by
     * different methods even though both names start with Adsl.
     */
    public void execute(AdslCoProfileRecord rd) throws CSSException;

    public void execute(AdslCpeProfileRecord rd) throws CSSException;

    public void execute(DSLAlarmProfileRecord rd) throws CSSException;

    public void execute(Hdsl2ProfileRecord rd) throws CSSException;
    
    public void execute(FxoCfgRecord rd) throws CSSException;
    
    public void execute(FxsCfgRecord rd) throws CSSException;

    public void execute(FxsTimingRecord rd) throws CSSException;
    
    public void execute(EmCfgRecord rd) throws CSSException;
    
    public void execute(SdslProfileRecord rd) throws CSSException;
    
    public void execute(ShdslProfileRecord rd) throws CSSException;
    
    public void execute(IsdnAlarmProfileRecord rd) throws CSSException;
    
    public void execute(UlcConfigRecord rd) throws CSSException;
    
    public void execute(VdslCoConfigProfileRecord rd) throws CSSException;
    
    public void execute(VdslCpeConfigProfileRecord rd) throws CSSException;
   
    public void execute(VdslConfigProfileRecord rd) throws CSSException;
    
    public void execute(EfmPortProfileRecord rd) throws CSSException;    
    
    public void execute(PmeProfileRecord rd) throws CSSException;    
    
    /**
     * The physical-package handlers start here and continue through VdslRecord, with one record
     * from another package mixed in.
     */
    public void execute(AdslRecord rd) throws CSSException;
    
    public void execute(DS3Record rd) throws CSSException;
    
    public void execute(DSLRecord rd) throws CSSException;
 
    public void execute(DSOneRecord rd) throws CSSException;
    
    public void execute(EtherRecord rd) throws CSSException;
    
    /**
     * ImaRecord is imported from the ig package, not physical. Its place among the physical
     * handlers has no effect on dispatch.
     */
    public void execute(ImaRecord rd) throws CSSException;

    public void execute(PotsRecord rd) throws CSSException;
    
    public void execute(RS232Record rd) throws CSSException;
 
    public void execute(SonetRecord rd) throws CSSException;
 
    public void execute(IsdnRecord rd) throws CSSException;

    /**
     * OnuRecord here, and OltRecord and OltOnuRecord further down, are all physical records
     * declared in separate spots. Each name is its own parameter type with its own handler.
     */
    public void execute(OnuRecord rd) throws CSSException;
    
    public void execute(VdslRecord rd) throws CSSException;

    /**
     * Subscriber-package handlers begin here, and the parameter is named p from this point on
     * rather than rd. Parameter names are not part of an overload's signature, so implementations
     * may name it anything.
     */
    public void execute(Aal2VoiceEptRecord p) throws CSSException;

    public void execute(ElcpAal2VoiceEptRecord p) throws CSSException;

    public void execute(Gr303VoiceEptRecord p) throws CSSException;

    public void execute(IsdnVoiceEptRecord p) throws CSSException;

    public void execute(PotsVoiceEptRecord p) throws CSSException;

    public void execute(EbsVoiceEptRecord p) throws CSSException;

    public void execute(SubDataConnRecord p) throws CSSException;

    public void execute(SubVoiceConnRecord p) throws CSSException;
    
    public void execute(SubscriberRecord p) throws CSSException;
    
    public void execute(V52VoiceEptRecord p) throws CSSException;
    
    public void execute(VoipVoiceEptRecord p) throws CSSException;
    
    public void execute(DsOneVoiceEptRecord p) throws CSSException;
    
    public void execute(IsdnSigVoiceEptRecord p) throws CSSException;

    /**
     * The ppp-package handlers. If a call passes one of these records at a declared type that no
     * overload accepts, such as a shared supertype, the call does not compile rather than falling
     * back to some handler at run time.
     */
    public void execute(PppRecord p) throws CSSException;
    
    public void execute(PppLcpRecord p) throws CSSException;
    
    public void execute(PppNcpRecord p) throws CSSException;
    
    public void execute(PppAuthRecord p) throws CSSException;
    
    /**
     * BridgeRecord and StaticBridgeRecord come from the bridge package, as does
     * StpBindConfigRecord declared earlier. BridgeCfgRecord, by contrast, is a device record.
     */
    public void execute(BridgeRecord p) throws CSSException;
    
    public void execute(StaticBridgeRecord p) throws CSSException;
    
    public void execute(OltRecord p) throws CSSException;
    
    public void execute(OltOnuRecord p) throws CSSException;
    
    /**
     * Voip and voice handlers from the device package, followed by IsdnSig and IsdnLapd.
     * IsdnSigRecord is a separate type from IsdnSigVoiceEptRecord in the subscriber group above,
     * and each has its own handler.
     */
    public void execute(VoipSystemConfigRecord p) throws CSSException;
    
    public void execute(VoipServerRecord p) throws CSSException;
    
    public void execute(IuaServerRecord p) throws CSSException;
    
    public void execute(VoiceSystemRecord p) throws CSSException;
    
    public void execute(SipDialPlanRecord p) throws CSSException;
    
    public void execute(MaliciousCallerRecord p) throws CSSException;
    
    public void execute(SipExpiresTimerRecord p) throws CSSException;
    
    public void execute(IsdnSigRecord p) throws CSSException;
    
    public void execute(IsdnLapdRecord p) throws CSSException;
    
    /**
     * The Gpon handlers mix three packages. GponOltRecord, GponOltOnuRecord and GponPortRecord
     * come from physical. GponOnuMeProfileRecord and GponOnuGenericProfileRecord come from device.
     * GponOnuSpecificProfileRecord, GponAllocIdRecord and GponTrafficRecord come from profile.
     */
    public void execute(GponOltRecord p) throws CSSException;
    
    public void execute(GponOltOnuRecord p) throws CSSException;
    
    public void execute(GponOnuMeProfileRecord p) throws CSSException;
    
    public void execute(GponOnuGenericProfileRecord p) throws CSSException;
    
    public void execute(GponOnuSpecificProfileRecord p) throws CSSException;
    
    public void execute(GponPortRecord p) throws CSSException;
    
    public void execute(GponAllocIdRecord p) throws CSSException;
    
    public void execute(GponTrafficRecord p) throws CSSException;
    
    /**
     * The four ipsla-package handlers. As with every overload here, an implementation may declare
     * CSSException, a subclass of it, or nothing, but may not add another checked exception.
     */
    public void execute(IpSlaGlobalRecord p) throws CSSException;
    
    public void execute(IpSlaCosActionRecord p) throws CSSException;        
    
    public void execute(IpSlaCosMapRecord p) throws CSSException;       
    
    public void execute(IpSlaStaticPathRecord p) throws CSSException;       
    
    /**
     * EtherOamProfileRecord and BondGroupAlarmConfigRecord are profile records, while
     * PhysicalPortDescriptionRecord is a device record, so these trailing handlers do not form a
     * package group.
     */
    public void execute(EtherOamProfileRecord p) throws CSSException;       
    
    public void execute(BondGroupAlarmConfigRecord p) throws CSSException;     
    
    public void execute(PhysicalPortDescriptionRecord p) throws CSSException;
    
    
    /**
     * The dynOmci-package handlers close the interface, one overload for each DynOmciCpe record
     * class. Implementing classes must cover each of them too, since none has a default body.
     */
    public void execute(DynOmciCpeConnectionRecord p)                throws CSSException;
    public void execute(DynOmciCpeVoipServerRecord p)                 throws CSSException;
    public void execute(DynOmciCpeVoipSubscriberRecord p)             throws CSSException;
    public void execute(DynOmciCpePweSubscriberRecord p)              throws CSSException;
    public void execute(DynOmciCpeIpRecord p)                         throws CSSException;
    public void execute(DynOmciCpeSipDialPlanRecord p)                throws CSSException;
    public void execute(DynOmciCpeVoipFeaturesRecord p)               throws CSSException;
    public void execute(DynOmciCpeVoipMediaRecord p)                  throws CSSException;
    public void execute(DynOmciCpeEthSubscriberRecord p)              throws CSSException;
    public void execute(DynOmciCpeVideoRecord p)                      throws CSSException;
    public void execute(DynOmciCpeVideoAclRecord p)                   throws CSSException;
    public void execute(DynOmciCpeIpServerRecord p)                   throws CSSException;
    public void execute(DynOmciCpePweRecord p)                        throws CSSException;
    public void execute(DynOmciCpeRfSubscriberRecord p)               throws CSSException;
    /**
     * Last overload. A handler for a new record class can go anywhere in the body, but it needs a
     * matching import above or a fully qualified parameter type.
     */
    public void execute(DynOmciCpeTrafficMgmtRecord p)                throws CSSException;
}
