/*
 * Provides the shared steps for bulk provisioning of subscriber voice connections on one device;
 * subclasses supply performBulkProvisioning, createSubVoiceConns and getOtherEndPtErrMsg.
 * loadDevice must run first, because every lookup here lists children of deviceData.
 * defaultAddOper calls performBulkProvisioning and then turns the success and failure counters
 * into one summary status. The helpers build subscriber ports and voice connections from category
 * 0 templates and add them through CSSubscriberPortBL and CSSubVoiceConnBL. handleSuccess and
 * handleFailure record each item's outcome, sharing voiceCounter as the key of that item's
 * response element.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBulkSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubVoiceConnBL;
import com.dorvovan.zms.cs.CsOper.subscriber.bl.CSSubscriberPortBL;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public abstract class CSBulkSubVoiceConnBL extends CSBLOper {

	/**
	 * Device that owns every entity looked up here; it stays null until loadDevice runs, so the
	 * lookup helpers need loadDevice called first.
	 */
	protected CSDeviceData 	deviceData = null;
	/**
	 * Raised by handleSuccess and read by defaultAddOper for the summary and the overall status.
	 */
	protected int 			success_counter = 0;
	/**
	 * Raised by handleFailure; any value above zero makes the overall status FAILURE or
	 * PARTIAL_FAILURE.
	 */
	protected int 			failure_counter = 0;
	/**
	 * Key of the next per-item response element. addSubVoiceConn and handleFailure store under the
	 * current value, and handleSuccess or handleFailure then advance it, so items come out as 0,
	 * 1, 2 in processing order.
	 */
	protected int 			voiceCounter = 0;
	/**
	 * Responses queued for event notification. handleSuccess sends them all; the callers
	 * empty the list after each item.
	 */
	protected Vector		notifyList = null;
	
	/**
	 * Creates an empty notifyList so that addSubscriberPort and addSubVoiceConn can queue
	 * responses without a null check.
	 */
	public CSBulkSubVoiceConnBL(){
	    super();
		notifyList = new Vector();
	}
	
    /**
     * Subclass hook that turns one input subscriber port and its request and port lists into a
     * Vector; the meaning of mode is set by each subclass.
     */
    protected abstract Vector createSubVoiceConns (
    		CSSubscriberPortData inSubPort, Vector reqList, Vector subPortList, boolean mode) 
    		throws ZMSException;
    /**
     * Subclass hook that runs the whole bulk loop; defaultAddOper calls it before it builds the
     * summary, so the counters must be final when it returns.
     */
    protected abstract void performBulkProvisioning()
            throws ZMSException;
    
    /**
     * Resolves the device that owns the bulk entity through the handle's parent and caches it in
     * deviceData. A missing bulk handle or parent handle fails with COMMON_INVALID_HANDLE before
     * any lookup is made.
     */
    protected void loadDevice(CSBulkSubVoiceConnData bulkData)
            throws ZMSException
    {
    	BulkSubVoiceConnHandle bulkHandle = 
        	(BulkSubVoiceConnHandle) bulkData.getEntityHandle();
        if (bulkHandle == null)
        	throw new ZMSException("COMMON_INVALID_HANDLE");

        DeviceHandle devHandle = (DeviceHandle) bulkHandle.getParentHandle();
        if (devHandle == null)
        	throw new ZMSException("COMMON_INVALID_HANDLE");

        deviceData = (CSDeviceData) getCSEntityFromDs(devHandle);
    }
    
    /**
     * Lists the line group ids of all Physical children of the card in the given slot, in the
     * order of the response keys. If the card lookup fails or does not match exactly one card, an
     * empty Vector comes back. A card with no Physical children, or a failed listing, throws with
     * the listing's overall status.
     */
    protected Vector getPhysicalLgIdsBySlot(int slotId) throws ZMSException {
    	Vector phyLgIdList = new Vector();
    	CSCardData cardData 		= null;
    	CSPhysicalData phyData 		= null;
    	CommonResponse listRsp 		= null;
    	BaseFilter 		filter 		= null;

        Debug.trace(
                "ConfigService",
                3,
                "getPhysicalLgIdsBySlot():slot -->" + slotId);
        // obtain the card in the given slot
        filter = new BaseFilter("Card");
        filter.setQueryElement("slotIndex", Integer.toString(slotId));
        listRsp = listChildren(deviceData, filter);
        // Zero or several matching cards are both treated as no card, and the method returns the
        // still empty list rather than throwing.
        if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() != 1) {
        	return phyLgIdList;
        }
        cardData = (CSCardData)listRsp.getCommonResponseElement(0).getData();
        
        filter = new BaseFilter("Physical");
        Debug.trace("ConfigService", 3,
        "getPhysicalLgIdsBySlot():Retrieving physicals...");
        listRsp = listChildren(cardData, filter);
        if(!CSBLOperUtil.isOk(listRsp) || listRsp.size() <= 0)
        	throw new ZMSException(listRsp.getOverallStatus());

        Iterator iter = listRsp.getKeys();
        Integer key = null;
        while (iter.hasNext()) {
        	key = (Integer) iter.next();
        	phyData = (CSPhysicalData)listRsp.getCommonResponseElement(key).
        									getData();
        	phyLgIdList.add(phyData.getLineGroupId());
        }

    	return phyLgIdList;
    }
    
    /**
     * Asks the device how many Vcl_AtmEndPoint entries match the line group, VPI and VCI of the
     * given PVC. Only a count of exactly 1 yields true, so a count of 0 or of 2 or more both give
     * false.
     */
    protected boolean isPvcExisting(CSVclAtmEndPointData inPvc) 
    				throws ZMSException {
    	int vpi = inPvc.getVpi().getCurrentValue();
    	int vci = inPvc.getVci().getCurrentValue();
    	ZInteger lgId = inPvc.getLineGroupId();
    	boolean isExisting = false;

    	BaseFilter filter = null;

    	filter = new BaseFilter("Vcl_AtmEndPoint");
    	filter.setQueryElement("lineGroupId", lgId.getCurrentValueAsString());
        filter.setQueryElement("vpi", 
                Integer.toString(vpi));
        filter.setQueryElement("vci", 
                Integer.toString(vci));
    	if (getCount(deviceData, filter) == 1) {
    		// Vcl AAL2 found
    		Debug.trace("ConfigService", 3, 
    				"CSBulkSubVoiceConnBL.isPvcExisting(): Aal2 Vcl is existing.");
    		isExisting =  true;
    	}
    	return isExisting;
    }
    
    /**
     * Adds no extra validation for bulk add.
     */
    protected void defaultValidateForAdd ()
			throws ZMSException {
    	// do nothing
	}
    /**
     * Modify is always rejected with CS_NOT_SUPPORTED.
     */
    protected void validateModifyRequest()
			throws ZMSException {
    	throw new ZMSException("CS_NOT_SUPPORTED");
    }
	
    /**
     * The FAILURE status is stored on the response before the throw, so callers that read the
     * response see CS_DELETE_DISALLOWED as well as catching the exception.
     */
    protected void validateDeleteRequest ()
			throws ZMSException {
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
        response.setOverallStatus(os);
        throw new ZMSException(os);
    }
	
    /**
     * Runs the subclass's bulk provisioning, then replaces the overall status with a summary that
     * carries the success count and the failure count as description tags, in that order.
     */
    protected void defaultAddOper ()
			throws ZMSException {
    	
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.defaultAddOper() begin");

        // perform bulk voice connection provisioning
        performBulkProvisioning();

        // Get the overall status
        OperationStatus os = new OperationStatus();
        response.setOverallStatus(os);
        
        // Set the overall summary status string in the overall status message to show users
        // x successful, y failed actions, Ex: "5 successfully, 3 failed actions"
        os.setErrorName("CS_BULK_SUB_VOICE_CONN_SUMMARY");
        os.addDescriptionTag(new Integer(success_counter));
        os.addDescriptionTag(new Integer(failure_counter));
        
        // Now, figure out overall status and status
        if (0 < failure_counter)
        {
	        if(0 < success_counter)
	        	os.setStatus(OperationStatus.PARTIAL_FAILURE);
	        else
	        	os.setStatus(OperationStatus.FAILURE);
        }
        else
        {
        	os.setStatus(OperationStatus.SUCCESS);
        }
        
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.defaultAddOper() end");
    }	
    
    /**
     * Returns the first ATM_Logical child of the device whose lineGroupId matches. A failed
     * listing, an empty one or a null data element all reach genMissingATMError, which always
     * throws, so a returned value is never null.
     */
    protected CSATMLogicalData getAtmLogicalByLgId(int lgId) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.getAtmLogicalByLgId() lgId: " + lgId);
        CSATMLogicalData atm = null;

        // get ATMLogical
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupId",
                Integer.toString(lgId));

        CommonResponse resp = listChildren(deviceData, filter);
        if(!CSBLOperUtil.isOk(resp)) // error
            genMissingATMError(lgId);

        Integer next;
        Iterator iter = resp.getKeys();
        if(iter.hasNext()) {
            next = (Integer)iter.next();

            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            atm = (CSATMLogicalData)respElem.getData();
            if (null == atm)
                genMissingATMError(lgId);
        }
        else genMissingATMError(lgId);

        return atm;
    }

    /**
     * Logs at trace level 1 and always throws CS_MISSING_ATMLOGICAL; callers rely on it never
     * returning.
     */
    public void genMissingATMError(int ifIndex) throws ZMSException {
        Debug.trace("ConfigService", 1, "Could not locate ATMLogical from ifIndex: " +  ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }

    /**
     * Logs at trace level 1 and always throws CS_MISSING_PORT.
     */
    public void genMissingPortError(int index) throws ZMSException {
        Debug.trace("ConfigService", 1, "Could not locate port from lgid: " +  index);
        throw new ZMSException("CS_MISSING_PORT");
    }
    
    /**
     * Looks up a Physical child of the device by line group id and returns the first match in key
     * order. A failed listing or a null data element throws CS_MISSING_PORT through
     * genMissingPortError. When the listing is OK but has no elements, the loop body never runs
     * and null is returned.
     */
    protected CSPhysicalData getPhysicalByIndex(int portIndex) throws ZMSException {
    	CSPhysicalData phyData 		= null;
    	CommonResponse listRsp 		= null;
    	BaseFilter 		filter 		= null;

        Debug.trace(
                "ConfigService",
                3,
                "getPhysicalByIndex():port index (lgid) -->" + portIndex);
        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", 
        		Integer.toString(portIndex));
        listRsp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(listRsp)) {
            genMissingPortError(portIndex);
        }

        Integer next;
        Iterator iter = listRsp.getKeys();
        if(iter.hasNext()) {
            next = (Integer)iter.next();

            phyData = (CSPhysicalData)listRsp.getCommonResponseElement(next)
            							.getData();
            if (null == phyData)
                genMissingPortError(portIndex);
        }
        
    	return phyData;
    }
    
    /**
     * Convenience overload that queries with the line group id as a string.
     */
    protected CSSubscriberPortData getSubscriberPort(ZInteger lineGroupId )
    		throws ZMSException {
    	return getSubscriberPort(lineGroupId.getCurrentValueAsString());
    }
    
    /**
     * Returns the first SubscriberPort of the device whose lgId matches, or null when the listing
     * fails or has no elements; unlike the other lookups it never throws for a missing port.
     */
    protected CSSubscriberPortData getSubscriberPort(String lineGroupId )
	throws ZMSException {
		CSSubscriberPortData	subPortData 	= null;
		CommonResponse			listRsp 		= null;
		BaseFilter				filter 			= null;

		Debug.trace(
				"ConfigService",
				3,
				"getSubscriberPort(): LineGroupId (lgid) -->" +
				lineGroupId);
		filter = new BaseFilter("SubscriberPort");
		filter.setQueryElement("lgId", lineGroupId);
		listRsp = listChildren(deviceData, filter);
		if (CSBLOperUtil.isOk(listRsp)) {
	        Integer next;
	        Iterator iter = listRsp.getKeys();
	        if(iter.hasNext()) {
	            next = (Integer)iter.next();

	            subPortData = (CSSubscriberPortData)listRsp
	            				.getCommonResponseElement(next).getData();
	        }
		}
		return subPortData;
	}

    
    /**
     * A subscriber port id of 0 marks a port that does not exist yet. Such a port is added through
     * a fresh CSSubscriberPortBL on a copy of the current request, and the stored entity from the
     * add response is returned. Any other id returns the given object unchanged and adds nothing.
     */
    protected CSSubscriberPortData addSubscriberPort(CSSubscriberPortData subPort)
    								throws ZMSException {
		Debug.trace("ConfigService",
	                3,
	                "CSBulkSubVoiceConnBL.addSubscriberPort() begin");

		OperationStatus  opStatus;
		
		opStatus = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		int subId = subPort.getId().getCurrentValue(); 
		CSSubscriberPortData newSubPort = subPort;
		if (subId == 0 ) {
			CommonRequest 		req 		= request.createCopy();
			req.addCommonRequestElement(new CommonRequestElement(subPort));
			// add the subscriber port
			CSSubscriberPortBL subPortBL = new CSSubscriberPortBL();
			initBL(subPortBL);
			CommonResponse rsp = subPortBL.add(req);
			// On failure the first real per-element status becomes the overall status and is
			// thrown, which stops this item; on success the add response is queued for an event.
			if (!CSBLOperUtil.isOk(rsp)) {
	            OperationStatus os =
	                CSBLOperUtil.getFirstRealOperationStatus(rsp);
				Debug.trace("ConfigService", 1, 
						"Failed to provision a Subscriber: " + os);
	            response.setOverallStatus(os);
	            throw new ZMSException(os);
			}else {
				// Add response to notify List for further Event. 
				notifyList.add(rsp);
			}
			newSubPort = 
				(CSSubscriberPortData)rsp.getCommonResponseElement(0).getData();
	    }

	    Debug.trace("ConfigService",
	                3,
	                "CSBulkSubVoiceConnBL.addSubscriberPort() end");
		return newSubPort;
    }
    
    /**
     * Applies a modify through a new CSSubVoiceConnBL that initBL sets up from this operation's
     * context; addSubVoiceConn uses it to apply the requested admin status after the add.
     */
    protected CommonResponse adminUpSubVoiceConn(CommonRequest req)
	throws ZMSException {
		Debug.trace("ConfigService", 3, 
				"Admin up Voice Connection ...");
		CSSubVoiceConnBL subVoiceConnBL = new CSSubVoiceConnBL();
		initBL(subVoiceConnBL);
		return subVoiceConnBL.modify(req);
	}
    
    protected abstract String getOtherEndPtErrMsg(CSEndPointData endPt)
    	throws ZMSException;

    
    /**
     * A non-zero id means the port must already exist: it is looked up by lgId and id, and
     * anything other than exactly one match throws with the listing's status. An id of 0 builds a
     * new port from the category 0 SubscriberPortTemplate and then lays the input's attributes
     * over the template values.
     */
    protected CSSubscriberPortData createSubscriberPort(CSSubscriberPortData inSubPort)
    											throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.createSubscriberPort() begin");
        
        if (null == inSubPort)
        	throw new ZMSException("CS_INVALID_DATA");
        
        CSSubscriberPortData subPort = null;
        int subId = inSubPort.getId().getCurrentValue(); 
        if (subId != 0) {
        	BaseFilter 			filter 		= null;
            CommonResponse listRsp 		= null;
        	// check whether subscriber is existing
        	filter = new BaseFilter("SubscriberPort");
        	filter.setQueryElement("lgId",
        			inSubPort.getLgId().getCurrentValueAsString());
        	filter.setQueryElement("id",
        			Integer.toString(subId));        	
        	listRsp = listChildren(deviceData, filter);
        	// A failed listing, no match or several matches all reach the throw below.
        	if (CSBLOperUtil.isOk(listRsp) && listRsp.size() == 1 ) {
        		// SubscriberPort is existing
        		Debug.trace("ConfigService", 3, 
        				"createSubscriberPort(): SubscriberPort is existing.");
        		subPort = (CSSubscriberPortData)listRsp.getCommonResponseElement(0)
        									.getData();
        	} 
        	else {
        		throw new ZMSException(listRsp.getOverallStatus());
        	}
        }
        else {
            CSTemplateData subPortTmpl = null;
	        // get default subscriber port template
	        BaseFilter filter = new BaseFilter("SubscriberPortTemplate");
	        filter.setQueryElement("templateCategory", 
	                Integer.toString(0));
	        CommonResponse resp = getViaFilter(filter);
	        if(!CSBLOperUtil.isOk(resp)) // error
	            throw new ZMSException("CS_MISSING_DEFAULT_SUBSCRIBER_PORT");

	        CommonResponseElement respElem = null;
	        Integer next;
	        Iterator iter = resp.getKeys();
	        if(iter.hasNext()) {
	            next = (Integer)iter.next();

	            respElem  = resp.getCommonResponseElement(next);
	        }
	        else
	            throw new ZMSException("CS_MISSING_DEFAULT_SUBSCRIBER_PORT");

	        // The new handle takes the device's group id and id 0; the real id is assigned when
	        // addSubscriberPort adds the port.
	        DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
	        int group = devHandle.getGroupId().getCurrentValue();
	        SubscriberPortHandle subPortHandle = new SubscriberPortHandle
								(group, 0 /*dummy id*/, devHandle);
	        subPortTmpl = (CSTemplateData)respElem.getData();
	        subPort = new CSSubscriberPortData(subPortHandle);
	        subPort.createAllAttributes();
	        subPort.extractFromAttrList(subPortTmpl.makeDataAttrList());
	        
	        // overlay the attributes of the input subscriber port on the template values
	        subPort.extractFromAttrList (inSubPort.makeDataAttrList(), 
	        		false);
	        
        }
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.createSubscriberPort() end");
        return subPort;
    }

    // create SubVoiceConn from template 
    protected CSSubVoiceConnData createSubVoiceConn (
    		CSSubscriberPortData subPort) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBulkSubVoiceConnBL.createSubVoiceConn() begin");

        CSSubVoiceConnData subVoiceConn = null;
        CSTemplateData subVoiceConnTmpl = null;
        
        // get default subscriber voice connection template
        BaseFilter filter = new BaseFilter("SubVoiceConnTemplate");
        filter.setQueryElement("templateCategory", 
                Integer.toString(0));
        CommonResponse resp = getViaFilter(filter);
        if(!CSBLOperUtil.isOk(resp)) // error
            throw new ZMSException("CS_MISSING_DEFAULT_SUBVOICE_CONN");

        CommonResponseElement respElem = null;
        Integer next;
        Iterator iter = resp.getKeys();
        if(iter.hasNext()) {
            next = (Integer)iter.next();

            respElem  = resp.getCommonResponseElement(next);
        }
        else
            throw new ZMSException("CS_MISSING_DEFAULT_SUBVOICE_CONN");

        SubscriberPortHandle subPortHandle = 
            (SubscriberPortHandle)subPort.getEntityHandle();
        // The group id comes from the port's handle, so the connection's handle and the port's
        // handle share a group.
        int group = subPortHandle.getGroupId().getCurrentValue();
        SubVoiceConnHandle subVoiceConnHandle = new SubVoiceConnHandle
                            (group, 0 /*dummy id*/, subPortHandle);
        subVoiceConnTmpl = (CSTemplateData)respElem.getData();
        subVoiceConn = new CSSubVoiceConnData(subVoiceConnHandle);
        subVoiceConn.createAllAttributes();
        subVoiceConn.extractFromAttrList(subVoiceConnTmpl.makeDataAttrList());
        subVoiceConn.setAdminStatus(2);
        subVoiceConn.setId(subPort.getId().getCurrentValue());
        subVoiceConn.setLgId(subPort.getLgId().getCurrentValue());

        Debug.trace("ConfigService", 3, 
        	"CSBulkSubVoiceConnBL.createSubVoiceConn() end");
        return subVoiceConn;
}

	/**
	 * Adds each request in list order through addSubVoiceConn. An exception from any item
	 * propagates out, and the remaining requests are not attempted.
	 */
	protected void addSubVoiceConns(Vector reqList, int adminStatus) 
		throws ZMSException {
		
		CommonRequest		req = null;
		
		int count = reqList.size();
		
        // The message is only built when debugLevel is exactly 3, so no string work is done at
        // other levels.
        if (3 == debugLevel) {
        	StringBuffer buf = new StringBuffer(80);
        	buf.append("CSBulkSubVoiceConnBL.addSubVoiceConns() adding ")
        		.append(count).append(" Voice Connestions...");
            Debug.trace("ConfigService", 3, buf.toString());
        }
        
        for (int i=0; i<count; i++) {
        	req = (CommonRequest)reqList.elementAt(i);
        	addSubVoiceConn(req, adminStatus); 
        }
		
	}
	
	/**
	 * Adds one voice connection from the first element of req, runs the ESA step when that
	 * element's esaMode is true, and then commits transId. A failed add or ESA step throws before
	 * the commit and before anything is stored in the response. On success the add result is
	 * stored under voiceCounter, and either the add response or, when adminStatus is 1 and the
	 * modify succeeds, the modify response is queued for notification.
	 */
	protected void addSubVoiceConn(CommonRequest req, 
	int adminStatus) throws ZMSException {
		
		// The copy is cleared so it carries the request context with no elements; it is filled
		// only when an admin status modify is needed.
		CommonRequest	modReq = request.createCopy();
		modReq.clear();
		Debug.trace("ConfigService", 3, 
				"CSBulkPotsSubVoiceConnBL.addSubVoiceConn() adding Voice Connestions...start");
    	CSSubVoiceConnBL subVoiceConnBL = new CSSubVoiceConnBL();
    	
    	initBL(subVoiceConnBL);
        CommonResponse rsp = subVoiceConnBL.add(req);
        if (!CSBLOperUtil.isOk(rsp)) {
            OperationStatus os =
                CSBLOperUtil.getFirstRealOperationStatus(rsp);
            throw new ZMSException(os);
        }
        
        // The connection data is read from the request rather than from the response, so esaMode
        // reflects what the caller asked for.
        CSSubVoiceConnData connData = 
        	(CSSubVoiceConnData)req.getCommonRequestElement(0).getData();
        
        ZBoolean esaMode = connData.getEsaMode();
        if(esaMode != null && esaMode.getCurrentValue()) {
            CommonResponse esaRsp = addEsaSubVoiceConn(req, rsp);
            if (!CSBLOperUtil.isOk(esaRsp)) {
                Debug.trace("ConfigService", 1, 
                        "Could not locate IP Logical hence stopping the VoipEndPoint creation" + esaRsp);
                OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(esaRsp);
                throw new ZMSException(os);
            }
        }
		commitChanges(transId);
        
		response.addCommonResponseElement(
        		new Integer(voiceCounter), 
        		rsp.getCommonResponseElement(0));
        
        // Only an admin status of 1 triggers the extra modify; any other value leaves the
        // connection as the add created it.
        if(adminStatus == 1) {
        	CSSubVoiceConnData tmpData = 
                        (CSSubVoiceConnData)rsp.getCommonResponseElement(0).getData();
            SubVoiceConnHandle handle = 
                        (SubVoiceConnHandle)tmpData.getEntityHandle();
            // The stored entity is re-read by its new handle so that the modify starts from the
            // saved attribute values, not from the request data.
            CSSubVoiceConnData vcData = (CSSubVoiceConnData)getCSEntityFromDs(handle);
        	
            // reset the admin status before applying the requested one
            vcData.setAdminStatus(-1);
            
            vcData.setAdminStatus(adminStatus);
            
            CommonRequestElement reqElem = new CommonRequestElement(vcData);
            modReq.addCommonRequestElement(reqElem);
			// admin up subVoiceConn
			CommonResponse modRsp = adminUpSubVoiceConn(modReq);
			// A failed modify does not throw; the item still counts as added, and the add response
			// is queued instead of the modify response.
			if(CSBLOperUtil.isOk(modRsp)) {
				notifyList.add(modRsp);
			}
			else {
				notifyList.add(rsp);
			}
        }
        else {
        	notifyList.add(rsp);
        }
        
        Debug.trace("ConfigService", 3, 
			"CSBulkPotsSubVoiceConnBL.addSubVoiceConn() adding Voice Connestions...end");
}
	
	/**
	 * Returns the add response unchanged, so by default the ESA check in addSubVoiceConn sees the
	 * same OK status that was already verified; subclasses can override it to create extra
	 * entities.
	 */
	protected CommonResponse addEsaSubVoiceConn(CommonRequest req,
				CommonResponse rsp) throws ZMSException {	
    	return rsp;		
	}

	/**
	 * Copies the table's keys into a Vector and sorts them into ascending natural order, for
	 * example keys 7, 2 and 5 come back as 2, 5 and 7.
	 */
	protected Vector sortHashKeys (Hashtable ht)
	throws ZMSException {
		
		Vector sortKeyList = new Vector();
		
        Iterator iter = ht.keySet().iterator();
        while(iter.hasNext()) {
        	sortKeyList.add(iter.next());
        }
        sortVector(sortKeyList);
		return sortKeyList;
	}

	/**
	 * Collections.sort throws ClassCastException when the elements are not mutually comparable;
	 * any such exception is logged and reported as CS_INVALID_DATA.
	 */
	protected void sortVector (Vector toSortVector)
	throws ZMSException {
	
		try {
			
			Collections.sort(toSortVector);
		}
		catch (Exception e) {
			Debug.katch("ConfigService",e);
			throw new ZMSException("CS_INVALID_DATA");
		}

		return;
	}
	/**
	 * Counts one failed item and stores its status under the current voiceCounter, paired with the
	 * item's data, then advances the key. With a null req the data comes from the first element of
	 * the whole bulk request.
	 */
	protected void handleFailure (OperationStatus os,
			CommonRequest req)
	throws ZMSException {
		
		failure_counter++;
		// Add response
		if (req == null) {
			response.addCommonResponseElement(new Integer(voiceCounter), 
					new CommonResponseElement(os, request.getCommonRequestElement(0).getData()));
		}
		else {
			
			response.addCommonResponseElement(new Integer(voiceCounter), 
				new CommonResponseElement(os, req.getCommonRequestElement(0).getData()));
		}
		voiceCounter++;
	}

	/**
	 * Counts one successful item and advances voiceCounter past the response element that
	 * addSubVoiceConn stored. It then sends every queued response as an ADD event; an empty or
	 * null list sends nothing.
	 */
	protected void handleSuccess ()
	throws ZMSException {
		success_counter++;
		voiceCounter++;
		// Every queued response is sent; the list is emptied by the caller after each item. The
		// event type is 90.
		if(null != notifyList && notifyList.size()>0) {
            int count = notifyList.size();
            Debug.trace("ConfigService", 3, "Notification size = " + count);
			for (int i=0; i<count; i++) {
    			CommonResponse rsp = (CommonResponse)notifyList.elementAt(i);
    			CSBaseOper.notifyEvent(session,rsp,ZMSRequestTypes.ADD);
			}
		}
		else {
			return;
		}
	}
	
    /**
     * Builds an unsaved subscriber port with id 0 under the device from the category 0
     * SubscriberPortTemplate only, unlike createSubscriberPort, which also overlays input
     * attributes.
     */
    protected CSSubscriberPortData createSubscriberPortFromTemplate()
    		throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBulkPotsSubVoiceConnBL.createSubscriberPortFromTemplate() begin");
        
        CSSubscriberPortData subPort = null;
        CSTemplateData subPortTmpl = null;

        // get default subscriber port template
        BaseFilter filter = new BaseFilter("SubscriberPortTemplate");
        filter.setQueryElement("templateCategory", 
                Integer.toString(0));
        CommonResponse resp = getViaFilter(filter);
        if(!CSBLOperUtil.isOk(resp)) // error
            throw new ZMSException("CS_MISSING_DEFAULT_SUBSCRIBER_PORT");

        CommonResponseElement respElem = null;
        Integer next;
        Iterator iter = resp.getKeys();
        if(iter.hasNext()) {
            next = (Integer)iter.next();

            respElem  = resp.getCommonResponseElement(next);
        }
        else
            throw new ZMSException("CS_MISSING_DEFAULT_SUBSCRIBER_PORT");

        DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
        int group = devHandle.getGroupId().getCurrentValue();
        SubscriberPortHandle subPortHandle = new SubscriberPortHandle
							(group, 0 /*dummy id*/, devHandle);
        subPortTmpl = (CSTemplateData)respElem.getData();
        subPort = new CSSubscriberPortData(subPortHandle);
        subPort.createAllAttributes();
        subPort.extractFromAttrList(subPortTmpl.makeDataAttrList());
        Debug.trace("ConfigService", 3, "CSBulkPotsSubVoiceConnBL.createSubscriberPortFromTemplate() end");
        return subPort;
    }

    /**
     * Always answers false; this class sends its add events itself from notifyList in
     * handleSuccess.
     */
    public boolean shouldNotifyOnAdd(){
        return false;
    }
}
