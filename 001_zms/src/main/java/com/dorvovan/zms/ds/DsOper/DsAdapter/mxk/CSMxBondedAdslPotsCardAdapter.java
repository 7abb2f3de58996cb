/*
 * Binds the MxBondedAdslPots card type to CSAdslPots96PortCardAdapter, which supplies all
 * behaviour; the no-argument constructor looks up the table name from the type key.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.mxk;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAdslPots96PortCardAdapter;

public class CSMxBondedAdslPotsCardAdapter extends CSAdslPots96PortCardAdapter
{

	public CSMxBondedAdslPotsCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MxBondedAdslPots_Card"));
	}

	public CSMxBondedAdslPotsCardAdapter(String localTableName) throws Exception {
		super(localTableName);
	}
}
