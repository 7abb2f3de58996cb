/*
 * Subscribes to trap events when created and feeds each received trap into the fault model. The
 * constructor wraps itself in a CZFWOnEventProcessor, registers it with the fault service under
 * TrapEvent and keeps the returned subscriber. onEvent translates the first element of each
 * notification through CZFSTranslatorUtil and adds the result to the model. stopTraps or finalize
 * unsubscribe.
 */
package com.dorvovan.zms.cz.service.fault.components.receivers;

import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWOnEventProcessor;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;
import com.dorvovan.zms.cz.service.fault.model.CZFSTrap;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

public class CZFSTrapReceiver extends CZFSBaseReceiver {

    /**
     * Constructor for Trap Receiver - takes the fault model as its only argument.
     * 
     * @param model
     */
    public CZFSTrapReceiver(CZFSFaultModel model) {
        this.model = model;
        CZFWOnEventProcessor onEventProcessor = new CZFWOnEventProcessor(this);
        // The subscriber handle is kept so that stopTraps and finalize can unregister this same
        // subscription.
        subscriber = faultService.startTraps(onEventProcessor, "TrapEvent");
    }

    /**
     * Only the first response element is read, and an element whose object is not FSTrapEventData
     * fails the cast; nothing at all happens while the model is null.
     */
    public void onEvent(Object response) {
        if (model != null) {
            NotificationResponse notificationResponse = ((NotificationResponse) response);
            BaseResponseElement elem = ((NotificationResponse) response).getResponseElement(0);
            FSTrapEventData trapEvent = (FSTrapEventData) (elem.getObject());
            trapEvent.getVarBindsAsData();
            CZFWLog.level3Trace("- Trap parameters received:");
            CZFWLog.level3Trace("- Trap Severity: " + trapEvent.getSeverityAsString());
            CZFWLog.level3Trace("- Trap DeviceName: " + trapEvent.getDeviceNameAsString());
            CZFWLog.level3Trace("- Trap TimeStamp: " + trapEvent.getTimeOfEventAsString());
            CZFWLog.level3Trace("- Trap Name: " + trapEvent.getNameAsString());
            CZFSTrap trap = CZFSTranslatorUtil.createTrap(trapEvent);
            // Config-sync traps are not added to the model as faults.
            if (!(trap.getTrapName().equals(trapConfig))) {
                model.addFault(trap);
            }
        }
    }

    public void stopTraps() {
        faultService.stopTraps(subscriber);
        // Clearing the handle keeps finalize from stopping the same subscription a second time.
        subscriber = null;
    }

    protected void finalize() {
        if (subscriber != null) {
            faultService.stopTraps(subscriber);
        }
        subscriber = null;
    }
    
    private static final String trapConfig = "dorvovanTrapConfigSync";

    private CZFSFaultModel     model;
}
