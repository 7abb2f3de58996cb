/*
 * Handles modify requests for bonded physical ports. When the request assigns links, it checks
 * group size and ADSL port adjacency and rejects ports that carry services. It then writes the
 * change to the data store and adds or removes each physical's stack entry on the device. After
 * stack discovery, it rebuilds line-group and bond-group indexes from the cached ifIndexList and
 * records any new bond group through a separate offline ADD request. Every step reads and writes
 * the inherited request and response, and each request element is cast to BondedPhysicalData.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class CSBondedPhysicalBL extends CSBaseBondingPhysicalBL {
	/**
	 * Counts every assign-links element in the request, then adds the existing members of one
	 * group from the database. That group belongs to the first element whose bond group index and
	 * LG index are both nonzero, and it is queried at most once. For example, 3 requested elements
	 * plus 6 existing members gives 9, which is over the limit of 8, so it throws. The count is
	 * not split per group, so assigning elements for different groups add to the same total.
	 */
	private synchronized void ensureMemberLimitsPerGroup() throws ZMSException {
		int bgMemberCount = 0;
		int bondGroupIdx = 0;
		int bondGroupLgIdx = 0;
		boolean checkedInDatabase = false;

		for (Iterator iter = request.getKeys(); iter.hasNext();) {
			Integer next = (Integer) iter.next();
			BondedPhysicalData data = (BondedPhysicalData) this.request.getCommonRequestElement(next).getData();

			if (!data.isActionAssignLinks())
				continue;

			bgMemberCount++;

			// After the one database lookup, later elements only add 1 each to the count.
			if (checkedInDatabase)
				continue;

			bondGroupIdx = data.getBondGroupIdx();
			bondGroupLgIdx = data.getBondGroupLgIdx();

			// An element with either index zero counts only itself, and the lookup waits for a
			// later element that names both indices.
			if (bondGroupIdx == 0 || bondGroupLgIdx == 0)
				continue;

			checkedInDatabase = true;

			// existing group... how many members are part of it?
			BaseFilter filter = new BaseFilter("Physical");
			filter.setQueryElement("bondGroupIdx", bondGroupIdx);
			filter.setQueryElement("bondGroupLgIdx", bondGroupLgIdx);
			CommonResponse listRsp = listChildren(getDeviceData(), filter);
			if (listRsp.size() > 0) {
				bgMemberCount += listRsp.size();
				// Stopping early is enough because the count can only grow, and the check after
				// the loop throws.
				if (bgMemberCount > MAX_MEMBER_PHYSICALS_PER_SHDSL_BOND_GROUP) {
					break;
				}
			}
		}

		if (bgMemberCount > MAX_MEMBER_PHYSICALS_PER_SHDSL_BOND_GROUP)
			throw new ZMSException("A bond group regardless of type or whether it is performing cross-card bonding or not is restricted to " + MAX_MEMBER_PHYSICALS_PER_SHDSL_BOND_GROUP + " ports.");
	}

	/**
	 * Offline requests skip all validation. For each assign-links element, it collects the names
	 * of physicals whose line group supports services. ADSL elements with positive bond indices
	 * get the adjacency check, and any failure there sets the overall status and throws at once.
	 * The services error is raised only after the loop, and it names every such physical joined by
	 * ", ".
	 */
	protected void modifyValidate() throws ZMSException {
		if (this.request.getOffline()) {
			return;
		}
		
		String usedPhysicals = null;
		int assignPhysicalErrorCode;

		ensureMemberLimitsPerGroup();

		for (Iterator iter = request.getKeys(); iter.hasNext();) {
			Integer next = (Integer) iter.next();
			BondedPhysicalData data = (BondedPhysicalData) this.request.getCommonRequestElement(next).getData();

			if (!data.isActionAssignLinks())
				continue;

			// The element's error name is set here, but the whole request still fails after the
			// loop because usedPhysicals is no longer null.
			if (isSupportingServices(data.getLineGroupId().getCurrentValue())) {
				this.response.getCommonResponseElement(next).getStatus().setErrorName("COMMON_SUCCESS");
				if (usedPhysicals == null)
					usedPhysicals = data.getName().getCurrentValue();
				else
					usedPhysicals = usedPhysicals + ", " + data.getName().getCurrentValue();
			}			

			
			// The card is read from the entity handle's "Card" ancestor, and the ADSL adjacency
			// rules depend on its type.
			CardHandle cardH = (CardHandle) ((EntityHandle) data.getHandle()).getHandle("Card");
			boolean isAdslBonded = TypeUtils.isADSLCard(cardH);
			assignPhysicalErrorCode = ASSIGN_PHYSICALS_NO_ERROR;
			
			boolean checkAdslPortsValidity = false;
			if(isAdslBonded)
			{
				ZInteger bgIdx = data.getBondGroupIdxAttr();
				ZInteger bgLgIdx = data.getBondGroupLgIdxAttr();
				// A null or non-positive index means there is no existing group to be adjacent to,
				// so the check is skipped.
				if(bgIdx==null || bgLgIdx == null || 
				   bgIdx.getCurrentValue() <=0  ||
				   bgLgIdx.getCurrentValue() <=0)
					;
				else
					checkAdslPortsValidity = true;
			}
			
			if(checkAdslPortsValidity)
			{
				boolean isAdsl72Bonded = TypeUtils.isADSL72BondedCard(cardH);
				boolean isAdsl72BBonded = TypeUtils.isADSL72BBondedCard(cardH);
				// Both 72-port variants pass true, which selects a pair width of 9. Any other ADSL
				// card passes false, which selects 6.
				if (isAdsl72Bonded) { 
					assignPhysicalErrorCode = validatePhysicalForBondGroupOfAdslBondedCard((CSAdslPhysicalData) data, isAdsl72Bonded);
				} else if (isAdsl72BBonded) { 
					assignPhysicalErrorCode = validatePhysicalForBondGroupOfAdslBondedCard((CSAdslPhysicalData) data, isAdsl72BBonded);
				} else { 
					assignPhysicalErrorCode = validatePhysicalForBondGroupOfAdslBondedCard((CSAdslPhysicalData) data, false);
				} 
				
				if (assignPhysicalErrorCode != ASSIGN_PHYSICALS_NO_ERROR) {
					OperationStatus os;
					// The message key and text depend on card width: neither 72-port variant means
					// the 48-port wording.
					if(!isAdsl72Bonded && !isAdsl72BBonded) { //48 ports card
						if (assignPhysicalErrorCode == ASSIGN_PHYSICALS_NOT_CONSECUTIVE_ERROR) {
							os = new OperationStatus(OperationStatus.FAILURE,"CS_ADSL48_BOND_GROUP_PHYSICALS_NON_CONSECUTIVE_ERROR");
							os.setErrorName("Physical cannot be used as they are not consecutive with respect to the existing physical of the bond group.");
						} else {
							os = new OperationStatus(OperationStatus.FAILURE,"CS_ADSL48_BOND_GROUP_PHYSICALS_INVALID_PAIR_ERROR");
							os.setErrorName("Physicals must be within one of the valid pairs 1-6, 7-12, 13-18, 19-24, 25-30, 31-36, 37-42, 43-48.");
						}	
					} else { //72 ports card
						if (assignPhysicalErrorCode == ASSIGN_PHYSICALS_NOT_CONSECUTIVE_ERROR) {
							os = new OperationStatus(OperationStatus.FAILURE,"CS_ADSL72_BOND_GROUP_PHYSICALS_NON_CONSECUTIVE_ERROR");
							os.setErrorName("Physical cannot be used as they are not consecutive with respect to the existing physical of the bond group.");
						} else {
							os = new OperationStatus(OperationStatus.FAILURE,"CS_ADSL72_BOND_GROUP_PHYSICALS_INVALID_PAIR_ERROR");
							os.setErrorName("Physicals must be within one of the valid pairs 1-9, 10-18, 20-27, 21-36, 37-45, 46-54, 55-63, 64-72.");
						}
					}
					this.response.setOverallStatus(os);
					throw new ZMSException(os);
				}
			}
			
			
			// Status 1 marks the element as passing, but the services check after the loop can
			// still fail the whole request.
			this.response.getCommonResponseElement(next).setStatus(1);
				
			
		}

		if (usedPhysicals != null) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_ADD_PORT_HAS_SERVICES");
			os.setErrorName("Physicals " + usedPhysicals + " cannot be used as part of the group as they have services configured on it.");
			this.response.setOverallStatus(os);
			throw new ZMSException(os);
		}
	}

	/**
	 * Compares the incoming port with the first ADSL physical already listed under the same bond
	 * group LG index. It returns 0 for no error, 1 when the ports are more than one apart, and 2
	 * when they straddle a pair boundary. With width 6: existing 3 and incoming 5 gives 1.
	 * Existing 6 and incoming 7 gives 2, because the existing port sits on a boundary and the new
	 * one is above it. Existing 5 and incoming 6 gives 0, because the incoming port is on the
	 * boundary and the existing one is below it.
	 */
	protected int validatePhysicalForBondGroupOfAdslBondedCard(CSAdslPhysicalData adslPhysicalData, boolean isAdsl72BondedCard) throws ZMSException
	{
		int bondGroupLgId = adslPhysicalData.getBondGroupLgIdxAttr().getCurrentValue();
		int portId = adslPhysicalData.getIfTypePortId().getCurrentValue();
		
		// First find the existing port of this bond group
		BaseFilter filter = new BaseFilter("Adsl_Physical");
		filter.setQueryElement("bondGroupLgIdx", bondGroupLgId);
		CommonResponse rsp = listChildren(getDeviceData(), filter);

		// No member exists yet, so any port may start the group.
		if (rsp.size() == 0) { // this will happen for new bond group, so no
								// validation needed.
			return ASSIGN_PHYSICALS_NO_ERROR;
		}

		// Only the first listed member is compared, even when the group already has several.
		CSAdslPhysicalData existingAdslPhyData = (CSAdslPhysicalData) ((rsp.getCommonResponseElement(0)).getData());
		int existingPortId = existingAdslPhyData.getIfTypePortId().getCurrentValue();

		// check for same port, may be some other parameter is to be
		// updated.
		if (portId == existingPortId) {
			return ASSIGN_PHYSICALS_NO_ERROR;
		}
		
		// Now check for consecutiveness
		if ((Math.abs(existingPortId - portId)) > 1) {
			return ASSIGN_PHYSICALS_NOT_CONSECUTIVE_ERROR;
		}
		
		// Now checking for valid pair
		int boundaryIndex = isAdsl72BondedCard ? 9 : 6;

		// A port number divisible by the width is the last port of its pair. A neighbour above it
		// would fall into the next pair.
		if ((existingPortId % boundaryIndex) == 0) { // existing port is on a
														// pair boundary
			if (portId < existingPortId) { // this port is smaller than
											// existing one, which is valid
				return ASSIGN_PHYSICALS_NO_ERROR;
			} else {
				return ASSIGN_PHYSICALS_INVALID_PAIR_ERROR;
			}
		} else if ((portId % boundaryIndex) == 0) { // incoming port is on a pair
										// boundary
			if (existingPortId < portId) { // this port is bigger than
											// existing one, which is valid
				return ASSIGN_PHYSICALS_NO_ERROR;
			} else {
				return ASSIGN_PHYSICALS_INVALID_PAIR_ERROR;
			}
		}

		return ASSIGN_PHYSICALS_NO_ERROR;
	}

	/**
	 * Chooses the path from the first element only. If it does not assign links, or the BL is
	 * offline, the base modify runs. Otherwise the modify goes to the data store first, and then
	 * each element's device stack is added or removed. Unexpected exceptions are logged and turned
	 * into a CS_NWS_MODIFY_FAILURE major error, while ZMSExceptions pass through unchanged.
	 */
	protected void defaultModifyOper() throws ZMSException {
		BondedPhysicalData firstPhy = (BondedPhysicalData) this.request.getCommonRequestElement(0).getData();
		if (!firstPhy.isActionAssignLinks()) {
			super.defaultModifyOper();
			return;
		}
		if (this.offline) {
			super.defaultModifyOper();
		} else {
			preModifyOper();
			sendToDs(ZMSRequestTypes.MODIFY);
			if (!this.offline) {
				try {
					for (Iterator iter = request.getKeys(); iter.hasNext();) {
						Integer next = (Integer) iter.next();
						BondedPhysicalData data = (BondedPhysicalData) this.request.getCommonRequestElement(next).getData();

						// If a non-assign element appears partway through the loop, the whole
						// request goes to the NWS path and the loop ends. Elements already handled
						// stay applied on the device.
						if (!data.isActionAssignLinks()) {
							nwsPreprocessModifyOper();
							sendToNws();
							return;
						}

						// A positive index means the element joins that group. Zero or less means
						// it leaves, and the removal uses the old index value.
						if (data.getBondGroupIdx() > 0)
							addToBondGroup(data);
						else {
							deleteFromBondGroup(data);
						}
					}
				} catch (ZMSException zms) {
					throw zms;
				} catch (Exception e) {
					Debug.katch("ConfigService", e);
					formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
					throw new ZMSException(this.response.getOverallStatus());
				}
			}
		}
	}

	/**
	 * Blocks the calling thread for 60 seconds before the base stack fetch, and an interrupt
	 * during the wait is ignored.
	 */
	protected void getIfStackForPhysicals()
			throws Exception {
		try {
			Thread.sleep(60000L);
		} catch (Exception exception) {
		}
		super.getIfStackForPhysicals();
	}

	/**
	 * For each physical, it takes its own line group from the start of its cached stack. From the
	 * end of the stack it takes the bond group (extension 20, else 22) and the bond group's line
	 * group (extension 1). Each bond group is recorded once per call, keyed by ifIndex. Every
	 * physical that has a line group, together with its updated logicals, goes into one data-store
	 * MODIFY sent at the end. Physicals without a line group are traced and left out.
	 */
	protected void updateLineGroupIdInPhysicalsAndLogicals()
			throws ZMSException {
		CommonRequestElement phyReqElem = null;
		CSPhysicalData phyData = null;
		Integer key = null;

		CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);
		CommonRequestElement reqElem = null;
		Vector logicalList = null;
		List bondGroupList = new ArrayList();

		for (Iterator iter = this.request.getKeys(); iter.hasNext();) {
			key = (Integer) iter.next();
			phyReqElem = this.request.getCommonRequestElement(key);
			phyData = (CSPhysicalData) phyReqElem.getData();

			CSInterfaceData phyLGdata = lookupInterface(
					(PhysicalHandle) phyData.getHandle(), 1, 1);

			CSInterfaceData bondGroupData = lookupInterfaceFromEnd(
					(PhysicalHandle) phyData.getHandle(), 1, 20);

			if (bondGroupData == null) {
				bondGroupData = lookupInterfaceFromEnd(
						(PhysicalHandle) phyData.getHandle(), 1, 22);
			}

			CSInterfaceData bondGroupLGdata = lookupInterfaceFromEnd(
					(PhysicalHandle) phyData.getHandle(), 1, 1);

			if (phyLGdata != null) {
				int phyLGifIndex = phyLGdata.getIfIndex().getCurrentValue();
				phyData.setLineGroupId(phyLGifIndex);
				Debug.trace("ConfigService", 3, "Setting the LineGroupId to "
						+ phyLGifIndex + " for physical "
						+ phyData.getName().getCurrentValue());
				if ((bondGroupData != null) && (bondGroupLGdata != null)) {
					// Starts as 1 so that a group already recorded earlier in this call still
					// gives its indices to later physicals.
					int bgAddRsp = 1;
					int bondGroupIfIndex = bondGroupData.getIfIndex()
							.getCurrentValue();
					int bondGroupLGifIndex = bondGroupLGdata.getIfIndex()
							.getCurrentValue();

					// Integer equality makes contains work here, even though each lookup uses a
					// new Integer.
					if (!bondGroupList.contains(new Integer(bondGroupIfIndex))) {
						bondGroupList.add(new Integer(bondGroupIfIndex));

						EntityHandle parentH = phyData.getEntityHandle()
								.getParentHandle();

						bgAddRsp = addBondGroupToDB(bondGroupData,
								bondGroupLGdata, parentH);
					}
					// If adding the group failed (any status other than 1), the physical keeps its
					// line group but gets no bond indices.
					if (bgAddRsp == 1) {
						((BondedPhysicalData) phyData)
								.setBondGroupIdx(bondGroupIfIndex);
						Debug.trace("ConfigService", 3,
								"Setting the bond group index to "
										+ bondGroupIfIndex
										+ " for physical "
										+ phyData.getName().getCurrentValue());
						((BondedPhysicalData) phyData)
								.setBondGroupLgIdx(bondGroupLGifIndex);
						Debug.trace("ConfigService", 3,
								"Setting the bond group LG index to "
										+ bondGroupLGifIndex
										+ " for physical "
										+ phyData.getName().getCurrentValue());
					}
				}
				reqElem = new CommonRequestElement(phyData);
				dsReq.addCommonRequestElement(reqElem);

				logicalList = setLineGroupIdInLogicals(phyData, phyLGdata);

				for (int i = 0; i < logicalList.size(); i++) {
					BaseData logicalData = (BaseData) logicalList.elementAt(i);
					reqElem = new CommonRequestElement(logicalData);
					dsReq.addCommonRequestElement(reqElem);
					Debug.trace("ConfigService", 3,
							"Setting the LineGroupId for the logical - "
									+ logicalData.getHandle().getHandleId());
				}
			} else {
				Debug.trace("ConfigService", 1,
						"Could not find interface of type OTHER/LINE_GROUP for "
								+ phyData.getName().getCurrentValue()
								+ " on the stack...");
			}
		}

		sendToDs(dsReq, ZMSRequestTypes.MODIFY);
	}

	/**
	 * After the base post-processing, an assign-links request raises a "bondedPhysicalMoved" event
	 * for its first element. A second event is raised for the first changed redundant physical, if
	 * there is one.
	 */
	protected void defaultPostModifyOper()
			throws ZMSException {
		super.defaultPostModifyOper();

		BondedPhysicalData data = (BondedPhysicalData) this.request
				.getCommonRequestElement(0).getData();
		if (data.isActionAssignLinks()) {
			generateInfoEvent((CSEntityData) data,
					"bondedPhysicalMoved");
            if(changedRedundantPhysicals.size() > 0)
                generateInfoEvent((CSEntityData) changedRedundantPhysicals.getFirst(),
                        "bondedPhysicalMoved");
		}
	}

	/**
	 * Looks up the group record, then links the physical's bond link ifIndex under the group's
	 * ifIndex on the device and updates the link's ifType extension from the group record. The
	 * group record is null when it is not found in the database. A link index of zero or less
	 * throws CS_FETCH_LINK_IF.
	 */
	protected void addToBondGroup(BondedPhysicalData data) throws ZMSException {
		CSBondGroupPhysicalData bondGroup = getBondGroupFromDB(data);
		int linkIfIdx = getBondLinkIndex(data);
		if (linkIfIdx > 0) {
			addStackToDevice(getDeviceHandle((CSEntityData) data), linkIfIdx, data.getBondGroupIdx());

			updateLinkIfTypeExt(linkIfIdx, bondGroup);
		} else {
			Debug.trace(
					"ConfigService",
					1,
					this.cachedDeviceData.getNameAndIp()
							+ "Could not find ifIndex for link if-translate:"
							+ data.getAttrValue("name"));
			throw new ZMSException("CS_FETCH_LINK_IF");
		}
		return;
	}

	protected void deleteFromBondGroup(BondedPhysicalData data)
			throws ZMSException {
		// Requests from the "CSS" service type skip validation. The internal requests built in
		// addBondGroupToDB carry this same type.
		if (!this.request.getRequestingServiceType().equals("CSS")) {
			validateDeleteFromBondGroup(data);
		}
		int linkIfIdx = getBondLinkIndex(data);
		// The old bond group index is used because the current value has already been cleared to
		// zero or less.
		if (linkIfIdx > 0)
			deleteStackFromDevice(getDeviceHandle((CSEntityData) data),
					linkIfIdx, data.getBondGroupIdxAttr().getOldValue());
		else {
			Debug.trace(
					"ConfigService",
					1,
					this.cachedDeviceData.getNameAndIp()
							+ "Could not find ifIndex for link if-translate:"
							+ data.getAttrValue("name"));
			throw new ZMSException("CS_FETCH_LINK_IF");
		}
		return;
	}

	/**
	 * Throws CS_PORT_IS_OPERATIONAL when the port is in use. Throws CS_PORT_HAS_SERVICES only when
	 * the old line group supports services and the old group reports zero physicals. In every
	 * other case it returns without error.
	 */
	protected void validateDeleteFromBondGroup(BondedPhysicalData data)
			throws ZMSException {
		DeviceHandle devH = getDeviceHandle((CSEntityData) data);

		if (portIsInUse(data)) {
			Debug.trace("ConfigService", 3, data.getAttrValue("name") + " is operational on " + getDeviceData().getNameAndIp() + ".  Not deleting.");
			throw new ZMSException("CS_PORT_IS_OPERATIONAL");
		}
		if (!isSupportingServices(devH, data.getBondGroupLgIdxAttr()
						.getOldValue())|| getNumberOfPhysicals(devH,	data.getBondGroupIdxAttr().getOldValue()) != 0)
			return;
		Debug.trace("ConfigService", 3, getDeviceData().getNameAndIp() + ": Can't remove " + data.getAttrValue("name") + " from group.  Services exist and it is the only physical.");

		throw new ZMSException("CS_PORT_HAS_SERVICES");
	}

	/**
	 * Looks up the physical's cached stack under the key handle type plus id string, and scans it
	 * from the last entry back. It returns the last entry that matches both ifType and extension.
	 * Entries with a null index or type are skipped. It returns null when there is no cached stack
	 * or no match.
	 */
	private CSInterfaceData lookupInterfaceFromEnd(PhysicalHandle phyHandle,
			int ifType, int ifTypeExtension) {
		CSInterfaceData interfaceData = null;

		String hashKey = phyHandle.getType()
				+ phyHandle.getId().getCurrentValueAsString();
		LinkedList ifStack = (LinkedList) this.ifIndexList.get(hashKey);

		if (ifStack != null) {
			int i = ifStack.size();

			while (i > 0) {
				CSInterfaceData data = (CSInterfaceData) ifStack.get(--i);

				if ((data == null) || (data.getIfIndex() == null)
						|| (data.getIfType() == null)
						|| (data.getIfType().getCurrentValue() != ifType)
						|| (data.getIfTypeExtension().getCurrentValue() != ifTypeExtension))
					continue;
				interfaceData = data;
				break;
			}
		}

		return interfaceData;
	}

	/**
	 * Builds an EFM group when the interface extension is 22, and an N2N group otherwise. The port
	 * id comes from the device, and the data copies ifIndex, extension, name and the LG ifIndex as
	 * line group. The record is added through a fresh CSBondGroupPhysicalBL using an offline "CSS"
	 * copy of the request. The add's overall status is returned, or 2 after logging any exception.
	 */
	private int addBondGroupToDB(CSInterfaceData bondIntf, CSInterfaceData bondLgIntf, EntityHandle parentH) {
		try {
			DeviceHandle devH = (DeviceHandle) parentH.getHandle("Device");
			int portId = getPortIdFromDevice(devH, bondIntf.getIfIndex().getCurrentValue());

			BondGroupPhysicalHandle bondH = new N2NBondPhysicalHandle();
			if (bondIntf.getIfTypeExtension().getCurrentValue() == 22)
				bondH = new EFMBondPhysicalHandle();
			bondH.setParentHandle(parentH);
			bondH.setGroupId(parentH.getGroup());
			bondH.setHandleId(portId);

			CSBondGroupPhysicalData bond = null;
			if (bondIntf.getIfTypeExtension().getCurrentValue() == 22)
				bond = new CSEFMBondPhysicalData((EFMBondPhysicalHandle) bondH);
			else {
				bond = new CSN2NBondPhysicalData((N2NBondPhysicalHandle) bondH);
			}
			bond.setIfAdminStatus(1);
			bond.setIfIndex(bondIntf.getIfIndex().getCurrentValue());
			bond.setIfType(1);
			bond.setIfTypeExtension(bondIntf.getIfTypeExtension().getCurrentValue());
			bond.setIfTypePortId(portId);
			bond.setIsActive(1);
			bond.setLineGroupId(bondLgIntf.getIfIndex().getCurrentValue());
			bond.setName(bondIntf.getName().getCurrentValue());

			CSBondGroupPhysicalBL bondBL = new CSBondGroupPhysicalBL();
			initBL(bondBL);

			CommonRequest addBondReq = this.request.createCopy();
			addBondReq.setReqType(ZMSRequestTypes.ADD);
			addBondReq.setOffline(true);
			addBondReq.setRequestingServiceType("CSS");

			CommonRequestElement elem = new CommonRequestElement(bond);
			addBondReq.addCommonRequestElement(elem);
			CommonResponse addBondRsp = bondBL.add(addBondReq);

			return addBondRsp.getOverallStatus().getStatus();
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		return 2;
	}

	/**
	 * Returns the number between the second and third dashes; for example, "1-4-7-0" gives 7. A
	 * name with fewer than three dashes makes substring throw. A non-numeric field throws
	 * NumberFormatException.
	 */
	private int getPortFromName(String ifName) throws RuntimeException {
		int firstDash = ifName.indexOf('-');
		int secondDash = ifName.indexOf('-', firstDash + 1);
		int thirdDash = ifName.indexOf('-', secondDash + 1);

		String portString = ifName.substring(secondDash + 1, thirdDash);

		return Integer.parseInt(portString);
	}

	/**
	 * Matches on the current bond group index as the group's ifIndex and returns the first record
	 * found. It returns null, with a trace, when none exists or the lookup throws.
	 */
	protected CSBondGroupPhysicalData getBondGroupFromDB(BondedPhysicalData bondedPhy) {
		BaseFilter filter = new BaseFilter("BondGroup_Physical");
		filter.setQueryElement("ifIndex", bondedPhy.getBondGroupIdxAttr().getCurrentValueAsString());
		try {
			CommonResponse listRsp = listChildren(getDeviceData(), filter);
			if (listRsp.size() > 0)
				return (CSBondGroupPhysicalData) listRsp.getCommonResponseElement(0).getData();

			Debug.trace(
					"ConfigService",
					1,
					"Unable to retrieve the bond group associated with "
							+ bondedPhy.getHandle());
		} catch (Exception e) {
			Debug.trace(
					"ConfigService",
					1,
					"Unable to retrieve the bond group associated with "
							+ bondedPhy.getHandle());
			Debug.katch("ConfigService", e);
		}
		return null;
	}

	/**
	 * Holds redundant physicals, and only the first entry is read, to raise a second move event.
	 */
	LinkedList changedRedundantPhysicals = new LinkedList();
	
	/** return code values for validatePhysicalForBondGroupOfAdslBondedCard() 
	 */
	private final int ASSIGN_PHYSICALS_NO_ERROR = 0;
	private final int ASSIGN_PHYSICALS_NOT_CONSECUTIVE_ERROR = 1;
	private final int ASSIGN_PHYSICALS_INVALID_PAIR_ERROR = 2;
	/**
	 * Caps the requested plus existing members counted in ensureMemberLimitsPerGroup, whatever the
	 * card or bond type.
	 */
	private final int MAX_MEMBER_PHYSICALS_PER_SHDSL_BOND_GROUP=8;
}
