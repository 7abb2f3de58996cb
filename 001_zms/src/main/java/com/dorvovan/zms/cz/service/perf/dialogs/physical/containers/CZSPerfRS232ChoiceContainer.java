package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * Class used to define Statistics Choices for an RS-232 Interface.
 */
public class CZSPerfRS232ChoiceContainer extends CZSPerfPhysicalChoiceContainer {

    /**
     * Class constructor.
     * 
     * @param parent the parent CZSBasePerfDialog.
     * @param handle the Handle for the Device.
     * @param resBundlePath the Path for the Resource Bundle.
     * @param resBundleName the Name of the Resource Bundle file.
     */
    public CZSPerfRS232ChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
            String resBundlePath, String resBundleName) {
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    /**
     * Generate the hierarchy for the performance information for this panel.
     * 
     * @return a hierarchy for the performance information.
     */
    protected CZFWHierarchy getHierarchy() {
        
        // The nodes are built by the parent while the previous bundle is still active. The bundle
        // switch only affects lookups made afterwards.
        CZFWHierarchy h = super.getHierarchy();

        setResBundleName("properties.rs232Port");

        return h;
    }
}
