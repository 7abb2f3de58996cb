package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * This class is the top level business logic entity of ISDN voice end point
 * 
 */
public class IsdnVoiceEndPt extends VoiceEndPt {
    /*
     * Predefined id for all the isdn channels
     */
    public static final int  D_CHANNEL_ID  = 1;
    /**
     * Channel ids 1 (D), 2 (B1) and 3 (B2) select the allowed AAL2 CID class in
     * checkOtherEndPoint.
     */
    public static final int  B1_CHANNEL_ID = 2;
    public static final int  B2_CHANNEL_ID = 3;

    /**
     * Constructor for isdn subscriber endpoint
     * 
     * @param entity
     */
    public IsdnVoiceEndPt(CSSubVoiceIsdnEndPointData entity) {
        super(entity);
    }

    /**
     * Constructor for isdn subscriber voice connection
     * 
     * @param entity
     */
    public IsdnVoiceEndPt(CSSubVoiceIsdnEndPointData entity,
                             CSSubVoiceConnData voiceConn) {
        super(entity, voiceConn);
    }

    /**
     * Set parent -- the voice connection
     * 
     * @param voice -
     *            voice connection parent of the endpoint; must be an isdn
     *            to aal2, isdn to v52 or isdn to voip connection
     * @exception ZMSException -
     *                if any error occurs while setting the parent of the
     *                endpoint
     * @exception Exception -
     *                if any error occurs while setting the parent of the
     *                endpoint
     */
    public void setParent(CSSubVoiceConnData voice) throws ZMSException,
            Exception {
        // Only connection types 5, 12 and 20 may own an ISDN endpoint; for any other the parent is
        // left unchanged.
        if (voice.getConnectionType().getCurrentValue() != 5
                && voice.getConnectionType().getCurrentValue() != 12
                && voice.getConnectionType().getCurrentValue() != 20)

            throw new ZMSException("CS_INVALID_DATA");
        voiceConn = voice;
    }

    /**
     * Set end point
     * 
     * @param ept -
     *            the data object for the end point
     * @throws ZMSException -
     *             if any error occurs during setting the end point
     * @throws Exception -
     *             if any error occurs during setting the end point
     */
    public void setOtherEndPoint(CSEndPointData ept) throws ZMSException,
            Exception {
        // Only AAL2 endpoint data is accepted; any other type throws ClassCastException.
        otherEndPt = (CSSubVoiceAal2EndPointData) ept;
    }

    /**
     * Check if end point is correct
     * 
     * @throws ZMSException -
     *             if any error occurs while checking the end point type
     * @throws Exception -
     *             if any error occurs while checking the end point type
     */
    public void checkEndPointType() throws ZMSException, Exception {
        // Type checking passes only for connection type 5, so add validation rejects types 12 and
        // 20.
        if (voiceConn.getConnectionType().getCurrentValue() != 5) {
            Debug
                    .trace("ConfigService", 1,
                           "The end point does not match with voice connection\n");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Check the other end point for isdn voice conn
     * 
     * @return - all errors found
     */
    public String checkOtherEndPoint() throws ZMSException, Exception {
        CSSubVoiceIsdnEndPointData isdn = (CSSubVoiceIsdnEndPointData) data;
        // otherEndPt must be non-null AAL2 data, or the CID read below fails.
        CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData) otherEndPt;
        StringBuffer stBuf = new StringBuffer(200);

        int cidNum = aal2.getCID().getCurrentValue();
        int channelId = isdn.getIsdnChannelId().getCurrentValue();

        switch (channelId) {
            // The D channel needs a CID of class 2; the message gives that range as 128 to 159.
            case D_CHANNEL_ID: /* ISDN D Channel: reserved cid range */
                if (Aal2VoiceEndPt.getTypeOfCid(cidNum) != 2) {
                    stBuf.append("CID number must be from ");
                    stBuf.append(128).append(" to ");
                    stBuf.append(159);
                    stBuf.append(" for ISDN_D_CHANNEL\n");
                }
                break;
            case B1_CHANNEL_ID: /* ISDN B1 Channel: */
                if (Aal2VoiceEndPt.getTypeOfCid(cidNum) != 3) {
                    stBuf.append(cidNum);
                    stBuf.append(" is an invalid cid number for B1 channel");
                }

                break;
            case B2_CHANNEL_ID: /* ISDN B2 Channel: */
                if (Aal2VoiceEndPt.getTypeOfCid(cidNum) != 4) {
                    stBuf.append(cidNum);
                    stBuf.append(" is an invalid cid number for B2 channel");
                }
                // Channel ids other than 1, 2 and 3 match no case and return an empty string, so
                // they pass.
                break;
        }

        return stBuf.toString();
    }

    /**
     * Validate the add for isdn subscriber end point
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while validating the end point for add
     * @throws Exception -
     *             if any error occurs while validating the end point for add
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);

        // The other endpoint is loaded first; if none is found the CID check is skipped.
        loadOtherEndPt(oper); // Aal2VoiceEndPt
        checkEndPointType();

        if (otherEndPt != null)
            stBuf.append(checkOtherEndPoint());
        // Problems found here give only the error code; no message is traced.
        if (stBuf.length() > 0)
            throw new ZMSException("CS_INVALID_DATA");

    }

    /**
     * Set index from the parent
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while setting the endpoint index
     * @throws Exception -
     *             if any error occurs while setting the endpoint index
     */
    public void setIndex(CSBLOper oper) throws ZMSException, Exception {
        CSSubVoiceIsdnEndPointData isdn = (CSSubVoiceIsdnEndPointData) data;

        // The parent is loaded only when it was not set before.
        if (voiceConn == null)
            loadParent(oper);

        isdn.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
        // The ISDN side always takes the connection's endpoint-one index.
        isdn.setEndPointIndex(voiceConn.getEndPointOneIndex()
                .getCurrentValue());
    }

    /**
     * Complete add action -- add isdn voice end point
     * 
     * @param act -
     *            isdn voice end point add action
     * @return the added isdn end point
     * @throws ZMSException -
     *             if any error occurs adding the endpoint
     * @throws Exception -
     *             if any error occurs adding the endpoint
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Complete modify action -- modify isdn voice end point
     * 
     * @param act -
     *            isdn voice end point modify action
     * @return the modified endpoint
     * @throws ZMSException -
     *             if any error occurs during modifying the endpoint
     * @throws Exception -
     *             if any error occurs during modifying the endpoint
     */
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

    /**
     * Complete delete action -- delete subscriber isdn voice end point
     * 
     * @param act -
     *            isdn voice end point delete action
     * @return the deleted subscriber isdn end point
     * @throws ZMSException -
     *             if any error occurs during deleting the endpoint
     * @throws Exception -
     *             if any error occurs during deleting the endpoint
     */
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

}
