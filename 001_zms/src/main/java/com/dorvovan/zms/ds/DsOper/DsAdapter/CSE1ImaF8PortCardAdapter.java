/*
 * Registers the E1ImaF8Port_Card type with the inherited post-insert layout. That layout gives one
 * Ether, eight E1 ATM and one RS232 physical, followed by the card's IMA groups.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSE1ImaF8PortCardAdapter extends CSE1Ima8PortCardAdapter {

	/**
	 * @throws Exception
	 */
	public CSE1ImaF8PortCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("E1ImaF8Port_Card"));
	}

	/**
	 * @param objectName
	 * @throws Exception
	 */
	public CSE1ImaF8PortCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
}
