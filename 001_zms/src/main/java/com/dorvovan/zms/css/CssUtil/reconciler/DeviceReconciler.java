/*
 * Matches a device's stored configuration records against the in-memory DeviceNode tree, one
 * record kind at a time. Most reconcile methods follow the same steps. They load the stored
 * records of one kind with loadChildren and look each one up in the tree by its key fields. On a
 * hit they attach the record to the node as its data, set the node's action to MODIFY and null
 * that array slot, so the array holds only unmatched records when it is handed to delete.
 * reconcile() runs the passes in a fixed order, with optional pauses before the bridge, subscriber
 * and voice endpoint stages. Unmatched ATM cross-connects also clear the link on their VCL or VPL
 * nodes, and unmatched PAT and IP records clear the CPE fields on the physical their address
 * points to.
 */
package com.dorvovan.zms.css.CssUtil.reconciler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAccessListData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBulkStatsCollectionData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrDnldServerData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.cs.CsData.CSCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDHCPGroupData;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cs.CsData.CSIpFilterStmtData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosActionData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosMapData;
import com.dorvovan.zms.cs.CsData.CSIpSlaGlobalData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cs.CsData.CSMaliciousCallerData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.cs.CsData.CSRemoteSwUpgradeData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSSystemClockData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.cs.CsData.CSUnnumberedIpRefData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeSipDialPlanData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoAclData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVideoData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipFeaturesData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipMediaData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupEntryNode;
import com.dorvovan.zms.css.CssTree.card.CardGroupNode;
import com.dorvovan.zms.css.CssTree.card.CardNode;
import com.dorvovan.zms.css.CssTree.card.MalcUlcsCardNode;
import com.dorvovan.zms.css.CssTree.card.UlcCardNode;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.AccessListNode;
import com.dorvovan.zms.css.CssTree.device.AtmCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.AtmTrafContainerNode;
import com.dorvovan.zms.css.CssTree.device.AtmTrafDescNode;
import com.dorvovan.zms.css.CssTree.device.AtmVpCrossConnNode;
import com.dorvovan.zms.css.CssTree.device.BridgeCfgGroupNode;
import com.dorvovan.zms.css.CssTree.device.BulkStatsCollectionNode;
import com.dorvovan.zms.css.CssTree.device.CardDefaultNode;
import com.dorvovan.zms.css.CssTree.device.CommunityNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.device.Dscp2CosNode;
import com.dorvovan.zms.css.CssTree.device.GponOnuGenericProfileNode;
import com.dorvovan.zms.css.CssTree.device.GponOnuMeProfileNode;
import com.dorvovan.zms.css.CssTree.device.IsdnSigNode;
import com.dorvovan.zms.css.CssTree.device.IuaServerNode;
import com.dorvovan.zms.css.CssTree.device.MaliciousCallerNode;
import com.dorvovan.zms.css.CssTree.device.McastControlListsNode;
import com.dorvovan.zms.css.CssTree.device.MtacNode;
import com.dorvovan.zms.css.CssTree.device.MulticastMapNode;
import com.dorvovan.zms.css.CssTree.device.PATNode;
import com.dorvovan.zms.css.CssTree.device.PhysicalPortDescriptionNode;
import com.dorvovan.zms.css.CssTree.device.PortAccessControlNode;
import com.dorvovan.zms.css.CssTree.device.RadiusClientNode;
import com.dorvovan.zms.css.CssTree.device.SipDialPlanNode;
import com.dorvovan.zms.css.CssTree.device.SystemClockNode;
import com.dorvovan.zms.css.CssTree.device.TrapConfigNode;
import com.dorvovan.zms.css.CssTree.device.UnnumberedIpRefNode;
import com.dorvovan.zms.css.CssTree.device.VideoMulticastSourceNode;
import com.dorvovan.zms.css.CssTree.device.VideoSystemConfigNode;
import com.dorvovan.zms.css.CssTree.device.VoipServerNode;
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
import com.dorvovan.zms.css.CssTree.ip.DHCPGroupNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPHostNode;
import com.dorvovan.zms.css.CssTree.ip.DHCPSubnetNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterSpecNode;
import com.dorvovan.zms.css.CssTree.ip.IpFilterStmtNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosActionNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaCosMapNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaGlobalNode;
import com.dorvovan.zms.css.CssTree.ipsla.IpSlaStaticPathNode;
import com.dorvovan.zms.css.CssTree.logical.Aal2ElcpNode;
import com.dorvovan.zms.css.CssTree.logical.Aal2PvcNode;
import com.dorvovan.zms.css.CssTree.logical.AtmCidNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVpiNode;
import com.dorvovan.zms.css.CssTree.logical.AtmVplNode;
import com.dorvovan.zms.css.CssTree.logical.CesNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.logical.OtherPvcNode;
import com.dorvovan.zms.css.CssTree.logical.PvcNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrCfgMgrNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrDnldServerNode;
import com.dorvovan.zms.css.CssTree.profile.CpeMgrGlobalNode;
import com.dorvovan.zms.css.CssTree.profile.GponOnuSpecificProfileNode;
import com.dorvovan.zms.css.CssTree.profile.GponTrafficNode;
import com.dorvovan.zms.css.CssTree.profile.PweStdConfigNode;
import com.dorvovan.zms.css.CssTree.profile.RemoteSwUpgradeNode;
import com.dorvovan.zms.css.CssTree.profile.UlcConfigNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceConnNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubVoiceEptNode;
import com.dorvovan.zms.css.CssTree.subscriber.SubscriberNode;

/**
 * Reconciler for the device root; loadChildren, delete, oper and baseNode are inherited from the
 * Reconciler base class and used by every pass below.
 */
public final class DeviceReconciler extends Reconciler {
	
    /**
     * Every method below reads the tree by casting baseNode to DeviceNode, so the node given here
     * is the device whose subtree is reconciled.
     */
    public DeviceReconciler(ActionOper oper, DeviceNode node) {
		super(oper, node);
	}
    
	/**
	 * Matches card records to card nodes by slot index. A node in the record's slot counts as a
	 * match only when isCardMatch also agrees on both type fields.
	 */
	public void reconcileCards() throws UpdateException {
		CSCardData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		CardNode node = null;
		CSEntityData[] dataList;
		int numDeleted = 0;

		// loadChildren returns the records as the generic entity type, so each element is cast to
		// the concrete data type inside the loop.
		dataList = loadChildren("Card");
		
		// A null result from loadChildren skips both the matching loop and the call to delete.
		// Every pass below follows the same rule.
		if(dataList != null) {
			//Set action for known cards
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCardData)dataList[i];
				
				// Cards that correspond to an EPON or GPON physical port
				// do not show up in the card tree.
				if (data.getHandle().getTypeAsString().equalsIgnoreCase("PlaceHolder_Card"))
				{
					// Nulling the slot before any lookup keeps placeholder cards out of both the
					// match and the list handed to delete.
					dataList[i] = null;
					continue;
				}

				// Card nodes are keyed by slot index alone. The type check that follows is what
				// tells a card of another kind in the same slot apart from the same card.
				node = device.getCardNode(data.getSlotIndex().getCurrentValue());

				if(node != null)
				{
					// On a match the stored record becomes the node's data and the node is marked
					// MODIFY. The slot is nulled so delete never sees it.
					if (isCardMatch(data, node)) {
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					} else {
						numDeleted++;
						// On a type mismatch the stored record stays in the list handed to delete.
						// The node is marked ADD, so the card in that slot is handled as a new
						// card rather than as a change to the stored one.
						node.action = ZMSRequestTypes.ADD;
					}
				}
				else {
					//This is a card that must have been created on the NE.
					numDeleted++;
				} 
			}
			
			// Only records with no node in their slot, or with a node of a different type, are
			// still non-null here.
			delete(dataList);
		}
	}

	/*
	 * Cards must be correct type. Def'n of matching depends if card is a
	 * special type
	 */
	private static boolean isCardMatch(CSCardData data, CardNode node) {
		
		// Both the Dorvovan type and the interface type must be equal. For example, a node with
		// types 5 and 1 against a record with types 5 and 2 is no match, and reconcileCards then
		// marks that node ADD.
		int cardDorvovanType = node.getCardDorvovanType();
		int cardInterfaceType = node.getCardInterfaceType();
		int zmsInterfaceType = data.getCardInterfaceType().getCurrentValue();
		int zmsCardDorvovanType = data.getCardDorvovanType().getCurrentValue();
		
		return (cardDorvovanType == zmsCardDorvovanType && cardInterfaceType == zmsInterfaceType);
	}

	/**
	 * Card groups are matched on the CG id field alone. A matched group takes the stored record
	 * and MODIFY, and the rest go to delete.
	 */
	public void reconcileCardGroups() throws UpdateException {
		CSCardGroupData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		CardGroupNode node = null;
		CSEntityData[] dataList = loadChildren("CardGroup");
		
		if(dataList != null) {
			//Set action for known card groups
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCardGroupData)dataList[i];
				
				node = device.getCardGroupNode(data.getCGId().getCurrentValue());

				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			
			delete(dataList);
		}
	}

	/**
	 * Entries are found in two steps: first the group by CG id, then the entry inside that group
	 * by slot index. A record whose group node is missing is not looked at further and stays in
	 * the list for delete.
	 */
	public void reconcileCardGroupEntrys() throws UpdateException {
		CSCardGroupEntryData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		CardGroupEntryNode node = null;
		CardGroupNode groupNode = null;
		CSEntityData[] dataList = loadChildren("CardGroupEntry");
		
		if(dataList != null) {
			//Set action for known card group entrys
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCardGroupEntryData)dataList[i];
				
				// The group is looked up in the device tree again rather than through the card
				// group records just reconciled, so this pass does not depend on
				// reconcileCardGroups having found the group.
				groupNode = device.getCardGroupNode(data.getCGId().getCurrentValue());
				
				if(groupNode != null) {
					node = groupNode.getCardGroupEntryNode(
						data.getSlotIndex().getCurrentValue());
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}
				}
			}
			delete(dataList);
		}
	}
	/**
	 * APS group configs are matched by their name field. Records with no node of that name go to
	 * delete.
	 */
	public void reconcileApsGroups() throws UpdateException {
		CSApsGroupConfigData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		ApsGroupNode node = null;
		CSEntityData[] dataList = 
			loadChildren("ApsGroupConfig");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSApsGroupConfigData)dataList[i];
				
				node = device.getApsGroupNode(data.getName().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * Gr303Ig records are matched by their name field through the device's Gr303Ig lookup.
	 */
	public void reconcileGR303Igs() throws UpdateException {
		CSGr303IgData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		Gr303IgNode node = null;
		CSEntityData[] dataList = loadChildren("Gr303_Ig");
		
		if(dataList != null)
		{		
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSGr303IgData)dataList[i];
				
				node = device.getGr303IgNode(data.getName().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				
			}
			
			delete(dataList);			
		}
	}
	/**
	 * V52Ig records are matched by their name field in the same way as the Gr303Ig pass.
	 */
	public void reconcileV52Igs() throws UpdateException {
		CSV52IgData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		V52IgNode node = null;
		CSEntityData[] dataList = loadChildren("V52_Ig");
		
		if(dataList != null)
		{		
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSV52IgData)dataList[i];
				
				node = device.getV52IgNode(data.getName().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				
			}
			
			delete(dataList);			
		}
	}
	/**
	 * Access lists are matched on the access list index through the device's getAcceeListNode
	 * lookup.
	 */
	public void reconcileAccessLists() throws UpdateException {
		CSAccessListData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		AccessListNode node = null;
		CSEntityData[] dataList = loadChildren("AccessList");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSAccessListData)dataList[i];
				node = device.getAcceeListNode(data.getAccessListIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * Multicast control lists are matched on their control id. This is the first pass reconcile()
	 * runs.
	 */
	public void reconcileMcastControlLists() throws UpdateException {
		CSMcastControlListsData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		McastControlListsNode node = null;
		CSEntityData[] dataList = 
			loadChildren("McastControlLists");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSMcastControlListsData)dataList[i];
				
				node = device.getMcastControlListsNode(data.getControlId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * Bridge config groups are matched on their group index.
	 */
	public void reconcileBridgeCfgGroup() throws UpdateException {
		CSBridgeCfgGroupData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		BridgeCfgGroupNode node = null;
		CSEntityData[] dataList = 
			loadChildren("BridgeCfgGroup");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSBridgeCfgGroupData)dataList[i];
				
				node = device.getBridgeCfgGroupNode(data.getGroupIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * Unnumbered IP references are matched on their IP index field.
	 */
	public void reconcileUnnumberedIpRef() throws UpdateException {
		CSUnnumberedIpRefData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		UnnumberedIpRefNode node = null;
		CSEntityData[] dataList = 
			loadChildren("UnnumberedIpRef");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSUnnumberedIpRefData)dataList[i];
				
				node = device.getUnnumberedIpRefNode(data.getIpIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * DHCP subnets are matched through a device getter on their index. DHCP groups and hosts
	 * further down read device maps directly instead.
	 */
	public void reconcileDHCPSubnets() throws UpdateException {
		CSDHCPSubnetData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		DHCPSubnetNode node = null;
		CSEntityData[] dataList = loadChildren("DHCPSubnet");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSDHCPSubnetData)dataList[i];
				node = device.getDHCPSubnetNode(data.getIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	/**
	 * IP filter specs are matched on the spec index. The statement pass looks spec nodes up in the
	 * tree again rather than reading anything this pass leaves behind.
	 */
	public void reconcileIpFilterSpecs() throws UpdateException {
		CSIpFilterSpecData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		IpFilterSpecNode node = null;
		CSEntityData[] dataList = 
			loadChildren("IpFilterSpec");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSIpFilterSpecData)dataList[i];
				
				node = device.getIpFilterSpecNode(data.getSpecIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	
	/**
	 * IP filter statements are found in two steps: the spec node by spec index, then the statement
	 * inside it by statement index. A statement whose spec node is missing stays in the list for
	 * delete.
	 */
	public void reconcileIpFilterStmts() throws UpdateException {
		CSIpFilterStmtData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		IpFilterSpecNode specNode = null;
		IpFilterStmtNode node = null;
		CSEntityData[] dataList = 
			loadChildren("IpFilterStmt");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSIpFilterStmtData)dataList[i];
				
				specNode = device.getIpFilterSpecNode(data.getSpecIndex().getCurrentValue());
				
				if(specNode != null) {			
					node = specNode.getIpFilterStmt(data.getStmtIndex().getCurrentValue());
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}
				}
			}
			delete(dataList);
		}
	}

	// This will only modify the records in the database. The delete of
	// the data happens when the record is rediscovered as a VCL. (Will
	// need to delete up above)
	public void reconcileAtmVcCCs() throws UpdateException {
		// VC cross-connects are matched on their index. An unmatched one is counted, and both its
		// endpoints, high then low, go to updateVcl with that index, so a VCL node still holding
		// the link loses it.
		CSCrossConnData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		AtmCrossConnNode node = null;
		CSEntityData[] dataList;
		int numDeleted = 0;
		
		dataList = loadChildren("ATMVcCrossConn");
		
		if(dataList != null) {
			//Set action for known VcCCs
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCrossConnData)dataList[i];
				node = device.getAtmVcCrossConnNode(data.getIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				else
				{
					//This is a vCC that must have been created on the NE.
					updateVcl(data.getHiIfIndex().getCurrentValue(), data.getHiVpi().getCurrentValue(), 
							  data.getHiVci().getCurrentValue(), data.getIndex().getCurrentValue());
				    updateVcl(data.getLowIfIndex().getCurrentValue(), data.getLowVpi().getCurrentValue(), 
							  data.getLowVci().getCurrentValue(), data.getIndex().getCurrentValue());
					numDeleted++;
				}
			}
			// The fourth argument carries the unmatched count and the others are zero. With 3
			// stored records of which 1 matched, 2 is reported under the VC Cross Conn label.
			oper.getUpdateInfo().add("VC Cross Conn", 0, 0, numDeleted, 0);
			delete(dataList);
		}
	}

	// This will only modify the records in the database. The delete of
	// the data happens when the record is rediscovered as a VPL. (Will
	// need to delete up above)
	public void reconcileAtmVpCCs() throws UpdateException {
		// VP cross-connects follow the same scheme with VPLs. updateVpl needs only the interface
		// index and the VPI of each side, since a VPL has no VCI.
		CSAtmVpCrossConnData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		AtmVpCrossConnNode node = null;
		CSEntityData[] dataList;
		int numDeleted = 0;
		
		dataList = loadChildren("AtmVpCrossConn");
		
		if(dataList != null) {
			//Set action for known VpCCs
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSAtmVpCrossConnData)dataList[i];
				node = device.getAtmVpCrossConnNode(data.getIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				else
				{
					//This is a VpCC that must have been created on the NE.
					
					//We want to update the VPL to remove this cross conn
					updateVpl(data.getHiIfIndex().getCurrentValue(), data.getHiVpi().getCurrentValue(), 
							  data.getIndex().getCurrentValue());
					
					updateVpl(data.getLowIfIndex().getCurrentValue(), data.getLowVpi().getCurrentValue(), 
							  data.getIndex().getCurrentValue());

					
					numDeleted++;
				}
			}
			
			// Unmatched VP cross-connects are reported under their own VP Cross Conn label, with
			// the count in the fourth argument.
			oper.getUpdateInfo().add("VP Cross Conn", 0, 0, numDeleted, 0);
			delete(dataList);
		}
	}

	public void reconcileAtmVpVcCCs() throws UpdateException {
		// VpVc cross-connects use the same getAtmVcCrossConnNode lookup as VC cross-connects. They
		// clear VCLs the same way and report under the same VC Cross Conn label. reconcile() runs
		// this pass right after the VC pass.
		CSCrossConnData data = null;
		DeviceNode device = (DeviceNode)baseNode;
		AtmCrossConnNode node = null;
		CSEntityData[] dataList;
		int numDeleted = 0;
		
		dataList = loadChildren("ATMVpVcCrossConn");
		
		if(dataList != null) {
			//Set action for known VpVcCCs
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCrossConnData)dataList[i];
				node = device.getAtmVcCrossConnNode(data.getIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				else
				{
					//This is a vPCC that must have been created on the NE.
					updateVcl(data.getHiIfIndex().getCurrentValue(), data.getHiVpi().getCurrentValue(), 
							  data.getHiVci().getCurrentValue(), data.getIndex().getCurrentValue());
					updateVcl(data.getLowIfIndex().getCurrentValue(), data.getLowVpi().getCurrentValue(), 
							  data.getLowVci().getCurrentValue(), data.getIndex().getCurrentValue());
					numDeleted++;
				}
			}
			
			oper.getUpdateInfo().add("VC Cross Conn", 0, 0, numDeleted, 0);
			delete(dataList);
		}
	}
	
	/**
	 * ATM traffic descriptors are matched on the traffic descriptor index. The unmatched ones are
	 * counted and reported under Traffic Desc before going to delete.
	 */
	public void reconcileAtmTrafDescs() throws UpdateException {
		CSATMTrafficDescData data = null;
		AtmTrafDescNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("ATMTrafficDesc");
		int numDeleted = 0;
		
		if(dataList != null) {
			//Set action for known traffic descriptions
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSATMTrafficDescData)dataList[i];
				
				node = device.getAtmTrafDescNode(
					data.getTrafficDescrIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				else
				{
					//This is a trafic desc that must have been created on the NE.
					numDeleted++;
				}
			}
			oper.getUpdateInfo().add("Traffic Desc", 0, 0, numDeleted, 0);
			delete(dataList);
		}
	}
	/**
	 * VoIP servers use a two-part key, the application index and the server index. A record
	 * matches only when both agree with a node.
	 */
	public void reconcileVoipServers() throws UpdateException {
		CSVoipServerData data = null;
		VoipServerNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("VoipServer");
		
		if(dataList != null) {
			//Set action for known VoIP servers
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSVoipServerData)dataList[i];
				
				node = device.getVoipServerNode(
					data.getApplIndex().getCurrentValue(), 
					data.getServerIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
		
	}
	/**
	 * IUA servers use the same two-part key as VoIP servers: application index and server index.
	 */
	public void reconcileIuaServers() throws UpdateException {
		CSIuaServerData data = null;
		IuaServerNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("IuaServer");
		
		if(dataList != null) {
			//Set action for known IUA servers
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSIuaServerData)dataList[i];
				
				node = device.getIuaServerNode(
					data.getApplIndex().getCurrentValue(), 
					data.getServerIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
		
	}
	/**
	 * SIP dial plans are matched on their id field.
	 */
	public void reconcileSipDialPlans() throws UpdateException {
		CSSipDialPlanData data = null;
		SipDialPlanNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("SipDialPlan");
		
		if(dataList != null) {
			//Set action for known SIP dial plans
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSSipDialPlanData)dataList[i];
				
				node = device.getSipDialPlanNode(data.getId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
		
	}
	/**
	 * Malicious caller entries are matched on their id field.
	 */
	public void reconcileMaliciousCallers() throws UpdateException {
		CSMaliciousCallerData data = null;
		MaliciousCallerNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("MaliciousCaller");
		
		if(dataList != null) {
			//Set action for known malicious callers
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSMaliciousCallerData)dataList[i];

				node = device.getMaliciousCallerNode(data.getId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}		
	}
	/**
	 * ISDN signalling records are matched on their index field.
	 */
	public void reconcileIsdnSigs() throws UpdateException {
		CSIsdnSigData data = null;
		IsdnSigNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		
		CSEntityData[] dataList = loadChildren("IsdnSig");
		
		if(dataList != null) {
			//Set action for known ISDN signalling groups
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSIsdnSigData)dataList[i];
				
				node = device.getIsdnSigNode(data.getIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
		
	}
	/**
	 * Traffic containers are matched on the OLT traffic container index. The unmatched ones are
	 * counted and reported under Traffic Container.
	 */
	public void reconcileAtmTrafContainers() throws UpdateException {
		CSATMTrafficContainerData data = null;
		AtmTrafContainerNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("ATMTrafficContainer");
		int numDeleted = 0;

		if(dataList != null) {
			//Set action for known traffic containers
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSATMTrafficContainerData)dataList[i];
				
				node = device.getAtmTrafContainerNode(
					data.getOltTrafficContainerIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
				else
				{
					
					//This is a traffic containerthat must have been created on the NE.
					numDeleted++;
				}
			}
			oper.getUpdateInfo().add("Traffic Container", 0, 0, numDeleted, 0);			
			delete(dataList);
		}
	}
	
	/**
	 * Card defaults are keyed by software card type, so there is at most one node per type to
	 * match.
	 */
	public void reconcileCardDefaults() throws UpdateException {
		CSCardDefaultData data = null;
		CardDefaultNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("CardDefault");

		
		if(dataList != null) {
			//Set action for known card defaults
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCardDefaultData)dataList[i];
				
				node = device.getCardDefaultNode(data.getSoftwareCardType().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	 /**
	  * Community names are matched on the name string itself, so the node lookup is by text rather
	  * than by a numeric index.
	  */
	 public void reconcileCommunityNames() throws UpdateException { 
		 CSCommunityNameData data = null; 
		 CommunityNode node = null; 
		 DeviceNode device = (DeviceNode)baseNode;
		 CSEntityData[] dataList = loadChildren("CommunityName"); 
		
			
		 if(dataList != null) { 
			//Set action for known community names 
			for(int i = 0; i < dataList.length; i++)
			{
				data = (CSCommunityNameData)dataList[i];
					
				node = device.getCommunityNode(data.getName().getCurrentValue());
					
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * Port access control entries are matched on the port access control index.
	 */
	public void reconcilePortAccessControls() throws UpdateException
	{
	    CSPortAccessControlData data = null;
	    PortAccessControlNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("PortAccessControl");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSPortAccessControlData)dataList[i];
				
				node = device.getPortAccessControlNode(
				    data.getPortAccessControlIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * RADIUS clients use a two-part key, the client index and the client id. Both must agree for a
	 * match.
	 */
	public void reconcileRadiusClients() throws UpdateException
	{
	    CSRadiusClientData data = null;
	    RadiusClientNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("RadiusClient");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSRadiusClientData)dataList[i];
				
				node = device.getRadiusClientNode(
				    data.getClientIndex().getCurrentValue(),
					 data.getClientId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * System clock entries are matched on their interface index.
	 */
	public void reconcileSystemClocks() throws UpdateException
	{
	    CSSystemClockData data = null;
	    SystemClockNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("SystemClock");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSSystemClockData)dataList[i];
				
				node = device.getSystemClockNode(
				    data.getIfIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * PweStdConfig entries are matched on their interface index.
	 */
	public void reconcilePweStdConfigs() throws UpdateException
	{
	    CSPweStdConfigData data = null;
	    PweStdConfigNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("PweStdConfig");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSPweStdConfigData)dataList[i];
				
				node = device.getPweStdConfigNode(
				    data.getIfIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * MTAC entries are matched on the MTAC index.
	 */
	public void reconcileMtacs() throws UpdateException
	{
	    CSMTACData data = null;
	    MtacNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("MTAC");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSMTACData)dataList[i];
				
				node = device.getMtacNode(
				    data.getMtacIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	/**
	 * Trap configs are keyed by their destination value.
	 */
	public void reconcileTrapConfigs() throws UpdateException
	{
	    CSTrapConfigData data = null;
	    TrapConfigNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("TrapConfig");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSTrapConfigData)dataList[i];
				
				node = device.getTrapConfigNode(
				    data.getDestination().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}	

	public void reconcileDscp2Cos() throws UpdateException
	{
	    CSDscp2CosData data = null;
	    Dscp2CosNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("Dscp2Cos");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSDscp2CosData)dataList[i];
				
				// Unlike most lookups here, the key is passed exactly as getDscpIndex returns it,
				// without a getCurrentValue call.
				node = device.getDscp2CosNode(data.getDscpIndex());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	/**
	 * GPON ONU ME profiles are matched by name. The generic profile pass below uses the same kind
	 * of name key.
	 */
	public void reconcileGponOnuMeProfiles() throws UpdateException
	{
	    CSGponOnuMeProfileData data = null;
	    GponOnuMeProfileNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("GponOnuMeProfile");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSGponOnuMeProfileData)dataList[i];
				
				node = device.getGponOnuMeProfileNode(data.getName().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	/**
	 * GPON ONU generic profiles are matched by their name field.
	 */
	public void reconcileGponOnuGenericProfiles() throws UpdateException
	{
	    CSGponOnuGenProfileData data = null;
	    GponOnuGenericProfileNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("GponOnuGenProfile");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSGponOnuGenProfileData)dataList[i];
				
				node = device.getGponOnuGenericProfileNode(data.getName().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileGponOnuSpecificProfiles() throws UpdateException
	{
	    CSGponOnuSpecProfileData data = null;
	    GponOnuSpecificProfileNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("GponOnuSpecProfile");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSGponOnuSpecProfileData)dataList[i];
				
				// The key is the record handle's numeric id turned into decimal text, so a record
				// with handle id 42 looks up the node under "42".
				node = device.getGponOnuSpecificProfileNode(
						String.valueOf(data.getHandle().getHandleId()));
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileGponTrafficProfiles() throws UpdateException
	{
	    CSGponTrafficProfileData data = null;
	    GponTrafficNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("GponTrafficProfile");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSGponTrafficProfileData)dataList[i];
				
				// The key is the current value of the handle's id field, taken as a string. The
				// remote software upgrade and CPE manager passes below key their nodes the same
				// way.
				node = device.getGponTrafficProfileNode(data.getHandle().getId().getCurrentValueAsString());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileRemoteSwUpgradeProfiles() throws UpdateException
	{
	    CSRemoteSwUpgradeData data = null;
	    RemoteSwUpgradeNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("RemoteSwUpgrade");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSRemoteSwUpgradeData)dataList[i];
				
				// Remote software upgrade profiles are keyed by the handle id's string value.
				node = device.getRemoteSwUpgradeNode(data.getHandle().getId().getCurrentValueAsString());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
		
	public void reconcileCpeMgrGroupProfiles() throws UpdateException
	{
	    CSCpeMgrCfgMgrData data = null;
	    CpeMgrCfgMgrNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("CpeMgrCfgMgr");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCpeMgrCfgMgrData)dataList[i];
				
				// CPE manager config-manager records are looked up through getCpeMgrGroupNode,
				// keyed by the handle id's string value.
				node = device.getCpeMgrGroupNode(data.getHandle().getId().getCurrentValueAsString());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileCpeMgrDnldServerProfiles() throws UpdateException
	{
	    CSCpeMgrDnldServerData data = null;
	    CpeMgrDnldServerNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("CpeMgrDnldServer");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCpeMgrDnldServerData)dataList[i];
				
				// CPE manager download server records are keyed by the handle id's string value.
				node = device.getCpeMgrDnldServerNode(data.getHandle().getId().getCurrentValueAsString());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileCpeMgrGlobalProfiles() throws UpdateException
	{
	    CSCpeMgrGlobalData data = null;
	    CpeMgrGlobalNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("CpeMgrGlobal");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCpeMgrGlobalData)dataList[i];
				
				// CPE manager global records are keyed by the handle id's string value.
				node = device.getCpeMgrGlobalNode(data.getHandle().getId().getCurrentValueAsString());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileIpSlaGlobal() throws UpdateException
	{
	    CSIpSlaGlobalData data = null;
	    IpSlaGlobalNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("IpSlaGlobal");
		if (dataList != null) {
		    for(int i = 0; i < dataList.length; i++) {
		    	data = (CSIpSlaGlobalData)dataList[i];
		    	// getIpSlaGlobalNode takes no key, so every record matches the single global node
		    	// when it exists. With two records, both are removed from the list and the second
		    	// one's data is left on the node.
		    	node = device.getIpSlaGlobalNode();
		    	if(node != null) {
		    		node.data = data;
		    		node.action = ZMSRequestTypes.MODIFY;
		    		dataList[i] = null;
		    	}
		    }
		    delete(dataList);
		}
	}
	public void reconcileIpSlaCosAction() throws UpdateException
	{
	    CSIpSlaCosActionData data = null;
	    IpSlaCosActionNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("IpSlaCosAction");	
		if (dataList != null) {
		    for(int i = 0; i < dataList.length; i++) {
		    	data = (CSIpSlaCosActionData)dataList[i];
		    	// IP SLA CoS actions are matched on the action index, passed without a
		    	// getCurrentValue call.
		    	node = device.getIpSlaCosActionNode(data.getActionIndex());
		    	if(node != null) {
		    		node.data = data;
		    		node.action = ZMSRequestTypes.MODIFY;
		    		dataList[i] = null;
		    	}
		    }
		    delete(dataList);
		}
	}
	public void reconcileIpSlaCosMap() throws UpdateException
	{
	    CSIpSlaCosMapData data = null;
	    IpSlaCosMapNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("IpSlaCosMap");	
		if (dataList != null) {
		    for(int i = 0; i < dataList.length; i++) {
		    	data = (CSIpSlaCosMapData)dataList[i];
		    	// IP SLA CoS map entries are matched on the DSCP index, passed as returned.
		    	node = device.getIpSlaCosMapNode(data.getDscpIndex());
		    	if(node != null) {
		    		node.data = data;
		    		node.action = ZMSRequestTypes.MODIFY;
		    		dataList[i] = null;
		    	}
		    }
		    delete(dataList);
		}
	}
	public void reconcileIpSlaStaticPath() throws UpdateException
	{
	    CSIpSlaStaticPathData data = null;
	    IpSlaStaticPathNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("IpSlaStaticPath");	
		if (dataList != null) {
		    for(int i = 0; i < dataList.length; i++) {
		    	data = (CSIpSlaStaticPathData)dataList[i];
		    	// IP SLA static paths are keyed by the target IP as getTargetIP returns it.
		    	node = device.getIpSlaStaticPathNode(data.getTargetIP());
		    	if(node != null) {
		    		node.data = data;
		    		node.action = ZMSRequestTypes.MODIFY;
		    		dataList[i] = null;
		    	}
		    }
		    delete(dataList);
		}
	}
	
	public void reconcileBulkStatsCollections() throws UpdateException
	{
	    CSBulkStatsCollectionData data = null;
	    BulkStatsCollectionNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("BulkStatsCollection");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSBulkStatsCollectionData)dataList[i];
				
				// Bulk statistics collections are matched on their collection id.
				node = device.getBulkStatsCollectionNode(data.getCollectionId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcilePATs() throws UpdateException
	{
	    CSPATData data = null;
	    PATNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("PAT");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSPATData)dataList[i];
				// PATs are matched on the PAT bind index.
				node = device.getPATNode(data.getPatBindIndex().getCurrentValue());
				if(node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
		    // This runs while the unmatched PAT records are still in the array.
		    // reconcileCpeMgrData reads each one's local address to find the physical whose CPE
		    // fields are cleared, and it skips the null slots left by matches.
		    reconcileCpeMgrData(dataList);
			delete(dataList); 
		}
	}
	
	public void reconcileSubscribers() throws UpdateException
	{
	    CSSubscriberPortData data = null;
	    SubscriberNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("SubscriberPort");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSSubscriberPortData)dataList[i];
				
				// Subscribers use a two-part key, the subscriber id and the line group id.
				node = device.getSubscriberNode(
				    data.getId().getCurrentValue(), data.getLgId().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileVoiceConns() throws UpdateException
	{
	    CSSubVoiceConnData data = null;
	    SubscriberNode subNode = null;
	    SubVoiceConnNode node = null;
	    int numDeleted = 0;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("SubVoiceConn");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSSubVoiceConnData)dataList[i];
				
				// A voice connection is found in two steps: the subscriber by id and line group
				// id, then the connection inside it by connection index.
				subNode = device.getSubscriberNode(
				    data.getId().getCurrentValue(), data.getLgId().getCurrentValue());
				
				if(subNode != null)
				{
					node = subNode.getVoiceConn(data.getConnectionIndex().getCurrentValue());
					
					if(node != null) {
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					} else {
						// Only records whose subscriber exists but whose connection is missing are
						// counted. Records with no subscriber node still go to delete but are left
						// out of the Voice Conn count.
						numDeleted++;
					}
				}
			}
		    oper.getUpdateInfo().add("Voice Conn", 0, 0, numDeleted, 0);			
			delete(dataList);
		}
	}
	
	public void reconcileVoiceEpts() throws UpdateException
	{
		//We have to call each voip type separately so that 
		//the correct node type can be used.
		reconcileVoiceEpts("SubVoiceAal2_EndPoint");
		// The passes run one endpoint type string after another. Each one loads only that type's
		// records and calls delete on its own unmatched ones before the next type is loaded.
		reconcileVoiceEpts("SubVoiceDsOne_EndPoint");
		reconcileVoiceEpts("SubVoiceElcpAal2_EndPt");
		reconcileVoiceEpts("SubVoiceGr303_EndPoint");
		reconcileVoiceEpts("SubVoiceIsdnSig_EndPoint");
		reconcileVoiceEpts("SubVoiceIsdn_EndPoint");
		reconcileVoiceEpts("SubVoicePots_EndPoint");
		reconcileVoiceEpts("SubVoiceEbs_EndPoint");
		reconcileVoiceEpts("SubVoiceV52_EndPoint");
		reconcileVoiceEpts("SubVoiceVoip_EndPoint");		
	}
	
	public void reconcileVoiceEpts(String type) throws UpdateException
	{
	    CSEndPointData data = null;
	    SubVoiceEptNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// The type string is the record kind passed to loadChildren. reconcileVoiceEpts() supplies
		// ten such strings in turn.
		CSEntityData[] dataList = loadChildren(type);

		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSEndPointData)dataList[i];

				int index = data.getEndPointIndex().getCurrentValue();
				
				//lookup local cache...see device node for detailed description
				node = (SubVoiceEptNode)device.voiceEptMap.get(new Integer(index));
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
	
	public void loadAtms() throws UpdateException
	{
	    CSATMLogicalData data = null;
	    AtmNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// This pass attaches data and sets MODIFY but never nulls slots and never calls delete.
		// ATM logical records that match no node are therefore left untouched here.
		CSEntityData[] dataList = loadChildren("ATM_Logical");

		if(dataList != null) 
		{
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSATMLogicalData)dataList[i];
				
				// logicalMap maps interface index to logical nodes of several kinds. The entry is
				// cast to AtmNode, so a non-ATM node under the same index would fail the cast.
				node = (AtmNode)device.logicalMap.get(new Integer(data.getIfIndex().getCurrentValue()));
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
				}
			}
		}
	}

	public void reconcileIps() throws UpdateException
	{
	    CSIpLogicalData data = null;
	    IpNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// IP logical interfaces are matched through logicalMap on the interface index.
		CSEntityData[] dataList = loadChildren("Ip_Logical");
		int numDeleted = 0;
		
		if(dataList != null) 
		{
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSIpLogicalData)dataList[i];
				
				node = (IpNode)device.logicalMap.get(new Integer(data.getIfIndex().getCurrentValue()));
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				} else {
					// The unmatched IP interfaces are counted and reported under Ip Interface.
					numDeleted++;
				}
			}
			oper.getUpdateInfo().add("Ip Interface", 0, 0, numDeleted, 0);
			// Like the PAT pass, this uses the unmatched records before delete. Here it is each IP
			// record's destination address that leads to the physical whose CPE fields are
			// cleared.
			reconcileCpeMgrData(dataList);
			delete(dataList);
		}
	}
	
	public void reconcileBridges() throws UpdateException
	{
		BridgeReconciler recon = null;
	    CSBridgeLogicalData data = null;
	    BridgeNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// Bridge logicals are matched through logicalMap on the interface index. Unmatched ones
		// are counted under Bridge Logicals.
		CSEntityData[] dataList = loadChildren("Bridge_Logical");
		int numDeleted = 0;
		
		if(dataList != null) 
		{
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSBridgeLogicalData)dataList[i];
				
				node = (BridgeNode)device.logicalMap.get(new Integer(data.getIfIndex().getCurrentValue()));
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
					
					//If this node was deleted then we cannot reconcile it's children b/c 
					//they will get deleted automatically by CSS. 					
					recon = new BridgeReconciler(oper, node);
					// The child pass runs right after the bridge's own match, so each matched
					// bridge's children are reconciled before the next bridge record is examined.
					recon.reconcile();
				}
				else
				{
					numDeleted++;
				}
			}
			oper.getUpdateInfo().add("Bridge Logicals", 0, 0, numDeleted, 0);
			delete(dataList);
		}
	}
	
	public void reconcileLgs() throws UpdateException
	{
	    CSLineGroupData data = null;
	    TreeNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// Line groups are found in logicalMap under their interface index.
		CSEntityData[] dataList = loadChildren("LineGroup");
		
		if(dataList != null) {
			//Set action for known Line Groups
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSLineGroupData)dataList[i];
				
				node = (TreeNode)
					device.logicalMap.get(new Integer(data.getIfIndex().getCurrentValue()));
				
				// logicalMap holds several logical node kinds under the interface index, so the
				// name check lets a record match only a node named LgNode. Any other node under
				// that index leaves the record for delete.
				if(node != null && node.getNodeName() != null && node.getNodeName().equals("LgNode"))
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				} 
			}
			delete(dataList);
		}
	}
	
	public void reconcileAtmPvcs(String whichType) throws UpdateException
	{
	    CSVclAtmEndPointData data = null;
	    AtmNode atmNode = null;
		PvcNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// whichType is both the record kind to load and, for three known strings, what decides the
		// AAL type used in the PVC lookup.
		CSEntityData[] dataList = loadChildren(whichType);
		
		if(dataList != null) {
			//Somebody is going to have to delete this reference before this is returned.
			//It will be up at the AtmNode level.
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSVclAtmEndPointData)dataList[i];
				
				// The parent ATM node is found by the record's logical interface index. A record
				// whose ATM node is missing stays in the list.
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getLogicalIfIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					// For the three known type strings the stored AAL type is replaced: Other
					// gives 4, Aal2 gives 6 and Aal5 gives 3. Any other string keeps the record's
					// own value, so an Aal5Vcl record at vpi 0, vci 35 is looked up as getPvc(3,
					// 0, 35).
					int vccAalType = data.getVccAalType().getCurrentValue();
					
					if(whichType.equals("OtherVcl_AtmEndPoint"))
					{
						vccAalType = 4;
					}
					else if(whichType.equals("Aal2Vcl_AtmEndPoint"))
					{
						vccAalType = 6;
					}
					else if(whichType.equals("Aal5Vcl_AtmEndPoint"))
					{
						vccAalType = 3;
					}					
					
					node = atmNode.getPvc(vccAalType,
						data.getVpi().getCurrentValue(), data.getVci().getCurrentValue());					
				
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}					
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileAtmVpls() throws UpdateException
	{
	    CSVplAtmEndPointData data = null;
	    AtmNode atmNode = null;
		AtmVplNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// VPLs are found in two steps: the ATM node by logical interface index, then the VPL
		// inside it by VPI.
		CSEntityData[] dataList = loadChildren("Vpl_AtmEndPoint");
		
		if(dataList != null) {
			//Somebody is going to have to delete this reference before this is returned.
			//It will be up at the AtmNode level.
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSVplAtmEndPointData)dataList[i];
				
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getLogicalIfIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					node = atmNode.getAtmVpl(data.getVpi().getCurrentValue());
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}					
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileAtmVpis() throws UpdateException
	{
	    CSAtmVpiData data = null;
	    AtmNode atmNode = null;
		AtmVpiNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// VPIs follow the same two-step lookup as VPLs: the ATM node by logical interface index,
		// then the VPI.
		CSEntityData[] dataList = loadChildren("AtmVpi");
		
		if(dataList != null) {
			//Somebody is going to have to delete this reference before this is returned.
			//It will be up at the AtmNode level.
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSAtmVpiData)dataList[i];
				
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getLogicalIfIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					node = atmNode.getAtmVpi(data.getVpi().getCurrentValue());
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}					
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileCes() throws UpdateException
	{
	    CSCesConfigData data = null;
	    AtmNode atmNode = null;
		CesNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("CesConfig");
		
		if(dataList != null) {
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSCesConfigData)dataList[i];
				
				// CES configs name their parent ATM node by ATM index, and the CES entry inside it
				// by interface index.
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getAtmIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					node = atmNode.getCes(data.getIfIndex().getCurrentValue());
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}					
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileUlcConfigs() throws UpdateException
	{
	    CSUlcConfigData data = null;
	    UlcConfigNode node = null;
	    CardNode card = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("UlcConfig");
		
		if(dataList != null) {
			//in order for this device construct to work you need to use getCardData to make up for 
			//the upper and lower shelf cards being the same card.  Instead of going to the card
			//table directly we've got to see if there are dual shelf cards before going directly
			//to the node we have.  Same for CardGroupEntry
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSUlcConfigData)dataList[i];
				
				// ULC configs are first matched to a card by slot. The config inside that card is
				// then found by port index.
				card = device.getCardNode(data.getSlot().getCurrentValue());
					
				if(card != null)
				{
					//another dual shelf card similar problem
					if(card.getNodeName().equals("UlcCardNode")) {
						// A card named UlcCardNode answers directly. Any other card found in the
						// slot is cast to MalcUlcsCardNode for the same getUlcConfig lookup.
						node = ((UlcCardNode)card).getUlcConfig(
							data.getPortIndex().getCurrentValue());						
					}
					else { 
					
						node = ((MalcUlcsCardNode)card).getUlcConfig(
							data.getPortIndex().getCurrentValue());
					}
					
					if(node != null)
					{
						node.data = data;
						node.action = ZMSRequestTypes.MODIFY;
						dataList[i] = null;
					}					
				}
			}
			delete(dataList); 
		}
	}
		
	public void reconcileAtmCids() throws UpdateException
	{
	    CSATMCidData data = null;
	    AtmNode atmNode = null;
	    Aal2PvcNode aal2Node = null;
		AtmCidNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// CIDs are found in three steps: the ATM node by logical interface index, then the AAL2
		// PVC by VPI and VCI, then the CID by index. A miss at any step leaves the record for
		// delete.
		CSEntityData[] dataList = loadChildren("ATMCid");
		
		if(dataList != null) {
			//Somebody is going to have to delete this reference before this is returned.
			//It will be up at the Aal2ElcpNode level.
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSATMCidData)dataList[i];
				
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getLogicalIfIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					aal2Node = atmNode.getAal2Pvc(
						data.getVpi().getCurrentValue(),
						data.getVci().getCurrentValue());
				
					if(aal2Node != null)
					{
						node = aal2Node.getAtmCid(data.getIndex().getCurrentValue());
						
						if(node != null)
						{
							node.data = data;
							node.action = ZMSRequestTypes.MODIFY;
							dataList[i] = null;
						}					
					}
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileAal2Elcps() throws UpdateException
	{
	    CSAal2ElcpData data = null;
	    AtmNode atmNode = null;
	    Aal2PvcNode aal2Node = null;
		Aal2ElcpNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		// ELCP records use the same path as CIDs down to the AAL2 PVC, and the ELCP inside it is
		// then found by port id.
		CSEntityData[] dataList = loadChildren("Aal2Elcp");
		
		if(dataList != null) {
			//Somebody is going to have to delete this reference before this is returned.
			//It will be up at the AtmNode level.
			
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSAal2ElcpData)dataList[i];
				
				atmNode = (AtmNode)
					device.logicalMap.get(new Integer(data.getLogicalIfIndex().getCurrentValue()));
				
				if(atmNode != null)
				{
					aal2Node = atmNode.getAal2Pvc(
						data.getVpi().getCurrentValue(),
						data.getVci().getCurrentValue());
				
					if(aal2Node != null)
					{
						node = aal2Node.getAal2Elcp(data.getPortId().getCurrentValue());
						
						if(node != null)
						{
							node.data = data;
							node.action = ZMSRequestTypes.MODIFY;
							dataList[i] = null;
						}					
					}
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileDHCPGroups() throws UpdateException
	{
	    CSDHCPGroupData data = null;
	    DHCPGroupNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("DHCPGroup");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSDHCPGroupData)dataList[i];
				
				// DHCP groups are read straight from the device's dhcpGroup map, keyed by the
				// record index boxed as an Integer.
				node = (DHCPGroupNode)device.dhcpGroup.
					get(new Integer(data.getIndex().getCurrentValue())); 
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileDHCPHosts() throws UpdateException
	{
	    CSDHCPHostData data = null;
	    DHCPHostNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = loadChildren("DHCPHost");
		
		if(dataList != null) {
			for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSDHCPHostData)dataList[i];
				
				// DHCP hosts are read from the dhcpHost map in the same way, keyed by the record
				// index.
				node = (DHCPHostNode)device.dhcpHost.
					get(new Integer(data.getIndex().getCurrentValue())); 
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileVideoSystemConfigs() throws UpdateException
	{
	    CSVideoSystemConfigData data = null;
	    VideoSystemConfigNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("VideoSystemConfig");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSVideoSystemConfigData)dataList[i];
				
				// Video system configs are matched on the video system config index.
				node = device.getVideoSystemConfigNode(
				    data.getVideoSystemConfigIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}

	public void reconcileMulticastMaps() throws UpdateException
	{
	    CSMulticastMapData data = null;
	    MulticastMapNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("MulticastMap");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSMulticastMapData)dataList[i];
				
				// Multicast maps are matched on the multicast map index.
				node = device.getMulticastMapNode(
				    data.getMulticastMapIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	public void reconcileVideoMulticastSources() throws UpdateException
	{
	    CSVideoMulticastSourceData data = null;
	    VideoMulticastSourceNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("VideoMulticastSource");
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSVideoMulticastSourceData)dataList[i];
				
				// Video multicast sources are matched on the multicast source index.
				node = device.getVideoMulticastSourceNode(
				    data.getMulticastSourceIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList); 
		}
	}
	
	/**
	 * This function is called when a Vcl has been deleted from the database
	 * because a Vcc has been deleted.
	 * 
	 * @param ifIndex
	 * @param vpi
	 * @param vci
	 * @param connId
	 */
	public void updateVcl(int ifIndex, int vpi, int vci, int connId)
	{
		// Finds the ATM node by interface index, then the other-PVC at vpi/vci, and zeroes its
		// connId only when it still equals connId. A VCL holding 17 is cleared by connId 17 but
		// left alone by 18.
		AtmNode atm = null;
		DeviceNode device = (DeviceNode)baseNode;
		OtherPvcNode vcl = null;
		
		try
		{
			atm = (AtmNode)device.logicalMap.get(new Integer(ifIndex));
			
			if(atm != null)
			{
				vcl = atm.getOtherPvc(vpi, vci);				
				
				if(vcl != null)
				{
					if(connId == vcl.connId)
					{
						vcl.connId = 0;
					}
				}
			}
		}
		catch(Exception exp)
		{			
		}
	}
	
	/**
	 * This function is called when a VPL has been deleted from the database
	 * because a VPC has been deleted.
	 * 
	 * @param ifIndex
	 * @param vpi
	 * @param connId
	 */
	public void updateVpl(int ifIndex, int vpi, int connId)
	{
		// Works like updateVcl but for VPLs, found by VPI only. The connId is zeroed only when it
		// still names the given cross-connect.
		AtmNode atm = null;
		DeviceNode device = (DeviceNode)baseNode;
		AtmVplNode vpl = null;
		
		try
		{
			atm = (AtmNode)device.logicalMap.get(new Integer(ifIndex));
			
			if(atm != null)
			{
				vpl = atm.getAtmVpl(vpi);				
				
				if(vpl != null)
				{
					if(connId == vpl.connId)
					{
						vpl.connId = 0;
					}
				}
			}
		}
		catch(Exception exp)
		{			
		}
	}
	
	public void reconcilePhysicalPortDescriptions() throws UpdateException
	{
	    CSPhysicalPortDescriptionData data = null;
	    PhysicalPortDescriptionNode node = null;
		DeviceNode device = (DeviceNode)baseNode;
		CSEntityData[] dataList = 
			loadChildren("PhysicalPortDescription");
		int numDeleted = 0;
		
		if (dataList != null)
		{
		    for(int i = 0; i < dataList.length; i++) 
			{
				data = (CSPhysicalPortDescriptionData)dataList[i];
				
				// Physical port descriptions are matched on the port description index.
				node = device.getPhysicalPortDescriptionNode(data.getPortDescIndex().getCurrentValue());
				
				if(node != null)
				{
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				} else {
					// The unmatched descriptions are counted and reported under Physical port
					// description.
					numDeleted++;
				}
			}
		    oper.getUpdateInfo().add("Physical Port description", 0, 0, numDeleted, 0);
			delete(dataList); 
		}
	}
	
	/**
	 * Set the action for each CPE manager data record in the datalist.
	 * @param dataList
	 * @throws UpdateException 
	 */
	private void reconcileCpeMgrData(CSEntityData[] dataList) throws UpdateException {
		// A null array has nothing to clean up, so the method returns before the loop.
		if (dataList == null) {
			return;
		}
	
		// CPE manager data needs to be handled differently from all other types
		// of data.  When possible (for pat-binds that create submanagers), we need
		// to delete the CPE that's set on the physical.
		
		
		for (int i = 0; i < dataList.length; i++) {
			// Matched slots are null, and records other than IP logical or PAT records yield no
			// physical. Only unmatched IP and PAT records can lead to a database change here.
			CSPhysicalData phy = getCpeMgrPhysicalData(dataList[i], (DeviceNode)baseNode);
			if (phy != null) {
				try {
					// The CPE pseudo-device handle is built from the physical's handle and its
					// stored CPE object type. Data made from that handle is sent as a DELETE, and
					// any failure is only traced at level 2.
					PseudoDeviceHandle cpeH =
					TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
					CSPseudoDeviceData cpe = cpeH.createData();
					oper.updateToDB(cpe, ZMSRequestTypes.DELETE);
				} catch (Exception e) {
					Debug.trace("ConfigSyncService", 2, "Unable to delete CPE for a pat-bind record that no longer exists.  CPE record probably didn't exist.  Pat-bind = "+dataList[i]);
				}
				// Whether the CPE we just deleted is actually accurate for the pat-bind we're trying to delete
				// or not, we remove the CPE associated with the physical in our database.  That way, when
				// we create it again, we can get it added to the manager.
				phy.setCpeObjType("");
				phy.setCpeDescription("");
				phy.setCpeKey(0L);
				// The physical, with its CPE type, description and key cleared, is written back as
				// a MODIFY even when the CPE delete above failed.
				oper.updateToDB(phy, ZMSRequestTypes.MODIFY);	
			}
		}
	}
	
	/**
	 * From the pat-bind, and logical if the calling station knows about it, try to retrieve
	 * a physical.
	 * @param entity
	 * @param device
	 * @return
	 */
	private CSPhysicalData getCpeMgrPhysicalData(CSEntityData entity, DeviceNode device) {
		// A null entry is a slot that was matched and nulled by the calling pass, so there is no
		// physical to find.
		if (entity == null) {
			return null;
		}
		
		int[] intIpAddress = null;
		
		// In some cases, the only place to retrieve an ip address is from the PAT, so we use the
		// local address from the PAT if this entity object is a PAT record.
		if (entity instanceof CSIpLogicalData) {
			// IP logical records take their destination address and PAT records their local
			// address. Every other record type returns null at once.
			ZIPAddress ip = ((CSIpLogicalData) entity).getDestAddr();
			intIpAddress = ip.getCurrentValueAsIntArray();
		} else if (entity instanceof CSPATData) {
			ZIPAddress ip =((CSPATData) entity).getLocalAddr();
			intIpAddress = ip.getCurrentValueAsIntArray(); 
		} else {
			return null;
		}
		
		CSPhysicalData phy = null;
		CardNode cardNode = null;
		try {
			int phyPort = 0;
			int phySubPort = 0;
			// Element 2 of the address array picks the slot, and cardNodes is indexed from slot 1,
			// so slot 3 reads cardNodes[2]. Slot 0, a slot past the array or an empty slot throws
			// inside the try, gets traced and yields null.
			int phySlot = intIpAddress[2];
			
			cardNode = device.cardNodes[phySlot - 1];
											
			//GPON cards split the port and subport across the low bytes; other cards use a 2 byte port
			if((cardNode.getNodeName().equals("Gpon Card"))
					|| (cardNode.cardDorvovanType == 10500)){
				int thirdByte = intIpAddress[1];
				int fourthByte = intIpAddress[0];
				// GPON-style cards, matched by node name or by cardDorvovanType 10500, take the
				// port from the low four bits of element 0. For elements 1 = 18 and 0 = 53, port
				// is 53 & 15 = 5.
				phyPort = fourthByte & 0x000f;
				// The sub-port joins element 1 shifted left by four with the high four bits of
				// element 0. With the same numbers that is 288 + 3 = 291.
				phySubPort = (thirdByte << 4) + (fourthByte >> 4);
			}else {
				int portHighOrderByte = intIpAddress[1];
				// Other cards read a two-byte port, so elements 1 = 1 and 0 = 4 give port 4 + 256
				// = 260. The sub-port stays 0.
				phyPort = intIpAddress[0] + (256 * portHighOrderByte);
			}

			// An UpdateException from the database query lands in the catch below as well, so a
			// failed lookup reads the same as a bad address.
			phy = getPhysicalData(cardNode, phyPort, phySubPort);
			if (phy == null) {
				Debug.trace("ConfigSyncService", 1, "Unable to find physical associated with "+ entity);
			}
		} 
		catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "entity's IP address does not indicate a valid physical:  "+entity);
			
		}
		return phy;
	}
	
	private CSPhysicalData getPhysicalData(CardNode cardNode, int phyPort, int subPort) 
		throws UpdateException {
		// The query asks for Physical rows with the given port on the card's slot.
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("ifTypePortId", phyPort);
		filter.setQueryElement("Card_Id_1", cardNode.slot);
		
		if((cardNode.getNodeName().equals("Gpon Card"))
				|| (cardNode.cardDorvovanType == 10500)){
			// Only the last two decimal digits of the sub-port are compared, so a computed
			// sub-port of 291 queries Physical_Id_2 = 91.
			filter.setQueryElement("Physical_Id_2", (subPort%100));
		}
		
		// Physicals are looked up under the device's own data, on the card's slot. When several rows
		// match, the first one returned is used.
		CSEntityData[] entities = oper.listChildren(baseNode.data, filter);
		if (entities != null && entities.length > 0) {
			return (CSPhysicalData)entities[0];
		}
		return null;
	}

	@Override
	public void reconcile() throws UpdateException {
		
		// Each pass loads and resolves one record kind. Passes that descend through parent nodes,
		// such as ATM children and bridge children, come after the passes that match those
		// parents.
		reconcileMcastControlLists();
		
		reconcileBridgeCfgGroup();
		
		reconcileAccessLists();
		
		// The VP cross-connect pass comes before the VC ones. All three clear links on VCL or VPL
		// nodes before the VPL and PVC passes attach their data further down.
		reconcileAtmVpCCs();
		reconcileAtmVcCCs();  //Don't change order on vcc and vpvcc
		reconcileAtmVpVcCCs();  //Don't change order on vcc and vpvcc
		
		reconcileAtmTrafDescs();
		
		reconcileAtmTrafContainers();
		
		reconcileCardDefaults();
		
		reconcileCardGroups();
		
		reconcileCardGroupEntrys();
		
		reconcileCommunityNames();
				
		reconcilePortAccessControls();
		
		reconcileMtacs();
		
		reconcileRadiusClients();
		
		reconcilePweStdConfigs();
		
		reconcileTrapConfigs();
		
		reconcileDscp2Cos();
		
		reconcileGponOnuMeProfiles();
		
		reconcileGponOnuGenericProfiles();
		
		reconcileGponOnuSpecificProfiles(); 
		
		reconcileGponTrafficProfiles();

		reconcileRemoteSwUpgradeProfiles();
		
		reconcileBulkStatsCollections();
		
		reconcilePATs();

		reconcileUnnumberedIpRef();
		reconcileMulticastMaps();
		reconcileVideoSystemConfigs();
		reconcileVideoMulticastSources();
		
		// Cards are reconciled after the device-level profile passes and before the line group,
		// ULC and ATM passes.
		reconcileCards();
		
		reconcileLgs();
		
		reconcileUlcConfigs();
		
		// The ATM logical pass runs before the CES, VPI, VPL and PVC passes, which all descend
		// from ATM nodes in logicalMap.
		loadAtms();
		reconcileCes();
		reconcileAtmVpis();
		reconcileAtmVpls();
		reconcileAtmPvcs("OtherVcl_AtmEndPoint");
		reconcileAtmPvcs("Aal5Vcl_AtmEndPoint");
		reconcileIps();
		
		// The pause time is read once and reused for all three pauses in this run.
		int pauseTime = CSSBaseOper.getPauseTime();
		if (pauseTime > 0) {
			// Thread.sleep takes milliseconds, so a pause time of 200 waits 200 ms here, and 600
			// ms before subscribers and again before voice endpoints. An interruption is caught
			// and the sequence carries on.
			try {Thread.sleep(pauseTime);} catch (Exception e) {}
			Debug.trace("ConfigSyncService", 2, "Pausing config sync for " + pauseTime +" before reconciling bridges.");
		}

		reconcileBridges();
		// AAL2 PVCs are reconciled after bridges. The CID and ELCP passes that follow both descend
		// through AAL2 PVC nodes.
		reconcileAtmPvcs("Aal2Vcl_AtmEndPoint");
		reconcileAtmCids();
		reconcileAal2Elcps();		
				
		reconcileApsGroups();
		reconcileV52Igs();
		reconcileGR303Igs();	
				
		
		if (pauseTime > 0) {
			try {Thread.sleep(pauseTime * 3);} catch (Exception e) {}
			Debug.trace("ConfigSyncService", 3, "Pausing config sync for " + (pauseTime * 3) +" before reconciling subscribers.");
		}


		// Subscribers run before voice connections, and voice connections before voice endpoints,
		// following the parent-to-child order of the subscriber tree.
		reconcileSubscribers();
		reconcileVoiceConns();
		if (pauseTime > 0) {
			try {Thread.sleep(pauseTime * 3);} catch (Exception e) {}
			Debug.trace("ConfigSyncService", 3, "Pausing config sync for " + (pauseTime *3) + " before reconciling voice endpoints.");
		}				
		reconcileVoiceEpts();		
				
		// DHCP subnets, groups and hosts come next. Groups and hosts read their own device maps,
		// not the subnet nodes.
		reconcileDHCPSubnets();
		reconcileDHCPGroups();
		reconcileDHCPHosts();
		
		reconcileIpFilterSpecs();
		reconcileIpFilterStmts();
		
		reconcileVoipServers();		
		reconcileSipDialPlans();		
		reconcileMaliciousCallers();
		reconcileIsdnSigs();
		
		reconcileIpSlaGlobal();
		reconcileIpSlaCosAction();
		reconcileIpSlaCosMap();
		reconcileIpSlaStaticPath();
		
		reconcilePhysicalPortDescriptions();
		
		reconcileIuaServers();

		// The CPE manager profile passes come first and the dynamic OMCI CPE passes follow. All of
		// them match by a string key built from the record.
		reconcileCpeMgrDnldServerProfiles();
		reconcileCpeMgrGroupProfiles();
		reconcileCpeMgrGlobalProfiles();

		// The dynamic OMCI CPE passes each look their node up by a string key. Some keys are a
		// single index and others join several fields with "/" or ".".
		reconcileDynOmciCpeIpServerProfiles();
		reconcileDynOmciCpeSipDialPlanProfiles();
		reconcileDynOmciCpeVideoProfiles();
		reconcileDynOmciCpeVideoAclProfiles();
		reconcileDynOmciCpeVoipFeaturesProfiles();
		reconcileDynOmciCpeVoipMediaProfiles();
		reconcileDynOmciCpeVoipServerProfiles();
		reconcileDynOmciCpePweProfiles();
		reconcileDynOmciCpeCtmProfiles();		
		reconcileDynOmciCpeEthSubProfiles();
		reconcileDynOmciCpeIpProfiles();
		reconcileDynOmciCpePweSubProfiles();
		reconcileDynOmciCpeRfSubProfiles();
		reconcileDynOmciCpeVoipSubProfiles();
	}

	public void reconcileDynOmciCpeIpServerProfiles() throws UpdateException {

		CSDynOmciCpeIpServerData data = null;
		DynOmciCpeIpServerNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeIpServer");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeIpServerData) dataList[i];

				// Dynamic OMCI CPE IP servers are keyed by the server index as text.
				node = device.getDynOmciCpeIpServerNode(data.getServerIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeSipDialPlanProfiles() throws UpdateException {
		CSDynOmciCpeSipDialPlanData data = null;
		DynOmciCpeSipDialPlanNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeSipDialPlan");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeSipDialPlanData) dataList[i];

				// The key joins server index and dial plan index with "/", so server 2 with dial
				// plan 5 looks up "2/5".
				node = device.getDynOmciCpeSipDialPlanNode(data.getServerIndex().getCurrentValueAsString() + "/"
						+ data.getDialPlanIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVideoProfiles()
			throws UpdateException {
		CSDynOmciCpeVideoData data = null;
		DynOmciCpeVideoNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVideo");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVideoData) dataList[i];

				// Video records join video index, GEM port and VLAN with "/". For example, 1, 300
				// and 100 give "1/300/100".
				node = device.getDynOmciCpeVideoNode(data.getVideoIndex().getCurrentValueAsString() + "/"
						+ data.getGemPort().getCurrentValueAsString() + "/"
						+ data.getVlan().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVideoAclProfiles() throws UpdateException {
		CSDynOmciCpeVideoAclData data = null;
		DynOmciCpeVideoAclNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVideoAcl");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVideoAclData) dataList[i];

				// ACL entries join the ACL index and ACE index with "/". ACL 3 with ACE 7 looks up
				// "3/7".
				node = device.getDynOmciCpeVideoAclNode(data.getAclIndex()
						.getCurrentValueAsString()
						+ "/"
						+ data.getAceIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVoipFeaturesProfiles() throws UpdateException {
		CSDynOmciCpeVoipFeaturesData data = null;
		DynOmciCpeVoipFeaturesNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVoipFeatures");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVoipFeaturesData) dataList[i];

				// VoIP feature profiles are keyed by the features index as text.
				node = device.getDynOmciCpeVoipFeaturesNode(data.getFeaturesIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVoipMediaProfiles()
			throws UpdateException {
		CSDynOmciCpeVoipMediaData data = null;
		DynOmciCpeVoipMediaNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVoipMedia");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVoipMediaData) dataList[i];

				// VoIP media profiles are keyed by the media index as text.
				node = device.getDynOmciCpeVoipMediaNode(data.getMediaIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVoipServerProfiles()
			throws UpdateException {
		CSDynOmciCpeVoipServerData data = null;
		DynOmciCpeVoipServerNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVoipServer");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVoipServerData) dataList[i];

				// VoIP server profiles are keyed by the server index as text.
				node = device.getDynOmciCpeVoipServerNode(data.getServerIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpePweProfiles() throws UpdateException {
		CSDynOmciCpePweData data = null;
		DynOmciCpePweNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpePwe");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpePweData) dataList[i];

				// PWE profiles are keyed by the PWE index as text.
				node = device.getDynOmciCpePweNode(data.getPweIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeCtmProfiles() throws UpdateException {
		CSDynOmciCpeTrafficMgmtData data = null;
		DynOmciCpeTrafficMgmtNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeTrafficMgmt");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeTrafficMgmtData) dataList[i];

				// Traffic management profiles are keyed by the CTM index as text.
				node = device.getDynOmciCpeTrafficMgmtNode(data.getCtmIndex().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeEthSubProfiles() throws UpdateException {
		CSDynOmciCpeEthSubscriberData data = null;
		DynOmciCpeEthSubscriberNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeEthSubscriber");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeEthSubscriberData) dataList[i];

				// Subscriber keys join the interface index and port number with a dot, so
				// interface 1000, port 3 looks up "1000.3". The PWE, RF and VoIP subscriber passes
				// below build their keys the same way.
				node = device.getDynOmciCpeEthSubNode(data.getIfIndex().getCurrentValueAsString() + "."
						+ data.getPortNumber().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeIpProfiles() throws UpdateException {
		CSDynOmciCpeIpData data = null;
		DynOmciCpeIpNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeIp");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeIpData) dataList[i];

				// IP records join the interface index and service type with a dot rather than
				// using a port number.
				node = device.getDynOmciCpeIpNode(data.getIfIndex().getCurrentValueAsString() + "."
						+ data.getServiceType().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpePweSubProfiles() throws UpdateException {
		CSDynOmciCpePweSubscriberData data = null;
		DynOmciCpePweSubscriberNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpePweSubscriber");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpePweSubscriberData) dataList[i];

				// PWE subscribers use the interface-index-dot-port-number key.
				node = device.getDynOmciCpePweSubNode(data.getIfIndex().getCurrentValueAsString() + "."
						+ data.getPortNumber().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeRfSubProfiles() throws UpdateException {
		CSDynOmciCpeRfSubscriberData data = null;
		DynOmciCpeRfSubscriberNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeRfSubscriber");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeRfSubscriberData) dataList[i];

				// RF subscribers use the interface-index-dot-port-number key.
				node = device.getDynOmciCpeRfSubNode(data.getIfIndex().getCurrentValueAsString() + "."
						+ data.getPortNumber().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}

	public void reconcileDynOmciCpeVoipSubProfiles() throws UpdateException {
		CSDynOmciCpeVoipSubscriberData data = null;
		DynOmciCpeVoipSubscriberNode node = null;
		DeviceNode device = (DeviceNode) baseNode;
		CSEntityData[] dataList = loadChildren("DynOmciCpeVoipSubscriber");

		if (dataList != null) {
			for (int i = 0; i < dataList.length; i++) {
				data = (CSDynOmciCpeVoipSubscriberData) dataList[i];

				// VoIP subscribers use the interface-index-dot-port-number key. This is the last
				// pass reconcile() runs.
				node = device.getDynOmciCpeVoipSubNode(data.getIfIndex().getCurrentValueAsString() + "."
						+ data.getPortNumber().getCurrentValueAsString());

				if (node != null) {
					node.data = data;
					node.action = ZMSRequestTypes.MODIFY;
					dataList[i] = null;
				}
			}
			delete(dataList);
		}
	}
}
