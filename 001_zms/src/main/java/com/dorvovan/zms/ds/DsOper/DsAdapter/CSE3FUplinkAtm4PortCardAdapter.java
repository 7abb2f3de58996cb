/*
 * Registers the E3FUplinkAtm4Port_Card type and overrides nothing, so all behavior comes from
 * CSE3UplinkAtm4PortCardAdapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSE3FUplinkAtm4PortCardAdapter extends CSE3UplinkAtm4PortCardAdapter {
	public CSE3FUplinkAtm4PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E3FUplinkAtm4Port_Card"));
	}

	public CSE3FUplinkAtm4PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
}
