/*
 * Adds CPE connections so that each one points at a bridge on its GEM port, finding or creating
 * that bridge before the record is stored. defaultAddOper runs preAddOper, which rewrites the
 * bridge and GEM ifIndex on the request elements, then sends the add to the data store and, unless
 * offline, to the network side. In one mode preAddOper only resolves connections whose bridge
 * ifIndex is 1 to an existing matching bridge. Otherwise doesBridgeExists searches bridges under
 * the device, and createGponBridgeForCpeConnection adds a new one from a named bridge template
 * through a separate operation object. After add or modify, updateName fills each response
 * element's GEM port name from its ifIndex.
 */
package com.dorvovan.zms.cs.CsOper.dynOmci;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Iterator;

public class CSDynOmciCpeConnectionBL extends CSBLOper {

	/**
	 * preAddOper must run before sendToDs so the stored record already carries the resolved bridge
	 * and GEM ifIndex values; a ZMSException from it stops the add before anything is sent.
	 */
	protected void defaultAddOper() throws ZMSException {
		preAddOper();
		sendToDs(ZMSRequestTypes.ADD);
		
		// When offline the change is only stored; the network preprocessing and send are skipped.
		if(!offline)
		{
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}

	/**
	 * Walks every request element and sets its bridgeIfIndex and ifIndex, either by lookup or by
	 * creating a bridge. The elements are changed in place, so the later send steps see the new
	 * values.
	 */
	protected void preAddOper() throws ZMSException {
		CommonRequestElement reqElem =null;
		Integer next =null;
		CSDynOmciCpeConnectionData cpeConnData = null ;
		// In this mode no bridge is created: an element is touched only when its data, ifIndex and
		// bridgeIfIndex are all present and bridgeIfIndex is 1, and the return below keeps the
		// other path from running.
		if(cssMode){
			Iterator iter = request.getKeys();
			while (iter.hasNext()) {
				next=(Integer)iter.next();
				reqElem =request.getCommonRequestElement(next);
				cpeConnData = (CSDynOmciCpeConnectionData)reqElem.getData();
				if(cpeConnData != null && cpeConnData.getIfIndex() != null && cpeConnData.getBridgeIfIndex() != null){
					int existingBridgeIfIndex = cpeConnData.getBridgeIfIndex().getCurrentValue();
					// A bridgeIfIndex of 1 is the only value replaced here; for example GEM
					// ifIndex 300, VLAN translate 100 and S-tag translate 20 query bridges with
					// lowerIfIndex 300, vlanId 100 and bridgeIfStagId 20, and the first hit's
					// ifIndex replaces the 1.
					if(existingBridgeIfIndex == 1)
					{
						int gemPortIfIndex = cpeConnData.getIfIndex().getCurrentValue();
						// Both translate IDs are read without a null check, so they must be set on
						// any element that reaches this branch.
						int bridgeVlan = cpeConnData.getVlanTranslateId().getCurrentValue();
						int bridgeSlan = cpeConnData.getSlanTranslateId().getCurrentValue();
						
						BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");
						bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);
						bridgeFilter.setQueryElement("vlanId", bridgeVlan);
						bridgeFilter.setQueryElement("bridgeIfStagId", bridgeSlan);						
						CommonResponse bridgeResp = listChildren(getDeviceData(), bridgeFilter);
						
						if(bridgeResp.getCommonResponseElement(0) == null)
							throw new ZMSException("No existing bridge matches the GEM port, VLAN and S-tag of the CPE connection.");
						// The first matching bridge is taken.
						CSBridgeLogicalData existingBrData =(CSBridgeLogicalData) bridgeResp.getCommonResponseElement(0).getData();
						cpeConnData.setBridgeIfIndex(existingBrData.getIfIndex().getCurrentValue());
					}
				}
			}
			
			return;
		}
		
		Debug.trace("ConfigService", 3, "CSDynOmciCpeConnectionBL.preAddOper() begin");
		Iterator iter = request.getKeys();		
		while (iter.hasNext()) {
			next=(Integer)iter.next();
			reqElem =request.getCommonRequestElement(next);

			cpeConnData = (CSDynOmciCpeConnectionData) reqElem.getData();
			// A null result means no bridge on the GEM port matched, so one is built from the
			// template; a found bridge supplies both indexes directly.
			CSBridgeLogicalData existingBlData = doesBridgeExists(cpeConnData);
			
			if(existingBlData == null)
			{			
				CSBridgeLogicalData newBlData = createGponBridgeForCpeConnection(cpeConnData);
				
				/* set the bridge index and gem port index to 
				 * the cpe connection being added
				 */
				if(newBlData.getIfIndex().getCurrentValue() == 0){
					// Thrown when the created bridge came back with ifIndex 0; a lowerIfIndex of 0
					// is rejected the same way below, so zeros are never stored on the connection.
					throw new ZMSException("Could not locate the bridgeIfIndex");
				}
				
				if(newBlData.getLowerIfIndex().getCurrentValue() == 0){
					throw new ZMSException("Could not locate the GEM port IfIndex");
				}
				
				cpeConnData.setBridgeIfIndex(newBlData.getIfIndex().getCurrentValue());				
				cpeConnData.setIfIndex(newBlData.getLowerIfIndex().getCurrentValue());
			}
			else
			{
				// An existing bridge's indexes are copied the same way, so no second bridge is
				// added for the same GEM port, VLAN and S-tag.
				cpeConnData.setBridgeIfIndex(existingBlData.getIfIndex().getCurrentValue());
				cpeConnData.setIfIndex(existingBlData.getLowerIfIndex().getCurrentValue());
			}
		}
	}

	/**
	 * Finds the GEM port ifIndex for the connection, then looks for a bridge on it whose VLAN and
	 * S-tag match the connection's translate IDs. The ifIndex comes from the attached physical's
	 * ifIndex if set, from its handle chain if that physical has no ifIndex, or from the
	 * connection's own slot, OLT and port IDs if no physical is attached. Returns null when the
	 * GEM port or a matching bridge can't be found, and throws when too little GEM information is
	 * given to search at all.
	 */
	private CSBridgeLogicalData doesBridgeExists(CSDynOmciCpeConnectionData cpeConnData) throws ZMSException {
		/*Bridge lower ifIndex is the GEM port ifIndex*/
		CSGponPortPhysicalData gponPhyData = (CSGponPortPhysicalData) cpeConnData.getPhysical();
		
		// Zero means "not known"; any of slot, OLT or port left at zero aborts the add below
		// unless the GEM ifIndex is known.
		int gponPortId = 0;
		int gponOltId = 0;
		int gponSlotId = 0;
		int gemPortIfIndex = 0;
		
		//see if GEM port information is present before using it.
		if(gponPhyData == null){			
			if(cpeConnData.getGponSlotId()!= null){
				gponSlotId = cpeConnData.getGponSlotId().getCurrentValue();
			}
			
			if(cpeConnData.getGponOltId()!= null){
				gponOltId = cpeConnData.getGponOltId().getCurrentValue();				
			}
			
			if(cpeConnData.getGponPortId()!= null){
				gponPortId = cpeConnData.getGponPortId().getCurrentValue();
			}
			
		}
		else if(gponPhyData.getIfIndex() == null)
		{
			// Port ID is the handle's own ID, OLT the parent handle's ID, and slot the ID of the
			// Card handle in its chain.
			GponPortPhysicalHandle gponHandle = (GponPortPhysicalHandle) gponPhyData.getHandle();
			gponPortId = gponHandle.getHandleId();
			gponOltId = gponHandle.getParentHandle().getHandleId();
			gponSlotId = gponHandle.getHandle("Card").getHandleId();
		}
		else
		{
			// Here only the GEM ifIndex is set and slot/OLT/port stay zero; the known ifIndex
			// is used directly below.
			gemPortIfIndex = gponPhyData.getIfIndex().getCurrentValue();
		}
		
		
		// Example: no GEM ifIndex with slot 3, OLT 1 and port 0 throws here, while a known GEM
		// ifIndex passes whatever the three IDs are.
		if(gemPortIfIndex == 0 && (gponSlotId == 0 || gponOltId == 0 || gponPortId == 0))
		{
			/*who knows without knowing gem port what bridge
			 * this connection will associate to?
			 */
			throw new ZMSException("GEM port information not available to create the bridge.\n" +
					"Add process for CPE connection will be stopped.");
		}
		else
		{			
			//try to find out the GEM port ifIndex		
			if(gemPortIfIndex == 0)
			{
				//find out what GEM port this CPE connection is using.
				BaseFilter phyFilter = new BaseFilter("GponPort_Physical");
				// The GEM port is found by card and two physical IDs; if none matches, null is
				// returned and preAddOper creates a bridge instead.
				phyFilter.setQueryElement("Card_Id_1", gponSlotId);
				phyFilter.setQueryElement("Physical_Id_1", gponOltId);
				phyFilter.setQueryElement("Physical_Id_2", gponPortId);
				CommonResponse phyResp = listChildren(getDeviceData(), phyFilter);
				if(phyResp.getCommonResponseElement(0) == null)
					return null;
					
				gponPhyData = (CSGponPortPhysicalData) phyResp.getCommonResponseElement(0).getData();
				gemPortIfIndex = gponPhyData.getIfIndex().getCurrentValue();
			}
		
			// A matched port whose ifIndex is 0 still can't identify a bridge, so the add stops.
			if(gemPortIfIndex == 0)
			{
				throw new ZMSException("GEM port ifIndex could not be retrieved to verify " +
						"the existance of the bridge. \n" +
						"Add process for CPE connection will be stopped."); 					
			}
			
			CommonResponse rsp = null;
			BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");
			bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);
			rsp = listChildren(getDeviceData(), bridgeFilter);
			
			// With no bridge at all on this GEM port nothing can match, so the four narrower
			// queries are skipped.
			if(rsp.size() == 0)
				return null;
			
			/* used to determine if a bridge with GEM port, vlan and stag exists 
			 * in such case, avoid creating bridge again.
			 */
			int cpeConnVlanXlateId = cpeConnData.getVlanTranslateId().getCurrentValue();
			int cpeConnSlanXlateId = cpeConnData.getSlanTranslateId().getCurrentValue();
			
			// Both query maps are cleared so each pass holds only its own three criteria and none
			// from the previous query.
			bridgeFilter.getQueryMap().clear();
			bridgeFilter.getOrigQueryMap().clear();
			bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);
			bridgeFilter.setQueryElement("vlanXlateId", cpeConnVlanXlateId);
			bridgeFilter.setQueryElement("slanXlateId", cpeConnSlanXlateId);
			rsp = listChildren(getDeviceData(), bridgeFilter);
			
			if(rsp.size() > 0)
				return (CSBridgeLogicalData)rsp.getCommonResponseElement(0).getData();
			
			bridgeFilter.getQueryMap().clear();
			bridgeFilter.getOrigQueryMap().clear();
			bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);
			bridgeFilter.setQueryElement("vlanXlateId", cpeConnVlanXlateId);				
			bridgeFilter.setQueryElement("bridgeIfStagId", cpeConnSlanXlateId);
			rsp = listChildren(getDeviceData(), bridgeFilter);
			
			if(rsp.size() > 0)
				return (CSBridgeLogicalData)rsp.getCommonResponseElement(0).getData();
			
			bridgeFilter.getQueryMap().clear();
			bridgeFilter.getOrigQueryMap().clear();
			bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);				
			bridgeFilter.setQueryElement("vlanId", cpeConnVlanXlateId);
			bridgeFilter.setQueryElement("slanXlateId", cpeConnSlanXlateId);
			rsp = listChildren(getDeviceData(), bridgeFilter);
			
			if(rsp.size() > 0)
				return (CSBridgeLogicalData)rsp.getCommonResponseElement(0).getData();
			
			// Last pass matches vlanId and bridgeIfStagId, the same fields the other mode of
			// preAddOper queries.
			bridgeFilter.getQueryMap().clear();
			bridgeFilter.getOrigQueryMap().clear();
			bridgeFilter.setQueryElement("lowerIfIndex", gemPortIfIndex);				
			bridgeFilter.setQueryElement("vlanId", cpeConnVlanXlateId);
			bridgeFilter.setQueryElement("bridgeIfStagId", cpeConnSlanXlateId);
			rsp = listChildren(getDeviceData(), bridgeFilter);
			
			if(rsp.size() > 0)
				return (CSBridgeLogicalData)rsp.getCommonResponseElement(0).getData();
			
			//did not find the bridge associated with the GEM port of specified vlan/slan
			return null;			
		}
	}

	/**
	 * Builds a bridge from the connection's named bridge template, fills in the ONU location,
	 * traffic profile, VLAN and S-tag, and adds it through a bridge operation object. Returns the
	 * bridge data from the first response element, from which preAddOper takes the new indexes.
	 */
	private CSBridgeLogicalData createGponBridgeForCpeConnection(CSDynOmciCpeConnectionData cpeConnData) throws ZMSException {
		//verify the bridge template that is provided
		if(cpeConnData.getBridgeTemplate() == null)
		{
			throw new ZMSException("Bridge cannot be auto-created as part of CPE connection addition as there is no bridge tempalte provided.\n" + 
					"Add process for CPE connection will be stopped."); 
		}
		
		String bridgeTemplateName = cpeConnData.getBridgeTemplate().getCurrentValue();
		
		BaseFilter btFilter = new BaseFilter("Bridge_LogicalTemplate");
		btFilter.setQueryElement("templateName", bridgeTemplateName);		
		// Templates are searched under the root rather than the device; the first match's entity
		// data becomes the bridge to add, so the setters below change that template-derived
		// object.
		CommonResponse rsp = listChildren(new CSRootData(), btFilter);
		if(rsp.getCommonResponseElement(0) == null)
			throw new ZMSException("Bridge template " + bridgeTemplateName + " could not be located.\n" +
					"Add process for CPE connection will be stopped.");
		CSTemplateData btData = (CSTemplateData)rsp.getCommonResponseElement(0).getData();
		CSBridgeLogicalData blData = (CSBridgeLogicalData)btData.getEntityData();
	
		String gtpTemplate=null;
		
		int gtpIndex=0;
		
		int gponPortId = 0;
		int gponOnuId = 0;
		int gponOltId = 0;
		int gponSlotId = 0;
		
		/*Bridge lower ifIndex is the GEM port ifIndex*/
		CSGponPortPhysicalData gponPhyData = (CSGponPortPhysicalData) cpeConnData.getPhysical();
		
		//see if GEM port information is present before using it.
		if(gponPhyData != null){			
			GponPortPhysicalHandle gponHandle = (GponPortPhysicalHandle) gponPhyData.getHandle();
			gponPortId = gponHandle.getHandleId();
			gponOltId = gponHandle.getParentHandle().getHandleId();
			gponSlotId = gponHandle.getHandle("Card").getHandleId();
			
			ZInteger onuId = gponPhyData.getOnuId();
						
			if(onuId != null)
				gponOnuId = onuId.getCurrentValue();
			else
				gponOnuId = (gponPortId % 100);
			
			if(gponPhyData.getTrafficProfileIdx() != null)
				gtpIndex = gponPhyData.getTrafficProfileIdx().getCurrentValue();
			
			if(gponPhyData.getTrafficProfileTemplate() != null)
				gtpTemplate = gponPhyData.getTrafficProfileTemplate().getCurrentValue();
		}
		else
		{
			// Without a physical, the IDs come from the connection; the ONU ID is read or derived
			// only when a port ID is present, else it stays 0 and the check below throws.
			if(cpeConnData.getGponSlotId() != null)
				gponSlotId = cpeConnData.getGponSlotId().getCurrentValue();
			
			if(cpeConnData.getGponOltId() != null)
				gponOltId = cpeConnData.getGponOltId().getCurrentValue();
			
			if(cpeConnData.getGponPortId() != null){
				gponPortId = cpeConnData.getGponPortId().getCurrentValue();
				
				if(cpeConnData.getGponOnuId() != null){					
					gponOnuId = cpeConnData.getGponOnuId().getCurrentValue();
				}
				else{
					gponOnuId = (gponPortId % 100);
				}
			}
		}
		
		
		// All four IDs must be non-zero; for example slot 2, OLT 1, port 7 and no ONU ID gives ONU
		// 7 and passes.
		if(gponSlotId == 0 || gponOltId == 0 || gponOnuId == 0 || gponPortId == 0)
		{
			/*who knows without knowing gem port what bridge
			 * this connection will associate to?
			 */
			throw new ZMSException("\nGEM port information not available to create the bridge.\n" +
					"Add process for CPE connection will be stopped."); 
		}
		else
		{
			//Verify the ONU exists and has an ME profile set.
			
			BaseFilter onuFilter = new BaseFilter("GponOnu_Physical");
			onuFilter.setQueryElement("Card_Id_1", gponSlotId);
			onuFilter.setQueryElement("Physical_Id_1", gponOltId);
			onuFilter.setQueryElement("Physical_Id_2", gponOnuId);		
			rsp = listChildren(getDeviceData(), onuFilter);	
			
			// Used only in error messages; slot 2, OLT 1 and ONU 7 give "1-2-1-7".
			String onuPhysicalName = "1-"+gponSlotId +"-"+ gponOltId +"-"+  gponOnuId ;
			
			// Zero matches and more than one match both fail, so the ONU must be identified
			// uniquely.
			if(rsp.size() != 1)
				throw new ZMSException("GPON Onu Physical : " +  onuPhysicalName + " could not be located.");
			
			CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)rsp.getCommonResponseElement(0).getData();
			String meName = onuData.getParentMe().getCurrentValue();
			
			// The bridge is created only for an ONU whose parent ME value is non-empty.
			if(meName == null || meName.length() == 0)
			{
				throw new ZMSException("GPON Onu Physical : " +  onuPhysicalName 
						+ " does not have ME profile set. \n" 
						+ "ONU physicals must be set the OMCI ME file name before continuing " +
						"with the CPE connection addition.");
			}
			else
			{
				//create the bridge at ONU
				blData.setGponSlotId(gponSlotId);
				blData.setGponOltId(gponOltId);
				blData.setGponOnuId(gponOnuId);
				blData.setGponPortId(gponPortId);	
				
				// An index or template from the GEM physical wins; the connection's own values
				// fill in only what is missing, and its template is consulted only when the index
				// branch was not taken.
				if(gtpIndex == 0 && cpeConnData.getGtpIndex() != null)	{
					gtpIndex = cpeConnData.getGtpIndex().getCurrentValue();
				}
				else if(gtpTemplate == null && cpeConnData.getGtpTemplate() != null){
					gtpTemplate = cpeConnData.getGtpTemplate().getCurrentValue();
				}
				
				if(gtpIndex == 0 && gtpTemplate == null){
					throw new ZMSException("Could not retrieve GTP profile for auto-creating GEM port hence CPE connection add will be stopped.");
				}
				
				// When both an index and a template are known, only the index is set on the
				// bridge.
				if(gtpIndex != 0){
					blData.setGponTrafficIdx(gtpIndex);
				}
				else if(gtpTemplate != null)
				{
					blData.setGtpTemplateName(gtpTemplate);
				}
				
				// The bridge's VLAN and S-tag come from the connection's translate IDs, so both
				// must be non-null at this point.
				blData.setVlanId(cpeConnData.getVlanTranslateId().getCurrentValue()) ;
				blData.setStagId(cpeConnData.getSlanTranslateId().getCurrentValue()) ;
				
				//initialize the bridge bl and create it at driver
				DeviceHandle devHandle = (DeviceHandle)getDeviceData().getHandle();
				// The bridge is parented to this device and takes the device's group before its
				// operation object is built.
				blData.getEntityHandle().setParentHandle(devHandle);	
				blData.getHandle().setGroupId(devHandle.getGroup());
				
				CSBLOper bridgeLogicalBL = CSEntityDataUtil.createBL(blData);
				initBL(bridgeLogicalBL);
				// initBL is called on the new operation before its add, and the bridge element
				// goes into a copy made by createCopy rather than into request itself.
				CommonRequest req = request.createCopy();
				req.addCommonRequestElement(new CommonRequestElement(blData));
				CommonResponse blResp = bridgeLogicalBL.add(req);
				
				// Only the first response element is returned; preAddOper rejects it if its
				// ifIndex or lowerIfIndex is 0.
				return (CSBridgeLogicalData)blResp.getCommonResponseElement(0).getData();
			}
		}		
	}
	
	/**
	 * Runs over the response, not the request, so names land on what the add or modify returns;
	 * each element's ifIndex must be set.
	 */
	protected void updateName() throws ZMSException {
		Iterator iter = response.getKeys();
		while (iter.hasNext()) {
			Integer next=(Integer)iter.next();
			CommonResponseElement reqElem =response.getCommonResponseElement(next);
			CSDynOmciCpeConnectionData gemPortData = (CSDynOmciCpeConnectionData) reqElem.getData();
			gemPortData.setGemPortIfName(CSBLOper.getGemPortIfName((DeviceHandle) getDeviceData().getHandle(),gemPortData.getIfIndex().getCurrentValue()));
		}
	}

	/**
	 * Add and modify both end by refreshing GEM port names.
	 */
	protected void postProcessAddOper() throws ZMSException {
		updateName();
	}

	protected void postProcessModifyOper() throws ZMSException {
		updateName();
	}

}
