/*
 * Writes a parsed device configuration tree into the stored records during an offline full update,
 * with one visitor callback per node type. Most execute overloads look up the node's record by a
 * filter under the device, card or parent data, then modify it or add a new one. Many simply call
 * defaultExecute, which chooses add or modify from the node's action code. execute(DeviceNode)
 * must run first, because it sets the device field and the DeviceReconciler that later handlers
 * read. Recoverable failures are marked non-fatal and the node goes into droppedNodes. Fatal ones
 * set oper.poisonNode and propagate out of the batch execute methods, which also share the
 * progress label, pause counter and one-shot reconcile flags kept in fields.
 */
package com.dorvovan.zms.css.CssAction;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal5ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCellRelayProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDspProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSOltOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPppAuthData;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cs.CsData.CSPppLogicalData;
import com.dorvovan.zms.cs.CsData.CSPppNcpData;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cs.CsData.CSVideoInterfaceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.InvalidRecordException;
import com.dorvovan.zms.css.CssOper.CssException.NodeNotFoundException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.bridge.BridgePathNode;
import com.dorvovan.zms.css.CssTree.bridge.StpBindConfigNode;
import com.dorvovan.zms.css.CssTree.card.CardExternalRelayNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupEntryNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.RprConfigNode;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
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
import com.dorvovan.zms.css.CssTree.physical.Ds3TdmPhyNode;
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
import com.dorvovan.zms.css.CssUtil.reconciler.AccessListReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.ApsReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.BridgeCfgGroupReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.CardReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.DeviceReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.Gr303Reconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.ImaReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.IpReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.McastControlListsReconciler;
import com.dorvovan.zms.css.CssUtil.reconciler.V52IgReconciler;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsData.MetaDataCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Visitor implementing NodeAction; its fields hold per-run state (the device, its reconciler,
 * dropped nodes, progress and pause bookkeeping) that persists between the execute calls made on
 * one instance.
 */
public class OfflineFullUpdate implements NodeAction
{
  public static final String CLASSNAME = "OfflineFullUpdate";

  /**
   * The action operation used for every lookup (getChild, getChildren, listChildren), every write
   * (createData, updateData, updateToDB), progress events, update counters, and the poisonNode
   * slot that records which node a fatal failure is blamed on.
   */
  protected ActionOper oper;

  /**
   * Root of the tree being applied, assigned in execute(DeviceNode); later handlers search
   * device.data and index device.cardNodes by slot minus one, so they throw NullPointerException
   * if this is still unset.
   */
  protected DeviceNode device;

  /**
   * Nodes skipped after a non-fatal error, in the order they failed; exposed through
   * getDroppedNodes. Handlers that catch their own errors and the batch loops both append here.
   */
  protected ArrayList droppedNodes;

  public OfflineFullUpdate(ActionOper oper) throws CSSException
  {
    this.oper = oper;
    droppedNodes = new ArrayList();

    // Clears any poison node left over, so the batch loops' "poisonNode == null" tests record the
    // first node that fails fatally in this run rather than keeping a stale one.
    this.oper.poisonNode = null;
  }

  public void execute(DeviceNode node) throws CSSException
  {

    // The device record comes straight from the update held by the nested operation rather than
    // from a filter lookup, since every device-level lookup in the other handlers hangs off this
    // record.
    node.data = oper.oper.getUpdate().getDeviceData();

    // The field is set before the reconciler is built, and reconcile runs immediately; devRecon is
    // kept so the clock and PWE handlers can run its partial reconcilers later without rebuilding
    // it.
    device = node;
    devRecon = new DeviceReconciler(oper, device);
    devRecon.reconcile();
  }

  public void execute(LgNode node) throws CSSException
  {
    // An ADD line group is inserted and then its action is set to MODIFY, so after this call the
    // node no longer reports ADD even though it was new.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      defaultAddToDB(node);
      node.action = ZMSRequestTypes.MODIFY;
    }
    else
    {
      // Existing line groups are matched by ifIndex equal to the node's lgId, searched under the
      // device record.
      BaseFilter filter = new BaseFilter("LineGroup");
      filter.setQueryElement("ifIndex", String.valueOf(node.lgId));
      node.data = oper.getChild(device.data, filter);

      /*
       * check if this lg is multiple lgs
       */
      if ( node.data == null )
      {
        // A null single lookup is rechecked with a list lookup on the same filter, which separates
        // "no line group" from "several line groups share this ifIndex".
        CSEntityData[] lineGroups = getMultipleLineGroups(device.data,
          node.lgId);
        // A null or empty list means nothing is stored, so the line group is created exactly as in
        // the ADD branch.
        if (lineGroups == null || lineGroups.length == 0)
        {
          /*
           * lineGroup does not exist
           */
          defaultAddToDB(node);
          node.action = ZMSRequestTypes.MODIFY;
        }
        else
        {
          // When matches exist, getValidLineGroup keeps one (or none) and deletes the rest;
          // node.data is set without defaultModifyToDB, so the node's own attributes are not
          // written on this path, and a null result leaves node.data null.
          node.data = getValidLineGroup(lineGroups, device.data, node.lgId);
        }
      }
      else
      {
        // The normal case of exactly one match goes through the usual merge-and-write-if-changed
        // path.
        defaultModifyToDB(node);
      }
    }
  }

  public void execute(AtmCidNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(Aal2ElcpNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(Aal2PvcNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmVpiNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmVplNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(CesNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmNode node) throws CSSException
  {
    Debug
      .trace("ConfigSyncService", 3, "execute " + node);

    // An ADD ATM node is not inserted here; its existing record is located through the line group
    // instead. The card node is cardNodes[slot - 1], e.g. slot 3 reads cardNodes[2], and its line
    // group node supplies the key.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      CSLineGroupData lg = (CSLineGroupData) device.cardNodes[node.slot - 1]
        .getLgNode(node.lgId).data;

      // ATM records are matched by lineGroupKey equal to the line group's instance key rendered as
      // a string.
      BaseFilter filter = new BaseFilter("ATM_Logical");
      filter.setQueryElement("lineGroupKey", lg.getInstanceKey()
        .getCurrentValueAsString());

      // The search runs under the great-grandparent's data; if any link of that chain or its data
      // is null, the method returns without modifying anything and without dropping the node.
      if (node.parent == null || node.parent.parent == null
        || node.parent.parent.parent == null
        || node.parent.parent.parent.data == null)
      {
        return;
      }
      node.data = oper.getChild(node.parent.parent.parent.data, filter);
    }
    // The modify runs for both actions; for a non-ADD node it uses whatever data the node already
    // carries, and a CSSException triggers one retry with freshly looked-up data.
    try
    {
      defaultModifyToDB(node);
    }
    catch (CSSException e)
    {
      /*
       * try to get the data again based on the lineGroup key
       */
      CSLineGroupData lg = (CSLineGroupData) device.cardNodes[node.slot - 1]
        .getLgNode(node.lgId).data;

      BaseFilter filter = new BaseFilter("ATM_Logical");
      filter.setQueryElement("lineGroupKey", lg.getInstanceKey()
        .getCurrentValueAsString());

      node.data = oper.getChild(node.parent.parent.parent.data, filter);
      defaultModifyToDB(node);
    }

  }

  public void execute(Aal5PvcNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(OtherPvcNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(CardExternalRelayNode node) throws CSSException
  {
    // Card external relays are only modified, never added; a syntax, not-found or invalid-record
    // failure downgrades the exception and drops the node, while other CSSExceptions propagate.
    try
    {
      defaultModifyToDB(node);
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(CardNode node) throws CSSException
  {
    // reqType stays ADD throughout; it is only used for the insert in the ADD branch.
    byte reqType = ZMSRequestTypes.ADD;

    try
    {
      if ( node.action == ZMSRequestTypes.ADD )
      {
        // An ADD card may arrive without data; createData builds an empty record first so its
        // handle's object name can be read for the progress message.
        if (node.data == null)
        {
          /*
           * create empty card
           */
          node.createData();
        }
        // curEventMsg becomes the "@ ..." suffix of progress messages from the batch loops until
        // the next card or IP routing domain overwrites it, e.g. "<object name> @ slot 4".
        curEventMsg = node.data.getHandle().getObjectName() + " @ slot "
          + node.slot;
        oper.sendProgressEvent("Adding " + curEventMsg);

        // oper.createData followed by updateAttrs is the same sequence defaultAddToDB uses; it is
        // inlined here because the card group key must be set between building the record and
        // inserting it.
        oper.createData(node);
        node.updateAttrs();

        int cgId = node.getCgId();
        // A positive card group id links the card to that group's record by its instance key;
        // getCardGroupNode must return a node, otherwise the NullPointerException is caught below
        // as a RuntimeException and poisons this card.
        if (cgId > 0)
        {
          CSCardGroupData cg = (CSCardGroupData) device.getCardGroupNode(cgId).data;
          ((CSCardData) node.data).setCardGroupKey(cg.getInstanceKey()
            .getCurrentValue());
        }

        node.data = oper.updateToDB(node.data, reqType);
      }
      else
      {
        // A non-ADD card must already carry data, since its handle is read before
        // defaultModifyToDB gets a chance to raise NodeNotFoundException.
        curEventMsg = node.data.getHandle().getObjectName() + " @ slot "
          + node.slot;
        oper.sendProgressEvent("Updating " + curEventMsg);

        defaultModifyToDB(node);
      }
      // Card reconciliation runs only when the card's provision state value is 2; for any other
      // value the handler stops after writing the card record itself.
      if ( ((CSCardData) node.data).getCardProvisionState().getCurrentValue() == 2 )
      {
        // With a configured pause, the thread sleeps three times the normal pause before
        // reconciling the card, e.g. a pause of 200 ms gives 600 ms.
        int pauseTime = CSSBaseOper.getPauseTime();

        if (pauseTime > 0)
        {
          try
          {
            // Pause longer before reconciling the card
            Thread.sleep(pauseTime * 3);
          }
          catch (Exception e)
          {
          }

          Debug.trace("ConfigSyncService", 3,
            "Pausing config sync for " + (pauseTime * 3)
              + " before card reconciler for card " + node.slot);
        }

        // The card reconciler receives the operation and this card node and runs to completion
        // before the handler returns.
        CardReconciler cardRecon = new CardReconciler(oper, node);
        cardRecon.reconcile();
      }
    }
    catch (CSSException exp)
    {
      // Any failure on the card path, including one from the reconciler, makes this card the
      // poison node (replacing any earlier one) and is rethrown as fatal, so the batch loop stops
      // at this card.
      oper.poisonNode = node;
      exp.setFatal();
      throw exp;
    }
    catch (RuntimeException exp)
    {
      // Runtime failures also blame this card and propagate unchanged.
      oper.poisonNode = node;
      throw exp;
    }
  }

  public void execute(CardGroupNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(CardGroupEntryNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AccessListNode node) throws CSSException
  {
    // A new access list is built with node.createData rather than oper.createData, refreshed from
    // the node, and inserted as ADD.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      node.createData();
      node.updateAttrs();
      node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
    }
    else
    {
      // An existing list is written only when a column-backed attribute has changed; there is no
      // updateData merge and no null check on node.data here. The AccessListReconciler then syncs
      // the list's entries.
      if (hasDatabaseAttributeValueChanged(node.data))
      {
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.MODIFY);
      }
      AccessListReconciler rcn = new AccessListReconciler(oper, node);
      rcn.reconcile();
    }
  }

  public void execute(AccessListEntryNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmCrossConnNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmVpCrossConnNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmTrafDescNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(AtmTrafContainerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(McastControlListNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(McastControlListsNode node) throws CSSException
  {
    // Same pattern as access lists: insert a new container, or write the existing one if changed
    // and hand its children to McastControlListsReconciler.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      node.createData();
      node.updateAttrs();
      node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
    }
    else
    {
      if (hasDatabaseAttributeValueChanged(node.data))
      {
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.MODIFY);
      }
      McastControlListsReconciler rcn = new McastControlListsReconciler(oper,
        node);
      rcn.reconcile();
    }
  }

  public void execute(BridgeCfgNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(BridgeCfgGroupNode node) throws CSSException
  {
    // Same pattern again, with BridgeCfgGroupReconciler syncing the group's members after the
    // group record itself is written.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      node.createData();
      node.updateAttrs();
      node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
    }
    else
    {
      if (hasDatabaseAttributeValueChanged(node.data))
      {
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.MODIFY);
      }
      BridgeCfgGroupReconciler rcn = new BridgeCfgGroupReconciler(oper, node);
      rcn.reconcile();
    }
  }

  public void execute(VoipSystemConfigNode node) throws CSSException
  {
    // The VoIP system config is a single record under the device found by type alone; the node's
    // action code is ignored, and the record is modified when found and added otherwise.
    node.data = oper.getChild(device.data, new BaseFilter("VoipSystemConfig"));
    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      defaultAddToDB(node);
    }
  }

  public void execute(VoiceSystemNode node)
    throws CSSException
  {
    // Same single-record find-or-add pattern as the VoIP system config, keyed only by type.
    node.data = oper.getChild(device.data, new BaseFilter("VoiceSystem"));
    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      defaultAddToDB(node);
    }
  }

  public void execute(SipExpiresTimerNode node) throws CSSException
  {
    // Same single-record find-or-add pattern, keyed only by type under the device.
    node.data = oper
      .getChild(device.data, new BaseFilter("SipExpiresTimer"));

    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      defaultAddToDB(node);
    }
  }

  public void execute(VoipServerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IuaServerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(SipDialPlanNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(MaliciousCallerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IsdnSigNode node) throws CSSException
  {
    // ISDN signalling records are matched by their index attribute, rendered as a string, under
    // the device.
    BaseFilter filter = new BaseFilter("IsdnSig");
    filter.setQueryElement("index", node.getIndex() + "");

    node.data = oper.getChild(device.data, filter);
    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      defaultAddToDB(node);
    }
  }

  public void execute(AtmVclRateNode node) throws CSSException
  {
    try
    {
      // The VCL rate record lives under the parent's data and is only modified; when none is found
      // defaultModifyToDB throws NodeNotFoundException, which like every CSSException here drops
      // the node.
      node.data = oper.getChild(node.parent.data, new BaseFilter("VclRate"));
      defaultModifyToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(VASPConfigNode node) throws CSSException
  {
    try
    {
      // The VASP default config is modified only when found; a missing record is neither added nor
      // dropped, so the node passes silently.
      node.data = oper.getChild(node.parent.data, new BaseFilter(
        "VASPDefaultConfig"));
      if (node.data != null)
        defaultModifyToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(NtpNode node) throws CSSException
  {
    try
    {
      // NTP config is found or added under the parent; any CSSException from either path drops the
      // node instead of stopping the sync.
      node.data = oper.getChild(node.parent.data,
        new BaseFilter("NTPConfig"));
      if (node.data != null)
      {
        defaultModifyToDB(node);
      }
      else
      {
        defaultAddToDB(node);
      }
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(CardDefaultNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(CommunityNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(PortAccessControlNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(GponOnuMeProfileNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(GponOnuGenericProfileNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(RadiusClientNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(UnnumberedIpAliasNode node) throws CSSException
  {
    // The unnumbered IP alias record is modified only when present under the device; when absent
    // the node is ignored and not dropped.
    node.data = oper.getChild(device.data, new BaseFilter("UnnumberedIpAlias"));

    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(UnnumberedIpRefNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(VideoSystemConfigNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(MulticastMapNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(VideoMulticastSourceNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(MtacNode node) throws CSSException
  {
    try
    {
      // MTAC follows the same find-or-add under the parent, with every CSSException dropping the
      // node.
      node.data = oper.getChild(node.parent.data, new BaseFilter("MTAC"));
      if (node.data != null)
        defaultModifyToDB(node);
      else
        defaultAddToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  /*
   * The system clocks are reconciled once, before the first clock node is
   * processed
   */
  public void execute(SystemClockNode node) throws CSSException
  {
    // The first clock node triggers reconcileSystemClocks on the device reconciler; the flag is
    // cleared only after that call returns, so if it throws, the next clock node tries again.
    if (reconcileSystemClock)
    {
      devRecon.reconcileSystemClocks();
      reconcileSystemClock = false;
    }
    defaultExecute(node);
  }

  public void execute(PweStdConfigNode node) throws CSSException
  {
    // The first PWE standard config node triggers reconcilePweStdConfigs on the same one-shot
    // basis as the clocks, then every node is written through defaultExecute.
    if (reconcilePweStdConfig)
    {
      devRecon.reconcilePweStdConfigs();
      reconcilePweStdConfig = false;
    }
    defaultExecute(node);
  }

  public void execute(SystemNode node) throws CSSException
  {
    // The system node has no record of its own: its attributes are merged into the device record,
    // the device node is refreshed, and the device is written as MODIFY without a changed check.
    oper.updateData(device.data, node.attrs, false);
    device.updateAttrs();
    device.data = oper.updateToDB(device.data,
      ZMSRequestTypes.MODIFY);
  }

  public void execute(TrapConfigNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(Dscp2CosNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(BulkStatsConfigNode node) throws CSSException
  {
    try
    {
      // Bulk statistics config is a single record under the parent, found or added, with
      // CSSExceptions dropping the node.
      node.data = oper.getChild(node.parent.data, new BaseFilter(
        "BulkStatsConfig"));

      if (node.data != null)
        defaultModifyToDB(node);
      else
        defaultAddToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(StpParamsConfigNode node) throws CSSException
  {
    try
    {
      // Same single-record find-or-add under the parent for the STP parameters.
      node.data = oper.getChild(node.parent.data, new BaseFilter(
        "StpParamsConfig"));

      if (node.data != null)
        defaultModifyToDB(node);
      else
        defaultAddToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(StpBindConfigNode node) throws CSSException
  {
    try
    {
      // STP bindings are matched by both lineGroupId and instanceId, so one record exists per line
      // group and STP instance pair.
      BaseFilter filter = new BaseFilter("StpBindConfig");
      filter.setQueryElement("lineGroupId", Integer.toString(node.lineGroupId));
      filter.setQueryElement("instanceId", Integer.toString(node.instanceId));

      node.data = oper.getChild(node.parent.data, filter);

      if (node.data != null)
        defaultModifyToDB(node);
      else
        defaultAddToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(BondGroupAlarmConfigNode node) throws CSSException
  {
    try
    {
      // Bond group alarm configs are matched by ifIndex under the parent; found records are
      // modified and missing ones added.
      BaseFilter filter = new BaseFilter("BondGroupAlarmConfig");
      filter.setQueryElement("ifIndex", node.ifIndex);

      node.data = oper.getChild(node.parent.data, filter);

      if (node.data != null)
        defaultModifyToDB(node);
      else
        defaultAddToDB(node);
    }
    catch (CSSException exp)
    {
      exp.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(BulkStatsCollectionNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(PATNode node) throws CSSException
  {
    // The pat-bind profile record is written first through defaultExecute; the rest of the method
    // only links the profile to a CPE node in the tree and makes no database write.
    defaultExecute(node);

    /*
     * Get CPE (pseudo) device associated with the PAT profile
     */

    int phySlot = 0;
    // Port and sub-port stay 0 unless the local address parses; a non-GPON card leaves the
    // sub-port at 0.
    int phyPort = 0;
    int phySubPort = 0;

    /* get local IP address */
    String localAddr = node.getAttrValue("localAddr");
    // All five attributes must be present; the first missing one is traced and the method returns
    // with the profile already written but no CPE linked.
    if (localAddr == null)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile does not have a local address defined:  " + node);
      return;
    }

    /* get public port */
    String publicPort = node
      .getAttrValue("publicPort");
    if (publicPort == null)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile does not have a public port defined:  " + node);
      return;
    }

    /* get public IP address */
    String publicAddress = node
      .getAttrValue("publicAddr");
    if (publicAddress == null)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile does not have a public address defined:  " + node);
      return;
    }

    /* get local port */
    String localPort = node
      .getAttrValue("localPort");
    if (localPort == null)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile does not have a local port defined:  " + node);
      return;
    }

    /* get port type */
    String portType = node.getAttrValue("portType");
    if (portType == null)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile does not have a port type defined:  " + node);
      return;
    }

    PhyNode phyNode = null;
    CardNode cardNode = null;

    try
    {
      StringTokenizer strTok = new StringTokenizer(localAddr, ".");
      strTok.nextToken();
      phySlot = Integer.parseInt(strTok.nextToken());

      cardNode = device.cardNodes[phySlot - 1];

      // GPON cards are recognised either by node name "Gpon Card" or by card type 10500, the same
      // test getPatBindPhyNode uses.
      if ( cardNode.getNodeName().equals("Gpon Card") || cardNode.cardDorvovanType == 10500)
      {
        // For GPON cards the last two address bytes encode the port (low
        // nibble of the fourth byte) and the sub-port
        int byte3 = Integer.parseInt(strTok.nextToken());
        int byte4 = Integer.parseInt(strTok.nextToken());
        // Worked example: fields 1 and 18 give phyPort = 18 & 0xf = 2 and phySubPort = (1 << 4) +
        // (18 >> 4) = 16 + 1 = 17.
        phyPort = byte4 & 0xf;
        phySubPort =  (byte3 << 4) + (byte4 >> 4);
      }
      else
      {
        int byte3 = Integer.parseInt(strTok.nextToken());
        // Other cards combine the last two fields as a 16-bit port, e.g. fields 1 and 18 give 18 +
        // 1 * 256 = 274.
        phyPort = Integer.parseInt(strTok.nextToken()) + (byte3 * 256);
      }

      // getPatBindPhyNode tries a fixed sequence of physical types and returns the first match, or
      // null when none fits.
      phyNode = getPatBindPhyNode(cardNode, phyPort, phySubPort);

      if (phyNode == null)
      {
        Debug.trace("ConfigSyncService",
          1,
          "Unable to find physical associated with pat-bind profile's local address:  "
            + node);
        return;
      }
    }
    catch (Exception e)
    {
      // Any parse error, missing field, slot outside cardNodes or null card node ends up here: the
      // problem is traced and the CPE link is skipped.
      Debug
        .trace("ConfigSyncService",
          1,
          "pat-bind profile's local address does not indicate a valid physical:  "
            + node);
      return;
    }

    int cpeMgrGponPortId = 0;
    int cpeMgrGtpIdx = 0;

    try
    {
      // When the match is a GPON port, the CPE is attached to the ONU physical instead, found with
      // sub-port % 100, e.g. sub-port 117 selects ONU 17; the full sub-port is kept as the GPON
      // port id.
      if ( phyNode.getNodeName().equals("GponPort_Physical") )
      {
        /* get onuPhyNode */
        PhyNode onuNode = cardNode.getPhyNode(phyPort,
          1, 25,
          phySubPort % 100); // get onu index

        cpeMgrGponPortId = phySubPort;

        /* Pick up the gponPort Traffic Profile id */
        try
        {
          // The port's traffic profile attribute is parsed as an int; a missing or non-numeric
          // value leaves the index at 0 and is only traced.
          String gtpIdString = phyNode.getAttrValue("dorvovanGponPortConfigTrafficProfile");

          cpeMgrGtpIdx = Integer.parseInt(gtpIdString);
        }
        catch (Exception e)
        {
          Debug.trace("ConfigSyncService", 1,
            "Unable to find Gpon Traffic Profile for gponPort :  "
              + phyNode);
        }

        /* Change phyNode to onuNode */
        phyNode = onuNode;
      }

      /* Get CPE (pseudo) device associated with the PAT profile */
      CpeNode cpeNode = phyNode.cpeNode;

      // An existing CPE node on the physical is reused, otherwise a new one is added as its child.
      // If the ONU lookup above returned null, the read of cpeNode already threw and the catch
      // below reports it.
      if (phyNode.cpeNode == null)
      {
        cpeNode = new CpeNode();
        phyNode.addChild(cpeNode);
      }

      // The public address and port are the key pair that execute(CpeNode) filters on (cpeIp,
      // cpePatPort).
      cpeNode.ipAddress  = publicAddress;
      // parseInt on a non-numeric public port, local port or port type throws into the catch
      // below; fields assigned before that point keep their new values.
      cpeNode.patPort    = Integer.parseInt(publicPort);
      cpeNode.gponPortId = cpeMgrGponPortId;
      cpeNode.gtpIdx     = cpeMgrGtpIdx;

      /*
       * The mapped local port and its mapping type are also saved in the cpe
       */
      cpeNode.patPortsMapped = Integer.parseInt(localPort);
      cpeNode.patPortMappingType = Integer.parseInt(portType);
    }
    catch (Exception e)
    {
      Debug.trace("ConfigSyncService", 1,
        "pat-bind profile's public port is invalid:  " + node);
      return;
    }
  }

  public void execute(ApsChannelNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(ApsGroupNode node) throws CSSException
  {
    try
    {
      // APS groups are inserted on ADD; existing ones are modified and then ApsReconciler syncs
      // the group. The three listed exception types drop the node, other CSSExceptions propagate.
      if (node.action == ZMSRequestTypes.ADD)
      {
        defaultAddToDB(node);
      }
      else
      {
        defaultModifyToDB(node);
        ApsReconciler apsRecon = new ApsReconciler(oper, node);
        apsRecon.reconcile();
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(Gr303CrvNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(Gr303IgNode node) throws CSSException
  {
    try
    {
      // Same insert-or-modify-then-reconcile pattern as APS groups, using Gr303Reconciler.
      if (node.action == ZMSRequestTypes.ADD)
      {
        defaultAddToDB(node);
      }
      else
      {
        defaultModifyToDB(node);
        Gr303Reconciler igRecon = new Gr303Reconciler(oper, node);
        igRecon.reconcile();
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(Gr303LineMapNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(V52CChannelNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(V52CPathNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(V52IgNode node) throws CSSException
  {
    try
    {
      // Same pattern once more, using V52IgReconciler for an existing interface group.
      if (node.action == ZMSRequestTypes.ADD)
      {
        defaultAddToDB(node);
      }
      else
      {
        defaultModifyToDB(node);
        V52IgReconciler igRecon = new V52IgReconciler(oper, node);
        igRecon.reconcile();
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(V52LinkNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(V52UserPortNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(ImaGroupNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("ImaGroup");

    // The IMA group is tied to the IMA physical on the parent card at node.port with type value
    // 107; the parent must be a CardNode and that physical node must exist, otherwise a
    // ClassCastException or NullPointerException propagates.
    CSImaPhysicalGroupData phy = (CSImaPhysicalGroupData) ((CardNode) node.parent)
      .getPhyNode(node.port, 107).data;

    // The physical's handle id serves both as the lookup key Physical_Id_1 and, on add, as the new
    // group's handle id, so the two records share one id.
    filter.setQueryElement("Physical_Id_1", phy.getEntityHandle().getHandleId()
      + "");
    node.data = oper.getChild(node.parent.data, filter);

    if (node.data != null)
    {
      defaultModifyToDB(node);

      // Links are reconciled only for a group that already existed; a newly added group is
      // inserted without running the reconciler.
      ImaReconciler reCon = new ImaReconciler(oper, node);
      reCon.reconcile();
    }
    else
    {
      oper.createData(node);
      node.updateAttrs();
      node.data.getEntityHandle().setHandleId(
        phy.getEntityHandle().getHandleId());
      node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
    }
  }

  public void execute(ImaLinkNode node) throws CSSException
  {
    // A new link uses node.createData and is inserted without an updateAttrs call. An existing
    // link is written only if a column-backed attribute changed, with no attribute merge
    // beforehand.
    if ( node.action == ZMSRequestTypes.ADD )
    {
      node.createData();
      node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
    }
    else
    {
      if (hasDatabaseAttributeValueChanged(node.data))
      {
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.MODIFY);
      }
    }
  }

  public void execute(IpNode node) throws CSSException
  {
    try
    {
      // The add path repeats defaultAddToDB's create, refresh and insert steps but skips its abort
      // check.
      if (node.action == ZMSRequestTypes.ADD)
      {
        oper.createData(node);
        node.updateAttrs();
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.ADD);
      }
      else
      {
        defaultModifyToDB(node);
      }

      // The attached video interface is visited through this same visitor inside the try, so its
      // failures are handled by the catches below.
      if (node.videoInterface != null)
      {
        node.videoInterface.execute(this);
      }

      // Counters follow the action after processing: ADD counts as added, MODIFY as changed, and
      // anything else, such as the 0 set by defaultModifyToDB when nothing changed, as unchanged.
      if (node.action == ZMSRequestTypes.ADD)
      {
        oper.getUpdateInfo().updateNumAdded("Ip Interface", 1);
      }
      else if (node.action == ZMSRequestTypes.MODIFY)
      {
        oper.getUpdateInfo().updateNumChanged("Ip Interface", 1);
      }
      else
      {
        oper.getUpdateInfo().updateNumUnchanged("Ip Interface", 1);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
    catch (CSSException nExp)
    {
      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
    catch (RuntimeException nExp)
    {
      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
  }

  public void execute(DHCPDefaultNode node) throws CSSException
  {
    // The DHCP server default is a single record under the parent, found by type and modified, or
    // added when missing.
    node.data = oper.getChild(node.parent.data, new BaseFilter(
            "DHCPServDefault"));
    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      defaultAddToDB(node);
    }
  }

  public void execute(DHCPGroupNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DHCPHostNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DHCPLeaseNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DHCPSubnetNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpAliasAddrNode node) throws CSSException
  {
  }

  public void execute(IpConfigNode node) throws CSSException
  {
    // DONT process the IP_Config record!!
  }

  public void execute(IpDhcpClientIfNode node) throws CSSException
  {
    // DONT process the IpDhcpClientIf record!!
  }

  public void execute(IpDhcpClientResourceNode node) throws CSSException
  {
    // DONT process this record!!
  }

  public void execute(IpDnsResolverConfigNode node) throws CSSException
  {
    // The resolver config is only modified; node.data must already be set, otherwise
    // NodeNotFoundException propagates out of this handler.
    defaultModifyToDB(node);
  }

  public void execute(IpDnsResolverHostNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpFilterSpecNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpFilterStmtNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpNetToMediaNode node) throws CSSException
  {
    // DONT process this record!!
  }

  public void execute(IpRip2ConfigNode node) throws CSSException
  {
    // RIP2 configs marked ADD are not created, only traced with their address; existing ones are
    // modified.
    if (node.action == ZMSRequestTypes.ADD)
    {
      Debug.trace("ConfigSyncService",
        1,
        "Drop rip2Config=" + node.ipAddr);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(IpRip2GlobalNode node) throws CSSException
  {
    // The global RIP2 record is only modified, so its node must already carry data.
    defaultModifyToDB(node);
  }

  public void execute(IpRoutingDomainNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("IpRoutingDomain");
    // The routing domain is found under the device by type alone; IpReconciler does the actual
    // work with it.
    node.data = oper.getChild(device.data, filter);

    IpReconciler ipRecon = new IpReconciler(oper, node);
    ipRecon.reconcile();

    // The progress label is cleared afterwards, so later batch messages end with "@ " until a card
    // sets it again.
    curEventMsg = "";
  }

  public void execute(IpStaticRouteNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(VideoInterfaceNode node) throws CSSException
  {
    // Video interfaces are matched by ifIndex under the device and added when missing; when found,
    // the record replaces node.data before the modify.
    BaseFilter filter = new BaseFilter("VideoInterface");
    filter.setQueryElement("ifIndex",  "" + node.ifIndex);

    CSVideoInterfaceData videoInterface = (CSVideoInterfaceData) oper.getChild(device.data, filter);

    if (videoInterface == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      node.data = videoInterface;
      defaultModifyToDB(node);
    }
  }

  public void execute(BridgeNode node) throws CSSException
  {
    try
    {
      // The bridge add path repeats defaultAddToDB's steps without its abort check.
      if ( node.action == ZMSRequestTypes.ADD )
      {
        oper.createData(node);
        node.updateAttrs();
        node.data = oper.updateToDB(node.data,
          ZMSRequestTypes.ADD);
      }
      else
      {
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
    catch (CSSException nExp)
    {
      // A CSSException whose first response element carries the error name "DS_UCV_BRIDGE_LOGICAL"
      // is taken to mean the bridge config already exists. The node is dropped and the exception
      // made non-fatal; a null element or error name falls through to the rethrow.
      CommonResponseElement firstElem = nExp.getResponseElementAt(0);
      if (firstElem != null
        && firstElem.getStatus().getErrorName() != null
        && firstElem.getStatus().getErrorName().equals(
          "DS_UCV_BRIDGE_LOGICAL"))
      {
        // We already have config for this bridge.
        droppedNodes.add(node);
        nExp.setNotFatal();
        return;
      }

      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
    catch (RuntimeException nExp)
    {
      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
  }

  public void execute(BridgePathNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeConnectionNode node) throws CSSException
  {
    // Dynamic OMCI CPE records use the generic add-or-modify path, like the other OMCI handlers
    // below; a syntax, not-found or invalid-record failure drops the node.
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVoipServerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVoipSubscriberNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpePweSubscriberNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeIpNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeEthSubscriberNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeIpServerNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeRfSubscriberNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeSipDialPlanNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVideoNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVideoAclNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVoipFeaturesNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpeVoipMediaNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(DynOmciCpePweNode node) throws CSSException
  {
    defaultExecute(node);
  }
    
    public void execute(DynOmciCpeTrafficMgmtNode node) throws CSSException
    {
        defaultExecute(node);
    }
    

  public void execute(DSLProfileNode node) throws CSSException
  {
    // createData is called only to learn the handle's type name for the filter; node.data is then
    // replaced by the lookup result, which matches the profile by name under the device.
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle()
      .getTypeAsString());
    filter.setQueryElement("name", node.name);

    node.data = oper.getChild(device.data, filter);
    if (node.data != null)
    {
      defaultModifyToDB(node);
    }
    else
    {
      // A missing DSL profile is not added; it is only traced, and the node is not put in
      // droppedNodes.
      String msg = "fail to get profile:" + node.getNodeName() + ".name="
        + node.name;
      Debug.trace("ConfigSyncService", 1, msg);
    }
  }

  public void execute(PotsProfileNode node) throws CSSException
  {
    // Same type-name trick in a single expression; the POTS profile is matched by ifIndex under
    // the parent and only modified, so a missing record raises NodeNotFoundException out of this
    // handler.
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("ifIndex", Integer.toString(node.ifIndex));

    node.data = oper.getChild(node.parent.data, filter);
    defaultModifyToDB(node);
  }

  public void execute(EbsProfileNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    // The EBS profile filter puts the node's ifIndex into the lineGroupId query element.
    filter.setQueryElement("lineGroupId", Integer.toString(node.ifIndex));

    node.data = oper.getChild(node.parent.data, filter);
    defaultModifyToDB(node);
  }

  public void execute(IsdnAlarmProfileNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("IsdnAlarmProfile");
    filter.setQueryElement("ifIndex", Integer.toString(node.ifIndex));

    // ISDN alarm profiles are looked up under the grandparent's data, not the parent's, and are
    // only modified.
    node.data = oper.getChild(node.parent.parent.data, filter);
    defaultModifyToDB(node);
  }

  public void execute(UlcConfigNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(VdslProfileNode node) throws CSSException
  {
    // VDSL profiles are matched by ifIndex under the parent and only modified.
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("ifIndex", Integer.toString(node.ifIndex));

    node.data = oper.getChild(node.parent.data, filter);
    defaultModifyToDB(node);
  }

  public void execute(VdslAlarmProfileNode node) throws CSSException
  {
    // VDSL alarm profiles follow the same modify-only lookup by ifIndex under the parent.
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("ifIndex", Integer.toString(node.ifIndex));

    node.data = oper.getChild(node.parent.data, filter);
    defaultModifyToDB(node);
  }

  public void execute(PhyNode node) throws CSSException
  {
    // Generic physicals are matched by type name, port id and ifType under the parent; createData
    // is needed first only to obtain the type name.
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    filter.setQueryElement("ifType", Integer
      .toString(node.ifType));
    node.data = oper.getChild(node.parent.data, filter);

    try
    {
      defaultModifyToDB(node);

      // The line group entry is synced only when the stored record's lineGroupId is positive,
      // while updateLineGroupEntry itself looks up the line group by the node's lgId.
      int lgId = ((CSPhysicalData) node.data).getLineGroupId()
        .getCurrentValue();
      if (lgId > 0)
      {
        updateLineGroupEntry(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
      return;
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
      return;
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
      return;
    }

    // A DS3 TDM physical then binds its stored T1 channel records to its channel nodes; a dropped
    // node returns earlier and skips this.
    if (node.getNodeName().equals("Ds3TdmPhyNode"))
    {
      loadT1Chans((Ds3TdmPhyNode) node);
    }
  }
  
  public void execute(PotsPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));

    /* for these cards the physical may have either ifType 102 or 245 */
    
    CSCardData cardData = (CSCardData) node.parent.data;

    // For line type 39 or a PPhone card, both ifType values are passed with a tab separator so
    // either stored type matches. The null check guards only the first test; isPotsPPhoneCard
    // still receives the card data.
    if ((cardData != null && cardData.getCardLineType().getCurrentValue() == 39) ||
            TypeUtils.isPotsPPhoneCard(cardData))
    {
        filter.setQueryElement("ifType", Integer.toString(102), "\t");
        filter.setQueryElement("ifType", Integer.toString(245), "\t");
    }
    else
    {
        filter.setQueryElement("ifType", Integer
                .toString(node.ifType));
    }
    
    node.data = oper.getChild(node.parent.data, filter);

    try
    {
      // As for generic physicals, the line group entry is synced only when the stored lineGroupId
      // is positive.
      defaultModifyToDB(node);

      int lgId = ((CSPhysicalData) node.data).getLineGroupId()
        .getCurrentValue();
      if (lgId > 0)
      {
        updateLineGroupEntry(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
      return;
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
      return;
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
      return;
    }
  }

  public void execute(ImaPhyNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("Ima_PhysicalGroup");
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));

    // IMA physical groups are matched by port alone under the parent, with no ifType in the
    // filter.
    CSEntityData phy = oper.getChild(node.parent.data, filter);

    try
    {
      if (phy == null)
      {
        // Before inserting, a positive lgId must resolve to a line group node; otherwise the
        // InvalidRecordException is caught below and the node is dropped before any write.
        if (node.lgId > 0 && device.getLgNode(node.lgId) == null)
        {
          throw new InvalidRecordException("Can not find lineGroup Node for node "
            + node + ".  LineGroupId=" + node.lgId);
        }
        defaultAddToDB(node);

        // A newly inserted physical gets its line group entry straight from addLineGroupEntryToDB,
        // without first searching for an existing entry.
        if (node.lgId > 0)
        {
          LgNode lgNode = device.getLgNode(node.lgId);
          addLineGroupEntryToDB(node, lgNode);
        }
      }
      else
      {
        node.data = phy;

        defaultModifyToDB(node);

        // An existing physical is modified and then its line group entry synced when the stored
        // lineGroupId is positive.
        int lgId = ((CSPhysicalData) node.data).getLineGroupId()
          .getCurrentValue();
        if (lgId > 0)
        {
          updateLineGroupEntry(node);
        }
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(DsOneAtmPhyNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    CSEntityData phy = oper.getChild(node.parent.data, filter);

    if (phy == null)
    {
      defaultAddToDB(node);

      if (node.lgId > 0)
      {
        LgNode lgNode = device.getLgNode(node.lgId);
        addLineGroupEntryToDB(node, lgNode);
      }
    }
    else
    {
      node.data = oper.getChild(node.parent.data, filter);
      // IMA membership is decided by TypeUtils from the IMA group index attribute and the card's
      // line type; a member DS1 is marked non-UNI and every other DS1 UNI.
      String imaIdx = node.getAttrValue("dorvovanImaGroupIndex");
      int lineType = ((CSCardData) node.parent.data).getCardLineType()
        .getCurrentValue();
      if (TypeUtils.isDs1InImaGroup(imaIdx, lineType))
      {
        ((CSDS1ATMPhysicalData) node.data).setIsUni(false);
      }
      else
      {
        ((CSDS1ATMPhysicalData) node.data).setIsUni(true);
      }

      // This filter locates the physical's current entry by instance key; it is only used when the
      // line group has changed.
      filter = new BaseFilter("LineGroupEntry");
      filter.setQueryElement("physicalKey", node.data.getInstanceKey()
        .getCurrentValueAsString());

      int oldLgId = ((CSPhysicalData) node.data).getLineGroupId()
        .getCurrentValue();
      // A change of line group moves the entry. For example, stored 5 and node 7 with line group 7
      // present: the entry under 5 is deleted, the record gets id 7 and its key, and a new entry
      // is added.
      if (oldLgId != node.lgId)
      {
        LgNode lgNode = device.getLgNode(node.lgId);

        // The old entry is searched under the grandparent's data and deleted only if one exists.
        CSLineGroupEntryData lgEntryData = (CSLineGroupEntryData) oper
          .getChild(node.parent.parent.data, filter);

        if (lgEntryData != null)
        {
          oper.updateToDB(lgEntryData, ZMSRequestTypes.DELETE);
        }

        if (lgNode != null)
        {
          ((CSPhysicalData) node.data).setLineGroupId(node.lgId);
          ((CSPhysicalData) node.data).setLineGroupKey(lgNode.data
            .getInstanceKey().getCurrentValue());
        }
        else
        {
          ((CSPhysicalData) node.data).setLineGroupId(0);
          ((CSPhysicalData) node.data).setLineGroupKey(0L);
          // With no line group node for the new id, the record is unlinked (id 0, key 0) and
          // node.lgId reset, so no new entry is added.
          node.lgId = 0;
        }

        /*
         * Insert 1 record in LineGroupEntry table
         */
        if (node.lgId > 0)
        {
          // The new entry is added before the physical itself is written below; it takes the
          // physical key from the existing record.
          addLineGroupEntryToDB(node, lgNode);
        }
      }
      // The physical, with its IMA flag and any line group change, is then merged and written if
      // changed.
      defaultModifyToDB(node);
    }
  }

  public void execute(Aal5ProxyPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    // AAL5 proxies are matched by port only. On add, updateLineGroupEntry runs unconditionally
    // after the insert, so an unresolved lgId drops the node while the inserted physical stays
    // written.
    CSAal5ProxyPhysicalData aal5Proxy = (CSAal5ProxyPhysicalData) oper
      .getChild(node.parent.data, filter);

    try
    {
      if (aal5Proxy == null)
      {
        defaultAddToDB(node);
        updateLineGroupEntry(node);
      }
      else
      {
        node.data = aal5Proxy;
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(Aal2ProxyPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    // Same find-or-add pattern as AAL5 proxies, including the line group entry update only on add.
    CSAal2ProxyPhysicalData aal2Proxy = (CSAal2ProxyPhysicalData) oper
      .getChild(node.parent.data, filter);

    try
    {
      if (aal2Proxy == null)
      {
        defaultAddToDB(node);
        updateLineGroupEntry(node);
      }
      else
      {
        node.data = aal2Proxy;
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(DspProxyPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    // Same find-or-add pattern for DSP proxies.
    CSDspProxyPhysicalData dspProxy = (CSDspProxyPhysicalData) oper
      .getChild(node.parent.data, filter);

    try
    {
      if (dspProxy == null)
      {
        defaultAddToDB(node);
        updateLineGroupEntry(node);
      }
      else
      {
        node.data = dspProxy;
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(CellRelayProxyPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    // Same find-or-add pattern for cell relay proxies.
    CSCellRelayProxyPhysicalData proxy = (CSCellRelayProxyPhysicalData) oper
      .getChild(node.parent.data, filter);

    try
    {
      if (proxy == null)
      {
        defaultAddToDB(node);
        updateLineGroupEntry(node);
      }
      else
      {
        node.data = proxy;
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(OltPhyNode node) throws CSSException
  {
    // The OLT port is first handled as a generic physical, then its stored ONU records are
    // attached to its child nodes. A NodeNotFoundException from loadOltOnu is not caught here.
    execute((PhyNode) node);
    loadOltOnu(node);
  }

  public void execute(OltOnuPhyNode node) throws CSSException
  {
    try
    {
      /* OltOnu records are only modified here, never added */
      defaultModifyToDB(node);
      // ONU records are never added, and the line group entry is synced after every successful
      // modify.
      updateLineGroupEntry(node);
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(GponAllocIdNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    // Allocation id profiles are matched by profile id under the great-grandparent's data, then
    // added or modified.
    filter.setQueryElement("GponAllocIdProfile_Id", Integer
      .toString(node.allocIdIndex));

    node.data = oper
      .getChild(node.parent.parent.parent.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(GponTrafficNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    // GPON traffic profiles are matched by profile index under the device, then added or modified.
    filter.setQueryElement("GponTrafficProfile_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(RemoteSwUpgradeNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    // Same device-level find-or-add by profile index.
    filter.setQueryElement("RemoteSwUpgrade_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  // Find or add the CPE record, then link it to the parent physical
  public void execute(CpeNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    // CPEs are matched by the address and PAT port that execute(PATNode) stored on the node.
    filter.setQueryElement("cpeIp", node.ipAddress);
    filter.setQueryElement("cpePatPort", Integer.toString(node.patPort));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      // A CPE node created by execute(PATNode) may have no attribute list; default values are
      // built before the insert.
      if (node.attrs == null)
        node.createDefaultValueAttrList();

      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }

    // Update the phy's CPE attrs
    CSPseudoDeviceData cpe;
    // The parent must be a physical carrying data; otherwise the cast or the setters below fail at
    // run time.
    cpe = (CSPseudoDeviceData) node.data;

    CSPhysicalData phy;
    phy = (CSPhysicalData) node.parent.data;

    // The CPE's key, type name and id string are copied onto the parent physical, which is written
    // only when one of those three attributes changed.
    phy.setCpeKey(cpe.getInstanceKey().getCurrentValue());
    phy.setCpeObjType(cpe.getHandle().getTypeAsString());
    phy.setCpeDescription(cpe.getCpeIdString());

    if (phy.getCpeKeyAttr().hasChanged() || phy.getCpeObjTypeAttr().hasChanged()
      || phy.getCpeDescriptionAttr().hasChanged())
    {
      oper.updateToDB(phy, ZMSRequestTypes.MODIFY);
    }
  }

  public void execute(CpeMgrCfgMgrNode node) throws CSSException
  {
    // CPE manager config profiles are matched by index under the device, then added or modified;
    // the next three handlers repeat this with their own id attribute.
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("CpeMgrCfgMgr_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(CpeMgrDnldServerNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("CpeMgrDnldServer_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(CpeMgrGlobalNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("CpeMgrGlobal_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(CpeMgrGroupNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter(node.createData().getHandle()
      .getTypeAsString());
    filter.setQueryElement("CpeMgrGroup_Id", Integer
      .toString(node.profileIndex));

    node.data = oper.getChild(device.data, filter);

    if (node.data == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      defaultModifyToDB(node);
    }
  }

  public void execute(EtherOamProfileNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    // The Ethernet OAM profile is a single record under the parent, found by type alone and then
    // added or modified.
    CSEntityData oamData = oper.getChild(node.parent.data, filter);

    try
    {
      if (oamData == null)
      {
        defaultAddToDB(node);
      }
      else
      {
        node.data = oamData;
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(EtherPhyNode node) throws CSSException
  {
    // For the listed card node names, the Ethernet physical is found or added directly by port and
    // ifType; every other parent goes through the generic PhyNode handler.
    if ( node.parent.getNodeName().equals("RprGigECardNode") ||
        node.parent.getNodeName().equals("RprGigEG2CardNode") ||
        node.parent.getNodeName().equals("RprFeGeCardNode")  ||
        node.parent.getNodeName().equals("RprFeGeNtCardNode") ||
        node.parent.getNodeName().equals("M100Adsl2PGigeCardNode") ||
        node.parent.getNodeName().equals("M100Adsl2PGigeCardNode") ||
        node.parent.getNodeName().equals("MX_1U_CardNode") ||
        node.parent.getNodeName().equals("GigeMalc100CardNode") )
      
    {
      node.createData();
      BaseFilter filter = new BaseFilter(node.data.getHandle()
        .getTypeAsString());
      filter.setQueryElement("ifTypePortId", Integer
        .toString(node.port));
      filter.setQueryElement("ifType", Integer
        .toString(node.ifType));

      CSEtherPhysicalData ether = (CSEtherPhysicalData) oper
        .getChild(node.parent.data, filter);

      try
      {

        if (ether == null)
        {
          defaultAddToDB(node);
          // Only a newly inserted Ethernet physical gets its line group entry updated on this
          // path.
          updateLineGroupEntry(node);
        }
        else
        {
          node.data = ether;
          defaultModifyToDB(node);
        }
      } // End try

      catch (SyntaxException sExp)
      {
        sExp.setNotFatal();
        droppedNodes.add(node);
        return;
      }
      catch (NodeNotFoundException nExp)
      {
        nExp.setNotFatal();
        droppedNodes.add(node);
        return;
      }
      catch (InvalidRecordException irE)
      {
        irE.setNotFatal();
        droppedNodes.add(node);
        return;
      }
    }
    else
    {
      // The generic handler catches its own drop exceptions and returns normally, so the MAU
      // update below still runs after such a drop.
      execute((PhyNode) node);
    }

    // The MAU record is synced after either path, except when one of the direct path's drop
    // catches returned early.
    updateMauPhysicalInfo(node);

  }

  public void execute(GponOnuSpecificProfileNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(NonAtmPhyNode node) throws CSSException
  {

    node.createData();
    // Non-ATM physicals are matched by port, sub-port, ifType and ifType extension, and looked up
    // under cardNodes[slot - 1] rather than under node.parent.
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    filter.setQueryElement("Physical_Id_2", Integer
      .toString(node.subPort));
    filter.setQueryElement("ifType", Integer
      .toString(node.ifType));
    filter.setQueryElement("ifTypeExtension", Integer
      .toString(node.ifTypeExt));

    CardNode cardNode = device.cardNodes[node.slot - 1];
    CSPhysicalData phyData = (CSPhysicalData) oper.getChild(cardNode.data, filter);

    try
    {
      if (phyData == null)
      {
        defaultAddToDB(node);

        // On add, the line group entry and the add event happen only when lgId is positive.
        if (node.lgId > 0)
        {
          updateLineGroupEntry(node);
          oper.sendCSAddEvent(node.data);
        }
      }
      else
      {
        node.data = phyData;

        // A bond physical whose stored ifType extension differs from the node's is recreated
        // through modifyBondGroupType instead of being modified in place.
        if (node.ifTypeExt != phyData.getIfTypeExtension().getCurrentValue() &&
                (node.getNodeName().equals("N2NBond_Physical") || node.getNodeName().equals("EFMBond_Physical")) )
        {
          modifyBondGroupType(node);
        }
        else
        {
          defaultModifyToDB(node);

          if (node.lgId > 0)
          {
            updateLineGroupEntry(node);
          }
        }
      }

      // The test uses the record's handle type, so it also covers a record that came back from the
      // lookup.
      if (node.data.getHandle().getTypeAsString().equals("Ether_Physical"))
      {
        updateMauPhysicalInfo(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(AtmPhyNode node) throws CSSException
  {
    node.createData();
    BaseFilter filter = new BaseFilter(node.data.getHandle().getTypeAsString());
    filter.setQueryElement("ifTypePortId", Integer
      .toString(node.port));
    filter.setQueryElement("ifType", Integer
      .toString(node.ifType));
    filter.setQueryElement("ifTypeExtension", Integer
      .toString(node.ifTypeExt));

    // ATM physicals are matched by port, ifType and ifType extension; the line group entry is
    // updated on both paths, but the add event is sent only on add.
    CSPhysicalData phyData = (CSPhysicalData) oper.getChild(node.parent.data, filter);

    try
    {
      if (phyData == null)
      {
        defaultAddToDB(node);
        updateLineGroupEntry(node);
        oper.sendCSAddEvent(node.data);
      }
      else
      {
        node.data = phyData;
        defaultModifyToDB(node);
        updateLineGroupEntry(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
  }

  public void execute(DsOneChanNode node) throws CSSException
  {
    // After the modify, the channel's name becomes the source of the system clock node with the
    // same ifIndex; getSystemClockNode must find one or a NullPointerException results.
    defaultModifyToDB(node);

    SystemClockNode clock = device
      .getSystemClockNode(node.ifIndex);
    clock.src = node.data.getName().getCurrentValue();
  }

  public void execute(SubDataConnNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(SubVoiceConnNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(SubscriberNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(SubVoiceEptNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(PppNode node) throws CSSException
  {
    // The PPP logical record is a single record under the device, found by type and then added or
    // modified.
    CSPppLogicalData ppp = (CSPppLogicalData) oper.getChild(device.data,
      new BaseFilter("Ppp_Logical"));
    if (ppp == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      node.data = ppp;
      defaultModifyToDB(node);
    }
  }

  public void execute(PppAuthNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("PppAuth");
    // PPP auth records are matched by id; the next two handlers match LCP by ifIndex and NCP by IP
    // ifIndex, each under the device.
    filter.setQueryElement("id", node.authId + "");
    CSPppAuthData auth = (CSPppAuthData) oper.getChild(device.data, filter);
    if (auth == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      node.data = auth;
      defaultModifyToDB(node);
    }
  }

  public void execute(PppLcpNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("PppLcp");
    filter.setQueryElement("ifIndex", node.ifIndex + "");
    CSPppLcpData lcp = (CSPppLcpData) oper.getChild(device.data, filter);
    if (lcp == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      node.data = lcp;
      defaultModifyToDB(node);
    }
  }

  public void execute(PppNcpNode node) throws CSSException
  {
    BaseFilter filter = new BaseFilter("PppNcp");
    filter.setQueryElement("ipIfIndex", node.ipIfIndex + "");
    CSPppNcpData ncp = (CSPppNcpData) oper.getChild(device.data, filter);
    if (ncp == null)
    {
      defaultAddToDB(node);
    }
    else
    {
      node.data = ncp;
      defaultModifyToDB(node);
    }
  }

  public void execute(RprConfigNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpSlaGlobalNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpSlaCosActionNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpSlaCosMapNode node) throws CSSException
  {
    defaultExecute(node);
  }

  public void execute(IpSlaStaticPathNode node) throws CSSException
  {
    defaultExecute(node);
  }

  /**
   * Batch form for a Vector: each non-null element is dispatched through node.execute(this), with
   * throttling, progress events and error triage around each call.
   */
  public void execute(Vector nodes) throws CSSException
  {

    TreeNode node = null;

    for (int i = 0; i < nodes.size(); i++)
    {
      try
      {
        node = (TreeNode) nodes.get(i);

        if (node != null)
        {
          int pauseTime = CSSBaseOper.getPauseTime();

          if (pauseTime > 0)
          {
            // The pause counter is a field shared by every batch method, so throttling spans
            // batches; with N records between pauses, the thread sleeps after every N-th node and
            // resets the counter. Nothing is counted while the pause time is 0.
            numRecordsSincePause++;

            if (numRecordsSincePause
              % CSSBaseOper.getNumRecordsBetweenPauses() == 0)
            {
              try
              {
                Thread.sleep(pauseTime);
              }
              catch (Exception e)
              {
              }

              numRecordsSincePause = 0;
              Debug.trace("ConfigSyncService", 3,
                "Pausing config sync for " + pauseTime + ".  Node = " + node);
            }
          }

          // The message includes the batch size and node type; identical messages are suppressed
          // through lastProgressMsg, and allocation id nodes never send one.
          String msg = "Updating " + nodes.size() + " " + node.getNodeName()
            + " @ " + curEventMsg;
          if (!msg.equals(lastProgressMsg)
            && !node.getNodeName().equals("GponAllocIdNode"))
          {
            oper.sendProgressEvent(msg);
            lastProgressMsg = msg;
          }

          Debug.trace("ConfigSyncService", 3,
            "execute: " + node);
          // Double dispatch: the node calls back into the execute overload here that matches its
          // own type.
          node.execute(this);
        }
      }
      catch (CSSException exp)
      {
        // A fatal exception blames this node only if no poison node is set yet, so the first
        // failure keeps the blame, and the rethrow ends the batch.
        if (exp.isFatal())
        {
          if (oper.poisonNode == null)
          {
            Debug.trace("ConfigSyncService", 1, exp + " occurred while executing " + node);
            oper.poisonNode = node;
          }
          throw exp;
        }
        // A non-fatal exception is traced, the node is dropped and the loop carries on with the
        // next element.
        Debug.trace("ConfigSyncService", 1, exp
          + " caused the following node to be dropped: " + node);
        Debug.katch("ConfigSyncService", exp);
        droppedNodes.add(node);
      }
      catch (RuntimeException rExp)
      {
        // A RuntimeException follows the same first-blame rule and always ends the batch.
        if (oper.poisonNode == null)
        {
          Debug.trace("ConfigSyncService", 1, rExp
            + " occurred while executing " + node);
          Debug.katch("ConfigSyncService", rExp);
          oper.poisonNode = node;
        }
        throw rExp;
      }
    }
  }

  public void execute(Hashtable ht) throws CSSException
  {
    TreeNode node = null;

    // Same loop over the Hashtable's values; their order follows the table's enumeration, not
    // insertion.
    for (Enumeration nodes = ht.elements(); nodes.hasMoreElements();)
    {
      try
      {
        node = (TreeNode) nodes.nextElement();

        if (node != null)
        {
          int pauseTime = CSSBaseOper.getPauseTime();

          if (pauseTime > 0)
          {
            numRecordsSincePause++;

            if (numRecordsSincePause
              % CSSBaseOper.getNumRecordsBetweenPauses() == 0)
            {
              try
              {
                Thread.sleep(pauseTime);
              }
              catch (Exception e)
              {
              }

              numRecordsSincePause = 0;
              Debug.trace("ConfigSyncService", 3,
                "Pausing config sync for " + pauseTime + ".  Node = " + node);
            }
          }

          String msg = "Updating " + ht.size() + " " + node.getNodeName()
            + " @ " + curEventMsg;
          if (!msg.equals(lastProgressMsg)
            && !node.getNodeName().equals("GponAllocIdNode"))
          {
            oper.sendProgressEvent(msg);
            lastProgressMsg = msg;
          }

          Debug.trace("ConfigSyncService", 3,
            "execute: " + node);
          node.execute(this);
        }
      }
      catch (CSSException exp)
      {
        if (exp.isFatal())
        {
          if (oper.poisonNode == null)
          {
            Debug.trace("ConfigSyncService", 1, exp + " occurred while executing " + node);
            oper.poisonNode = node;
          }
          throw exp;
        }
        Debug.trace("ConfigSyncService", 1, exp
          + " caused the following node to be dropped: " + node);
        Debug.katch("ConfigSyncService", exp);
        droppedNodes.add(node);
      }
      catch (RuntimeException rExp)
      {
        if (oper.poisonNode == null)
        {
          Debug.trace("ConfigSyncService", 1, rExp + " occurred while executing " + node);
          Debug.katch("ConfigSyncService", rExp);
          oper.poisonNode = node;
        }
        throw rExp;
      }
    }
  }

  public void execute(Object[] nodes) throws CSSException
  {

    // Same loop for an array; null slots are skipped without counting toward the pause, and the
    // progress message omits the batch size.
    boolean sendEvent = true;
    String msg = null;

    for (int i = 0; i < nodes.length; i++)
    {
      try
      {
        if (nodes[i] != null)
        {
          int pauseTime = CSSBaseOper.getPauseTime();

          if (pauseTime > 0)
          {
            numRecordsSincePause++;

            if (numRecordsSincePause
              % CSSBaseOper.getNumRecordsBetweenPauses() == 0)
            {
              try
              {
                Thread.sleep(pauseTime);
              }
              catch (Exception e)
              {
              }

              numRecordsSincePause = 0;
              Debug.trace("ConfigSyncService", 3,
                "Pausing config sync for " + pauseTime + ".  Node = "
                  + nodes[i]);
            }
          }

          if (sendEvent)
          {
            msg = "Updating " + ((TreeNode) nodes[i]).getNodeName() + " @ "
              + curEventMsg;
            if (!msg.equals(lastProgressMsg)
              && !((TreeNode) nodes[i]).getNodeName().equals("GponAllocIdNode"))
            {
              oper.sendProgressEvent(msg);
              lastProgressMsg = msg;
            }
          }

          Debug.trace("ConfigSyncService", 3,
            "execute: " + nodes[i]);

          ((TreeNode) nodes[i]).execute(this);
        }
      }
      catch (CSSException exp)
      {
        if (exp.isFatal())
        {
          if (oper.poisonNode == null)
          {
            Debug.trace("ConfigSyncService", 1, exp + " occurred while executing " + nodes[i]);
            oper.poisonNode = (TreeNode) nodes[i];
          }
          throw exp;
        }
        Debug.trace("ConfigSyncService", 1, exp
          + " caused the following node to be dropped: " + nodes[i]);
        Debug.katch("ConfigSyncService", exp);
        droppedNodes.add(nodes[i]);
      }
      catch (RuntimeException rExp)
      {
        if (oper.poisonNode == null)
        {
          Debug.trace("ConfigSyncService", 1, rExp
            + " occurred while executing " + nodes[i]);

          Debug.katch("ConfigSyncService", rExp);
          oper.poisonNode = (TreeNode) nodes[i];
        }
        throw rExp;
      }
    }
  }

  public void execute(Collection nodes) throws CSSException
  {

    boolean sendEvent = true;
    String msg = null;
    TreeNode node = null;

    // Same loop for a Collection; each element is cast before the try, so only failures from the
    // pause, progress and execute steps reach the handlers below.
    for (Iterator it = nodes.iterator(); it.hasNext();)
    {
      node = (TreeNode) it.next();
      try
      {
        int pauseTime = CSSBaseOper.getPauseTime();

        if (pauseTime > 0)
        {
          numRecordsSincePause++;

          if (numRecordsSincePause % CSSBaseOper.getNumRecordsBetweenPauses() == 0)
          {
            try
            {
              Thread.sleep(pauseTime);
            }
            catch (Exception e)
            {
            }

            numRecordsSincePause = 0;
            Debug.trace("ConfigSyncService", 3,
              "Pausing config sync for " + pauseTime + ".  Node = " + node);
          }
        }

        if (sendEvent)
        {
          msg = "Updating " + node.getNodeName() + " @ " + curEventMsg;
          if (!msg.equals(lastProgressMsg)
            && !node.getNodeName().equals("GponAllocIdNode"))
          {
            oper.sendProgressEvent(msg);
            lastProgressMsg = msg;
          }
        }

        Debug.trace("ConfigSyncService", 3, "execute: " + node);

        node.execute(this);

      }
      catch (CSSException exp)
      {
        if (exp.isFatal())
        {
          if (oper.poisonNode == null)
          {
            Debug.trace("ConfigSyncService", 1, exp + " occurred while executing " + node);
            oper.poisonNode = node;
          }
          throw exp;
        }
        Debug.trace("ConfigSyncService", 1, exp
          + " caused the following node to be dropped: " + node);
        Debug.katch("ConfigSyncService", exp);
        droppedNodes.add(node);
      }
      catch (RuntimeException rExp)
      {
        if (oper.poisonNode == null)
        {
          Debug.trace("ConfigSyncService", 1, rExp
            + " occurred while executing " + node);
          Debug.katch("ConfigSyncService", rExp);
          oper.poisonNode = node;
        }
        throw rExp;
      }
    }
  }

  /*****************************************************************************
   * HELPER FUNCTIONS *
   ****************************************************************************/

  /**
   * Execute an add child operation in the database for the specified node
   * 
   * @param node
   * @throws CSSException
   */
  private void defaultAddToDB(TreeNode node) throws CSSException
  {
    // If we have aborted, then abort the operation now.

    oper.getBaseOper().abortIfNecessary();

    // After the abort check, the record is built from the node, the node is refreshed from it, and
    // the record returned by the insert replaces node.data, so later instance-key reads see the
    // result of the write.
    oper.createData(node);
    node.updateAttrs();
    node.data = oper.updateToDB(node.data, ZMSRequestTypes.ADD);
  }

  /**
   * Execute a modify node operation in the database for the specified node
   * 
   */
  private void defaultModifyToDB(TreeNode node) throws CSSException
  {
    // If we have aborted, then abort the operation now.

    oper.getBaseOper().abortIfNecessary();

    /*
     * If node has no data associated in the DB, then we cant process it
     */

    if (node.data == null)
    {
      throw new NodeNotFoundException(node.getNodeName());
    }

    // The node's attributes are merged into its record and the node refreshed; the write happens
    // only when a column-backed attribute changed.
    oper.updateData(node);
    node.updateAttrs();

    /*
     * If the attributes have actually been updated then update in the database.
     * Otherwise, the action code is reset.
     */

    if (hasDatabaseAttributeValueChanged(node.data))
    {
      node.data = oper.updateToDB(node.data,
        ZMSRequestTypes.MODIFY);
    }
    else
    {
      // With nothing to write, the action becomes 0, which execute(IpNode) counts as unchanged.
      node.action = 0;
    }
  }

  /*
   * Modify bond group type
   */
  private void modifyBondGroupType(PhyNode node) throws CSSException
  {
    // Bond group data is converted between the two bond types when the ifType extension changes; a
    // node without data is left alone.
    if (node.data == null) return;

    CSBondGroupPhysicalData bgData = (CSBondGroupPhysicalData) node.data;
    BondGroupPhysicalHandle bgH = (BondGroupPhysicalHandle) bgData
      .getHandle();

    int newIfTypeExtension = node.ifTypeExt;

    /* delete old entry and transfer the handle value to a new entry */

    // Change the handle to a new type handle

    CSBondGroupPhysicalData newBgData = null;

    // Extension value 20 selects the N2N bond handle and data; any other value selects EFM. The
    // parent card handle, group and handle id are carried over.
    if ( newIfTypeExtension == 20)
    {
      N2NBondPhysicalHandle newBgH = new N2NBondPhysicalHandle(
        (CardHandle) bgH.getParentHandle(), bgH.getGroup(), bgH.getHandleId());
      newBgData = new CSN2NBondPhysicalData(bgData);

      newBgData.setHandle(newBgH);
    }
    else
    {
      EFMBondPhysicalHandle newBgH = new EFMBondPhysicalHandle(
        (CardHandle) bgH.getParentHandle(), bgH.getGroup(), bgH.getHandleId());
      newBgData = new CSEFMBondPhysicalData(bgData);

      newBgData.setHandle(newBgH);
    }

    newBgData.setIfTypeExtension(newIfTypeExtension);
    ArrayList bgList = new ArrayList();
    bgList.add(newBgData);

    // The copy built from the stored record, under its new type, is deleted as a one-element list;
    // defaultAddToDB then inserts a fresh record built from the node.
    oper.updateToDB(bgList, ZMSRequestTypes.DELETE);

    defaultAddToDB(node);
    if (node.lgId > 0)
    {
      updateLineGroupEntry(node);
    }

    // The add event is sent for the re-created record, after any line group entry update.
    oper.sendCSAddEvent(node.data);

  }

  private void updateMauPhysicalInfo(PhyNode node) throws CSSException
  {
    // The MAU record is matched by physicalIfIndex equal to the physical's ifIndex under the
    // parent; when none exists nothing happens.
    BaseFilter filter = new BaseFilter("MAU_Physical");
    filter.setQueryElement("physicalIfIndex", Integer
      .toString(node.ifIndex));

    CSEntityData mau = oper.getChild(node.parent.data, filter);

    if (mau != null)
    {
      // The physical node's attributes are merged into the MAU record, which is written only when
      // a column-backed attribute changed.
      oper.updateData(mau, node.attrs, false);

      if (hasDatabaseAttributeValueChanged(mau))
      {
        oper.updateToDB(mau, ZMSRequestTypes.MODIFY);
      }
    }
  }

  private void addLineGroupEntryToDB(PhyNode node, LgNode lgNode)
    throws CSSException
  {
    // The entry's handle takes its group id from the line group handle and uses that handle as
    // parent; lgNode and its data must be non-null.
    LineGroupHandle lineHandle = (LineGroupHandle) lgNode.data.getHandle();
    LineGroupEntryHandle handle = new LineGroupEntryHandle();
    handle.setGroupId(lineHandle.getGroupId().getCurrentValue());
    handle.setParentHandle(lineHandle);

    CSLineGroupEntryData lgEntry = new CSLineGroupEntryData(handle);
    lgEntry.createAllAttributes();
    // The entry links the physical both by ifIndex and by instance key; the key is read from
    // node.data, so the physical must already be written or loaded.
    lgEntry.setPhysicalIfIndex(node.ifIndex);
    lgEntry.setPhysicalKey(((CSPhysicalData) node.data).getInstanceKey()
      .getCurrentValue());

    lgEntry = (CSLineGroupEntryData) oper.updateToDB(lgEntry,
      ZMSRequestTypes.ADD);
  }

  private void updateLineGroupEntry(PhyNode node) throws CSSException
  {

    Debug.trace("ConfigSyncService", 3, "updating "
      + "lineGroup for " + node);

    // The line group node comes from node.lgId; when it cannot be found the InvalidRecordException
    // below is what makes the callers drop the node.
    LgNode lgNode = device.getLgNode(node.lgId);

    if (lgNode == null)
    {
      throw new InvalidRecordException("Can not find lineGroup Node for node "
        + node + ".  LineGroupId=" + node.lgId);
    }

    BaseFilter filter = new BaseFilter("LineGroupEntry");
    // Any entry under the device whose physicalKey matches this physical is found, whichever line
    // group it belongs to.
    filter.setQueryElement("physicalKey", node.data.getInstanceKey()
      .getCurrentValueAsString());

    CSLineGroupEntryData lgEntry = (CSLineGroupEntryData) oper
      .getChild(device.data, filter);

    if (lgEntry != null)
    { // Check if parent ids are equal

      LineGroupHandle lgH = (LineGroupHandle) lgEntry.getEntityHandle()
        .getParentHandle();

      // An entry under the same line group is refreshed with the current ifIndex and key and
      // written only if changed.
      if (lgNode.data.getHandle().equals(lgH))
      {
        lgEntry.setPhysicalIfIndex(node.ifIndex);
        lgEntry.setPhysicalKey(((CSPhysicalData) node.data)
          .getInstanceKey().getCurrentValue());
        if (hasDatabaseAttributeValueChanged(lgEntry))
        {
          lgEntry = (CSLineGroupEntryData) oper.updateToDB(lgEntry,
            ZMSRequestTypes.MODIFY);
        }
      }
      else
      {
        // Entry has changed from one linegroup to another.
        // Delete old entry and create new one
        oper.updateToDB(lgEntry, ZMSRequestTypes.DELETE);

        addLineGroupEntryToDB(node, lgNode);
      }
    }
    else
    {
      // Add an entry in the lineGroupentry table
      addLineGroupEntryToDB(node, lgNode);
    }
  }

  /**
   * Execute an add or modify operation depending on action code
   * 
   */
  public void defaultExecute(TreeNode node) throws CSSException
  {
    // ADD inserts and any other action modifies; syntax, not-found and invalid-record failures
    // make the exception non-fatal and drop the node, while other CSSExceptions and
    // RuntimeExceptions are rethrown.
    try
    {
      if (node.action == ZMSRequestTypes.ADD)
      {
        defaultAddToDB(node);
      }
      else
      {
        defaultModifyToDB(node);
      }
    }
    catch (SyntaxException sExp)
    {
      sExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (NodeNotFoundException nExp)
    {
      nExp.setNotFatal();
      droppedNodes.add(node);
    }
    catch (InvalidRecordException irE)
    {
      irE.setNotFatal();
      droppedNodes.add(node);
    }
    catch (CSSException nExp)
    {
      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
    catch (RuntimeException nExp)
    {
      if (oper.poisonNode != null)
      {
        oper.poisonNode = node;
      }

      throw nExp;
    }
  }

  public void printHT(Hashtable ht)
  {
    for (Enumeration enm = ht.keys(); enm.hasMoreElements();)
    {
      Object key = enm.nextElement();
      System.out.print("key=" + key.toString());
      System.out.println(" element=" + ht.get(key).toString());
    }

  }

  public void loadT1Chans(Ds3TdmPhyNode node) throws CSSException
  {
    DsOneChanNode chan = null;

    // T1 channel records are listed under the grandparent by the DS3's lgId; each record whose
    // channel number matches a child channel node gets attached and marked MODIFY, and unmatched
    // records are ignored.
    BaseFilter filter = new BaseFilter("T1_Channel");
    filter.setQueryElement("lineGroupId", node.lgId + "");

    CSEntityData[] chanData = oper.listChildren(node.parent.parent.data,
      filter);
    for (int i = 0; i < chanData.length; i++)
    {
      int chanNumber = ((CST1ChannelData) chanData[i])
        .getChannelNumber().getCurrentValue();
      chan = node.getDsOneChanNode(chanNumber);

      if (chan != null)
      {
        chan.data = chanData[i];
        chan.action = ZMSRequestTypes.MODIFY;
      }
    }
  }
    public void loadOltOnu(OltPhyNode node) throws CSSException
    {
        OltOnuPhyNode oltOnu = null;
        // Each stored ONU record under the OLT port is matched to a child node by its handle id,
        // used as the sub-port.
        BaseFilter filter = new BaseFilter("OltOnu_Physical");
        
        CSEntityData[] oltOnus = oper.listChildren(node.data, filter);

        for (int i = 0; i < oltOnus.length; i++)
        {
            int subPort =  ((CSOltOnuPhysicalData)oltOnus[i]).getEntityHandle().getHandleId();
            oltOnu = node.getOltOnuPhyNode(subPort);

            if (oltOnu == null)
            {
                // A stored ONU without a matching child node stops the loop with
                // NodeNotFoundException; ONUs matched before it keep their data.
                throw new NodeNotFoundException("OltOnuPhyNode");
            }

            oltOnu.data = oltOnus[i];
            oltOnu.action = ZMSRequestTypes.MODIFY;
        }
    }
    
  public ArrayList getDroppedNodes()
  {
    return droppedNodes;
  }

    private CSEntityData[] getMultipleLineGroups(CSEntityData deviceData, int lgId) throws CSSException
    {
        BaseFilter filter = new BaseFilter("LineGroup");
        filter.setQueryElement("ifIndex", String.valueOf(lgId));

        // Returns every line group under the device with this ifIndex, whereas getChild in the
        // caller yields a single record or null.
        return oper.getChildren(deviceData, filter);
    }

    private CSLineGroupData getValidLineGroup(CSEntityData[] lineGroups, CSEntityData deviceData, int lgId) throws CSSException
    {
        // An empty list gives null and a single match is returned as it is, with no cleanup.
        if ( lineGroups.length == 0 ) return null;

        if ( lineGroups.length == 1 ) return (CSLineGroupData)lineGroups[0];

        CSPhysicalData validPhysicalData = null;
        CSLineGroupData validLineGroupData = null;

        for( int i = 0 ; i < lineGroups.length ; i++ )
        {
            CSLineGroupData lgData = (CSLineGroupData)lineGroups[i];

            // For each candidate, the physical, line group entry and ATM record that refer to it
            // are looked up under the device.
            BaseFilter filter = new BaseFilter("Physical");
            filter.setQueryElement("lineGroupKey", lgData.getInstanceKey().getCurrentValueAsString());
            CSPhysicalData phyData = (CSPhysicalData)oper.getChild(deviceData, filter);

            filter = new BaseFilter("LineGroupEntry");
            filter.setQueryElement("LineGroup_Id", lgData.getInstanceKey().getCurrentValueAsString());
            CSLineGroupEntryData lgEntryData = (CSLineGroupEntryData)oper.getChild(deviceData, filter);

            filter = new BaseFilter("ATM_Logical");
            filter.setQueryElement("lineGroupKey", lgData.getInstanceKey().getCurrentValueAsString());
            CSATMLogicalData atmData = (CSATMLogicalData)oper.getChild(deviceData, filter);

            // Candidates without a physical are deleted; among those with one, the last in list
            // order becomes the result.
            if (phyData == null)
            {
                oper.updateToDB(lgData, ZMSRequestTypes.DELETE);
            }
            else
            {
                validLineGroupData = lgData;
                validPhysicalData = phyData;
            }

            // The entry and ATM record of every candidate, including the chosen one, are deleted.
            if ( lgEntryData != null )
            {
                oper.updateToDB(lgEntryData, ZMSRequestTypes.DELETE);
            }

            if ( atmData != null )
            {
                oper.updateToDB(atmData, ZMSRequestTypes.DELETE);
            }
        }

        /*
         * this is the case that all lineGroups are invalid
         */
        if ( validPhysicalData == null || validLineGroupData == null ) return null;

        /*
         * create a valid LineGroupEntry for valid physical
         */
        LineGroupHandle lineHandle = (LineGroupHandle)validLineGroupData.getHandle();
        // Worked example: candidates A (no physical), B and C (each with one). A is deleted, the
        // entries and ATM records of all three go, C is chosen, and one new entry links C to its
        // physical.
        LineGroupEntryHandle handle = new LineGroupEntryHandle();
        handle.setGroupId(lineHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(lineHandle);

        CSLineGroupEntryData lgEntryData = new CSLineGroupEntryData(handle);
        lgEntryData.createAllAttributes();
        lgEntryData.setPhysicalIfIndex(validPhysicalData.getIfIndex().getCurrentValue());
        lgEntryData.setPhysicalKey(validPhysicalData.getInstanceKey().getCurrentValue());

        oper.updateToDB(lgEntryData, ZMSRequestTypes.ADD);

        return validLineGroupData;
    }

  private boolean hasDatabaseAttributeValueChanged(CSEntityData data)
  {
    // A null record counts as unchanged.
    if (data == null) return false;

    EntityHandle handle = data.getEntityHandle();
    String objectName = handle.getObjectName();

    // The metadata table name is built from the object name, e.g. object "Card" gives "CSCardMD".
    String htName = "CS" + objectName + "MD";

    Hashtable mdHT = (Hashtable) MetaDataCache.get(htName);
    // Without cached metadata the record's own hasChanged result decides.
    if (mdHT == null) return data.hasChanged();

    Hashtable attrList = data.makeDataAttrList();

    for (Iterator iter = attrList.values().iterator(); iter.hasNext();)
    {
      ZAnyType any = (ZAnyType) iter.next();

      // A changed attribute counts only when its metadata has a non-empty column name, so changes
      // to attributes without a column never trigger a write.
      if (any.hasChanged())
      {
        DSMetaData attrMD = (DSMetaData) mdHT.get(any.getAttrName());
        if (attrMD != null && attrMD.getColumnName() != null
          && attrMD.getColumnName().length() > 0) { return true; }
      }
    }

    return false;
  }

  private PhyNode getPatBindPhyNode(CardNode cardNode, int phyPort, int subPort)
  {
    PhyNode phyNode = null;

    // GPON cards (by name or type 10500) look up the physical with type values 1 and 27 plus the
    // sub-port.
    if (cardNode.getNodeName().equals("Gpon Card") ||cardNode.cardDorvovanType == 10500)
    {
      phyNode = cardNode
        .getPhyNode(phyPort, 1,
          27, subPort );
    }
    else
    {
      // Other cards try type pairs (1, 22), (1, 20), (97, 0) and (6, 0) in that order; the first
      // non-null match wins, and null means none fitted.
      phyNode = cardNode.getPhyNode(phyPort,
        1,
        22);

      if (phyNode == null)
      {
        phyNode = cardNode.getPhyNode(phyPort,
          1,
          20);
      }

      if (phyNode == null)
      {
        phyNode = cardNode.getPhyNode(phyPort,
          97, 0);
      }

      if (phyNode == null)
      {
        phyNode = cardNode.getPhyNode(phyPort, 6, 0);
      }
    }

    return phyNode;
  }

    public void execute(PhysicalPortDescriptionNode node) throws CSSException
    {
        defaultExecute(node);
    }

    /**
     * Progress label suffix; null until a card is handled, so earlier batch messages end with "@
     * null".
     */
    protected String curEventMsg = null;
    /**
     * One-shot flags that let the first clock or PWE config node run the matching device
     * reconciler step for this instance.
     */
    protected boolean reconcileSystemClock = true;
    protected boolean reconcilePweStdConfig = true;
    /**
     * Set in execute(DeviceNode); the clock and PWE handlers call it, so they need the device node
     * handled first.
     */
    protected DeviceReconciler devRecon = null;

    /**
     * Last progress message sent by any batch method, so a repeat of the same message is not sent
     * again.
     */
    private String lastProgressMsg = "";
    /**
     * Node counter for throttling; incremented only while a pause time is configured and reset to
     * 0 after each sleep.
     */
    private int numRecordsSincePause = 0;

}
