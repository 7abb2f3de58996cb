/*
 * Models a subscriber voice connection whose two end points are an ELCP AAL2 end point and a V5.2
 * end point, each held in its own wrapper object. setEndPoint sends each end point's data to the
 * matching wrapper by subtype, and the constructors and loadEndPoints call it. Validation,
 * database insertion and device provisioning are passed on to the two wrappers, with the V5.2 side
 * handled first. Most of these methods use both fields without a null check, so both end points
 * must be set before validateEndPoints, addEndPointsToDB or addEndPointsToDevice run.
 */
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
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class ElcpAal2ToV52 extends SubVoiceConn {
    /**
     * Stays null until setEndPoint receives data whose subtype contains "Elcp".
     */
    private ElcpAal2VoiceEndPt elcpAal2;
    /**
     * Set by setEndPoint for any end point whose subtype lacks "Elcp".
     */
    private V52VoiceEndPt v52;

    /**
     * Both end points stay null here; loadEndPoints can fill them later from the stored children.
     */
    public ElcpAal2ToV52(CSSubVoiceConnData entity) {
        super(entity, null);
    }

    /**
     * The order of the two setEndPoint calls does not matter, because each call is routed by
     * subtype and not by position.
     */
    public ElcpAal2ToV52(CSSubVoiceConnData entity,
            CSSubVoiceElcpAal2EndPtData eptOne,
            CSSubVoiceV52EndPointData eptTwo) throws ZMSException, Exception {
        super(entity, null);
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }


    /**
     * An empty string means the device passed one of the three type checks; callers treat any
     * non-empty text as the error.
     */
    public String checkDeviceType() {
        StringBuffer stBuf = new StringBuffer();
        DeviceHandle devHandle = (DeviceHandle) data.getEntityHandle().getHandle("Device");
        if (!ZMSObjectTypes.isS100AE1Device(devHandle) && !ZMSObjectTypes.isBANDevice(devHandle) && !ZMSObjectTypes.isTrueMALCDevice(devHandle))
            stBuf.append("Voice connection (ElcpAal2ToV52) is only supported in Sech" +
                    "tor100AE1 and BAN");
        return stBuf.toString();
    }

    public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception {
        //Use case 1: Add elcp-to-v52
        //1. if v52 port is in use - error
        //2. Load the elcp - loading error
        //3. if elcp is in usage - error
        StringBuffer stBuf = new StringBuffer(200);
        try {
            // The parent and the other end point must be set on the V5.2 wrapper before it checks
            // whether its user port is in use.
            v52.setParent((CSSubVoiceConnData) data);
            v52.setOtherEndPoint((CSEndPointData) elcpAal2.getEntity());
            stBuf.append(v52.isUserPortInUse(oper));
            stBuf.append(elcpAal2.checkOtherEndPoint());
            // Loading the ELCP can throw on multiple matches; that error's details are collected
            // with the other messages instead of ending the method early. No match is an error too.
            if (elcpAal2.loadAal2Elcp(oper) == null)
                stBuf.append("the elcp is not found\n");
            stBuf.append(elcpAal2.isElcpInUse(oper));
        } catch (ZMSException zmsExp) {
            // A ZMSException skips the checks after it, but its details are added to the messages
            // already gathered.
            stBuf.append(zmsExp.getDetails());
        }
        // All gathered messages go out in one trace and become one CS_INVALID_DATA error, so a
        // busy port and a missing ELCP are reported together.
        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    /**
     * Returns null, not an empty array, when no ELCP is set, its type is not 2, or the listing
     * finds nothing; each row found is wrapped by EntityCreator.
     */
    public SubVoiceConn[] loadBChans(CSBLOper oper) throws ZMSException,
            Exception {
        SubVoiceConn bChans[] = null;
        CSSubVoiceConnData voices[] = null;
        // only the V5.2 interface type carries B-channel voice connections
        if (elcpAal2 != null && elcpAal2.getTypeOfElcp() == 2) {
            voices = elcpAal2.listBChanVoiceConns(oper);
        }
        if (voices != null) {
            bChans = new SubVoiceConn[voices.length];
            for (int i = 0; i < voices.length; i++)
                bChans[i] = EntityCreator.createSubVoiceConn(voices[i]);
            return bChans;
        } else {
            return bChans;
        }

    }

    public void freeIsdnPhysical(CSBLOper oper) throws ZMSException,
            Exception {
    }

    /**
     * The null check lets this run when no V5.2 end point was ever set.
     */
    public void freeUserPort(CSBLOper oper) throws ZMSException, Exception {
        if (v52 != null)
            v52.freeUserPort(oper);
    }

    /**
     * Holds zero, one or two entities: the ELCP first, then the V5.2, with any unset end point
     * left out.
     */
    public Vector getEndPoints() throws ZMSException, Exception {
        Vector endPoints = new Vector();
        if (elcpAal2 != null)
            endPoints.add(elcpAal2.getEntity());
        if (v52 != null)
            endPoints.add(v52.getEntity());
        return endPoints;
    }

    public void addEndPointsToDB(CSBLOper oper) throws ZMSException,
            Exception {
        // The parent is set before setIndex, so setIndex can read the index from this connection
        // instead of loading the parent again.
        v52.setParent((CSSubVoiceConnData) data);
        v52.setIndex(oper);
        v52.addToDB(oper);
        elcpAal2.setParent((CSSubVoiceConnData) data);
        elcpAal2.setIndex(oper);
        elcpAal2.addToDB(oper);
    }

    public void addEndPointsToDevice(CSBLOper oper) throws ZMSException,
            Exception {
        v52.addToDevice(oper);
        elcpAal2.addToDevice(oper);
    }

    public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception {
        //get the end points for voice connection
        BaseFilter filter = new BaseFilter("SubVoiceElcpAal2_EndPt");
        // Only the first child of each type is used; if a type has no child, that field keeps
        // whatever value it already had.
        CommonResponse rsp = oper.listChildren(data, filter);
        //get first end point, it is elcp
        if (rsp.size() != 0) {
            setEndPoint((CSEndPointData) rsp.getCommonResponseElement(0).getData());
        }
        filter.setType("SubVoiceV52_EndPoint");
        rsp = oper.listChildren(data, filter);
        if (rsp.size() != 0) {
            setEndPoint((CSEndPointData) rsp.getCommonResponseElement(0).getData());
        }
    }

    public V52VoiceEndPt getV52VoiceEndPt() {
        return v52;
    }

    public ElcpAal2VoiceEndPt getElcpAal2VoiceEndPt() {
        return elcpAal2;
    }

    public void setEndPoint(CSEndPointData ept) throws ZMSException, Exception {
        // A subtype with "Elcp" anywhere in it picks the ELCP wrapper; any other data is cast to
        // V5.2 data. Each call replaces the earlier wrapper for that side.
        if (ept.getHandle().getSubType().indexOf("Elcp") > -1)
            elcpAal2 = new ElcpAal2VoiceEndPt((CSSubVoiceElcpAal2EndPtData) ept);
        else
            v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData) ept);
    }

    /**
     * Double dispatch: the Action picks its overload from this concrete type.
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }






}
