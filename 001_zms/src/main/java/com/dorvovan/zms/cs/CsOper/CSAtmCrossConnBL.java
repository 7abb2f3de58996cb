/*
 * Business logic for ATM cross-connects between two ATM end points, built on the inherited
 * request, response, domain server and transaction state. Verifier methods check the pair of end
 * points: on a bad pair they record a failure status on the shared response and throw
 * ZMSException. Other methods copy the current request into MODIFY or GET requests and send them
 * through sendToDs to set, clear or re-read end point cross-connect ids. For delete failures,
 * status builders add card, physical, interface and VPI tags. Commit and rollback helpers finish
 * the transaction for transId.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;
import java.util.Vector;

/**
 * CSAtmCrossConnBL - This class has some specifics about some actions handled
 * on CrossConn objects that will differ from other data types.
 */

public class CSAtmCrossConnBL extends CSBLOper {

	/**
	 * Check that the 2 PVCS are not cross-connected to other PVCS.
	 */
	protected void verifyPvcsNotUsed(CSAtmEndPointData ep1,
					 CSAtmEndPointData ep2,
					 Integer next)
		throws ZMSException {
		// The check passes only when both ids are present and neither is above zero; a null id
		// counts as in use, so ids 0 and 5 fail and 0 and 0 pass.
		ZInteger zcc1 = ep1.getCrossConnId();
		ZInteger zcc2 = ep2.getCrossConnId();
		if (zcc1 != null && zcc2 != null &&
			   zcc1.getCurrentValue() <= 0 &&
			   zcc2.getCurrentValue() <= 0) {
			return;
		} else {
			// The failure is stored on the response under key next before throwing, so the
			// caller's response carries the reason even after the exception unwinds.
			OperationStatus os =
			new OperationStatus(OperationStatus.FAILURE,
				    "CS_PVCS_INUSE");

			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}

	/**
	 * Look at the tx/rx fields and make
	 * sure the td's are matched in a cross manner.
	 */
	protected void verifyCrossTDs(CSAtmEndPointData pvc1,
				CSAtmEndPointData pvc2,
				Integer next)
		throws ZMSException {
		// Each getter must return a non-null ZInteger, or this throws NullPointerException before
		// any status is recorded.
		int txtd1 = pvc1.getTxTrafficDescrIndex().getCurrentValue();
		int rxtd1 = pvc1.getRxTrafficDescrIndex().getCurrentValue();
		int txtd2 = pvc2.getTxTrafficDescrIndex().getCurrentValue();
		int rxtd2 = pvc2.getRxTrafficDescrIndex().getCurrentValue();

		// Example: pvc1 tx=3 rx=4 with pvc2 tx=4 rx=3 passes, but pvc2 tx=3 rx=4 fails because its
		// transmit side would not feed pvc1's receive side.
		if (txtd1 == rxtd2 && txtd2 == rxtd1) {
			return;
		} else {
			Debug.trace("ConfigService", 1,
			    "tx/rx traffic descriptors indicies don't cross match");
			OperationStatus os =
			new OperationStatus(OperationStatus.FAILURE,
				        "CS_INVALID_TD_ERROR");
			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}

	/**
	 * Will verify that the admin status of both of the ATMEndpoints is up.
	 * If one or both of them is down, it throws an exception.
	 *
	 */
	protected void verifyPvcsAdminUp(CSAtmEndPointData pvc1,
			 CSAtmEndPointData pvc2,
			 Integer key)
		throws ZMSException {

		// The status object is built up front so tags from both end points can accumulate on it;
		// an admin status of 1 is taken as up and any other value as down.
		boolean down = false;
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_XCVPL_ADMIN_UP");
		int stat1 = pvc1.getAdminStatus().getCurrentValue();
		int stat2 = pvc2.getAdminStatus().getCurrentValue();
		int index, vpi;

		// Tags are added in pairs of logical interface index then VPI, pvc1 before pvc2.
		if (stat1 != 1) {
			Debug.trace("ConfigService", 1,
		    "  Admin Status is DOWN - can't add XC");
			down = true;
			index = pvc1.getLogicalIfIndex().getCurrentValue();
			vpi = pvc1.getVpi().getCurrentValue();
			os.addDescriptionTag(new Integer(index));
			os.addDescriptionTag(new Integer(vpi));
		}

		if (stat2 != 1) {
			Debug.trace("ConfigService", 1,
		    "  Admin Status is DOWN - can't add XC");
			// down is true here only if pvc1 failed, so both down gives CS_XCVPL_ADMIN_BOTH with
			// four tags, while only pvc2 down keeps CS_XCVPL_ADMIN_UP with two tags.
			if (down) {
				os.setErrorName("CS_XCVPL_ADMIN_BOTH");
			}
			index = pvc2.getLogicalIfIndex().getCurrentValue();
			vpi = pvc2.getVpi().getCurrentValue();
			os.addDescriptionTag(new Integer(index));
			os.addDescriptionTag(new Integer(vpi));
			down = true;
		}

		if (down) {
			// Unlike the other verifiers, this sets the overall status as well as the per-key
			// status.
			response.setStatus(os, key);
	    		response.setOverallStatus(os);
			throw new ZMSException(os);
		}
		return;
	}

	/**
	 * Sets the cross conn id of the AtmEndPoints to
	 * that of the AtmCrossConn and sends the modification
	 * to the domain server.
	 */
	protected void modifyPvcs(CommonRequestElement reqElem,
					Integer next,
					int index) throws ZMSException {

		/*
		 * Now set the cross conn id on each end point.
		 */

		pvcModifies = request.createCopy();
		// The copied request is kept in the pvcModifies field and switched to MODIFY so it carries
		// the same context as the incoming request.
		pvcModifies.setReqType(ZMSRequestTypes.MODIFY);
		Vector list = reqElem.getChildList();
		// The child list must hold CSAtmEndPointData at positions 0 and 1; further children are
		// ignored and fewer throw ArrayIndexOutOfBoundsException.
		CSAtmEndPointData pvc1 = (CSAtmEndPointData) list.elementAt(0);
		CSAtmEndPointData pvc2 = (CSAtmEndPointData) list.elementAt(1);

		// The end point objects are changed in place, so the caller's reqElem children also carry
		// the new cross-connect id afterwards.
		pvc1.setCrossConnId(index);
		pvc2.setCrossConnId(index);

		pvcModifies.addCommonRequestElement(new CommonRequestElement(pvc1));
		pvcModifies.addCommonRequestElement(new CommonRequestElement(pvc2));

		//Send the modification to the domain server.
		CommonResponse resp = this.sendToDs(pvcModifies,
				ZMSRequestTypes.MODIFY);

		//Check to make sure that it did not fail, if it did
		//throw an exception to return the user back.
		if (!(CSBLOperUtil.isOk(resp))) {
			// On failure the domain server's overall status replaces the response's overall status
			// before the caller is sent back.
			OperationStatus os = resp.getOverallStatus();
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
	}

	/**
	 * Always throws: records CS_MISSING_PVCS under key next; str only appears in the trace.
	 */
	protected void generateMissingPvcError(Integer next, String str) throws ZMSException {
		Debug.trace("ConfigService", 1,
		    "CrossConn missing atm end points for connection " + str);

		OperationStatus status =
			new OperationStatus(OperationStatus.FAILURE,
		    "CS_MISSING_PVCS");

		//Add the status to the Overall.
		response.setStatus(status, next);

		throw new ZMSException(status);
	}

	/**
	 * Resets the cross-connect id to 0 on every end point in rsp and sends one offline MODIFY for
	 * all of them. Elements whose data is not CSAtmEndPointData throw ClassCastException outside
	 * the try. On success it returns the domain server response. On any exception, including a
	 * null response reaching size(), it returns rsp itself with its overall status set to FAILURE
	 * and CS_DS_MODIFY_FAILURE.
	 */
	protected CommonResponse modifyCcid(CommonResponse rsp) {

		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.modifyCcid() start");

		CommonRequest modReq = request.createCopy();
		modReq.setReqType(ZMSRequestTypes.MODIFY);
		modReq.setOffline(true);
		CommonResponseElement rspElem = null;
		Iterator iter = rsp.getKeys();
		while (iter.hasNext()) {

			Integer key = (Integer) iter.next();
			rspElem = rsp.getCommonResponseElement(key);
			CSAtmEndPointData data = (CSAtmEndPointData) rspElem.getData();
			// rsp's own data objects are changed here, so rsp shows id 0 even when the send fails.
			data.setCrossConnId(0);
			CommonRequestElement elem = new CommonRequestElement(data);
			modReq.addCommonRequestElement(elem);

		}

		CommonResponse modRsp = null;
		try {
			modRsp = sendToDs(modReq, ZMSRequestTypes.MODIFY);
			// An empty reply is filled with rsp's elements under the same keys, so callers still
			// see which end points were involved.
			if (modRsp.size() < 1) {
				//Empty response: fill it with the original elements.
				Iterator iter1 = rsp.getKeys();
				while (iter1.hasNext()) {
					Integer key = (Integer) iter1.next();
					rspElem = rsp.getCommonResponseElement(key);
					modRsp.addCommonResponseElement(key, rspElem);
				}
			}

		} catch (Exception e) {
			Debug.trace("ConfigService",
				1,
				"Failed to modify the Atm end points: " + e);

			modRsp = rsp;
			OperationStatus os = modRsp.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_DS_MODIFY_FAILURE");
		}

		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.modifyCcid() end");
		return modRsp;
	}

	/**
	 * Builds a PARTIAL_SUCCESS status for a cross-connect delete whose end point cleanup failed.
	 * If either response is null, a fresh CS_DELETE_CCPVC_FAILED status is made. Otherwise pvcs's
	 * own overall status object is changed and returned.
	 */
	protected OperationStatus updateOpStatus(CommonResponse pvcs, CommonResponse delRsp) {

		OperationStatus os = null;
		// With a null response, appendOrigNumbers is called only when pvcs itself is not
		// null.
		if ((pvcs == null) || (delRsp == null)) { //something totally broke
			os = new OperationStatus(OperationStatus.PARTIAL_SUCCESS, "CS_DELETE_CCPVC_FAILED");
			if (pvcs != null) {
				appendOrigNumbers(pvcs, os);
			}
		} else { //something happen during delete of the phy
			os = pvcs.getOverallStatus();
			// A status already at PARTIAL_SUCCESS keeps its error name; otherwise it gets
			// CS_DELETE_CCPVC_FAILED. Either way appendNumbers may then rename it to
			// CS_DELETE_CCVPL_FAILED_PVALS when a physical is found.
			if (os.getStatus() != OperationStatus.PARTIAL_SUCCESS) {
				os.setStatus(OperationStatus.PARTIAL_SUCCESS);
				os.setErrorName("CS_DELETE_CCPVC_FAILED");
				// This status is read only for the trace message.
				OperationStatus status = delRsp.getOverallStatus();
				this.appendNumbers(delRsp, os);
				Debug.trace("ConfigService",
					1,
					"AtmEndPoint delete error:" + status.toString());
			} else {
				OperationStatus status = delRsp.getOverallStatus();
				Debug.trace("ConfigService",
				1,
				 "AtmEndPoint delete error:" + status.toString());
				appendNumbers(delRsp, os);
			}

		}

		return os;
	}


	/**
	 * Uses only the first element of rsp; rsp must not be empty, since next() is called without
	 * hasNext() and would throw NoSuchElementException.
	 */
	protected void appendNumbers(CommonResponse rsp, OperationStatus os) {

		Iterator iter = rsp.getKeys();
		Integer key = (Integer) iter.next();
		CommonResponseElement elem = rsp.getCommonResponseElement(key);
		CSAtmEndPointData data = (CSAtmEndPointData) elem.getData();
		CSPhysicalData phys = this.getPhysicalFromVcl(data);
		// With no physical found, os is left unchanged; otherwise four tags follow in order: card
		// id, physical id, logical interface index and VPI.
		if (null != phys) { //have a Physical to plug in vpl values into
			os.setErrorName("CS_DELETE_CCVPL_FAILED_PVALS");
			PhysicalHandle handle = (PhysicalHandle) phys.getHandle();
			int physId = handle.getHandleId();
			// The card id comes from the parent of the physical's handle.
			int cardId = handle.getParentHandle().getHandleId();
			os.addDescriptionTag(new Integer(cardId));
			os.addDescriptionTag(new Integer(physId));
			ZInteger zindex = data.getLogicalIfIndex();
			os.addDescriptionTag(zindex.getCurrentValueAsString());
			ZInteger zvpi = data.getVpi();
			os.addDescriptionTag(zvpi.getCurrentValueAsString());
		}

	}

	/**
	 * Same tagging as appendNumbers but over every element, so two end points that both resolve to
	 * a physical add eight tags, and an empty rsp adds nothing.
	 */
	protected void appendOrigNumbers(CommonResponse rsp, OperationStatus os) {

		Iterator iter = rsp.getKeys();
		Integer key = null;
		CommonResponseElement elem = null;
		CSAtmEndPointData data = null;
		CSPhysicalData phys = null;
		while (iter.hasNext()) {
			key = (Integer) iter.next();
			elem = rsp.getCommonResponseElement(key);
			data = (CSAtmEndPointData) elem.getData();
			phys = this.getPhysicalFromVcl(data);
			if (null != phys) { //have a Physical to plug in vpl values into
				os.setErrorName("CS_DELETE_CCVPL_FAILED_PVALS");
				PhysicalHandle handle = (PhysicalHandle) phys.getHandle();
				int physId = handle.getHandleId();
				int cardId = handle.getParentHandle().getHandleId();
				os.addDescriptionTag(new Integer(cardId));
				os.addDescriptionTag(new Integer(physId));
				ZInteger zindex = data.getLogicalIfIndex();
				os.addDescriptionTag(zindex.getCurrentValueAsString());
				ZInteger zvpi = data.getVpi();
				os.addDescriptionTag(zvpi.getCurrentValueAsString());
			}
		}
	}

	/**
	 * Runs only when a transaction exists. The rollback list for transId is unbound before the
	 * commit. Exceptions are only traced, so callers cannot tell whether the commit happened.
	 */
	protected void commitChanges() {
		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.commitAndStartTransaction() begin");
		if (trans != null) {
			try {
				CSBaseOper.unbindRollbackList(transId);
				ds.commitChanges(transId);
			} catch (Exception e) {
				Debug.trace("ConfigService",
					1,
					"CSAtmCrossConnBL: Trouble handling transactions " + e);
			}
		}
		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.commitAndStartTransaction() end");

	}

	/**
	 * Same shape as commitChanges but rolls back; failures are likewise only traced.
	 */
	protected void rollbackChanges() {
		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.rollbackTransaction() begin");
		if (trans != null) {
			try {
				CSBaseOper.unbindRollbackList(transId);
				ds.rollbackChanges(transId);
			} catch (Exception e) {
				Debug.trace("ConfigService",
					1,
					"CSAtmCrossConnBL: Trouble handling transactions " + e);
			}
		}
		Debug.trace("ConfigService", 3, "CSAtmCrossConnBL.rollbackTransaction() end");

	}

	/**
	 * Resets to its default value only the end points whose cross-connect id equals id. For
	 * example, with id 7, an end point holding 7 is sent and one holding 9 is left out. A failed
	 * MODIFY is reported through the returned FAILURE status rather than by throwing.
	 */
	protected OperationStatus modRelatedPvcs(CommonResponse rsp, int id) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.modRelatedPvcs() begin");
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		CommonRequest modReq = request.createCopy();
		modReq.setReqType(ZMSRequestTypes.MODIFY);
		modReq.setOffline(true);
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Iterator iter = rsp.getKeys();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();
			rspElem = rsp.getCommonResponseElement(key);
			CSAtmEndPointData pvcData = (CSAtmEndPointData) rspElem.getData();

			if (id == pvcData.getCrossConnId().getCurrentValue()) {
				pvcData.setCrossConnId(pvcData.getCrossConnId().getDefaultValue());
				reqElem = new CommonRequestElement(pvcData);
				modReq.addCommonRequestElement(reqElem);

			}
		}

		//Send to ds.
		CommonResponse modRsp = sendToDs(modReq, ZMSRequestTypes.MODIFY);

		//Check the status
		if (!(CSBLOperUtil.isOk(modRsp))) {
			os = new OperationStatus(OperationStatus.FAILURE, "CS_MODIFY_PVC_CROSS_CONN_ID_FAILED");
		}

		Debug.trace("ConfigService", 3, "CSAtmVpCrossConnBL.modRelatedPvcs() end");

		return os;
	}

	/**
	 * Re-reads the first two end points from the domain server with a Data filter. Fresh data is
	 * returned only for an ok reply with exactly two elements, read under keys 0 and 1. An ok
	 * reply of another size returns null, and a failed reply returns the input list unchanged. Any
	 * exception becomes ZMSException COMMON_FAILURE.
	 */
	protected Vector getEndPointsViaData(Vector list) throws ZMSException {

		Debug.trace("ConfigService", 3, "CSAtmCrossConn.getEndPointsViaData() begin");
		Vector rsplist = null;
		CommonRequest dsreq = null;
		try {
			dsreq = request.createCopy();
			dsreq.setReqType(ZMSRequestTypes.GET);
			dsreq.addCommonRequestElement(new FilterRequestElement(((CSAtmEndPointData) list.elementAt(0)), new BaseFilter("Data")));
			dsreq.addCommonRequestElement(new FilterRequestElement(((CSAtmEndPointData) list.elementAt(1)), new BaseFilter("Data")));

			CommonResponse rsp = sendToDs(dsreq, ZMSRequestTypes.GET);

			if (CSBLOperUtil.isOk(rsp)) {
				if (rsp.size() == 2) {
					rsplist = new Vector(2);
					CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
					rsplist.addElement(elem.getData());
					elem = rsp.getCommonResponseElement(new Integer(1));
					rsplist.addElement(elem.getData());
				}
			} else {
				rsplist = list;
			}

		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "CrossConn create problems: " + e);
			Debug.katch("ConfigService", e);
			ZMSException zms = new ZMSException("COMMON_FAILURE");
			throw zms;
		}
		Debug.trace("ConfigService", 3, "CSAtmCrossConn.getEndPointsViaData() end");

		return rsplist;
	}

	/**
	 * Looks up the Physical sharing the end point's line group key with isActive "2". It returns
	 * the first match's data, or null when the reply is missing, not ok or empty. It never throws,
	 * since every exception is traced and swallowed.
	 */
	protected final CSPhysicalData getPhysicalFromVcl(CSAtmEndPointData data) {

		CSPhysicalData physical = null;
		try {
			String lgkey = data.getLineGroupKey().getCurrentValueAsString();
			BaseFilter filter = new BaseFilter("Physical");
			filter.setQueryElement("lineGroupKey", lgkey);
			filter.setQueryElement("isActive", Integer.toString(2));
			CommonResponse rsp = getViaFilter(filter);

			boolean ok = (rsp == null) ? false : CSBLOperUtil.isOk(rsp);
			if (!ok) {
				Debug.trace("ConfigService", 1, "Error getting physical from atm end point");
				if (rsp != null) {
					Debug.trace("ConfigService", 1, rsp.getOverallStatus());
				}
			} else {
				Iterator iter = rsp.getKeys();
				if (iter.hasNext()) {
					Integer key = (Integer) iter.next();
					CommonResponseElement elem = rsp.getCommonResponseElement(key);
					physical = (CSPhysicalData) elem.getData();
				} else {
					Debug.trace("ConfigService", 1, "No Physical returned from lookup for lgkey: " + lgkey);
				}
			}
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "Error getting physical from atm end point");
			Debug.katch("ConfigService", e);
		}

		return physical;
	}

	public void setTrustPvcs(boolean trust) {
		trustPvcs = trust;
	}

	public void setDeletePvcs(boolean del) {
		deletePvcs = del;
	}

	public void setForceDelete(boolean del) {
		forceDeleteEPs = del;
	}

	/**
	 * Holds the MODIFY request last built by modifyPvcs.
	 */
	CommonRequest pvcModifies = null;
	/**
	 * Flags written through the public setters; deletePvcs starts true and the other two start
	 * false.
	 */
	boolean trustPvcs = false;
	boolean deletePvcs = true;
	boolean forceDeleteEPs = false;

}
