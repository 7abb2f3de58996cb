/*
 * Wraps the ELCP AAL2 end point data of a subscriber voice connection and looks up related objects
 * through CSBLOper. It keeps the inherited end point data, the parent connection (voiceConn), the
 * V5.2 sibling (otherEndPt) and a cached ELCP record. loadAal2Elcp and loadAal2 search the
 * device's children by line group, VPI and VCI, and loadAal2Elcp also matches the port ID.
 * loadOtherEndPt reloads the parent and finds the V5.2 sibling, and listBChanVoiceConns uses that
 * sibling's interface group name and user port to query the data adapter for B-channel
 * connections. addValidate runs its checks in a fixed order and turns any message into
 * CS_INVALID_DATA.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSubVoiceConnAdapter;

import java.sql.SQLException;

public class ElcpAal2VoiceEndPt extends VoiceEndPt {
    /**
     * Set only by loadAal2Elcp when exactly one match is found; it is reset to null by the
     * constructors and by setEntity.
     */
    protected CSAal2ElcpData elcp;

    public ElcpAal2VoiceEndPt(CSSubVoiceElcpAal2EndPtData entity) {
        super(entity);
        elcp = null;
    }

    /**
     * voiceConn must not be null here, because checkEndPointType reads its connection type and
     * throws CS_INVALID_DATA when that type does not match.
     */
    public ElcpAal2VoiceEndPt(CSSubVoiceElcpAal2EndPtData entity, CSSubVoiceConnData voiceConn) throws ZMSException, Exception {
        super(entity, voiceConn);
        checkEndPointType();
        elcp = null;
    }

    /**
     * Unlike setEntity, this replaces the data without clearing the cached elcp.
     */
    public void setAal2EndPoint(CSSubVoiceElcpAal2EndPtData ept) throws ZMSException, Exception {
        this.data = ept;
    }

    /**
     * ElcpAal2ToV52.loadBChans lists B-channels only when this value is 2.
     */
    public int getTypeOfElcp() {
        return ((CSSubVoiceElcpAal2EndPtData) this.data).getPortType().getCurrentValue();
    }

    public void setOtherEndPoint(CSEndPointData ept) throws ZMSException, Exception {
        this.otherEndPt = ept;
    }

    public void setParent(CSSubVoiceConnData voice) throws ZMSException, Exception {
        this.voiceConn = voice;
    }

    public void setEntity(CSEntityData entity) {
        super.setEntity(entity);
        elcp = null;
    }

    /**
     * Loads the parent only when none is set, then puts this end point's handle under the parent
     * and copies the parent's end point one index.
     */
    public void setIndex(CSBLOper oper) throws ZMSException, Exception {
        CSSubVoiceElcpAal2EndPtData aal2 = (CSSubVoiceElcpAal2EndPtData) this.data;
        if (this.voiceConn == null) {
            loadParent(oper);
        }
        aal2.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
        aal2.setEndPointIndex(this.voiceConn.getEndPointOneIndex().getCurrentValue());
    }

    /**
     * Exactly one match is cached and returned; zero matches are traced, clear the cache and
     * return null; two or more are traced and throw CS_INVALID_DATA. Any other exception becomes
     * CS_OPER_ERROR.
     */
    public CSAal2ElcpData loadAal2Elcp(CSBLOper oper) throws ZMSException {

        CSSubVoiceElcpAal2EndPtData aal2 = (CSSubVoiceElcpAal2EndPtData) this.data;

        BaseFilter filter = new BaseFilter("Aal2Elcp");
        filter.setQueryElement("lineGroupId",
                               aal2.getLineGroupId().getCurrentValueAsString());
        filter.setQueryElement("portId",
                               aal2.getPortId().getCurrentValueAsString());
        filter.setQueryElement("vci",
                               aal2.getVCI().getCurrentValueAsString());
        filter.setQueryElement("vpi",
                               aal2.getVPI().getCurrentValueAsString());

        try {
            // The search is limited to children of the device named by this end point's own Device
            // handle.
            CSDeviceData device = (CSDeviceData) ZMSDataFactory.
                    createDataByHandle(aal2.getEntityHandle().getHandle("Device"));
            CommonResponse rsp = null;
            rsp = oper.listChildren(device, filter);
            int numElcp = rsp.size();
            //if num is zero, do not find the endpoint
            if (numElcp == 1)
                this.elcp = (CSAal2ElcpData) rsp.getCommonResponseElement(0).getData();
            else if (numElcp == 0) {
                StringBuffer buf = new StringBuffer(80);
                // The trace gives line group, VPI, VCI and then port ID, which is not the order
                // the filter keys were added.
                buf.append("the elcp is not found: lgId|vpi|vci|elcp=");
                buf.append(aal2.getLineGroupId().getCurrentValueAsString()).
                        append("|");
                buf.
                        append(aal2.getVPI().getCurrentValueAsString()).
                        append("|");
                buf.append(aal2.getVCI().getCurrentValueAsString()).
                        append("|");
                buf.append(aal2.getPortId().getCurrentValueAsString());
                buf.append(",\n in device:");
                buf.append(oper.getIPAddress().getCurrentValueAsString());
                Debug.trace("ConfigService", 1, buf.toString());
                this.elcp = null;
            }
            else {
                StringBuffer buf = new StringBuffer(160);
                buf.
                        append("There are multiple elcps mapping: lgId|vpi|vci|elcp=");
                buf.append(aal2.getLineGroupId().getCurrentValueAsString()).
                        append("|");
                buf.
                        append(aal2.getVPI().getCurrentValueAsString()).
                        append("|");
                buf.append(aal2.getVCI().getCurrentValueAsString()).
                        append("|");
                buf.append(aal2.getPortId().getCurrentValueAsString());
                buf.append(",\n in device:");
                buf.append(oper.getIPAddress().getCurrentValueAsString());
                Debug.trace("ConfigService", 1, buf.toString());
                this.elcp = null;
                // The ZMSException clause below catches this, logs it and rethrows it unchanged.
                throw new ZMSException("CS_INVALID_DATA");
            }

        }
        catch (ZMSException zmsExp) {
            Debug.katch("CommonService", zmsExp);
            throw zmsExp;
        }
        catch (Exception exp) {
            Debug.katch("CommonService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
        return this.elcp;
    }

    /**
     * loadParent runs on every call, replacing any parent set through setParent. otherEndPt is set
     * to the single V5.2 child, or to null when there is none.
     */
    public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception {
        //ig tp only allows one v52
        loadParent(oper);
        BaseFilter filter = new BaseFilter("SubVoiceV52_EndPoint");
        CommonResponse rsp = oper.listChildren(this.voiceConn, filter);
        if (rsp.size() == 0)
            this.otherEndPt = null;
        else if (rsp.size() == 1)
            this.otherEndPt = (CSEndPointData) rsp.getCommonResponseElement(0).
                    getData();
        else {
            Debug.trace("ConfigService", 1, "this voice connection already has more than one end point");
            // Two or more V5.2 children under one connection end with CS_OPER_ERROR and leave
            // otherEndPt unchanged.
            throw new ZMSException("CS_OPER_ERROR");

        }
    }

    public void checkEndPointType() throws ZMSException, Exception {
        // connection type of an ELCP-to-V5.2 voice connection
        if (this.voiceConn.getConnectionType().getCurrentValue() != 11) {
            Debug.trace("ConfigService", 1, "The end point does not match with voice connection\n");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public String checkOtherEndPoint() throws ZMSException, Exception {
        return "";
    }

    public String isElcpInUse(CSBLOper oper) throws ZMSException,
            Exception {
        StringBuffer stBuf = new StringBuffer(200);
        return stBuf.toString();
    }

    /**
     * loadOtherEndPt reloads the parent before checkEndPointType reads it. Exceptions from those
     * two calls propagate at once instead of being gathered as messages.
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(this.isElcpInUse(oper));
        loadOtherEndPt(oper);
        checkEndPointType();
        stBuf.append(checkOtherEndPoint());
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

    /**
     * Matches without the port ID; when several rows match it returns the first, when none match
     * it returns null, and nothing is cached.
     */
    public CSAal2VclAtmEndPointData loadAal2(CSBLOper oper) throws
            ZMSException {

        CSAal2VclAtmEndPointData aal2 = null;
        CSSubVoiceElcpAal2EndPtData voice = (
                CSSubVoiceElcpAal2EndPtData) this.data;

        BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
        filter.setQueryElement("lineGroupId",
                               voice.getLineGroupId().getCurrentValueAsString());
        filter.setQueryElement("vci",
                               voice.getVCI().getCurrentValueAsString());
        filter.setQueryElement("vpi",
                               voice.getVPI().getCurrentValueAsString());

        try {
            CSDeviceData device = (CSDeviceData) ZMSDataFactory.
                    createDataByHandle(voice.getEntityHandle().getHandle("Device"));
            CommonResponse rsp = null;
            rsp = oper.listChildren(device, filter);
            int count = rsp.size();
            if (count > 0) {
                aal2 = (CSAal2VclAtmEndPointData)
                       rsp.getCommonResponseElement(new Integer(0)).
                       getData();
            }
            return aal2;
        }
        catch (ZMSException zmsExp) {
            Debug.katch("CommonService", zmsExp);
            throw zmsExp;
        }
        catch (Exception exp) {
            Debug.katch("CommonService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
    }




    /**
     * The connection must have a V5.2 end point child, because its interface group name and user
     * port ID are read right after loadOtherEndPt.
     */
    public CSSubVoiceConnData[] listBChanVoiceConns(CSBLOper oper) throws
            Exception, ZMSException {
        //get the v52 end point first
        loadOtherEndPt(oper);
        CSSubVoiceConnData[] voices = null;
        CSSubVoiceConnAdapter voiceAdapter = (CSSubVoiceConnAdapter)
                                             DSMetaOper.getAdapter("SubVoiceConnAdapter");
        CSSubVoiceV52EndPointData v52Ept = (CSSubVoiceV52EndPointData)
                                           this.otherEndPt;
        String igName = v52Ept.getIgName().getCurrentValue();
        int userPortId = v52Ept.getUserPortId().getCurrentValue();

        DeviceHandle dev = (DeviceHandle) this.data.getEntityHandle().
                           getHandle("Device");
        try {
            CommonResponse rsp = voiceAdapter.listBChanVoiceConns(
                    oper.getTransId(),
                    dev,
                    igName,
                    userPortId);
            // A response with a non-OK status is rethrown as a ZMSException carrying that status.
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }

            // No rows leave voices null, so callers get null and not an empty array.
            if (rsp.size() > 0) {
                voices = new CSSubVoiceConnData[rsp.size()];
                for (int i = 0; i < rsp.size(); i++) {
                    voices[i] = (CSSubVoiceConnData) rsp.getCommonResponseElement(
                            i).
                                getData();
                }
                return voices;
            }
            return voices;

        }
        catch (SQLException exp) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DS_LIST_FAILURE");
        }

    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Returns null until loadAal2Elcp has found exactly one match since the entity was last set.
     */
    public CSAal2ElcpData getAal2Elcp() {
        return elcp;
    }

}
