/*
 * Represents a subscriber voice connection that pairs a VoIP end point with a V52 end point. The
 * V52 wrapper lives in its own field, and the VoIP wrapper in the inherited otherProvEndPt. End
 * points are filled either by the three-argument constructor through setEndPoint or by
 * loadEndPoints from the stored children of the connection. Callers then validate them, store them
 * with addEndPointsToDB, and push them with addEndPointsToDevice. freeUserPort and deleteUserPort
 * forward to the V52 end point only when one is present.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class VoipToV52 extends MalcSubVoiceConn
{
    /**
     * Neither end point is set here. Fill them with loadEndPoints or setEndPoint before calling
     * the other methods.
     */
    public VoipToV52(CSSubVoiceConnData entity) {
        super(entity);
        subPort = null;
        v52 = null;
    }

    public VoipToV52(
        CSSubVoiceConnData entity, 
        CSSubVoiceVoipEndPointData eptOne,
        CSSubVoiceV52EndPointData eptTwo) throws ZMSException, Exception {
        super(entity, null);
        // Each record is routed by its subtype, not by its position in the argument list.
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }

    public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        // One try covers both bindings, so an exception from the V52 end point skips the VoIP one.
        // Its details are traced and replaced by CS_INVALID_DATA.
        try {
            v52.setParent((CSSubVoiceConnData) data);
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

    public void freeUserPort(CSBLOper oper) throws ZMSException, Exception {
        // Quietly returns when the connection has no V52 end point.
        if (v52 == null) return ;

        v52.freeUserPort(oper);
    }

    public void deleteUserPort(CSBLOper oper) throws ZMSException, Exception {
        // Same null guard as freeUserPort: without a V52 end point there is nothing to delete.
        if (v52 == null) return ;

        v52.deleteUserPort(oper);
    }

    public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
        BaseFilter filter = new BaseFilter("SubVoiceV52_EndPoint");
        CommonResponse rsp = oper.listChildren(data, filter);
        // Takes only element 0 of the matching children. No match keeps whatever end point was
        // already held.
        if (rsp.size() == 0) {
        } else {
            v52 = new V52VoiceEndPt(
                (CSSubVoiceV52EndPointData) (rsp.getCommonResponseElement(0)).getData());
            v52.setParent((CSSubVoiceConnData) data);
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
        // Records whose subtype contains "Voip" become the VoIP wrapper. Everything else is cast
        // to the V52 data type and would fail for any other kind.
        if ((ept.getHandle()).getSubType().indexOf("Voip") > -1) {
            otherProvEndPt = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData) ept);
        } else {
            v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData) ept);
        }
    }

    public Vector getEndPoints() throws ZMSException, Exception {
        // The order is V52 then VoIP, and unset end points are left out.
        Vector endPoints = new Vector();
        if (v52 != null) {
            endPoints.add(v52.getEntity());
        }

        if (otherProvEndPt != null) {
            endPoints.add(otherProvEndPt.getEntity());
        }

        return endPoints;
    }

    public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception {
        // Both end points must already exist. The VoIP record is bound, indexed and written first,
        // then the V52 record.
        otherProvEndPt.setParent((CSSubVoiceConnData) data);
        otherProvEndPt.setIndex(oper);
        otherProvEndPt.addToDB(oper);

        v52.setParent((CSSubVoiceConnData) data);
        v52.setIndex(oper);
        v52.addToDB(oper);
    }


    public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception {
        // The device is updated with the VoIP end point before the V52 one.
        otherProvEndPt.addToDevice(oper);
        v52.addToDevice(oper);
    }

    public V52VoiceEndPt getV52VoiceEndPt() {
        return v52;
    }

    /**
     * Returns the VoIP end point, which this class holds in the inherited otherProvEndPt.
     */
    public VoipVoiceEndPt getVoipVoiceEndPt() {
        return (VoipVoiceEndPt) otherProvEndPt;
    }


    public CSEntityData add(Action act) throws ZMSException, Exception {
        // Passes itself to the Action, which carries out the add for this connection kind.
        return act.add(this);
    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

    private V52VoiceEndPt v52;
}
