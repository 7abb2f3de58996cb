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
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBulkMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmEndPointAdapter;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Creates a run of multicast maps, each with its own VCL, starting from one multicast address and
 * VPI/VCI. Each channel's VCL and map are committed together before the next channel starts.
 */
public class CSBulkMulticastMapBL extends CSBLOper {

  protected void defaultAddOper() throws ZMSException {
    Debug.trace("ConfigService",
       3,
       "CSBulkMulticastMapBL.defaultAddOper() begin");
    try {
		   performBulkProvisioning();
		 }
		 catch (ZMSException zms) {
		 	 throw zms;
		 }
		 catch (Exception e) {
		   // Exceptions other than ZMSException are logged and passed on to the caller unchecked.
		   // The finally block still runs.
		   Debug.katch("ConfigService", e);
		   if (e instanceof RuntimeException) {
		     throw (RuntimeException) e;
		   }
		   throw new RuntimeException(e);
		 }
		 finally {
		 	 // Runs on success and on failure, so any VCIs reserved by getVclList but never used
		 	 // are released before the final commit.
		 	 CSAtmEndPointAdapter.deleteReserveVcls(transId);
		   commitChanges(transId);
	 }
    Debug.trace("ConfigService",
       3,
       "CSBulkMulticastMapBL.defaultAddOper() end");
  }

  /**
   * Reads the bulk request, resolves the physical and ATM logical entities for the line group, and
   * reserves VCLs. It then creates one VCL plus one multicast map per address, committing after
   * each pair.
   */
  protected void performBulkProvisioning() throws Exception {
  	Debug.trace("ConfigService", 3, 
  			"CSBulkMulticastMapBL.performBulkProvisioning() begin");

  	// Get input data elements from request

		CSBulkMulticastMapData bulkData = 
			(CSBulkMulticastMapData)request.getCommonRequestElement(0).getData();
		int groupId = bulkData.getHandle().getGroup();

    //
    // Get the input coordinates
    //
		String name = bulkData.getName().getCurrentValue();
		int numChannels = bulkData.getNumChannels().getCurrentValue();
		String startMulticastAddress = 
			bulkData.getStartMulticastAddress().getCurrentValue();
    int videoDomain = bulkData.getVideoDomain().getCurrentValue();
    int lineGroupId = bulkData.getLgId().getCurrentValue();
    int vpi = bulkData.getVpi().getCurrentValue();
    int startVci = bulkData.getStartVci().getCurrentValue();
    int txTrafficDesc = bulkData.getTxTrafficDesc().getCurrentValue();
    int rxTrafficDesc = bulkData.getRxTrafficDesc().getCurrentValue();
    int otherVclTemplateId = 
    	bulkData.getOtherVclTemplateId().getCurrentValue();
    int multicastMapTemplateId = 
    	bulkData.getMulticastMapTemplateId().getCurrentValue();
    boolean useTDTmpl = bulkData.getUseTDTmpl().getCurrentValue();
    boolean autoSelectVci = bulkData.getAutoSelectVci().getCurrentValue();
    boolean autoIncrementVpi = bulkData.getAutoIncrementVpi().getCurrentValue();
    int adminStatus = bulkData.getAdminStatus().getCurrentValue();

    //
    // Validate the multicast address and video domain
    //
  	if (!ZIPAddress.isValidMulticastAddress(startMulticastAddress)) {
	    throw new ZMSException("CS_INVALID_MULTICAST_ADDRESS_ERROR");
  	}
  	if (!validateVideoDomain(videoDomain)) {
	    throw new ZMSException("CS_INVALID_VIDEO_DOMAIN_ERROR");
  	}

    //
    // Get the device entity
    // 
    DeviceHandle deviceHandle = 
    	(DeviceHandle)bulkData.getEntityHandle().getParentHandle();
		CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(deviceHandle);

    //
    // Construct traffic descriptor indices
    //
    if (useTDTmpl) {
    	// Replaces the request's traffic descriptor values with indices resolved from templates.
    	// Index 0 is transmit and index 1 is receive.
    	int[] tdIndex = getTrafficDescIndices(deviceData, bulkData);
    	txTrafficDesc = tdIndex[0];
    	rxTrafficDesc = tdIndex[1];
    }

    //
    // Get the ATM physical entity
    //
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("lineGroupId", 
				lineGroupId+"");
		filter.addAttrElement("name");
		filter.addAttrElement("ifIndex");
		CommonResponse listResponse = listChildren(deviceData, filter);
    if (!CSBLOperUtil.isOk(listResponse)) {
    	// Exception case: should never happen
      throw new ZMSException(listResponse.getOverallStatus());
    }
		if (listResponse.size() == 0) {
			// Exception case: should never happen
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_PHYSICAL_NOT_FOUND_ERROR");
			os.addDescriptionTag(lineGroupId+"");   
			throw new ZMSException(os);
		}
		// Only the first physical entity matching the line group is used, even if the list returns
		// several.
		CSPhysicalData physicalData = (CSPhysicalData)
  			listResponse.getCommonResponseElement(0).getData();

    //
    // Get the ATM logical entity
    //
		filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupId", 
				lineGroupId+"");
		filter.addAttrElement("ifIndex");
		filter.addAttrElement("lineGroupKey");
		filter.addAttrElement("name");
		listResponse = listChildren(deviceData, filter);
    if (!CSBLOperUtil.isOk(listResponse)) {
    	// Exception case: should never happen
      throw new ZMSException(listResponse.getOverallStatus());
    }
		if (listResponse.size() == 0) {
			// Exception case: should never happen
			OperationStatus os = new OperationStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_VIDEO_ATM_LOGICAL_NOT_FOUND_ERROR");
			os.addDescriptionTag(lineGroupId+"");   
			throw new ZMSException(os);
		}
		// As with the physical entity, only the first ATM logical entity in the line group is
		// used.
		CSATMLogicalData logicalData = (CSATMLogicalData)
  				listResponse.getCommonResponseElement(0).getData();
  	ATMLogicalHandle logicalHandle = 
  				(ATMLogicalHandle)logicalData.getHandle();
		int logicalIfIndex = logicalData.getLogicalIfIndex().getCurrentValue();
		long lineGroupKey = logicalData.getLineGroupKey().getCurrentValue();
		String logicalName = logicalData.getName().getCurrentValue();

    //
    // Obtain the necessary set of VPI/VCI's 
    // 
		Vector vclList = new Vector();
		try {
			vclList = getVclList(bulkData, logicalData, physicalData);
		}
		catch (ZMSException ex) {
			ex.getStatus().addDetails("Failed to reserve VCLs necessary for " +
					"multicast map creation");
      throw ex;
		}
		// An empty list means no VCI at all could be reserved on any VPI tried. A partial list is
		// accepted here and reported only after provisioning.
		if (vclList == null || vclList.size() <= 0) {
			// Oops, insufficient VCI's available
			OperationStatus os = new OperationStatus(
					OperationStatus.FAILURE,
					"CS_VCI_RANGE_FULL");
  		throw new ZMSException (os);
		}
		
    //
    // Obtain the set of multicast addresses
    //
		Vector addressList = 
			getMulticastAddressList(vclList.size(), startMulticastAddress);

    //
    // Populate the CSOtherVclAtmEndPointData from the selected template
    // 
	  TemplateHandle templateHandle = new TemplateHandle(
	  		"OtherVcl_AtmEndPointTemplate", 1, otherVclTemplateId);
		// One template-filled data object is reused for every channel. The loop resets its handle
		// id and instance key each time so every add creates a new entity.
		CSOtherVclAtmEndPointData otherVclData = (CSOtherVclAtmEndPointData)
	  	getEntityFromDs(templateHandle);

    //
    // Set the parent handle
    //
    otherVclData.getEntityHandle().setParentHandle(logicalHandle);

    //
    // Get the ATM_EndPoint vcl provisioning BL and init from session 
    //
    CSBLOper otherVclBL = CSEntityDataUtil.createBL(otherVclData);
		initBL(otherVclBL);

    //
    // Populate the CSMulticastMapData from the selected template
    //
	  templateHandle = new TemplateHandle(
	  		"MulticastMapTemplate", 1, multicastMapTemplateId);
	  CSMulticastMapData multicastMapData = (CSMulticastMapData)
	  	getEntityFromDs(templateHandle);
		// Set the parent handle
		multicastMapData.getEntityHandle().setParentHandle(deviceHandle);

    //
    // Get the multicast map provisioning BL and init from session
    //
		CSBLOper multicastMapBL = CSEntityDataUtil.createBL(multicastMapData);
		initBL(multicastMapBL);

    //
    // Initiate commits and pushdowns based upon the requests.
    // Use the same request object as came in from the client, since
    // they will contain the same session and log.
    //
    // However, we need a new element for each provisioning request
    // so create a copy with no elements and update the data in the
    // elements each time.
    //
		CommonRequest vclRequest = request.createCopy();
		vclRequest.addCommonRequestElement(
		    new CommonRequestElement(otherVclData));
		CommonResponse vclResponse = null;

		CommonRequest multicastRequest = request.createCopy();
		multicastRequest.addCommonRequestElement(
		    new CommonRequestElement(multicastMapData));
		CommonResponse multicastResponse = null;

		String errorName = null;
		OperationStatus os = new OperationStatus(
				OperationStatus.SUCCESS, 
				"COMMON_SUCCESS");

    // Notification services
		EventPublisher mmapPublisher = EMStartup.csEventManager.createPublisher(
	  		EventConstants.CSNotifyTopics.DEVICE, EMStartup.csFilter);
		EventPublisher vclPublisher = EMStartup.csEventManager.createPublisher(
	  		EventConstants.CSNotifyTopics.LOGICAL, EMStartup.csFilter);

    for (int i = 0; i < addressList.size(); i++) {
    	// Pump out the configuration requests

	  	// Create VCL
    	otherVclData.getHandle().setHandleId(0);	// creates
    	otherVclData.getHandle().setGroupId(groupId);
			otherVclData.setLineGroupId(lineGroupId);
			otherVclData.setLineGroupKey(lineGroupKey);
			otherVclData.setLogicalIfIndex(logicalIfIndex);
			otherVclData.setVpi(((VpiVci)vclList.get(i)).vpi);
			otherVclData.setVci(((VpiVci)vclList.get(i)).vci);
			otherVclData.setTxTrafficDescrIndex(txTrafficDesc);
			otherVclData.setRxTrafficDescrIndex(rxTrafficDesc);
			otherVclData.setAdminStatus(adminStatus);
			otherVclData.setDefaultName();
			otherVclData.setInstanceKey(0);

    	vclResponse = otherVclBL.add(vclRequest);

    	// On failure the publishers are closed and the transaction is rolled back. Pairs already
    	// committed in earlier iterations stay in place.
    	if (!CSBLOperUtil.isOk(vclResponse)) {
      	errorName = vclResponse.getOverallStatus().getErrorName();
      	if (!errorName.equals("NWS_TIMEOUT_ERROR")) {
          	if (errorName.equals("NWS_UNDO_ERROR")) {
          		// No recovery is attempted
          	}
    	  }

    		vclPublisher.close();
      	mmapPublisher.close();
      	os.setStatus(OperationStatus.FAILURE);
    		os.setErrorName("CS_MULTICAST_MAP_VCL_ADD_FAILED_ERROR");
 		  	os.addDescriptionTag(logicalName);
 		  	os.addDescriptionTag(otherVclData.getVpi().getCurrentValueAsString());
 		  	os.addDescriptionTag(otherVclData.getVci().getCurrentValueAsString());
         os.addDetailsPlus(vclResponse.getOverallStatus().getDescription());

      	ds.rollbackChanges(transId);  

        // Throw an exception with details describing the cause of failure.
        throw new ZMSException(os);
			}
    	
    	// Create the multicast map
    	multicastMapData.getHandle().setHandleId(0);	// creates
    	multicastMapData.getHandle().setGroupId(groupId);
			multicastMapData.setMulticastAddress(
					(String)addressList.get(i));
			multicastMapData.setVideoDomain(videoDomain);
			multicastMapData.setIfIndex(logicalIfIndex);
			multicastMapData.setVpi(((VpiVci)vclList.get(i)).vpi);
			multicastMapData.setVci(((VpiVci)vclList.get(i)).vci);
			multicastMapData.setLgId(lineGroupId);
			multicastMapData.setName(name);
			multicastMapData.setInstanceKey(0);

			multicastResponse = multicastMapBL.add(multicastRequest);

    	if (!CSBLOperUtil.isOk(multicastResponse)) {
      	errorName = multicastResponse.getOverallStatus().getErrorName();
      	// This checks the status name on os, which is still COMMON_SUCCESS at this point, not the
      	// errorName just read.
      	if (!os.getErrorName().equals("NWS_TIMEOUT_ERROR")) {
          	if (os.getErrorName().equals("NWS_UNDO_ERROR")) {
          		// No recovery is attempted
          	}
    	  }

    		vclPublisher.close();
      	mmapPublisher.close();
      	os.setStatus(OperationStatus.FAILURE);
        os.setErrorName("CS_MULTICAST_MAP_ADD_FAILED_ERROR");
        os.addDescriptionTag(multicastMapData.getMulticastAddress().getCurrentValue());
        os.addDescriptionTag(logicalName);
        os.addDescriptionTag(multicastMapData.getVpi().getCurrentValueAsString());
        os.addDescriptionTag(multicastMapData.getVci().getCurrentValueAsString());
        os.addDetailsPlus(multicastResponse.getOverallStatus().getDescription());

      	//
      	// Rollback the vcl
      	//
      	CommonRequest vclDeleteRequest = request.createCopy();
    		vclDeleteRequest.setReqType(ZMSRequestTypes.DELETE);	// delete request
	    	vclDeleteRequest.addCommonRequestElement(
		    		new CommonRequestElement(otherVclData));
	    	CommonResponse vclDeleteResponse = otherVclBL.delete(vclDeleteRequest);
      	if (vclDeleteResponse != null && !CSBLOperUtil.isOk(vclDeleteResponse)) {
		       os.addDetailsPlus(vclDeleteResponse.getOverallStatus().getDescription());
      	}

      	ds.rollbackChanges(transId);  

        // Throw an exception with details describing the cause of failure.
        throw new ZMSException(os);
			}
			// Committing per channel means a later failure rolls back only the current pair.
			// Earlier channels stay provisioned.
			ds.commitChanges(transId);

    	// Send out the event
			vclPublisher.sendEvent(session, vclResponse, request.getReqType());
			mmapPublisher.sendEvent(session, multicastResponse, 
					request.getReqType());
    }

		vclPublisher.close();
    mmapPublisher.close();

    //
    // Check whether any multicast addresses could not be 
    // allocated due to insufficient local addresses
    //
    if (addressList.size() < vclList.size()) {
    	// Insufficient local addresses
    	os.setStatus(OperationStatus.FAILURE);
    	os.setErrorName("CS_INSUFF_MULTICAST_ADDRESSES_ERROR");
    	os.addDescriptionTag(new Integer(addressList.size()));
    	os.addDescriptionTag(new Integer(numChannels));
    	throw new ZMSException(os);
    }
    //
    // Check whether any multicast map could not be 
    // created due to insufficient VCL's
    //
    if (vclList.size() < numChannels) {
    	// Insufficient PVC's
    	os.setStatus(OperationStatus.FAILURE);
    	os.setErrorName("CS_INSUFF_MULTICAST_VCLS_ERROR");
    	os.addDescriptionTag(new Integer(vclList.size()));
    	os.addDescriptionTag(new Integer(numChannels));
    	throw new ZMSException(os);
    }

    Debug.trace("ConfigService", 3, 
    		"CSBulkMulticastMapBL.performBulkProvisioning() end");
  }
  
  /**
   * Get the list of VPI/VCIs to be used for provisioning
   */
  protected Vector getVclList(CSBulkMulticastMapData bulkData,
  														CSATMLogicalData logicalData,
  														CSPhysicalData physicalData)
  															throws ZMSException {
  	ATMLogicalHandle logicalHandle = 
  				(ATMLogicalHandle)logicalData.getHandle();
		long lineGroupKey = logicalData.getLineGroupKey().getCurrentValue();
    int numChannels = bulkData.getNumChannels().getCurrentValue();
    int vpi = bulkData.getVpi().getCurrentValue();
    int startVci = bulkData.getStartVci().getCurrentValue();
    boolean autoSelectVci = bulkData.getAutoSelectVci().getCurrentValue();
    boolean autoIncrementVpi = bulkData.getAutoIncrementVpi().getCurrentValue();
    Vector vpiRange = getVpiRange(logicalData, physicalData);
		Vector vclList = new Vector();
		// vciList in vpi/vci pair is the list of continuous VCIs
		Vector vciList = null;   
		
    // A start VCI of -1 lets the data store pick the VCIs. The same value is used on every VPI
    // after the first.
    if (autoSelectVci) {
    	// Set startVci to -1 to indicate the ds that it will choose
    	// automatically
    	startVci = -1;
    }
    
    while (true) {
			vciList = CSAtmEndPointAdapter.reserveVcls(logicalHandle,
					lineGroupKey, vpi, numChannels, startVci, transId);
			if(vciList != null && vciList.size() > 0){
				for(int i = 0; i < vciList.size(); i++){
					int vci = ((Integer)vciList.get(i)).intValue();
					vclList.add(new VpiVci(vpi,vci)); 
				}
			}
				
			// Need to now reserve more channels
			numChannels = numChannels - (vciList == null ? 0 : vciList.size());
			   
			if (numChannels > 0 && autoIncrementVpi) {
				// Increment VPI and try again
				vpi = getNextVpi(vpi, vpiRange);
				
				// getNextVpi returns -1 when the current VPI is last in the range or absent from
				// it. The list gathered so far is returned, possibly short.
				if (vpi < 0) {
					// We've exhausted our VPI resources
					break;
				}
				// Reset VCI to get done with startVci 
				startVci = -1;
				continue;
			}
			break; 
    }
    return vclList;
  }

  /**
   * A utility method that generates a list of multicast address.
   * num -- the number of multicast addresses to be generated
   * startMulticastAddress   -- the starting multicast address
   */
  protected Vector getMulticastAddressList(int num, 
  														 String startMulticastAddress) {
  	// The address is assumed to be four dotted decimal octets. It was checked with
  	// isValidMulticastAddress before this call.
  	StringTokenizer octets = new StringTokenizer(startMulticastAddress, ".");
  	int octet1 = Integer.parseInt(octets.nextToken());
  	int octet2 = Integer.parseInt(octets.nextToken());
  	int octet3 = Integer.parseInt(octets.nextToken());
  	int octet4 = Integer.parseInt(octets.nextToken());

  	Vector list = new Vector();
  	list.add(startMulticastAddress);
  	StringBuffer buf = null;


  	// Pre-decrement accounts for the start address already added, so exactly num - 1 more are
  	// generated.
  	while (--num > 0) {
  		if (octet4 < 255) { 
  			octet4++;
  		}
  		else if (octet3 < 255) { 
  			octet3++; 
  			octet4 = 0; 
  		}
  		else if (octet2 < 255) { 
  			octet2++; 
  			octet4 = 0; 
  			octet3 = 0; 
  		}
  		else if (octet1 < 239) { 
  			octet1++; 
  			octet4 = 0; 
  			octet3 = 0; 
  			octet2 = 0; 
  		}
  		else {
  			break;
  		}
  		buf = new StringBuffer();
  		buf.append(octet1).append(".").append(octet2).append(".");
  		buf.append(octet3).append(".").append(octet4);
  		list.add(buf.toString());
  	}
  	return list;
  }

  class VpiVci{
	  int vpi;
	  int vci;
	  
	  public VpiVci(int vpi, int vci){
		  this.vpi = vpi;
		  this.vci = vci;
	  }
  }
  
  /**
   * A utility method that generates traffic descriptor indices
   * @param deviceData    -- device entity
   * @param bulkData   -- bulk multicast map data
   */
  protected int[] getTrafficDescIndices(CSDeviceData deviceData,
  																			CSBulkMulticastMapData bulkData) 
  																				throws ZMSException {
  	int[] tdIndex = new int[2];
  	tdIndex[0] = tdIndex[1] = 0;
  	try {
  		tdIndex[0] = getTDIndex(deviceData, bulkData.getTxTrafficDesc());
  	} catch (ZMSException ex) {
  		ex.getStatus().addDetails("Failed to create transmit traffic " +
  				"descriptor from template");
  		throw ex;
  	}
    int txTrafficDesc = bulkData.getTxTrafficDesc().getCurrentValue();
    int rxTrafficDesc = bulkData.getRxTrafficDesc().getCurrentValue();
		if (txTrafficDesc == rxTrafficDesc) {
			tdIndex[1] = tdIndex[0];
		}
		else {
			try {
				tdIndex[1] = getTDIndex(deviceData, bulkData.getRxTrafficDesc());
			} catch (ZMSException ex) {
				ex.getStatus().addDetails("Failed to create receive traffic " +
						"descriptor from template");
				throw ex;
			}
		}
		return tdIndex;
  }

  /**
   * A utility method that creates the next VPI based upon the current VPI
   * and the VPI range
   * @param curVpi  -- current VPI
   * @param vpiRange   -- VPI range
   */
  protected int getNextVpi(int curVpi, Vector vpiRange) {
  	int nextVpi = -1;
  	for (int i = 0; i < vpiRange.size(); i++) {
  		Integer vpiObj = (Integer)vpiRange.get(i);
  		if (vpiObj.intValue() == curVpi) {
  			if (++i < vpiRange.size()) {
  				nextVpi = ((Integer)vpiRange.get(i)).intValue();
  			}
  		}
  	}
  	return nextVpi;
  }
  
  /**
   * A utility method that creates VPI range
   * @param  logicalData
   * @param  physicalData
   */
  protected Vector getVpiRange(CSATMLogicalData logicalData,
  														 CSPhysicalData physicalData) 
  														 		throws ZMSException {
		Vector vpiRange = new Vector();
		BaseFilter filter = new BaseFilter("AtmVpi");
		filter.addAttrElement("vpi");
		filter.addSortElement("vpi");
		CommonResponse vpiResponse = listChildren(logicalData, filter);
		if (!CSBLOperUtil.isOk(vpiResponse)) {
		// Planned exception
			throw new ZMSException(vpiResponse.getOverallStatus());
		}
		// With no AtmVpi children, every VPI from 0 to the port's default maximum is allowed,
		// inclusive. For example, a maximum of 15 gives 16 entries.
		if (vpiResponse.size() == 0) {
			// No records from ds; Use default max
			EntityHandle handle = physicalData.getEntityHandle();
			String portType = handle.getTypeAsString();
			// Walks up from the physical port to its card, then to the device, to get the types
			// needed for the default maximum.
			handle = handle.getParentHandle();
			CSCardData card = (CSCardData)getCSEntityFromDs(handle);
			handle = handle.getParentHandle();
			String deviceType = handle.getTypeAsString();
	    int maxVpi = AtmUtils.getDefMaxVpiFromPortType(deviceType, card, portType);
      for (int i = 0; i <= maxVpi; ++i) {
      	vpiRange.add(new Integer(i));
      }
      return vpiRange;
		}
	  CSAtmVpiData vpiData = null; 
	  for(int i = 0; i < vpiResponse.size(); i++){
	    vpiData = (CSAtmVpiData) vpiResponse.getCommonResponseElement(i).getData();
	    vpiRange.add(new Integer(vpiData.getVpi().getCurrentValue()));  
	  }
	  return vpiRange;
  }

  /**
   * Validate video domain
   * @param videoDomain  -- the requested video domain
   */
  protected boolean validateVideoDomain(int videoDomain) {
  	// Every video domain is accepted
  	return true;
  }

}
