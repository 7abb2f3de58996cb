package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InterfaceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalPortDescriptionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSInterfacePseudoData;
import com.dorvovan.zms.cs.CsData.CSInterfaceTypeExtPseudoData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSMAUPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CSPhysicalBL extends CSBLOper
{
    protected static Hashtable typeHT = new Hashtable();
    protected static Hashtable typeExt = new Hashtable();
    protected Hashtable ifIndexList = new Hashtable(); 
    protected CommonNWSOper nwsOper = new CommonNWSOper();
    protected CommonDSOper dsOper = new CommonDSOper();
    protected ZString version = null;
    protected boolean adminStatusPending = false;
    // How many variables are polled per request, read from the NWS properties.
    protected static final int MAX_VAR_BINDS_TO_POLL = Integer.parseInt( ZMSProperties.getProperty("NWS", "MaxVarBindsToPoll") );

    //initialize the typeHT
    static{
        typeHT.put("23", "ppp");
        typeHT.put("37", "ATM_Logical");
        typeHT.put("49", "aal5");
        typeHT.put("94", "Adsl_Physical");
        typeHT.put("124", "AdslInterleaved_Physical");
        typeHT.put("125", "AdslFast_Physical");
        typeHT.put("159", "rfc1483");
        typeHT.put("1", "other");

    	//add sublist
        typeExt.put("1", "LineGroup");
    }

    /**
     * Constructor for CSPhysicalBL.
     */
	public CSPhysicalBL() {
		super();
	}


	/**
	 * Adds are not supported for physicals; always rejects the request.
	 */
	protected void validateAddRequest() throws ZMSException {
		// Status 2 is set on the response before throwing, so the caller sees it either way.
		OperationStatus os = new OperationStatus(
			OperationStatus.FAILURE,
			"CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Deletes are not supported for physicals; always rejects the request.
	 */
	protected void validateDeleteRequest() throws ZMSException {
    	OperationStatus os = new OperationStatus(
    		OperationStatus.FAILURE,
    		"CS_DELETE_DISALLOWED");
    	response.setOverallStatus(os);
    	throw new ZMSException(os);
	}

    protected void nwsPreprocessModifyOper() throws ZMSException{

    	Debug.trace("ConfigService", 3, "CSPhysicalBL.nwsPreprocessModifyOper() begin" );

    	super.nwsPreprocessModifyOper();
    	CommonRequestElement reqElem = null;
    	CSEntityData data = null;
    	Vector nwsAttrList = null;
    	try{
    		Iterator iter = request.getKeys();
    		while(iter.hasNext()){
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                nwsAttrList = data.getNwsAttrList();
                // The name and the admin status are sent in separate requests. ifAdminStatus is
                // taken out of the first one, and the flag tells sendToNws to send it afterwards.
                if ((nwsAttrList != null)&&nwsAttrList.contains("name")&& nwsAttrList.contains("ifAdminStatus")){
                    // ifAdminStatus is sent in a separate request after the name has been set.
                        nwsAttrList.remove("ifAdminStatus");
                        adminStatusPending = true;
                }
            }
		}
		catch(Exception e){
			Debug.katch("ConfigService",e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}

    	Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end" );
    	return;

    }


	protected void sendToNws() throws ZMSException {

		Debug.trace("ConfigService", 3, "CSPhysicalBL.sendToNws() begin" );

		// Without a pending admin status this behaves exactly like the base class.
		if (!adminStatusPending){
			    super.sendToNws();
	    }else{
            if (request.size() > 0) {
                NWSRequest req =  createNwsRequest(); // Create an nwsRequest
                if (req != null && 0 < req.size()) {
                    CommonResponse nwsRsp = sendToNwS(req);
                    // update our request and response objects with what we got back from NWS
                    processNwsResponse(nwsRsp);
                } else {
                    Debug.trace("ConfigService", 3, "NwS req is null, or has no elements" );
                }

				// issue a modify to set adminStatus
				CommonRequestElement reqElem = null;
		    	CSEntityData data = null;
		    	Vector nwsAttrList = null;
				Iterator iter = request.getKeys();
		    	while(iter.hasNext()){
		            Integer next = (Integer) iter.next();
		            reqElem = request.getCommonRequestElement(next);
		            data = (CSEntityData) reqElem.getData();
		            nwsAttrList = new Vector();
		            nwsAttrList.add("ifAdminStatus");
				    data.setNwsAttrList(nwsAttrList);
				}
                // This reuses the request built for the first pass.
                CommonResponse nwsRsp = sendToNwS(req);
                // update our request and response objects with what we got back from NWS
                processNwsResponse(nwsRsp);
    	    }
	    }
	   	
		Debug.trace("ConfigService", 3, "CSBLOper.sendToNws() end" );
    }

	/**
     * Handle a port add request.
     * Fetches the ifIndex of each physical from the device, stores the physicals and
     * then processes the interface stack above them.
     */
	public final CommonResponse portAdd(CommonRequest req) {

		Debug.trace(
			"ConfigService",
			2,
			"CSPhysicalBL.portAdd() called for\n" + req);

		try {
			init(req);
			getNextIndex();
			preAddOper();
			CommonResponse dsRsp = sendToDs(request, ZMSRequestTypes.MODIFY);
	
			getList = false;
			processDsResponse(dsRsp);
			
			postProcessAddOper();
			processAddRelatives();
		
			markSuccess();
		}
		catch (ZMSException e) {
			Debug.trace("ConfigService", 1, e);
			response.setOverallStatus(new OperationStatus(e));
		}
		catch (Exception e) {
			Debug.katch("ConfigService",e);
			formulateMajorError("CS_ADD_ERROR", e.toString());
		}

		Debug.trace(
			"ConfigService",
			2,
			"CSPhysicalBL.portAdd()" + "returning\n" + response);

		return response;
	}
	
	  
    /**
     *  This method will determine if the physical is part of a redundant card.
     *  @return. If the physical is part of a redundant card.
	 */
	
	protected boolean isPhysicalPartOfRedundantCard() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.isPhysicalPartOfRedundantCard() begin" );
	    
	    boolean redundant = false;
	    
	    // This part is added to skip upper layers processing in case card is 
	    // a redundant card.
			  	    
	    if( request != null && request.size() > 0 )
	    {		
            Iterator iter = request.getKeys();
            
			// Examine the first physical from the request list. 
			// All the physicals supplied for processing belong to the same card for sure.
			CSPhysicalData phyData = 
				(CSPhysicalData)(request.getCommonRequestElement((Integer)iter.next())).getData();
	    		
			// Get the card information associated with the above physical.			
	    	EntityHandle cardHandle = phyData.getEntityHandle().getHandle( "Card" );
	    	CSCardData cardData = (CSCardData)getCSEntityFromDs(cardHandle);
			
	    	if( cardData != null && cardData.getIsRedundant().getCurrentValue() == 1 )
	    	{
				Vector lineGroup = getLineGroup((PhysicalHandle)phyData.getEntityHandle());
				CSLineGroupData lineGroupData = null;
				if(lineGroup != null && lineGroup.size() > 0)
				{
		    		lineGroupData = (CSLineGroupData)lineGroup.elementAt(0);
		    		if( lineGroupData.getLineGroupIndex().getCurrentValue() > 0 )
		    		{
		    			Debug.trace("ConfigService", 3, "Physicals belong to " + 
		    				"the redundant card..." +
						"No upper stack layers processing is done. - " + 
						cardData.getSlotIndex().getCurrentValue());
		    			redundant = true;
		    		}
				}
			}
	    }	
		Debug.trace("ConfigService", 3, "CSPhysicalBL.isPhysicalPartOfRedundantCard() end" );
	    return redundant;
	}
	
    /**
     * This method will fetch ifIndex from devices for all the physicals given in the request. 
     * It will modify the request and add the ifIndex information into it.
	 */
	
	protected void getNextIndex() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getNextIndex() begin" );
	    
	    // Get the IP address from the first request element - guaranteed to be the same for subsequent requests
	    ZIPAddress addr = getIPAddress();
	    ZString pwd = getPrefCommString();

	    if( addr == null  )
	    {
	    	throw new ZMSException(response.getOverallStatus());
	    }
	    
	    NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    NWSRequest ifReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);	 
	    CommonResponse partialNwsRsp = null;
		CommonResponse nwsRsp = null;
		// Cycle thru all the physicals. Get ifIndex from the device.
	    
	    Integer key = null;
		CommonRequestElement reqElement = null;
		
	    try
	    {
	    	CSPhysicalData phyData = null;
	    	boolean firstTime = true;
	    	CommonRequestElement pseudo = null;
			int numVarBinds = 0;	
		    Iterator iter = request.getKeys();
			while( iter.hasNext() )
			{
		    	key = (Integer)iter.next();
				reqElement = request.getCommonRequestElement(key);
				phyData = (CSPhysicalData)reqElement.getData();
				if( firstTime )
				{
					 // Get the version for the first physical.
				   	version = getCardVersion(phyData);
					Debug.trace("ConfigService", 3, 
					    "inside CSPhysical.getNextIndex() - version is " +
					    version.getCurrentValue());
					firstTime = false;
				}
				// Add request data to the request
				pseudo = createInterfaceReqElement(phyData);
				
				ifReq.addCommonRequestElement(key, pseudo);
				numVarBinds++;
				// Requests are sent in batches of MAX_VAR_BINDS_TO_POLL elements. With a limit of
				// 20 and 45 physicals, two full batches go out here and the remaining 5 go out
				// after the loop. The request is cleared after each send so no element is sent
				// twice.
				if(numVarBinds >= MAX_VAR_BINDS_TO_POLL) {
					partialNwsRsp = nws.sendRequest(ifReq); 
					nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);
					numVarBinds = 0;
					ifReq.clear();
				}
			}
			// Send request to device.
			if(ifReq.size() > 0)
			{
				partialNwsRsp = nws.sendRequest(ifReq);		
				nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);
			}
			// If the request had no physicals, nwsRsp is still null when it is passed on here.
			processIfIndexRsp(nwsRsp);
		}
	    catch (Exception e) 
	    {
			Debug.trace(
				"ConfigService",
				1,
				"Error fetching ifIndex ");
			Debug.katch("ConfigService",e);
			throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		}
	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getNextIndex() end" );
	}

	protected CommonRequestElement createInterfaceReqElement(CSPhysicalData phyData) {
	
	    return CSBLOperUtil.makeInterfaceReqElement(phyData, false, version.getCurrentValue());
	}


	/**
	* This method will do a hardware dependent pre-add operations for create requests.
	*/
	protected void preAddOper() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.preAddOper() begin" );
	        
	    // Get the version for the first physical 
	    CSPhysicalData phyData = null;
		
		// phyData is null here, so the version already read in getNextIndex, or the version cached
		// on this object, is used.
		VersionString versionStr = getVersionString(phyData);
		if( versionStr != null && 
		    versionStr.compareTo(new VersionString("1.8.0.0")) >= 0 )  
		{
		    // For 1.8 it has the ifAlias, get it
		    getIfAlias();
		}
		
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.preAddOper() end" );
	}
	
    /**
     * This method will perform any pre processing for modify data requests.
     */
    protected void preModifyOper() throws ZMSException
    {
    	processFriendlyNameChange();
    	addModifyPortDescriptionOnDevice();
    }
    
    /**
     * This method will perform any pre processing for logical name changes.
	 * This will allow effecient additional name changes for all logicals when the 
	 * physical name is changed.
	 */
	protected void processFriendlyNameChange() throws ZMSException {	    
		CSPhysicalData data = null;
        Iterator iter = request.getKeys();
		ZString zName = null;
		boolean appendDefName;
		while( iter.hasNext() ) {
            Integer ival = (Integer) iter.next();
			data = (CSPhysicalData) request.getCommonRequestElement(ival).getData();
			appendDefName = data.isAppendDefaultNameSet();
			boolean nameHasChanged = false;
			zName = data.getName();
			
			if(zName != null && zName.hasChanged()) {
				nameHasChanged = true;	
			}
			
			if(nameHasChanged || appendDefName) {
				String friendlyName = data.extractFriendlyName();
				// The friendly name is limited to 21 characters. A longer one fails the whole
				// modify before anything is sent.
				if(friendlyName.length() > 21) {
					Debug.trace("ConfigService", 1, "Unable to modify physical; friendlyName is too long.  name=" + (zName == null ? "null" : zName.getCurrentValue()) + " friendlyName= " + friendlyName);
					throw new ZMSException("CS_FRIENDLY_NAME_TOO_LONG");
				}
				
				if(appendDefName) {
					// The stored name has the form "friendly:default". With friendly "Uplink" and
					// default "1-2-1", the name becomes "Uplink:1-2-1".
					data.setName(friendlyName + ":" + data.getDefaultName().getCurrentValue());
				}
			}
		}
	}
	
    /**
     * Gets the lineGroupId and lpDesc for eac physical object specified in the request element
     * obtained from the device. Readies all physical obects for transactional reqeust to the DS process.
     */
    protected void getOldStyleLineGroupProfile() throws ZMSException {

    	Debug.trace("ConfigService", 3, "CSPhysicalBL.getOldStyleLineGroupProfile() begin" );
        // Get the IP address from the first request element - guaranteed to be the same for subsequent requests
        ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

        if( addr == null  ) {
        	throw new ZMSException(response.getOverallStatus());
        }

        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
        NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);

        CommonRequestElement phyReqElem = null;
        CSPhysicalData phyData = null;
        Vector nwsAttrList = null;

        Integer key = null;
    	Iterator iter = request.getKeys();
    	while(iter.hasNext()) {
            key = (Integer)iter.next();
    		phyReqElem = request.getCommonRequestElement(key);
    		phyData = (CSPhysicalData)phyReqElem.getData();

    		nwsAttrList = new Vector(3);
    		nwsAttrList.add("lineGroupId");
    		// lineGroupId -1 and lpDesc "_UNKNOWN" are placeholders. A port that reports nothing
    		// keeps them, and -1 marks an old-style line group.
    		phyData.setLineGroupId(-1);	// default this to indicate old-style LineGroup
    		nwsAttrList.add("lpDesc");
    		phyData.setLpDesc("_UNKNOWN");
    		phyData.setNwsAttrList(nwsAttrList);
    		nwsReq.addCommonRequestElement(key, phyReqElem);
    	}

    	CommonResponse phyRsp = null;
    	try {
    		// Send GET request to device to get lineGroupId and lpDesc.
    		phyRsp = nws.sendRequest(nwsReq);
    	} catch (Exception e) {
  			Debug.trace(
  				"ConfigService",
  				1,
  				"Error fetching lgid " + e);
  			Debug.katch("ConfigService",e);
  			throw new ZMSException("CS_FETCH_LGID_FAILURE");
  		}

  		OperationStatus status = phyRsp.getOverallStatus();
  		if(status.getStatus() != OperationStatus.SUCCESS) {
  			Debug.trace(
  				"ConfigService",
  				1,
  				"lgid fetch failed: " + status);
  			throw new ZMSException(status);
  		}

     	// Step 2: populate the original request with the response info
    	request.clear();
		
		request.setReqType(ZMSRequestTypes.MODIFY);

		CSBLOperUtil.fillRequest(request, phyRsp);

		Debug.trace("ConfigService", 3, "CSPhysicalBL.getOldStyleLineGroupProfile() end" );
		return;
	}

	protected void sendToDs(byte reqType) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSPhysicalBL.sendToDs()..begin" );

		// Request type 90 is sent on to the DS as type 91. Any other type uses the base class
		// path.
		if(reqType == ZMSRequestTypes.ADD) {
			request.setReqType(ZMSRequestTypes.MODIFY);
			CommonResponse dsRsp = sendToDs(request, ZMSRequestTypes.MODIFY);

			// A null response and a non-success status both stop the modify with an exception.
			if (dsRsp == null) {
				Debug.trace("ConfigService", 1, "modify physical returned failed response");
				throw new ZMSException("CS_FETCH_IFINDEX_LINEGROUP_FAILED");
			}
			dsRsp.rollupStatus();
			OperationStatus os = dsRsp.getOverallStatus();
			if(os.getStatus() != OperationStatus.SUCCESS) {
				Debug.trace("ConfigService", 1, "ifIndex/lgid/lpDesc modify failed");
				throw new ZMSException(os);
			}
		}
		else  {
			super.sendToDs(reqType);
		}

		Debug.trace("ConfigService", 3, "CSPhysicalBL.sendToDs()...end" );
		return;
	}

	/**
	* This method will do a GET request to the device using SNMP protocol. It will then
	* obtain the ifIndex and populate the DS request with that information.
	* @param phyRsp The BaseDS CommonResponse object sent back from the DS in a previous call.
	*			We will fill a request object based on this response.
	* @param isSubPort Whether the interface request elements are built for sub ports.
	* @return A new transaction request with the ifIndex populated.
	*/
	protected CommonRequest fetchIfIndex(CommonResponse phyRsp, boolean isSubPort) throws ZMSException
	{

		Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchIfIndex()...begin" );

	    // Get the IP address from the first request element - guaranteed to be the same for subsequent requests
	    ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

	    if( addr == null  )
	    {
	    	throw new ZMSException(response.getOverallStatus());
	    }

    	// Step 0: set deviceInfo and session on our nwsRequest
	    NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);

	    // Step 1a: populate the nwsReq with a request element for each phsyical in our original request

	    Integer key = null;
	    CommonResponseElement rspElement = null;
		CommonRequestElement reqElement = null;

		CSPhysicalData phyData = null;
		boolean firstTime = true;
		try {
			Iterator iter = phyRsp.getKeys();
			while (iter.hasNext()) {
				// Get the data for this entry
				key = (Integer) iter.next();
				rspElement = phyRsp.getCommonResponseElement(key);
				phyData = (CSPhysicalData) rspElement.getData();
	    		if( firstTime )
	    		{
			    	// Get the version for the first physical 
		    		version = getCardVersion(phyData);
					Debug.trace("ConfigService", 3, "inside CSPhysical.fetchIfIndex() - version is " + version.getCurrentValue());
    				firstTime = false;
	    		}
				reqElement = 
				    CSBLOperUtil.makeInterfaceReqElement(phyData, isSubPort, version.getCurrentValue());
				
				nwsReq.addCommonRequestElement(key, reqElement);
			}
	    } catch (Exception e) {
			Debug.trace(
				"ConfigService",
				1,
				"Error fetching ifIndex ");
			Debug.katch("ConfigService",e);
			throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		}

		CommonResponse nwsRsp = null;
		try {
			// Step 1b: Send GET request to obtain the ifIndex.
			nwsRsp = nws.sendRequest(nwsReq);
		} catch (Exception e) {
			Debug.trace(
				"ConfigService",
				1,
				"Error fetching ifIndex ");
			Debug.katch("ConfigService",e);
			throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		}


		OperationStatus status = nwsRsp.getOverallStatus();
		if(status.getStatus() != OperationStatus.SUCCESS) {
			Debug.trace(
				"ConfigService",
				1,
				"ifIndex fetch failed: " + status);
			throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		}

		// Step 3a: populate the original request with the response info
		CommonRequest phyReq = request.createCopy();

		phyReq.setReqType(ZMSRequestTypes.MODIFY);

		CommonResponseElement pseudoElement = null;
		CSInterfacePseudoData pseudoData = null;
		phyData = null;
		int ifIndex = 0;

		Iterator iter = phyRsp.getKeys();
		while (iter.hasNext()) {
			// Get the generic phsyical data.
			key = (Integer) iter.next();

			// Get the ifIndex data
			pseudoElement = nwsRsp.getCommonResponseElement(key);
			pseudoData = (CSInterfacePseudoData) pseudoElement.getData();

			// Get the generic phsyical data.
			rspElement = phyRsp.getCommonResponseElement(key);
			phyData = (CSPhysicalData) rspElement.getData();

			// Check the IfIndex. Should be non zero
			ifIndex = pseudoData.getIfIndex().getCurrentValue();
			// An ifIndex of 0 or less is not a valid interface index. The whole fetch fails on the
			// first such port.
			if (ifIndex <= 0) {
				Debug.trace("ConfigService", 1, "Invalid IfIndex " + ifIndex);
				throw new ZMSException("CS_INVALID_IFINDEX");
			}
			phyData.setIfIndex(ifIndex);

			// Create a request element and add it to the request
			reqElement = new CommonRequestElement(phyData);
			phyReq.addCommonRequestElement(key, reqElement);
		}

		Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchIfIndex()...end");
		return phyReq;
	}


	protected void setAdminStatus(byte reqType, CommonRequest dsRequest)
	{
        Debug.trace("ConfigService", 3, "CSPhysicalBL.setAdminStatus() begin" );

       	CommonRequestElement reqElem = null;
    	CSPhysicalData data = null;
    	try{
    		Iterator iter = request.getKeys();
    		while(iter.hasNext()){
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSPhysicalData) reqElem.getData();
                ZInteger adminStatus = data.getIfAdminStatus();
                // An admin status of 5 is stored as 1. Elements without an admin status are left
                // alone.
                if (adminStatus != null && adminStatus.getCurrentValue()==5){
                    adminStatus.setCurrentValue(1);
            	}
            }
		}
		catch(Exception e){
			Debug.katch("ConfigService",e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
		}

        Debug.trace("ConfigService", 3, "CSPhysicalBL.setAdminStatus() end" );
        return;
	}

	/**
	 * Do lpDesc related tasks and also for synchronising devices.
	 */
	protected void postProcessAddOper() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSPhysicalBL.postProcessAddOper()...begin" );

		CSPhysicalData phyData = null;
		LinkedList ifStack = null;
			
		// This part is added to skip upper layers processing in case card is 
		// a redundant card.						
		if( isPhysicalPartOfRedundantCard() )
		{
			Debug.trace("ConfigService", 3, "Physicals belong to " +
				"the redundant card...skipping upper stack layer processing." 
				);
			Debug.trace("ConfigService", 3, "Redundant card physicals...setting " + 
				"only upper layer LineGroup'sifIndex in the corresponding " +
				"lineGroupId field of the lower layer physical."
				);

			updateLineGroupIdInPhysicals();
			return;
		}
        
		Iterator iter = request.getKeys();
		
		// Add all the physicals in request to the stack list.
		while(iter.hasNext()){
		    phyData = (CSPhysicalData)((request.getCommonRequestElement((Integer)iter.next())).getData());
			ifStack = new LinkedList();
			ifStack.add(phyData);

			// let subclasses set their special attributes
			getSpecialAttrs(phyData);
			
			// Every stack starts with the physical itself, keyed by handle type plus id.
			// getTopLayerIfIndices reads each stack's last element to find the next layer up.
			String hashKey = phyData.getHandle().getType() + phyData.getHandle().getId().getCurrentValueAsString(); 
			ifIndexList.put(hashKey, ifStack);
		}
		
		try{
		
			// Build the interface stacks by sending GetNext snmp requests. This will populate our hashTable
			//for this device.
			getIfStackForPhysicals();
			// Update the stack by sending a getReq.
			getInterfaceInformation();
			// Update the updateDB.
			updateDB();
			
			// Now that all the above modifications to the physicals are done, update our original
			// request object with the lineGroupIndex, and send it for an update to the DS.
			updateLineGroupIdInPhysicalsAndLogicals();
		}
		catch(ZMSException e){
			Debug.katch("ConfigService", e);
			throw e;
		} 
		catch(Exception e){
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_FETCH_IF_INFO_FAILED");
		}
		Debug.trace("ConfigService", 3, "CSPhysicalBL.postProcessAddOper()...end" );
	}

	/**
	 * Post modify processing: deletes replaced port descriptions from the device.
	 */
	protected void postProcessModifyOper() throws ZMSException {
		super.postProcessModifyOper();
		deletePortDescriptionOnDevice();
		// Returning here ends the method either way.
		if(response.getOverallStatus().getStatus() == OperationStatus.FAILURE){
			return;
	    }
	}	
	    
	protected void processModifyRelatives() throws ZMSException {
		super.processModifyRelatives();
		// Logicals are renamed only when the base modify did not fail.
		if(response.getOverallStatus().getStatus() == OperationStatus.FAILURE){
			return;
		}
		CommonRequestElement reqElem = null;
		Integer next = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
		    next = (Integer) iter.next();
		    reqElem = request.getCommonRequestElement(next);
		    CSPhysicalData phyData = (CSPhysicalData) reqElem.getData();
		    ZBoolean updateLogicalNames = phyData.getUpdateLogicalNames();
		    if (updateLogicalNames != null && updateLogicalNames.getCurrentValue()) {
		    	ZString zName = phyData.getName();
		    	if(zName != null && zName.hasChanged()) {
		    		List phyList;
			    	String friendlyName = phyData.extractFriendlyName();
		    		// An empty friendly name leaves the logicals unchanged. This element is
		    		// skipped and the loop moves on.
		    		if(phyData.extractFriendlyName().length() == 0) {
		    			Debug.trace("ConfigService", 2, "updatePhysicalNames was set, but there is no friendly name specified in " + (zName == null ? "null" : zName.getCurrentValue()));
		    			continue;
		    		}
			    	try {
				    	//get logicals from the physical port
			    		phyList = getLogicals(phyData);
			    		updateFriendlyNames(friendlyName, phyList);
			    	} catch(ZMSException zmsE) {
			    		// report the failure as a minor error on this element
			    		OperationStatus os = zmsE.getStatus();
			    		// A failure renaming the logicals becomes status 3 on this element only.
			    		// It does not fail the modify of the physical.
			    		os.setStatus(OperationStatus.PARTIAL_FAILURE);
			    		response.getCommonResponseElement(next).setStatus(os);
			    	}
		    	}
		    }
	    }
	}
	
	private List getLogicals(CSPhysicalData phyData) {
		try  {
			BaseFilter phyFilter = new BaseFilter("Logical"); 
			//  set lineGroupKey filter
	    	phyFilter.setQueryElement("lineGroupKey", phyData.getLineGroupKey().getCurrentValueAsString());
	    	// now execute query
	    	CommonResponse rsp = listChildren(createEmptyDeviceData(phyData), phyFilter);
	    	
	    	List phyList = new ArrayList(rsp.size());

	    	CommonResponseElement rspElem = null;
			Integer next = null;
			Iterator iter = rsp.getKeys();
			
			while (iter.hasNext()) {
		        next = (Integer) iter.next();
		        rspElem = rsp.getCommonResponseElement(next);
		        CSEntityData logical = (CSEntityData) rspElem.getData();
		        if (logical != null) {
		        	phyList.add(logical);    
		        }
		    }
			return phyList;
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, e + " occurred while trying to retrieve logical list from physical:" + phyData.getName().getCurrentValue());
		}
			
		// On any failure, an empty list is returned so the caller renames nothing.
		return new ArrayList(0);
	}

	protected String extractDefaultName(String fullName) {
		// The default name is the part after the first colon, e.g. "Uplink:1-2-1" gives "1-2-1".
		// With no colon, or a colon in first place, the whole name is returned.
		int separator = fullName.indexOf(":"); 
		if(separator > 0) {
			return fullName.substring(separator + 1);
		}
		
		return fullName;
	}
	
	protected void updateFriendlyNames(String commonName, List entityList) 
		throws ZMSException {
		
		Iterator iter = entityList.iterator();
		CSEntityData entity = null;

		while(iter.hasNext()) {   //each entity
			entity = (CSEntityData) iter.next();
		
			//extract current default name from the name field
			String name = entity.getName().getCurrentValue();
			String defaultName = extractDefaultName(name);
						
			//prepend the commonName to the defaultName
			entity.setName(commonName + ":" + defaultName);
			//given the entity, update the corresponding entity obj on dev
			CommonResponse rsp = updateEntity(entity);
			// The first failed update stops the loop, and logicals later in the list are left
			// unchanged.
			if(!CSBLOperUtil.isOk(rsp)) throw new ZMSException(rsp.getOverallStatus());
		}
	}
	
	private CommonResponse updateEntity(CSEntityData data) throws ZMSException {
		try {
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.MODIFY);
			req.addCommonRequestElement(new CommonRequestElement(data));
			CSBLOper blOper = CSEntityDataUtil.createBL(data);
			initBL(blOper);
			return blOper.modify(req);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_INTERNAL_ERROR");
		}
	}
	
	
  	/**
  	 * Walks the interface stack above each physical, appending the upper layer
  	 * interfaces to the physical's stack list kept in 'ifIndexList'.
  	 */
  	protected void getIfStackForPhysicals() throws Exception
  	{
		Debug.trace("ConfigService", 3, "CSPhysicalBL.getIfStackForPhysicals()...begin" );
		
		// send out getnext requests on the ifInverseStackTable to build the linked list
		boolean stillMore = true;
		// Repeats one layer per round until a round finds no open stack. A stack with no higher
		// layers still takes one round to be closed.
		while(stillMore)
		{
		    stillMore = getTopLayerIfIndices();	    	
		}
		// Remove the last element from the linked list.
		
		Enumeration e = ifIndexList.elements();
		LinkedList ifStack = null;
		while( e.hasMoreElements() )
		{
			ifStack = (LinkedList)e.nextElement();
		    // Each stack ends with the 0-ifIndex entry that closed it. That entry is dropped so
		    // only real interfaces remain: physical first, then each layer above it in order.
		    ifStack.removeLast();
		}
			
		Debug.trace("ConfigService", 3, "CSPhysicalBL.getIfStackForPhysicals()...end" );
	}

	protected void getInterfaceInformation() throws Exception 
    {
		Debug.trace("ConfigService", 3, "CSPhysicalBL.getInterfaceInformation()...begin" );
		
		// Given the ifIndexList, send out GET requests for each interface on the stacks
	    LinkedList ifStack = null;
	   
	    int index = 0;
		int counter = 0;
		NWSRequest nwsReq = null;
		CommonResponse nwsRsp = new CommonResponse();

    	Enumeration e = ifIndexList.elements();
		while( e.hasMoreElements() )
		{	
			index = 0;
		    ifStack = (LinkedList)e.nextElement();
			
		    while( ifStack.size() > index)
			{
				CSInterfaceData data = (CSInterfaceData)ifStack.get(index++);
				
				// A fresh GET request is started whenever the batch counter is zero. The first
				// interface is built with makeNWSGetReq and the rest are appended, up to
				// MAX_VAR_BINDS_TO_POLL per send.
				if( nwsReq == null  || counter == 0)
				{
	    			nwsReq = nwsOper.makeNWSGetReq(data);
					counter++;
				}
				else
				{
	    			nwsReq.addCommonRequestElement(new CommonRequestElement(data));
					counter++;
				}
				if( counter >= MAX_VAR_BINDS_TO_POLL )
				{
	                    try{
	                        // Send the Nws request to the device.
	                        nwsRsp = new CommonResponse();
	                        initRsp( nwsReq, nwsRsp );
	                        nwsOper.sendToNWS(nwsReq, nwsRsp);
				        	// Resetting the counter makes the next interface start a new request
				        	// instead of adding to the one already sent.
				        	counter = 0;	
	                    }
	                    catch(Exception exp){
	                        Debug.katch("ConfigService", exp);
	                        throw new ZMSException("CS_FETCH_IF_INFO_FAILED");
	                    }
				}  
			}
		}
		// Sends the last request. If the last interface exactly filled a batch, the request
		// already sent is initialised and sent again here. If ifIndexList is empty, nwsReq is
		// still null at this point.
		try{
		    // Send the Nws request to the device.
		    initRsp( nwsReq, nwsRsp );
		    nwsOper.sendToNWS(nwsReq, nwsRsp);
		}
		catch(Exception exp){
		    Debug.katch("ConfigService", exp);
		    throw new ZMSException("CS_FETCH_IF_INFO_FAILED");
		}

		Debug.trace("ConfigService", 3, "CSPhysicalBL.getInterfaceInformation()...end" );
	}
	protected void getIfAlias() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getIfAlias()...begin" );

    	// Step 1: build up a nwsRequest that we can send to the device

    	// Step 0: get the ip address for the device
        ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

	    if( addr == null  ) {
	    	throw new ZMSException(response.getOverallStatus());
	    }

    	// Step 1a: set deviceInfo and session on our nwsRequest
	    NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);

	    // Step 1b: populate the nwsRequest with a request element for each physical in our request
    	CommonRequestElement phyReqElem = null;
    	CSPhysicalData phyData = null;
    	Vector nwsAttrList = null;
    	Integer key = null;
    	int numVarBinds = 0;
    	CommonResponse partialPhyRsp = null;
    	CommonResponse phyRsp = null;

    	try {
    		Iterator iter = request.getKeys();
    		while (iter.hasNext()) {
    			key = (Integer) iter.next();
    			phyReqElem = request.getCommonRequestElement(key);
    			phyData = (CSPhysicalData) phyReqElem.getData();
    			nwsAttrList = new Vector(1); // name
    			nwsAttrList.add("name");
    			// The name is cleared so the value read from the device (the ifAlias) replaces it.
    			// Only "name" is listed, so only that attribute is fetched.
    			phyData.setName("");
    			phyData.setNwsAttrList(nwsAttrList);
    			nwsReq.addCommonRequestElement(key, phyReqElem);

    			// Send Nws request
    			numVarBinds++;
    			// This uses the same batching as getNextIndex. Every MAX_VAR_BINDS_TO_POLL
    			// physicals are sent and merged, and the request is cleared before the next batch.
    			if(numVarBinds >= MAX_VAR_BINDS_TO_POLL) {
    				partialPhyRsp = nws.sendRequest(nwsReq);
    				phyRsp = concatenateResponses(partialPhyRsp, phyRsp);
    				numVarBinds = 0;
    				nwsReq.clear();
    			}
    		}
    		if(nwsReq.size() > 0)
    		{
    			partialPhyRsp = nws.sendRequest(nwsReq);
    			phyRsp = concatenateResponses(partialPhyRsp, phyRsp);
    		}
    	} catch (Exception e) {
  			Debug.trace("ConfigService", 1, "Error fetching name " + e);
  			Debug.katch("ConfigService", e);
  			throw new ZMSException("CS_FETCH_NAME_FAILURE");
  		}

  		// When batches were merged, this overall status reflects any failing element from any
  		// batch.
  		OperationStatus status = phyRsp.getOverallStatus();
		if(status.getStatus() != OperationStatus.SUCCESS) {
  			Debug.trace("ConfigService", 1, "name fetch failed: " + status);
  			throw new ZMSException(status);
  		}

     	// Step 2: populate the original request with the response info
    	request.clear();
		request.setReqType(ZMSRequestTypes.MODIFY);

		CSBLOperUtil.fillRequest(request, phyRsp);

		Debug.trace("ConfigService", 3, "CSPhysicalBL.getIfAlias()...end" );
		return;
	}
	
	// This method is for fetching ifalias from device
	public static String getIfAlias(CSDeviceData devData, int ifIndex) throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getIfAlias()...begin" );
	    
	    String value  = "";
	    try{
	        // Step 0: get the ip address for the device
	    	ZIPAddress addr = devData.getDeviceIP();
            ZString pwd = devData.getPrefCommName();

	    	// Step 1: Get the device info
	    	NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    	
	    	// Step 2: Send the get request for the ifAlias
	    	NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
	    	String ifAliasOidName = "ifAlias."+ifIndex;   	    	
		snmp.addToDeviceRep(ifAliasOidName, null);
		snmp.sendToDevice(NWSProtocol.GET);
	    	// On any failure, "" is returned, so callers cannot tell a missing alias from an empty
	    	// one.
	    	value = snmp.extractFromDeviceRep(ifAliasOidName);
		    Debug.trace("ConfigService", 3, "CSPhysicalBL.setIfAlias()...end" );
	    }
	    catch(Exception e){
			Debug.trace("ConfigService", 1, "Could not set ifAlias" + e);
	    }
	    return value;
	}

	public static void setIfAlias( ZIPAddress addr, ZString pwd, int ifIndex, String newIfAlias ) throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.setIfAlias()...begin" );
	    
	    try{
	    	NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    	    	    
	    	NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
	    	String ifAliasOidName = "ifAlias."+ifIndex;
		snmp.addToDeviceRep(ifAliasOidName, newIfAlias);
		snmp.sendToDevice(NWSProtocol.SET);
		    Debug.trace("ConfigService", 3, "CSPhysicalBL.setIfAlias()...end" );

	    }
	    catch(Exception e){
			Debug.trace("ConfigService", 1, "Could not set ifAlias" + e);
			throw new ZMSException("CS_NWS_MODIFY_FAILURE");
	    }
	}

	public static boolean isIfAliasUnique( ZIPAddress addr, ZString pwd, int ifIndex, String newIfAlias ) 
	  throws ZMSException {
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.isIfAliasUnique()...begin" );
	    
	    try{
	    	NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
	    	    	    
	    	NWSSnmpProtocol snmp;
			
			String nextValue; //New Alias value
	    	
			String ifAliasOidName = "ifAlias."; //ifAlias OID
			
			String sIndex;			// The index portion of the new oid.
	    	
			String nextOid; 		// The new OID.
	    	
			boolean stillWalking= true; // Whether we have reached the end of the ifAlias subtree.
	    	
			// Walks the ifAlias column with GetNext, one OID per round. It returns false on the
			// first other interface whose alias equals the new one, and true at the end of the
			// column.
			while(stillWalking) { 
				snmp = new NWSSnmpProtocol(deviceInfo);
				snmp.addToDeviceRep(ifAliasOidName, null); 
				snmp.sendToDevice(NWSProtocol.GET_NEXT);
				nextOid =
				           snmp.extractNextFromDeviceRep(ifAliasOidName);
		    	nextValue =
		    	            snmp.extractFromDeviceRep(ifAliasOidName);
		    	// Check for and handle if there was an agent on the device.
		    	if (null != nextOid) {
		    		// We are still valid only if the nextOid is still in the ifAlias subtree.
		    		stillWalking = nextOid.startsWith("ifAlias");
		    		if (stillWalking) {
		    			// extract the next IfIndex and use it to update the 
		    			// ifAliasOidName for the next get-next.
		    			sIndex = 
		    			  nextOid.substring(nextOid.indexOf(".")+1);  
		    			// The next GetNext starts from the OID just returned, so the walk moves
		    			// forward one row each round.
		    			ifAliasOidName = "ifAlias." + sIndex;
		    			// We only want to compare against interfaces
		    			// that are not the interface that we are changing.
		    			if ((Integer.parseInt(sIndex) != ifIndex) && 
		    			    nextValue.equals(newIfAlias)) {
		    			    // This interface name matches another interface.
		    			    // Don't waste time checking out the rest.
		    			    return false;
		    			}
		    	    } else {
		    	    	// We've reach the end of the ifAlias subtree. 
						//There is no matching interface.
		    	    	Debug.trace("ConfigService", 3, "Found null OID.");
		    	    	return true;
		    	    }  
		    	} else {
		    		// If the nextOid is null, then either the agent wasn't there or the
		    		// agent could not handle our get-next request.
		    		// If we don't have a proper value, assume that the
		    		// interface is unique 
		    		// so that we won't block anything.
		    		Debug.trace("ConfigService", 3, "Found null OID.");
		    		// With no usable reply, the alias is treated as unique so the change is not
		    		// blocked.
		    		return true;	   
		    	}
			}
		    Debug.trace("ConfigService", 3, "CSPhysicalBL.setIfAlias()...end" );
			return true;
	    }
	    catch(Exception e){
			Debug.trace("ConfigService", 1, "Could not set ifAlias" + e);
			throw new ZMSException("CS_INVALID_HANDLE_TEXT");
	    }
	}
	
	
	protected Vector getLineGroup(PhysicalHandle physicalHandle) throws ZMSException 
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getLineGroup()...begin" );	    

		Vector lineGroupList = new Vector(); 
		CSInterfaceData lineGroup = null;
		
	    // Get the data associated with the handle. - have to have its parent handle hence this object
    	EntityHandle deviceHandle = physicalHandle.getHandle( "Device" );
    	CSEntityData deviceData = getCSEntityFromDs(deviceHandle);
    	CSPhysicalData physicalData = (CSPhysicalData)getCSEntityFromDs(physicalHandle);
    	CSLineGroupEntryData lineGroupEntryData = null;
    	
		BaseFilter filter = new BaseFilter("LineGroupEntry");
		filter.setQueryElement("physicalKey",physicalData.getInstanceKey().getCurrentValueAsString());
		
		CommonResponse lineGroupEntryRsp = super.listChildren(deviceData, filter);
		
		//  Get the lineGroup objects
		
		if(lineGroupEntryRsp != null && lineGroupEntryRsp.size() > 0 )
		{
		    lineGroupEntryData = (CSLineGroupEntryData)((lineGroupEntryRsp.getCommonResponseElement(0)).getData());
		    lineGroup = (CSInterfaceData)(getCSEntityFromDs( ((EntityHandle)lineGroupEntryData.getHandle()).
						getParentHandle()));
			// Now set the ifTypeExt to get an ifStack stored.
			lineGroup.setIfTypeExtension(1);
			lineGroupList.add(lineGroup);		
		}
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getLineGroup()...end" );
	    return lineGroupList;	    
	}
	
	protected Vector getInterfacesFromDevice(PhysicalHandle phyHandle, int ifType, int ifTypeExtension) 
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getInterfacesFromDevice()...begin" );	  
			    
		String hashKey = phyHandle.getType() + phyHandle.getId().getCurrentValueAsString(); 
		Vector interfacesList = new Vector(2);
		LinkedList ifStack = (LinkedList)ifIndexList.get(hashKey);
			
		if( ifStack != null )
		{
			    int i = 0;
			    while( ifStack.size() > i )
				{
				    CSInterfaceData data = (CSInterfaceData)ifStack.get(i++);
				    if( data.getIfType().getCurrentValue() == ifType &&
					data.getIfTypeExtension().getCurrentValue() == ifTypeExtension )
					{
					    interfacesList.add(data);
					}
				}
		}
	

	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getInterfacesFromDevice()...end" );
		return interfacesList;
	}
	

	private void updateDB() throws Exception
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.updateDB()...begin" );	
		
		// Collect the DB interfaces of each physical, fill in the info fetched from the
		// device and send them to the DS in one modify request.
		
		CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);

		CommonRequestElement reqElem = null;
	
		Hashtable dbInterfacesStack = new Hashtable(10); 
		
		Iterator iter = request.getKeys();

        while(iter.hasNext()){
            CSPhysicalData phyData = (CSPhysicalData)(request.getCommonRequestElement((Integer)iter.next()).getData());
    		// The key is the handle type followed by the id. It must match the key built in
    		// postProcessAddOper, or no stack is found for the physical.
    		String hashKey = phyData.getHandle().getType() + phyData.getHandle().getId().getCurrentValueAsString(); 
			
			Vector interfaces = addToInterfaces(phyData);
			
			dbInterfacesStack.put(hashKey, interfaces);
        }

	    // Get the interfaces from the dbStack
	    Vector dbInterfaces = null;
	    Enumeration i = dbInterfacesStack.keys();
	    String phyKey = null;
	    while(i.hasMoreElements()){
	        // Get the key.
	        phyKey = (String)i.nextElement();
	        
	        // Get the list of interfaces.
	        dbInterfaces = (Vector)dbInterfacesStack.get(phyKey);
	        
	        for(int j=0 ; j<dbInterfaces.size();j++)
	        {
	            CSInterfaceData data = (CSInterfaceData)dbInterfaces.elementAt(j);
				updateInterface(phyKey, data);
			    reqElem = new CommonRequestElement(data);
			    dsReq.addCommonRequestElement(reqElem);
			    Debug.trace("ConfigService", 3, 
				"Adding to Modify req " + data.getIfIndex().getCurrentValue());
	        }
	    }

		// send a modify to the DS
		sendToDs(dsReq, ZMSRequestTypes.MODIFY);

		Debug.trace("ConfigService", 3, "CSPhysicalBL.updateDB()...end" );
	}
	

	
	
	protected Vector addToInterfaces(CSPhysicalData phyData) throws Exception {
	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.addToInterfaces()...begin" );    
	    
		Vector interfaces = new Vector(); 
		CSLineGroupData lineGroupData = null;
		CSInterfaceData atmLogicalData = null;
		
		// See if we have a lineGroup object associated with the handle.
		BaseHandle phyHandle = phyData.getHandle();
		Vector lineGroup = getLineGroup((PhysicalHandle)phyHandle); 
		
		// Modify it
		if( lineGroup.size() > 0 )
		{
		    lineGroupData = (CSLineGroupData)lineGroup.elementAt(0); 
		   	// The line group is tagged ifType 1 with extension 1, so doesTypeMatch can pair it
		   	// with the "other/LineGroup" entry on the device stack.
		   	lineGroupData.setIfType(1);
		   	lineGroupData.setIfTypeExtension(1);
			interfaces.add(lineGroupData);
		
		// Get the attached atm object.
	
		 CSDeviceData deviceData = createEmptyDeviceData(lineGroupData);
		 BaseFilter filter = new BaseFilter("ATM_Logical");
		 filter.setQueryElement("lineGroupKey", lineGroupData.getInstanceKey().getCurrentValueAsString());
		 CommonResponse dbRsp = super.listChildren(deviceData, filter);
		 // Only the first ATM logical found under the line group is updated.
		 if( dbRsp != null && dbRsp.size()  > 0 )
		{
		
		    // Save the atm object in the list for updating in the db later.
		     atmLogicalData = (CSInterfaceData)dbRsp.getCommonResponseElement(0).getData();
		     interfaces.add(atmLogicalData);
		     
		}
		}
	
	 	Debug.trace("ConfigService", 3, "CSPhysicalBL.addToInterfaces()...end" );
		return interfaces; 
	    
	}
	
     
	protected void updateInterface(String hashKey, CSInterfaceData interfaceData) throws Exception
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.updateInterface()...begin" );	    

		// Find the matching interface on the physical's stack and copy its ifIndex and name.
		// For an ATM logical, also take the ifIndex of the aal5 and rfc1483 layers that follow it.
		EntityHandle objHandle = interfaceData.getEntityHandle();
		String objType = objHandle.getType().getCurrentValue();
		
		LinkedList ifStack = (LinkedList)ifIndexList.get(hashKey);
		if( ifStack != null )
		{
		    int i = 0;
		    while( ifStack.size() > i )		
		    {
				CSInterfaceData data = (CSInterfaceData)ifStack.get(i++);
				
				// see if the there is a match in the type.
				if( data != null && data.getIfIndex() != null &&
				    data.getIfType() != null && doesTypeMatch(objType, data.getIfType().getCurrentValueAsString(),
				    data.getIfTypeExtension().getCurrentValueAsString()) )
			    {
					// set the ifIndex and other info
				    setSpecialAttrs(data, interfaceData);
				    if( objType.equals("ATM_Logical") )
				    {
						// For an ATM logical, the next two stack entries are expected to be its
						// aal5 and rfc1483 layers, in that order. Each one is checked by type
						// before its ifIndex is copied. If the stack runs out, the check is
						// repeated on the entry last read.
						if(ifStack.size()>i)
						{
							data = (CSInterfaceData)ifStack.get(i++);
						}
						if( data  != null && data.getIfIndex() != null &&	
						    data.getIfType() != null && doesTypeMatch("aal5", data.getIfType().getCurrentValueAsString(), 
						    data.getIfTypeExtension().getCurrentValueAsString()) )
						{
						    ((CSATMLogicalData)interfaceData).setAal5IfIndex(data.getIfIndex().getCurrentValue());
						}
						if(ifStack.size()>i)
						{
							data =(CSInterfaceData)ifStack.get(i++);
						}
						if( data  != null && data.getIfIndex() != null && 
						    data.getIfType() != null && doesTypeMatch("rfc1483", data.getIfType().getCurrentValueAsString(), 
						    data.getIfTypeExtension().getCurrentValueAsString()) )
						{
						    ((CSATMLogicalData)interfaceData).setRfc1483IfIndex(data.getIfIndex().getCurrentValue());
						}
					}
					// Only the first matching interface on the stack is used for each DB object.
					break;	    
			    }
				Debug.trace("ConfigService", 3, "InterfaceData.ifIndex: " 
				+ interfaceData.getIfIndex().getCurrentValue());
		    }
		}

		Debug.trace("ConfigService", 3, "CSPhysicalBL.updateInterface()...end" );
	}
	
	
 	private boolean doesTypeMatch( String zmsType, String deviceType, String deviceIfTypeExt) {
 	    Debug.trace("ConfigService", 3, "CSPhysicalBL.doesTypeMatch()...begin" );	    

 		Debug.trace("ConfigService", 3, "In doesTypeMatch: zmsType = " + zmsType
		    + " deviceIfType = " + deviceType + " deviceIfTypeExtension = " + deviceIfTypeExt);

		boolean flag = false;
		if ( zmsType != null && deviceType != null ) {

	 		// The device ifType is mapped to a type name through typeHT, e.g. "37" becomes
	 		// "ATM_Logical". ifType 1 ("other") is looked up again by its extension in typeExt, so
	 		// type 1 with extension 1 counts as "LineGroup". Unknown codes never match.
	 		String zmsTempType = (String)typeHT.get(deviceType);
			
			if ( zmsTempType != null ) {
		 		if ( zmsTempType.equals("other"))
			{
					zmsTempType = (String)typeExt.get(deviceIfTypeExt);
					if( zmsTempType != null )
					    flag = zmsType.equals(zmsTempType);
				} else {
					flag = zmsType.equals(zmsTempType);
				}
			}
			
		} 

	    Debug.trace("ConfigService", 3, "CSPhysicalBL.doesTypeMatch()...end" );
 		return flag;
 	}

	

	
	public void initRsp(CommonRequest req, CommonResponse rsp) throws Exception{

	    Debug.trace("ConfigService", 3, "CSPhysicalBL.initRsp()...begin" );

	    rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
	    rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");

    	CommonResponseElement rspElem = null;
    	CommonRequestElement reqElem = null;
    	Integer key = null;
        
    	// The key remains the same for the request, and the response element. Create
    	// a response element for each request element.
        
        Iterator i = req.getKeys();
        while(i.hasNext()) {
            key = (Integer)i.next();
			
            reqElem = req.getCommonRequestElement(key);
            EntityData reqData = (EntityData)reqElem.getData();
            // Each response element is keyed like its request element and starts as success. The
            // NWS send then only needs to mark failures.
            rspElem = new CommonResponseElement(reqData);
            rspElem.getStatus().setStatus(OperationStatus.SUCCESS);
            rspElem.getStatus().setErrorName("COMMON_SUCCESS");
            rsp.addResponseElement(key, rspElem);
        }
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.initRsp()...end" );
	}
	

	protected	 void setSpecialAttrs(CSInterfaceData interfaceData ,CSInterfaceData specificData) throws Exception
	{
	    specificData.setIfIndex(interfaceData.getIfIndex().getCurrentValue());
	    // The name is only available from version 1.8.0.0 on
	    VersionString versionStr = getVersionString(interfaceData); 
	    if( versionStr != null && 
			versionStr.compareTo(new VersionString("1.8.0.0")) >= 0 &&
			interfaceData.getName() != null )
	    {
		specificData.setName(interfaceData.getName().getCurrentValue());
	    }
	}

	// Does a GetNext on ifInverseStackStatus for the top of each stack and appends the interface found above it.
	protected boolean getTopLayerIfIndices() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.getTopLayerIfIndices()...begin" );		
		boolean stillMore = false;
		String inverseOidPlusDot = "ifInverseStackStatus.";
		ZIPAddress ipAddr = getIPAddress();	
	    	ZString community = getPrefCommString();
		NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, community, community);
		NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
		int lowerLayerIfIndex = 0;
		int higherLayerIfIndex = 0;
		LinkedList ifStack = null;
		Enumeration e = ifIndexList.elements();
		
		//iterate through the entries of the hashtable. Get the last entry in the LinkedList
		
		while( e.hasMoreElements())
		{
			//if more vars than maxvars then break
			int varBindCount = 0;
			// The outer loop starts a new GetNext batch each time the inner loop reaches
			// MAX_VAR_BINDS_TO_POLL stacks. The stacks sent in a batch are remembered in order so
			// their answers can be read back.
			ArrayList partialStackList = new ArrayList(MAX_VAR_BINDS_TO_POLL); // holds ifStack LinkedLists for the nextIfIndexList
				// Get the list
			while(e.hasMoreElements() && varBindCount < MAX_VAR_BINDS_TO_POLL) {
				ifStack = (LinkedList)e.nextElement();
	
		// Get the ifIndex of interface
				lowerLayerIfIndex = (((CSInterfaceData)ifStack.getLast()).getIfIndex().getCurrentValue());
				// A stack whose top ifIndex is 0 has ended. It is neither polled again nor counted
				// toward stillMore.
				if( lowerLayerIfIndex != 0 )
				{
					// Set when any stack was still open this round. getIfStackForPhysicals repeats
					// the rounds until every stack ends with a 0 entry.
					stillMore = true;
					// build case for getnextrequest
					varBindCount++;
					StringBuffer oid = new StringBuffer(inverseOidPlusDot);
					oid.append(lowerLayerIfIndex);
		        
					snmp.addToDeviceRep(oid.toString(), null);
					partialStackList.add(ifStack);
				}
			} //end while
			if(varBindCount > 0) {
				snmp.sendToDevice(NWSProtocol.GET_NEXT);
				//istStack of nextIfIndex objects
				Iterator partialStackIterator = partialStackList.iterator();
				while(partialStackIterator.hasNext()) {
					ifStack = (LinkedList) partialStackIterator.next();
					lowerLayerIfIndex = (((CSInterfaceData)ifStack.getLast()).getIfIndex().getCurrentValue());
					if (lowerLayerIfIndex != 0)	{
						Debug.trace("ConfigService", 3, "ifIndex of interface is "
						    + lowerLayerIfIndex);
						StringBuffer oid = new StringBuffer(inverseOidPlusDot);
						oid.append(lowerLayerIfIndex);
						String nextOid = snmp.extractNextFromDeviceRep(oid.toString());
						// If the device gave no next OID for this stack, a 0 entry is appended
						// to close the stack.
						if (nextOid == null) {
							ifStack.add(createInterface(0));
							continue;
						}
						Debug.trace("ConfigService", 3, "nextOid: " + nextOid);
						// If the next OID still starts with this interface's inverse stack prefix,
						// its last component is the higher layer. Otherwise the walk left this
						// interface's rows and a 0 entry is appended to close the stack.
						if (nextOid.startsWith(oid.toString())) {
							higherLayerIfIndex = extractIfIndex(nextOid, lowerLayerIfIndex);
						} else {
							higherLayerIfIndex = 0;
							higherLayerIfIndex = 0;
						} //end if nextOid startswith
						// The appended entry becomes the new top that is polled next round, even
						// when its ifIndex is 0.
						ifStack.add(createInterface(higherLayerIfIndex));
					} //end if lowerLayerIfIndex != 0
				} //end while iterating over partial ifStacks
			} // end if varBindCount > 0
		} //end while iterating over all ifStacks
		Debug.trace("ConfigService", 3, "CSPhysicalBL.getTopLayerIfIndices()...end" );
		return stillMore;
	}
		
	protected int extractIfIndex(String nextOid, int lowerLayerIfIndex) throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.extractIfIndex()...begin" );	    
	    
		int higherLayerIfIndex = 0;
		if( nextOid != null )
		{
		    int lastDot = nextOid.lastIndexOf('.');
		    if( lastDot >= 0 )
		    {
				try
				{
				    // The higher layer is the last dotted component of the OID, e.g.
				    // "ifInverseStackStatus.7.12" yields 12. A non-numeric tail ends in
				    // CS_FETCH_IFINDEX_FAILED.
				    higherLayerIfIndex = Integer.parseInt(nextOid.substring(lastDot+1));
				    // A row that points back to the same ifIndex means there is no higher layer. 0
				    // is returned so the caller closes the stack, e.g. "ifInverseStackStatus.7.7"
				    // on lower index 7 yields 0.
				    if (lowerLayerIfIndex == higherLayerIfIndex) {
				    	// then we actually don't have a higher layer
				    	higherLayerIfIndex=0;
				    }
					Debug.trace("ConfigService", 3, 
						"ifIndex on top of interface is " + higherLayerIfIndex);
				}
				catch(Exception exp)
				{
				    Debug.trace("ConfigService", 1, "NWS returns a wrong value of oid:" + nextOid);
				    Debug.katch("ConfigService", exp);
				    throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
				}
				Debug.trace("ConfigService", 3, "CSPhysicalBL.extractIfIndex()...end" );	    
				return higherLayerIfIndex;
		    }
		    else
		    {
				Debug.trace("ConfigService", 1, "NWS returns a wrong value of oid:" + nextOid);
				throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		    }
		}
		else
		{
            throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
		}
	}
	
	protected CSInterfaceData createInterface(int ifIndex)
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.createInterface()...begin" );	    
	    
	    
	    // get the phy object from the request. Use it as a template to create all the objs.
    		CSInterfaceData ifTypeData = null;
		Vector nwsAttrList = new Vector();
		nwsAttrList.add("ifType");
		nwsAttrList.add("ifTypeExtension");
		// Interfaces are built from the first physical of the request, so every new entry gets
		// that physical's device handle and version.
		CSPhysicalData phyData = (CSPhysicalData)request.getCommonRequestElement(0).getData();
   		ifTypeData =  createInterfaceData(phyData);
		ifTypeData.setNwsAttrList(nwsAttrList);
		ifTypeData.setIfIndex(ifIndex);
		// ifType and ifTypeExtension start at -1 and are meant to be filled from the device. A
		// later type lookup will not match an entry left at -1.
		ifTypeData.setIfType(-1);
		ifTypeData.setIfTypeExtension(-1);
	
		// There is no ifAlias mib on pre 1.8
		VersionString versionStr = getVersionString(phyData); 
	    if( versionStr != null && 
			versionStr.compareTo(new VersionString("1.8.0.0")) >= 0 )
	    {
		 nwsAttrList.add("name");
		 ifTypeData.setName("");
	    }
	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.createInterface()...end" );
		return ifTypeData;
	}

	protected CSInterfaceData createInterfaceData(EntityData phyObj)
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.createInterfaceData()...begin" );	    
	    
		CSInterfaceData itf = null;
		
		if(phyObj != null)
		{
    		EntityHandle deviceHandle = phyObj.getEntityHandle().getHandle( "Device" );
			if( deviceHandle != null )
			{
				// Returns null when the data has no device handle.
				itf =
				    new CSInterfaceData(new InterfaceHandle((DeviceHandle)deviceHandle, deviceHandle.getGroupId().getCurrentValue(), 1), 0);
			}
		}
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.createInterfaceData()...end" );
		return itf;
	}
	

	/**
	 * Hook for subclasses to populate interface specific attributes; does nothing here.
	 * @param ifData. The physical data object.
	 */	
	protected void getSpecialAttrs( CSInterfaceData ifData )
	{
	}
	
	protected void validateClockSource(CSPhysicalData physData) throws ZMSException{
	    Debug.trace(
	    	"ConfigService",
	    	3,
	    	"CSPhysicalBL.validateClockSource()...begin");
	  
	    ZInteger clockSource = physData.getClockSource(); 
	    if(clockSource != null && 
	       clockSource.hasChanged() && 
	       clockSource.getCurrentValue() == 
	       3){
	    
	    	BaseFilter filter = new BaseFilter("SystemClock");

		filter.setQueryElement("physicalKey",physData.getInstanceKey().getCurrentValueAsString());
		filter.setQueryElement("clockEligibility",String.valueOf(1));
		// A port chosen as a system clock source (clockEligibility 1) cannot have its clock source
		// changed to 3.
		int count = getCount(new CSRootData(),filter);
		
		if(count > 0){
		    throw new ZMSException("CS_USED_AS_SYSTEM_CLOCK_SOURCE");		}
	    }
	    
	    Debug.trace(
	    	"ConfigService",
	    	3,
	    	"CSPhysicalBL.validateClockSource()...end");
	}
	
	protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle)
	{
	    // A line group holds at most 2 physicals unless a subclass overrides this.
	    return 2;
	}

	/**
	 * Look up an interface of a particular ifType and ifTypeExtension on the ifTypeStackList.
	 * If it exists, return the interface object. Other wise return null;
	 * @param ifType.
	 * @param ifTypeExtension.
	 */
	
	protected CSInterfaceData lookupInterface(PhysicalHandle phyHandle, int ifType, int ifTypeExtension)
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.lookupInterface()...begin" );
	    	    
		CSInterfaceData interfaceData = null;
		String hashKey = phyHandle.getType() + phyHandle.getId().getCurrentValueAsString();
		LinkedList ifStack = (LinkedList)ifIndexList.get(hashKey);
		if( ifStack != null )
		{
		    int i = 0;
		    while( ifStack.size() > i )		
		    {
				CSInterfaceData data = (CSInterfaceData)ifStack.get(i++);
				if( data != null && data.getIfIndex() != null &&
				    data.getIfType() != null && data.getIfType().getCurrentValue() == ifType
					&& data.getIfTypeExtension().getCurrentValue() == ifTypeExtension )
				{
					interfaceData = data;
					Debug.trace("ConfigService", 3, "Found Other-LineGroupId InterfaceData: " 
				+ interfaceData.getIfIndex().getCurrentValue());
				    break;
				} //end if 
		    } //end while
		} //end if stack != null
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.lookupInterface()...end" );
		return interfaceData;
	}
	
	/**
	 * Set the lineGroupId of all the physicals in the request with the ifIndex value of the lineGroup
	 * object available on the stack list.
	 */
	
	protected void updateLineGroupIdInPhysicalsAndLogicals() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.updateLineGroupIdInPhysicalsAndLogicals()...begin" );	    
	    

		CommonRequestElement phyReqElem = null;
		CSPhysicalData phyData = null;
		Integer key = null;
		
		CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);
		
		CommonRequestElement reqElem = null;
		Vector logicalList = null;
	
    	Iterator iter = request.getKeys();
    	while(iter.hasNext()) {
            key = (Integer)iter.next();
    		phyReqElem = request.getCommonRequestElement(key);
    		phyData = (CSPhysicalData)phyReqElem.getData();
    		
    		// Lookup the interface of 'LineGroup' type on the stack.
    		CSInterfaceData ifData = lookupInterface( (PhysicalHandle)phyData.getHandle(), 
    		    1, 1 );
			if( ifData != null )
			{
			    phyData.setLineGroupId(ifData.getIfIndex().getCurrentValue());
			    reqElem = new CommonRequestElement(phyData);
			    dsReq.addCommonRequestElement(reqElem);
	    	    Debug.trace("ConfigService", 3, 
	    	    	"Setting the LineGroupId for the physical - " + phyData.getHandle().getHandleId());
			    
			    // Set the lineGroup index for the same lineGroupId in all the Logicals for that port.
			    logicalList = setLineGroupIdInLogicals( phyData, ifData );
			    BaseData logicalData = null;
			    for( int i = 0 ; i<logicalList.size() ; i++ )
			    {
					logicalData = (BaseData)logicalList.elementAt(i);
					reqElem = new CommonRequestElement(logicalData);
					dsReq.addCommonRequestElement(reqElem);
	    			Debug.trace("ConfigService", 3, 
	    				"Setting the LineGroupId for the logical - " + logicalData.getHandle().getHandleId());
			    }
			}
	    	else //If we cannot find a "LINE_GROUP" type interface
	    	{				
	    		Debug.trace("ConfigService", 1, 
	    			"Could not find interface of type OTHER/LINE_GROUP on the stack..." );		
			}
	    }   	
        // send a modify to the DS
		sendToDs(dsReq, ZMSRequestTypes.MODIFY);
		
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.updateLineGroupIdInPhysicalsAndLogicals()...end" );	    
	}

	protected void updateLineGroupIdInPhysicals() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.updateLineGroupIdInPhysicals()...begin" );	    
	    
		CommonRequestElement phyReqElem = null;
		CSPhysicalData phyData = null;
		Integer key = null;

		CommonResponse dsRsp = new CommonResponse();
		CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.MODIFY, true, null);
		
		CommonRequestElement reqElem = null;
    	Iterator iter = request.getKeys();
    	while(iter.hasNext()) {
            key = (Integer) iter.next();
    		phyReqElem = request.getCommonRequestElement(key);
    		phyData = (CSPhysicalData) phyReqElem.getData();

    		// Get the lineGroup object for the port.
    		Vector lineGroup = getLineGroup((PhysicalHandle)phyData.getHandle()); 

    		// get lineGroupKey from lineGroup
			CSInterfaceData ifData = null;
    		// The line group's ifIndex is taken from the DB here, not from the device, because the
    		// redundant-card path skips the stack walk.
    		if(lineGroup != null && lineGroup.size() > 0 && (ifData = (CSInterfaceData) lineGroup.elementAt(0)) != null) {
    			phyData.setLineGroupId(ifData.getIfIndex().getCurrentValue());
    			reqElem = new CommonRequestElement(phyData);
    			dsReq.addCommonRequestElement(reqElem);
    	   		Debug.trace("ConfigService", 3, 
    	    		"Setting the LineGroupId for the physical - " + phyData);
    	    } else { 				
                Debug.trace("ConfigService", 1, 
                "Could not find any LineGroup object on a given physical..." + phyData);
    		    		
            }
	    }  	
        // send a modify to the DS
	    dsRsp = sendToDs(dsReq, ZMSRequestTypes.MODIFY);
	
        // The DS response is merged into this request's response, so a failed update shows up in
        // the overall status.
        super.processDsResponse( dsRsp );

        Debug.trace("ConfigService", 3, "CSPhysicalBL.updateLineGroupIdInPhysicals()...end" );	    
	}

	
	protected Vector setLineGroupIdInLogicals( CSPhysicalData phyData,
	    CSInterfaceData lineGroupData ) throws ZMSException
	{
		Vector logicalList = new Vector();
		
		// Set the lineGroupId on the ATM logical of the port.
		
		CSATMLogicalData atm = getATMLogical(phyData);
		if( atm != null )
		{
		    atm.setLineGroupId(lineGroupData.getIfIndex().getCurrentValue());
		    logicalList.add(atm);
		}
		    
		return logicalList;
	}
	/**
	 * Synchronises the physicals in the request, and their line groups, with the device.
	 * @param req The sync request.
	 */	
	public CommonResponse syncPhysicals(CommonRequest req) {

	    Debug.trace(
	    	"ConfigService",
	    	2,
	    	"CSPhysicalBL.syncPhysicals() called for\n" + req);

		try {
			init(req);
			// An offline sync touches neither the device nor the line groups and only reports
			// success.
			if (!req.getOffline()) {
				processSyncPhysicals();
				syncUpLineGroups();
		 	} //end if not req.getOffline()
            		markSuccess();
        	} //end try
        	
        	catch (ZMSException e) {
            		Debug.trace("ConfigService", 1, e);
            		response.setOverallStatus(new OperationStatus(e));
        	}
        	catch (Exception e) {
            		Debug.katch("ConfigService", e);
	   		formulateMajorError("CS_SYNC_PHYSICALS_FAILED", e.toString());
        	}

        	Debug.trace(
            		"ConfigService",
            		2,
            		"CSPhysicalBL.syncPhysicals() returning " + response);

        	return response;
	}
	
	
	protected void processSyncPhysicals() throws ZMSException {
	    Debug.trace(
	    	"ConfigService",
	    	3,
	    	"CSPhysicalBL.processSyncPhysicals()...Begin" );
	    	
		if (request.size() > 0) 
	        {
	    try {
	        
			CommonRequestElement phyReqElem = null;
			CSPhysicalData phyData = null;
			Integer key = null;

			/*
			 * get required attributes for physical sync.
			 */
			 
			Vector nwsAttrList = new Vector();	
	        	addAttrsToSync( nwsAttrList );
	
			if (nwsAttrList.size() > 0) {
	            		// Attributes are read from the device for each physical and copied into
	            		// that physical.
	            		CSEntityData data = null;
				
				String attrName = null;

				// Copy the attributes fetched from the device into every physical of the request.
				Iterator iter = request.getKeys();
				while ( iter.hasNext()) {
			    		key = (Integer)iter.next();
			    		phyReqElem = request.getCommonRequestElement(key);
			    		phyData = (CSPhysicalData) phyReqElem.getData();				
					data = fetchPhysicalDataFromDevice(phyData, nwsAttrList);

					for( int i = 0 ; i< nwsAttrList.size() ; i++){
			 
	    					attrName = (String)nwsAttrList.elementAt(i);
			   			phyData.setAttrValue(attrName, data.getAttrValue(attrName));
					}
				}
	
				//set the flag to true
				request.setOffline(true);
	
				CommonResponse dsModRsp = sendToDs(request, ZMSRequestTypes.MODIFY);
				
				processDsResponse( dsModRsp );	   	
			} //end if nwsAttrList.size() > 0
			else {
				Debug.trace("ConfigService", 3, "No physical attributes to sync from the device..." );
			}
	
        }  // end try-catch block
		
		catch(ZMSException zmsExp){
	    		// ZMSExceptions are rethrown unchanged so their status reaches the caller; only
	    		// other exceptions are turned into CS_SYNC_PHYSICALS_FAILED.
	    		throw zmsExp;
		}
	
        	catch (Exception exp) {
        		Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_SYNC_PHYSICALS_FAILED");        	
        	}  
		
		} //end if request.size() > 0 for sync physicals

	    	Debug.trace("ConfigService", 3, 	"CSPhysicalBL.processSyncPhysicals()...End" );
	}
	
	protected CSEntityData fetchPhysicalDataFromDevice(CSEntityData physicalData, Vector nwsAttrList) throws ZMSException, Exception
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchPhysicalDataFromDevice()...Begin" );
	    
	    CommonRequest onePhyReq = request.createCopy();
	    onePhyReq.setOffline(false);
	    onePhyReq.setReqType(ZMSRequestTypes.GET);
	    physicalData.setNwsAttrList(nwsAttrList);
	    onePhyReq.addCommonRequestElement(new CommonRequestElement(physicalData));

	    // create the nws request
	    NWSRequest nwsReq = makeNwsGetRequest(onePhyReq);

	    // Send the Nws request to device.
	    CommonResponse nwsResponse = sendToNwS(nwsReq);
	    
	   // At this point there should be only 1 physical in the response
	    CSEntityData localData = (CSEntityData)nwsResponse.getCommonResponseElement(0).getData();
	     
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchPhysicalDataFromDevice()...End" );
	    return localData;
	}
	
	protected NWSRequest makeNwsGetRequest(CommonRequest req) throws ZMSException {
	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.makeNwsGetRequest() begin" );
	    NWSRequest nwsReq = null;

        	ZIPAddress addr = getIPAddress();
        	ZString pwd = getPrefCommString();

        	// Returns null when no address or community is known. The caller passes this result
        	// on.
        	if( addr == null || pwd == null  ) {
            		return nwsReq;
        	}
	 
		// Create new Request
        	nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, req.getSession(), new NWSDeviceInfo(addr, pwd, pwd));
			
		CommonRequestElement reqElem = null;
		BaseData data = null;
		
		Iterator iter = req.getKeys();
		while (iter.hasNext()) {
		    Integer ival = (Integer) iter.next();
		    reqElem = req.getCommonRequestElement(ival);
		    data = reqElem.getData();
		    reqElem = new CommonRequestElement(data);
		    nwsReq.addCommonRequestElement(ival, reqElem);
		}
		
		Debug.trace("ConfigService", 3, "CSPhysicalBL.makeNwsGetRequest() end" );
		return nwsReq;
	}
	
	/***
	 * This method syncs up the LineGroups of the physicals in the request,
	 * unless they belong to a redundant card.
	*
	*/
		
	protected void syncUpLineGroups() throws ZMSException
	{
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.syncUpLineGroups()...begin" );
	    
	    // This part is added to skip upper layers processing in case card is 
	    // a redundant card.
	    
	    if( isPhysicalPartOfRedundantCard() )
	    {
	        Debug.trace("ConfigService", 3, 
	        	"Physicals belong to the redundant card...skipping sync operations for LineGroups and ATM Logicals."
			);
			return;
	    }
	    try {	
	        if( request != null && request.size() > 0 )
	        {		
		        CommonResponse lineGroupEntryRsp = fetchLineGroupEntries();
			
				if(lineGroupEntryRsp != null && lineGroupEntryRsp.size() > 0) 
			    {
					CommonResponse lineGroupRsp = fetchLineGroups(lineGroupEntryRsp); 

					if(lineGroupRsp != null && lineGroupRsp.size() > 0)
					{
				    
			    		CommonRequest syncReq = request.createCopy();
			    		syncReq.setReqType(ZMSRequestTypes.MODIFY);
		    			syncReq.setOffline(false);
			    
 						// Now add all the entries to this request.
  
		    			CommonRequestElement elem = null;
		    			CommonResponseElement rspElem = null;
			    
		    			Iterator iter = lineGroupRsp.getKeys();
		    			while (iter.hasNext()){
				    			Integer key2 = (Integer)iter.next();
				    			rspElem = lineGroupRsp.getCommonResponseElement(key2);
				    			elem = new CommonRequestElement(rspElem.getData());
				    			syncReq.addCommonRequestElement(elem);
		    			} //end while iterating over lineGroup response elements

						// Use the bl to sync up.
			
						CSLineGroupBL currBl = 
                			(CSLineGroupBL)(CSEntityDataUtil.createBL((CSEntityData)((syncReq.getCommonRequestElement(0)).
                				getData())));
		            	initBL(currBl);
		            	CommonResponse syncRsp = currBl.syncLineGroups(syncReq);

						// A null sync response would fail in the throw itself, not with its
						// status.
						if (syncRsp == null || !CSBLOperUtil.isOk(syncRsp)) {
						    throw new ZMSException(syncRsp.getOverallStatus());
						}
			    	} //end if lineGroupRsp(s) found
			    	else {
					Debug.trace("ConfigService", 3, 
					    "No LineGroups found for given LineGroupEntries...");
			    	}
	            }  // end if
	            else {
		    			Debug.trace("ConfigService", 3, 
		    				"No LineGroupEntries found for given Physicals...");
	            }
			}
	    } // end try
	    catch (ZMSException zmsExp) {
			// ZMSExceptions pass through with their own status; any other exception becomes
			// CS_SYNC_LINE_GROUPS_FAILED.
			throw zmsExp;
	    } 
	    catch (Exception e) {
            	Debug.katch("ConfigService", e);
	    	    throw new ZMSException("CS_SYNC_LINE_GROUPS_FAILED");	    
	    }	    	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.syncUpLineGroups()...end" );
	}
	
       
    /**
     *  This method will do a filter request for the linegroup entries associated with the given physicals.
     *  It first obtains the device and then sends the filter request to the DS.
	 */
	
	protected CommonResponse fetchLineGroupEntries() throws ZMSException, Exception
	{
	    Debug.trace("ConfigService", 3, 
	    		"CSPhysicalBL.fetchLineGroupEntries()...Begin" );

	    CommonRequestElement phyReqElem = null;
    	CSPhysicalData phyData = null;
    	Integer key = null;
	    
	    EntityHandle physicalHandle = 
	    		((CSPhysicalData)(request.getCommonRequestElement(0).getData())).getEntityHandle();

	    // Get the data associated with the handle
    	EntityHandle deviceHandle = physicalHandle.getHandle("Device");
    	CSEntityData deviceData = getCSEntityFromDs(deviceHandle);

		BaseFilter filter = new BaseFilter("LineGroupEntry");
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
		    key = (Integer) iter.next();
		    phyReqElem = request.getCommonRequestElement(key);
		    phyData = (CSPhysicalData) phyReqElem.getData();
	  	    // Every physical's key is added to the same "physicalKey" filter, separated by tabs,
	  	    // so a single DS query returns the entries of all physicals.
	  	    filter.setQueryElement("physicalKey",phyData.getInstanceKey().getCurrentValueAsString(), "\t");
		 }
		 
		 CommonResponse lineGroupEntryRsp = super.listChildren(deviceData, filter);
		 
		 Debug.trace("ConfigService", 3, 
		 	"CSPhysicalBL.fetchLineGroupEntries()...End" );
		 return lineGroupEntryRsp;
	} 
	
    /**
     *  This method will fetch the LineGroups the given LineGroupEntries belong to from the DS.
     * @param lineGroupEntryRsp. The response holding the LineGroupEntries.
	 */
	protected CommonResponse fetchLineGroups(CommonResponse lineGroupEntryRsp)
		throws ZMSException, Exception{

	    Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchLineGroups()...Begin" );	    
	    
    	CommonResponse lineGroupRsp = null;
		CSInterfaceData lineGroup = null;
		CSLineGroupEntryData lineGroupEntryData = null;
		Integer key = null;
		
	    // From the previous response, we have obtained the LineGroupEntries. Now do a get request for lineGroup objects.
		
		if(lineGroupEntryRsp != null && lineGroupEntryRsp.size() > 0 ) {
		
		    BaseFilter filter = new BaseFilter("Data");
			CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.GET, true, null);

	    	Iterator iter = lineGroupEntryRsp.getKeys();
	    	while (iter.hasNext()) {
	            	key = (Integer) iter.next();
	    		lineGroupEntryData =
	    			(CSLineGroupEntryData) (lineGroupEntryRsp.getCommonResponseElement(key)).getData();
	    		lineGroup =
	    			(CSLineGroupData) ZMSDataFactory.createDataByHandle( ((EntityHandle)lineGroupEntryData.getHandle()).
					getParentHandle());
			    // Each LineGroupEntry yields a DS read of its parent line group. Entries of the
			    // same group produce duplicate reads.
			    dsReq.addCommonRequestElement(new FilterRequestElement(lineGroup, filter));
			}
			
		    // Send the request to the DS.
		    lineGroupRsp = sendToDs(dsReq, ZMSRequestTypes.GET);
		}			
	    
	    Debug.trace("ConfigService", 3, "CSPhysicalBL.fetchLineGroups()...End" );
		return lineGroupRsp;
	}

	
	//  The method will add children specific methods
	protected void addAttrsToSync( Vector nwsAttrList ){
		if (nwsAttrList != null) {
			// Subclasses extend this list; by default only the admin status is synced.
			nwsAttrList.add("ifAdminStatus");
		}
	}
	
	protected VersionString getVersionString( CSEntityData data )
	{
	    VersionString versionStr = null;
	    try{	
			// The version read first is cached on this object and reused for the rest of the
			// request.
			if( version == null )
			{
		    	version = getCardVersion(data);
			}
	
			if( version != null )
			{
			    StringTokenizer tokenizer = new StringTokenizer(version.getCurrentValue());
			    String str = null;
			    while( tokenizer.hasMoreTokens() )
					str = tokenizer.nextToken();
			    if( str != null && str.trim().length() > 0 )
					versionStr = new VersionString(str);
			}
	    } catch( Exception e ) {
			Debug.katch("ConfigService", e);
	    }
	    return versionStr;
	}

	/**
	 * Merges one batch response into the running total. On the first batch there is no total yet,
	 * so the batch is cloned and becomes the total. A failing element status overwrites the
	 * overall status, so one bad element marks the merged response as failed even when the batches
	 * report success.
	 */
	private CommonResponse concatenateResponses(CommonResponse partialNwsRsp, CommonResponse nwsRsp) {
		if(nwsRsp != null) {
			Integer key = null;
			Iterator iter = partialNwsRsp.getKeys();
			while(iter.hasNext()) {
				key = (Integer) iter.next();
				CommonResponseElement rspElem = partialNwsRsp.getCommonResponseElement(key);
				// Only a non-success element changes the overall status. The last failing element
				// seen sets the reported error.
				if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS)
					nwsRsp.setOverallStatus(rspElem.getStatus());
				nwsRsp.addCommonResponseElement(rspElem);
			}
			return nwsRsp;
		}
		else {
			nwsRsp = (CommonResponse) partialNwsRsp.clone();
			return nwsRsp;
		}
	}
	
	protected void processIfIndexRsp(CommonResponse nwsRsp) throws ZMSException {
		OperationStatus status = nwsRsp.getOverallStatus();
        if(status.getStatus() != OperationStatus.SUCCESS) {
            processIfIndexErrRsp(nwsRsp);
        }
		CommonResponseElement pseudoElement = null;
		CSInterfacePseudoData pseudoData = null;
		CSPhysicalData phyData = null;
		int ifIndex = 0;
		// Get the generic phsyical data.
		Integer key = null;
		Integer reqKey = null;
		CommonRequestElement reqElement = null;
		Iterator iter = nwsRsp.getKeys();
		while (iter.hasNext()) {
			key = (Integer) iter.next();
			pseudoElement = nwsRsp.getCommonResponseElement(key);
			pseudoData = (CSInterfacePseudoData) pseudoElement.getData();
			
			reqKey = getRequestElementIdx(pseudoElement);
			reqElement = request.getCommonRequestElement(reqKey);
			phyData = (CSPhysicalData) reqElement.getData();
	
			// Check the IfIndex. Should be non zero
			ifIndex = pseudoData.getIfIndex().getCurrentValue();
			Debug.trace("ConfigService", 3, 
			"inside CSPhysical.getNextIndex() - ifIndex is " + ifIndex);
	
			if (ifIndex <= 0) {
				Debug.trace("ConfigService", 1, "Invalid IfIndex " + ifIndex);
				throw new ZMSException("CS_INVALID_IFINDEX");
			}
			phyData.setIfIndex(ifIndex);
		}
	}
	
	/**
	 * Removes physicals that no longer exist on the device from the response and the DB;
	 * throws if any other ifIndex fetch failed.
	 */
	protected void processIfIndexErrRsp(CommonResponse nwsRsp) throws ZMSException
	{
		boolean otherError = false;
		Integer key;
		Iterator it = nwsRsp.getKeys();
		while (it.hasNext()) {
			key = (Integer)it.next();
			CommonResponseElement cre = nwsRsp.getCommonResponseElement(key);
			OperationStatus os = (OperationStatus) cre.getErrAttrList().get("ifIndex");
			// These four NWS errors on the ifIndex attribute mean the port is gone from the
			// device. The physical is then deleted from the DB instead of failing the whole
			// request. Any other non-success element still fails the request once the loop is
			// done.
			if(os != null && 
				(os.getErrorName().equals("NWS_END_OF_MIB_VIEW") || 
				 os.getErrorName().equals("NWS_OBJ_EXIST_ERROR") ||
				 os.getErrorName().equals("NWS_NO_INSTANCE_ATTR") ||
				 os.getErrorName().equals("NWS_INCONSISTENT_NAME_ERROR"))
			) {
				deleteNonExistantPhysical(cre);
				// The element is removed through the iterator, so the loop can keep walking the
				// response without a ConcurrentModificationException. It also drops out of the
				// response that processIfIndexRsp iterates next.
				it.remove();
				continue;
			}
			if(cre.getStatus().getStatus() != OperationStatus.SUCCESS) {
				otherError = true;
				Debug.trace(
					"ConfigService",
					1,
					"ifIndex fetch failed: " + os);
			}
		}
		if(otherError)
			throw new ZMSException("CS_FETCH_IFINDEX_FAILED");
	}
	private void deleteNonExistantPhysical(CommonResponseElement cre) {
		Debug.trace("ConfigService", 2, "Physical does not exist on device, needs to be deleted from DB:" + cre.getData().getHandle());
		Integer reqKeyOfBadPhy = getRequestElementIdx(cre);
		// A response element that matches no request element cannot be deleted from the DB. It is
		// only logged, and the element is still removed from the NWS response by the caller.
		if (null==reqKeyOfBadPhy) {
			Debug.trace("ConfigService", 1, "Unable to remove non-existant physical from DB:"+ cre.getData().getHandle());
			return;
		}
		CommonRequestElement badReqElem = request.getCommonRequestElement(reqKeyOfBadPhy);
		CSPhysicalData badPhy = (CSPhysicalData)badReqElem.getData();
		// The element is removed from both response and request before the delete is sent. Its
		// copy of the request then holds only the bad physical, and later loops no longer see it.
		response.removeElement(reqKeyOfBadPhy);
		request.removeElement(reqKeyOfBadPhy);
		try {
			CommonRequest phyDelReq = request.createCopy();
			phyDelReq.setReqType(ZMSRequestTypes.DELETE);
			phyDelReq.setOffline(true);
			CommonRequestElement elem = new CommonRequestElement(badPhy);
			phyDelReq.addCommonRequestElement(elem);
			CommonResponse phyDelRsp = this.sendToDs(phyDelReq,ZMSRequestTypes.DELETE);
			OperationStatus os = phyDelRsp.getOverallStatus();
			if(!CSBLOperUtil.isOk(os)) {
				Debug.trace("ConfigService", 1, "Unable to delete non-existant physical from DB : "+ badPhy.getHandle());
			}
		} catch (Exception e) {
 			Debug.trace("ConfigService", 1, e + " occurred trying to delete non-existant physical from DB : "+ badPhy.getHandle());
		}
		return;
	}
	
	private Integer getRequestElementIdx(CommonResponseElement nwsCre) {
		CSInterfaceTypeExtPseudoData ifData = (CSInterfaceTypeExtPseudoData) nwsCre.getData();
		int port = ifData.getPortIndex().getCurrentValue();
		int type = ifData.getIfType().getCurrentValue();
		int typeExt = ifData.getIfTypeExtension().getCurrentValue();
		int subPort = ifData.getSubPortIndex().getCurrentValue();
		Integer key;
		Iterator it = request.getKeys();
		while(it.hasNext()) {
			key = (Integer)it.next();
			CommonRequestElement reqCre = request.getCommonRequestElement(key);
			CSPhysicalData reqData = (CSPhysicalData)reqCre.getData();
			// a sub port must match the handle id as well
			if((subPort > 0) && ((reqData.getHandle()).getHandleId() != subPort))
				continue;
			if(
				(reqData.getIfTypePortId().getCurrentValue() == port) &&
				(reqData.getIfType().getCurrentValue() == type) &&
				(reqData.getIfTypeExtension().getCurrentValue() == typeExt)
			) 
				return key; //we have match
		}
		// Returns null when no request element matches. Callers that index the request with it
		// must handle this.
		return null; //no match
	}


	protected void addModifyPortDescriptionOnDevice(){
		CSPhysicalData data = (CSPhysicalData)request.getCommonRequestElement(0).getData();
	    // Requests that come from the CSS service skip device port descriptions.
	    if(!request.getRequestingServiceType().equals("CSS")){
	        if(useDevicePortDescriptions()){
	        	if (TypeUtils.isPhysicalPortDescriptionSupported(this.getDeviceVersion(data))) {
	            	Iterator iter = request.getKeys();
	            	while(iter.hasNext()){
	               		Integer next = (Integer) iter.next();
	               		CommonRequestElement reqElem = request.getCommonRequestElement(next);
						CSPhysicalData phy = (CSPhysicalData) reqElem.getData();
						ZString portDesc = phy.getPortDesc();
						if (portDesc != null && portDesc.hasChanged()) {
							CommonRequest descReq = request.createCopy();
							
							descReq.clear();
							EntityHandle devH = ((PhysicalHandle)phy.getHandle()).getHandle( "Device" );
							PhysicalPortDescriptionHandle descHandle =  new PhysicalPortDescriptionHandle(devH, 
									devH.getGroupId().getCurrentValue(), 1);
							CSPhysicalPortDescriptionData descData = new CSPhysicalPortDescriptionData(descHandle);
							descData.createAllAttributes();
							// A blank description clears the port's index to 0 and keeps the
							// previous index as the old value. postProcessModifyOper then deletes
							// the old row on the device.
							String currentDescText = phy.getPortDesc().getCurrentValue();
							if (currentDescText != null && !currentDescText.trim().equals("")) {
								descData.setPortDescription(currentDescText);
				
								descReq.addCommonRequestElement(new CommonRequestElement(descData));
								//Send to BL
								CSPhysicalPortDescriptionBL portDescBL = new CSPhysicalPortDescriptionBL(descReq);
								initBL(portDescBL);
								CommonResponse modResp = portDescBL.modify(descReq);
								 
								descData = (CSPhysicalPortDescriptionData)modResp.getCommonResponseElement(0).getData();
								phy.setPortDesc(descData.getPortDescription().getCurrentValue());
								int prevPortId = phy.getPortDescIdxAttr().getCurrentValue();
								phy.setPortDescIdxAttr(descData.getPortDescIndex().getCurrentValue());
								// Keeping the previous index as the old value marks the attribute
								// as changed. deletePortDescriptionOnDevice later removes the row
								// that was replaced.
								phy.getPortDescIdxAttr().setOldValue(prevPortId);
							} else {
								int prevPortId = phy.getPortDescIdxAttr().getCurrentValue();
								phy.getPortDescIdxAttr().setCurrentValue(0);
								phy.getPortDescIdxAttr().setOldValue(prevPortId);
							}
						}
            		}
	            }
	        }
    	}
	}


protected void deletePortDescriptionOnDevice(){
	if(request.getCommonRequestElement(0).getData() instanceof CSMAUPhysicalData){
		return;
	}
	CSPhysicalData data = (CSPhysicalData)request.getCommonRequestElement(0).getData();
    if(!request.getRequestingServiceType().equals("CSS")){
        if(useDevicePortDescriptions()){
        	if (TypeUtils.isPhysicalPortDescriptionSupported(this.getDeviceVersion(data))) {
            	Iterator iter = request.getKeys();
            	while(iter.hasNext()){
               		Integer next = (Integer) iter.next();
               		CommonRequestElement reqElem = request.getCommonRequestElement(next);
					CSPhysicalData phy = (CSPhysicalData) reqElem.getData();
					ZInteger portDescIdx = phy.getPortDescIdxAttr();
					if (portDescIdx != null && portDescIdx.hasChanged()) {
						int descOldIndexValue = phy.getPortDescIdxAttr().getOldValue();
						// Only an old index above 0 refers to a description row on the device.
						if (descOldIndexValue > 0) {

							EntityHandle devH = ((PhysicalHandle)phy.getHandle()).getHandle( "Device" );
							PhysicalPortDescriptionHandle portDescrH = new PhysicalPortDescriptionHandle(devH, 
									devH.getGroupId().getCurrentValue(), 1);
							portDescrH.setHandleId(descOldIndexValue);
							CSPhysicalPortDescriptionData delDescData = new CSPhysicalPortDescriptionData(portDescrH);
							delDescData.setPortDescIndex(descOldIndexValue);
							// Row status 6 is the value this class uses to destroy a port
							// description row.
							delDescData.setRowStatus(6);
							CommonRequest descReq = request.createCopy();
							descReq.clear();
							descReq.addCommonRequestElement(new CommonRequestElement(delDescData));
							CSPhysicalPortDescriptionBL portDescBL = new CSPhysicalPortDescriptionBL(descReq);
							initBL(portDescBL);
							portDescBL.delete(descReq);
						}
					}
            	}
            	}
	        }
	    }
	}


	protected boolean useDevicePortDescriptions(){
		try{
			String value = ZMSProperties.getProperty("CSS", "useDevicePortDescriptions");
			// Device port descriptions are used only when the property is "true", in any case. A
			// missing or unreadable property turns them off.
			if(value != null && value.equalsIgnoreCase("true")){
				return true;
			}
		}catch(Exception e){
			Debug.trace("ConfigService", 2, "useDevicePortDescriptions not defined in CSS.properties.  Not using device port descriptions.");
		}
		return false;
	}
	
	protected OperationStatus modifyRollback() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSGponOltPhysicalBLOper.modifyRollback()");
	
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
	
		LinkedList list = getRollbackList();
	
		if (list != null) {
			while (!list.isEmpty()) {
				// Requests are undone in reverse order, newest first, so later changes are
				// reverted before earlier ones.
				NWSRequest req = (NWSRequest) list.removeLast();
	
					Integer next = null;
					CommonRequestElement reqElem = null;
					CSEntityData data = null;
		
					Iterator iter = req.getKeys();
					while (iter.hasNext()) {
						//set original value to current value
						next = (Integer) iter.next();
		
						reqElem = req.getCommonRequestElement(next);
		
						data = (CSEntityData) reqElem.getData();
	
						Hashtable ht = data.makeDataAttrList();
						Vector nwsList = data.getNwsAttrList();
	
						boolean isPhysicalPortDescriptionData = (data instanceof CSPhysicalPortDescriptionData);
						for (int i = 0; i < nwsList.size(); i++) {
							String str = (String) nwsList.elementAt(i);
	
							ZAnyType atype = (ZAnyType) ht.get(str);
							if (atype != null) {
								if (str.equals("rowStatus") && isPhysicalPortDescriptionData) {
									// a created port description row is destroyed instead
									if (atype.getCurrentValueAsString().equals("4")) {
										atype.setCurrentValue("6");
										nwsList.remove("portDesc");
									}
								} else {
									// Every other sent attribute gets its old value back.
									atype.setCurrentValue(atype.getOldValueAsString());
								}
							}
						}
						// send req
						CommonResponse resp = sendToNwS(req, false);
						OperationStatus os2 = resp.getOverallStatus();
	
						if (!CSBLOperUtil.isOk(os2)) {
							Debug.trace("ConfigService", 1, "response from nws: " + os2);
							// Only the first failing rollback is reported; the remaining requests
							// are still sent.
							if (os.getStatus() == OperationStatus.SUCCESS) {
								os.setStatus(os2.getStatus());
								os.setErrorName(os2.getErrorName());
							}
						}
				}
			}
		} else {
			Debug.trace("ConfigService", 3, "Rollback list is null");
		}
		return os;
	}


}
