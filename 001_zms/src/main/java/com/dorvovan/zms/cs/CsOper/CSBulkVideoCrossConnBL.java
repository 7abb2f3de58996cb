/*
 * Adds one video cross-connection for every pair of downstream ATM logical and VCI in a bulk
 * request, all tied to the device's default channel VCL on the upstream side. It first finds that
 * upstream VCL through the video system config and multicast map, then lists the ATM logicals for
 * the requested ports. For each pair it sets the upstream VCL's cross-connect id if it is not yet
 * set, adds a downstream VCL from a template, adds a cross-connection from another template,
 * commits, and publishes events. If any step fails, it undoes that iteration's partial work, rolls
 * back the transaction and throws.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;

import java.util.Vector;

/**
 * Business logic for a bulk video cross-connect entity; the bulk entity only carries parameters,
 * and the real work is done by adds and modifies on other entity types.
 */
public class CSBulkVideoCrossConnBL extends CSBLOper {
	/*------------------------------------------------------------
	 defaultAddOper
	 -------------------------------------------------------------- */
	protected void defaultAddOper() throws ZMSException {
		// Only ZMSException is passed on to the caller; any other exception from the bulk run is
		// logged with Debug.katch and swallowed, so the add returns normally in that case.
		Debug.trace("ConfigService", 3, "CSBulkVideoCrossConnBL.defaultAddOper() begin");
		
		try {
			performBulkProvisioning();
		}
		catch (ZMSException zms){
			throw zms;
		}
		catch (Exception e) {
			Debug.katch("ConfigService",e); 
		}
		Debug.trace("ConfigService", 3, "CSBulkVideoCrossConnBL.defaultAddOper() end");
	}
	
	/*------------------------------------------------------------
	 performBulkProvisioning
	 -------------------------------------------------------------- */
	protected void performBulkProvisioning() throws Exception {
		// Only element 0 of the request is read. The bulk data gives the VPI, the VCI range, the
		// admin status, both template ids and the port list used below.
		Debug.trace("ConfigService", 3, "CSBulkVideoCrossConnBL.performBulkProvisioning() begin");
		StringBuffer curXconBuffer = new StringBuffer();
		
		CSBulkVideoCrossConnData data = (CSBulkVideoCrossConnData) request.getCommonRequestElement(0).getData();
		int groupId = data.getHandle().getGroup();		
		int videoDomain = 0;
		data.getName().getCurrentValue();
		int vpi = data.getVpi().getCurrentValue();
		String vciRange = data.getVciRange().getCurrentValue();
		int adminStatus = data.getAdminStatus().getCurrentValue();
		int otherVclTemplateId = data.getOtherVclTemplateId().getCurrentValue();
		int videoCrossConnTemplateId = data.getVideoCrossConnTemplateId().getCurrentValue();
		Vector portList = data.getPortList();
		// The VCI range string is expanded into a list whose entries are later cast to Integer,
		// one downstream VCL and cross-connection per entry.
		Vector vciList = StringRangeParser.parseRange(vciRange);

		// Retrieve default channel VCL data
		DeviceHandle deviceHandle = (DeviceHandle) data.getEntityHandle().getParentHandle();
		// The bulk entity's parent handle is taken to be the device, and every list below is run
		// as children of that device.
		CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		CSOtherVclAtmEndPointData defaultChannelVcl = getDefaultChannelVcl(deviceData, videoDomain);
		int usIfIndex = defaultChannelVcl.getLogicalIfIndex().getCurrentValue();
		int usVpi = defaultChannelVcl.getVpi().getCurrentValue();
		int usVci = defaultChannelVcl.getVci().getCurrentValue();
		int usLineGroupId = defaultChannelVcl.getLineGroupId().getCurrentValue();
		int txTrafficDesc = defaultChannelVcl.getTxTrafficDescrIndex().getCurrentValue();
		int rxTrafficDesc = defaultChannelVcl.getRxTrafficDescrIndex().getCurrentValue();

		// Retrieve list of downstream ATM logicals for provisioning
		BaseFilter filter = new BaseFilter("ATM_Logical");
		// Every port in the list is passed as a lineGroupId query value with a tab as the third
		// argument, so one list call covers all requested ports.
		for (int i=0; i<portList.size(); i++) {
			// Adding a query element with value that is collectively all the ports in the port list.
			filter.setQueryElement("lineGroupId", ( (Integer)portList.get(i) ).toString(), "\t");
		}
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("lineGroupId");
		filter.addAttrElement("lineGroupKey");
		filter.addAttrElement("name");
		// A failed list throws its own status. An empty result throws a not-found error tagged
		// with only the first port.
		CommonResponse listResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk( listResponse)) {
			throw new ZMSException(listResponse.getOverallStatus());
		}
		if(listResponse.size()==0) {
			OperationStatus os = listResponse.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_ATM_LOGICAL_NOT_FOUND_ERROR");
			os.addDescriptionTag(portList.get(0));
			throw new ZMSException(os);
		}

		// Retrieve device IP address
		getIPAddress();

		// Prepare for modifying the upstream default channel VCL
		CSBLOper usVclBL = CSEntityDataUtil.createBL(defaultChannelVcl);
		// The upstream VCL's BL is prepared once and reused for every modify and reset in the
		// loop.
		initBL(usVclBL);

		// Prepare for creating downstream video VCLs
		TemplateHandle templateHandle = new TemplateHandle(
				"OtherVcl_AtmEndPointTemplate", 1, otherVclTemplateId);
		// The downstream VCL is loaded from the OtherVcl template. Its handle gets a device-level
		// ATM logical parent here, which is replaced with each listed logical inside the loop.
		CSOtherVclAtmEndPointData dsVclData = (CSOtherVclAtmEndPointData) getEntityFromDs(templateHandle);
		OtherVclAtmEndPointHandle dsVclHandle = (OtherVclAtmEndPointHandle) dsVclData.getHandle();
		ATMLogicalHandle logicalHandle = new ATMLogicalHandle(deviceHandle, 0, 0);
		dsVclHandle.setParentHandle(logicalHandle);
		CSBLOper dsVclBL = CSEntityDataUtil.createBL(dsVclData);
		initBL(dsVclBL);

		// Prepare for creating video cross connections
		templateHandle = new TemplateHandle("VideoCrossConnTemplate", 1, videoCrossConnTemplateId);
		// The cross-connection template object is loaded once and refilled for every pair;
		// crossConnBL also hands out the cross-connect indexes.
		CSVideoCrossConnData videoCrossConnData = (CSVideoCrossConnData) getEntityFromDs(templateHandle);
		videoCrossConnData.getEntityHandle().setParentHandle(deviceHandle);
		CSVideoCrossConnBL crossConnBL = (CSVideoCrossConnBL) CSEntityDataUtil.createBL(videoCrossConnData);
		initBL(crossConnBL);

		// Create CommonRequests
		// This will be the request for upstream default channel VCLs.
		CommonRequest usVclRequest = request.createCopy();
		// The upstream request is a copy of the incoming request turned into a MODIFY of the
		// default channel VCL. The downstream and cross-connect requests keep the incoming request
		// type.
		usVclRequest.setReqType(ZMSRequestTypes.MODIFY);                    		
		usVclRequest.addCommonRequestElement(new CommonRequestElement(defaultChannelVcl));
		CommonResponse usVclResponse = null;
		
		// This will be the request for a downstream video VCL to be created.
		CommonRequest dsVclRequest = request.createCopy();
		dsVclRequest.addCommonRequestElement(new CommonRequestElement(dsVclData));
		CommonResponse dsVclResponse = null;
		
		// This will be the request for a video cross-connection to be created.
		CommonRequest crossConnRequest = request.createCopy();
		crossConnRequest.addCommonRequestElement(new CommonRequestElement(videoCrossConnData));
		CommonResponse crossConnResponse = null;

		CSATMLogicalData logicalData = null;
		String errorName = null;
		// A single status object is shared by all failure paths. Each path sets FAILURE, an error
		// name and details before throwing it.
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		// Two publishers are opened: device-topic events for cross-connections and logical-topic
		// events for VCLs. Every failure path closes both before throwing, and so does the normal
		// exit.
		EventPublisher xconPublisher = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.DEVICE, EMStartup.csFilter);
		EventPublisher vclPublisher = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.LOGICAL, EMStartup.csFilter);

		// Loop through list of logicals found and provision each
		for (int i=0; i<listResponse.size(); i++) {
			logicalData = (CSATMLogicalData) listResponse.getCommonResponseElement(i).getData();
			// Moving the downstream VCL under the current logical makes each add land on that
			// logical. The logical's ifIndex, line group id and key are copied into the VCL below.
			dsVclHandle.setParentHandle(logicalData.getEntityHandle());
			int dsIfIndex = logicalData.getLogicalIfIndex().getCurrentValue();
			int dsLineGroupId = logicalData.getLineGroupId().getCurrentValue();
			long dsLineGroupKey = logicalData.getLineGroupKey().getCurrentValue();
			
			// Loop through list of VCIs for each logical
			for (int j=0; j < vciList.size(); j++) {
				// Every downstream VCL uses the single VPI from the request; only the VCI varies.
				// For example, two logicals and three VCIs give six VCL adds and six
				// cross-connection adds.
				int dsVpi = vpi;
				int dsVci = ((Integer) vciList.get(j)).intValue();
				
				// Get the next cross connection index for the upstream VCL and downstream data
				int ccIndex = crossConnBL.setNextIndex(videoCrossConnData);
				// The current cross-connect id is read again on every iteration. Once an earlier
				// iteration has stored an index, the upstream modify is skipped.
				int usVclCCId = defaultChannelVcl.getCrossConnId().getCurrentValue();
				
				// Need to add new cc Index value to upstream default channel VCL
				// If this value already set, nothing needs to be done
				if (usVclCCId <= 0) {
					// Only when the upstream VCL has no positive cross-connect id does it take
					// this iteration's new index. usVclCCId remembers this, so the failure paths
					// below reset the id to 0 only when this iteration set it.
					defaultChannelVcl.setCrossConnId(ccIndex);
					// Perform the modify on the upstream VCL
					usVclResponse = usVclBL.modify(usVclRequest);
					if (!CSBLOperUtil.isOk(usVclResponse)) {
						errorName = usVclResponse.getOverallStatus().getErrorName();
						if (os.getErrorName().equals("NWS_TIMEOUT_ERROR")) {
						}
						else if (os.getErrorName().equals("NWS_UNDO_ERROR")) {
						}
						
						// Nothing else was added in this iteration, so closing the publishers,
						// rolling back the transaction and throwing are all that is needed.
						xconPublisher.close();
						vclPublisher.close();
						os.setStatus(OperationStatus.FAILURE);
						os.setErrorName("CS_VIDEO_CC_US_VCL_SET_FAILED_ERROR");
						os.addDetailsPlus(usVclResponse.getOverallStatus().getDescription());
						// Roll back any destination Vcl xCC and Vcl additions.
						ds.rollbackChanges(transId);
						throw new ZMSException(os);			
					}
				}
				
				// Create new downstream video VCL request and perform VCL add
				dsVclHandle.setHandleId(0); // Must clear it to force add oper.
				// The downstream VCL takes the request's group and admin status. Its traffic
				// descriptors are copied from the upstream VCL, and it carries the same
				// cross-connect index as the upstream VCL.
				dsVclHandle.setGroupId(groupId);
				dsVclData.setAdminStatus(adminStatus);
				dsVclData.setLineGroupId(dsLineGroupId);
				dsVclData.setLineGroupKey(dsLineGroupKey);
				dsVclData.setLogicalIfIndex(dsIfIndex);
				dsVclData.setVpi(dsVpi);
				dsVclData.setVci(dsVci);
				dsVclData.setTxTrafficDescrIndex(txTrafficDesc);
				dsVclData.setRxTrafficDescrIndex(rxTrafficDesc);
				dsVclData.setCrossConnId(ccIndex);
				// The default name and a zero instance key are set again on every iteration, so
				// each add gets values for the current logical and VCI.
				dsVclData.setDefaultName();
				dsVclData.setInstanceKey(0L);
				// The VCL add reuses the request built before the loop, and that request holds the
				// refilled dsVclData.
				dsVclResponse = dsVclBL.add(dsVclRequest);
				if (!CSBLOperUtil.isOk(dsVclResponse)) {
					errorName = dsVclResponse.getOverallStatus().getErrorName();
					if (os.getErrorName().equals("NWS_TIMEOUT_ERROR")) {
					}
					else if (os.getErrorName().equals("NWS_UNDO_ERROR")) {
					}
					
					// Reset upstream VCL as necessary and roll back
					xconPublisher.close();
					vclPublisher.close();
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("CS_VIDEO_CC_DS_VCL_ADD_FAILED_ERROR");
					// The error text names the logical, VPI and VCI that failed, so the caller can
					// tell which pair in the bulk range was rejected.
					os.addDescriptionTag(logicalData.getName().getCurrentValue());
					os.addDescriptionTag(new Integer(dsVpi));
					os.addDescriptionTag(new Integer(dsVci));
					os.addDetailsPlus(dsVclResponse.getOverallStatus().getDescription());
					// The upstream reset runs only if this iteration set the id. A failed reset
					// adds to the details but does not replace the original error.
					if(usVclCCId <= 0) {
						defaultChannelVcl.setCrossConnId(0);//Reset default channel vcl back to CC 0
						usVclResponse = usVclBL.modify(usVclRequest);
						if (!CSBLOperUtil.isOk(usVclResponse)) {
							os.addDetailsPlus(os.getDescription("CS_VIDEO_CC_US_VCL_RESET_FAILED_ERROR"));
							os.addDetailsPlus(usVclResponse.getOverallStatus().getDescription());
						}
					}
					// Roll back any destination Vcl xCC and Vcl additions.
					ds.rollbackChanges(transId);
					throw new ZMSException(os);			
				}
					
				// Create new cross connection and perform add
				videoCrossConnData.getHandle().setHandleId(0);
				videoCrossConnData.getHandle().setGroupId(groupId);
				videoCrossConnData.setAdminStatus(adminStatus);
				// The hi side of the cross-connection is always the upstream default channel VCL,
				// the same for every pair.
				videoCrossConnData.setHiIfIndex(usIfIndex);
				videoCrossConnData.setHiLgid(usLineGroupId);
				videoCrossConnData.setHiVpi(usVpi);
				videoCrossConnData.setHiVci(usVci);
				// The low side is the downstream VCL just added for this logical and VCI.
				videoCrossConnData.setLowIfIndex(dsIfIndex);
				videoCrossConnData.setLowLgid(dsLineGroupId);
				videoCrossConnData.setLowVpi(dsVpi);
				videoCrossConnData.setLowVci(dsVci);
				videoCrossConnData.setDefaultName();
				videoCrossConnData.setInstanceKey(0L);
				crossConnResponse = crossConnBL.add(crossConnRequest);
				if (!CSBLOperUtil.isOk(crossConnResponse)) {
					errorName = crossConnResponse.getOverallStatus().getErrorName();
					if (os.getErrorName().equals("NWS_TIMEOUT_ERROR")) {
					}
					else if (os.getErrorName().equals("NWS_UNDO_ERROR")) {
					}
					
					// Delete downstream VCL, reset upstream VCL if necessary and roll back
					xconPublisher.close();
					vclPublisher.close();
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("CS_VIDEO_CC_ADD_FAILED_ERROR");
					os.addDetailsPlus(crossConnResponse.getOverallStatus().getDescription());
					// Undo runs in reverse order of creation: first delete the downstream VCL
					// added in this iteration, then reset the upstream VCL if this iteration set
					// it, then roll back.
					CommonRequest deleteRequest = request.createCopy();
					deleteRequest.setReqType(ZMSRequestTypes.DELETE);                    		
					deleteRequest.addCommonRequestElement(new CommonRequestElement(dsVclData));
					CommonResponse deleteResponse = dsVclBL.delete(deleteRequest);
					if (!CSBLOperUtil.isOk(deleteResponse)) {
						os.addDetailsPlus(os.getDescription("CS_VIDEO_CC_DS_VCL_DELETE_FAILED_ERROR"));
						os.addDetailsPlus(deleteResponse.getOverallStatus().getDescription());
					}
					// As in the VCL failure path, the upstream id goes back to 0 only if this
					// iteration set it.
					if(usVclCCId <= 0) {
						defaultChannelVcl.setCrossConnId(0);//Reset default channel vcl back to CC 0
						usVclResponse = usVclBL.modify(usVclRequest);
						if (!CSBLOperUtil.isOk(usVclResponse)) {
							os.addDetailsPlus(os.getDescription("CS_VIDEO_CC_US_VCL_RESET_FAILED_ERROR"));
							os.addDetailsPlus(usVclResponse.getOverallStatus().getDescription());
						}
					}
					// Roll back any destination Vcl xCC and Vcl additions.
					ds.rollbackChanges(transId);
					throw new ZMSException(os);			
				}

				//	If we got this far, then the upstream and downstream VCLs and cross connection
				//	were successfully created so commit changes to DS and send event notifications.
				ds.commitChanges(transId);
				// Commit happens once per pair, inside the inner loop. Events for the new VCL and
				// cross-connection are sent only after that pair's commit.
				vclPublisher.sendEvent(session, dsVclResponse, dsVclRequest.getReqType());
				xconPublisher.sendEvent(session, crossConnResponse, crossConnRequest.getReqType());
			} //endfor VCI list
		} //endfor logical node list
		
		// Reached only when every pair was provisioned; the publishers are closed before
		// returning.
		xconPublisher.close();
		vclPublisher.close();
		Debug.trace("ConfigService", 3, "CSBulkVideoCrossConnBL.performBulkProvisioning() end");
	}	
	
	/*------------------------------------------------------------
	 getDefaultChannelVcl
	 -------------------------------------------------------------- */
	protected CSOtherVclAtmEndPointData getDefaultChannelVcl(CSDeviceData deviceData, int videoDomain) throws ZMSException {
		// Retrieve default channel VCL for upstream video connection data
		BaseFilter filter = new BaseFilter("VideoSystemConfig");
		// Three lookups are chained under the device. The video system config gives the domain and
		// default channel address. The multicast map gives the ifIndex, VPI and VCI for that
		// address. Those values then find the OtherVcl endpoint. Each lookup throws its own error
		// when the list fails or comes back empty.
		filter.addAttrElement("videoSystemConfigIndex");
		filter.addAttrElement("defaultChannelAddress");
		CommonResponse listResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk( listResponse)) {
			throw new ZMSException(listResponse.getOverallStatus());
		}
		else if(listResponse.size()==0) {
			OperationStatus os = listResponse.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_SYSTEM_NOT_CONFIGURED_ERROR");
			throw new ZMSException(os);
		}
		CSVideoSystemConfigData videoSystemConfigData = (CSVideoSystemConfigData) listResponse.getCommonResponseElement( 0).getData();
		// Only the first video system config returned is used. Its index becomes the video domain
		// in the multicast map query.
		videoDomain = videoSystemConfigData.getVideoSystemConfigIndex().getCurrentValue();
		String defaultChannelAddress = videoSystemConfigData.getDefaultChannelAddress().getCurrentValue();

		// Now retrieve default channel upstream VCL
		filter = new BaseFilter("MulticastMap");
		// The multicast map is filtered by both the domain and the default channel address; the
		// first match gives the upstream interface, VPI and VCI.
		filter.setQueryElement("videoDomain", String.valueOf(videoDomain));
		filter.setQueryElement("multicastAddress", defaultChannelAddress);
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("vpi");
		filter.addAttrElement("vci");
		listResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk( listResponse)) {
			throw new ZMSException(listResponse.getOverallStatus());
		}
		else if(listResponse.size()==0) { //No MC addr line found for this address
			OperationStatus os = listResponse.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_DEFAULT_MULTICAST_MAP_NOT_CONFIGURED_ERROR");
			os.addDescriptionTag(defaultChannelAddress);
			throw new ZMSException(os);
		}
		CSMulticastMapData multicastMapData = (CSMulticastMapData) listResponse.getCommonResponseElement( 0).getData();
		int logicalIfIndex = multicastMapData.getIfIndex().getCurrentValue();
		int vpi = multicastMapData.getVpi().getCurrentValue();
		int vci = multicastMapData.getVci().getCurrentValue();
		
		filter = new BaseFilter("OtherVcl_AtmEndPoint");
		// The upstream VCL is found by matching logicalIfIndex, VPI and VCI to the values from the
		// multicast map.
		filter.setQueryElement("logicalIfIndex", String.valueOf(logicalIfIndex));
		filter.setQueryElement("vpi", String.valueOf(vpi));
		filter.setQueryElement("vci", String.valueOf(vci));
		listResponse = listChildren(deviceData, filter);
		if (!CSBLOperUtil.isOk( listResponse)) {
			throw new ZMSException(listResponse.getOverallStatus());
		}
		else if(listResponse.size()==0) {
			OperationStatus os = listResponse.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_DEFAULT_CHANNEL_VCL_NOT_FOUND_ERROR");
			os.addDescriptionTag(defaultChannelAddress);
			// The error names the logical by name when it can be found, otherwise by its ifIndex,
			// followed by the VPI and VCI that were looked up.
			os.addDescriptionTag(getATMLogicalName(multicastMapData));
			os.addDescriptionTag(vpi + "");
			os.addDescriptionTag(vci + "");
			throw new ZMSException(os);
		}
		// If more than one VCL matches, only the first is returned.
		return (CSOtherVclAtmEndPointData) listResponse.getCommonResponseElement( 0).getData();
	}
	

	/*-------------------------------------------------------------------
	 getATMLogicalName
	 --------------------------------------------------------------------*/
	protected String getATMLogicalName(CSMulticastMapData data){
		// The ifIndex string is the fallback name. It is kept when the lookup finds nothing, the
		// list fails, or an exception occurs.
		String name = data.getIfIndex().getCurrentValueAsString();
		try{
			BaseFilter filter = new BaseFilter("ATM_Logical");
			filter.setQueryElement("ifIndex", data.getIfIndex().getCurrentValueAsString());

			// A root data object carries the multicast map's parent handle, so the ATM_Logical
			// list runs under that same parent.
			CSRootData root = new CSRootData();
			root.setHandle(data.getEntityHandle().getParentHandle());
			CommonResponse listResponse = listChildren(root, filter);
			if (CSBLOperUtil.isOk( listResponse) && listResponse.size()>0) {
				CSEntityData logicalData = (CSEntityData) listResponse.getCommonResponseElement( 0).getData();
				name = logicalData.getName().getCurrentValue();
			}
		}
		catch (Exception e){
			// Exceptions are only logged here, because this lookup only supplies text for an error
			// that is already being built.
			Debug.katch("ConfigService", e);
		}
		return name;
	}	
	
}
