package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * CZSPerfADSLLogicalChoiceContainer
 */
public class CZSPerfADSLLogicalChoiceContainer extends CZSPerfPhysicalChoiceContainer {

	/**
	 * Constructor
	 * @param parent - the parent dialog
	 * @param handle - the handle to display statistics for
	 * @param resBundlePath - path to the resource bundle
	 * @param resBundleName - name of the resource bundle
	 */
	public CZSPerfADSLLogicalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle, String resBundlePath, String resBundleName) {
		super(parent, handle, resBundlePath, resBundleName);
	}

	/**
	 * Get the display string associated with the given key
	 * for ADSL, stats that are not supported get no label
	 * @param key - key for lookup
	 * @return the display string (null if it's not to be displayed)
	 */
	protected String getLabelString(String key) {
		// Returning null for these keys tells the caller to show no label, which hides multicast,
		// broadcast, discard, error and unknown-protocol counters, including their HC variants.
		// Matching is exact, so any other key falls through to the parent lookup.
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
		else {	    
			// Every key not in the list above is resolved by the parent container unchanged.
			return super.getLabelString(key);
		}
	}

}
