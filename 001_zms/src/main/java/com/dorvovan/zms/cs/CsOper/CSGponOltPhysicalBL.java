/*
 * Business logic for GPON OLT physical ports, built on the line-redundant physical logic through
 * hook methods that the base class calls. Modify requests have version-dependent attributes
 * stripped before they reach the device, changes are mirrored onto the redundant pair, and a
 * changed unassigned-serial count raises an info event. Get can recount unassigned serial numbers
 * and store the new count. After an add, relatives are learned in one of two ways: by listing and
 * adding the GPON port physicals, or by walking the device's inverse stack over SNMP and storing
 * one ONU physical and line group entry per stacked ifIndex. Redundant-pair creation and removal
 * move stack entries on the device and reset the local redundancy parameter when that fails.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.LineGroupEntryHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CSGponOltPhysicalBL extends CSLineRedundantPhysicalBL {

    /**
     * OLT physicals cannot be deleted.
     * 
     * @throws ZMSException
     */
    protected void validateDeleteRequest() throws ZMSException {
        // The failure status is set on the response before throwing, so the caller sees
        // CS_DELETE_DISALLOWED as the overall result and not only in the exception.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }

    /**
     * Nothing to do before an add.
     * 
     * @throws ZMSException
     */
    protected void preAddOper() throws ZMSException {
    }
    
    
    
    /**
     * Removes the attributes that do not apply to the device version
     * from the list sent to the device.
     * 
     * @throws ZMSException
     */
    protected void nwsPreprocessModifyOper() throws ZMSException {
        
        // The base preprocessing runs first; this method then only prunes names from each
        // element's device attribute list.
        super.nwsPreprocessModifyOper();
        
        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Vector nwsAttrList =  null;
        

		// get the device data
		CSDeviceData deviceData = getDeviceData();
        
        try {

            Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer)iter.next();
                
                reqElem = request.getCommonRequestElement(next);    
                data = (CSEntityData) reqElem.getData();
                nwsAttrList = data.getNwsAttrList();
     
                // Since && binds tighter than ||, rogue-ONU rows apply on MxK when
                // versionLessThan_2_2_1_310 is false, or on Mx1U when versionLessThan_2_2_1_203 is
                // false; every other device drops the three rogue-ONU attributes.
                boolean isRowApplicable = TypeUtils.isMxK(deviceData) && !versionLessThan_2_2_1_310(deviceData)||
							         	  TypeUtils.isMx1U(deviceData) && !versionLessThan_2_2_1_203(deviceData);
                
                
                    
                // Elements without a device attribute list are left alone.
                if (null != nwsAttrList) { 
				    // remove the bip attributes from the list on versions 2.1.214 and later
				    if (!versionLessThan_2_1_214(data)) {
						nwsAttrList.remove("bipErrorMonitoring");
						nwsAttrList.remove("bipErroredSamplesThr");
						nwsAttrList.remove("bipErrorsPerSampleThr");
						nwsAttrList.remove("bipMaxSampleGap");
				    }  
				    
					if (!versionLessThan_2_1_3(data)) {
						nwsAttrList.remove("preambleOverride");
						nwsAttrList.remove("preambleType0");
						nwsAttrList.remove("preambleType1");
						nwsAttrList.remove("preambleType3Pattern");
						nwsAttrList.remove("preambleType3PostRange");
						nwsAttrList.remove("preambleType3PreRange");
				    }
					
					if (!isRowApplicable) {
					    nwsAttrList.remove("rogueOnuDetect");
							nwsAttrList.remove("rogueOnuDetectFreq");
							nwsAttrList.remove("rogueOnuRxPwrThresh");
					}
                }
            }
        }
        
        catch (Exception e) {
            // Any failure, including a cast of an element that is not CSEntityData, is logged,
            // recorded as major error CS_NWS_MODIFY_FAILURE and rethrown with the response's
            // overall status.
            Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
        }
    }

    
    /**
     * Generates an info event when the number of unassigned serial numbers changed.
     *  
     * @throws ZMSException
     */
    protected void defaultPostModifyOper() throws ZMSException {
        // After the base post-modify, one info event is raised for each OLT whose
        // unassigned-serial count exists and is marked changed; elements where that attribute is
        // null are skipped.
        super.defaultPostModifyOper();
        
        Iterator iter = request.getKeys();
        while(iter.hasNext()) {

            Integer next = (Integer)iter.next();
            CSGponOltPhysicalData olt = (CSGponOltPhysicalData)request.getCommonRequestElement(next).getData();
            
            ZInteger zNumUasSN = olt.getNumOfUnassignedSN();
            if (zNumUasSN != null && zNumUasSN.hasChanged()) {
                generateInfoEvent(olt, "nameChanged");
            }
        }
    }

    
    /**
     * Sets the redundancy param on the secondary physical, removes its stack
     * from the primary line group and then learns its new ifIndex values.
     *  
     * @param secondaryPhy
     * @param secondaryLG
     * @param primaryLgIfIdx 
     * 
     * @throws ZMSException
     */
    protected void deleteRedundantPairOnDevice(CSPhysicalData secondaryPhy, CSLineGroupData secondaryLG, int primaryLgIfIdx) throws ZMSException {
        // The redundancy parameter is sent to the device first; if that fails, the stack is never
        // touched.
        CommonResponse nwsRsp = modifyRedundancyParamOneOnDevice(secondaryPhy);
        
        if (!CSBLOperUtil.isOk(nwsRsp)) {
            throw new ZMSException("Unable to modify redundantParam1 on "+secondaryPhy.getHandle());
        }
        
        try {
            // Removes the secondary's stack entry under the primary line group; on failure only
            // the local redundancyParam1 is reset to 0 before rethrowing.
            deleteStackFromDevice(getDeviceHandle(secondaryPhy), secondaryPhy.getIfIndex().getCurrentValue(), primaryLgIfIdx);
        }
        catch (ZMSException zmsE) {
            secondaryPhy.setRedundancyParam1(0);
            throw zmsE;
        }      
        try {
        	
        	// Pauses this thread 30 seconds (30000 ms) before relearning ifIndexes; an interrupt
        	// or a relearn failure is wrapped with the physical's handle.
        	Thread.sleep(30000L);
        	retrieveNewIfIndexes(secondaryPhy);
		}
		catch(Exception e) {
			throw new ZMSException(e+" occurred trying to retrieve new ifIndexes for newly made primary physical - " + secondaryPhy.getHandle());
		}
    }
    
    
    /**
     * Relearns a physical's ifIndex values by running an offline ADD of it through its own BL's
     * portAdd, using a copy of the current request; every failure, including the ones thrown here,
     * leaves re-wrapped with the handle.
     */
    private void retrieveNewIfIndexes(CSPhysicalData phy) throws ZMSException {
    	
    	try {
	    	CSPhysicalBL portBL = (CSPhysicalBL)CSEntityDataUtil.createBL(phy);
	    	
	    	if (portBL == null) {    
				throw new ZMSException("CS_LINE_RED_RTRV_INDEX_ERR", "Unable to create BL.");
	        }
			
	    	initBL(portBL);
	    	CommonRequest req = request.createCopy();
	    	req.setReqType(ZMSRequestTypes.ADD);
	    	req.setOffline(true);
	    	req.addCommonRequestElement(new CommonRequestElement(phy));
							    			
			CommonResponse rsp = portBL.portAdd(req);
			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException("CS_LINE_RED_RTRV_INDEX_ERR", rsp.getOverallStatus().toString());
			}
    		 
    	}
		catch(Exception e) {
			throw new ZMSException(e+" occurred trying to learn new ifIndex values after removing redundant pair for " + phy.getHandle());
		}
    }


	/**
     * 
     * @param secondaryPhy
     * @param secondaryLgId
     * @param primaryLgId
     * @throws ZMSException
     */
    protected void createRedundantPairOnDevice(CSPhysicalData secondaryPhy, int secondaryLgId, int primaryLgId) throws ZMSException {
		// As in the delete path, no stack change is tried unless the redundancy parameter update
		// succeeded.
		CommonResponse nwsRsp = modifyRedundancyParamOneOnDevice(secondaryPhy);
        
        if (!CSBLOperUtil.isOk(nwsRsp)) {
            throw new ZMSException("Unable to modify redundantParam1 on "+secondaryPhy.getHandle());
        }

        try {
            // The stack entry leaves the secondary line group before it is added under the
            // primary; if either step fails, redundancyParam1 is reset to 0 locally, but a delete
            // that already completed is not undone.
            deleteStackFromDevice(getDeviceHandle(secondaryPhy), secondaryPhy.getIfIndex().getCurrentValue(), secondaryLgId); 
            addStackToDevice(getDeviceHandle(secondaryPhy), secondaryPhy.getIfIndex().getCurrentValue(), primaryLgId); 
        }
        catch (ZMSException zmsE) {
            secondaryPhy.setRedundancyParam1(0);
            throw zmsE;
        }      
        catch(Exception e) {
            secondaryPhy.setRedundancyParam1(0);
            throw new ZMSException(e+" occurred trying to update stack information for " + secondaryPhy.getHandle());
        }
    }

    
	/**
	* Copies the modified attributes to the redundant pair of each physical
	* and sends the pair to DS.
	*
	* @throws ZMSException
	*/
protected void postProcessModifyOper() throws ZMSException {
       
		   // call super
		   super.postProcessModifyOper();

		   Iterator iter = request.getKeys();
		   while (iter.hasNext()) {
			   Integer next = (Integer)iter.next();
			   CSPhysicalData phy = (CSPhysicalData)request.getCommonRequestElement(next).getData();   

		   	   // Mirroring is skipped when this modify provisions line redundancy, when the
		   	   // request came from the CSS service, or when no redundant pair is found.
		   	   if ( !phy.isActionProvisionLineRedundancy() && 
					!request.getRequestingServiceType().equals("CSS") ) {

		   		   // get the corresponding physical details
		   		   CSPhysicalData otherPhy = getRedundantPair(phy);
		   		   if (otherPhy != null) {
		   		   	   copyPhysicalAttributes(phy, otherPhy);    
		   		   	   sendToDs(otherPhy, ZMSRequestTypes.MODIFY);  
		   		   }
		   	   }	
        }
	}

    
    /**
     * Gets the OLT physicals and, if requested, refreshes their number of
     * unassigned serial numbers.
     * 
     * @throws ZMSException
     */
    protected void getOper() throws ZMSException {
        super.getOper();
        
        // The refresh flag is read only from the request element at key 0 and applies to every OLT
        // in the response.
        CSGponOltPhysicalData reqData = (CSGponOltPhysicalData)request.getCommonRequestElement(0).getData();
        boolean refreshNumUnassignedSN = reqData.getRefreshNumUnassignedSN();
        if (!refreshNumUnassignedSN) {
            return;
        }
        
        Iterator iter = response.getKeys();
        while (iter.hasNext()) {
            
            Integer next = (Integer)iter.next();
            CSGponOltPhysicalData oltData = (CSGponOltPhysicalData)response.getCommonResponseElement(next).getData();
            
            GponOltPhysicalHandle oltH = (GponOltPhysicalHandle)oltData.getHandle();
            int numSN = 0;
			// A null list counts as zero unassigned serial numbers.
			List snList = CSAssignOntBL.getUnassignedSNs(oltH, session);
			if (snList != null)
				numSN = snList.size();

            ZInteger zNumUnassignedSN = oltData.getNumOfUnassignedSN();
            
            // Example: stored count 3, 5 unassigned found, so current and old both become 5 and
            // one DS modify is sent for this OLT; when the counts already match, nothing is sent.
            if (zNumUnassignedSN.getCurrentValue() != numSN){
				zNumUnassignedSN.setCurrentValue(numSN);
				zNumUnassignedSN.setOldValue(numSN); //Old value will be the same as current value
			
                // now send it to DS
                CommonRequest dsReq = new CommonRequest(request);
                // The copied request is cleared so it carries only this OLT to DS.
                dsReq.clear();
                dsReq.addCommonRequestElement(new CommonRequestElement(oltData));
				sendToDs(dsReq, ZMSRequestTypes.MODIFY);
            }
            
        }
    }
    
    
    /**
     * 
     * @param phyHandle
     * @return
     */
    protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
        // An OLT line group holds at most one physical.
        return 1;
    }
    
    
    
    /**
     * {@inheritDoc}
     */
	protected void processAddRelatives() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSGponOltPhysicalBL.processAddRelatives().... Begin");
		
		CSGponOltPhysicalData oltPhy = null;
		CommonResponse rsp =  null;
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

    	// The base add of relatives runs first; then each OLT in the response takes one of two
    	// paths, chosen from the device type and version string.
    	super.processAddRelatives();		

		Debug.trace("ConfigService", 3,"Adding and Updating GponOlt from device.");

		String deviceVersion = getDeviceVersion(getDeviceData());
		Iterator lIter = response.getKeys();
		while (lIter.hasNext()){
			oltPhy = (CSGponOltPhysicalData)response.getCommonResponseElement((Integer)lIter.next()).getData();
			
			if(!TypeUtils.isGponDynamicGemPortsSupported(getDeviceData().getTypeAsString(), deviceVersion)){
				// Devices without dynamic GEM port support get their alloc profiles stamped, then
				// their GPON port physicals listed and added.
				updateGponAllocProfiles(oltPhy);
			
				String [] phyTypes = {"GponPort_Physical"};
			
				for(int i = 0; i < phyTypes.length; i++) {
					// get the GponPort Physical information
					rsp = postListOper(oltPhy, phyTypes[i]);
				
					// A failed or empty listing aborts the whole add with CS_OPER_ERROR.
					if(!CSBLOperUtil.isOk(rsp) || rsp.size() <= 0)	{
						throw new ZMSException("CS_OPER_ERROR");
					}
				
					CSEntityData data = (CSEntityData)rsp.getCommonResponseElement(0).getData();
					// The BL is chosen from the first listed element's data, then adds every
					// listed element in one offline ADD request.
					CSPhysicalBL portBL = (CSPhysicalBL)CSEntityDataUtil.createBL(data);	
					if(portBL == null)	{
						throw new ZMSException("CS_NO_CREATE_BLOPER");
					}
					initBL(portBL);
					
					// add from snmp response
					CommonRequest req = request.createCopy();
					req.setReqType(ZMSRequestTypes.ADD);
					req.setOffline(true);
				
					CommonRequestElement elem = null;
				    Iterator iter = rsp.getKeys();
				    while(iter.hasNext()) {
				        Integer key = (Integer)iter.next();
				        CommonResponseElement rspElem = rsp.getCommonResponseElement(key);
					
				        elem = new CommonRequestElement(rspElem.getData());
				        req.addCommonRequestElement(elem);
				    }
			
					try {
						rsp = portBL.portAdd(req);
						os = rsp.getOverallStatus();
					}
					catch(Exception e) {
						Debug.katch("ConfigService", e);
						// On an exception, os is forced to FAILURE with COMMON_FAILURE so the
						// check below throws.
						os.setStatus(OperationStatus.FAILURE);
						os.setErrorName("COMMON_FAILURE");
					}
					if (!CSBLOperUtil.isOk(os)) {					
						throw new ZMSException(os);
					}
				}
			}else{
				// Devices with dynamic GEM port support get their ONUs from the device's inverse
				// stack instead.
				addGponOnus(oltPhy);
			}
		}
		
		Debug.trace("ConfigService", 3, "CSGponOltPhysicalBl.processAddRelatives().... End");
	}

    
	/**
	 * Update the appropriate GponAllocProfile fields with the appropriate
	 * olt id/key.
	 *
	 * @param oltPhy
	 *
	 * @throws ZMSException
	 */
	private void updateGponAllocProfiles(CSGponOltPhysicalData oltPhy) throws ZMSException {
		// Lists the OLT's GponAllocIdProfile children and stamps each with the OLT's line group id
		// and key.
		BaseFilter allocFilter = new BaseFilter("GponAllocIdProfile");
		CommonResponse allocRsp = listChildren(oltPhy, allocFilter);

		// If the listing fails, no profile is modified.
		if (!CSBLOperUtil.isOk(allocRsp)) {
			throw new ZMSException("Unable to update GponAllocIdProfiles for " + oltPhy.getName().getCurrentValue());
		}
		CommonRequest modReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);

		Iterator it = allocRsp.getKeys();
		while (it.hasNext()) {
			Integer key = (Integer)it.next();
			CommonResponseElement cre = allocRsp.getCommonResponseElement(key);
			CSGponAllocIdProfileData alloc = (CSGponAllocIdProfileData)cre.getData();
			alloc.setOltLgId(oltPhy.getLineGroupId().getCurrentValue());
			alloc.setOltLgKey(oltPhy.getLineGroupKey().getCurrentValue());

			CommonRequestElement reqElem = new CommonRequestElement(alloc);
			modReq.addCommonRequestElement(reqElem);
		}

		// All stamped profiles go to DS in a single modify request.
		sendToDs(modReq, ZMSRequestTypes.MODIFY);
	}
	
	
	/**
	 * Walks the inverse stack of the OLT line group on the device and adds
	 * an ONU physical and line group entry for each stacked ifIndex.
	 */
	private void addGponOnus(CSGponOltPhysicalData oltPhy) throws ZMSException {
		try {
			GponOltPhysicalHandle oltH = (GponOltPhysicalHandle) oltPhy.getHandle();
			CSDeviceData devData = getDeviceData();
		
			// get a template
			CSGponOnuPhysicalData onuTemplate = getGponOnuTemplateData();
			
        
		
			// Both community arguments use the preferred community name.
			NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devData.getDeviceIP(), devData.getPrefCommName(), devData.getPrefCommName());
		    // The walk starts at the column prefix for this line group and continues while the
		    // returned OID keeps that prefix and a dot. The last OID component is taken as the ONU ifIndex.
		    // For example, prefix.1234 gives ifIndex 1234.
		    String oltOidName = "ifInverseStackStatus." + oltPhy.getLineGroupId().getCurrentValueAsString();
			boolean stillWalking = true;
			String nextOid = oltOidName;
			// ONU ids follow walk order starting at 1, so the first stacked ifIndex becomes ONU 1
			// and the second ONU 2.
			int onuId = 1;
		
			while (stillWalking) {
			
				// A new SNMP protocol object is built for each GET-NEXT, starting from the OID
				// returned by the previous reply.
				NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
				snmp.addToDeviceRep(nextOid, null);
				snmp.sendToDevice(NWSProtocol.GET_NEXT);
				nextOid = snmp.extractNextFromDeviceRep(nextOid);
			
				// The trailing dot prevents prefix collisions: with line group id 1, an OID under
				// ifInverseStackStatus.12 fails because the test needs "ifInverseStackStatus.1.";
				// a null reply also ends the walk.
				if (nextOid != null && nextOid.startsWith(oltOidName + ".")) {
					
					String nextIfIndex = nextOid.substring(nextOid.lastIndexOf(".")+1);
					// A non-numeric last component throws NumberFormatException, which the catch
					// below turns into a ZMSException.
					int onuIfIndex = Integer.parseInt(nextIfIndex);
					// Each ONU starts from its own clone of the template; its line group, name and
					// port type id then come from the OLT.
					CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) onuTemplate.clone();
					onuData.setHandle(new GponOnuPhysicalHandle(oltH, oltH.getGroup(), onuId));
					onuData.setIfIndex(onuIfIndex);
					onuData.setLineGroupId(oltPhy.getLineGroupId().getCurrentValue());
					onuData.setLineGroupKey(oltPhy.getLineGroupKey().getCurrentValue());
					onuData.setName(createPhysicalIfAlias(onuData));
					onuData.setIfTypePortId(oltPhy.getIfTypePortId().getCurrentValue());
					// The DS result replaces onuData so that the line group entry uses the
					// instance key DS assigned.
					onuData = addOnuToDB(onuData);
					addLineGroupEntryToDB(onuData);				
				}
				else {
					stillWalking = false;
				}
				onuId++;
			}
		}
		catch (Exception e) {
			// Any failure ends the walk; ONUs added before it are not removed here.
			Debug.katch("ConfigService", e);
			throw new ZMSException(e.toString());
		}
	}
	
	
	/**
	 * Fetches the default ONU physical template (category "0", name "Gpon Onu Physical Default")
	 * under the root and returns a clone of its entity data, so callers can change it without
	 * altering the template.
	 */
	private CSGponOnuPhysicalData getGponOnuTemplateData() throws ZMSException {
		BaseFilter filter = new BaseFilter("GponOnu_PhysicalTemplate");
		filter.setQueryElement("templateCategory", "0");
		filter.setQueryElement("templateName", "Gpon Onu Physical Default");

		CommonResponse rsp = listChildren(new CSRootData(), filter);

		// Only an empty result is rejected; with several matches the first one is used.
		if (rsp.size() == 0) {
			throw new ZMSException("Unable to retrieve Gpon ONU template");
		}

		CSTemplateData template = (CSTemplateData)((CommonResponseElement)rsp.getResponseElement(0)).getData();
		return (CSGponOnuPhysicalData)template.getEntityData().clone();
	}
	
	
	private CSGponOnuPhysicalData addOnuToDB(CSGponOnuPhysicalData onuData) throws ZMSException {
		CommonResponseElement rspElem = sendToDs(onuData, ZMSRequestTypes.ADD);
		// Any status other than SUCCESS is treated as an error that carries the DS status text.
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException("Error adding ONU "+onuData.getHandle()+"\n"+rspElem.getStatus());
		}
		return (CSGponOnuPhysicalData)rspElem.getData();
	}
	
	
	private void addLineGroupEntryToDB(CSGponOnuPhysicalData onuData) throws ZMSException{
		// now add an entry to line group
		long lgKey = onuData.getLineGroupKey().getCurrentValue();
		GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) onuData.getHandle();
		DeviceHandle devH = (DeviceHandle) onuH.getHandle("Device");
		LineGroupHandle lgH = new LineGroupHandle(devH.getGroup(), (int)lgKey, devH);
		// The entry handle id is 0; for example, lgKey 57 yields the entry name "57 Line Group
		// Entry".
		LineGroupEntryHandle lgEntryHandle = new LineGroupEntryHandle(lgH.getGroup(), 0, lgH);
		CSLineGroupEntryData lgEntryData = new CSLineGroupEntryData(lgEntryHandle);
		lgEntryData.createAllAttributes();
		// The entry links to the ONU through its ifIndex and its DS instance key.
		lgEntryData.setPhysicalIfIndex(onuData.getIfIndex().getCurrentValue());
		lgEntryData.setPhysicalKey(onuData.getInstanceKey().getCurrentValue());
		lgEntryData.setInstanceKey(lgKey);
		lgEntryData.setName(lgKey+" Line Group Entry");
	
		CommonResponseElement rspElem = sendToDs(lgEntryData, ZMSRequestTypes.ADD);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException("Error adding LineGroupEntry for "+onuData.getHandle()+"\n"+rspElem.getStatus());
		}
	}


	/**
	 * 
	 * @param copyFromPhy
	 * @param copyToPhy
	 */
	protected void copyPhysicalAttributes(CSPhysicalData copyFromPhy, CSPhysicalData copyToPhy) {


		CSGponOltPhysicalData olt = null;
		CSGponOltPhysicalData otherOlt = null;

		// if one is missing then nothing to do
		if (copyFromPhy == null || copyToPhy == null) {
			// If either side is missing, nothing is copied; otherwise both must be OLT physical
			// data or the casts below throw ClassCastException.
			return;
		}

		olt = (CSGponOltPhysicalData)copyFromPhy;
		otherOlt = (CSGponOltPhysicalData)copyToPhy; 
		
		// Copies the current values of 25 OLT settings; the preassigned equalization delay is read
		// with getPreassignedEq and written with setPreassignedEqD.
		otherOlt.setAckTimeout(olt.getAckTimeout().getCurrentValue());
		otherOlt.setAllocCycleLength(olt.getAllocCycleLength().getCurrentValue());
		otherOlt.setAutoLearn(olt.getAutoLearn().getCurrentValue());
		otherOlt.setBerSdThreshold(olt.getBerSdThreshold().getCurrentValue());
		otherOlt.setBerSfThreshold(olt.getBerSfThreshold().getCurrentValue());
		otherOlt.setDbaMode(olt.getDbaMode().getCurrentValue());
		otherOlt.setDriftControlInterval(olt.getDriftControlInterval().getCurrentValue());
		otherOlt.setDriftControlLimit(olt.getDriftControlLimit().getCurrentValue());
		otherOlt.setDsBerInterval(olt.getDsBerInterval().getCurrentValue());
		otherOlt.setEqDMeasureCycles(olt.getEqDMeasureCycles().getCurrentValue());
		otherOlt.setFecMode(olt.getFecMode().getCurrentValue());
		otherOlt.setFecRequest(olt.getFecRequest().getCurrentValue());
		otherOlt.setGemBlockSize(olt.getGemBlockSize().getCurrentValue());
		otherOlt.setGuardBitCount(olt.getGuardBitCount().getCurrentValue());
		otherOlt.setKeyExchange(olt.getKeyExchange().getCurrentValue());
		otherOlt.setLoamAlpha(olt.getLoamAlpha().getCurrentValue());
		otherOlt.setLosAlpha(olt.getLosAlpha().getCurrentValue());
		otherOlt.setMaxOnuResponseTime(olt.getMaxOnuResponseTime().getCurrentValue());
		otherOlt.setMinOnuResponseTime(olt.getMinOnuResponseTime().getCurrentValue());
		otherOlt.setMinUsAlloc(olt.getMinUsAlloc().getCurrentValue());
		otherOlt.setPlsMaxAllocSize(olt.getPlsMaxAllocSize().getCurrentValue());
		otherOlt.setPowerLevel(olt.getPowerLevel().getCurrentValue());
		otherOlt.setPreassignedEqD(olt.getPreassignedEq().getCurrentValue());
		otherOlt.setScrambler(olt.getScrambler().getCurrentValue());
		otherOlt.setUsBerInterval(olt.getUsBerInterval().getCurrentValue());
	}


	/**
	 * 
	 * @throws ValidationException if both physicals are on the same card, except on Mx1U X9X devices.
	 */
	protected void validateLineRedundancyAdd(CSPhysicalData primaryPhy, CSPhysicalData secondaryPhy) throws ZMSException {

		// The base checks run first.
		super.validateLineRedundancyAdd(primaryPhy, secondaryPhy);

		CardHandle primaryCardH = (CardHandle)primaryPhy.getEntityHandle().getHandle("Card");
		CardHandle secondaryCardH = (CardHandle)secondaryPhy.getEntityHandle().getHandle("Card");

		// On an Mx1U X9X device, judged by the primary's device type, both physicals may sit on
		// the same card.
		if (TypeUtils.isMx1UX9X(primaryCardH.getHandle("Device").getTypeAsString())) {
			return;
		}

		// Cards are compared only by handle id.
		if (primaryCardH.getHandleId() == secondaryCardH.getHandleId()) {
			throw new ValidationException("Redundancy pair can only be created between OLT physicals on different GPON cards.");
		}
	}

}
