package com.dorvovan.zms.cz.service.config.notification;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * Callback contract for configuration objects that are added to or removed from a container.
 */
public interface CZSCAddDeleteNotificationIfc {

    /**
     * The method <code>deleteConfigChange</code> is used to process the removal of
     * configuration data.
     *
     * @param dataObject the removed object
     */
    public void deleteConfigChange(BaseData dataObject);

    /**
     * The method <code>addConfigChange</code> is used to process the addition of
     * configuration data.
     *
     * @param dataObject the added object.
     */
    public void addConfigChange(BaseData dataObject);

}
