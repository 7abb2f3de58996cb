/*
 * Models a voice connection between a POTS endpoint and an AAL2 endpoint, deriving directly from
 * SubVoiceConn rather than from the shared base above. Endpoints arrive either through the
 * three-argument constructor or through loadEndPoints, which reads the connection's stored
 * children; both routes pass each endpoint to setEndPoint. validateEndPoints then checks the
 * pairing, the ATM CID and the physical POTS port, and collects every failure text before raising
 * one error. add, delete and modify hand the connection to an Action, so the Action chooses the
 * operation logic.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class PotsToAal2 extends SubVoiceConn
{

    public PotsToAal2(CSSubVoiceConnData entity)
    {
        super(entity);
        subPort = null;
    }

    public PotsToAal2(CSSubVoiceConnData entity, CSSubVoicePotsEndPointData eptOne, CSSubVoiceAal2EndPointData eptTwo)
        throws ZMSException, Exception
    {
        // setEndPoint is not overridden here, so both calls use the superclass version.
        super(entity, null);
        setEndPoint(eptOne);
        setEndPoint(eptTwo);
    }

    public String checkDeviceType()
    {
        StringBuffer stBuf = new StringBuffer();
        DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
        // The device passes if any one of the three type predicates matches. The message is
        // returned, not thrown, so the caller decides how to report it.
        if(!TypeUtils.isZEdge(devHandle) && !TypeUtils.isZRG(devHandle) && !TypeUtils.isTrueMALC(devHandle))
        {
            stBuf.append("Voice connection (potsToAal2) is only supported in");
            stBuf.append(" ZEDGE, ZRG and MALC now");
        }
        return stBuf.toString();
    }

    public void validateEndPoints(CSBLOper oper)
        throws ZMSException, Exception
    {
        StringBuffer stBuf = new StringBuffer(200);
        try
        {
            // The cast assumes otherProvEndPt holds a PotsVoiceEndPt and that aal2ProvEndPt is
            // set. The POTS side receives its parent and the AAL2 entity before checkOtherEndPoint
            // compares the two.
            PotsVoiceEndPt pots = (PotsVoiceEndPt)otherProvEndPt;
            pots.setParent((CSSubVoiceConnData)data);
            pots.setOtherEndPoint((CSEndPointData)aal2ProvEndPt.getEntity());
            stBuf.append(pots.checkOtherEndPoint());
            // The CID must be loaded before isCidInUse can test it; in the same way,
            // loadPotsPhysical has to run before isPotsPhysicalInUse.
            aal2ProvEndPt.loadAtmCid(oper);
            stBuf.append(aal2ProvEndPt.isCidInUse(oper));
            pots.loadPotsPhysical(oper);
            stBuf.append(pots.isPotsPhysicalInUse(oper));
        }
        catch(ZMSException zmsExp)
        {
            // A ZMSException from any step is folded into the buffer and skips the checks after
            // it, so it ends in the same CS_INVALID_DATA error. Other exception types propagate
            // unchanged.
            Debug.katch("CommonService", zmsExp);
            stBuf.append(zmsExp.getDetails());
        }
        if(stBuf.length() > 0)
        {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        } else
        {
            return;
        }
    }

    public void loadEndPoints(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Only the first child of each endpoint type is used. A missing child leaves that endpoint
        // unset instead of failing.
        BaseFilter filter = new BaseFilter("SubVoiceAal2_EndPoint");
        CommonResponse rsp = oper.listChildren(data, filter);
        if(rsp.size() != 0)
            setEndPoint((CSEndPointData)rsp.getCommonResponseElement(0).getData());
        filter.setType("SubVoicePots_EndPoint");
        rsp = oper.listChildren(data, filter);
        if(rsp.size() != 0)
            setEndPoint((CSEndPointData)rsp.getCommonResponseElement(0).getData());
    }

    public void freePotsPhysical(CSBLOper oper)
        throws ZMSException, Exception
    {
        // Does nothing when no POTS endpoint has been set or loaded.
        if(otherProvEndPt != null)
        {
            PotsVoiceEndPt lPots = (PotsVoiceEndPt)otherProvEndPt;
            lPots.freePotsPhysical(oper);
        }
    }

    public CSEntityData add(Action act)
        throws ZMSException, Exception
    {
        // Double dispatch: the Action overload that takes this class runs, so Action needs a
        // matching method for each connection class.
        return act.add(this);
    }

    public CSEntityData delete(Action act)
        throws ZMSException, Exception
    {
        return act.delete(this);
    }

    public CSEntityData modify(Action act)
        throws ZMSException, Exception
    {
        return act.modify(this);
    }
}
