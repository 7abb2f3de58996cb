package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

/**
 * This class is a object of ISDN to V52 voice connection
 * 
 */
public class IsdnToV52 extends MalcSubVoiceConn {
    private V52VoiceEndPt v52;

    /*
     * Constructor for Isdn to V52 voice connection
     */
    public IsdnToV52(CSSubVoiceConnData entity) {
        super(entity);
        // No subscriber port belongs to this connection, and the V52 endpoint stays null until
        // loadEndPoints or setEndPoint fills it.
        subPort = null;
        v52 = null;
    }

    /*
     * Constructor for a Isdn to V52 voice connection
     */
    public IsdnToV52(CSSubVoiceConnData entity,
                     CSSubVoiceIsdnEndPointData eptOne,
                     CSSubVoiceV52EndPointData eptTwo) throws ZMSException,
            Exception {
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

        if (!ZMSObjectTypes.isZEdgeDevice(devHandle)
                && !ZMSObjectTypes.isMALCDevice(devHandle)) {
            // The message names aal2ToV52 although this class is IsdnToV52; callers matching on
            // the text see that wording.
            stBuf.append("Voice connection (aal2ToV52) is only supported in");
            stBuf.append(" ZEDGE and MALC now");
        }
        return stBuf.toString();
    }

    /**
     * Validate all end points for isdn to v52 voice connection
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
            // The cast assumes the ISDN endpoint is present; the V52 endpoint must also be set, or
            // the next calls throw NullPointerException outside the handler.
            IsdnVoiceEndPt isdn = (IsdnVoiceEndPt) otherProvEndPt;
            // Connection types outside 5, 12 and 20 raise CS_INVALID_DATA here, which becomes
            // collected text.
            isdn.setParent((CSSubVoiceConnData) this.data);
            v52.setParent((CSSubVoiceConnData) this.data);
            // An empty string means the V52 user port is free; any text counts as a validation
            // error.
            stBuf.append(v52.isUserPortInUse(oper));

        } catch (ZMSException zmsExp) {
            // The exception is logged as well as collected, so its details appear twice in the
            // trace.
            Debug.katch("CommonService", zmsExp);
            stBuf.append(zmsExp.getDetails());
        }

        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Free a user port for V52 voice conn
     * 
     * @param oper
     *            - cs bl oper
     * @throws ZMSException -
     *             if any error occurs while freeing the userport
     * @throws Exception -
     *             if any error occurs while freeing the userport
     */
    public void freeUserPort(CSBLOper oper) throws ZMSException, Exception {
        // Nothing is freed or deleted when the V52 endpoint was never loaded.
        if (v52 != null)
            v52.freeUserPort(oper);
    }

    /**
     * Delete a user port for V52 voice conn
     * 
     * @param oper
     *            - cs bl oper
     * @throws ZMSException -
     *             if any error occurs while deleting the userport
     * @throws Exception -
     *             if any error occurs while deleting the userport
     */
    public void deleteUserPort(CSBLOper oper) throws ZMSException,
            Exception {
        if (v52 != null)
            v52.deleteUserPort(oper);
    }

    /**
     * Load all end points for isdn to v52 voice connection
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
        // One filter is reused for both queries, and its type is switched before the ISDN lookup.
        BaseFilter filter = new BaseFilter("SubVoiceV52_EndPoint");

        /* Get V52 endpoint data */
        CommonResponse rsp = oper.listChildren(data, filter);

        // Only the first V52 child is used; when there is none the field keeps its earlier value.
        if (rsp.size() != 0) {
            epEntity = (CSEntityData) rsp.getCommonResponseElement(0).getData();
            v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData) epEntity);
            // The parent is attached at load so later user port calls have their connection.
            v52.setParent((CSSubVoiceConnData) this.data);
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
     * Create a V52VoiceEndPt object or IsdnVoiceEndPt object from the entity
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
        // Any endpoint whose subtype contains "Isdn" is taken as the ISDN side; every other
        // endpoint is cast to V52 and throws ClassCastException if it is not one.
        if (ept.getHandle().getSubType().indexOf("Isdn") > -1) {
            otherProvEndPt = new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData) ept);
        } else {
            v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData) ept);
        }
    }

    /**
     * Nothing to free for the isdn physical port of an isdn to v52 voice
     * connection
     * 
     * @param oper
     *            - common service bl oper
     * @throws ZMSException -
     *             if any error occurs while freeing the isdn physical device
     * @throws Exception -
     *             if any error occurs while freeing the isdn physical device
     */
    public void freeIsdnPhysical(CSBLOper oper) throws ZMSException,
            Exception {
    }

    /**
     * Add all the end points to the database for isdn to v52 voice connection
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
        // The ISDN endpoint is indexed and stored before the V52 one; each setIndex needs the
        // parent set first. Both endpoints must be non-null.
        otherProvEndPt.setParent((CSSubVoiceConnData) this.data);
        otherProvEndPt.setIndex(oper);
        otherProvEndPt.addToDB(oper);
        v52.setParent((CSSubVoiceConnData) this.data);
        v52.setIndex(oper);
        v52.addToDB(oper);
    }

    /**
     * Add all the end points to the device for isdn to v52 voice connection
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
        // Device updates follow the same ISDN-then-V52 order as the database writes.
        v52.addToDevice(oper);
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
        // Endpoints not yet loaded are skipped, so the vector may hold zero, one or two entries.
        Vector endPoints = new Vector();
        if (v52 != null)
            endPoints.add(v52.getEntity());
        if (otherProvEndPt != null)
            endPoints.add(otherProvEndPt.getEntity());
        return endPoints;
    }

    /**
     * Used by IsdnToV52 to load all associated channel voice conns
     * 
     * @param oper
     *            - cs bl oper
     * @return - list of channel voice conns
     * @throws ZMSException -
     *             if any error occurs while loading b chan voice connections
     * @throws Exception -
     *             if any error occurs while loading b chan voice connections
     */
    public SubVoiceConn[] loadBChans(CSBLOper oper) throws ZMSException,
            Exception {
        SubVoiceConn[] bChans = null;
        CSSubVoiceConnData[] voices = null;
        // Only a V52 endpoint on the D channel lists B-channel connections; otherwise null is
        // returned, not an empty array. v52 must be loaded.
        if (v52.isDChannel())
            voices = v52.listBChanVoiceConns(oper);
        if (voices != null) {
            bChans = new SubVoiceConn[voices.length];
            for (int i = 0; i < voices.length; i++) {
                // Each listed connection is wrapped in the entity class that matches its own type.
                bChans[i] = EntityCreator.createSubVoiceConn(voices[i]);
            }
        }
        return bChans;
    }

    /**
     * Get the v52 voice end point data of voice connection
     * 
     * @return the v52 end point
     */
    public V52VoiceEndPt getV52VoiceEndPt() {
        return v52;
    }

    /**
     * Get the isdn voice end point data of voice connection
     * 
     * @return the isdn end point
     */
    public IsdnVoiceEndPt getIsdnVoiceEndPt() {
        return (IsdnVoiceEndPt) otherProvEndPt;
    }

    /**
     * Complete add action -- add Isdn to V52 voice connection
     * 
     * @param act -
     *            isdn to v52 voice connection add action
     * @return the added isdn to v52 voice connection
     * @throws ZMSException -
     *             if any error occurs during adding a isdn to v52 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during adding a isdn to v52 voice
     *             connection
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Complete delete action -- delete Isdn to V52 voice connection
     * 
     * @param act -
     *            isdn to v52 voice connection delete action
     * @return the deleted isdn to v52 voice connection
     * @throws ZMSException -
     *             if any error occurs during deleting a isdn to v52 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during deleting a isdn to v52 voice
     *             connection
     */
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Complete modify action -- modify Isdn to V52 voice connection
     * 
     * @param act -
     *            isdn to v52 voice connection modify action
     * @return the modified isdn to v52 voice connection
     * @throws ZMSException -
     *             if any error occurs during modifying a isdn to v52 voice
     *             connection
     * @throws Exception -
     *             if any error occurs during modifying a isdn to v52 voice
     *             connection
     */
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
