/*
 * Handles Ethernet OAM profiles for the config service. Before an add, each profile gets
 * adminState 1 and its settings are pushed to the network in three ordered batches. Before a
 * delete, each profile gets adminState 2, and only that attribute is queued for sync. In the
 * relatives step, add and delete look up the profile's parent physical. They then write the
 * profile id (or 0) onto that physical and save it back with MODIFY. Per-element failures there
 * are recorded on the response status rather than thrown, so the remaining elements are still
 * processed.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public class CSEtherOamProfileBL extends CSBLOper {

	protected void nwsPreprocessAddOper() throws ZMSException{
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// adminState is set on the data before the first send, so the first batch pushes
				// the value "1".
				data.setAttrValue("adminState", String.valueOf(1));
				
				//sync up the adminState 
				Vector addList = new Vector();				
				// Each batch gets a fresh Vector as the data's NWS attribute list just before its
				// sendToNws call. The sends therefore go in order: adminState, then oamMode, then
				// the sixteen event attributes.
				addList.add("adminState");
				data.setNwsAttrList(addList);
				sendToNws(data);
				
				// Waits one second between the adminState send and the oamMode send. Any exception
				// from the sleep, including interruption, is ignored.
				try { Thread.sleep(1000); } catch (Exception e) {} 
				
				//sync up oamMode 
				Vector modOam = new Vector();
				modOam.add("oamMode"); 
				data.setNwsAttrList(modOam);
				sendToNws(data);
				
				//sync up events
				Vector modEvent = new Vector();
				modEvent.add("criticalEventEnable");
				modEvent.add("dyingGaspEnable");

				modEvent.add("errFrameEvNotify");
				modEvent.add("errFrameThreshold");
				modEvent.add("errFrameWindow");

				modEvent.add("errFramePeriodEvNotify");
				modEvent.add("errFramePeriodThreshold");
				modEvent.add("errFramePeriodWindow");

				modEvent.add("errFrameSecsEvNotify");
				modEvent.add("errFrameSecsSummaryThreshold");
				modEvent.add("errFrameSecsSummaryWindow");

				modEvent.add("errSymPeriodEvNotify");
				modEvent.add("errSymPeriodThresholdHi");
				modEvent.add("errSymPeriodThresholdLo");
				modEvent.add("errSymPeriodWindowHi");
				modEvent.add("errSymPeriodWindowLo");
				data.setNwsAttrList(modEvent);
				sendToNws(data);

				
			}

		} catch (ZMSException zms) {
			// A ZMSException from sendToNws passes through unchanged. Only other exceptions are
			// turned into a major error below.
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			// The thrown exception carries the response's overall status after the major error has
			// been recorded.
			throw new ZMSException(response.getOverallStatus());
		}
	}

	
	
	/**
	 * Prepares each element for deletion by setting adminState to 2. Any exception is logged,
	 * recorded as a CS_METADATA_ERROR major error and rethrown.
	 */
	protected void nwsPreprocessDeleteOper() throws ZMSException {
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		try {
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();

				data.setAttrValue("adminState", String.valueOf(2));
				Vector nwsList = new Vector(1);
				nwsList.addElement("adminState");
				// Only the attribute list is set here, and nothing is sent from this method.
				data.setNwsAttrList(nwsList);
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_METADATA_ERROR", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
	}
	
	
	/**
	 * Adds an Ethernet OAM Profile to its physical parent
	 */
	protected void processAddRelatives() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer ival = (Integer)iter.next();
			CommonRequestElement reqElem =
			request.getCommonRequestElement(ival);
			CSEtherOamProfileData oam = (CSEtherOamProfileData)reqElem.getData();
			// Elements without profile data are skipped with no status change.
			if(oam != null){
				EtherOamProfileHandle oamH = (EtherOamProfileHandle)reqElem.getHandle();
				CSPhysicalData phy = getAssociatedPhysical(oamH, ival);
				// A null physical means the lookup threw or returned nothing. The element is
				// marked FAILURE and the loop moves on instead of throwing.
				if(phy == null){
					//Unable to find the physical for this etherOam Profile
					OperationStatus os = response.getCommonResponseElement(ival).getStatus();
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("Unable to find physical for "+oamH);
					Debug.trace("ConfigService", 1, os);
					continue;
				}
				addEtherOamToPhysical(oamH, phy, ival);
				// This runs even when the modify inside addEtherOamToPhysical failed, because that
				// method records errors instead of throwing them.
				generateInfoEvent(phy, "etherOamAdded");
			}
		}
	}
	
	
	/**
	 * Works like processAddRelatives, with the same lookup and per-element failure handling. The
	 * difference is that it unlinks the profile and raises etherOamDeleted.
	 */
	protected void processDeleteRelatives() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer ival = (Integer)iter.next();
			CommonRequestElement reqElem =
			request.getCommonRequestElement(ival);
			CSEtherOamProfileData oam = (CSEtherOamProfileData)reqElem.getData();
			if(oam != null){
				EtherOamProfileHandle oamH = (EtherOamProfileHandle)reqElem.getHandle();
				CSPhysicalData phy = getAssociatedPhysical(oamH, ival);
				if(phy == null){
					//Unable to find the physical for this etherOam Profile
					OperationStatus os = response.getCommonResponseElement(ival).getStatus();
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("Unable to find physical for "+oamH);
					Debug.trace("ConfigService", 1, os);
					continue;
				}
				deleteEtherOamFromPhysical(oamH, phy, ival);
				generateInfoEvent(phy, "etherOamDeleted");
			}
		}		
	}

	
	

	/**
	 * Loads the profile's parent handle from the DS as a physical. A ZMSException is recorded on
	 * the element's status, and null is then returned.
	 */
	private CSPhysicalData getAssociatedPhysical(EtherOamProfileHandle oamH, Integer reqElemKey)
	{
		CSPhysicalData phy = null;
		
		try {
			phy = (CSPhysicalData)getCSEntityFromDs(oamH.getParentHandle());
		} catch (ZMSException e) {
			OperationStatus os = response.getCommonResponseElement(reqElemKey).getStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("An error occurred trying to find physical for "+oamH);
			os.addDetailsPlus(e.toString());
			Debug.trace("ConfigService", 1, os);
		}
		
		return phy;
	}
	
	
	private void addEtherOamToPhysical(EtherOamProfileHandle oamH,
			CSPhysicalData phy, Integer reqElemKey)
	{
		try{
			// Sets the profile's id on the parent physical. Errors are recorded on the response
			// and not thrown.
			phy.setEtherOamProfileId(oamH.getHandleId());
			// The physical is saved with a MODIFY request so the new profile id is stored.
			sendToDs(phy, ZMSRequestTypes.MODIFY);
		} catch (ZMSException e){
			// The failure is recorded on the element keyed by reqElemKey and names the physical by
			// its current name value.
			OperationStatus os = response.getCommonResponseElement(reqElemKey).getStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("An error occurred trying to add etherOamProfile to "+phy.getName().getCurrentValue());
			os.addDetailsPlus(e.toString());
			Debug.trace("ConfigService", 1, os);
		}
	}
	
	private void deleteEtherOamFromPhysical(EtherOamProfileHandle oamH,
			CSPhysicalData phy, Integer reqElemKey)
	{
		try{
			// Id 0 clears the profile link on the physical before it is saved with MODIFY.
			phy.setEtherOamProfileId(0);
			sendToDs(phy, ZMSRequestTypes.MODIFY);
		} catch (ZMSException e){
			OperationStatus os = response.getCommonResponseElement(reqElemKey).getStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("An error occurred trying to remove etherOamProfile from "+phy.getName().getCurrentValue());
			os.addDetailsPlus(e.toString());
			Debug.trace("ConfigService", 1, os);
		}
	}
	
	
}
