package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class is to handle each type of vcl differently as is done with cards
 * and other entities
 */
public class CSOtherVclAtmEndPointBL extends CSVclAtmEndPointBL {

	public static final String CLASSNAME = "CSOtherVclAtmEndPointBL";

	/**
	 * Base validation always runs. The cross-connect checks run only outside CSS mode.
	 */
	protected void modifyValidate() throws ZMSException {
		super.modifyValidate();

		/* Validate modification in Multival config mode only */
		if (!this.cssMode) {
			checkXCModify();
		}
	}

	/**
	 * Validations specific to cross connect port modification
	 * 
	 * @throws ZMSException
	 */

	private final void checkXCModify() throws ZMSException {
		// For each element with crossConnId above 0: if the old adminStatus is 1, only
		// crossConnId, name and oamF5Ping may change; if the current adminStatus is 2, adminStatus
		// may change as well. Any other modified attribute fails the request.
		CommonRequestElement reqElem = null;
		CSOtherVclAtmEndPointData data = null;
		ZInteger adminStatus = null;
		ZInteger zccid = null;

		for (Iterator iter = this.request.getKeys(); iter.hasNext();) {
			Integer next = (Integer) iter.next();
			reqElem = this.request.getCommonRequestElement(next);
			data = (CSOtherVclAtmEndPointData) reqElem.getData();

			/* If zccid or adminstatus not set, have to query DB for certainty */
			if (((zccid = data.getCrossConnId()) == null)
					|| ((adminStatus = data.getAdminStatus()) == null)) {
				// Missing values come from the stored entity. The request's attributes are laid
				// over it, and the element now carries the merged data for the checks and for
				// later steps.
				CSOtherVclAtmEndPointData other = (CSOtherVclAtmEndPointData) getCSEntityFromDs(data
						.getEntityHandle());
				other.extractFromAttrList(data.makeDataAttrList(), false);
				reqElem.setData(other);
				data = other;
				zccid = data.getCrossConnId();
				adminStatus = data.getAdminStatus();
			}

			/* If valid cross connect */
			if (zccid.getCurrentValue() > 0) {
				Hashtable ht = data.makeModifiedAttrList();
				int size = ht.size();

				/*
				 * Remove admin status not permitted, others permitted FIXME:
				 * handicaps or other restrictions because entity in XC?
				 */
				if (adminStatus.getOldValue() == 1) {

					// if attributes other than these 3 are being modified for
					// a
					// cross connected PVC when its adminStatus is UP, error is
					// thrown
					if (size > 3) {
						throwModifyException(next);
						continue;
					}

					// allows modification for cross connect, name, oam f5ping
					if (size > 0) {
						Enumeration e = ht.keys();
						while (e.hasMoreElements()) {
							String key = (String) e.nextElement();
							if (key.equals("crossConnId")
									|| key.equals("name")
									|| key.equals("oamF5Ping")) {
								continue;
							}
							throwModifyException(next);
						}
					}
				}
				/*
				 * Admin status down: admin status may be modified as well
				 */
				else if (adminStatus.getCurrentValue() == 2) {
					if (size > 4) {
						throwModifyException(next);
						continue;
					}
					if (size > 0) {
						Enumeration e = ht.keys();
						while (e.hasMoreElements()) {
							String key = (String) e.nextElement();
							if (key.equals("crossConnId")
									|| key.equals("name")
									|| key.equals("adminStatus")
									|| key.equals("oamF5Ping")) {
								continue;
							}
							throwModifyException(next);
						}
					}
				}
			}
		}
		// Base validation runs again here, now on elements whose data may have been replaced by
		// merged data.
		super.modifyValidate();
	}

	/**
	 * The failure is stored on the element's own status before the throw, so the response shows
	 * which element was refused.
	 */
	private final void throwModifyException(Integer next) throws ZMSException {
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,
				"CS_MODIFY_PVC_CROSS_CONN_DISALLOWED");
		this.response.setStatus(os, next);
		throw new ZMSException(os);
	}

	// deleteValidate() overrides the super class CSVclAtmEndPointBL in order to
	// support proper validation
	protected void deleteValidate() throws ZMSException {
		// Outside CSS mode, the first element whose stored VCL is cross connected or used by a
		// multicast map stops the delete. In CSS mode nothing is checked.
		CommonRequestElement reqElem = null;
		CSOtherVclAtmEndPointData data = null;

		// validations specific to multival config mode
		if (!this.cssMode) {
			for (Iterator iter = this.request.getKeys(); iter.hasNext();) {
				Integer next = (Integer) iter.next();
				reqElem = this.request.getCommonRequestElement(next);
				data = (CSOtherVclAtmEndPointData) reqElem.getData();
				if (isVclPartOfCrossConnect(data)) {
					// Add status to the response
					OperationStatus os = new OperationStatus(
							OperationStatus.FAILURE,
							"CS_DELETE_PVC_DISALLOWED");
					this.response.setStatus(os, next);
					throw new ZMSException(
							"CS_DELETE_PVC_DISALLOWED");

				} else if (isVclPartOfMulticastMap(data)) {
					OperationStatus os = new OperationStatus(
							OperationStatus.FAILURE,
							"CS_VCL_PART_OF_MULTICAST_MAP_ERROR");
					this.response.setStatus(os, next);
					throw new ZMSException(os);
				}
			} // end of iterator
		}
	} // deleteValidate ()

	/**
	 * The check uses the stored entity, not the request data. A missing entity or a null
	 * crossConnId throws CS_DS_GET_FAILURE.
	 */
	protected boolean isVclPartOfCrossConnect(CSOtherVclAtmEndPointData data)
			throws ZMSException {

		boolean val = false;
		CSOtherVclAtmEndPointData ldata = (CSOtherVclAtmEndPointData) getCSEntityFromDs((EntityHandle) data
				.getHandle());
		ZInteger connId;
		if ((ldata != null) && ((connId = ldata.getCrossConnId()) != null)) {
			if (connId.getCurrentValue() > 0) {
				val = true;
				Debug.trace("ConfigService", 3,
						"Vcl is part of a cross connect checked against the DB");
			}
		} else {
			Debug.trace("ConfigService", 1,
					"Invalid Vcl data returned from the database.");
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		return val;
	}

	/**
	 * Counts MulticastMap entries under the device that match the VCL's ifIndex, vpi and vci. A
	 * negative count means the count itself failed.
	 */
	protected boolean isVclPartOfMulticastMap(CSOtherVclAtmEndPointData data)
			throws ZMSException {
		boolean flag = false;
		BaseFilter filter = new BaseFilter("MulticastMap");
		filter.setQueryElement("ifIndex", data.getLogicalIfIndex()
				.getCurrentValueAsString());
		filter.setQueryElement("vpi", data.getVpi().getCurrentValueAsString());
		filter.setQueryElement("vci", data.getVci().getCurrentValueAsString());
		CSRootData root = new CSRootData();

		// could add some syncronization logic here to make sure that after
		// we verify a multicast map does not exist for this vcc it won't
		// be created.
		// set the multicast map's parent handle to the device
		root.setHandle(data.getEntityHandle().getParentHandle()
				.getParentHandle());

		int count = getCount(root, filter);
		if (count < 0) {
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_COUNT_ERROR");
			throw new ZMSException(os);
		} else if (count > 0) {
			flag = true;
		}
		return flag;
	}

	/**
	 * For each element on a MALC7 or MALC3 device, deletes the CesConfig that matches the VCL's
	 * atmIndex, vpi and vci. The loop stops at the first element whose status is not OK.
	 */
	protected void processDeleteRelatives() throws ZMSException {
		OperationStatus os = null;
		CommonResponse response = this.response;

		Integer next = null;
		CommonRequestElement reqElem = null;
		CSOtherVclAtmEndPointData data = null;

		/* CES Stuff */
		EntityHandle deviceHandle = null;
		BaseFilter filter = null;
		CSCesConfigData cesData = null;
		CSCesConfigBL cesBL = null;

		/* Generic stuff */
		CommonRequest delReq = null;

		for (Iterator iter = this.request.getKeys(); iter.hasNext();) {
			os = new OperationStatus(OperationStatus.SUCCESS,
					"COMMON_SUCCESS");
			next = (Integer) iter.next();
			reqElem = this.request.getCommonRequestElement(next);

			CSRootData root = new CSRootData();
			CommonResponse rsp = null;

			/* Try delete and capture pass/fail and store */
			try {
				data = (CSOtherVclAtmEndPointData) reqElem.getData();

				/* CES removal from MALC7 and MALC3 only */
				deviceHandle = data.getEntityHandle().getHandle(
						"Device");
				if (TypeUtils.isMALC7(deviceHandle)
						|| TypeUtils.isMALC3(deviceHandle)) {
					/*
					 * Check for CES configuration derived from Vcl and remove
					 * FIXME: This may be inadequately/costly to constrain by
					 * IfIndex VPI VCI - wheres the !@*$ primary key?
					 */
					filter = new BaseFilter("CesConfig");
					filter.setQueryElement("atmIndex", data.getLogicalIfIndex()
							.getCurrentValueAsString());
					filter.setQueryElement("vpi", data.getVpi()
							.getCurrentValueAsString());
					filter.setQueryElement("vci", data.getVci()
							.getCurrentValueAsString());
					root.setHandle(deviceHandle);
					rsp = listChildren(root, filter);

					/* absent storage for CES is a non-fatal error */
					if (CSBLOperUtil.isOk(rsp) && (rsp.size() > 0)) {
						// Only the first matching CesConfig is deleted.
						cesData = (CSCesConfigData) rsp
								.getCommonResponseElement(0).getData();
						cesBL = new CSCesConfigBL();
						initBL(cesBL);
						delReq = this.request.createCopy();
						delReq
								.addCommonRequestElement(new CommonRequestElement(
										cesData));
						rsp = cesBL.delete(delReq);
						os = rsp.getOverallStatus();
					}
				}
			} catch (Exception e) {
				Debug.trace("ConfigService", 1,
						"VcCrossConn modify problems: " + e);
				Debug.katch("ConfigService", e);
				// Any exception, including a failed cast, aborts the delete with COMMON_FAILURE.
				// Statuses already stored stay in the response.
				throw new ZMSException("COMMON_FAILURE");
			}

			/* Insert into main status */
			response.setStatus(os, next);
			if (!CSBLOperUtil.isOk(os)) {
				break;
			}
		}

		/* Testing if failstop was involved */
		if (os.getStatus() == OperationStatus.PARTIAL_SUCCESS) {
			// A status of 5 becomes the overall status as it is. Otherwise the statuses of all
			// elements are rolled up.
			response.setOverallStatus(os);
		} else {
			response.rollupStatus();
		}

		if (!CSBLOperUtil.isOk(response)) {
			throw new ZMSException(response.getOverallStatus());
		}
	}

}
