package com.dorvovan.zms.cz.service.fault.notification;

import com.dorvovan.zms.cz.framework.notification.CZFWSwingSubscriber;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Subscriber to receive config sync notifications from the server.
 */

public class CZFSCSSSubscriber extends CZFWSwingSubscriber {
    /**
     * Locate the config sync server
     * @return server location
     */
    
    protected static String getServerLocation() {
        // Resolved from the current user's service table under the "ConfigSyncService" key.
        return CZUser.instance.getServiceLocation("ConfigSyncService");
    }

    /**
     * Locate the name service
     * @return name service location
     */
    protected static String getNameServiceLocation() {
        // Both the config sync and alarm subscribers find the name service through the same "JNDI"
        // entry.
        return CZUser.instance.getServiceLocation("JNDI");
    }
}
