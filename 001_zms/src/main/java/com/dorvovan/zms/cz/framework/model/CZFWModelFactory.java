/*
 * Builds a new container object for one child category of a model object, picked by a type string.
 * createContainer tests the string against the key constants declared here, plus some literal
 * keys, in one ordered if-else chain, and the first test that matches wins. The chosen branch
 * picks the container class and may also set a kind string, a display name from the
 * properties.framework resource bundle, or a supertype. Some branches call the small public getter
 * methods below, each of which builds one container class, and a few build the container on
 * parent.getInstance("Device") instead of on parent. A card parent accepted by
 * TypeUtils.isMalcT1E1Pwe24Card or isMxT1E1Pwe24Card overrides the type entirely, an unmatched
 * type yields null, and every container returned records the exact type string it was asked for.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeConnectionContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeEthSubscriberContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeIpContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeIpServerContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpePweContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpePweSubscriberContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeRfSubscriberContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeSipDialPlanContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeTrafficMgmtContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVideoAclContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVideoContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVoipFeaturesContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVoipMediaContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVoipServerContainer;
import com.dorvovan.zms.cz.framework.model.dynOmci.CZFWDynOmciCpeVoipSubscriberContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Holds no fields of its own: the constants are public string keys and createContainer builds a
 * fresh container on each call, so one instance can serve any number of calls. The getter methods
 * are public, non-final instance methods, so a subclass that overrides one changes what
 * createContainer returns for the matching key.
 */
public class CZFWModelFactory {
    /**
     * Keys are compared with String.equals in createContainer, so matching is exact and case
     * sensitive; "Region", for example, would not take the REGION branch. Several keys also accept
     * a second, underscore spelling written as a literal in the chain, such as "Adsl_Physical"
     * next to ADSL_PHYSICAL.
     */
    public static final String REGION = "region";
    public static final String SUB_REGION = "subRegion";
    public static final String SUB_REGION_ONE = "subRegionOne";
    public static final String SUB_REGION_TWO = "subRegionTwo";
    public static final String SUB_REGION_THREE = "subRegionThree";
    public static final String BAN = "BAN";
    public static final String SECHTOR = "Sechtor";
    public static final String STANDALONE_ZEDGE = "standaloneZEDGE";
    public static final String ATTACHED_ZEDGE = "Attached_IAD";
    public static final String ATTACHED_S100A = "Attached_S100A";
    public static final String SUBSCRIBER_ZEDGE = "SubscriberZEdge";
    public static final String MALC = "MALC";
    public static final String RAPTOR = "Raptor";
    public static final String ZRG = "ZRG";
    public static final String LOCATION = "location";
    public static final String SHELF = "shelf";
    public static final String CARD = "card";
    public static final String PHYSICAL = "physical";
    public static final String T3_PHYSICAL = "t3Physical";
    public static final String T1_PHYSICAL = "t1Physical";
    public static final String E1_PHYSICAL = "e1Physical";
    public static final String T1_CHANNEL = "t1Channel";
    public static final String ZEDGE_PHYSICAL = "zedgePhysical";
    public static final String SECHTOR_PHYSICAL = "sechtorPhysical";
    public static final String MALC100_PHYSICAL = "malc100Physical";
    public static final String RAPTOR50_PHYSICAL = "raptor50Physical";
    public static final String ZRG_PHYSICAL = "zrgPhysical";
    public static final String ZEDGE_6200_PHYSICAL = "zedge6200Physical";
    public static final String ADSL_PHYSICAL = "adslPhysical";
    public static final String VDSL_PHYSICAL = "vdslPhysical";
    public static final String ONU_PHYSICAL = "onuPhysical";
    public static final String COMMUNITY_NAME = "communityName";
    public static final String PORT_ACCESS_CONTROL = "PortAccessControl";
    public static final String TRAP_CONFIG = "trapConfig";
    public static final String DSCP_2_COS = "dscp2cos";
    public static final String MCASTMAP_CONFIG = "MulticastMap";
    public static final String BULK_STATS_CONFIG = "bulkStatsConfig";
    public static final String ACCESS_LIST = "accessList";
    public static final String DHCP_SERVER = "dhcpServer";
    public static final String DHCP_GROUP = "dhcpGroup";
    public static final String DHCP_SUBNET = "dhcpSubnet";
    public static final String DHCP_HOST = "dhcpHost";
    public static final String ROUTING_DOMAIN = "routingDomain";
    public static final String CUSTOMER = "Customer";
    public static final String SUBSCRIBER = "subscriber";
    public static final String SUBSCRIBER_COE_VIEW = "SubscriberDevice";
    public static final String OPERATOR = "operator";
    public static final String OPERATOR_SESSION = "operatorSession";
    public static final String PASSWORD_BLACKLIST = "passwordBlacklist";
    public static final String CLIENTIP_WHITELIST = "clientipWhitelist";
    public static final String CLIENTIP_BLACKLIST = "clientipBlacklist";
    public static final String TRAFFIC_DESCRIPTOR = "TrafficDescriptor";
    public static final String TRAFFIC_CONTAINER = "TrafficContainer";
    public static final String LINE_GROUP = "LineGroup";
    public static final String ATM_LOGICAL = "logical";
    public static final String ATM_VCL = "vcl";
    public static final String ATM_VPL = "vpl";
    public static final String ATM_VPI = "vpi";
    public static final String ATM_CID = "cid";
    public static final String IP_FILTER_SPEC = "filter";
    public static final String IP_LOGICAL = "IPLogical";
    public static final String GR303_IG = "GR303IG";
    public static final String GR303_CRV = "GR303CRV";
    public static final String V52_IG = "V52IG";
    public static final String V52_USER_PORT = "V52UserPort";
    public static final String V52_CPATH = "V52CPath";
    public static final String V52_LINK = "V52Link";
    public static final String V52_CHANNEL = "V52Channel";
    public static final String GROUP = "group";
    public static final String UPLINK = "uplink";
    public static final String DOWNLINK = "downlink";
    public static final String SUBSCRIBER_PATH = "subscriberpath";
    public static final String SUBSCRIBER_DATA_GATEWAY = "SubscriberDataGW";
    public static final String SUBSCRIBER_VOICE_GATEWAY = "SubscriberVoiceGW";
    public static final String SUBSCRIBER_CPE_GATEWAY = "SubscriberCPEGW";
    public static final String SUBSCRIBER_DLC_GATEWAY = "SubscriberDLCGW";
    public static final String IMA_PHYSICAL_GROUP = "imaPhysicalGroup";
    public static final String BOND_GROUP = "BondGroup";
    public static final String BONDED_PHYSICAL = "bondedPhysical";
    public static final String UNBONDED_PHYSICAL = "unbondedPhysical";
    public static final String UNBONDED_PHY_WITH_IPO = "unbondedPhyWithIpo";
    public static final String ATTACHED_DEVICES = "attachedDevice";
    public static final String DSL_PHYSICAL = "dslPhysical";
    public static final String POTS_PHYSICAL = "potsPhysical";
    public static final String DS1_IMA_CARD_PHYSICAL = "ds1ImaCardPhysical";
    public static final String BONDED_CARD_PHYSICAL = "bondedCardPhysical";
    public static final String ADSL_PHYSICAL_CHANNEL = "ADSLPhysicalChannel";
    public static final String SUBSCRIBER_DATA_CONNECTIONS = "SubscriberDataConnections";
    public static final String SUBSCRIBER_VOICE_CONNECTIONS = "SubscriberVoiceConnections";
    public static final String SUBSCRIBER_GW_PORT = "SubscriberGWPorts";
    public static final String MTAC_EXTERNAL_RELAY = "MtacExternalRelay";
    public static final String T1ATM_PHYSICAL = "T1ATMPhysical";
    public static final String E1ATM_PHYSICAL = "E1ATMPhysical";
    public static final String T1E1_PHYSICAL = "T1E1Physical";
    public static final String DS1_ATM_PHYSICAL = "Ds1ATMPhysical";
    public static final String SONET_PHYSICAL = "SonetPhysical";
    public static final String ETHER_PHYSICAL = "EtherPhysical";
    public static final String T3UNCHANNELIZED_PHYSICAL = "T3UnchannelizedPhysical";
    public static final String E3UNCHANNELIZED_PHYSICAL = "E3UnchannelizedPhysical";
    public static final String OLT_PHYSICAL = "OltPhysical";
    public static final String OLTONU_PHYSICAL = "OltOnuPhysical";
    public static final String SONET_OC12_PHYSICAL = "OC12Physical";
    public static final String AAL2_PROXY_PHYSICAL = "Aal2ProxyPhysical";
    public static final String NO_VALID_CHILDREN = "No Valid Children";
    public static final String CROSS_CONNECTS_LIST = "CrossConnectsList";
    public static final String GPONOLT_PHYSICAL = "GponOltPhysical";
    public static final String GPONONU_PHYSICAL = "GponOnuPhysical";
    public static final String GPONONU1U_PHYSICAL = "GponOnu1UPhysical";
    public static final String GPONPORT_PHYSICAL = "GponPortPhysical";
    public static final String GPONPORT1U_PHYSICAL = "GponPort1UPhysical";
    public static final String LINKAGG_PHYSICAL = "LinkAggPhysical";
    public static final String LINKAGGETHER_PHYSICAL = "LinkAggEtherPhysical";
    public static final String CARD_GROUP_ENTRY = "CardGroupEntry";
    public static final String BRIDGE_LOGICAL = "BridgeLogical";
    public static final String BRIDGECFG_GROUP = "BridgeCfgGroup";
    public static final String BRIDGE_CFG = "BridgeCfg";
    public static final String BULK_BRIDGE_CFG = "BulkBridgeCfg";
    public static final String CARD_GROUP = "CardGroup";
    public static final String CLOCK_SOURCE = "ClockSource";
    public static final String ATM_PVC_CROSS_CONNECT = "AtmPvcCrossConnect";
    public static final String ATM_VP_CROSS_CONNECT = "AtmVpCrossConnect";
    public static final String ATM_VP_VC_CROSS_CONNECT = "AtmVpVcCrossConnect";
    public static final String GIGAMUX_CROSS_CONNECT = "GigaMuxCrossConnect";
    public static final String IMA_LINK = "ImaLink";
    public static final String IP_ALIAS = "IpAlias";
    public static final String IP_NET_TO_MEDIA = "IpNetToMedia";
    public static final String FILTER_STMT = "FilterStmt";
    public static final String DHCP_LEASE = "DhcpLease";
    public static final String DNS_RESOLVER_HOST = "DnsResolverHost";
    public static final String RIP2 = "Rip2";
    public static final String STATIC_ROUTE = "StaticRoute";
    public static final String NAT_BINDINGS = "NatBindings";
    public static final String PAT = "PAT";
    public static final String CIDR_ROUTE = "CidrRoute";
    public static final String SONET_APS_GROUP = "SonetAPSGroup";
    public static final String SONET_APS_CHANNEL = "SonetAPSChannel";
    public static final String LEA_CONTROLLER = "LeaController";
    public static final String LEA_RELAY_PORT = "LeaRelayPort";
    public static final String PS_LIST_CONTAINER = "PSListContainer";
    public static final String ATM_ELCP = "AtmELCP";
    public static final String PING = "Ping";
    public static final String TRACEROUTE = "TraceRoute";
    public static final String BRIDGE_PATH = "BridgePath";
    public static final String VIDEO_CROSS_CONNECT = "VideoCrossConnect";
    public static final String VIDEO_SYSTEM_CONFIG = "VideoSystemConfig";
    public static final String MULTICAST_MAP = "MulticastMap";
    public static final String MULTICAST_MAP_PHYSICAL = "MulticastMapPhysical";
    public static final String MULTICAST_MAP_LOGICAL = "MulticastMapLogical";
    public static final String VIDEO_MULTICAST_SOURCE = "VideoMulticastSource";
    public static final String MCAST_CONTROL_LISTS = "McastControlLists";
    public static final String MCAST_CONTROL_LIST = "McastControlList";
    public static final String BULK_MCAST_CONTROL_LIST = "BulkMcastControlList";
    public static final String VOIP_SERVER = "VoipServer";
    public static final String MALICIOUS_CALLER = "MaliciousCaller";
    public static final String SIP_DIAL_PLAN = "SipDialPlan";
    public static final String ZEDGE_6200_DEVICE = "ZEdge6200_Device";
    public static final String GIGAMUX_DEVICE = "GigaMux_Device";
    public static final String GM6400_DEVICE = "GM6400_Device";
    public static final String GM6400_SYS = "GM6400_Sys";
    public static final String GM6400_NTP = "GM6400_Ntp";
    public static final String GM6400_SPANNING_TREE = "GM6400_Spanning_Tree";
    public static final String GM6400_TRAP_CONFIG = "GM6400_Trap_config";
    public static final String GM6400_GMCRF10G_CARD = "GM6400_Gmcrf10g_Card";
    public static final String GM6400_GMCRF10G_FAC_PORT = "GM6400_Gmcrf10g_Fac_Port";
    public static final String ISDN_SIG = "IsdnSig";
    public static final String VOICE_GATEWAY = "VoiceGateway";
    public static final String CES_CONFIG = "CesConfig";
    public static final String GIGAMUX_IMN_STATIC_ROUTE = "GigaMuxImnStaticRoute";
    public static final String GIGAMUX_IMN_DYNAMIC_ROUTE = "GigaMuxImnDynamicRoute";
    public static final String GIGAMUX_EXTALARM = "GigaMuxExtAlarm";
    public static final String MAP_LINK = "MapLink";
    public static final String GIGAMUX_POWERSUPPLY = "GigaMuxPowerSupply";
    public static final String CPE_DEVICE = "CPEDevice";
    public static final String ETHERXTEND_PHYSICAL = "etherXtendPhysical";
    public static final String RADIUS_CLIENT = "radiusClient";
    public static final String FMONLY_DEVICE = "FmOnly_Device";
    public static final String ONEU_PRODUCT = "1UProduct";
    public static final String FIND_OBJECT = "FindObject";
    public static final String IUA_SERVER = "IuaServer";
    public static final String IP_SLA_GLOBAL = "IpSlaGlobal";
    public static final String IP_SLA_COS_ACTION = "IpSlaCosAction";
    public static final String IP_SLA_COS_MAP = "IpSlaCosMap";
    public static final String IP_SLA_STATIC_PATH = "IpSlaStaticPath";
    public static final String IP_SLA_COS_STATS = "IpSlaCosStats";
    public static final String IP_SLA_PATH_STATS_BY_COS = "IpSlaPathStatsByCOS";
    public static final String STP_BIND_CONFIG = "StpBindConfig";
    public static final String GPON_ONU_ME_PROFILE = "GponOnuMeProfile";
    public static final String GPON_ONU_GEN_PROFILE = "GponOnuGenProfile";
    public static final String GPON_ONU_SPEC_PROFILE = "GponOnuSpecProfile";
    public static final String GPON_TRAFFIC_PROFILE = "gponTrafficProfile";
    public static final String REMOTE_SW_UPGRADE = "RemoteSwUpgrade";
    public static final String CPEMGR_CFGMGR = "CpeMgrCfgMgr";
    public static final String CPEMGR_DNLDSRVR = "CpeMgrDnldServer";

    /**
     * Preconditions: type must be non-null unless the PWE check matches, because the chain calls
     * type.equals on it first. The PHYSICAL, ADSL, IP_LOGICAL, bridge and BRIDGE_PATH branches
     * call methods on parent and throw NullPointerException when it is null; other branches pass
     * parent to a constructor as given. Returns null when no branch matches.
     */
    public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
        // Stays null when no branch matches. The null check before setModelFactoryType lets that
        // null reach the caller instead of throwing.
        CZFWBaseContainer obj = null;

        // Computed before the type dispatch because a PWE card overrides it: for such a parent
        // every type string, including one no branch names, yields a plain physical container.
        boolean isPweCard = false;
        // instanceof is already false for a null parent, so a null parent never reaches getData()
        // here and simply leaves the flag false.
        if (parent != null && parent instanceof CZFWCard) {
            // Reads the card type from the parent's data object through getTypeAsString, while the
            // PHYSICAL and ADSL branches read parent.getType(). Either of the two card families
            // sets the same flag.
            if (TypeUtils.isMalcT1E1Pwe24Card(parent.getData().getTypeAsString())
                    || TypeUtils.isMxT1E1Pwe24Card(parent.getData().getTypeAsString())) {
                isPweCard = true;
            }
        }

        if (isPweCard) {
            // Example: createContainer(DHCP_SERVER, pweCard) returns this one-argument
            // CZFWPhysicalContainer, not a CZFWDhcpServerContainer, and the container still
            // records "dhcpServer" as its model factory type.
            obj = new CZFWPhysicalContainer(parent);
        } else if (type.equals(REGION)) {
            // The region and numbered sub-region branches pass parent unchanged. The plain
            // SUB_REGION key is not tested in this chain.
            obj = new CZFWRegionContainer(parent);
        } else if (type.equals(SUB_REGION_ONE)) {
            obj = new CZFWSubRegionOneContainer(parent);
        } else if (type.equals(SUB_REGION_TWO)) {
            obj = new CZFWSubRegionTwoContainer(parent);
        } else if (type.equals(SUB_REGION_THREE)) {
            obj = new CZFWSubRegionThreeContainer(parent);
        } else if (type.equals(LOCATION)) {
            obj = new CZFWLocationContainer(parent);
        } else if (type.equals(SHELF)) {
            obj = new CZFWShelfContainer(parent);
        } else if (type.equals(CARD)) {
            obj = new CZFWCardContainer(parent);
        } else if (type.equals(BAN)) {
            // BAN goes through getDeviceContainer rather than a direct constructor, so overriding
            // that getter changes what BAN produces.
            obj = getDeviceContainer(parent);
        } else if (type.equals(T3_PHYSICAL)) {
            obj = new CZFWDS3PhysicalContainer(parent);
        } else if (type.equals(T1_PHYSICAL)) {
            obj = new CZFWDS1PhysicalContainer(parent);
        } else if (type.equals(T1_CHANNEL)) {
            obj = new CZFWDS1ChannelContainer(parent);
        } else if (type.equals(ZEDGE_PHYSICAL)) {
            // ZEDGE_PHYSICAL, MALC100_PHYSICAL, RAPTOR50_PHYSICAL and ZRG_PHYSICAL each go through
            // a get...PhysicalContainer getter, while SECHTOR_PHYSICAL and MULTICAST_MAP_PHYSICAL
            // construct directly.
            obj = getZEdgePhysicalContainer(parent);
        } else if (type.equals(SECHTOR_PHYSICAL)) {
            obj = new CZFWSechtorPhysicalContainer(parent);
        } else if (type.equals(MALC100_PHYSICAL)) {
            obj = getMALC100PhysicalContainer(parent);
        } else if (type.equals(RAPTOR50_PHYSICAL)) {
            obj = getRaptor50PhysicalContainer(parent);
        } else if (type.equals(ZRG_PHYSICAL)) {
            obj = getZrgPhysicalContainer(parent);
        } else if (type.equals(MULTICAST_MAP_PHYSICAL)) {
            obj = new CZFWMulticastMapPhysicalContainer(parent);
        } else if (type.equals(PHYSICAL)) {
            // PHYSICAL is resolved by the parent's own type. A card accepted by isDSLCard gets a
            // generic container of kind "DSL_Physical", the same class and kind as the
            // DSL_PHYSICAL branch but without its bundle name. A card accepted by isLinkAggCard
            // gets the link-agg container, and any other parent gets the untagged generic one.
            if (TypeUtils.isDSLCard(parent.getType())) {
                obj = new CZFWPhysicalContainer("DSL_Physical", parent);
            } else if (TypeUtils.isLinkAggCard(parent.getType())) {
                obj = new CZFWLinkAggPhysicalContainer(parent);
            } else {
                // Uses the one-argument constructor, as the PWE override does, so no kind string
                // is passed.
                obj = new CZFWPhysicalContainer(parent);
            }
        } else if ((type.equals(LINKAGG_PHYSICAL)) || (type.equals(LINKAGGETHER_PHYSICAL))) {
            // Both link-agg keys build the same class that PHYSICAL builds under an isLinkAggCard
            // parent; only the recorded model factory type differs between the three paths.
            obj = new CZFWLinkAggPhysicalContainer(parent);
        } else if ((type.equals(ADSL_PHYSICAL)) || (type.equals("Adsl_Physical"))) {
            // Accepts the constant "adslPhysical" or the literal "Adsl_Physical". The type
            // recorded afterwards is the string actually passed, so these two requests leave
            // different model factory types on the same container class.
            obj = new CZFWADSLPhysicalContainer(parent);

            // Only Raptor100 and Raptor50 parents get the bundle name; under any other parent the
            // name is whatever the ADSL container's constructor assigned. Like PHYSICAL, this test
            // needs a non-null parent.
            if (TypeUtils.isRaptor100(parent.getType()) || TypeUtils.isRaptor50(parent.getType())) {
                // The bundle key is a plain string, so a key renamed in the properties.framework
                // bundle is not caught at compile time.
                String name = CZRResBundle.getString("properties.framework", "AdslPhysicals");
                obj.setName(name);
            }
        } else if (type.equals(OLT_PHYSICAL)) {
            // OLT physicals use the generic class with kind "Olt_Physical". The bundle name is set
            // after construction, so it replaces any name the constructor assigned.
            obj = new CZFWPhysicalContainer("Olt_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "oltPhysicals");
            obj.setName(name);
        } else if (type.equals(OLTONU_PHYSICAL)) {
            // Unlike OLT_PHYSICAL, this key has a dedicated class, yet it is still labelled from
            // the bundle under OltOnuPhysicals.
            obj = new CZFWOltOnuPhysicalContainer(parent);
            String name = CZRResBundle.getString("properties.framework", "OltOnuPhysicals");
            obj.setName(name);
        } else if (type.equals(DS1_IMA_CARD_PHYSICAL)) {
            obj = new CZFWDs1ImaCardPhysicalContainer(parent);
        } else if (type.equals(DS1_ATM_PHYSICAL)) {
            // Uses kind "DS1ATM_Physical" but, unlike the neighbouring physical branches, sets no
            // bundle name.
            obj = new CZFWPhysicalContainer("DS1ATM_Physical", parent);
        } else if ((type.equals(DSL_PHYSICAL)) || (type.equals("DSL_Physical"))) {
            // Two spellings, one result: "dslPhysical" and "DSL_Physical" both build a generic
            // container of kind "DSL_Physical" named by the DSLPhysicals key.
            obj = new CZFWPhysicalContainer("DSL_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "DSLPhysicals");
            obj.setName(name);
        } else if (type.equals(POTS_PHYSICAL)) {
            // POTS uses kind "Pots_Physical" and the PotsPhysicals label but, unlike DSL, accepts
            // only the constant spelling.
            obj = new CZFWPhysicalContainer("Pots_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "PotsPhysicals");
            obj.setName(name);
        } else if ((type.equals(T1ATM_PHYSICAL)) || (type.equals("T1ATM_Physical"))) {
            // The T1ATM, E1ATM, Sonet, Ether, SonetOc12, T3 and E3 unchannelized, and Aal2Proxy
            // branches share one pattern. The constant or its underscore literal builds a generic
            // container whose kind is the underscore literal, labelled with the shared Physicals
            // key. These containers are therefore told apart by kind, not by name. Example:
            // "OC12Physical" and "SonetOc12_Physical" both give kind "SonetOc12_Physical".
            obj = new CZFWPhysicalContainer("T1ATM_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(E1ATM_PHYSICAL)) || (type.equals("E1ATM_Physical"))) {
            obj = new CZFWPhysicalContainer("E1ATM_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(SONET_PHYSICAL)) || (type.equals("Sonet_Physical"))) {
            obj = new CZFWPhysicalContainer("Sonet_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(ETHER_PHYSICAL)) || (type.equals("Ether_Physical"))) {
            obj = new CZFWPhysicalContainer("Ether_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(SONET_OC12_PHYSICAL)) || (type.equals("SonetOc12_Physical"))) {
            obj = new CZFWPhysicalContainer("SonetOc12_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(T3UNCHANNELIZED_PHYSICAL)) || (type.equals("T3Unchannelized_Physical"))) {
            obj = new CZFWPhysicalContainer("T3Unchannelized_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(E3UNCHANNELIZED_PHYSICAL)) || (type.equals("E3Unchannelized_Physical"))) {
            obj = new CZFWPhysicalContainer("E3Unchannelized_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if ((type.equals(VDSL_PHYSICAL)) || (type.equals("Vdsl_Physical"))) {
            // Vdsl and Onu follow the same two-spelling pattern but use their own label keys,
            // VdslPhysicals and OnuPhysicals.
            obj = new CZFWPhysicalContainer("Vdsl_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "VdslPhysicals");
            obj.setName(name);
        } else if ((type.equals(ONU_PHYSICAL)) || (type.equals("Onu_Physical"))) {
            obj = new CZFWPhysicalContainer("Onu_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "OnuPhysicals");
            obj.setName(name);
        } else if ((type.equals(AAL2_PROXY_PHYSICAL)) || (type.equals("Aal2Proxy_Physical"))) {
            obj = new CZFWPhysicalContainer("Aal2Proxy_Physical", parent);
            String name = CZRResBundle.getString("properties.framework", "Physicals");
            obj.setName(name);
        } else if (type.equals(BONDED_PHYSICAL)) {
            // The bonded, unbonded and UNBONDED_PHY_WITH_IPO keys each have their own class and
            // get no bundle name here.
            obj = new CZFWBondedPhysicalContainer(parent);
        } else if (type.equals(UNBONDED_PHYSICAL)) {
            obj = new CZFWUnbondedPhysicalContainer(parent);
        } else if (type.equals(UNBONDED_PHY_WITH_IPO)) {
            obj = new CZFWUnbondedPhyWithIPObridgeContainer(parent);
        } else if (TypeUtils.isGigaMuxPort(type)) {
            // The GigaMux and GM6400 port and link branches test with TypeUtils predicates instead
            // of a single key, so a family of type strings reaches them, and the generic container
            // keeps the incoming type as its kind. They sit after every physical equals test
            // above, so a string matched there never reaches these predicates.
            obj = new CZFWPhysicalContainer(type, parent);
            String name = CZRResBundle.getString("properties.framework", "Ports");
            obj.setName(name);
        } else if (TypeUtils.isGigaMuxLink(type)) {
            // A string accepted by both isGigaMuxPort and isGigaMuxLink takes the port branch,
            // because that test comes first, and is labelled Ports rather than Links.
            obj = new CZFWPhysicalContainer(type, parent);
            String name = CZRResBundle.getString("properties.framework", "Links");
            obj.setName(name);
        } else if (TypeUtils.isGM6400Port(type)) {
            // GM6400 ports share the Ports label with GigaMux ports.
            obj = new CZFWPhysicalContainer(type, parent);
            String name = CZRResBundle.getString("properties.framework", "Ports");
            obj.setName(name);
        } else if (type.equals(COMMUNITY_NAME)) {
            // From here on most branches are one to one: each key builds its dedicated container
            // on parent with no name, kind or supertype, and the only remaining step is
            // setModelFactoryType below.
            obj = new CZFWCommunityNameContainer(parent);
        } else if (type.equals(PORT_ACCESS_CONTROL)) {
            obj = new CZFWPortAccessControlContainer(parent);
        } else if (type.equals(TRAP_CONFIG)) {
            obj = new CZFWTrapConfigContainer(parent);
        } else if (type.equals(DSCP_2_COS)) {
            obj = new CZFWDscp2CosContainer(parent);
        } else if (type.equals(GM6400_TRAP_CONFIG)) {
            obj = new CZFWGM6400TrapConfigContainer(parent);
        } else if (type.equals(MCASTMAP_CONFIG)) {
            obj = new CZFWMcastMapConfigContainer(parent);
        } else if (type.equals(BULK_STATS_CONFIG)) {
            obj = new CZFWBulkStatsConfigContainer(parent);
        } else if (type.equals(ACCESS_LIST)) {
            obj = new CZFWAccessListContainer(parent);
        } else if (type.equals(DHCP_SERVER)) {
            obj = new CZFWDhcpServerContainer(parent);
        } else if (type.equals(DHCP_GROUP)) {
            obj = new CZFWDhcpGroupContainer(parent);
        } else if (type.equals(DHCP_SUBNET)) {
            obj = new CZFWDhcpSubnetContainer(parent);
        } else if (type.equals(DHCP_HOST)) {
            obj = new CZFWDhcpHostContainer(parent);
        } else if (type.equals(ROUTING_DOMAIN)) {
            obj = new CZFWRoutingDomainContainer(parent);
        } else if (type.equals(STANDALONE_ZEDGE)) {
            obj = new CZFWStandaloneZEdgeContainer(parent);
        } else if (type.equals(MALC)) {
            // The MALC, RAPTOR and ZRG device keys go through getters. STANDALONE_ZEDGE,
            // ATTACHED_S100A and SECHTOR construct directly, with SECHTOR building
            // CZFWS100AContainer, a different class from the attached one.
            obj = getMALCContainer(parent);
        } else if (type.equals(RAPTOR)) {
            obj = getRaptorContainer(parent);
        } else if (type.equals(ATTACHED_S100A)) {
            obj = new CZFWAttachedS100AContainer(parent);
        } else if (type.equals(SECHTOR)) {
            obj = new CZFWS100AContainer(parent);
        } else if (type.equals(ZRG)) {
            obj = getZrgContainer(parent);
        } else if (type.equals(SUBSCRIBER)) {
            obj = new CZFWSubscriberContainer(parent);
        } else if (type.equals(ATM_VCL)) {
            // ATM VCL, CID and logical containers come from getters; VPL and VPI are constructed
            // directly.
            obj = getATMVclContainer(parent);
        } else if (type.equals(ATM_VPL)) {
            obj = new CZFWATMVplContainer(parent);
        } else if (type.equals(ATM_VPI)) {
            obj = new CZFWATMVpiContainer(parent);
        } else if (type.equals(ATM_CID)) {
            obj = getATMCIDContainer(parent);
        } else if (type.equals(ATM_LOGICAL)) {
            obj = getATMLogicalContainer(parent);
        } else if (type.equals(IP_LOGICAL)) {
            // IP_LOGICAL goes through getIpContainer, which builds on parent's Device instance, so
            // a null parent throws there. The supertype "Logical" is set afterwards.
            obj = getIpContainer(parent);
            obj.setSupertype("Logical");
        } else if (type.equals(MULTICAST_MAP_LOGICAL)) {
            obj = new CZFWMulticastMapLogicalContainer(parent);
        } else if (type.equals(IP_FILTER_SPEC)) {
            obj = new CZFWFilterSpecContainer(parent);
        } else if (type.equals(GR303_IG)) {
            obj = new CZFWGR303InterfaceGroupContainer(parent);
        } else if (type.equals(GR303_CRV)) {
            obj = getGR303CRVContainer(parent);
        } else if (type.equals(V52_IG)) {
            obj = new CZFWV52InterfaceGroupContainer(parent);
        } else if (type.equals(TRAFFIC_DESCRIPTOR)) {
            obj = new CZFWTraffDescContainer(parent);
        } else if (type.equals(TRAFFIC_CONTAINER)) {
            obj = new CZFWTraffConContainer(parent);
        } else if (type.equals(OPERATOR)) {
            obj = new CZFWOperatorContainer(parent);
        } else if (type.equals(OPERATOR_SESSION)) {
            obj = new CZFWOperatorSessionContainer(parent);
        } else if (type.equals(PASSWORD_BLACKLIST)) {
            // PASSWORD_BLACKLIST builds the same CZFWOperatorContainer class as OPERATOR. The
            // recorded model factory type "passwordBlacklist" is what tells the two apart
            // afterwards.
            obj = new CZFWOperatorContainer(parent);
        } else if (type.equals(CLIENTIP_WHITELIST)) {
            obj = new CZFWClientipWhitelistContainer(parent);
        } else if (type.equals(CLIENTIP_BLACKLIST)) {
            // Likewise, CLIENTIP_BLACKLIST and CLIENTIP_WHITELIST share
            // CZFWClientipWhitelistContainer and differ only in the recorded type.
            obj = new CZFWClientipWhitelistContainer(parent);
        } else if (type.equals(GROUP)) {
            obj = new CZFWGroupContainer(parent);
        } else if (type.equals(LINE_GROUP)) {
            obj = new CZFWLineGroupContainer(parent);
        } else if (type.equals(SUBSCRIBER_COE_VIEW)) {
            obj = new CZFWSubscriberCOEContainer(parent);
        } else if (type.equals(SUBSCRIBER_ZEDGE)) {
            obj = new CZFWSubscriberZEdgeContainer(parent);
        } else if (type.equals(CUSTOMER)) {
            obj = new CZFWCustomerContainer(parent);
        } else if (type.equals(V52_CPATH)) {
            // V52 CPath, user port and channel go through getters; V52_IG and V52_LINK construct
            // directly.
            obj = getV52CPathContainer(parent);
        } else if (type.equals(V52_USER_PORT)) {
            obj = getV52UserPortContainer(parent);
        } else if (type.equals(V52_CHANNEL)) {
            obj = getV52CChannelContainer(parent);
        } else if (type.equals(V52_LINK)) {
            obj = new CZFWV52LinkContainer(parent);
        } else if (type.equals(UPLINK)) {
            obj = new CZFWUplinkContainer(parent);
        } else if (type.equals(DOWNLINK)) {
            obj = new CZFWDownlinkContainer(parent);
        } else if (type.equals(SUBSCRIBER_PATH)) {
            obj = new CZFWSubscriberPathContainer(parent);
        } else if (type.equals(IMA_PHYSICAL_GROUP)) {
            obj = new CZFWImaPhysicalGroupContainer(parent);
        } else if (type.equals(BOND_GROUP)) {
            obj = new CZFWBondGroupPhyContainer(parent);

        } else if (type.equals(ADSL_PHYSICAL_CHANNEL)) {
            // ADSL_PHYSICAL_CHANNEL ("ADSLPhysicalChannel") is a separate key from ADSL_PHYSICAL
            // and builds the channel container with no Raptor naming step.
            obj = new CZFWADSLPhysicalChannelContainer(parent);

        } else if (type.equals(SUBSCRIBER_DATA_GATEWAY)) {
            // All four subscriber gateway keys go through getters, so each gateway container can
            // be swapped on its own. Data connections construct directly, while voice connections
            // use getSubscriberVoiceContainer.
            obj = getDataGatewayContainer(parent);
        } else if (type.equals(SUBSCRIBER_DLC_GATEWAY)) {
            obj = getDlcGatewayContainer(parent);
        } else if (type.equals(SUBSCRIBER_VOICE_GATEWAY)) {
            obj = getVoiceGatewayContainer(parent);
        } else if (type.equals(SUBSCRIBER_CPE_GATEWAY)) {
            obj = getCpeGatewayContainer(parent);
        } else if (type.equals(SUBSCRIBER_DATA_CONNECTIONS)) {
            obj = new CZFWSubscriberDataConnContainer(parent);
        } else if (type.equals(SUBSCRIBER_VOICE_CONNECTIONS)) {
            obj = getSubscriberVoiceContainer(parent);
        } else if (type.equals(SUBSCRIBER_GW_PORT)) {
            obj = new CZFWSubscriberGWPortContainer(parent);
        } else if (type.equals(MTAC_EXTERNAL_RELAY)) {
            obj = new CZFWCardExternalRelayContainer(parent);

        } else if (type.equals(CROSS_CONNECTS_LIST)) {
            obj = new CZFWCrossConnListContainer(parent);
        } else if (type.equals(CARD_GROUP_ENTRY)) {
            obj = new CZFWCardGrpEntryContainer(parent);
        } else if (type.equals(BRIDGE_LOGICAL)) {
            // The three bridge configuration keys build on the object parent.getInstance("Device")
            // returns rather than on parent itself, so parent must be non-null. Each also gets a
            // supertype naming its bridge kind.
            obj = new CZFWBridgeLogicalContainer(parent.getInstance("Device"));
            obj.setSupertype("Bridge_Logical");
        } else if (type.equals(BRIDGECFG_GROUP)) {
            obj = new CZFWBridgeCfgGroupContainer(parent.getInstance("Device"));
            obj.setSupertype("BridgeCfgGroup");
        } else if (type.equals(BRIDGE_CFG)) {
            obj = new CZFWBridgeCfgContainer(parent.getInstance("Device"));
            obj.setSupertype("BridgeCfg");
        } else if (type.equals(BULK_BRIDGE_CFG)) {
            // BULK_BRIDGE_CFG is the bridge key that keeps parent itself as the container's
            // parent, though it still gets a supertype.
            obj = new CZFWBulkBridgeCfgContainer(parent);
            obj.setSupertype("BulkBridgeCfg");
        } else if (type.equals(CARD_GROUP)) {
            obj = new CZFWCardGroupContainer(parent);
        } else if (type.equals(CLOCK_SOURCE)) {
            obj = new CZFWClockSourceContainer(parent);
        } else if (type.equals(ATM_PVC_CROSS_CONNECT)) {
            // ATM PVC maps to the VC cross-connect class, ATM VP to the VP class and VP-VC to the
            // VP-VC class, all built on parent.
            obj = new CZFWATMVcCrossConnContainer(parent);
        } else if (type.equals(ATM_VP_CROSS_CONNECT)) {
            obj = new CZFWATMVpCrossConnContainer(parent);
        } else if (type.equals(ATM_VP_VC_CROSS_CONNECT)) {
            obj = new CZFWATMVpVcCrossConnContainer(parent);
        } else if (type.equals(GIGAMUX_CROSS_CONNECT)) {
            obj = new CZFWGigaMuxCrossConnContainer(parent);
        } else if (type.equals(IMA_LINK)) {
            obj = new CZFWImaLinkContainer(parent);
        } else if (type.equals(IP_ALIAS)) {
            obj = new CZFWIpAliasAddrContainer(parent);
        } else if (type.equals(IP_NET_TO_MEDIA)) {
            obj = new CZFWIpNetToMediaContainer(parent);
        } else if (type.equals(FILTER_STMT)) {
            obj = new CZFWFilterStmtContainer(parent);
        } else if (type.equals(DHCP_LEASE)) {
            obj = new CZFWDhcpLeaseContainer(parent);
        } else if (type.equals(DNS_RESOLVER_HOST)) {
            obj = new CZFWIpDNSHostsContainer(parent);
        } else if (type.equals(RIP2)) {
            obj = new CZFWIpRip2Container(parent);
        } else if (type.equals(STATIC_ROUTE)) {
            obj = new CZFWIpStaticRouteContainer(parent);
        } else if (type.equals(NAT_BINDINGS)) {
            obj = new CZFWNatBindingsContainer(parent);
        } else if (type.equals(PAT)) {
            obj = new CZFWPATContainer(parent);
        } else if (type.equals(CIDR_ROUTE)) {
            obj = new CZFWIpCidrRouteContainer(parent);
        } else if (type.equals(SONET_APS_GROUP)) {
            obj = new CZFWSonetAPSGroupContainer(parent);
        } else if (type.equals(SONET_APS_CHANNEL)) {
            obj = new CZFWSonetAPSChannelContainer(parent);
        } else if (type.equals(PS_LIST_CONTAINER)) {
            obj = new CZFWPSListContainer(parent);
        } else if (type.equals(LEA_CONTROLLER)) {
            obj = new CZFWLeaControllerContainer(parent);
        } else if (type.equals(LEA_RELAY_PORT)) {
            obj = new CZFWLeaRelayPortContainer(parent);
        } else if (type.equals(ATM_ELCP)) {
            obj = new CZFWATMElcpContainer(parent);
        } else if (type.equals(PING)) {
            obj = new CZFWPingContainer(parent);
        } else if (type.equals(TRACEROUTE)) {
            obj = new CZFWTraceRouteContainer(parent);
        } else if (type.equals(BRIDGE_PATH)) {
            // BRIDGE_PATH also builds on parent.getInstance("Device") but, unlike the bridge
            // configuration branches, sets no supertype.
            obj = new CZFWBridgePathContainer(parent.getInstance("Device"));
        } else if (type.equals(VIDEO_CROSS_CONNECT)) {
            obj = new CZFWVideoCrossConnContainer(parent);
        } else if (type.equals(VIDEO_SYSTEM_CONFIG)) {
            obj = new CZFWVideoSystemConfigContainer(parent);
        } else if (type.equals(MULTICAST_MAP)) {
            obj = new CZFWMulticastMapContainer(parent);
        } else if (type.equals(VIDEO_MULTICAST_SOURCE)) {
            obj = new CZFWVideoMulticastSourceContainer(parent);
        } else if (type.equals(MCAST_CONTROL_LISTS)) {
            obj = new CZFWMCastCLPackageContainer(parent);
        } else if (type.equals(GPON_ONU_ME_PROFILE)) {
            obj = new CZFWGponOnuMeProfileContainer(parent);
        } else if (type.equals(GPON_ONU_GEN_PROFILE)) {
            obj = new CZFWGponOnuGenProfileContainer(parent);
        } else if (type.equals(MCAST_CONTROL_LIST)) {
            obj = new CZFWMCastCLContainer(parent);
        } else if (type.equals(BULK_MCAST_CONTROL_LIST)) {
            obj = new CZFWBulkMCastCLContainer(parent);
        } else if (type.equals(VOIP_SERVER)) {
            obj = new CZFWVoIPServerContainer(parent);
        } else if (type.equals(MALICIOUS_CALLER)) {
            obj = new CZFWMaliciousCallerContainer(parent);
        } else if (type.equals(SIP_DIAL_PLAN)) {
            obj = new CZFWSipDialPlanContainer(parent);
        } else if (type.equals(ZEDGE_6200_DEVICE)) {
            obj = new CZFWZEdge6200Container(parent);
        } else if (type.equals(ZEDGE_6200_PHYSICAL)) {
            obj = new CZFWZEdge6200PhysicalContainer(parent);
        } else if (type.equals(GIGAMUX_DEVICE)) {
            obj = new CZFWGigaMuxContainer(parent);
        } else if (type.equals(GM6400_DEVICE)) {
            obj = new CZFWGM6400Container(parent);
        } else if (type.equals(ISDN_SIG)) {
            obj = new CZFWIsdnSigContainer(parent);
        } else if (type.equals(VOICE_GATEWAY)) {
            obj = new CZFWVoicegatewayContainer(parent);
        } else if (type.equals(CES_CONFIG)) {
            obj = new CZFWCesHostContainer(parent);
        } else if (type.equals(GIGAMUX_IMN_STATIC_ROUTE)) {
            obj = new CZFWGigaMuxIMNStaticRouteContainer(parent);
        } else if (type.equals(GIGAMUX_EXTALARM)) {
            obj = new CZFWGigaMuxExtAlarmContainer(parent);
        } else if (type.equals(MAP_LINK)) {
            obj = new CZFWMapLinkContainer(parent);
        } else if (type.equals(GIGAMUX_POWERSUPPLY)) {
            obj = new CZFWGigaMuxPowerSupplyContainer(parent);

        } else if (type.equals(GIGAMUX_IMN_DYNAMIC_ROUTE)) {
            obj = new CZFWGigaMuxImnDynamicRouteContainer(parent);
        } else if (type.equals(CPE_DEVICE)) {
            obj = new CZFWCPEDevicesContainer(parent);
        } else if (type.equals(ONEU_PRODUCT)) {
            obj = new CZFW1UProductsContainer(parent);
        } else if (type.equals(ETHERXTEND_PHYSICAL)) {
            obj = new CZFWEtherXtendPhysicalContainer(parent);
        } else if (type.equals(GPONOLT_PHYSICAL)) {
            // The GPON physical branches label their containers from the bundle after
            // construction. The OLT uses GponOltPhysicals, both ONU branches use GponOnuPhysicals,
            // and both port branches use GponPortPhysicals.
            obj = new CZFWGponOltPhysicalContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "GponOltPhysicals");
            obj.setName(name);
        } else if (type.equals(GPONONU_PHYSICAL)) {
            obj = new CZFWGponOnuPhysicalContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "GponOnuPhysicals");
            obj.setName(name);
        } else if ((type.equals(GPONONU1U_PHYSICAL)) || (type.equals("GponOnu1U_Physical"))) {
            // Only the 1U ONU and 1U port keys accept an underscore literal; GPONONU_PHYSICAL and
            // GPONPORT_PHYSICAL match their constants alone.
            obj = new CZFWGponOnu1UPhysicalContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "GponOnuPhysicals");
            obj.setName(name);
        } else if ((type.equals(GPONPORT1U_PHYSICAL)) || (type.equals("GponPort1U_Physical"))) {
            obj = new CZFWGponPort1UPhysicalContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "GponPortPhysicals");
            obj.setName(name);
        } else if (type.equals(GPON_ONU_SPEC_PROFILE)) {
            // The spec profile is the one GPON profile branch given a bundle name; the ME and
            // general profile branches above set none.
            obj = new CZFWGponOnuSpecProfileContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "SpecProfiles");
            obj.setName(name);
        } else if (type.equals(GPONPORT_PHYSICAL)) {
            obj = new CZFWGponPortPhysicalContainer(parent);

            String name = CZRResBundle.getString("properties.framework", "GponPortPhysicals");
            obj.setName(name);
        } else if (type.equals(RADIUS_CLIENT)) {
            obj = new CZFWRadiusClientContainer(parent);
        } else if (type.equals("PweStdConfig")) {
            // "PweStdConfig", like the DynOmci keys further down, is matched by a literal with no
            // constant in this class, so callers must pass the exact string.
            obj = new CZFWPweStdConfigContainer(parent);
        } else if (type.equals(GPON_TRAFFIC_PROFILE)) {
            obj = new CZFWGponTrafficProfileContainer(parent);
        } else if (type.equals(REMOTE_SW_UPGRADE)) {
            obj = new CZFWRemoteSwUpgradeContainer(parent);
        } else if (type.equals(CPEMGR_CFGMGR)) {
            obj = new CZFWCpeMgrCfgMgrContainer(parent);
        } else if (type.equals(CPEMGR_DNLDSRVR)) {
            obj = new CZFWCpeMgrDnldServerContainer(parent);
        } else if (TypeUtils.isFMOnlyDevice(type)) {
            // isFMOnlyDevice is tested before FIND_OBJECT, the IP SLA keys, STP_BIND_CONFIG,
            // IUA_SERVER and the DynOmci keys, so any of those strings it accepted would build an
            // FmOnly container instead.
            obj = new CZFWFmOnlyContainer(parent);
        } else if (type.equals(FIND_OBJECT)) {
            obj = new CZFWFindObjectContainer(parent);
            // "Find" is set as the supertype on this branch's container only.
            obj.setSupertype("Find");
        } else if (type.equals(IP_SLA_GLOBAL)) {
            // The IP SLA global, COS action, COS map, static path and COS stats keys each map to
            // one class on parent. IP_SLA_PATH_STATS_BY_COS is not among the tested keys.
            obj = new CZFWIpSlaGlobalContainer(parent);
        } else if (type.equals(IP_SLA_COS_ACTION)) {
            obj = new CZFWIpSlaCosActionContainer(parent);
        } else if (type.equals(IP_SLA_COS_MAP)) {
            obj = new CZFWIpSlaCosMapContainer(parent);
        } else if (type.equals(IP_SLA_STATIC_PATH)) {
            obj = new CZFWIpSlaStaticPathContainer(parent);
        } else if (type.equals(IP_SLA_COS_STATS)) {
            obj = new CZFWIpSlaCosStatsContainer(parent);
        } else if (type.equals(STP_BIND_CONFIG)) {
            obj = new CZFWStpBindConfigContainer(parent);
        } else if (type.equals(IUA_SERVER)) {
            obj = new CZFWIuaServerContainer(parent);
        } else if (type.equals("DynOmciCpeIpServer")) {
            // Each "DynOmciCpe..." literal maps to its own class from the dynOmci package. These
            // are the last tests, so a string none of them match leaves obj null.
            obj = new CZFWDynOmciCpeIpServerContainer(parent);
        } else if (type.equals("DynOmciCpePwe")) {
            obj = new CZFWDynOmciCpePweContainer(parent);
        } else if (type.equals("DynOmciCpeSipDialPlan")) {
            obj = new CZFWDynOmciCpeSipDialPlanContainer(parent);
        } else if (type.equals("DynOmciCpeTrafficMgmt")) {
            obj = new CZFWDynOmciCpeTrafficMgmtContainer(parent);
        } else if (type.equals("DynOmciCpeVideo")) {
            obj = new CZFWDynOmciCpeVideoContainer(parent);
        } else if (type.equals("DynOmciCpeVideoAcl")) {
            obj = new CZFWDynOmciCpeVideoAclContainer(parent);
        } else if (type.equals("DynOmciCpeVoipFeatures")) {
            obj = new CZFWDynOmciCpeVoipFeaturesContainer(parent);
        } else if (type.equals("DynOmciCpeVoipMedia")) {
            obj = new CZFWDynOmciCpeVoipMediaContainer(parent);
        } else if (type.equals("DynOmciCpeVoipServer")) {
            obj = new CZFWDynOmciCpeVoipServerContainer(parent);
        } else if (type.equals("DynOmciCpeConnection")) {
            obj = new CZFWDynOmciCpeConnectionContainer(parent);
        } else if (type.equals("DynOmciCpeEthSubscriber")) {
            obj = new CZFWDynOmciCpeEthSubscriberContainer(parent);
        } else if (type.equals("DynOmciCpeIp")) {
            obj = new CZFWDynOmciCpeIpContainer(parent);
        } else if (type.equals("DynOmciCpePweSubscriber")) {
            obj = new CZFWDynOmciCpePweSubscriberContainer(parent);
        } else if (type.equals("DynOmciCpeRfSubscriber")) {
            obj = new CZFWDynOmciCpeRfSubscriberContainer(parent);
        } else if (type.equals("DynOmciCpeVoipSubscriber")) {
            obj = new CZFWDynOmciCpeVoipSubscriberContainer(parent);
        }

        // Guards the null result of an unmatched type. The stored string is the type as passed, so
        // "Ether_Physical" and "EtherPhysical" are recorded differently although both build the
        // same kind.
        if (obj != null) {
            obj.setModelFactoryType(type);
        }

        // An unknown type returns null rather than throwing, so callers must check the result
        // before use.
        return obj;
    }

    /**
     * The only getter that does not pass parent through: it builds the IP container on
     * parent.getInstance("Device"), so parent must be non-null.
     */
    public CZFWContainer getIpContainer(CZFWBaseObject parent) {
        return new CZFWIpContainer(parent.getInstance("Device"));
    }

    /**
     * Each remaining getter builds exactly one container class on parent and does nothing else.
     * createContainer calls each one only for its own key, so overriding a getter redirects just
     * that key.
     */
    public CZFWContainer getV52UserPortContainer(CZFWBaseObject parent) {
        return new CZFWV52UserPortContainer(parent);
    }

    public CZFWContainer getV52CChannelContainer(CZFWBaseObject parent) {
        return new CZFWV52CChannelContainer(parent);
    }

    public CZFWContainer getSubscriberVoiceContainer(CZFWBaseObject parent) {
        return new CZFWSubscriberVoiceContainer(parent);
    }

    public CZFWContainer getZEdgePhysicalContainer(CZFWBaseObject parent) {
        return new CZFWZEdgePhysicalContainer(parent);
    }

    public CZFWContainer getMALC100PhysicalContainer(CZFWBaseObject parent) {
        return new CZFWMALC100PhysicalContainer(parent);
    }

    public CZFWContainer getRaptor50PhysicalContainer(CZFWBaseObject parent) {
        return new CZFWRaptor50PhysicalContainer(parent);
    }

    public CZFWContainer getZrgPhysicalContainer(CZFWBaseObject parent) {
        return new CZFWZrgPhysicalContainer(parent);
    }

    public CZFWContainer getV52CPathContainer(CZFWBaseObject parent) {
        return new CZFWV52CPathContainer(parent);
    }

    public CZFWContainer getATMVclContainer(CZFWBaseObject parent) {
        return new CZFWATMVclContainer(parent);
    }

    public CZFWContainer getATMCIDContainer(CZFWBaseObject parent) {
        return new CZFWATMCidContainer(parent);
    }

    public CZFWContainer getATMLogicalContainer(CZFWBaseObject parent) {
        return new CZFWATMLogicalContainer(parent);
    }

    public CZFWContainer getGR303CRVContainer(CZFWBaseObject parent) {
        return new CZFWGr303CRVContainer(parent);
    }

    /**
     * Serves the BAN key with the generic device container built on parent.
     */
    public CZFWContainer getDeviceContainer(CZFWBaseObject parent) {
        return new CZFWDeviceContainer(parent);
    }

    /**
     * Serves the MALC key; RAPTOR and ZRG have their own getters just below.
     */
    public CZFWContainer getMALCContainer(CZFWBaseObject parent) {
        return new CZFWMALCContainer(parent);
    }

    public CZFWContainer getRaptorContainer(CZFWBaseObject parent) {
        return new CZFWRaptorContainer(parent);
    }

    public CZFWContainer getZrgContainer(CZFWBaseObject parent) {
        return new CZFWZrgContainer(parent);
    }

    /**
     * The gateway getters back the four subscriber gateway keys, with a separate class for data,
     * DLC, voice and CPE.
     */
    public CZFWContainer getDataGatewayContainer(CZFWBaseObject parent) {
        return new CZFWSubscriberDataGWContainer(parent);
    }

    public CZFWContainer getDlcGatewayContainer(CZFWBaseObject parent) {
        return new CZFWSubscriberDlcGWContainer(parent);
    }

    public CZFWContainer getVoiceGatewayContainer(CZFWBaseObject parent) {
        return new CZFWSubscriberVoiceGWContainer(parent);
    }

    public CZFWContainer getCpeGatewayContainer(CZFWBaseObject parent) {
        return new CZFWSubscriberCpeGWContainer(parent);
    }
}
