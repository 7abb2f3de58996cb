/*
 * Turns device system OIDs and parsed configuration records into nodes of the configuration tree.
 * A static table is built once when the class loads and maps each exact OID string to a prototype
 * device node. createDeviceNode looks an OID up in that table and asks the prototype to create the
 * device node, throwing CSSException when the OID is absent. The many createChild overloads each
 * take one parser record type and return a new tree node holding the record's attributes, its
 * action and whichever index fields identify it; the compiler picks the overload from the record's
 * static type. A few record kinds yield a container node plus one child entry, and the ATM
 * cross-connect case picks its node class from where the two ATM endpoints sit in the tree.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.css.CssOper.CssException.CSSException;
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
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeIpServerRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpePweRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeSipDialPlanRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeTrafficMgmtRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVideoAclRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVideoRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipFeaturesRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipMediaRecord;
import com.dorvovan.zms.css.CssParser.dynOmci.DynOmciCpeVoipServerRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaCosActionRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaCosMapRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaGlobalRecord;
import com.dorvovan.zms.css.CssParser.ipsla.IpSlaStaticPathRecord;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpServerNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeSipDialPlanNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeTrafficMgmtNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVideoAclNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVideoNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipFeaturesNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipMediaNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipServerNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosActionNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosMapNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaGlobalNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaStaticPathNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;

import java.util.Hashtable;

/**
 * Has only static members. The only state kept between calls is the OID table, which this class
 * fills once and afterwards only reads.
 */
public class DeviceNodeFactory
{
    /**
     * Raw Hashtable from OID string to DeviceNode prototype. It is filled during class
     * initialisation, so the first call to any static method of this class runs
     * initDeviceSysOidMapping before anything else.
     */
    private static final Hashtable DEVICE_SYSOID_MAPPING =
        initDeviceSysOidMapping();

    /**
     * Builds a new table with fresh prototype instances on every call. Only the table stored in
     * DEVICE_SYSOID_MAPPING is used by createDeviceNode, so calling this again from outside does
     * not change what lookups return. Several keys may share one node class, and each key still
     * gets its own prototype instance.
     */
    public static final Hashtable initDeviceSysOidMapping()
    {
        // Raw type, so nothing checks the value types at compile time. createDeviceNode casts each
        // value to DeviceNode, so every value put here has to be one, or that lookup throws
        // ClassCastException.
        Hashtable devices = new Hashtable();

        // maps each system OID to a prototype node of its device type
        devices.put(".1.3.6.1.4.1.5504.1.1.1", new BanNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.2", new Malc23Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.1", new Malc19Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.3", new Malc319Node());
        devices.put(".1.3.6.1.4.1.5504.1.7.1", new Mx19Node());
        devices.put(".1.3.6.1.4.1.5504.1.7.2", new Mx23Node());
        devices.put(".1.3.6.1.4.1.5504.1.7.3", new Mx3UNode());
        
        // all of these MX1 and MX1U variants map to the same node type
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.1.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.1.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.1.3", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.2.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.2.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.1.2.3", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.2.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.2.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.1.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.1.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.1.3", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.2.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.2.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.1.2.3", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.2.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.5.2.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.1", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.3", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.7", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.5", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.2", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.4", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.8", new Mx1uNode());
        devices.put(".1.3.6.1.4.1.5504.1.7.4.3.6", new Mx1uNode());

        // Each Raptor class here appears under two OIDs. For example, both .6.8 and .6.9 give
        // Raptor723Node, and both .6.6 and .6.7 give Raptor719Node.
        devices.put(".1.3.6.1.4.1.5504.1.6.8", new Raptor723Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.6", new Raptor719Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.4", new Raptor319Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.9", new Raptor723Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.7", new Raptor719Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.5", new Raptor319Node());
        // Five separate OIDs resolve to Raptor100Node, including the deeper .6.15.1 and .6.15.4,
        // and so do the two .6.16.1 keys below.
        devices.put(".1.3.6.1.4.1.5504.1.6.10", new Raptor100Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.11", new Raptor100Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.15.1", new Raptor100Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.15.4", new Raptor100Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.12", new Raptor100Node());
        
        devices.put(".1.3.6.1.4.1.5504.1.6.16.1.1", new Raptor100Node());
        devices.put(".1.3.6.1.4.1.5504.1.6.16.1.3", new Raptor100Node());
        
        //RaptorXP
        devices.put(".1.3.6.1.4.1.5504.1.6.19.1", new MalcRaptorXPNode());
        // The parent OID .6.19.1 and its .1 and .2 children are three distinct keys that all give
        // MalcRaptorXPNode. The .6.19.4 keys and the .6.20.1 group below resolve to the same
        // class.
        devices.put(".1.3.6.1.4.1.5504.1.6.19.1.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.1.2", new MalcRaptorXPNode());

        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.3.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.4.1", new MalcRaptorXPNode());

        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.1.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.2.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.3.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.4.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.1.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.19.4.2.1", new MalcRaptorXPNode());
        
        devices.put(".1.3.6.1.4.1.5504.1.6.20.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.20.1.1", new MalcRaptorXPNode());
        devices.put(".1.3.6.1.4.1.5504.1.6.20.1.2", new MalcRaptorXPNode());

        // Unlike the grouped entries around them, these four OIDs each map to a different node
        // class.
        devices.put(".1.3.6.1.4.1.5504.1.2.1.2", new Bh2aZedgeNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.1.1", new H2aZedgeNode());
        devices.put(".1.3.6.1.4.1.5504.1.4.1.2", new E1S100ANode());
        devices.put(".1.3.6.1.4.1.5504.1.4.1.1", new T1S100ANode());

        // Ten OIDs across five sub-branches, each ending in .1 or .2, all resolve to ZrgNode.
        devices.put(".1.3.6.1.4.1.5504.1.2.3.1", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.3.2", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.4.1", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.4.2", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.6.1", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.6.2", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.5.1", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.5.2", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.7.1", new ZrgNode());
        devices.put(".1.3.6.1.4.1.5504.1.2.7.2", new ZrgNode());

        devices.put(".1.3.6.1.4.1.5504.1.6.13", new Raptor50Node());

        // Three OIDs, listed out of numeric order, all give ZEdge6200Node; the order of the puts
        // has no effect on lookup.
        devices.put(".1.3.6.1.4.1.5504.1.2.2.1", new ZEdge6200Node());
        devices.put(".1.3.6.1.4.1.5504.1.2.2.3", new ZEdge6200Node());
        devices.put(".1.3.6.1.4.1.5504.1.2.2.2", new ZEdge6200Node());


        // The static initialiser stores this result in DEVICE_SYSOID_MAPPING. Any other caller of
        // this public method gets its own table with newly built prototypes.
        return devices;
    }

    /**
     * A null sysOid makes Hashtable.get throw NullPointerException, so that case never reaches the
     * CSSException branch.
     */
    public static final DeviceNode createDeviceNode(String sysOid) throws CSSException
    {
        // Lookup is an exact string match on the whole OID. An OID that is not in the table yields
        // null, and the sync then fails as an unknown device type. A trailing suffix or a missing
        // leading dot also misses.
        DeviceNode device = (DeviceNode) DEVICE_SYSOID_MAPPING.get(sysOid);
        if (device == null)
        {
            throw new CSSException("CSS_UNKNOWN_UPDATED_DEVICE_TYPE");
        }

        // The caller receives whatever create returns, not the table entry. The prototype stays in
        // the table and is used again by every later lookup of the same OID.
        return device.create();
    }

    /**
     * Each createChild overload follows one pattern: make a new node, then copy attrs and action
     * from the record plus the record's key fields. Here the key field is the IP address.
     */
    public static TrapConfigNode createChild(TrapConfigRecord record)
    {
        TrapConfigNode node = new TrapConfigNode();

        // The node is assigned whatever getAttrs returns; no copy is made here.
        node.attrs = record.getAttrs();
        node.ip = record.getIpAddr();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by the DSCP index from the record.
     */
    public static Dscp2CosNode createChild(Dscp2CosRecord record)
    {
        Dscp2CosNode node = new Dscp2CosNode();

        node.attrs = record.getAttrs();
        node.dscpIndex = record.getDscpIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Sets the profile index through setProfileIndex rather than by field assignment, so any logic
     * in that setter runs while the node is built.
     */
    public static GponOnuMeProfileNode createChild(GponOnuMeProfileRecord record)
    {
        GponOnuMeProfileNode node = new GponOnuMeProfileNode();
        node.attrs = record.getAttrs();
        node.action = record.getAction();
        node.setProfileIndex(record.getProfileIndex());

        return node;
    }

    /**
     * Same shape as the ME profile overload: attrs and action first, then the profile index
     * through its setter.
     */
    public static GponOnuGenericProfileNode createChild(GponOnuGenericProfileRecord record)
    {
        GponOnuGenericProfileNode node = new GponOnuGenericProfileNode();
        node.attrs = record.getAttrs();
        node.action = record.getAction();
        node.setProfileIndex(record.getProfileIndex());

        return node;
    }

    /**
     * Keeps the full attribute table and also copies the poll interval and enable values out of it
     * into String fields by key.
     */
    public static IpSlaGlobalNode createChild(IpSlaGlobalRecord record)
    {
        IpSlaGlobalNode node = new IpSlaGlobalNode();

        node.attrs = record.getAttrs();
        // attrs must be assigned before these lookups, because they read node.attrs. A key missing
        // from the table leaves the field null, and a value that is not a String throws
        // ClassCastException at the cast.
        node.pollInterval = (String) node.attrs.get("dorvovanIpSLAGlobalPollInterval");
        node.enable = (String) node.attrs.get("dorvovanIpSLAGlobalEnable");
        node.action = record.getAction();

        return node;
    }

    /**
     * Apart from action, only actionIndex comes from a record getter. The ten other typed fields
     * are read from attrs by key, so each is null whenever the record's attribute table lacks that
     * key.
     */
    public static IpSlaCosActionNode createChild(IpSlaCosActionRecord record)
    {
        IpSlaCosActionNode node = new IpSlaCosActionNode();
        node.attrs = record.getAttrs();
        node.actionIndex = record.getActionIndex();

        node.name = (String) node.attrs.get("dorvovanIpSLACosActionName");
        node.trapOnError = (String) node.attrs.get("dorvovanIpSLACosActionTrapOnError");

        // Error and clear thresholds are copied in pairs for timeout, latency and jitter. Each is
        // kept as the raw String from attrs, with no parsing or range check here.
        node.timeoutErrThresh = (String) node.attrs.get("dorvovanIpSLACosActionTimeoutErrThresh");
        node.timeoutClrThresh = (String) node.attrs.get("dorvovanIpSLACosActionTimeoutClrThresh");

        node.latencyErrThresh = (String) node.attrs.get("dorvovanIpSLACosActionLatencyErrThresh");
        node.latencyClrThresh = (String) node.attrs.get("dorvovanIpSLACosActionLatencyClrThresh");

        node.jitterErrThresh = (String) node.attrs.get("dorvovanIpSLACosActionJitterErrThresh");
        node.jitterClrThresh = (String) node.attrs.get("dorvovanIpSLACosActionJitterClrThresh");

        node.metrics = (String) node.attrs.get("dorvovanIpSLACosActionMetrics");
        node.packetSize = (String) node.attrs.get("dorvovanIpSLACosActionPacketSize");
        node.action = record.getAction();

        return node;
    }

    /**
     * The DSCP index comes from a record getter, while actionIndex is read from attrs as a String
     * and is null when that key is absent.
     */
    public static IpSlaCosMapNode createChild(IpSlaCosMapRecord record)
    {
        IpSlaCosMapNode node = new IpSlaCosMapNode();
        node.attrs = record.getAttrs();

        node.dscpIndex = record.getDscpIndex();
        node.actionIndex = (String) node.attrs.get("dorvovanIpSLACosMapCosActionIndex");
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by rdIndex and targetIP from the record; forwarding and state are then read from
     * attrs, so attrs must already be set.
     */
    public static IpSlaStaticPathNode createChild(IpSlaStaticPathRecord record)
    {
        IpSlaStaticPathNode node = new IpSlaStaticPathNode();

        node.attrs = record.getAttrs();

        node.rdIndex = record.getRdIndex();
        node.targetIP = record.getTargetIP();

        node.forwarding = (String) node.attrs.get("dorvovanIpSLAStaticPathForwarding");
        node.state = (String) node.attrs.get("dorvovanIpSLAStaticPathState");
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by collectionId; the collection's other settings stay in attrs.
     */
    public static BulkStatsCollectionNode createChild(BulkStatsCollectionRecord record)
    {
        BulkStatsCollectionNode node = new BulkStatsCollectionNode();

        node.attrs = record.getAttrs();

        node.collectionId = record.getCollectionId();
        node.action = record.getAction();

        return node;
    }

    /**
     * Builds a two-level result: a container keyed by the list index with an empty attribute
     * table, and one entry child that carries the record's attributes and IP address. Both levels
     * get the record's action. One record always produces exactly one entry here.
     */
    public static AccessListNode createChild(AccessListRecord record)
    {
        AccessListNode node = new AccessListNode();

        node.index = record.getIndex();
        // The container gets its own empty table. The record's attributes belong to the entry
        // built by createAccessListEntry, not to the container.
        node.attrs = new Hashtable();
        node.action = record.getAction();
        node.addChild(createAccessListEntry(record));

        return node;
    }

    /**
     * Builds only the entry level of an access list; createChild wraps its result in a container.
     */
    public static AccessListEntryNode createAccessListEntry(
            AccessListRecord record)
    {
        AccessListEntryNode entry = new AccessListEntryNode();

        entry.ipAddr = record.getIpAddr();
        entry.attrs = record.getAttrs();
        entry.action = record.getAction();

        return entry;
    }

    /**
     * Same container-plus-entry shape as the access list. The container is keyed by controlId and
     * has empty attrs; the entry is keyed by precedence and holds the record's attributes.
     */
    public static McastControlListsNode createChild(McastControlListRecord record)
    {
        McastControlListsNode node = new McastControlListsNode();

        node.controlId = record.getControlId();
        node.attrs = new Hashtable();
        node.action = record.getAction();
        node.addChild(createMcastControlList(record));

        return node;
    }

    /**
     * Entry level of a multicast control list; copies precedence, attrs and action.
     */
    public static McastControlListNode createMcastControlList(
            McastControlListRecord record)
    {
        McastControlListNode entry = new McastControlListNode();

        entry.precedence = record.getPrecedence();
        entry.attrs = record.getAttrs();
        entry.action = record.getAction();

        return entry;
    }

    
    /**
     * Container keyed by groupIndex with one BridgeCfgNode member keyed by memberIndex. As with
     * the access list, only the member holds the record's attributes, and both levels share the
     * action.
     */
    public static BridgeCfgGroupNode createChild(BridgeCfgRecord record)
    {
        BridgeCfgGroupNode node = new BridgeCfgGroupNode();

        node.groupIndex = record.getGroupIndex();
        node.attrs = new Hashtable();
        node.action = record.getAction();
        node.addChild(createBridgeCfg(record));

        return node;
    }

    
    /**
     * Builds the member level on its own; the BridgeCfgRecord overload of createChild calls it to
     * fill its group.
     */
    public static BridgeCfgNode createBridgeCfg(BridgeCfgRecord record)
    {
        BridgeCfgNode entry = new BridgeCfgNode();

        entry.memberIndex = record.getMemberIndex();
        entry.attrs = record.getAttrs();
        entry.action = record.getAction();

        return entry;
    }



    /**
     * Unlike the other overloads, this one needs the two ATM endpoint nodes already placed in the
     * tree, because the node class depends on their parents. lowAtm, highAtm and both their parent
     * fields must be non-null, or the name check throws NullPointerException. The record's fields
     * are read directly rather than through getters.
     */
    public static AtmCrossConnNode createChild(AtmCrossConnRecord record,
            AtmNode lowAtm, AtmNode highAtm)
    {
        AtmCrossConnNode node = null;

        // Exact, case-sensitive comparison of each parent's node name. For example, a low endpoint
        // under a parent named CellRelayProxyPhyNode and a high endpoint under any other parent
        // still selects AtmVpVcCrossConnNode. Because the variable is typed AtmCrossConnNode, the
        // VP/VC class must be a subclass of it, so the field copies below apply to either class.
        if (lowAtm.parent.getNodeName().equals("CellRelayProxyPhyNode")
                || highAtm.parent.getNodeName().equals("CellRelayProxyPhyNode"))
        {
            // If one of the atm nodes is a child of the "CellRelayProxy" node,
            // then this is a VP/VC cross connect
            node = new AtmVpVcCrossConnNode();
        }
        else
        {
            // This is a regular atm cross connect
            node = new AtmCrossConnNode();
        }

        // Copies the interface index, VPI and VCI for both ends. Low and high keep the record's
        // own order; this method does not swap or sort them.
        node.index = record.index;
        node.lowIfIndex = record.lowIfIndex;
        node.lowVpi = record.lowVpi;
        node.lowVci = record.lowVci;
        node.hiIfIndex = record.hiIfIndex;
        node.hiVpi = record.hiVpi;
        node.hiVci = record.hiVci;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Same fields as the cross connect above but without VCI values. No endpoint nodes are passed
     * because the node class is fixed.
     */
    public static AtmVpCrossConnNode createChild(AtmVpCrossConnRecord record)
    {
        AtmVpCrossConnNode node = new AtmVpCrossConnNode();

        node.index = record.index;
        node.lowIfIndex = record.lowIfIndex;
        node.lowVpi = record.lowVpi;
        node.hiIfIndex = record.hiIfIndex;
        node.hiVpi = record.hiVpi;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by the traffic descriptor index, stored in the node's generic index field.
     */
    public static AtmTrafDescNode createChild(final AtmTrafDescRecord record)
    {
        final AtmTrafDescNode node = new AtmTrafDescNode();

        node.attrs = record.getAttrs();
        node.index = record.getTrafficDescrIndex();
        node.action = record.getAction();
        return node;
    }

    /**
     * Same shape as the descriptor overload, but the index comes from the traffic container index.
     */
    public static AtmTrafContainerNode createChild(
            final AtmTrafContainerRecord record)
    {
        final AtmTrafContainerNode node = new AtmTrafContainerNode();

        node.attrs = record.getAttrs();
        node.index = record.getTrafficContainerIndex();
        node.action = record.getAction();
        return node;
    }

    /**
     * Sets no index at all, only attrs and action, so two such nodes built here differ only in
     * their attrs.
     */
    public static AtmVclRateNode createChild(final AtmVclRateRecord record)
    {
        final AtmVclRateNode node = new AtmVclRateNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();
        return node;
    }

    /**
     * Like several overloads below, copies only attrs and action; no key field is set.
     */
    public static VASPConfigNode createChild(VASPConfigRecord record)
    {
        VASPConfigNode node = new VASPConfigNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    public static CardDefaultNode createChild(CardDefaultRecord record)
    {
        CardDefaultNode node = new CardDefaultNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by the community name from the record.
     */
    public static CommunityNode createChild(CommunityRecord record)
    {
        CommunityNode node = new CommunityNode();

        node.attrs = record.getAttrs();
        node.name = record.getName();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by accessIndex.
     */
    public static PortAccessControlNode createChild(
            PortAccessControlRecord record)
    {
        PortAccessControlNode node = new PortAccessControlNode();

        node.attrs = record.getAttrs();
        node.accessIndex = record.getAccessIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Carries two identifiers, index and id, both copied from the record.
     */
    public static RadiusClientNode createChild(RadiusClientRecord record)
    {
        RadiusClientNode node = new RadiusClientNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.id = record.getId();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by index.
     */
    public static MtacNode createChild(MtacRecord record)
    {
        MtacNode node = new MtacNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by ifIndex.
     */
    public static SystemClockNode createChild(SystemClockRecord record)
    {
        SystemClockNode node = new SystemClockNode();

        node.attrs = record.getAttrs();
        node.ifIndex = record.getIfIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * No key field; the node is built from attrs and action alone.
     */
    public static SystemNode createChild(SystemRecord record)
    {
        SystemNode node = new SystemNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Builds the same SystemNode class as the SystemRecord overload, so a node made from an
     * S100EnvRecord cannot be told apart from that one by class, only by its attrs.
     */
    public static SystemNode createChild(S100EnvRecord record)
    {
        SystemNode node = new SystemNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Alias node built from an unnumbered IP record without its index. The same record type also
     * feeds createUnnumIpRefNode, which does copy the index.
     */
    public static UnnumberedIpAliasNode createChild(IpUnnumberedRecord record)
    {
        UnnumberedIpAliasNode node = new UnnumberedIpAliasNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Reference node for the same record type. It is the one of the pair that keeps getIndex; both
     * share the record's attrs and action.
     */
    public static UnnumberedIpRefNode createUnnumIpRefNode(
            IpUnnumberedRecord record)
    {
        UnnumberedIpRefNode node = new UnnumberedIpRefNode();

        node.index = record.getIndex();
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * No key field; only attrs and action.
     */
    public static NtpNode createChild(NtpRecord record)
    {
        NtpNode node = new NtpNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * No key field; only attrs and action.
     */
    public static BulkStatsConfigNode createChild(BulkStatsConfigRecord record)
    {
        BulkStatsConfigNode node = new BulkStatsConfigNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }


    public static StpParamsConfigNode createChild(StpParamsConfigRecord record)
    {
        StpParamsConfigNode node = new StpParamsConfigNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }


    /**
     * Keyed by index.
     */
    public static PATNode createChild(PATRecord record)
    {
        PATNode node = new PATNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.action = record.getAction();

        return node;
    }


    /**
     * Keyed by a single index, like the multicast map and multicast source overloads below.
     */
    public static VideoSystemConfigNode createChild(VideoSystemConfigRecord record)
    {
        VideoSystemConfigNode node = new VideoSystemConfigNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.action = record.getAction();

        return node;
    }


    public static MulticastMapNode createChild(MulticastMapRecord record)
    {
        MulticastMapNode node = new MulticastMapNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.action = record.getAction();

        return node;
    }


    public static VideoMulticastSourceNode createChild(VideoMulticastSourceRecord record)
    {
        VideoMulticastSourceNode node = new VideoMulticastSourceNode();

        node.attrs = record.getAttrs();
        node.index = record.getIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * VoIP system config carries no index; the voice system overload below is the same.
     */
    public static VoipSystemConfigNode createChild(VoipSystemConfigRecord record)
    {
        VoipSystemConfigNode node = new VoipSystemConfigNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    public static VoiceSystemNode createChild(VoiceSystemRecord record)
    {
        VoiceSystemNode node = new VoiceSystemNode();

        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by the pair applIndex and serverIndex.
     */
    public static VoipServerNode createChild(final VoipServerRecord record)
    {
        final VoipServerNode node = new VoipServerNode();

        node.attrs = record.getAttrs();
        node.applIndex = record.getApplIndex();
        node.serverIndex = record.getServerIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Same pair of keys as the VoIP server node.
     */
    public static IuaServerNode createChild(final IuaServerRecord record)
    {
        final IuaServerNode node = new IuaServerNode();

        node.attrs = record.getAttrs();
        node.applIndex = record.getApplIndex();
        node.serverIndex = record.getServerIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Copies only applIndex, with no server index, unlike the two server overloads above.
     */
    public static SipExpiresTimerNode createChild(final SipExpiresTimerRecord record)
    {
        final SipExpiresTimerNode node = new SipExpiresTimerNode();

        node.attrs = record.getAttrs();
        node.applIndex = record.getApplIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Sets the id through setId; the malicious caller overload below does the same.
     */
    public static SipDialPlanNode createChild(SipDialPlanRecord record)
    {
        SipDialPlanNode node = new SipDialPlanNode();

        node.attrs = record.getAttrs();
        node.setId(record.getId());
        node.action = record.getAction();

        return node;
    }

    public static MaliciousCallerNode createChild(MaliciousCallerRecord record)
    {
        MaliciousCallerNode node = new MaliciousCallerNode();

        node.attrs = record.getAttrs();
        node.setId(record.getId());
        node.action = record.getAction();

        return node;
    }

    /**
     * The index is set through setIndex rather than by field assignment.
     */
    public static IsdnSigNode createChild(IsdnSigRecord record)
    {
        IsdnSigNode node = new IsdnSigNode();

        node.attrs = record.getAttrs();
        node.setIndex(record.getIndex());
        node.action = record.getAction();

        return node;
    }

    /**
     * The index comes from the interface description index getter and is stored in the node's
     * plain index field.
     */
    public static PhysicalPortDescriptionNode createChild(PhysicalPortDescriptionRecord record)
    {
        PhysicalPortDescriptionNode node = new PhysicalPortDescriptionNode();

        node.attrs = record.getAttrs();
        node.index = record.getDorvovanIfXDescriptionIndex();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Every DynOmciCpe overload reads its index fields straight from the record's fields, except
     * the VoIP server one, which uses getServerIndex.
     */
    public static DynOmciCpeIpServerNode createChild(DynOmciCpeIpServerRecord record)
    {
        DynOmciCpeIpServerNode node = new DynOmciCpeIpServerNode();

        node.serverIndex = record.serverIndex;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Keyed by serverIndex and dialPlanIndex together.
     */
    public static DynOmciCpeSipDialPlanNode createChild(DynOmciCpeSipDialPlanRecord record)
    {
        DynOmciCpeSipDialPlanNode node = new DynOmciCpeSipDialPlanNode();

        node.serverIndex = record.serverIndex;
        node.dialPlanIndex = record.dialPlanIndex;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Besides videoIndex, copies gemPort and vlan into plain fields rather than leaving them only
     * in attrs.
     */
    public static DynOmciCpeVideoNode createChild(DynOmciCpeVideoRecord record)
    {
        DynOmciCpeVideoNode node = new DynOmciCpeVideoNode();

        node.videoIndex = record.videoIndex;
        node.gemPort = record.gemPort;
        node.vlan = record.vlan;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Two-part key: aclIndex and aceIndex.
     */
    public static DynOmciCpeVideoAclNode createChild(DynOmciCpeVideoAclRecord record)
    {
        DynOmciCpeVideoAclNode node = new DynOmciCpeVideoAclNode();

        node.aclIndex = record.aclIndex;
        node.aceIndex = record.aceIndex;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Keyed by featuresIndex.
     */
    public static DynOmciCpeVoipFeaturesNode createChild(DynOmciCpeVoipFeaturesRecord record)
    {
        DynOmciCpeVoipFeaturesNode node = new DynOmciCpeVoipFeaturesNode();

        node.featuresIndex = record.featuresIndex;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    
    /**
     * Keyed by mediaIndex.
     */
    public static DynOmciCpeVoipMediaNode createChild(DynOmciCpeVoipMediaRecord record)
    {
        DynOmciCpeVoipMediaNode node = new DynOmciCpeVoipMediaNode();

        node.mediaIndex = record.mediaIndex;
        node.attrs = record.getAttrs();
        node.action = record.getAction();

        return node;
    }

    /**
     * The only DynOmciCpe overload that reads its index through a getter.
     */
    public static DynOmciCpeVoipServerNode createChild(DynOmciCpeVoipServerRecord record)
    {
        DynOmciCpeVoipServerNode node = new DynOmciCpeVoipServerNode();

        node.attrs = record.getAttrs();
        node.serverIndex = record.getServerIndex();
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by pweIndex.
     */
    public static DynOmciCpePweNode createChild(DynOmciCpePweRecord record)
    {
        DynOmciCpePweNode node = new DynOmciCpePweNode();

        node.attrs = record.getAttrs();
        node.pweIndex = record.pweIndex;
        node.action = record.getAction();

        return node;
    }

    /**
     * Keyed by ctmIndex. The order of these assignments has no effect, because none of them reads
     * another.
     */
    public static  DynOmciCpeTrafficMgmtNode createChild(DynOmciCpeTrafficMgmtRecord record)
    {
        DynOmciCpeTrafficMgmtNode node = new DynOmciCpeTrafficMgmtNode();

        node.attrs = record.getAttrs();
        node.ctmIndex = record.ctmIndex;
        node.action = record.getAction();

        return node;
    }

}
