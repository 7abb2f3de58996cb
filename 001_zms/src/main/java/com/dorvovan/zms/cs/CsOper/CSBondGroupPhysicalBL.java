package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IfXtranslateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIfXtranslateData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Business logic for adding, validating and deleting bond group physicals, their line groups and
 * stack entries, in the database through the data store and, when not offline, on the device.
 */
public class CSBondGroupPhysicalBL extends CSBaseBondingPhysicalBL {

	protected void defaultAddOper() throws ZMSException {

		// Process any friendly name changes from the request. 
		processFriendlyNameChange();
		
		// Perform the add operation for each entity. 
		Iterator iter = request.getKeys();
		while (iter.hasNext() ) {
			Integer key = (Integer)iter.next ();
			CommonRequestElement reqElem = request.getCommonRequestElement (key );
			CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData)reqElem.getData();
			try {
				addBondGroup(bondGroup);
			} catch (ZMSException zmsE) {
				// When offline, a duplicate physical error is treated as success if exactly one
				// existing bond group shares this ifIndex; that existing record replaces the
				// element in the response. With zero or several matches the original error is
				// rethrown.
				if(zmsE.getErrorName().equals("DS_PHYSICAL_U09_ERROR") && offline) {
					//Find the duplicate physical
					BaseFilter filter = new BaseFilter("BondGroup_Physical");
					filter.setQueryElement("ifIndex", bondGroup.getIfIndex().getCurrentValueAsString());
					CommonResponse rsp = listChildren(getDeviceData(), filter);
					if(CSBLOperUtil.isOk(rsp) && rsp.size() == 1) {
						bondGroup = (CSBondGroupPhysicalData)rsp.getCommonResponseElement(0).getData();
						//Got! Now use this physical for the response.
						response.getResponseElement(key).setObject(bondGroup);
					}
					else {
						Debug.trace("ConfigService", 1, "Duplicate physical error occurred on add, " +
								"but unable to find physical that" +
								"shares ifIndex" + bondGroup.getIfIndex().getCurrentValueAsString());
						throw zmsE;
					}
				} else {
					throw zmsE;  //this is a real error - throw it!
				}
			}
 		}
	}

	protected void defaultDeleteOper() throws ZMSException {

		// Perform the delete operation for each entity. 
		OperationStatus os = new OperationStatus( OperationStatus.SUCCESS, "COMMON_SUCCESS");
		Iterator iter = request.getKeys();
		while (iter.hasNext() ) {
			Integer key = (Integer)iter.next ();
			CommonRequestElement reqElem = request.getCommonRequestElement (key );
			
			CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData)reqElem.getData();
			CSBondGroupPhysicalData redundantGroup = null;
			
			// The bond group row is deleted from the database before its line group; on the device
			// the admin status is brought down before the interface translate and stack entries
			// are removed.
			deleteGroupPhyFromDB(bondGroup);
			deleteLineGroupFromDB(bondGroup);

			// Check for redundancy info for this bond group.
			CSCardData redCard = getRedundantCard((CardHandle)bondGroup.getEntityHandle().getHandle("Card"));
			if (redCard != null) {
				redundantGroup = deleteRedundantGroupPhyFromDB(redCard, bondGroup);
				// The redundant group is reported under the shared success status even when the
				// lookup returned null.
				response.addCommonResponseElement(new CommonResponseElement(os, redundantGroup));
			} 

			// Device deletes run only when online, and only after both database deletes have
			// succeeded, since a failed database delete throws first.
			if (!offline) {
				deleteGroupPhyFromDevice(bondGroup);
				if (redundantGroup != null) {
					deleteRedundantGroupPhyFromDevice(redundantGroup);
				}
			}
		}
	}
	/**
	 * Add a bond group to the database and the device.
	 * @param bondGroup - The data representation of a bond group to be added.
	 */
	protected void addBondGroup(CSBondGroupPhysicalData bondGroup) throws ZMSException {
		
		// Create the bond group data that will be sent to the data store. 
		bondGroup = createGroupPhyData(bondGroup);

		// Add the bond group to the database (via the data store).  
		CommonResponseElement rspElem = sendToDs(bondGroup, ZMSRequestTypes.ADD);
		// Each stage needs status 1 from the one before it; any other status stops the chain with
		// that status, leaving the earlier stages in the database for the caller to deal with.
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		} else {
			bondGroup = (CSBondGroupPhysicalData)rspElem.getData();
			
			// Create new line group data for the bond group to be added.  
			CSLineGroupData bondGroupLG = createLineGroupData(bondGroup, 0);

			// Add the line group data to the database. 
			rspElem = addLineGroupToDB(bondGroupLG);
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
				throw new ZMSException(rspElem.getStatus());
			} else {
				bondGroupLG = (CSLineGroupData)rspElem.getData();

				// Create a line group entry for the bond group. 
				CSLineGroupEntryData lgEntry = createLineGroupEntryData(bondGroup, bondGroupLG);
				
				// Add the line group entry data to the database. 	
				rspElem = addLineGroupEntryToDB(lgEntry);
				if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
					throw new ZMSException(rspElem.getStatus());
				} else {
					lgEntry = (CSLineGroupEntryData)rspElem.getData();

					// Now update the contained physicals to include the line group.
					rspElem = updatePhysicalsLineGroupInfo(bondGroup, bondGroupLG);
					if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
						throw new ZMSException(rspElem.getStatus());
					} else {
						// The bond group is replaced by the data store's copy so that later steps,
						// such as the device add, see the line group id it assigned.
						bondGroup = (CSBondGroupPhysicalData)rspElem.getData();
						
						CSBondGroupPhysicalData redundantGroup = null;
						
						// Check for redundancy info for this bond group.  
						CSCardData redCard = getRedundantCard((CardHandle)bondGroup.getEntityHandle().getHandle("Card"));
						if (redCard != null) {
							redundantGroup = addRedundantGroupPhyToDb(redCard, bondGroup, bondGroupLG);
							response.addCommonResponseElement( new CommonResponseElement(redundantGroup) );
						} 
						
						if (!offline) {
							// The database changes are committed before any device write, so a
							// device failure has to be undone explicitly in the catch block.
							commitChanges(transId);
							
							try {
								addGroupPhyToDevice(bondGroup);
								
								if (redundantGroup != null) {
									addRedundantGroupPhyToDevice(redundantGroup, bondGroupLG);
								}
							
							} catch (Exception e) {
							    // There was an error adding information to the device, 
								// so remove the changes from the database. 
								deleteGroupPhyFromDB(bondGroup);
								deleteLineGroupFromDB(bondGroup);
								// Order matters: the data store rows are deleted and the request
								// rolled back before the second commit, because the first commit
								// already made the add durable before the device was touched.
								rollback(request);
								commitChanges(transId);
								if (e instanceof ZMSException) {
									throw (ZMSException)e;
								} else {
									// Exceptions that are not ZMSException are wrapped so that
									// callers only ever see ZMSException, with the group name
									// added for context.
									throw new ZMSException( e + " occurred while adding group "+bondGroup.getName().getCurrentValue()+" to the device." );
								}
							}
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Create bond group that will be sent to the data store to be 
	 * added to the database. 
	 * @param bondGroup - Value object representing the bond group to be added.
	 * @return CSBondGroupPhysicalData - Bond group information to be sent to 
	 * 	the data store.
	 */	
	protected CSBondGroupPhysicalData createGroupPhyData(CSBondGroupPhysicalData bondGroup) throws ZMSException {
		
		String requestSrcType = request.getRequestingServiceType();
		// Requests from the network service already carry device-assigned values, so no defaults
		// are applied and no ifIndex is allocated.
		if (requestSrcType.equals("CSS")) {
			// If the request is coming from the network service, 
			// just return the original request data. 
			return bondGroup;
		}
		
		// If no interface name is given, create one.
		ZString ifAlias = bondGroup.getName();
		// A null name and an empty name are both replaced by a generated alias.
		if (ifAlias == null) {
			bondGroup.setName(createPhysicalIfAlias(bondGroup));
		} else if (ifAlias.getCurrentValue() == null || ifAlias.getCurrentValue().length() == 0 ) {
			bondGroup.setName(createPhysicalIfAlias(bondGroup));
		}
		
		// New groups start admin up (1) with no CPE: key 0, and empty type and description.
		bondGroup.setIfAdminStatus(1);
		bondGroup.setCpeKey(0L);
		bondGroup.setCpeObjType("");
		bondGroup.setCpeDescription("");
			
		// Get the next available ifIndex from the device.
		int nextIndex = getNextIfIndexFromDevice();
		bondGroup.setIfIndex(nextIndex);
		
		return bondGroup;
	}
	
	
	/**
	 * Verify that the bond group that we are trying to delete is empty (no member physicals and no services
	 * attached) and has no CPE.  If not, the element's status is set to failure and an exception is thrown.
	 * 
	 * @throws ZMSException thrown if one of the bond groups that are to be deleted is not empty.
	 */
	protected void validateDeleteRequest() throws ZMSException {
		
		// Check the originating service (network service vs. CS server).
		String requestSrcType = request.getRequestingServiceType();
		if (requestSrcType.equals("CSS")) {
			// Since this is a network service delete request, just return control to the client.
			return;
		}
		  
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(key);
			CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData) reqElem.getData();
			
			// First check to see if a CPE exists on the bond group.  If so, we need to fail the request.
			if (bondGroup.getCpeKey() > 0) {
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
				response.getCommonResponseElement(key).setStatus(os);
				throw new ZMSException(" CPE exists on bond group");
			}
			
			// Next, make sure that the group is empty.  Make sure that there are no physicals defined 
			// on the group. 
			BaseFilter filter = new BaseFilter("Physical");
			// Member physicals are found by their bondGroupIdx matching this group's ifIndex.
			filter.setQueryElement("bondGroupIdx", bondGroup.getIfIndex().getCurrentValueAsString());
			CommonResponse rsp =
				listChildren(createEmptyDeviceData(bondGroup), filter);
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				if ( rsp.size() > 0 ) {
					// If there are physicals, then fail the request because we don't want to delete the entire 
					// group which would take the physicals out with it.
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
					response.getCommonResponseElement(key).setStatus(os);
					throw new ZMSException("CS_BOND_GROUP_NOT_EMPTY");
				}

			} else {
				throw new ZMSException(rsp.getOverallStatus());
			}
			
			// Make sure that there are no bridges attached to this bond group.
			filter = new BaseFilter("Bridge_Logical");
			// Bridges and IP interfaces hang off the line group, so they are searched by
			// lineGroupId rather than by ifIndex.
			filter.setQueryElement("lineGroupId", bondGroup.getLineGroupId().getCurrentValueAsString());
			rsp = listChildren(createEmptyDeviceData(bondGroup), filter);
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				if ( rsp.size() > 0 ) {
					// If there are bridges, then fail the request because we don't want to delete the entire 
					// group which would take the bridges out with it.
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
					response.getCommonResponseElement(key).setStatus(os);
					throw new ZMSException("CS_BOND_GROUP_HAS_SERVICES");
				}

			} else {
				throw new ZMSException("Error occurred searching for existing bridges.\nError=" + rsp.getOverallStatus());
			}

			// Finally, make sure no IP interfaces are attached to this group. 
			filter = new BaseFilter("Ip_Logical");
			filter.setQueryElement("lineGroupId", bondGroup.getLineGroupId().getCurrentValueAsString());
			rsp = listChildren(createEmptyDeviceData(bondGroup), filter);
			if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				if ( rsp.size() > 0 ) {
					// If there are IP interfaces, then fail the request because we don't want to delete the entire 
					// group which would take the IP interfaces out with it.
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
					response.getCommonResponseElement(key).setStatus(os);
					throw new ZMSException("CS_BOND_GROUP_HAS_SERVICES");
				}

			} else {
				throw new ZMSException("Error occurred searching for existing IP interfaces.\nError=" + rsp.getOverallStatus());
			}
		}
	}
	
	protected void postProcessAddOper() throws ZMSException {
		addAlarmConfigProfile();
	}
	
	/**
	 * Add bond group alarmconfig to BL ds
	 */
	private void addAlarmConfigProfile() {

		// Each request element gets an alarm config. Any failure is only logged,
		// so a successful add never fails at this step.
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CSBondGroupPhysicalData bgPhysicalData = (CSBondGroupPhysicalData) (request.getCommonRequestElement(key))
					.getData();
			BondGroupPhysicalHandle phyHandle = (BondGroupPhysicalHandle) bgPhysicalData.getHandle();
			CardHandle cardHandle = (CardHandle) phyHandle.getParentHandle();
			BondGroupAlarmConfigHandle bgAlarmConfigHandle = new BondGroupAlarmConfigHandle(cardHandle, phyHandle.getGroup(),
					phyHandle.getHandleId());
			int ifIndex = bgPhysicalData.getIfIndex().getCurrentValue();
			int lineGroupId = bgPhysicalData.getLineGroupId().getCurrentValue();
			CSBondGroupAlarmConfigData bgAlarmConfigData = new CSBondGroupAlarmConfigData(bgAlarmConfigHandle);
			bgAlarmConfigData.setIfIndex(ifIndex);
			bgAlarmConfigData.setLineGroupId(lineGroupId);
			try {
				BaseRequest req = ZMSRequestFactory.createRequest(ZMSRequestTypes.ADD, bgAlarmConfigData, request.getSession());
				sendToDs((CommonRequest) req, ZMSRequestTypes.ADD);
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 1, "Error while trying to add Bond Group Alarm Config in DB" + e);
			}
		}
	}

	protected void nwsPreprocessAddOper() throws ZMSException {
        // There is nothing to do for the Network Service currently.
	}
	
	protected void preAddOper() throws ZMSException { 
		processFriendlyNameChange(); 
	}

	/**
	 * Processes the modification of affected relative objects.
	 * @throws ZMSException if error occurs.
	 */
	protected void processModifyRelatives() throws ZMSException {
		super.processModifyRelatives();
		
		// Status 2 is failure; names are left alone if the base modify already failed.
		if(response.getOverallStatus().getStatus() == OperationStatus.FAILURE) {
			return;  //Something went wrong.  Don't continue.
		}
			
		// Update the names of the physicals of each bond group that requests it
		// and notify about the modified physicals.
		CommonRequestElement reqElem = null;
		Integer next = null;
		for (Iterator iter = request.getKeys(); iter.hasNext(); ) {

			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement( next );
			CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData)reqElem.getData();

			// If the updatePhysicalNames attribute was set, then update the physicals that
			// are attached to this group. 
			ZBoolean updatePhyNames = bondGroup.getUpdatePhysicalNames();
			if (updatePhyNames != null) {
				if (updatePhyNames.getCurrentValue()) {
					ZString zName = bondGroup.getName();
					// Physical names are pushed only when updatePhysicalNames is true and the
					// group name changed in this request.
					if (zName != null && zName.hasChanged()) {
						String friendlyName = bondGroup.extractFriendlyName();
						if (bondGroup.extractFriendlyName().length() == 0) {
							Debug.trace("ConfigService", 2, "updatePhysicalNames was set, "
									+ "but there is no friendly name specified in "
									+ (zName == null ? "null" : zName.getCurrentValue()));
							// With no friendly name, this group is skipped and the loop moves on
							// to the others.
							continue;
						}
						else {
							List phyList = getPhysicals(bondGroup);
							updateFriendlyNames(friendlyName, phyList);
							// Request type 91 is used to notify listeners about the physicals that
							// were renamed.
							CSBaseOper.notifyEventList(session, new Vector(phyList), ZMSRequestTypes.MODIFY);
						}
					}
				}
			}
		}
	}

	/**
	 * @param reqType the request type sent to the data store.
	 */
	protected void sendToDs(byte reqType) throws ZMSException {
		processDsResponse( sendToDs(request, reqType ));
		
		// If the response is not OK, the first element status that is more specific than a
		// generic overall status ("COMMON_FAILURE", "COMMON_PARTIAL", "COMMON_WARNING") is
		// thrown, else the overall status.
		if (!CSBLOperUtil.isOk(response)) {
			throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(response));
		}
	}
	

	/**
	 * Delete the group physical information from the database (via the data store).
	 * @param bondGroup
	 * @throws ZMSException thrown if error occurs
	 */
	protected void deleteGroupPhyFromDB(CSBondGroupPhysicalData bondGroup) throws ZMSException {	
		
		// Delete the group physical information from the database (via the data store).
		CommonResponseElement rspElem = sendToDs(bondGroup, ZMSRequestTypes.DELETE);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}
	
	/**
	 * Deal with redundancy if implemented and delete the redundant interface (if specified) from the database
	 * (via the data store).
	 * @param redCard data service object representing the redundant card that corresponds to the card 
	 * 		represented by <code>bondGroup</code>.
	 * @param activeGroup bond group data from the active card.
	 * @return the redundant bond group object if the deletion was successful.
	 * @throws ZMSException thrown if error occurs.
	 */
	protected CSBondGroupPhysicalData deleteRedundantGroupPhyFromDB(CSCardData redCard, 
			CSBondGroupPhysicalData activeGroup) throws ZMSException {	
		
		// Returns null by default, so the base class never adds redundant-group work; subclasses
		// override this.
		return null;
	}
	
	protected void addGroupPhyToDevice(CSBondGroupPhysicalData bondGroup) throws ZMSException {
		int bondGroupIfIndex = bondGroup.getIfIndex().getCurrentValue();
		int lineGroupIfIndex = bondGroup.getLineGroupId().getCurrentValue();

		// Add the group information to the physical of the device. 
		addPhysicalToDevice(bondGroup);
		// Add the line group information to the device. 
		addLineGroupToDevice(bondGroup);
		// Add the information relating the group physical and line group interfaces to the device as a stack.
		addStackToDevice(getDeviceHandle(bondGroup), bondGroupIfIndex, lineGroupIfIndex);
	}

	/**
	 * Update the admin status on the device and delete the bond group and the line group information 
	 * from the device.  Delete the bond group's stack information from the device.  
	 * @param bondGroup - The data representation of bond group being deleted.
	 */	
	protected void deleteGroupPhyFromDevice(CSBondGroupPhysicalData bondGroup) throws ZMSException {
		DeviceHandle devH = getDeviceHandle(bondGroup);
		int bondGroupIfIndex = bondGroup.getIfIndex().getCurrentValue();
		int lineGroupIfIndex = bondGroup.getLineGroupId().getCurrentValue();
		
		// Update the admin status to down on the device for the bond group. 
		updateAdminStatusOnDevice(bondGroup, 2);
		// Delete the entry for line group interface from the Interface Translate table. 
		deleteIfTranslateFromDevice(devH, lineGroupIfIndex);
		// Delete the entry for physical interface from the Interface Translate table.
		deleteIfTranslateFromDevice(devH, bondGroupIfIndex);
		// Delete the stack information from the device. 
		deleteStackFromDevice(devH, bondGroupIfIndex, lineGroupIfIndex);
	}
	
	/**
	 * Delete the redundant interface (if specified) from the device.
	 * @param redGroup data service object representing the redundant interface
	 * 		to be deleted from the device.
	 */
	protected void deleteRedundantGroupPhyFromDevice(CSBondGroupPhysicalData redGroup) throws ZMSException {
	}
	
	
	/**
	 * Retrieve the device specific information for the bond group and add that information to the device.
	 * @param phy to be added to the device.
	 */	
	protected void addPhysicalToDevice(CSPhysicalData phy) throws ZMSException {
		
		DeviceHandle devH = getDeviceHandle(phy);
		IfXtranslateHandle intfH = new IfXtranslateHandle(devH, devH.getGroup(), phy.getIfIndex().getCurrentValue());
		// The interface is sent in three passes: create with row status 4 (create and go), then
		// admin status, then name. Only the attributes named in each list are sent.
		CSIfXtranslateData intf = new CSIfXtranslateData(intfH, 0);
		intf.createAllAttributes();
		
		intf.setIfAdminStatus( 1 );
		intf.setIfIndex(phy.getIfIndex().getCurrentValue());
		intf.setIfType(phy.getIfType().getCurrentValue());
		intf.setIfTypeExtension(phy.getIfTypeExtension().getCurrentValue());
		intf.setInstanceKey(phy.getInstanceKey().getCurrentValue());
		intf.setName(phy.getName().getCurrentValue());
		intf.setTypeAlias(phy.getIfType().getCurrentValue());
		intf.setShelf(phy.getEntityHandle().getHandle("Shelf").getHandleId());
		intf.setSlot(phy.getEntityHandle().getHandle("Card").getHandleId());
		intf.setPort(phy.getIfTypePortId().getCurrentValue());
		intf.setSubPort(0);
		intf.setPhysicalFlag( 1 );
		// Set row status for create and go.
		intf.setRowStatus( 4 );
		
		// Send this interface with just the needed attributes to the network service.
		// The name and ifAdminStatus attributes are sent separately.
		Vector nwsAttrList = new Vector(8);
		nwsAttrList.add("rowStatus"); 
		nwsAttrList.add("ifXTypeAlias"); 
		nwsAttrList.add("ifTypeExtension");
		nwsAttrList.add("ifXEntryShelfAlias");
		nwsAttrList.add("ifXEntrySlotAlias");
		nwsAttrList.add("ifXEntryPortAlias");
		nwsAttrList.add("ifXEntrySubportAlias");
		nwsAttrList.add("physicalFlag");
		// Now update the device with the information for the physical. 
		intf.setNwsAttrList(nwsAttrList);
		sendToNws(intf);
		
		// First update and set the admin status.
		nwsAttrList = new Vector(1);
		nwsAttrList.add("ifAdminStatus");
		// Now update the device with the physical's admin status. 
		intf.setNwsAttrList(nwsAttrList);
		sendToNws(intf);
		
		try {
			// One-second pause between the admin status and the name updates. An interrupt is
			// ignored, so the name update is still sent.
			Thread.sleep(1000);
		} catch (Exception e) {
		}
		
		// Second, update the name.
		nwsAttrList = new Vector(1);
		nwsAttrList.add("name");
		// Now update the device. 
		intf.setNwsAttrList(nwsAttrList);
		sendToNws(intf);
	}
	
	protected void verifyPortIdUnused(CSBondGroupPhysicalData bondGroup, int portId, Map existingGroupMap, 
			Integer reqElemKey) throws ZMSException {
		// Existing groups are keyed by port id as a String, so the port id has to be converted the
		// same way for the lookup.
		if (existingGroupMap.containsKey(String.valueOf(portId))) {
			OperationStatus failOs = new OperationStatus(
					OperationStatus.FAILURE,
			"COMMON_FAILURE");
			response.getCommonResponseElement(reqElemKey).setStatus(failOs);
			throw new ZMSException("CS_BOND_GROUP_PORT_USED");
		}
		
	}
	
	
	protected void verifyNameIsUnique(CSPhysicalData bondGroup, Map existingGroupMap,
			Integer reqElemKey) throws ZMSException {
		ZString name = bondGroup.getName();
		// A null or empty name skips the uniqueness check entirely.
		if ((name == null)||(name.getCurrentValueAsString() == null)||(name.getCurrentValueAsString().length() == 0)) {	//don't care
			return;
		}
		String bgName = name.getCurrentValueAsString();
		for (Iterator it = existingGroupMap.values().iterator(); it.hasNext(); ) {
			CSPhysicalData data = (CSPhysicalData)it.next();
			// The comparison is exact and case-sensitive against every group in the map.
			if (bgName.equals(data.getName().getCurrentValueAsString())) {
				OperationStatus failOs = new OperationStatus(
						OperationStatus.FAILURE,
				"COMMON_FAILURE");
				response.getCommonResponseElement(reqElemKey).setStatus(failOs);
				throw new ZMSException("Unable to add bond group.  A bond group with the same name already exists.");				
			}
		}
	}

	
	/**
	 * Puts the groups given a port earlier in this request into the map of existing groups, so the
	 * next available port is past theirs: those on the card, or all of them with a device-wide map.
	 */
	protected void putAssignedGroups(List assignedGroups, CardHandle cardH, Map existingGroupMap,
			boolean deviceWide) {
		for (Iterator it = assignedGroups.iterator(); it.hasNext(); ) {
			CSPhysicalData assigned = (CSPhysicalData) it.next();
			if (deviceWide
					|| assigned.getEntityHandle().getHandle("Card").getHandleId() == cardH.getHandleId()) {
				existingGroupMap.put(assigned.getIfTypePortId().getCurrentValueAsString(), assigned);
			}
		}
	}
	
	protected int getNextAvailablePortId(CSBondGroupPhysicalData bondGroup, Map existingGroupMap,
			Integer reqElemKey) throws ZMSException {
		int nextPortId = getStartingPortId();
		 // Takes the lowest free id at or above the starting port. For example, with start 101 and
		 // 101 and 102 taken, this gives 103. There is no upper limit on the search.
		 while (existingGroupMap.containsKey(String.valueOf(nextPortId))) {
		 	 nextPortId++;
		 }
		return nextPortId;
	}
	
	private List getPhysicals(CSBondGroupPhysicalData bondGroup) {
		try {
			BaseFilter phyFilter = new BaseFilter("Physical");
			phyFilter.setQueryElement("bondGroupIdx", bondGroup.getIfIndex().getCurrentValueAsString());
			CommonResponse rsp = listChildren(createEmptyDeviceData(bondGroup), phyFilter);
			List phyList = new ArrayList(rsp.size());
			
			// Iterate over the response vector to extract the data objects. 
			CommonResponseElement rspElem = null;
			Integer next = null;
			for (Iterator iter = rsp.getKeys(); iter.hasNext(); ) {
				next = (Integer)iter.next();
				rspElem = rsp.getCommonResponseElement( next );
				CSPhysicalData phy = (CSPhysicalData)rspElem.getData();
				if (phy != null) {
					phyList.add(phy);
				}
			}
			return phyList;
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, e + " occurred while trying to retrieve physical list from bond group:" +
					bondGroup.getName().getCurrentValue());
			return new ArrayList(0);
		}
	}
	
	protected void validateAddRequest() throws ZMSException {
		// Check each element of the request for acceptability. 
		
		// Check the originating service (network service vs. CS server).
		String requestSrcType = request.getRequestingServiceType();
		if (requestSrcType.equals("CSS")) {
			// Since this is a network service add request,
			// just let the add occur. 
			return;
		}
		  
		List assignedGroups = new ArrayList();
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(key);
			CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData)reqElem.getData();
			CardHandle cardH = (CardHandle)bondGroup.getEntityHandle().getHandle("Card");
			
			//Check number of bond groups under card
			Map existingGroupMap = getExistingBondGroupsOnCard(cardH);	
			
			// We can only add 24 bond groups. 
			if (existingGroupMap.size() >= 24) {
				OperationStatus failOs = new OperationStatus(
						OperationStatus.FAILURE,
				"COMMON_FAILURE");
				response.getCommonResponseElement(key).setStatus(failOs);
				throw new ZMSException("CS_BOND_GROUP_NO_PORTS");
			}
			
			//Check name
			if(isCrossCardBondingSupported()) {
				//Get all the bond groups in this device
				//if and only if cross card bonding is
				//allowed.
				existingGroupMap = getExistingBondGroups();
			}
			verifyNameIsUnique(bondGroup, existingGroupMap, key);
			
			// Check port id
			int portId = bondGroup.getIfTypePortId().getCurrentValue();
			// Port 0 means no port was given and one is assigned automatically. Any other value
			// must be between 25 and 99, or between 25 and 505 with cross card bonding.
			if (portId < getLowestValidUserSpecifiedPortId() || portId > getHighestValidUserSpecifiedPortId()) {
				if (portId != 0) {
					OperationStatus failOs = new OperationStatus(OperationStatus.FAILURE,
					"CS_BOND_GROUP_INVALID_PORT");
					// The lower and upper bounds go into the failure status as description tags,
					// lower first.
					failOs.addDescriptionTag(String.valueOf(getLowestValidUserSpecifiedPortId()));
					failOs.addDescriptionTag(String.valueOf(getHighestValidUserSpecifiedPortId()));
					response.getCommonResponseElement(key).setStatus(failOs);
					throw new ZMSException(failOs);
				} else {
					//Null port.  Pick the first available port and be done
					putAssignedGroups(assignedGroups, cardH, existingGroupMap, isCrossCardBondingSupported());
					int assignedPortId = getNextAvailablePortId(bondGroup, existingGroupMap, key);
					bondGroup.setIfTypePortId(assignedPortId);
					assignedGroups.add(bondGroup);
				}
			}  else {
				//User specified a port number
				verifyPortIdUnused(bondGroup, portId, existingGroupMap, key);
			}
		} 
	}

	/**
	 * Obtains a map of existing bond groups on the specified card, indexed by port number (as a String).
	 * @param cardH
	 * @return the Map
	 * @throws ZMSException
	 */
	protected Map getExistingBondGroupsOnCard(CardHandle cardH) throws ZMSException {
		Map existingBgMap = new HashMap();
		int cardId = cardH.getHandleId();
		BaseFilter filter = new BaseFilter("BondGroup_Physical");
		filter.setQueryElement("Card_Id_1", String.valueOf(cardId));
		CommonResponse rsp = listChildren(getDeviceData(), filter);

		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {

			// Iterate over the response vector to extract the data objects. 
			for (Iterator iter = rsp.getKeys(); iter.hasNext(); ) {
				Integer key = (Integer)iter.next(); 
				CommonResponseElement rspElem = rsp.getCommonResponseElement(key);    
				CSPhysicalData bondGroup = (CSPhysicalData)rspElem.getData();
				// When two groups share a port id, the later one overwrites the earlier in the
				// map.
				existingBgMap.put(bondGroup.getIfTypePortId().getCurrentValueAsString(), bondGroup);
			}
			return existingBgMap;
			
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}	
	}

	/**
	 * Get a map of all existing bond groups, by port id
	 * @return Map - Port Number -> Bond Group
	 * @throws ZMSException
	 */
	private Map getExistingBondGroups() throws ZMSException {
		Map existingBgMap = new HashMap();
		CommonResponse rsp = listChildren(getDeviceData(), new BaseFilter("BondGroup_Physical"));
		if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			for (Iterator iter = rsp.getKeys(); iter.hasNext(); ) {
				Integer key = (Integer)iter.next();
				CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
				CSPhysicalData bondGroup = (CSPhysicalData)rspElem.getData();
				existingBgMap.put(bondGroup.getIfTypePortId().getCurrentValueAsString(), bondGroup);
			}
			return existingBgMap;
		} else {
			throw new ZMSException(rsp.getOverallStatus());
		}
	}

	/** 
	 * @return The port ID from which automatically assigned bond group ports are searched.
	 */
	protected int getStartingPortId() {
		if (!isCrossCardBondingSupported()) {
			//Without cross card bonding, automatic assignment begins at 101
			return 101;
		}
		// Automatic ids start at 25, inside the user range, when cross card bonding is supported,
		// and at 101, above the user maximum of 99, when it is not.
		return 25;
	}

	/** 
	 * Deal with redundancy if implemented and add the redundant interface (if specified) to the database
	 * (via the data store).
	 * @param redCard data service object representing the redundant card that corresponds to the card 
	 * 		represented by <code>bondGroup</code>.
	 * @param activeBondGroup bond group data from the active card.
	 * @param bondGroupLG the line group data corresponding to <code>activeBondGroup</code>.
	 * @return the redundant bond group object if the addition was successful.
	 * @throws ZMSException thrown if error occurs.
	 */
	protected CSBondGroupPhysicalData addRedundantGroupPhyToDb(CSCardData redCard,
			CSBondGroupPhysicalData activeBondGroup, CSLineGroupData bondGroupLG) 
				throws ZMSException {
		
		return null;
	}

	/** 
	 * Add the redundant interface (if specified) to the device.
	 * @param redGroup data service object representing the redundant interface
	 * 		to be added to the device.
	 * @param bondGroupLG the line group data corresponding to <code>redGroup</code>.
	 * @throws ZMSException thrown if error occurs.
	 */
	protected void addRedundantGroupPhyToDevice(CSBondGroupPhysicalData redGroup, CSLineGroupData bondGroupLG) 
		throws ZMSException {
	}

	/**
	 * Create the redundant bond group object so that it can be added to the database.
	 * @param redCard data service object representing the redundant card that corresponds to the card 
	 * 		represented by <code>activeGroup</code>.
	 * @param activeGroup bond group data from the active card.
	 * @return the redundant bond group object.
	 * @throws ZMSException thrown if error occurs.
	 */
	protected CSBondGroupPhysicalData createRedundantGroup(CSCardData redCard, 
			CSBondGroupPhysicalData activeGroup) throws ZMSException {
		
		// Get a bond group object to use as the model for the redundant bond group.
		CSBondGroupPhysicalData redGroup = (CSBondGroupPhysicalData)activeGroup.clone(); 
		
		// Modify the model for the redundant group: reset its object id and
		// move it under the redundant card.
		redGroup.getEntityHandle().setHandleId(0);
		redGroup.getEntityHandle().setParentHandle(redCard.getEntityHandle());
		redGroup.setInstanceKey(0L);
		redGroup.setName("");
		// The active group's redundantLinkAggIfIndex is reused when it is positive. Otherwise the
		// ifIndex is set to 0, and createGroupPhyData will then assign one from the device for
		// non-network-service requests.
		if (activeGroup.redundantLinkAggIfIndex > 0) {
			redGroup.setIfIndex(activeGroup.redundantLinkAggIfIndex);
		} else {
			redGroup.setIfIndex(0);
		}
		
		return createGroupPhyData(redGroup);
	}

	/** 
	 * @return The global lowest value of a user-specified bond group port ID
	 */
	protected int getLowestValidUserSpecifiedPortId() {
		return 25;
	}

	/**
	 * @return The global highest/last value of a user specified bond group port
	 */
	protected int getHighestValidUserSpecifiedPortId() {
		if (!isCrossCardBondingSupported()) {
			return 99;
		}
		return 505;
	}

	/**
	 * Versions after 1.16.2 allow cross card bonding.
	 * @return True if cross bonding is allowed, false otherwise.
	 */
	protected boolean isCrossCardBondingSupported() {
		try {
			return versionGreaterThan_1_16_2(getDeviceData());
		}
		//If for some reason we can't tell what version
		//we are, assume cross card bonding is supported
		//so we don't fail the add.
		catch(Exception e) {
			Debug.katch("ConfigService", e);
			// If the version check throws, the wider cross card limits and device-wide checks are
			// used.
			return true;
		}
	}
}
