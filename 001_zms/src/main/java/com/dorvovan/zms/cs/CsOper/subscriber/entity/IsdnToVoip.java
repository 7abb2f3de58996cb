package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

/**
 * This class is a object of ISDN to VOIP voice connection
 * 
 */
public class IsdnToVoip extends MalcSubVoiceConn {

    private VoipVoiceEndPt voip;

    /**
     * Live constructor for IsdnToVoip
     * 
     * @param entity
     */
    public IsdnToVoip(CSSubVoiceConnData entity) {
        super(entity);
        // No subscriber port belongs to this connection; the VoIP endpoint is filled later by
        // setEndPoint or loadEndPoints.
        subPort = null;
        voip = null;
    }

    public IsdnToVoip(CSSubVoiceConnData entity,
                      CSSubVoiceIsdnEndPointData eptOne,
                      CSSubVoiceVoipEndPointData eptTwo)
            throws ZMSException, Exception {
        // The endpoints are sorted into their roles by setEndPoint, so the order of the arguments
        // does not matter.
        super(entity, null);
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }

    /**
     * Validate all end points for isdn to voip voice connection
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
            // Both the ISDN and the VoIP endpoints must already be set, or a ClassCastException or
            // NullPointerException escapes the ZMSException handler.
            IsdnVoiceEndPt isdn = (IsdnVoiceEndPt) otherProvEndPt;
            isdn.setParent((CSSubVoiceConnData) this.data);
            voip.setParent((CSSubVoiceConnData) this.data);
            // checkOtherEndPoint casts the ISDN endpoint's other endpoint to AAL2 data; this
            // method never sets one, so that field must already hold AAL2 data.
            stBuf.append(isdn.checkOtherEndPoint());

        } catch (ZMSException zmsExp) {
            // The exception is logged and its details collected, then reported as CS_INVALID_DATA
            // below.
            Debug.katch("CommonService", zmsExp);
            stBuf.append(zmsExp.getDetails());
        }

        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Load all end points for isdn to voip voice connection
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while loading the endpoints
     * @throws Exception -
     *             if any error occurs while loading the endpoints
     */
    public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
        CSEntityData epEntity = null;
        // The filter is reused for the ISDN query after its type is changed.
        BaseFilter filter = new BaseFilter("SubVoiceVoip_EndPoint");

        /* Get VoIP endpoint data */
        CommonResponse rsp = oper.listChildren(data, filter);

        // Only the first VoIP child is used; when there is none the field keeps its earlier value.
        if (rsp.size() != 0) {
            epEntity = (CSEntityData) rsp.getCommonResponseElement(0).getData();
            voip = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData) epEntity);
            voip.setParent((CSSubVoiceConnData) this.data);
        }

        /* Get ISDN endpoint data */
        filter.setType("SubVoiceIsdn_EndPoint");
        rsp = oper.listChildren(data, filter);
        if (rsp.size() != 0) {
            epEntity = (CSEntityData) rsp.getCommonResponseElement(0).getData();
            otherProvEndPt = new IsdnVoiceEndPt(
                    (CSSubVoiceIsdnEndPointData) epEntity);
            otherProvEndPt.setParent((CSSubVoiceConnData) this.data);
        }
    }

    /**
     * Create a VoipVoiceEndPt object or IsdnVoiceEndPt object from the entity
     * data
     * 
     * @param ept -
     *            the data object for the end point
     * @throws ZMSException -
     *             if any error occurs during setting the end point
     * @throws Exception -
     *             if any error occurs during setting the end point
     */
    public void setEndPoint(CSEndPointData ept) throws ZMSException,
            Exception {
        // Any endpoint whose subtype contains "Isdn" becomes the ISDN side; every other endpoint
        // must be VoIP data or the cast fails.
        if (ept.getHandle().getSubType().indexOf("Isdn") > -1) {
            otherProvEndPt = new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData) ept);
        } else {
            voip = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData) ept);
        }
    }

    /**
     * Get all end points of voice connection
     * 
     * @return the end points data
     * @throws ZMSException -
     *             if any error occurs while getting the endpoints
     * @throws Exception -
     *             if any error occurs while getting the endpoints
     */
    public Vector getEndPoints() throws ZMSException, Exception {
        Vector endPoints = new Vector();
        // Endpoints not yet loaded are skipped, so the vector may be empty.
        if (voip != null)
            endPoints.add(voip.getEntity());
        if (otherProvEndPt != null)
            endPoints.add(otherProvEndPt.getEntity());
        return endPoints;
    }

    /**
     * Add all the end points to the database for isdn to voip voice connection
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while adding the endpoints
     * @throws Exception -
     *             if any error occurs while adding the endpoints
     */
    public void addEndPointsToDB(CSBLOper oper) throws ZMSException,
            Exception {
        // The ISDN endpoint is indexed and stored before the VoIP one; each setIndex needs the
        // parent set first.
        otherProvEndPt.setParent((CSSubVoiceConnData) this.data);
        otherProvEndPt.setIndex(oper);
        otherProvEndPt.addToDB(oper);
        voip.setParent((CSSubVoiceConnData) this.data);
        voip.setIndex(oper);
        voip.addToDB(oper);
    }

    /**
     * Add all the end points to the device for isdn to voip voice connection
     * 
     * @param oper
     *            - common service business logic oper
     * @throws ZMSException -
     *             if any error occurs while adding the endpoints
     * @throws Exception -
     *             if any error occurs while adding the endpoints
     */
    public void addEndPointsToDevice(CSBLOper oper) throws ZMSException,
            Exception {
        /* Update END POINT to device */
        otherProvEndPt.addToDevice(oper);
        // Device updates follow the database order, ISDN first; a failure on VoIP leaves the ISDN
        // endpoint already on the device.
        voip.addToDevice(oper);
    }

    /**
     * Get the voip voice end point data of voice connection
     * 
     * @return the voip end point
     */
    public VoipVoiceEndPt getVoipVoiceEndPt() {
        return voip;
    }

    /**
     * Complete add action -- add Isdn to VoIP voice connection
     * 
     * @param act -
     *            isdn to voip voice connection add action
     * @return the added isdn to voip voice connection
     * @throws ZMSException -
     *             if any error occurs during adding a isdn to voip voice
     *             connection
     * @throws Exception -
     *             if any error occurs during adding a isdn to voip voice
     *             connection
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Complete delete action -- delete Isdn to VoIP voice connection
     * 
     * @param act -
     *            isdn to voip voice connection delete action
     * @return the deleted isdn to voip voice connection
     * @throws ZMSException -
     *             if any error occurs during deleting a isdn to voip voice
     *             connection
     * @throws Exception -
     *             if any error occurs during deleting a isdn to voip voice
     *             connection
     */
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Complete modify action -- modify Isdn to VoIP voice connection
     * 
     * @param act -
     *            isdn to voip voice connection modify action
     * @return the modified isdn to voip voice connection
     * @throws ZMSException -
     *             if any error occurs during modifying a isdn to voip voice
     *             connection
     * @throws Exception -
     *             if any error occurs during modifying a isdn to voip voice
     *             connection
     */
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
