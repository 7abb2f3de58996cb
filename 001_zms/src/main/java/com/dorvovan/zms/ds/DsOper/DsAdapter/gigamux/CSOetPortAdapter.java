/*
 * Gives the Oet_Port object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOetPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSOetPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Oet_Port"));
	}
}
