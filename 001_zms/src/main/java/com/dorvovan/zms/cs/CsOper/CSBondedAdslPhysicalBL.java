package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;

public class CSBondedAdslPhysicalBL extends CSBondedPhysicalBL {
 

	/**
	 * Requests from CSS skip validation; the database changes always happen first, and the device
	 * is touched only when online.
	 */
	protected void addToBondGroup(BondedPhysicalData data) 
		throws ZMSException {

		// The caller's data must be a CSAdslPhysicalData or the cast throws ClassCastException.
		CSAdslPhysicalData adsl = (CSAdslPhysicalData)data;
	
		//	Get the adsl's lineGroupId
		int adslLgIdx = adsl.getLineGroupId().getCurrentValue();
		
		//	Validate only when not called by CSS
		if (!request.getRequestingServiceType().equals("CSS")) {
			validateAddToBondGroup(data);
		}
			
		//  Add adsl to bond group in db
		adsl = addToBondGroupInDB(adsl);
		
		//	Add adsl to bond group on device
		if (!offline) {
			addToBondGroupOnDevice(adsl, adslLgIdx);
		}	

	}
	
	
	/**
	 * For CSS the data already carries the new line group ifIndex; otherwise a fresh ifIndex is
	 * taken from the device for the line group the ADSL port gets back.
	 */
	protected void deleteFromBondGroup(BondedPhysicalData data) 
		throws ZMSException {
		
		CSAdslPhysicalData adsl = (CSAdslPhysicalData)data;

		if (!request.getRequestingServiceType().equals("CSS")) {
			validateDeleteFromBondGroup(adsl);
		}
		
		//	Get the adsl's new lineGroupId.  Unless called by CSS,
		// get the next available ifIndex from the device for it.
		int adslLgIdx = 0;
		
		if (request.getRequestingServiceType().equals("CSS")) {
			// For CSS the data already holds the new attr values. 
			adslLgIdx = adsl.getLineGroupId().getCurrentValue();

		} else {
			adslLgIdx = getNextIfIndexFromDevice();
		}
		
		deleteFromBondGroupInDB(adsl, adslLgIdx);
		
		
		//	Delete adsl from bond group on device
		if (!offline) {
			deleteFromBondGroupOnDevice(adsl, adslLgIdx);
		}	

	}
	
	
	/**
	 * Any existing entry for the port is removed first so the port ends up in exactly one line
	 * group, the bond group's.
	 */
	private CSAdslPhysicalData addToBondGroupInDB(
		CSAdslPhysicalData adsl) throws ZMSException {

		// Get the device data object
		CSDeviceData device = createEmptyDeviceData(adsl);
		
		//	Get bondGroup lineGroup
		CSLineGroupData gbondLg = getLineGroup(device, adsl.getBondGroupLgIdx());
		if (gbondLg == null) {
			throw new ZMSException("Unable to find Adsl's LineGroup.");
		}
		
		// Get the line group Entry for the adsl's ifIndex if one exists
		CSLineGroupEntryData lgEntry = getLineGroupEntry(device, adsl.getIfIndex().getCurrentValue());
		if (lgEntry != null) {
			sendToDs(lgEntry, ZMSRequestTypes.DELETE);
		}
		
		//	Add adsl to bondGroup by creating lgEntry
		lgEntry = createLineGroupEntryData(adsl, gbondLg);
		CommonResponseElement rspElem = addLineGroupEntryToDB(lgEntry);	
		lgEntry = (CSLineGroupEntryData) rspElem.getData();
			
		//	Remove original lineGroup from db since it has been replaced with the
		// new bondGroup lineGroup
		LineGroupHandle adslLgH = new LineGroupHandle(
			device.getHandle().getGroup(),
			(int)adsl.getLineGroupKey().getCurrentValue(),
			(DeviceHandle)device.getHandle());
		// The port's own line group and ATM logical are removed because the bond group line group
		// now stands in for them.
		CSLineGroupData adslLg = new CSLineGroupData(adslLgH);				
		sendToDs(adslLg, ZMSRequestTypes.DELETE);						
			
		//	Remove adslAtmLogical from the DS
		CSATMLogicalData adslATM = getATMLogical(adsl);
		sendToDs(adslATM, ZMSRequestTypes.DELETE);


		//	Update the physical's lineGroup info in db to contain bondGroup info
		rspElem = updatePhysicalsLineGroupInfo(adsl, gbondLg);
		
		// Set adsl to new value returned from DS
		adsl = (CSAdslPhysicalData) rspElem.getData();
				
		return adsl;
	}
	
	/**
	 * Order matters: the ATM layer is unstacked from the port's line group before the channelized
	 * layer is unstacked from it, and only then is the channel stacked on the bond group and the
	 * line group dropped from ifXtranslate.
	 */
	private void addToBondGroupOnDevice(CSAdslPhysicalData adsl, int adslLgIdx) 
		throws ZMSException {
	
		int adslIfIdx = adsl.getIfIndex().getCurrentValue();
		
		//	Get device handle
		DeviceHandle devH = getDeviceHandle(adsl);

		//	Get adsl channelized layer
		int adslChannelIfIdx = getHigherLayerStackFromDevice(devH, adslIfIdx);						

		//	Get atm layer stacked on adsl lineGroupIdx
		int adslAtmIfIdx = getHigherLayerStackFromDevice(devH, adslLgIdx);

		//	Delete atm layer from device linegroup
		deleteStackFromDevice(devH, adslLgIdx, adslAtmIfIdx);	
		
		//	wait a second
		try {Thread.sleep(1000);} catch (Exception e) {}
		
		//	Delete adsl channelized layer from device lineGroup
		deleteStackFromDevice(devH, adslChannelIfIdx, adslLgIdx);

		//	Add adsl as stacked link to new bondGroup
		addStackToDevice(devH, adslChannelIfIdx, adsl.getBondGroupIdx());	

		//	Remove adslLgIndex from ifXtranslate - delete only
		deleteIfTranslateFromDevice(devH, adslLgIdx);
		
	}
		
	
	/**
	 * Recreates a standalone line group at adslLgIdx for the port, links its channelized layer to
	 * it, and returns null if the physical update gives no response.
	 */
	private CSAdslPhysicalData deleteFromBondGroupInDB (
		CSAdslPhysicalData adsl, int adslLgIdx) throws ZMSException {
		
		// Get the device data object
		CSDeviceData device = createEmptyDeviceData(adsl);

		//	remove old lineGroupEntry from db
		CSLineGroupEntryData oldLgEntry = getLineGroupEntry(device, adsl.getIfIndex().getCurrentValue());
		if (oldLgEntry != null) {
			sendToDs(oldLgEntry, ZMSRequestTypes.DELETE);
		}
		
		//  Create a new adsl LineGroup in db
		CSLineGroupData adslLg = createLineGroupData(adsl, adslLgIdx);
		CommonResponseElement rspElem = sendToDs(adslLg, ZMSRequestTypes.ADD);	
		adslLg = (CSLineGroupData) rspElem.getData();
		
		//	Create the new lineGroupEntry between the new adsl lineGroup and the
		// adsl channelized layer
		CSLineGroupEntryData newlgEntry = createLineGroupEntryData(adsl, adslLg);
		rspElem = addLineGroupEntryToDB(newlgEntry);
		newlgEntry = (CSLineGroupEntryData)rspElem.getData();

		//	Update the physical's lineGroup info in db
		rspElem = updatePhysicalsLineGroupInfo(adsl, adslLg);
		if (rspElem == null) {
			return null;
		}

		return (CSAdslPhysicalData)rspElem.getData();
	}
	
	
	private void deleteFromBondGroupOnDevice(CSAdslPhysicalData adsl, int adslLgIdx) throws ZMSException {
		
		int adslIfIdx = adsl.getIfIndex().getCurrentValue();

		//	Get device handle
		DeviceHandle devH = getDeviceHandle(adsl);

		//	Get adsl channelized layer
		int adslChannelIfIdx = getHigherLayerStackFromDevice(devH, adslIfIdx);						

		//	Delete stacking between adsl channelized layer & bondGroup
		deleteStackFromDevice(devH, adslChannelIfIdx, adsl.getBondGroupIdxAttr().getOldValue());

		//	Add the new lineGroup to the ifXtranslate table
		addIfTranslateToDevice(devH, adslLgIdx, 1, 1, 
			new StringBuffer().append(createPhysicalIfAlias(adsl)).append("-").append(adsl.getIfTypeString()).toString());
		
		//	Add stacked link between adslChannelized layer & new linegroup
		addStackToDevice(devH, adslChannelIfIdx, adslLgIdx);	

		// Update the atmLayer
		updateAtmLogicalDataFromDevice(adsl);
	}

	protected void validateDeleteFromBondGroup(BondedPhysicalData data)
		throws ZMSException {
			
		DeviceHandle devH = getDeviceHandle((CSEntityData)data);
			
		//	If the bondGroup has services, the last physical can't be removed
		if (isSupportingServices(devH, data.getBondGroupLgIdxAttr().getOldValue())) {
							
			// Removal is refused only when services exist and no physical is found in the old bond
			// group.
			if (getNumberOfPhysicals(devH, data.getBondGroupIdxAttr().getOldValue()) == 0) {
				Debug.trace("ConfigService", 3, 
					getDeviceData().getNameAndIp() +
					": Can't remove "+data.getAttrValue("name")+" from group.  "+
					"Services exist and it is the only physical.");
				
				throw new ZMSException("CS_PORT_HAS_SERVICES");
			}
		}	
	}
	
	/**
	 * Neither the port nor the target bond group may carry services when the port is added.
	 */
	protected void validateAddToBondGroup(BondedPhysicalData data)
		throws ZMSException {
			
		DeviceHandle devH = getDeviceHandle((CSEntityData)data);

		//	If a physical has services, it can't be added to a bondGroup
		if (isSupportingServices(devH, data.getLineGroupId().getCurrentValue())) {
			Debug.trace("ConfigService", 3, 
				 getDeviceData().getNameAndIp() +
				": Can't add "+data.getAttrValue("name")+" to bond group.  "+
				"Services exist on adsl port.");
				
			throw new ZMSException("CS_ADD_PORT_HAS_SERVICES");
		}
				
		//	If a bondGroup has services, physicals can't be added
		if (isSupportingServices(devH, data.getBondGroupLgIdx())) {
			Debug.trace("ConfigService", 3, 
				 getDeviceData().getNameAndIp() +
				": Can't add "+data.getAttrValue("name")+" to bond group.  "+
				"Services exist on bond group.");
				
			throw new ZMSException("CS_ADD_BOND_GROUP_HAS_SERVICES");
		}
				
	}	
	
}
