package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.basics.ZMSException;

public class CSOmciPortAutoDetectBL extends CSOmciBL {
    
    /**
     * Sends the modification to the device when not offline
     */
    protected void defaultModifyOper() throws ZMSException {
        
        // Does nothing when offline. It follows the same refresh, preprocess and send order used
        // for port admin changes.
        if (!offline) {
            updateAllOnuIfIndexes();
            nwsPreprocessModifyOper();
            sendToNws();
        }     
                
    }
}
