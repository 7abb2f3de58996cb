package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * Class used to define Statistics Choices for a Sonet Interface.
 */
public class CZSPerfSonetChoiceContainer extends CZSPerfPhysicalChoiceContainer {

    /**
     * Class constructor.
     * 
     * @param parent the parent CZSBasePerfDialog.
     * @param handle the Handle for the Device.
     * @param resBundlePath the Path for the Resource Bundle.
     * @param resBundleName the Name of the Resource Bundle file.
     */
    public CZSPerfSonetChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
            String resBundlePath, String resBundleName) {
        // The parent constructor runs before this class adds anything. No hierarchy is built here.
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    /**
     * Method used for getting the text for the Panel
     * 
     * @param key Key used for the label String
     * @return a String for the label for the panel.
     */
    protected String getLabelString(String key) {

        // For these eleven keys the method returns null, meaning no label. Any other key falls
        // through to the bundle lookup.
        if (key.equals("IN_MULTICAST_PKTS") ||
            key.equals("IN_BROADCAST_PKTS") ||
            key.equals("OUT_BROADCAST_PKTS") ||
            key.equals("OUT_MULTICAST_PKTS") ||
            key.equals("OUT_DISCARDS") ||
            key.equals("OUT_ERRORS") ||
            key.equals("IN_UNKNOWN_PROTOS") ||
            key.equals("HCIN_MULTICAST_PKTS") ||
            key.equals("HCIN_BROADCAST_PKTS") ||
            key.equals("HCOUT_BROADCAST_PKTS") ||
            key.equals("HCOUT_MULTICAST_PKTS")) {
            return null;
        }

        // Non-suppressed keys are looked up through getDisplayString, not through the parent's
        // getLabelString.
        return super.getDisplayString(key);
    }    
}
