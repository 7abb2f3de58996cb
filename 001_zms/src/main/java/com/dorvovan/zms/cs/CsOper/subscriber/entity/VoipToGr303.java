/*
 * Represents a subscriber voice connection that joins a VoIP end point to a Gr303 end point. The
 * Gr303 wrapper is kept in this class's own field, and the VoIP wrapper in the inherited
 * otherProvEndPt. End points come either from the three-argument constructor, which sends each
 * record through setEndPoint, or from loadEndPoints, which reads the connection's stored children.
 * After that, validateEndPoints binds both end points to the connection, addEndPointsToDB stores
 * them, and addEndPointsToDevice pushes them out. The add, delete and modify methods pass this
 * object to an Action, which does the work for this connection type.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class VoipToGr303 extends MalcSubVoiceConn
{
    /**
     * Leaves both end points unset, so loadEndPoints or setEndPoint must run before validation,
     * storage or device calls.
     */
    public VoipToGr303(CSSubVoiceConnData entity) {
        super(entity);
        subPort = null;
        gr303 = null;
    }

    public VoipToGr303(
        CSSubVoiceConnData entity, 
        CSSubVoiceVoipEndPointData eptOne,
        CSSubVoiceGr303EndPointData eptTwo) throws ZMSException, Exception {
        super(entity, null);
        // setEndPoint picks the wrapper from each record's subtype, so the order of the two
        // arguments does not decide which field is filled.
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }

    public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        // Both setParent calls share one try block. If the Gr303 end point rejects the connection,
        // the VoIP one is not bound, and the caught details are logged and reported as a single
        // CS_INVALID_DATA.
        try {
            gr303.setParent((CSSubVoiceConnData) data);
            otherProvEndPt.setParent((CSSubVoiceConnData) data);
        } catch (ZMSException zmsExp) {
            Debug.katch("CommonService", zmsExp);
            stBuf.append(zmsExp.getDetails());
        }

        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void freeCrv(CSBLOper oper) throws ZMSException, Exception {
        // Does nothing when no Gr303 end point has been set or loaded.
        if (gr303 == null) return ;

        gr303.freeCrv(oper);
    }

    public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
        BaseFilter filter = new BaseFilter("SubVoiceGr303_EndPoint");
        CommonResponse rsp = oper.listChildren(data, filter);
        // Only the first matching child becomes the end point. An empty result leaves the field
        // unchanged rather than resetting it.
        if (rsp.size() == 0) {
        } else {
            gr303 = new Gr303VoiceEndPt(
                (CSSubVoiceGr303EndPointData) (rsp.getCommonResponseElement(0)).getData());
            // setParent rejects a connection whose type the end point does not accept, so loading
            // can throw.
            gr303.setParent((CSSubVoiceConnData) data);
        }

        filter.setType("SubVoiceVoip_EndPoint");
        rsp = oper.listChildren(data, filter);
        if (rsp.size() == 0) {
        } else {
            otherProvEndPt = new VoipVoiceEndPt(
                (CSSubVoiceVoipEndPointData) (rsp.getCommonResponseElement(0)).getData());
            otherProvEndPt.setParent((CSSubVoiceConnData) data);
        }
    }

    public void setEndPoint(CSEndPointData ept) throws ZMSException, Exception {
        // A subtype containing "Voip" makes a VoIP wrapper. Any other record is cast to the Gr303
        // data type, so only these two kinds may be passed in.
        if ((ept.getHandle()).getSubType().indexOf("Voip") > -1) {
            otherProvEndPt = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData) ept);
        } else {
            gr303 = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData) ept);
        }
    }

    public Vector getEndPoints() throws ZMSException, Exception {
        // The Gr303 entity is added first and the VoIP entity second. A missing end point is
        // skipped, so the vector holds zero, one or two entries.
        Vector endPoints = new Vector();
        if (gr303 != null) {
            endPoints.add(gr303.getEntity());
        }

        if (otherProvEndPt != null) {
            endPoints.add(otherProvEndPt.getEntity());
        }

        return endPoints;
    }

    public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception {
        // Needs both end points set. Each is bound to the connection, given its index, then
        // written, with the VoIP record stored before the Gr303 one.
        otherProvEndPt.setParent((CSSubVoiceConnData) data);
        otherProvEndPt.setIndex(oper);
        otherProvEndPt.addToDB(oper);

        gr303.setParent((CSSubVoiceConnData) data);
        gr303.setIndex(oper);
        gr303.addToDB(oper);
    }

    public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception {
        // The VoIP end point is pushed before the Gr303 one.
        otherProvEndPt.addToDevice(oper);
        gr303.addToDevice(oper);
    }

    public Gr303VoiceEndPt getGR303VoiceEndPt() {
        return gr303;
    }

    /**
     * Returns the VoIP end point, which is held in otherProvEndPt.
     */
    public VoipVoiceEndPt getVoipVoiceEndPt() {
        return (VoipVoiceEndPt) otherProvEndPt;
    }

    public CSEntityData add(Action act) throws ZMSException, Exception {
        // Hands itself to the Action so the overload for this connection type is chosen.
        return act.add(this);
    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

    private Gr303VoiceEndPt gr303;
}
