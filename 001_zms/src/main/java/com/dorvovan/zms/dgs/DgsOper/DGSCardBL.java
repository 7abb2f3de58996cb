/*
 * Diagnostic logic for cards. init asks the network service for the next diag index and keeps it
 * in the config. stopTest then sends a config request that destroys the test row at that index,
 * with setIndex stamping the index onto the request. The validate overrides reject attributes and
 * actions that cards don't take and check that the test type fits the object.
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.dgs.DgsData.DGSCardConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSData;
import com.dorvovan.zms.dgs.DgsData.DGSOperData;
import com.dorvovan.zms.dgs.DgsData.DGSUpdateData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.HashMap;
import java.util.Hashtable;

public class DGSCardBL extends DGSBL {

	private static final long serialVersionUID = 54L;

	public DGSCardBL(DGSConfigData configData) {
		super(configData);
		Debug.trace("DiagService", 2, "In DGSCardBL()");
	}

	/**
	 * The get request asks for diagNextIndex and operStatus. The response is pre-filled with
	 * success elements through DGSOper.initResponse before sending, so only what the network
	 * service reports changes it. An error on diagNextIndex throws DGS_NO_VALID_INDEX, and an
	 * overall FAILURE throws with that status. With no response element the index defaults to 1,
	 * and with no diagNextIndex in the returned data the index is left unchanged.
	 */
	public void init() throws Exception {
		Debug.trace("DiagService", 2, "DGSCardBL.init()");
		super.init();

		// Get the diagNextIndex
		Hashtable ht = new Hashtable();
		ZInteger nextIndex = new ZInteger("diagNextIndex");
		ZInteger operStatus = new ZInteger("operStatus");

		ht.put("diagNextIndex", nextIndex);
		ht.put("operStatus", operStatus);

		DGSOperData operData = new DGSOperData(configData.getEntityHandle(), ht);

		CommonNWSOper nwsOper = new CommonNWSOper();
		NWSRequest operReq = nwsOper.makeNWSGetReq(operData);
		CommonResponse rsp = new CommonResponse();
		DGSOper.initResponse(operReq, rsp);
		nwsOper.sendToNWS(operReq, rsp);

		if (rsp != null) {
			OperationStatus status = rsp.getOverallStatus();
			CommonResponseElement rspElement = (CommonResponseElement) rsp
			        .getResponseElement(0);

			if (rspElement != null) {
				HashMap errors = rspElement.getErrAttrList();
				OperationStatus indexError = (OperationStatus) errors
				        .get("diagNextIndex");
				if (indexError != null) {
					StringBuffer buf = new StringBuffer(80);
					buf.append("diagNextIndex");
					buf.append(": ").append(indexError.getDescription());

					Debug.trace("DiagService", 1, buf.toString());
					throw new ZMSException("DGS_NO_VALID_INDEX");
				} else if (status.getStatus() == OperationStatus.FAILURE)
					throw new ZMSException(status);
				else {
					DGSOperData rspData = (DGSOperData) rspElement.getData();
					if (rspData == null)
						throw new ZMSException("DGS_NO_VALID_INDEX");
					Hashtable rspHT = rspData.makeAttrList();
					if (rspHT == null)
						throw new ZMSException("DGS_NO_VALID_INDEX");

					ZInteger operIndex = (ZInteger) rspHT.get("diagNextIndex");
					if (operIndex != null)
						configData.setDiagIndex(operIndex.getCurrentValue());
				}
			} else {
				configData.setDiagIndex(1);
			}
		} else
			throw new ZMSException("DGS_NO_VALID_INDEX");

	}

	/**
	 * Puts action 1 into the config attributes, which DGSBL.setState maps to ACTIVE.
	 */
	public void initForStart() {
		if (configData != null) {
			ZInteger action = new ZInteger("action");
			action.setCurrentValue(1);

			Hashtable attrList = configData.makeAttrList();
			if (attrList == null)
				attrList = new Hashtable(1);

			attrList.put("action", action);
		}

	}

	/**
	 * The response starts as success and nothing is sent without a config. DESTROY goes into
	 * rowStatus, and setIndex makes the request address the row index that init stored.
	 */
	public CommonResponse stopTest() throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSCardBL.stopTest()");
		CommonResponse rsp = new CommonResponse();
		rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
		rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
		if (configData != null) {
			// Send a config request setting rowStatus to 6 for this test's index
			Hashtable ht = new Hashtable();
			ZByte rowStatus = new ZByte("rowStatus");
			rowStatus.setCurrentValue(DGSData.DESTROY);
			ht.put("rowStatus", rowStatus);
			DGSUpdateData updateData = new DGSUpdateData(configData.getEntityHandle(),
			        ht);
			setIndex(updateData);
			CommonNWSOper nwsOper = new CommonNWSOper();
			NWSRequest stopReq = nwsOper.makeNWSConfigReq(updateData);
			DGSOper.initResponse(stopReq, rsp);
			nwsOper.sendToNWS(stopReq, rsp);
		}
		return rsp;
	}

	/**
	 * Same metadata-filled data as the base class, but without diagNextIndex, so that attribute
	 * never appears in the returned oper data.
	 */
	public DGSOperData createOperData(DGSConfigData configData) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSCardBL.createOper()");
		DGSOperData operData = super.createOperData(configData);
		operData.makeAttrList().remove("diagNextIndex");
		return operData;
	}

	public void setIndex(DGSData data) throws Exception {
		data.setDiagIndex(configData.getDiagIndex());
	}

	/**
	 * duration is always rejected with COMMON_ATTR_NOT_APPLICABLE, and action 3 or 4 is rejected
	 * as out of range. The base range check runs only if these pass. So action 3, the pause code
	 * in DGSBL.setState, fails here even when the metadata range allows it.
	 */
	public OperationStatus validate(DSMetaData md, ZAnyType value) throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSCardBL.validate(DSMetaData md, ZAnyType value)");
		String attrName = value.getAttrName();
		OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,
		        "COMMON_SUCCESS");

		// Check for invalid attr
		if (attrName.equals("duration")) {
			status.setErrorName("COMMON_ATTR_NOT_APPLICABLE");
			status.setStatus(OperationStatus.FAILURE);
		} else if (attrName.equals("action")) {
			int val = ((ZInteger) value).getCurrentValue();
			switch (val) {
			case 3:
			case 4: {
				status.setErrorName("COMMON_OUT_OF_RANGE");
				status.setStatus(OperationStatus.FAILURE);
				break;
			}
			}

		}

		if (status.getStatus() == OperationStatus.SUCCESS)
			status = super.validate(md, value);
		return status;
	}

	/**
	 * An update without an action fails with DGS_ACTION_REQUIRED. The test type is then checked
	 * against the handle, and a later failure overwrites the error name of an earlier one. Test
	 * types not listed below pass unchecked.
	 */
	public OperationStatus validate(byte reqType, CommonRequestElement reqElement)
	        throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSCardBL.validate(byte reqType, CommonRequestElement reqElement)");

		OperationStatus status = new OperationStatus(OperationStatus.SUCCESS,
		        "COMMON_SUCCESS");
		DGSData dgsData = (DGSData) reqElement.getData();
		Hashtable attrs = dgsData.makeAttrList();

		switch (reqType) {
		case ZMSRequestTypes.DGS_UPDATE: {
			if (!attrs.containsKey("action")) {
				status.setErrorName("DGS_ACTION_REQUIRED");
				status.setStatus(OperationStatus.FAILURE);
			}
			break;
		}
		}

		byte testType = configData.getTestType().getCurrentValue();

		// Check that the test type fits the object it is run on
		if (configData != null && configData.getHandle() != null
		        && configData.getHandle().getObjectName() != null) {
			String objName = configData.getHandle().getObjectName();
			switch (testType) {
			// These tests run only on objects whose super type is "Card".
			case DGSCardConfigData.SELF_TEST:
			case DGSCardConfigData.CARD_EE_PROM:
			case DGSCardConfigData.FR_BUS:
			case DGSCardConfigData.BACK_PLANE: {
				if (!configData.getHandle().getSuperType().equals("Card")) {
					status.setErrorName("DGS_INVALID_TEST");
					status.setStatus(OperationStatus.FAILURE);
				}

				break;
			}
			// The object name must contain "Info" or "IMA".
			case DGSCardConfigData.SUPV_BUS:
			case DGSCardConfigData.PCMCIA:
			case DGSCardConfigData.SHELF_LAMP:
			case DGSCardConfigData.REAL_TIME_CLOCK:
			case DGSCardConfigData.FAN_TRAY:
			case DGSCardConfigData.SHELF_MONITOR: {
				if (objName.indexOf("Info") == -1 && objName.indexOf("IMA") == -1) {
					status.setErrorName("DGS_INVALID_TEST");
					status.setStatus(OperationStatus.FAILURE);
				}

				break;
			}
			// Accepts the same names as the group above, plus any name containing "Ether".
			case DGSCardConfigData.MID_PLANE: {
				if (objName.indexOf("Info") == -1 && objName.indexOf("Ether") == -1
				        && objName.indexOf("IMA") == -1) {
					status.setErrorName("DGS_INVALID_TEST");
					status.setStatus(OperationStatus.FAILURE);
				}

				break;
			}
			// Matching is by substring, so "T3Physical" passes through "T3", and so does any other
			// name containing it.
			case DGSCardConfigData.IO_CARD:
			case DGSCardConfigData.MEZZANINE_CARD: {
				if (objName.indexOf("DSL") == -1 && objName.indexOf("OC3") == -1
				        && objName.indexOf("T3") == -1 && objName.indexOf("E3") == -1) {
					status.setErrorName("DGS_INVALID_TEST");
					status.setStatus(OperationStatus.FAILURE);
				}

				break;
			}
			}

		}

		return status;
	}

}
