/*
 * Reuses the physical-interface choice container for an IP logical interface. Interface labels
 * come from the properties.ifIndex bundle, and labels for seven counters are withheld.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.containers.CZSPerfPhysicalChoiceContainer;

public class CZSPerfIpLogicalChoiceContainer extends CZSPerfPhysicalChoiceContainer
{
    public CZSPerfIpLogicalChoiceContainer(CZSBasePerfDialog parent, BaseHandle handle,
											String resBundlePath, String resBundleName)
    {
        super(parent, handle, resBundlePath, resBundleName);
    }

    
    protected String getIfResBundleName()
    {
        return "properties.ifIndex";
    }
	
	/**
	 * Returns null for exactly seven keys: the multicast and broadcast packet counts in both
	 * directions, OUT_DISCARDS, IN_UNKNOWN_PROTOS and OUT_ERRORS. Every other key goes to the
	 * superclass. Matching is case-sensitive, and key must be non-null because equals is called on
	 * it.
	 */
	protected String getLabelString(String key)
	{
		if(key.equals("IN_MULTICAST_PKTS") || key.equals("IN_BROADCAST_PKTS")
				|| key.equals("OUT_BROADCAST_PKTS") || key.equals("OUT_MULTICAST_PKTS")
				|| key.equals("OUT_DISCARDS") || key.equals("IN_UNKNOWN_PROTOS")
				|| key.equals("OUT_ERRORS"))
		{
			return null;
		}
		else
		{
			return super.getLabelString(key);
		}
	}
}
