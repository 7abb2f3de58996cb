/*
 * Models a subscriber port provisioned on a Zedge device, which must hold device role 1.
 * addValidate merges the parent class's add checks with a test that the physical port is not
 * already taken, then reports every problem as one CS_INVALID_DATA. deleteValidate does the same
 * with the data-connection and voice-connection checks. updatePhyPort loads the physical port only
 * when it is not cached, then delegates to the superclass.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class ZedgeSubPort extends SubscriberPort 
{
    protected ZedgeSubPort(CSSubscriberPortData entity) {
        super(entity);
        sub = null;
    }

    /**
     * Keeps the given subscriber record. The one-argument constructor sets it to null instead.
     */
    protected ZedgeSubPort(CSSubscriberPortData entity, CSSubscriberData sub ) {
        super(entity);
        this.sub = sub;
    }

    public String checkForDeviceRole() {
        // Returns an empty string when the role is acceptable, or a message for any other role.
        String msg = "";

        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // 1 is the CPE device role
        if (subPort.getDeviceRole().getCurrentValue() != 1) {
            msg = "SubscriberPort can only be provisioned in Zedge as CPE";
        }

        return msg;
    }

    public void addValidate(CSBLOper oper) 
        throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;

        // The parent's failure is caught so the free-port check still runs, and both messages
        // reach the one thrown exception.
        try {
            super.addValidate(oper);
        } catch (ZMSException zmsExp) {
            stBuf.append(zmsExp.getErrorDetails());
        }
    
        if (!isPhyPortFree(oper)) {
            stBuf.append("This physical port has been assigned to other SubscriberPort");
        }
            
        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        // Both checks always run and their messages are concatenated. An empty result means the
        // delete may go ahead.
        stBuf.append(deleteValidateForDataConn(oper));
        stBuf.append(deleteValidateForVoiceConn(oper));

        if (stBuf.length() > 0) {
            Debug.trace("CommonService", 1, stBuf.toString());
            throw new ZMSException("CS_INVALID_DATA");
        }
    }

    public void updatePhyPort(CSBLOper oper, byte reqType) 
        throws ZMSException, Exception {
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // Reuses a physical port loaded earlier and fetches it only on the first call.
        if (phyPort == null) {
            loadPhyPort(oper);
        }
        super.updatePhyPort(oper, reqType);
    }        

    public void setDeviceRole(CSBLOper oper) {
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // Forces the same role that checkForDeviceRole requires, whatever value was there before.
        subPort.setDeviceRole(1);
    }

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
