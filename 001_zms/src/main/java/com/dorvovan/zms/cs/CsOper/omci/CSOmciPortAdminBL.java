package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.ZMSException;

public class CSOmciPortAdminBL extends CSOmciBL {

    /**
     * Sends the modification to the device when not offline
     */
    protected void defaultModifyOper() throws ZMSException {
    
        // Does nothing when offline. Otherwise it refreshes the ONU ifIndexes before
        // preprocessing, because the message sent to the device depends on them.
        if (!offline) {
            updateAllOnuIfIndexes();
            nwsPreprocessModifyOper();
            sendToNws();
        }
    }

}
