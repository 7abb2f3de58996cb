package com.dorvovan.zms.css.CssParser.common;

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

import java.util.Hashtable;

/**
 * This is Record mapping Class.<br>
 * It provides all information that maps the ID to the profile ID (i.e.
 * Atm_Vc_Cc_Profile) to the Record class and the record class name (i.e.
 * AtmCrossConnRecord)
 */
public final class RecordMapping {
   /**
    * The identifiers that are used for unsupported or unrecognized records.
    */
   public static final class UnSupport {
      /**
       * These names are not table keys. getRecordByName builds an UnSupportRecord directly
       * whenever a profile name is absent from PROFILE_RECORD_MAPPING.
       */
      public static final String profileName = "UnSupport";
      public static final String recordName = "UnSupportRecord";
   }    //End of UnSupport

   /**
    * The class and profile IDs for the IfStack record type
    */
   public static final class IfStack {
      public static final String profileName = "If_Stack_Record";
      public static final String recordName = "IfStackRecord";
   }    //End of IfStack

   /**
    * The class and profile IDs for the IfTranslate record type
    */
   public static final class IfTranslate {
      public static final String profileName = "If_Translate_Record";
      public static final String recordName = "IfTranslateRecord";
   }

   /**
    * The class and profile IDs for the System record type
    */
   public static final class System {
      /**
       * Inside RecordMapping, an unqualified "System" names this nested class and shadows
       * java.lang.System. Code in this file must write java.lang.System to reach the platform
       * class.
       */
      public static final String profileName = "System_Profile";
      public static final String recordName = "SystemRecord";
   }    //End of System

   /**
    * The class and profile IDs for the S100Env record type
    */
    public static final class S100Env {
       public static final String profileName = "ZhoneS100Env";
       public static final String recordName = "S100EnvRecord";
    }    //End of S100Env

   /**
    * The class and profile IDs for the SystemClock record type
    */
    public static final class SystemClock {
       public static final String profileName = "SystemClockProfile";
       public static final String recordName = "SystemClockRecord";
    }    //End of SystemClock

    /**
    * The class and profile IDs for the TrapConfig record type
    */
    public static final class TrapConfig {
       public static final String profileName = "Trap_Destination";
       public static final String recordName = "TrapConfigRecord";
    }    //End of TrapConfig

   /**
    * The class and profile IDs for the Dscp2Cos record type
    */
    public static final class Dscp2Cos {
       public static final String profileName = "DSCP_Profile";
       public static final String recordName = "Dscp2CosRecord";
    }    //End of Dscp2Cos

   /**
    * The class and profile IDs for the BulkStatsConfig record type
    */
    public static final class BulkStatsConfig {
       public static final String profileName = "Bulk_Stats_Config_Profile";
       public static final String recordName = "BulkStatsConfigRecord";
    }    //End of BulkStatsConfig

   /**
    * The class and profile IDs for the StpParamsConfig record type
    */
    public static final class StpParamsConfig {
       public static final String profileName = "Stp_Params";
       public static final String recordName = "StpParamsConfigRecord";
    }    //End of StpParamsConfig

   /**
    * The class and profile IDs for the StpBindConfig record type
    */
    public static final class StpBindConfig {
       public static final String profileName = "Stp_Bind";
       public static final String recordName = "StpBindConfigRecord";
    }    //End of StpBindConfig

   /**
    * The class and profile IDs for the BondGroupAlarmConfig record type
    */
    public static final class BondGroupAlarmConfig {
       public static final String profileName = "Alarm_Config_Profile";
       public static final String recordName = "BondGroupAlarmConfigRecord";
    }    //End of BondGroupAlarmConfig
    
   /**
    * The class and profile IDs for the BulkStatsCollection record type
    */
    public static final class BulkStatsCollection {
       public static final String profileName = "Bulk_Stat_Profile";
       public static final String recordName = "BulkStatsCollectionRecord";
    }    //End of BulkStatsCollection

   /**
    * The class and profile IDs for the Community record type
    */
    public static final class Community {
       public static final String profileName = "Community_Profile";
       public static final String recordName = "CommunityRecord";
    }    //End of Community

   /**
    * The class and profile IDs for the PortAccessControl record type
    */
    public static final class PortAccessControl {
       public static final String profileName = "Port_Access";
       public static final String recordName = "PortAccessControlRecord";
    }    //End of PortAccessControl

   /**
    * The class and profile IDs for the AccessList record type
    */
    public static final class AccessList {
       public static final String profileName = "Community_Access_Profile";
       public static final String recordName = "AccessListRecord";
    }    //End of AccessList

   /**
    * The class and profile IDs for the AccessListEntryList record type
    */
    public static final class AccessListEntryList {
       public static final String profileName = "Community_Access_Profile";
       /**
        * This shares both the profile name and the record name with AccessList, so the two classes
        * are interchangeable for lookup.
        */
       public static final String recordName = "AccessListRecord";  // AccessListEntryList uses AccessListRecord style
    }    //End of AccessListEntryList

   /**
    * The class and profile IDs for the VASPConfig record type
    */
    public static final class VASPConfig {
       public static final String profileName = "Voice_DSP_Default_Profile";
       public static final String recordName = "VASPConfigRecord";
    }    //End of VASPConfig

   /**
    * The class and profile IDs for the NatConfig record type
    */
    public static final class NatConfig {
       /**
        * The table maps NAT_Record to IsdnRecord, so NatConfigRecord is never what a lookup
        * returns.
        */
       public static final String profileName = "NAT_Record";
       public static final String recordName = "NatConfigRecord";
    }    //End of NatConfig

   /**
    * The class and profile IDs for the Matc record type
    */
    public static final class Matc {
       public static final String profileName = "Mtac_Test";
       public static final String recordName = "MatcRecord";
    }    //End of Matc

   /**
    * The class and profile IDs for the PAT record type
    */
   public static final class PAT {
      public static final String profileName = "PAT_Bind";
      public static final String recordName = "PATRecord";
   }    //End of PAT

    /**
    * The class and profile IDs for the Card record type
    */
    public static final class Card {
       public static final String profileName = "Card_Profile";
       public static final String recordName = "CardRecord";
    }    //End of Card

    /**
    * The class and profile IDs for the CardDefault record type
    */
    public static final class CardDefault {
       public static final String profileName = "ModuleForType";
       public static final String recordName = "CardDefaultRecord";
    }    //End of CardDefault

    /**
    * The class and profile IDs for the CardExternalRelay record type
    */
    public static final class CardExternalRelay {
       public static final String profileName = "Num2Str_Profile";
       public static final String recordName = "CardExternalRelayRecord";
    }    //End of CardExternalRelay

    /**
    * The class and profile IDs for the DSL record type
    */
    public static final class DSL {
       public static final String profileName = "DslConfigProfile";
       public static final String recordName = "DSLRecord";
    }    //End of DSL
    
    /**
    * The class and profile IDs for the Ether record type
    */
    public static final class Ether {
       public static final String profileName = "EtherProfile";
       public static final String recordName = "EtherRecord";
    }    //End of Ether

    /**
    * The class and profile IDs for the DS3 record type
    */
    public static final class DS3 {
       public static final String profileName = "Ds3_Profile";
       public static final String recordName = "DS3Record";
    }    //End of DS3

    /**
    * The class and profile IDs for the DSOne record type
    */
    public static final class DSOne {
       public static final String profileName = "Ds1_Profile";
       public static final String recordName = "DSOneRecord";
    }    //End of DSOne

    /**
    * The class and profile IDs for the Adsl record type
    */
    public static final class Adsl {
       public static final String profileName = "Adsl_Profile";
       public static final String recordName = "AdslRecord";
    }    //End of Adsl                                   

    /**
    * The class and profile IDs for the PweStdConfig record type
    */
    public static final class PweStdConfig {
       public static final String profileName = "PwStd_Config";
       public static final String recordName = "PweStdConfig";
    }    //End of PweStdConfig

    /**
    * The class and profile IDs for the IsdnBri record type
    */
    public static final class IsdnBri {
       public static final String profileName = "IsdnCfg";
       public static final String recordName = "IsdnBriRecord";
    }    //End of IsdnBri

    /**
    * The class and profile IDs for the Pots record type
    */
    public static final class Pots {
       public static final String profileName = "If_Cfg";
       public static final String recordName = "PotsRecord";
    }    //End of Pots

    /**
    * The class and profile IDs for the Ebs record type
    */
    public static final class Ebs {
       /**
        * This has the same profile name as Pots, so a lookup by Ebs.profileName returns a
        * PotsRecord, not anything named by recordName.
        */
       public static final String profileName = "If_Cfg";
       public static final String recordName = "EbsRecord";
    }    //End of Ebs

    /**
    * The class and profile IDs for the RS232 record type
    */
    public static final class RS232 {
       public static final String profileName = "rs232_Profile";
       public static final String recordName = "RS232Record";
    }    //End of RS232

    /**
    * The class and profile IDs for the IMA record type
    */
    public static final class Ima {
       public static final String profileName = "IMA_Group_Profile";
       public static final String recordName = "ImaRecord";
    }    //End of Ima

   /**
    * The class and profile IDs for the Sonet record type
    */
    public static final class Sonet {
       public static final String profileName = "SONET_Profile";
       public static final String recordName = "SonetRecord";
    }    //End of Sonet

   /**
    * The class and profile IDs for the Hdsl2 record type
    */
    public static final class Hdsl2Profile {
       public static final String profileName = "Hdsl2ConfigProfile";
       public static final String recordName = "Hdsl2ProfileRecord";
    }    //End of Hdsl2Profile

    /**
    * The class and profile IDs for the Sdsl record type
    */
    public static final class SdslProfile {
       public static final String profileName = "SdslConfigProfile";
       public static final String recordName = "SdslProfileRecord";
    }    //End of SdslProfile

   /**
    * The class and profile IDs for the Shdsl record type
    */
    public static final class ShdslProfile {
       public static final String profileName = "ShdslConfigProfile";
       public static final String recordName = "ShdslProfileRecord";
    }    //End of ShdslProfile

    /**
    * The class and profile IDs for the DSL Alarm record type
    */
    public static final class DSLAlarmProfile {
       public static final String profileName = "DslAlarmProfile";
       public static final String recordName = "DSLAlarmProfileRecord";
    }    //End of DSLAlarmProfile

    /**
    * The class and profile IDs for the AdslCoProfile record type
    */
    public static final class AdslCoProfile {
       public static final String profileName = "Adsl_Co_Profile";
       public static final String recordName = "AdslCoProfileRecord";
    }    //End of AdslCoProfile

    /**
    * The class and profile IDs for the AdslCpeProfile record type
    */
    public static final class AdslCpeProfile {
       public static final String profileName = "Adsl_Cpe_Profile";
       public static final String recordName = "AdslCpeProfileRecord";
    }    //End of AdslCpeProfile

    /**
    * The class and profile IDs for the VdslConfigProfile record type
    */
    public static final class VdslConfigProfile {
       public static final String profileName = "VdslConfigProfile";
       /**
        * This recordName matches Vdsl.recordName, yet the table maps this profileName to
        * VdslConfigProfileRecord.
        */
       public static final String recordName = "VdslRecord";
    }    //End of VdslConfigProfile

    /**
    * The class and profile IDs for the VdslCoConfigProfile record type
    */
    public static final class VdslCoConfigProfile {
       public static final String profileName = "VdslCoConfigProfile";
       public static final String recordName = "VdslCoConfigProfileRecord";
    }    //End of VdslCoConfigProfile

    /**
    * The class and profile IDs for the VdslCpeConfigProfile record type
    */
    public static final class VdslCpeConfigProfile {
       public static final String profileName = "VdslCpeConfigProfile";
       public static final String recordName = "VdslCpeConfigProfileRecord";
    }    //End of VdslCpeConfigProfile    

    /**
    * The class and profile IDs for the EfmPortProfile record type
    */
    public static final class EfmPortProfile {
       public static final String profileName = "EfmPort";
       public static final String recordName = "EfmPortProfileRecord";
    }    //End of EfmPortProfile
    /**
    * The class and profile IDs for the PmeProfile record type
    */
    public static final class PmeProfile {
       public static final String profileName = "PmeProfile";
       public static final String recordName = "PmeProfileRecord";
    }    //End of PmeProfile

    /**
    * The class and profile IDs for the IsdnAlarmProfile record type
    */
    public static final class IsdnAlarmProfile {
       public static final String profileName = "IsdnAlarmProfile";
       public static final String recordName = "IsdnAlarmProfileRecord";
    }    //End of IsdnAlarmProfile


    /**
    * The class and profile IDs for the FxoCfg record type
    */
    public static final class FxoCfg {
       public static final String profileName = "Fxo_Cfg";
       public static final String recordName = "FxoCfgRecord";
    }    //End of FxoCfg

    /**
    * The class and profile IDs for the FxsCfg record type
    */
    public static final class FxsCfg {
       public static final String profileName = "Fxs_Cfg";
       public static final String recordName = "FxsCfgRecord";
    }    //End of FxsCfg

    /**
    * The class and profile IDs for the FxsTiming record type
    */
    public static final class FxsTiming {
       public static final String profileName = "Fxs_Timing";
       public static final String recordName = "FxsTimingRecord";
    }    //End of FxsTiming

    /**
    * The class and profile IDs for the EmCfg record type
    */
    public static final class EmCfg {
       public static final String profileName = "Em_Cfg";
       public static final String recordName = "EmCfgRecord";
    }    //End of EmCfg

    /**
    * The class and profile IDs for the Atm record type
    */
    public static final class Atm {
       public static final String profileName = "Atm_If_Cfg_Store";
       public static final String recordName = "AtmRecord";
    }    //End of Atm


    /**
    * The class and profile IDs for the AtmVcl record type
    */
    public static final class AtmVcl {
       public static final String profileName = "Atm_Vcl_Entry_Store";
       public static final String recordName = "AtmVclRecord";
    }    //End of AtmVcl

    /**
    * The class and profile IDs for the Aal2Vcl record type
    */
    public static final class Aal2Vcl {
       public static final String profileName = "Aal2Vcl";
       public static final String recordName = "Aal2VclRecord";
    }    //End of Aal2Vcl

    /**
    * The class and profile IDs for the Aal2Cid record type
    */
    public static final class Aal2Cid {
       public static final String profileName = "Aal2Cid";
       public static final String recordName = "Aal2CidRecord";
    }    //End of Aal2Cid

    /**
    * The class and profile IDs for the Aal2Elcp record type
    */
    public static final class Aal2Elcp {
       public static final String profileName = "Aal2ElcpPort";
       public static final String recordName = "Aal2ElcpRecord";
    }    //End of Aal2Elcp

    /**
    * The class and profile IDs for the AtmVpl record type
    */
    public static final class AtmVpl {
       public static final String profileName = "Atm_Vpl_Entry_Store";
       public static final String recordName = "AtmVplRecord";
    }    //End of AtmVpl

    /**
    * The class and profile IDs for the AtmVpi record type
    */
    public static final class AtmVpi {
       public static final String profileName = "Atm_Vpi_Profile";
       public static final String recordName = "AtmVpiRecord";
    }    //End of AtmVpi

    /**
    * The class and profile IDs for the Ces record type
    */
    public static final class Ces {
       public static final String profileName = "Ces_Config";
       public static final String recordName = "CesRecord";
    }    //End of Ces

    /**
    * The class and profile IDs for the AtmTrafDesc record type
    */
    public static final class AtmTrafDesc {
       public static final String profileName = "Atm_Traf_Descr_Entry_Store";
       public static final String recordName = "AtmTrafDescRecord";
    }    //End of AtmTrafDesc

    /**
    * The class and profile IDs for the AtmTrafContainer record type
    */
    public static final class AtmTrafContainer {
       public static final String profileName = "OltTrafficContainer";
       public static final String recordName = "AtmTrafContainerRecord";
    }    //End of AtmTrafContainer

    /**
    * The class and profile IDs for the McastControlList record type
    */
    public static final class McastControlList {
       public static final String profileName = "MCast_Control_List_Entry";
       public static final String recordName = "McastControlListRecord";
    }    //End of McastControlList

    /**
    * The class and profile IDs for the RadiusClient record type
    */
    public static final class RadiusClient {
       public static final String profileName = "Radius_Client_Entry";
       public static final String recordName = "RadiusClientRecord";
    }    //End of RadiusClient

    /**
    * The class and profile IDs for the BridgeCfg record type
    */
    public static final class BridgeCfg {
       public static final String profileName = "Bridge_Config_Entry";
       public static final String recordName = "BridgeCfgRecord";
    }    //End of BridgeCfg


    /**
    * The class and profile IDs for the PacketRuleCfg record type
    */
    public static final class PacketRuleCfg {
       public static final String profileName = "Packet_Rule_Entry";
       /**
        * This deliberately reuses BridgeCfgRecord; packet rule entries are parsed like bridge
        * config entries.
        */
       public static final String recordName = "BridgeCfgRecord";
    }    //End of PacketRuleCfg

    /**
    * The class and profile IDs for the AtmCrossConn record type
    */
    public static final class AtmCrossConn {
       public static final String profileName = "Atm_Vc_Cc_Profile";
       public static final String recordName = "AtmCrossConnRecord";
    }    //End of AtmCrossConn

    /**
    * The class and profile IDs for the AtmVpCrossConn record type
    */
    public static final class AtmVpCrossConn {
       public static final String profileName = "Atm_Vp_Cc_Profile";
       public static final String recordName = "AtmVpCrossConnRecord";
    }    //End of AtmVpCrossConn

    /**
    * The class and profile IDs for the AtmVclRate record type
    */
    public static final class AtmVclRate {
       public static final String profileName = "Atm_Vcl_Rate_Store";
       public static final String recordName = "AtmVclRateRecord";
    }    //End of AtmVclRate

    /**
    * The class and profile IDs for the Ip record type
    */
    public static final class Ip {
       public static final String profileName = "IP_Interface_Record";
       public static final String recordName = "IpRecord";
    }    //End of Ip

    /**
    * The class and profile IDs for the Bridge record type
    */
    public static final class Bridge {
       public static final String profileName = "BRIDGE_Interface_Record";
       public static final String recordName = "BridgeRecord";
    }    //End of Bridge

    /**
    * The class and profile IDs for the StaticBridge record type
    */
    public static final class StaticBridge {
       public static final String profileName = "Static_Bridge";
       public static final String recordName = "StaticBridgeRecord";
    }    //End of StaticBridge

    /**
    * The class and profile IDs for the DHCPDefault record type
    */
    public static final class DHCPDefault {
       public static final String profileName = "DHCP_Server_Options";
       public static final String recordName = "DHCPDefaultRecord";
    }    //End of DHCPDefault

    /**
    * The class and profile IDs for the DHCPHost record type
    */
    public static final class DHCPHost {
       public static final String profileName = "DHCP_Server_Host";
       public static final String recordName = "DHCPHostRecord";
    }    //End of DHCPHost

    /**
    * The class and profile IDs for the DHCPSubnet record type
    */
    public static final class DHCPSubnet {
       public static final String profileName = "DHCP_Server_Subnet";
       public static final String recordName = "DHCPSubnetRecord";
    }    //End of DHCPSubnet

    /**
    * The class and profile IDs for the DHCPGroup record type
    */
    public static final class DHCPGroup {
       public static final String profileName = "DHCP_Server_Group";
       public static final String recordName = "DHCPGroupRecord";
    }    //End of DHCPGroup

    /**
    * The class and profile IDs for the DHCPLease record type
    */
    public static final class DHCPLease {
       public static final String profileName = "DHCP_Server_Lease";
       public static final String recordName = "DHCPLeaseRecord";
    }    //End of DHCPLease

    /**
    * The class and profile IDs for the IpStaticRoute record type
    */
    public static final class IpStaticRoute {
       public static final String profileName = "Static_Route";
       public static final String recordName = "IpStaticRouteRecord";
    }    //End of IpStaticRoute

    /**
    * The class and profile IDs for the IpRip2Global record type
    */
    public static final class IpRip2Global {
       public static final String profileName = "RIP_Global_Config";
       public static final String recordName = "IpRip2GlobalRecord";
    }    //End of IpRip2Global

    /**
    * The class and profile IDs for the IpRip2Config record type
    */
    public static final class IpRip2Config {
       public static final String profileName = "RIP_IfConfig";
       public static final String recordName = "IpRip2ConfigRecord";
    }    //End of IpRip2Config

    /**
    * The class and profile IDs for the IpDnsResolverHost record type
    */
    public static final class IpDnsResolverHost {
       public static final String profileName = "Hosts_Resource";
       public static final String recordName = "IpDnsResolverHostRecord";
    }    //End of IpDnsResolverHost

    /**
    * The class and profile IDs for the IpDnsResolverConfig record type
    */
    public static final class IpDnsResolverConfig {
       public static final String profileName = "Resolv_Resource";
       public static final String recordName = "IpDnsResolverConfigRecord";
    }    //End of IpDnsResolverConfig

    /**
    * The class and profile IDs for the IpNetToMedia record type
    */
    public static final class IpNetToMedia {
       public static final String profileName = "IPNetToMedia_Resource";
       public static final String recordName = "IpNetToMediaRecord";
    }    //End of IpNetToMedia

    /**
    * The class and profile IDs for the IpAliasAddr record type
    */
    public static final class IpAliasAddr {
       public static final String profileName = "IP_Alias_Record";
       public static final String recordName = "IpAliasAddrRecord";
    }    //End of IpAliasAddr

    /**
    * The class and profile IDs for the IpDhcpClientResource record type
    */
    public static final class IpDhcpClientResource {
       public static final String profileName = "DHCP_Client_Resource";
       public static final String recordName = "IpDhcpClientResourceRecord";
    }    //End of IpDhcpClientResource

    /**
    * The class and profile IDs for the IpDhcpClientIf record type
    */
    public static final class IpDhcpClientIf {
       public static final String profileName = "DHCP_Client_Lease_Resource";
       public static final String recordName = "IpDhcpClientIfRecord";
    }    //End of IpDhcpClientIf

    /**
    * The class and profile IDs for the IpConfig record type
    */
    public static final class IpConfig {
       public static final String profileName = "IPGlobal_Config_Resource";
       public static final String recordName = "IpConfigRecord";
    }    //End of IpConfig

    /**
    * The class and profile IDs for the IpFilterSpec record type
    */
    public static final class IpFilterSpec {
       public static final String profileName = "IP_Filter_Spec";
       public static final String recordName = "IpFilterSpecRecord";
    }    //End of IpFilterSpec

    /**
    * The class and profile IDs for the IpFilterStmt record type
    */
    public static final class IpFilterStmt {
       public static final String profileName = "IP_Filter_Statement";
       public static final String recordName = "IpFilterStmtRecord";
    }    //End of IpFilterStmt

    /**
    * The class and profile IDs for the IpUnnumbered record type
    */
    public static final class IpUnnumbered {
       public static final String profileName = "IP_Unnumbered_Record";
       public static final String recordName = "IpUnnumberedRecord";
    }    //End of IpUnnumbered

    /**
    * The class and profile IDs for the Gr303Ig record type
    */
    public static final class Gr303Ig {
       public static final String profileName = "GR303_IG";
       public static final String recordName = "Gr303IgRecord";
    }    //End of Gr303Ig

    /**
    * The class and profile IDs for the Gr303IgCtrl record type
    */
    public static final class Gr303IgCtrl {
       public static final String profileName = "GR303_IG_Control_Channel";
       public static final String recordName = "Gr303IgCtrlRecord";
    }    //End of Gr303IgCtrl

    /**
    * The class and profile IDs for the Gr303Crv record type
    */
    public static final class Gr303Crv {
       public static final String profileName = "GR303_IG_CRV";
       public static final String recordName = "Gr303CrvRecord";
    }    //End of Gr303Crv

    /**
    * The class and profile IDs for the Gr303LineMap record type
    */
    public static final class Gr303LineMap {
       public static final String profileName = "DS1_Line_Mapping";
       public static final String recordName = "Gr303LineMapRecord";
    }    //End of Gr303LineMap

    /**
    * The class and profile IDs for the V52Ig record type
    */
    public static final class V52Ig {
       public static final String profileName = "V52_IG";
       public static final String recordName = "V52IgRecord";
    }    //End of V52Ig

    /**
    * The class and profile IDs for the V52IgLapv record type
    */
    public static final class V52IgLapv {
       public static final String profileName = "V52_IG_Lapv";
       public static final String recordName = "V52IgLapvRecord";
    }    //End of V52IgLapv

    /**
    * The class and profile IDs for the V52Link record type
    */
    public static final class V52Link {
       public static final String profileName = "V52_Link";
       public static final String recordName = "V52LinkRecord";
    }    //End of V52Link

    /**
    * The class and profile IDs for the V52CChannel record type
    */
    public static final class V52CChannel {
       public static final String profileName = "V52_CChannel";
       public static final String recordName = "V52CChannelRecord";
    }    //End of V52CChannel

    /**
    * The class and profile IDs for the V52CPath record type
    */
    public static final class V52CPath {
       public static final String profileName = "V52_CPath";
       public static final String recordName = "V52CPathRecord";
    }    //End of V52CPath

    /**
    * The class and profile IDs for the V52UserPort record type
    */
    public static final class V52UserPort {
       public static final String profileName = "V52_User_Port";
       public static final String recordName = "V52UserPortRecord";
    }    //End of V52UserPort

    /**
    * The class and profile IDs for the ApsChannel record type
    */
    public static final class ApsChannel {
       public static final String profileName = "Aps_Channel";
       public static final String recordName = "ApsChannel";
    }    //End of ApsChannel

    /**
    * The class and profile IDs for the ApsGroup record type
    */
    public static final class ApsGroup {
       public static final String profileName = "Aps_Group";
       public static final String recordName  = "ApsGroup";
    }    //End of ApsGroup

    /**
    * The class and profile IDs for the Subscriber record type
    */
    public static final class Subscriber {
       public static final String profileName = "Subscriber_Profile";
       public static final String recordName  = "SubscriberRecord";
    }    //End of Subscriber

    /**
    * The class and profile IDs for the SubscriberDataConn record type
    */
    public static final class SubDataConn {
       public static final String profileName = "Subscriber_Data_Profile";
       public static final String recordName  = "SubDataConnRecord";
    }    //End of SubscriberDataConn

    /**
    * The class and profile IDs for the SubscriberVoiceConn record type
    */
    public static final class SubVoiceConn {
       public static final String profileName = "Subscriber_Voice_Profile";
       public static final String recordName  = "SubVoiceConnRecord";
    }    //End of SubscriberVoiceConn

    /**
    * The class and profile IDs for the Aal2VoiceEpt record type
    */
    public static final class Aal2VoiceEpt {
       public static final String profileName = "Subscriber_Voice_AAL2_Profile";
       public static final String recordName  = "Aal2VoiceEptRecord";
    }    //End of Aal2VoiceEpt

    /**
    * The class and profile IDs for the ElcpAal2VoiceEpt record type
    */
    public static final class ElcpAal2VoiceEpt {
       public static final String profileName = "Subscriber_Voice_Elcp_Aal2";
       public static final String recordName  = "ElcpAal2VoiceEptRecord";
    }    //End of ElcpAal2VoiceEpt

    /**
    * The class and profile IDs for the Gr303VoiceEpt record type
    */
    public static final class Gr303VoiceEpt {
       public static final String profileName = "Subscriber_Voice_GR303_Profile";
       public static final String recordName  = "Gr303VoiceEptRecord";
    }    //End of Gr303VoiceEpt

    /**
    * The class and profile IDs for the V52VoiceEpt record type
    */
    public static final class V52VoiceEpt {
       public static final String profileName = "Subscriber_Voice_V52_Profile";
       public static final String recordName  = "V52VoiceEptRecord";
    }    //End of V52VoiceEpt

    /**
    * The class and profile IDs for the PotsVoiceEpt record type
    */
    public static final class PotsVoiceEpt {
       public static final String profileName = "Subscriber_Voice_Pots_Profile";
       public static final String recordName  = "PotsVoiceEptRecord";
    }    //End of PotsVoiceEpt

    /**
    * The class and profile IDs for the EbsVoiceEpt record type
    */
    public static final class EbsVoiceEpt {
       public static final String profileName = "Subscriber_Voice_Ebs_Profile";
       public static final String recordName  = "EbsVoiceEptRecord";
    }    //End of EbsVoiceEpt

    /**
    * The class and profile IDs for the DsOneVoiceEpt record type
    */
    public static final class DsOneVoiceEpt {
       public static final String profileName = "Subscriber_Voice_Ds1_Profile";
       public static final String recordName  = "DsOneVoiceEptRecord";
    }    //End of DsOneVoiceEpt

    /**
    * The class and profile IDs for the IsdnSigVoiceEpt record type
    */
    public static final class IsdnSigVoiceEpt {
       public static final String profileName = "Subscriber_Voice_IsdnSig_Profile";
       public static final String recordName  = "IsdnSigVoiceEptRecord";
    }    //End of IsdnSigVoiceEpt

    /**
    * The class and profile IDs for the IsdnVoiceEpt record type
    */
    public static final class IsdnVoiceEpt {
       public static final String profileName = "Subscriber_Voice_Isdn_Profile";
       public static final String recordName  = "IsdnVoiceEptRecord";
    }    //End of IsdnVoiceEpt

    /**
    * The class and profile IDs for the VoipVoiceEpt record type
    */
    public static final class VoipVoiceEpt {
       public static final String profileName = "Subscriber_Voice_Voip_Profile";
       public static final String recordName  = "VoipVoiceEptRecord";
    }    //End of VoipVoiceEpt

    /**
    * The class and profile IDs for the IsdnSig record type
    */
    public static final class IsdnSig {
       public static final String profileName = "Isdn_Sig_Entry";
       public static final String recordName = "IsdnSigRecord";
    }    //End of IsdnSig


   /**
    * The class and profile IDs for the IsdnLapd record type
    */
    public static final class IsdnLapd {
       public static final String profileName = "Isdn_Lapd_Entry";
       public static final String recordName = "IsdnLapdRecord";
    }    //End of IsdnLapd

    /**
    * The class and profile IDs for the VoiceSystem record type
    */
    public static final class VoiceSystem {
       public static final String profileName = "Voice_System_Profile";
       public static final String recordName = "VoiceSystemRecord";
    }    //End of VoiceSystem

    /**
    * The class and profile IDs for the SipDialPlan record type
    */
    public static final class SipDialPlan {
       public static final String profileName = "Sip_Dial_Plan_Profile";
       public static final String recordName = "SipDialPlanRecord";
    }    //End of SipDialPlan

    /**
    * The class and profile IDs for the SipExpiresTimer record type
    */
    public static final class SipExpiresTimer {
       public static final String profileName = "Sip_Expires_Timer_Cfg";
       public static final String recordName = "SipExpiresTimerRecord";
    }    //End of SipExpiresTimer

    /**
    * The class and profile IDs for the MaliciousCaller record type
    */
    public static final class MaliciousCaller {
       public static final String profileName = "Malicious_Caller_Profile";
       public static final String recordName = "MaliciousCallerRecord";
    }    //End of MaliciousCaller

    /**
    * The class and profile IDs for the Ppp record type
    */
    public static final class Ppp {
       public static final String profileName = "PPP_Interface_Profile";
       public static final String recordName = "PppRecord";
    }    //End of Ppp

    /**
    * The class and profile IDs for the PppLcp record type
    */
    public static final class PppLcp {
       public static final String profileName = "PPP_LCP_Profile";
       public static final String recordName = "PppLcpRecord";
    }    //End of PppLcp

    /**
    * The class and profile IDs for the PppNcp record type
    */
    public static final class PppNcp {
       public static final String profileName = "PPP_NCP_Profile";
       public static final String recordName = "PppNcpRecord";
    }    //End of PppNcp

    /**
    * The class and profile IDs for the PppAuth record type
    */
    public static final class PppAuth {
       public static final String profileName = "PPP_Auth_Profile";
       public static final String recordName = "PppAuthRecord";
    }    //End of PppAuth

    /**
    * The class and profile IDs for the NTP record type
    */
    public static final class Ntp {
       public static final String profileName = "Ntp_Client_Config_Profile";
       public static final String recordName = "NtpRecord";
    }    //End of Ntp

    /**
    * The class and profile IDs for the UlcConfig record type
    */
    public static final class UlcConfig {
       public static final String profileName = "Ulc_Config_Profile";
       public static final String recordName = "UlcConfigRecord";
    }    //End of UlcConfig

    /**
    * The class and profile IDs for the Olt record type
    */
    public static final class Olt {
       public static final String profileName = "OltConfigProfile";
       public static final String recordName = "OltRecord";
    }    //End of Olt

    /**
    * The class and profile IDs for the OltOnu record type
    */
    public static final class OltOnu {
       public static final String profileName = "OltOnuConfigProfile";
       public static final String recordName = "OltOnuRecord";
    }    //End of OltOnu


      /**
    * The class and profile IDs for the Onu record type
    */
    public static final class Onu {
       public static final String profileName = "OnuConfigProfile";
       public static final String recordName = "OnuRecord";
    }    //End of Onu


    /**
    * The class and profile IDs for the Vdsl record type
    */
    public static final class Vdsl {
       public static final String profileName = "Vdsl_ConfigProfile";
       public static final String recordName = "VdslRecord";
    }    //End of Vdsl


    /**
    * The class and profile IDs for the VideoSystemConfig record type
    */
    public static final class VideoSystemConfig {
       public static final String profileName = "Video_System_Profile";
       public static final String recordName = "VideoSystemConfigRecord";
    }    //End of VideoSystemConfig

    /**
    * The class and profile IDs for the MulticastMap record type
    */
    public static final class MulticastMap {
       public static final String profileName = "Atm_Vcl_To_Multicast_Map_Profile";
       public static final String recordName = "MulticastMapRecord";
    }    //End of MulticastMap

    /**
    * The class and profile IDs for the VideoMulticastSource record type
    */
    public static final class VideoMulticastSource {
       public static final String profileName = "Video_Multicast_Source";
       public static final String recordName = "VideoMulticastSourceRecord";
    }    //End of VideoMulticastSource

    /**
    * The class and profile IDs for the VideoInterface record type
    */
    public static final class VideoInterface {
       public static final String profileName = "Video_Interface";
       public static final String recordName = "VideoInterfaceRecord";
    }    //End of VideoInterface

    /**
    * The class and profile IDs for the VoipSystemConfig record type
    */
    public static final class VoipSystemConfig {
       public static final String profileName = "Voip_System_Profile";
       public static final String recordName = "VoipSystemConfigRecord";
    }    //End of VoipSystemConfig

    /**
    * The class and profile IDs for the VoipServer record type
    */
    public static final class VoipServer {
       public static final String profileName = "Voip_Server_Entry";
       public static final String recordName = "VoipServerRecord";
    }    //End of VoipServer

    /**
    * The class and profile IDs for the IuaServer record type
    */
    public static final class IuaServer {
       public static final String profileName = "Iua_Server_Entry";
       public static final String recordName = "IuaServerRecord";
    }    //End of IuaServer

    /**
    * The class and profile IDs for the RprConfig record type
    */
    public static final class RprConfig {
       public static final String profileName = "Rpr_Profile";
       public static final String recordName = "RprConfigRecord";
    }    //End of RprConfig

    /**
    * The class and profile IDs for the GponOlt record type
    */
    public static final class GponOlt {
       public static final String profileName = "GponOltConfigProfile";
       public static final String recordName = "GponOltRecord";
    }    //End of Gpon Olt

    /**
    * The class and profile IDs for the GponOltOnu record type
    */
    public static final class GponOltOnu {
       public static final String profileName = "GponOltOnuConfigProfile";
       public static final String recordName = "GponOltOnuRecord";
    }    //End of Gpon OltOnu

    /**
    * The class and profile IDs for the GponOnuMeProfile record type
    */
    public static final class GponOnuMeProfile {
       public static final String profileName = "GponOnuOmciMEProfile";
       public static final String recordName = "GponOnuOmciMERecord";
    }    //End of Gpon Onu ME Profile

    /**
    * The class and profile IDs for the GponOnuGenericProfile record type
    */
    public static final class GponOnuGenericProfile {
       public static final String profileName = "GponOnuOmciGenericProfile";
       public static final String recordName = "GponOnuOmciGenericRecord";
    }    //End of GponOnuGenericProfile

    /**
    * The class and profile IDs for the GponOnuSpecificProfile record type
    */
    public static final class GponOnuSpecificProfile {
       public static final String profileName = "GponOnuOmciSpecificProfile";
       public static final String recordName = "GponOnuOmciSpecificRecord";
    }    //End of GponOnuSpecificProfile

    /**
    * The class and profile IDs for the GponPort record type
    */
    public static final class GponPort {
       public static final String profileName = "GponPortConfigProfile";
       public static final String recordName = "GponPortRecord";
    }    //End of Gpon Port

    /**
    * The class and profile IDs for the GponAllocId record type
    */
    public static final class GponAllocId {
       public static final String profileName = "GponAllocIdProfile";
       public static final String recordName = "GponAllocIdRecord";
    }    //End of Gpon Alloc Id

    /**
    * The class and profile IDs for the GponTrafficProfile record type
    */
    public static final class GponTrafficProfile {
       public static final String profileName = "GponTrafficProfile";
       public static final String recordName = "GponTrafficRecord";
    }    //End of Gpon Traffic

    /**
    * The class and profile IDs for the IpSlaGlobal record type
    */
    public static final class IpSlaGlobal {
       public static final String profileName = "DorvovanIpSLAGlobal";
       public static final String recordName = "IpSlaGlobalRecord";
    }    //End of IpSlaGlobal

    public static final class IpSlaCosAction {
       public static final String profileName = "DorvovanIpSLACosActionEntry";
       public static final String recordName = "IpSlaCosActionRecord";
    }    //End of IpSlaCosAction

    public static final class IpSlaCosMap {
       public static final String profileName = "DorvovanIpSLACosMapEntry";
       public static final String recordName = "IpSlaCosMapRecord";
    }    //End of IpSlaCosMap

    public static final class CpeMgrGroup {
       public static final String profileName = "CpeConfigMgrProf";
       /**
        * This has the same profileName as CpeMgrCfgMgr. Only one table entry exists for it, and
        * that entry yields a CpeMgrCfgMgrRecord.
        */
       public static final String recordName = "CpeMgrGroupRecord";
    }

    public static final class IpSlaStaticPath {
       public static final String profileName = "DorvovanIpSLAStaticPathEntry";
       public static final String recordName = "IpSlaStaticPathRecord";
    }    //End of IpSlaStaticPath

    /**
    * The class and profile IDs for the EtherOamProfile record type
    */
    public static final class EtherOamProfile {
       public static final String profileName = "EtherOamProf";
       public static final String recordName = "EtherOamProfileRecord";
    }    //End of EtherOamProfile

    /**
    * The class and profile IDs for the PhysicalPortDescription record type
    */
    public static final class PhysicalPortDescription {
       public static final String profileName = "Description_Profile";
       public static final String recordName = "PhysicalPortDecriptionRecord";
    }    //End of PhysicalPortDescription

    /**
    * The class and profile IDs for the RemoteSwUpgradeProfile record type
    */
    public static final class RemoteSwUpgradeProfile {
       public static final String profileName = "RemoteSwUpgradeProfile";
       public static final String recordName = "RemoteSwUpgradeRecord";
    }    //End of RemoteSwUpgradeProfile

    /**
    * The class and profile IDs for the CpeMgrCfgMgr record type
    */
    public static final class CpeMgrCfgMgr {
       /**
        * This profile name is shared with CpeMgrGroup; see the CpeConfigMgrProf entry in init.
        */
       public static final String profileName = "CpeConfigMgrProf";
       public static final String recordName = "CpeMgrCfgMgrRecord";
    }    //End of CpeMgrCfgMgr


    /**
    * The class and profile IDs for the CpeMgrDnldServer record type
    */
    public static final class CpeMgrDnldServer {
       public static final String profileName = "CpeCfgMgrDwnldSrvrProf";
       public static final String recordName = "CpeMgrDnldServerRecord";
    }    //End of CpeMgrDnldServer
    
    /**
    * The class and profile IDs for the CpeMgrMember record type
    */
    public static final class CpeMgrMember {
       public static final String profileName = "CpeConfigMgrMemberProf";
       public static final String recordName = "CpeMgrMemberRecord";
    }    //End of CpeMgrMember    
    
    /**
    * The class and profile IDs for the CpeMgrMemberStatus record type
    */
    public static final class CpeMgrMemberStatus {
       public static final String profileName = "CpeConfigMgrMemberStats";
       public static final String recordName = "CpeMgrMemberStatusRecord";
    }    //End of CpeMgrMemberStatus        
    
       /**
    * The class and profile IDs for the CpeMgrGlobal record type
    */
    public static final class CpeMgrGlobal {
       public static final String profileName = "CpeMgrGlobalProf";
       public static final String recordName = "CpeMgrGlobalRecord";
    }    //End of CpeMgrGlobal


    /**
    * The class and profile IDs for the DynOmciCpeConnection record type
    */
    public static final class DynOmciCpeConnection {
       public static final String profileName = "CpeConnection";
       public static final String recordName = "CpeConnectionRecord";
    }    //End of DynOmciCpeConnection

    /**
    * The class and profile IDs for the DynOmciCpeVoipServer record type
    */
    public static final class DynOmciCpeVoipServer {
       public static final String profileName = "CpeVoipServer";
       public static final String recordName = "CpeVoipServerRecord";
    }    //End of DynOmciCpeVoipServer

    /**
    * The class and profile IDs for the DynOmciCpeVoipSubscriber record type
    */
    public static final class DynOmciCpeVoipSubscriber {
       public static final String profileName = "CpeVoipSubscriber";
       public static final String recordName = "CpeVoipSubscriberRecord";
    }    //End of DynOmciCpeVoipSubscriber

    /**
    * The class and profile IDs for the DynOmciCpePweSubscriber record type
    */
    public static final class DynOmciCpePweSubscriber {
       public static final String profileName = "CpePweSubscriber";
       public static final String recordName = "CpePweSubscriberRecord";
    }    //End of DynOmciCpePweSubscriber

    /**
    * The class and profile IDs for the DynOmciCpeIp record type
    */
    public static final class DynOmciCpeIp {
       public static final String profileName = "CpeIp";
       public static final String recordName = "CpeIpRecord";
    }    //End of DynOmciCpeIp

    /**
    * The class and profile IDs for the DynOmciCpeSipDialPlan record type
    */
    public static final class DynOmciCpeSipDialPlan {
       public static final String profileName = "CpeSipDialPlan";
       public static final String recordName = "CpeSipDialPlanRecord";
    }    //End of DynOmciCpeSipDialPlan

    /**
    * The class and profile IDs for the DynOmciCpeVoipFeatures record type
    */
    public static final class DynOmciCpeVoipFeatures {
       public static final String profileName = "CpeVoipFeatures";
       public static final String recordName = "CpeVoipFeaturesRecord";
    }    //End of DynOmciCpeVoipFeatures

    /**
    * The class and profile IDs for the DynOmciCpeVoipMedia record type
    */
    public static final class DynOmciCpeVoipMedia {
       public static final String profileName = "CpeVoipMedia";
       public static final String recordName = "CpeVoipMediaRecord";
    }    //End of DynOmciCpeVoipMedia

    /**
    * The class and profile IDs for the DynOmciCpeEthSubscriber record type
    */
    public static final class DynOmciCpeEthSubscriber {
       public static final String profileName = "CpeEthSubscriber";
       public static final String recordName = "CpeEthSubscriberRecord";
    }    //End of DynOmciCpeEthSubscriber

    /**
    * The class and profile IDs for the DynOmciCpeVideo record type
    */
    public static final class DynOmciCpeVideo {
       public static final String profileName = "CpeVideo";
       public static final String recordName = "CpeVideoRecord";
    }    //End of DynOmciCpeVideo

    /**
    * The class and profile IDs for the DynOmciCpeVideoAcl record type
    */
    public static final class DynOmciCpeVideoAcl {
       public static final String profileName = "CpeVideoAccessControl";
       public static final String recordName = "CpeVideoAccessControlRecord";
    }    //End of DynOmciCpeVideoAcl

    /**
    * The class and profile IDs for the DynOmciCpeIpServer record type
    */
    public static final class DynOmciCpeIpServer {
       public static final String profileName = "CpeIpServer";
       public static final String recordName = "CpeIpServerRecord";
    }    //End of DynOmciCpeIpServer

    /**
    * The class and profile IDs for the DynOmciCpePwe record type
    */
    public static final class DynOmciCpePwe {
       public static final String profileName = "CpePwe";
       public static final String recordName = "CpePweRecord";
    }    //End of DynOmciCpePwe

    /**
    * The class and profile IDs for the DynOmciCpeRfSubscriber record type
    */
    public static final class DynOmciCpeRfSubscriber {
       public static final String profileName = "CpeRfSubscriber";
       public static final String recordName = "CpeRfSubscriberRecord";
    }    //End of DynOmciCpeRfSubscriber

    /**
    * The class and profile IDs for the DynOmciCpeTrafficMgmt record type
    */
    public static final class DynOmciCpeTrafficMgmt {
       public static final String profileName = "CpeTrafficManagement";
       public static final String recordName = "CpeTrafficManagementRecord";
    }    //End of DynOmciCpeTrafficMgmt

   /**
    * A mapping table used to map profiles to records.
    * This mapping uses the profileName as the hashtable key.
    */
   public static final Hashtable PROFILE_RECORD_MAPPING = init();

  /**
    * Initializes the Hashtable, <b>PROFILE_RECORD_MAPPING</b> of the
    * RecordMapping class.
    * This hashtable maps profile names to an instance of their associated
    * Record class.
    */
   private static final Hashtable init() {
      //Create the Hashtable with an initial capacity of 148
      Hashtable hTable = new Hashtable(148);
      
      // Keys here are string literals repeated from the nested classes' profileName constants, not
      // references to them. Renaming a constant does not change this table, and the two must be
      // kept in step by hand. A second put with the same key would silently replace the earlier
      // entry, since Hashtable.put overwrites.
      hTable.put("Aal2Cid", new Aal2CidRecord());
      hTable.put("Aal2Vcl", new Aal2VclRecord());
      hTable.put("Subscriber_Voice_AAL2_Profile", new Aal2VoiceEptRecord());
      hTable.put("Subscriber_Voice_Elcp_Aal2", new ElcpAal2VoiceEptRecord());
      // "Community_Access_Profile" is the profileName of both AccessList and AccessListEntryList.
      // Both resolve to this one AccessListRecord instance.
      hTable.put("Community_Access_Profile", new AccessListRecord());
      hTable.put("Adsl_Profile", new AdslRecord());
      hTable.put("Adsl_Co_Profile", new AdslCoProfileRecord());
      hTable.put("Adsl_Cpe_Profile", new AdslCpeProfileRecord());
      hTable.put("Aps_Channel", new ApsChannelRecord());
      hTable.put("Aps_Group", new ApsGroupRecord());
      hTable.put("Atm_If_Cfg_Store", new AtmRecord());
      hTable.put("Atm_Vc_Cc_Profile", new AtmCrossConnRecord());
      hTable.put("Aal2ElcpPort", new Aal2ElcpRecord());
      // Atm_Cc_Profile has no nested constant class of its own. It still maps to
      // AtmCrossConnRecord, through an instance separate from the Atm_Vc_Cc_Profile entry.
      hTable.put("Atm_Cc_Profile", new AtmCrossConnRecord());
      hTable.put("Atm_Vp_Cc_Profile", new AtmVpCrossConnRecord());
      hTable.put("Atm_Traf_Descr_Entry_Store", new AtmTrafDescRecord());
      hTable.put("OltTrafficContainer", new AtmTrafContainerRecord());
      hTable.put("MCast_Control_List_Entry", new McastControlListRecord());
      hTable.put("Bridge_Config_Entry", new BridgeCfgRecord());
      // Packet rules reuse BridgeCfgRecord, matching PacketRuleCfg.recordName. This is still a
      // separate instance from the Bridge_Config_Entry one.
      hTable.put("Packet_Rule_Entry", new BridgeCfgRecord());
      hTable.put("Atm_Vcl_Entry_Store", new AtmVclRecord());
      hTable.put("Atm_Vcl_Rate_Store", new AtmVclRateRecord());
      hTable.put("Ces_Config", new CesRecord());
      hTable.put("Atm_Vpl_Entry_Store", new AtmVplRecord());
      hTable.put("Atm_Vpi_Profile", new AtmVpiRecord());
      hTable.put("BRIDGE_Interface_Record", new BridgeRecord());
      hTable.put("Static_Bridge", new StaticBridgeRecord());
      hTable.put("Card_Profile", new CardRecord());
      hTable.put("ModuleForType", new CardDefaultRecord());
      hTable.put("Num2Str_Profile", new CardExternalRelayRecord());
      hTable.put("Community_Profile", new CommunityRecord());
      hTable.put("Port_Access", new PortAccessControlRecord());
      hTable.put("DHCP_Server_Options", new DHCPDefaultRecord());
      hTable.put("DHCP_Server_Group", new DHCPGroupRecord());
      hTable.put("DHCP_Server_Host", new DHCPHostRecord());
      hTable.put("DHCP_Server_Lease", new DHCPLeaseRecord());
      hTable.put("DHCP_Server_Subnet", new DHCPSubnetRecord());
      hTable.put("Ds3_Profile", new DS3Record());
      hTable.put("DslConfigProfile", new DSLRecord());
      hTable.put("DslAlarmProfile", new DSLAlarmProfileRecord());
      hTable.put("Ds1_Profile", new DSOneRecord());
      hTable.put("EtherProfile", new EtherRecord());
      hTable.put("GponOltConfigProfile", new GponOltRecord());
      hTable.put("GponOltOnuConfigProfile", new GponOltOnuRecord());
      hTable.put("GponOnuOmciMEProfile", new GponOnuMeProfileRecord());
      hTable.put("GponOnuOmciGenericProfile", new GponOnuGenericProfileRecord());
      hTable.put("GponOnuOmciSpecificProfile", new GponOnuSpecificProfileRecord());
      hTable.put("GponPortConfigProfile", new GponPortRecord());
      hTable.put("GponAllocIdProfile", new GponAllocIdRecord());
      hTable.put("GponTrafficProfile", new GponTrafficRecord());
      hTable.put("GR303_IG_CRV", new Gr303CrvRecord());
      hTable.put("GR303_IG", new Gr303IgRecord());
      hTable.put("GR303_IG_Control_Channel", new Gr303IgCtrlRecord());
      hTable.put("DS1_Line_Mapping", new Gr303LineMapRecord());
      hTable.put("Subscriber_Voice_GR303_Profile", new Gr303VoiceEptRecord());
      hTable.put("Hdsl2ConfigProfile", new Hdsl2ProfileRecord());
      // IfTranslateRecord and IfStackRecord are not imported, so they resolve from this package.
      // The "If_Translate_Record" and "If_Stack_Record" keys match the IfTranslate and IfStack
      // constants.
      hTable.put("If_Translate_Record", new IfTranslateRecord());
      hTable.put("If_Stack_Record", new IfStackRecord());
      hTable.put("IMA_Group_Profile", new ImaRecord());
      hTable.put("IP_Interface_Record", new IpRecord());
      hTable.put("IP_Alias_Record", new IpAliasAddrRecord());
      hTable.put("IPGlobal_Config_Resource", new IpConfigRecord());
      hTable.put("DHCP_Client_Lease_Resource", new IpDhcpClientIfRecord());
      hTable.put("DHCP_Client_Resource", new IpDhcpClientResourceRecord());
      hTable.put("Resolv_Resource", new IpDnsResolverConfigRecord());
      hTable.put("Hosts_Resource", new IpDnsResolverHostRecord());
      hTable.put("IP_Filter_Spec", new IpFilterSpecRecord());
      hTable.put("IP_Filter_Statement", new IpFilterStmtRecord());
      hTable.put("IPNetToMedia_Resource", new IpNetToMediaRecord());
      hTable.put("RIP_IfConfig", new IpRip2ConfigRecord());
      hTable.put("RIP_Global_Config", new IpRip2GlobalRecord());
      hTable.put("Static_Route", new IpStaticRouteRecord());
      hTable.put("IP_Unnumbered_Record", new IpUnnumberedRecord());
      hTable.put("IsdnAlarmProfile", new IsdnAlarmProfileRecord());
      hTable.put("IsdnCfg", new IsdnRecord());
      hTable.put("Subscriber_Voice_Isdn_Profile", new IsdnVoiceEptRecord());
      hTable.put("Mtac_Test", new MtacRecord());
      // NAT profiles share the IsdnRecord class
      hTable.put("NAT_Record", new IsdnRecord());
      hTable.put("Ntp_Client_Config_Profile", new NtpRecord());
      hTable.put("Bulk_Stats_Config_Profile", new BulkStatsConfigRecord());
      hTable.put("Stp_Params", new StpParamsConfigRecord());
      hTable.put("Stp_Bind", new StpBindConfigRecord());
      hTable.put("Bulk_Stat_Profile", new BulkStatsCollectionRecord());
      hTable.put("OltConfigProfile", new OltRecord());
      hTable.put("OltOnuConfigProfile", new OltOnuRecord());
      hTable.put("PAT_Bind", new PATRecord());
      // "If_Cfg" is also the profileName of the Ebs nested class. Because the table has this
      // single entry, that name always resolves to a PotsRecord.
      hTable.put("If_Cfg", new PotsRecord());
      hTable.put("PPP_Interface_Profile", new PppRecord());
      hTable.put("PPP_Auth_Profile", new PppAuthRecord());
      hTable.put("PPP_LCP_Profile", new PppLcpRecord());
      hTable.put("PPP_NCP_Profile", new PppNcpRecord());
      hTable.put("Fxo_Cfg", new FxoCfgRecord());
      hTable.put("Fxs_Cfg", new FxsCfgRecord());
      hTable.put("Em_Cfg", new EmCfgRecord());
      hTable.put("Fxs_Timing", new FxsTimingRecord());
      hTable.put("Subscriber_Voice_Pots_Profile", new PotsVoiceEptRecord());
      hTable.put("Subscriber_Voice_Ebs_Profile", new EbsVoiceEptRecord());
      // Note the lowercase "rs232" in this key. Lookups are case-sensitive, so "RS232_Profile"
      // would fall through to UnSupportRecord.
      hTable.put("rs232_Profile", new RS232Record());
      hTable.put("Radius_Client_Entry", new RadiusClientRecord());
      hTable.put("SdslConfigProfile", new SdslProfileRecord());
      hTable.put("ShdslConfigProfile", new ShdslProfileRecord());
      hTable.put("SONET_Profile", new SonetRecord());
      hTable.put("Subscriber_Data_Profile", new SubDataConnRecord());
      hTable.put("Subscriber_Voice_Profile", new SubVoiceConnRecord());
      hTable.put("Subscriber_Profile", new SubscriberRecord());
      hTable.put("System_Profile", new SystemRecord());
      hTable.put("ZhoneS100Env", new S100EnvRecord());
      hTable.put("SystemClockProfile", new SystemClockRecord());
      hTable.put("Trap_Destination", new TrapConfigRecord());
      hTable.put("DSCP_Profile", new Dscp2CosRecord());
      hTable.put("Ulc_Config_Profile", new UlcConfigRecord());
      hTable.put("V52_CChannel", new V52CChannelRecord());
      hTable.put("V52_CPath", new V52CPathRecord());
      hTable.put("V52_IG", new V52IgRecord());
      hTable.put("V52_IG_Lapv", new V52IgLapvRecord());
      hTable.put("V52_Link", new V52LinkRecord());
      hTable.put("V52_User_Port", new V52UserPortRecord());
      hTable.put("Subscriber_Voice_V52_Profile", new V52VoiceEptRecord());
      hTable.put("Voice_DSP_Default_Profile", new VASPConfigRecord());
      // This key has an underscore; the key "VdslConfigProfile" further down does not. The two are
      // distinct entries with different record classes.
      hTable.put("Vdsl_ConfigProfile", new VdslRecord());
      hTable.put("OnuConfigProfile", new OnuRecord());
      hTable.put("Video_System_Profile", new VideoSystemConfigRecord());
      hTable.put("Atm_Vcl_To_Multicast_Map_Profile", new MulticastMapRecord());
      hTable.put("Video_Multicast_Source", new VideoMulticastSourceRecord());
      hTable.put("Video_Interface", new VideoInterfaceRecord());
      hTable.put("Voip_System_Profile", new VoipSystemConfigRecord());
      hTable.put("Voip_Server_Entry", new VoipServerRecord());
      hTable.put("Iua_Server_Entry", new IuaServerRecord());
      hTable.put("Subscriber_Voice_Voip_Profile", new VoipVoiceEptRecord());
      hTable.put("Voice_System_Profile", new VoiceSystemRecord());
      hTable.put("Sip_Dial_Plan_Profile", new SipDialPlanRecord());
      hTable.put("Sip_Expires_Timer_Cfg", new SipExpiresTimerRecord());
      hTable.put("Malicious_Caller_Profile", new MaliciousCallerRecord());
      hTable.put("Subscriber_Voice_Ds1_Profile", new DsOneVoiceEptRecord());
      hTable.put("Subscriber_Voice_IsdnSig_Profile", new IsdnSigVoiceEptRecord());
      hTable.put("Isdn_Sig_Entry", new IsdnSigRecord());
      hTable.put("Isdn_Lapd_Entry", new IsdnLapdRecord());
      hTable.put("Rpr_Profile", new RprConfigRecord());
      // "VdslConfigProfile" (no underscore) maps to VdslConfigProfileRecord, while
      // "Vdsl_ConfigProfile" above maps to VdslRecord. The VdslConfigProfile nested class names
      // "VdslRecord" as its recordName, but this table, not that constant, decides the class.
      hTable.put("VdslConfigProfile", new VdslConfigProfileRecord());
      hTable.put("VdslCoConfigProfile", new VdslCoConfigProfileRecord());
      hTable.put("VdslCpeConfigProfile", new VdslCpeConfigProfileRecord());
      hTable.put("EfmPort", new EfmPortProfileRecord());
      hTable.put("PmeProfile", new PmeProfileRecord());
      hTable.put("DorvovanIpSLAGlobal", new IpSlaGlobalRecord());
      hTable.put("DorvovanIpSLACosActionEntry", new IpSlaCosActionRecord());
      hTable.put("DorvovanIpSLACosMapEntry", new IpSlaCosMapRecord());
      hTable.put("DorvovanIpSLAStaticPathEntry", new IpSlaStaticPathRecord());
      hTable.put("EtherOamProf", new EtherOamProfileRecord());
      hTable.put("Alarm_Config_Profile", new BondGroupAlarmConfigRecord());
      hTable.put("Description_Profile", new PhysicalPortDescriptionRecord());
      hTable.put("RemoteSwUpgradeProfile", new RemoteSwUpgradeRecord());
      // "CpeConfigMgrProf" is also the profileName of both CpeMgrGroup and CpeMgrCfgMgr. This key
      // is put only once, so a lookup through either constant yields a CpeMgrCfgMgrRecord.
      hTable.put("CpeConfigMgrProf", new CpeMgrCfgMgrRecord());
      hTable.put("CpeCfgMgrDwnldSrvrProf", new CpeMgrDnldServerRecord());
      hTable.put("CpeMgrGlobalProf",new CpeMgrGlobalRecord());
      hTable.put("CpeConfigMgrMemberProf",new CpeMgrMemberRecord());
      hTable.put("CpeConfigMgrMemberStats",new CpeMgrMemberStatusRecord());
      hTable.put("PwStd_Config", new PweStdConfigRecord());

      // These keys have no "Dyn" prefix, unlike the record classes they map to. For example,
      // "CpeIp" resolves to a DynOmciCpeIpRecord. The recordName constants in the DynOmci nested
      // classes ("CpeIpRecord" and so on) do not match those class names either.
      hTable.put("CpeConnection", new DynOmciCpeConnectionRecord());
      hTable.put("CpeVoipServer", new DynOmciCpeVoipServerRecord());
      hTable.put("CpeVoipSubscriber", new DynOmciCpeVoipSubscriberRecord());
      hTable.put("CpePweSubscriber", new DynOmciCpePweSubscriberRecord());
      hTable.put("CpeIp", new DynOmciCpeIpRecord());
      hTable.put("CpeSipDialPlan", new DynOmciCpeSipDialPlanRecord());
      hTable.put("CpeIpServer", new DynOmciCpeIpServerRecord());
      hTable.put("CpeRfSubscriber", new DynOmciCpeRfSubscriberRecord());
      hTable.put("CpeVideo", new DynOmciCpeVideoRecord());
      hTable.put("CpeVideoAccessControl", new DynOmciCpeVideoAclRecord());
      hTable.put("CpeVoipFeatures", new DynOmciCpeVoipFeaturesRecord());
      hTable.put("CpeVoipMedia", new DynOmciCpeVoipMediaRecord());
      hTable.put("CpeEthSubscriber", new DynOmciCpeEthSubscriberRecord());
      hTable.put("CpePwe", new DynOmciCpePweRecord());
      hTable.put("CpeTrafficManagement", new DynOmciCpeTrafficMgmtRecord());

      // The table holds one shared instance per key, created at class initialization. It is never
      // modified after this point by the code in this class.
      return hTable;
   }

  /**
    * Given a profile name, get the corresponding profile record class.
    * @param profileName the name of the profile.
    * @return the Record class corresponding to the profile name given as a
    * parameter, or a new UnSupportRecord if the profile name cannot be found.
    */
    public static final Record getRecordByName(String profileName){
      // Lookup keys only on the profile name, and the match is exact and case-sensitive. Hashtable
      // rejects a null key, so a null profileName throws NullPointerException here rather than
      // falling through to UnSupportRecord.
      Record record = (Record)PROFILE_RECORD_MAPPING.get(profileName);
      // if unable to find given record, return unsupport record
      if (record == null){
         // A new UnSupportRecord is built on every miss and carries the unknown name. A hit
         // returns the one instance stored in the table, so every caller asking for the same
         // profile gets that same object.
         record = new UnSupportRecord(profileName);
      }
    
      // A hit hands out the table's own instance, not a copy. Any state a caller sets on it is
      // seen by every later caller that looks up that profile.
      return record;
   }   //End of getRecordByName
} //end of RecordMapping
