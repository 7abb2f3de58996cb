package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * GR-303 end point of a voice connection; tracks the CRV it occupies so add can check it is free
 * and delete can release it.
 */
public class Gr303VoiceEndPt extends VoiceEndPt {

	/**
	 * Cached by loadCrv; null until loaded or when no matching CRV exists.
	 */
	private CSGr303CRVData crv;

	public Gr303VoiceEndPt() {
		super(null);

	}

	public Gr303VoiceEndPt(CSSubVoiceGr303EndPointData entity) {
		super(entity);
		crv = null;
	}

	public Gr303VoiceEndPt(CSSubVoiceGr303EndPointData entity,
			CSSubVoiceConnData voiceConn) {
		super(entity, voiceConn);
		crv = null;
	}

	/**
	 * This function is used to set the index used by the DS to locate the end
	 * point in the database. The parent handle is set to the voice connection
	 * and the end point index is taken from the end point two index of the
	 * voice connection.
	 * 
	 * @param oper
	 *            - used to load the parent voice connection if needed
	 * @exception Exception
	 */
	public void setIndex(CSBLOper oper) throws ZMSException, Exception {

		CSSubVoiceGr303EndPointData gr303 = (CSSubVoiceGr303EndPointData) data;
		// The parent is loaded only when not already set, so a connection given by setParent or
		// the constructor is kept.
		if (voiceConn == null) {
			loadParent(oper);
		}
		gr303.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
		// A GR-303 end point always takes the connection's end point two index.
		gr303.setEndPointIndex(voiceConn.getEndPointTwoIndex()
				.getCurrentValue());
	}

	/**
	 * Check to see that if the type of the end point matches with the type of
	 * conn. If not, throw a ZMSException.
	 * 
	 * @exception ZMSException
	 */
	public void checkEndPointType() throws ZMSException, Exception {

		// voiceConn must be set before this call, or it throws NullPointerException.
		if (!isValidConnType(voiceConn.getConnectionType().getCurrentValue())) {

			Debug.trace("ConfigService", 1,
					"The end point does not match with voice connection\n");
			throw new ZMSException("CS_INVALID_DATA");
		}
	}

	/**
	 * Check that if the other end point matches the specifications
	 * 
	 * @return String
	 * @exception ZMSException
	 */
	public String checkOtherEndPoint() throws ZMSException, Exception {

		String msg = "";
		// Only valid when the other end point is Aal2, which the caller ensures by checking
		// connection type 1 first.
		CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData) otherEndPt;
		int cidNum = aal2.getCID().getCurrentValue();
		// Only CIDs of type 1 (16 to 127, per the message) are accepted; other CIDs would mean
		// ISDN over GR-303.
		if (Aal2VoiceEndPt.getTypeOfCid(cidNum) != 1) {

			msg = "ISDN over GR303 is not supported now, CID number must be from 16 to 127";
		}
		return msg;
	}

	/**
	 * Gr303 voice conn will associate a crv with the end point. This loads the
	 * crv data from the device. If no crv is found, null is returned; if more
	 * than one is found, a ZMSException is thrown.
	 * <P>
	 * 
	 * @param oper
	 * @exception ZMSException
	 */
	public CSGr303CRVData loadCrv(CSBLOper oper) throws ZMSException {

		CSSubVoiceGr303EndPointData gr303 = (CSSubVoiceGr303EndPointData) data;
		BaseFilter filter = new BaseFilter("Gr303CRV");
		filter.setQueryElement("igName", gr303.getIgName().getCurrentValue());
		filter.setQueryElement("crvIndex", gr303.getIgCrv()
				.getCurrentValueAsString());
		try {

			CSDeviceData device = (CSDeviceData) ZMSDataFactory
					.createDataByHandle(gr303.getEntityHandle().getHandle(
							"Device"));
			CommonResponse rsp = oper.listChildren(device, filter);
			// The CRV is matched by interface group name and CRV index: one match is cached, none
			// leaves crv null without error, several are rejected.
			int numCrv = rsp.size();
			if (numCrv == 1) {

				crv = (CSGr303CRVData) (rsp.getCommonResponseElement(0))
						.getData();
			} else if (numCrv == 0) {

				StringBuffer buf = new StringBuffer(80);
				buf.append("the crv is not found: igName|type|portId=");
				buf.append(gr303.getIgName().getCurrentValue()).append("|");
				buf.append(gr303.getIgCrv().getCurrentValueAsString()).append(
						"|");
				buf.append(",\n in device:");
				buf.append(oper.getIPAddress().getCurrentValueAsString());
				Debug.trace("ConfigService", 1, buf.toString());
				crv = null;
			} else {

				Debug.trace("ConfigService", 1,
						"The CRV has not been located yet");
				throw new ZMSException("CS_INVALID_DATA");
			}
		} catch (ZMSException zmsExp) {
			throw zmsExp;
		} catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_OPER_ERROR");
		}
		return crv;
	}

	/**
	 * This method checks whether the crv is already in use. Returns an error
	 * message, or an empty string if the crv can be used.
	 * 
	 * @param oper
	 */
	public String isCrvInUse(CSBLOper oper) throws ZMSException, Exception {

		StringBuffer stBuf = new StringBuffer(200);
		try {

			loadCrv(oper);
			// A missing CRV is reported here, so add validation fails when the CRV is absent.
			if (crv != null) {

				// In use value 1 marks the CRV as taken by another connection.
				if (crv.getInUse().getCurrentValue() == 1) {

					stBuf.append("This crv: igName|igCrv = ");
					stBuf.append(crv.getIgName().getCurrentValue()).append("|");
					stBuf.append(crv.getCrvIndex().getCurrentValue());
					stBuf.append(" has been used by other voice connection\n");
				}
			} else {

				CSSubVoiceGr303EndPointData gr303 = (CSSubVoiceGr303EndPointData) data;
				stBuf.append("This crv: igName|igCrv = ");
				stBuf.append(gr303.getIgName().getCurrentValue()).append("|");
				stBuf.append(gr303.getIgCrv().getCurrentValueAsString());
				stBuf.append(" is not found\n");
			}
		} catch (ZMSException zmsExp) {
			// Lookup errors become part of the returned message instead of propagating, so
			// addValidate reports them together with other problems.
			stBuf.append(zmsExp.getErrorDetails());
		}
		return stBuf.toString();
	}

	/**
	 * This method is used to free the crv for delete operation
	 * 
	 * @param oper
	 */
	public void freeCrv(CSBLOper oper) throws ZMSException, Exception {

		// Reuses a CRV cached by an earlier load; an absent CRV is silently skipped.
		if (crv == null) {
			loadCrv(oper);
		}
		if (crv != null) {
			// In use value 2 marks the CRV as free before it is written back to DS.
			crv.setInUse(2);
			oper.sendToDs(crv, ZMSRequestTypes.MODIFY);
		}
	}

	/**
	 * Set the other end point for the current end point Pseudocode:
	 * otherEndPt=ept;
	 * <P>
	 * Note - This is only used for add or modify to cross reference each other,
	 * but not update DS.
	 * 
	 * @param ept
	 *            - the end point which the current end point refers to.
	 */
	public void setOtherEndPoint(CSEndPointData ept) throws ZMSException,
			Exception {

		otherEndPt = ept;
	}

	/**
	 * Set the parent voice conn. Pseudocode: voiceConn=voice;
	 * <P>
	 * Note - This is only used for add or modify to cross refence each other,
	 * but not update DS.
	 * 
	 * @param voice
	 */
	public void setParent(CSSubVoiceConnData voice) throws ZMSException,
			Exception {

		// The connection is rejected unless its type is one this end point can belong to, so
		// voiceConn never holds a mismatched type.
		if (!isValidConnType(voice.getConnectionType().getCurrentValue())) {

			Debug.trace("ConfigService", 1,
					"a wrong type of voice connection");
			throw new ZMSException("CS_INVALID_DATA");
		}
		voiceConn = voice;
	}

	/**
	 * This subroutine does validation for add operation.
	 * 
	 * <UL>
	 * <LI>Find out if the crv Obejct locates and the crv is not in use.
	 * <LI>Check the type of the current entity cooresponding with the voice
	 * connection
	 * </UL>
	 * 
	 * @param oper
	 * @exception Exception
	 */
	public void addValidate(CSBLOper oper) throws ZMSException, Exception {

		StringBuffer stBuf = new StringBuffer(200);
		stBuf.append(isCrvInUse(oper));
		// Loading the other end point also reloads the parent, which checkEndPointType then relies
		// on.
		loadOtherEndPt(oper);
		checkEndPointType();
		// The other end point is checked only for connection type 1, where it must be Aal2; if it
		// is not present yet the check is skipped.
		if (voiceConn.getConnectionType().getCurrentValue() == 1) {

			if (otherEndPt != null) {
				stBuf.append(checkOtherEndPoint());
			}
		}
		// All collected messages are logged together and reported as one CS_INVALID_DATA.
		if (stBuf.length() > 0) {

			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}

	/**
	 * {@inheritDoc}
	 * <P>
	 * Simply invoke act.add(this) which is the add method of the action
	 */
	public CSEntityData add(Action act) throws ZMSException, Exception {

		return act.add(this);
	}

	/**
	 * {@inheritDoc}
	 * <P>
	 * Simply invoke act.modify(this) which is the modify method of the action
	 */
	public CSEntityData modify(Action act) throws ZMSException, Exception {

		return act.modify(this);
	}

	private boolean isValidConnType(int connType) {

		boolean isValid = false;
		// Connection types that have a GR-303 end point; they must match the cases in
		// loadOtherEndPt.
		if (connType == 1
				|| connType == 6
				|| connType == 13
				|| connType == 3) {

			isValid = true;
		}
		return isValid;
	}

	/**
	 * This method is used to load the other end point. for other type of Voice
	 * connection, this class needs to be overloaded in order to get the right
	 * class.
	 * <P>
	 * 
	 * @param oper
	 * @exception Exception
	 */
	public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception {

		// Always reloads the parent, replacing any connection set earlier.
		loadParent(oper);
		BaseFilter filter = null;
		// The other end point's kind follows from the connection type, so only that child type is
		// listed.
		switch (voiceConn.getConnectionType().getCurrentValue()) {
		case 1:
			filter = new BaseFilter("SubVoiceAal2_EndPoint");
			break;
		case 6:
			filter = new BaseFilter("SubVoicePots_EndPoint");
			break;
		case 13:
			filter = new BaseFilter("SubVoiceEbs_EndPoint");
			break;
		case 3:
			filter = new BaseFilter("SubVoiceVoip_EndPoint");
			break;
		default:
			Debug.trace("ConfigService", 1,
					"connection type does not match with end point");
			throw new ZMSException("CS_INVALID_DATA");
		}
		CommonResponse rsp = oper.listChildren(voiceConn, filter);
		// No other end point yet is allowed; two or more means the connection is inconsistent.
		if (rsp.size() == 0) {

			otherEndPt = null;
		} else if (rsp.size() == 1) {

			otherEndPt = (CSEndPointData) (rsp.getCommonResponseElement(0))
					.getData();
		} else {

			Debug.trace("ConfigService", 1,
					"this voice connection already has more than one end point");
			throw new ZMSException("CS_OPER_ERROR");
		}
	}

	/**
	 * {@inheritDoc}
	 * <P>
	 * Simply invoke act.delete(this) which is the delete method of the action
	 */
	public CSEntityData delete(Action act) throws ZMSException, Exception {

		return act.delete(this);
	}

	public CSGr303CRVData getCrvData() {

		return crv;
	}

}
