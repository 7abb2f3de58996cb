/*
 * Gives the Osam_Port object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOsamPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSOsamPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Osam_Port"));
	}
}
