/*
 * Adapter for GigE_Physical records that reuses the Ether physical triggers unchanged, including
 * MAU auto-generation and the line group id setup.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;

public class CSGigEPhysicalAdapter extends CSEtherPhysicalAdapter {
	
	public CSGigEPhysicalAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GigE_Physical"));
	}
	
	public CSGigEPhysicalAdapter(String objectName) throws Exception {
		super(objectName);
	}
}
