package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.LineGroupHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * 
 * Manages the creation and deletion of line group entries.
 * When the last entry of a line group is deleted, the line group
 * and its related entities are deleted as well.
 *
 */
public class CSLineGroupEntryBL extends CSBLOper {
        
    /**
     * Line group entries can only be created indirectly, so ONLY
     * add requests coming from parent entities (or in CSS mode) should succeed.
     */
    protected void validateAddRequest() throws ZMSException {
		// CSS mode lifts the parent-only rule for adds but not for deletes.
		if (!cssMode && !isRequestByParent) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
    }
    
    /**
     * Line group entries can only be deleted indirectly, so ONLY
     * delete requests coming from parent entities should succeed.
     */
    protected void validateDeleteRequest() throws ZMSException {
		if (!isRequestByParent) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		// This runs only after the parent check passes, so the delete is marked as coming from the
		// CS service.
		request.setRequestingServiceType("CS");
    }
    
    /**
     * Sends the add to the DS.
     */
    protected void defaultAddOper() throws ZMSException {
    
    	// Unlike line groups, entries need no index from the device before the add.
    	sendToDs(ZMSRequestTypes.ADD);

    }
    
    /**
     * If a line group entry is deleted with this request, we 
     * must check and see if the line group has any remaining entries 
     * and, if not, delete it as well.
     *  
     */
    protected void processDeleteRelatives() throws ZMSException {

    	Debug.trace("ConfigService", 3, "CSLineGroupEntryBLOper.processDeleteRelatives(): begin");

    	CSLineGroupEntryData data = null;
    	CommonRequestElement reqElem = null;
    	Integer next = null;
    	OperationStatus os;
    	Hashtable lgList = new Hashtable();
    	// The key is the parent line group handle id, so each line group is checked once even when
    	// several of its entries are deleted in one request.
    	Integer hId = new Integer(0);
    	try {
    		for(Iterator iter = request.getKeys(); iter.hasNext();) {
    			next = (Integer) iter.next();
    			reqElem = request.getCommonRequestElement(next);
    			data = (CSLineGroupEntryData) reqElem.getData();
    			hId = new Integer(data.getEntityHandle().getParentHandle().getHandleId());
    			if (!lgList.containsKey(hId)) {
    				// This runs after the entries are removed, so an empty listing means the last
    				// entry is gone.
    				deleteGroupIfNoMoreEntries(data);
    				lgList.put(hId, data);
    			}
    		}
    	} catch (Exception e) {	
    		// Every failure, including ZMSException, is rewrapped as CS_DS_DELETE_FAILURE against
    		// the element being processed.
    		os = this.expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
    		throw new ZMSException(os);
    	}
    	Debug.trace("ConfigService", 3, "CSLineGroupEntryBLOper.processDeleteRelatives(): end");
    }
    
    /**
     * If any entry is deleted, we need to check the linegroup
     * and if there are no more entries, we need to delete it.
     * @param killedEntry
     */
    protected void deleteGroupIfNoMoreEntries(CSLineGroupEntryData killedEntry) throws ZMSException {
    	
		LineGroupHandle parentHandle = (LineGroupHandle) killedEntry.getEntityHandle().getParentHandle();
		// If the parent line group is not found in the DS, nothing further is done.
		CSLineGroupData parentData = (CSLineGroupData) getCSEntityFromDs(parentHandle);
		if (parentData != null) {
			
	    	BaseFilter filter = new BaseFilter("LineGroupEntry");
			CommonResponse rsp = listChildren(parentData, filter);

			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
			if (Debug.debugEnabled("ConfigService", 3)) {
				// This trace goes to "CommonService" even though the check uses "ConfigService".
				Debug.trace("CommonService", 3, "deleteGroupIfNoMoreEntries() found " + rsp.size() + " entries");
			}
			// Dependents are deleted before the line group itself, in the order Logicals, T1
			// channels, subscriber ports.
			if (rsp.size() == 0) {
				// No more entries, so delete linegroup...
				deleteLogicalsForLineGroup(parentData, "ATM_Logical");
				// Each logical type needs its own call because one filter holds only one entity
				// type.
				deleteLogicalsForLineGroup(parentData, "Ip_Logical");
				deleteLogicalsForLineGroup(parentData, "Ppp_Logical");
				deleteLogicalsForLineGroup(parentData, "Bridge_Logical");
				deleteT1ChannelsForLineGroup(parentData);
				deleteSubscriberPortsForLineGroup(parentData);	
				
				Debug.trace("CommonService", 3, "deleting LineGroup...");
				CommonRequest req = request.createCopy();
				req.addCommonRequestElement(new CommonRequestElement(parentData));
				CSLineGroupBL lgBl = new CSLineGroupBL();
				initBL(lgBl);
				// Marking the request as coming from a parent lets it pass
				// CSLineGroupBL.validateDeleteRequest, which refuses direct deletes.
				lgBl.setRequestByParent(true);
				// The line group delete then also removes any remaining entries through
				// CSLineGroupBL.preDeleteOper.
				rsp = lgBl.delete(req);
				if (rsp == null || !CSBLOperUtil.isOk(rsp)) {
					throw new ZMSException(rsp.getOverallStatus());
				}
			}
		}
	}
	
	/**
	 * delete any Logicals for the line group...
	 * @param lineGroupData
	 * @param logicalType
	 * @throws ZMSException
	 */
	protected void deleteLogicalsForLineGroup(CSLineGroupData lineGroupData, String logicalType) throws ZMSException {

		Debug.trace("ConfigService", 3, 
				"CSLineGroupEntryBLOper.deleteLogicalsForLineGroup(): " + logicalType + " begin");

		LineGroupHandle lineGroupHandle = (LineGroupHandle) lineGroupData.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) lineGroupHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);    	

		// get lineGroupKey
		BaseFilter filter = new BaseFilter(logicalType);
		String lineGroupKey = lineGroupData.getInstanceKey().getCurrentValueAsString();
		// Logicals are matched by instance key under the device, not by listing the line group's
		// own children.
		filter.setQueryElement("lineGroupKey", lineGroupKey);
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		// formulate deletion request
		Debug.trace("ConfigService", 3, 
				"deleting " + rsp.size() + " " + logicalType + "(s) of LineGroupKey "+lineGroupKey+"..." );
		// With no matches no delete request is built, because the handler type comes from element
		// 0.
		if (rsp.size() > 0) {
			
			CommonRequest req = request.createCopy();
			Integer key;
			for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
				key = (Integer) iter.next();
				req.addCommonRequestElement(new CommonRequestElement(rsp.getCommonResponseElement(key).getData()));
			}

			// delete logicals!!
			CSBLOper currBl = CSEntityDataUtil.createBL((CSEntityData)
					req.getCommonRequestElement(0).getData());
			initBL(currBl);
			// Marking the request as coming from a parent lets the child handler accept a delete
			// that would be refused if sent directly.
			currBl.setRequestByParent(true);
			rsp = currBl.delete(req);
			if (rsp == null || !CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
		}
		Debug.trace("ConfigService", 3, 
				"CSLineGroupEntryBLOper.deleteLogicalsForLineGroup(): " + logicalType + " end");
	}
	
	/**
	 * delete any Logicals on Proxy devices for the line group...
	 * @param lineGroupData
	 * @throws ZMSException
	 */
	protected void deleteLogicalsOnProxyForLineGroup(CSLineGroupData lineGroupData) throws ZMSException {
		
		Debug.trace("ConfigService", 3, 
				"CSLineGroupEntryBLOper.deleteLogicalsOnProxyForLineGroup(): begin");
		
		LineGroupHandle lineGroupHandle = (LineGroupHandle) lineGroupData.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) lineGroupHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);    	

		CSATMVcCrossConnData ccData = null;
		
		// get the cross connects whose high line group id is this line group
		String lineGroupId = lineGroupData.getIfIndex().getCurrentValueAsString();
		BaseFilter filter = new BaseFilter("ATMVcCrossConn");
		filter.setQueryElement("hiLgid", lineGroupId);
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		
		if (rsp.size() > 0) {			
			// found ccs; so get the Ip Logicals of their low line groups
			filter = new BaseFilter("Ip_Logical");
			// The loop reads positions 0 to size-1 with getCommonResponseElement(i), assuming the
			// response keys are those positions.
			for (int i = 0; i < rsp.size(); i++) {
				ccData = (CSATMVcCrossConnData) rsp.getCommonResponseElement(i).getData();
				// Every low line group id goes into one tab-joined query element, so one listing
				// returns the Ip Logicals of all of them.
				filter.setQueryElement("lineGroupId", ccData.getLowLgid().getCurrentValueAsString(), "\t");
			}
			rsp = listChildren(device, filter);
			if (!CSBLOperUtil.isOk(rsp))
				throw new ZMSException(rsp.getOverallStatus());
	
			if (rsp.size() > 0) {
				// we have some logicals to delete!
				CommonRequest req = request.createCopy();
				Integer key;
				for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
					key = (Integer) iter.next();
					req.addCommonRequestElement(new CommonRequestElement(rsp.getCommonResponseElement(key).getData()));
				}
	
				// delete Logicals!!
				CSBLOper currBl = CSEntityDataUtil.createBL((CSEntityData)
					req.getCommonRequestElement(0).getData());
				initBL(currBl);
				currBl.setRequestByParent(true);
				rsp = currBl.delete(req);
				if (rsp == null || !CSBLOperUtil.isOk(rsp)) {
					throw new ZMSException(rsp.getOverallStatus());
				}
			}
        }
		
		Debug.trace("ConfigService", 3, 
			"CSLineGroupEntryBLOper.deleteLogicalsOnProxyForLineGroup(): end");
	}
	
	
	
	/**
	 * delete any T1Channels for the line group...
	 * @param lineGroupData
	 * @throws ZMSException
	 */
	protected void deleteT1ChannelsForLineGroup(CSLineGroupData lineGroupData) throws ZMSException {
		
		Debug.trace("ConfigService", 3, 
				"CSLineGroupEntryBLOper.deleteT1ChannelsForLineGroup(): begin");
		
		LineGroupHandle lineGroupHandle = (LineGroupHandle) lineGroupData.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) lineGroupHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);    	

		// get lineGroupKey
		BaseFilter filter = new BaseFilter("T1_Channel");
		String lineGroupKey = lineGroupData.getInstanceKey().getCurrentValueAsString();
		filter.setQueryElement("lineGroupKey", lineGroupKey);
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		if (rsp.size() > 0) {
			// we have some T1Channels to delete!
			CommonRequest req = request.createCopy();
			Integer key;
			for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
				key = (Integer) iter.next();
				req.addCommonRequestElement(new CommonRequestElement(rsp.getCommonResponseElement(key).getData()));
			}

			// delete T1Channels!!
			CST1ChannelBL currBl = new CST1ChannelBL();
			initBL(currBl);
			currBl.setRequestByParent(true);
			rsp = currBl.delete(req);
			if (rsp == null || !CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
        }
		
		Debug.trace("ConfigService", 3, 
			"CSLineGroupEntryBLOper.deleteT1ChannelsForLineGroup(): end");
	}
	
	protected void deleteSubscriberPortsForLineGroup(CSLineGroupData lineGroupData) throws ZMSException {
		
		Debug.trace("ConfigService", 3, 
				"CSLineGroupEntryBLOper.deleteSubscriberPortsForLineGroup(): begin");	
		
		LineGroupHandle lineGroupHandle = (LineGroupHandle) lineGroupData.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) lineGroupHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);    	

		// filter by line group index
		BaseFilter filter = new BaseFilter("SubscriberPort");
		// Subscriber ports are matched by line group index (lgId), not by instance key like the
		// Logicals and T1 channels.
		filter.setQueryElement("lgId", lineGroupData.getLineGroupIndex().getCurrentValueAsString());
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		CSEntityData currSubPort;
		if (rsp.size() > 0) {
			// we have some subscriber ports of this line group to delete
			CommonRequest req = request.createCopy();
			// Request type 92 is set on this copy only; the Logical and T1 channel deletes keep
			// the caller's type.
			req.setReqType(ZMSRequestTypes.DELETE);
			Integer key;
			for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
				key = (Integer) iter.next();

				currSubPort = (CSEntityData) rsp.getCommonResponseElement(key).getData();

				req.addCommonRequestElement(new CommonRequestElement(currSubPort));
	    	}

			// delete SubscriberPorts!!
			CSBLOper currBl = CSEntityDataUtil.createBL((CSEntityData)
					req.getCommonRequestElement(0).getData());
			initBL(currBl);
			currBl.setRequestByParent(true);	
			rsp = currBl.delete(req);
			if (rsp == null || !CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}		
        }
		Debug.trace("ConfigService", 3, 
			"CSLineGroupEntryBLOper.deleteSubscriberPortsForLineGroup(): end");	
	}
}
