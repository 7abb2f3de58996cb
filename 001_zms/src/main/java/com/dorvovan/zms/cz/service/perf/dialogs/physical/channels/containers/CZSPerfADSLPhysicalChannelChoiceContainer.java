/*
 * Adds no behaviour of its own to the physical choice container: the constructor forwards all four
 * arguments, and getHierarchy returns the inherited interface, inbound and outbound statistics
 * tree unchanged.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical.channels.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

public class CZSPerfADSLPhysicalChannelChoiceContainer extends CZSPerfPhysicalChoiceContainer {

    public CZSPerfADSLPhysicalChannelChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    /**
     * Calling super keeps the parent's tree; replace this body to give ADSL channels their own
     * statistic nodes.
     */
    protected CZFWHierarchy getHierarchy() {
		return super.getHierarchy();
    }
}
