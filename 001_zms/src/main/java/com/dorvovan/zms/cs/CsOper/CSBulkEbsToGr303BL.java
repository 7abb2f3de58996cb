package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303EndPtMapHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkEbsGr303SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEbsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSGr303LineMapData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PortInfo;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSGr303CRVBL;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CSBulkEbsToGr303BL extends CSBulkEbsSubVoiceConnBL {
	
	/*************************************************************************************
	 * FUNCTION:	validateRequest
	 * DESC:	This method is used to validate a bulk ebs to gr303 request
	 * INPUT:	CSBulkEbsGr303SubVoiceConnData bulkSubVoiceConn
	 *    			the bulk subvoiceconn data structure
	 *    			CSGr303EndPtMapData endPtMap
	 *    			the endpointmap data structure
	 * 						
	 * RETURN:	none
	 **************************************************************************************/
	protected void validateRequest(CSBulkEbsGr303SubVoiceConnData bulkSubVoiceConn, CSGr303EndPtMapData endPtMap) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.validateRequest() begin");
		// check for gr303 crv range
		Hashtable ebsCardList = bulkSubVoiceConn.getEbsPortList(); //slotNum -> BulkPotsVoiceInfoPerCard
		CSGr303IgData gr303Ig = bulkSubVoiceConn.getGr303Ig();
		int startCrvValue = bulkSubVoiceConn.getStartingCrvIndex();
		String crvRangeList = endPtMap.getCrvRange(gr303Ig);
		int currentCrvValue = startCrvValue;
		// go through crv-value
		for (Iterator iter = ebsCardList.keySet().iterator();iter.hasNext();) {
			Integer cardSlot = (Integer)iter.next();
			BulkPotsVoiceInfoPerCard voiceInfoPerCard =(BulkPotsVoiceInfoPerCard)ebsCardList.get(cardSlot);
			Vector portInfoList = voiceInfoPerCard.getPortList();
			for (int i=0; i < portInfoList.size(); i++) { // the for loop for port
				// check for crv range
				if (!StringRangeParser.containsValue(currentCrvValue,crvRangeList)) {
					ZMSException zms = new ZMSException ("CS_BULK_EBS_GR303_CRV_RANGE_ERROR");
					throw zms;
				}
				// Steps to the next value inside the range list, so gaps in the range are skipped
				// rather than counted.
				currentCrvValue = StringRangeParser.getNextValue(currentCrvValue,crvRangeList);
			}
		}
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.validateRequest() end");
	}
	
	/*************************************************************************************
	 * FUNCTION:	performBulkProvisioning
	 * DESC:	This method is used to perform bulk ebs gr303 provisioning
	 * INPUT:	none
	 * RETURN:	none
	 **************************************************************************************/
	protected void performBulkProvisioning() throws ZMSException{
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.performBulkProvisioning() begin");
		CSBulkEbsGr303SubVoiceConnData bulkSubVoiceConn = null;
		try {
			// Only the first request element is read, and it must be the bulk EBS/GR303 data; any
			// failure to fetch or cast it becomes a generic COMMON_FAILURE.
			bulkSubVoiceConn = (CSBulkEbsGr303SubVoiceConnData)request.getCommonRequestElement(0).getData();
		}catch(Exception e) {
			Debug.trace("ConfigService",1, "BulkSubVoiceConnData Casting problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		 
		loadDevice(bulkSubVoiceConn);
		
		if ( 3 == debugLevel )
			Debug.trace("ConfigService" , 3 ,"bulkdata from client >> " + bulkSubVoiceConn);
		CSGr303IgData gr303Ig = bulkSubVoiceConn.getGr303Ig();
		CSGr303EndPtMapData endPtMap = getGr303EndPointMapData(deviceData);
		// get the crv range
		String crvRange = endPtMap.getCrvRange(gr303Ig);
		// convert crvRange to a list
		Vector crvValueList = StringRangeParser.parseRange(crvRange);
		// 1. validate all the parameters 
		validateRequest(bulkSubVoiceConn, endPtMap);
		
		Hashtable ebsCardList = bulkSubVoiceConn.getEbsPortList(); //slotNum -> BulkPotsVoiceInfoPerCard
		// This check runs after validateRequest, which has already iterated this table.
		if ( ebsCardList == null ) {
			throw ( new ZMSException ( "CS_INVALID_DATA" ) );
		}

		Debug.trace("ConfigService", 3, "****************************** Step 1. SubscriberPort.");
		// A subscriber port is added once for the whole request, and every voice connection below
		// hangs off it.
		CSSubscriberPortData subPort = handleSubscriberPort(gr303Ig);
		int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();
		int startCrvValue = bulkSubVoiceConn.getStartingCrvIndex();
		// validateRequest has already checked that the starting value lies in the range, so it is
		// expected to be found in this list. Its position is where CRV assignment begins.
		int startCrvPos = crvValueList.indexOf(new Integer(startCrvValue));
		CSGr303CRVData inCrv = bulkSubVoiceConn.getGr303Crv();
		bulkSubVoiceConn.getEbsPhysicalData();
		
		// sort the card slots
		Vector ebsCardSortedKeyList = sortHashKeys(ebsCardList);
		boolean success =true;
		// go through the ebsCardList
		int count = ebsCardSortedKeyList.size();
		for (int i=0; i<count; i++) {
			Integer cardSlot = (Integer)ebsCardSortedKeyList.elementAt(i); 
			Debug.trace("ConfigService", 3, "Bulk Voice provisioning for card in slot: " + cardSlot.intValue());		
			BulkPotsVoiceInfoPerCard voiceInfoPerCard = (BulkPotsVoiceInfoPerCard)ebsCardList.get(cardSlot);
			// create the Gr303 CRV in batch
			Debug.trace("ConfigService", 3, "****************************** Step 2. Creating Crvs.");
			Vector portInfoList = voiceInfoPerCard.getPortList();
			sortVector(portInfoList);
			// All CRVs for this card are built here as unsaved data, one per port, in the same
			// order as the sorted port list. Element j therefore pairs with port j below.
			Vector newGr303CrvList = createGr303Crvs(deviceData, inCrv, gr303Ig, crvValueList, startCrvPos, portInfoList);
			
			// create the voice connections
			Debug.trace("ConfigService", 3, "****************************** Step 3. Voice Connections");
			int portCount = portInfoList.size();
			for (int j =0; j < portCount; j++) {
				if ( 3 == debugLevel ) {
					StringBuffer buf = new StringBuffer(32);
					buf
					.append("<<<<<<<<< VC. ")
					.append(j+1)
					.append(">>>>>");
					Debug.trace("ConfigService",3, buf.toString());
				}
				PortInfo portInfo = (PortInfo)portInfoList.elementAt(j); 
				Integer ebsPortLgId = new Integer(portInfo.getLgId());
				CSGr303CRVData crvNew = (CSGr303CRVData)newGr303CrvList.elementAt(j);
				// Each port is provisioned and committed on its own. A failure stops this card and
				// every later card, but connections already committed for earlier ports stay in
				// place.
				success = streamLineGr303VC(subPort, ebsPortLgId, crvNew, adminStatus);
				if (!success) {
					break;
				}
			}
			// Moves the CRV position past the values this card used, so the next card continues
			// the sequence. For example, a card with 4 ports starting at position 0 leaves the
			// next card starting at position 4.
			startCrvPos += portInfoList.size();
			if (!success) {
				break;
			}
		}
		
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.performBulkProvisioning() end");

	}
	
	/*************************************************************************************
	 * FUNCTION:	getEbsDataList
	 * DESC:	This method is used to get a list of ebs ports data
	 * INPUT:	CSSubVoiceEbsEndPointData ebsEP
	 *    			the ebs endpoint data structure 
	 * RETURN:	Hashtable ebsDataMap
     *				the hashtable of the ebs ports data keyed by response element key
	 **************************************************************************************/
	private Hashtable getEbsDataList(CSSubVoiceEbsEndPointData ebsEP) throws ZMSException {
		// Keys are the response element keys from the listing. Values are the raw element data for
		// the EBS physical ports in the endpoint's line group.
		Hashtable ebsDataMap = new Hashtable();
		BaseFilter filter = new BaseFilter("Pots_Physical");
		filter.setQueryElement("lineGroupId",ebsEP.getLineGroupId().getCurrentValueAsString());
		CommonResponse regRsp = listChildren(deviceData,filter);
		// An empty result is treated as an error, the same as a failed status.
		if ((regRsp == null) || (regRsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) ||  (regRsp.size() <= 0) ) {
			throw ( new ZMSException ( "Unable to retrieve data for specified ebs ports. " ) );
		}
		Iterator it = regRsp.getKeys();
		while ( it.hasNext() ) {
	    	Integer key = (Integer) it.next();
	    	ebsDataMap.put(key, regRsp.getCommonResponseElement(key).getData());	    	
	    }
		return ebsDataMap;
	}
	
	/*************************************************************************************
	 * FUNCTION:	handleSubscriberPort
	 * DESC:	This method is used to create the subscriber port
	 * INPUT:	CSGr303IgData gr303Ig,
	 *    			the container of subscriber port
	 * 						
	 * RETURN:	CSSubscriberPortData
	 * 				the subscriber port data
	 **************************************************************************************/
	protected CSSubscriberPortData handleSubscriberPort(CSGr303IgData gr303Ig) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.handleSubscriberPort() begin");
		// get first subscriberport under ig
		CSSubscriberPortData subPortTmp = getSubscriberPort(gr303Ig);
		// if it is empty then we need to create the subscriberport object
		if (subPortTmp == null) {
			// Step 1. Obtain tmpSubscriberPort from template.
			subPortTmp = createSubscriberPortFromTemplate();
			// Step 2. get the primary line
			CSGr303LineMapData lineMap = getPrimaryGr303LineMapData(gr303Ig);
			// Step 3. set the subscriberport from linemap
			subPortTmp.setLgId(lineMap.getDsnLgId().getCurrentValue());
			// Step 4. set the deviceRole
			subPortTmp.setDeviceRole(1);
		}
		// clone the new subscriberport object
		Debug.trace("ConfigService", 3, "Provisioning SubscriberPort...");
		// A clone is added, so the existing or template object is never the one passed to
		// addSubscriberPort.
		CSSubscriberPortData subPortNew = (CSSubscriberPortData)subPortTmp.clone();
		// add the new subscriberport
		CSSubscriberPortData subPort = addSubscriberPort(subPortNew);
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.handleSubscriberPort() end");
		return subPort;
	}


	/*************************************************************************************
	 * FUNCTION:	streamLineGr303VC
	 * DESC:	This method is used to create a single GR303 VoiceConn (streaming mode),
	 *          each call creates Crv, SubVoiceConn/EpEbsToGr303 with respect to direction
	 * INPUT:	CSSubscriberPortData subPort, 
	 * 				subscriberport data 
	 *    			Integer ebsPortLgId, 
	 *    			ebs port linegroupId 
	 *    			CSGr303CRVData crvNew
	 *    			the crv data
	 *    			int adminStatus
	 *    			the admin status 
	 *    			String voipDirNum
	 *    			the voip dir number
	 *    			boolean esaMode
	 *    			the esa mode
	 *    			CSEbsPhysicalData ebsPhysicalData
	 *    			the ebs physical data
	 * RETURN:	boolean 
	 * 				the success/failure status 
	 **************************************************************************************/
	protected boolean streamLineGr303VC(CSSubscriberPortData subPort, Integer ebsPortLgId,
			CSGr303CRVData crvNew, int adminStatus, String voipDirNum, boolean esaMode, CSEbsPhysicalData ebsPhysicalData) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.streamLineGr303VC() begin");
		boolean retStatus = true;
		CommonRequest req = null;
		CSSubVoiceGr303EndPointData gr303EndPt = null;
		CSSubVoiceEbsEndPointData ebsEndPt = null;
		try {
			// create crv
			Debug.trace("ConfigService",3, "Provisioning Gr303 Crv...");
			// The CRV is added before the connection because the connection's GR303 endpoint
			// refers to the CRV's IG name and index.
			CSGr303CRVData gr303Crv = addGr303Crv(crvNew);
			
			Debug.trace("ConfigService", 3, "Provisioning EbsToGr303 VCs...");
			// create vc
			Vector gr303CrvList = new Vector(1);
			gr303CrvList.add(gr303Crv);
			Vector ebsPortLgIdList = new Vector(1);
			ebsPortLgIdList.add(ebsPortLgId);
			Vector voipDirNumList = new Vector(1);
			voipDirNumList.add(voipDirNum);
			Vector subVoiceConnReqList = createSubVoiceConns(subPort, ebsPortLgIdList, gr303CrvList, voipDirNumList, esaMode);
			req = (CommonRequest)subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();
			// The child list order is fixed by createSubVoiceConns: index 0 is the EBS endpoint
			// and index 1 is the GR303 endpoint.
			ebsEndPt = (CSSubVoiceEbsEndPointData)childList.elementAt(0);
			gr303EndPt = (CSSubVoiceGr303EndPointData)childList.elementAt(1);
			addSubVoiceConns(subVoiceConnReqList, adminStatus);

			// Commits after each single connection, so one port's failure does not undo the
			// others.
			commitChanges(transId);
			handleSuccess();
		}catch (ZMSException zmsExp) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_EBS_GR303_VC_FAILURE");
			// The endpoints are set only once the request was built. If failure came earlier, the
			// report keeps the generic error name without slot/port or IG/CRV detail.
			if(ebsEndPt != null && gr303EndPt != null) {
				os.setErrorName("CS_EBS_GR303_VC_FAILURE_INFO");
				os = updateEbsEndPtErrMsg(ebsEndPt, os);
				os = updateOtherEndPtErrMsg(gr303EndPt, os);
				os.addDescriptionTag(zmsExp.getMessage());
				Debug.trace("ConfigService", 1, os);			
			}
			handleFailure(os, req);
			retStatus = false;
		}
		// Cleared on both success and failure, so broadcast entries from one connection never
		// carry into the next.
		notifyList.clear();
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.streamLineGr303VC() end");
		return retStatus;
	}


	/*************************************************************************************
	 * FUNCTION:	createGr303Crvs
	 * DESC:	This method is used to create a batch of gr303 crvs
	 * INPUT:	CSDeviceData device
	 *    			parent device data
	 *    			CSGr303CRVData inCrv
	 *    			the gr303 crv data
	 *    			CSGr303IgData gr303Ig
	 *    			the gr303 ig data 
	 *    			Vector crvValueList, 
	 *    			list of crv value
	 *    			int startCrvPos
	 *    			create gr303 crv start position
	 *    			Vector portList
	 *    			port list
	 * RETURN:	Vector gr303CrvList
	 * 				the list of gr303 crv 
	 **************************************************************************************/
	protected Vector createGr303Crvs(CSDeviceData device, CSGr303CRVData inCrv, 
			CSGr303IgData gr303Ig, Vector crvValueList, int startCrvPos, Vector portList) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.createGr303Crvs() begin");
		// gr303Ig and portList are not checked here and must be non-null.
		if (device == null || inCrv == null) {
			throw (new ZMSException("CS_INVALID_DATA"));			
		}
		Vector gr303CrvList = new Vector();
		// create gr303 crv for template
		CSGr303CRVData crvData = createGr303Crv(gr303Ig, inCrv);
		for (int i = 0; i < portList.size(); i++) {
			// create the gr303 crv data
			CSGr303CRVData tmpCrv = (CSGr303CRVData)crvData.clone();
			// Consumes consecutive positions of the range list starting at startCrvPos. The caller
			// advances its own position by the same port count.
			int crvIndex = ((Integer)crvValueList.elementAt(startCrvPos)).intValue();
			tmpCrv.setCrvIndex(crvIndex);
			gr303CrvList.add(tmpCrv);
			startCrvPos ++;
		}

		Debug.trace("ConfigService",3, "CSBulkAal2ToGr303BL.createGr303Crvs() end");
		return gr303CrvList;
	}
	
	/*************************************************************************************
	 * FUNCTION:	createGr303Crv 
	 * DESC:	This method is used to create a single gr303 crv
	 * INPUT:	CSGr303IgData gr303Ig
	 *    			the gr303 ig data
	 *    			 CSGr303CRVData inCrv
	 *    			 the created gr303 crv data from client
	 * RETURN:	CSGr303CRVData crvData
	 * 				the created gr303 crv data
	 **************************************************************************************/
	protected CSGr303CRVData createGr303Crv(CSGr303IgData gr303Ig, 
			CSGr303CRVData inCrv) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.createGr303Crv() begin");
		CSGr303CRVData crvData = null;
		// grab the handle
		Gr303IgHandle igHandle = (Gr303IgHandle)gr303Ig.getEntityHandle();
		// get the CRV template
		CSTemplateData crvTmpl = null;
		BaseFilter filter = new BaseFilter("Gr303CRVTemplate");
		// use only template (0)
		filter.setQueryElement("templateCategory", Integer.toString(0));
		CommonResponse resp = getViaFilter(filter);
		// validate the response 
		if ( !  CSBLOperUtil.isOk(resp)) {  
			throw ( new ZMSException("CS_MISSING_DEFAULT_CR303CRV") );
		}
		CommonResponseElement respElem = null;
		// Only the first template returned is used. The loop body always returns, and reaching the
		// throw below means the response held no elements.
		for (Iterator iter = resp.getKeys(); iter.hasNext(); ) {
			Integer next = (Integer)iter.next();
			respElem = resp.getCommonResponseElement(next);
			int group = igHandle.getGroupId().getCurrentValue();
			// create the gr303 crv handle with crv index
			Gr303CRVHandle crvHandle = new Gr303CRVHandle(group, 0, igHandle);
			crvTmpl = (CSTemplateData)respElem.getData();
			// create the gr303 crv data
			crvData = new CSGr303CRVData(crvHandle);
			crvData.createAllAttributes();
			crvData.extractFromAttrList(crvTmpl.makeDataAttrList());
			crvData.setIgName(gr303Ig.getName().getCurrentValue());
			// take the following fields from the client's crv
			crvData.setInUse(inCrv.getInUse().getCurrentValue());
			crvData.setLocalAdminState(inCrv.getLocalAdminState().getCurrentValue());
			crvData.setSignalType(inCrv.getSignalType().getCurrentValue());
			
			Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.createGr303Crv() end");
			return crvData;
		}
		throw new ZMSException("CS_MISSING_DEFAULT_CR303CRV");
	}
	
	/*************************************************************************************
	 * FUNCTION:	createSubVoiceConns
	 * DESC:	This method does nothing and returns null
	 * INPUT:	CSSubscriberPortData subPort,
	 *    			SubscriberPort data 
	 *    			Vector ebsPortLgIdList, 
	 *    			list of voice ports
	 *    			Vector gr303CrvList
	 *    			the gr303 crv
	 *    			boolean esaMode
	 *    			indicate equal sa mode with standby
	 * RETURN:	Vector reqList
	 * 				always null
	 **************************************************************************************/
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort, 
			Vector ebsPortLgIdList, Vector gr303CrvList, boolean esaMode) throws ZMSException {
		// do nothing impl.
		return null;
	}
	
	/*************************************************************************************
	 * FUNCTION:	createSubVoiceConns
	 * DESC:	This method builds the ebs and gr303 endpoints for the given ports
	 * 			and crvs; the returned request list is empty
	 * INPUT:	CSSubscriberPortData subPort,
	 *    			SubscriberPort data 
	 *    			Vector ebsPortLgIdList, 
	 *    			list of voice ports
	 *    			Vector gr303CrvList
	 *    			the gr303 crv
	 *    			Vector voipDirNumList
	 *    			the voip dir numbers
	 *    			boolean esaMode
	 *    			indicate equal sa mode with standby
	 * RETURN:	Vector reqList
	 * 				the request list 
	 **************************************************************************************/
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort, 
			Vector ebsPortLgIdList, Vector gr303CrvList, Vector voipDirNumList, boolean esaMode) throws ZMSException {
		// A size mismatch is only logged, and processing continues.
		if (ebsPortLgIdList.size() != gr303CrvList.size()) {
			Debug.trace("ConfigService", 1, "ERROR: Ebs ports and Crvs do not match !!");			
		}
		Vector reqList = new Vector();
		// create subvoiceconn with subscriberport data
		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setEsaMode(esaMode);
		// Connection type 13 is shared by every connection built for this pairing.
		subVoiceConn.setConnectionType(13);
		// create endpoint of ebs
		CSSubVoiceEbsEndPointData ebsEndPt = createSubVoiceEbsEndPoint(subVoiceConn);
		// create endpoint of gr303 crv
		CSSubVoiceGr303EndPointData gr303EndPt = createSubVoiceGr303EndPoint(subVoiceConn);
		
		Vector ebsEndPtList = new Vector();
		for (int i = 0; i < ebsPortLgIdList.size(); i++) {
			int lgId = ((Integer)ebsPortLgIdList.elementAt(i)).intValue();
			// Endpoints are cloned from one prototype so each port gets its own line group id
			// without altering the prototype.
			CSSubVoiceEbsEndPointData tmpEbsEndPt = (CSSubVoiceEbsEndPointData)ebsEndPt.clone();
			tmpEbsEndPt.setLineGroupId(lgId);
			ebsEndPtList.add(tmpEbsEndPt);
		}
		Vector gr303EndPtList = new Vector();
		for (int i = 0; i < gr303CrvList.size(); i++) {
			CSGr303CRVData crv = (CSGr303CRVData)gr303CrvList.elementAt(i);
			CSSubVoiceGr303EndPointData tmpGr303EndPt = (CSSubVoiceGr303EndPointData)gr303EndPt.clone();
			tmpGr303EndPt.setIgName(crv.getIgName().getCurrentValue());
			tmpGr303EndPt.setIgCrv(crv.getCrvIndex().getCurrentValue());
			gr303EndPtList.add(tmpGr303EndPt);
		}
		return reqList;
	}
	
	/*************************************************************************************
	 * FUNCTION:	getSubscriberPort
	 * DESC:	This method is used to get the first subscriber port under the gr303 ig
	 * INPUT:	CSGr303IgData gr303IgData
	 *    			the replicated container data 
	 * RETURN:	CSSubscriberPortData subPort
	 * 				the subscriberport data, or null if none
	 **************************************************************************************/
	protected CSSubscriberPortData getSubscriberPort(CSGr303IgData gr303IgData) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getSubscriberPort() begin");
		CSSubscriberPortData subPort = null;
		CommonResponse response = new CommonResponse();
		
		Iterator iter = null;
		try {
			CustomQueryFilter filter = new CustomQueryFilter("SubscriberPort","SubscribersOnGr303Ig");
			response = listChildren(gr303IgData, filter);
			// Returns null when nothing is found, which tells handleSubscriberPort to build the
			// port from the template. Any exception during the lookup becomes
			// CS_MISSING_SUBSCRIBER_PORT.
			if ( (response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) && (response.size() > 0) ) {	
				// get the first index subscriberport
				iter = response.getKeys();
				Integer next = (Integer)iter.next();
				subPort = (CSSubscriberPortData)response.getCommonResponseElement(next).getData(); 
			} 
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw (new ZMSException("CS_MISSING_SUBSCRIBER_PORT"));
		}

		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getSubscriberPort() end");
		return subPort;
	}

	/*************************************************************************************
	 * FUNCTION:	getGr303EndPointMapData
	 * DESC:	This method is used to get the gr303 endpointmap data 
	 * INPUT:	CSDeviceData device
	 *    			the replicated container data 
	 * RETURN:	CSGr303EndpointMapData
	 * 				the gr303 endpointmap data
	 **************************************************************************************/
	protected CSGr303EndPtMapData getGr303EndPointMapData(CSDeviceData device) {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getGr303EndPointMapData() begin");
		// create the handle
		Gr303EndPtMapHandle endPtHandle = new Gr303EndPtMapHandle((DeviceHandle)device.getEntityHandle(),99999);
		CSGr303EndPtMapData endPtMapData = new CSGr303EndPtMapData(endPtHandle); 
		CommonResponse response = new CommonResponse();
		try {
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.GET);
			req.addCommonRequestElement(new CommonRequestElement(endPtMapData));
			CSGr303EndPtMapBL gr303EndMapBL = new CSGr303EndPtMapBL();
			initBL(gr303EndMapBL);
			response =gr303EndMapBL.get(req);
			// If the get fails or throws, the unfilled data built above is returned instead, and
			// exceptions are only logged. Callers receive a non-null object either way.
			if ( (response != null) && (response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)) {
				// get the first index gr303 endpointmap
				Iterator iter = response.getKeys();
				Integer next = (Integer)iter.next();
				endPtMapData = (CSGr303EndPtMapData)response.getCommonResponseElement(next).getData();
			} 
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getGr303EndPointMapData() end");
		return endPtMapData;
	}
	
	/*************************************************************************************
	 * FUNCTION:	getPrimaryGr303LineMapData
	 * DESC:	This method is used to get the primary gr303 line map data under ig
	 * INPUT:	CSGr303IgData gr303IgData
	 *    			the replicated container data 
	 * RETURN:	CSGr303LineMapData lineMapData
	 * 				the primary linemap data
	 **************************************************************************************/
	protected CSGr303LineMapData getPrimaryGr303LineMapData(CSGr303IgData gr303IgData) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getPrimaryGr303LineMapData() begin");
		CSGr303LineMapData lineMapData = null;
		CommonResponse response = new CommonResponse();
		
		try {
			BaseFilter filter = new BaseFilter("Gr303LineMap");
			//create filter element, we want to get the primary Ds1 map
			filter.setQueryElement("ds1Role",Integer.toString(3));
			response = listChildren(gr303IgData,filter);
			if ( response == null || (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) || (response.size() <= 0) ) {
				throw ( new ZMSException("CS_BULK_EBS_GR303_PRIMARY_LINEMAP_MISSING") );
			}
			// get the first linemap
			Iterator iter = response.getKeys();
			Integer next = (Integer)iter.next();
			lineMapData = (CSGr303LineMapData)response.getCommonResponseElement(next).getData();		
		} catch (ZMSException zmsExp) {
			// The "missing" error is passed through unchanged. Other exceptions are only logged,
			// and null is returned in that case.
			throw zmsExp;
		}catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.getPrimaryGr303LineMapData() end");
		return lineMapData;
	}
	 
	
	/*************************************************************************************
	 * FUNCTION:	getOtherEndPtErrMsg
	 * DESC:	This method is used to get the error message for the other endpoint
	 * INPUT:	CSEndPointData otherEndPt
	 * 				the other (gr303) endpoint
	 * RETURN:	String 
	 * 				the error message for the gr303 endpoint
	 **************************************************************************************/
	protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) throws ZMSException{
		// The endpoint must be a GR303 endpoint, or the cast throws.
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData)otherEndPt;
		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("GR303 side (igname/igcrv): ");
		errMsg.append(gr303EndPt.getIgName().getCurrentValue());
		errMsg.append("/");
		errMsg.append(gr303EndPt.getIgCrv().getCurrentValue());
		return errMsg.toString();		
	}

	/*************************************************************************************
	 * FUNCTION:	updateOtherEndPtErrMsg
	 * DESC:	This method is used to update the description tag of the other endpoint
	 * INPUT:	CSEndPointData otherEndPt
	 * 				the other (gr303) endpoint
	 * 				OperationStatus os
	 *    			the operation status
	 * RETURN:	OperationStatus os
	 * 				the updated operation status
	 **************************************************************************************/
	protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, OperationStatus os) throws ZMSException{
		CSSubVoiceGr303EndPointData gr303EndPt = (CSSubVoiceGr303EndPointData)otherEndPt;
		// Two tags are added in order, IG name then CRV, to fill the error's description after the
		// EBS slot and port tags.
		os.addDescriptionTag(gr303EndPt.getIgName().getCurrentValue());
		os.addDescriptionTag(gr303EndPt.getIgCrv().getCurrentValueAsString());
		return os;		
	}
	
	/*************************************************************************************
	 * FUNCTION:	updateEbsEndPtErrMsg
	 * DESC:	This method is used to update the description tag of the ebs endpoint
	 * INPUT:	CSSubVoiceEbsEndPointData ebsEndPt
	 * 				the ebs endpoint
	 * 				OperationStatus os
	 *    			the operation status
	 * RETURN:	OperationStatus os
	 * 				the updated operation status
	 **************************************************************************************/
	protected OperationStatus updateEbsEndPtErrMsg(CSSubVoiceEbsEndPointData ebsEndPt, OperationStatus os) throws ZMSException{
		// get the physical ebs
		int plgId = ebsEndPt.getLineGroupId().getCurrentValue();
		// The slot comes from the card that is the parent of the physical port's handle.
		CSPhysicalData phyData = getPhysicalByIndex(plgId);
		// get the handle of card object
		CardHandle cH = (CardHandle)phyData.getEntityHandle().getParentHandle();
		// Two tags are added in order, card id then port id, ahead of the GR303 tags added by
		// updateOtherEndPtErrMsg.
		os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
		os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());
		return os;		
	}
	
	/*************************************************************************************
	 * FUNCTION:	getEbsEndPtErrMsg
	 * DESC:	This method is used to get the error message for a failed ebs vc
	 * INPUT:	CSSubVoiceEbsEndPointData ebsEndPt
	 * 				the ebs endpoint
	 * RETURN:	String errMsg 
	 * 				get the error message for a failed ebs vc
	 **************************************************************************************/
	protected String getEbsEndPtErrMsg(CSSubVoiceEbsEndPointData ebsEndPt) throws ZMSException{
		// get the physical ebs
		int lgId = ebsEndPt.getLineGroupId().getCurrentValue();
		CSPhysicalData phyData = getPhysicalByIndex(lgId);
		// get the handle of card object
		CardHandle cH = (CardHandle)phyData.getEntityHandle().getParentHandle();
		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("Ebs side (slot/port): ");
		errMsg.append(cH.getCardId().getCurrentValueAsString());
		errMsg.append("/");
		errMsg.append(phyData.getIfTypePortId().getCurrentValueAsString());
		return errMsg.toString();
	}
	
	/*************************************************************************************
	 * FUNCTION:	addGr303Crv 
	 * DESC:	This method is used to add a single gr303 Crv 
	 * INPUT:	CSGr303CRVData crvData
	 *    			the new crv data
	 * RETURN:	CSGr303CRVData gr303Crv
	 * 				the created gr303 crv data
	 **************************************************************************************/
	protected CSGr303CRVData addGr303Crv(CSGr303CRVData crvData) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.addGr303Crv() begin");
		// A copy of the current request carries the single CRV to the CRV business logic.
		CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(crvData));
		CSGr303CRVBL crvBL = new CSGr303CRVBL();
		initBL(crvBL);
		CommonResponse rsp = crvBL.add(req);
		if (!CSBLOperUtil.isOk(rsp)) {
			Debug.trace("ConfigService", 1, "Failed to provision a GR303 Crv.");			
			// On failure, the first real status from the CRV add becomes the overall response
			// status and is thrown, so the caller can report the specific cause.
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw (new ZMSException(os));
		}
		// add the rsp to notification list for broadcast
		notifyList.add(rsp);		
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.addGr303Crvs() end");
		// Returns the CRV as stored, not the data passed in.
		return (CSGr303CRVData)rsp.getCommonResponseElement(0).getData(); 
	}	

	/*************************************************************************************
	 * FUNCTION:	createSubVoiceGr303EndPoint
	 * DESC:	This method is used to create the SubVoiceGr303EndPointData
	 * INPUT:	CSSubVoiceConnData
	 *    			the subvoiceconn parent
	 * RETURN:	CSSubVoiceGr303EndPointData
	 * 				the data structure of subvoiceconn gr303 endpoint
	 **************************************************************************************/
	protected CSSubVoiceGr303EndPointData createSubVoiceGr303EndPoint(CSSubVoiceConnData subVoiceConn) throws ZMSException {
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.createSubVoiceGr303EndPoint() begin");
		CSSubVoiceGr303EndPointData gr303EndPt = null;
		// get subvoiceconnhandle
		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle)subVoiceConn.getEntityHandle();
		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
		// create gr303endpointhandle
		SubVoiceGr303EndPointHandle gr303EndPtHandle = new SubVoiceGr303EndPointHandle(subVoiceConnHandle, group, 0);
		// create gr303endpoint data
		gr303EndPt = new CSSubVoiceGr303EndPointData(gr303EndPtHandle);
		// create all attributes
		gr303EndPt.createAllAttributes();
		Debug.trace("ConfigService",3, "CSBulkEbsToGr303BL.createSubVoiceGr303EndPoint() end");
		return gr303EndPt;		
	}
	
	/*************************************************************************************
	 * FUNCTION:	streamLineGr303VC
	 * DESC:	This method is used to create a single GR303 VoiceConn (streaming mode),
	 *          each call creates Crv, SubVoiceConn/EpEbsToGr303 with respect to direction
	 * INPUT:	CSSubscriberPortData subPort, 
	 * 				subscriberport data 
	 *    			Integer ebsPortLgId, 
	 *    			ebs port linegroupId 
	 *    			CSGr303CRVData crvNew
	 *    			the crv data
	 *    			int adminStatus
	 *    			the admin status 
	 * RETURN:	boolean 
	 * 				the success/failure status 
	 **************************************************************************************/
	protected boolean streamLineGr303VC(CSSubscriberPortData subPort, Integer ebsPortLgId,
			CSGr303CRVData crvNew, int adminStatus) throws ZMSException {
		Debug.trace("ConfigService",2, "CSBulkEbsToGr303BL.streamLineGr303VC() begin");
		boolean retStatus = true;
		CommonRequest req = null;
		CSSubVoiceGr303EndPointData gr303EndPt = null;
		CSSubVoiceEbsEndPointData ebsEndPt = null;
		try {
			// create crv
			Debug.trace("ConfigService",3, "Provisioning Gr303 Crv...");
			CSGr303CRVData gr303Crv = addGr303Crv(crvNew);
			
			Debug.trace("ConfigService", 3, "Provisioning EbsToGr303 VCs...");
			// create vc
			Vector gr303CrvList = new Vector(1);
			gr303CrvList.add(gr303Crv);
			Vector ebsPortLgIdList = new Vector(1);
			ebsPortLgIdList.add(ebsPortLgId);
			// Single-port form: one CRV and one EBS line group produce exactly one connection
			// request.
			Vector subVoiceConnReqList = createSubVoiceConns(subPort, ebsPortLgIdList, gr303CrvList);
			req = (CommonRequest)subVoiceConnReqList.elementAt(0);
			Vector childList = req.getCommonRequestElement(0).getChildList();
			ebsEndPt = (CSSubVoiceEbsEndPointData)childList.elementAt(0);
			gr303EndPt = (CSSubVoiceGr303EndPointData)childList.elementAt(1);
			addSubVoiceConns(subVoiceConnReqList, adminStatus);

			commitChanges(transId);
			handleSuccess();
		}catch (ZMSException zmsExp) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_EBS_GR303_VC_FAILURE");
			// The endpoints are set only once the request was built. Earlier failures keep the
			// generic error name.
			if(ebsEndPt != null && gr303EndPt != null) {
				os.setErrorName("CS_EBS_GR303_VC_FAILURE_INFO");
				os = updateEbsEndPtErrMsg(ebsEndPt, os);
				os = updateOtherEndPtErrMsg(gr303EndPt, os);
				Debug.trace("ConfigService", 1, os);			
			}
			handleFailure(os, req);
			retStatus = false;
		}
		// Cleared on both success and failure, so broadcast entries from one connection never
		// carry into the next.
		notifyList.clear();
		Debug.trace("ConfigService",2, "CSBulkEbsToGr303BL.streamLineGr303VC() end");
		return retStatus;
	}

	/*************************************************************************************
	 * FUNCTION:	createSubVoiceConns
	 * DESC:	This method is used to create the subvoiceconn connections from list of
	 * 			matching ebs port to gr303 crv					
	 * INPUT:	CSSubscriberPortData subPort,
	 *    			SubscriberPort data 
	 *    			Vector ebsPortLgIdList, 
	 *    			list of voice ports
	 *    			Vector gr303CrvList
	 *    			the gr303 crv
	 * RETURN:	Vector reqList
	 * 				the request list 
	 **************************************************************************************/
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort, 
			Vector ebsPortLgIdList, Vector gr303CrvList) throws ZMSException {
		Debug.trace("ConfigService",2, "CSBulkEbsToGr303BL.createSubVoiceConns(4 args) begin");
		if (ebsPortLgIdList.size() != gr303CrvList.size()) {
			Debug.trace("ConfigService", 1, "ERROR: Ebs ports and Crvs do not match !!");			
		}
		Vector reqList = new Vector();
		// create subvoiceconn with subscriberport data
		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		// Connection type 13 is shared by every connection built for this pairing.
		subVoiceConn.setConnectionType(13);
		// create endpoint of ebs
		CSSubVoiceEbsEndPointData ebsEndPt = createSubVoiceEbsEndPoint(subVoiceConn);
		// create endpoint of gr303 crv
		CSSubVoiceGr303EndPointData gr303EndPt = createSubVoiceGr303EndPoint(subVoiceConn);
		
		Vector ebsEndPtList = new Vector();
		for (int i = 0; i < ebsPortLgIdList.size(); i++) {
			int lgId = ((Integer)ebsPortLgIdList.elementAt(i)).intValue();
			CSSubVoiceEbsEndPointData tmpEbsEndPt = (CSSubVoiceEbsEndPointData)ebsEndPt.clone();
			tmpEbsEndPt.setLineGroupId(lgId);
			ebsEndPtList.add(tmpEbsEndPt);
		}
		Vector gr303EndPtList = new Vector();
		for (int i = 0; i < gr303CrvList.size(); i++) {
			CSGr303CRVData crv = (CSGr303CRVData)gr303CrvList.elementAt(i);
			CSSubVoiceGr303EndPointData tmpGr303EndPt = (CSSubVoiceGr303EndPointData)gr303EndPt.clone();
			tmpGr303EndPt.setIgName(crv.getIgName().getCurrentValue());
			tmpGr303EndPt.setIgCrv(crv.getCrvIndex().getCurrentValue());
			gr303EndPtList.add(tmpGr303EndPt);
		}
		// One request per CRV, pairing the i-th EBS endpoint with the i-th GR303 endpoint. The
		// child order, EBS first and GR303 second, is what streamLineGr303VC reads back.
		for (int i = 0; i < gr303CrvList.size(); i++) {
			// create request to create the SubVoiceConn
			CommonRequest req = request.createCopy();
			// create the subvoiceconn data structure
			CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData)subVoiceConn.clone();
			CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);
			// add the endpoint child
			Vector childList = new Vector(2);
			// add the ebs endpoint
			childList.add((CSSubVoiceEbsEndPointData)ebsEndPtList.elementAt(i));
			// add the gr303 endpoint
			childList.add((CSSubVoiceGr303EndPointData)gr303EndPtList.elementAt(i));
			// set the child data
			reqElem.setChildList(childList);
			req.addCommonRequestElement(reqElem);
			reqList.add(req);
		}
		Debug.trace("ConfigService",2, "CSBulkEbsToGr303BL.createSubVoiceConns(4 args) end");
		return reqList;
	}
}
