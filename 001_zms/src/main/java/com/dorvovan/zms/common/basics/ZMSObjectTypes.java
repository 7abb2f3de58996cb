/*
 * Defines the string identifiers that tag each kind of managed object: regions, devices, shelves,
 * cards, physical ports, logical interfaces, configuration templates, alarm headers, bulk and
 * pseudo-device actions. It also holds a few static helpers that work on those identifiers. Most
 * values follow a visible scheme: a base word, often an underscore and a kind suffix such as
 * "_Device", "_Card" or "_Physical", and a template value that appends "Template".
 * convertTypeToName turns a type into a name by deleting its first underscore. The is…Device
 * helpers classify a DeviceHandle by testing its subtype string with exact or case-sensitive
 * substring matches. Nothing here keeps state, and every String field is a compile-time constant,
 * so Java copies its value into each class that reads it and those classes must be recompiled when
 * a value changes.
 */
package com.dorvovan.zms.common.basics;

import com.dorvovan.zms.common.handles.DeviceHandle;

/**
 * Serves only as a static namespace with no instance fields; Java gives it an implicit public
 * no-argument constructor, but no member here depends on an instance.
 */
public class ZMSObjectTypes {
    /** Objects representing a region or classification of objects. */
    public static final String ROOT = "Root";
    /**
     * Root and Region carry no underscore or kind suffix, so convertTypeToName returns an equal
     * copy of each; because that copy is a new String object, callers have to compare types with
     * equals rather than ==.
     */
    public static final String REGION = "Region";

    /**
     * Objects representing the devices in ZMS. The types are used to match a device to it's family.
     */
    public static final String DEVICE = "Device";
    /* MALC Device */
    public static final String DEVICE_LT = "DeviceLT";

    /*
     * shelf types for DEVICE_LT, IADInst
     */
    public static final String LOCATION = "Location";
    /**
     * These shelf-level values have no underscore, and several share a prefix: "ShelfFan" and
     * "ShelfTemperature" both start with "Shelf", so a startsWith("Shelf") test matches all three
     * and only equals tells them apart.
     */
    public static final String SHELF = "Shelf";
    public static final String SHELF_FAN = "ShelfFan";
    public static final String SHELF_TEMPERATURE = "ShelfTemperature";
    public static final String FAN = "Fan";
    public static final String POWER = "Power";

    /* Card types for DEVICE_LT, IADInst */
    public static final String CARD = "Card";

    /* Physical types for DEVICE_LT, IADInst */
    public static final String PHYSICAL = "Physical";
    /**
     * "Port" and "Link" are bare words; the kind-specific values elsewhere end in "_Port" or
     * "_Link" (for example "Oet_Link"), so an endsWith test on these short words also matches
     * those longer values.
     */
    public static final String PORT = "Port";
    public static final String LINK = "Link";

    /**
     * The generic value has no underscore, while the GM6400 facility ports end in "Fac_Port";
     * convertTypeToName("GM6400GmrbFac_Port") yields "GM6400GmrbFacPort", which ends with this
     * value.
     */
    public static final String FAC_PORT = "FacPort";

    /* Logical types for DEVICE_LT, IADInst */
    public static final String LOGICAL = "Logical";

    /**
     * "Group" is also the tail of "FilterGroup", "CardGroup", "BridgeCfgGroup", "ImaGroup",
     * "DHCPGroup" and "LineGroup", so only an exact equals match singles out this type.
     */
    public static final String GROUP = "Group";

    /*
     * Usr objects are linked by this type under the root of the object tree.
     */
    public static final String OPERATOR = "Operator";
    /**
     * The password and client-IP list values use the exact casing shown, such as the lower-case
     * "ip" inside "ClientipWhitelist"; String.equals is case-sensitive, so "ClientIpWhitelist"
     * would not match.
     */
    public static final String POLICY = "Policy";
    public static final String PASSWORD_BLACKLIST = "PasswordBlacklist";
    public static final String PASSWORD_HISTORY = "PasswordHistory";
    public static final String CLIENTIP_WHITELIST = "ClientipWhitelist";
    public static final String CLIENTIP_BLACKLIST = "ClientipBlacklist";

    /*
     * A utility object used to return the search criteria that will be passed to
     * AbstractManager.findGeneric() when searching for generic ZmsObjects.
     */
    public static final String FIND = "Find"; // Ex: "ZmsTemplate/Find"

    /**
     * The correct object type for storing ZMS backup and restore files
     */
    public static final String FILE = "File";

    /**
     * Physical port types - used for multiline
     */
    public static final String PHYSICAL_PORT_DESCRIPTION = "PhysicalPortDescription";
    /**
     * Together with THREE_DOTS this gives a 20-character display width: 17 kept characters plus
     * the 3 dots; for example, a 30-character description cut to this limit shows its first 17
     * characters followed by "...", 20 characters in all.
     */
    public static final int MAX_PHYSICALS_CHARS_DISPLAY = 17; // 20 -3 for "..." (3 dots)
    /**
     * Its length of 3 is the amount subtracted in MAX_PHYSICALS_CHARS_DISPLAY, so changing this
     * string without changing that number alters the total display width.
     */
    public static final String THREE_DOTS = "...";

    /**
     * Has no underscore and no template counterpart in this class; convertTypeToName returns an
     * equal copy of it.
     */
    public static final String UNASSIGNED_SN = "UnassignedSn";

    /* for Report-history */
    public static final String OPERATOR_SESSION = "OperatorSession";

    /* Role will have subType as Operation, security, provisioning, Alarm and fault */
    public static final String ROLE = "Role";

    /* Customer and subscriber objects and their templates */
    public static final String CUSTOMER = "Customer";
    /**
     * The subscriber values share the prefix "Subscriber", and "SubscriberPort" starts with
     * "Subscriber", so prefix tests cannot separate them; "SubDataConn" and "SubVoiceConn" use the
     * shorter "Sub" prefix.
     */
    public static final String SUBSCRIBER = "Subscriber";
    public static final String SUBSCRIBER_PORT = "SubscriberPort";
    public static final String SUBDATACONN = "SubDataConn";
    public static final String SUBVOICECONN = "SubVoiceConn";
    /**
     * Each of the five customer and subscriber template values is its base value with "Template"
     * appended, for example "SubVoiceConn" becomes "SubVoiceConnTemplate".
     */
    public static final String CUSTOMER_TEMPLATE = "CustomerTemplate";
    public static final String SUBSCRIBER_TEMPLATE = "SubscriberTemplate";
    public static final String SUBSCRIBER_PORT_TEMPLATE = "SubscriberPortTemplate";
    public static final String SUBDATACONN_TEMPLATE = "SubDataConnTemplate";
    public static final String SUBVOICECONN_TEMPLATE = "SubVoiceConnTemplate";

    /* Session will be child of device and will include telnet, ssh and CLI */
    public static final String SESSION = "Session";

    /** SUPERTYPE for all conf templates */
    public static final String TEMPLATE = "Template";

    /* Filter object type */
    public static final String FILTER = "Filter";
    /**
     * "FilterGroup" begins with FILTER's value "Filter", so a type test on the prefix "Filter"
     * accepts both; equals keeps them distinct.
     */
    public static final String FILTER_GROUP = "FilterGroup";

    /* Conf templates */
    public static final String DEVICE_TEMPLATE = "DeviceTemplate";
    /**
     * These four template values are the bare level words with "Template" appended: "Shelf"
     * becomes "ShelfTemplate", "Card" becomes "CardTemplate", and so on; DEVICE_TEMPLATE follows
     * the same rule for "Device".
     */
    public static final String SHELF_TEMPLATE = "ShelfTemplate";
    public static final String CARD_TEMPLATE = "CardTemplate";
    public static final String PHYSICAL_TEMPLATE = "PhysicalTemplate";
    public static final String LOGICAL_TEMPLATE = "LogicalTemplate";

    /*** DORVOVAN PROFILE TYPES ***/
    /** DORVOVAN-CONFIG-PROFILE-MIB Profile Types */        
    public static final String DSL_ALARM = "DslAlarmProfile";
    /**
     * The profile value already ends in "Profile", and the template appends "Template" to the
     * whole value, giving "DslAlarmProfileTemplate" rather than "DslAlarmTemplate".
     */
    public static final String DSL_ALARM_PROFILE_TEMPLATE = "DslAlarmProfileTemplate";
    
    /**
     * Like the DSL alarm pair, each of the HDSL2, SDSL and SHDSL config values ends in "Profile",
     * and its template is that full value plus "Template".
     */
    public static final String HDSL2_CONFIG = "Hdsl2ConfigProfile";
    public static final String HDSL2_CONFIG_PROFILE_TEMPLATE = "Hdsl2ConfigProfileTemplate";

    public static final String SDSL_CONFIG = "SdslConfigProfile";
    public static final String SDSL_CONFIG_PROFILE_TEMPLATE = "SdslConfigProfileTemplate";

    public static final String SHDSL_CONFIG_PROFILE = "ShdslConfigProfile";
    public static final String SHDSL_CONFIG_PROFILE_TEMPLATE = "ShdslConfigProfileTemplate";
    
    /**
     * These ATM values begin with upper-case "ATM", while others in this class begin with "Atm"
     * (such as "AtmVpi" and "AtmCkt"); a case-sensitive prefix test on either spelling misses the
     * other group.
     */
    public static final String ATM_TRAFFICDESC = "ATMTrafficDesc";
    public static final String ATM_TRAFFICDESC_TEMPLATE = "ATMTrafficDescTemplate";

    public static final String ATM_TRAFFICCONTAINER = "ATMTrafficContainer";
    public static final String ATM_TRAFFICCONTAINER_TEMPLATE = "ATMTrafficContainerTemplate";

    /**
     * "McastControlList" is a prefix of "McastControlLists", differing by one trailing "s", so
     * code that tells the singular from the plural has to compare whole values with equals.
     */
    public static final String MCAST_CONTROLLIST = "McastControlList";
    public static final String MCAST_CONTROLLIST_TEMPLATE = "McastControlListTemplate";

    public static final String MCAST_CONTROLLISTS = "McastControlLists";
    public static final String MCAST_CONTROLLISTS_TEMPLATE = "McastControlListsTemplate";
    
    /**
     * "BulkMCList" has no underscore, but its template value does.
     */
    public static final String BULKMCLIST = "BulkMCList";
    /**
     * This template places an underscore before "Template", so convertTypeToName removes it:
     * "BulkMCList_Template" becomes "BulkMCListTemplate".
     */
    public static final String BULKMCLIST_TEMPLATE = "BulkMCList_Template";

    /**
     * "BridgeCfgGroup" starts with BRIDGE_CFG's value "BridgeCfg", so a prefix test on "BridgeCfg"
     * matches the group, the single config and their templates alike.
     */
    public static final String BRIDGECFG_GROUP = "BridgeCfgGroup";
    public static final String BRIDGECFG_GROUP_TEMPLATE = "BridgeCfgGroupTemplate";

    public static final String BRIDGE_CFG = "BridgeCfg";
    public static final String BRIDGE_CFG_TEMPLATE = "BridgeCfgTemplate";

    /**
     * "BulkBridgeCfg" contains "BridgeCfg" after its "Bulk" prefix; its template is the value plus
     * "Template".
     */
    public static final String BULKBRIDGECFG = "BulkBridgeCfg";
    public static final String BULKBRIDGECFG_TEMPLATE = "BulkBridgeCfgTemplate";

    /**
     * "CardDefault" starts with "Card", as do "CardGroup", "CardGroupEntry", "CardExternalRelay"
     * and "CardServices", so only equals identifies a single one of these types.
     */
    public static final String CARD_DEFAULT = "CardDefault";
    public static final String CARD_DEFAULT_TEMPLATE = "CardDefaultTemplate";

    /**
     * GR303IG's value keeps an underscore, and convertTypeToName("Gr303_Ig") gives "Gr303Ig";
     * GR303IG_TEMPLATE is exactly that name plus "Template", that is "Gr303IgTemplate".
     */
    public static final String GR303IG = "Gr303_Ig";
    /**
     * Unlike "Gr303_Ig", these GR-303 values have no underscore, and each template below is the
     * value plus "Template", for example "Gr303CRV" becomes "Gr303CRVTemplate".
     */
    public static final String GR303LINEMAP = "Gr303LineMap";
    public static final String GR303CRV = "Gr303CRV";
    /**
     * "LineGroup" is a prefix of "LineGroupEntry", so a startsWith("LineGroup") test covers both
     * types.
     */
    public static final String LINEGROUP = "LineGroup";
    public static final String LINEGROUP_ENTRY = "LineGroupEntry";

    /**
     * This value contains no underscore even though GR303IG's value does; it matches the name
     * convertTypeToName derives from "Gr303_Ig", not "Gr303_Ig" plus "Template".
     */
    public static final String GR303IG_TEMPLATE = "Gr303IgTemplate";
    public static final String GR303LINEMAP_TEMPLATE = "Gr303LineMapTemplate";
    public static final String GR303CRV_TEMPLATE = "Gr303CRVTemplate";
    public static final String LINEGROUP_TEMPLATE = "LineGroupTemplate";
    public static final String LINEGROUP_ENTRY_TEMPLATE = "LineGroupEntryTemplate";

    /**
     * The APS channel and group config values each gain "Template" for their template, giving
     * "ApsChannelConfigTemplate" and "ApsGroupConfigTemplate".
     */
    public static final String APS_CHANNEL_CONFIG = "ApsChannelConfig";
    public static final String APS_CHANNEL_CONFIG_TEMPLATE = "ApsChannelConfigTemplate";
    
    public static final String APS_GROUP_CONFIG = "ApsGroupConfig";
    public static final String APS_GROUP_CONFIG_TEMPLATE = "ApsGroupConfigTemplate";
    
    /**
     * BULK_MULTICAST_MAP's template constant is declared further down, with the other bulk
     * templates, as "BulkMulticastMapTemplate".
     */
    public static final String BULK_MULTICAST_MAP = "BulkMulticastMap";
    public static final String MULTICAST_MAP = "MulticastMap";
    public static final String MULTICAST_MAP_TEMPLATE = "MulticastMapTemplate";
    
    /**
     * BULK_VIDEO_CROSS_CONN has its template, "BulkVideoCrossConnTemplate", declared among the
     * bulk templates later.
     */
    public static final String VIDEO_CROSS_CONN = "VideoCrossConn";
    public static final String VIDEO_CROSS_CONN_TEMPLATE = "VideoCrossConnTemplate";
    public static final String BULK_VIDEO_CROSS_CONN = "BulkVideoCrossConn";
    
    /**
     * Every video value in this group begins with "Video", and each listed template is its base
     * value plus "Template".
     */
    public static final String VIDEO_SYSTEM_CONFIG = "VideoSystemConfig";
    public static final String VIDEO_SYSTEM_CONFIG_TEMPLATE = "VideoSystemConfigTemplate";

    public static final String VIDEO_MULTICAST_SOURCE = "VideoMulticastSource";
    public static final String VIDEO_MULTICAST_SOURCE_TEMPLATE = "VideoMulticastSourceTemplate";

    public static final String VIDEO_INTERFACE = "VideoInterface";
    public static final String VIDEO_INTERFACE_TEMPLATE = "VideoInterfaceTemplate";
    
    /**
     * "CesConfig" and its template follow the value-plus-"Template" rule.
     */
    public static final String CES_CONFIG = "CesConfig";
    public static final String CES_CONFIG_TEMPLATE = "CesConfigTemplate";

    /**
     * The three RPR values start with "Rpr", as do the card values "RprGigE_Card" and
     * "RprFastGige_Card"; "RpMAU_Physical" starts with "RpMAU" instead.
     */
    public static final String RPR_CONFIG = "RprConfig";
    public static final String RPR_CONFIG_TEMPLATE = "RprConfigTemplate";

    public static final String RPR_TOPO_IMAGE = "RprTopoImage";
    public static final String RPR_TOPO_IMAGE_TEMPLATE = "RprTopoImageTemplate";

    public static final String RPR_SPAN = "RprSpan";
    public static final String RPR_SPAN_TEMPLATE = "RprSpanTemplate";

    /**
     * No template constant in this class ends with this value plus "Template".
     */
    public static final String GPON_SERIAL_NO = "GponSerialNo";

    /*** dataServer profile template types ***/
    public static final String DATA = "Data";

    /**
     * In this dataServer block, each of the six types has a template equal to the type plus
     * "Template", for example "DHCPServDefault" becomes "DHCPServDefaultTemplate".
     */
    public static final String DHCPGROUP = "DHCPGroup";
    public static final String DHCPGROUP_TEMPLATE = "DHCPGroupTemplate";
    public static final String DHCPHOST = "DHCPHost";
    public static final String DHCPHOST_TEMPLATE = "DHCPHostTemplate";
    public static final String DHCPLEASE = "DHCPLease";
    public static final String DHCPLEASE_TEMPLATE = "DHCPLeaseTemplate";
    public static final String DHCPSERVDEFAULT = "DHCPServDefault";
    public static final String DHCPSERVDEFAULT_TEMPLATE = "DHCPServDefaultTemplate";
    public static final String DHCPSUBNET = "DHCPSubnet";
    public static final String DHCPSUBNET_TEMPLATE = "DHCPSubnetTemplate";
    public static final String VCLRATE = "VclRate";
    public static final String VCLRATE_TEMPLATE = "VclRateTemplate";

    /*** end dataServer profile template types ***/

    /* Completed Software Update record **/
    public static final String COMPLETEDUPDATE = "CompletedUpdate";

    /* Active Software Update record **/
    public static final String ACTIVEUPDATE = "ActiveUpdate";
    
    /**
     * Neither DEVICELOCK nor COMMONDEVICE has a template constant in this class.
     */
    public static final String DEVICELOCK = "DeviceLock";
    
    public static final String COMMONDEVICE = "CommonDevice";

    /**
     * Card templates. This section are provided to locate the resources related to card templates.
     * This section also provides proper mapping between card template and corresponding Physical
     * template resource
     */

    public static final String CARD_EXTERNAL_RELAY = "CardExternalRelay";
    /**
     * The card relay template is "CardExternalRelay" plus "Template".
     */
    public static final String CARD_EXTERNAL_RELAY_TEMPLATE = "CardExternalRelayTemplate";

    /**
     * "CardGroup" is a prefix of "CardGroupEntry", and both templates follow the
     * value-plus-"Template" rule.
     */
    public static final String CARD_GROUP = "CardGroup";
    public static final String CARD_GROUP_TEMPLATE = "CardGroupTemplate";
    public static final String CARD_GROUP_ENTRY = "CardGroupEntry";
    public static final String CARD_GROUP_ENTRY_TEMPLATE = "CardGroupEntryTemplate";

    /**
     * RFC 1213 tables
     **/

    /* IP group **/
    public static final String IP_ROUTING_DOMAIN = "IpRoutingDomain";
    /**
     * Each IP-group type above the ones marked as having no config template has a template equal
     * to its value plus "Template", for example "IpCidrRoute" becomes "IpCidrRouteTemplate".
     */
    public static final String IP_ROUTING_DOMAIN_TEMPLATE = "IpRoutingDomainTemplate";
    public static final String IP_CONFIG = "IpConfig";
    public static final String IP_CONFIG_TEMPLATE = "IpConfigTemplate";
    public static final String IP_CIDR_ROUTE = "IpCidrRoute";
    public static final String IP_CIDR_ROUTE_TEMPLATE = "IpCidrRouteTemplate";
    public static final String IP_STATIC_ROUTE = "IpStaticRoute";
    public static final String IP_STATIC_ROUTE_TEMPLATE = "IpStaticRouteTemplate";
    public static final String IP_NET_TO_MEDIA = "IpNetToMedia";
    public static final String IP_NET_TO_MEDIA_TEMPLATE = "IpNetToMediaTemplate";
    public static final String IP_ALIAS_ADDR = "IpAliasAddr";
    public static final String IP_ALIAS_ADDR_TEMPLATE = "IpAliasAddrTemplate";
    public static final String IP_DNS_RESOLVER_CONFIG = "IpDnsResolverConfig";
    public static final String IP_DNS_RESOLVER_CONFIG_TEMPLATE = "IpDnsResolverConfigTemplate";
    public static final String IP_DNS_RESOLVER_HOST = "IpDnsResolverHost";
    public static final String IP_DNS_RESOLVER_HOST_TEMPLATE = "IpDnsResolverHostTemplate";
    /**
     * "IpDhcpClientIf" is not a prefix of "IpDhcpClientRouter" or "IpDhcpClientDns", but all three
     * share "IpDhcpClient", as does "IpDhcpClientResource".
     */
    public static final String IP_DHCP_CLIENT_IF = "IpDhcpClientIf";
    public static final String IP_DHCP_CLIENT_IF_TEMPLATE = "IpDhcpClientIfTemplate";
    public static final String IP_DHCP_CLIENT_ROUTER = "IpDhcpClientRouter"; // No config template
    public static final String IP_DHCP_CLIENT_DNS = "IpDhcpClientDns"; // No config template
    public static final String IP_RIP2_PEER = "IpRip2Peer"; // No config template
    public static final String IP_RIP2_STAT = "IpRip2Stat"; // No config template
    public static final String UNNUMBERED_IP_REF = "UnnumberedIpRef"; // No config template
    /**
     * Even though they are listed inside the IP group, "SystemClock" and "BridgePath" do not begin
     * with "Ip"; each has a template equal to its value plus "Template".
     */
    public static final String SYSTEM_CLOCK = "SystemClock";
    public static final String SYSTEM_CLOCK_TEMPLATE = "SystemClockTemplate";
    public static final String BRIDGE_PATH = "BridgePath";
    public static final String BRIDGE_PATH_TEMPLATE = "BridgePathTemplate";
    public static final String IP_DHCP_CLIENT_RESOURCE = "IpDhcpClientResource";
    public static final String IP_DHCP_CLIENT_RESOURCE_TEMPLATE = "IpDhcpClientResourceTemplate";
    /**
     * "IpRip2" prefixes the global, config, peer and stat values, and only the global and config
     * types have template constants.
     */
    public static final String IP_RIP2_GLOBAL = "IpRip2Global";
    public static final String IP_RIP2_GLOBAL_TEMPLATE = "IpRip2GlobalTemplate";
    public static final String IP_RIP2_CONFIG = "IpRip2Config";
    public static final String IP_RIP2_CONFIG_TEMPLATE = "IpRip2ConfigTemplate";
    /**
     * The filter spec, statement and stats values share the prefix "IpFilter"; each has a template
     * equal to the value plus "Template".
     */
    public static final String IP_FILTER_SPEC = "IpFilterSpec";
    public static final String IP_FILTER_SPEC_TEMPLATE = "IpFilterSpecTemplate";
    public static final String IP_FILTER_STMT = "IpFilterStmt";
    public static final String IP_FILTER_STMT_TEMPLATE = "IpFilterStmtTemplate";
    public static final String IP_FILTER_STATS = "IpFilterStats";
    public static final String IP_FILTER_STATS_TEMPLATE = "IpFilterStatsTemplate";
    /**
     * "UnnumberedIpAlias" and "UnnumberedIpRef" share the prefix "UnnumberedIp", and only the
     * alias has a template.
     */
    public static final String UNNUMBERED_IP_ALIAS = "UnnumberedIpAlias";
    public static final String UNNUMBERED_IP_ALIAS_TEMPLATE = "UnnumberedIpAliasTemplate";

    /** Dorvovan Trap table */
    public static final String TRAP_CONFIG = "TrapConfig";
    /**
     * The trap config template is "TrapConfig" plus "Template"; the GM6400 trap config below uses
     * its own distinct pair.
     */
    public static final String TRAP_CONFIG_TEMPLATE = "TrapConfigTemplate";

    /**
     * The digit inside "Dscp2Cos" is part of the value, and the template is "Dscp2CosTemplate".
     */
    public static final String DSCP_2_COS = "Dscp2Cos";
    public static final String DSCP_2_COS_TEMPLATE = "Dscp2CosTemplate";

    /**
     * The value is the short form "ZLPTrapConfig"; its template adds "Template" to it.
     */
    public static final String DORVOVAN_LINUX_PSEUDO_TRAP_CONFIG = "ZLPTrapConfig";
    public static final String DORVOVAN_LINUX_PSEUDO_TRAP_CONFIG_TEMPLATE = "ZLPTrapConfigTemplate";

    /** Dorvovan SNMP community name table */
    public static final String COMMUNITY_NAME = "CommunityName";
    /**
     * The community name, port access control and access list values each take "Template" for
     * their template constant.
     */
    public static final String COMMUNITY_NAME_TEMPLATE = "CommunityNameTemplate";

    /** Dorvovan SNMP Port access control table */
    public static final String PORT_ACCESS_CONTROL = "PortAccessControl";
    public static final String PORT_ACCESS_CONTROL_TEMPLATE = "PortAccessControlTemplate";

    /** Dorvovan Access List table */
    public static final String ACCESSLIST = "AccessList";
    public static final String ACCESSLIST_TEMPLATE = "AccessListTemplate";

    /** Dorvovan SonetGlobalConfig table */
    public static final String SONET_GLOBAL_CONFIG = "SonetGlobalConfig";
    /**
     * The SONET global config template follows the value-plus-"Template" rule.
     */
    public static final String SONET_GLOBAL_CONFIG_TEMPLATE = "SonetGlobalConfigTemplate";

    /** Dorvovan BulkStats table */
    public static final String BULK_STATS = "BulkStats";
    /**
     * "BulkStats" is a prefix of "BulkStatsConfig" and "BulkStatsCollection"; each of the three
     * has its own template with "Template" appended.
     */
    public static final String BULK_STATS_TEMPLATE = "BulkStatsTemplate";

    /** Dorvovan BulkStatsConfig table */
    public static final String BULK_STATS_CONFIG = "BulkStatsConfig";
    public static final String BULK_STATS_CONFIG_TEMPLATE = "BulkStatsConfigTemplate";

    /** Dorvovan STP/RSTPConfig table. */
    public static final String STP_PARAMS_CONFIG = "StpParamsConfig";
    /**
     * Although the field name drops "CONFIG", the value is "StpParamsConfigTemplate", which equals
     * STP_PARAMS_CONFIG's value plus "Template".
     */
    public static final String STP_PARAMS_TEMPLATE = "StpParamsConfigTemplate";
    /**
     * The bind config type and its template follow the same value-plus-"Template" rule as the
     * params pair.
     */
    public static final String STP_BIND_CONFIG = "StpBindConfig";
    public static final String STP_BIND_CONFIG_TEMPLATE = "StpBindConfigTemplate";

    /** Dorvovan BulkStatsCollection table */
    public static final String BULK_STATS_COLLECTION = "BulkStatsCollection";
    public static final String BULK_STATS_COLLECTION_TEMPLATE = "BulkStatsCollectionTemplate";

    /** Dorvovan IsdnAlarmProfile table */
    public static final String ISDN_ALARM_PROFILE = "IsdnAlarmProfile";
    /**
     * The ISDN alarm profile template is "IsdnAlarmProfile" plus "Template".
     */
    public static final String ISDN_ALARM_PROFILE_TEMPLATE = "IsdnAlarmProfileTemplate";

    /** Dorvovan NAT table */
    public static final String NAT_BINDINGS = "NatBindings";
    /**
     * Only the NAT config has a template constant; "NatBindings" and "NatStats" have none.
     */
    public static final String NAT_CONFIG = "NatConfig";
    public static final String NAT_CONFIG_TEMPLATE = "NatConfigTemplate";
    public static final String NAT_STATS = "NatStats";

    /** Dorvovan Pots interface configuration data */
    public static final String POTS_EM_CONFIG = "PotsEmConfig";
    /**
     * The E&M, FXO and FXS POTS config values share the prefix "Pots" and each has a template with
     * "Template" appended.
     */
    public static final String POTS_EM_CONFIG_TEMPLATE = "PotsEmConfigTemplate";
    public static final String POTS_FXO_CONFIG = "PotsFxoConfig";
    public static final String POTS_FXO_CONFIG_TEMPLATE = "PotsFxoConfigTemplate";
    public static final String POTS_FXS_CONFIG = "PotsFxsConfig";
    public static final String POTS_FXS_CONFIG_TEMPLATE = "PotsFxsConfigTemplate";

    /** Dorvovan RS232 interface configuration data */
    public static final String RS232_ASYNC_CONFIG = "RS232AsyncConfig";
    /**
     * Only the async config has a template; the in- and out-signal values have none.
     */
    public static final String RS232_ASYNC_CONFIG_TEMPLATE = "RS232AsyncConfigTemplate";
    public static final String RS232_IN_SIGNAL = "RS232InSignal";
    public static final String RS232_OUT_SIGNAL = "RS232OutSignal";
    
    /** ULC dying gasp configuration*/
    public static final String ULC_CONFIG = "UlcConfig";
    
    /** Dorvovan Port Address Translation */
    public static final String PAT = "PAT";
    /**
     * "PAT" is all capitals, and its template "PATTemplate" has no separator between the two
     * words.
     */
    public static final String PAT_TEMPLATE = "PATTemplate";
    
    /**
     * Dorvovan ACL clone of FSAccessList
     */
    public static final String ACCESSLISTENTRY = "AccessListEntry";
    /**
     * "AccessListEntry" plus "Template" gives this value.
     */
    public static final String ACCESSLISTENTRY_TEMPLATE = "AccessListEntryTemplate";
    
    
    /** "silent" option for no objects and "broadcast" for parameters not assigned till action */
    public static final String UNKNOWN = "Unknown";

    /**
     * Forward host, top level forwarding header called by FORWARDHOST that all alarm/trap have their
     * matching objectType
     */
    public static final String FORWARDHOST = "ForwardHost";// FwdHostNameTable
    /**
     * Each forwarding value has exactly one underscore, so convertTypeToName gives
     * "AlarmForwardHost" and "TrapForwardHost"; "ForwardHost" alone returns unchanged.
     */
    public static final String ALARM_FORWARDHOST = "Alarm_ForwardHost";// FwdHostNameTable
    public static final String TRAP_FORWARDHOST = "Trap_ForwardHost";// FwdHostNameTable

    /** fsAlarmTable */
    /* alarm or Trap type, sennt along with FSBASEEVENT, for EventTypeCellRenderer */
    public static final String FSBASEEVENT = "FsBaseEvent";
    /* Trap specific because have same OID trap */
    public static final String TRAPEVENT = "TrapEvent";
    /* Alarm specific, top level header */
    public static final String ALARMEVENT = "AlarmEvent";

    /* Alarms under global header FSBASE and all the alarms lower in the level */
    public static final String REGION_ALARMEVENT = "Region_AlarmEvent";
    /**
     * The event set names twelve levels, from Region through Global, each as "<Level>_AlarmEvent";
     * convertTypeToName("Device_AlarmEvent") yields "DeviceAlarmEvent".
     */
    public static final String DEVICE_ALARMEVENT = "Device_AlarmEvent";
    public static final String LOCATION_ALARMEVENT = "Location_AlarmEvent";
    public static final String SHELF_ALARMEVENT = "Shelf_AlarmEvent";
    public static final String CARD_ALARMEVENT = "Card_AlarmEvent";
    public static final String PHYSICAL_ALARMEVENT = "Physical_AlarmEvent";
    public static final String PSEUDO_DEVICE_ALARMEVENT = "PseudoDevice_AlarmEvent";
    public static final String LOGICAL_ALARMEVENT = "Logical_AlarmEvent";
    public static final String PVC_ALARMEVENT = "Pvc_AlarmEvent";
    public static final String SUB_REGION_ALARMEVENT = "SubRegion_AlarmEvent";
    public static final String MAPLINK_ALARMEVENT = "MapLink_AlarmEvent";
    public static final String GLOBAL_ALARMEVENT = "Global_AlarmEvent";

    /* These objects will hold logical id in "subType" variable */
    public static final String LOGICAL_ALARMS_FOR_CARD = "LogicalForCard_AlarmEvent";
    /**
     * These two values begin with "LogicalFor", so they do not start with "Logical_" the way
     * LOGICAL_ALARMEVENT does, although both contain "_AlarmEvent".
     */
    public static final String LOGICAL_ALARMS_FOR_PHYSICAL = "LogicalForPhysical_AlarmEvent";

    /** fsAlarmStateTable */
    public static final String ALARMSTATE = "AlarmState"; // top level header for AlarmState
    /* Alarm state types copied from above considering each header as a category */
    public static final String REGION_ALARMSTATE = "Region_AlarmState";
    /**
     * The state set has eleven levels: the same as the event set without Global.
     */
    public static final String DEVICE_ALARMSTATE = "Device_AlarmState";
    public static final String LOCATION_ALARMSTATE = "Location_AlarmState";
    public static final String SHELF_ALARMSTATE = "Shelf_AlarmState";
    public static final String CARD_ALARMSTATE = "Card_AlarmState";
    public static final String PHYSICAL_ALARMSTATE = "Physical_AlarmState";
    public static final String PSEUDO_DEVICE_ALARMSTATE = "PseudoDevice_AlarmState";
    public static final String LOGICAL_ALARMSTATE = "Logical_AlarmState";
    public static final String PVC_ALARMSTATE = "Pvc_AlarmState";
    public static final String SUB_REGION_ALARMSTATE = "SubRegion_AlarmState";
    public static final String MAPLINK_ALARMSTATE = "MapLink_AlarmState";

    /** fsAlarmClearTable */
    public static final String ALARMCLEAR = "AlarmClear"; // top level header for clear alarm
    /* Object Specific Clear alarms typec copied from above objects */
    public static final String REGION_ALARMCLEAR = "Region_AlarmClear";
    /**
     * The clear set has nine levels: it has no Location or PseudoDevice value, though the state
     * and event sets have both.
     */
    public static final String DEVICE_ALARMCLEAR = "Device_AlarmClear";
    public static final String SHELF_ALARMCLEAR = "Shelf_AlarmClear";
    public static final String CARD_ALARMCLEAR = "Card_AlarmClear";
    public static final String PHYSICAL_ALARMCLEAR = "Physical_AlarmClear";
    public static final String LOGICAL_ALARMCLEAR = "Logical_AlarmClear";
    public static final String PVC_ALARMCLEAR = "Pvc_AlarmClear";
    public static final String SUB_REGION_ALARMCLEAR = "SubRegion_AlarmClear";
    public static final String MAPLINK_ALARMCLEAR = "MapLink_AlarmClear";

    /* Type of var binds for older traps transferred to ALARMEVENT or TRAPEVENT */
    public static final String TRAP_VARBINDS = "TrapVarBinds";

    /* used instead of AlarmEvent and TrapEvent to save old info trap, for diagnostics */
    public static final String INFOEVENT = "InfoEvent";

    /**
     * "AlarmPropagation" starts with "Alarm", as do "AlarmEvent", "AlarmState", "AlarmClear" and
     * "AlarmFilter", so a prefix test on "Alarm" groups them all.
     */
    public static final String ALARM_PROPAGATION = "AlarmPropagation";

    /**
     * used for bulk operations software download/activate and bulk download/activate template
     * objects
     */
    public static final String UPDATE_STATUS_EVENT = "UpdateStatusEvent";

    /**
     * "Action" is a prefix of "ActionObject" and the tail of "PDevAction" and "OmciAction"; only
     * equals selects this exact type.
     */
    public static final String ACTION = "Action";
    public static final String ACTION_OBJECT = "ActionObject";

    /**
     * The field OPERGROUPROLE holds "OperatorGroupRole", which ends with GROUPROLE's value
     * "GroupRole".
     */
    public static final String GROUPROLE = "GroupRole";
    public static final String OPERGROUPROLE = "OperatorGroupRole";

    /* Adding in support for ModelObject Management: fsmobjects table, provisioning group */
    public static final String AUDITLOG = "AuditLog";
    public static final String DOWNLOADIMAGELOG = "DownlodImageLog";

    /**
     * The endpoint template is "EndPoint" plus "Template"; several other values end in "_EndPoint"
     * or "_AtmEndPoint".
     */
    public static final String END_POINT = "EndPoint";
    public static final String END_POINT_TEMPLATE = "EndPointTemplate";

    /**
     * These three helper values end in "Pseudo" and have no underscore, while "Pseudo_Device" and
     * its card and physical variants use an underscore.
     */
    public static final String NEXT_INDEX_PSEUDO = "NextIndexPseudo";

    public static final String INTERFACE_PSEUDO = "InterfacePseudo";

    /* DORVOVAN Interface extenstion */
    public static final String INTERFACE = "Interface";

    /**
     * The value spells "IfXtranslate" with a lower-case "t"; equals is case-sensitive, so callers
     * must use this exact casing.
     */
    public static final String IFX_TRANSLATE = "IfXtranslate";

    public static final String INTERFACE_TYPE_EXT_PSEUDO = "InterfaceTypeExtPseudo";

    /**
     * "Stack" is a bare word with no template constant here.
     */
    public static final String STACK = "Stack";

    /*
     * Adding in support for the IG (Interface Group) keep same type for existing Control
     * cards
     */
    public static final String INTERFACE_GROUP = "Ig";

    /* IMA support. */
    public static final String IMA_PHYSICAL_GROUP_MAPPING = "ImaPhysicalGroupMapping";

    /** V52 Stuff */
    public static final String V52_CCHANNEL = "V52CChannel";
    /**
     * The V5.2 C-channel and C-path templates are their values plus "Template".
     */
    public static final String V52_CCHANNEL_TEMPLATE = "V52CChannelTemplate";

    public static final String V52_CPATH = "V52CPath";
    public static final String V52_CPATH_TEMPLATE = "V52CPathTemplate";

    /**
     * As with "Gr303_Ig", convertTypeToName("V52_Ig") gives "V52Ig", and V52_IG_TEMPLATE is that
     * name plus "Template".
     */
    public static final String V52_IG = "V52_Ig";
    public static final String V52_IG_TEMPLATE = "V52IgTemplate";

    /**
     * The link and user port types each take "Template" for their template; "V52ProtectionCPath"
     * below has none.
     */
    public static final String V52_LINK = "V52Link";
    public static final String V52_LINK_TEMPLATE = "V52LinkTemplate";

    public static final String V52_USER_PORT = "V52UserPort";
    public static final String V52_USER_PORT_TEMPLATE = "V52UserPortTemplate";

    public static final String V52_PROTECTION_CPATH = "V52ProtectionCPath";

    /* DORVOVAN-CONFIG-PROFILE-MIB Profile Templates */
    public static final String ADSL_ALARM_PROFILE = "AdslAlarmProfile";
    /**
     * The ADSL alarm and config profile templates append "Template" to the full profile value.
     */
    public static final String ADSL_ALARM_PROFILE_TEMPLATE = "AdslAlarmProfileTemplate";
    
    public static final String ADSL_CONFIG_PROFILE = "AdslConfigProfile";
    public static final String ADSL_CONFIG_PROFILE_TEMPLATE = "AdslConfigProfileTemplate";

    /* DORVOVAN-IF-EXT-MIB ADSL bypass relay config */
    public static final String ADSL_BYPASS_RELAY = "AdslByPassRelay";
    /**
     * The value capitalises the P in "ByPass"; the template keeps that casing, giving
     * "AdslByPassRelayTemplate".
     */
    public static final String ADSL_BYPASS_RELAY_TEMPLATE = "AdslByPassRelayTemplate";
    
    /** DORVOVAN-NTP-MIB Templates */
    public static final String NTP_CONFIG = "NTPConfig";
    /**
     * "NTPConfig" is in capitals at the front, and its template is that value plus "Template".
     */
    public static final String NTP_CONFIG_TEMPLATE = "NTPConfigTemplate";

    
    // Added for isdnDChannel alarm and threshold config
    public static final String ISDN_SIG = "IsdnSig";
    /**
     * "IsdnSig" is also the prefix of "IsdnSigToVoipCmd".
     */
    public static final String ISDN_SIG_TEMPLATE = "IsdnSigTemplate";
    
    /**
     * Each of the VDSL, GPON alloc-ID, Ethernet OAM and GPON traffic profile values takes
     * "Template" for its template.
     */
    public static final String VDSL_CONFIG_PROFILE = "VdslConfigProfile";
    public static final String VDSL_CONFIG_PROFILE_TEMPLATE = "VdslConfigProfileTemplate";

    public static final String VDSL_ALARM_PROFILE = "VdslAlarmProfile";
    public static final String VDSL_ALARM_PROFILE_TEMPLATE = "VdslAlarmProfileTemplate";

    public static final String GPON_ALLOCID_PROFILE = "GponAllocIdProfile";
    public static final String GPON_ALLOCID_PROFILE_TEMPLATE = "GponAllocIdProfileTemplate";

    public static final String ETHER_OAM_PROFILE = "EtherOamProfile";
    public static final String ETHER_OAM_PROFILE_TEMPLATE = "EtherOamProfileTemplate";
    
    public static final String GPON_TRAFFIC_PROFILE = "GponTrafficProfile";
    public static final String GPON_TRAFFIC_PROFILE_TEMPLATE = "GponTrafficProfileTemplate";

    /**
     * The value is "RemoteSwUpgrade", without "Profile", and this class holds no template for it.
     */
    public static final String REMOTE_SW_UPGRADE_PROFILE = "RemoteSwUpgrade";

    /* DORVOVAN-CPE-MGR-MIB Template */
    public static final String CPEMGR_DNLDSRVR = "CpeMgrDnldServer";
    /**
     * The three CPE manager values share "CpeMgr" and have no template constants here.
     */
    public static final String CPEMGR_CFGMGR = "CpeMgrCfgMgr";
    public static final String CPEMGR_GLOBAL = "CpeMgrGlobal";

    /**
     * Object Types which reflect the specific lower level objects attached under DEVICE/DEVICE_LT
     * This also reflects the SNMP platforms which we are supporting
     */
    public static final String BAN = "BAN_Device";

    /**
     * Each value here contains "ZEdge", so isZEdgeDevice would accept a subtype equal to any of
     * them, while the BH2A and H2A helpers want the exact strings "ZEdgeBH2A" and "ZEdgeH2A".
     */
    public static final String ZEDGE = "ZEdge_Device";
    public static final String ZEDGE_BH2A_DEVICE = "ZEdgeBH2A_Device";
    public static final String ZEDGE_H2A_DEVICE = "ZEdgeH2A_Device";

    /**
     * Converged Access and Router devices
     */
    public static final String MALC_DEVICE = "MALC_Device";
    public static final String MALC_19_DEVICE = "MALC19_Device";
    public static final String MALC_23_DEVICE = "MALC23_Device";
    public static final String MALC_319_DEVICE = "MALC319_Device";
    
    /* Mx Platform */
    public static final String MX19_DEVICE = "Mx19_Device";
    /**
     * The field names drop "1u" but the values keep it, for example MX_160_DEVICE is
     * "Mx1u160_Device", so searches should go by value.
     */
    public static final String MX23_DEVICE = "Mx23_Device";
    public static final String MX3U_DEVICE = "Mx3U_Device";
    public static final String MX_160_DEVICE = "Mx1u160_Device";
    public static final String MX_161_DEVICE = "Mx1u161_Device";
    public static final String MX_162_DEVICE = "Mx1u162_Device";
    public static final String MX_260_DEVICE = "Mx1u260_Device";
    public static final String MX_261_DEVICE = "Mx1u261_Device";
    public static final String MX_262_DEVICE = "Mx1u262_Device";
    public static final String MX_180_DEVICE = "Mx1u180_Device";
    public static final String MX_280_DEVICE = "Mx1u280_Device";
    public static final String MX_194_DEVICE = "Mx1u194_Device";
    /**
     * The 10G and Top variants of the 194 and 198 models each insert "10g" or "Top" before the
     * underscore, so convertTypeToName("Mx1u19410gTop_Device") gives "Mx1u19410gTopDevice".
     */
    public static final String MX_194_10G_DEVICE = "Mx1u19410g_Device";
    public static final String MX_194_TOP_DEVICE = "Mx1u194Top_Device";
    public static final String MX_194_10G_TOP_DEVICE = "Mx1u19410gTop_Device";
    public static final String MX_198_DEVICE = "Mx1u198_Device";
    public static final String MX_198_10G_DEVICE = "Mx1u19810g_Device";
    public static final String MX_198_TOP_DEVICE = "Mx1u198Top_Device";
    public static final String MX_198_10G_TOP_DEVICE = "Mx1u19810gTop_Device";
    
    /* ZMS Mxp Platform */
    public static final String MXP_160_DEVICE = "Mxp160_Device";
    public static final String MXP_161_DEVICE = "Mxp161_Device";
    public static final String MXP_162_DEVICE = "Mxp162_Device";
    public static final String MXP_260_DEVICE = "Mxp260_Device";
    public static final String MXP_261_DEVICE = "Mxp261_Device";
    public static final String MXP_262_DEVICE = "Mxp262_Device";
    public static final String MXP_180_DEVICE = "Mxp180_Device";
    public static final String MXP_280_DEVICE = "Mxp280_Device";

    /** Hub, converged communications router future devices */
    public static final String MALC_RAPTOR_XP_DEVICE = "MalcRaptorXP_Device";
    
    // Raptor Device Types
    public static final String RAPTOR_DEVICE = "Raptor_Device";
    public static final String RAPTOR_723_DEVICE = "Raptor723_Device";
    public static final String RAPTOR_719_DEVICE = "Raptor719_Device";
    public static final String RAPTOR_319_DEVICE = "Raptor319_Device";
    public static final String RAPTOR_100_DEVICE = "Raptor100_Device";
    public static final String RAPTOR_50_DEVICE = "Raptor50_Device";
    
    /* ZRG Device Types */
    public static final String ZRG_DEVICE = "ZRG_Device";

    // Zedge Device types
    public static final String ZEDGE_6200_DEVICE = "ZEdge6200_Device";

    /* FM Only Device */
    public static final String FM_ONLY_DEVICE = "FmOnly_Device";
    /**
     * The FM-only template appends "Template" to the whole value, keeping the underscore.
     */
    public static final String FM_ONLY_DEVICE_TEMPLATE = "FmOnly_DeviceTemplate";

    /* Optical devices */
    public static final String GIGAMUX_DEVICE = "GigaMux_Device";
    public static final String GIGAMUX_DEVICE_TEMPLATE = "GigaMux_DeviceTemplate";

    /**
     * These values have two underscores; convertTypeToName removes only the first, so
     * "GigaMux_1608_Device" becomes "GigaMux1608_Device".
     */
    public static final String GIGAMUX_1608_DEVICE = "GigaMux_1608_Device";
    public static final String GIGAMUX_3217_DEVICE = "GigaMux_3217_Device";
    public static final String GIGAMUX_3234_DEVICE = "GigaMux_3234_Device";

    /**
     * GM6400's device template is "GM6400_Device" plus "Template".
     */
    public static final String GM6400_DEVICE = "GM6400_Device";
    public static final String GM6400_DEVICE_TEMPLATE = "GM6400_DeviceTemplate";

    /**
     * Each IPD value has a template that appends "Template" to the full value, for example
     * "IPD4200_Device" becomes "IPD4200_DeviceTemplate".
     */
    public static final String IPD_DEVICE = "IPD_Device";
    public static final String IPD4200_DEVICE = "IPD4200_Device";
    public static final String IPD8000_DEVICE = "IPD8000_Device";
    public static final String IPD_DEVICE_TEMPLATE = "IPD_DeviceTemplate";
    public static final String IPD4200_DEVICE_TEMPLATE = "IPD4200_DeviceTemplate";
    public static final String IPD8000_DEVICE_TEMPLATE = "IPD8000_DeviceTemplate";

    /** Ev990 Device */
    public static final String VPS_DEVICE = "VPS_Device";

    /** Installed but future devices */
    public static final String BITSTORM_HP_DEVICE  = "BitstormHP_Device";
    /**
     * The Raptor a and i variants all contain "Raptor" and have no templates here.
     */
    public static final String RAPTOR_723A_DEVICE  = "Raptor723a_Device";
    public static final String RAPTOR_719A_DEVICE  = "Raptor719a_Device";
    public static final String RAPTOR_319A_DEVICE  = "Raptor319a_Device";
    public static final String RAPTOR_319I_DEVICE  = "Raptor319i_Device";
    public static final String RAPTOR_719I_DEVICE  = "Raptor719i_Device";
    public static final String RAPTOR_723I_DEVICE  = "Raptor723i_Device";
    
    /**
     * The field names do not always follow the word order of the values:
     * RAPTOR_100A_E1_SPLT_IMA_DEVICE holds "Raptor100aSpltE1Ima_Device", so lookups should use the
     * value.
     */
    public static final String RAPTOR_100A_T1_DEVICE       = "Raptor100aT1_Device";
    public static final String RAPTOR_100A_SPLT_T1_DEVICE  = "Raptor100aSpltT1_Device";
    public static final String RAPTOR_100A_T1_IMA_DEVICE   = "Raptor100aT1Ima_Device";
    public static final String RAPTOR_100A_SPLT_T1_IMA_DEVICE = "Raptor100aSpltT1Ima_Device";
    public static final String RAPTOR_100A_E1_DEVICE       = "Raptor100aE1_Device";
    public static final String RAPTOR_100A_SPLT_E1_DEVICE   = "Raptor100aSpltE1_Device";
    public static final String RAPTOR_100A_E1_IMA_DEVICE   = "Raptor100aE1Ima_Device";
    public static final String RAPTOR_100A_E1_SPLT_IMA_DEVICE = "Raptor100aSpltE1Ima_Device";
    
    /**
     * The 100i values repeat the 100a pattern with "100i" in place of "100a"; each contains
     * "Raptor".
     */
    public static final String RAPTOR_100I_T1_DEVICE           = "Raptor100iT1_Device";
    public static final String RAPTOR_100I_SPLT_T1_DEVICE      = "Raptor100iSpltT1_Device";
    public static final String RAPTOR_100I_T1_IMA_DEVICE       = "Raptor100iT1Ima_Device";
    public static final String RAPTOR_100I_SPLT_T1_IMA_DEVICE  = "Raptor100iSpltT1Ima_Device";
    
    public static final String RAPTOR_100I_E1_DEVICE           = "Raptor100iE1_Device";
    public static final String RAPTOR_100I_SPLT_E1_DEVICE      = "Raptor100iSpltE1_Device";
    public static final String RAPTOR_100I_E1_IMA_DEVICE       = "Raptor100iE1Ima_Device";
    public static final String RAPTOR_100I_SPLT_E1_IMA_DEVICE  = "Raptor100iSpltE1Ima_Device";
    /**
     * R100 LP devices
     */
    public static final String RAPTOR_100LP_GSHDSL_DEVICE            = "Raptor100lpGshdsl_Device";
    public static final String RAPTOR_100LP_SPLT_GSHDSL_DEVICE       = "Raptor100lpSpltGshdsl_Device";
    public static final String RAPTOR_100LP_48V_GSHDSL_DEVICE        = "Raptor100lp48VGshdsl_Device";
    public static final String RAPTOR_100LP_SPLT_48V_GSHDSL_DEVICE   = "Raptor100lpSplt48VGshdsl_Device";
    
    /**
     * R100 IP devices
     */
    public static final String RAPTOR_100_IP_DEVICE                    = "Raptor100Ip_Device";
    /**
     * "Raptor100Ip_Device" is a prefix-sharing sibling of the Nova values below, which all begin
     * "Raptor100Ip".
     */
    public static final String RAPTOR_100_IP_SPLT_DEVICE               = "Raptor100IpSplt_Device";
    
    /**
     * R100 Nova IP 24T1
     */
    public static final String RAPTOR_100IP_T1_DEVICE           = "Raptor100IpT1_Device";
    /**
     * Like the 100a group, RAPTOR_100IP_E1_SPLT_IMA_DEVICE below holds
     * "Raptor100IpSpltE1Ima_Device", with "Splt" before "E1".
     */
    public static final String RAPTOR_100IP_SPLT_T1_DEVICE      = "Raptor100IpSpltT1_Device";
    public static final String RAPTOR_100IP_T1_IMA_DEVICE       = "Raptor100IpT1Ima_Device";
    public static final String RAPTOR_100IP_SPLT_T1_IMA_DEVICE  = "Raptor100IpSpltT1Ima_Device";
    /**
     * R100 Nova IP 24E1
     */
    public static final String RAPTOR_100IP_E1_DEVICE           = "Raptor100IpE1_Device";
    public static final String RAPTOR_100IP_SPLT_E1_DEVICE      = "Raptor100IpSpltE1_Device";
    public static final String RAPTOR_100IP_E1_IMA_DEVICE       = "Raptor100IpE1Ima_Device";
    public static final String RAPTOR_100IP_E1_SPLT_IMA_DEVICE  = "Raptor100IpSpltE1Ima_Device";
    
    /**
     * The two M100 values begin with "M100", not "Raptor" or "MALC", so neither isRaptorDevice nor
     * isTrueMALCDevice would accept a subtype with this text.
     */
    public static final String RAPTOR_100_GIGE_DEVICE     = "Raptor100Gige_Device";
    public static final String M100_ADSL2P_GIGE_DEVICE    = "M100Adsl2PGige_Device";
    public static final String M100_ADSL2P_ANNEX_B_DEVICE = "M100Adsl2PAnnexB_Device";
    public static final String RAPTOR_50_SPLT_DEVICE      = "Raptor50Splt_Device";
    
    
    /**
     * Each of the XP 150A values contains "Raptor".
     */
    public static final String RAPTOR_XP_150A_DEVICE            = "RaptorXP150A_Device";
    public static final String RAPTOR_XP_150A_SPLT_DEVICE       = "RaptorXP150ASplt_Device";
    public static final String RAPTOR_XP_150A_ISP_DEVICE        = "RaptorXP150AIsp_Device";
    public static final String RAPTOR_XP_150A_ISP_SPLT_DEVICE   = "RaptorXP150AIspSplt_Device";
    public static final String RAPTOR_XP_150A_OSP_DEVICE        = "RaptorXP150AOsp_Device";
    public static final String RAPTOR_XP_150A_OSP_SPLT_DEVICE   = "RaptorXP150AOspSplt_Device";
    
    /**
     * These values spell "Malc" in mixed case, so isTrueMALCDevice, which searches for upper-case
     * "MALC", would not match a subtype such as "MalcXP150A", and since it lacks "Raptor",
     * isMALCDevice would return false for it too.
     */
    public static final String MALC_XP_150A_DEVICE              = "MalcXP150A_Device";
    public static final String MALC_XP_150A_SPLT_DEVICE         = "MalcXP150ASplt_Device";
    public static final String MALC_XP_150A_ISP_DEVICE          = "MalcXP150AIsp_Device";
    public static final String MALC_XP_150A_ISP_SPLT_DEVICE     = "MalcXP150AIspSplt_Device";
    public static final String MALC_XP_150A_OSP_DEVICE          = "MalcXP150AOsp_Device";
    public static final String MALC_XP_150A_OSP_SPLT_DEVICE     = "MalcXP150AOspSplt_Device";
    
    /**
     * The XP 170 values contain "Raptor", and the suffixes Isp, Wc, Sd and Lp stack before the
     * underscore.
     */
    public static final String RAPTOR_XP_170_DEVICE             = "RaptorXP170_Device";
    public static final String RAPTOR_XP_170_ISP_DEVICE         = "RaptorXP170Isp_Device";
    public static final String RAPTOR_XP_170_ISP_WC_DEVICE      = "RaptorXP170IspWc_Device";
    public static final String RAPTOR_XP_170_ISP_WCSD_DEVICE    = "RaptorXP170IspWcSd_Device";
    public static final String RAPTOR_XP_170_ISP_LP_DEVICE      = "RaptorXP170IspLp_Device";
    public static final String RAPTOR_XP_170_ISP_LPSD_DEVICE    = "RaptorXP170IspLpSd_Device";

    /**
     * Like the XP 150A MALC values, these spell "Malc" in mixed case.
     */
    public static final String MALC_XP_170_DEVICE               = "MalcXP170_Device";
    public static final String MALC_XP_170_ISP_DEVICE           = "MalcXP170Isp_Device";
    public static final String MALC_XP_170_ISP_WC_DEVICE        = "MalcXP170IspWc_Device";
    public static final String MALC_XP_170_ISP_WCSD_DEVICE      = "MalcXP170IspWcSd_Device";
    public static final String MALC_XP_170_ISP_LP_DEVICE        = "MalcXP170IspLp_Device";
    public static final String MALC_XP_170_ISP_LPSD_DEVICE      = "MalcXP170IspLpSd_Device";
    
    /**
     * The IDU and ODU variants put those letters in lower case before the underscore;
     * ZRG_DEVICE_TEMPLATE is the only ZRG device template in this class.
     */
    public static final String ZRG_300_DEVICE = "ZRG300_Device";
    public static final String ZRG_350_DEVICE = "ZRG350_Device";
    public static final String ZRG_500_DEVICE = "ZRG500_Device";
    public static final String ZRG_550_DEVICE = "ZRG550_Device";
    public static final String ZRG_600_IDU_DEVICE = "ZRG600idu_Device";
    public static final String ZRG_600_ODU_DEVICE = "ZRG600odu_Device";
    public static final String ZRG_700_DEVICE = "ZRG700_Device";
    public static final String ZRG_750_DEVICE = "ZRG750_Device";
    public static final String ZRG_800_IDU_DEVICE = "ZRG800idu_Device";
    public static final String ZRG_800_ODU_DEVICE = "ZRG800odu_Device";
    
    /**
     * Each ZEdge 6200 variant contains "ZEdge6200" and thus "ZEdge".
     */
    public static final String ZEDGE_6200_FXS_DEVICE = "ZEdge6200Fxs_Device";
    public static final String ZEDGE_6200_EM_DEVICE = "ZEdge6200Em_Device";
    public static final String ZEDGE_6200_DS1_CAS_DEVICE = "ZEdge6200Ds1Cas_Device";
    public static final String ZEDGE_6200_DS1_PRI_DEVICE = "ZEdge6200Ds1Pri_Device";
    
    /**
     * EtherXtend Devices
     */
    public static final String ETHERXTEND_3344_DEVICE = "EtherXtend3344_Device";
    /**
     * The four-digit EtherXtend values name specific models.
     */
    public static final String ETHERXTEND_3384_DEVICE = "EtherXtend3384_Device";
    public static final String ETHERXTEND_3444_DEVICE = "EtherXtend3444_Device";
    public static final String ETHERXTEND_3484_DEVICE = "EtherXtend3484_Device";
    
    /**
     * The field names use "xx" but the values use "3000", "3100" and "3200", so code should match
     * the values.
     */
    public static final String ETHERXTEND_30xx_DEVICE = "EtherXtend3000_Device";
    public static final String ETHERXTEND_31xx_DEVICE = "EtherXtend3100_Device";
    public static final String ETHERXTEND_32xx_DEVICE = "EtherXtend3200_Device";
    public static final String ETHERXTEND_GSHDSL_DEVICE = "EtherXtendGshdsl_Device";
    public static final String ETHERXTEND_DEVICE = "EtherXtend_Device";
    
    
    /**
     * The Znid values carry digit placeholders as "xx" and "xxx" in the text itself.
     */
    public static final String ZNID_NEXTGEN_GE_22xx = "ZnidGe22xx_Device";
    public static final String ZNID_NEXTGEN_GPON_42xx = "ZnidGpon42xx_Device";
    public static final String ZNID_NEXTGEN_GE_42xx = "ZnidGe42xx_Device";
    public static final String ZNID_NEXTGEN_GPON_9xxx = "ZnidGpon9xxx_Device";
    public static final String ZNID_NEXTGEN_GE_9xxx = "ZnidGe9xxx_Device";
    
    
    
    
    /** OSP pseudo types */
    public static final String PSEUDO_DEVICE = "Pseudo_Device";
    /**
     * These pseudo values use "PseudoDevice_" as a prefix for the card and physical kinds;
     * convertTypeToName("PseudoDevice_Card") gives "PseudoDeviceCard".
     */
    public static final String PSEUDO_DEVICE_CARD = "PseudoDevice_Card";
    public static final String PSEUDO_DEVICE_PHYSICAL = "PseudoDevice_Physical";
    
    /** Pseudo device generic actions */
    public static final String PDEV_ACTION = "PDevAction";
    /**
     * "PDevAction" and "PDevSysOperations" share the prefix "PDev", as do the bulk values below.
     */
    public static final String PDEV_SYS_OPERATIONS = "PDevSysOperations";

    /** Pseudo device specific actions */
    public static final String DORVOVAN_LINUX_PDEV_BACKUP_DB = "DorvovanLinuxPDevBackupDb";
    /**
     * The seven Linux pseudo-device actions are backup, activate, config script, file download,
     * restore, software download and upgrade.
     */
    public static final String DORVOVAN_LINUX_PDEV_ACTIVATE_SW = "DorvovanLinuxPDevActivateSw";
    public static final String DORVOVAN_LINUX_PDEV_EXEC_CFG_SCRIPT = "DorvovanLinuxPDevExecCfgScript";
    public static final String DORVOVAN_LINUX_PDEV_FILE_DNLD = "DorvovanLinuxPDevFileDnld";
    public static final String DORVOVAN_LINUX_PDEV_RESTORE_DB = "DorvovanLinuxPDevRestoreDb";
    public static final String DORVOVAN_LINUX_PDEV_SW_DNLD = "DorvovanLinuxPDevSwDnld";
    public static final String DORVOVAN_LINUX_PDEV_UPGRADE = "DorvovanLinuxPDevUpgrade";

    /**
     * The Znid next-generation group lists the same seven operations with the "ZnidNextGenPDev"
     * prefix.
     */
    public static final String ZNID_NEXTGEN_PDEV_BACKUP_DB = "ZnidNextGenPDevBackupDb";
    public static final String ZNID_NEXTGEN_PDEV_ACTIVATE_SW = "ZnidNextGenPDevActivateSw";
    public static final String ZNID_NEXTGEN_PDEV_EXEC_CFG_SCRIPT = "ZnidNextGenPDevExecCfgScript";
    public static final String ZNID_NEXTGEN_PDEV_FILE_DNLD = "ZnidNextGenPDevFileDnld";
    public static final String ZNID_NEXTGEN_PDEV_RESTORE_DB = "ZnidNextGenPDevRestoreDb";
    public static final String ZNID_NEXTGEN_PDEV_SW_DNLD = "ZnidNextGenPDevSwDnld";
    public static final String ZNID_NEXTGEN_PDEV_UPGRADE = "ZnidNextGenPDevUpgrade";
    // SLMS
    public static final String SLMS_PDEV_ACTIVATE_SW = "SlmsPDevActivateSw";
    /**
     * The SLMS group lists six of those operations; it has no config-script value.
     */
    public static final String SLMS_PDEV_BACKUP_DB = "SlmsPDevBackupDb";
    public static final String SLMS_PDEV_FILE_DNLD = "SlmsPDevFileDnld";
    public static final String SLMS_PDEV_RESTORE_DB = "SlmsPDevRestoreDb";
    public static final String SLMS_PDEV_SW_DNLD = "SlmsPDevSwDnld";
    public static final String SLMS_PDEV_UPGRADE = "SlmsPDevUpgrade";

    /** Pseudo device bulk actions */
    public static final String PDEV_BULK_ACT_SW = "PDevBulkActSw";
    /**
     * The bulk values use the prefix "PDevBulk" and shorten "Activate" to "Act" in
     * "PDevBulkActSw".
     */
    public static final String PDEV_BULK_BACKUP_DB = "PDevBulkBackupDb";
    public static final String PDEV_BULK_EXEC_CFG_SCRIPT = "PDevBulkExecCfgScript";
    public static final String PDEV_BULK_FILE_DNLD = "PDevBulkFileDnld";
    public static final String PDEV_BULK_RESTORE_DB = "PDevBulkRestoreDb";
    public static final String PDEV_BULK_SW_DNLD = "PDevBulkSwDnld"; 
    public static final String PDEV_BULK_UPGRADE = "PDevBulkFileDnld";    
    
    // SkyDorvovan
    public static final String SKY_DORVOVAN_DEVICE = "SkyDorvovan_Device";
    
    // Verso8300
    public static  final String VERSO_8300_DEVICE = "Verso8300_Device";
    // End Pointe 
    public static  final String ACTIVE_E_ZNID_DEVICE = "ActiveEzNid_Device";
    /**
     * Templates to hold the default configuration data for specific models of each platform. These
     * are currently limited to only generic device and card templates which describe the layout of
     * particular hardware configs for the chassis. Port configuration templates have been added to
     * these to statisify software and hardware specific needs which use them to initialize the site
     * and provide customer services. All the prefix would be device or card but each delineates a
     * particular model. We have base templates, which hold base configuration for a given device
     * model as well as the highest hardware rev model of a device. Each of the below devices
     * pertain to a real platform
     */
    public static final String BAN_TEMPLATE = "BAN_DeviceTemplate";
    
    /**
     * In this template block, each value is its device value with "Template" appended, for example
     * "Mx1u19410g_Device" becomes "Mx1u19410g_DeviceTemplate".
     */
    public static final String ZEDGE_TEMPLATE = "ZEdge_DeviceTemplate";
    public static final String ZEDGE_BH2A_DEVICE_TEMPLATE = "ZEdgeBH2A_DeviceTemplate";
    public static final String ZEDGE_H2A_DEVICE_TEMPLATE = "ZEdgeH2A_DeviceTemplate";
    
    public static final String MALC_DEVICE_TEMPLATE = "MALC_DeviceTemplate";
    public static final String MALC_19_DEVICE_TEMPLATE = "MALC19_DeviceTemplate";
    public static final String MALC_23_DEVICE_TEMPLATE = "MALC23_DeviceTemplate";
    public static final String MALC_319_DEVICE_TEMPLATE = "MALC319_DeviceTemplate";
    
    /**
     * The Mx and Mxp templates are interleaved here but each still matches its own device value
     * plus "Template".
     */
    public static final String MX19_DEVICE_TEMPLATE = "Mx19_DeviceTemplate";
    public static final String MX23_DEVICE_TEMPLATE = "Mx23_DeviceTemplate";
    public static final String MX3U_DEVICE_TEMPLATE = "Mx3U_DeviceTemplate";
    public static final String MX_160_DEVICE_TEMPLATE = "Mx1u160_DeviceTemplate";
    public static final String MX_161_DEVICE_TEMPLATE = "Mx1u161_DeviceTemplate";
    public static final String MX_162_DEVICE_TEMPLATE = "Mx1u162_DeviceTemplate";
    public static final String MX_260_DEVICE_TEMPLATE = "Mx1u260_DeviceTemplate";
    public static final String MX_261_DEVICE_TEMPLATE = "Mx1u261_DeviceTemplate";
    public static final String MX_262_DEVICE_TEMPLATE = "Mx1u262_DeviceTemplate";
    public static final String MXP_160_DEVICE_TEMPLATE = "Mxp160_DeviceTemplate";
    public static final String MXP_161_DEVICE_TEMPLATE = "Mxp161_DeviceTemplate";
    public static final String MXP_162_DEVICE_TEMPLATE = "Mxp162_DeviceTemplate";
    public static final String MXP_260_DEVICE_TEMPLATE = "Mxp260_DeviceTemplate";
    public static final String MXP_261_DEVICE_TEMPLATE = "Mxp261_DeviceTemplate";
    public static final String MXP_262_DEVICE_TEMPLATE = "Mxp262_DeviceTemplate";
    public static final String MX_180_DEVICE_TEMPLATE = "Mx1u180_DeviceTemplate";
    public static final String MX_280_DEVICE_TEMPLATE = "Mx1u280_DeviceTemplate";
    public static final String MX_194_DEVICE_TEMPLATE = "Mx1u194_DeviceTemplate";
    public static final String MX_194_10G_DEVICE_TEMPLATE = "Mx1u19410g_DeviceTemplate";
    public static final String MX_194_TOP_DEVICE_TEMPLATE = "Mx1u194Top_DeviceTemplate";
    public static final String MX_194_10G_TOP_DEVICE_TEMPLATE = "Mx1u19410gTop_DeviceTemplate";
    public static final String MX_198_DEVICE_TEMPLATE = "Mx1u198_DeviceTemplate";
    public static final String MX_198_10G_DEVICE_TEMPLATE = "Mx1u19810g_DeviceTemplate";
    public static final String MX_198_TOP_DEVICE_TEMPLATE = "Mx1u198Top_DeviceTemplate";
    public static final String MX_198_10G_TOP_DEVICE_TEMPLATE = "Mx1u19810gTop_DeviceTemplate";
    public static final String MXP_180_DEVICE_TEMPLATE = "Mxp180_DeviceTemplate";
    public static final String MXP_280_DEVICE_TEMPLATE = "Mxp280_DeviceTemplate";
    
    /**
     * Only the base Raptor models have device templates; the a, i, LP, IP and XP variants above
     * have none.
     */
    public static final String RAPTOR_DEVICE_TEMPLATE = "Raptor_DeviceTemplate";
    public static final String RAPTOR_723_DEVICE_TEMPLATE = "Raptor723_DeviceTemplate";
    public static final String RAPTOR_719_DEVICE_TEMPLATE = "Raptor719_DeviceTemplate";
    public static final String RAPTOR_319_DEVICE_TEMPLATE = "Raptor319_DeviceTemplate";
    public static final String RAPTOR_100_DEVICE_TEMPLATE = "Raptor100_DeviceTemplate";
    public static final String RAPTOR_50_DEVICE_TEMPLATE = "Raptor50_DeviceTemplate";
    public static final String ZRG_DEVICE_TEMPLATE = "ZRG_DeviceTemplate";
    public static final String ZEDGE_6200_DEVICE_TEMPLATE = "ZEdge6200_DeviceTemplate";
    
    public static final String MALC_RAPTOR_XP_DEVICE_TEMPLATE = "MalcRaptorXP_DeviceTemplate";
    
    /**
     * The device management connection template is the value plus "Template".
     */
    public static final String DEV_MGMT_CONN = "DevMgmtConn";
    public static final String DEV_MGMT_CONN_TEMPLATE = "DevMgmtConnTemplate";

    /**
     * Each software download value has a template except "GM3200SoftwareDownloadFtp", and the
     * GM6400 and GM3200 values start with the model prefix before "SoftwareDownload".
     */
    public static final String SOFTWAREDOWNLOAD = "SoftwareDownload";
    public static final String SOFTWAREDOWNLOAD_TEMPLATE = "SoftwareDownloadTemplate";

    public static final String GM6400_SOFTWAREDOWNLOAD = "GM6400SoftwareDownload";
    public static final String GM6400_SOFTWAREDOWNLOAD_TEMPLATE = "GM6400SoftwareDownloadTemplate";

    public static final String GM3200_SOFTWAREDOWNLOAD = "GM3200SoftwareDownload";
    public static final String GM3200_SOFTWAREDOWNLOAD_TEMPLATE = "GM3200SoftwareDownloadTemplate";
    public static final String GM3200_SOFTWAREDOWNLOAD_FTP = "GM3200SoftwareDownloadFtp";

    /**
     * "ConfigSync" has no template constant.
     */
    public static final String CONFIGSYNC = "ConfigSync";

    /**
     * The ping and traceroute templates are declared further down as "PingTemplate" and
     * "TraceRouteTemplate".
     */
    public static final String PING = "Ping";
    public static final String TRACEROUTE = "TraceRoute";

    /** Card Groups **/
    public static final String DS3Card = "DS3_Card";
    public static final String DS3_UNCHANNELIZED_CARD = "DS3Unchannelized_Card";
    public static final String EtherCard = "Ether_Card";
    public static final String DSLCard = "DSL_Card";
    public static final String InfoServerCard = "InfoServ_Card";
    public static final String VASPCard = "VASP_Card";
    /**
     * The VASP status and default config values sit among the cards but lack the "_Card" suffix;
     * their templates append "Template".
     */
    public static final String VASP_CHANNEL_STATUS = "VASPChannelStatus";
    public static final String VASP_DEFAULT_CONFIG = "VASPDefaultConfig";
    public static final String DASPCard = "DASP_Card";
    public static final String INTEGRAL_CARD = "Integral_Card";
    public static final String ZEDGE_BH2A_CARD = "ZEdgeBH2A_Card";
    public static final String ZEDGE_H2A_CARD = "ZEdgeH2A_Card";
    /**
     * "Any_Card" has no template constant here.
     */
    public static final String ANYCARD = "Any_Card";

    /**
     * The OC3 cards all begin "OC3" in capitals and end "_Card"; "Aal52" in the last two stands
     * for AAL5 plus AAL2 as the field names spell out.
     */
    public static final String OC3_CARD = "OC3_Card";
    public static final String OC3_POLY_CARD = "OC3Poly_Card";
    public static final String OC3_MULTI_MODE_CARD = "OC3MultiMode_Card";
    public static final String OC3_AAL5_SINGLE_MODE_CARD = "OC3Aal5SingleMode_Card";
    public static final String OC3_AAL5_MULTI_MODE_CARD = "OC3Aal5MultiMode_Card";
    public static final String OC3_AAL5_AAL2_SINGLE_MODE_CARD = "OC3Aal52SingleMode_Card";
    public static final String OC3_AAL5_AAL2_MULTI_MODE_CARD = "OC3Aal52MultiMode_Card";

    public static final String ADSL_CARD = "Adsl_Card";

    /**
     * The 24-port ADSL card value contains "Malc" in mixed case.
     */
    public static final String ADSL_24PORT_MALC_CARD = "Adsl24PortMalc_Card";

    /**
     * The DS1, E1, E3, T1 and T3 ATM and IMA cards each have a template equal to the card value
     * plus "Template".
     */
    public static final String DS1_ATM_24PORT_CARD = "Ds1Atm24Port_Card";
    public static final String E1_IMA_8PORT_CARD = "E1Ima8Port_Card";
    public static final String E1_IMAF_8PORT_CARD = "E1ImaF8Port_Card";
    public static final String E1_ATM_24PORT_CARD = "E1Atm24Port_Card";
    public static final String E3_ATM_4PORT_POLY_CARD = "E3Atm4PortPoly_Card";
    public static final String E3_ATM_4PORT_CARD = "E3Atm4Port_Card";
    public static final String E3_AAL5_ATM_4PORT_CARD = "E3Aal5Atm4Port_Card";
    public static final String E3_AAL5_AAL2_ATM_4PORT_CARD = "E3Aal52Atm4Port_Card";
    public static final String T1_ATM_24PORT_CARD = "T1Atm24Port_Card";
    public static final String T1_IMA_8PORT_CARD = "T1Ima8Port_Card";
    public static final String T1_IMAF_8PORT_CARD = "T1ImaF8Port_Card";
    public static final String T3_ATM_4PORT_CARD = "T3Atm4Port_Card";
    public static final String T3_ATM_4PORT_POLY_CARD = "T3Atm4PortPoly_Card";
    public static final String T3_AAL5_ATM_4PORT_CARD = "T3Aal5Atm4Port_Card";
    public static final String T3_AAL5_AAL2_ATM_4PORT_CARD = "T3Aal52Atm4Port_Card";
    public static final String DS1_IMA_8PORT_CARD = "Ds1Ima8Port_Card";
    public static final String DS1_IMAF_8PORT_CARD = "Ds1ImaF8Port_Card";

    /* Bert Card object type */
    public static final String BERT = "BERT";
    public static final String BERT_TEMPLATE = "BERTTemplate";

    /* MTAC card types */
    public static final String MTAC = "MTAC";

    /**
     * The base Mtac cards and their T1, E1 and FC variants each have a template with "Template"
     * appended.
     */
    public static final String MTAC_CARD = "Mtac_Card";
    public static final String MTAC_T1_CARD = "MtacT1_Card";
    public static final String MTAC_E1_CARD = "MtacE1_Card";
    public static final String MTAC_FC_T1_CARD = "MtacFcT1_Card";
    public static final String MTAC_FC_E1_CARD = "MtacFcE1_Card";

    /**
     * The Tac variants stack "Fc", "Ring" and "T1" or "E1" between "MtacTac" and "_Card".
     */
    public static final String MTAC_TAC_CARD = "MtacTac_Card";
    public static final String MTAC_TAC_FC_CARD = "MtacTacFc_Card";
    public static final String MTAC_TAC_RING_CARD = "MtacTacRing_Card";
    public static final String MTAC_TAC_T1_CARD = "MtacTacT1_Card";
    public static final String MTAC_TAC_FC_T1_CARD = "MtacTacFcT1_Card";
    public static final String MTAC_TAC_RING_T1_CARD = "MtacTacRingT1_Card";
    public static final String MTAC_TAC_E1_CARD = "MtacTacE1_Card";
    public static final String MTAC_TAC_FC_E1_CARD = "MtacTacFcE1_Card";
    public static final String MTAC_TAC_RING_E1_CARD = "MtacTacRingE1_Card";
    public static final String MTAC_TAC_RING_FC_CARD = "MtacTacRingFc_Card";
    public static final String MTAC_TAC_RING_FC_T1_CARD = "MtacTacRingFcT1_Card";
    public static final String MTAC_TAC_RING_FC_E1_CARD = "MtacTacRingFcE1_Card";

    /**
     * The Itm ring variants insert "Itm" after "MtacTac".
     */
    public static final String MTAC_TAC_ITM_RING_FC_CARD = "MtacTacItmRingFc_Card";
    public static final String MTAC_TAC_ITM_RING_FC_T1_CARD = "MtacTacItmRingFcT1_Card";
    public static final String MTAC_TAC_ITM_RING_FC_E1_CARD = "MtacTacItmRingFcE1_Card";

    /**
     * "Gshdsl_Card" is not a prefix of "GshdslLifelinePots_Card" or "Gshdsl4Wire24Port_Card",
     * because its underscore comes right after "Gshdsl".
     */
    public static final String POTS_24PORT_CARD = "Pots24Port_Card";
    public static final String GSHDSL_CARD = "Gshdsl_Card";
    public static final String GSHDSL_LIFELINE_POTS_CARD = "GshdslLifelinePots_Card";
    public static final String GSHDSL_4W_24PORT_CARD = "Gshdsl4Wire24Port_Card";
    /**
     * Each of the three placeholder cards has a template with "Template" appended.
     */
    public static final String PLACE_HOLDER_CARD = "PlaceHolder_Card";
    public static final String GIGAMUX_PLACE_HOLDER_CARD = "GigaMuxPlaceHolder_Card";
    public static final String GM6400_PLACE_HOLDER_CARD = "GM6400PlaceHolder_Card";

    /**
     * The 48- and 96-port ADSL POTS cards put the port count before "Port".
     */
    public static final String ADSL_POTS48_PORT_CARD = "AdslPots48Port_Card";
    public static final String ADSL_POTS96_PORT_CARD = "AdslPots96Port_Card";
    public static final String ADSL_AC5_MALC24_PORT_CARD = "AdslAC5Malc24Port_Card";
    public static final String ADSL_AC5B_MALC24_PORT_CARD = "AdslAC5BMalc24Port_Card";
    /**
     * The AC6 32-port value is "AdslAC6Malc_Card", without the port count the field name carries.
     */
    public static final String ADSL_AC6_MALC32_PORT_CARD = "AdslAC6Malc_Card";
    public static final String ADSL_AC6_MALC_POTS64_PORT_CARD = "AdslAC6MalcPots_Card";
    public static final String ADSL_AC6_MALC_SPLT32_PORT_CARD = "AdslAC6MalcSplt_Card";
    public static final String ADSL_CT_MALC_32PORT_CARD = "AdslCTMalc32Port_Card";
    public static final String ADSL_CT_MALC_POTS_64PORT_CARD = "AdslCTMalcPots64Port_Card";
    public static final String ADSL_CT_MALC_32PORT_SPLITTER_CARD = "AdslCTMalc32PortSplitter_Card";
    public static final String ADSL_AC6_MALC_32PORT_SPLT_CARD = "AdslAC6Malc32PortSplt_Card";
    /**
     * The uplink cards with an "F" after the line type (E1F, E3F, OC3F, T1F, T3F) are separate
     * values from their plain counterparts.
     */
    public static final String E1_UPLINK_ATM8_PORT_CARD = "E1UplinkAtm8Port_Card";
    public static final String E1F_UPLINK_ATM8_PORT_CARD = "E1FUplinkAtm8Port_Card";
    public static final String E3_UPLINK_ATM4_PORT_CARD = "E3UplinkAtm4Port_Card";
    public static final String E3F_UPLINK_ATM4_PORT_CARD = "E3FUplinkAtm4Port_Card";
    public static final String OC3_UPLINK_ATM2_PORT_CARD = "OC3UplinkAtm2Port_Card";
    public static final String OC3F_UPLINK_ATM_CARD = "OC3FUplinkAtm_Card";
    public static final String T1_OC12_GIGE_UPLINK_CARD = "T1Oc12GigEUplink_Card";
    public static final String E1_OC12_GIGE_UPLINK_CARD = "E1Oc12GigEUplink_Card";
    public static final String POTS24_PORT900_CARD = "Pots24Port900_Card";
    public static final String T1_UPLINK_ATM8_PORT_CARD = "T1UplinkAtm8Port_Card";
    public static final String T1F_UPLINK_ATM8_PORT_CARD = "T1FUplinkAtm8Port_Card";
    public static final String T3_UPLINK_ATM4_PORT_CARD = "T3UplinkAtm4Port_Card";
    public static final String T3F_UPLINK_ATM4_PORT_CARD = "T3FUplinkAtm4Port_Card";

    /**
     * "TdmCard" has no underscore, unlike most card values, so convertTypeToName returns an equal
     * copy; its template is "TdmCardTemplate".
     */
    public static final String TDM_CARD = "TdmCard";

    /* Labrys card types */
    public static final String E1_TDM63_PORT_CARD = "E1Tdm63Port_Card";
    /**
     * The TDM, V5.2 and GR-303 line cards below follow the "<Name>_Card" pattern.
     */
    public static final String T1_TDM64_PORT_CARD = "T1Tdm64Port_Card";
    public static final String E1_V52UNI_16PORT_CARD = "E1V52Uni16Port_Card";
    public static final String E1_V52IMA_16PORT_CARD = "E1V52Ima16Port_Card";
    public static final String T1_GR303UNI_16PORT_CARD = "T1Gr303Uni16Port_Card";
    public static final String T1_GR303IMA_16PORT_CARD = "T1Gr303Ima16Port_Card";
    /**
     * These MALC100 values contain upper-case "MALC".
     */
    public static final String MALC_100_T1_IMA_CARD = "MALC100T1Ima_Card";
    public static final String MALC_100_GSHDSL_CARD = "MALC100Gshdsl_Card";
    public static final String MALC_100_IP_CARD = "MALC100Ip_Card";
    public static final String MALC_100_GIGE_CARD = "MALC100Gige_Card";
    public static final String MALC_100_ADSL2P_GIGE_CARD = "MALC100Adsl2PGige_Card";
    public static final String MALC_100_ADSL2P_ANNEX_B_CARD = "MALC100Adsl2PAnnexB_Card";

    /* PM-IPA */
    public static final String MALC_XP_150A_CARD = "MalcXP150A_Card";
    /**
     * The XP card values follow the XP device names: "MalcXP150A_Card", "RaptorXP150A_Card" and
     * "RaptorXP170_Card".
     */
    public static final String RAPTOR_XP_150A_CARD = "RaptorXP150A_Card";
    public static final String RAPTOR_XP_170_CARD = "RaptorXP170_Card";

    /**
     * "Mx1uFamily_Card" has no template constant.
     */
    public static final String MX_1U_FAMILY_CARD = "Mx1uFamily_Card";

    /**
     * The value begins "R50", not "Raptor50", so a search for "Raptor" would miss it.
     */
    public static final String RAPTOR_50_GSHDSL_CARD = "R50Gshdsl_Card";

    /**
     * "MALCOlt_Card" contains upper-case "MALC".
     */
    public static final String MALC_OLT_CARD = "MALCOlt_Card";
    public static final String ULC_CARD = "Ulc_Card";

    /**
     * The ZRG card values mirror the device numbering, each with a template below.
     */
    public static final String ZRG_300_CARD = "ZRG300_Card";
    public static final String ZRG_500_CARD = "ZRG500_Card";
    public static final String ZRG_600_CARD = "ZRG600_Card";
    public static final String ZRG_700_CARD = "ZRG700_Card";
    public static final String ZRG_800_CARD = "ZRG800_Card";

    /**
     * "Vdsl_Card" and "Vdsl2_Card" differ by one digit before the underscore.
     */
    public static final String VDSL_CARD = "Vdsl_Card";
    public static final String MALC_DS1_ATM_32PORT_CARD = "MalcDs1Atm32Port_Card";
    public static final String MALC_XDSL_48PORT_CARD = "MalcXdsl48Port_Card";
    public static final String MALC_T1E1_CES_12PORT_CARD = "MalcT1E1Ces12Port_Card";
    public static final String ZEDGE_6200_CARD = "ZEdge6200_Card";
    public static final String MALC_T1E1_VG_CARD = "MalcT1E1VG_Card";
    public static final String RPR_GIGE_CARD = "RprGigE_Card";
    public static final String RPR_GIGE_G2_CARD = "RprGigEG2_Card";
    /**
     * The POTS, GSHDSL, ULCS and ReachDSL cards each have a template with "Template" appended.
     */
    public static final String POTS_48PORT_CARD = "Pots48Port_Card";    
    public static final String MALC_GSHDSL_48PORT_CARD = "MalcGshdsl48Port_Card";
    public static final String MALC_ULCS_CARD = "MalcUlcs_Card";
    public static final String REACH_DSL_CARD = "ReachDsl_Card";
    public static final String MALC_T3_ATM4PORT_CARD = "MalcT3Atm4Port_Card";
    public static final String MALC_E3_ATM4PORT_CARD = "MalcE3Atm4Port_Card";
    public static final String VDSL2_CARD = "Vdsl2_Card";
    /**
     * "ActiveEth10_Card" shares "ActiveEth" with "Mx20ActiveEth_Card" and its variants.
     */
    public static final String ACTIVE_ETH10_CARD = "ActiveEth10_Card";

    /* MTAC-ENH card type */
    public static final String MTAC_ENH_CARD = "MtacEnh_Card";
    /**
     * The enhanced MTAC cards follow the same T1 and E1 pattern as the base MTAC group.
     */
    public static final String MTAC_ENH_T1_CARD = "MtacEnhT1_Card";
    public static final String MTAC_ENH_E1_CARD = "MtacEnhE1_Card";

    /**
     * The bonded cards include T1/E1, GSHDSL and ADSL variants, and only the T1/E1 and GSHDSL ones
     * have templates.
     */
    public static final String MALC_T1E1_BONDED_CARD = "MalcT1E1Bonded_Card";
    public static final String MALC_GSHDSL_BONDED_CARD = "MalcGshdslBonded_Card";
    public static final String BONDED_ADSL_POTS_CARD = "BondedAdslPots_Card";
    public static final String BONDED_ADSL_CARD = "BondedAdsl_Card";

    public static final String ETHERXTEND_GSHDSL_CARD = "EtherXtendGshdsl_Card";

    /**
     * "MalcGpon_Card" has a template "MalcGpon_CardTemplate".
     */
    public static final String MALC_GPON_CARD = "MalcGpon_Card";

    /**
     * The RPR Fast/GigE values spell "FastGige" while the field names use FEGE.
     */
    public static final String RPR_FEGE_CARD = "RprFastGige_Card";
    public static final String RPR_FEGE_NT_CARD = "RprFastGigeNt_Card";

    /**
     * "Xdsl17a_Card" keeps the lower-case "a".
     */
    public static final String XDSL_17A_CARD = "Xdsl17a_Card";
    
    /**
     * "MalcT1E1Pwe24_Card" and "MxT1E1Pwe24_Card" differ only in their "Malc" or "Mx" prefix.
     */
    public static final String MALC_T1E1_PWE_24_CARD = "MalcT1E1Pwe24_Card";
    
    /**
     * These card values begin "MxUplink", but their templates further down begin "MxUp", so a
     * template value cannot be built by appending "Template" to these; use the template constants
     * directly.
     */
    public static final String MX_UPLINK_2TG_8G_CARD  = "MxUplink2Tg8g_Card";
    public static final String MX_UPLINK_8G_CARD  = "MxUplink8g_Card";     // Double wide card
    public static final String MX_UPLINK_4G_CARD  = "MxUplink4g_Card";
    public static final String MX_UPLINK_4G_COPPER_CARD = "MxUplink4gCopper_Card";
    public static final String MX_20_ACTIVE_ETH_CARD  = "Mx20ActiveEth_Card";
    public static final String MX_20_ACTIVE_ETH_SINGLE_WIDE_CARD  = "Mx20ActiveEthSingleWide_Card";
    /**
     * These values spell "Gpon", while their templates spell "GPon"; equals is case-sensitive, so
     * the template constants have to be used as written.
     */
    public static final String MX_4_GPON_CARD = "Mx4Gpon_Card";
    public static final String MX_4NEW_GPON_CARD = "Mx4NewGpon_Card";
    public static final String MX_8_GPON_CARD = "Mx8Gpon_Card";
    
    /**
     * The Mx bonded ADSL and GSHDSL cards have no template constants, unlike the 72-port bonded
     * ADSL cards below.
     */
    public static final String MX_BONDED_ADSL_CARD = "MxBondedAdsl_Card";
    public static final String MX_BONDED_ADSL_POTS_CARD = "MxBondedAdslPots_Card";
    public static final String MX_BONDED_B_ADSL_CARD = "MxBondedBAdsl_Card";
    public static final String MX_BONDED_GSHDSL_CARD = "MxBondedGshdsl_Card"; 
     
    /**
     * The 24-port VDSL2 and splitter cards each have a template with "Template" appended.
     */
    public static final String MX_24_PORT_VDSL2_CARD = "Mx24PortVdsl2_Card";
    public static final String MX_24_PORT_VDSL2_POTS_CARD = "Mx24PortVdsl2Pots_Card";
    public static final String MX_VDSL2_SPLITTER900_CARD = "MxVdsl2Splitter900_Card";

    public static final String MX_VDSL2_SPLITTER600_CARD = "MxVdsl2Splitter600_Card";

    public static final String MX_T1E1_PWE_24_CARD = "MxT1E1Pwe24_Card";
    
    public static final String MX_20_ACTIVE_ETH_SS_CSFP_CARD  = "Mx20ActiveEthSscsfp_Card";
    
    /**
     * "MxPots72_Card" is the card value for its template "MxPots72_CardTemplate".
     */
    public static final String MX_POTS_72_CARD = "MxPots72_Card";
    
    /**
     * The 72-port bonded ADSL cards differ by a trailing "B" before the underscore.
     */
    public static final String MX_BONDED_ADSL_72_CARD = "MxBondedAdsl72_Card";
    
    public static final String MX_BONDED_ADSL_72B_CARD = "MxBondedAdsl72B_Card";
    /**
     * "MxT1E1Bonded_Card" has the template "MxT1E1Bonded_CardTemplate".
     */
    public static final String MX_T1E1_BONDED_CARD = "MxT1E1Bonded_Card";    
    /**
     * GigaMux device, Giga Mux card types are defined.
     */
    public static final String GIGAMUX_SYSTEM = "GigaMuxSystem";
    /**
     * The GigaMux system, card and external alarm values have no underscore, and each template
     * appends "Template".
     */
    public static final String GIGAMUX_SYSTEM_TEMPLATE = "GigaMuxSystemTemplate";

    public static final String GIGAMUX_CARD = "GigaMuxCard";
    public static final String GIGAMUX_CARD_TEMPLATE = "GigaMuxCardTemplate";

    public static final String GIGAMUX_EXTALARM  = "GigaMuxExtAlarm";
    public static final String GIGAMUX_EXTALARM_TEMPLATE = "GigaMuxExtAlarmTemplate";
    
    //Giga Imn route param
    public static final String GIGAMUX_IMN_STATIC_ROUTE = "GigaMuxImnStaticRoute";
    /**
     * The static and dynamic IMN route values each have a template with "Template" appended.
     */
    public static final String GIGAMUX_IMN_DYNAMIC_ROUTE = "GigaMuxImnDynamicRoute";
    
    public static final String GIGAMUX_IMN_STATIC_ROUTE_TEMPLATE = "GigaMuxImnStaticRouteTemplate";
    public static final String GIGAMUX_IMN_DYNAMIC_ROUTE_TEMPLATE = "GigaMuxImnDynamicRouteTemplate";
    
    //Giga Radius Sec   
    public static final String GIGAMUX_RADIUS_SEC = "GigaMuxRadiusSecTemplate";
    
    /**
     * The GigaMux power supply and fan values are distinct from the generic "Power" and "Fan"
     * types; each has a template.
     */
    public static final String GIGAMUX_POWER_SUPPLY = "GigaMuxPowerSupply";
    public static final String GIGAMUX_FAN = "GigaMuxFan";
    
    public static final String GIGAMUX_POWER_SUPPLY_TEMPLATE = "GigaMuxPowerSupplyTemplate";
    public static final String GIGAMUX_FAN_TEMPLATE = "GigaMuxFanTemplate";

    /**
     * The GigaMux card types follow "<Name>_Card" with the name in mixed case, while the product
     * names further down are in capitals.
     */
    public static final String DMM_CARD = "Dmm_Card";
    public static final String FADM_CARD = "Fadm_Card";
    public static final String MCM_CARD = "Mcm_Card";
    public static final String MCMESC_CARD = "Mcmesc_Card";
    public static final String MPM_CARD = "Mpm_Card";
    public static final String MUX_CARD = "Mux_Card";
    public static final String OCM_CARD = "Ocm_Card";
    public static final String OSAM_CARD = "Osam_Card";
    public static final String RSM_CARD = "Rsm_Card";
    public static final String TAP_CARD = "Tap_Card";
    public static final String UPSM_CARD = "Upsm_Card";
    public static final String VOADM_CARD = "Voadm_Card";
    
    /**
     * The Alpha mux cards use the same "<Name>_Card" pattern, and "Ocm2", "Ocm10gf" and "Ocm4g"
     * begin with "Ocm", like OCM_CARD.
     */
    public static final String OSC_CARD = "Osc_Card";
    public static final String OCM2_CARD = "Ocm2_Card";
    public static final String OCM10GF_CARD = "Ocm10gf_Card";
    public static final String OCM10G_CARD = "Ocm10g_Card";
    public static final String OCM4G_CARD = "Ocm4g_Card";
    public static final String OET_CARD = "Oet_Card";
    public static final String UOB_CARD = "Uob_Card";

    /**
     * "Fc8g_Card" pairs with the product name "FC8G" below.
     */
    public static final String FC8G_CARD = "Fc8g_Card";
    // GiagMux Card product names 
    public static final String DMM_CARD_NAME = "DMM";
    /**
     * The product name "OCM" is a prefix of "OCMu", "OCMITU", "OCMe", "OCM10G" and "OCM10GLR", so
     * product names must be compared in full.
     */
    public static final String FADM_CARD_NAME = "FADM";
    public static final String MCMT1_CARD_NAME = "MCMT1";
    public static final String MPM_CARD_NAME = "MPM";
    public static final String OCM_CARD_NAME = "OCM";
    public static final String OCMU_CARD_NAME = "OCMu";
    public static final String OCMI_CARD_NAME = "OCMITU";
    public static final String OCME_CARD_NAME = "OCMe";
    public static final String OCM10G_CARD_NAME = "OCM10G";
    /**
     * "OSAM" is a prefix of "OSAMLP" and "OSAMHP".
     */
    public static final String OSAMLP_CARD_NAME = "OSAMLP";
    public static final String OSAMHP_CARD_NAME = "OSAMHP";
    public static final String OFCM_CARD_NAME = "OFCM";
    public static final String OFCD_CARD_NAME = "OFCD";
    public static final String OSAM_CARD_NAME = "OSAM";
    public static final String W4CD_CARD_NAME = "W4CD";
    public static final String W2CMD_CARD_NAME = "W2CMD";
    public static final String W4CM_CARD_NAME = "W4CM";
    public static final String RSM_CARD_NAME = "RSM";
    public static final String UPSM_CARD_NAME = "UPSM";
    public static final String MCMESC_CARD_NAME = "MCMESC";
    public static final String WFADM_CARD_NAME = "WFADM";
    public static final String MCME1_CARD_NAME = "MCME1";
    /**
     * These product names contain one underscore, so convertTypeToName gives "MD1001", "MD10040",
     * "MD1005" and "MD10010", each matching the digits in its field name.
     */
    public static final String MD1001_CARD_NAME = "MD100_1";
    public static final String MD10040_CARD_NAME = "MD100_40";
    public static final String TAP_CARD_NAME = "TAP";
    public static final String MD100_CARD_NAME = "MD100";
    public static final String MD1005_CARD_NAME = "MD100_5";
    public static final String MD10010_CARD_NAME = "MD100_10";
    public static final String OCM10GLR_CARD_NAME 	= "OCM10GLR";

    /**
     * "BD4" and "BP10" have no matching card type constant in this class.
     */
    public static final String BD4_CARD_NAME  = "BD4";
    public static final String BP10_CARD_NAME = "BP10";

    // Alpha mux card names 
    public static final String OSC_CARD_NAME = "OSC";
    /**
     * "OCM10GF" begins with "OCM10G", which begins with "OCM".
     */
    public static final String OCM2_CARD_NAME = "OCM2";
    public static final String OCM10GF_CARD_NAME = "OCM10GF";
    public static final String OCM4G_CARD_NAME = "OCM4G";
    public static final String OET_CARD_NAME = "OET";
    public static final String UOB_CARD_NAME = "UOB";

    public static final String FC8G_CARD_NAME = "FC8G";
    
    /**
     * GigaMux device, Giga Mux port types are defined.
     **/
    public static final String GIGAMUX_PORT = "GigaMux_Port";
    /**
     * The GigaMux port values follow "<Name>_Port"; convertTypeToName("Dmm_Port") gives "DmmPort".
     */
    public static final String DMM_PORT = "Dmm_Port";
    public static final String FADM_PORT = "Fadm_Port";
    public static final String MCM_PORT = "Mcm_Port";
    public static final String MCMESC_PORT = "Mcmesc_Port";
    public static final String MPM_PORT = "Mpm_Port";
    public static final String MUX_PORT = "Mux_Port";
    public static final String OCM_PORT = "Ocm_Port";
    public static final String OSAM_PORT = "Osam_Port";
    public static final String RSM_PORT = "Rsm_Port";
    public static final String UPSM_PORT = "Upsm_Port";
    public static final String VOADM_PORT = "Voadm_Port";
    public static final String OSC_PORT = "Osc_Port";
    public static final String OCM2_PORT = "Ocm2_Port"; 
    public static final String OCM10GF_PORT = "Ocm10gf_Port";
    public static final String OCM10G_PORT = "Ocm10g_Port";
    public static final String OCM4G_PORT = "Ocm4g_Port";
    public static final String OET_PORT = "Oet_Port";
    /**
     * "Oet_Link" is the only "_Link" value in this group; convertTypeToName gives "OetLink".
     */
    public static final String OET_LINK = "Oet_Link";
    public static final String FC8G_PORT = "Fc8g_Port";

    /**
     * "FmOnly_Card" has no template constant, though FM_ONLY_DEVICE has one.
     */
    public static final String FM_ONLY_CARD = "FmOnly_Card";

    // Gigamux 6400 card support 
    public static final String GM6400_CARD = "GM6400_Card";
    /**
     * The GM6400 card template is written without an underscore; convertTypeToName("GM6400_Card")
     * gives "GM6400Card", and appending "Template" yields this value.
     */
    public static final String GM6400_PORT = "GM6400_Port";
    public static final String GM6400_CARD_TEMPLATE = "GM6400CardTemplate";
    /**
     * The system, NTP and spanning tree values are "GM6400_" followed by a word, and none has a
     * template here.
     */
    public static final String GM6400_SYS = "GM6400_Sys";
    public static final String GM6400_NTP = "GM6400_Ntp";
    public static final String GM6400_SPANNING_TREE = "GM6400_SpanningTree";
    /**
     * In most pairs the card type is "GM6400" plus the product name in mixed case plus "_Card",
     * for example "GM6400Gmcr10g_Card" pairs with "GMCR10G".
     */
    public static final String GM6400_GMCR_10G_CARD = "GM6400Gmcr10g_Card";
    public static final String GM6400_GMCR_10G_CARD_NAME = "GMCR10G";
    /**
     * "GMCR10G" is a prefix of "GMCR10GL", as "GMCRF10G" is of "GMCRF10GL", so card names must be
     * compared whole.
     */
    public static final String GM6400_GMCR_10GL_CARD = "GM6400Gmcr10gl_Card";
    public static final String GM6400_GMCR_10GL_CARD_NAME = "GMCR10GL";
    public static final String GM6400_GMCRF_10G_CARD = "GM6400Gmcrf10g_Card";
    public static final String GM6400_GMCRF_10G_CARD_NAME = "GMCRF10G";
    public static final String GM6400_GMCRF_10GL_CARD = "GM6400Gmcrf10gl_Card";
    public static final String GM6400_GMCRF_10GL_CARD_NAME = "GMCRF10GL";
    public static final String GM6400_GMTR_CARD  ="GM6400Gmtr_Card";
    public static final String GM6400_GMTR_CARD_NAME ="GMTR";
    public static final String GM6400_GNC_CARD = "GM6400Gnc_Card";
    public static final String GM6400_GNC_CARD_NAME = "GNC";
    public static final String GM6400_GN_MGNT_EH_CARD = "GM6400GnMgntEh_Card";
    public static final String GM6400_GN_MGNT_EH_CARD_NAME = "GNMGNTEH";
    public static final String GM6400_GMDCM_CARD = "GM6400Gmdcm_Card";
    public static final String GM6400_GMDCM_CARD_NAME = "GMDCM";
    public static final String GM6400_GMFTI_CARD  = "GM6400Gmfti_Card";
    public static final String GM6400_GMFTI_CARD_NAME  = "GMFTI";
    public static final String GM6400_GMMR2G5_CARD =  "GM6400Gmmr2g5_Card";
    public static final String GM6400_GMMR2G5_CARD_NAME = "GMMR2G5";
    public static final String GM6400_GMBP_CARD = "GM6400Gmbp_Card";
    public static final String GM6400_GMBP_CARD_NAME = "GMBP";
    /**
     * "GMMD100" starts with "GMMD", "GMAD100" with "GMAD", "GMOSC100" with "GMOSC" and "GMEI80"
     * with "GMEI", so prefix tests on the shorter names also accept the longer ones.
     */
    public static final String GM6400_GMMD100_CARD = "GM6400Gmmd100_Card";
    public static final String GM6400_GMMD100_CARD_NAME = "GMMD100";
    public static final String GM6400_GMRB_CARD = "GM6400Gmrb_Card";
    public static final String GM6400_GMRB_CARD_NAME = "GMRB";
    public static final String GM6400_GMEB_CARD = "GM6400Gmeb_Card";
    public static final String GM6400_GMEB_CARD_NAME = "GMEB";
    public static final String GM6400_GMER_CARD = "GM6400Gmer_Card";
    public static final String GM6400_GMER_CARD_NAME = "GMER";
    public static final String GM6400_GMAD_CARD = "GM6400Gmad_Card";
    public static final String GM6400_GMAD_CARD_NAME = "GMAD";
    public static final String GM6400_GMAD100_CARD = "GM6400Gmad100_Card";
    public static final String GM6400_GMAD100_CARD_NAME = "GMAD100";
    public static final String GM6400_GMCR2G5_CARD = "GM6400Gmcr2g5_Card";
    public static final String GM6400_GMCR2G5_CARD_NAME = "GMCR2G5";
    public static final String GM6400_GMCR35_CARD = "GM6400Gmcr35_Card";
    public static final String GM6400_GMCR35_CARD_NAME = "GMCR35";
    public static final String GM6400_GMDM10_CARD   = "GM6400Gmdm10_Card";
    public static final String GM6400_GMDM10_CARD_NAME = "GMDM10";
    public static final String GM6400_GM10GE10G_CARD = "GM6400Gm10ge10g_Card";
    public static final String GM6400_GM10GE10G_CARD_NAME = "GM10GE10G";
    public static final String GM6400_GMDPM_CARD = "GM6400Gmdpm_Card";
    public static final String GM6400_GMDPM_CARD_NAME = "GMDPM";
    public static final String GM6400_GMROADM_CARD = "GM6400Gmroadm_Card";
    public static final String GM6400_GMROADM_CARD_NAME = "GMROADM";
    public static final String GM6400_GMMR4_CARD = "GM6400Gmmr4_Card";
    public static final String GM6400_GMMR4_CARD_NAME = "GMMR4";
    public static final String GM6400_GMOX_CARD = "GM6400Gmox_Card";
    public static final String GM6400_GMOX_CARD_NAME = "GMOX";
    public static final String GM6400_GMOX2G5_CARD = "GM6400Gmox2g5_Card";
    public static final String GM6400_GMOX2G5_CARD_NAME = "GMOX2G5";
    public static final String GM6400_GMSMX2G5_CARD = "GM6400Gmsmx2g5_Card";
    public static final String GM6400_GMSMX2G5_CARD_NAME = "GMSMX2G5";
    public static final String GM6400_GMTM_CARD = "GM6400Gmtm_Card";
    public static final String GM6400_GMTM_CARD_NAME = "GMTM";
    public static final String GM6400_GMOSC_CARD = "GM6400Gmosc_Card";
    public static final String GM6400_GMOSC_CARD_NAME = "GMOSC";
    public static final String GM6400_GMOSC100_CARD = "GM6400Gmosc100_Card";
    public static final String GM6400_GMOSC100_CARD_NAME = "GMOSC100";
    public static final String GM6400_GMMD_CARD  = "GM6400Gmmd_Card";
    public static final String GM6400_GMMD_CARD_NAME = "GMMD";
    public static final String GM6400_GMOAT4_CARD = "GM6400Gmoat4_Card";
    public static final String GM6400_GMOAT4_CARD_NAME = "GMOAT4";
    public static final String GM6400_GMOAT5_CARD = "GM6400Gmoat5_Card";
    public static final String GM6400_GMOAT5_CARD_NAME = "GMOAT5";
    public static final String GM6400_GMOAT6_CARD = "GM6400Gmoat6_Card";
    public static final String GM6400_GMOAT6_CARD_NAME = "GMOAT6";
    public static final String GM6400_FPMT_CARD  = "GM6400Fpmt_Card";
    public static final String GM6400_FPMT_CARD_NAME = "FPMT";
    public static final String GM6400_GME1C_CARD = "GM6400Gme1c_Card";
    public static final String GM6400_GME1C_CARD_NAME  = "GME1C";
    public static final String GM6400_SCF_CARD = "GM6400Scf_Card";
    public static final String GM6400_SCF_CARD_NAME  = "SCF";
    public static final String GM6400_GMEI_CARD = "GM6400Gmei_Card";
    public static final String GM6400_GMEI_CARD_NAME = "GMEI";
    public static final String GM6400_GMEI80_CARD = "GM6400Gmei80_Card";
    public static final String GM6400_GMEI80_CARD_NAME = "GMEI80";
    public static final String GM6400_GM4GE2G5_CARD = "GM6400Gm4ge2g5_Card";
    public static final String GM6400_GM4GE2G5_CARD_NAME = "GM4GE2G5";
    public static final String GM6400_GMVOA40_CARD  ="GM6400Gmvoa40_Card";
    public static final String GM6400_GMVOA40_CARD_NAME ="GMVOA40";  
    public static final String GM6400_GMVGA_CARD  = "GM6400Gmvga_Card";
    public static final String GM6400_GMVGA_CARD_NAME  ="GMVGA";

    /**
     * The GM6400 trap config and its template are distinct from the generic "TrapConfig" pair.
     */
    public static final String GM6400_TRAP_CONFIG = "GM6400TrapConfig";
    public static final String GM6400_TRAP_CONFIG_TEMPLATE = "GM6400TrapConfigTemplate";

    /**
     * Every facility port value here ends in "Fac_Port", so
     * convertTypeToName("GM6400Gmcr10gFac_Port") gives "GM6400Gmcr10gFacPort".
     */
    public static final String GM6400_GMCR_10G_FAC_PORT =  "GM6400Gmcr10gFac_Port";
    public static final String GM6400_GMCR_10GL_FAC_PORT = "GM6400Gmcr10glFac_Port";
    public static final String GM6400_GMCRF_10G_FAC_PORT = "GM6400Gmcrf10gFac_Port";
    public static final String GM6400_GMCRF_10GL_FAC_PORT = "GM6400Gmcrf10glFac_Port";
    public static final String GM6400_GMDCM_FAC_PORT  = "GM6400GmdcmFac_Port";
    public static final String GM6400_GMFTI_FAC_PORT = "GM6400GmftiFac_Port";
    public static final String GM6400_GMMR2G5_FAC_PORT = "GM6400Gmmr2g5Fac_Port";
    public static final String GM6400_GMBP_FAC_PORT = "GM6400GmbpFac_Port";
    public static final String GM6400_GMMD100_FAC_PORT = "GM6400Gmmd100Fac_Port";
    public static final String GM6400_GMRB_FAC_PORT = "GM6400GmrbFac_Port";
    public static final String GM6400_GMEB_FAC_PORT = "GM6400GmebFac_Port";
    public static final String GM6400_GMER_FAC_PORT = "GM6400GmerFac_Port";
    public static final String GM6400_GMAD100_FAC_PORT = "GM6400Gmad100Fac_Port";
    public static final String GM6400_GMTR_FAC_PORT ="GM6400GmtrFac_Port";
    public static final String GM6400_GN_MGNT_EH_FAC_PORT =  "GM6400GnMgntEhFac_Port";
    public static final String GM6400_GMCR2G5_FAC_PORT = "GM6400Gmcr2g5Fac_Port";
    public static final String GM6400_GMSMX2G5_FAC_PORT =   "GM6400Gmsmx2g5Fac_Port";
    public static final String GM6400_GMMR4_FAC_PORT = "GM6400Gmmr4Fac_Port";
    public static final String GM6400_GMROADM_FAC_PORT = "GM6400GmroadmFac_Port";
    public static final String GM6400_GMDPM_FAC_PORT = "GM6400GmdpmFac_Port";
    public static final String GM6400_GM10GE10G_FAC_PORT = "GM6400Gm10ge10gFac_Port";
    public static final String GM6400_GM4GE2G5_FAC_PORT = "GM6400Gm4ge2g5Fac_Port";
    public static final String GM6400_GMEI80_FAC_PORT = "GM6400Gmei80Fac_Port";
    public static final String GM6400_GMVOA40_FAC_PORT = "GM6400Gmvoa40Fac_Port";
           
    /**
     * Adding in support for a generic way of indicating physical groups (Something like UnionSet).
     */
    public static final String PHYSICAL_GROUP = "PhysicalGroup";

    /*
     * Templates names for card groups and various cards
     */
    public static final String DS3CARD_TEMPLATE = "DS3_CardTemplate";
    /**
     * In this card template block most values are the card value plus "Template", for example
     * "DS3Unchannelized_Card" becomes "DS3Unchannelized_CardTemplate".
     */
    public static final String DS3_UNCHANN_CARD_TEMPLATE = "DS3Unchannelized_CardTemplate";
    public static final String ETHERCARD_TEMPLATE = "Ether_CardTemplate";
    public static final String DSLCard_TEMPLATE = "DSL_CardTemplate";
    public static final String INFOSERVERCARD_TEMPLATE = "InfoServ_CardTemplate";
    public static final String VASPCARD_TEMPLATE = "VASP_CardTemplate";
    public static final String VASP_CHANNEL_STATUS_TEMPLATE = "VASPChannelStatusTemplate";
    public static final String VASP_DEFAULT_CONFIG_TEMPLATE = "VASPDefaultConfigTemplate";
    public static final String DASPCARD_TEMPLATE = "DASP_CardTemplate";
    public static final String INTEGRAL_CARD_TEMPLATE = "Integral_CardTemplate";
    public static final String ZEDGE_BH2A_CARD_TEMPLATE = "ZEdgeBH2A_CardTemplate";
    public static final String ZEDGE_H2A_CARD_TEMPLATE = "ZEdgeH2A_CardTemplate";

    /**
     * Each OC3 template appends "Template" to its card value.
     */
    public static final String OC3_CARD_TEMPLATE = "OC3_CardTemplate";
    public static final String OC3_POLY_CARD_TEMPLATE = "OC3Poly_CardTemplate";
    public static final String OC3_MULTI_MODE_CARD_TEMPLATE = "OC3MultiMode_CardTemplate";
    public static final String OC3_AAL5_SINGLE_MODE_CARD_TEMPLATE = "OC3Aal5SingleMode_CardTemplate";
    public static final String OC3_AAL5_MULTI_MODE_CARD_TEMPLATE = "OC3Aal5MultiMode_CardTemplate";
    public static final String OC3_AAL5_AAL2_SINGLE_MODE_CARD_TEMPLATE = "OC3Aal52SingleMode_CardTemplate";
    public static final String OC3_AAL5_AAL2_MULTI_MODE_CARD_TEMPLATE = "OC3Aal52MultiMode_CardTemplate";

    public static final String ADSL_CARD_TEMPLATE = "Adsl_CardTemplate";
    public static final String ADSL_24PORT_MALC_CARD_TEMPLATE = "Adsl24PortMalc_CardTemplate";

    /**
     * Each ATM and IMA card template follows the card value plus "Template".
     */
    public static final String DS1_ATM_24PORT_CARD_TEMPLATE = "Ds1Atm24Port_CardTemplate";
    public static final String E1_IMA_8PORT_CARD_TEMPLATE = "E1Ima8Port_CardTemplate";
    public static final String E1_IMAF_8PORT_CARD_TEMPLATE = "E1ImaF8Port_CardTemplate";
    public static final String E1_ATM_24PORT_CARD_TEMPLATE = "E1Atm24Port_CardTemplate";
    public static final String E3_ATM_4PORT_CARD_TEMPLATE = "E3Atm4Port_CardTemplate";
    public static final String E3_ATM_4PORT_POLYCARD_TEMPLATE = "E3Atm4PortPoly_CardTemplate";
    public static final String T1_IMA_8PORT_CARD_TEMPLATE = "T1Ima8Port_CardTemplate";
    public static final String T1_IMAF_8PORT_CARD_TEMPLATE = "T1ImaF8Port_CardTemplate";    
    public static final String T1_ATM_24PORT_CARD_TEMPLATE = "T1Atm24Port_CardTemplate";
    public static final String T3_ATM_4PORT_CARD_TEMPLATE = "T3Atm4Port_CardTemplate";
    public static final String T3_ATM_4PORT_POLYCARD_TEMPLATE = "T3Atm4PortPoly_CardTemplate";
    public static final String DS1_IMA_8PORT_CARD_TEMPLATE = "Ds1Ima8Port_CardTemplate";
    public static final String DS1_IMAF_8PORT_CARD_TEMPLATE = "Ds1ImaF8Port_CardTemplate";

    /* Template names for MTAC card */
    public static final String MTAC_TEMPLATE = "MTACTemplate";
    /**
     * Each MTAC card template is its card value plus "Template", for example "MtacFcT1_Card"
     * becomes "MtacFcT1_CardTemplate".
     */
    public static final String MTAC_CARD_TEMPLATE = "Mtac_CardTemplate";
    public static final String MTAC_T1_CARD_TEMPLATE = "MtacT1_CardTemplate";
    public static final String MTAC_E1_CARD_TEMPLATE = "MtacE1_CardTemplate";
    public static final String MTAC_FC_T1_CARD_TEMPLATE = "MtacFcT1_CardTemplate";
    public static final String MTAC_FC_E1_CARD_TEMPLATE = "MtacFcE1_CardTemplate";

    public static final String MTAC_TAC_CARD_TEMPLATE = "MtacTac_CardTemplate";
    public static final String MTAC_TAC_E1_CARD_TEMPLATE = "MtacTacE1_CardTemplate";
    public static final String MTAC_TAC_T1_CARD_TEMPLATE = "MtacTacT1_CardTemplate";
    public static final String MTAC_TAC_FC_CARD_TEMPLATE = "MtacTacFc_CardTemplate";
    public static final String MTAC_TAC_FC_E1_CARD_TEMPLATE = "MtacTacFcE1_CardTemplate";
    public static final String MTAC_TAC_FC_T1_CARD_TEMPLATE = "MtacTacFcT1_CardTemplate";

    /**
     * The ring and Itm ring templates follow the same rule, for example "MtacTacItmRingFcE1_Card"
     * becomes "MtacTacItmRingFcE1_CardTemplate".
     */
    public static final String MTAC_TAC_RING_CARD_TEMPLATE = "MtacTacRing_CardTemplate";
    public static final String MTAC_TAC_RING_E1_CARD_TEMPLATE = "MtacTacRingE1_CardTemplate";
    public static final String MTAC_TAC_RING_T1_CARD_TEMPLATE = "MtacTacRingT1_CardTemplate";
    public static final String MTAC_TAC_RING_FC_CARD_TEMPLATE = "MtacTacRingFc_CardTemplate";
    public static final String MTAC_TAC_RING_FC_E1_CARD_TEMPLATE = "MtacTacRingFcE1_CardTemplate";
    public static final String MTAC_TAC_RING_FC_T1_CARD_TEMPLATE = "MtacTacRingFcT1_CardTemplate";

    public static final String MTAC_TAC_ITM_RING_FC_CARD_TEMPLATE = "MtacTacItmRingFc_CardTemplate";
    public static final String MTAC_TAC_ITM_RING_FC_E1_CARD_TEMPLATE = "MtacTacItmRingFcE1_CardTemplate";
    public static final String MTAC_TAC_ITM_RING_FC_T1_CARD_TEMPLATE = "MtacTacItmRingFcT1_CardTemplate";

    /**
     * The POTS, GSHDSL and placeholder templates each append "Template" to their card value.
     */
    public static final String POTS_24PORT_CARD_TEMPLATE = "Pots24Port_CardTemplate";
    public static final String GSHDSL_CARD_TEMPLATE = "Gshdsl_CardTemplate";
    public static final String GSHDSL_4W_24PORT_CARD_TEMPLATE = "Gshdsl4Wire24Port_CardTemplate";
    public static final String GSHDSL_LIFELINE_POTS_CARD_TEMPLATE = "GshdslLifelinePots_CardTemplate";
    public static final String PLACE_HOLDER_CARD_TEMPLATE = "PlaceHolder_CardTemplate";
    public static final String GIGAMUX_PLACE_HOLDER_CARD_TEMPLATE = "GigaMuxPlaceHolder_CardTemplate";
    public static final String GM6400_PLACE_HOLDER_CARD_TEMPLATE = "GM6400PlaceHolder_CardTemplate";
    /**
     * The AAL5 and AAL5/AAL2 E3 and T3 templates keep "Aal52" as in the card values.
     */
    public static final String E3_AAL5_ATM_4PORT_CARD_TEMPLATE = "E3Aal5Atm4Port_CardTemplate";
    public static final String E3_AAL5_AAL2_ATM_4PORT_CARD_TEMPLATE = "E3Aal52Atm4Port_CardTemplate";
    public static final String T3_AAL5_ATM_4PORT_CARD_TEMPLATE = "T3Aal5Atm4Port_CardTemplate";
    public static final String T3_AAL5_AAL2_ATM_4PORT_CARD_TEMPLATE = "T3Aal52Atm4Port_CardTemplate";
    public static final String T3_UPLINK_ATM4_PORT_CARD_TEMPLATE = "T3UplinkAtm4Port_CardTemplate";
    public static final String T3F_UPLINK_ATM4_PORT_CARD_TEMPLATE = "T3FUplinkAtm4Port_CardTemplate";
    /**
     * The ADSL card templates mirror the card values, including "AdslAC6Malc_CardTemplate" for the
     * 32-port AC6 card.
     */
    public static final String ADSL_POTS48_PORT_CARD_TEMPLATE = "AdslPots48Port_CardTemplate";
    public static final String ADSL_POTS96_PORT_CARD_TEMPLATE = "AdslPots96Port_CardTemplate";
    public static final String ADSL_AC5_MALC24_PORT_CARD_TEMPLATE = "AdslAC5Malc24Port_CardTemplate";
    public static final String ADSL_AC5B_MALC24_PORT_CARD_TEMPLATE = "AdslAC5BMalc24Port_CardTemplate";
    public static final String ADSL_AC6_MALC32_PORT_CARD_TEMPLATE = "AdslAC6Malc_CardTemplate";
    public static final String ADSL_AC6_MALC_POTS64_PORT_CARD_TEMPLATE = "AdslAC6MalcPots_CardTemplate";
    public static final String ADSL_AC6_MALC_SPLT32_PORT_CARD_TEMPLATE = "AdslAC6MalcSplt_CardTemplate";
    public static final String ADSL_CT_MALC_32PORT_CARD_TEMPLATE = "AdslCTMalc32Port_CardTemplate";
    public static final String ADSL_CT_MALC_POTS_64PORT_CARD_TEMPLATE = "AdslCTMalcPots64Port_CardTemplate";
    public static final String ADSL_CT_MALC_32PORT_SPLITTER_CARD_TEMPLATE = "AdslCTMalc32PortSplitter_CardTemplate";
    public static final String ADSL_AC6_MALC_32PORT_SPLT_CARD_TEMPLATE = "AdslAC6Malc32PortSplt_CardTemplate";
    
    /**
     * The E1, E3, OC3 and their "F" uplink templates each append "Template" to their card value.
     */
    public static final String E1_UPLINK_ATM8_PORT_CARD_TEMPLATE = "E1UplinkAtm8Port_CardTemplate";
    public static final String E1F_UPLINK_ATM8_PORT_CARD_TEMPLATE = "E1FUplinkAtm8Port_CardTemplate";
    public static final String E3_UPLINK_ATM4_PORT_CARD_TEMPLATE = "E3UplinkAtm4Port_CardTemplate";
    public static final String E3F_UPLINK_ATM4_PORT_CARD_TEMPLATE = "E3FUplinkAtm4Port_CardTemplate";
    public static final String OC3_UPLINK_ATM2_PORT_CARD_TEMPLATE = "OC3UplinkAtm2Port_CardTemplate";
    public static final String OC3F_UPLINK_ATM_CARD_TEMPLATE = "OC3FUplinkAtm_CardTemplate";
    public static final String T1_OC12_GIGE_UPLINK_CARD_TEMPLATE = "T1Oc12GigEUplink_CardTempalte";
    public static final String E1_OC12_GIGE_UPLINK_CARD_TEMPLATE = "E1Oc12GigEUplink_CardTempalte";

    /**
     * The 900 POTS and T1 uplink templates follow the card value plus "Template".
     */
    public static final String POTS24_PORT900_CARD_TEMPLATE = "Pots24Port900_CardTemplate";    
    public static final String T1_UPLINK_ATM8_PORT_CARD_TEMPLATE = "T1UplinkAtm8Port_CardTemplate";
    public static final String T1F_UPLINK_ATM8_PORT_CARD_TEMPLATE = "T1FUplinkAtm8Port_CardTemplate";
    /**
     * "TdmCardTemplate" is "TdmCard" plus "Template".
     */
    public static final String TDM_CARD_TEMPLATE = "TdmCardTemplate";

    // Labrys Shelf/Card Templates
    public static final String E1_TDM63_PORT_CARD_TEMPLATE = "E1Tdm63Port_CardTemplate";    
    /**
     * The TDM, V5.2 and GR-303 card templates mirror their card values.
     */
    public static final String T1_TDM64_PORT_CARD_TEMPLATE = "T1Tdm64Port_CardTemplate";
    public static final String E1_V52UNI_16PORT_CARD_TEMPLATE = "E1V52Uni16Port_CardTemplate";
    public static final String E1_V52IMA_16PORT_CARD_TEMPLATE = "E1V52Ima16Port_CardTemplate";
    public static final String T1_GR303UNI_16PORT_CARD_TEMPLATE = "T1Gr303Uni16Port_CardTemplate";
    public static final String T1_GR303IMA_16PORT_CARD_TEMPLATE = "T1Gr303Ima16Port_CardTemplate";    
    public static final String ULC_CARD_TEMPLATE = "Ulc_CardTemplate";
    /**
     * The MALC100 templates exist for the T1 IMA, GSHDSL and IP cards; the GigE and ADSL2+ cards
     * above have none.
     */
    public static final String MALC_100_T1_IMA_CARD_TEMPLATE = "MALC100T1Ima_CardTemplate";
    public static final String MALC_100_GSHDSL_CARD_TEMPLATE = "MALC100Gshdsl_CardTemplate";
    public static final String MALC_100_IP_CARD_TEMPLATE = "MALC100Ip_CardTemplate";
    
    /**
     * "R50Gshdsl_CardTemplate" keeps the "R50" prefix of its card.
     */
    public static final String RAPTOR_50_GSHDSL_CARD_TEMPLATE = "R50Gshdsl_CardTemplate";
    public static final String MALC_OLT_CARD_TEMPLATE = "MALCOlt_CardTemplate";
    
    /**
     * Each ZRG card template is its card value plus "Template".
     */
    public static final String ZRG_300_CARD_TEMPLATE = "ZRG300_CardTemplate";
    public static final String ZRG_500_CARD_TEMPLATE = "ZRG500_CardTemplate";
    public static final String ZRG_600_CARD_TEMPLATE = "ZRG600_CardTemplate";
    public static final String ZRG_700_CARD_TEMPLATE = "ZRG700_CardTemplate";
    public static final String ZRG_800_CARD_TEMPLATE = "ZRG800_CardTemplate";
    
    /**
     * The VDSL and MALC card templates in this run follow the card value plus "Template".
     */
    public static final String VDSL_CARD_TEMPLATE = "Vdsl_CardTemplate";
    public static final String MALC_DS1_ATM_32PORT_CARD_TEMPLATE = "MalcDs1Atm32Port_CardTemplate";    
    public static final String MALC_XDSL_48PORT_CARD_TEMPLATE = "MalcXdsl48Port_CardTemplate";
    public static final String MALC_T1E1_CES_12PORT_CARD_TEMPLATE = "MalcT1E1Ces12Port_CardTemplate";
    /**
     * This value contains "32Port", which the card value "MalcT1E1VG_Card" does not, so it cannot
     * be derived from that card value.
     */
    public static final String MALC_T1E1_32PORT_VG_CARD_TEMPLATE = "MalcT1E132PortVG_CardTemplate";
    public static final String VDSL2_CARD_TEMPLATE = "Vdsl2_CardTemplate";
    /**
     * Mx1u card templates
     */
    public static final String MX_24_PORT_VDSL2_CARD_TEMPLATE = "Mx24PortVdsl2_CardTemplate";
    /**
     * The Mx VDSL2 templates mirror their card values.
     */
    public static final String MX_24_PORT_VDSL2_POTS_CARD_TEMPLATE = "Mx24PortVdsl2Pots_CardTemplate";
    public static final String MX_VDSL2_SPLITTER900_CARD_TEMPLATE = "MxVdsl2Splitter900_CardTemplate";
    
    public static final String MX_VDSL2_SPLITTER600_CARD_TEMPLATE = "MxVdsl2Splitter600_CardTemplate";
    
    /**
     * The Xdsl17a, PWE and bonded templates each append "Template" to their card value.
     */
    public static final String XDSL_17A_CARD_TEMPLATE = "Xdsl17a_CardTemplate";
    public static final String MALC_T1E1_PWE_24_CARD_TEMPLATE = "MalcT1E1Pwe24_CardTemplate";
    public static final String MALC_T1E1_BONDED_CARD_TEMPLATE = "MalcT1E1Bonded_CardTemplate";
    
    public static final String MX_T1E1_BONDED_CARD_TEMPLATE = "MxT1E1Bonded_CardTemplate";    
    public static final String MALC_GSHDSL_BONDED_CARD_TEMPLATE = "MalcGshdslBonded_CardTemplate";
    public static final String MALC_GPON_CARD_TEMPLATE = "MalcGpon_CardTemplate";

    /**
     * These begin "MxUp", not "MxUplink" as their card values do.
     */
    public static final String MX_UPLINK_2TG_8G_CARD_TEMPLATE = "MxUp2tg8g_CardTemplate";
    public static final String MX_UPLINK_8G_CARD_TEMPLATE = "MxUp8g_CardTemplate"; // Double wide card
    public static final String MX_UPLINK_4G_CARD_TEMPLATE = "MxUp4g_CardTemplate";
    public static final String MX_UPLINK_4G_COPPER_CARD_TEMPLATE = "MxUp4gCopper_CardTemplate";
    /**
     * The 20-port active Ethernet templates are the card values plus "Template".
     */
    public static final String MX_20_ACTIVE_ETH_CARD_TEMPLATE = "Mx20ActiveEth_CardTemplate";
    public static final String MX_20_ACTIVE_ETH_SINGLE_WIDE_CARD_TEMPLATE = "Mx20ActiveEthSingleWide_CardTemplate";
    /**
     * These spell "GPon" with a capital P, unlike the card values' "Gpon".
     */
    public static final String MX_4_GPON_CARD_TEMPLATE = "Mx4GPon_CardTemplate";
    public static final String MX_4NEW_GPON_CARD_TEMPLATE = "Mx4NewGPon_CardTemplate";
    public static final String MX_8_GPON_CARD_TEMPLATE = "Mx8GPon_CardTemplate";
    public static final String MX_T1E1_PWE_24_CARD_TEMPLATE = "MxT1E1Pwe24_CardTemplate";
	
    /**
     * The Sscsfp template mirrors "Mx20ActiveEthSscsfp_Card".
     */
    public static final String MX_20_ACTIVE_ETH_SS_CSFP_CARD_TEMPLATE = "Mx20ActiveEthSscsfp_CardTemplate";
    
    /**
     * The 72-port POTS and bonded ADSL templates mirror their card values.
     */
    public static final String MX_POTS_72_CARD_TEMPLATE = "MxPots72_CardTemplate";
    
    public static final String MX_BONDED_ADSL_72_CARD_TEMPLATE = "MxBondedAdsl72_CardTemplate";
    
   public static final String MX_BONDED_ADSL_72B_CARD_TEMPLATE = "MxBondedAdsl72B_CardTemplate";
        
 /**
  * Raptor 1U Ethernet card template
 */
    public static final String RPR_GIGE_CARD_TEMPLATE = "RprGigE_CardTemplate";    
    /**
     * The POTS, GSHDSL, ULCS, ReachDSL and T3/E3 MALC templates mirror their card values.
     */
    public static final String POTS_48PORT_CARD_TEMPLATE = "Pots48Port_CardTemplate";
    public static final String MALC_GSHDSL_48PORT_CARD_TEMPLATE = "MalcGshdsl48Port_CardTemplate";
    public static final String MALC_ULCS_CARD_TEMPLATE = "MalcUlcs_CardTemplate";
    public static final String RPR_GIGE_G2_CARD_TEMPLATE = "RprGigEG2_CardTemplate";
    public static final String REACH_DSL_CARD_TEMPLATE = "ReachDsl_CardTemplate";
    public static final String MALC_T3_ATM4PORT_CARD_TEMPLATE = "MalcT3Atm4Port_CardTemplate";
    public static final String MALC_E3_ATM4PORT_CARD_TEMPLATE = "MalcE3Atm4Port_CardTemplate";

    /**
     * "ActiveEth10_CardTemplate" mirrors its card value.
     */
    public static final String ACTIVE_ETH10_CARD_TEMPLATE = "ActiveEth10_CardTemplate";
    
    /**
     * The enhanced MTAC templates mirror their card values.
     */
    public static final String MTAC_ENH_CARD_TEMPLATE = "MtacEnh_CardTemplate"; 
    public static final String MTAC_ENH_T1_CARD_TEMPLATE = "MtacEnhT1_CardTemplate";
    public static final String MTAC_ENH_E1_CARD_TEMPLATE = "MtacEnhE1_CardTemplate";

    /**
     * "CardServices" begins with "Card" and has no template.
     */
    public static final String CARD_SERVICES = "CardServices";

    /* Physical groups for cards, first one T1 and E1 for channelized */
    public static final String DS1Physical = "DS1_Physical";
    public static final String DS1ATMPhysical = "DS1ATM_Physical";
    /**
     * "UnTDS3_Physical" and "DS3Unchannelized_Physical" are separate values.
     */
    public static final String UNT_DS3_PHYSICAL = "UnTDS3_Physical";
    public static final String DS3_UNCHANNELIZED_PHYSICAL = "DS3Unchannelized_Physical";
    /**
     * "T1_Physical" and "T1ATM_Physical" both begin "T1", but the underscore position differs, so
     * startsWith("T1_") picks only the first.
     */
    public static final String T1Physical = "T1_Physical";
    public static final String T1ATMPhysical = "T1ATM_Physical";
    public static final String E1ATMPhysical = "E1ATM_Physical";
    public static final String E1Physical = "E1_Physical";
    public static final String T3Physical = "T3_Physical";
    public static final String T3_UNCHANNELIZED_PHYSICAL = "T3Unchannelized_Physical";
    public static final String E3Physical = "E3_Physical";
    public static final String E3_UNCHANNELIZED_PHYSICAL = "E3Unchannelized_Physical";
    /**
     * "MAU_Physical" and "RpMAU_Physical" both end in "MAU_Physical".
     */
    public static final String MAUPhysical = "MAU_Physical";
    public static final String EtherPhysical = "Ether_Physical";
    /**
     * "GigE_Physical" keeps a mixed-case "GigE".
     */
    public static final String GIGE_PHYSICAL = "GigE_Physical";
    public static final String RpMAUPhysical = "RpMAU_Physical";

    /**
     * "DSL_Physical" is all capitals, unlike "Adsl_Physical", "Xdsl_Physical" and "Vdsl_Physical".
     */
    public static final String DSLPhysical = "DSL_Physical";
    public static final String ISDN_BRI_PHYSICAL = "IsdnBri_Physical";
    public static final String ISDN_PHYSICAL = "Isdn_Physical";
    public static final String POTS_PHYSICAL = "Pots_Physical";
    public static final String RADIO_PHYSICAL = "Radio_Physical";
    /**
     * "SonetOC3_Physical" capitalises "OC3" while "SonetOc12_Physical" writes "Oc12"; equals
     * treats the casing exactly.
     */
    public static final String SONET_PHYSICAL = "Sonet_Physical";
    public static final String SONET_OC3_PHYSICAL = "SonetOC3_Physical";
    public static final String SONET_OC12_PHYSICAL = "SonetOc12_Physical";
    public static final String ADSL_PHYSICAL = "Adsl_Physical";
    public static final String XDSL_PHYSICAL = "Xdsl_Physical";
    /**
     * "AdslFast_Physical" and "AdslInterleaved_Physical" begin with "Adsl", not "Adsl_", so they
     * differ from ADSL_PHYSICAL at the fifth character.
     */
    public static final String ADSL_FAST_PHYSICAL = "AdslFast_Physical";
    public static final String ADSL_INTERLEAVED_PHYSICAL = "AdslInterleaved_Physical";
    public static final String T1_E1_PHYSICAL = "T1E1_Physical";
    public static final String RS232_PHYSICAL = "RS232_Physical";
    public static final String EBS_PHYSICAL = "Ebs_Physical";
    /**
     * "OltOnu_Physical" begins with "Olt", and "GponOlt_Physical" ends with "Olt_Physical", so
     * endsWith("Olt_Physical") matches both OLT_PHYSICAL and GPON_OLT_PHYSICAL.
     */
    public static final String OLT_PHYSICAL = "Olt_Physical";
    public static final String OLTONU_PHYSICAL = "OltOnu_Physical";
    public static final String ONU_PHYSICAL = "Onu_Physical";
    public static final String VDSL_PHYSICAL = "Vdsl_Physical";
    public static final String FM_ONLY_PHYSICAL = "FmOnly_Physical";
    /**
     * "AdslSelt" and "AdslDelt" have no underscore or template.
     */
    public static final String ADSL_SELT = "AdslSelt";
    public static final String ADSL_DELT = "AdslDelt";
    /**
     * convertTypeToName("Vdsl_PhysicalStatus") gives "VdslPhysicalStatus".
     */
    public static final String VDSL_PHYSICAL_STATUS = "Vdsl_PhysicalStatus";
    
    /**
     * The bonded DSL, T1 and E1 physicals each have a template with "Template" appended.
     */
    public static final String BONDED_DSL_PHYSICAL = "BondedDsl_Physical";
    public static final String BONDED_T1_PHYSICAL = "BondedT1_Physical";    
    // Bonded E1
    public static final String BONDED_E1_PHYSICAL = "BondedE1_Physical";
        
    
    /**
     * GPON Physical Groups
     */
    public static final String GPON_ONU_1U_PHYSICAL = "GponOnu1U_Physical";
    /**
     * "GponOnu_Physical" and "GponOnu1U_Physical" differ by "1U" before the underscore.
     */
    public static final String GPON_OLT_PHYSICAL = "GponOlt_Physical";
    public static final String GPON_ONU_PHYSICAL = "GponOnu_Physical";
    
    /**
     *  Profile for GPON IAD
     */
    public static final String GPON_ONU_ME_PROFILE = "GponOnuMeProfile";
    /**
     * The ME, generic and specific profile values share "GponOnu" and end in "Profile".
     */
    public static final String GPON_ONU_GEN_PROFILE = "GponOnuGenProfile";
    public static final String GPON_ONU_SPEC_PROFILE = "GponOnuSpecProfile";
    
    /**
     *  Profile coverage import/export
     */
    public static final String GPON_ONU_ME_PROFILE_IMPORT = "GponOnuMeProfileImport";
    /**
     * Each import and export value is the profile value with "Import" or "Export" appended.
     */
    public static final String GPON_ONU_GEN_PROFILE_IMPORT = "GponOnuGenProfileImport";
    public static final String GPON_ONU_SPEC_PROFILE_IMPORT = "GponOnuSpecProfileImport";
    
    public static final String GPON_ONU_ME_PROFILE_EXPORT = "GponOnuMeProfileExport";
    public static final String GPON_ONU_GEN_PROFILE_EXPORT = "GponOnuGenProfileExport";
    public static final String GPON_ONU_SPEC_PROFILE_EXPORT = "GponOnuSpecProfileExport";
    
    /**
     * Profile variable
     */
    public static final String GPON_ONU_GEN_PROFILE_VARIABLE = "GponOnuGenProfileVariable";
    /**
     * Variable values exist only for the generic and specific profiles.
     */
    public static final String GPON_ONU_SPEC_PROFILE_VARIABLE = "GponOnuSpecProfileVariable";
    
    /**
     *  GPON ONU Profiles templates.
     */
    public static final String GPON_ONU_ME_PROFILE_TEMPLATE = "GponOnuMeProfileTemplate";
    /**
     * Each profile template is the profile value plus "Template".
     */
    public static final String GPON_ONU_GEN_PROFILE_TEMPLATE = "GponOnuGenProfileTemplate";
    public static final String GPON_ONU_SPEC_PROFILE_TEMPLATE = "GponOnuSpecProfileTemplate";
    
    
    
    
    /**
     * Port Level GPON ONU physical type
     */
    public static final String GPON_PORT_PHYSICAL = "GponPort_Physical";
    /**
     * "GponPort1U_Physical" adds "1U" before the underscore.
     */
    public static final String GPON_PORT_1U_PHYSICAL = "GponPort1U_Physical";
    
    /* templates for physicals */
    public static final String UNT_DS3_PHYSICAL_TEMPLATE = "UnTDS3_PhysicalTemplate";
    /**
     * Each physical template in this block is its physical value plus "Template", for example
     * "BondedE1_Physical" becomes "BondedE1_PhysicalTemplate".
     */
    public static final String DS3_UNCHANN_PHYSICAL_TEMPLATE = "DS3Unchannelized_PhysicalTemplate";
    public static final String T1_PHYSICAL_TEMPLATE = "T1_PhysicalTemplate";
    public static final String BONDED_T1_PHYSICAL_TEMPLATE = "BondedT1_PhysicalTemplate";
    /**
     * The value "T1ATM_PhysicalTemplate" is T1ATMPhysical's value plus "Template".
     */
    public static final String T1ATM_PHYSICAL_TAMPLATE = "T1ATM_PhysicalTemplate";
    public static final String E1ATM_PHYSICAL_TEMPLATE = "E1ATM_PhysicalTemplate";
    public static final String E1_PHYSICAL_TEMPLATE = "E1_PhysicalTemplate";
    public static final String BONDED_E1_PHYSICAL_TEMPLATE = "BondedE1_PhysicalTemplate";
    public static final String T3_PHYSICAL_TEMPLATE = "T3_PhysicalTemplate";
    public static final String T3_UNCHANN_PHYSICAL_TEMPLATE = "T3Unchannelized_PhysicalTemplate";
    public static final String E3_PHYSICAL_TEMPLATE = "E3_PhysicalTemplate";
    public static final String E3_UNCHANN_PHYSICAL_TEMPLATE = "E3Unchannelized_PhysicalTemplate";
    public static final String MAU_PHYSICAL_TEMPLATE = "MAU_PhysicalTemplate";

    /**
     * The Ethernet, GigE, RpMAU, DSL and ISDN templates mirror their physical values.
     */
    public static final String ETHER_PHYSICAL_TEMPLATE = "Ether_PhysicalTemplate";
    public static final String GIGE_PHYSICAL_TEMPLATE = "GigE_PhysicalTemplate";
    public static final String RPMAU_PHYSICAL_TEMPLATE = "RpMAU_PhysicalTemplate";
    public static final String DSL_PHYSICAL_TEMPLATE = "DSL_PhysicalTemplate";
    public static final String BONDED_DSL_PHYSICAL_TEMPLATE = "BondedDsl_PhysicalTemplate";
    public static final String ISDN_PHYSICAL_TEMPLATE = "Isdn_PhysicalTemplate";
    public static final String ISDN_BRI_PHYSICAL_TEMPLATE = "IsdnBri_PhysicalTemplate";
    
    /**
     * "UlcConfigTemplate" is ULC_CONFIG's value "UlcConfig" plus "Template", though it is declared
     * here among the physical templates.
     */
    public static final String ULC_CONFIG_TEMPLATE = "UlcConfigTemplate";

    /**
     * The POTS, SONET, ADSL, radio, RS232, EBS, OLT/ONU and VDSL templates each append "Template"
     * to their physical value.
     */
    public static final String POTS_PHYSICAL_TEMPLATE = "Pots_PhysicalTemplate";
    public static final String SONET_PHYSICAL_TEMPLATE = "Sonet_PhysicalTemplate";
    public static final String SONET_OC3_PHYSICAL_TEMPLATE = "SonetOC3_PhysicalTemplate";
    public static final String SONET_OC12_PHYSICAL_TEMPLATE = "SonetOc12_PhysicalTemplate";
    public static final String ADSL_PHYSICAL_TEMPLATE = "Adsl_PhysicalTemplate";
    public static final String XDSL_PHYSICAL_TEMPLATE = "Xdsl_PhysicalTemplate";
    public static final String ADSL_FAST_PHYSICAL_TEMPLATE = "AdslFast_PhysicalTemplate";
    public static final String ADSL_INTERLEAVED_PHYSICAL_TEMPLATE = "AdslInterleaved_PhysicalTemplate";
    public static final String T1_E1_PHYSICAL_TEMPLATE = "T1E1_PhysicalTemplate";
    public static final String RADIO_PHYSICAL_TEMPLATE = "Radio_PhysicalTemplate";
    public static final String RS232_PHYSICAL_TEMPLATE = "RS232_PhysicalTemplate";
    public static final String EBS_PHYSICAL_TEMPLATE = "Ebs_PhysicalTemplate";
    public static final String OLT_PHYSICAL_TEMPLATE = "Olt_PhysicalTemplate";
    public static final String OLTONU_PHYSICAL_TEMPLATE = "OltOnu_PhysicalTemplate";
    public static final String ONU_PHYSICAL_TEMPLATE = "Onu_PhysicalTemplate";
    public static final String VDSL_PHYSICAL_TEMPLATE = "Vdsl_PhysicalTemplate";
    
    /**
     * The GPON physical templates mirror their physical values, including the "1U" variants below.
     */
    public static final String GPONOLT_PHYSICAL_TEMPLATE = "GponOlt_PhysicalTemplate";
    public static final String GPONONU_PHYSICAL_TEMPLATE = "GponOnu_PhysicalTemplate";
    public static final String GPONPORT_PHYSICAL_TEMPLATE = "GponPort_PhysicalTemplate";

    public static final String GPONONU1U_PHYSICAL_TEMPLATE = "GponOnu1U_PhysicalTemplate";
    public static final String GPONPORT1U_PHYSICAL_TEMPLATE = "GponPort1U_PhysicalTemplate";

    /* Logicial types for ATM and IP */
    public static final String ATM_LOGICAL = "ATM_Logical";
    /**
     * The logical values use "_Logical"; convertTypeToName("Ip_Logical") gives "IpLogical".
     */
    public static final String IP_LOGICAL = "Ip_Logical";
    public static final String BRIDGE_LOGICAL = "Bridge_Logical";

    /* Permanent virtual circuit types for ATM and IP/rfc1483 for dorvovan */
    public static final String ATM_PVC = "Vcl_AtmEndPoint";
    /**
     * Each AAL2, AAL5 and other PVC value is also declared again as the matching ATM_..VCL
     * constant with the same text.
     */
    public static final String ATM_AAL2PVC = "Aal2Vcl_AtmEndPoint";
    public static final String ATM_AAL5PVC = "Aal5Vcl_AtmEndPoint";
    public static final String ATM_OTHERPVC = "OtherVcl_AtmEndPoint";

    /**
     * "ATMZmcPvc" and "ATMCid" begin with upper-case "ATM".
     */
    public static final String ATM_ZMCPVC = "ATMZmcPvc";
    public static final String ATM_CID = "ATMCid";
    /**
     * "ATMVcCrossConn" and "ATMVpVcCrossConn" begin "ATM", while "AtmVpCrossConn" begins "Atm".
     */
    public static final String ATM_VC_CROSSCONN = "ATMVcCrossConn";
    public static final String ATM_VP_VC_CROSSCONN = "ATMVpVcCrossConn";
    public static final String ATM_VP_CROSSCONN = "AtmVpCrossConn"; // Broadband

    /* Gigamux cards */
    public static final String GIGAMUX_CROSSCONN = "GigaMuxCrossConn";
    
    
    /* Unchannelized types for ATM and IP */
    public static final String DS1Channel = "DS1_Channel";
    public static final String T1Channel = "T1_Channel";

    /* PPP, LCP and NCP Physicals and C-Channels */
    public static final String PPP_LOGICAL = "Ppp_Logical";
    /**
     * The LCP, NCP and auth values share "Ppp" without an underscore, unlike "Ppp_Logical".
     */
    public static final String PPP_LCP = "PppLcp";
    public static final String PPP_NCP = "PppNcp";
    public static final String PPP_AUTH = "PppAuth";

    /* Interworking With FSM ATM endpoint */
    public static final String AAL2_ELCP = "Aal2Elcp";
    /**
     * "AtmEndPoint" is the tail of each "…_AtmEndPoint" value, so endsWith("AtmEndPoint") matches
     * this base type and all its VCL and VPL kinds.
     */
    public static final String ATM_ENDPOINT = "AtmEndPoint";
    public static final String ATM_VCL = "Vcl_AtmEndPoint";
    public static final String ATM_AAL2VCL = "Aal2Vcl_AtmEndPoint";
    public static final String ATM_AAL5VCL = "Aal5Vcl_AtmEndPoint";
    public static final String ATM_OTHERVCL = "OtherVcl_AtmEndPoint";
    public static final String ATM_VPL = "Vpl_AtmEndPoint";
    /**
     * "AtmVpi" is a prefix of "AtmVpiSyncAction".
     */
    public static final String ATM_VPI = "AtmVpi";
    public static final String ATM_VPI_SYNC_ACTION = "AtmVpiSyncAction";
    public static final String ATM_PORT_MAP = "AtmPortMap";

    /**
     * The voice card maps share the suffix "VoiceCardMap".
     */
    public static final String VOICE_CARD_MAP = "VoiceCardMap";
    public static final String ISDN_AAL2_VOICE_CARD_MAP = "IsdnAal2VoiceCardMap";
    public static final String ISDN_V52_VOICE_CARD_MAP = "IsdnV52VoiceCardMap";
    public static final String GR303_END_PT_MAP = "Gr303EndPtMap";
    public static final String V52_END_PT_MAP = "V52EndPtMap";
    /**
     * "CidsPerVclMap" is the tail of "IsdnCidsPerVclMap".
     */
    public static final String CIDS_PER_VCL_MAP = "CidsPerVclMap";
    public static final String ISDN_CIDS_PER_VCL_MAP = "IsdnCidsPerVclMap";
    public static final String ISDN_VOIP_VOICE_CARD_MAP = "IsdnVoIPVoiceCardMap";

    /**
     * System level logical templates for various environments in FSM. THis one default physical for
     * any ATM logical
     */
    public static final String ATM_LOGICAL_TEMPLATE = "ATM_LogicalTemplate";
    /**
     * Each logical and PVC template is its value plus "Template".
     */
    public static final String IP_LOGICAL_TEMPLATE = "Ip_LogicalTemplate";
    public static final String BRIDGE_LOGICAL_TEMPLATE = "Bridge_LogicalTemplate";
    /**
     * These PVC template values are identical to the ATM_..VCL_TEMPLATE values below, so the two
     * constant names are interchangeable under equals.
     */
    public static final String ATM_PVC_TEMPLATE = "Vcl_AtmEndPointTemplate";
    public static final String ATM_AAL2PVC_TEMPLATE = "Aal2Vcl_AtmEndPointTemplate";
    public static final String ATM_AAL5PVC_TEMPLATE = "Aal5Vcl_AtmEndPointTemplate";
    public static final String ATM_OTHERPVC_TEMPLATE = "OtherVcl_AtmEndPointTemplate";
    public static final String ATM_ZMCPVC_TEMPLATE = "ATMZmcPvcTemplate";
    public static final String ATM_CID_TEMPLATE = "ATMCidTemplate";
    /**
     * "ATMVcCrossConnTemplate" mirrors "ATMVcCrossConn".
     */
    public static final String ATM_VC_CROSSCONN_TEMPLATE = "ATMVcCrossConnTemplate";
    // GigaMux cards
    public static final String GIGAMUX_CROSSCONN_TEMPLATE = "GigaMuxCrossConnTemplate";

    /**
     * "T1_ChannelTemplate" mirrors "T1_Channel".
     */
    public static final String T1_CHANNEL_TEMPLATE = "T1_ChannelTemplate";

    /**
     * These templates are inline with Dorvovan CLI commands entered in the
     * "enter"->"AtmCkt (logical-ATM) directory
     */
    public static final String ATM_ENDPOINT_TEMPLATE = "AtmEndPointTemplate";
    public static final String ATM_VCL_TEMPLATE = "Vcl_AtmEndPointTemplate";
    public static final String ATM_AAL2VCL_TEMPLATE = "Aal2Vcl_AtmEndPointTemplate";
    public static final String ATM_AAL5VCL_TEMPLATE = "Aal5Vcl_AtmEndPointTemplate";
    public static final String ATM_OTHERVCL_TEMPLATE = "OtherVcl_AtmEndPointTemplate";
    public static final String ATM_VPL_TEMPLATE = "Vpl_AtmEndPointTemplate";
    public static final String ATM_VPI_TEMPLATE = "AtmVpiTemplate";
    public static final String AAL2_ELCP_TEMPLATE = "Aal2ElcpTemplate";

    /**
     * "VoipSystemConfig" and "VoiceSystem" have no templates.
     */
    public static final String VOIP_SYSTEM_CONFIG = "VoipSystemConfig";

    /**
     * The VoIP server, malicious caller, SIP timer, SIP dial plan and IUA server each have a
     * template with "Template" appended.
     */
    public static final String VOIP_SERVER = "VoipServer";
    public static final String VOIP_SERVER_TEMPLATE = "VoipServerTemplate";

    public static final String VOICE_SYSTEM = "VoiceSystem";

    public static final String MALICIOUS_CALLER = "MaliciousCaller";
    public static final String MALICIOUS_CALLER_TEMPLATE = "MaliciousCallerTemplate";

    public static final String SIP_EXPIRES_TIMER = "SipExpiresTimer";
    public static final String SIP_EXPIRES_TIMER_TEMPLATE = "SipExpiresTimerTemplate";

    public static final String SIP_DIAL_PLAN = "SipDialPlan";
    public static final String SIP_DIAL_PLAN_TEMPLATE = "SipDialPlanTemplate";

    public static final String IUA_SERVER = "IuaServer";
    public static final String IUA_SERVER_TEMPLATE = "IuaServerTemplate";

    /**
     * All dynamic OMCI CPE values begin "DynOmciCpe".
     */
    public static final String DYN_OMCI_CPE_CONNECTION = "DynOmciCpeConnection";
    public static final String DYN_OMCI_CPE_VOIP_SERVER = "DynOmciCpeVoipServer";
    public static final String DYN_OMCI_CPE_VOIP_SUBSCRIBER = "DynOmciCpeVoipSubscriber";
    public static final String DYN_OMCI_CPE_PWE_SUBSCRIBER = "DynOmciCpePweSubscriber";
    public static final String DYN_OMCI_CPE_IP = "DynOmciCpeIp";
    public static final String DYN_OMCI_CPE_SIP_DIAL_PLAN = "DynOmciCpeSipDialPlan";
    public static final String DYN_OMCI_CPE_VOIP_FEATURES = "DynOmciCpeVoipFeatures";
    public static final String DYN_OMCI_CPE_VOIP_MEDIA = "DynOmciCpeVoipMedia";
    public static final String DYN_OMCI_CPE_ETH_SUBSCRIBER = "DynOmciCpeEthSubscriber";
    public static final String DYN_OMCI_CPE_VIDEO = "DynOmciCpeVideo";
    /**
     * The video access control value is shortened to "DynOmciCpeVideoAcl".
     */
    public static final String DYN_OMCI_CPE_VIDEO_ACCESS_CONTROL = "DynOmciCpeVideoAcl";
    public static final String DYN_OMCI_CPE_IP_SERVER = "DynOmciCpeIpServer";
    public static final String DYN_OMCI_CPE_PWE = "DynOmciCpePwe";
    public static final String DYN_OMCI_CPE_RF_SUBSCRIBER = "DynOmciCpeRfSubscriber";
    public static final String DYN_OMCI_CPE_TRAFFIC_MGMT = "DynOmciCpeTrafficMgmt";

    /**
     * Each of the fifteen DynOmciCpe templates equals its value plus "Template", for example
     * "DynOmciCpeVideoAcl" becomes "DynOmciCpeVideoAclTemplate".
     */
    public static final String DYN_OMCI_CPE_CONNECTION_TEMPLATE = "DynOmciCpeConnectionTemplate";
    public static final String DYN_OMCI_CPE_VOIP_SERVER_TEMPLATE = "DynOmciCpeVoipServerTemplate";
    public static final String DYN_OMCI_CPE_VOIP_SUBSCRIBER_TEMPLATE = "DynOmciCpeVoipSubscriberTemplate";
    public static final String DYN_OMCI_CPE_PWE_SUBSCRIBER_TEMPLATE = "DynOmciCpePweSubscriberTemplate";
    public static final String DYN_OMCI_CPE_IP_TEMPLATE = "DynOmciCpeIpTemplate";
    public static final String DYN_OMCI_CPE_SIP_DIAL_PLAN_TEMPLATE = "DynOmciCpeSipDialPlanTemplate";
    public static final String DYN_OMCI_CPE_VOIP_FEATURES_TEMPLATE = "DynOmciCpeVoipFeaturesTemplate";
    public static final String DYN_OMCI_CPE_VOIP_MEDIA_TEMPLATE = "DynOmciCpeVoipMediaTemplate";
    public static final String DYN_OMCI_CPE_ETH_SUBSCRIBER_TEMPLATE = "DynOmciCpeEthSubscriberTemplate";
    public static final String DYN_OMCI_CPE_VIDEO_TEMPLATE = "DynOmciCpeVideoTemplate";
    public static final String DYN_OMCI_CPE_VIDEO_ACL_TEMPLATE = "DynOmciCpeVideoAclTemplate";
    public static final String DYN_OMCI_CPE_IP_SERVER_TEMPLATE = "DynOmciCpeIpServerTemplate";
    public static final String DYN_OMCI_CPE_PWE_TEMPLATE = "DynOmciCpePweTemplate";
    public static final String DYN_OMCI_CPE_RF_SUBSCRIBER_TEMPLATE = "DynOmciCpeRfSubscriberTemplate";
    public static final String DYN_OMCI_CPE_TRAFFIC_MGMT_TEMPLATE = "DynOmciCpeTrafficMgmtTemplate";

    /**
     * Most subscriber voice endpoint values end in "_EndPoint".
     */
    public static final String SUB_VOICE_AAL2_END_POINT = "SubVoiceAal2_EndPoint";
    public static final String SUB_VOICE_GR303_END_POINT = "SubVoiceGr303_EndPoint";
    public static final String SUB_VOICE_V52_END_POINT = "SubVoiceV52_EndPoint";
    public static final String SUB_VOICE_ISDN_END_POINT = "SubVoiceIsdn_EndPoint";
    public static final String SUB_VOICE_POTS_END_POINT = "SubVoicePots_EndPoint";
    /**
     * The EBS and TR-008 endpoints have no template constants.
     */
    public static final String SUB_VOICE_EBS_END_POINT = "SubVoiceEbs_EndPoint";
    public static final String SUB_VOICE_TR008_END_POINT = "SubVoiceTr008_EndPoint";
    public static final String SUB_VOICE_VOIP_END_POINT = "SubVoiceVoip_EndPoint";
    /**
     * This value ends in "_EndPt", not "_EndPoint", so an endsWith("_EndPoint") test excludes it.
     */
    public static final String SUB_VOICE_ELCPAAL2_END_POINT = "SubVoiceElcpAal2_EndPt";
    /**
     * The DS1 endpoint value spells "DsOne".
     */
    public static final String SUB_VOICE_DS1_END_POINT = "SubVoiceDsOne_EndPoint";
    public static final String SUB_VOICE_ISDNSIG_END_POINT = "SubVoiceIsdnSig_EndPoint";

    /**
     * The first seven endpoint templates in this block append "Template" to their endpoint value,
     * for example "SubVoiceElcpAal2_EndPt" becomes "SubVoiceElcpAal2_EndPtTemplate".
     */
    public static final String SUB_VOICE_AAL2_END_POINT_TEMPLATE = "SubVoiceAal2_EndPointTemplate";
    public static final String SUB_VOICE_GR303_END_POINT_TEMPLATE = "SubVoiceGr303_EndPointTemplate";
    public static final String SUB_VOICE_V52_END_POINT_TEMPLATE = "SubVoiceV52_EndPointTemplate";
    public static final String SUB_VOICE_ISDN_END_POINT_TEMPLATE = "SubVoiceIsdn_EndPointTemplate";
    public static final String SUB_VOICE_POTS_END_POINT_TEMPLATE = "SubVoicePots_EndPointTemplate";
    public static final String SUB_VOICE_ELCPAAL2_END_POINT_TEMPLATE = "SubVoiceElcpAal2_EndPtTemplate";
    public static final String SUB_VOICE_VOIP_END_POINT_TEMPLATE = "SubVoiceVoip_EndPointTemplate";
    public static final String SUB_VOICE_DS1_END_POINT_TEMPLATE = "SubVoiceDsOne_EndPonitTemplate";
    public static final String SUB_VOICE_ISDNSIG_END_POINT_TEMPLATE = "SubVoiceIsdnSig_EndPonitTemplate";

    /**
     * "PingTemplate" and "TraceRouteTemplate" mirror "Ping" and "TraceRoute".
     */
    public static final String PING_TEMPLATE = "PingTemplate";
    public static final String TRACEROUTE_TEMPLATE = "TraceRouteTemplate";

    /**Scripts for logical creation on switch load **/
    public static final String STAIC_IP_LOGICAL_DEFAULT = "Static Ip Logical Default";
    /**
     * Unlike the type values, these contain spaces and no underscore, so convertTypeToName returns
     * them unchanged.
     */
    public static final String UNNUM_IP_LOGICAL_DEFAULT = "Unnumbered Ip Logical Default";

    /**Attributes for the IP numbered interface **/
    public static final String FAR_END_IP = "FarEndIp";
    /**
     * The three IP attribute values have no underscore.
     */
    public static final String NEAR_END_IP = "NearEndIp";
    public static final String FLOATING_IP = "FloatingIp";

    /* S100A devices */
    public static final String S100A_DEVICE = "S100A_Device";
    /**
     * Each S100A value contains "S100A", so isS100ADevice would accept any of them as a subtype.
     */
    public static final String S100A_DEVICE_TEMPLATE = "S100A_DeviceTemplate";
    
    /**
     * The E1 and T1 card and device values each have a template with "Template" appended.
     */
    public static final String S100A_E1_CARD = "S100AE1_Card";
    public static final String S100A_E1_CARD_TEMPLATE = "S100AE1_CardTemplate";
    public static final String S100A_E1_DEVICE = "S100AE1_Device";
    public static final String S100A_E1_DEVICE_TEMPLATE = "S100AE1_DeviceTemplate";
    
    public static final String S100A_T1_CARD = "S100AT1_Card";
    public static final String S100A_T1_CARD_TEMPLATE = "S100AT1_CardTemplate";
    public static final String S100A_T1_DEVICE = "S100AT1_Device";
    public static final String S100A_T1_DEVICE_TEMPLATE = "S100AT1_DeviceTemplate";
    // To identify T1E1 dualboot
    public static final String SECHTOR_100_T1  = "S100AT1";
    /**
     * These hold the same text that isS100AT1Device and isS100AE1Device test for, but those
     * helpers use their own literals, so changing these values does not change the helpers.
     */
    public static final String SECHTOR_100_E1   = "S100AE1";    
    
    /* link model for atmCkt as per ITU-T X.805 Mgmt Plane */
    public static final String DEVICE_LINK = "DeviceLink";
    /**
     * "DeviceLink" and its template follow the value-plus-"Template" rule.
     */
    public static final String DEVICE_LINK_TEMPLATE = "DeviceLinkTemplate";

    /* Will hold the atmCkt and it's physical and IP layers */
    public static final String ATM_CKT = "AtmCkt";
    /**
     * "AtmCkt" is a prefix of "AtmCktPathMap", and the management and service variants put their
     * word before "AtmCkt".
     */
    public static final String ATM_CKT_TEMPLATE = "AtmCktTemplate";
    public static final String MGMT_ATM_CKT = "MgmtAtmCkt";
    public static final String MGMT_ATM_CKT_TEMPLATE = "MgmtAtmCktTemplate";
    public static final String SERVICE_ATM_CKT = "ServiceAtmCkt";
    public static final String SERVICE_ATM_CKT_TEMPLATE = "ServiceAtmCktTemplate";

    /*
     * will hold atmCkts, data types and atm paths as defined by model for a specific activation of
     * a service requested by the subscriber.
     */
    public static final String DATA_SERVICE = "DataService";
    /**
     * "Service" is the tail of "DataService" and "VoiceService" and the head of "ServiceAtmCkt".
     */
    public static final String DATA_SERVICE_TEMPLATE = "DataServiceTemplate";
    public static final String SERVICE = "Service";
    public static final String SERVICE_TEMPLATE = "ServiceTemplate";

    /* connect these atm ckts as required for data plane etc */
    public static final String ATM_PVC_PATH = "AtmPvcPath";
    /**
     * The PVC path, voice service, device map and path map values each have a template with
     * "Template" appended.
     */
    public static final String ATM_PVC_PATH_TEMPLATE = "AtmPvcPathTemplate";
    /* connect these voice conn as required for voip plane */
    public static final String VOICE_SERVICE = "VoiceService";
    public static final String VOICE_SERVICE_TEMPLATE = "VoiceServiceTemplate";

    /* This will map the user ports to devices for the service */
    public static final String SUBSCRIBER_DEVICE_MAP = "SubscriberDeviceMap";
    public static final String SUBSCRIBER_DEVICE_MAP_TEMPLATE = "SubscriberDeviceMapTemplate";

    /* connect the atmCKts and voice service via these maps */
    public static final String ATM_CKT_PATH_MAP = "AtmCktPathMap";
    public static final String ATM_CKT_PATH_MAP_TEMPLATE = "AtmCktPathMapTemplate";

    /*** These are retained from ZMWS ***/

    /* PATH layer and Dummy Virtual physicals since ZPVC and Device assoc not in db */
    public static final String VIRTUAL_PHYSICAL = "Virtual_Physical";
    /* IMA types for */
    public static final String IMA_PHYSICAL_GROUP = "Ima_PhysicalGroup";
    /**
     * convertTypeToName("Ima_PhysicalGroup") gives "ImaPhysicalGroup"; the IMA group and link
     * values below have no underscore.
     */
    public static final String IMA_PHYSICAL_GROUP_TEMPLATE = "Ima_PhysicalGroupTemplate";
    public static final String IMA_GROUP = "ImaGroup";
    public static final String IMA_GROUP_TEMPLATE = "ImaGroupTemplate";
    public static final String IMA_LINK = "ImaLink";
    public static final String IMA_LINK_TEMPLATE = "ImaLinkTemplate";
    /* Proxy AAL5 and AAL2 types in LT Shelf */
    public static final String AAL5_PROXY_PHYSICAL = "Aal5Proxy_Physical";
    /**
     * The AAL5, AAL2 and DSP proxy physicals each have a template; the cell relay and IP-on-bridge
     * proxies have none.
     */
    public static final String AAL5_PROXY_PHYSICAL_TEMPLATE = "Aal5Proxy_PhysicalTemplate";
    public static final String AAL2_PROXY_PHYSICAL = "Aal2Proxy_Physical";
    public static final String AAL2_PROXY_PHYSICAL_TEMPLATE = "Aal2Proxy_PhysicalTemplate";
    public static final String DSP_PROXY_PHYSICAL = "DspProxy_Physical";
    public static final String DSP_PROXY_PHYSICAL_TEMPLATE = "DspProxy_PhysicalTemplate";
    public static final String CELL_RELAY_PROXY_PHYSICAL = "CellRelayProxy_Physical";
    public static final String IP_ON_BRIDGE_PROXY_PHYSICAL = "IpOnBridgeProxy_Physical";
    /* We will support BAn type devices with multiple physical groups in the network level mgt */
    public static final String SUBSCRIBER_PHYSICAL_PATH = "SubscriberPhysicalPath";
    /**
     * "DeviceUplink" writes "Uplink" with a lower-case l, while "DeviceDownLink" writes "DownLink"
     * with an upper-case L.
     */
    public static final String DEVICE_UPLINK = "DeviceUplink";
    public static final String DEVICE_DOWNLINK = "DeviceDownLink";
    /**
     * "attachedDevices" and "other" begin in lower case, while "All" does not; equals matches
     * casing exactly.
     */
    public static final String ATTACHED_DEVICES = "attachedDevices";
    public static final String ALL = "All";
    public static final String OTHER = "other";
    /* Bonding and Channel Aggregation Strings */
    public static final String BOND_GROUP = "BondGroup_Physical";
    public static final String N2N_BOND = "N2NBond_Physical";
    public static final String EFM_BOND = "EFMBond_Physical";
    public static final String BOND_GROUP_ALARM_CONFIG = "BondGroupAlarmConfig";
    /**
     * The value "BG_AlarmConfigTemplate" is not BOND_GROUP_ALARM_CONFIG's value plus "Template",
     * so it must be used as written.
     */
    public static final String BOND_GROUP_ALARM_CONFIG_TEMPLATE = "BG_AlarmConfigTemplate";
    public static final String LINK_AGG = "LinkAgg_Physical";
    /**
     * "VdslGBond_Physical" ends with "GBond_Physical", which is G_BOND's whole value.
     */
    public static final String G_BOND = "GBond_Physical";   
    public static final String VDSL_GBOND = "VdslGBond_Physical";
    /* Bonding and Channel Aggregation Config */
    public static final String N2N_LINK = "n2nLink";
    /**
     * "n2nLink" and "efmLink" begin in lower case.
     */
    public static final String EFM_LINK = "efmLink";
    /* Bonding and Channel Aggregation Templates */
    public static final String N2N_BOND_TEMPLATE = "N2NBond_PhysicalTemplate";
    /**
     * The N2N and EFM bond templates each append "Template" to their physical value.
     */
    public static final String EFM_BOND_TEMPLATE = "EFMBond_PhysicalTemplate";

    // WTN
    public static final String WTN_STATUS = "WtnStatus";
    /**
     * The WTN, dump/restore, map link and RADIUS client values each have a template with
     * "Template" appended.
     */
    public static final String WTN_STATUS_TEMPLATE = "WtnStatusTemplate";
    
    public static final String DUMP_RESTORE = "DumpRestore";
    public static final String DUMP_RESTORE_TEMPLATE = "DumpRestoreTemplate";
    
    /**
     * "CustomQuery" has no template.
     */
    public static final String CUSTOM_QUERY = "CustomQuery";

    // Map Link
    public static final String MAP_LINK = "MapLink";
    public static final String MAP_LINK_TEMPLATE = "MapLinkTemplate";

    // Radius client configuration
    public static final String RADIUS_CLIENT = "RadiusClient";
    public static final String RADIUS_CLIENT_TEMPLATE = "RadiusClientTemplate";

    /* Constants to be used for generic relationships between objects */
    public static final String ATM_LOGICAL_FOR_PHYSICAL = "ATMLogicalForPhysical";
    /**
     * These relationship values join two kind words with "For" and have no underscore.
     */
    public static final String IP_LOGICAL_FOR_PHYSICAL = "IpLogicalForPhysical";
    public static final String PHYSICAL_FOR_PVC = "PhysicalForPvc";
    public static final String PHYSICAL_FOR_LOGICAL = "PhysicalForLogical";

    /* zPVC to PhysicalID in the ZMS DB */
    public static final String T1_Channel_For_Physical = "T1ChannelForPhysical";

    /**
     * The bulk values begin with "Bulk" and have no underscore.
     */
    public static final String BULK_PVC = "BulkPvc";
    public static final String BULK_VC_CROSSCONN = "BulkVcCrossConn";
    public static final String BULK_VP_VC_CROSSCONN = "BulkVpVcCrossConn";
    public static final String BULK_SUBVOICECONN = "BulkSubVoiceConn";

    public static final String BULK_PVC_TEMPLATE = "BulkPvc";
    /**
     * The VC and VP/VC cross-connect bulk templates each append "Template" to their value.
     */
    public static final String BULK_VC_CROSSCONN_TEMPLATE = "BulkVcCrossConnTemplate";
    public static final String BULK_VP_VC_CROSSCONN_TEMPLATE = "BulkVpVcCrossConnTemplate";
    public static final String BULK_SUBVOICECONN_TEMPLATE = "BulkSubVoiceConn";

    /**
     * Each bulk subscriber voice value here has a template with "Template" appended, declared with
     * the template deployments below.
     */
    public static final String BULK_AAL2_V52_SUB_VOICE_CONN = "BulkAal2V52SubVoiceConn";
    public static final String BULK_AAL2_V52_ISDN_SUB_VOICE_CONN = "BulkAal2V52IsdnSubVoiceConn";
    public static final String BULK_AAL2_GR303_SUB_VOICE_CONN = "BulkAal2Gr303SubVoiceConn";
    public static final String BULK_AAL2_POTS_SUB_VOICE_CONN = "BulkAal2PotsSubVoiceConn";
    public static final String BULK_AAL2_ISDN_SUB_VOICE_CONN = "BulkAal2IsdnSubVoiceConn";
    public static final String BULK_POTS_GR303_SUB_VOICE_CONN = "BulkPotsGr303SubVoiceConn";
    public static final String BULK_EBS_GR303_SUB_VOICE_CONN = "BulkEbsGr303SubVoiceConn";
    public static final String BULK_POTS_V52_SUB_VOICE_CONN = "BulkPotsV52SubVoiceConn";

    /**
     * "AssignOnt" has no template.
     */
    public static final String ASSIGN_ONT = "AssignOnt";

    // Keep ONU Config
    public static final String IP_HOST = "IpHost";
    /**
     * The field name IP_INTERFACE holds "BridgeInterface", so searches should use the value.
     */
    public static final String IP_INTERFACE = "BridgeInterface";

    /**
     * ELCP Method SubscriberV52Pstn
     * ELCP Method SubscriberV52Isdn
     */
    public static final String BULK_AAL2_ELCPV52_PSTN_SUB_VOICE_CONN = "BulkElcpAal2V52PstnSubVoiceConn";    
    /**
     * The ELCP, ISDN V5.2 and DS1 bulk voice values have matching templates below.
     */
    public static final String BULK_AAL2_ELCPV52_ISDN_SUB_VOICE_CONN = "BulkElcpAal2V52IsdnSubVoiceConn";
    public static final String BULK_ISDN_V52_SUB_VOICE_CONN          = "BulkIsdnV52SubVoiceConn";
    public static final String BULK_POTS_DSONE_SUB_VOICE_CONN        = "BulkPotsDsOneSubVoiceConn";
    
    /** 
     * Voice gateway commands
     */
    public static final String POTS_TO_VOIP_CMD = "PotsToVoipCmd";
    public static final String VOIP_TO_EBS_CMD = "VoipToEbsCmd";
    public static final String EBS_TO_VOIP_CMD = "EbsToVoipCmd";
    public static final String HUNT_GROUP_CMD  = "HuntGroupCmd";
    public static final String DS_ONE_TO_VOIP_CMD  = "DsOneToVoipCmd";
    public static final String ISDN_SIG_TO_VOIP_CMD  = "IsdnSigToVoipCmd";
    public static final String VOIP_TO_GR303_CMD  = "VoipToGr303Cmd";
    public static final String VOIP_TO_V52_CMD  = "VoipToV52Cmd";    
    /**
     * "VoiceGateway" has no "Cmd" suffix or template.
     */
    public static final String VOICE_GATEWAY = "VoiceGateway";
    public static final String ISDN_TO_VOIP_CMD = "IsdnToVoipCmd";
    
    /** Template deployments and operations */
    public static final String COMPOSITE_TEMPLATE = "CompositeTemplate";
    
    /**
     * "BulkAllAal2V52SubVoiceConnTemplate" has no non-template value in this class.
     */
    public static final String BULK_ALL_AAL2_V52_SUB_VOICE_CONN_TEMPLATE = "BulkAllAal2V52SubVoiceConnTemplate";
    /**
     * The bulk voice templates from here through the DS1 one each equal their bulk value plus
     * "Template".
     */
    public static final String BULK_AAL2_V52_SUB_VOICE_CONN_TEMPLATE = "BulkAal2V52SubVoiceConnTemplate";
    public static final String BULK_AAL2_V52_ISDN_SUB_VOICE_CONN_TEMPLATE = "BulkAal2V52IsdnSubVoiceConnTemplate";
    public static final String BULK_AAL2_GR303_SUB_VOICE_CONN_TEMPLATE = "BulkAal2Gr303SubVoiceConnTemplate";
    public static final String BULK_AAL2_POTS_SUB_VOICE_CONN_TEMPLATE = "BulkAal2PotsSubVoiceConnTemplate";
    public static final String BULK_AAL2_ISDN_SUB_VOICE_CONN_TEMPLATE = "BulkAal2IsdnSubVoiceConnTemplate";
    public static final String BULK_POTS_GR303_SUB_VOICE_CONN_TEMPLATE = "BulkPotsGr303SubVoiceConnTemplate";
    public static final String BULK_EBS_GR303_SUB_VOICE_CONN_TEMPLATE = "BulkEbsGr303SubVoiceConnTemplate";
    public static final String BULK_POTS_V52_SUB_VOICE_CONN_TEMPLATE = "BulkPotsV52SubVoiceConnTemplate";
    /**
     * "BulkAllElcpAal2V52SubVoiceConnTemplate" has no non-template value here.
     */
    public static final String BULK_ALL_ELCPAAL2_V52_SUB_VOICE_CONN_TEMPLATE = "BulkAllElcpAal2V52SubVoiceConnTemplate";
    public static final String BULK_AAL2_ELCPV52_PSTN_SUB_VOICE_CONN_TEMPLATE = "BulkElcpAal2V52PstnSubVoiceConnTemplate";
    public static final String BULK_AAL2_ELCPV52_ISDN_SUB_VOICE_CONN_TEMPLATE = "BulkElcpAal2V52IsdnSubVoiceConnTemplate";
    public static final String BULK_ISDN_V52_SUB_VOICE_CONN_TEMPLATE = "BulkIsdnV52SubVoiceConnTemplate";
    public static final String BULK_POTS_DSONE_SUB_VOICE_CONN_TEMPLATE = "BulkPotsDsOneSubVoiceConnTemplate";
    /**
     * These are the templates for BULK_MULTICAST_MAP and BULK_VIDEO_CROSS_CONN declared earlier.
     */
    public static final String BULK_MULTICAST_MAP_TEMPLATE = "BulkMulticastMapTemplate";
    public static final String BULK_VIDEO_CROSS_CONN_TEMPLATE = "BulkVideoCrossConnTemplate";
    
    /** LEA Controller **/
    public static final String LEA_CONTROLLER = "LeaController";
    /**
     * The LEA controller and relay port templates append "Template" to their values.
     */
    public static final String LEA_RELAY_PORT = "LeaRelayPort";
    public static final String LEA_CONTROLLER_TEMPLATE = "LeaControllerTemplate";
    public static final String LEA_RELAY_PORT_TEMPLATE = "LeaRelayPortTemplate";

    /* Bulk operation objects */
    public static final String SUB_REGION = "SubRegion";
    /**
     * "SubRegion" is a prefix of "SubRegionOne", "SubRegionTwo" and "SubRegionThree".
     */
    public static final String SUB_REGION_ONE = "SubRegionOne";
    public static final String SUB_REGION_TWO = "SubRegionTwo";
    public static final String SUB_REGION_THREE = "SubRegionThree";

    /* XConn-Td-Update-Cmd create and delete operation */
    public static final String XCONN_TD_UPDATE_CMD = "XConnTdUpdateCmd";

    /**
     * "AlarmFilterTemplate" mirrors "AlarmFilter".
     */
    public static final String ALARMFILTER = "AlarmFilter";
    public static final String ALARMFILTER_TEMPLATE = "AlarmFilterTemplate";
    // PM enhancement
    public static final String IP_SLA  = "IpSla";
    
    /**
     * Every IP SLA value begins with "IpSla", and only the static path has a template.
     */
    public static final String IP_SLA_GLOBAL  = "IpSlaGlobal";
    public static final String IP_SLA_COS_ACTION  = "IpSlaCosAction";
    public static final String IP_SLA_COS_MAP  = "IpSlaCosMap";
    public static final String IP_SLA_STATIC_PATH = "IpSlaStaticPath";
    public static final String IP_SLA_STATIC_PATH_TEMPLATE = "IpSlaStaticPathTemplate";
    public static final String IP_SLA_COS_STATS = "IpSlaCosStats";
    
    // Advance GPON support top level Omci Object in aggregate to DB
    public static final String OMCI_ONU_ME = "OmciOnuMe";
    
    /**
     * The OMCI ONU values share "OmciOnu".
     */
    public static final String OMCI_ONU_GENERIC = "OmciOnuGeneric";
    public static final String OMCI_ONU_SPECIFIC = "OmciOnuSpecific";
    public static final String OMCI_ACTION = "OmciAction";
    
    // OMCI EM
    public static final String OMCI_ME_IDENT        = "OmciMeIdent";
    
    // Using omci Entity ID as ZMS object name instead of class id e.g. 389
    public static final String OMCI_ENTITY_ID  = "OmciEntityId";
    
    // GPON Port Status and admin
    public static final String OMCI_PORT_STATUS  = "OmciPortStatus";
    /**
     * The port status, admin and auto-detect values share "OmciPort", as does "OmciPortStats"
     * below.
     */
    public static final String OMCI_PORT_ADMIN  = "OmciPortAdmin";
    public static final String OMCI_PORT_AUTO_DETECT  = "OmciPortAutoDetect";
   
    // GPON ONT condition Reboot Resync and config apply
    public static final String OMCI_ONT_CONDITION = "OmciOntCondition";
    /**
     * "OmciOntUpgrade" is a prefix of "OmciOntUpgradeStatus".
     */
    public static final String OMCI_ONT_REBOOT = "OmciOntReboot";
    public static final String OMCI_ONT_RESYNC = "OmciOntResync";
    public static final String OMCI_ONT_APPLY = "OmciOntApply";
    public static final String OMCI_ONT_UPGRADE = "OmciOntUpgrade";
    public static final String OMCI_ONT_UPGRADE_STATUS = "OmciOntUpgradeStatus";
    
    // GPON port statistics
    public static final String OMCI_STATS = "OmciPortStats";
    
    /**
     * "OmciModifyProfiles" has no template.
     */
    public static final String OMCI_MODIFY_PROFILES = "OmciModifyProfiles";
    
    // GPON bulk operations
    public static final String OMCI_BULK_ONT_REBOOT = "OmciBulkOntReboot";
    /**
     * The bulk ONT values use the prefix "OmciBulkOnt" followed by the same operation words as the
     * single ONT values.
     */
    public static final String OMCI_BULK_ONT_RESYNC = "OmciBulkOntResync";
    public static final String OMCI_BULK_ONT_APPLY   = "OmciBulkOntApply";
    public static final String OMCI_BULK_ONT_UPGRADE = "OmciBulkOntUpgrade";
    
    /**
     * "PweStdConfigTemplate" mirrors "PweStdConfig".
     */
    public  static final String PWE_STD_CONFIG = "PweStdConfig";
    public  static final String PWE_STD_CONFIG_TEMPLATE = "PweStdConfigTemplate";
    
    public static final String ZMS_PARAMS = "ZmsParams";
    /**
     * "ZmsParamsTemplate" mirrors "ZmsParams".
     */
    public static final String ZMS_PARAMS_TEMPLATE = "ZmsParamsTemplate";
    
    public static final String SNMP_ERROR_CODES = "SnmpErrorCodes";
    public static final String SNMP_ERROR_CODES_TEMPLATE = "ZSnmpErrorCodesTemplate";
    
    /**
     * Create the name for a given object type by removing its first underscore.
     **/
    public static String convertTypeToName(String zmsObjectType) {
        // The result is always a new String object, whether or not an underscore is found, so
        // callers must compare it with equals; a null argument throws NullPointerException at the
        // indexOf call.
        String objectName = null;

        // indexOf finds only the first underscore, so for "GigaMux_1608_Device", i is 7 and the
        // later underscore survives.
        int i = zmsObjectType.indexOf("_");
        if (i < 0) {
            // With no underscore, the method returns a copy of the input, for example "Root"
            // yields "Root".
            objectName = new String(zmsObjectType);
        } else {
            // The substring before index i is joined to the substring after it, dropping one
            // character: "Vcl_AtmEndPoint" has i of 3 and yields "Vcl" + "AtmEndPoint" =
            // "VclAtmEndPoint".
            objectName = new String(new StringBuffer().
                append(zmsObjectType.substring(0, i)).
                    append(zmsObjectType.substring(i + 1)).toString());
        }

        return objectName;
    }

    // *****helper functions to identify generic platform identifiers **/
    public static boolean isBANDevice(DeviceHandle handle) {
        // Returns true only when the subtype equals "BAN" exactly; a subtype of "BAN_Device" gives
        // false.
        boolean retValue = false;
        // A null subtype makes the equals call below throw NullPointerException, as does a null
        // handle here.
        String deviceType = handle.getSubType();

        if (deviceType.equals("BAN")) {
            retValue = true;
        }
        return retValue;
    }
    
    /**
     * Returns true when the subtype contains "S100A" anywhere, so both "S100AT1" and "S100AE1"
     * count.
     */
    public static boolean isS100ADevice(DeviceHandle handle) {
        boolean retValue = false;
        String deviceType = handle.getSubType();
        
        // indexOf returns -1 when absent, so "> -1" is a case-sensitive contains test; "s100a"
        // would not match.
        if (deviceType.indexOf("S100A") > -1) {
            retValue = true;
        }
        return retValue;
    }
    
    // To identify T1E1 dualboot
    public static boolean isS100AT1Device(DeviceHandle handle) {
        // Exact match on "S100AT1"; a subtype passing this also passes isS100ADevice.
        return handle.getSubType().equals("S100AT1");
    }

    public static boolean isS100AE1Device(DeviceHandle handle) {
        // Exact match on "S100AE1"; at most one of this and isS100AT1Device is true for a given
        // subtype.
        return handle.getSubType().equals("S100AE1");
    }
   
    public static boolean isMALCDevice(DeviceHandle handle) {
        // The || short-circuits, so the Raptor test runs only when the MALC test fails; a subtype
        // such as "Raptor319" gives false, then true, and the result is true.
        return  isTrueMALCDevice(handle) || isRaptorDevice( handle );
    }
    
    public static boolean isTrueMALCDevice(DeviceHandle handle) {
        boolean retValue = false;
        String deviceType = handle.getSubType();
        
        // The search is case-sensitive, so a subtype such as "MALC100Ip" matches but "MalcXP150A"
        // does not.
        if (deviceType.indexOf("MALC") > -1) {
            retValue = true;
        }
        return retValue;
    }   

    public static boolean isRaptorDevice(DeviceHandle handle) {
        boolean retValue = false;
        String deviceType = handle.getSubType();
        
        // Any subtype containing "Raptor" matches, for example "MalcRaptorXP" or "Raptor100aT1".
        if (deviceType.indexOf("Raptor") > -1) {
            retValue = true;
        }
        return retValue;
    }
    
    public static boolean isZEdgeDevice(DeviceHandle handle) {
        boolean retValue = false;
        String deviceType = handle.getSubType();
        
        // Case-sensitive contains test: "ZEdge6200Fxs" and "ZEdgeBH2A" match, while "Zedge" would
        // not.
        if (deviceType.indexOf("ZEdge") > -1) {
            retValue = true;
        }
        return retValue;
    }
    
    public static boolean isZEdgeBH2ADevice(DeviceHandle handle ) {
        // Exact match on "ZEdgeBH2A"; a subtype passing this also passes isZEdgeDevice.
        return handle.getSubType().equals("ZEdgeBH2A");
    }
    
    public static boolean isZEdgeH2ADevice(DeviceHandle handle ) {
        // Exact match on "ZEdgeH2A"; it does not accept "ZEdgeBH2A", because equals compares the
        // whole string.
        return handle.getSubType().equals("ZEdgeH2A");
    }
    
}
