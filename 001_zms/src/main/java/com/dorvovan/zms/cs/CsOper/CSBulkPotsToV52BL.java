/*
 * Provisions a bulk set of voice connections, each linking one POTS port to a newly created V52
 * user port on a V52 interface group, driven by the bulk data in the first element of the
 * inherited request. performBulkProvisioning gets the user port address range from the device's
 * endpoint map, checks that the range covers every POTS port, then finds or creates one subscriber
 * port that all connections share. Cards are handled in the order sortHashKeys gives. For each
 * card, a block of user port records is built from a template with successive addresses from the
 * range, and each POTS port is paired with one record in streamLineV52VC, which adds the user port
 * and the connection and commits them. The first failing connection stops the whole run, and
 * connections committed before it have already been committed.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.common.handles.V52EndPtMapHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.cs.CsData.CSBulkPotsV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52EndPtMapData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PortInfo;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52UserPortBL;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Subscriber Voice Service provisioning for a range of PotsToV52 VCs.
 * 
 */

public class CSBulkPotsToV52BL extends CSBulkPotsSubVoiceConnBL {

	/**
	 * Steps through the user port range once per POTS port across all cards, starting at the
	 * starting user port and moving with getNextValue, and throws
	 * CS_BULK_POTS_V52_USERPORT_RANGE_ERROR as soon as the current value is not in the range. Only
	 * the total port count matters, so the unordered Hashtable iteration is harmless. N ports
	 * therefore need N successive values in the range, beginning at the starting user port.
	 */
	protected void validateRequest(CSBulkPotsV52SubVoiceConnData bulkSubVoiceConn, CSV52EndPtMapData endPtMap,
			String userPortRangeList) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.validateRequest() begin");

		// Validate that the userPort range can hold a user port for every POTS port.
		Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();

		bulkSubVoiceConn.getV52Ig();
		bulkSubVoiceConn.getV52UserPort();
		
		int startUserPort = bulkSubVoiceConn.getStartingUserPort();
		int currentUserPort = startUserPort;

		Iterator iter = potsCardList.keySet().iterator();
		Integer cardSlot = null;
		for (; iter.hasNext();) {
			cardSlot = (Integer) iter.next();
			BulkPotsVoiceInfoPerCard vInfoPerCard = (BulkPotsVoiceInfoPerCard) potsCardList.get(cardSlot);
			Vector portInfoList = vInfoPerCard.getPortList();

			for (int i = 0; i < portInfoList.size(); i++) {
				if (!StringRangeParser.containsValue(currentUserPort, userPortRangeList)) {
					ZMSException zms = new ZMSException("CS_BULK_POTS_V52_USERPORT_RANGE_ERROR");
					throw zms;
				}
				currentUserPort = StringRangeParser.getNextValue(currentUserPort, userPortRangeList);
			}
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.validateRequest() end");
	}

	/**
	 * Fetches the device's V52 endpoint map with a GET on CSV52EndPtMapBL. If the response is not
	 * a success, or anything throws, the exception is only logged and the unfetched map object
	 * built from the handle is returned, so the result is never null. On success only the first
	 * response element is used.
	 */
	protected CSV52EndPtMapData getV52EndPointMapData(CSDeviceData device) {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getV52EndPointMapData() begin");

		DeviceHandle devHandle = (DeviceHandle) device.getEntityHandle();

		// V52 EndPointMapHandle
		V52EndPtMapHandle endPtHandle = new V52EndPtMapHandle(devHandle, 99999);
		CSV52EndPtMapData endPtMapData = new CSV52EndPtMapData(endPtHandle);
		CommonResponse response = new CommonResponse();

		try {
			// A copy is used so the inherited request keeps its own type while this one is
			// switched to GET.
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.GET);
			req.addCommonRequestElement(new CommonRequestElement(endPtMapData));

			// get the endPointMap
			CSV52EndPtMapBL v52EndMapBL = new CSV52EndPtMapBL();

			initBL(v52EndMapBL);

			response = v52EndMapBL.get(req);

			if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				// I only expect one EndPointMap to be found

				Iterator iter = response.getKeys();
				Integer next = (Integer) iter.next();
				endPtMapData = (CSV52EndPtMapData) response.getCommonResponseElement(next).getData();
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getV52EndPointMapData() end");

		return endPtMapData;
	}

	// ------------------------

	/**
	 * This method perform provisioning based on the request. To do the
	 * provisioning work, depending on the request, the implementing class might
	 * needs to construct a list of hierarchical sub-commands..
	 */

	protected void performBulkProvisioning() throws ZMSException {

		// Expects a CSBulkPotsV52SubVoiceConnData as the first request element; any other content,
		// or a missing element, is reported as COMMON_FAILURE.
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.performBulkProvisioning() begin");

		CSBulkPotsV52SubVoiceConnData bulkSubVoiceConn = null;

		try {
			bulkSubVoiceConn = (CSBulkPotsV52SubVoiceConnData) request.getCommonRequestElement(0).getData();
		} catch (Exception e) {

			Debug.trace("ConfigService", 1, "BulkSubVoiceConnData Casting problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		// Retrieve deviceData
		loadDevice(bulkSubVoiceConn);

		if (3 == debugLevel) {
			Debug.trace("ConfigService", 3, "bulkdata from client >> " + bulkSubVoiceConn);
		}

		bulkSubVoiceConn.getCreateSubPortOnly();

		CSV52IgData v52Ig = bulkSubVoiceConn.getV52Ig();

		CSV52EndPtMapData endPtMap = getV52EndPointMapData(deviceData);

		String userPortRange = null;

		// User port type 2 selects the PSTN part of the endpoint map's range for this interface
		// group, and every other type selects the ISDN part, so the addresses match the kind of
		// user port that will be created.
		int pstnIsdnType = bulkSubVoiceConn.getV52UserPort().getType().getCurrentValue();

		if (pstnIsdnType == 2) {
			userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.PSTN_MODE);
		} else {
			userPortRange = endPtMap.getUserPortRange(v52Ig, CSV52EndPtMapData.ISDN_MODE);
		}

		// The parsed list holds the addresses in range order; the card loop below advances
		// positions in this list, not address values.
		Vector userPortValueList = StringRangeParser.parseRange(userPortRange);

		// Validation runs before anything is provisioned, so a range that is too short fails
		// before a subscriber port or user port is created.
		validateRequest(bulkSubVoiceConn, endPtMap, userPortRange);

		Hashtable potsCardList = bulkSubVoiceConn.getPotsPortList();

		Vector phyLgIdList = null;

		if (potsCardList == null) {
			throw new ZMSException("CS_INVALID_DATA");
		}

		// --- Step 1. Provision a SubscriberPort

		Debug.trace("ConfigService", 3, "****************************** Step 1. SubscriberPort.");

		// Done once, before the card loop, so every connection in the run uses the same subscriber
		// port.
		CSSubscriberPortData subPort = handleSubscriberPort(v52Ig);

		// The admin status from the bulk request is applied to every connection in the run.
		int adminStatus = bulkSubVoiceConn.getAdminStatus().getCurrentValue();

		int startUserPortId = bulkSubVoiceConn.getStartingUserPort();
		CSV52UserPortData inUserPort = bulkSubVoiceConn.getV52UserPort();
		// Index of the starting user port in the parsed list. Example: with list 10,11,12,20 and
		// start 12 the index is 2, so the first card's ports take 12 and then 20.
		int startUserPortPos = userPortValueList.indexOf(new Integer(startUserPortId));

		// proceed slot by slot, POTS cards sorted by card slot

		Vector potsCardSortedKeyList = sortHashKeys(potsCardList);

		boolean success = true;

		CSV52UserPortData userPortNew = null;

		for (int i = 0; i < potsCardSortedKeyList.size(); i++) {

			// retrieve curr card

			Integer cardSlot = (Integer) potsCardSortedKeyList.elementAt(i);

			// provision voice connections per card
			Debug.trace("ConfigService", 3,
					"Bulk Voice provisioning for card in slot: " + cardSlot.intValue());

			BulkPotsVoiceInfoPerCard voiceInfoPerCard = (BulkPotsVoiceInfoPerCard) potsCardList.get(cardSlot);

			Debug.trace("ConfigService", 3, "************************** Step 2. Creating UserPorts.");

			// Step 2. Create a list of V52UserPorts.
			// number of V52UserPorts is equal to number of PotsPorts.
			// user port type is known through the request.

			Vector portInfoList = voiceInfoPerCard.getPortList();

			// Builds one unprovisioned user port record per port on this card, taking addresses
			// from the parsed list starting at startUserPortPos.
			Vector newV52UserPortList = createV52UserPorts(deviceData, inUserPort, v52Ig, userPortValueList,
					startUserPortPos, portInfoList); // addresses taken in order
														// from the user port
														// range.

			// sort port info list by logical id.
			sortVector(portInfoList);

			// allocate voice connections...

			Debug.trace("ConfigService", 3, "************************* Step 3. Voice Connections");

			// portInfoList is reordered by sortVector after the records are built, so the j-th
			// port in sorted order gets the j-th address of this card's block.
			int portCount = portInfoList.size();

			for (int j = 0; j < portCount; j++) {

				if (3 == debugLevel) {
					StringBuffer buf = new StringBuffer(32);
					buf.append("<<<<<<<<< VC. ").append(i + 1).append(">>>>>");
					Debug.trace("ConfigService", 3, buf.toString());
				}

				Debug.trace("ConfigService", 3, "<<<<<<<<<<< VC No. " + (j + 1) + " >>>>>>>>>>>");

				PortInfo portInfo = (PortInfo) portInfoList.elementAt(j);

				Integer potsPortLgId = new Integer(portInfo.getLgId());

				userPortNew = (CSV52UserPortData) newV52UserPortList.elementAt(j);

				// A false result means handleFailure has already reported this connection, and the
				// card's remaining ports are skipped.
				success = streamLineV52VC(subPort, potsPortLgId, userPortNew, adminStatus);
				if (!success) {
					break;
				}
			}

			// Moves the shared position on by this card's port count, because createV52UserPorts
			// only advanced its own copy. Example: 4 ports starting at position 2 leave the next
			// card starting at position 6.
			startUserPortPos += portInfoList.size();

			// After a failure, no further cards are provisioned.
			if (!success) {
				break;
			}

		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.performBulkProvisioning() end");
	}

	/**
	 * Reuses the first subscriber port found under the interface group, or builds one from the
	 * template with its line group id taken from the primary V52 link. In both cases a clone is
	 * passed to addSubscriberPort, and that call's result is returned.
	 */
	protected CSSubscriberPortData handleSubscriberPort(CSV52IgData v52Ig) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.handleSubscriberPort() begin");

		CSSubscriberPortData subPortTmp = getSubscriberPort(v52Ig);

		// SubscriberPort may not exists for the V52Ig being provisioned.
		if (subPortTmp == null) {

			subPortTmp = createSubscriberPortFromTemplate();

			// Fill in Lg Id from primary link root end data in E1/T1
			// range.
			CSV52LinkData linkData = getPrimaryV52LinkData(v52Ig);
			subPortTmp.setLgId(linkData.getDsnLgId().getCurrentValue());

			// Set subscriber on V52 as user / side ( not possible to set
			// as network side ).
			subPortTmp.setDeviceRole(1);
		}

		Debug.trace("ConfigService", 3, "Provisioning SubscriberPort...");

		// A clone is provisioned, so the found or template object itself is not the one passed on.
		CSSubscriberPortData subPortNew = (CSSubscriberPortData) subPortTmp.clone();
		// provision
		CSSubscriberPortData subPort = addSubscriberPort(subPortNew);

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.handleSubscriberPort() end");

		return subPort;
	}

	/**
	 * Provisions one POTS-to-V52 connection: it adds the user port, builds a single connection
	 * request that pairs the POTS logical id with the added user port, adds that request with the
	 * given admin status, and commits. Any ZMSException is turned into a report through
	 * handleFailure and a false return instead of propagating; other exceptions propagate.
	 */
	protected boolean streamLineV52VC(CSSubscriberPortData subPort, Integer potsPortLgId, CSV52UserPortData userPortNew,
			int adminStatus) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.streamLineV52VC() begin >>>>>>>>>>>");

		CommonRequest req = null;
		CSSubVoiceV52EndPointData v52EndPt = null;
		CSSubVoicePotsEndPointData potsEndPt = null;
		boolean retStatus = true;

		try {
			Debug.trace("ConfigService", 3, ">>>>>>>>>>>>>>>>>>>> Provisioning V52 UserPort...");

			CSV52UserPortData userPort = addV52UserPort(userPortNew);

			Debug.trace("ConfigService", 3, "Provisioning PotsToV52 VCs...");

			// create lists
			Vector v52UserPortList = new Vector(1);
			v52UserPortList.add(userPort);

			Vector potsPortLgIdList = new Vector(1);
			potsPortLgIdList.add(potsPortLgId);

			Vector subVoiceConnReqList = createSubVoiceConns(subPort, potsPortLgIdList, v52UserPortList, false);

			// With one-element lists, createSubVoiceConns returns exactly one request. Its
			// children are the POTS endpoint and then the V52 endpoint, in the order
			// createSubVoiceConns added them.
			req = (CommonRequest) subVoiceConnReqList.elementAt(0);

			Vector childList = req.getCommonRequestElement(0).getChildList();
			potsEndPt = (CSSubVoicePotsEndPointData) childList.elementAt(0);
			v52EndPt = (CSSubVoiceV52EndPointData) childList.elementAt(1);

			addSubVoiceConns(subVoiceConnReqList, adminStatus);

			commitChanges(transId);
			handleSuccess();

		} catch (ZMSException zmsExp) {

			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_POTS_V52_VC_FAILURE");
			// Fill with info
			if ((potsEndPt != null) && (v52EndPt != null)) {
				os.setErrorName("CS_POTS_V52_VC_FAILURE_INFO");
				os = updatePotsEndPtErrMsg(potsEndPt, os);
				os = updateOtherEndPtErrMsg(v52EndPt, os);

				Debug.trace("ConfigService", 1, os);
			}

			// req is still null here if the failure came before createSubVoiceConns returned.
			handleFailure(os, req);

			retStatus = false;
		}

		// don't need this anymore.
		notifyList.clear();

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.streamLineV52VC() end >>>>>>>>>>>");

		return retStatus;
	}

	/**
	 * Lists subscriber ports under the interface group with the SubscribersOnV52Ig custom query
	 * and returns the first. It returns null when the query fails or finds none, which makes
	 * handleSubscriberPort create one. Any exception becomes CS_MISSING_SUBSCRIBER_PORT.
	 */
	protected CSSubscriberPortData getSubscriberPort(CSV52IgData v52IgData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getSubscriberPort() begin");

		CSSubscriberPortData subPort = null;
		CommonResponse response = new CommonResponse();

		try {
			CustomQueryFilter filter = new CustomQueryFilter("SubscriberPort", "SubscribersOnV52Ig");
			response = listChildren(v52IgData, filter);
			if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				// just get first one if it exists.
				if (response.size() > 0) {
					Iterator iter = response.getKeys();
					Integer next = (Integer) iter.next();
					subPort = (CSSubscriberPortData) response.getCommonResponseElement(next).getData();
				}
				// if the subPort doesn't exists, it will be created later
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_MISSING_SUBSCRIBER_PORT");
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getSubscriberPort() end");

		return subPort;
	}

	/**
	 * Adds one user port through CSV52UserPortBL on a copy of the request. On failure, the first
	 * real status from the response is copied into this BL's response and thrown. On success, the
	 * response is queued in notifyList, which streamLineV52VC clears after each connection, and
	 * the user port from the first response element is returned in place of the input.
	 */
	protected CSV52UserPortData addV52UserPort(CSV52UserPortData userPortData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.addV52UserPort() begin");

		// After user port data is found.
		CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(userPortData));

		// Provisioning
		CSV52UserPortBL userPortBL = new CSV52UserPortBL();
		initBL(userPortBL);
		CommonResponse rsp = userPortBL.add(req);
		
		if( ! CSBLOperUtil.isOk(rsp) ) {
			Debug.trace("ConfigService", 1, "Failed to provision a V52 UserPort.");
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(rsp);
			response.setOverallStatus(os);
			throw(new ZMSException(os));
		}

		// ---- if everything is ok ...
		notifyList.add(rsp);

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.addV52UserPort() end");

		return (CSV52UserPortData) rsp.getCommonResponseElement(0).getData();
	}

	/**
	 * Adds the user ports one by one in list order. The first failure throws out of the loop, so
	 * ports added before it are not undone here, and the partial result list is not returned.
	 */
	protected Vector addV52UserPorts(Vector v52UserPortList) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.addV52UserPorts() begin");

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.addV52UserPorts() adding *********"
				+ v52UserPortList.size() + "********** V52UserPorts.....");

		Vector newUserPortList = new Vector();

		for (int i = 0; i < v52UserPortList.size(); i++) {

			CSV52UserPortData userPortData = (CSV52UserPortData) v52UserPortList.elementAt(i);
			// provision user port

			newUserPortList.add(addV52UserPort(userPortData));
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.addV52UserPorts() end");

		return newUserPortList;
	}

	/**
	 * Builds an unprovisioned user port record. Its attributes come from the first
	 * V52UserPortTemplate of category 0, then IG name, admin status, in-use, block and type are
	 * overwritten from the client's user port. The handle takes the interface group's group id and
	 * 0, and the address is set later per port by createV52UserPorts. Types 3 and 4 also copy the
	 * three ISDN path ids.
	 */
	protected CSV52UserPortData createV52UserPort(CSV52IgData v52Ig, CSV52UserPortData inUserPort)
			throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createV52UserPort() begin");

		CSV52UserPortData userPortData = null;
		V52IgHandle igHandle = (V52IgHandle) v52Ig.getEntityHandle();
		CSTemplateData userPortTmpl = null;

		// --- get default user port from V52UserPort templates

		BaseFilter filter = new BaseFilter("V52UserPortTemplate");
		filter.setQueryElement("templateCategory", Integer.toString(0));
		CommonResponse resp = getViaFilter(filter);
		// A failed query and an empty result both end in CS_MISSING_DEFAULT_V52USERPORT.
		if( ! CSBLOperUtil.isOk(resp) ) throw(new ZMSException("CS_MISSING_DEFAULT_V52USERPORT"));
		
		CommonResponseElement respElem = null;
		Iterator iter = resp.getKeys();
		if( iter.hasNext() ) { // must be 1
			Integer next = (Integer) iter.next();
			respElem = resp.getCommonResponseElement(next);
		} else
			throw(new ZMSException("CS_MISSING_DEFAULT_V52USERPORT"));

		int group = igHandle.getGroupId().getCurrentValue();
		V52UserPortHandle userPortHandle = new V52UserPortHandle(group, 0, igHandle);
		userPortTmpl = (CSTemplateData) respElem.getData();	
		userPortData = new CSV52UserPortData(userPortHandle);
		userPortData.createAllAttributes();
		// Fill in the values according to template
		userPortData.extractFromAttrList(userPortTmpl.makeDataAttrList());

		userPortData.setIgName(v52Ig.getName().getCurrentValue());
		userPortData.setAdminStatus(inUserPort.getAdminStatus().getCurrentValue());

		userPortData.setInUse(inUserPort.getInUse().getCurrentValue());
		userPortData.setBlock(inUserPort.getBlock().getCurrentValue());

		int portType = inUserPort.getType().getCurrentValue();
		userPortData.setType(portType);

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createV52UserPort() userport type ->>"
				+ portType);

		if ((portType == 3) || (portType == 4)) {
			userPortData.setIsdnDsCPathId(inUserPort.getIsdnDsCPathId().getCurrentValue());
			userPortData.setIsdnFCPathId(inUserPort.getIsdnFCPathId().getCurrentValue());
			userPortData.setIsdnPCPathId(inUserPort.getIsdnPCPathId().getCurrentValue());
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createV52UserPort() end");

		return userPortData;
	}

	/**
	 * The template lookup runs once per call and each port gets a clone, so the records differ
	 * only in address. A null device or client user port gives CS_INVALID_DATA. startUserPortPos
	 * is a local copy, so the caller must advance its own position. Example: list 10,11,12,20,
	 * position 1 and three ports give addresses 11, 12 and 20. The list needs at least position
	 * plus port count entries, or elementAt throws.
	 */
	protected Vector createV52UserPorts(CSDeviceData device, CSV52UserPortData inUserPort, CSV52IgData v52Ig,
			Vector userPortValueList, int startUserPortPos, Vector portList)
			throws ZMSException {

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createV52UserPorts() begin");

		if ((device == null) || (inUserPort == null)) {
			throw new ZMSException("CS_INVALID_DATA");
		}

		// V52 UserPort List is empty
		Vector v52UserPortList = new Vector();

		CSV52UserPortData userPortData = createV52UserPort(v52Ig, inUserPort);

		// create v52UserPortInfos as many as ports / card number.
		for (int i = 0; i < portList.size(); i++) {

			CSV52UserPortData tmpUserPort = (CSV52UserPortData) userPortData.clone();
			// set address.
			int userPortId = ((Integer) userPortValueList.elementAt(startUserPortPos)).intValue();
			tmpUserPort.setAddress(userPortId);
			v52UserPortList.add(tmpUserPort);
			startUserPortPos++;
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createV52UserPorts() end");

		return v52UserPortList;
	}

	/**
	 * Builds one CommonRequest per user port, each holding a clone of a type 7 connection. Its
	 * child list is the POTS endpoint with the i-th logical id, then the V52 endpoint with the
	 * i-th user port's IG name, its address and user type 1. The lists are paired by index; a
	 * length mismatch is only logged, and a shorter POTS list makes elementAt throw. Nothing is
	 * provisioned here.
	 */
	protected Vector createSubVoiceConns(CSSubscriberPortData subPort, Vector potsPortLgIdList,
			Vector v52UserPortList, boolean esaMode) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createSubVoiceConns(4 args) begin");

		if (potsPortLgIdList.size() != v52UserPortList.size())
			Debug.trace("ConfigService", 1, "ERROR: Pots ports and UserPorts do not match !!");

		Vector reqList = new Vector();

		CSSubVoiceConnData subVoiceConn = createSubVoiceConn(subPort);
		subVoiceConn.setConnectionType(7);

		CSSubVoicePotsEndPointData potsEndPt = createSubVoicePotsEndPoint(subVoiceConn);
		CSSubVoiceV52EndPointData v52EndPt = createSubVoiceV52EndPoint(subVoiceConn);

		// Create POTS ep list from potsPortLgIdList.
		Vector potsEndPtList = new Vector();
		for (int i = 0; i < potsPortLgIdList.size(); i++) {
			int lgId = ((Integer) potsPortLgIdList.elementAt(i)).intValue();

			CSSubVoicePotsEndPointData tmpPotsEndPt = (CSSubVoicePotsEndPointData) potsEndPt.clone();
			tmpPotsEndPt.setLineGroupId(lgId);
			potsEndPtList.add(tmpPotsEndPt);
		}

		// Create V52 ep list from proposed user ports.
		Vector v52EndPtList = new Vector();
		for (int i = 0; i < v52UserPortList.size(); i++) {
			CSV52UserPortData userPort = (CSV52UserPortData) v52UserPortList.elementAt(i);

			CSSubVoiceV52EndPointData tmpV52EndPt = (CSSubVoiceV52EndPointData) v52EndPt.clone();
			tmpV52EndPt.setIgName(userPort.getIgName().getCurrentValue());
			tmpV52EndPt.setUserPortId(userPort.getAddress().getCurrentValue());
			tmpV52EndPt.setUserType(1);

			v52EndPtList.add(tmpV52EndPt);
		}

		for (int i = 0; i < v52UserPortList.size(); i++) {
			CommonRequest req = request.createCopy(); // create an instance of CommonRequest
			CSSubVoiceConnData tmpSubVoiceConn = (CSSubVoiceConnData) subVoiceConn.clone();

			CommonRequestElement reqElem = new CommonRequestElement(tmpSubVoiceConn);

			Vector childList = new Vector(2);
			childList.add(potsEndPtList.elementAt(i));
			childList.add(v52EndPtList.elementAt(i));

			reqElem.setChildList(childList);

			req.addCommonRequestElement(reqElem);

			reqList.add(req);
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createSubVoiceConns(4 args) end");

		return reqList;
	}

	/**
	 * Looks up the primary V52 link of the given interface group.
	 * 
	 * @param v52IgData
	 * @return the primary link, or null if the lookup did not complete
	 * @throws ZMSException if no primary link exists
	 */
	protected CSV52LinkData getPrimaryV52LinkData(CSV52IgData v52IgData) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getPrimaryV52LinkData() begin");

		CSV52LinkData linkData = null;
		CommonResponse response = new CommonResponse();

		try {
			BaseFilter filter = new BaseFilter("V52Link");
			// Selects the group's V52 links with ds1Role 3 and keeps the first. A successful empty
			// result throws CS_BULK_POTS_V52_PRIMARY_LINK_MISSING, a non-success response returns
			// null, and any other exception is logged and also returns null.
			filter.setQueryElement("ds1Role", Integer.toString(3));
			response = listChildren(v52IgData, filter);
			if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
				// just get first one if it exists.
				if (response.size() > 0) {
					Iterator iter = response.getKeys();
					Integer next = (Integer) iter.next();
					linkData = (CSV52LinkData) response.getCommonResponseElement(next).getData();
				} else
					throw(new ZMSException("CS_BULK_POTS_V52_PRIMARY_LINK_MISSING"));
			}
		} catch (ZMSException zmsExp) {
			// Rethrown here so that the missing-link error is not caught and logged by the generic
			// handler below.
			throw zmsExp;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.getPrimaryV52LinkData() end");

		return linkData;
	}

	/**
	 * Formats the V52 side of a connection as the IG name and user port address joined by a slash,
	 * after a fixed label. The argument must be a CSSubVoiceV52EndPointData, or the cast throws.
	 */
	protected String getOtherEndPtErrMsg(CSEndPointData otherEndPt) throws ZMSException {
		CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData) otherEndPt;

		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("V52 side (igname/user port address): ");
		errMsg.append(v52EndPt.getIgName().getCurrentValue());
		errMsg.append("/");
		errMsg.append(v52EndPt.getUserPortId().getCurrentValueAsString());

		return errMsg.toString();
	}

	/**
	 * Adds the IG name and then the user port address as two description tags on the same status
	 * object. streamLineV52VC calls it after updatePotsEndPtErrMsg, so these tags follow the card
	 * and port tags.
	 */
	protected OperationStatus updateOtherEndPtErrMsg(CSEndPointData otherEndPt, OperationStatus os)
			throws ZMSException {
		CSSubVoiceV52EndPointData v52EndPt = (CSSubVoiceV52EndPointData) otherEndPt;
		os.addDescriptionTag(v52EndPt.getIgName().getCurrentValue());
		os.addDescriptionTag(v52EndPt.getUserPortId().getCurrentValueAsString());

		return os;
	}

	/**
	 * Resolves the POTS logical id to its physical port, whose handle's parent is the card, and
	 * formats the card id and the port id joined by a slash after a fixed label.
	 */
	protected String getPotsEndPtErrMsg(CSSubVoicePotsEndPointData potsEndPt) throws ZMSException {
		int lgId = potsEndPt.getLineGroupId().getCurrentValue();
		CSPhysicalData phyData = getPhysicalByIndex(lgId);
		CardHandle cH = (CardHandle) phyData.getEntityHandle().getParentHandle();

		StringBuffer errMsg = new StringBuffer(64);
		errMsg.append("Pots side (slot/port): ");
		errMsg.append(cH.getCardId().getCurrentValueAsString());
		errMsg.append("/");
		errMsg.append(phyData.getIfTypePortId().getCurrentValueAsString());

		return errMsg.toString();
	}

	/**
	 * Does the same lookup as getPotsEndPtErrMsg, but adds the card id and then the port id as
	 * description tags and returns the same status object.
	 */
	protected OperationStatus updatePotsEndPtErrMsg(CSSubVoicePotsEndPointData potsEndPt, OperationStatus os)
			throws ZMSException {
		int lgId = potsEndPt.getLineGroupId().getCurrentValue();
		CSPhysicalData phyData = getPhysicalByIndex(lgId);
		CardHandle cH = (CardHandle) phyData.getEntityHandle().getParentHandle();

		os.addDescriptionTag(cH.getCardId().getCurrentValueAsString());
		os.addDescriptionTag(phyData.getIfTypePortId().getCurrentValueAsString());

		return os;
	}

	/**
	 * Creates an empty V52 endpoint under the connection's handle, using the connection's group id
	 * and 0. createSubVoiceConns clones it once per user port and fills in the IG name, address
	 * and user type.
	 */
	protected CSSubVoiceV52EndPointData createSubVoiceV52EndPoint(CSSubVoiceConnData subVoiceConn)
			throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createSubVoiceV52EndPoint() begin");

		CSSubVoiceV52EndPointData v52EndPt = null;

		SubVoiceConnHandle subVoiceConnHandle = (SubVoiceConnHandle) subVoiceConn.getEntityHandle();

		int group = subVoiceConnHandle.getGroupId().getCurrentValue();
		SubVoiceV52EndPointHandle v52EndPtHandle = new SubVoiceV52EndPointHandle(subVoiceConnHandle, group, 0);
		v52EndPt = new CSSubVoiceV52EndPointData(v52EndPtHandle);
		v52EndPt.createAllAttributes();

		Debug.trace("ConfigService", 3, "CSBulkPotsToV52BL.createSubVoiceV52EndPoint() end");

		return v52EndPt;
	}
}
