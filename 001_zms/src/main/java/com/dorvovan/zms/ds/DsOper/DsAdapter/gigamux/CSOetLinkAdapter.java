/*
 * Gives the Oet_Link object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSOetLinkAdapter extends CSGigaMuxPortAdapter
{		
	public CSOetLinkAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Oet_Link"));
	}
}
