/*
 * Declares callbacks that take a container and entity data for configuration adds and deletes,
 * plus a per-instance hook keyed by an event type string.
 */
package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public interface CZSCEventNotificationListenerIfc
{
	void deleteConfigChange(CZFWContainer container, CSEntityData entityData);


	void addConfigChange(CZFWContainer container, CSEntityData entityData);

	void handleEvent(CZFWInstance instance, String eventType);
}
