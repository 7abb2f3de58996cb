/*
 * Business logic for OLT physical entities, built on CSPhysicalBL. Deletes are always refused,
 * each line group allows one physical, and the list of device attributes to sync gains
 * OLT-specific names. After the base add of relatives, when the operation is offline in CSS mode,
 * the OltOnu_Physical entries of each OLT physical in the response are listed. They are then
 * passed to a newly built physical BL as one offline ADD request, and any failure aborts with a
 * ZMSException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSOltPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public class CSOltPhysicalBL extends CSPhysicalBL {
	/**
	 * Records the failure as the response's overall status and then throws, so the status is in
	 * both the response and the exception; no request element is examined.
	 */
	protected void validateDeleteRequest() throws ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
				"CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Returns the same limit for every handle passed.
	 */
	protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
		/*
		 * There can be one ONU per EPON. Do we need to make sure this is
		 * protected by other synchronization?
		 */
		return 1;
	}

	protected void processAddRelatives() throws ZMSException {
		final String METHOD = "CSOltPhysicalBL.processAddRelatives()";
		Debug.trace("ConfigService", 3, METHOD + ".... Begin");
		CSOltPhysicalData oltPhy = null;
		CommonResponse rsp = null;
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
				"COMMON_SUCCESS");

		// The inherited relative handling runs before the OltOnu step; the loop below casts every
		// response element to CSOltPhysicalData, so each one must be of that type.
		super.processAddRelatives();

		/* If offline and in CSS mode, may have to add dependents on card */
		if (offline && cssMode) {
			Debug.trace("ConfigService", 3,
					"Adding and Updating OltOnu from device.");
			Iterator lIter = response.getKeys();

			while (lIter.hasNext()) {
				oltPhy = (CSOltPhysicalData) response
						.getCommonResponseElement((Integer) lIter.next())
						.getData();

				// Lists the OltOnu_Physical entities under this OLT physical; a failed or empty
				// list is treated as an error in the else branch, not skipped.
				rsp = postListOper(oltPhy, "OltOnu_Physical");

				if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0) {
					CSEntityData data = (CSEntityData) rsp
							.getCommonResponseElement(0).getData();
					// The BL class is chosen from the first listed entity's data, and that one BL
					// then adds all listed entries.
					CSPhysicalBL portBL = (CSPhysicalBL) CSEntityDataUtil
							.createBL(data);
					if (portBL == null) {
						throw new ZMSException(
								"CS_NO_CREATE_BLOPER");
					}

					initBL(portBL);
					// Retypes a copy of the current request as an offline ADD; the listed entries
					// are appended to it below as request elements.
					CommonRequest req = request.createCopy();
					req.setReqType(ZMSRequestTypes.ADD);
					req.setOffline(true);

					CommonRequestElement elem = null;
					for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
						Integer key2 = (Integer) iter.next();
						CommonResponseElement rspElem = rsp
								.getCommonResponseElement(key2);
						elem = new CommonRequestElement(rspElem.getData());
						req.addCommonRequestElement(elem);
					}

					// A thrown exception becomes COMMON_FAILURE on os, so the single check below
					// covers both thrown and reported failures.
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
				} else {
					// Reached when the list call failed or found no OltOnu entries.
					throw new ZMSException("CS_OPER_ERROR");
				}
			}
		}

		Debug.trace("ConfigService", 3,
				"CST3PhysicalBl.processAddRelatives().... End");
	}

	/**
	 * Repeats, for a single OLT physical, what the loop in processAddRelatives does for each
	 * response element, and likewise only when offline in CSS mode.
	 */
	private void processOltOnuPhy(CSOltPhysicalData oltPhy) throws ZMSException {
		CommonResponse rsp = null;
		OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
				"COMMON_SUCCESS");

		if (offline && cssMode) {
			Debug.trace("ConfigService", 3,
					"Adding and Updating OltOnu from device.");

			rsp = postListOper(oltPhy, "OltOnu_Physical");

			if (CSBLOperUtil.isOk(rsp) && rsp.size() > 0) {
				CSEntityData data = (CSEntityData) rsp
						.getCommonResponseElement(0).getData();
				CSPhysicalBL portBL = (CSPhysicalBL) CSEntityDataUtil
						.createBL(data);
				if (portBL == null) {
					throw new ZMSException(
							"CS_NO_CREATE_BLOPER");
				}

				initBL(portBL);
				CommonRequest req = request.createCopy();
				req.setReqType(ZMSRequestTypes.ADD);
				req.setOffline(true);

				CommonRequestElement elem = null;
				for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
					Integer key2 = (Integer) iter.next();
					CommonResponseElement rspElem = rsp
							.getCommonResponseElement(key2);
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
			} else {
				throw new ZMSException("CS_OPER_ERROR");
			}
		}
	}

	/**
	 * A null list is left untouched; otherwise the base attribute names are added before the
	 * OLT-specific names below, so both sets are synced.
	 */
	protected void addAttrsToSync(Vector nwsAttrList) {
		if (nwsAttrList != null) {
			super.addAttrsToSync(nwsAttrList);
			nwsAttrList.add("autoLearn");
			nwsAttrList.add("cellScrambling");
			nwsAttrList.add("bip8");
			nwsAttrList.add("oltHec");
			nwsAttrList.add("hecRxBypass");
			nwsAttrList.add("crcRx");
			nwsAttrList.add("overheadSize");
			nwsAttrList.add("delimiterPattern");
			nwsAttrList.add("delimiterSize");
			nwsAttrList.add("cdrPattern");
			nwsAttrList.add("cdrLocation");
			nwsAttrList.add("cdrActiveHigh");
			nwsAttrList.add("cpeLimit");
			nwsAttrList.add("lcdLimit");
			nwsAttrList.add("lcdAlpha");
			nwsAttrList.add("lcdDelta");
			nwsAttrList.add("txDiscardNonMatchingVpi");
			nwsAttrList.add("utopiaDiscard");
			nwsAttrList.add("syncBytesClkDivisor");
			nwsAttrList.add("txSyncBytes");
			nwsAttrList.add("oltLoopback");
			nwsAttrList.add("maxPonDistance");
			nwsAttrList.add("trapEnable");
		}
	}
}
