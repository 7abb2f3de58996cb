package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

/**
 * This class defines the SubscriberPort object for MALC
 * 
 * 
 */
public class MalcSubPort extends SubscriberPort {

    /**
     * MALC SubscriberPort can be a DLC or CPE
     * 
     * @param entity -
     *            the entity data that other class can reference to
     */
    protected MalcSubPort(CSSubscriberPortData entity) {
        super(entity);
        // No parent subscriber is known yet for a port built from its data alone.
        sub = null;
    }

    /**
     * MALC subscriberPort can be a DLC or CPE
     * 
     * @param entity
     * @param sub -
     *            parent subscriber data
     */
    protected MalcSubPort(CSSubscriberPortData entity, CSSubscriberData sub) {
        super(entity);
        this.sub = sub;
    }

    /**
     * Determine whether MALC Subscriber port is DLC or CPE. If the physical
     * port can be loaded, it is DLC type, otherwise it is CPE type.
     * 
     * @param oper -
     *            cs bl oper
     */
    public void setDeviceRole(CSBLOper oper) {

        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // A port whose physical port loads is marked DLC (2); any exception while loading marks it
        // CPE (1) and is not rethrown.
        try {
            /* Check to see if physical port exist */
            loadPhyPort(oper);
            subPort.setDeviceRole(2); // DLC

        } catch (Exception exp) {
            subPort.setDeviceRole(1); // CPE
        }

    }

    /**
     * Validate the role for MALC subscriber port A valid MALC subscriber port
     * must be CPE, DLC or VGTW
     * 
     * @return "" if no error, error msg otherwise
     */
    public String checkForDeviceRole() {
        String msg = "";
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // Roles 1 (CPE), 2 (DLC) and 8 (VGTW) are accepted; any other gives the message, and an
        // empty string means no error.
        if (subPort.getDeviceRole().getCurrentValue() != 1
                && subPort.getDeviceRole().getCurrentValue() != 2
                && subPort.getDeviceRole().getCurrentValue() != 8)
            msg = "SubscriberPort can only be provisioned in MALC as CPE or DLC, VGTW";

        return msg;
    }

    /**
     * Update physical port based on request type, only for a DLC type port
     * on line card (physical port)
     * 
     * @param reqType
     *            -- may be ADD or DELETE
     */
    public void updatePhyPort(CSBLOper oper, byte reqType)
            throws ZMSException, Exception {
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // Only DLC ports point at a line card port, so CPE and VGTW ports change nothing.
        if (subPort.getDeviceRole().getCurrentValue() == 2) {
            /* sub port refers to line card port */
            if (phyPort == null)
                loadPhyPort(oper);
            super.updatePhyPort(oper, reqType);
        }

    }

    /**
     * Peform add validation for MALC
     * 
     * @throws ZMSException
     *             -- for invalid data or privilege exception
     * @throws Exception
     */
    public void addValidate(CSBLOper oper) throws ZMSException, Exception {
        StringBuffer stBuf = new StringBuffer(200);
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;

        try {
            // Errors from the base check are collected, so the physical port check below still
            // runs and both are reported together.
            super.addValidate(oper);

        } catch (ZMSException zmsExp) {
            stBuf.append(zmsExp.getErrorDetails());
        }

        /* Make sure line card (physical port) has not been used yet */

        if (subPort.getDeviceRole().getCurrentValue() == 2
                && !isPhyPortFree(oper)) {

            // A DLC port may not claim a physical port already held by another subscriber port.
            stBuf
                    .append("This physical port has been assigned to other SubscriberPort");
        }

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf
                    .toString());
            throw new ZMSException("CS_INVALID_DATA");
        }

    }

    /**
     * validate delete for MALC subscriber port
     * 
     * @param oper
     *            - cs bl oper
     * @throws ZMSException
     *             - if any error occurs
     * @throws Exception -
     *             if any error occurs
     */
    public void deleteValidate(CSBLOper oper) throws ZMSException, Exception {

        StringBuffer stBuf = new StringBuffer(200);
        CSSubscriberPortData subPort = (CSSubscriberPortData) data;
        // Deletion is refused while voice connection checks report any text.
        stBuf.append(deleteValidateForVoiceConn(oper));

        if (stBuf.length() > 0) {
            Debug.trace("ConfigService", 1, stBuf
                    .toString());
            throw new ZMSException("CS_INVALID_DATA");
        }

    }

    /**
     * Perform the add action on the SubscriberPort
     * 
     * @param act -
     *            the add action
     * @return result of the completed add action
     * @throws ZMSException
     *             -- for invalid data or privilege exception
     * @throws Exception
     */
    public CSEntityData add(Action act) throws ZMSException, Exception {
        return act.add(this);
    }

    /**
     * Perform the delete action on the SubscriberPort
     * 
     * @param act -
     *            the delete action
     * @return result of the completed delete action
     * @throws ZMSException
     *             -- for invalid data or privilege exception
     * @throws Exception
     */
    public CSEntityData delete(Action act) throws ZMSException, Exception {
        return act.delete(this);
    }

    /**
     * Perform the modify action on the SubscriberPort
     * 
     * @param act -
     *            the modify action
     * @return result of the completed modify action
     * @throws ZMSException
     *             -- for invalid data or privilege exception
     * @throws Exception
     */
    public CSEntityData modify(Action act) throws ZMSException, Exception {
        return act.modify(this);
    }

}
