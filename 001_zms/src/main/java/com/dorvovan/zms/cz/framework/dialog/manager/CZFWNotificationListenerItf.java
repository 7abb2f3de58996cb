package com.dorvovan.zms.cz.framework.dialog.manager;

import com.dorvovan.zms.common.events.EventListenerItf;

/** An interface that any class implements so that it can
 * receive notification events.
 */
public interface CZFWNotificationListenerItf extends EventListenerItf {
}
