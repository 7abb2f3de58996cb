/*
 * Wraps a VoIP end point record that hangs under a subscriber voice connection. It accepts a
 * parent connection only when the connection type is one of five values. While validating an add,
 * it looks up the connection's other end point, choosing the child type from that same connection
 * type value. setIndex links the record's handle to the parent and copies the parent's
 * end-point-one index. The inherited voiceConn and otherEndPt are the shared state: setParent or
 * loadParent fill voiceConn, and loadOtherEndPt fills otherEndPt.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class VoipVoiceEndPt extends VoiceEndPt 
{
    public VoipVoiceEndPt() {
        super(null);
    }
    /**
     * The voip field stays null with this constructor. Only the two-argument form also sets the
     * parent connection and that field.
     */
    public VoipVoiceEndPt(CSSubVoiceVoipEndPointData entity) {
        super(entity);
        voip = null;
    }

    public VoipVoiceEndPt(
        CSSubVoiceVoipEndPointData entity,
        CSSubVoiceConnData voiceConn) {
        super(entity, voiceConn);
        voip = entity;
    }

    public void setIndex(CSBLOper oper) throws ZMSException, Exception {
        // Reads the record from data, not from the voip field, which may be null depending on the
        // constructor.
        CSSubVoiceVoipEndPointData voip = 
        (CSSubVoiceVoipEndPointData) data;

        // Loads the parent only if none was set, so an earlier setParent is reused. For example, a
        // parent whose endPointOneIndex current value is 2 gives this record end point index 2.
        if (voiceConn == null) {
            loadParent(oper);
        }

        voip.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
        voip.setEndPointIndex(voiceConn.getEndPointOneIndex().getCurrentValue());
    }

    public void checkEndPointType() throws ZMSException, Exception {
        // Requires voiceConn to be set already; it is not loaded here.
        if (isValidConnType(voiceConn.getConnectionType().getCurrentValue()) == false) {
            Debug.trace("ConfigService", 1, 
                        "The end point does not match with voice connection\n");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public String checkOtherEndPoint() throws ZMSException, Exception {
        // Returns an empty string, which addValidate treats as no problem found.
        return "";
    }

    public void setOtherEndPoint(CSEndPointData ept) 
        throws ZMSException, Exception {
        otherEndPt = ept;
    }

    public void setParent(CSSubVoiceConnData voice) 
        throws ZMSException, Exception {
        // The same type test as isValidConnType. It runs before voiceConn is replaced, so a
        // rejected connection leaves the previous parent in place.
        if (isValidConnType(voice.getConnectionType().getCurrentValue()) == false) {
            Debug.trace("ConfigService", 1, 
                        "a wrong type of voice connection");
            throw new ZMSException("CS_INVALID_DATA");
        }

        voiceConn = voice;
    }

    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);

        // Runs first because it loads the parent and fills otherEndPt. It also throws for any
        // connection type outside the five cases.
        loadOtherEndPt(oper);
        
        checkEndPointType();
    
        int connectionType = voiceConn.getConnectionType().getCurrentValue();
        
        // These five values match isValidConnType, so after checkEndPointType passes, only whether
        // otherEndPt is set decides if checkOtherEndPoint runs.
        if (((connectionType == 14) ||
             (connectionType == 3) ||
             (connectionType == 19) ||
             (connectionType == 10) ||
             (connectionType == 20)) &&
            (otherEndPt != null)) {
            stBuf.append(checkOtherEndPoint());
        }

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }


    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

    // connection types that may carry a VoIP end point
    private boolean isValidConnType(int connType) 
    {
        return ((connType == 14) ||
                (connType == 3) ||
                (connType == 19) ||
                (connType == 10) ||
                (connType == 20));
    }

    public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception
    {
        CommonResponse rsp; 
        // Unlike setIndex, this reloads the parent on every call.
        loadParent(oper);
        BaseFilter filter = null;

        // The connection type picks the child to search for. For example, type 10 searches for
        // SubVoiceV52_EndPoint children and type 20 for SubVoiceIsdn_EndPoint.
        switch (voiceConn.getConnectionType().getCurrentValue()) {
            case 3:
                filter = new BaseFilter("SubVoiceGr303_EndPoint");
                break;
            case 10:
                filter = new BaseFilter("SubVoiceV52_EndPoint");
                break;
            case 14:
                filter = new BaseFilter("SubVoicePots_EndPoint");
                break;
            case 19:
                filter = new BaseFilter("SubVoiceEbs_EndPoint");
                break;
            case 20:
                filter = new BaseFilter("SubVoiceIsdn_EndPoint");
                break;
            default:
                Debug.trace("ConfigService", 1, 
                            "connection type does not match with end point");
                throw new ZMSException("CS_INVALID_DATA");
        }

        rsp = oper.listChildren(voiceConn, filter);
        // Zero matches clears otherEndPt and one match stores it. Two or more fail with
        // CS_OPER_ERROR instead of picking one.
        if (rsp.size() == 0) {
            otherEndPt = null;
        } else if (rsp.size() == 1) {
            otherEndPt =(CSEndPointData)(rsp.getCommonResponseElement(0).getData());
        } else {
            Debug.trace("ConfigService", 1, 
                        "this voice connection already has more than one end point");
            throw new ZMSException("CS_OPER_ERROR");
        }
    }


    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    private CSSubVoiceVoipEndPointData voip = null;
}
