/*
 * Diagnostic test business logic shared by all object kinds. It checks attribute values against
 * metadata bounds, tracks the test state and builds oper and result data whose attributes come
 * from the metadata table of the tested object. DGSOper.getBL picks the subclass, and subclasses
 * override the hooks init, stopTest, setIndex, initForStart and validate.
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.opers.AttrValidateItf;
import com.dorvovan.zms.common.opers.EntityValidateItf;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSData;
import com.dorvovan.zms.dgs.DgsData.DGSOperData;
import com.dorvovan.zms.dgs.DgsData.DGSResultData;
import com.dorvovan.zms.dgs.DgsData.DGSUpdateData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

abstract public class DGSBL implements EntityValidateItf, AttrValidateItf, Serializable {

	/**
	 * State codes stored in state: init sets STOP, and setState(DGSUpdateData) maps a requested
	 * action onto PAUSE, STOP or ACTIVE.
	 */
	public static final int START = 1;
	public static final int ACTIVE = 2;
	public static final int PAUSE = 3;
	public static final int STOP = 4;

	protected DGSConfigData configData;
	protected int state;

	public DGSBL(DGSConfigData configData) {
		Debug.trace("DiagService", 2, "In DGSBL()");
		this.configData = configData;
	}

	/**
	 * Copies the metadata min and max into the value first, so isValid checks against those
	 * bounds. A value outside them turns the result into FAILURE with COMMON_OUT_OF_RANGE, and
	 * otherwise it stays COMMON_SUCCESS.
	 */
	public OperationStatus validate(DSMetaData md, ZAnyType value) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.validate(DSMetaData md, ZAnyType value)");
		OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,
		        "COMMON_SUCCESS");

		setMetaData(md, value);

		if (!value.isValid()) {
			status.setErrorName("COMMON_OUT_OF_RANGE");
			status.setStatus(OperationStatus.FAILURE);
		}

		return status;
	}

	/**
	 * The base request check accepts every request, and DGSCardBL overrides it with real checks.
	 */
	public OperationStatus validate(byte reqType, CommonRequestElement reqElement)
	        throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.validate(byte reqType,CommonRequestElement reqElement)");
		return new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
	}

	/**
	 * Every test starts stopped, and subclasses call this before their own setup.
	 */
	public void init() throws Exception {
		Debug.trace("DiagService", 2, "In DGSBL.init()");
		state = STOP;
	}

	/**
	 * The default stop sends nothing and only returns a response whose overall status is success.
	 */
	public CommonResponse stopTest() throws Exception {
		Debug.trace("DiagService", 2, "In DGSBL.stopTest()");
		CommonResponse rsp = new CommonResponse();
		OperationStatus status = rsp.getOverallStatus();
		status.setStatus(OperationStatus.SUCCESS);
		status.setErrorName("COMMON_SUCCESS");
		return rsp;
	}

	/**
	 * No-op hook, overridden by DGSCardBL to stamp the test's diag index onto outgoing data.
	 */
	public void setIndex(DGSData data) throws Exception {
	}

	/**
	 * No-op hook, overridden by DGSCardBL to put a start action into the config.
	 */
	public void initForStart() {
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * For example, action 3 gives PAUSE, action 2 gives STOP and any other value, such as 1, gives
	 * ACTIVE. A missing attribute list or a missing action throws DGS_ACTION_REQUIRED.
	 */
	public void setState(DGSUpdateData updateData) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.setState(DGSUpdateData updateData)");

		// Map the requested action onto the test state
		if (updateData.makeAttrList() != null) {
			ZInteger zaction = (ZInteger) updateData.makeAttrList().get("action");
			if (zaction != null) {
				int action = zaction.getCurrentValue();
				if (action == 3) {
					state = PAUSE;
				} else if (action == 2) {
					state = STOP;
				} else
					state = ACTIVE;
			} else
				throw new ZMSException("DGS_ACTION_REQUIRED");
		} else
			throw new ZMSException("DGS_ACTION_REQUIRED");

	}

	/**
	 * Builds empty oper data on the config's entity handle and fills it with one attribute per
	 * metadata entry through populateData.
	 */
	public DGSOperData createOperData(DGSConfigData configData) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.createOperData()");
		Hashtable ht = new Hashtable();
		DGSOperData dgsData = new DGSOperData(configData.getEntityHandle(), ht);
		populateData(dgsData);
		return dgsData;
	}

	/**
	 * Same steps as createOperData, but the result is result data.
	 */
	public DGSResultData createResultData(DGSConfigData configData) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.createResultData()");
		Hashtable ht = new Hashtable();
		DGSResultData dgsData = new DGSResultData(configData.getEntityHandle(), ht);
		populateData(dgsData);
		return dgsData;
	}

	/**
	 * The metadata table is looked up by object name plus "MD", so "T1Physical" reads
	 * "T1PhysicalMD". Data without a test type is returned unfilled. An attribute that
	 * ZTypeFactory cannot build is logged and skipped, and the rest are still added. A missing or
	 * empty table throws COMMON_CREATE_DATA_OBJ.
	 */
	private void populateData(DGSData dgsData) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSBL.populateData()");
		Hashtable ht = dgsData.makeAttrList();
		if (dgsData == null || dgsData.getTestType() == null)
			return;

		String htName = null;

		htName = new String(dgsData.getObjectName() + "MD");

		new DSMetaOper();
		Hashtable mdHT = null;
		mdHT = DSMetaOper.getMetaData(htName);

		// Create an attribute for every entry in the object's metadata
		if (mdHT != null && mdHT.size() > 0) {
			String attrName = null;
			ZAnyType value = null;
			for (Enumeration e = mdHT.keys(); e.hasMoreElements();) {

				attrName = (String) e.nextElement();

				value = null;
				try {
					value = ZTypeFactory.getZType(attrName, mdHT);
					ht.put(attrName, value);
				} catch (Exception ex) {
					Debug.trace(
					        "DiagService",
					        1,
					        "In DGSOper.createData() could not create " + attrName);
					Debug.katch("DiagService", ex);
				}

			}
		} else
			throw new ZMSException("COMMON_CREATE_DATA_OBJ");
	}

	/**
	 * Changes the value's own bounds, which validate needs before it calls isValid.
	 */
	protected void setMetaData(DSMetaData md, ZAnyType value) {
		Debug.trace("DiagService", 2,
		        "In DGSBL.setMetaData()");
		value.setMinValue(md.getMinValue());
		value.setMaxValue(md.getMaxValue());
	}

}
