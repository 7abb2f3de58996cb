/*
 * Wraps an AAL2 subscriber voice end point and validates it against its parent voice connection
 * and the ATM CID it uses. The connection type decides which end the AAL2 point is, which end
 * index it takes and which CID range applies. loadAtmCid fills the shared cid field, which
 * getTypeOfCid, freeAtmCid, isCidInUse and getAtmCid then read and which setEntity clears.
 * addValidate runs the checks in order: CID usage, reload of the parent and the other end point,
 * end-type check, then either the CID range check or the other end's own check.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSubVoiceConnAdapter;

import java.sql.SQLException;

/**
 * AAL2 end point of a subscriber voice connection.
 */
public class Aal2VoiceEndPt extends VoiceEndPt {
    /**
     * Cached ATM CID record for this end point's line group, VPI, VCI and CID; null until
     * loadAtmCid finds exactly one match.
     */
    protected CSATMCidData cid = null;
    int whichEnd = 0;  //0 default 1 is the first endPt 2 is the second one

    public Aal2VoiceEndPt(CSSubVoiceAal2EndPointData entity) {
        super(entity);
    }
    
    /**
     * The end-type check runs during construction, so a connection type other than 1, 2, 4 or 5
     * fails here with CS_INVALID_DATA; a subclass override of checkEndPointType is the one called.
     */
    public Aal2VoiceEndPt(CSSubVoiceAal2EndPointData entity, CSSubVoiceConnData voiceConn) 
        throws ZMSException, Exception {
        super(entity, voiceConn);
        
        checkEndPointType();
    }
    
    /**
     * Replaces the data only; unlike setEntity it leaves any cached cid in place, even if it
     * belonged to the previous data.
     */
    public void setAal2EndPoint(CSSubVoiceAal2EndPointData ept) throws ZMSException, Exception {
        data = ept;
    }
    
    /**
     * Builds a CID from a type, port and channel; for example type 1 and port 1 give 16, type 2
     * and port 1 give 128, and type 3 with port 3 gives 164 for channel 1 and 165 for channel 2.
     * Any other type, or type 3 with a channel other than 1 or 2, gives 0.
     */
    public static int getCidNumber(int type, int portId, int channelId) {
        int cid = 0;
        if (type == 1) {
            cid = 15 + portId;
        } else if (type == 2) {
            cid = 127 + portId;
        } else if (channelId == 1 && type == 3) {
            cid = 159 + 2 * portId - 1;
        } else if (channelId == 2 && type == 3) {
            cid = 159 + 2 * portId;
        }

        return cid;
    }
    
    /**
     * Returns -1 when both the data and the cached cid are null, or when the chosen index is 0;
     * otherwise the static classification below. A non-null data with CID 0 does not fall back to
     * the cached cid.
     */
    public int getTypeOfCid() {
        int type = -1;
        int index=0;
        
        // take the CID from the end point data if present, otherwise from the loaded ATM CID
        if (data != null) {
        	index = ((CSSubVoiceAal2EndPointData)data).getCID().getCurrentValue();

        } else if (cid != null) {

        	index = cid.getIndex().getCurrentValue();
        }
        
        if ( index != 0) 
        {
        	type=getTypeOfCid(index);
        }
        
        return type;
    }
    
    /**
     * Classifies a CID number: 16–127 gives 1, 128–159 gives 2, 160–223 gives 3 when even and 4
     * when odd, and anything else gives 0. For example 164 gives 3 and 165 gives 4, matching
     * channels 1 and 2 of getCidNumber.
     */
    public static int getTypeOfCid(int cidNum) {
        int type = 0;
        
        if ((cidNum >= 16) && (cidNum <= 127)) {
            type = 1;
        } else if ((cidNum >= 128) && (cidNum <= 159)) {
            type = 2;
        } else if ((cidNum >= 160) && (cidNum <= 223)) {
            if ((cidNum & 1) == 0) {
                type = 3;
            } else {
                type = 4;
            }
        }
        return type;
    }
    
    public void setOtherEndPoint(CSEndPointData ept) throws ZMSException, Exception {
        otherEndPt = ept;
    }
    
    public void setParent(CSSubVoiceConnData voice) throws ZMSException, Exception {
        super.voiceConn = voice;
        
    }

    public void setEntity(CSEntityData entity) {
        super.setEntity(entity);
        
        cid = null;
    }

    /**
     * Loads the parent connection first if none is attached, then links this end point's handle
     * under it. Connection types 1 and 2 take the end-point-one index and types 4 and 5 take
     * end-point-two, matching whichEnd; any other type leaves the index unchanged.
     */
    public void setIndex(CSBLOper oper) throws ZMSException, Exception {
        CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData)data;
        
        if (voiceConn == null) {
            loadParent(oper);
        }
        
        aal2.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());
        int connType = voiceConn.getConnectionType().getCurrentValue();
        if (connType == 1 ||
                connType == 2) {
            aal2.setEndPointIndex(voiceConn.getEndPointOneIndex().getCurrentValue());
        } else if (connType == 4 ||
                connType == 5) {
            aal2.setEndPointIndex(voiceConn.getEndPointTwoIndex().getCurrentValue());
        }
    }
    
    /**
     * Returns an empty string when the CID fits the range for the connection type, otherwise a
     * message; types 1 and 4 allow 16–127, type 5 allows 128–223 and type 2 allows 16–223.
     * voiceConn must already be set.
     */
    public String checkRangeOfCid() throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer();
        CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData)data;
        
        int cidNum = aal2.getCID().getCurrentValue();
        
        if ((voiceConn.getConnectionType().getCurrentValue() == 1)||
                (voiceConn.getConnectionType().getCurrentValue() == 4)) {
            if ((cidNum < 16)|| (cidNum>127)) {
                stBuf.append("CID number for POTS should be from 16 to 127");
            }
        } else if (voiceConn.getConnectionType().getCurrentValue() == 5) {
            if ((cidNum < 128)|| (cidNum>223)) {
                stBuf.append("CID number for POTS should be from 128 to 223");
            }
        } else if (voiceConn.getConnectionType().getCurrentValue() == 2) { 
            if ((cidNum < 16)|| (cidNum>223)) {
                stBuf.append("CID number for POTS should be from 128 to 223");
            }
        } else {
            stBuf.append("The voice connection does not support Aal2");
        }
        
        return stBuf.toString();
    }

    /**
     * Looks up ATM CID children of the end point's device matching line group, CID index, VCI and
     * VPI. Zero matches are traced and return null without throwing. More than one match throws
     * CS_INVALID_DATA, which the first catch logs and rethrows unchanged; any non-ZMS exception
     * becomes CS_OPER_ERROR.
     */
    public CSATMCidData loadAtmCid(CSBLOper oper) throws ZMSException {
        CSDeviceData device = null;
        BaseFilter filter = null;
        CommonResponse rsp = null;
        CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData)data;
        
        filter = new BaseFilter("ATMCid");
        filter.setQueryElement("lineGroupId", aal2.getLineGroupId().getCurrentValueAsString());
        filter.setQueryElement("index", aal2.getCID().getCurrentValueAsString());
        filter.setQueryElement("vci", aal2.getVCI().getCurrentValueAsString());
        filter.setQueryElement("vpi", aal2.getVPI().getCurrentValueAsString());
        
        try {
            device = (CSDeviceData)ZMSDataFactory.createDataByHandle(aal2.getEntityHandle().getHandle("Device"));
            
            rsp = oper.listChildren(device, filter);
            int numCid = rsp.size();
            
            if (numCid == 1) {
                cid = (CSATMCidData)rsp.getCommonResponseElement(0).getData();
            } else if (numCid == 0) {
                StringBuffer buf = new StringBuffer(80);
                buf.append("the cid is not found: lgId|vpi|vci|cid=").append(aal2.getLineGroupId().getCurrentValueAsString()).append("|");
                buf.append(aal2.getVPI().getCurrentValueAsString()).append("|");
                buf.append(aal2.getVCI().getCurrentValueAsString()).append("|");
                buf.append(aal2.getCID().getCurrentValueAsString());
                buf.append(",\n in device:").append(oper.getIPAddress().getCurrentValueAsString());
            
                Debug.trace("ConfigService", 1, buf.toString());
                
                cid = null;
            } else {
                StringBuffer buf = new StringBuffer(160);
                buf.append("There are multiple cids mapping: lgId|vpi|vci|cid=").append(aal2.getLineGroupId().getCurrentValueAsString());
                buf.append("|").append(aal2.getVPI().getCurrentValueAsString());
                buf.append("|").append(aal2.getVCI().getCurrentValueAsString());
                buf.append("|").append(aal2.getCID().getCurrentValueAsString());
                buf.append(",\n in device:").append(oper.getIPAddress().getCurrentValueAsString());
                Debug.trace("ConfigService", 1, buf.toString());
                
                cid = null;
                throw new ZMSException("CS_INVALID_DATA");
            }
        } catch (ZMSException zmsExp) {
            Debug.katch("CommonService", zmsExp);
            throw zmsExp;
        } catch (Exception exp) {
            Debug.katch("CommonService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
        
        return cid;
    }
    
    public void checkEndPointType() throws ZMSException, Exception {
        int connType = -1;
        // Reset first so that an unsupported connection type leaves whichEnd at 0 when the
        // exception is thrown.
        whichEnd = 0;
        
        connType = voiceConn.getConnectionType().getCurrentValue();
        if (connType == 1||
                connType ==2) {
            whichEnd = 1;
        } else if (connType == 4||
                connType ==5) {
            whichEnd = 2;
        } else {
            Debug.trace("ConfigService", 1, "End point does not match with the connection type");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }
    
    /**
     * Always reloads the parent, so voiceConn reflects stored data before the connection type is
     * read.
     */
    public void loadOtherEndPt(CSBLOper oper) throws ZMSException, Exception {
        loadParent(oper);
        CommonResponse rsp = null;
        String type1 = null;
        String type = null;
        
        type1 = VoiceEndPt.getEndPointOneType(voiceConn.getConnectionType());
        
        // The other end's type is whichever end type of the connection is not the AAL2 one: end
        // point two when end point one is AAL2, otherwise end point one.
        if ("SubVoiceAal2_EndPoint".equals(type1)) {
            type = VoiceEndPt.getEndPointTwoType(voiceConn.getConnectionType());
        } else {
            type = type1;
        }
        
        rsp = oper.listChildren(voiceConn, new BaseFilter(type));
        // No other end point yet is allowed and leaves otherEndPt null; more than one throws
        // CS_OPER_ERROR.
        if (rsp.size() == 0) {
            otherEndPt = null;
        } else if (rsp.size() == 1) {
            otherEndPt = (CSEndPointData)rsp.getCommonResponseElement(0).getData();
        } else {
            Debug.trace("ConfigService", 1, "this voice connection already has more than one end point");
            throw new ZMSException("CS_OPER_ERROR");
        }
    }
    
    
    /**
     * Wraps otherEndPt in the end point class for the connection type (1 GR303, 2 V52, 5 ISDN, 4
     * POTS), points it back at this AAL2 data and lets that class run the cross-check. A stored
     * end point of a different data class makes the cast throw ClassCastException.
     */
    public String checkOtherEndPoint() throws ZMSException, Exception {
        CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData)data;
        VoiceEndPt prov = null;
        
        if (voiceConn.getConnectionType().getCurrentValue() == 1) {
            prov = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData)otherEndPt);
        } else if (voiceConn.getConnectionType().getCurrentValue() == 2) {
            prov = new V52VoiceEndPt((CSSubVoiceV52EndPointData)otherEndPt);
        } else if (voiceConn.getConnectionType().getCurrentValue() == 5) {
            prov = new IsdnVoiceEndPt((CSSubVoiceIsdnEndPointData)otherEndPt);
        } else if (voiceConn.getConnectionType().getCurrentValue() == 4) {
            prov = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)otherEndPt);
        } else {
            throw new ZMSException("CS_NOT_SUPPORTED");
        }
        
        prov.setOtherEndPoint(aal2);
        
        return prov.checkOtherEndPoint();
    }

    /**
     * Loads the CID only if none is cached; when no CID matches, nothing is sent.
     */
    public void freeAtmCid(CSBLOper oper) throws ZMSException, Exception{
        if (cid == null) {
            loadAtmCid(oper);
        }
        
        if (cid != null) {
            // Writes inUse 2 and saves the record to the data store with a MODIFY request.
            cid.setInUse(2);
            oper.sendToDs(cid, ZMSRequestTypes.MODIFY);
        }
    }
    
    
    /**
     * Returns an empty string when the CID exists and its inUse is not 1; otherwise a message. A
     * ZMSException from the lookup, such as the multiple-match case, becomes text here instead of
     * being thrown.
     */
    public String isCidInUse(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        
        try {
            // Always reloads, so the cached cid is refreshed even if one was already present.
            loadAtmCid(oper);
            
            if (cid == null) {
                stBuf.append("Invalid voice end point");
            } else {
                if (cid.getInUse().getCurrentValue() == 1) {
                    stBuf.append("This CID: vpi|vci|cid");
                    stBuf.append(cid.getVpi().getCurrentValue()).append("|");
                    stBuf.append(cid.getVci().getCurrentValue());
                    stBuf.append(cid.getIndex().getCurrentValue());
                    stBuf.append("has been used by other voice connection\n");
                }
            }
        } catch (ZMSException zmsExp) {
            stBuf.append(zmsExp.getErrorDetails());
        }
        
        return stBuf.toString();
    }

    /**
     * Collects the CID usage and range or cross-check messages into one buffer and fails once with
     * CS_INVALID_DATA if any were found. checkEndPointType runs after the reload so it sees the
     * stored connection type and may throw on its own before the message checks.
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(isCidInUse(oper));
        
        loadOtherEndPt(oper);
        
        checkEndPointType();

        if (otherEndPt == null) {
            stBuf.append(checkRangeOfCid());
        } else {
            stBuf.append(checkOtherEndPoint());
        }
        
        if (stBuf.length()>0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }
    
    /**
     * add, modify and delete hand this object to the Action, which picks the behaviour for this
     * end point class.
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }
    
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }
    
    /**
     * Finds the AAL2 VCL ATM end point on the device by line group, VCI and VPI only; the first
     * match is returned and none gives null. Unlike loadAtmCid, several matches are not an error
     * and nothing is cached.
     */
    public CSAal2VclAtmEndPointData loadAal2(CSBLOper oper) throws ZMSException {
        CSAal2VclAtmEndPointData aal2 = null;
        CSDeviceData device = null;
        BaseFilter filter = null;
        CommonResponse rsp = null;
        CSSubVoiceAal2EndPointData voice = (CSSubVoiceAal2EndPointData)data;
        
        filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
        filter.setQueryElement("lineGroupId", voice.getLineGroupId().getCurrentValueAsString());
        filter.setQueryElement("vci", voice.getVCI().getCurrentValueAsString());
        filter.setQueryElement("vpi", voice.getVPI().getCurrentValueAsString());

        try {
            device = (CSDeviceData)ZMSDataFactory.createDataByHandle(voice.getEntityHandle().getHandle("Device"));

            rsp = oper.listChildren(device, filter);
            int count = rsp.size();
            if (count > 0) {
                aal2 = (CSAal2VclAtmEndPointData)rsp.getCommonResponseElement(new Integer(0)).getData();
            } 
        } catch (ZMSException zmsExp) {
            Debug.katch("CommonService", zmsExp);
            throw zmsExp;
        } catch (Exception exp) {
            Debug.katch("CommonService", exp);
            throw new ZMSException("CS_OPER_ERROR");
        }
        
        return aal2;
    }
    
    public CSSubVoiceConnData[] listBChanVoiceConns(CSBLOper oper) throws Exception, ZMSException {
        CSSubVoiceConnAdapter voiceAdapter = null;
        CommonResponse rsp = null;
        CSSubVoiceConnData[] voices = null;
        CSSubVoiceAal2EndPointData aal2Ept = (CSSubVoiceAal2EndPointData)data;
        int lgId = aal2Ept.getLineGroupId().getCurrentValue();
        int vpi = aal2Ept.getVPI().getCurrentValue();
        int vci = aal2Ept.getVCI().getCurrentValue();
        // This local cid is the end point's CID number and hides the cached field inside this
        // method.
        int cid = aal2Ept.getCID().getCurrentValue();
        DeviceHandle dev =(DeviceHandle)data.getEntityHandle().getHandle("Device");
        
        voiceAdapter =  (CSSubVoiceConnAdapter)DSMetaOper.getAdapter("SubVoiceConnAdapter");
        try {
            // The adapter lists voice connections by device, line group, VPI, VCI and CID. None
            // gives a null array, a non-OK response throws with its overall status, and an
            // SQLException becomes CS_DS_LIST_FAILURE.
            rsp = voiceAdapter.listBChanVoiceConns(oper.getTransId(),dev, lgId, vpi, vci, cid);
            
            if (CSBLOperUtil.isOk(rsp)) {
                if (rsp.size() > 0) {
                    voices = new CSSubVoiceConnData[rsp.size()];
                    
                    for (int i = 0; i < rsp.size(); i++) {
                        voices[i] = (CSSubVoiceConnData)rsp.getCommonResponseElement(i).getData();
                    }
                }
            } else {
                throw new ZMSException (rsp.getOverallStatus());
            }
        } catch (SQLException exp) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException("CS_DS_LIST_FAILURE");
        }
        
        return voices;
    }

    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }
    
    /**
     * Null until loadAtmCid finds a match, and again after setEntity or a failed reload.
     */
    public CSATMCidData getAtmCid() {
        return cid;
    }
}
