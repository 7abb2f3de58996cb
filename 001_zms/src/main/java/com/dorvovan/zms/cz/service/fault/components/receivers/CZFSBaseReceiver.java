package com.dorvovan.zms.cz.service.fault.components.receivers;

import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

/**
 * THis class's purpose is to centralize the common methods that are used to receive events
 *  such as alarms, traps and syslogs as part of a fault module.
 * 
 *
 */
public abstract class CZFSBaseReceiver implements EventListenerItf {
    /**
     * This method takes an int representing one of 5 levels of alarm severity and returns
     *  the Fault service model's enumeration equivalent.
     * 
     * @param severity
     * @return a string from CZFSFault.SEVERITY values
     */
    protected String covertSeverityIntToString(int severity) {
        // Maps 1 (critical) to 5 (normal); any other value, including 0 or negatives, is treated
        // as normal.
        switch (severity) {
            case CRITICAL :
                return CZFSFault.SEVERITY_CRITICAL;
            case MAJOR :
                return CZFSFault.SEVERITY_MAJOR;
            case MINOR :
                return CZFSFault.SEVERITY_MINOR;
            case WARNING :
                return CZFSFault.SEVERITY_WARNING;
            case NORMAL :
                return CZFSFault.SEVERITY_NORMAL;
            default :
                return CZFSFault.SEVERITY_NORMAL;
        }
    }

    public abstract void onEvent(Object response);

    // Reference to the fault service interface.
    protected EventSubscriber subscriber = null;
    /**
     * Every receiver shares the single fault service instance.
     */
    protected CZSFaultService faultService = CZSFaultService.instance();

    // *************************** Severities **********************************

    protected static final int NORMAL = 5;
    protected static final int WARNING = 4;
    protected static final int MINOR = 3;
    protected static final int MAJOR = 2;
    protected static final int CRITICAL = 1;
}
