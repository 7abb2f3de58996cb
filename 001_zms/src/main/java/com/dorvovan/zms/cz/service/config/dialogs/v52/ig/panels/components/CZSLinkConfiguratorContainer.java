package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels.components;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;

/**
 * This interface defines a container for the link configurators.
 */
public interface CZSLinkConfiguratorContainer extends CZFWComponentContainer {

    /**
     * Gets the primary control channel.
     * 
     * @return the primary control channel
     */
    CZSControlChannel getPrimaryControlChannel();

    /**
     * Gets the secondary control channel.
     * 
     * @return the secondary control channel
     */
    CZSControlChannel getSecondaryControlChannel();

    /**
     * Gets the primary link identifier.
     * 
     * @return the primary link identifier
     */
    int getPrimaryLinkId();

    /**
     * Gets the secondary link identifier.
     * 
     * @return the secondary link identifier
     */
    int getSecondaryLinkId();

    /**
     * Returns <code>true</code> if the modification of the link identifier is disabled.
     * 
     * @return <code>true</code> if the modification of the link identifier is disabled
     */
    boolean isLinkIdModificationDisabled();

}
