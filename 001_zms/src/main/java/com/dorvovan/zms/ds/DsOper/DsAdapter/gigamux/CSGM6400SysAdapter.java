package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/**
 * This class is used for the data retrieval for the table
 * GM6400_Sys.
 */
public class CSGM6400SysAdapter extends CSEntityAdapter {

	//Constructors
	public CSGM6400SysAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400_Sys"));
	}

	public CSGM6400SysAdapter(String objectName) throws Exception {
		// All reads, writes, deletes and new ids for this type use the GM6400_Sys table and its
		// sequence.
		super(objectName);
		deleteTableName = "GM6400_Sys";  
		tableName = "GM6400_Sys";
		viewName = "GM6400_Sys";
		sequenceName = "GM6400_SYS_SEQ";
	}
}
