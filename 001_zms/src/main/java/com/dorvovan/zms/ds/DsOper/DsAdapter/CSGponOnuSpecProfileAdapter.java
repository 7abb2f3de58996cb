/*
 * Ties the CLOB-backed adapter base to the object name converted from the GponOnuSpecProfile type;
 * the no-argument constructor delegates to the named one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGponOnuSpecProfileAdapter extends CSClobAdapter {
	public CSGponOnuSpecProfileAdapter()
			throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GponOnuSpecProfile"));
	}

	public CSGponOnuSpecProfileAdapter(String objectName)
			throws Exception {
		super(objectName);
	}
}
