/*
 * Holds the in-memory configuration tree for one device: cards sit in a slot-indexed array, and
 * every other configuration object sits in a keyed map, a list or a single field. Each kind of
 * child is attached through an overloaded addChild, which in most cases sets this node as parent
 * and stores the child under a key taken from its index, name or hash key. The matching getters
 * read the same maps back, turning int arguments into the same key form. execute walks the whole
 * tree in a fixed order, handing each map, list, array or single node to a NodeAction, and it
 * builds the set of shared POTS endpoints before subscribers are visited. Interface stack records
 * and a translate map support lookups between interface layers and from line groups down to
 * physical ports, and initChildren must run before children are added or the tree is executed.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssParser.common.IfStackRecord;
import com.dorvovan.zms.css.CssParser.common.IfTranslateRecord;
import com.dorvovan.zms.css.CssTree.bridge.BridgePathNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.CardNodeFactory;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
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
import com.dorvovan.zms.css.CssTree.ig.ApsGroupNode;
import com.dorvovan.zms.css.CssTree.ig.Gr303IgNode;
import com.dorvovan.zms.css.CssTree.ig.V52IgNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPDefaultNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPGroupNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPHostNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPSubnetNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterSpecNode;
import com.dorvovan.zms.css.CssTree.ip.IpNodeFactory;
import com.dorvovan.zms.css.CssTree.ip.IpRoutingDomainNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosActionNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosMapNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaGlobalNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaStaticPathNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;
import com.dorvovan.zms.css.CssTree.ppp.PppAuthNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrCfgMgrNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrDnldServerNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrGlobalNode;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;
import com.dorvovan.zms.css.CssTree.profile.GponTrafficNode;
import com.dorvovan.zms.css.CssTree.profile.PweStdConfigNode;
import com.dorvovan.zms.css.CssTree.profile.RemoteSwUpgradeNode;
import com.dorvovan.zms.css.CssTree.subscriber.PotsVoiceEptNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Base node for a device. The int constructor sizes the card array, and subclasses implement
 * create(). This class owns all child storage and the traversal order used by execute.
 */
public abstract class DeviceNode
  extends TreeNode
{
  /**
   * Slot-indexed card array: slot n is stored at index n-1, empty slots stay null, and its length
   * is the maxSlots given to initChildren.
   */
  public CardNode[] cardNodes;
  public Hashtable apsGroups;
  public Hashtable gr303Igs;
  public Hashtable v52Igs;
  public Hashtable accessLists;
  public Hashtable mcastControlLists;
  public Hashtable radiusClients;
  public Hashtable bridgeCfgGroup;
  public List bridgePathGroup;
  public Hashtable atmVcCCs;
  public Hashtable atmVpCCs;
  public Hashtable atmTrafDescs;
  public Hashtable atmTrafContainers;
  public Hashtable cardDefaults;
  public Hashtable communitys;
  public Hashtable portAccessControls;
  public Hashtable gponOnuMeProfiles;
  public Hashtable gponOnuGenericProfiles;
  public Hashtable gponOnuSpecificProfiles;
  public Hashtable mtacs;
  public Hashtable sysClocks;
  public Hashtable pweStdConfigs;
  public Hashtable trapConfigs;
  public Hashtable dscp2Cos;
  public Hashtable bulkStatCollections;
  /**
   * Keyed by SubscriberNode.getHashKey(subId, lgId), so a subscriber can only be found when both
   * ids are supplied.
   */
  public Hashtable subscribers;
  public Hashtable pppAuthes;
  public Hashtable dhcpGroup;
  public Hashtable dhcpHost;
  public Hashtable dhcpSubnet;
  public Hashtable ipSpecs;
  /**
   * Card groups keyed by Integer cgId. addChild(CardNode) both reads this map and adds new groups
   * to it.
   */
  public Hashtable cgs;
  /**
   * Not created by initChildren: it stays null until setLogicalMap is called. It maps Integer
   * ifIndex to tree nodes, and only the LgNode entries are used here.
   */
  public Hashtable logicalMap;
  public Hashtable voiceEptMap;
  public Hashtable pats;
  public Hashtable unIpRefs;
  public String deviceIp;
  public String sysObjId;
  public IpRoutingDomainNode rd;
  public AtmVclRateNode atmVclRate;
  public SystemNode system;
  public VASPConfigNode vasp;
  public DHCPDefaultNode dhcpDef;
  public UnnumberedIpAliasNode unIp;
  public Hashtable ips;
  public NtpNode ntp;
  public BulkStatsConfigNode bulkStats;
  public StpParamsConfigNode stpParams;
  public Hashtable videoSystemConfigs;
  public Hashtable multicastMaps;
  public Hashtable videoMulticastSources;
  public VoipSystemConfigNode voipSystem;
  public Hashtable voipServers;
  public Hashtable iuaServers;
  public Hashtable sipDialPlans;
  public Hashtable maliciousCallers;
  public SipExpiresTimerNode sipExpiresTimer;
  public VoiceSystemNode voiceSystem;
  public Hashtable isdnSigs;
  public static final int DEF_MAX_SLOTS = 30;
  public static final int BAN_MAX_SLOTS = 17;
  public static final int MALC_MAX_SLOTS = 23;
  public static final int S100A_MAX_SLOTS = 2;
  public static final int ZEDGE_MAX_SLOTS = 1;
  public static final int ZRG_MAX_SLOTS = 1;
  public static final String NODE_NAME = "DeviceNode";
  /**
   * Integer POTS endpoint indexes found in more than one subscriber voice connection.
   * createGr303EsaPotsList fills it and isEsaConnection reads it.
   */
  public TreeSet potsEsaEndPoints = new TreeSet();
  /**
   * Interface stack records kept in insertion order. The layer lookups below scan the list from
   * the start and return the first match.
   */
  private final List stackRecords = new LinkedList();
  /**
   * Stays null until setIfTranslateMap is called. getIfTranslate looks entries up with Long keys.
   */
  private Hashtable ifTranslateMap;
  /**
   * Holds at most one node, and always under the key Integer 1.
   */
  private Hashtable ipslaGlobal;
  private Hashtable ipslaCosActions;
  private Hashtable ipslaCosMaps;
  private Hashtable ipslaStaticPaths;
  /**
   * These HashMaps are keyed by String forms of profile indexes or hash keys, so lookups must pass
   * exactly the same String.
   */
  private HashMap gponTrafficProfiles;
  private Hashtable physicalPortDescriptions;
  private HashMap remoteSwUpgradeProfiles;
  private HashMap cpeMgrGroupProfiles;
  private HashMap cpeMgrDnldServerProfiles;
  private HashMap cpeMgrGlobalProfiles;
  private HashMap dynOmciCpeIpServerProfiles;
  private HashMap dynOmciCpeSipDialPlanProfiles;
  private HashMap dynOmciCpeVideoProfiles;
  private HashMap dynOmciCpeVideoAclProfiles;
  private HashMap dynOmciCpeVoipFeaturesProfiles;
  private HashMap dynOmciCpeVoipMediaProfiles;
  private HashMap dynOmciCpeVoipServerProfiles;
  private HashMap dynOmciCpePweProfiles;
  private HashMap dynOmciCpeCtmProfiles;
  private HashMap dynOmciCpeEthSubProfiles;
  private HashMap dynOmciCpeIpProfiles;
  private HashMap dynOmciCpePweSubProfiles;
  private HashMap dynOmciCpeRfSubProfiles;
  private HashMap dynOmciCpeVoipSubProfiles;
  
  /**
   * Leaves every collection null except potsEsaEndPoints and stackRecords. initChildren must be
   * called before addChild or execute, because both dereference those fields.
   */
  protected DeviceNode() {}
  
  /**
   * Builds a ready tree whose card array holds maxSlots slots, numbered 1 to maxSlots.
   */
  protected DeviceNode(int maxSlots)
  {
    initChildren(maxSlots);
  }
  
  public abstract DeviceNode create();
  
  /**
   * Replaces every container with a new empty one, so calling it again drops all children added
   * earlier. The routing domain is the only child created here. Single-valued nodes, logicalMap
   * and voiceEptMap start out null and are filled later by addChild or setLogicalMap.
   */
  public void initChildren(int maxSlots)
  {
    this.cardNodes = new CardNode[maxSlots];
    this.apsGroups = new Hashtable();
    this.v52Igs = new Hashtable();
    this.gr303Igs = new Hashtable();
    this.accessLists = new Hashtable();
    this.mcastControlLists = new Hashtable();
    this.radiusClients = new Hashtable();
    this.bridgeCfgGroup = new Hashtable();
    this.bridgePathGroup = new ArrayList();
    this.atmVcCCs = new Hashtable();
    this.atmVpCCs = new Hashtable();
    this.atmTrafDescs = new Hashtable();
    this.atmTrafContainers = new Hashtable();
    this.cardDefaults = new Hashtable();
    this.communitys = new Hashtable();
    this.portAccessControls = new Hashtable();
    this.gponOnuMeProfiles = new Hashtable();
    this.gponOnuGenericProfiles = new Hashtable();
    this.gponOnuSpecificProfiles = new Hashtable();
    this.mtacs = new Hashtable();
    this.sysClocks = new Hashtable();
    this.pweStdConfigs = new Hashtable();
    this.trapConfigs = new Hashtable();
    this.dscp2Cos = new Hashtable();
    this.subscribers = new Hashtable();
    this.pppAuthes = new Hashtable();
    this.dhcpGroup = new Hashtable();
    this.dhcpHost = new Hashtable();
    this.dhcpSubnet = new Hashtable();
    this.ipSpecs = new Hashtable();
    this.cgs = new Hashtable();
    this.ips = new Hashtable();
    this.unIpRefs = new Hashtable();
    this.bulkStatCollections = new Hashtable();
    this.pats = new Hashtable();
    this.videoSystemConfigs = new Hashtable();
    this.multicastMaps = new Hashtable();
    this.videoMulticastSources = new Hashtable();
    // The default routing domain always exists after initChildren, which is why execute calls
    // rd.execute without checking for null.
    this.rd = IpNodeFactory.createDeafultRdNode();
    this.rd.setParent(this);
    this.atmVclRate = null;
    this.vasp = null;
    this.system = null;
    this.dhcpDef = null;
    this.logicalMap = null;
    this.voiceEptMap = null;
    this.unIp = null;
    this.voipSystem = null;
    this.voipServers = new Hashtable();
    this.iuaServers = new Hashtable();
    this.sipDialPlans = new Hashtable();
    this.maliciousCallers = new Hashtable();
    this.sipExpiresTimer = null;
    this.voiceSystem = null;
    this.isdnSigs = new Hashtable();
    this.ipslaGlobal = new Hashtable();
    this.ipslaCosActions = new Hashtable();
    this.ipslaCosMaps = new Hashtable();
    this.ipslaStaticPaths = new Hashtable();
    this.gponTrafficProfiles = new HashMap();
    this.remoteSwUpgradeProfiles = new HashMap();
    this.cpeMgrGroupProfiles = new HashMap();
    this.cpeMgrDnldServerProfiles = new HashMap();
    this.cpeMgrGlobalProfiles = new HashMap();
    this.dynOmciCpeIpServerProfiles = new HashMap();
    this.dynOmciCpeSipDialPlanProfiles = new HashMap();
    this.dynOmciCpeVideoProfiles = new HashMap();
    this.dynOmciCpeVideoAclProfiles = new HashMap();
    this.dynOmciCpeVoipFeaturesProfiles = new HashMap();
    this.dynOmciCpeVoipMediaProfiles = new HashMap();
    this.dynOmciCpeVoipServerProfiles = new HashMap();
    this.dynOmciCpePweProfiles = new HashMap();
    this.dynOmciCpeCtmProfiles = new HashMap();
    this.dynOmciCpeEthSubProfiles = new HashMap();
    this.dynOmciCpeIpProfiles = new HashMap();
    this.dynOmciCpePweSubProfiles = new HashMap();
    this.dynOmciCpeRfSubProfiles = new HashMap();
    this.dynOmciCpeVoipSubProfiles = new HashMap();
    this.physicalPortDescriptions = new Hashtable();
  }
  
  /**
   * Stores the card by slot and, for cards with a positive card group id, links the card into that
   * group, creating the group if needed.
   */
  public void addChild(CardNode node)
  {
    node.setParent(this);
    // Slot numbers are 1-based, so slot 1 goes to index 0. Slot 0, or a slot beyond the array
    // length, throws ArrayIndexOutOfBoundsException. A second card in the same slot replaces the
    // first.
    this.cardNodes[(node.slot - 1)] = node;
    int cgId = node.getCgId();
    CardGroupNode cg;
    // Cards with cgId 0 or less are stored only in the array and join no group.
    if (cgId > 0)
    {
      cg = (CardGroupNode)this.cgs.get(new Integer(cgId));
      // Redundancy is resolved only when the group already exists. The first card of a group
      // creates the group below and gets its redunSlot when its partner is added later.
      if (cg != null)
      {
        node.redunSlot = cg.getRedunSlotNumber(node.slot);
        // Example: cards in slots 5 and 6 share cgId 3. Adding slot 5 first creates group 3.
        // Adding slot 6 then finds group 3; if the group reports 5 as the partner, card 5's
        // redunSlot becomes 6 and card 6 takes card 5's lgs. The partner slot must already hold a
        // card, because that entry is read without a null check.
        if (node.redunSlot > 0)
        {
          // redundant cards reference each other and share the line groups
          this.cardNodes[(node.redunSlot - 1)].redunSlot = node.slot;
          node.lgs = this.cardNodes[(node.redunSlot - 1)].lgs;
        }
        cg.addChild(CardNodeFactory.createCardGroupEntryNode(node));
      }
      else
      {
        // The new group is registered through addChild(CardGroupNode), which sets its parent and
        // stores it under its cgId, so the next card with the same cgId finds it.
        cg = CardNodeFactory.createCardGroupNode(cgId);
        cg.addChild(CardNodeFactory.createCardGroupEntryNode(node));
        addChild(cg);
      }
    }
  }
  
  /**
   * A group whose cgId is already present replaces the stored group.
   */
  public void addChild(CardGroupNode node)
  {
    node.setParent(this);
    this.cgs.put(new Integer(node.cgId), node);
  }
  
  /**
   * Uses the same 1-based slot numbering as addChild. An empty slot returns null, and slot 0 or a
   * slot beyond the array length throws.
   */
  public CardNode getCardNode(int slot)
  {
    return this.cardNodes[(slot - 1)];
  }
  
  public void addChild(AtmCrossConnNode node)
  {
    node.setParent(this);
    // Hashtable.put replaces any node already stored under the same index, so when indexes repeat
    // only the last node added is kept. The same holds for every keyed addChild below.
    this.atmVcCCs.put(new Integer(node.index), node);
  }
  
  public void addChild(AtmVpCrossConnNode node)
  {
    node.setParent(this);
    this.atmVpCCs.put(new Integer(node.index), node);
  }
  
  public void addChild(AccessListNode node)
  {
    node.setParent(this);
    this.accessLists.put(new Integer(node.index), node);
  }
  
  public void addChild(McastControlListsNode node)
  {
    node.setParent(this);
    this.mcastControlLists.put(new Integer(node.controlId), node);
  }
  
  public void addChild(RadiusClientNode node)
  {
    node.setParent(this);
    // The key comes from the node itself, and getRadiusClientNode rebuilds it from index and id,
    // so both sides must derive the key the same way.
    this.radiusClients.put(node.getHashKey(), node);
  }
  
  public RadiusClientNode getRadiusClientNode(int index, int id)
  {
    return 
      (RadiusClientNode)this.radiusClients.get(RadiusClientNode.getHashKey(index, id));
  }
  
  public void addChild(BridgeCfgGroupNode node)
  {
    node.setParent(this);
    this.bridgeCfgGroup.put(new Integer(node.groupIndex), node);
  }
  
  public void addChild(BridgePathNode node)
  {
    node.setParent(this);
    // Bridge paths are kept in a list rather than keyed, so adding the same path twice stores it
    // twice and both copies are visited by execute.
    this.bridgePathGroup.add(node);
  }
  
  public void addChild(AtmTrafDescNode node)
  {
    node.setParent(this);
    this.atmTrafDescs.put(new Integer(node.index), node);
  }
  
  public void addChild(AtmTrafContainerNode node)
  {
    node.setParent(this);
    this.atmTrafContainers.put(new Integer(node.index), node);
  }
  
  public void addChild(AtmVclRateNode node)
  {
    node.setParent(this);
    // Single-valued child: a later call replaces the earlier node, and getAtmVclRateNode returns
    // null until one is added.
    this.atmVclRate = node;
  }
  
  public void addChild(VASPConfigNode node)
  {
    node.setParent(this);
    this.vasp = node;
  }
  
  public void addChild(SystemNode node)
  {
    node.setParent(this);
    this.system = node;
  }
  
  public void addChild(CardDefaultNode node)
  {
    node.setParent(this);
    this.cardDefaults.put(new Integer(node.swType), node);
  }
  
  public void addChild(CommunityNode node)
  {
    node.setParent(this);
    // Hashtable rejects null keys and values, so a community with a null name makes this put throw
    // NullPointerException. The same applies to every Hashtable key in this class.
    this.communitys.put(node.name, node);
  }
  
  public void addChild(PortAccessControlNode node)
  {
    node.setParent(this);
    // Stored under the decimal String of accessIndex. getPortAccessControlNode converts its int
    // argument the same way, so index 12 is stored and found under "12".
    this.portAccessControls.put(Integer.toString(node.accessIndex), node);
  }
  
  public void addChild(GponOnuMeProfileNode node)
  {
    node.setParent(this);
    // Keyed by the profile name attribute, so getGponOnuMeProfileNode must be given that same name
    // String.
    this.gponOnuMeProfiles.put(node.getAttrValue("dorvovanOnuOmciMEProfileName"), node);
  }
  
  public void addChild(GponOnuGenericProfileNode node)
  {
    node.setParent(this);
    this.gponOnuGenericProfiles.put(node.getAttrValue("dorvovanOnuOmciGenericProfileName"), node);
  }
  
  public void addChild(GponOnuSpecificProfileNode node)
  {
    // Keyed by the decimal String of profileIndex, so getGponOnuSpecificProfileNode must be passed
    // that same String.
    this.gponOnuSpecificProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(MtacNode node)
  {
    node.setParent(this);
    this.mtacs.put(new Integer(node.index), node);
  }
  
  public void addChild(SystemClockNode node)
  {
    node.setParent(this);
    this.sysClocks.put(new Integer(node.ifIndex), node);
  }
  
  public void addChild(PweStdConfigNode node)
  {
    node.setParent(this);
    this.pweStdConfigs.put(new Integer(node.bundleIfIndex), node);
  }
  
  public void addChild(UnnumberedIpAliasNode node)
  {
    node.setParent(this);
    this.unIp = node;
  }
  
  public void addChild(UnnumberedIpRefNode node)
  {
    node.setParent(this);
    this.unIpRefs.put(new Integer(node.index), node);
  }
  
  public void addChild(NtpNode node)
  {
    node.setParent(this);
    this.ntp = node;
  }
  
  public void addChild(TrapConfigNode node)
  {
    node.setParent(this);
    // Keyed by the node's ip String, and getTrapConfigNode looks entries up with that text
    // directly.
    this.trapConfigs.put(node.ip, node);
  }
  
  public void addChild(Dscp2CosNode node)
  {
    node.setParent(this);
    this.dscp2Cos.put(new Integer(node.dscpIndex), node);
  }
  
  public void addChild(BulkStatsConfigNode node)
  {
    node.setParent(this);
    this.bulkStats = node;
  }
  
  public void addChild(StpParamsConfigNode node)
  {
    node.setParent(this);
    this.stpParams = node;
  }
  
  public void addChild(BulkStatsCollectionNode node)
  {
    node.setParent(this);
    this.bulkStatCollections.put(new Integer(node.collectionId), node);
  }
  
  public void addChild(ApsGroupNode node)
  {
    node.setParent(this);
    this.apsGroups.put(node.getName(), node);
  }
  
  public void addChild(V52IgNode node)
  {
    node.setParent(this);
    this.v52Igs.put(node.getName(), node);
  }
  
  public void addChild(Gr303IgNode node)
  {
    node.setParent(this);
    this.gr303Igs.put(node.getName(), node);
  }
  
  public void addChild(SubscriberNode node)
  {
    node.setParent(this);
    // The composite key lets subscribers with the same subId under different line groups coexist.
    this.subscribers.put(SubscriberNode.getHashKey(node.subId, node.lgId), node);
  }
  
  public void addChild(PppAuthNode node)
  {
    node.setParent(this);
    this.pppAuthes.put(new Integer(node.authId), node);
  }
  
  public void addChild(DHCPDefaultNode node)
  {
    node.setParent(this);
    this.dhcpDef = node;
  }
  
  public void addChild(DHCPGroupNode node)
  {
    node.setParent(this);
    this.dhcpGroup.put(new Integer(node.index), node);
  }
  
  public void addChild(DHCPHostNode node)
  {
    node.setParent(this);
    this.dhcpHost.put(new Integer(node.index), node);
  }
  
  public void addChild(DHCPSubnetNode node)
  {
    node.setParent(this);
    this.dhcpSubnet.put(new Integer(node.index), node);
  }
  
  public void addChild(VideoSystemConfigNode node)
  {
    node.setParent(this);
    this.videoSystemConfigs.put(new Integer(node.index), node);
  }
  
  public void addChild(MulticastMapNode node)
  {
    node.setParent(this);
    this.multicastMaps.put(new Integer(node.index), node);
  }
  
  public void addChild(VideoMulticastSourceNode node)
  {
    node.setParent(this);
    this.videoMulticastSources.put(new Integer(node.index), node);
  }
  
  public void addChild(IpSlaGlobalNode node)
  {
    node.setParent(this);
    // The key is fixed, so a second global node replaces the first one.
    this.ipslaGlobal.put(new Integer(1), node);
  }
  
  public void addChild(IpSlaCosActionNode node)
  {
    node.setParent(this);
    // The getter looks this map up with an Integer built from its int argument, so it finds only
    // entries whose stored key equals that Integer.
    this.ipslaCosActions.put(node.actionIndex, node);
  }
  
  public void addChild(IpSlaCosMapNode node)
  {
    node.setParent(this);
    this.ipslaCosMaps.put(node.dscpIndex, node);
  }
  
  public void addChild(IpSlaStaticPathNode node)
  {
    node.setParent(this);
    // Keyed by the target IP text, and getIpSlaStaticPathNode(String) must pass it in exactly the
    // same form.
    this.ipslaStaticPaths.put(node.targetIP, node);
  }
  
  public IpSlaGlobalNode getIpSlaGlobalNode()
  {
    return (IpSlaGlobalNode)this.ipslaGlobal.get(new Integer(1));
  }
  
  public IpSlaCosActionNode getIpSlaCosActionNode(int actionIndex)
  {
    return (IpSlaCosActionNode)this.ipslaCosActions.get(new Integer(actionIndex));
  }
  
  public IpSlaCosMapNode getIpSlaCosMapNode(int dscpIndex)
  {
    return (IpSlaCosMapNode)this.ipslaCosMaps.get(new Integer(dscpIndex));
  }
  
  public IpSlaStaticPathNode getIpSlaStaticPathNode(String targetIP)
  {
    return (IpSlaStaticPathNode)this.ipslaStaticPaths.get(targetIP);
  }
  
  public void addChild(GponTrafficNode node)
  {
    node.setParent(this);
    // Stored under String.valueOf(profileIndex). Both getIpSlaStaticPathNode(int) and
    // getGponTrafficProfileNode(String) read this map.
    this.gponTrafficProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(RemoteSwUpgradeNode node)
  {
    node.setParent(this);
    this.remoteSwUpgradeProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(CpeMgrCfgMgrNode node)
  {
    node.setParent(this);
    this.cpeMgrGroupProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(CpeMgrDnldServerNode node)
  {
    node.setParent(this);
    this.cpeMgrDnldServerProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(CpeMgrGlobalNode node)
  {
    node.setParent(this);
    this.cpeMgrGlobalProfiles.put(String.valueOf(node.profileIndex), node);
  }
  
  public void addChild(DynOmciCpeIpServerNode node)
  {
    node.setParent(this);
    // The hash key is turned into a String, which matches the String parameter of
    // getDynOmciCpeIpServerNode.
    this.dynOmciCpeIpServerProfiles.put(
      String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeSipDialPlanNode node)
  {
    node.setParent(this);
    // Stored under the hash key as returned, without String.valueOf. The getter looks it up with a
    // String, so entries match only when getHashKey yields an equal String.
    this.dynOmciCpeSipDialPlanProfiles.put(node.getHashKey(), 
      node);
  }
  
  public void addChild(DynOmciCpeVideoNode node)
  {
    node.setParent(this);
    this.dynOmciCpeVideoProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeVideoAclNode node)
  {
    node.setParent(this);
    this.dynOmciCpeVideoAclProfiles.put(
      String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeVoipFeaturesNode node)
  {
    node.setParent(this);
    this.dynOmciCpeVoipFeaturesProfiles.put(
      String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeVoipMediaNode node)
  {
    node.setParent(this);
    this.dynOmciCpeVoipMediaProfiles.put(String.valueOf(node.getHashKey()), 
      node);
  }
  
  public void addChild(DynOmciCpeVoipServerNode node)
  {
    node.setParent(this);
    this.dynOmciCpeVoipServerProfiles.put(
      String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpePweNode node)
  {
    node.setParent(this);
    this.dynOmciCpePweProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeTrafficMgmtNode node)
  {
    node.setParent(this);
    this.dynOmciCpeCtmProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeEthSubscriberNode node)
  {
    this.dynOmciCpeEthSubProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeIpNode node)
  {
    this.dynOmciCpeIpProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpePweSubscriberNode node)
  {
    this.dynOmciCpePweSubProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeRfSubscriberNode node)
  {
    this.dynOmciCpeRfSubProfiles.put(String.valueOf(node.getHashKey()), node);
  }
  
  public void addChild(DynOmciCpeVoipSubscriberNode node)
  {
    this.dynOmciCpeVoipSubProfiles.put(String.valueOf(node.getHashKey()), 
      node);
  }
  
  /**
   * Reads the GPON traffic profile map after converting profileIdx to its decimal String, so 4
   * finds the profile added with profileIndex 4.
   */
  public GponTrafficNode getIpSlaStaticPathNode(int profileIdx)
  {
    return (GponTrafficNode)this.gponTrafficProfiles.get(String.valueOf(profileIdx));
  }
  
  public void addChild(IpFilterSpecNode node)
  {
    node.setParent(this);
    this.ipSpecs.put(new Integer(node.specIndex), node);
  }
  
  public IpFilterSpecNode getIpFilterSpecNode(int specIndex)
  {
    return (IpFilterSpecNode)this.ipSpecs.get(new Integer(specIndex));
  }
  
  public void addChild(IpNode node)
  {
    node.setParent(this);
    // Keyed by the interface's ifIndex. getIpNode wraps its argument the same way, and an ifIndex
    // never added gives null.
    this.ips.put(new Integer(node.ifIndex), node);
  }
  
  public void addChild(PATNode node)
  {
    node.setParent(this);
    this.pats.put(new Integer(node.index), node);
  }
  
  public IpNode getIpNode(int ifIndex)
  {
    return (IpNode)this.ips.get(new Integer(ifIndex));
  }
  
  public SubscriberNode getSubscriberNode(int subId, int lgId)
  {
    return 
      (SubscriberNode)this.subscribers.get(SubscriberNode.getHashKey(subId, lgId));
  }
  
  public void addChild(VoipServerNode node)
  {
    node.setParent(this);
    this.voipServers.put(node.getHashKey(), node);
  }
  
  public VoipServerNode getVoipServerNode(int applIndex, int serverIndex)
  {
    // Looks the node up by the composite key built from applIndex and serverIndex, which is the
    // same key form that addChild stored from the node.
    return 
      (VoipServerNode)this.voipServers.get(VoipServerNode.getHashKey(applIndex, serverIndex));
  }
  
  public void addChild(IuaServerNode node)
  {
    node.setParent(this);
    this.iuaServers.put(node.getHashKey(), node);
  }
  
  public IuaServerNode getIuaServerNode(int applIndex, int serverIndex)
  {
    return 
      (IuaServerNode)this.iuaServers.get(IuaServerNode.getHashKey(applIndex, serverIndex));
  }
  
  public void addChild(SipDialPlanNode node)
  {
    node.setParent(this);
    // Keyed by the dial plan's getId(), which getSipDialPlanNode wraps in an Integer for lookup.
    this.sipDialPlans.put(new Integer(node.getId()), node);
  }
  
  public SipDialPlanNode getSipDialPlanNode(int id)
  {
    return (SipDialPlanNode)this.sipDialPlans.get(new Integer(id));
  }
  
  public void addChild(MaliciousCallerNode node)
  {
    node.setParent(this);
    this.maliciousCallers.put(new Integer(node.getId()), node);
  }
  
  public MaliciousCallerNode getMaliciousCallerNode(int id)
  {
    return (MaliciousCallerNode)this.maliciousCallers.get(new Integer(id));
  }
  
  public void addChild(VoipSystemConfigNode node)
  {
    node.setParent(this);
    this.voipSystem = node;
  }
  
  public VoipSystemConfigNode getVoipSystemConfigNode()
  {
    return this.voipSystem;
  }
  
  public void addChild(VoiceSystemNode node)
  {
    node.setParent(this);
    this.voiceSystem = node;
  }
  
  public VoiceSystemNode getVoiceSystemNode()
  {
    return this.voiceSystem;
  }
  
  public void addChild(SipExpiresTimerNode node)
  {
    node.setParent(this);
    this.sipExpiresTimer = node;
  }
  
  public void addChild(IsdnSigNode node)
  {
    node.setParent(this);
    this.isdnSigs.put(new Integer(node.getIndex()), node);
  }
  
  public SipExpiresTimerNode getSipExpiresTimerNode()
  {
    return this.sipExpiresTimer;
  }
  
  public void setDeviceIp(String ip)
  {
    this.deviceIp = ip;
  }
  
  public void setSysObjId(String id)
  {
    this.sysObjId = id;
  }
  
  public String getSysObjId()
  {
    return this.sysObjId;
  }
  
  public IsdnSigNode getIsdnSigNode(int index)
  {
    return (IsdnSigNode)this.isdnSigs.get(new Integer(index));
  }
  
  public AccessListNode getAcceeListNode(int index)
  {
    // Returns null for an index that was never added. The same holds for the other keyed getters.
    return (AccessListNode)this.accessLists.get(new Integer(index));
  }
  
  public McastControlListsNode getMcastControlListsNode(int index)
  {
    return (McastControlListsNode)this.mcastControlLists.get(new Integer(index));
  }
  
  public BridgeCfgGroupNode getBridgeCfgGroupNode(int index)
  {
    return (BridgeCfgGroupNode)this.bridgeCfgGroup.get(new Integer(index));
  }
  
  public List getBridgePathNodes()
  {
    // Returns the stored list itself rather than a copy, so changes made by the caller change the
    // tree and what execute visits.
    return this.bridgePathGroup;
  }
  
  public Hashtable getAcceeListNodes()
  {
    // Like the other collection getters, this hands out the live Hashtable.
    return this.accessLists;
  }
  
  public Hashtable getMcastControlListsNodes()
  {
    return this.mcastControlLists;
  }
  
  public Hashtable getBridgeCfgGroupNodes()
  {
    return this.bridgeCfgGroup;
  }
  
  public Hashtable getAtmVcCrossConnNodes()
  {
    return this.atmVcCCs;
  }
  
  public Hashtable getAtmVpCrossConnNodes()
  {
    return this.atmVpCCs;
  }
  
  public AtmCrossConnNode getAtmVcCrossConnNode(int index)
  {
    return (AtmCrossConnNode)this.atmVcCCs.get(new Integer(index));
  }
  
  public AtmVpCrossConnNode getAtmVpCrossConnNode(int index)
  {
    return (AtmVpCrossConnNode)this.atmVpCCs.get(new Integer(index));
  }
  
  public Hashtable getAtmTrafDescNodes()
  {
    return this.atmTrafDescs;
  }
  
  public Hashtable getAtmTrafContainerNodes()
  {
    return this.atmTrafContainers;
  }
  
  public AtmTrafDescNode getAtmTrafDescNode(int index)
  {
    return (AtmTrafDescNode)this.atmTrafDescs.get(new Integer(index));
  }
  
  public AtmTrafContainerNode getAtmTrafContainerNode(int index)
  {
    return (AtmTrafContainerNode)this.atmTrafContainers.get(new Integer(index));
  }
  
  public Hashtable getCardDefaultNodes()
  {
    return this.cardDefaults;
  }
  
  public CardDefaultNode getCardDefaultNode(int swType)
  {
    return (CardDefaultNode)this.cardDefaults.get(new Integer(swType));
  }
  
  public Hashtable getCommunityNodes()
  {
    return this.communitys;
  }
  
  public CommunityNode getCommunityNode(String name)
  {
    return (CommunityNode)this.communitys.get(name);
  }
  
  public Hashtable getPortAccessControls()
  {
    return this.portAccessControls;
  }
  
  public PortAccessControlNode getPortAccessControlNode(int accessIndex)
  {
    // Converts the int to its decimal String to match the key form used by addChild.
    return (PortAccessControlNode)this.portAccessControls.get(Integer.toString(accessIndex));
  }
  
  public Hashtable getGponOnuMeProfileNodes()
  {
    return this.gponOnuMeProfiles;
  }
  
  public GponOnuMeProfileNode getGponOnuMeProfileNode(String name)
  {
    return (GponOnuMeProfileNode)this.gponOnuMeProfiles.get(name);
  }
  
  public Hashtable getGponOnuGenericProfileNodes()
  {
    return this.gponOnuGenericProfiles;
  }
  
  public GponOnuGenericProfileNode getGponOnuGenericProfileNode(String name)
  {
    return 
      (GponOnuGenericProfileNode)this.gponOnuGenericProfiles.get(name);
  }
  
  public Hashtable getGponOnuSpecificProfileNodes()
  {
    return this.gponOnuSpecificProfiles;
  }
  
  public GponOnuSpecificProfileNode getGponOnuSpecificProfileNode(String onuIfIndex)
  {
    return 
      (GponOnuSpecificProfileNode)this.gponOnuSpecificProfiles.get(onuIfIndex);
  }
  
  public GponTrafficNode getGponTrafficProfileNode(String profileIndex)
  {
    return (GponTrafficNode)this.gponTrafficProfiles.get(profileIndex);
  }
  
  public RemoteSwUpgradeNode getRemoteSwUpgradeNode(String profileIndex)
  {
    return 
      (RemoteSwUpgradeNode)this.remoteSwUpgradeProfiles.get(profileIndex);
  }
  
  public CpeMgrCfgMgrNode getCpeMgrGroupNode(String profileIndex)
  {
    return (CpeMgrCfgMgrNode)this.cpeMgrGroupProfiles.get(profileIndex);
  }
  
  public CpeMgrDnldServerNode getCpeMgrDnldServerNode(String profileIndex)
  {
    return 
      (CpeMgrDnldServerNode)this.cpeMgrDnldServerProfiles.get(profileIndex);
  }
  
  public CpeMgrGlobalNode getCpeMgrGlobalNode(String profileIndex)
  {
    return (CpeMgrGlobalNode)this.cpeMgrGlobalProfiles.get(profileIndex);
  }
  
  public Hashtable getMtacNodes()
  {
    return this.mtacs;
  }
  
  public MtacNode getMtacNode(int index)
  {
    return (MtacNode)this.mtacs.get(new Integer(index));
  }
  
  public Hashtable getSystemClockNodes()
  {
    return this.sysClocks;
  }
  
  public Hashtable getPweStdConfigNodes()
  {
    return this.pweStdConfigs;
  }
  
  public SystemClockNode getSystemClockNode(int ifIndex)
  {
    return (SystemClockNode)this.sysClocks.get(new Integer(ifIndex));
  }
  
  public PweStdConfigNode getPweStdConfigNode(int ifIndex)
  {
    return (PweStdConfigNode)this.pweStdConfigs.get(new Integer(ifIndex));
  }
  
  public Hashtable getTrapConfigNodes()
  {
    return this.trapConfigs;
  }
  
  public Hashtable getDscp2CosNode()
  {
    return this.dscp2Cos;
  }
  
  public TrapConfigNode getTrapConfigNode(String ipAddr)
  {
    return (TrapConfigNode)this.trapConfigs.get(ipAddr);
  }
  
  public Dscp2CosNode getDscp2CosNode(int dscpIndex)
  {
    return (Dscp2CosNode)this.dscp2Cos.get(new Integer(dscpIndex));
  }
  
  public DynOmciCpeIpServerNode getDynOmciCpeIpServerNode(String hashKey)
  {
    return (DynOmciCpeIpServerNode)this.dynOmciCpeIpServerProfiles.get(hashKey);
  }
  
  public DynOmciCpeSipDialPlanNode getDynOmciCpeSipDialPlanNode(String hashKey)
  {
    return 
      (DynOmciCpeSipDialPlanNode)this.dynOmciCpeSipDialPlanProfiles.get(hashKey);
  }
  
  public DynOmciCpeVideoNode getDynOmciCpeVideoNode(String hashKey)
  {
    return (DynOmciCpeVideoNode)this.dynOmciCpeVideoProfiles.get(hashKey);
  }
  
  public DynOmciCpeVideoAclNode getDynOmciCpeVideoAclNode(String hashKey)
  {
    return (DynOmciCpeVideoAclNode)this.dynOmciCpeVideoAclProfiles.get(hashKey);
  }
  
  public DynOmciCpeVoipFeaturesNode getDynOmciCpeVoipFeaturesNode(String hashKey)
  {
    return 
      (DynOmciCpeVoipFeaturesNode)this.dynOmciCpeVoipFeaturesProfiles.get(hashKey);
  }
  
  public DynOmciCpeVoipMediaNode getDynOmciCpeVoipMediaNode(String hashKey)
  {
    return (DynOmciCpeVoipMediaNode)this.dynOmciCpeVoipMediaProfiles.get(hashKey);
  }
  
  public DynOmciCpeVoipServerNode getDynOmciCpeVoipServerNode(String hashKey)
  {
    return 
      (DynOmciCpeVoipServerNode)this.dynOmciCpeVoipServerProfiles.get(hashKey);
  }
  
  public DynOmciCpePweNode getDynOmciCpePweNode(String hashKey)
  {
    return (DynOmciCpePweNode)this.dynOmciCpePweProfiles.get(hashKey);
  }
  
  public DynOmciCpeTrafficMgmtNode getDynOmciCpeTrafficMgmtNode(String hashKey)
  {
    return 
      (DynOmciCpeTrafficMgmtNode)this.dynOmciCpeCtmProfiles.get(hashKey);
  }
  
  public DynOmciCpeEthSubscriberNode getDynOmciCpeEthSubNode(String hashKey)
  {
    return 
      (DynOmciCpeEthSubscriberNode)this.dynOmciCpeEthSubProfiles.get(hashKey);
  }
  
  public DynOmciCpeIpNode getDynOmciCpeIpNode(String hashKey)
  {
    return (DynOmciCpeIpNode)this.dynOmciCpeIpProfiles.get(hashKey);
  }
  
  public DynOmciCpePweSubscriberNode getDynOmciCpePweSubNode(String hashKey)
  {
    return 
      (DynOmciCpePweSubscriberNode)this.dynOmciCpePweSubProfiles.get(hashKey);
  }
  
  public DynOmciCpeRfSubscriberNode getDynOmciCpeRfSubNode(String hashKey)
  {
    return 
      (DynOmciCpeRfSubscriberNode)this.dynOmciCpeRfSubProfiles.get(hashKey);
  }
  
  public DynOmciCpeVoipSubscriberNode getDynOmciCpeVoipSubNode(String hashKey)
  {
    return 
      (DynOmciCpeVoipSubscriberNode)this.dynOmciCpeVoipSubProfiles.get(hashKey);
  }
  
  public BulkStatsConfigNode getBulkStatsConfigNodes()
  {
    return this.bulkStats;
  }
  
  public StpParamsConfigNode getStpParamsConfigNodes()
  {
    return this.stpParams;
  }
  
  public Hashtable getBulkStatsCollectionNodes()
  {
    return this.bulkStatCollections;
  }
  
  public BulkStatsCollectionNode getBulkStatsCollectionNode(int id)
  {
    return (BulkStatsCollectionNode)this.bulkStatCollections.get(new Integer(id));
  }
  
  public AtmVclRateNode getAtmVclRateNode()
  {
    return this.atmVclRate;
  }
  
  public VASPConfigNode getVASPConfigNode()
  {
    return this.vasp;
  }
  
  public SystemNode getSystemNode()
  {
    return this.system;
  }
  
  public UnnumberedIpAliasNode getUnnumberedIpAliasNode()
  {
    return this.unIp;
  }
  
  public UnnumberedIpRefNode getUnnumberedIpRefNode(int index)
  {
    return (UnnumberedIpRefNode)this.unIpRefs.get(new Integer(index));
  }
  
  public ApsGroupNode getApsGroupNode(String name)
  {
    return (ApsGroupNode)this.apsGroups.get(name);
  }
  
  public Hashtable getApsGroupNodes()
  {
    return this.apsGroups;
  }
  
  public V52IgNode getV52IgNode(String name)
  {
    return (V52IgNode)this.v52Igs.get(name);
  }
  
  public Hashtable getV52IgNodes()
  {
    return this.v52Igs;
  }
  
  public Hashtable getGr303IgNodes()
  {
    return this.gr303Igs;
  }
  
  public Gr303IgNode getGr303IgNode(String name)
  {
    return (Gr303IgNode)this.gr303Igs.get(name);
  }
  
  public CardGroupNode getCardGroupNode(int cgId)
  {
    return (CardGroupNode)this.cgs.get(new Integer(cgId));
  }
  
  public DHCPSubnetNode getDHCPSubnetNode(int index)
  {
    return (DHCPSubnetNode)this.dhcpSubnet.get(new Integer(index));
  }
  
  public Hashtable getPATNodes()
  {
    return this.pats;
  }
  
  public PATNode getPATNode(int index)
  {
    return (PATNode)this.pats.get(new Integer(index));
  }
  
  public Hashtable getVideoSystemConfigNodes()
  {
    return this.videoSystemConfigs;
  }
  
  public VideoSystemConfigNode getVideoSystemConfigNode(int index)
  {
    return (VideoSystemConfigNode)this.videoSystemConfigs.get(new Integer(index));
  }
  
  public Hashtable getMulticastMaps()
  {
    return this.multicastMaps;
  }
  
  public MulticastMapNode getMulticastMapNode(int index)
  {
    return (MulticastMapNode)this.multicastMaps.get(new Integer(index));
  }
  
  public Hashtable getVideoMulticastSources()
  {
    return this.videoMulticastSources;
  }
  
  public VideoMulticastSourceNode getVideoMulticastSourceNode(int index)
  {
    return 
      (VideoMulticastSourceNode)this.videoMulticastSources.get(new Integer(index));
  }
  
  /**
   * Visits this node first and then its children in a fixed order. Each map, list, array or node
   * is passed to an action.execute overload. Children that have their own subtrees run the action
   * through their own execute. The subscriber-level dynamic OMCI profile maps filled by addChild
   * are not passed to the action here.
   */
  public void execute(NodeAction action)
    throws CSSException
  {
    action.execute(this);
    // These single-valued fields can be null, so they are checked, whereas the Hashtables created
    // by initChildren are passed unchecked.
    if (this.system != null) {
      action.execute(this.system);
    }
    if (this.atmVclRate != null) {
      action.execute(this.atmVclRate);
    }
    if (this.pats != null) {
      action.execute(this.pats);
    }
    // Card groups and the GPON ONU profiles are visited before line groups and cards.
    action.execute(this.cgs);
    
    action.execute(this.gponOnuMeProfiles);
    action.execute(this.gponOnuGenericProfiles);
    
    // Line groups are visited before cards, and both come before IP interfaces and the routing
    // domain.
    executeLineGroupNodes(action);
    executeCardNodes(action);
    action.execute(this.ips);
    // The routing domain walks its own subtree with the action instead of being handed to it as a
    // collection.
    this.rd.execute(action);
    action.execute(this.apsGroups);
    action.execute(this.atmVcCCs);
    action.execute(this.atmVpCCs);
    action.execute(this.accessLists);
    action.execute(this.mcastControlLists);
    action.execute(this.bridgeCfgGroup);
    action.execute(this.bridgePathGroup);
    action.execute(this.atmTrafDescs);
    action.execute(this.atmTrafContainers);
    action.execute(this.cardDefaults);
    action.execute(this.communitys);
    action.execute(this.portAccessControls);
    action.execute(this.mtacs);
    action.execute(this.sysClocks);
    action.execute(this.pweStdConfigs);
    action.execute(this.trapConfigs);
    action.execute(this.dscp2Cos);
    action.execute(this.bulkStatCollections);
    
    action.execute(this.videoSystemConfigs);
    action.execute(this.multicastMaps);
    action.execute(this.videoMulticastSources);
    action.execute(this.radiusClients);
    action.execute(this.v52Igs);
    action.execute(this.gr303Igs);
    // Must run after the IG nodes and before subscribers, so that actions visiting subscriber
    // voice connections can ask isEsaConnection about the current subscriber set.
    createGr303EsaPotsList();
    action.execute(this.subscribers);
    action.execute(this.pppAuthes);
    if (this.dhcpDef != null) {
      action.execute(this.dhcpDef);
    }
    action.execute(this.dhcpSubnet);
    action.execute(this.dhcpGroup);
    action.execute(this.dhcpHost);
    action.execute(this.ipSpecs);
    if (this.ipslaGlobal != null) {
      action.execute(this.ipslaGlobal);
    }
    if (this.ipslaCosActions != null) {
      action.execute(this.ipslaCosActions);
    }
    if (this.ipslaCosMaps != null) {
      action.execute(this.ipslaCosMaps);
    }
    if (this.ipslaStaticPaths != null) {
      action.execute(this.ipslaStaticPaths);
    }
    if (this.gponTrafficProfiles != null) {
      // HashMaps are passed as their values() collections, whereas Hashtables are passed whole, so
      // different execute overloads handle the two.
      action.execute(this.gponTrafficProfiles.values());
    }
    
    if (this.remoteSwUpgradeProfiles != null) {
      action.execute(this.remoteSwUpgradeProfiles.values());
    }
    
    if (this.cpeMgrGroupProfiles != null) {
      action.execute(this.cpeMgrGroupProfiles.values());
    }
    
    if (this.cpeMgrDnldServerProfiles != null) {
      action.execute(this.cpeMgrDnldServerProfiles.values());
    }
    
    if (this.cpeMgrGlobalProfiles != null) {
      action.execute(this.cpeMgrGlobalProfiles.values());
    }
    
    if (this.dynOmciCpeIpServerProfiles != null) {
      action.execute(this.dynOmciCpeIpServerProfiles.values());
    }
    
    if (this.dynOmciCpeSipDialPlanProfiles != null) {
      action.execute(this.dynOmciCpeSipDialPlanProfiles.values());
    }
    
    if (this.dynOmciCpeVideoProfiles != null) {
      action.execute(this.dynOmciCpeVideoProfiles.values());
    }
    
    if (this.dynOmciCpeVideoAclProfiles != null) {
      action.execute(this.dynOmciCpeVideoAclProfiles.values());
    }
    
    if (this.dynOmciCpeVoipFeaturesProfiles != null) {
      action.execute(this.dynOmciCpeVoipFeaturesProfiles.values());
    }
    
    if (this.dynOmciCpeVoipMediaProfiles != null) {
      action.execute(this.dynOmciCpeVoipMediaProfiles.values());
    }
    
    if (this.dynOmciCpeVoipServerProfiles != null) {
      action.execute(this.dynOmciCpeVoipServerProfiles.values());
    }
    
    if (this.dynOmciCpePweProfiles != null) {
      action.execute(this.dynOmciCpePweProfiles.values());
    }
    
    if (this.dynOmciCpeCtmProfiles != null) {
      action.execute(this.dynOmciCpeCtmProfiles.values());
    }
    
    if (this.unIp != null) {
      this.unIp.execute(action);
    }
    // Empty maps are skipped for unIpRefs and isdnSigs only; the other maps are passed even when
    // they are empty.
    if (this.unIpRefs.size() > 0) {
      action.execute(this.unIpRefs);
    }
    if (this.vasp != null) {
      this.vasp.execute(action);
    }
    if (this.ntp != null) {
      this.ntp.execute(action);
    }
    if (this.bulkStats != null) {
      this.bulkStats.execute(action);
    }
    if (this.stpParams != null) {
      this.stpParams.execute(action);
    }
    if (this.voipSystem != null) {
      this.voipSystem.execute(action);
    }
    action.execute(this.voipServers);
    action.execute(this.sipDialPlans);
    action.execute(this.maliciousCallers);
    if (this.iuaServers != null) {
      action.execute(this.iuaServers);
    }
    if (this.voiceSystem != null) {
      this.voiceSystem.execute(action);
    }
    if (this.sipExpiresTimer != null) {
      this.sipExpiresTimer.execute(action);
    }
    if (this.isdnSigs.size() > 0) {
      action.execute(this.isdnSigs);
    }
    if (this.physicalPortDescriptions != null) {
      action.execute(this.physicalPortDescriptions);
    }
  }
  
  public String getNodeName()
  {
    // Returns the same text as NODE_NAME.
    return "DeviceNode";
  }
  
  public void updateAttrs() {}
  
  public final void setLogicalMap(Hashtable map)
  {
    // Stores the caller's map itself, and getLgNode and executeLineGroupNodes read it later.
    this.logicalMap = map;
  }
  
  /**
   * Requires setLogicalMap to have been called first: with a null map the lookup throws
   * NullPointerException. Returns null when the ifIndex is absent or maps to a node that is not an
   * LgNode.
   */
  public LgNode getLgNode(int lgId)
  {
    TreeNode treeNode = (TreeNode)this.logicalMap.get(new Integer(lgId));
    if ((treeNode instanceof LgNode)) {
      return (LgNode)treeNode;
    }
    return null;
  }
  
  // POTS endpoints used by more than one subscriber voice connection are recorded as ESA endpoints
  protected void createGr303EsaPotsList()
  {
    // usedOnceSet records the endpoints seen at least once during this pass. A second sighting
    // moves the index into potsEsaEndPoints.
    TreeSet usedOnceSet = new TreeSet();
    Set subEntries = this.subscribers.entrySet();
    Iterator subIt = subEntries.iterator();
    while (subIt.hasNext())
    {
      Map.Entry entry = (Map.Entry)subIt.next();
      SubscriberNode subNode = (SubscriberNode)entry.getValue();
      Set ConnEntries = subNode.voiceConns.entrySet();
      Iterator ConnIt = ConnEntries.iterator();
      while (ConnIt.hasNext())
      {
        entry = (Map.Entry)ConnIt.next();
        SubVoiceConnNode connNode = (SubVoiceConnNode)entry.getValue();
        Integer potsEptIdx = new Integer(getPotsEptIndex(connNode));
        // Index 0 means neither end of the connection is a POTS endpoint, so it is never counted.
        // Example: endpoint 7 appears in a connection of subscriber A and again in one of
        // subscriber B. The first sighting enters usedOnceSet, the second adds 7 to
        // potsEsaEndPoints, and any later sighting adds it again with no effect.
        if (potsEptIdx.intValue() != 0) {
          if (usedOnceSet.contains(potsEptIdx))
          {
            // potsEsaEndPoints is only ever added to here, so an endpoint marked on an earlier
            // execute stays marked.
            this.potsEsaEndPoints.add(potsEptIdx);
          }
          else
          {
            usedOnceSet.add(potsEptIdx);
            continue;
          }
        }
      }
    }
  }
  
  /**
   * Answers from potsEsaEndPoints as built by the most recent createGr303EsaPotsList run, so it
   * reflects only connections seen by a traversal that has already reached that step.
   */
  public boolean isEsaConnection(SubVoiceConnNode connNode)
  {
    int potsEptIdx = getPotsEptIndex(connNode);
    return isPotsEptInEsaConnection(potsEptIdx);
  }
  
  /**
   * End one is checked first, so when both ends are POTS endpoints the point-one index is
   * returned. Returns 0 when neither end is a POTS endpoint.
   */
  private int getPotsEptIndex(SubVoiceConnNode connNode)
  {
    if ((connNode.getVoiceEpt(1) instanceof PotsVoiceEptNode)) {
      return connNode.getPointOneIndex();
    }
    if ((connNode.getVoiceEpt(2) instanceof PotsVoiceEptNode)) {
      return connNode.getPointTwoIndex();
    }
    return 0;
  }
  
  private boolean isPotsEptInEsaConnection(int potsEptIndex)
  {
    // True only for a positive index that is present in potsEsaEndPoints; 0 or a negative index
    // always gives false.
    return (potsEptIndex <= 0) || (!this.potsEsaEndPoints.contains(new Integer(potsEptIndex))) ? false : true;
  }
  
  public void clear() {}
  
  public void addIfStackRecord(IfStackRecord record)
  {
    // Records are appended without removing duplicates, and the lookups below return the first
    // match in insertion order.
    this.stackRecords.add(record);
  }
  
  public void setIfTranslateMap(Hashtable ifTransRecords)
  {
    this.ifTranslateMap = ifTransRecords;
  }
  
  /**
   * Returns null, after a trace message, when called before setIfTranslateMap; otherwise returns
   * the stored record or null.
   */
  public IfTranslateRecord getIfTranslate(long ifIndex)
  {
    if (this.ifTranslateMap == null)
    {
      Debug.trace("ConfigSyncService", 1, "getIfTranslate was called for " + ifIndex + " before ifTranslateMap was initialized.");
      return null;
    }
    // Keys are Long, so the long argument is boxed to match; an unknown ifIndex returns null.
    return (IfTranslateRecord)this.ifTranslateMap.get(new Long(ifIndex));
  }
  
  /**
   * Example: with records (low 200, high 100) and then (low 200, high 300), getHigherLayer(200)
   * returns 100 because that record was added first. 0 means no record has that lower index.
   */
  public long getHigherLayer(long lowerIfIdx)
  {
    Iterator it = this.stackRecords.iterator();
    while (it.hasNext())
    {
      IfStackRecord stack = (IfStackRecord)it.next();
      if (lowerIfIdx == stack.lowLayer) {
        return stack.hiLayer;
      }
    }
    return 0L;
  }
  
  /**
   * The mirror of getHigherLayer: it returns the lower layer of the first record whose higher
   * layer matches, or 0 when there is none.
   */
  public long getLowerLayer(long higherIfIdx)
  {
    Iterator it = this.stackRecords.iterator();
    while (it.hasNext())
    {
      IfStackRecord stack = (IfStackRecord)it.next();
      if (higherIfIdx == stack.hiLayer) {
        return stack.lowLayer;
      }
    }
    return 0L;
  }
  
  /**
   * Example: records (high 1000, low 2001), (high 1000, low 3000) and (high 3000, low 3001), where
   * 2001 and 3001 are physical. The first record yields phy 2001 and the second recurses on 3000
   * to yield phy 3001, giving [2001, 3001]. A lower index with no physical node and nothing
   * stacked below adds nothing. The records must not form a loop, or the recursion never ends.
   */
  public List getPhysicals(long lineGroupId)
  {
    List phyNodeList = new ArrayList(2);
    Iterator it = this.stackRecords.iterator();
    while (it.hasNext())
    {
      IfStackRecord stack = (IfStackRecord)it.next();
      if (lineGroupId == stack.hiLayer)
      {
        // The long index is narrowed to int for the card lookup.
        PhyNode phyNode = getPhyNode((int)stack.lowLayer);
        if (phyNode != null)
        {
          phyNodeList.add(phyNode);
        }
        else
        {
          // not a physical interface, descend the interface stack
          phyNodeList.addAll(getPhysicals(stack.lowLayer));
          continue;
        }
      }
    }
    return phyNodeList;
  }
  
  /**
   * Hands the whole slot array, null slots included, to the action. Subclasses can override this
   * to change how cards are visited.
   */
  protected void executeCardNodes(NodeAction action)
    throws CSSException
  {
    action.execute(this.cardNodes);
  }
  
  /**
   * Copies only the LgNode entries of logicalMap under their original keys, so the action sees
   * line groups alone. With no logical map, nothing is visited.
   */
  protected void executeLineGroupNodes(NodeAction action)
    throws CSSException
  {
    if (this.logicalMap == null) {
      return;
    }
    Hashtable lgMap = new Hashtable(this.logicalMap.size());
    Iterator it = this.logicalMap.keySet().iterator();
    while (it.hasNext())
    {
      Object ifIndex = it.next();
      TreeNode node = (TreeNode)this.logicalMap.get(ifIndex);
      if ((node instanceof LgNode)) {
        lgMap.put(ifIndex, node);
      }
    }
    action.execute(lgMap);
  }
  
  public Hashtable getPhysicalPortDescriptionNodes()
  {
    return this.physicalPortDescriptions;
  }
  
  public PhysicalPortDescriptionNode getPhysicalPortDescriptionNode(int index)
  {
    return 
      (PhysicalPortDescriptionNode)this.physicalPortDescriptions.get(new Integer(index));
  }
  
  public void addChild(PhysicalPortDescriptionNode node)
  {
    node.setParent(this);
    // Keyed by the node's index, which getPhysicalPortDescriptionNode wraps in an Integer for
    // lookup.
    this.physicalPortDescriptions.put(new Integer(node.index), node);
  }
  
  /**
   * Asks each occupied slot in slot order and returns the first card's match, so if two cards
   * report the same ifIndex the lowest slot wins. Returns null when no card has that ifIndex or
   * the card array is unset.
   */
  public PhyNode getPhyNode(int ifIndex)
  {
    if (this.cardNodes == null) {
      return null;
    }
    for (int i = 0; i < this.cardNodes.length; i++) {
      if (this.cardNodes[i] != null)
      {
        PhyNode phyNode = this.cardNodes[i].getPhyNode(ifIndex);
        if (phyNode != null) {
          return phyNode;
        }
      }
    }
    return null;
  }
}
