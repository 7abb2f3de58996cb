/*
 * A physical-interface choice container for IMA groups that returns a null label for a fixed set
 * of packet, discard, error and unknown-protocol counter keys and passes every other key to the
 * inherited label lookup.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ima.groups.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

public class CZSPerfImaPhyGroupChoiceContainer extends CZSPerfPhysicalChoiceContainer
{

    public CZSPerfImaPhyGroupChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, 
        String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }
    
    protected String getLabelString(String key)
    {
        // Matching is exact and case-sensitive; both plain and HC-prefixed multicast and broadcast
        // keys are listed, but only the plain forms of OUT_DISCARDS, OUT_ERRORS and
        // IN_UNKNOWN_PROTOS.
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
                key.equals("HCOUT_MULTICAST_PKTS"))
            return null;
        else
            return super.getLabelString(key);
    }

}
