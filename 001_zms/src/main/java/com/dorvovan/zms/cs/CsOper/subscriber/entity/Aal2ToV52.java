package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * AAL to V52 Voice Connection.
 */
public class Aal2ToV52 extends SubVoiceConn {

	/**
	 * Subscriber Voice COnnection Constructor.
	 * 
	 * @param entity
	 *            Data entity
	 */
	public Aal2ToV52(CSSubVoiceConnData entity) {

		super(entity, null);
		return;
	}

	/**
	 * Subscriber Voice COnnection Constructor.
	 * 
	 * @param entity
	 *            Data entity
	 * @param eptOne
	 *            AAL2 endpoint
	 * @param eptTwo
	 *            V52 endpoint
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public Aal2ToV52(CSSubVoiceConnData entity, CSSubVoiceAal2EndPointData eptOne,
			CSSubVoiceV52EndPointData eptTwo) throws ZMSException, Exception {

		super(entity, null);
		setEndPoint(eptOne);
		setEndPoint(eptTwo);
		return;
	}

	/**
	 * Device Type checking - Sector100AE1
	 * 
	 * @return Error buffer
	 */
	public String checkDeviceType() {

		StringBuffer stBuf = new StringBuffer();
		DeviceHandle devHandle = (DeviceHandle) data.getEntityHandle()
				.getHandle("Device");

		// Any one of the three device checks is enough; the error text is added only when the
		// device matches none of them.
		if (!ZMSObjectTypes.isS100AE1Device(devHandle)
				&& !ZMSObjectTypes.isBANDevice(devHandle)
				&& !ZMSObjectTypes.isTrueMALCDevice(devHandle)) {

			stBuf
					.append("Voice connection (aal2ToV52) is only supported in Sechtor100AE1 now");
		}

		// An empty string means the device type is accepted; callers test the length rather than
		// null.
		return stBuf.toString();
	}

	/**
	 * Validate the AAL2 and V52 Endpoints.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void validateEndPoints(CSBLOper oper) throws ZMSException,
			Exception {

		StringBuffer stBuf = new StringBuffer(200);

		try {

			// The other endpoint is cast to the V52 type, so it must be set to a V52 endpoint
			// before this runs; a different type fails with a ClassCastException, not a
			// ZMSException.
			V52VoiceEndPt v52 = (V52VoiceEndPt) otherProvEndPt;

			v52.setParent((CSSubVoiceConnData) data);
			// The V52 endpoint needs the parent and the AAL2 endpoint set before its checks, since
			// the checks below compare against them.
			v52.setOtherEndPoint((CSEndPointData) aal2ProvEndPt.getEntity());

			stBuf.append(v52.isUserPortInUse(oper));
			stBuf.append(v52.checkOtherEndPoint());

			// The ATM cid must be loaded before the cid in-use check.
			aal2ProvEndPt.loadAtmCid(oper);
			stBuf.append(aal2ProvEndPt.isCidInUse(oper));
		}
		catch (ZMSException zmsExp) {

			// A ZMSException stops the remaining checks; its details join the messages collected
			// so far and are reported the same way.
			stBuf.append(zmsExp.getDetails());
		}

		// All messages are traced together and the caller gets only the generic invalid-data code.
		if (stBuf.length() > 0) {

			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}

		return;
	}

	/**
	 * Free user port when deleting the VCLs.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void freeUserPort(CSBLOper oper) throws ZMSException, Exception {

		V52VoiceEndPt v52 = (V52VoiceEndPt) otherProvEndPt;

		// When no V52 endpoint was set there is nothing to free and the call does nothing.
		if (v52 != null) {
			v52.freeUserPort(oper);
		}

		return;
	}

	/**
	 * Loads the AAL2 and V52 Endpoints.
	 * 
	 * @param oper
	 *            Oper
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {

		BaseFilter filter = new BaseFilter("SubVoiceAal2_EndPoint");
		CommonResponse rsp = oper.listChildren(data, filter);

		// Only the first child of each type is used; a missing child leaves that endpoint unset
		// rather than failing.
		if (rsp.size() != 0) {

			setEndPoint((CSEndPointData) rsp.getCommonResponseElement(0)
					.getData());
		}

		// The same filter is reused with its type changed, so the second lookup lists only V52
		// endpoint children.
		filter.setType("SubVoiceV52_EndPoint");

		rsp = oper.listChildren(data, filter);

		if (rsp.size() != 0) {

			setEndPoint((CSEndPointData) rsp.getCommonResponseElement(0)
					.getData());
		}

		return;
	}

	/**
	 * Add Operation.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData add(Action act) throws ZMSException, Exception {
		return act.add(this);
	}

	/**
	 * Delete Operation.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData delete(Action act) throws ZMSException, Exception {
		return act.delete(this);
	}

	/**
	 * Modify Operation.
	 * 
	 * @param act
	 *            Action
	 * 
	 * @return Common response
	 * 
	 * @exception ZMSException
	 * @exception Exception
	 */
	public CSEntityData modify(Action act) throws ZMSException, Exception {
		return act.modify(this);
	}
}
