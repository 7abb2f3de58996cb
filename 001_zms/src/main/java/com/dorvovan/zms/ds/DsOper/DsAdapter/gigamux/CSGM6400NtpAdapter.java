/*
 * Entity adapter for one type. Its table, view and delete table are literal names rather than
 * converted ones, and it also sets a sequence name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

public class CSGM6400NtpAdapter extends CSEntityAdapter {

	public CSGM6400NtpAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400_Ntp"));
	}

	public CSGM6400NtpAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = "GM6400_Ntp";
		tableName = "GM6400_Ntp";
		viewName = "GM6400_Ntp";
		sequenceName = "GM6400_NTP_SEQ";
	}
  
}
