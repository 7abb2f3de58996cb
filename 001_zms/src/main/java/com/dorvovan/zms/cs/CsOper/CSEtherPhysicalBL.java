package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * Business Logic for Ethernet Physical.
 * Supports adding and deleting ports to/from Link Aggregation Groups.
 */
public class CSEtherPhysicalBL extends CSBondedPhysicalBL
{
	/**
	 * Only Ethernet physicals get the aggregation attribute. The attribute name is added, and
	 * aggregationMode set to -1, only when the interface already has an NWS attribute list.
	 */
	protected void getSpecialAttrs(CSInterfaceData xface) {
		// Add in the linkAgg attributes for ethernet ports.
		if (!(xface instanceof CSEtherPhysicalData)) return;
		Vector v = xface.getNwsAttrList();
		if (v != null) {
			v.add("aggregationMode");
			((CSEtherPhysicalData)xface).setAggregationMode(-1);
		}
	} //end getSpecialAttrs
	
	// When a request comes in to modify an ethernet phy it could be actually asking
	// to add or remove that physical to/from an aggregate.  
	protected void defaultModifyOper() throws ZMSException {
    	// Only element 0 decides the path. If it is not a link assignment, the whole request takes
    	// the normal modify path, even if later elements are link assignments.
    	BondedPhysicalData phy = (BondedPhysicalData)request.getCommonRequestElement(0)
				.getData();
		if (!phy.isActionAssignLinks()) {
			// Not an add/delete of ports to/from bondGroup so proceed as normal.
			super.defaultModifyOper();
			return;
		}
		// else this request is an add or delete of ports to/from a bond group
		// and that is all.
		// Send DS and exit
		preModifyOper();
		sendToDs(ZMSRequestTypes.MODIFY);
		try {
			// A bondGroupIdx above 0 means join that group. Zero or negative means leave the
			// current group.
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				Integer key = (Integer)iter.next();
				phy = (BondedPhysicalData)request.getCommonRequestElement(key).getData();
				if (phy.isActionAssignLinks()) {
					// check to see if this is an add or a delete
					if (phy.getBondGroupIdx() > 0) {
						addToBondGroup(phy);
					}
					else {
						deleteFromBondGroup(phy);
					}
				}
				else {
					// The first element that is not a link assignment hands the whole request to
					// NWS and ends the loop, so later elements are not processed here. Offline,
					// such elements are skipped.
					if (!offline) {
						nwsPreprocessModifyOper();
						sendToNws();
						return;
					}
				}
			}
			return;
		}
		catch (ZMSException zms) {
			// ZMSExceptions pass through unchanged. Any other exception is reported as
			// CS_NWS_MODIFY_FAILURE.
			throw zms;
		}
		catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
	}

    
   /**
	 * Adds a phy to a logical aggregate group.  Orchestrates all the comm steps 
	 * required to complete the user action. 
	 */
	protected void addToBondGroup(BondedPhysicalData ePhy) throws ZMSException {
		CSEtherPhysicalData phy = (CSEtherPhysicalData)ePhy;
		// Read before addToBondGroupInDB replaces the port's line group info. The device steps
		// need this old id to remove the port's own stack and iftranslate entries.
		int etherLgIdx = phy.getLineGroupId().getCurrentValue();
		// make sure we can add this port to a LinkAgg.
		if (!request.getRequestingServiceType().equals("CSS")) {
			// CSS-based requests will already have completed all validation by the 
			// time it gets through to CS.  No need to redo it here.
			validateAddToBondGroup(phy);
		}
		//Add to database
		phy = addToBondGroupInDB(phy);
		CSEtherPhysicalData redPhy = null;
		// A redundant card gets the same change on the partner port. The partner is recorded in
		// changedRedundantPhysicals. Database changes are made even offline; device changes are
		// made only online.
		CSCardData redCard = getRedundantCard((CardHandle)phy.getEntityHandle()
				.getHandle("Card"));
		if (redCard != null) {
			redPhy = addRedundantToBondGroupInDB(
					redCard,
					phy);
			changedRedundantPhysicals.add(redPhy);
		}
		//Add the physical to the device
		if (!offline) {
			// We grab the ifIndex and lineGroupId from the ethernet because 
			// addToBondGroupInDB updated those attributes on the ethernet.
			addToBondGroupOnDevice(phy, etherLgIdx);
			if (redPhy != null) {
				// Same here - using the ethernet to get this info.
				addRedundantToBondGroupOnDevice(redPhy, etherLgIdx);
			}
		}
	} //end addToBondGroup

	/**
	 * Deletes a phy from a logical aggregate group.  Orchestrates all the comm 
	 * steps required to complete the user action.
	 */
	protected void deleteFromBondGroup(BondedPhysicalData ePhy) throws ZMSException {
		CSEtherPhysicalData phy = (CSEtherPhysicalData)ePhy;
		// make sure we can remove this port from the LinkAgg.
		if (!request.getRequestingServiceType().equals("CSS")) {
			// CSS-based requests will already have completed all validation by the 
			// time it gets through to CS.  No need to redo it here.
			validateDeleteFromBondGroup(phy);
		}
		// For CSS requests the port's lineGroupId already holds its new id. Otherwise a new
		// ifIndex is read from the device and becomes the id of the port's own line group.
		int etherLgIdx = 0;
		if (request.getRequestingServiceType().equals("CSS")) {
			etherLgIdx = phy.getLineGroupId().getCurrentValue();
		}
		else {
			etherLgIdx = getNextIfIndexFromDevice();
		}
		// Now remove it
		deleteFromBondGroupInDB(phy, etherLgIdx);
		// The active port's DB step must run before the redundant one, because
		// deleteRedundantFromBondGroupInDB looks up the line group etherLgIdx rather than creating
		// it.
		CSEtherPhysicalData redPhy = null;
		CSCardData redCard = getRedundantCard((CardHandle)phy.getEntityHandle()
				.getHandle("Card"));
		if (redCard != null) {
			redPhy = deleteRedundantFromBondGroupInDB(
					redCard,
					phy, etherLgIdx);
			changedRedundantPhysicals.add(redPhy);
		}
		//delete the physical from the device
		if (!offline) {
			// We grab the ifIndex from the ethernet because deleteFromBondGroupInDB
			// sets the new one.
			deleteFromBondGroupOnDevice(phy, etherLgIdx);
			if (redPhy != null) {
				deleteRedundantFromBondGroupOnDevice(redPhy, etherLgIdx);
			}
		}
	} //end deleteFromBondGroup


	// ***********************
	// Gets complicated from here on down.
	// ***********************

	/**
	 * Adds an Ethernet Phy to a LinkAgg Group
	 * @param ether   CSEtherPhysicalData - the port to be added to the LinkAgg group.
	 */
	private CSEtherPhysicalData addToBondGroupInDB(CSEtherPhysicalData ether) throws ZMSException {
		// Get the device data
		//RO
		CSDeviceData device = createEmptyDeviceData(ether);
		// Fails before any DB change if the target linkAgg has no line group.
		CSLineGroupData linkAggLg = getLineGroup(device, ether.getBondGroupLgIdx());
		if (linkAggLg == null) {
			throw new ZMSException("Unable to find LinkAgg's LineGroup.");
		}
		// Remove line group entry from DB
		//RO
		CSLineGroupEntryData lgEntry = getLineGroupEntry(device, ether.getIfIndex()
				.getCurrentValue());
		// The port's existing entry is removed so that only the linkAgg entry created below
		// remains for this ifIndex.
		if (lgEntry != null) {
			sendToDs(lgEntry,
					ZMSRequestTypes.DELETE);
		}
		// Create linkAgg LineGroupEntry
		//RO
		lgEntry = createLineGroupEntryData(ether, linkAggLg);
		//Get-set....only
		CommonResponseElement rspElem = addLineGroupEntryToDB(lgEntry);
		lgEntry = (CSLineGroupEntryData)rspElem.getData();
		// The port's own line group, keyed by lineGroupKey, is deleted. The port now belongs to
		// the linkAgg's line group.
		LineGroupHandle etherLgH = new LineGroupHandle(device.getHandle().getGroup(), 
				(int)ether.getLineGroupKey().getCurrentValue(), (DeviceHandle)device.getHandle());
        CSLineGroupData etherLg = new CSLineGroupData(etherLgH);
        sendToDs(etherLg,
        		ZMSRequestTypes.DELETE);
       	//Update interface with reference to new LineGrp
        //Get-Set-Set
        rspElem = updatePhysicalsLineGroupInfo(ether, linkAggLg);
        // Callers must use the returned data; it carries the updated line group info.
        ether = (CSEtherPhysicalData)rspElem.getData();
        return ether;
	} //end addToBondGroupInDB

	/**
	 * Add the ethernet to the Link Aggregation Group on the System. This involves 
	 * removing the self-stack entry (stack of ethernet to itself), adding a stack 
	 * of the ethernet to the LinkAgg group and removing the iftranslate entry for
	 * the ethernet's line group.
	 * 
	 * @param   	ether			CSEtherPhysicalData	- physical to add to bond group
	 * @param		etherLgIdx		int					- the current 
	 *															line group id for the
	 *															ethernet
	 */
	private void addToBondGroupOnDevice(CSEtherPhysicalData ether, int etherLgIdx)
			throws ZMSException {
		// Order on the device: drop the self-stack to the old line group, stack the port onto the
		// bond group, then drop the old line group's iftranslate entry. etherLgIdx must be the
		// pre-DB line group id.
		int etherIfIdx = ether.getIfIndex().getCurrentValue();
		// Get the device handle
		DeviceHandle devH = getDeviceHandle(ether);
		// remove the stack entry for this ethernet.
		deleteStackFromDevice(devH, etherIfIdx, etherLgIdx);
		// Create a new stack entry - From the etherIfId to the linkAggId.
		addStackToDevice(devH, etherIfIdx, ether.getBondGroupIdx());
		// iftranslate entry for this ethernet
		deleteIfTranslateFromDevice(devH, etherLgIdx);			
	}

	/**
	 * Get the active linkAgg and its redundant partner.  Add to the redundant 
	 * linkAgg the redundant partner of the active port from the card stated in
	 * redCard.  Return same.
	 */
	private CSEtherPhysicalData addRedundantToBondGroupInDB(
			CSCardData redCard, 
			CSEtherPhysicalData activeEther
			) throws ZMSException {
		// The partner port takes the bond group ifIndex and line group id of the matching linkAgg
		// on the redundant card.
		CSEtherPhysicalData redEther = (CSEtherPhysicalData)getRedundantPhysical(redCard, activeEther);
		CSLinkAggPhysicalData redLinkAgg = getRedundantLinkAgg(redCard, activeEther);
		redEther.setBondGroupIdx(redLinkAgg.getIfIndex().getCurrentValue());
		redEther.setBondGroupLgIdx(redLinkAgg.getLineGroupId().getCurrentValue());
		CSDeviceData device = createEmptyDeviceData(redEther);
		// Add redundant to database
		CSLineGroupData linkAggLg = getLineGroup(device, redEther.getBondGroupLgIdx());
		if (linkAggLg == null) {
			throw new ZMSException("Unable to find redundant LinkAgg's LineGroup.");
		}
		// Remove line group entry from DB
		CSLineGroupEntryData lgEntry = getLineGroupEntry(device, redEther.getIfIndex()
				.getCurrentValue());
		if (lgEntry != null) {
			sendToDs(lgEntry,
					ZMSRequestTypes.DELETE);
		}
		// Create linkAgg LineGroupEntry
		lgEntry = createLineGroupEntryData(redEther, linkAggLg);
		CommonResponseElement rspElem = addLineGroupEntryToDB(lgEntry);
		lgEntry = (CSLineGroupEntryData)rspElem.getData();
       	//Update interface with reference to new LineGrp
        //Get-Set-Set
        rspElem = updatePhysicalsLineGroupInfo(redEther, linkAggLg);
        redEther = (CSEtherPhysicalData)rspElem.getData();
        return redEther;
	}
	/**
	 * Remove the redundant ethernet's stack entry for the given line group and add
	 * a stack entry from its ifIndex to its bond group.
	 */
	private void addRedundantToBondGroupOnDevice(CSEtherPhysicalData redEther, int etherLgIdx)
	 		throws ZMSException {				
		// Unlike the active port, no iftranslate entry is removed for the redundant port.
		int etherIfIdx = redEther.getIfIndex().getCurrentValue();
		// Get device handle
		DeviceHandle devH = getDeviceHandle(redEther);
		// Delete stack entry
		deleteStackFromDevice(devH, etherIfIdx, etherLgIdx);
		// Add the stack entry from the linkAgg to the new ifIndex of the redundant port. 
		addStackToDevice(devH, etherIfIdx, redEther.getBondGroupIdx());
	}
	
	/**
	 * Removes a physical's lineGroupEntry for the LinkAgg, creates a new lineGroup
	 * for the physical, creates a lineGroupEntry for the physical in that new group, 
	 * and updates the physical's line group info.
	 * @param   	ether			CSEtherPhysicalData 	- physical to delete from LinkAgg
	 * @param		etherLgIdx		int						- the new line group id for 
	 *																the ethernet
	 */
	private CSEtherPhysicalData deleteFromBondGroupInDB(CSEtherPhysicalData ether, 
					int etherLgIdx) throws ZMSException {
		//Get-set-set
		CSDeviceData device = createEmptyDeviceData(ether);
		// Remove line group entry
		CSLineGroupEntryData lgEntry = getLineGroupEntry(device, ether.getIfIndex()
				.getCurrentValue());
		// Removing the linkAgg entry before adding the new group keeps the port in only one line
		// group.
		if (lgEntry != null) {
			sendToDs(lgEntry,
					ZMSRequestTypes.DELETE);
		}
        // The new line group uses etherLgIdx as its id. The entry below is built from the
        // DS-returned group.
        CSLineGroupData etherLg = createLineGroupData(ether, etherLgIdx);
		//Get-Set (still caller's set is an issue)
        CommonResponseElement rspElem = sendToDs(
        		etherLg, ZMSRequestTypes.ADD);
        //Get-set (no caller side effects)
        etherLg = (CSLineGroupData)rspElem.getData();
        // Create a LineGroupEntry for the etherLg
        CSLineGroupEntryData newlgEntry = createLineGroupEntryData(ether, etherLg);
        rspElem = addLineGroupEntryToDB(newlgEntry);
        newlgEntry = (CSLineGroupEntryData)rspElem.getData();
       	//Update interface with reference to new LineGrp
        //Get-Set-Set (still caller's set is an issue)
        rspElem = updatePhysicalsLineGroupInfo(ether, etherLg);
        // Returns null if the physical update gives no response element.
        if (rspElem == null) {
        	return null;
        }
        return (CSEtherPhysicalData)rspElem.getData();
	}
	
	private void deleteFromBondGroupOnDevice(CSEtherPhysicalData ether, 
			int etherLgIdx) throws ZMSException {			
		int etherIfIdx = ether.getIfIndex().getCurrentValue();
		// Get the device handle
		DeviceHandle devH = getDeviceHandle(ether);
		EntityHandle cardH = ether.getEntityHandle().getHandle("Card");
		// remove the stack entry for the linkAggId
		deleteStackFromDevice(devH, etherIfIdx, ether.getBondGroupIdxAttr().getOldValue());
		// iftranslate entry for this linkAgg 
		String ifAlias = "ethernet" + ether.getIfTypePortId().getCurrentValue();
		if (
				cardH.getHandleId() != 30
				&& cardH.getHandleId() != 31
				) {
			// Other cards get the physical's ifAlias plus its type.
			ifAlias = createPhysicalIfAlias(ether) + "-" + ether.getIfTypeString();
		}
		// The iftranslate entry for the new line group is added before the stack entry that points
		// to it.
		addIfTranslateToDevice(
				devH,
				etherLgIdx,
				1,
				1,
				ifAlias);
		// Create a new stack entry - From the etherLgId to the etherIfId 
		//                            from this ethernet (updating the etherLgIdx).
		addStackToDevice(devH, etherIfIdx, etherLgIdx);
	}

	// Moves the redundant partner of activeEther out of its linkAgg and into
	// the line group etherLgIdx in the database.
	private CSEtherPhysicalData deleteRedundantFromBondGroupInDB(
			CSCardData redCard, 
			CSEtherPhysicalData activeEther, 
			int etherLgIdx) throws ZMSException {
		// Zero bond group indexes mark the partner as no longer aggregated before its line group
		// info is rewritten.
		CSEtherPhysicalData redEther = (CSEtherPhysicalData)getRedundantPhysical(redCard, activeEther);
		redEther.setBondGroupIdx(0);
		redEther.setBondGroupLgIdx(0);
		// Remove line group entry 
		CSDeviceData device = createEmptyDeviceData(redEther);
		CSLineGroupEntryData lgEntry = getLineGroupEntry(device, redEther.getIfIndex()
			.getCurrentValue());
		if (lgEntry != null) {
			sendToDs(lgEntry,
			ZMSRequestTypes.DELETE);
		}
        // Expects the line group already added by deleteFromBondGroupInDB for the active port.
        CSLineGroupData etherLg = getLineGroup(device, etherLgIdx);
		// Create a LineGroupEntry for the etherLg
		CSLineGroupEntryData newlgEntry = createLineGroupEntryData(redEther, etherLg);
		CommonResponseElement rspElem = addLineGroupEntryToDB(newlgEntry);
		newlgEntry = (CSLineGroupEntryData)rspElem.getData();
	   	//Update interface with reference to new LineGrp
		//Get-Set-Set 
		rspElem = updatePhysicalsLineGroupInfo(redEther, etherLg);
		if (rspElem == null) {
			return null;
		}
		return (CSEtherPhysicalData)rspElem.getData();
	}
	
	private void deleteRedundantFromBondGroupOnDevice(CSEtherPhysicalData redEther, int etherLgIdx)
			throws ZMSException {			
		int etherIfIdx = redEther.getIfIndex().getCurrentValue();
		// Get device handle
		DeviceHandle devH = getDeviceHandle(redEther);
		// remove the stack entry for the linkAggId
		deleteStackFromDevice(devH, etherIfIdx, redEther.getBondGroupIdxAttr().getOldValue());
		// add stack from the etherIfIdx of the redundant port to the group id
		addStackToDevice(devH, etherIfIdx, etherLgIdx);
	}
	
	/////////////////////////////
	// Helpers.
	/////////////////////////////
	/**
	 * Get the redundant linkAgg from the redCard that matches the linkAgg group 
	 * from activeEther.
	 * @param redCard				CSCardData				- The redundant card
	 * @param activeEther			CSEtherPhysicalData		- The ethernet whose 
	 * 														  redundant partner
	 * 														  we want.
	 * @return						CSLinkAggPhysicalData	- Redundant link agg.
	 */
	private CSLinkAggPhysicalData getRedundantLinkAgg(CSCardData redCard, 
			CSEtherPhysicalData activeEther) throws ZMSException { 
		// Finds the active linkAgg whose ifIndex equals the port's bondGroupIdx. It then finds the
		// linkAgg on redCard with the same ifTypePortId. Only the first match of each query is
		// used. Returns null if either query finds nothing, and throws if a query fails.
		BaseFilter filter = new BaseFilter("BondGroup_Physical");
		//Get first physical - Read only
		filter.setQueryElement("ifIndex",
				activeEther.getBondGroupIdxAttr().getCurrentValueAsString());
		// Get active linkAgg
		CommonResponse rsp = listChildren(getDeviceData(), filter);
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException("Unable to retrieve linkAgg group for physical "
					+ activeEther.getName().getCurrentValue());
		}
		if (rsp.size() == 0) {
			return null;
		}
		// must be non-null
		CSLinkAggPhysicalData activeLinkAgg = (CSLinkAggPhysicalData)rsp
				.getCommonResponseElement(0).getData();
		
		// Get linkAgg from redCard with the same ifTypePortId as the active linkAgg
		//Get second physical - Read only
		filter = new BaseFilter("BondGroup_Physical");
		filter.setQueryElement("ifTypePortId",
				activeLinkAgg.getIfTypePortId().getCurrentValueAsString());
		rsp = listChildren(redCard, filter);
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException("Unable to retrieve redundant linkAgg group for group "
					+ activeLinkAgg.getName().getCurrentValue());
		}
		if (rsp.size() == 0) {
			return null;
		}
		return (CSLinkAggPhysicalData)rsp.getCommonResponseElement(0).getData();
	}
	
	
	/**
	 * Determines whether to allow removal of the physical from its bond group
	 * (services exist and there are no other physicals in the group - you may not
	 * remove it).
	 */
	protected void validateDeleteFromBondGroup(BondedPhysicalData phy) throws ZMSException
	{
		//Do a quick one-off check to see if this is the last phy and we have services
		DeviceHandle devH =	getDeviceHandle((CSEntityData)phy);
		// Blocks removal only when the old group's line group carries services and
		// getNumberOfPhysicals reports 0 for the old group.
		if (isSupportingServices(devH, phy.getBondGroupLgIdxAttr()
				.getOldValue())
				&& getNumberOfPhysicals(devH, phy.getBondGroupIdxAttr()
						.getOldValue()) == 0
		) {
			Debug.trace("ConfigService", 3, getDeviceData().getNameAndIp() +
					": Can't remove " + phy.getAttrValue("name") + " from group.  " +
					"Services exist and it is the only physical.");
			throw new ZMSException("CS_PORT_HAS_SERVICES");
		}
	}

	/**
	 * This checks to see whether we are allowed to add this port to a LinkAgg or not.
	 * Only allow addition of the port if you don't have any services running on your
	 * physical.
	 */
	protected void validateAddToBondGroup(BondedPhysicalData phy) throws ZMSException {
		// Checks services on the port's own line group, before it is merged into the linkAgg.
		DeviceHandle devH =	getDeviceHandle((CSEntityData)phy);
		// see if we have services on this port and then the user is attempting to 
		// add it to a Link Aggregation Group.
		if (isSupportingServices(devH, phy.getLineGroupId().getCurrentValue())) {
			Debug.trace("ConfigService", 3, getDeviceData().getNameAndIp() +
					": Can't add " + phy.getAttrValue("name") + " to linkAgg.  " +
					"Services exist on ethernet port.");
			throw new ZMSException("CS_ADD_PORT_HAS_SERVICES");
		}
	}
	
}
