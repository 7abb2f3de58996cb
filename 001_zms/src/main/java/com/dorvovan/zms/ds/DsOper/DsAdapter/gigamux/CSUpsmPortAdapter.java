/*
 * Gives the Upsm_Port object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSUpsmPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSUpsmPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Upsm_Port"));
	}
}
