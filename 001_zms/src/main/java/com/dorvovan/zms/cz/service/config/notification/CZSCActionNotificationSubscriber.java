package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.events.CSTrapNotificationFilter;
import com.dorvovan.zms.common.events.EventFilterItf;

/**
 * 
 * The <code>CZSCActionNotificationSubscriber</code> is a notification
 * subscriber that uses a trap notification filter.
 *
 */
public class CZSCActionNotificationSubscriber extends
        CZSCNotificationSubscriber {

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber#getEventFilter()
     */
    protected EventFilterItf getEventFilter() {
        return eventFilter;
    }

    /**
     * A single static filter instance is shared by every subscriber of this class.
     */
    private static CSTrapNotificationFilter eventFilter = new CSTrapNotificationFilter();
}
