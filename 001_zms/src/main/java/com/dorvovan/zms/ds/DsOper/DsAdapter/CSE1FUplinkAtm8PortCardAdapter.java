/*
 * Registers the E1FUplinkAtm8Port_Card type and overrides nothing, so a new card gets the parent's
 * layout: eight E1 ATM, one Ether and one RS232 physical.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSE1FUplinkAtm8PortCardAdapter extends CSE1UplinkAtm8PortCardAdapter {
	/**
	 * @throws Exception
	 */
	public CSE1FUplinkAtm8PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1FUplinkAtm8Port_Card"));
	}

	/**
	 * @param objectName
	 * @throws Exception
	 */
	public CSE1FUplinkAtm8PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
}
