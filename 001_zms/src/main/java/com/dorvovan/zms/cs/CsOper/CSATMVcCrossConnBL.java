/*
 * Runs the business logic for ATM VC cross connects (XCs) that join two VCL endpoints, working
 * over the inherited request and response and flags such as cssMode, offline, trustPvcs and
 * deletePvcs. On add, addValidate settles the two endpoints of each XC and stores them as the
 * element's child list. preAddOper and getNextIndex then read that list to copy line group ids and
 * to point the endpoints at the XC index fetched from NWS. The NWS preprocess methods build the
 * attribute lists sent to the device, keeping the name out unless MALC rules allow it. On delete,
 * processDeleteRelatives either modifies or deletes the VCLs whose crossConnId matches the XC. The
 * device data is built once from the first request element and cached in the device field for
 * every method.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

public class CSATMVcCrossConnBL extends CSAtmCrossConnBL {

	/**
	 * Replaces unspecified PVCs and validates the PVCs of each XC
	 * before device and local database have been updated.
	 */
	protected void addValidate() throws ZMSException {

		Integer next = null;
		CommonRequestElement reqElem = null;
		CSATMVcCrossConnData data = null;

		// Each key of the request holds one XC, and each XC is validated on its own in key order.
		Iterator iter = request.getKeys();
		while ( iter.hasNext() ) {
			next = (Integer) iter.next();
			// Any element whose data is not a CSATMVcCrossConnData aborts the whole validation
			// with CS_WRONG_TYPE_ERROR.
			try {
				reqElem = request.getCommonRequestElement(next);
				data = (CSATMVcCrossConnData)reqElem.getData();
			} catch ( Exception e ) {
				Debug.trace("ConfigService", 1, "VcCrossConn Casting problems: " + e);
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_WRONG_TYPE_ERROR");
			}

			// The endpoint source is chosen by the child list size: with one or three children the
			// pair is looked up in the database by the XC's high and low ifIndex, VPI and VCI.
			// With exactly two children the list is kept when trustPvcs is set and otherwise
			// replaced by what getEndPointsViaData returns.
			Vector list = reqElem.getChildList();
			int size = list.size();
			if ( size != 2 ) {
				list = getPvcFromDB(data, next);
			} else if ( !trustPvcs ) {
				list = getEndPointsViaData(list);
			}
			// A null result or any count other than two is reported through
			// generateMissingPvcError for this key.
			if ( list == null || list.size() != 2 ) {
				generateMissingPvcError(next, data.toString());
			} else { // transfer PVCS to req elem
				// Storing the resolved pair on the element lets preAddOper and modifyPvcs read the
				// same two endpoints later.
				reqElem.setChildList(list);
			}

			// In cssMode the checks are skipped. Otherwise the pair is checked in a fixed order
			// (not already used, matching traffic descriptors, then admin up), and each check gets
			// the key so its status lands on this XC.
			if ( !cssMode ) {
				CSVclAtmEndPointData pvc1 = (CSVclAtmEndPointData) list.elementAt(0);
				CSVclAtmEndPointData pvc2 = (CSVclAtmEndPointData) list.elementAt(1);
				verifyPvcsNotUsed(pvc1, pvc2, next);
				verifyCrossTDs(pvc1, pvc2, next);
				verifyPvcsAdminUp(pvc1, pvc2, next);
			}
		}
	}


	/**
	 * Validates that the PVCs used by a new XC are Admin UP
	 */
	protected void verifyPvcsAdminUp(CSAtmEndPointData pvc1,
									 CSAtmEndPointData pvc2, Integer key)
			throws ZMSException {

		// Both endpoints are examined before throwing, so a single error can describe either or
		// both of them.
		boolean down = false;
		OperationStatus os =
			new OperationStatus(OperationStatus.FAILURE, "CS_XCVCL_ADMIN_UP");
		int stat1 = pvc1.getAdminStatus().getCurrentValue();
		int stat2 = pvc2.getAdminStatus().getCurrentValue();

		// Only an admin status of exactly 1 passes; any other value counts as down.
		if (stat1 != 1) {
			// first pvc down
			Debug.trace("ConfigService", 1, "  A VCL Admin Status is DOWN - can't add XC");
			down = true;

			// put the pvc's identifying data in the op stat so whoever gets it can
			// know something useful
			int index = pvc1.getLogicalIfIndex().getCurrentValue();
			int vpi = pvc1.getVpi().getCurrentValue();
			// VCI is read through the Vcl subtype, so an endpoint of another subtype would fail
			// here with ClassCastException.
			int vci = ((CSVclAtmEndPointData) pvc1).getVci().getCurrentValue();
			// Each down endpoint adds three tags in the order ifIndex, VPI, VCI. For example, if
			// only pvc1 is down the error stays CS_XCVCL_ADMIN_UP with three tags; if both are
			// down it becomes CS_XCVCL_ADMIN_BOTH with six.
			os.addDescriptionTag(new Integer(index));
			os.addDescriptionTag(new Integer(vpi));
			os.addDescriptionTag(new Integer(vci));
		}
		if (stat2 != 1) {
			// second pvc down
			Debug.trace("ConfigService", 1, "  A VCL Admin Status is DOWN - can't add XC");
			if (down) {
				// both pvc's are down, change the error string
				os.setErrorName("CS_XCVCL_ADMIN_BOTH");
			}
			down = true;

			// put the pvc's identifying data in the op stat so whoever gets it can
			// know something useful
			int index = pvc2.getLogicalIfIndex().getCurrentValue();
			int vpi = pvc2.getVpi().getCurrentValue();
			int vci = ((CSVclAtmEndPointData) pvc2).getVci().getCurrentValue();
			os.addDescriptionTag(new Integer(index));
			os.addDescriptionTag(new Integer(vpi));
			os.addDescriptionTag(new Integer(vci));
		}
		if (down) { // operation status has been loaded, so put in response and
					// fly 'em!
			response.setStatus(os, key);
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
	}

	/**
	 * Obtains the next index and updates the given PVCs to reference it.
	 * Necessary for XCs since the PVC must reference them
	 */
	protected void getNextIndex() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.getNextIndex() begin");

		// In cssMode preAddOper applies the index already present in the data instead.
		if ( cssMode ) {
			return; // No need to get a nextIndex or modify PVCs
		}

		CommonRequestElement reqElem = null;
		CSATMVcCrossConnData data = null;

		Iterator iter = request.getKeys();
		while ( iter.hasNext() ) {
			Integer next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSATMVcCrossConnData)reqElem.getData();

			// The index is fetched first because modifyPvcs needs it. If getIPAddress returns
			// null, setNextIndex returns -1 and that value is passed on unchanged.
			int index = setNextIndex(data, next);

			modifyPvcs(reqElem, next, index);
		}
		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.getNextIndex() end");
	}

	protected void nwsPreprocessAddOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() begin");

		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;
		try {
			Iterator iter = request.getKeys();
			while ( iter.hasNext() ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData)reqElem.getData();

				// The row status is set before the attribute list is built so that it is included
				// in the add.
				data.setRowStatus(4);
				changedHT = data.makeDataAttrList();

				// The name is never part of the add itself; defaultPostAddOper may send it to the
				// device in a separate request afterwards.
				changedHT.remove("name");
				createNwsAttrList(changedHT, data, true);
			}
		} catch ( ZMSException zms ) {
			throw zms;
		} catch ( Exception e ) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() end");
	}

	/**
	 * Builds the NWS attribute list from the modified attributes of each XC.
	 * 
	 * @throws ZMSException
	 */
	protected void nwsPreprocessModifyOper() throws ZMSException {

		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;

		try {
			Iterator iter = request.getKeys();
			while ( iter.hasNext() ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData)reqElem.getData();
				// Only attributes marked as modified are sent, and rowStatus is always dropped so
				// a modify never changes the row status.
				changedHT = data.makeModifiedAttrList();
				changedHT.remove("rowStatus");
				
				// for MALC - remove name from attr list if not supported by version
				if ( changedHT.get("name") != null ) {
					CSDeviceData deviceData = getDeviceData();
						
					if ( !sendNameToDevice() || !TypeUtils.isMALC(deviceData.getHandle()) ||
							!versionGreaterThan_1_12_1_113(deviceData) ) {
						changedHT.remove("name");
					}
				}
				
				createNwsAttrList(changedHT, data, true);
			}
		} catch ( ZMSException zms ) {
			throw zms;
		} catch ( Exception e ) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
	}

	/**
	 * Copies the line group ids of the PVCs to the XC and checks the
	 * uniqueness of the XC name on MALC devices.
	 */
	protected void preAddOper() throws ZMSException {

		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.preAddOper() begin");
		try { // primary try
			CommonRequestElement reqElem = null;
			CSATMVcCrossConnData data = null;

			Iterator iter = request.getKeys();
			while ( iter.hasNext() ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSATMVcCrossConnData) reqElem.getData();

				// Elements 0 and 1 must be the pair set by addValidate; element 0 supplies the
				// high line group id and element 1 the low one.
				Vector list = reqElem.getChildList();
				CSVclAtmEndPointData pvc1 = (CSVclAtmEndPointData) list.elementAt(0);
				CSVclAtmEndPointData pvc2 = (CSVclAtmEndPointData) list.elementAt(1);
				ZInteger zlgid = pvc1.getLineGroupId();
				// A PVC without a line group id leaves the matching XC field as it was.
				if ( zlgid != null ) {
					data.setHiLgid(zlgid.getCurrentValue());
				}
				zlgid = pvc2.getLineGroupId();
				if ( zlgid != null ) {
					data.setLowLgid(zlgid.getCurrentValue());
				}

				// In cssMode the XC already carries its index, so the PVCs are pointed at it
				// directly. continue then skips the offline branch below.
				if ( cssMode ) {
					data = (CSATMVcCrossConnData) reqElem.getData();
					ZInteger zint = data.getIndex();
					if ( zint != null ) {
						modifyPvcs(reqElem, next, zint.getCurrentValue());
					}
					continue;
				} else if ( offline && debugLevel >= 3 ) {
					Random rand = new Random();
					int index = rand.nextInt(99999);
					data.setIndex(index);
					modifyPvcs(reqElem, next, index);
				}
				
			}
			// The name of every element is checked in turn.
			iter = request.getKeys();
			while ( iter.hasNext() ) {
				data = (CSATMVcCrossConnData) request.getCommonRequestElement((Integer) iter.next()).getData();
			String bulkName = data.getName().getCurrentValue();
			
			// for MALC check for uniqueness
			CSDeviceData deviceData = getDeviceData();
			// Only MALC data on a device whose version passes versionGreaterThan_1_12_1_113 is
			// checked, and any existing connection with the same name rejects the add.
			if ( TypeUtils.isMALC(data) && 
				versionGreaterThan_1_12_1_113(deviceData) ) {
					if ( !isConnNameUnique(data,bulkName) ) {
						throw new ZMSException("CS_INVALID_HANDLE_TEXT");
					}
			}
			}
			Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.preAddOper() end");
		} catch ( ZMSException zms ) {
			Debug.katch("ConfigService", zms);
			throw zms;
		} catch ( Exception e ) {
			Debug.trace("ConfigService", 1, "VcCrossConn create problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
	}
	

	/**
	 * Obtains the next index from NWS and sets it on the given XC.
	 */
	protected int setNextIndex(CSATMVcCrossConnData data, Integer next ) 
												throws ZMSException {
		int index = -1;
		
		//Get and set the nextIndex for cross-connects
		CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
		Vector nwsAttrList = new Vector();
		pseudoData.setVcCrossConnIndex(-1);
		nwsAttrList.add("vcCrossConnIndexNext");
		pseudoData.setNwsAttrList(nwsAttrList);

		CommonRequestElement reqElement = new CommonRequestElement(pseudoData);
		ZIPAddress addr = getIPAddress();
		// Without an IP address no NWS query is made, so -1 is returned and the XC's index is left
		// untouched.
		if ( addr != null ) {
			pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
			if ( pseudoData == null ) {
				Debug.trace("ConfigService", 1, "failure to get vcCrossConnIndexNext from nws");
				formulateNextIndexRequestError("vcCrossConnIndexNext", next);
				index = -1;
				throw new ZMSException(response.getOverallStatus());
			}
			index = pseudoData.getVcCrossConnIndex().getCurrentValue();
			// A returned index below 1 is rejected like a failed query. For example, 0 records a
			// next-index error for this key and throws the overall status.
			if ( index < 1 ) {
				Debug.trace("ConfigService", 1, "invalid vcCrossConnIndexNext from nws: " + index);
				formulateNextIndexRequestError("vcCrossConnIndexNext", next);
				index = -1;
				throw new ZMSException(response.getOverallStatus());
			}
			data.setIndex(index);
		}
		return index;
	}

	
	/**
	 * For Delete Operations.
	 * Auto deletes the Vcls related to the XC, if the flags and properties allow;
	 * otherwise the related Vcls are modified.
	 */
	protected void processDeleteRelatives() throws ZMSException {

		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.processDeleteRelatives() begin");

		// The delete mode is fixed once for all XCs. forceDeleteEPs always deletes; otherwise,
		// deletePvcs reads auto-delete-cc-pvcs, which defaults to "true" when missing.
		// Boolean.valueOf gives true only for "true" in any case, so a value such as "yes" means
		// modify.
		boolean autodel;
		if ( forceDeleteEPs ) {
			autodel = true;
		} else if ( deletePvcs ) {
			String auto = ZMSProperties.getProperty("CS", "auto-delete-cc-pvcs");
			if ( auto == null ) {
				auto = "true";
			}
			autodel = Boolean.valueOf(auto).booleanValue();
		} else {
			autodel = false;
		}

		CommonResponse listRsp = null;

		OperationStatus os = null;
		Iterator iter = request.getKeys(); // iterate over XCs instead of Vcls here
		while ( iter.hasNext() ) {
			// The status is reset for each XC so that one XC's result does not carry into the
			// next.
			os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			Integer next = (Integer) iter.next();
			CommonRequestElement reqElem = request.getCommonRequestElement(next);
			try {
				CSATMVcCrossConnData data = (CSATMVcCrossConnData)reqElem.getData();

				CSDeviceData device = getDeviceData();
				// Related VCLs are the device's Vcl_AtmEndPoint children whose crossConnId equals
				// this XC's index.
				BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
				filter.setQueryElement("crossConnId",
									   data.getIndex().getCurrentValueAsString());
				if ( (listRsp = listChildren(device, filter)).size() > 0 ) {
					// cssMode always modifies instead of deleting, even when auto delete is on.
					if ( !autodel || cssMode ) {
						int id = data.getIndex().getCurrentValue();
						os = modRelatedPvcs(listRsp, id);
					} else {
						os = delRelatedPvcs(listRsp);
						if ( os.getStatus() != OperationStatus.SUCCESS ) {
							response.setOverallStatus(os);
						}
					}
				} else {
					Debug.trace("ConfigService", 3,
							"No related Vcls found with CC index ...");
				}
			} catch ( Exception e ) {
				Debug.trace("ConfigService", 1, "VcCrossConn modify problems: " + e);
				Debug.katch("ConfigService", e);
				throw new ZMSException("COMMON_FAILURE");
			}
			// The status is recorded per XC, and the loop stops at the first XC whose status is
			// not ok, leaving the later XCs unprocessed.
			response.setStatus(os, next);
			if ( !CSBLOperUtil.isOk(os) ) {
				break;
			}
		}
		// A partial success from the last XC processed becomes the overall status as is; otherwise
		// the overall status is rolled up from the per-key statuses.
		if ( os.getStatus() == OperationStatus.PARTIAL_SUCCESS ) {
			response.setOverallStatus(os);
		} else {
			response.rollupStatus();
		}

		if ( !CSBLOperUtil.isOk(response) ) {
			throw new ZMSException(response.getOverallStatus());
		}
		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.processDeleteRelatives() end");
	}

	/**
	 * Sets the related Vcls Admin Down and deletes them.
	 * This method only gets called when the proper flags are set.
	 */
	protected OperationStatus delRelatedPvcs(CommonResponse rsp) {

		Debug.trace("ConfigService", 3,
				"CSATMVcCrossConnBL.delRelatedPvcs() begin");
		// Must commit changes on the XC before deleting Vcls
		commitChanges();
		
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");

		// modifyAdminStatus detaches and disables each VCL first; if that fails, the changes are
		// rolled back and no VCL is deleted.
		CommonResponse modRsp = modifyAdminStatus(rsp);
		if (!CSBLOperUtil.isOk(modRsp) ) {
			rollbackChanges();
			os = updateOpStatus(rsp, modRsp);
		} else {
			// Must commit changes on the Vcls before deleting them
			commitChanges();

			// The delete request is a copy of the current request with type DELETE. It holds one
			// element at a time: the element is added before each delete and removed after it.
			CommonRequest delReq = request.createCopy();
			delReq.setReqType(ZMSRequestTypes.DELETE);
			CommonResponseElement rspElem = null;
			Integer key = null;
			CommonResponse delRsp = null;
			CSBLOper vclBL = null;
	
			// The keys come from the modify response that modifyAdminStatus returns.
			Iterator iter = modRsp.getKeys();
			while ( iter.hasNext() ) {
				key = (Integer) iter.next();
				rspElem = modRsp.getCommonResponseElement(key);
	
				delReq.addCommonRequestElement(key, new CommonRequestElement(
													rspElem.getData()));
				vclBL = CSEntityDataUtil.createBL((CSEntityData)rspElem.getData());
				initBL(vclBL);
				try {
					// An exception leaves delRsp null, and the null then goes through the same
					// isOk check as a failed response.
					delRsp = vclBL.delete(delReq);
				} catch ( Exception e ) {
					Debug.trace("ConfigService", 1, "Failed to delete Vcl: " + e);
					delRsp = null;
				}
				// A failure rolls back and sets os but does not stop the loop, so a later failure
				// overwrites the status of an earlier one.
				if ( !CSBLOperUtil.isOk(delRsp) ) {
					rollbackChanges();
					os = updateOpStatus(rsp, delRsp);
				} else {
					// Each successful delete commits right away, so a later rollback cannot undo it.
					commitChanges();
					// An event is raised for every VCL that is actually deleted.
					CSBaseOper.notifyEvent(session, delRsp, 
							ZMSRequestTypes.DELETE);
				}
				delReq.removeElement(key);
			}
		}

		Debug.trace("ConfigService", 3,
		"CSATMVcCrossConnBL.delRelatedPvcs() end");
		return os;
	}

	/**
	 * Clears the cross connect id of the given Vcls and sets them Admin Down.
	 * 
	 * @return CommonResponse, the response of the last modify, or null if it
	 *         failed.
	 */
	protected CommonResponse modifyAdminStatus(CommonResponse rsp) {
		Debug.trace("ConfigService", 3,
				"CSATMVcCrossConnBL.modifyAdminStatus() start");
		CommonRequest modReq = request.createCopy();
		modReq.setReqType(ZMSRequestTypes.MODIFY);
		CommonResponseElement rspElem = null;
		CSBLOper vclBL = null;
		CommonResponse modRsp = null;
		CSVclAtmEndPointData data = null;

		// Elements are read by position, and each one is changed in place before being queued on
		// the modify request.
		for ( int i = 0; i < rsp.size(); i++ ) {
			rspElem = rsp.getCommonResponseElement(i);
			data = (CSVclAtmEndPointData) rspElem.getData();
			// A crossConnId of 0 detaches the VCL from the XC, and admin status 2 is a value other
			// than the 1 that verifyPvcsAdminUp accepts.
			data.setCrossConnId(0);
			data.setAdminStatus(2);
			modReq.addCommonRequestElement(new CommonRequestElement(data));
			vclBL = CSEntityDataUtil.createBL(data);
			initBL(vclBL);
			try {
				// Each iteration replaces modRsp, and an exception sets it to null, so only the
				// last VCL's outcome is returned.
				modRsp = vclBL.modify(modReq);
			} catch ( Exception e ) {
				Debug.trace("ConfigService", 1, "Failed to modify Vcl: " + e);
				modRsp = null;
			}
		}
		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.modifyAdminStatus() end");
		return modRsp;
	}

	/**
	 * Only the first key of the response is read. When the VCL has a physical parent, the error
	 * becomes CS_DELETE_CCPVC_FAILED_PVALS with five tags: card id, physical id, ifIndex, VPI and
	 * VCI.
	 */
	protected void appendNumbers(CommonResponse rsp, OperationStatus os) {
		Iterator iter = rsp.getKeys();
		// Just one by definition...
		Integer key = (Integer) iter.next();
		// get the pvc
		CommonResponseElement elem = rsp.getCommonResponseElement(key);
		CSVclAtmEndPointData data = (CSVclAtmEndPointData) elem.getData();
		CSPhysicalData phys = getPhysicalFromVcl(data);
		if ( null != phys ) {
			os.setErrorName("CS_DELETE_CCPVC_FAILED_PVALS");
			// The card id is the id of the physical handle's parent handle.
			PhysicalHandle handle = (PhysicalHandle) phys.getHandle();
			int physId = handle.getHandleId();
			int cardId = handle.getParentHandle().getHandleId();
			os.addDescriptionTag(new Integer(cardId));
			os.addDescriptionTag(new Integer(physId));
			ZInteger zindex = data.getLogicalIfIndex();
			os.addDescriptionTag(zindex.getCurrentValueAsString());
			ZInteger zvpi = data.getVpi();
			os.addDescriptionTag(zvpi.getCurrentValueAsString());
			ZInteger zvci = data.getVci();
			os.addDescriptionTag(zvci.getCurrentValueAsString());
		}
	}

	/**
	 * Unlike appendNumbers, this walks every element, so two VCLs that both have physical parents
	 * add ten tags in order.
	 */
	protected void appendOrigNumbers(CommonResponse rsp, OperationStatus os) {
		Iterator iter = rsp.getKeys();
		Integer key = null;
		CommonResponseElement elem = null;
		CSVclAtmEndPointData data = null;
		CSPhysicalData phys = null;
		while ( iter.hasNext() ) {
			key = (Integer) iter.next();
			// get the pvc
			elem = rsp.getCommonResponseElement(key);
			data = (CSVclAtmEndPointData) elem.getData();
			phys = getPhysicalFromVcl(data);
			// A VCL with no physical parent adds no tags and leaves the error name as it was.
			if ( null != phys ) {
				os.setErrorName("CS_DELETE_CCPVC_FAILED_PVALS");
				PhysicalHandle handle = (PhysicalHandle) phys.getHandle();
				int physId = handle.getHandleId();
				int cardId = handle.getParentHandle().getHandleId();
				os.addDescriptionTag(new Integer(cardId));
				os.addDescriptionTag(new Integer(physId));
				ZInteger zindex = data.getLogicalIfIndex();
				os.addDescriptionTag(zindex.getCurrentValueAsString());
				ZInteger zvpi = data.getVpi();
				os.addDescriptionTag(zvpi.getCurrentValueAsString());
				ZInteger zvci = data.getVci();
				os.addDescriptionTag(zvci.getCurrentValueAsString());
			}
		}
	}

	/**
	 * Returns the two PVC Data objects at the high and low end points of the
	 * given cross connection from the database.
	 */
	protected Vector getPvcFromDB(CSATMVcCrossConnData data, Integer next)
			throws ZMSException {

		Vector atmOtherPvc = new Vector();
		CommonResponseElement cre = null;
		ZAnyType attr = null;

		// create a filter for high side
		Hashtable dataAttrs = data.makeDataAttrList();
		BaseFilter filter1 = new BaseFilter();
		filter1.setType("OtherVcl_AtmEndPoint");
		attr = (ZAnyType) dataAttrs.get("vcCrossConnHighIfIndex");
		filter1.setQueryElement("logicalIfIndex",
				attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("vcCrossConnHighVci");
		filter1.setQueryElement("vci", attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("vcCrossConnHighVpi");
		filter1.setQueryElement("vpi", attr.getCurrentValueAsString());

		// create a filter for low side
		BaseFilter filter2 = new BaseFilter();
		filter2.setType("OtherVcl_AtmEndPoint");
		attr = (ZAnyType) dataAttrs.get("vcCrossConnLowIfIndex");
		filter2.setQueryElement("logicalIfIndex",
				attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("vcCrossConnLowVci");
		filter2.setQueryElement("vci", attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("vcCrossConnLowVpi");
		filter2.setQueryElement("vpi", attr.getCurrentValueAsString());

		try {
			CSDeviceData deviceData = getDeviceData();
			CommonResponse bresponse1 = listChildren(deviceData, filter1);
			CommonResponse bresponse2 = listChildren(deviceData, filter2);
			// Each side must match exactly one endpoint; zero or two matches on either side give
			// CS_MISSING_PVCS.
			if (bresponse1.size() != 1 || bresponse2.size() != 1) {
				Debug.trace("ConfigService", 1, "Received incorrect Vcl" +
											 " from the database for a given XC's AtmEndPoint");
				throw new ZMSException("CS_MISSING_PVCS");
			}
			// The high side is added first, so element 0 is the high endpoint and element 1 the
			// low, matching how preAddOper assigns hiLgid and lowLgid.
			cre = (CommonResponseElement) bresponse1.getResponseElement(0);
			if (cre != null) {
				CSOtherVclAtmEndPointData pvc1 = (CSOtherVclAtmEndPointData) cre.getData();
				atmOtherPvc.addElement(pvc1);
			}
			cre = (CommonResponseElement) bresponse2.getResponseElement(0);
			if (cre != null) {
				CSOtherVclAtmEndPointData pvc2 = (CSOtherVclAtmEndPointData) cre.getData();
				atmOtherPvc.addElement(pvc2);
			}
			return atmOtherPvc;
		} catch ( ZMSException zms ) {
			Debug.katch("ConfigService", zms);
			throw zms;
		} catch ( Exception e ) {
			Debug.trace("ConfigService", 1, "VcCrossConn create problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
	}

	/**
	 * Checks that a changed XC name is unique on MALC devices.
	 */
	protected void preModifyOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSATMVcCrossConnBL.modifyAdminStatus() start");
		CommonResponseElement rspElem = null;
		CSATMVcCrossConnData data = null;

		// The loop walks the response elements rather than the request, and only names whose
		// hasChanged is true are checked.
		for ( int i = 0; i < response.size(); i++ ) {
			rspElem = response.getCommonResponseElement(i);
			data = (CSATMVcCrossConnData) rspElem.getData();
			if ( data.getName().hasChanged() ) {
				// for MALC check for uniqueness of name
				String bulkName = data.getName().getCurrentValue();
				if ( TypeUtils.isMALC(data) &&
					!isConnNameUnique(data,bulkName)) {
					throw new ZMSException("CS_INVALID_HANDLE_TEXT");
				}
			}
		}
	}

	/**
	 * Sends the XC name to MALC devices after an online add, if enabled.
	 */
	protected void defaultPostAddOper() throws ZMSException {

		// The name is sent only for online requests that do not come from CSS, in line with
		// nwsPreprocessAddOper dropping it from the add.
		if ( !request.getOffline()
				&& !request.getRequestingServiceType().equals("CSS") ) {
			try {
				for ( int i = 0; i < response.size(); i++ ) {
					CommonResponseElement rspElem = response
							.getCommonResponseElement(i);
					CSATMVcCrossConnData data = (CSATMVcCrossConnData) rspElem
							.getData();

					// for MALC device, add connection name
					
					CSDeviceData deviceData = getDeviceData();
					// The same three conditions as in nwsPreprocessModifyOper decide whether the
					// name goes to the device, and each XC is sent in its own NWS request.
					if ( sendNameToDevice() && TypeUtils.isMALC(deviceData.getHandle()) &&
							versionGreaterThan_1_12_1_113(deviceData) ) {
						// we have to send it down to the device
						addConnectionNameToDevice(data);
					}
				}
			} catch ( ZMSException zms ) {
				Debug.katch("ConfigService", zms);
				throw zms;
			} catch ( Exception e ) {
				Debug.trace("ConfigService", 1, "VcCrossConn create problems: " + e);
				Debug.katch("ConfigService", e);
			throw new ZMSException(
					"COMMON_FAILURE");
			}
		}
	}

	/**
	 * Checks the database to see if the given bulk name is unique on the device.
	 */
	public boolean isConnNameUnique(CSATMVcCrossConnData data, String connName)
			throws ZMSException {
		// in css, always return true
		if ( request.getRequestingServiceType().equals("CSS") ) {
			return true;
		}

		try {
			CSDeviceData deviceData = getDeviceData();
			// The query is a GET copy of the request with offline set, so the name is looked up
			// through sendToDs as a LIST.
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.GET);
			req.setOffline(true);
			Integer key = new Integer(0);
			req.getCommonRequestElement(key);

			// create our new filter
			BaseFilter filter = new BaseFilter("ATMVcCrossConn");
			req.addCommonRequestElement(new FilterRequestElement(deviceData,
					filter));
			// set filter name to connection name
			filter.setQueryElement("name", connName);
			CommonResponse rsp = sendToDs(req,
					ZMSRequestTypes.LIST);
			// Any existing ATMVcCrossConn with the same name makes the name not unique.
			if ( rsp.size() > 0 ) {
				return false;
			} else {
				return true;
			}
		} catch ( Exception e ) {
			Debug.trace("ConfigService", 1,
					"Duplicate ATM_VC_CROSS_CONN name" + e);
			throw new ZMSException("CS_INVALID_HANDLE_TEXT");
		}
	}
	
	private CommonResponse addConnectionNameToDevice(CSATMVcCrossConnData data)
			throws ZMSException {
		// add bulk name to update list
		Vector nwsAttrs = new Vector();
		// The NWS attribute list is limited to the name, so only the name is sent in this request.
		nwsAttrs.add("name");
		data.setNwsAttrList(nwsAttrs);

		// send to NWS

		NWSRequest req = createNwsConfigRequest(data);
		return sendToNwS(req, true);
	}
	
	// reads the setCCnameOnDevice property; false if it is missing
	public static boolean sendNameToDevice() {
		boolean sendName = false;
		try{
			String tmp = ZMSProperties.getProperty("CS", "setCCnameOnDevice");
			// Only a value equal to "true", ignoring case, enables sending; a missing property
			// throws on tmp, which is caught, so the result is false.
			if (tmp.equalsIgnoreCase("true")) {
				sendName = true;
			}		
		} catch (Exception e) {
			Debug.trace("ConfigService", 2, "Unable to read 'setCCnameOnDevice' from CS.properties");
		}	
		return sendName;
	}
	
	protected CSDeviceData getDeviceData() {
		// The device is built at most once per instance; if building fails it stays null, the
		// method returns null, and the next call tries again.
		if ( device == null ) {
			try {
				// The device comes from the Device part of the entity handle of the first request
				// element, at index 0.
				CSEntityData data = (CSEntityData) request
						.getCommonRequestElement(0).getData();
				DeviceHandle devH = (DeviceHandle) data.getEntityHandle()
						.getHandle("Device");
				device = (CSDeviceData) ZMSDataFactory.createDataByHandle(devH);
			} catch ( Exception e ) {
				Debug.trace("ConfigService", 1,
						e + " occurred trying to create device data");
			}
		}
		return device;
	}
	
	/**
	 * Cache shared by every method that calls getDeviceData and filled on its first successful
	 * call.
	 */
	protected CSDeviceData device = null;
	


}
