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
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * This class is a object of ISDN to AAL2 voice connection
 * 
 */
public class IsdnToAal2 extends SubVoiceConn {

    /*
     * Constructor for isdn to aal2 voice connection
     */
    public IsdnToAal2(CSSubVoiceConnData entity) {
        super(entity);
        // An ISDN to AAL2 connection has no subscriber port of its own, so the inherited reference
        // is cleared.
        subPort = null;
    }

    /*
     * Constructor for a isdn to aal2 voice connection
     */
    public IsdnToAal2(CSSubVoiceConnData entity,
                      CSSubVoiceIsdnEndPointData eptOne,
                      CSSubVoiceAal2EndPointData eptTwo)
            throws ZMSException, Exception {
        // No subscriber port is passed; the endpoints are attached one at a time through
        // setEndPoint, which decides their role.
        super(entity, null);
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }

    /**
     * Verify that the device is zedge or malc
     * 
     * @return - all errors found during check
     */
    public String checkDeviceType() {
        StringBuffer stBuf = new StringBuffer();
        DeviceHandle devHandle = (DeviceHandle) data.getEntityHandle()
                .getHandle("Device");

        // Any device that is neither ZEdge nor MALC gives a non-empty message; an empty string
        // means the device passed.
        if (!ZMSObjectTypes.isZEdgeDevice(devHandle)
                && !ZMSObjectTypes.isMALCDevice(devHandle)) {
            stBuf.append("Voice connection (IsdnToAal2) is only supported in ZEdge and MALC now");
        }
        return stBuf.toString();
    }

    /**
     * Validate all end points for isdn to aal2 voice connection
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while validating the endpoints
     * @throws Exception -
     *             if any error occurs while validating the endpoints
     */
    public void validateEndPoints(CSBLOper oper) throws ZMSException,
            Exception {
        StringBuffer stBuf = new StringBuffer(200);
        try {
            // The cast assumes the ISDN endpoint was set or loaded first; a null or a different
            // endpoint type fails here outside the ZMSException handler.
            IsdnVoiceEndPt isdn = (IsdnVoiceEndPt) otherProvEndPt;
            // setParent rejects any connection type other than 5, 12 or 20 with a ZMSException,
            // whose details are then collected below.
            isdn.setParent((CSSubVoiceConnData) this.data);
            // The CID range check needs the AAL2 endpoint's data, so it must be attached before
            // checkOtherEndPoint runs.
            isdn.setOtherEndPoint((CSEndPointData) aal2ProvEndPt.getEntity());
            stBuf.append(isdn.checkOtherEndPoint());

            // The CID must be loaded before isCidInUse can compare it against those already in
            // use.
            aal2ProvEndPt.loadAtmCid(oper);
            stBuf.append(aal2ProvEndPt.isCidInUse(oper));

        } catch (ZMSException zmsExp) {
            // A ZMSException is turned into message text so every failure ends in the single
            // CS_INVALID_DATA error below.
            stBuf.append(zmsExp.getDetails());
        }

        // Messages are written to the trace log; the caller only sees the generic CS_INVALID_DATA
        // code.
        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Load the end points of the isdn to aal2 voice connection into memory
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while loading the endpoints
     * @throws Exception -
     *             if any error occurs while loading the endpoints
     */
    public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
        CommonResponse rsp = null;
        BaseFilter filter = null;
        CSEntityData epEntity = null;

        // Endpoints already set through the constructor are kept; only missing ones are read from
        // the children of the connection.
        if (null == aal2ProvEndPt) {
            filter = new BaseFilter("SubVoiceAal2_EndPoint");
            rsp = oper.listChildren(data, filter);
            // When no child of this type exists the endpoint stays null, and the later casts in
            // validateEndPoints will fail.
            if (rsp.size() != 0) {

                // Only the first matching child is used; any further ones are ignored.
                epEntity = (CSEntityData) rsp.getCommonResponseElement(
                        new Integer(0)).getData();
                setEndPoint((CSEndPointData) epEntity);
            }

        }

        if (null == otherProvEndPt) {
            filter = new BaseFilter("SubVoiceIsdn_EndPoint");
            rsp = oper.listChildren(data, filter);
            if (rsp.size() != 0) {
                epEntity = (CSEntityData) rsp.getCommonResponseElement(
                        new Integer(0)).getData();
                setEndPoint((CSEndPointData) epEntity);
            }
        }

    }

    /**
     * Complete add action -- add isdn to aal2 voice connection
     * 
     * @param act -
     *            isdn to aal2 voice connection add action
     * @return the added isdn to aal2 voice connection
     * @throws ZMSException -
     *             if any error occurs during adding a isdn to aal2 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during adding a isdn to aal2 voice
     *             connection
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Complete delete action -- delete isdn to aal2 voice connection
     * 
     * @param act -
     *            isdn to aal2 voice connection delete action
     * @return the deleted isdn to aal2 voice connection
     * @throws ZMSException -
     *             if any error occurs during deleting a isdn to aal2 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during deleting a isdn to aal2 voice
     *             connection
     */
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Complete modify action -- modify isdn to aal2 voice connection
     * 
     * @param act -
     *            isdn to aal2 voice connection modify action
     * @return the modified isdn to aal2 voice connection
     * @throws ZMSException -
     *             if any error occurs during modifying a isdn to aal2 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during modifying a isdn to aal2 voice
     *             connection
     */
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
