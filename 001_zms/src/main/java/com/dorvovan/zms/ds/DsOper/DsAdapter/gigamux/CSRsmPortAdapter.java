/*
 * Gives the Rsm_Port object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSRsmPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSRsmPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Rsm_Port"));
	}
}
