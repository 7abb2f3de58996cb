package com.dorvovan.zms.cz.service.perf.dialogs.physical.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

/**
 * This object represents the T1E1 module physical statistics choices.
 */
public class CZSPerfT1E1ChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
	public CZSPerfT1E1ChoiceContainer(CZSBasePerfDialog parent,
			BaseHandle schemaTypeHandle, String resBundlePath,
			String resBundleName) {
		super(parent, schemaTypeHandle, resBundlePath, resBundleName);
	}

	/**
	 * Returns no label for the listed interface counters, so they are not offered
	 * as choices; all other keys are resolved by the superclass.
	 */
	protected String getLabelString(String displayName)
	{
		// A null label marks these keys as not offered for this module; any other key falls
		// through to the superclass lookup.
		if(displayName.equals("IN_MULTICAST_PKTS")) {
			return null;
		}
		if(displayName.equals("IN_BROADCAST_PKTS")) {
			return null;
		}
		if(displayName.equals("OUT_BROADCAST_PKTS")) {
			return null;
		}
		if(displayName.equals("OUT_MULTICAST_PKTS")) {
			return null;
		}
		if(displayName.equals("OUT_DISCARDS")) {
			return null;
		}
		if(displayName.equals("OUT_ERRORS")) {
			return null;
		}
		if(displayName.equals("IN_UNKNOWN_PROTOS")) {
			return null;
		}
		// The HC forms are listed separately because keys are matched exactly, so each variant
		// needs its own check.
		if(displayName.equals("HCIN_MULTICAST_PKTS")) {
			return null;
		}
		if(displayName.equals("HCIN_BROADCAST_PKTS")) {
			return null;
		}
		if(displayName.equals("HCOUT_BROADCAST_PKTS")) {
			return null;
		}
		if(displayName.equals("HCOUT_MULTICAST_PKTS")) {
			return null;
		}
		return super.getLabelString(displayName);
	}
}
