/*
 * Turns one interface-stack record from a device update into add, delete or modify requests
 * against the configuration store. Only partial updates from version "1.2" files are handled.
 * processPartialUpdate takes the record's higher and lower layer ifIndex values and tests the
 * higher layer in a fixed order: IP logical, IMA link, IMA group, bond group, VDSL bond group and
 * link aggregation group; as a last step it tests the lower layer as a physical port. The first
 * match runs its handler and the rest are skipped. getIpLogical stores vpi, vci and overAtm in
 * fields, and getLowerLayer, updateData and getAtmPvc read them later, so it must run before
 * those. Store lookups use list requests or findInFile; the bond group path also reads the
 * device's stack table over SNMP.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation.Redundancy;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSUpdatedRecordData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.ms.MsOper.MSOper;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Every stack record is marked not ZMS-applicable after translation, so its effect on the store
 * comes only from the requests submitted here.
 */
public class CSSIfStackTR extends CSSTROper {

	public CSSIfStackTR (CSSActiveUpdateData update) throws CSSException {
		super (update);
	}

	/**
	 * Caches the record, device data, device handle, record name and group id from the update. A
	 * device handle without a group id is rejected with CSS_NULL_GROUP_ID, because updateData
	 * needs groupId to build replacement IpLogical handles.
	 */
	protected void init () throws CSSException {

		recordData = update.getCurrentRecordData ();
		deviceData = update.getDeviceData ();
		deviceHandle = (DeviceHandle) deviceData.getHandle ();
		recordName = recordData.getName ();

		ZInteger groupIdAttr = deviceHandle.getGroupId ();
		if (groupIdAttr == null) {
			throw new CSSException ("CSS_NULL_GROUP_ID");
		}
		groupId = groupIdAttr.getCurrentValue ();
	}
	
	/**
	 * Full updates, and files of any version other than "1.2", are not translated. Either way the
	 * record ends up marked not ZMS-applicable. The records argument is not read.
	 */
	public void translate (Vector records) throws CSSException {

		// If the update is not a full update, then we may need to process it.
		if (!update.isFullUpdate () && update.getUpdateFileData ().isVersion ("1.2")) {
			processPartialUpdate ();
		}
		
		recordData.setZMSApplicable (false);
	}
	
	/**
	 * The order of the checks matters because the first match returns. For example, with higher
	 * "1001" and lower "5": if no IP logical has ifIndex 1001, the file is searched for an IMA
	 * link with groupIndex 1001 and ifIndex 5, then an IMA group 1001, and so on. A missing higher
	 * layer is a syntax error, but a missing lower layer is only caught on the paths that need it.
	 */
	protected void processPartialUpdate () throws CSSException {
		
		recordData.setZMSApplicable (false);
		
		String higherLayerIndex = recordData.getAttributeValue ("ifStackHigherLayer");
		String lowerLayerIndex = recordData.getAttributeValue ("ifStackLowerLayer");
		
		if (higherLayerIndex == null) {
			throw new CSSException ("CSS_FILE_SYNTAX_ERROR");
		}

		// If the higher layer is an IP Logical handle it and return
		BaseData ipData = getIpLogical (higherLayerIndex);
		if (ipData != null) {
			processIP (ipData);
			return;
		}
		
		// If the higher layer is an IMA Link, delete it on a delete action and return
		CSImaLinkData imaLink = getImaLink (higherLayerIndex, lowerLayerIndex);
		if (imaLink != null) {
			if (recordData.getAction () == ZMSRequestTypes.DELETE) {
				CSSBaseOper.submitCSDeleteRequest (imaLink, update);
			}
			
			return;
		}
		
		// If the higher layer is an IMA Group, add an IMA Link to it and return
		CSImaGroupData imaGroup = getImaGroup (higherLayerIndex);
		if (imaGroup != null) {
			// imaLink is always null at this point, because the branch above returned when it was
			// not; processImaGroup builds a new link itself.
			processImaGroup (imaLink, imaGroup, higherLayerIndex, lowerLayerIndex);
			return;
		}

		// Check to see if it is a bonding group.  Add the bondedPhysical to the bonding group
		CSPhysicalData bondGroup = getBondGroup (higherLayerIndex);
		if (bondGroup != null) {
			processBondGroup (bondGroup, lowerLayerIndex);
			return;
		}

		// Check to see if it is a vdsl bonding group.  Add the bondedPhysical to the bonding group
		// If the action is delete, set up the linegroup based on the physical(lowerlayer) port
		CSPhysicalData gBondGroup = getVdslGBondGroup (higherLayerIndex);
		if (gBondGroup != null) {
			processVdslGBondGroup (gBondGroup, lowerLayerIndex);
			return;
		}

		// If the higher layer is a Link Aggregation group, update its Link Agg info and return
		CSLinkAggPhysicalData linkAgg = getLinkAgg (higherLayerIndex);
		if (linkAgg != null) {
			processLinkAgg (linkAgg, lowerLayerIndex);
			return;
		}

		// If the lower layer is a physical port, assign it to the higher layer line group
		CSPhysicalData phy = getPhysical (lowerLayerIndex);
		if (phy != null) {
			processPhysical (phy, higherLayerIndex);
			return;
		}
	}
	
	/**
	 * Acts only when the IP logical has no line group or line group "0". It then copies
	 * lineGroupId from the lower layer onto the IP data, and updateData decides whether the IP
	 * logical is modified in place or recreated under another parent.
	 */
	private void processIP (BaseData ipData) throws CSSException{
		String lgId = ipData.getAttrValue ("lineGroupId");
		
		if (lgId == null || lgId.equals ("0")) {
			BaseData lowerLayer = getLowerLayer (ipData);
			
			lgId = lowerLayer.getAttrValue ("lineGroupId");
			
			ipData.setAttrValue ("lineGroupId", lgId);
			
			updateData (ipData, lowerLayer);
		}
	}
	
	/**
	 * Only ADD creates a link: the link is parented to the group, takes the higher index as its
	 * group index and the lower index as its ifIndex, and gets the instance key of the group's
	 * card. Non-numeric indexes throw NumberFormatException from parseInt.
	 */
	private void processImaGroup (CSImaLinkData imaLink, CSImaGroupData imaGroup, String higherLayerIndex, String lowerLayerIndex) throws CSSException {
		
		if (recordData.getAction () == ZMSRequestTypes.ADD) {
			imaLink = new CSImaLinkData ();
			imaLink.createAllAttributes ();
			imaLink.getEntityHandle ().setParentHandle (imaGroup.getEntityHandle ());
			imaLink.getHandle ().setGroupId (imaGroup.getHandle ().getGroup ());
			imaLink.setGroupIndex (Integer.parseInt (higherLayerIndex));
			imaLink.setIfIndex (Integer.parseInt (lowerLayerIndex));
			// The handle id of the group's parent is used as the slotIndex when looking up the
			// card in the file.
			CSCardData imaCard = getCard (imaGroup.getEntityHandle ().getParentHandle ().getHandleId ());
			imaLink.setCardInstanceKey (imaCard.getInstanceKey ().getCurrentValue ());
			
			CSSBaseOper.submitCSAddRequest (imaLink, update);
		}
	}
	
	
	/**
	 * The physical is found in two steps: the device's stack table gives the lower index of the
	 * link, and that value is matched as a Physical lineGroupId. ADD points the physical at the
	 * bond group's ifIndex and line group, and DELETE zeroes both. A modify is submitted for any
	 * other action too, with the values unchanged.
	 */
	private void processBondGroup (CSPhysicalData bondGroup, String lowerLayerIndex) throws CSSException {
		
		BondedPhysicalData phy = getBondedPhysical (bondGroup, lowerLayerIndex);
		if (phy == null) {
			return;
		}
		
		if (recordData.getAction () == ZMSRequestTypes.ADD) {
			phy.setBondGroupIdx (bondGroup.getIfIndex ().getCurrentValue ());
			phy.setBondGroupLgIdx (bondGroup.getLineGroupId ().getCurrentValue ());
			phy.setActionIsAssignLinks (true);
		} else if (recordData.getAction () == ZMSRequestTypes.DELETE){
			phy.setBondGroupIdx (0);
			phy.setBondGroupLgIdx (0);
			phy.setActionIsAssignLinks (true);
		}
		
		CSSBaseOper.submitCSModifyRequest ((BaseData) phy, update);
	}
	
	/**
	 * On DELETE the port needs a line group of its own again. The new id is the higher layer of an
	 * ADD Stack record in the same file whose lower layer is this port's ifIndex, or 0 if there is
	 * none. The line group key is reset to 0.
	 */
	private void processVdslGBondGroup (CSPhysicalData bondGroup, String lowerLayerIndex) throws CSSException {
		
		CSPhysicalData phy = getPhysical (lowerLayerIndex);
		BondedPhysicalData vdsl = (BondedPhysicalData) phy;
		
		if (recordData.getAction () == ZMSRequestTypes.ADD) {
			vdsl.setBondGroupIdx (bondGroup.getIfIndex ().getCurrentValue ());
			vdsl.setBondGroupLgIdx (bondGroup.getLineGroupId ().getCurrentValue ());
			vdsl.setActionIsAssignLinks (true);
		} else if (recordData.getAction () == ZMSRequestTypes.DELETE){
			vdsl.setBondGroupIdx (0);
			vdsl.setBondGroupLgIdx (0);
			
			int newVdslLgIdx = getNewLineGroupIdx (vdsl.getIfIndex ().getCurrentValueAsString ());
			vdsl.setLineGroupId (newVdslLgIdx);
			vdsl.setLineGroupKey (0L);
			vdsl.setActionIsAssignLinks (true);
		}
		
		CSSBaseOper.submitCSModifyRequest ((BaseData) vdsl, update);
	}
	
	
	/**
	 * Ports on a card reported as "Standby" are left alone. A port with no card handle reports
	 * "Unknown" and is processed. DELETE restores the port's own line group from the file, as in
	 * the VDSL case.
	 */
	private void processLinkAgg (CSPhysicalData linkAgg, String lowerLayerIndex) throws CSSException {
		
		CSPhysicalData phy = getPhysical (lowerLayerIndex);
		BondedPhysicalData ether = (BondedPhysicalData) phy;
		if (phy == null) {
			return;
		}
		String serviceStatus = getCardServiceStatus (phy);
				
		if (serviceStatus.equals ("Standby")) {
			return;
		}
		
		if (recordData.getAction () == ZMSRequestTypes.ADD) {
			ether.setBondGroupIdx (linkAgg.getIfIndex ().getCurrentValue ());
			ether.setBondGroupLgIdx (linkAgg.getLineGroupId ().getCurrentValue ());
			ether.setActionIsAssignLinks (true);
		} else if (recordData.getAction () == ZMSRequestTypes.DELETE){
			ether.setBondGroupIdx (0);
			ether.setBondGroupLgIdx (0);
			
			int newEtherLgIdx = getNewLineGroupIdx (ether.getIfIndex ().getCurrentValueAsString ());
			ether.setLineGroupId (newEtherLgIdx);
			ether.setLineGroupKey (0L);
			ether.setActionIsAssignLinks (true);
		}
		
		CSSBaseOper.submitCSModifyRequest ((BaseData) ether, update);
	}
	
	
	/**
	 * Only ADD acts, in four cases. If the store has no line group, the port is not
	 * GponOlt_Physical and the file adds the line group, the port is assigned by index with key 0.
	 * If no line group exists anywhere, nothing happens. If the port already has this group,
	 * nothing happens. Otherwise the port takes the stored group's index and instance key.
	 */
	private void processPhysical (CSPhysicalData phy, String higherLayerIndex) throws CSSException {
		
		if (recordData.getAction () == ZMSRequestTypes.ADD) {
			
			// Trimmed before parsing so padded indexes still parse; the lookup just below uses the
			// untrimmed string.
			int hiIndex = Integer.parseInt (higherLayerIndex.trim ());
			CSLineGroupData lg;
			
			// Check to see if this LineGroup already exists
			lg = getLineGroup (higherLayerIndex);

			// For example, with higher "12", no LineGroup 12 in the store and an ADD
			// If_Translate_Record with dorvovanIfIndex 12 and ifTypeExtension 1, the port gets
			// lineGroupId 12 and key 0.
			if (lg == null && !phy.getTypeAsString ().equals ("GponOlt_Physical") && isLineGroupInFile (hiIndex)) {
				phy.setLineGroupId (hiIndex);
				phy.setLineGroupKey (0L);
				phy.setActionProvisionLineRedundancy (true);
				CSSBaseOper.submitCSModifyRequest (phy, update);
				return;
			}
			if (lg == null) {
				return;
			}
			// linegroupId previously assigned
			if (phy.getLineGroupId ().getCurrentValue () == lg.getIfIndex ().getCurrentValue ()) {
				return;
			}
			phy.setLineGroupId (lg.getIfIndex ().getCurrentValue ());
			phy.setLineGroupKey (lg.getInstanceKey ().getCurrentValue ());
			phy.setActionProvisionLineRedundancy (true);
			CSSBaseOper.submitCSModifyRequest (phy, update);
		}
	}
	
	/**
	 * True when the file holds an added If_Translate_Record with this dorvovanIfIndex and
	 * ifTypeExtension 1; records that do not parse are logged and skipped.
	 */
	private boolean isLineGroupInFile (int ifIndex) throws CSSException {
		
		Vector records = update.getUpdateFileData ().getUpdatedRecords ("If_Translate_Record");
		
		for (int i = 0; i < records.size (); i++) {
			CSSUpdatedRecordData ifTranslate = (CSSUpdatedRecordData)records.get (i);
			
			try {
				// Check to see if this is a LineGroup Stack we are processing
				if (ifTranslate.getAction () == ZMSRequestTypes.ADD) {
					
					int index = Integer.parseInt (ifTranslate.getAttributeValue ("dorvovanIfIndex"));
					int typeExt = Integer.parseInt (ifTranslate.getAttributeValue ("ifTypeExtension"));

					if (index == ifIndex && typeExt == 1) {
						return true;
					}
				}
			} catch (Exception e) {
				Debug.trace ("ConfigSyncService", 1, "Unable to determine if ifTranslateRecord is a linegroup.  record=\n" + ifTranslate);
			}
		}
		
		// LineGroup in this file not found.
		return false;
	}
	
	
	/**
	 * Both vpi and vci must be present on a found IP logical, or CSS_IP_LOGICAL_VPI_VCI_NOT_FOUND
	 * is thrown. overAtm is false only when both are "0": vpi "0" with vci "35" gives true. When
	 * nothing is found, the fields keep their earlier values.
	 */
	private BaseData getIpLogical (String ifIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("Ip_Logical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", ifIndex);

		BaseData data = CSSTRUtils.submitListRequest (
			new CSRootData(), filter, update.getTransactionId ()
		);
		
		if (data != null) {
			vpi = data.getAttrValue ("vpi");
			vci = data.getAttrValue ("vci");
			
			if (vpi == null || vci == null) {
				throw new CSSException ("CSS_IP_LOGICAL_VPI_VCI_NOT_FOUND");
			}
			
			overAtm = !( vpi.equals ("0") && vci.equals ("0"));
		}

		return data;
	}

	private CSImaLinkData getImaLink (String groupIndex, String ifIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("ImaLink");
		filter.setQueryElement ("groupIndex", groupIndex);
		filter.setQueryElement ("ifIndex", ifIndex);
		addDeviceQueryElements (filter);
		
		return (CSImaLinkData)findInFile (filter);
	}

	private CSImaGroupData getImaGroup (String groupIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("ImaGroup");
		filter.setQueryElement ("imaGroupIndex", groupIndex);
		addDeviceQueryElements (filter);
		
		return (CSImaGroupData)findInFile (filter);
	}

	private CSCardData getCard (int slotIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("Card");
		filter.setQueryElement ("slotIndex", slotIndex + "");
		addDeviceQueryElements (filter);
		
		return (CSCardData)findInFile (filter);
	}

	/**
	 * Only link aggregation entries of ifType 161 match.
	 */
	private CSLinkAggPhysicalData getLinkAgg (String ifIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("LinkAgg_Physical");
		filter.setQueryElement ("ifIndex", ifIndex);
		filter.setQueryElement ("ifType", String.valueOf (161));

		addDeviceQueryElements (filter);
		
		return (CSLinkAggPhysicalData)findInFile (filter);
	}
	
	/**
	 * Returns the higher layer of the first ADD Stack record in the file whose lower layer equals
	 * phyIfIndex. For example, a Stack ADD with lower "5" and higher "300" gives 300 for "5". When
	 * nothing matches, or a value fails to parse, it returns 0; the parse failure is also logged.
	 */
	private int getNewLineGroupIdx (String phyIfIndex) throws CSSException {
		
		try {
			Vector stacks = update.getUpdateFileData ().getRecordsByObjectType ("Stack");
			
			for (int i = 0; i < stacks.size (); i++) {
				CSSUpdatedRecordData stack = (CSSUpdatedRecordData)stacks.get (i);
				
				if (stack.getAction () == ZMSRequestTypes.ADD) {
					if (phyIfIndex.equals (stack.getAttributeValue ("ifStackLowerLayer"))) {
						return Integer.parseInt (stack.getAttributeValue ("ifStackHigherLayer"));
					}
				}
			}
		} catch (Exception e) {
			Debug.trace ("ConfigSyncService", 1, e + " occurred trying to find the new lineGroup for " + phyIfIndex);
		}
		return 0;
	}


	/**
	 * A match is kept only if TypeUtils.isBondGroup accepts it, so a plain physical with the same
	 * ifIndex gives null and the dispatcher moves on.
	 */
	private CSPhysicalData getBondGroup (String ifIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("Physical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", ifIndex, "\b");
		filter.setQueryElement ("ifTypeExtension", String.valueOf(20), "\t");
		filter.setQueryElement ("ifTypeExtension", String.valueOf(22), "\t");

		CSPhysicalData data = (CSPhysicalData) CSSTRUtils.submitListRequest (new CSRootData (), filter, update.getTransactionId ());
		if (data != null && !TypeUtils.isBondGroup(data)){
			return null;
		}
		return data;
	}

	/**
	 * Same as getBondGroup, but for ifTypeExtension 31.
	 */
	private CSPhysicalData getVdslGBondGroup (String ifIndex) throws CSSException {
		BaseFilter filter = new BaseFilter ("Physical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", ifIndex, "\b");
		filter.setQueryElement ("ifTypeExtension", String.valueOf(31), "\t");

		CSPhysicalData data = (CSPhysicalData) CSSTRUtils.submitListRequest (new CSRootData (), filter, update.getTransactionId ());
		if (data != null && !TypeUtils.isBondGroup(data)){
			return null;
		}
		return data;
	}

	/**
	 * A ZMSException from the SNMP read is logged and rethrown as a CSSException with the same
	 * error name.
	 */
	private BondedPhysicalData getBondedPhysical (CSPhysicalData bondGroup, String linkIfIndex) throws CSSException {
		
		String lineGroupIfIndex = null;
		
		// Read the link's lower layer index from the device's stack table
		try {
			lineGroupIfIndex = getLowerIndexFromDevice (linkIfIndex);
		} catch (ZMSException e) {
			Debug.trace ("ConfigSyncService", 1, e + " occurred while trying to retrieve the bonded physical for bond group : " + bondGroup.getName ().getCurrentValue ());
			throw new CSSException (e.getErrorName ());
		}

		
		// Now that we have the lineGroupID submit a list request to CS using the lgID
		return getBondedPhysical (lineGroupIfIndex);
	}

	/**
	 * The result of the list request is cast to BondedPhysicalData, so a match of another type
	 * fails with a ClassCastException.
	 */
	private BondedPhysicalData getBondedPhysical (String lineGroupIfIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("Physical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("lineGroupId", lineGroupIfIndex);

		CSPhysicalData data = (CSPhysicalData) CSSTRUtils.submitListRequest (
				new CSRootData (), filter, update.getTransactionId ()
		);
			
		return (BondedPhysicalData)data;
	}

	private CSPhysicalData getPhysical (String ifIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("Physical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", ifIndex);

		CSPhysicalData data = (CSPhysicalData) CSSTRUtils.submitListRequest (
				new CSRootData (), filter, update.getTransactionId ()
		);
			
		return data;
	}

	private CSLineGroupData getLineGroup (String ifIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("LineGroup");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", ifIndex);

		return (CSLineGroupData)CSSTRUtils.submitListRequest (
				new CSRootData (), filter, update.getTransactionId ()
		);
	}

	/**
	 * Returns "Unknown" when the physical has no Card handle; otherwise the status comes from
	 * MSOper.
	 */
	private String getCardServiceStatus (CSPhysicalData phy) {

		CardHandle cardH = (CardHandle)phy.getEntityHandle ().getHandle ("Card");

		if (cardH == null) {
			return "Unknown";
		} else {
			return MSOper.getCardServiceStatus (cardH);
		}
	}
	
	
	/**
	 * Sends a GET_NEXT for "ifStackStatus.<higher>". If the returned OID still contains
	 * ".<higher>.", the lower layer index is its last component: for higher 1001, a reply ending
	 * ".1001.5" gives "5". Otherwise no stack exists for that index and null is returned.
	 */
	protected String getLowerIndexFromDevice (String higherLayerIndex) throws ZMSException {
		String inverseOidPlusDot = "ifStackStatus.";
		String lowerLayerIdx;
		
		ZIPAddress ipAddr = deviceData.getDeviceIP ();
		ZString community = deviceData.getPrefCommName ();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo (ipAddr, community, community);
		
		NWSSnmpProtocol snmp = new NWSSnmpProtocol (deviceInfo);
		StringBuffer oid = new StringBuffer (inverseOidPlusDot);
        oid.append (higherLayerIndex);
        snmp.addToDeviceRep (oid.toString (), null);
        
        snmp.sendToDevice (NWSProtocol.GET_NEXT);
        
        String nextOid = snmp.extractNextFromDeviceRep (oid.toString ());
        String highOidInstance = "." + higherLayerIndex + ".";
        
        if (nextOid.indexOf (highOidInstance) < 0) {
        	Debug.trace ("ConfigSyncService", 1, deviceData.getNameAndIp ()+ " : Stack for " + higherLayerIndex + " does not exist.");
        	return null;
        } 
        
        lowerLayerIdx = nextOid.substring (nextOid.lastIndexOf (".") + 1);
        		
		Debug.trace ("ConfigSyncService", 2, deviceData.getNameAndIp ()+ " : lowerLayerIfIndex=" + lowerLayerIdx);

		return lowerLayerIdx;
	}
	
	/**
	 * When overAtm is false, a Physical with the lower ifIndex is tried first and an ATM logical
	 * is the fallback; when overAtm is true, only the ATM logical is tried. If neither is found,
	 * CSS_IP_LOGICAL_LOWER_LAYER_NOT_FOUND is thrown.
	 */
	private BaseData getLowerLayer (BaseData ipLogical) throws CSSException {
		
		BaseData lowerLayer = null;

		String lowerLayerIndex = recordData.getAttributeValue ("ifStackLowerLayer");
		if (lowerLayerIndex == null) {
			throw new CSSException ("CSS_FILE_SYNTAX_ERROR");
		}
		
		if (!overAtm) {
			lowerLayer = getNonAtmPhysical (lowerLayerIndex);
		}
		
		if (lowerLayer == null) {
			// For now just assume this is an ATM Logical
			lowerLayer = getAtmLogical (lowerLayerIndex);
		}
		
		if (lowerLayer == null) {
			throw new CSSException ("CSS_IP_LOGICAL_LOWER_LAYER_NOT_FOUND");
		}
		
		return lowerLayer;
	}
	
	/**
	 * If the IP logical's parent does not match overAtm, it is recreated: under the ATM PVC when
	 * it is over ATM but sits under the device, or under the device when it is not over ATM but
	 * sits under a PVC. The delete is submitted before the add. Attributes, including the
	 * lineGroupId set in processIP, are copied through makeAttrList. A matching parent gets a
	 * plain modify.
	 */
	protected void updateData (BaseData ipData, BaseData lowerLayer) throws CSSException {
		EntityHandle handle = ((CSEntityData)ipData).getEntityHandle ();
		EntityHandle parent = handle.getParentHandle ();

		// If this is supposed to be an IP over atm connection then we have to add 
		// the IP logical under a new atm pvc
		if (overAtm && parent instanceof DeviceHandle) {
			// Get the aal5VclAtmEndPoint
			Aal5VclAtmEndPointHandle pvcHandle = getAtmPvc (lowerLayer);
			if (pvcHandle == null) {
				throw new CSSException ("CSS_IP_LOGICAL_LOWER_LAYER_NOT_FOUND");
			}
			
			// Create a new IpLogical and delete the old one
			IpLogicalHandle newHandle = new IpLogicalHandle (groupId, 0, pvcHandle);
			CSIpLogicalData newData = new CSIpLogicalData (newHandle);
			Hashtable attrs = ipData.makeAttrList ();
			newData.extractFromAttrList (attrs);

			CSSBaseOper.submitCSDeleteRequest (ipData,  update);
			CSSBaseOper.submitCSAddRequest (newData, update);
		} else if (!overAtm && parent instanceof Aal5VclAtmEndPointHandle) {
			// Create a new IpLogical and delete the old one
			IpLogicalHandle newHandle = new IpLogicalHandle (groupId, 0, deviceHandle);
			CSIpLogicalData newData = new CSIpLogicalData (newHandle);
			Hashtable attrs = ipData.makeAttrList ();
			newData.extractFromAttrList (attrs);

			CSSBaseOper.submitCSDeleteRequest (ipData,  update);
			CSSBaseOper.submitCSAddRequest (newData, update);
		} else {
			CSSBaseOper.submitCSModifyRequest (ipData, update);
		}
	}
	
	/**
	 * Searches under the given ATM logical for an endpoint with the vpi and vci stored by
	 * getIpLogical; returns null if none is found.
	 */
	protected Aal5VclAtmEndPointHandle getAtmPvc (BaseData atmLogical) throws CSSException {
		
		BaseHandle handle = null;
		
		BaseFilter filter = new BaseFilter ("Aal5Vcl_AtmEndPoint");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("vpi", vpi);
		filter.setQueryElement ("vci", vci);

		BaseData atmPvc = CSSTRUtils.submitListRequest (
			atmLogical, filter, update.getTransactionId ()
		);
			
		if (atmPvc != null) {
			handle = atmPvc.getHandle ();
		}
		
		return (Aal5VclAtmEndPointHandle)handle;
	}
	
	/**
	 * The single lower index is used as rfc1483Index, aal5Index and ifIndex in the same filter.
	 */
	protected BaseData getAtmLogical (String lowerIfIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("ATM_Logical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("rfc1483Index", lowerIfIndex);
		filter.setQueryElement ("aal5Index", lowerIfIndex);
		filter.setQueryElement ("ifIndex", lowerIfIndex);

		BaseData data = CSSTRUtils.submitListRequest (
				new CSRootData (), filter, update.getTransactionId ()
		);
		
		return data;
	}
	
	protected BaseData getNonAtmPhysical (String lowerIfIndex) throws CSSException {
		
		BaseFilter filter = new BaseFilter ("Physical");
		addDeviceQueryElements (filter);
		filter.setQueryElement ("ifIndex", lowerIfIndex);

		BaseData data = CSSTRUtils.submitListRequest (
				new CSRootData (), filter, update.getTransactionId ()
		);
			
		return data;
	}
	
	
	/**
	 * This translator never builds data from a parent handle: it always throws
	 * CSS_INTERFACE_NOT_FOUND, and the hooks below are empty or return null or false.
	 */
	protected BaseData createDataToAdd (BaseHandle parentHandle) throws CSSException {
		throw new CSSException ("CSS_INTERFACE_NOT_FOUND");
	}
	protected BaseHandle createParentHandle () throws CSSException {
		return null;
	}
	protected void addQueryElements (BaseFilter filter) throws CSSException { }
	protected void initIndexInfo () throws CSSException { }
	public boolean isCacheSupported () { 
		return false;
	}

	/**
	 * overAtm, vpi and vci are written by getIpLogical and read by getLowerLayer, updateData and
	 * getAtmPvc.
	 */
	private boolean overAtm = false;
	private String vpi = null;
	private String vci = null;
}
