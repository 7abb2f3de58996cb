/*
 * Card business logic built on CSBLOper. It validates card add, modify and delete requests,
 * configures the device through the network service (nws), and writes results with sendToDs. Along
 * the way it builds or removes card groups, line groups, ATM cross connects and clock entries.
 * preAddOper and preModifyOper store each card's cardInserted, cardProvisionState and adminStatus
 * in per-key maps before any later step reads them, so that snapshot must run first. A modify
 * splits each card into two or three nws requests, keeps them in multiReqList, and merges the
 * replies. Subclasses supply the port list and the card grouping hooks.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.handles.CardGroupEntryHandle;
import com.dorvovan.zms.common.handles.CardGroupHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.cs.CsData.CSCardGroupData;
import com.dorvovan.zms.cs.CsData.CSCardGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * This base class is used by all card specific oper classes for common
 * functionality like creating/deleting physical interfaces from the device etc.
 */
public class CSCardBL extends CSBLOper {
    /**
     * Default constructor.
     *
     */
    public CSCardBL() {
        // Creates the three snapshot maps that saveOrigRequestCardInfo fills per request key.
        // verifyCardProvisionState, updatePortInfo, updateGenCardAttrs and handleCardStatusChanges
        // read them later, so they must exist before any hook runs.
        super();
        cardInsertedList = new HashMap();
        cardProvisionStateList = new HashMap();
        cardAdminStatusList = new HashMap();
	}

	/** 
	 * Init function to initialize our LL fault services
	 */
	protected void init(CommonRequest req)   throws ZMSException {
		// The base setup runs first, then the fault service is looked up. The network service is
		// created only when none is set yet, so an nws handle set earlier is kept.
		super.init(req);
		
		initFaultService();

                if (nws == null)
			initNetworkService();
	}

	/**
	 * Performs a validation check on the incoming request to ensure that the request is scopable,
	 * and that the provided handles are consistent with the information provided in the request
	 */
	protected void basicValidate() throws ZMSException {
		// Runs metadata range validation on each element while keeping redundantSlot out of it.
		// The attribute table is taken twice, redundantSlot is removed from one copy and that copy
		// is pushed back into the data for validation. The untouched copy and the saved slot are
		// then restored.
		Debug.trace("ConfigService", 3, "CSCardBLOper.basicValidate() begin");
		CSCardData data = null;
		BaseHandle handle = null;
		Hashtable reqAttrs = null;
		Hashtable reqAttrsOld = null;
		Hashtable metaHash = null;
		CommonRequestElement reqElem = null;
		OperationStatus status = null;
		int redSlot = 0;
		boolean attrExist = false;

		// Elements are validated in key order. The first failing element throws and leaves later
		// elements unvalidated.
		Iterator iter = request.getKeys();

		while (iter.hasNext()) {
			Integer ival = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(ival);
			data = (CSCardData) reqElem.getData();
			handle = reqElem.getHandle();
			attrExist = false;
			if (data != null) {
				// Two separate tables are built from the same data. reqAttrs is trimmed for
				// validation, and reqAttrsOld keeps the full set so it can be restored afterwards.
				reqAttrs = data.makeDataAttrList();
				reqAttrsOld = data.makeDataAttrList();
				// The redundant slot is remembered apart from the tables so it can be set again
				// after the restore. Without a value, attrExist stays false and nothing is
				// reapplied for this element.
				if (data.getRedundantSlot() != null) {
					redSlot = data.getRedundantSlot().getCurrentValue();
					attrExist = true;
				}
			}
	                // A missing handle fails the whole request at once. Its status is stored under
	                // this element's key before the throw, so the response shows which element
	                // failed.
	                if (handle == null) {
				status = new OperationStatus(OperationStatus.FAILURE, "COMMON_INVALID_HANDLE");
				response.setStatus(status, ival);
				Debug.trace("ConfigService", 1,
					  "Invalid handle: " + handle);
                throw new ZMSException(status);
			}
        	// The metadata table supplies the ranges that mdValidateRange checks the attributes
        	// against.
        	metaHash = getMetaDataTable(data);

	        if (reqAttrs == null || metaHash == null) {
	                      // no data or metadata
	            Debug.trace("ConfigService", 1,
		          "No data or no metadata for: " +
		          data.getObjectName() );
			    status = null;
     	            // A missing attribute table takes precedence over missing metadata, and each
     	            // gets its own error name. Only the metadata case adds the object name as a
     	            // description tag.
     	            if (reqAttrs == null)
		                status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATTR");
     	            else {
		                status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_METADATA");
	                        status.addDescriptionTag(data.getObjectName());
		   	    }
		   	    response.setStatus(status, ival);
				throw new ZMSException(status);
		   	} else {  // validate values
				// After redundantSlot is removed, the trimmed table is extracted back into the
				// data (second argument true). The validation below therefore runs on data rebuilt
				// from a table that lacks redundantSlot.
				reqAttrs.remove("redundantSlot");
						data.extractFromAttrList(reqAttrs, true);
                // The validation result replaces this key's response element. A non-OK status is
                // thrown right after, which ends the loop at the first bad element.
                CommonResponseElement resp =  CSBLOperUtil.mdValidateRange(reqElem, metaHash, request.getSession(), offline, request.getReqType());

				response.addCommonResponseElement(ival, resp);
				status = resp.getStatus();

				if (!CSBLOperUtil.isOk(resp))
				    throw new ZMSException(status);

				// Restores the full attribute set taken before validation, and then the saved
				// redundant slot. Later steps therefore work on the attributes as they were before
				// the trimmed extraction.
				data.extractFromAttrList(reqAttrsOld, true);
				// attrExist is reset for each element, so only a value found on this
				// element is re-applied.
				if (attrExist == true)
				    data.setRedundantSlot(redSlot);

			}
		}
		Debug.trace("ConfigService", 3, "CSCardBLOper.basicValidate() end: ");
	}

	/**
	 * Performs a validation check on the incoming request to ensure that the request is scopable,
	 * and that the provided handles are consistent with the information provided in the request.
	 * Before we delete the card we check that no bulk stats collections still refer to the
	 * physical, ATM logical or Vcl interfaces of the card.
	 */
	protected void deleteValidate()
		throws ZMSException  {
		// Base delete checks run first. Online, each card in provision state 2 must pass the admin
		// status and line redundancy checks. The first failure stops the loop, statuses are rolled
		// up, and a non-OK result throws before any bulk statistics check.
		super.deleteValidate();

		Debug.trace("ConfigService", 3, "CSCardBL.deleteValidate() begin");

		// Both phases need the device or current device-side records, so offline deletes skip them
		// entirely.
		if (!offline) {
			Iterator iter = request.getKeys();
			Integer key = null;
			OperationStatus os = null;
			CommonRequestElement reqElem = null;
			CSCardData cardData = null;

			while (iter.hasNext()) {
				key = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(key);
				cardData = (CSCardData) reqElem.getData();
				os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

				try {

					// get the card status and check for maintenance bits set
					if( cardData.getCardProvisionState().getCurrentValue() == 2 ) {
						// Only provision state 2 triggers these checks. checkForAdminStatus fails
						// when the device reports admin status 1.
						// checkLineRedundancyPairsProvisioned fails when either member of a
						// GponOlt_Physical redundancy pair sits in this card's slot.
						checkForAdminStatus(cardData, key);
					    // check on all redundant pair to make sure they are not provisioned on other cards
                	    checkLineRedundancyPairsProvisioned(cardData);
					}
					
				} catch(ZMSException zmsExp) {
					// A ZMSException becomes this key's failure status instead of propagating, so
					// its error name reaches the response before the rollup. Any other exception
					// is wrapped through expHandler under CS_GET_CARD_ADMIN_STATUS_FAILED and
					// thrown at once.
					os = new OperationStatus(OperationStatus.FAILURE, zmsExp.getErrorName());
				} catch(Exception exp) {
					Debug.katch("ConfigService", exp);
					OperationStatus tempOS = expHandler(exp, key, "CS_GET_CARD_ADMIN_STATUS_FAILED", "Failed to get the card admin status from the device");
					throw new ZMSException(tempOS);
				}
				response.setStatus(os, key);
				if (!CSBLOperUtil.isOk(os)) 
					break;
			}
			
			// The rollup turns the per-key statuses into the overall status. The check right after
			// throws that status if any key failed.
			response.rollupStatus();
			if (!CSBLOperUtil.isOk(response)) 
				throw new ZMSException(response.getOverallStatus());

			CSEntityData data = null;
			Integer next = null;
			CommonResponse lRsp1 = null;
			CommonResponseElement lRspElement1 = null;
			CSPhysicalData phy = null;
			CSATMLogicalData atmLogical = null;
			CSVclAtmEndPointData vclAtmEndPointData = null;
			BaseFilter filter = null;
			// Outside cssMode, each card is checked for bulk statistics collections that still
			// reference its interfaces. There are three passes: physicals, ATM logicals, then Vcl
			// ATM end points. A hit throws an error that names the kind of interface whose
			// collection must be deleted first.
			if (!cssMode) {
				iter = request.getKeys();
				while (iter.hasNext()){
					boolean nonDeviceRecordsExists = false;
					next = (Integer)iter.next();
					reqElem =
						request.getCommonRequestElement(next);
					data = (CSEntityData)reqElem.getData();
					// Only physicals with a non-zero line group id are listed. Their line group
					// ids form the set used to pick this card's logicals and end points out of the
					// device-wide lists below.
					lRsp1 = postListOperWithLgIdAsNonZero(data,
						"Physical");
					DeviceHandle devHandle = (DeviceHandle)
						data.getEntityHandle().getHandle("Device"); 
					Vector lineGroupIds = new Vector();
					if(lRsp1.size() > 0) {
						 // One BulkStatsCollection filter gets a statInstance element per physical
						 // ifIndex, so a single count query covers all listed physicals of the
						 // card.
						 filter = new BaseFilter("BulkStatsCollection");
						 Iterator lIter = lRsp1.getKeys();
						 while(lIter.hasNext()) {
							lRspElement1 = lRsp1.getCommonResponseElement(
								(Integer)lIter.next());
							phy=(CSPhysicalData)lRspElement1.getData();
							lineGroupIds.add(phy.getLineGroupId().getCurrentValueAsString());
							filter.setQueryElement("statInstance", phy.getIfIndex().getCurrentValueAsString(),
								"\t"); 
							nonDeviceRecordsExists = true;
						 }
						 // The count runs only when at least one physical added a query element,
						 // so an empty filter is never counted. The flag is then reset for the
						 // next pass.
						 if(nonDeviceRecordsExists) {
					 		if(getCount(devHandle.createData(), 
								filter) > 0)
								throw new ZMSException("CS_MUST_DELETE_PHYSICAL_BULK_STATS_COLLECTION");
						 }
						 nonDeviceRecordsExists = false;
					}
					// The ATM logical and Vcl end point lists are taken under device data from
					// createEmptyDeviceData, not under the card. That is why each entry is kept
					// only when its line group id is in lineGroupIds.
					CSDeviceData deviceData = createEmptyDeviceData(cardData);
			 		lRsp1 = postListOper((CSEntityData)deviceData,
						"ATM_Logical");
				 	if(lRsp1.size() > 0) {
					 	filter = new BaseFilter("BulkStatsCollection");
						Iterator lIter = lRsp1.getKeys();
					 	while(lIter.hasNext()) {
							lRspElement1 = lRsp1.getCommonResponseElement(
								(Integer)lIter.next());
					 		atmLogical = (CSATMLogicalData)lRspElement1.getData();
							String lgId = atmLogical.getLineGroupId().getCurrentValueAsString();
							// Example: with physicals in line groups 4 and 7, a logical in line
							// group 7 adds its ifIndex to the filter, while one in line group 9 is
							// skipped.
							if(lineGroupIds.contains(lgId)) {
								filter.setQueryElement("statInstance", atmLogical.getIfIndex().getCurrentValueAsString(),
									"\t"); 
								nonDeviceRecordsExists = true;
							}
						}
						if(nonDeviceRecordsExists) {
							if(getCount(devHandle.createData(), 
								filter) > 0)
								throw new ZMSException("CS_MUST_DELETE_LOGICAL_BULK_STATS_COLLECTION");
						}
						nonDeviceRecordsExists = false;
					}
					lRsp1 = postListOper((CSEntityData)deviceData,"Vcl_AtmEndPoint");
					if(lRsp1.size() > 0) {
					 	filter = new BaseFilter("BulkStatsCollection");
						Iterator lIter = lRsp1.getKeys();
					 	while(lIter.hasNext()) {
							lRspElement1 = lRsp1.getCommonResponseElement(
								(Integer)lIter.next());
					 		vclAtmEndPointData = (CSVclAtmEndPointData)lRspElement1.getData();
							String lgId = vclAtmEndPointData.getLineGroupId().getCurrentValueAsString();
							String logicalIndex = vclAtmEndPointData.getLogicalIfIndex().getCurrentValueAsString();
							if(lineGroupIds.contains(lgId)) {
								// End points are matched by their logical ifIndex followed by
								// ".%". For example, logical ifIndex 1200 adds the query value
								// "1200.%".
								filter.setQueryElement("statInstance", logicalIndex + ".%",
									"\u0010"); 
								nonDeviceRecordsExists = true;
							}
							if(nonDeviceRecordsExists) {
						 		if(getCount(devHandle.createData(), 
									filter) > 0)
									throw new ZMSException("CS_MUST_DELETE_VCL_BULK_STATS_COLLECTION");
							}
						}
					}
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBL.deleteValidate() end");
	}

	/**
	 * For a provisioned card, fetches the card admin status from the device and
	 * fails if it has not been changed to maintenance.
	 */
	protected void checkForAdminStatus(CSCardData cardData, Integer key) throws ZMSException {
		// Does nothing offline. For provision state 2 it asks the device for the admin status. A
		// value of 1 fails with CS_CHANGE_CARD_ADMIN_STATUS_TO_MAINT. A null answer, which
		// getCurrCardAdminStatus returns when the device is unreachable or replies without
		// success, passes.
		Debug.trace("ConfigService", 3, "CSCardBL.checkForAdminStatus() begin");
		if(!offline) {
			OperationStatus os = null;
			ZInteger currCardAdminStatus = null;
			try {
				if( cardData.getCardProvisionState().getCurrentValue() == 2 ) {
					try {
						currCardAdminStatus = getCurrCardAdminStatus(cardData);
					} catch(ZMSException zmsExp) {
						throw (zmsExp);
					}
					if(currCardAdminStatus !=  null && currCardAdminStatus.getCurrentValue() == 1) {
						os = new OperationStatus(OperationStatus.FAILURE, "CS_CHANGE_CARD_ADMIN_STATUS_TO_MAINT");
						throw new ZMSException(os);
					}
				}
			} catch(ZMSException zmsExp) {
				// ZMSExceptions, including the admin status failure above, are rethrown unchanged
				// so their error names survive. Anything else is turned into a status by
				// expHandler and thrown.
				throw (zmsExp);
			} catch(Exception exp) {
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, key, "CS_GET_CARD_ADMIN_STATUS_FAILED", "Failed to get the card admin status from the device...");
				throw new ZMSException(tempOS);
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBL.checkForAdminStatus() end");
	}

	/**
	 * Looks at the card for any atm logical records that is being used by an ATM vc cross conn. 
	 * If any are found, then an exception is thrown.
	 */
	protected void checkForATMCC(CSCardData cardData) throws ZMSException {
		// Lists every ATM VC cross connect on the device once. Then, for each physical of the
		// card, it takes the ATM logical and throws CS_MUST_DELETE_ATM_XCONN on the first logical
		// that appears at either end of a cross connect.
		Debug.trace("ConfigService", 3, "CSCardBL.checkForATMCC() begin");
		try {
			CSDeviceData deviceData = createEmptyDeviceData(cardData);
			// build filter for ATMVcCrossConn, list all atm vc cross connects on the device
			BaseFilter filter = new BaseFilter("ATMVcCrossConn");
			// The cross connect list is fetched once before the loop and reused for every
			// physical. The cost is one device-wide listing plus one logical lookup per physical.
			CommonResponse atmCrossConnListRsp = listChildren(deviceData, filter);
			// build filter for physicals, list all physicals for that card
			BaseFilter phyFilter = new BaseFilter("Physical");
			CommonResponse phyRsp = listChildren(cardData, phyFilter);
			// A failed or empty physical listing means nothing is checked, and the method returns
			// normally.
			if (CSBLOperUtil.isOk(phyRsp) && phyRsp.size() > 0) {
				CSPhysicalData phyData = null;
				CSATMLogicalData atmLogical = null;
				CommonResponseElement rspElem = null;
				Iterator iter1 = phyRsp.getKeys();
				Integer key = null;
				while(iter1.hasNext()) {
					key = (Integer) iter1.next();
					rspElem = phyRsp.getCommonResponseElement(key);
					phyData = (CSPhysicalData) rspElem.getData();
					atmLogical = getATMLogical(phyData);
					if (doesAnyAtmCCUseThisLogical(atmLogical, atmCrossConnListRsp)) {
						// The thrown status is read back from the response's overall status after
						// formulateMajorError has set the error.
						formulateMajorError("CS_MUST_DELETE_ATM_XCONN");
						throw new ZMSException(response.getOverallStatus());
					}
				}
			}
		} catch(ZMSException zmsExp) {
			throw zmsExp;
		} catch(Exception exp) {
			Debug.katch("ConfigService", exp);
			// ZMSExceptions keep their own error. Any other failure becomes
			// CS_CARD_ATM_XCONN_VERIFY_ERROR.
			throw new ZMSException("CS_CARD_ATM_XCONN_VERIFY_ERROR");
		}
		Debug.trace("ConfigService", 3, "CSCardBL.checkForATMCC() end");
	}

	/**
	 * Checks to see if the passed in logicalData is used in any card cross connect rec or not.
	 * @return boolean true if the logical data is associated with a atm vc cc 
	 */
    protected boolean doesAnyAtmCCUseThisLogical(CSATMLogicalData logData, CommonResponse atmCrossConnRsp) throws ZMSException {
		// Returns false without scanning when the logical or the cross connect response is null,
		// when the response is not OK, or when the logical's ifIndex string is null.
		Debug.trace("ConfigService", 3, "CSCardBL.doesAnyAtmCCUseThisLogical()...begin");
		boolean isUsed = false;
		Integer key = null;

		if (logData == null || atmCrossConnRsp == null || !CSBLOperUtil.isOk(atmCrossConnRsp)) {
			isUsed = false;
			Debug.trace("ConfigService", 3, "CSCardBL.doesAnyAtmCCUseThisLogical()...end");
			return isUsed;
		} 

		try {
			CommonResponseElement rspElem = null;		
			CSATMVcCrossConnData ccData = null;		
			String atmLogicalIfIndex = logData.getIfIndex().getCurrentValueAsString();
			if (atmLogicalIfIndex == null) {
				Debug.trace("ConfigService", 3, "CSCardBL.doesAnyAtmCCUseThisLogical()...end");
				return isUsed;
			} 
			Iterator iter = atmCrossConnRsp.getKeys();
			while (iter.hasNext()) {
				key = (Integer)iter.next();
				rspElem = atmCrossConnRsp.getCommonResponseElement(key);
				ccData = (CSATMVcCrossConnData)rspElem.getData();
				// A cross connect matches when its hi or low ifIndex equals the logical's ifIndex,
				// compared as strings. Example: logical ifIndex 305 matches a cross connect with
				// hi 12 and low 305. The first match ends the scan.
				if ((ccData.getHiIfIndex().getCurrentValueAsString()).equals(atmLogicalIfIndex) || 
					(ccData.getLowIfIndex().getCurrentValueAsString()).equals(atmLogicalIfIndex)) {
					Debug.trace("ConfigService", 3, "Found an ATM CC on the card. Cross Conn data is " + ccData);
					isUsed = true;
					break;
				}
			}
		} catch(Exception exp) {
			Debug.trace("ConfigService", 1,"Failed to get ATM Vc CrossConn...");
			Debug.katch("ConfigService", exp);
			// Any failure while reading the cross connect data is reported as
			// CS_CARD_GET_ATM_CC_ERROR instead of the underlying exception.
			throw new ZMSException("CS_CARD_GET_ATM_CC_ERROR");
		}
		Debug.trace("ConfigService", 3, "CSCardBL.doesAnyAtmCCUseThisLogical()...end");
		return isUsed;
	}

	/**
	 * Queries the device for the current card admin status.
	 */
	protected ZInteger getCurrCardAdminStatus(CSCardData card) throws ZMSException {
		ZInteger currCardAdminStatus = null;
		// Builds a fresh card object from the card's handle, with only adminStatus in its nws
		// list, and sends a GET_FROM_DEVICE request. On success it returns adminStatus from the
		// first reply element. It returns null when the send fails, the reply is empty, or the
		// reply status is not success.
		Debug.trace("ConfigService", 3, "CSCardBL.getCurrCardAdminStatus() begin");
		try {
			// get the current value for the card admin status from the NS			
			CSCardData tempCardData = (CSCardData)ZMSDataFactory.createDataByHandle(card.getHandle());
			tempCardData.createAllAttributes();
			// Current and old are set to -1 and -2 so the two values differ when the request is
			// sent. The result is read from the reply element, not from this object.
			tempCardData.getAdminStatus().setCurrentValue(-1);
			tempCardData.getAdminStatus().setOldValue(-2);
			Vector nwsList = new Vector();
			nwsList.add(new String("adminStatus"));
			tempCardData.setNwsAttrList(nwsList);

			
			NWSDeviceInfo deviceInfo = createDeviceInfo();
			NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);
			CommonResponse nwsRsp = null;
			CommonRequestElement reqElement = null;

			try {

				reqElement = new CommonRequestElement(tempCardData);
				nwsReq.addCommonRequestElement(reqElement);
				// A send failure is only logged and treated like a missing reply. The method then
				// returns null instead of throwing.
				nwsRsp = nws.sendRequest(nwsReq);

			} catch(Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 3, "Unable to talk to the device card...");
				nwsRsp = null;
			}
			if (nwsRsp != null && nwsRsp.size() > 0) {
				OperationStatus status = nwsRsp.getOverallStatus();
			
				if (status.getStatus() == OperationStatus.SUCCESS)
					currCardAdminStatus = ((CSCardData) nwsRsp.getCommonResponseElement(0).getData()).getAdminStatus();
			}

		} catch(Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 1,  "Error fetching current card admin status attr" + e);
				// Only failures outside the send, such as building the data object, reach this
				// catch and become CS_GET_CARD_ADMIN_STATUS_FAILED.
				throw(new ZMSException("CS_GET_CARD_ADMIN_STATUS_FAILED"));
		}
		Debug.trace("ConfigService", 3, "CSCardBL.getCurrCardAdminStatus() end");
		return currCardAdminStatus;
	}

	/**
	 * Performs a validation check on the incoming request to ensure that the request is scopable,
	 * and that the provided handles are consistent with the information provided in the request
	 */
	protected void modifyValidate()
		throws ZMSException  {
		// After the base checks, each card must carry a valid atmConfiguration. The first failure
		// is recorded through expHandler against its key and then thrown.
		super.modifyValidate();

		Debug.trace("ConfigService", 3, "CSCardBL.modifyValidate() begin");
		CommonRequestElement reqElem = null;
		CSCardData cardData = null;
		OperationStatus os = null;

		// The loop walks the response keys and reads the request element with the same key, so
		// both collections must use the same keys.
		Iterator iter = response.getKeys();
		Integer key = null;
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			// Each key starts as SUCCESS. Failures leave by throwing, so reaching setStatus means
			// the card passed.
			os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

			try {
				reqElem = request.getCommonRequestElement(key);
				cardData = (CSCardData) reqElem.getData();
				atmConfigurationValidate(cardData);
			} catch(ZMSException zmsExp) {
				expHandler(zmsExp,key,zmsExp.getErrorName(),zmsExp.getErrorDetails());
				throw zmsExp;
			} catch (Exception exp) {
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, key, "CS_INVALID_DATA", "Request contains invalid CSCardData");
				throw new ZMSException(tempOS);
			}

      		response.setStatus(os, key);
			if (!CSBLOperUtil.isOk(os))
				break;
		}

		response.rollupStatus();
		if (!CSBLOperUtil.isOk(response))
			throw new ZMSException(response.getOverallStatus());	

		Debug.trace("ConfigService", 3, "CSCardBL.modifyValidate() end");
	}

	/**
	 * Runs doAdditionalCleanup for every request element before the card itself is deleted. This
	 * removes card group entries, line groups, cross connects and clock source entries tied to the
	 * card. The first failure throws and skips later elements.
	 */
	protected void preDeleteOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.preDeleteOper(): begin");
		Iterator iter = request.getKeys();

        	while (iter.hasNext()) {
        		Integer ival = (Integer) iter.next();
			doAdditionalCleanup(ival);
		}
		Debug.trace("ConfigService", 3, "CSCardBL.preDeleteOper(): begin");
	}

    /**
     * Prepares each card for deletion on the device. A card in provision state 1 is first sent
     * sysCardSwEnable 2 on its own. The data is then left with rowStatus 6 as its only nws
     * attribute for the delete send that follows. Both steps happen only when the metadata table
     * has a rowStatus entry.
     */
    protected void nwsPreprocessDeleteOper() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() begin");
        CommonRequestElement reqElem = null;
        CSCardData data = null;
        try {
	        Iterator iter = request.getKeys();
            while (iter.hasNext()) {
                Integer next = (Integer) iter.next();
                reqElem = request.getCommonRequestElement(next);
                data = (CSCardData ) reqElem.getData();
				int provState = data.getCardProvisionState().getCurrentValue();

            	// process  the rowStatus attribute
            	Hashtable mdHT = getMetaDataTable(data);
            	DSMetaData md = (DSMetaData) mdHT.get("rowStatus");

            	if (md != null) {
                      // destroy the card in NS
                      Vector nwsList = new Vector(1);

					  // sendToNws sends the sysCardSwEnable change at once, before rowStatus is
					  // set. The device therefore receives the two changes in separate requests.
					  if (provState == 1) {
	                      data.setCardSwEnable(2);
	                      nwsList.addElement("sysCardSwEnable");
	                      data.setNwsAttrList(nwsList);
	                      sendToNws();
					  }

                      // A new vector replaces the earlier one, so the later delete send carries
                      // rowStatus alone.
                      nwsList = new Vector(1);
                      data.setRowStatus(6);
                      nwsList.addElement("rowStatus");
                      data.setNwsAttrList(nwsList);
                }
            }
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            // Any failure, including a missing metadata table, is reported as CS_METADATA_ERROR
            // with the exception text and then thrown.
            formulateMajorError("CS_METADATA_ERROR", e.toString());
			throw new ZMSException(response.getOverallStatus());
        }

        Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() end");
    }

	/**
	 * Performs a validation check on the incoming request to ensure that the request is scopable,
	 * and that the provided handles are consistent with the information provided in the request
	 */
	protected void addValidate()
		throws ZMSException  {
		// For each card after the base checks: atmConfiguration must be valid, a software file
		// name must be given or a default found, and the card's slot span must fit on its shelf.
		// The slot failures and thrown errors stop the request. A missing default name is recorded
		// as this key's status and breaks the loop.
		super.addValidate();

		Debug.trace("ConfigService", 3, "CSCardBL.addValidate() begin");
		CommonRequestElement reqElem = null;
		CSCardData cardData = null;
		ZString cardSwFileName = null;
		ZInteger slotsRequired = null;
		ZInteger slotIndex = null;
		OperationStatus os = null;
		OperationStatus tempOS = null;
		ShelfHandle shelfHandle = null;
		int cardNumSlots = 0;
		int currentSlot = 0;
		int slotsOnShelf = 0;

		Iterator iter = response.getKeys();
		Integer key = null;
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

			try {
				reqElem = request.getCommonRequestElement(key);
				cardData = (CSCardData) reqElem.getData();
				cardSwFileName = cardData.getCardSpecificSwFileName();
				atmConfigurationValidate(cardData);
				// A null or empty cardSpecificSwFileName triggers a default lookup by card
				// software type. The name found is only checked, not stored into the card. A null
				// result fails this key with CS_CARD_SW_FILENAME_MISSING, which breaks out before
				// the slot check.
				if (cardSwFileName == null ||
					cardSwFileName.getCurrentValue().equals("")) { // card file name not specified in req
							      // get a default file name
				    	String defCardSwFileName = null;
					defCardSwFileName = getDefaultCardSwFileName(cardData.getCardSwType().getCurrentValue(), cardData);
					if (defCardSwFileName == null) {
					    os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_SW_FILENAME_MISSING");
					}
				}
			} catch(ZMSException zmsExp) {
				// The error is stored against this key by expHandler before being rethrown, so the
				// response shows which element failed.
				expHandler(zmsExp,key,zmsExp.getErrorName(),zmsExp.getErrorDetails());
				throw zmsExp;
			} catch (Exception exp) {
				Debug.katch("ConfigService", exp);
				tempOS = expHandler(exp, key, "CS_INVALID_DATA", "Request contains invalid CSCardData");
				throw new ZMSException(tempOS);
			}

      		response.setStatus(os, key);
				if (!CSBLOperUtil.isOk(os))
					break;

            // Both slot attributes are required because the span check needs the first slot and
            // the slot count.
            slotsRequired = cardData.getSlotsRequired();
            slotIndex = cardData.getSlotIndex();
            if ( slotsRequired == null || slotIndex == null ) {
				StringBuffer buf = new StringBuffer();
				buf.append("Request contains invalid CSCardData.  Both ");
				buf.append("slotsRequired and slotIndex must be set.");
				Debug.trace("ConfigService", 1, buf.toString());
                tempOS = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_DATA_INVALID_SLOT_INFO_ERROR");
				response.setStatus(tempOS, key);
                throw new ZMSException(tempOS);
            }
            cardNumSlots    = slotsRequired.getCurrentValue();
            currentSlot = slotIndex.getCurrentValue();
            shelfHandle = (ShelfHandle)((CardHandle)cardData.getHandle()).getParentHandle();

          	// The shelf's slot count is read once, for the first element, and later elements reuse
          	// it. It is read again only while the stored count is 0.
          	if ( slotsOnShelf == 0 )
            	slotsOnShelf = getNumSlotsOnShelf(shelfHandle);
            // The last slot a card uses is currentSlot + slotsRequired - 1. Example: a two-slot
            // card in slot 17 ends at 18 and fits an 18-slot shelf. Placed in slot 18 it would end
            // at 19 and fail with CS_SLOT_NOT_EXIST.
            if ( cardNumSlots + currentSlot - 1 > slotsOnShelf) {
                Debug.trace("ConfigService", 1, "Cannot add card. Slot not existent");
				tempOS = new OperationStatus(OperationStatus.FAILURE, "CS_SLOT_NOT_EXIST");
				response.setStatus(tempOS, key);
				throw new ZMSException(tempOS);
			}
            Debug.trace("ConfigService", 1, "Checked slot for card : no of slots "
                  +cardNumSlots+" current "+currentSlot);
			response.setStatus(os, key);
				if (!CSBLOperUtil.isOk(os))
					break;
		}

		response.rollupStatus();
		if (!CSBLOperUtil.isOk(response))
			throw new ZMSException(response.getOverallStatus());	

		Debug.trace("ConfigService", 3, "CSCardBL.addValidate() end");
	}

	/**
	 * This method returns the number of slots on the parent shelf of the current card.
	 * @param shelfHandle shelf handle 
	 * @returns int number of slots on the parent shelf
	 * @throws ZMSException
	 */
	private int getNumSlotsOnShelf(ShelfHandle shelfHandle)
	 throws ZMSException {
        // Reads the shelf from the data store and returns its numSlots. Any exception on the way
        // becomes CS_CARD_GET_NUM_SLOTS_ERROR.
        CSShelfData shelfData = null;
        int numSlotsOnShelf = 0;
        try {
            shelfData = (CSShelfData)getCSEntityFromDs(shelfHandle);
            numSlotsOnShelf = shelfData.getNumSlots().getCurrentValue();
        } catch(Exception exp) {
            Debug.trace("ConfigService", 1, "Could not get number of slots for current card");
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_CARD_GET_NUM_SLOTS_ERROR");
        }
        return numSlotsOnShelf;
	}
    /**
     * First queries the CardDefault table by device id and software card type and takes the file
     * name of the first row. Then, when online or when the requester is CSS, the value read from
     * the device overwrites it. The database value is therefore returned only for offline non-CSS
     * requests.
     */
    protected String getDefaultCardSwFileName(int cardSwType, CSCardData card) throws ZMSException {

		String defCardSwFileName = null;
    	// Look up the default in the database; when online (or for CSS)
                // the value from the device is used instead.
		DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getParentHandle().
                    getParentHandle();
		int id = dev.getDeviceId().getCurrentValue();
		BaseFilter filter = new BaseFilter("CardDefault");
		filter.setQueryElement("Device_Id", Integer.toString(id));
		filter.setQueryElement("softwareCardType", Integer.toString(cardSwType));
		CommonResponse resp = getViaFilter(filter);
		// A non-OK database reply is only logged. The size check below still decides whether a row
		// is used.
		if (!CSBLOperUtil.isOk(resp)) {
			Debug.trace("ConfigService", 3, "Could not locate the CardDefault in" +
					" the DB for card type:"+cardSwType);
		}
		if (resp.size() > 0) {
			Iterator list = resp.getKeys();
			Integer next = (Integer) list.next();
			CommonResponseElement rspElem =
			resp.getCommonResponseElement(next);
			CSCardDefaultData data = (CSCardDefaultData)rspElem.getData();
			defCardSwFileName = data.getCardSwFileName().getCurrentValue();
		}

		// The device result replaces the database one even when it is null, which
		// getDefCardSwFileNameFromDev returns when the device reply is not a success.
		if (!offline || request.getRequestingServiceType().equals("CSS")) {
			defCardSwFileName = getDefCardSwFileNameFromDev(cardSwType, card);
		}

		return defCardSwFileName;
	}

    /**
     * Asks the device for a card type's default software file name. It sends a CardDefault object
     * with indexes -1 and -1 and only cardSwFileName in its nws list. It returns the reply's file
     * name on success and null on a non-success status, and throws on any error.
     */
    protected String getDefCardSwFileNameFromDev(int cardSwType, CSCardData card) throws ZMSException {

	String defCardSwFileName = null;
	try {
		CardDefaultHandle cardDefHandle = new CardDefaultHandle(
                                (DeviceHandle)card.getEntityHandle().getParentHandle().getParentHandle(),
						-1, -1);
		CSCardDefaultData defCardData = new CSCardDefaultData(cardDefHandle);
		defCardData.createAllAttributes();
		defCardData.setSoftwareCardType(cardSwType);
		// Appending "ZZZ" gives the attribute an old value that cannot equal its current value,
		// the same differing-values setup getCurrCardAdminStatus uses with -1 and -2.
		defCardData.getCardSwFileName().setOldValue(defCardData.getCardSwFileName().getCurrentValue() + "ZZZ");
		Vector nwsList = new Vector();
		nwsList.add(new String("cardSwFileName"));
		defCardData.setNwsAttrList(nwsList);

		NWSDeviceInfo deviceInfo = createDeviceInfo();
		NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);
		CommonResponse nwsRsp = null;
		CommonRequestElement reqElement = null;

		try {

			reqElement = new CommonRequestElement(defCardData);
			nwsReq.addCommonRequestElement(reqElement);
			nwsRsp = nws.sendRequest(nwsReq);

		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1,  "Error fetching card attr" + e);
			// A send failure throws at once, unlike getCurrCardAdminStatus, which returns null.
			// The outer catch then replaces this error with CS_CARD_GET_SW_FILENAME_ERROR, so
			// callers only see that name.
			throw(new ZMSException("CS_GET_DEF_CARD_SW_FILENAME_FAILED"));
		}
    		// The overall status alone decides the result. On success the file name comes from
    		// reply element 0.
    		OperationStatus status = nwsRsp.getOverallStatus();

		if (status.getStatus() != OperationStatus.SUCCESS)
			defCardSwFileName = null;
		else
			defCardSwFileName =
			((CSCardDefaultData) nwsRsp.getCommonResponseElement(0).getData()).getCardSwFileName().getCurrentValue();

    	} catch (Exception e) {
		Debug.trace("ConfigService", 1,  "Error fetching default card sw filename attr");
		Debug.katch("ConfigService", e);
		throw(new ZMSException("CS_CARD_GET_SW_FILENAME_ERROR"));
	}
	return defCardSwFileName;
    }

	/**
	 * Order matters. Card status is fetched from the monitoring service first, then the three
	 * per-key maps are filled. Only then does verifyCardProvisionState read those maps, and it may
	 * lower the provision state.
	 */
	protected void preAddOper() throws ZMSException {
		fetchCardStatus();
		saveOrigRequestCardInfo();
        verifyCardProvisionState();
	}

    /**
     * After the base builds each card's nws attribute list, removeUnwantedCardAttrs strips the
     * attributes that must not be sent on an add.
     */
    protected void nwsPreprocessAddOper() throws ZMSException {
        super.nwsPreprocessAddOper();
        removeUnwantedCardAttrs();
	}

    /**
     * Copies each nws element into the operation response. For deletes, a COMMON_PARTIAL element
     * under an NWS_INCONSISTENT_NAME_ERROR overall status is rewritten to success. A non-OK
     * rolled-up status then throws. For an add, NWS_GENERAL_ERROR is reported as
     * CS_RECENT_DELETE_RE_ADD_ERROR.
     */
    protected void processNwsResponse(CommonResponse rsp) throws ZMSException {
 		Debug.trace("ConfigService", 3, "CSCardBL.processNwsResponse() begin");

	    // A null reply fails the whole operation with CS_NWS_NULL_RESPONSE, stored as the overall
	    // status and thrown.
	    if (rsp == null) {
 		OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_NULL_RESPONSE");
		response.setOverallStatus(status);
		throw(new ZMSException(status));
	    }
		Iterator iter = rsp.getKeys();

		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CommonResponseElement nwsElem = rsp.getCommonResponseElement(key);		

			// delete request
			if (request.getReqType() == ZMSRequestTypes.DELETE) {
				OperationStatus status = nwsElem.getStatus();
				OperationStatus ovStatus = rsp.getOverallStatus();

				// Both the element status and the overall status are rewritten, and rowStatus is
				// dropped from the element's error list. That way neither the copied element nor
				// the rollup below fails on this combination.
				if (status.getErrorName().equals("COMMON_PARTIAL") &&
					 ovStatus.getErrorName().equals("NWS_INCONSISTENT_NAME_ERROR")) {
				   // in case of delete card, we may have already destroyed the physical
				   // records in the DS, and we may have destroyed the vcl records, etc,
				   // so we cannot chk for dependencies.
				   status.setStatus(OperationStatus.SUCCESS);
				   status.setErrorName("COMMON_SUCCESS");
				   ovStatus.setStatus(OperationStatus.SUCCESS);
				   ovStatus.setErrorName("COMMON_SUCCESS");
				   nwsElem.getErrAttrList().remove("rowStatus");
				}
			}
			CSBLOperUtil.updateOverallResponseElement(key, nwsElem, response);
		}

		// The rollup runs after the rewrite, so a forgiven delete counts as success when the
		// overall status is checked.
		rsp.rollupStatus();
		OperationStatus opStat = rsp.getOverallStatus();
		if (!CSBLOperUtil.isOk(opStat)) {
          		// Only this add-time error name is translated. Every other failure is copied into
          		// the response's overall status unchanged and thrown.
          		if ((request.getReqType() == ZMSRequestTypes.ADD) &&
					(opStat.getErrorName().equals("NWS_GENERAL_ERROR"))) {
				OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_RECENT_DELETE_RE_ADD_ERROR");
				response.setOverallStatus(status);
				throw(new ZMSException(status));
          		}
			Debug.trace("ConfigService", 1,  " NWS reports non successful status: " + opStat);
			response.setOverallStatus(opStat);
        	    	throw(new ZMSException(opStat));
		}
 		Debug.trace("ConfigService", 3, "CSCardBL.processNwsResponse() end");
    }

    /**
     * Same null check, rollup and error translation as processNwsResponse, but without the delete
     * rewrite. Each element is copied by updateMergedOverallResponseElement, which also replaces
     * the element's data.
     */
    protected void processMergedNwsResponse(CommonResponse rsp) throws ZMSException {
 		Debug.trace("ConfigService", 3, "CSCardBL.processMergedNwsResponse() begin");

	    if (rsp == null) {
 		OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_NULL_RESPONSE");
		response.setOverallStatus(status);
		throw(new ZMSException(status));
	    }
		Iterator iter = rsp.getKeys();

		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			CommonResponseElement nwsElem = rsp.getCommonResponseElement(key);		

			updateMergedOverallResponseElement(key, nwsElem, response);
		}

		rsp.rollupStatus();
		OperationStatus opStat = rsp.getOverallStatus();
		if (!CSBLOperUtil.isOk(opStat)) {
          		if ((request.getReqType() == ZMSRequestTypes.ADD) &&
					(opStat.getErrorName().equals("NWS_GENERAL_ERROR"))) {
				OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_RECENT_DELETE_RE_ADD_ERROR");
				response.setOverallStatus(status);
				throw(new ZMSException(status));
          		}
			Debug.trace("ConfigService", 1,  " NWS reports non successful status: " + opStat);
			response.setOverallStatus(opStat);
        	    	throw(new ZMSException(opStat));
		}
 		Debug.trace("ConfigService", 3, "CSCardBL.processMergedNwsResponse() end");
    }

    /**
     * Overwrites the status, error attribute list and data of the response element that has the
     * same key. A key missing from the operation response is skipped without error.
     */
    protected void updateMergedOverallResponseElement(Integer key, 
											   CommonResponseElement rspElement,
                                               CommonResponse response) {
		Debug.trace("ConfigService", 3, "CSCardBL.updateMergedOverallResponseElement() begin");
		CommonResponseElement overallRespElem = null;
		overallRespElem = response.getCommonResponseElement(key);		
		OperationStatus os = rspElement.getStatus();

		if ( overallRespElem != null) {
	            overallRespElem.setStatus(os);

			// the attribute key names that fail in NWS, if any.
			overallRespElem.setErrAttrList(rspElement.getErrAttrList());

			BaseData nwsData = rspElement.getData();
			overallRespElem.setData(nwsData);
		}
		Debug.trace("ConfigService", 3, "CSCardBL.updateMergedOverallResponseElement() end");
	}

    /**
     * Builds, for each card, an array of nws configure requests and stores it in multiReqList
     * under the request key. Index 0 carries the card's changed attributes without rowStatus,
     * index 1 the separated aug attributes, and, when a reboot is needed, index 2 a reboot
     * request. The software running version of both parts is set from devVers.
     */
    protected void nwsPreprocessModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.nwsPreprocessModifyOper() begin");
		// Sized at one entry per element plus one, with load factor 1.0, so putting one array per
		// key never makes the table grow.
		multiReqList = new Hashtable(request.size() + 1, 1.0F);
		NWSRequest[] reqList = null;
		CommonRequestElement reqElem = null;
		CommonRequestElement reqElem2 = null;
		CommonRequestElement reqElem3 = null;
		CSCardData data = null;
		CSCardData augData = null;
		CSCardData rebootData = null;
		Hashtable changedHT = null;
		Hashtable augHT = null;
		Hashtable rebootHT = null;

		NWSDeviceInfo deviceInfo = createDeviceInfo();
		ZInteger adminStatus = null;
		StringTokenizer tokenizer = null;
		String versionNumber = null;
		boolean cardReboot = false;
		DeviceHandle deviceHandle = null;

        Iterator iter = request.getKeys();
        while (iter.hasNext()) {
            Integer next = (Integer) iter.next();
            reqElem = request.getCommonRequestElement(next);
            data = (CSCardData) reqElem.getData();

			try {
        		// For BAN and MALC devices, devVers comes from the request's swRunningVersion, or
        		// else from getCardVersion on data for the device. For other device types devVers
        		// keeps its earlier value. Any error here is ignored because the version is
        		// optional.
        		deviceHandle =
        			(DeviceHandle) data.getEntityHandle().getHandle("Device");
				if ((ZMSObjectTypes.isBANDevice(deviceHandle)) ||
						(ZMSObjectTypes.isMALCDevice(deviceHandle))) {
					if (data.getSwRunningVersion() != null)
						devVers = data.getSwRunningVersion().getCurrentValue();
					if ( devVers == null || devVers.length() == 0) {
						BaseData devData =
							ZMSDataFactory.createDataByHandle(deviceHandle);
						devVers = getCardVersion((CSEntityData)devData
            ).getCurrentValue();
					}
				}
				// The running version is set, and its old value is set to the same devVers, before
				// makeModifiedAttrList builds the change tables below.
				data.setSwRunningVersion(devVers);
				ZString swVers = data.getSwRunningVersion();
				swVers.setOldValue(devVers);	
			} catch (Exception e) {
				// the software version is optional here
			}

			// cardReboot is reset for every card, so one card's reboot decision does not carry
			// into the next card's array.
			cardReboot = false;
			adminStatus = data.getAdminStatus();
			// The cardReboot attribute is used only when adminStatus changed to 5 and devVers is
			// set and at least ZMSDeviceVersions.VERSION_1_6_2. Otherwise a reboot stays in
			// adminStatus, as the trace messages state.
			if (adminStatus != null && adminStatus.hasChanged() &&
                adminStatus.getCurrentValue() == 5 && devVers != null){
                // Only the last whitespace-separated token of devVers is compared. For "a b c" the
                // compared token is "c". If the tokenizer finds no token while versionNumber is
                // still null, the whole string is used.
                tokenizer = new StringTokenizer(devVers);
                while (tokenizer.hasMoreTokens())
                {
                        versionNumber = tokenizer.nextToken();
                }
                if (versionNumber == null)
                        versionNumber = devVers;
				VersionString versionString = new VersionString(versionNumber);
				if(versionString.compareTo(ZMSDeviceVersions.VERSION_1_6_2) >= 0){
                cardReboot = true;
                Debug.trace("ConfigService", 3, "Card version is " + versionNumber + ", using cardReboot attribute to slot reboot");
				}else{
					Debug.trace("ConfigService", 3, "Card version is " + versionNumber + ", using cardAdminStatus attribute to slot reboot");	
				}
			}
			// cardReboot is reset for each card, so only a card that sets it gets a
			// three-element array.
			if(cardReboot)
			{
                // A reboot adds a third slot to the array. defaultModifyMultiNS checks the length
                // to decide whether to send it.
                reqList = new NWSRequest[3];
			}else{
				reqList = new NWSRequest[2];
			}
            reqList[0] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), deviceInfo);
			reqList[1] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), deviceInfo);

			// separateAugData splits the aug attributes into their own card object. Each part then
			// gets its own modified attribute table and its own request.
			augData = data.separateAugData();
			augHT = augData.makeModifiedAttrList();

			// rowStatus is removed so a modify never changes the row's status on the device.
			changedHT = data.makeModifiedAttrList();
			// rowStatus is not sent in the modify request
			changedHT.remove("rowStatus");

			if (cardReboot) {
				 reqList[2] = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), deviceInfo);
            	 rebootData = data.createRebootData();
           	  	 rebootData.setCardReboot(1);
           	     rebootHT = rebootData.makeModifiedAttrList();
				 // adminStatus is removed from the aug table when rebooting, so the reboot is
				 // requested only through the cardReboot attribute of the third request.
				 augHT.remove("adminStatus");
				 createNwsAttrList(rebootHT, rebootData, true);
				 reqElem3 = new CommonRequestElement(rebootData);
            	 reqList[2].addCommonRequestElement(next, reqElem3);
			}

			// Each nws attribute list is built from its own table, so the main request and the aug
			// request each send only their own changed attributes.
			createNwsAttrList(changedHT, data, true);
			createNwsAttrList(augHT, augData, true);
			augData.setSwRunningVersion(devVers);
			ZString swVers = augData.getSwRunningVersion();
			swVers.setOldValue(devVers);
			reqElem = new CommonRequestElement(data);
            reqList[0].addCommonRequestElement(next, reqElem);

			reqElem2 = new CommonRequestElement(augData);
            reqList[1].addCommonRequestElement(next, reqElem2);

			// Stored under the request key. sendModifyToNws later walks every stored array. The
			// table is rebuilt on each call, so arrays from an earlier modify do not remain.
			multiReqList.put(next, reqList);
        }
		Debug.trace("ConfigService", 3, "CSCardBL.nwsPreprocessModifyOper() end");
	}

	/**
	 * Fills the snapshot maps before verifyCardProvisionState reads them. updateVpiState then sets
	 * vpiState to 1 for cards whose admin status is being set to 5.
	 */
	protected void preModifyOper() throws ZMSException {
        saveOrigRequestCardInfo();
		verifyCardProvisionState();
        updateVpiState();
	}

	/**
	 * The data store is modified before the device. The device step runs only online and uses the
	 * request split built by nwsPreprocessModifyOper.
	 */
	protected void defaultModifyOper() throws ZMSException {
		preModifyOper();
		sendToDs(ZMSRequestTypes.MODIFY);

		if (!offline) {
			nwsPreprocessModifyOper();
			sendModifyToNws();
		}
	}

    /**
     * For each card whose request adminStatus is 5, a vpiState that is present and not already 1
     * is set to 1. Cards lacking either attribute are left alone, and this method never fails.
     */
    protected void updateVpiState() {
        CommonRequestElement elem = null;
        CSCardData data = null;
        Integer key = null;
        ZInteger zadmin = null;
        ZInteger zvpiState = null;

        Iterator iter = request.getKeys();
		while(iter.hasNext()) {
            key = (Integer)iter.next();
            elem = request.getCommonRequestElement(key);
            data = (CSCardData)elem.getData();
            zadmin = data.getAdminStatus();

            if (zadmin != null) {
                if (5 == zadmin.getCurrentValue()) {
                    zvpiState = data.getVpiState();

                    if (zvpiState != null) {
                        if (1 != zvpiState.getCurrentValue()) {
                            Debug.trace("ConfigService", 3, "  Updating vpiState to CLEAR");
                            zvpiState.setCurrentValue(1);
                        }
                    }
                }
            }
		}
    }

    /**
     * Sends each card's request array in turn. The order across cards follows the Hashtable's
     * enumeration, not the order of the request keys.
     */
    public void sendModifyToNws() throws ZMSException {
        NWSRequest[] reqList = null;
        for (Enumeration e = multiReqList.elements() ; e.hasMoreElements() ;) {
            reqList = (NWSRequest[]) e.nextElement();
            defaultModifyMultiNS(reqList);
        }
    }

    /**
     * Sends the first two requests only when their data has a non-empty nws list. It then sends
     * the optional reboot request with its own status check. Finally it merges the first two
     * replies and applies one of them to the operation response.
     */
    public void defaultModifyMultiNS(NWSRequest[] reqList) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBLOper.defaultModifyMultiNSDS() begin");

		// A null array fails by editing the current overall status in place to COMMON_FAILURE and
		// throwing it.
		if (reqList == null) {
			Debug.trace("CommonService", 1,
				  "NS request list is null - cannot proceed...");
			OperationStatus status = response.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("COMMON_FAILURE");

			throw(new ZMSException(status));
		}

        CommonResponse firstResp = null;
        // Each request's data is read from element 0. An empty nws list means nothing changed for
        // that part, so no request is sent for it.
        Vector nwsAttrList = ((CSEntityData)reqList[0].getCommonRequestElement(0).getData()).getNwsAttrList();

		if (nwsAttrList != null && nwsAttrList.size() > 0) {
	        firstResp = sendToNwS(reqList[0]);
		}

        CommonResponse secondResp = null;
		nwsAttrList = ((CSEntityData)reqList[1].
				getCommonRequestElement(0).getData()).getNwsAttrList();

		if (nwsAttrList != null && nwsAttrList.size() > 0)
            secondResp = sendToNwS(reqList[1]);

		// The reboot reply is checked at once with processNwsResponse. A failed reboot therefore
		// throws before the first two replies are merged.
		if(reqList.length > 2){
			CommonResponse thirdResp = null;
			nwsAttrList = ((CSEntityData)reqList[2].getCommonRequestElement(0).getData()).getNwsAttrList();
			
            if (nwsAttrList != null && nwsAttrList.size() > 0){
				thirdResp = sendToNwS(reqList[2]);
				processNwsResponse(thirdResp);
			}
		}

		// Both replies exist: for each key, the first reply's attributes are copied into the
		// second reply's data, and only the second reply is applied. It thus carries the values of
		// both parts.
		if (firstResp != null && secondResp != null) {
			Iterator iter = secondResp.getKeys();
			CommonResponseElement tmpfirstResp = null;
			CommonResponseElement tmpsecondResp = null;

			while (iter.hasNext()) {
				Integer ival = (Integer) iter.next();
				tmpfirstResp = firstResp.getCommonResponseElement(ival);
				CSEntityData firstData = (CSEntityData) tmpfirstResp.getData();
				Hashtable ht = firstData.makeDataAttrList();
				tmpsecondResp = secondResp.getCommonResponseElement(ival);
				CSEntityData secondData = (CSEntityData) tmpsecondResp.getData();
				secondData.extractFromAttrList(ht, false);
			}
			processMergedNwsResponse(secondResp);
		}
		else if (firstResp == null && secondResp != null) {
			// Only the aug part was sent, so the main request's own data stands in for the missing
			// first reply before the merge.
			Iterator iter = secondResp.getKeys();
			CommonResponseElement tmpsecondResp = null;
			CSEntityData data = null;

			while (iter.hasNext()) {
				Integer ival = (Integer) iter.next();

				data = (CSEntityData) reqList[0].getCommonRequestElement(0).getData();
				Hashtable ht = data.makeDataAttrList();
				tmpsecondResp = secondResp.getCommonResponseElement(ival);
				CSEntityData secondData = (CSEntityData) tmpsecondResp.getData();
				secondData.extractFromAttrList(ht, false);
			}
			processMergedNwsResponse(secondResp);
		}
		else if (firstResp != null && secondResp == null) {
			// Only the main part was sent, so the aug request's own data is merged into the first
			// reply, which is then applied.
			Iterator iter = firstResp.getKeys();
			CommonResponseElement tmpfirstResp = null;
			CSEntityData data = null;

			while (iter.hasNext()) {
				Integer ival = (Integer) iter.next();

				data = (CSEntityData) reqList[1].getCommonRequestElement(0).getData();
				Hashtable ht = data.makeDataAttrList();
				tmpfirstResp = firstResp.getCommonResponseElement(ival);
				CSEntityData firstData = (CSEntityData) tmpfirstResp.getData();
				firstData.extractFromAttrList(ht, false);
			}
			processMergedNwsResponse(firstResp);
		}
		else {	
			// Neither part was sent. The aug data is folded into the main request data and nothing
			// is applied to the response.
			CSEntityData data = (CSEntityData) reqList[0].getCommonRequestElement(0).getData();
			CSEntityData augData = (CSEntityData) reqList[1].getCommonRequestElement(0).getData();
			data.extractFromAttrList(augData.makeDataAttrList(), false);
		}
		Debug.trace("ConfigService", 3, "CSBLOper.defaultAddMultiNSDS() end");
    }

    /**
     * Ports are handled first. If updatePortInfo throws, rebootCard never runs, so a card whose
     * ports failed is not rebooted.
     */
    protected void processAddRelatives() throws ZMSException {
		updatePortInfo();
		rebootCard();
	}

	/**
	 * Runs only online, for non-CSS requests whose first element is BAN data. It asks the
	 * monitoring service for the CardOper attribute of every card in one GET and stores each
	 * answer as the card's status. A null or failed reply leaves statuses unset without error. An
	 * exception fails with CS_CARD_STATUS_FETCH_ERROR.
	 */
	protected void fetchCardStatus() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.fetchCardStatus()...begin");
		if ((!offline) &&
			(!request.getRequestingServiceType().equals("CSS")) &&
			(request.size() > 0) &&
			(TypeUtils.isBAN(request.getCommonRequestElement(0).getData()))) {
			CSCardData card = null;
			CommonRequestElement reqElement = null;
			Integer key = null;
			OperationStatus os = null;
			try {
				CommonRequest req = new CommonRequest();
				Hashtable cardMap = new Hashtable(request.size());
				String msAttrName = "CardOper";
				ZString attr = new ZString(msAttrName);
				req.setReqType(ZMSRequestTypes.GET);
				MSData data = null;
				Hashtable ht = null;
				Iterator iter = request.getKeys();
				while (iter.hasNext()) {
					key = (Integer) iter.next();
					reqElement = request.
						getCommonRequestElement(key);
					card = (CSCardData) reqElement.getData();
					// cardMap is keyed by entity handle, so each reply is matched back to its card
					// by handle rather than by position.
					cardMap.put(card.getEntityHandle(), card);
					ht = new Hashtable(1);
					ht.put(msAttrName, attr);
					data = new MSData(card.getEntityHandle(), ht);
					req.addCommonRequestElement(new CommonRequestElement(data));
				}
				String status = null;
				// The monitoring service is set up only when this branch runs, so offline and CSS
				// requests never create it.
				initMonitoringService();
				CommonResponse rsp = ms.get(req);
				if (rsp != null && 
						rsp.getOverallStatus().getStatus()==OperationStatus.SUCCESS) {
					Iterator iter1 = rsp.getKeys();
					while (iter1.hasNext()) {
						key = (Integer) iter1.next();
						data = (MSData) rsp.getCommonResponseElement(key).
							getData();
						status = data.getAttrValue(msAttrName);
						card = (CSCardData) cardMap.get(data.getEntityHandle());
						card.setCardStatus(status);
					}
				}
			} catch (Exception e) {
				Debug.trace("ConfigService", 1, "Error while trying to fetch card status " + e);
				Debug.katch("ConfigService", e);
				os = new OperationStatus(OperationStatus.FAILURE,
					"CS_CARD_STATUS_FETCH_ERROR");
				throw new ZMSException(os);
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBL.fetchCardStatus()...end");
	}

    /**
     * Same online, non-CSS, BAN-only guard as fetchCardStatus. For each mid-plane card whose
     * status contains neither Empty nor Reserved, it sends a reboot object with cardReboot 1. An
     * error is stored under the current key and ends the loop, and the rollup then throws.
     */
    protected void rebootCard() throws ZMSException {
        Debug.trace("ConfigService", 3, "CSCardBL.rebootCard()...begin");
            if ((!offline) &&
                (!request.getRequestingServiceType().equals("CSS")) &&
                (request.size() > 0) &&
                (TypeUtils.isBAN(request.getCommonRequestElement(0).getData()))) {
			    CSCardData rebootCardData = null;
			    CSCardData card = null;
			    CommonRequestElement reqElement = null;
			    Integer key = null;
			    OperationStatus os = null;

			    Hashtable rebootHT = null;
			    try {
			        os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			        CSCardBL cardBL = new CSCardBL();
			        initBL(cardBL);

			        Iterator iter = request.getKeys();
			        while (iter.hasNext()) {

                        key = (Integer)iter.next();
				        reqElement = request.getCommonRequestElement(key);
                        card = (CSCardData)reqElement.getData();

					// only mid-plane cards are rebooted
					if(!TypeUtils.isBanMidPlaneCard(card.getEntityHandle().
											getType().getCurrentValueAsString())){
						continue;
					}

                        // rebooting card makes no sense if card not exists
                        if ((card.getCardStatus().indexOf("Empty") >= 0) ||
                            (card.getCardStatus().indexOf("Reserved") >= 0)) {
                            // These checks read the status stored by fetchCardStatus in
                            // preAddOper, so the reboot decision depends on that earlier fetch.
                            continue;
                        }

                        // The reboot object carries only the reboot change, so createNwsAttrList
                        // builds an nws list with cardReboot and nothing else from the card.
                        rebootCardData = card.createRebootData();
                        rebootCardData.setCardReboot(1);
                        rebootHT = rebootCardData.makeModifiedAttrList();
                        createNwsAttrList(rebootHT, rebootCardData, true);
					    sendToNws(rebootCardData);
			        }
			    } catch (Exception e) {
                    // The try surrounds the whole loop, so the first error stops the remaining
                    // cards. It is recorded against the key being handled when the error occurred.
                    Debug.trace("ConfigService", 1, "Error while rebooting a card after add " + e);
				    Debug.katch("ConfigService", e);
				    os = new OperationStatus(OperationStatus.FAILURE,
				  	                         "CS_CARD_REBOOT_AFTER_ADD_ERROR");
				    response.setStatus(os, key);
			    }

                	    response.rollupStatus();
			    if (!CSBLOperUtil.isOk(response))
				    throw new ZMSException(response.getOverallStatus());
            }

            Debug.trace("ConfigService", 3, "CSCardBL.rebootCard(...end");
    }

	/**
	 * Ports are updated first, then the gen card attributes, then events for status changes.
	 * updatePortInfo or updateGenCardAttrs can throw and skip the later steps.
	 */
	protected void processModifyRelatives() throws ZMSException {
		updatePortInfo();
		updateGenCardAttrs();
		handleCardStatusChanges();
	}

	/**
	 * For each card the request moves from cardInserted 2 to 1 with a provision state other than
	 * 2, reads adminStatus, adminStatsEnable and swAdmin from the device and writes them to the
	 * database. Both values come from the snapshot maps, and the first failure stops the loop
	 * before the rollup throws.
	 */
	protected void updateGenCardAttrs() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.updateGenCardAttrs()...begin");
		CSCardData card = null;
		CommonRequestElement reqElement = null;
		Integer key = null;
		OperationStatus os = null;
		ZInteger cardInsertStatus = null;
		ZShort cardProvisionState = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			reqElement = request.getCommonRequestElement(key);

			try {
				card = (CSCardData)reqElement.getData();
				cardInsertStatus = (ZInteger) cardInsertedList.get(key);
				cardProvisionState = (ZShort)  cardProvisionStateList.get(key);
				// Example: inserted old 2, current 1, provision state 1 updates the card, while
				// provision state 2 or an unchanged insert status skips it with success. There is
				// no null check here, so every key needs a snapshot entry.
				if( (cardInsertStatus.getOldValue() == 2)  &&
					(cardInsertStatus.getCurrentValue() == 1) &&
					(cardProvisionState.getCurrentValue() != 2) ) {
			    	Debug.trace("ConfigService", 3, "Updating the genCard attributes....");
					os = handleGenCardAttrs(card, key);
				} else {
			    	Debug.trace("ConfigService", 3, "Skipping the genCard attributes update...");
                	os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
				}
			} catch(ZMSException zmsExp){
			    // Both catches store the failure under this key and break, so the rollup below
			    // throws for it.
			    Debug.trace("ConfigService", 1, "Error while updating genCard attributes " + zmsExp);
                	os = new OperationStatus(zmsExp);
      			response.setStatus(os, key);
				break;
			} catch(Exception e) {
			    Debug.trace("ConfigService", 1, "Error while updating genCard attributes " + e);
			    Debug.katch("ConfigService", e);
			    os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");	
			    response.setStatus(os, key);
                                break;
			}
			response.setStatus(os, key);
			if (!CSBLOperUtil.isOk(os))
				break;
		}
		response.rollupStatus();
		if (!CSBLOperUtil.isOk(response))
			throw new ZMSException(response.getOverallStatus());
		Debug.trace("ConfigService", 3, "CSCardBL.updateGenCardAttrs(...end");
	}

	/**
	 * For non-CSS requests, places each added card into a card group, forced or manual as the
	 * subclass hooks decide, and offline also into line groups. It then writes CARD_PROV_SUCCESS
	 * for any card whose provision state is missing or different. The first failure stops the loop
	 * and the rollup throws.
	 */
	protected void postProcessAddOper() throws ZMSException {
		CSCardData card = null;
		CommonResponseElement rspElement = null;
		Integer key = null;
		OperationStatus os = null;
        Debug.trace("ConfigService", 3, "CSCardBL.postProcessAddOper() begin updating card provisioning state");

		Iterator iter = response.getKeys();
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			rspElement = response.getCommonResponseElement(key);

			try {
			    card = (CSCardData)rspElement.getData();

                // Manual grouping is tried only when forced grouping is not. Both hooks return
                // false by default, so by default no grouping happens.
                if (!request.getRequestingServiceType().equals("CSS")) {
                    // Check if we need to create a card group entry
                    if ( shouldForceIntoCardGroup(card) ) 
                        handleAutoCardGrouping(card);
                    // see if this card needs to be manually put into a card
                    // group
                    else if ( shouldManualCardGrouping((CardHandle) card.getHandle()) )
                        handleManualCardGrouping(card);
                    // Line groups are built here only for offline adds. Otherwise they come from
                    // postProcessModifyOper once a card becomes inserted.
                    if (offline)
                        createOrJoinLineGroups(card);
                }

				// A card already at CARD_PROV_SUCCESS is not written again. updateCardInfoInDB
				// also replaces this key's response element with the stored card.
				ZShort provisioned = card.getCardProvisionState();
				if ((provisioned == null) ||
                    (provisioned != null &&
					provisioned.getCurrentValue() != 1)) {
					os = updateCardInfoInDB(key, card, CARD_PROV_SUCCESS, null);
				}
			} catch(ZMSException zmsExp) {
			    Debug.trace("ConfigService", 1, "Error: " + zmsExp);
        			os = new OperationStatus(zmsExp);
			    response.setStatus(os, key);
			    break;
			} catch(Exception e) {
			    Debug.trace("ConfigService", 1, "Error: " + e);
			    Debug.katch("ConfigService", e);
			    os = new OperationStatus(OperationStatus.FAILURE,
				  	                     "COMMON_FAILURE");
			    response.setStatus(os, key);
			    break;
			}
			response.setStatus(os, key);
			if (!CSBLOperUtil.isOk(os))
				break;
		}
		response.rollupStatus();
		if (!CSBLOperUtil.isOk(response))
			throw new ZMSException(response.getOverallStatus());
		Debug.trace("ConfigService", 3, "CSCardBL.postProcessAddOper()...end");
	}

    /**
     * For each card with a successful response whose request moves cardInserted from 2 to 1 with a
     * provision state other than 2, builds or joins line groups from the card in the response.
     * Every card then goes through atmConfigurationModify.
     */
    protected void postProcessModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.postProcessModifyOper() begin");
        // check if we need to create a line group, now that the device has been
        //  updated
        Iterator iter = request.getKeys();
        CommonRequestElement reqEle;
        ZInteger insertStatus;
        ZShort cardProvisionState;
        CommonResponseElement rspEle;
        CSCardData card;
        Integer key;
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            reqEle = request.getCommonRequestElement(key);
            rspEle = response.getCommonResponseElement(key);
            card = (CSCardData) reqEle.getData();
            // The conditions are checked on the request data, whose old and current values show
            // the transition. The response data is used only once the card qualifies.
            if ( rspEle.getStatus().getStatus() == OperationStatus.SUCCESS &&
                 card != null &&
                 (insertStatus = card.getCardInserted())!= null &&
                 (cardProvisionState = card.getCardProvisionState())!= null &&
                 insertStatus.getOldValue() == 2 &&
                 insertStatus.getCurrentValue() == 1 &&
                 cardProvisionState.getCurrentValue() != 2
                 ) {
                // The response data is used because it holds the card after the update. If it is
                // missing, the method throws CS_CARD_NOT_FOUND_DURING_LG_PROCESSING.
                card = (CSCardData) rspEle.getData();
                if (card == null) {
                    Debug.trace("ConfigService", 3, "expected to find updated card data in response element " + key);
                    throw new ZMSException("CS_CARD_NOT_FOUND_DURING_LG_PROCESSING");
                }
                createOrJoinLineGroups(card);
            }
            // After the swap above, atmConfigurationModify receives the response card for
            // qualifying keys and the request card for all others.
            atmConfigurationModify(card);
        }
 		Debug.trace("ConfigService", 3, "CSCardBL.postProcessModifyOper(): end");
  }

    /**
     * Joins the line groups of another card in the same card group if any
     * exist, otherwise creates new line groups for the card.
     */
    protected void createOrJoinLineGroups(CSCardData card) throws ZMSException {
        // For a card with a non-zero cardGroupKey, lists all cards with that key and searches
        // their physicals for line group entries in batches of 15. The first batch that finds any
        // makes the card join the existing line groups through addToLineGroups. If nothing is
        // found, or the card has no group, new line groups are created.
        RootHandle rootHandle = new RootHandle();
        CSRootData rootData = new CSRootData(rootHandle);
        boolean didMerge = false;

 		Debug.trace("ConfigService", 3, "CSCardBL.createOrJoinLineGroups(): begin");
        ZLong cardGroupKey;
        // A cardGroupKey that is null or 0 means the card is not grouped. The method then goes
        // straight to createLineGroups.
        if ( (cardGroupKey = card.getCardGroupKey()) != null &&
             cardGroupKey.getCurrentValue() != 0 ) {
    	    Debug.trace("ConfigService", 3, "card is in a card group, fetching the other cards...");
            BaseFilter filter = new BaseFilter("Card");
            filter.setQueryElement("cardGroupKey", cardGroupKey.getCurrentValueAsString());
            CommonResponse rsp2 = listChildren(rootData, filter);
            if (!CSBLOperUtil.isOk(rsp2))
                throw new ZMSException(rsp2.getOverallStatus());
            Iterator iter2 = rsp2.getKeys();
            CSCardData otherCard;
            while ( iter2.hasNext() ) {
                CommonResponseElement ele2 = rsp2.getCommonResponseElement((Integer) iter2.next());
    	        Debug.trace("ConfigService", 3, "...looking for line groups to re-use...");
                otherCard = (CSCardData) ele2.getData();
                filter = new BaseFilter("Physical");
                CommonResponse rsp3 = listChildren(otherCard, filter);
                if (!CSBLOperUtil.isOk(rsp3))
                    throw new ZMSException(rsp3.getOverallStatus());
                Iterator iter3 = rsp3.getKeys();
                // Once didMerge is true, later cards still have their physicals listed, but no
                // further batches are queried. addToLineGroups therefore runs at most once.
                while (iter3.hasNext() && !didMerge) {
					// query the line group entries in batches of 15 physicals
					filter = new BaseFilter("LineGroupEntry");
					// Batches cap each query at 15 physicalKey elements. Example: 40 physicals
					// give three queries of 15, 15 and 10 elements, fewer if an earlier batch
					// matches.
					int x = 0;
					while(x < 15 && iter3.hasNext()) {
                		CommonResponseElement ele3 =
                        rsp3.getCommonResponseElement((Integer) iter3.next());
                		CSPhysicalData phy = (CSPhysicalData) ele3.getData();
                		filter.setQueryElement("physicalKey", phy.getInstanceKey().getCurrentValueAsString(),
						"\t");
					x++;
				}
                    CommonResponse rsp4 = listChildren(rootData, filter);
                    if (!CSBLOperUtil.isOk(rsp4))
                        throw new ZMSException(rsp4.getOverallStatus());
                    // Any line group entry on a grouped card's physical is enough to join. Entries
                    // are not counted or compared beyond this.
                    if (rsp4.size() > 0) {
                        addToLineGroups(card, cardGroupKey.getCurrentValue());
                        didMerge = true;
                    }
                }
            }
        }
        // createLineGroups is the fallback both for ungrouped cards and for groups whose cards
        // have no line group entries yet.
        if (!didMerge)
            createLineGroups(card);
 		Debug.trace("ConfigService", 3, "CSCardBL.createOrJoinLineGroups(): end");
    }

	/**
	 * For each card the request moves from cardInserted 2 to 1 with a provision state other than
	 * 2: creates and syncs its ports, writes provision state CARD_PROV_FAILED (value 2), raises
	 * cardProvisioningCompleted, queues an alarm refresh, and refreshes the stored software
	 * version. Other cards pass unchanged with success.
	 */
	protected void updatePortInfo() throws ZMSException {
		CSCardData card = null;
		CommonResponseElement rspElem = null;
		Integer key = null;
		OperationStatus os = null;
		ZInteger cardInsertStatus = null;
		ZShort cardProvisionState = null;
		boolean genFailedAlarm = true;

		Debug.trace("ConfigService", 3, "CSCardBL.updatePortInfo() begin updating port information...");

		Iterator iter = response.getKeys();
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			rspElem = response.getCommonResponseElement(key);

			try {
			    card = (CSCardData)rspElem.getData();
				cardInsertStatus = (ZInteger)cardInsertedList.get(key);
				cardProvisionState = (ZShort) cardProvisionStateList.get(key);
				// Unlike updateGenCardAttrs, a missing insert snapshot skips the card instead of
				// failing. The provision state snapshot is still read once the insert test passes.
				if( ( cardInsertStatus != null) &&
					(cardInsertStatus.getOldValue() == 2) &&
					(cardInsertStatus.getCurrentValue() == 1) &&
					( cardProvisionState.getCurrentValue() != 2)) {
			    	Debug.trace("ConfigService", 3, "Updating the port and card info on the card....");
					os = handlePorts(card, key);
					// Each step runs only if the one before it returned success. A non-success
					// status is only logged, and it becomes this key's status after the version
					// refresh.
					if (os.getStatus() == OperationStatus.SUCCESS) {
						os = updateCardInfoInDB(key, card, CARD_PROV_FAILED, null);
						if (os.getStatus() == OperationStatus.SUCCESS){
			   		        Debug.trace("ConfigService", 3, "Generating successful card provisionig alarm...");
							generateCardEvent(card, "cardProvisioningCompleted", null, false);

                            CSDeviceData devData = getDeviceData();
                            String devIP = devData.getDeviceIP().getCurrentValue();
                            // The refresh is queued as a heavy-weight task keyed by the device IP.
                            // A queueing failure is only logged and does not change the card's
                            // status.
                            try {
								// queue an alarm refresh on the device
								int numToWaitOn = TaskExecuter.getInstance().queueTask(TaskExecuter.HEAVY_WEIGHT_TASK, devIP, devData);

								Debug.trace("ConfigService", 2, "Value of ifIndex was not available for the traps that were received during the card configuration state. \nAs a result, we did not generate the corresponding alarms.\n");
								Debug.trace("ConfigService", 2, "Alarm refresh was initiated on device " + devIP + ".  There are " + numToWaitOn + " process scheduled ahead of it.");
							} catch(AsyncException e) {
								Debug.trace("ConfigService", 1, e+" occurred while trying to initiate alarm refresh on device "+devIP);
							}
			            } else {
							Debug.trace("ConfigService", 1, "Unable to update physical port info in DB...generating card provisioning failed event/alarm");
						}
					} else {
							Debug.trace("ConfigService", 1, "Failed to get port information from the device...");
					}
					// The version refresh runs after any port step that returned rather than
					// threw, whether or not it succeeded. If it throws, genFailedAlarm is cleared
					// for the rest of the call, so no failure event is raised at the end.
					try {
					    updateCardSwRunningVersion(key, card,
						CARD_PROV_FAILED);
					} catch(ZMSException zmsExp) {
					    genFailedAlarm = false;
			   		    Debug.trace("ConfigService", 1, "Unable to get card sw version...");
			   		    Debug.trace("ConfigService", 1, "Error: " + zmsExp);
					}
				} else {
					Debug.trace("ConfigService", 3, "Skipping port info update...");
                	os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
				} 
			} catch(ZMSException zmsExp) {
			    Debug.trace("ConfigService", 1, "Error: " + zmsExp);
                	os = new OperationStatus(zmsExp);
			    response.setStatus(os, key);
			    break;
			} catch(Exception e) {
			    Debug.trace("ConfigService", 1, "Error: " + e);
			    Debug.katch("ConfigService", e);
                os = new OperationStatus(OperationStatus.FAILURE,
				  	"COMMON_FAILURE");
			    response.setStatus(os, key);
			    break;
			}
			response.setStatus(os, key);
			if (!CSBLOperUtil.isOk(os))
				break;
		}
		response.rollupStatus();
		// On failure, cardProvisioningFailed is raised for the last card handled, unless a version
		// refresh failed for any card earlier in the call.
		if (!CSBLOperUtil.isOk(response)) {
            if (genFailedAlarm)
                generateCardEvent(card, "cardProvisioningFailed", null, true);
			throw new ZMSException(response.getOverallStatus());
		}

		Debug.trace("ConfigService", 3, "CSCardBL.updatePortInfo()...end");
	}

	/**
	 * Skipped for CSS requests when the CSS offline property is "true", in any letter case, and
	 * for other requests when offline. Otherwise it reads the running version from the device and
	 * stores it with the given provision state. A version that cannot be read is only logged.
	 */
	protected void updateCardSwRunningVersion(Integer key, CSCardData card,
		short cardProvState) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSCardBL.updateCardSwRunningVersion()...begin");
		// Check to see if the invocation of this method is from the CSS or not
        	String rst = request.getRequestingServiceType();
        	if (rst.equals("CSS")) {
        		String offlineflag = ZMSProperties.getProperty(
                      		"CSS", "offline");
			offlineflag = offlineflag.toLowerCase();
        		if(offlineflag.equals("true")) { // dont attempt ds/nws calls
					return;
			}
		}
        	else if(offline) return; // dont attempt nws/ds calls

		// getCardVersion errors are swallowed, so a failed read behaves like a null version and
		// leaves the database unchanged.
		ZString cardSwRunningVers = null;
		try {
			cardSwRunningVers = getCardVersion(card);
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
		if (cardSwRunningVers == null)
		    Debug.trace("ConfigService", 1, "Failed to fetch card"+
			  " software running version from "+card.getHandle().toString());
		else {
			Debug.trace("ConfigService", 3, "Using dev info to update sw running version in db");
			// updateCardInfoInDB throws on a database failure. That exception is how
			// updatePortInfo learns to skip its failure alarm.
			updateCardInfoInDB(key, card,cardProvState,cardSwRunningVers.getCurrentValueAsString());				
		}
		Debug.trace("ConfigService", 3, "CSCardBL.updateCardSwRunningVersion()...begin");
	}

	/**
	 * For each card whose snapshot provision state goes from 0 or 1 to 2, checks that its ports
	 * and logicals are complete. If not, the state is lowered to 1 on both the card and the
	 * snapshot, and a cardInserted change from 2 to 1 is undone back to 2. An error while checking
	 * stops the loop and throws.
	 */
	protected void verifyCardProvisionState() throws ZMSException {
		CSCardData card = null;
		CommonRequestElement reqElement = null;
		Integer key = null;
		OperationStatus os = null;
		ZShort cardProvisionState = null;
		ZInteger cardInsertStatus = null;

		Debug.trace("ConfigService", 3, "CSCardBL.verifyCardProvisionState() begin");
		Debug.trace("ConfigService", 3, "Verifying card provision state related information...");

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {

			key = (Integer) iter.next();
			reqElement = request.getCommonRequestElement(key);
			card = (CSCardData)reqElement.getData();

			cardProvisionState = (ZShort) cardProvisionStateList.get(key);
			cardInsertStatus = (ZInteger)cardInsertedList.get(key);

			// Only the transition into state 2 is verified. Cards already at 2, or moving to any
			// other value, are not checked.
			if( ( ( ( cardProvisionState.getOldValue() == 0 ) ||
				   ( cardProvisionState.getOldValue() == 1 ) ) )
					&& ( cardProvisionState.getCurrentValue() == 2)  ) {
		    			Debug.trace("ConfigService", 3, "Verifying the physical/logical port info on the card");
				try {
					os = verifyPorts(card);
					if (os.getStatus() != OperationStatus.SUCCESS) {
		    				Debug.trace("ConfigService", 3, "Physicals/Logicals are not fully configured on the card.");
						// modifying card configProvState 
						card.setCardProvisionState((short) 1);
						// Example: old 1, current 2, with a port lacking an ifIndex, ends at state
						// 1. If cardInserted was going from 2 to 1, it is set back to 2, so
						// updatePortInfo and updateGenCardAttrs later skip this card.
						cardProvisionState.setCurrentValue((short) 1);
						if( ( cardInsertStatus.getOldValue() == 2) &&
							( cardInsertStatus.getCurrentValue() == 1)){
							card.setCardInserted(2);
							cardInsertStatus.setCurrentValue(2);

						}
					}
				} catch(ZMSException zmsExp) {
		    			Debug.trace("ConfigService", 1, "Error while checking card provisioned state..." + zmsExp);
					os = new OperationStatus(zmsExp);
			    		response.setStatus(os, key);
					response.rollupStatus();
					break;
				} catch(Exception e) {
		    			Debug.trace("ConfigService", 1, "Error while checking card provisioned state..." + e);
		    			Debug.katch("ConfigService", e);
					os = new OperationStatus(OperationStatus.FAILURE,
		  			"COMMON_FAILURE");
			    		response.setStatus(os, key);
					response.rollupStatus();
					break;
				}
			}
		}
		// Only errors set a non-OK status here. A card that was lowered to state 1 is not treated
		// as an error.
		if (!CSBLOperUtil.isOk(response))
			throw new ZMSException(response.getOverallStatus());

		Debug.trace("ConfigService", 3, "CSCardBL.verifyCardProvisionState() end");
	}

	/**
	 * Reads the card back from the data store, sets its provision state and, when a version is
	 * given, its running version, then writes it with a MODIFY. The stored reply element replaces
	 * this key's response element.
	 */
	protected OperationStatus updateCardInfoInDB(Integer key, CSCardData card,
		short cardProvState, String cardSwRunningVers) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSCardBL.updateCardInfoInDB() begin");
		Debug.trace("ConfigService", 3, "Updating card provision state attr to: "+cardProvState);
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
                                                 "COMMON_SUCCESS");
		CommonResponse rsp = null;
		BaseRequest req = null;

		try {
			req = ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, card, request.getSession());
			rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.GET);

			// The GET must succeed and return at least one element. Otherwise the card counts as
			// missing from the store.
			if ( (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) && (rsp.size() > 0) ) {
				CSCardData tempCardData = (CSCardData)
						rsp.getCommonResponseElement(new Integer(0)).getData();
				tempCardData.setCardProvisionState(cardProvState);
				if (cardSwRunningVers != null) {
					ZString dbSwRunningVersion = tempCardData.getSwRunningVersion();
					// Example: a stored running version A and a new version B give previous A and
					// running B. With no stored version, or an empty one, both previous and
					// running become B.
					if (dbSwRunningVersion != null && !dbSwRunningVersion.getCurrentValueAsString().equals(""))
						tempCardData.setSwPreviousVersion(dbSwRunningVersion.getCurrentValueAsString());
					else
						tempCardData.setSwPreviousVersion(cardSwRunningVers);
					tempCardData.setSwRunningVersion(cardSwRunningVers);
				}
				req = ZMSRequestFactory.createRequest(ZMSRequestTypes.MODIFY, tempCardData, request.getSession());
				rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.MODIFY);
			} else {
				// A missing card sets CS_CARD_MISSING_IN_DB on this key. The throw below then
				// carries that status.
				StringBuffer buf = new StringBuffer(200);
				buf.append("Unable to find existing card object while trying ");
				buf.append("to set cardProvisionState to ").append(cardProvState);
				buf.append(" and sw running version in the database. ");
				Debug.trace("ConfigService", 1, buf.toString());
				os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_MISSING_IN_DB");
				response.setStatus(os, key);
			} 
		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1, "Error while trying to update cardProvisionState attr in DB" + e);
			os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			response.setStatus(os, key);
		} 

		// Failure paths above set os and this key's status. The throw carries os rather than the
		// reply's own status.
		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(os);
		}
		// Element 0 of the last reply replaces this key's element, so the response shows the card
		// as stored.
		response.addCommonResponseElement(key,rsp.getCommonResponseElement(0));
		Debug.trace("ConfigService", 3, "CSCardBL.updateCardInfoInDB() end");

		return os;
	}

	/**
	 * Returns SUCCESS when the subclass gives no port list. For each port type it lists the card's
	 * ports. Every port needs a positive ifIndex and, except RS232_Physical, a positive line group
	 * id, and its ATM logical, if any, needs a positive ifIndex. The first bad port or logical
	 * ends the scan with a failure status.
	 */
	protected OperationStatus verifyPorts(CSCardData card) throws ZMSException {
        	Debug.trace("CommonService", 3, "CSBLOper.verifyPorts() Begin");
        	Debug.trace("CommonService", 3, "Verifying port info for card type..." + card.getEntityHandle().getTypeAsString());
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		String[] portList = getPortList();
		boolean allPortsOK = true;
		boolean allLogicalsOK = true;

		if (portList == null)
			return os;

		for (int i = 0; i < portList.length; i++) {
            		CommonResponse listRsp = postListOper(card, portList[i]);

			// An empty or failed listing is allowed only for the four proxy port types, which are
			// skipped. For any other type it throws CS_LIST_PHYSICAL_FAILED.
			if (CSBLOperUtil.isOk(listRsp) && listRsp.size() != 0) {
				Iterator iter = listRsp.getKeys();
				while (iter.hasNext()) {
					Integer key = (Integer) iter.next();
					CommonResponseElement rspElem = listRsp.getCommonResponseElement(key);
					CSPhysicalData data = (CSPhysicalData) rspElem.getData();
					// RS232_Physical ports are checked for ifIndex alone, because they are not
					// required to have a line group id.
					if (!portList[i].equals("RS232_Physical")) {
						if (data.getIfIndex().getCurrentValue() <= 0 ||
							data.getLineGroupId().getCurrentValue() <= 0) { 
							allPortsOK = false;
							break;
						}
					} else  {
						if (data.getIfIndex().getCurrentValue() <= 0 ) { 
							allPortsOK = false;
							break;
						}
					}
					// os is overwritten for every port, so after a clean scan it holds the last
					// verifyLogicals result, which is SUCCESS.
					os = verifyLogicals(data);
					if ( os.getStatus() == OperationStatus.FAILURE ) {
						allLogicalsOK = false;		
						break;
					}
				}
				if (!allPortsOK) {
					Debug.trace("ConfigService", 3, "Not all ifIndices/lgids are ok in the card's physical...");
					os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_PORTS_FAILURE");	
					break;
				}
				if (!allLogicalsOK) {
					Debug.trace("ConfigService", 1, "ATMLogicals under the given card's physical have 0 ifIndices.");
					// For a bad logical, os already holds CS_CARD_LOGICAL_FAILURE from
					// verifyLogicals, so the loop just stops.
					break;
				}
			}
			else {
				if ( (portList[i].equals("Aal5Proxy_Physical")) ||
                                 (portList[i].equals("DspProxy_Physical")) ||
					( portList[i].equals("Aal2Proxy_Physical") ) ||
					( portList[i].equals("CellRelayProxy_Physical") ) ) 
					continue;
                		Debug.trace("ConfigService", 1, "physical port list failed");
                		throw (new ZMSException("CS_LIST_PHYSICAL_FAILED"));
			}
        	}
        	Debug.trace("CommonService", 3, "CSBLOper.verifyPorts() End");
		return os;
	}

	protected OperationStatus verifyLogicals(CSPhysicalData physical) throws ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		CSATMLogicalData atm = getATMLogical(physical);
		if (atm != null) { // verify atm logicals if atm logicals exist
			if (atm.getIfIndex().getCurrentValue() <= 0) {
				Debug.trace("ConfigService", 3, "ATMLogicals under the given physical have 0 ifIndices.");
				os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_LOGICAL_FAILURE");	
			}
		}
		return os;
	}

	/**
	 * Hands the card to a new Aal5 proxy physical BL, set up from this one by initBL, in a copy of
	 * the request with this card added. An exception becomes COMMON_FAILURE, and any non-OK status
	 * throws. The Aal2, Dsp and CellRelay handlers below follow the same steps with their own BL
	 * class.
	 */
	protected CommonResponse handleAal5ProxyPhy(CSCardData card) throws ZMSException {
        	CommonResponse rsp = null;
        	CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(card));
                OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		CSAal5ProxyPhysicalBL proxyBL = new CSAal5ProxyPhysicalBL();
		initBL(proxyBL);

        	try {

			rsp = proxyBL.handlePort(req);
			os = rsp.getOverallStatus();

                } catch (Exception e) {
			Debug.katch("ConfigService", e);
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("COMMON_FAILURE");
                }

                if (!CSBLOperUtil.isOk(os)) {
			throw new ZMSException(os);
		}
		return rsp;
	}

	/**
	 * Same steps as handleAal5ProxyPhy, using CSAal2ProxyPhysicalBL.
	 */
	protected CommonResponse handleAal2ProxyPhy(CSCardData card) throws ZMSException {
        	CommonResponse rsp = null;
        	CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(card));
                OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		CSAal2ProxyPhysicalBL proxyBL = new CSAal2ProxyPhysicalBL();
		initBL(proxyBL);

        	try {

			rsp = proxyBL.handlePort(req);
			os = rsp.getOverallStatus();

                } catch (Exception e) {
			Debug.katch("ConfigService", e);
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("COMMON_FAILURE");
                }

                if (!CSBLOperUtil.isOk(os)) {
			throw new ZMSException(os);
		}
		return rsp;
	}

	/**
	 * Same steps as handleAal5ProxyPhy, using CSDspProxyPhysicalBL.
	 */
	protected CommonResponse handleDspProxyPhy(CSCardData card) throws ZMSException {
        	CommonResponse rsp = null;
        	CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(card));
                OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		CSDspProxyPhysicalBL proxyBL = new CSDspProxyPhysicalBL();
		initBL(proxyBL);

        	try {
			rsp = proxyBL.handlePort(req);
			os = rsp.getOverallStatus();

                } catch (Exception e) {
			Debug.katch("ConfigService", e);
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("COMMON_FAILURE");
                }

                if (!CSBLOperUtil.isOk(os)) {
			throw new ZMSException(os);
		}
		return rsp;
	}

	/**
	 * Same steps as handleAal5ProxyPhy, using CSCellRelayProxyPhysicalBL.
	 */
	protected CommonResponse handleCellRelayProxyPhy(CSCardData card) throws ZMSException {
        	CommonResponse rsp = null;
        	CommonRequest req = request.createCopy();
		req.addCommonRequestElement(new CommonRequestElement(card));
                OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		
		CSCellRelayProxyPhysicalBL proxyBL = new CSCellRelayProxyPhysicalBL();
		initBL(proxyBL);

        	try {
			rsp = proxyBL.handlePort(req);
			os = rsp.getOverallStatus();

                } catch (Exception e) {
			Debug.katch("ConfigService", e);
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("COMMON_FAILURE");
                }

                if (!CSBLOperUtil.isOk(os)) {
			throw new ZMSException(os);
		}
		return rsp;
	}

	/**
	 * Handles every port type from getPortList. Proxy types go to their own handlers. Other types
	 * are listed from the card and added again through the physical BL built for the first listed
	 * port. Afterwards all ports are verified and then synced with the device, and any failure
	 * throws.
	 */
	protected OperationStatus handlePorts(CSCardData card, Integer key) throws ZMSException {
        	Debug.trace("ConfigService", 3, "CSCardBL.handlePorts() begin");
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		String[] portList = getPortList();
        	CommonResponse rsp = null;

		if (portList == null) {
			return os;
		}

		for (int i = 0; i < portList.length; i++) {
	        	Debug.trace("ConfigService", 3, "Handle "+portList[i] + " ......");
			if (portList[i].equals("Aal5Proxy_Physical")) {
				rsp = handleAal5ProxyPhy(card);
			} else if (portList[i].equals("Aal2Proxy_Physical")) {
				rsp = handleAal2ProxyPhy(card);
                        } else if (portList[i].equals("DspProxy_Physical")) {
				rsp = handleDspProxyPhy(card);
			} else if (portList[i].equals("CellRelayProxy_Physical")) {
				rsp = handleCellRelayProxyPhy(card);
			} else {
            	                CommonResponse listRsp = postListOper(card, portList[i]);

				// Non-proxy types must list at least one port. The BL is chosen from element 0, so
				// one BL instance handles every port of that type.
				if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() == 0) {
					Debug.trace("ConfigService", 1, "physical port list failed");
					throw (new ZMSException("CS_LIST_PHYSICAL_FAILED"));
				}

				CommonResponseElement rspElem = listRsp.getCommonResponseElement(0);
				CSEntityData data = (CSEntityData) rspElem.getData();
        		        CSPhysicalBL portBL = (CSPhysicalBL) CSEntityDataUtil.createBL(data);
		            	if (portBL == null)
        		            	throw (new ZMSException("CS_NO_CREATE_BLOPER"));
        	        	initBL(portBL);
                    		CommonRequest req = request.createCopy();
                    		// The port add runs with offline set. The device side is reached
                    		// later, when syncInterfaces sends the same ports with offline false.
                    		req.setReqType(ZMSRequestTypes.ADD);
                    		req.setOffline(true);

                    		Iterator iter = listRsp.getKeys();
                    		CommonRequestElement elem = null;
                    		while (iter.hasNext()) {
                    	    		Integer key2 = (Integer) iter.next();
                   		    	rspElem = listRsp.getCommonResponseElement(key2);
                    		    	elem = new CommonRequestElement(rspElem.getData());
               			    	req.addCommonRequestElement(elem);
                    		}
	
				try {
		            		rsp = portBL.portAdd(req);
		            		os = rsp.getOverallStatus();

				} catch (Exception e) {
					Debug.katch("ConfigService", e);
					os.setStatus(OperationStatus.FAILURE);
					os.setErrorName("COMMON_FAILURE");
				} 

        	        	if (!CSBLOperUtil.isOk(os)) {
					throw new ZMSException(os);
				}
			}
    		}

		Debug.trace("ConfigService", 3, "Verifying the physical/logical port info on the card....");
		// Verification runs only after all types were handled, so a port type handled later cannot
		// be the one a failure is blamed on before it exists.
		os = verifyPorts(card);
		if (os.getStatus() != OperationStatus.SUCCESS) {
		    	Debug.trace("ConfigService", 3, "Physicals/Logicals are not fully configured on the card.");
			throw new ZMSException(os);
		}

		// The sync result is what handlePorts returns, so a successful sync is what lets
		// updatePortInfo go on to write the card info.
		os = syncInterfaces(card, key);
        	Debug.trace("ConfigService", 3, "CSCardBL.handlePorts() end");
		return os;
	}
	
	/**
	 * For each port type, lists the card's ports and sends them to the physical BL as a SYNC
	 * request with offline false. Empty or failed listings are skipped for proxy types and throw
	 * CS_LIST_PHYSICAL_FAILED for others. Non-ZMS errors become CS_SYNC_INTERFACES_FAILED.
	 */
	protected OperationStatus syncInterfaces(CSCardData card, Integer key) throws ZMSException {
        	Debug.trace("ConfigService", 3, "CSCardBL.syncInterfaces() begin");
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		String[] portList = getPortList();
		CommonResponse rsp = null;

		if (portList == null) {
			return os;
		}

		try {
			for (int i = 0; i < portList.length; i++) {
            	CommonResponse listRsp = postListOper(card, portList[i]);

				if (!CSBLOperUtil.isOk(listRsp) || listRsp.size() == 0) {
					if (portList[i].equals("Aal5Proxy_Physical") ||
                        (portList[i].equals("DspProxy_Physical")) ||
						( portList[i].equals("Aal2Proxy_Physical") ) ||
						( portList[i].equals("CellRelayProxy_Physical") ) ) 
						continue;
            		        	else {
		            			Debug.trace("ConfigService", 1, "physical port list failed");
						throw (new ZMSException("CS_LIST_PHYSICAL_FAILED"));
					}
				}
				if (listRsp.size() != 0) {
					CommonResponseElement rspElem = listRsp.getCommonResponseElement(0);
					CSEntityData data = (CSEntityData) rspElem.getData(); 
					CSPhysicalBL portBL = (CSPhysicalBL) CSEntityDataUtil.createBL(data);
					if (portBL == null) {
						throw (new ZMSException("CS_NO_CREATE_BLOPER"));
					}
					initBL(portBL);
					CommonRequest req = request.createCopy();
					// SYNC with offline false is what contacts the device for these ports, unlike
					// the offline add in handlePorts.
					req.setReqType(ZMSRequestTypes.SYNC);
					req.setOffline(false);
					Iterator iter = listRsp.getKeys();
					CommonRequestElement elem = null;
					while (iter.hasNext()) {
						Integer key2 = (Integer) iter.next();
						rspElem = listRsp.getCommonResponseElement(key2);
						elem = new CommonRequestElement(rspElem.getData());
						req.addCommonRequestElement(elem);
					}
					rsp = portBL.syncPhysicals(req);
					os = rsp.getOverallStatus();
					if (!CSBLOperUtil.isOk(os)) {
						throw new ZMSException(os);
					}
				}
			}
		} catch (ZMSException zmsExp) {
			// ZMSExceptions keep their own status. Only other exceptions are turned into
			// CS_SYNC_INTERFACES_FAILED.
			throw zmsExp;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			Debug.trace("ConfigService", 1, "Error: card unable to sync up physicals, linegroups, logicals etc");
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_SYNC_INTERFACES_FAILED");
			throw new ZMSException(os);
		}
		Debug.trace("ConfigService", 3, "CSCardBL.syncInterfaces()...end");
		return os;
	}

	/**
	 * Reads the three gen card attributes from the device and writes them to the stored card. A
	 * null device answer is returned as a CS_GET_GEN_CARD_ATTRS_FAILED status rather than thrown.
	 */
	protected OperationStatus handleGenCardAttrs(CSCardData card, Integer key) throws ZMSException {
         	Debug.trace("ConfigService", 3, "CSCardBL.handleGenCardAttrs() begin");

		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		CSCardData genCardData = getGenCardAttrsFromDevice(card);
		if (genCardData != null) {
			os = updateGenCardDataInDB(key, genCardData);
		} else {
	         	Debug.trace("ConfigService", 1, "Error: Unable to get the gen card data from the device.");
			os = new OperationStatus(OperationStatus.FAILURE, "CS_GET_GEN_CARD_ATTRS_FAILED");
		}
         	Debug.trace("ConfigService", 3, "CSCardBL.handleGenCardAttrs() end");
		return os;
	}

	/**
	 * Sends the card's aug part with only adminStatus, adminStatsEnable and swAdmin in its nws
	 * list as a GET_FROM_DEVICE request. Returns the reply data on success and null on a
	 * non-success status, and throws CS_GET_GEN_CARD_ATTRS_FAILED on any error.
	 */
	protected CSCardData getGenCardAttrsFromDevice(CSCardData card) throws ZMSException {
        	Debug.trace("ConfigService", 3, "CSCardBL.getGenCardAttrsFromDevice() begin");
		CSCardData genCardData = null;
		try {
			CSCardData cardData = card.separateAugData();
			// Old values of -1 give each of the three attributes an old value that differs from
			// the card's current value before the request is sent.
			cardData.getAdminStatus().setOldValue(-1);
			cardData.getAdminStatsEnable().setOldValue(-1);
			cardData.getSwAdmin().setOldValue(-1);
			Vector nwsList = new Vector();
			nwsList.add(new String("adminStatus"));
			nwsList.add(new String("adminStatsEnable"));
			nwsList.add(new String("swAdmin"));
			cardData.setNwsAttrList(nwsList);

			NWSDeviceInfo deviceInfo = createDeviceInfo();
			NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, deviceInfo);
			CommonResponse nwsRsp = null;
			CommonRequestElement reqElement = null;

			try {

				reqElement = new CommonRequestElement(cardData);
				nwsReq.addCommonRequestElement(reqElement);
				nwsRsp = nws.sendRequest(nwsReq);

			} catch(Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 1,  "Error fetching gen card attrs" + e);
				throw(new ZMSException("CS_GET_GEN_CARD_ATTRS_FAILED"));
			}

			OperationStatus status = nwsRsp.getOverallStatus();
			if (status.getStatus() != OperationStatus.SUCCESS)
				genCardData = null;
			else
				genCardData = (CSCardData) nwsRsp.getCommonResponseElement(0).getData();
		} catch (Exception e) {
				Debug.katch("ConfigService", e);
				Debug.trace("ConfigService", 1,  "Error fetching gen card specific attrs..." + e);
				throw(new ZMSException("CS_GET_GEN_CARD_ATTRS_FAILED"));
		}
        	Debug.trace("ConfigService", 3, "CSCardBL.getGenCardAttrsFromDevice() end");
		return genCardData;
	}

	/**
	 * Reads the stored card by handle, copies the three device values into it, and writes it back
	 * as an offline MODIFY in a copy of the request. The reply element replaces this key's
	 * response element.
	 */
	protected OperationStatus updateGenCardDataInDB(Integer key, CSCardData genCardData) throws ZMSException { 
        	Debug.trace("ConfigService", 3, "CSCardBL.updateGenCardDataInDB() begin");
		Debug.trace("ConfigService", 3, "Updating gen card data attrs in DB...");
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		CommonResponse rsp = null;
				BaseRequest req = null;

		try {
			req = ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, genCardData.getEntityHandle(), request.getSession());
			rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.GET);

			// Only these three attributes are taken from the device reply. Everything else keeps
			// its stored value.
			if ( (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) && (rsp.size() > 0) ) {
				CSCardData tempCardData = (CSCardData) rsp.getCommonResponseElement(new Integer(0)).getData();
				tempCardData.setAdminStatus(genCardData.getAdminStatus().getCurrentValue());
				tempCardData.setAdminStatsEnable(genCardData.getAdminStatsEnable().getCurrentValue());
				tempCardData.setSwAdmin(genCardData.getSwAdmin().getCurrentValue());
				req = (BaseRequest) request.createCopy();
				req.setOffline(true);
				req.setReqType(ZMSRequestTypes.MODIFY);
				((CommonRequest)req).addCommonRequestElement(new CommonRequestElement(tempCardData));
				rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.MODIFY);
			} else {
				// A card missing from the store is reported in os as CS_CARD_MISSING_IN_DB, and
				// the GET reply's status then decides whether the method throws.
				StringBuffer buf = new StringBuffer(160);
				buf.append("Unable to find existing gen card object while ");
				buf.append("trying to set the gen card attrs from the device into");
				buf.append(" the database in the post add/modify operation...");
				Debug.trace("ConfigService", 3, buf.toString());
				os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_MISSING_IN_DB");
			} 
		} catch(Exception e) {
			Debug.trace("ConfigService", 1, "Error while trying to update gen card attrs in DB");
			Debug.katch("ConfigService", e);
			os = new OperationStatus(OperationStatus.FAILURE, "CS_CARD_UPDATE_FAILED_IN_DB");
			throw new ZMSException(os);
		} 

		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(os);
		}
		response.addCommonResponseElement(key, rsp.getCommonResponseElement(0));
		Debug.trace("ConfigService", 3, "CSCardBL.updateGenCardDataInDB() end");
		return os;
	}

	/**
	 * Returning null makes verifyPorts, handlePorts and syncInterfaces return SUCCESS without
	 * doing anything. Subclasses can override it with their port type names.
	 */
	protected String[] getPortList() {
        	return null;
	}

	/**
	 * Edits each element's nws list in place. adminStatsEnable, adminStatus, swAdmin and
	 * pweTimingMode are always removed. cardVpiVciRange stays only when
	 * versionGreaterThan_1_13_0_139 holds and AtmUtils allows ranges for the card type. Elements
	 * with a null or empty list are left alone.
	 */
	protected void removeUnwantedCardAttrs() {
                if (request != null) {
                        CommonRequestElement reqElem = null;
			String cardType = null;

                        Iterator iter = request.getKeys();
                        while (iter.hasNext()) {
                                Integer ival = (Integer) iter.next();
                                reqElem = request.getCommonRequestElement(ival);
                                CSEntityData data = (CSEntityData) reqElem.getData();
                    		cardType = data.getHandle().getType().getCurrentValueAsString();
                                Vector list = data.getNwsAttrList();
                                if (list != null && 0 < list.size()) {
                    			list.removeElement("adminStatsEnable");
                    			list.removeElement("adminStatus");
                    			list.removeElement("swAdmin");
                    			list.removeElement("pweTimingMode");
					if(!versionGreaterThan_1_13_0_139(data) || ! AtmUtils.supportVpiVciRangeOnCard(cardType))
					{
						list.removeElement("cardVpiVciRange");
					}

					// cardLineVoltage stays only for MalcUlcs_Card on a version that passes
					// versionGreaterThan_1_13_0_139. That card also gets devVers as its running
					// version. Every other card type loses the attribute.
					if ( cardType.equals("MalcUlcs_Card") ) {
						// cardLineVoltage not supported in Ulcs before 1.13.0.139 version
						if (versionGreaterThan_1_13_0_139(data))
							((CSCardData)data).setSwRunningVersion(devVers);
						else
							list.removeElement("cardLineVoltage");
					} else
                                                  list.removeElement("cardLineVoltage");

					// wettingCurrent stays only for cards whose interface type is 5093. Every
					// other value removes it.
					if ( ((CSCardData)data).getCardInterfaceType().getCurrentValue() != 5093 )
						list.removeElement("wettingCurrent");
                                }
                        }
                }
        }	
	
	/**
	 * Builds an info event for the card with severity 5, the current time, and the device IP and
	 * name, and hands it to eventListener when one is set. A ZMSException is logged and swallowed,
	 * while other exceptions propagate to the caller.
	 */
	protected void generateCardEvent(CSCardData card, String eventName, String status, boolean publishOnRollback) {
		Debug.trace("ConfigService", 3, "CSCardBL: generateCardEvent() begin");
		Debug.trace("ConfigService", 3, "Generating card event - "+eventName);

		try {
            DeviceHandle deviceHandle = (DeviceHandle) card.getEntityHandle().getHandle("Device");
            int deviceId = deviceHandle.getHandleId();
            // The device is read from the store on the first event and cached in the field. Every
            // later event from this object reuses that cached device.
            if (device == null)
                device = getDeviceFromDS(new RootHandle(), deviceId);

    		Debug.trace("ConfigService", 3, "Generating an event for card - "+card.getEntityHandle().getTypeAsString());
      		InfoEventHandle eventHandle = new InfoEventHandle();
      		eventHandle.setParentHandle(card.getEntityHandle());

			FSInfoEventData fsEventData = new FSInfoEventData(eventHandle);
			fsEventData.createAllAttributes();
    		fsEventData.setTimeOfEvent(System.currentTimeMillis());
    		fsEventData.setDeviceIp(device.getDeviceIP().getCurrentValueAsString());
    		fsEventData.setDeviceName(device.getName().getCurrentValueAsString());
    		fsEventData.setName(eventName);
    		fsEventData.setSeverity(5);
        	if (status != null)
        		fsEventData.setStatus(status);

			// publishOnRollback is passed through unchanged. updatePortInfo passes true only for
			// cardProvisioningFailed.
			CSEventData eventInfoData = new CSEventData(session,fsEventData, publishOnRollback);
            if (eventListener != null) {
            	eventListener.addEvent(eventInfoData);
            }

		} catch(ZMSException e) {
			Debug.katch("ConfigSyncService", e);
			Debug.trace("ConfigService", 1, "Failed to generate "+eventName+" event");
		}
		Debug.trace("ConfigService", 3, "CSCardBL: generateCardEvent() end");
	}

	/**
	 * Stores the attribute objects returned by the card's getters under the request key. A null
	 * attribute is stored as null, which HashMap allows. Readers then decide whether a missing
	 * value skips or fails.
	 */
	private void saveOrigRequestCardInfo() {

		if (request != null) {
                        CommonRequestElement reqElem = null;
                        Iterator iter = request.getKeys();
                        while (iter.hasNext()) {
                            Integer ival = (Integer) iter.next();
                            reqElem = request.getCommonRequestElement(ival);
                            CSCardData data = (CSCardData) reqElem.getData();
				cardInsertedList.put(ival, data.getCardInserted());	
				cardProvisionStateList.put(ival, data.getCardProvisionState());	
				cardAdminStatusList.put(ival, data.getAdminStatus());	
			}
		}
	}

	/**
	 * Raises events after a modify. cardOperInternalTrigger fires when the snapshot adminStatus
	 * changed to 5 or cardSwEnable changed. cardRedundancyStatusChanged fires with Redundant or
	 * NotRedundant when isRedundant changed to 1 or 2. cardPropertyChanged fires when vpiState
	 * changed.
	 */
	protected void handleCardStatusChanges() throws ZMSException {
		CSCardData card = null;
		CommonRequestElement reqElement = null;
		Integer key = null;
		ZInteger cardAdminStatus = null;	
		ZInteger cardSwEnable = null;	
		ZInteger cardIsRedundant = null;	
		ZInteger cardVpiState = null;	

		Debug.trace("ConfigService", 3, "CSCardBL.handleCardOperStatus() begin");

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			key = (Integer) iter.next();
			reqElement = request.getCommonRequestElement(key);
			card = (CSCardData)reqElement.getData();

			// adminStatus comes from the snapshot map, while cardSwEnable, isRedundant and
			// vpiState are read from the request card.
			cardAdminStatus = (ZInteger) cardAdminStatusList.get(key);	
			cardSwEnable = card.getCardSwEnable();
			cardIsRedundant = card.getIsRedundant();
			int isRedundant = -1; 
			if (cardIsRedundant != null)
				isRedundant = cardIsRedundant.getCurrentValue();		

       		if (((cardAdminStatus != null) && (cardAdminStatus.hasChanged() == true) && (cardAdminStatus.getCurrentValue() == 5) ) ||
		   		((cardSwEnable != null) && (cardSwEnable.hasChanged() == true)))
						generateCardEvent(card,"cardOperInternalTrigger",null, false);

			// A changed isRedundant with a value other than 1 or 2 raises no event. The -1 default
			// covers a missing attribute but is never reached, since the null check comes first.
			if( cardIsRedundant != null && cardIsRedundant.hasChanged() ){
				if( isRedundant == 1 )
					generateCardEvent(card,"cardRedundancyStatusChanged","Redundant",false);
				else if( isRedundant == 2 )
					generateCardEvent(card,"cardRedundancyStatusChanged","NotRedundant",false);
			}

			cardVpiState =  card.getVpiState();
			if( cardVpiState != null && cardVpiState.hasChanged() ){
				generateCardEvent(card,"cardPropertyChanged",null,false);
			}
		}

        	Debug.trace("ConfigService", 3, "CSCardBL.handleCardOperStatus() end");
	}

	/**
	 * Looks up the FaultService EJB. A failure sets CS_FS_INIT_ERROR as the overall status and
	 * throws it, which aborts init.
	 */
	protected void initFaultService() throws ZMSException {

		try {
			faultService = (FaultService) ZMSUtils.createEJB("FaultService");
		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_FS_INIT_ERROR");
			throw new ZMSException(response.getOverallStatus());
		}
	}

    	/**
    	 * Pairs the device IP address with the getPrefCommString value, which fills both string
    	 * arguments of NWSDeviceInfo. If either is null, it throws the current overall response
    	 * status.
    	 */
    	protected NWSDeviceInfo createDeviceInfo() throws ZMSException {
		ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

		if (addr == null || pwd == null)
			throw new ZMSException(response.getOverallStatus());

        return new NWSDeviceInfo(addr, pwd, pwd);
	}

    	/**
    	 * Loads the parent device from the store and fails with CS_INVALID_DATA if it is missing.
    	 * It then requires an atmConfiguration attribute on the card. For ADD and MODIFY its value
    	 * must pass verifyAtmConfigAttrValue, or the method throws CS_INVALID_ATM_CONFIGURATION.
    	 */
    	private void atmConfigurationValidate(CSCardData cardData)
    	    throws ZMSException
    	{
            ZInteger atmConfigAttr = cardData.getAtmConfiguration();
			EntityHandle deviceHandle = cardData.getEntityHandle().getHandle("Device");
			CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(deviceHandle);
            if (deviceData == null) {
    	        Debug.trace("ConfigService", 1,
    	              "Versioning check error - Unable to determine the parent "  +
    	              "device using the card data");

                throw new ZMSException("CS_INVALID_DATA");
            }
            if (atmConfigAttr != null) {
                // modify or add request
                if(request.getReqType() == ZMSRequestTypes.MODIFY || request.getReqType() == ZMSRequestTypes.ADD) {
                    int atmConfigVal = atmConfigAttr.getCurrentValue();

                    if (!verifyAtmConfigAttrValue(atmConfigVal) )
                    {
                        Debug.trace("ConfigService", 1,
	                      "CSCardBL:atmConfiguration attribute contains invalid value.");
                        throw new ZMSException("CS_INVALID_ATM_CONFIGURATION");
                    }
                }
            }
            else {
                    // A missing attribute fails with CS_MISSING_ATTR for every request type, not
                    // only ADD and MODIFY.
                    Debug.trace("ConfigService", 1,
	                  "CSCardBL: atmConfiguration attr is missing in the request...");
                    ZMSException zmsExp = new ZMSException("CS_MISSING_ATTR");
                    throw zmsExp;
            }
    	}

	/**
	 * The default accepts only 1. Subclasses can override it to accept other values.
	 */
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
	    if (atmConfig == 1)
	        return true;
	    else
		return false;
	}

	/**
	 * Should this card be instantly force into a card redundancy group?
	 * 
	 * @param card
	 * @return True if the card type should be instantly forced into a 
	 * 		redundancy group, false otherwise
	 * @throws ZMSException
	 */
	protected boolean shouldForceIntoCardGroup(CSCardData card)
	 throws ZMSException {
		// The default is no forced grouping, so postProcessAddOper moves on to
		// shouldManualCardGrouping.
		return false;
	}

	/** might a manual re-grouping be possible with this card? */
	protected boolean shouldManualCardGrouping(CardHandle cardHandle) {
		// The default is false, so no manual grouping takes place unless a subclass enables it.
		return false;
	}

	/** return the max number of cards allowed in a card redundancy group */
	protected int maxCardsInCardGroup(CardHandle cardHandle) {
		// Integer.MAX_VALUE means the CS_CARD_GROUP_FULL check in putIntoCardGroup never fails by
		// default.
		return Integer.MAX_VALUE;
	}

	/** automatically place into a new card group, or join an existing group */
	protected void handleAutoCardGrouping(CSCardData card)
	 throws ZMSException {
		// A card already in a group, with a non-zero cardGroupKey, is left as it is.
		if ( card.getCardGroupKey().getCurrentValue() != 0 ) {
			return;
		}

		CardHandle cardHandle = (CardHandle) card.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) 
			cardHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		Debug.trace("ConfigService", 3, "CSCardBL.handleAutoCardGrouping(): " +
			  "checking for existing card groups");

		// Looks for an existing card group of the same card type on the device. The first one
		// found is joined. Otherwise a new group is added.
		BaseFilter filter = getCardGroupFilter(cardHandle);
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		CSCardGroupData cardGroupData;
		int cgId;
		if (rsp.size() <= 0) { //create a new card group
			CardGroupHandle cardGroupHandle =
				new CardGroupHandle(deviceHandle.getGroupId().getCurrentValue(),
									0, deviceHandle);
			cardGroupData = new CSCardGroupData(cardGroupHandle);

			// Online, the new group id comes from the device's nextCardGroupId. Offline it is a
			// random number from 0 to 99.
			if(!offline){ // fetch the next index from the device
			    Debug.trace("ConfigService", 3, "CSCardBL.handleAutoCardGrouping(): " +
				  "fetching next card group index");
    			cgId = getNextIndex("nextCardGroupId",
                                		getIPAddress());
			}
			else{ // offline: pick a random card group id
		  	    Random randomId = new Random();
		  	    cgId= randomId.nextInt(100);
			}

			cardGroupData.setCGId(cgId);
			if (Debug.debugEnabled("ConfigService", 3))
				Debug.trace("ConfigService", 3, "creating new card group with id "+cgId);
			CommonRequest req = request.createCopy();
			req.addCommonRequestElement(
				new CommonRequestElement(cardGroupData));
			CSCardGroupBL cgBl = new CSCardGroupBL();
			initBL(cgBl);
			rsp = cgBl.add(req);
			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
			// The group is read back from the add reply, so putIntoCardGroup gets the stored
			// instance key used as cardGroupKey.
			cardGroupData=(CSCardGroupData)rsp.
				getCommonResponseElement(new Integer(0)).getData();
		} else { // use existing card group
			cardGroupData = (CSCardGroupData)rsp.
				getCommonResponseElement(new Integer(0)).getData();
			cgId = cardGroupData.getCGId().getCurrentValue();
			if (Debug.debugEnabled("ConfigService", 3))
				Debug.trace("ConfigService", 3, "will add card to existing group, " +
					  "having id "+cgId);
		}

		putIntoCardGroup(card, cardGroupData);
	}

	/**
	 * Hook called as part of the add or modify opertion
	 * to manually place into a card group
	 */
	protected void handleManualCardGrouping(CSCardData card) throws ZMSException {
		// Works only on cards not yet in a group. Without a redundant slot, the card gets a new
		// group of its own. With one, the partner slot is checked. If the partner has a card group
		// entry, this card joins that group. Otherwise a new group is created and both cards are
		// put into it.
		Debug.trace("ConfigService", 3, "CSCardBL.handleManualCardGrouping() begin");
		if ( card.getCardGroupKey().getCurrentValue() == 0 ) {
		CardHandle cardHandle = (CardHandle) card.getHandle();
		ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();
		DeviceHandle deviceHandle = (DeviceHandle) cardHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		int currSlot = card.getSlotIndex().getCurrentValue();

		// A missing redundantSlot counts as 0, which is the no-partner case.
		int redSlot = 0;
		if ( card.getRedundantSlot() != null )
			redSlot = card.getRedundantSlot().getCurrentValue();

		if (3 == debugLevel) {
			StringBuffer buf = new StringBuffer(80);
			buf.append("handleManualCardGrouping: redundant slot = ");
			buf.append(redSlot).append(" current slot = ").append(currSlot);
			Debug.trace("ConfigService", 3, buf.toString());
		}

		CommonResponse rsp, rsp1;
		CommonRequest req;
		CardGroupHandle cardGroupHandle;
		CSCardGroupData cardGroupData;
		CSCardGroupEntryData cgeData;
		CSCardData redCard;
		int cgId;
		// Except for MALC line cards, the partner must be in the next or previous slot. Example: a
		// card in slot 5 accepts 4 or 6 and rejects 7 with CS_MANUAL_CARD_GROUPING_ERROR.
		if (redSlot != 0) { //this card is redundant with some other card
			//check for adjacent redundant slot (depending on card type)
		
			if( !TypeUtils.isMalcLineCard(card.getHandle().getTypeAsString()) && 
			    redSlot != (currSlot - 1) && 
			    redSlot != (currSlot + 1) ) {
				ZMSException zmsExp =
					new ZMSException("CS_MANUAL_CARD_GROUPING_ERROR");
				throw zmsExp;
			}

			// check to see if partner card already has card group
			BaseFilter filter = new BaseFilter("CardGroupEntry");
			// The partner's entry is found by this card's shelf id and the partner's slot number.
			filter.setQueryElement("shelfIndex",
				shelfHandle.getShelfId().getCurrentValueAsString());
			filter.setQueryElement("slotIndex", Integer.toString(redSlot));
			rsp = listChildren(device, filter);
			if (!CSBLOperUtil.isOk(rsp))  {
				throw new ZMSException(rsp.getOverallStatus());
			}
			if (rsp.size() <= 0) { //create a new card group
				cardGroupHandle = new CardGroupHandle(
					deviceHandle.getGroupId().getCurrentValue(), 0, deviceHandle);
				cardGroupData = new CSCardGroupData(cardGroupHandle);
				if(!offline){ // fetch the next index from the device
				    Debug.trace("ConfigService", 3, "  fetching next card group index");
	    			cgId = getNextIndex("nextCardGroupId",
	                                		getIPAddress());
				}
				else{ // offline: pick a random card group id
			  	    Random randomId = new Random();
			  	    cgId= randomId.nextInt(100);
				}

				cardGroupData.setCGId(cgId);
				Debug.trace("ConfigService", 3, "Creating new card group with id "+cgId);
				req = request.createCopy();
				req.addCommonRequestElement(new CommonRequestElement(cardGroupData));
				CSCardGroupBL cgBl = new CSCardGroupBL();
				initBL(cgBl);
				rsp = cgBl.add(req);
				if (!CSBLOperUtil.isOk(rsp)) {
					throw new ZMSException(rsp.getOverallStatus());
				}
				cardGroupData = (CSCardGroupData) rsp.
						getCommonResponseElement(new Integer(0)).getData();

				// add this card and the partner card to the card group
				putIntoCardGroup(card, cardGroupData);
				// This card is placed first, so when the partner follows, the group already has
				// one entry. putIntoCardGroup then marks both cards redundant.
				filter = new BaseFilter("Card");
				filter.setQueryElement("cardShelfIndex", card.getCardShelfIndex().getCurrentValueAsString());
				filter.setQueryElement("slotIndex", Integer.toString(redSlot));
				rsp1 = listChildren(device, filter);
				// Exactly one card must be in the partner slot. If the listing fails, or finds no
				// card or several, the method throws that listing's overall status.
				if (CSBLOperUtil.isOk(rsp1) && rsp1.size() == 1) {
					redCard = (CSCardData)rsp1.
					getCommonResponseElement(new Integer(0)).getData();
					putIntoCardGroup(redCard, cardGroupData);
				} 
				else
					 throw new ZMSException(rsp1.getOverallStatus());
			}
			else { // add card to existing group
				// The first entry found for the partner slot leads to its group. The group is
				// loaded from the store to get its CGId and instance key.
				cgeData = (CSCardGroupEntryData) rsp.
						getCommonResponseElement(0).getData();
				cardGroupHandle = (CardGroupHandle) cgeData.getEntityHandle().
								getParentHandle();
				cardGroupData = (CSCardGroupData) getCSEntityFromDs(cardGroupHandle);
				cgId = cardGroupData.getCGId().getCurrentValue();
				Debug.trace("ConfigService", 3,
					  "  adding card to existing group, having id "+cgId);
				putIntoCardGroup(card, cardGroupData);
			}
		}
		else { //this card is not redundant with any other card - place in own group
		    // A card without a partner still gets its own group, built the same way as in the
		    // partner case, with an id from the device or a random id offline.
		    cardGroupHandle = new CardGroupHandle(
				deviceHandle.getGroupId().getCurrentValue(), 0, deviceHandle);
			cardGroupData = new CSCardGroupData(cardGroupHandle);
			if(!offline){ // fetch the next index from the device
			    Debug.trace("ConfigService", 3, "  fetching next card group index");
				cgId = getNextIndex("nextCardGroupId",
	                                getIPAddress());
			}
			else{ // offline: pick a random card group id
		  	    Random randomId = new Random();
		  	    cgId= randomId.nextInt(100);
			}
			cardGroupData.setCGId(cgId);
			Debug.trace("ConfigService", 3, "Creating new card group with id "+cgId);
			req = request.createCopy();
			req.addCommonRequestElement(new CommonRequestElement(cardGroupData));
			CSCardGroupBL cgBl = new CSCardGroupBL();
			initBL(cgBl);
			rsp = cgBl.add(req);
			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
			cardGroupData=(CSCardGroupData)rsp.getCommonResponseElement(
				new Integer(0)).getData();
			putIntoCardGroup(card, cardGroupData);
		}
		}
		Debug.trace("ConfigService", 3, "CSCardBL.handleManualCardGrouping() end");
	}

	/**
	 * Puts the passed in card into the passed in card group: sets the card
	 * group key on the card, marks all cards of the group as redundant when
	 * the group already has entries, and adds the card group entry record.
	 */
	public final void putIntoCardGroup(CSCardData card, CSCardGroupData cardGroup) 
	 throws ZMSException {
		// Counts the group's entries first. Example: with maxCardsInCardGroup returning 2 and two
		// entries already present, the card is refused with CS_CARD_GROUP_FULL.
		Debug.trace("ConfigService", 3, "CSCardBL.putIntoCardGroup() begin");
		CardHandle cardHandle = (CardHandle) card.getHandle();
		int oldEntryCount=0;
		Debug.trace("ConfigService", 3, "counting existing card group entries...");
		BaseFilter filter = new BaseFilter("CardGroupEntry");
		CommonResponse rsp = listChildren(cardGroup, filter);
		if (CSBLOperUtil.isOk(rsp))
			oldEntryCount = rsp.size();
		else
			throw new ZMSException(rsp.getOverallStatus());
		if (oldEntryCount >= maxCardsInCardGroup(cardHandle)) {
			StringBuffer buf = new StringBuffer(64);
			buf.append(cardHandle.getTypeString()).append(" -- ");
			buf.append(Integer.toString(oldEntryCount));
			Debug.trace("ConfigService", 1, buf.toString());
			throw new ZMSException("CS_CARD_GROUP_FULL");
		}

		CardGroupHandle groupHandle = (CardGroupHandle)cardGroup.getHandle();
		CardGroupEntryHandle entryHandle =
			new CardGroupEntryHandle(groupHandle.getGroupId().getCurrentValue(),
									 0, groupHandle);
		CSCardGroupEntryData entryData = new CSCardGroupEntryData(entryHandle);
		entryData.setCGId(cardGroup.getCGId().getCurrentValue());
		// The entry records the card's position: shelf is the parent handle id and slot is the
		// card handle id.
		entryData.setShelfIndex(cardHandle.getParentHandle().getHandleId());
		entryData.setSlotIndex(cardHandle.getHandleId());
		if (3 == debugLevel) {
			StringBuffer buf = new StringBuffer(80);
			buf.append("creating new card group entry for group id ");
			buf.append(cardGroup.getCGId().getCurrentValue()).append(" @ ");
			buf.append(entryData.getShelfIndex().getCurrentValue());
			buf.append("/").append(entryData.getSlotIndex().getCurrentValue());
			Debug.trace("ConfigService", 3, buf.toString());
		}

	   	Debug.trace("ConfigService", 3,"updating database flags...");
		CommonRequest req;
    	req = request.createCopy();
    	// cardGroupKey is set to the group's instance key. It is written in the same MODIFY as any
    	// redundancy updates, before the entry is added.
    	card.setCardGroupKey(cardGroup.getInstanceKey().getCurrentValue());
		req.addCommonRequestElement(new CommonRequestElement(card));

		// Only when the group already has entries: this card and every stored card with the
		// group's key get isRedundant 1, and each stored card raises a Redundant event. The first
		// card in an empty group keeps its current isRedundant value.
		if (0 < oldEntryCount) { //update existing cards with isRedundant=true
			CSDeviceData device = (CSDeviceData) getCSEntityFromDs(
				cardHandle.getHandle("Device")); 

			if (3 == debugLevel) {
				StringBuffer buf = new StringBuffer(80);
				buf.append("setting isRedundant to true for ");
				buf.append(oldEntryCount+1).append(" cards...");
				Debug.trace("ConfigService", 3, buf.toString());
			}
			card.setIsRedundant(1);
			filter = new BaseFilter("Card");
			filter.setQueryElement("cardGroupKey", 
				cardGroup.getInstanceKey().getCurrentValueAsString());
			rsp = listChildren(device, filter);
			if (!CSBLOperUtil.isOk(rsp))
				throw new ZMSException(rsp.getOverallStatus());

			CSCardData currCard;
			for (Iterator iter=rsp.getKeys(); iter.hasNext(); ) {
				currCard = (CSCardData)rsp.getCommonResponseElement(
					(Integer)iter.next()).getData();
				currCard.setIsRedundant(1);
		           	req.addCommonRequestElement(new CommonRequestElement(currCard));
				generateCardEvent(currCard,
					"cardRedundancyStatusChanged",
					"Redundant", false);
			}
		}

		// The card updates are written first. The group entry is added only if they succeed, so a
		// failed write leaves no entry behind.
		rsp = sendToDs(req, ZMSRequestTypes.MODIFY);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		CSCardGroupEntryBL entryBl = new CSCardGroupEntryBL();
	   	req = request.createCopy();
    		req.addCommonRequestElement(new CommonRequestElement(entryData));
	    	initBL(entryBl);
    		rsp = entryBl.add(req);
    		if (!CSBLOperUtil.isOk(rsp)) {
			throw new ZMSException(rsp.getOverallStatus());
    		}

		Debug.trace("ConfigService", 3, "CSCardBL.putIntoCardGroup() end");
	}

	/**
	 * For each physical listed through getLineGroupFilter that has no line group entry yet, and
	 * whose BL allows more than zero physicals per line group, queues a new line group in
	 * LineGroupList. All additions are then performed at once.
	 */
	protected void createLineGroups(CSCardData card) throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.createLineGroups() begin");
		LineGroupList lgList = new LineGroupList(this);
		BaseFilter filter = getLineGroupFilter(card);
		CardHandle cardHandle = (CardHandle) card.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) 
			cardHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		CommonResponse rsp = listChildren(card, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		Hashtable blList = new Hashtable();
		CSPhysicalData currPhy;
		PhysicalHandle currPhyHandle;
		CSPhysicalBL currPhyBl;
		String currPhyType;
		CommonResponse lgeRsp;
		for (Iterator phyIter=rsp.getKeys(); phyIter.hasNext(); ) {
			currPhy = (CSPhysicalData)rsp.getCommonResponseElement(
				(Integer)phyIter.next()).getData();
			filter = new BaseFilter("LineGroupEntry");
			filter.setQueryElement("physicalKey", 
				currPhy.getInstanceKey().getCurrentValueAsString());
			lgeRsp = listChildren(device, filter);
			if (!CSBLOperUtil.isOk(lgeRsp))
				throw new ZMSException(lgeRsp.getOverallStatus());
			// Physicals that already have a line group entry are skipped, so running this again
			// does not create duplicates.
			if (lgeRsp.size() > 0) // line group exists
				continue;

			currPhyHandle = (PhysicalHandle) currPhy.getHandle();
			currPhyType = currPhyHandle.getTypeAsString();
			// One BL per physical type is created and cached in blList. Example: a card with 24
			// ports of one type builds one BL, not 24.
			if ((currPhyBl = (CSPhysicalBL)blList.get(currPhyType)) == null) {
				currPhyBl = (CSPhysicalBL)CSEntityDataUtil.createBL(currPhy);
				blList.put(currPhyType, currPhyBl);
			}
			// add(null, ...) queues the physical without a partner physical, unlike
			// addToLineGroups, which pairs each new physical with an old one.
			if (currPhyBl.maxPhysicalsInLineGroup(currPhyHandle) > 0)
				lgList.add(null, currPhy);
		}
		blList.clear();
		lgList.performAdditions();
		Debug.trace("ConfigService", 3, "CSCardBL.createLineGroups() end");
	}

	/**
	 * Lists Physical children. For the four GPON card types, a Type condition on GponOnu_Physical
	 * is added to the filter.
	 */
	private BaseFilter getLineGroupFilter(CSCardData card) {
		BaseFilter filter = new BaseFilter("Physical");
		String cardType = card.getHandle().getTypeAsString();
		//gpon cards are special
		if (cardType.equals("MalcGpon_Card") ||
            cardType.equals("Mx4Gpon_Card") ||
            cardType.equals("Mx4NewGpon_Card") ||
			cardType.equals("Mx8Gpon_Card")) 
			filter.setQueryElement("Type", "GponOnu_Physical", "\u0011");

		return filter;
	}

	/**
	 * Finds another card in the card group and maps its groupable physicals by physicalId. Each
	 * physical of this card that has no line group entry is paired with the old physical that has
	 * the same physicalId, and LineGroupList adds them together. New physicals without a match are
	 * left out.
	 */
	private final void addToLineGroups(CSCardData card, long cardGroupKey)
	 throws ZMSException {
		Debug.trace("ConfigService", 3, "CSCardBL.addToLineGroups() begin");
		LineGroupList lgList = new LineGroupList(this);
		CardHandle cardHandle = (CardHandle) card.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle)
			cardHandle.getHandle("Device");
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		CSCardData currCard = null;
		Hashtable oldPhyList = new Hashtable();
		Debug.trace("ConfigService", 3, "looking up all cards in card group...");
		BaseFilter filter = new BaseFilter("Card");
		filter.setQueryElement("cardGroupKey", Long.toString(cardGroupKey));
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		// Stops at the first card whose handle differs from this card. If every listed card is
		// this card, currCard ends as this card.
		for (Iterator iter=rsp.getKeys(); iter.hasNext(); ) {
			//need only look at one other card
			currCard = (CSCardData)rsp.getCommonResponseElement(
				(Integer)iter.next()).getData();
			if (!cardHandle.equals(currCard.getHandle()))
				break;
		}

		Debug.trace("ConfigService", 3, "looking up physical interfaces of pre-existing card...");
		filter = new BaseFilter("Physical");
		rsp = listChildren(currCard, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		Hashtable blList = new Hashtable();
		CSPhysicalData currOldPhy;
		PhysicalHandle currPhyHandle;
		CSPhysicalBL currPhyBl;
		String currPhyType;
		for (Iterator iter=rsp.getKeys(); iter.hasNext(); ) {
			currOldPhy = (CSPhysicalData)rsp.getCommonResponseElement(
				(Integer)iter.next()).getData();
			currPhyHandle = (PhysicalHandle) currOldPhy.getHandle();
			currPhyType = currPhyHandle.getTypeAsString();
			if ((currPhyBl = (CSPhysicalBL)blList.get(currPhyType)) == null) {
				currPhyBl = (CSPhysicalBL)CSEntityDataUtil.createBL(currOldPhy);
				blList.put(currPhyType, currPhyBl);
			}
			// Only types whose BL allows physicals in line groups are mapped, so other types can
			// never be paired.
			if (currPhyBl.maxPhysicalsInLineGroup(currPhyHandle) > 0) {
				oldPhyList.put(
					currPhyHandle.getPhysicalId().getCurrentValueAsString(),
					currOldPhy);
			}
		}
		blList.clear();
		Debug.trace("ConfigService", 3, "looking up physical interfaces of new card...");
		filter = new BaseFilter("Physical");
		rsp = listChildren(card, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		CSPhysicalData currNewPhy;
		CommonResponse lgeRsp;
		for (Iterator iter=rsp.getKeys(); iter.hasNext(); ) {
			currNewPhy = (CSPhysicalData)rsp.getCommonResponseElement(
				(Integer)iter.next()).getData();
			//check for map entry - if exists, don't do anything
			filter = new BaseFilter("LineGroupEntry");
			filter.setQueryElement("physicalKey", 
				currNewPhy.getInstanceKey().getCurrentValueAsString());
			lgeRsp = listChildren(device, filter);
			if (!CSBLOperUtil.isOk(lgeRsp))
				throw new ZMSException(lgeRsp.getOverallStatus());
			if (lgeRsp.size() > 0)
				continue; //line group exists

			currPhyHandle = (PhysicalHandle) currNewPhy.getHandle();
			currOldPhy = (CSPhysicalData)oldPhyList.get(
				currPhyHandle.getPhysicalId().getCurrentValueAsString());
			// Example: physical 3 on the partner card pairs with physical 3 on this card. A
			// physical 9 with no counterpart is skipped.
			if (currOldPhy != null)
				lgList.add(currOldPhy, currNewPhy);
		}

		lgList.performAdditions();
		Debug.trace("ConfigService", 3, "CSCardBL.addToLineGroups() end");
	}
	/**
	 * Remove any additional records that were created as part of 
	 * card add/provisioning that where not directly connected to the
	 * card. Some examples of additional records include card group entries
	 * and line group entries
	 **/

	private final void doAdditionalCleanup(Integer reqElementKey)  throws ZMSException {
		// Removes what card provisioning added around the card: its card group entry, the line
		// groups of its physicals, ATM cross connects on cross-connect capable cards, clock source
		// entries, and subclass PWE entries. The card group removal runs first because its result
		// decides whether cross connects are deleted.
		Debug.trace("ConfigService", 3, "CSCardBL.doAdditionalCleanup() begin");
		boolean isInRedundantGroup=false; //did the card belong to a red group?
		CSCardData card = (CSCardData) request.
			getCommonRequestElement(reqElementKey).getData();
		if ( card.getCardGroupKey().getCurrentValue() != 0 )
			isInRedundantGroup = removeFromCardGroup(card);

		// Each physical is queued for removal with no new partner, mirroring how additions pair an
		// old and a new physical.
		LineGroupList lgList = new LineGroupList(this);
		Vector physicalList = new Vector();
		BaseFilter filter = new BaseFilter("Physical");
		CommonResponse rsp = listChildren(card, filter);
		if (!CSBLOperUtil.isOk(rsp))  
			throw new ZMSException(rsp.getOverallStatus());
		CSPhysicalData currPhy;
		for (Iterator phyIter = rsp.getKeys(); phyIter.hasNext(); ) {
			currPhy = (CSPhysicalData)rsp.getCommonResponseElement(
				(Integer)phyIter.next()).getData();
			lgList.add(currPhy, null);
			physicalList.add(currPhy);
		}
		// Cross connects are deleted when the card has physicals, is cross-connect capable, and
		// either had no group or left it empty. A card whose group still has other entries keeps
		// its cross connects.
		if (physicalList.size() > 0 && 
			TypeUtils.isCrossConnectCapableCard(card) &&
			(card.getCardGroupKey().getCurrentValue() == 0 || 
			 isInRedundantGroup != true)) {
			deleteAtmCCs(card, physicalList);
		}
		lgList.performRemovals(); //no need to check the return value
				  
		// Clock and PWE entries are removed after the line groups. Both methods return at once for
		// an empty list or, by default, do nothing.
		performRemoveClockSourceEntries(physicalList);
        	performRemovePweStdConfigEntries(physicalList);	
		Debug.trace("ConfigService", 3, "CSCardBL.doAdditionalCleanup() end");
	}

        /**
         * Deletes the device's SystemClock entries whose clockSource matches a pattern built from
         * the card's shelf and slot. Example: shelf 1 and slot 4 give "% 1.4.%". An empty physical
         * list returns before anything is listed.
         */
        public void performRemoveClockSourceEntries(Vector physicals)
                                                     throws ZMSException {
                Debug.trace("ConfigService", 3, "CSCardBL.performRemoveClockSourceEntries() begin");
		if ( physicals.size() <= 0 )
		    return;

                CSDeviceData device = getDevice(physicals);

		CommonRequest deleteClockSourceEntryReq = null;
		CommonResponse rsp = null;

		deleteClockSourceEntryReq = request.createCopy();
       			deleteClockSourceEntryReq.setReqType(ZMSRequestTypes.DELETE);

		CSPhysicalData currPhy = (CSPhysicalData) physicals.firstElement();
		// we can just use the first element in the list to get the shelf and card info, 
		//  because all physical are on the same card

		if(currPhy != null ) {
			EntityHandle phyHandle = currPhy.getEntityHandle();
			EntityHandle cardHandle = phyHandle.getHandle("Card");
			EntityHandle shelfHandle = cardHandle.getParentHandle();

			// Search for all the clockSource profile entries in the device
                // that are associated with the the given shelf/card.
			StringBuffer buf = new StringBuffer();
			buf.append("% ").append(shelfHandle.getHandleId()).append(".");
			buf.append(cardHandle.getHandleId()).append(".%");
			BaseFilter filter = new BaseFilter("SystemClock");
            		filter.setQueryElement("clockSource", buf.toString(), "\u0010"); 
			try {
				rsp = listChildren(device, filter);
			} catch (Exception e) {
				Debug.katch("ConfigService", e);
				throw (new ZMSException("CS_CARD_LIST_CLOCK_PROFILE_ERROR"));
			}
			if (!CSBLOperUtil.isOk(rsp))
				throw new ZMSException(rsp.getOverallStatus());
			for ( int i = 0;  i <rsp.size(); i++ )
                        	deleteClockSourceEntryReq.addCommonRequestElement(new CommonRequestElement(rsp.getCommonResponseElement(i).getData()));
		}
		
		// The delete request is sent only when at least one matching entry was found.
		if ( deleteClockSourceEntryReq.size() > 0 ) {
			CSSystemClockBL systemClockBl = new CSSystemClockBL();
			initBL(systemClockBl);
			try {
				// If the delete throws, rsp still holds the SystemClock listing, so the status
				// check below passes.
				rsp = systemClockBl.delete(deleteClockSourceEntryReq);
			} catch (Exception e) {
				Debug.katch("ConfigService", e);

			}
			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}
		}
                Debug.trace("ConfigService", 3, "CSCardBL.performRemoveClockSourceEntries() end");
	}
                                                                                
        /**
         * doAdditionalCleanup calls this hook after the clock entries are removed.
         */
        public void performRemovePweStdConfigEntries(Vector physicals)
                                                     throws ZMSException {
		// do nothing by default, classes that override this 
		// implemenation are responsible for doing the work
        }
                                                                                
	/**
	 * Builds an empty device data object from the device handle of the first non-null physical. A
	 * list with no non-null element throws CS_NO_IP_ADDRESS. A creation failure is logged, and the
	 * method returns null.
	 */
	protected CSDeviceData getDevice(Vector newPhyList_) throws ZMSException {
		CSPhysicalData samplePhyData = null;
		CSDeviceData deviceData = null;
		DeviceHandle deviceHandle;

		for (int x = 0; x < newPhyList_.size(); x++) {
			samplePhyData = (CSPhysicalData) newPhyList_.elementAt(x);
			if (samplePhyData!= null)
				break;
		}

		if (samplePhyData == null){
			throw new ZMSException("CS_NO_IP_ADDRESS");
		}

            	deviceHandle = (DeviceHandle) samplePhyData.getEntityHandle().getHandle("Device");

		try {
			deviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(deviceHandle);	
		}catch (Exception e){
			Debug.katch("CreateDataHandle failed: ", e);
		}
		return deviceData;
	}

    /**
     * Deletes the card's CardGroupEntry found by shelf and slot, then looks at the group's
     * remaining entries. It returns true if any remain. When exactly one remains, that last card
     * is marked isRedundant 2 and a NotRedundant event is raised. It returns false when the card
     * had no entry.
     */
    public final boolean removeFromCardGroup(CSCardData card) throws ZMSException
    {
		Debug.trace("ConfigService", 3, "CSCardBL.removeFromCardGroup(): begin");
		boolean isInRedundantGroup=false; //did the card belong to a red group?
		CardHandle cardHandle = (CardHandle) card.getHandle();
		ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();
		DeviceHandle deviceHandle =
			(DeviceHandle) shelfHandle.getParentHandle();
		CSDeviceData device = (CSDeviceData) getCSEntityFromDs(deviceHandle);
		CardGroupHandle cgHandle = null;
		BaseFilter filter = new BaseFilter("CardGroupEntry");
		filter.setQueryElement("shelfIndex",
			Integer.toString(shelfHandle.getHandleId()));
		filter.setQueryElement("slotIndex",
			Integer.toString(cardHandle.getHandleId()));
		CommonResponse rsp = listChildren(device, filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());
		Integer index = new Integer(0);
		// Only the first matching entry is deleted, and its parent handle identifies the group
		// that is checked afterwards.
		if (rsp.size() > 0) {
			CommonRequest req;
			Debug.trace("ConfigService", 3, "found CardGroupEntry to remove...");
			req = request.createCopy();
			CSCardGroupEntryBL cgeBl = new CSCardGroupEntryBL();
			CSCardGroupEntryData cge = (CSCardGroupEntryData)rsp.
				getCommonResponseElement(index).getData();
			cgHandle = (CardGroupHandle)cge.getEntityHandle().getParentHandle();
			req.addCommonRequestElement(new CommonRequestElement(cge));
			initBL(cgeBl);
			rsp = cgeBl.delete(req);
			if (!CSBLOperUtil.isOk(rsp))
				throw new ZMSException(rsp.getOverallStatus());
		}
		if (cgHandle != null) {
			Debug.trace("ConfigService", 3,
				  "checking to see if there are other cards in the group...");
			CSCardGroupData cg = new CSCardGroupData(cgHandle);
			filter = new BaseFilter("CardGroupEntry");
			rsp = listChildren(cg, filter);
			if (!CSBLOperUtil.isOk(rsp))
				throw new ZMSException(rsp.getOverallStatus());
			if (rsp.size()>0) {
				isInRedundantGroup = true;
			}
			// Example: a two-card group loses this card and keeps one entry, so the partner
			// becomes non-redundant. In a three-card group two entries remain and neither card
			// changes.
			if (rsp.size() == 1) {
				Debug.trace("ConfigService", 3,
					  "marking last card as no longer being redundant...");
				CSCardGroupEntryData cge = (CSCardGroupEntryData)rsp.
					getCommonResponseElement(index).getData();
				ShelfHandle lastShelfHandle = new ShelfHandle(
					deviceHandle.getGroupId().getCurrentValue(),
					cge.getShelfIndex().getCurrentValue(), deviceHandle);
				filter = new BaseFilter("Card");
				filter.setQueryElement("slotIndex",
					cge.getSlotIndex().getCurrentValueAsString());
				rsp = listChildren(new CSShelfData(lastShelfHandle), filter);
				if (!CSBLOperUtil.isOk(rsp))
					throw new ZMSException(rsp.getOverallStatus());
				if (rsp.size() > 0) {
					CSCardData lastCard = (CSCardData)rsp.
						getCommonResponseElement(index).getData();
					lastCard.setIsRedundant(2);
					CommonRequest req = request.createCopy();
					req.addCommonRequestElement(new CommonRequestElement(lastCard));
					rsp = sendToDs(req, ZMSRequestTypes.MODIFY);
					// The event is queued before the MODIFY result is checked, so it is raised
					// even when the write fails.
					generateCardEvent(lastCard,
						"cardRedundancyStatusChanged",
						"NotRedundant", false);

					if (!CSBLOperUtil.isOk(rsp))
						throw new ZMSException(rsp.getOverallStatus());
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSCardBL.removeFromCardGroup(): end");

      		return isInRedundantGroup;
	}

	/**
	 * Delete any atm cross connects that are associated with either a physical
	 * on the card, or a line group on the card.
	 **/
	protected void deleteAtmCCs(CSCardData card, Vector physicals)
	 throws ZMSException {
		// Lists VC and VP cross connects on the device, plus VP-VC ones for card type 5070. It
		// then finds the ATM logicals on the line groups of the given physicals and force-deletes,
		// offline, every cross connect whose hi or low ifIndex belongs to one of those logicals.
		Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmCCs() begin");
		int phyCount = physicals.size();
    		CSDeviceData device = getDevice(physicals);
		CommonRequest deleteAtmCCsReq = null;
		CommonResponse atmCrossConnListRsp;
		CommonResponse atmVpXCListRsp;
		CommonResponse atmVpVcXCListRsp = null;
		CommonResponse logRsp;

		// hashmap used to search if the given phy is in
		// an atm device cross connect or not
		HashMap atmMap = new HashMap(phyCount, (float)1.0);
		// build filter for ATMVcCrossConn, list all atm cross connects on the device
        	BaseFilter filter = new BaseFilter("ATMVcCrossConn");
		atmCrossConnListRsp = listChildren(device,filter);
        	filter = new BaseFilter("AtmVpCrossConn");
		atmVpXCListRsp = listChildren(device,filter);
		// The VP-VC list is fetched only for card type 5070. Otherwise it stays null, and
		// getAssociatedVcXCs returns an empty list for it.
		if (card.getCardDorvovanType().getCurrentValue() == 5070) {
        		filter = new BaseFilter("ATMVpVcCrossConn");
			atmVpVcXCListRsp = listChildren(device,filter);
		}

		// The logical lookup runs only when at least one of the cross connect lists is OK and
		// non-empty.
		if ( (CSBLOperUtil.isOk(atmCrossConnListRsp) && atmCrossConnListRsp.size() > 0) ||
			 (CSBLOperUtil.isOk(atmVpXCListRsp) && atmVpXCListRsp.size() > 0) ||
			 (CSBLOperUtil.isOk(atmVpVcXCListRsp) && atmVpVcXCListRsp.size() > 0) ) {

			Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmCCs() physical# "+phyCount);

			BaseFilter logFilter = new BaseFilter("ATM_Logical");
        		CSPhysicalData currPhy;
			// Each physical adds one lineGroupKey element, so a single ATM_Logical query covers
			// the whole card.
			for ( int x = 0; x<phyCount; x++ ) {
            			currPhy = (CSPhysicalData)physicals.elementAt(x);
       		    		logFilter.setQueryElement("lineGroupKey", currPhy.
								getLineGroupKey().getCurrentValueAsString(),
								"\t"); 
			}
			logRsp = listChildren(device, logFilter);
			if (logRsp != null && CSBLOperUtil.isOk(logRsp) && logRsp.size() > 0 ) {
			        // put the logicalIfIndices to a hashMap
				Iterator iter = logRsp.getKeys();
				Integer key = null;
				while (iter.hasNext()) {
					key = (Integer) iter.next();
					CSATMLogicalData logData = (CSATMLogicalData)logRsp.getCommonResponseElement(key).getData(); 
					// Keyed by logicalIfIndex. Example: logicals 101 and 102 make a cross connect
					// with hi 101 and low 900 match, while one with hi 900 and low 901 does not.
					atmMap.put(logData.getLogicalIfIndex().getCurrentVal(), logData);
				}
				// get the list of atm vc cross connects
				Vector atmVcCCs = getAssociatedVcXCs(atmMap, atmCrossConnListRsp);
				// get the list of atm vp cross connects
				Vector atmVpXCs = getAssociatedVpXCs(atmMap, atmVpXCListRsp);
				// get the list of atm vp-vc cross connects
				Vector atmVpVcXCs = getAssociatedVcXCs(atmMap, atmVpVcXCListRsp);

				/************* Delete ATM Vc Cross Connect ****************/
				int ccSize = atmVcCCs.size();
				// Each kind of cross connect is deleted in its own request, built from a copy of
				// this request set to offline DELETE.
				if (ccSize > 0) {
                    Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmCCs(): deleting "+ccSize+" ATMVcXCs.");
                    deleteAtmCCsReq = request.createCopy();
                    deleteAtmCCsReq.setOffline(true);
                    deleteAtmCCsReq.setReqType (ZMSRequestTypes.DELETE);
                    CSATMVcCrossConnBL ccBL = new CSATMVcCrossConnBL();
					initBL(ccBL);
					// Force delete is set on each BL before its delete is sent.
					ccBL.setForceDelete(true);
                    for ( int i = 0; i <ccSize; i++ )
                        deleteAtmCCsReq.addCommonRequestElement(new CommonRequestElement((CSATMVcCrossConnData)atmVcCCs.elementAt(i)));
                    ccBL.delete(deleteAtmCCsReq);
				}
				/************* Delete ATM Vp Cross Connect ****************/
				ccSize = atmVpXCs.size();
				if (ccSize > 0) {
                    Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmCCs(): deleting "+ccSize+" ATMVpXCs.");
                    deleteAtmCCsReq = request.createCopy();
                    deleteAtmCCsReq.setOffline(true);
                    deleteAtmCCsReq.setReqType (ZMSRequestTypes.DELETE);
                    CSAtmVpCrossConnBL ccBL = new CSAtmVpCrossConnBL();
					initBL(ccBL);
					ccBL.setForceDelete(true);
	                for ( int i = 0; i <ccSize; i++ )
                        deleteAtmCCsReq.addCommonRequestElement(new CommonRequestElement((CSAtmVpCrossConnData)atmVpXCs.elementAt(i)));
                    ccBL.delete(deleteAtmCCsReq);
				}
				/************* Delete ATM VpVc Cross Connect ****************/
				ccSize = atmVpVcXCs.size();
				if (ccSize > 0) {
                    Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmVpVcCCs(): deleting "+ccSize+" ATMPVpVcXCs.");
                    deleteAtmCCsReq = request.createCopy();
                    deleteAtmCCsReq.setOffline(true);
                    deleteAtmCCsReq.setReqType (ZMSRequestTypes.DELETE);
                    CSATMVcCrossConnBL ccBL = new CSATMVcCrossConnBL();
					initBL(ccBL);
					ccBL.setForceDelete(true);
                    for ( int i = 0; i <ccSize; i++ )
                        deleteAtmCCsReq.addCommonRequestElement(new CommonRequestElement((CSATMVpVcCrossConnData)atmVpVcXCs.elementAt(i)));
                    ccBL.delete(deleteAtmCCsReq);
				}
            		}
        	}
        	Debug.trace("ConfigService", 3, "CSCardBL.deleteAtmCCs() end");
	}

	/**
	 * returns all atm vc cross connects that have an logical ifIndex
	 * either as an hiIfIndex or as an lowIfIndex of the 
	 * CSATMVcCrossConnData record
	 * @param atmMap - HashMap includes all the atm logical identifiers (LogicalIfIndex)
	 * @param rsp - CommonResponse includes all the atm virtual cross connect in the device
	 * @return Vector - Includes all the associated atm virtual cross connect
	 **/
	private Vector getAssociatedVcXCs(HashMap atmMap, CommonResponse rsp) {
		// A null response gives an empty list. This happens for the VP-VC list when the card type
		// is not 5070.
		Vector atmCCs = new Vector();
   		Integer key = null;
		if (rsp == null)
			return atmCCs;
   		CommonResponseElement rspElem = null;
   		CSATMVcCrossConnData ccData = null;
		Iterator iter = rsp.getKeys();     
		while (iter.hasNext()){
			key = (Integer)iter.next();
			rspElem = rsp.getCommonResponseElement(key); 
			ccData = (CSATMVcCrossConnData)rspElem.getData();
			if (atmMap.containsKey(ccData.getHiIfIndex().getCurrentVal()) || atmMap.containsKey(ccData.getLowIfIndex().getCurrentVal()))
				atmCCs.add(ccData);
		}
		return atmCCs;
	}

	/**
	 * returns all atm Vp cross connects that have an logical ifIndex
	 * either as an hiIfIndex or as an lowIfIndex of the 
	 * CSATMVpCrossConnData record
	 * @param atmMap - HashMap includes all the atm logical identifiers (LogicalIfIndex)
	 * @param rsp - CommonResponse includes all the atm Vp virtual cross connect in the device
	 * @return Vector - Includes all the associated atm Vp virtual cross connect
	 **/
	private Vector getAssociatedVpXCs(HashMap atmMap, CommonResponse rsp) {
		// Matches in the same way as getAssociatedVcXCs, on the hi and low ifIndex of VP cross
		// connects. It has no null check, so its caller must pass a response.
		Vector atmCCs = new Vector();
   		Integer key = null;
   		CommonResponseElement rspElem = null;
   		CSAtmVpCrossConnData ccData = null;
		Iterator iter = rsp.getKeys();     
		while (iter.hasNext()){
			key = (Integer)iter.next();
			rspElem = rsp.getCommonResponseElement(key); 
			ccData = (CSAtmVpCrossConnData)rspElem.getData();
			if (atmMap.containsKey(ccData.getHiIfIndex().getCurrentVal()) || atmMap.containsKey(ccData.getLowIfIndex().getCurrentVal()))
				atmCCs.add(ccData);
		}
		return atmCCs;
	}

	/**
	 * If the atmConfiguration attribute has value has changed on any card then change
	 * the same attr on all the cards in the card group to the new value.
	 **/

    private void atmConfigurationModify(CSCardData cardData)
            throws ZMSException
    {

        // Only a changed atmConfiguration on a grouped card spreads. The other cards with the same
        // cardGroupKey, filtered by slotIndex as the comment below describes, receive the new
        // value in one offline MODIFY.
        ZInteger atmConfigAttr = cardData.getAtmConfiguration();

       	if( atmConfigAttr != null && atmConfigAttr.hasChanged() ) {
			CardHandle cardHandle = (CardHandle) cardData.getEntityHandle();
			DeviceHandle devHandle = (DeviceHandle) cardHandle.getHandle("Device");
			CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(devHandle);
        		ZLong cardGroupKey = null;
	    		// A card without a group, with a null or 0 key, changes only its own value.
	    		if ( ( cardGroupKey = cardData.getCardGroupKey() ) != null && cardGroupKey.getCurrentValue() != 0 ) {
				// the card is part of the card group search for all the other cards in the group
           			BaseFilter filter = new BaseFilter("Card");
           			filter.setQueryElement("cardGroupKey", cardGroupKey.getCurrentValueAsString());
           			// exclude this card by its slotIndex
           			filter.setQueryElement("slotIndex", cardData.getSlotIndex().getCurrentValueAsString(), 
							"\u0011");
           			CommonResponse rsp = listChildren(deviceData, filter);
           			if (!CSBLOperUtil.isOk(rsp))
		       			throw new ZMSException(rsp.getOverallStatus());
           			CommonRequest req;
           			req = request.createCopy();
           			req.setOffline(true);
           			CommonResponseElement elem = null;
           			Iterator iter = rsp.getKeys();
           			CSCardData otherCard = null;
           			while (iter.hasNext()) {
               				Integer ikey = (Integer) iter.next();
               				elem = rsp.getCommonResponseElement(ikey);
               				otherCard=(CSCardData)elem.getData();
						otherCard.setAtmConfiguration(atmConfigAttr.getCurrentValue());
               				req.addCommonRequestElement(new CommonRequestElement(otherCard));
           			}
				sendToDs(req, ZMSRequestTypes.MODIFY);
			}
		}
    }

    /**
     * Builds and returns a BaseFilter which can be used to determine if this
     * card should be put into a card groups).
     * @param cardH the filter will look for other CardGroup entries with a
     * matching type.
     */
    protected BaseFilter getCardGroupFilter(CardHandle cardH) {
		// Matches card groups whose cardType equals this card's type string, so auto grouping only
		// joins groups of the same type.
		BaseFilter filter = new BaseFilter("CardGroup");
		filter.setQueryElement("cardType", cardH.getTypeAsString());
		return filter;
    }

    /**
     * Slots 1 and 2 are peers, and so are 30 and 31. Any other slot returns false. It returns true
     * when the peer slot has no card group entry, false when it has exactly one, and throws
     * CS_INVALID_DATA when it has several.
     */
    protected boolean isHeteroUplinkMode(CSCardData card) throws ZMSException {
	int peerSlot = 0;
	boolean mode = false;

	int slot = card.getSlotIndex().getCurrentValue();
	if (slot == 1)
		peerSlot = 2;
	else if (slot == 2)
		peerSlot = 1;
	else if (slot == 30)
		peerSlot = 31;
	else if (slot == 31)
		peerSlot = 30;

	// Example: a card in slot 30 checks the entries for slot 31. Entries are matched by slot
	// alone, with no shelf condition.
	if (peerSlot != 0) {
		BaseFilter filter = new BaseFilter("CardGroupEntry");
		filter.setQueryElement("slotIndex", peerSlot + "");
        		DeviceHandle devHandle = (DeviceHandle)
            		card.getEntityHandle().getHandle("Device"); 
		CommonResponse rsp = listChildren(devHandle.createData(), filter);
		if (!CSBLOperUtil.isOk(rsp))
			throw new ZMSException(rsp.getOverallStatus());

		if (rsp.size() == 0)
			mode = true;
		else if (rsp.size() > 1)
			throw new ZMSException("CS_INVALID_DATA");
	}
	return mode;
    }

    /** check-for and throw an exception if services are provisioned on the card
     * @param cardData, the card being deleted.
     */
	public void checkServicesProvisioned(CSCardData cardData)
	throws ZMSException {
		// Collects the line group ids of the card's physicals and counts, on the device, the
		// records that use any of them. There are fourteen count queries: ATM VC and VP cross
		// connects on the low and hi sides, IP and bridge logicals, six voice end point kinds,
		// Gr303LineMap and V52Link. The first non-zero count throws
		// CS_SERVICES_PROVISIONED_ON_CARD_ERROR.
		BaseFilter filter = new BaseFilter("Physical");
		filter.addAttrElement("lineGroupId");
        	CSRootData root = new CSRootData();
		DeviceHandle deviceHandle= (DeviceHandle)cardData.getEntityHandle().
					      getParentHandle().getParentHandle();
		root.setHandle(deviceHandle);
		int slotIndex = cardData.getSlotIndex().getCurrentValue();
		int deviceId = deviceHandle.getHandleId();
		CommonResponse phyResponse = listChildren(cardData, filter);
		// A null or empty physical listing fails with the same error, tagged with slot and device
		// id. A card without ports therefore cannot pass this check.
		if((phyResponse == null || phyResponse.size() == 0))
		{
			Debug.trace("ConfigService", 1, "Could not get list of ports on card " +slotIndex+ " (device "+deviceId+")");
                        OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
				
		}
		if (phyResponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
				throw new ZMSException(phyResponse.getOverallStatus());
		}
		ArrayList phyList = new ArrayList(phyResponse.size());
		for (int i=0; i<phyResponse.size(); i++) {
			phyList.add(((CSPhysicalData)(phyResponse.getCommonResponseElement(i).getData())).
					getLineGroupId().getCurrentValueAsString());
		}

		// Each query gets one element per line group id. Example: physicals in line groups 3 and 5
		// give lowLgid elements 3 and 5.
		filter = new BaseFilter("ATMVcCrossConn"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lowLgid", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has atm vc cross connects (downstream), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
			"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		filter = new BaseFilter("ATMVcCrossConn");
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("hiLgid", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has atm vc cross connects (upstream), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
			"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		filter = new BaseFilter("AtmVpCrossConn"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lowLgid", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has atm vp cross connects (downstream), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
			"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		filter = new BaseFilter("AtmVpCrossConn");
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("hiLgid", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has atm vp cross connects (upstream), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
			"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		filter = new BaseFilter("Ip_Logical"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has ip interfaces, cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		filter = new BaseFilter("Bridge_Logical"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if (getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has bridge interfaces, cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
		
		filter = new BaseFilter("SubVoiceAal2_EndPoint"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (aal2 end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 
		filter = new BaseFilter("SubVoiceElcpAal2_EndPt"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (elcp aal2 end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 
		filter = new BaseFilter("SubVoiceDsOne_EndPoint"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (dsOne end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 
		filter = new BaseFilter("SubVoiceIsdn_EndPoint"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (isdn end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 
		filter = new BaseFilter("SubVoicePots_EndPoint"); 
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (pots end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 
		filter = new BaseFilter("SubVoiceEbs_EndPoint");
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("lineGroupId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has voice connections (ebs end point), cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		} 

		filter = new BaseFilter("Gr303LineMap");
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("dsnLgId", (String)phyList.get(i),
				"\t");
		}
		// Unlike the other checks, this one throws the bare error name without slot and device
		// tags.
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has gr303 interface group, cannot be deleted");
			throw new ZMSException("CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
		}

		filter = new BaseFilter("V52Link");
		for (int i=0; i<phyList.size(); i++) {
			filter.setQueryElement("dsnLgId", (String)phyList.get(i),
				"\t");
		}
		if(getCount(root, filter) > 0) {
			Debug.trace("ConfigService", 1, "Card " +slotIndex+ " (device "+deviceId+") has v52 interface group, cannot be deleted");
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE,
				"CS_SERVICES_PROVISIONED_ON_CARD_ERROR");
			status.addDescriptionTag(new Integer(slotIndex));
			status.addDescriptionTag(new Integer(deviceId));
			throw new ZMSException(status);
		}
	}

	/**
	 * This method will check for all the line redundant pairs on the given card.
	 * If there is a line redundant member provisioned  on this card from the 
	 * partner card, then delete on this card must not proceed.
	 */
    protected void checkLineRedundancyPairsProvisioned(CSCardData cardData) throws ZMSException {
        // Lists all GponOlt_Physical ports on the device and pairs each secondary with its
        // primary. It throws CS_LINE_RED_EXISTS if either member of any pair is in this card's
        // slot. Only slot numbers are compared, so a matching slot on another shelf also counts.
        CardHandle cardH = (CardHandle) cardData.getHandle();
    	BaseFilter filter = new BaseFilter("GponOlt_Physical");
        CommonResponse phyResponse = listChildren(getDeviceData(), filter);
        if (!CSBLOperUtil.isOk(phyResponse))
             throw new ZMSException(phyResponse.getOverallStatus());

		List primaryList = new LinkedList();
		List secondaryList = new LinkedList();
		initializeRedundancyLists(phyResponse, primaryList, secondaryList);

		if (listContainsPhysicalOnSlot(primaryList, cardH.getHandleId())) 
			throw new ZMSException("CS_LINE_RED_EXISTS");

		if (listContainsPhysicalOnSlot(secondaryList, cardH.getHandleId()))
			throw new ZMSException("CS_LINE_RED_EXISTS");
    }

	/**
	 * This method is a helper method for checkLineRedundancyPairsProvisioned.
	 * It initializes the line redundancy lists - the primary list will contain
	 * all primary line reduanant pairs and the secondary list will contain all
	 * secondary line redundant pairs.  Both lists will be exactly the same size.
	 */
    private void initializeRedundancyLists(CommonResponse phyListRsp, 
            List primaryList, List secondaryList) {
		// A secondary without a primary is added to neither list. This keeps the two lists the
		// same length and aligned by index.
		List physicalList = new ArrayList(phyListRsp.size());


        for (Iterator rspIt = phyListRsp.getKeys(); rspIt.hasNext(); ) {
            Integer key = (Integer) rspIt.next();
            CommonResponseElement cre = phyListRsp.getCommonResponseElement(key);
            CSPhysicalData phyData = (CSPhysicalData) cre.getData();
            physicalList.add(phyData);
        }


        for (Iterator phyListIt = physicalList.iterator(); phyListIt.hasNext(); ) {
            CSPhysicalData phyData = (CSPhysicalData) phyListIt.next();
			if (phyData.getLineRedIsSecondaryFlag()) {
				CSPhysicalData primaryPhy = getPrimaryPhysical(physicalList, phyData);
				if (primaryPhy != null) { 
					primaryList.add(primaryPhy);
					secondaryList.add(phyData);
				}
			}
		}
	}

	private CSPhysicalData getPrimaryPhysical(List physicalList, CSPhysicalData secondaryPhy) {
		// The primary is the first other physical with the secondary's line group id. The
		// secondary itself is skipped by identity. Example: a secondary in line group 12 pairs
		// with the first other port in line group 12. If none exists, the method returns null.
		int lgId = secondaryPhy.getLineGroupId().getCurrentValue();

        for (Iterator it = physicalList.iterator(); it.hasNext();) {
			CSPhysicalData phyData = (CSPhysicalData) it.next();
			if (phyData == secondaryPhy) {
				continue;
			}
			if (phyData.getLineGroupId().getCurrentValue() == lgId) {
				return phyData;
			}
		}

		Debug.trace("ConfigService", 1, "Unable to find line redundant primary physical for " + 
			secondaryPhy.getHandle());
		return null;
	}

	private boolean listContainsPhysicalOnSlot(List phyList, int slotId) {
		// Compares the handle id of each physical's Card ancestor with slotId and returns true on
		// the first match.
		for (Iterator it=phyList.iterator(); it.hasNext(); ) {
			CSPhysicalData phyData = (CSPhysicalData) it.next();
			EntityHandle h1 = phyData.getEntityHandle().getHandle("Card");
			int cardHandleId = h1.getHandleId();
			if (cardHandleId == slotId) {
				return true;
			}
		}

		return false;
	}
	/**
	 * cardInserted snapshot per request key, filled by saveOrigRequestCardInfo. updatePortInfo,
	 * updateGenCardAttrs and verifyCardProvisionState read it, and the last may set its current
	 * value back to 2.
	 */
	protected HashMap cardInsertedList = null;
    /**
     * Per request key, the array of two or three nws requests built by nwsPreprocessModifyOper and
     * sent by sendModifyToNws.
     */
    protected Hashtable multiReqList = null;
	/**
	 * Set by initFaultService during init.
	 */
	protected FaultService faultService = null;
    /**
     * Provision state snapshot per request key. verifyCardProvisionState may lower its current
     * value to 1, and updatePortInfo and updateGenCardAttrs then see that value.
     */
    protected HashMap cardProvisionStateList = null;
    /**
     * adminStatus snapshot per request key, read by handleCardStatusChanges to decide whether to
     * raise cardOperInternalTrigger.
     */
    protected HashMap cardAdminStatusList = null;
	/**
	 * Cache for generateCardEvent, filled on the first event and reused for every event after it.
	 */
	protected CSDeviceData device = null;
	/**
	 * Provision state values passed to updateCardInfoInDB. postProcessAddOper writes
	 * CARD_PROV_SUCCESS, while updatePortInfo and its version refresh write CARD_PROV_FAILED.
	 */
	public static final short CARD_PROV_SUCCESS = 1; 
	public static final short CARD_PROV_FAILED = 2; 
}
