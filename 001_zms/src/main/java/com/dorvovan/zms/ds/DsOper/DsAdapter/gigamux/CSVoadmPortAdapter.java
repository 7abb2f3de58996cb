/*
 * Gives the Voadm_Port object type name to the shared GigaMux port adapter behaviour.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSVoadmPortAdapter extends CSGigaMuxPortAdapter
{		
	public CSVoadmPortAdapter () throws Exception {
		super(ZMSObjectTypes.convertTypeToName("Voadm_Port"));
	}
}
