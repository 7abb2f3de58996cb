/*
 * Validates, indexes and prepares ATM VP cross-connect requests, and handles the VPL endpoints
 * tied to a cross connect being deleted. Each request element carries a CSAtmVpCrossConnData whose
 * child list must hold exactly two VPL endpoints. addValidate builds that list from the request or
 * the DB. getNextIndex and preAddOper put an index on the data and pass it to the endpoints
 * through modifyPvcs. processDeleteRelatives finds endpoints by crossConnId and then either
 * deletes them through CSVplAtmEndPointBL or modifies them. The branches depend on the inherited
 * flags cssMode, offline, trustPvcs, deletePvcs and forceDeleteEPs, and preAddOper reads child
 * elements 0 and 1 as addValidate leaves them.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.ResourceUtility;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * The request, response, session and mode flags, along with helpers such as listChildren,
 * modifyPvcs and commitChanges, are inherited from CSAtmCrossConnBL.
 */
public class CSAtmVpCrossConnBL extends CSAtmCrossConnBL {

	protected void addValidate() throws ZMSException {
		Integer next = null;
		CommonRequestElement reqElem = null;
		CSAtmVpCrossConnData data = null;
		Vector list = null;
		CSVplAtmEndPointData pvc1 = null;
		CSVplAtmEndPointData pvc2 = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			try {
				reqElem = request.getCommonRequestElement(next);
				data = (CSAtmVpCrossConnData) reqElem.getData();
			} catch (Exception e) {
				Debug.trace("ConfigService", 1, "VpCrossConn Casting problems: " + e);
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_WRONG_TYPE_ERROR");
			}
			/*
			 * The VpCrossConn needs exactly two EndPoints. If the request does not carry two, look
			 * them up in the DB; if it does and they are not trusted, resolve them via their data.
			 */
			list = reqElem.getChildList();
			int size = list.size();
			if (size != 2) {
				// Any child count other than two, such as 0 or 3, discards the supplied list and
				// searches the DB instead; getPvcFromDB throws CS_MISSING_PVCS unless each side
				// matches exactly one Vpl.
				list = getPvcFromDB(data, next);
			} else {
				if (!this.trustPvcs) {
					list = getEndPointsViaData(list);
				}
			}

			// Only a two-item list replaces the element's children, so the later steps and
			// preAddOper read the resolved endpoints and not the ones the caller sent.
			if (list == null || list.size() != 2) {
				generateMissingPvcError(next, data.toString());
			} else {
				reqElem.setChildList(list);
			}

			/*
			 * Outside CSS mode, check that the PVCs are unused, have matching traffic descriptors
			 * and are admin up.
			 */
			if (!this.cssMode) {
				// When the list comes from getPvcFromDB, element 0 is the high endpoint and
				// element 1 the low one.
				pvc1 = (CSVplAtmEndPointData) list.elementAt(0);
				pvc2 = (CSVplAtmEndPointData) list.elementAt(1);
				verifyPvcsNotUsed(pvc1, pvc2, next);
				verifyCrossTDs(pvc1, pvc2, next);
				verifyPvcsAdminUp(pvc1, pvc2, next);
			}
		}
	}

	protected void getNextIndex() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.getNextIndex() begin");
		// In CSS mode the index arrives on the data object and preAddOper applies it, so nothing
		// is fetched from the NWS.
		if (this.cssMode) {
			return;
		}

		CommonRequestElement reqElem = null;
		CSAtmVpCrossConnData data = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSAtmVpCrossConnData) reqElem.getData();
			// setNextIndex returns -1 without touching the data when there is no device IP
			// address, and modifyPvcs still receives that -1.
			int index = setNextIndex(data, next);
			modifyPvcs(reqElem, next, index);
		}
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.getNextIndex() end");
	}

	protected void preAddOper() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.preAddOper() begin");
		CommonRequestElement reqElem = null;
		CSAtmVpCrossConnData data = null;
		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSAtmVpCrossConnData) reqElem.getData();

			/*
			 * Set hi and lo LGIDs on VpCrossConn for display
			 */
			Vector list = reqElem.getChildList();
			CSAtmEndPointData pvc1 = (CSAtmEndPointData) list.elementAt(0);
			CSAtmEndPointData pvc2 = (CSAtmEndPointData) list.elementAt(1);
			// The high LGID comes from the first endpoint and the low LGID from the second; a null
			// line group id leaves that field unset.
			ZInteger zlgid = pvc1.getLineGroupId();
			if (zlgid != null) {
				data.setHiLgid(zlgid.getCurrentValue());
			}
			zlgid = pvc2.getLineGroupId();
			if (zlgid != null) {
				data.setLowLgid(zlgid.getCurrentValue());
			}

			/*
			 * If running in CSS mode, index is passed in on data object and must be set on PVCs.
			 */
			if (this.cssMode) {
				data = (CSAtmVpCrossConnData) reqElem.getData();
				ZInteger zint = data.getIndex();
				// If no index was supplied, the endpoints are left unchanged.
				if (zint != null) {
					modifyPvcs(reqElem, next, zint.getCurrentValue());
				}
			} else {
				/*
				 * If running offline with debug level >= 3, generate random index
				 */
				if (this.offline && this.debugLevel >= 3) {
					Random rand = new Random();
					// nextInt(99999) yields a value from 0 to 99998.
					int index = rand.nextInt(99999);
					data.setIndex(index);
					modifyPvcs(reqElem, next, index);
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.preAddOper() end");
	}

	/**
	 * setNextIndex This method fetches the next VpCrossConnIndex from the NWS and sets it on the
	 * data. Throws if the NWS gives no valid index.
	 * 
	 * @param data
	 * @param next
	 * @return int - the newly assigned VpCrossConn index, or -1 if the device has no IP address
	 */
	private int setNextIndex(CSAtmVpCrossConnData data, Integer next) throws ZMSException {
		int index = -1;
		CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
		Vector nwsAttrList = new Vector();
		// The pseudo data asks the NWS only for vpCrossConnIndexNext; the returned object replaces
		// it and carries the fetched index.
		pseudoData.setVpCrossConnIndex(-1);
		nwsAttrList.add("vpCrossConnIndexNext");
		pseudoData.setNwsAttrList(nwsAttrList);
		CommonRequestElement reqElement = new CommonRequestElement(pseudoData);
		ZIPAddress addr = getIPAddress();
		if (addr != null) {
			pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
			if (pseudoData == null) {
				Debug.trace("ConfigService", 1, "failure to get vpCrossConnIndexNext from nws");
				formulateNextIndexRequestError("vpCrossConnIndexNext", next);
				index = -1;
				// The error is written into the response first, so the thrown exception carries
				// the response's overall status.
				throw new ZMSException(response.getOverallStatus());
			} else {
				index = pseudoData.getVpCrossConnIndex().getCurrentValue();
				// An index of 0 or less is rejected; 1 is the lowest index accepted.
				if (index < 1) {
					Debug.trace("ConfigService", 1, "invalid vpCrossConnIndexNext from nws: "
							+ index);
					formulateNextIndexRequestError("vpCrossConnIndexNext", next);
					index = -1;
					throw new ZMSException(response.getOverallStatus());
				}
			}
			data.setIndex(index);
		}
		return index;
	}

	protected void processDeleteRelatives() throws ZMSException {
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.processDeleteRelatives() begin");
		// forceDeleteEPs always wins. Otherwise deletePvcs reads the auto-delete-cc-pvcs property,
		// and a missing value counts as true. Boolean.valueOf is true only for "true" in any
		// letter case, so a value such as "yes" gives false.
		boolean autodel;
		if (this.forceDeleteEPs) {
			autodel = true;
		} else if (this.deletePvcs) {
			String auto = ResourceUtility.getString("com.dorvovan.zms.properties.CS",
					"auto-delete-cc-pvcs");
			if (auto == null) {
				auto = "true";
			}
			autodel = Boolean.valueOf(auto).booleanValue();
		} else {
			autodel = false;
		}
		Integer next = null;
		CommonResponse listRsp;
		CommonRequestElement req;
		CSAtmVpCrossConnData data;
		BaseFilter filter;
		CSDeviceData device;
		DeviceHandle deviceHandle;
		OperationStatus os = null;
		int id;
		Iterator iter = this.request.getKeys();
		while (iter.hasNext()) {
			// The status is reset for each element, so after the loop os holds the status of the
			// last element processed.
			os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
			next = (Integer) iter.next();
			req = this.request.getCommonRequestElement(next);
			try {
				data = (CSAtmVpCrossConnData) req.getData();
				deviceHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
				device = (CSDeviceData) ZMSDataFactory.createDataByHandle(deviceHandle);
				filter = new BaseFilter("Vpl_AtmEndPoint");
				// Endpoints are tied to this cross connect by a crossConnId equal to its index,
				// written as a string.
				filter.setQueryElement("crossConnId", data.getIndex().getCurrentValueAsString());
				listRsp = listChildren(device, filter);
				if (listRsp.size() > 0) {

					// In CSS mode the endpoints are only modified through modRelatedPvcs, even
					// when auto-delete is on.
					if (autodel && !this.cssMode) {
						os = delRelatedPvcs(listRsp);
						if (os.getStatus() != OperationStatus.SUCCESS) {
							// A failed delete sets the overall status right away, before the
							// per-element status below.
							this.response.setOverallStatus(os);
						}
					} else {
						id = data.getIndex().getCurrentValue();
						os = modRelatedPvcs(listRsp, id);
					}
				} else {
					Debug.trace("ConfigService", 3, "No related vpls found with CC index ...");
				}
			} catch (Exception e) {
				Debug.trace("ConfigService", 1, "VpCrossConn modify problems: " + e);
				Debug.katch("ConfigService", e);
				throw new ZMSException("COMMON_FAILURE");
			}
			this.response.setStatus(os, next);
			// Processing stops at the first element whose status CSBLOperUtil.isOk rejects; later
			// elements get no status.
			if (!CSBLOperUtil.isOk(os)) {
				break;
			}
		}

		if (os.getStatus() == OperationStatus.PARTIAL_SUCCESS) {
			// status 5 is passed straight up as the overall status so that the client sees it
			this.response.setOverallStatus(os);
		} else {
			// For any status other than partial success, the overall status is rolled up from the
			// per-element statuses.
			this.response.rollupStatus();
		}
		// A rolled-up failure is thrown with the response's overall status after the statuses are
		// recorded.
		if (!CSBLOperUtil.isOk(this.response)) {
			throw new ZMSException(this.response.getOverallStatus());
		}
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.processDeleteRelatives() end");
	}

	/**
	 * delRelatedPvcs Clears the cross connect id on the related Vpls, sets them admin down and
	 * deletes them.
	 * 
	 * @param rsp the related Vpls
	 * @return the resulting status
	 */
	private OperationStatus delRelatedPvcs(CommonResponse rsp) {
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.delRelatedPvcs() begin");
		// Pending work is committed before the endpoint changes begin.
		commitChanges();
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		// The work runs in three stages: ccid change, admin down, then delete. Each stage commits
		// on success or rolls back on failure, and then updateOpStatus derives the returned status
		// from the related list and the failing response.
		CommonResponse modRsp = modifyCcid(rsp);
		if (!CSBLOperUtil.isOk(modRsp)) {
			rollbackChanges();
			os = updateOpStatus(rsp, modRsp);
		} else {
			commitChanges();
			// The deletes iterate the endpoints returned by the ccid step, not the response from
			// the admin-status step.
			CommonResponse ccidRsp = modRsp;
			modRsp = modifyAdminStatus(modRsp);
			if (CSBLOperUtil.isOk(modRsp)) {
				commitChanges();
				CSVplAtmEndPointBL otherbl = new CSVplAtmEndPointBL();
				this.initBL(otherbl);
				// The delete request is a copy of the current request retyped as DELETE. Each pass
				// adds one endpoint under its key and removes it after the call.
				CommonRequest delReq = request.createCopy();
				delReq.setReqType(ZMSRequestTypes.DELETE);
				CommonResponseElement rspElem = null;
				Integer key = null;
				CommonResponse delRsp = null;
				Iterator iter = ccidRsp.getKeys();
				while (iter.hasNext()) {
					key = (Integer) iter.next();
					rspElem = ccidRsp.getCommonResponseElement(key);
					delReq.addCommonRequestElement(key, new CommonRequestElement(rspElem.getData()));
					try {
						// An exception leaves delRsp null, and CSBLOperUtil.isOk judges that null
						// as the failed result.
						delRsp = otherbl.delete(delReq);
					} catch (Exception e) {
						Debug.trace("ConfigService", 1, "Failed to delete Vpl: " + e);
						delRsp = null;
					}
					if (!CSBLOperUtil.isOk(delRsp)) {
						rollbackChanges();
						// The loop continues after a failure, so os ends up as the status from the
						// last failed delete, or stays SUCCESS if none failed.
						os = this.updateOpStatus(rsp, delRsp);
					} else {
						// Each Vpl's successful delete commits right away; a failed delete
						// rolls back and its status replaces os.
						commitChanges();
						// An event is sent for each endpoint that was deleted successfully.
						CSBaseOper.notifyEvent(session, delRsp, ZMSRequestTypes.DELETE);
					}
					// Removing the key keeps the next delete call limited to the next endpoint.
					delReq.removeElement(key);
				}
			} else {
				rollbackChanges();
				os = updateOpStatus(rsp, modRsp);
			}
		}
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.delRelatedPvcs() end");
		return os;
	}

	/**
	 * modifyAdminStatus Sets every Vpl in the response that is not admin down (2) to admin down.
	 * 
	 * @param rsp the Vpls
	 * @return the modify response, or null if the modify failed
	 */
	private CommonResponse modifyAdminStatus(CommonResponse rsp) {
		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.modifyAdminStatus() start");

		// The modify request is a copy of the current request retyped as MODIFY.
		CommonRequest modReq = request.createCopy();
		modReq.setReqType(ZMSRequestTypes.MODIFY);
		CommonResponseElement rspElem = null;
		Iterator iter = rsp.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			rspElem = rsp.getCommonResponseElement(key);
			CSAtmEndPointData data = (CSAtmEndPointData) rspElem.getData();
			int adminStatus = data.getAdminStatus().getCurrentValue();
			// Endpoints already at 2 are skipped. The others have their data object set to 2 in
			// place before being added to the request.
			if (adminStatus != 2) {
				data.setAdminStatus(2);
				CommonRequestElement elem = new CommonRequestElement(data);
				modReq.addCommonRequestElement(elem);
			}
		}

		CommonResponse modRsp = null;
		// When no endpoint needs a change, a synthetic SUCCESS response is returned and no modify
		// is issued.
		if (modReq.size() > 0) {
			CSVplAtmEndPointBL bl;
			try {
				bl = new CSVplAtmEndPointBL();
				this.initBL(bl);
				modRsp = bl.modify(modReq);
			} catch (Exception e) {
				Debug.trace("ConfigService", 1, "Failed to modify vpls: " + e);
				modRsp = null;
			}

		} else {
			modRsp = new CommonResponse(new OperationStatus(OperationStatus.SUCCESS,
					"COMMON_SUCCESS"));
		}

		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.modifyAdminStatus() end");
		return modRsp;
	}

	/**
	 * getPvcFromDB Looks up the high and low Vpls of the cross connect in the DB.
	 * 
	 * @param data
	 * @param next
	 * @return the two Vpls, high first
	 */
	private Vector getPvcFromDB(CSAtmVpCrossConnData data, Integer next) throws ZMSException {
		CommonResponseElement cre = null;
		CommonResponse bresponse1;
		CommonResponse bresponse2;
		ZAnyType attr = null;
		Vector vplList = new Vector();
		// The high and low endpoints are each identified by an interface index and a VPI taken
		// from the data's attribute table.
		Hashtable dataAttrs = data.makeDataAttrList();
		BaseFilter filter1 = new BaseFilter();
		filter1.setType("Vpl_AtmEndPoint");
		attr = (ZAnyType) dataAttrs.get("highIfIndex");
		filter1.setQueryElement("logicalIfIndex", attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("highVpi");
		filter1.setQueryElement("vpi", attr.getCurrentValueAsString());

		BaseFilter filter2 = new BaseFilter();
		filter2.setType("Vpl_AtmEndPoint");
		attr = (ZAnyType) dataAttrs.get("lowIfIndex");
		filter2.setQueryElement("logicalIfIndex", attr.getCurrentValueAsString());
		attr = (ZAnyType) dataAttrs.get("lowVpi");
		filter2.setQueryElement("vpi", attr.getCurrentValueAsString());
		try {

			DeviceHandle deviceHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
			CSDeviceData deviceData = (CSDeviceData) ZMSDataFactory.createDataByHandle(deviceHandle);

			/*
			 * Exactly one Vpl is expected on each EndPoint.
			 */
			bresponse1 = listChildren(deviceData, filter1);
			bresponse2 = listChildren(deviceData, filter2);
			// Zero or several matches on either side throw CS_MISSING_PVCS, which the first catch
			// rethrows unchanged.
			if (bresponse1.size() != 1 || bresponse2.size() != 1) {
				Debug.trace("ConfigService", 1,
						"Received incorrect AtmVpl from the DB for a given XC's AtmEndPoint");
				throw new ZMSException("CS_MISSING_PVCS");
			}

			cre = (CommonResponseElement) bresponse1.getResponseElement(0);
			// A null response element is skipped, so the list can hold fewer than two items;
			// addValidate then reports the missing endpoints.
			if (cre != null) {
				CSVplAtmEndPointData pvc1 = (CSVplAtmEndPointData) cre.getData();
				vplList.addElement(pvc1);
			}

			cre = (CommonResponseElement) bresponse2.getResponseElement(0);
			if (cre != null) {
				CSVplAtmEndPointData pvc2 = (CSVplAtmEndPointData) cre.getData();
				vplList.addElement(pvc2);
			}
		} catch (ZMSException zms) {
			Debug.katch("ConfigService", zms);
			throw zms;
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "AtmVpCrossConn create problems: " + e);
			Debug.katch("ConfigService", e);
			throw new ZMSException("COMMON_FAILURE");
		}
		return vplList;
	}

}
