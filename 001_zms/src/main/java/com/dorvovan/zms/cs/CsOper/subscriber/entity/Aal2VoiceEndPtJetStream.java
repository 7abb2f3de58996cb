/*
 * Narrows the AAL2 end point so that only connection type 4 is accepted, with the AAL2 point as
 * the second end. Validation keeps the CID usage check and the reload of the other end point but
 * drops the CID range and cross-checks.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * AAL2 end point for JetStream, which only supports PotsToAal2 subscriber voice connections.
 */
public class Aal2VoiceEndPtJetStream extends Aal2VoiceEndPt {
    public Aal2VoiceEndPtJetStream(CSSubVoiceAal2EndPointData entity) {
        super(entity);
    }
    
    public Aal2VoiceEndPtJetStream(CSSubVoiceAal2EndPointData entity, CSSubVoiceConnData voiceConn) 
        throws ZMSException, Exception {
        // The super constructor already dispatches to this class's checkEndPointType, so the check
        // runs twice; the cached CID is then cleared.
        super(entity, voiceConn);
        
        checkEndPointType();
        cid = null;
    }
   
    /**
     * Any type but 4 throws CS_INVALID_DATA with whichEnd left at 0.
     */
    public void checkEndPointType() throws ZMSException, Exception {
        int connType = -1;
        whichEnd = 0;
        
        connType = voiceConn.getConnectionType().getCurrentValue();
        if (connType == 4) {
            whichEnd = 2;
        } else {
            Debug.trace("ConfigService", 1, "JetStream only supports PotsToAal2 SubscriberVoiceConnection");
            throw new ZMSException("CS_INVALID_DATA");
        }
    }
    

    /**
     * loadOtherEndPt still runs and throws CS_OPER_ERROR if the connection has more than one such
     * end point.
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append(isCidInUse(oper));
        
        loadOtherEndPt(oper);
        
        checkEndPointType();

        if (stBuf.length()>0) {
            Debug.trace("ConfigService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }
}
